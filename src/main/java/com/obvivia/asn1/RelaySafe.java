package com.obvivia.asn1;

/**
 * An extensible SEQUENCE or SET that keeps the encodings of extension fields it does not know,
 * so that a decoded value can be relayed with them. The relay ID names the coder that decoded
 * them.
 */
public interface RelaySafe
{
    void addUnknownExtension(byte[] encoding);

    byte[] getUnknownExtension(int index);

    int numberOfUnknownExtensions();

    void removeAllUnknownExtensions();

    String getRelayID();

    void setRelayID(String relayID);
}

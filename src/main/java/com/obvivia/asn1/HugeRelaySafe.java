package com.obvivia.asn1;

/**
 * RelaySafe whose unknown extension encodings are kept in storages.
 */
public interface HugeRelaySafe
{
    void addUnknownExtension(ByteStorage encoding);

    ByteStorage getUnknownExtension(int index);

    int numberOfUnknownExtensions();

    void removeAllUnknownExtensions();

    String getRelayID();

    void setRelayID(String relayID);
}

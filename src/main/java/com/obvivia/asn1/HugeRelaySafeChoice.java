package com.obvivia.asn1;

/**
 * An extensible CHOICE that keeps the encoding of an unknown alternative in a storage.
 */
public abstract class HugeRelaySafeChoice extends Choice
{
    private ByteStorage mUnknownExtension;
    private String mRelayID;

    protected HugeRelaySafeChoice()
    {
    }

    /**
     * Holds the encoding of an alternative the type does not know, decoded by the coder relayID
     * names; no known alternative is chosen any more.
     */
    public void addUnknownExtension(ByteStorage encoding, String relayID)
    {
        mUnknownExtension = encoding;
        mRelayID = relayID;
        mChosenFlag = 0;
        mChosenValue = null;
    }

    public ByteStorage getUnknownExtension()
    {
        return mUnknownExtension;
    }

    public String getRelayID()
    {
        return mRelayID;
    }

    public boolean hasUnknownExtension()
    {
        return mUnknownExtension != null;
    }

    public void setChosenValue(AbstractData value)
    {
        super.setChosenValue(value);
        mUnknownExtension = null;
        mRelayID = null;
    }

    public void delete()
    {
        super.delete();
        mUnknownExtension = null;
        mRelayID = null;
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

package com.obvivia.asn1;

/**
 * An extensible ENUMERATED that keeps a number it does not know when decoding, so the value can
 * be relayed. The relay ID names the coder that decoded the unknown number; coders re-encode it
 * only under rules that keep its meaning.
 */
public abstract class RelaySafeEnumerated extends Enumerated
{
    private String mRelayID;

    protected RelaySafeEnumerated()
    {
    }

    protected RelaySafeEnumerated(long value)
    {
        super(value);
    }

    protected RelaySafeEnumerated(long value, String relayID)
    {
        super(value);
        mRelayID = relayID;
    }

    public String getRelayID()
    {
        return mRelayID;
    }

    public boolean isUnknownEnumerator()
    {
        return mRelayID != null;
    }

    /**
     * A value of this type holding the unknown number value, decoded by the coder relayID names.
     */
    public Enumerated getUnknownEnumerator(long value, String relayID)
    {
        RelaySafeEnumerated e = (RelaySafeEnumerated)clone();
        e.mValue = value;
        e.mRelayID = relayID;
        return e;
    }

    public void delete()
    {
        mValue = 0;
        mRelayID = null;
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

package com.obvivia.asn1;

/**
 * HugeOctetString with a contents constraint (CONTAINING): it holds either the octets of an
 * encoding in a storage or the contained value, which coders encode when the storage is null.
 */
public class HugeContainingOctetString extends HugeOctetString
{
    protected AbstractData mDecodedValue;

    public HugeContainingOctetString()
    {
    }

    public HugeContainingOctetString(AbstractData decodedValue)
    {
        mDecodedValue = decodedValue;
    }

    public AbstractData getDecodedValue()
    {
        return mDecodedValue;
    }

    /**
     * Sets the contained value; the storage of an earlier encoding is no longer referenced.
     */
    public void setDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
        mValue = null;
    }

    /**
     * Sets the contained value decoded from the stored octets, which are kept.
     */
    public void pokeDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
    }

    public void delete()
    {
        super.delete();
        mDecodedValue = null;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof HugeContainingOctetString))
            return false;
        HugeContainingOctetString o = (HugeContainingOctetString)other;
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return super.abstractEqualTo(other);
    }

    void appendValue(StringBuilder sb, int indent)
    {
        if (mDecodedValue != null) {
            sb.append("CONTAINING ");
            mDecodedValue.appendValue(sb, indent);
        } else {
            sb.append(valueNotation());
        }
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

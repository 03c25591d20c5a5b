package com.obvivia.asn1;

/**
 * HugeBitString with a contents constraint (CONTAINING): it holds either the bits of an
 * encoding in a storage or the contained value, which coders encode when the storage is null.
 */
public class HugeContainingBitString extends HugeBitString
{
    protected AbstractData mDecodedValue;

    public HugeContainingBitString()
    {
    }

    public HugeContainingBitString(AbstractData decodedValue)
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
        mSize = 0;
    }

    /**
     * Sets the contained value decoded from the stored bits, which are kept.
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
        if (!(other instanceof HugeContainingBitString))
            return false;
        HugeContainingBitString o = (HugeContainingBitString)other;
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return super.abstractEqualTo(other);
    }

    public int hashCode()
    {
        if (mDecodedValue != null)
            return mDecodedValue.hashCode();
        return super.hashCode();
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

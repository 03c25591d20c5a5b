package com.obvivia.asn1;

/**
 * BIT STRING with a contents constraint (CONTAINING): it holds either the bits of an encoding or
 * the contained value, which coders encode into the bits when the bits are null.
 */
public class ContainingBitString extends BitString
{
    protected AbstractData mDecodedValue;

    public ContainingBitString()
    {
        mValue = null;
    }

    public ContainingBitString(byte[] encoding, int sizeInBits)
    {
        setValue(encoding, sizeInBits);
    }

    public ContainingBitString(AbstractData decodedValue)
    {
        mValue = null;
        mDecodedValue = decodedValue;
    }

    /**
     * Sets the bits of the encoding; null leaves the contained value to be encoded.
     */
    public void setValue(byte[] encoding, int sizeInBits)
    {
        if (encoding == null) {
            mValue = null;
            mSize = 0;
            return;
        }
        checkSize(encoding, sizeInBits);
        mValue = encoding;
        mSize = sizeInBits;
    }

    public AbstractData getDecodedValue()
    {
        return mDecodedValue;
    }

    /**
     * Sets the contained value; the bits of an earlier encoding are dropped.
     */
    public void setDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
        mValue = null;
        mSize = 0;
    }

    /**
     * Sets the contained value decoded from the bits, which are kept.
     */
    public void pokeDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
    }

    public void delete()
    {
        mValue = null;
        mSize = 0;
        mDecodedValue = null;
    }

    public Object clone()
    {
        ContainingBitString copy = (ContainingBitString)super.clone();
        if (mDecodedValue != null)
            copy.mDecodedValue = (AbstractData)mDecodedValue.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof ContainingBitString))
            return false;
        ContainingBitString o = (ContainingBitString)other;
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return super.abstractEqualTo(other);
    }

    public int hashCode()
    {
        return (mDecodedValue != null) ? mDecodedValue.hashCode() : super.hashCode();
    }

    /**
     * "CONTAINING value" when the contained value is known, else the bits.
     */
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

package com.obvivia.asn1;

/**
 * OCTET STRING with a contents constraint (CONTAINING): it holds either the octets of an
 * encoding or the contained value, which coders encode into the octets when the octets are null.
 */
public class ContainingOctetString extends OctetString
{
    protected AbstractData mDecodedValue;

    public ContainingOctetString()
    {
        mValue = null;
    }

    public ContainingOctetString(byte[] encoding)
    {
        mValue = encoding;
    }

    public ContainingOctetString(AbstractData decodedValue)
    {
        mValue = null;
        mDecodedValue = decodedValue;
    }

    /**
     * Sets the octets of the encoding; null leaves the contained value to be encoded.
     */
    public void setValue(byte[] encoding)
    {
        mValue = encoding;
    }

    public AbstractData getDecodedValue()
    {
        return mDecodedValue;
    }

    /**
     * Sets the contained value; the octets of an earlier encoding are dropped.
     */
    public void setDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
        mValue = null;
    }

    /**
     * Sets the contained value decoded from the octets, which are kept.
     */
    public void pokeDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
    }

    public void delete()
    {
        mValue = null;
        mDecodedValue = null;
    }

    public Object clone()
    {
        ContainingOctetString copy = (ContainingOctetString)super.clone();
        if (mDecodedValue != null)
            copy.mDecodedValue = (AbstractData)mDecodedValue.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof ContainingOctetString))
            return false;
        ContainingOctetString o = (ContainingOctetString)other;
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return java.util.Arrays.equals(mValue, o.mValue);
    }

    public int hashCode()
    {
        return (mDecodedValue != null) ? mDecodedValue.hashCode() : super.hashCode();
    }

    /**
     * "CONTAINING value" when the contained value is known, else the octets.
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

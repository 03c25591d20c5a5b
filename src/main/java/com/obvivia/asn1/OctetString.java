/*
 * An OCTET STRING value is a byte array that setValue and delete keep non-null by substituting one
 * shared empty array. Size, equality, hashing and printing all read that array directly.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/**
 * OCTET STRING held in a byte array.
 */
public class OctetString extends AbstractData
{
    private static final byte[] cEMPTY = new byte[0];

    protected byte[] mValue = cEMPTY;

    public OctetString()
    {
    }

    public OctetString(byte[] value)
    {
        setValue(value);
    }

    public byte[] byteArrayValue()
    {
        return mValue;
    }

    public void setValue(byte[] value)
    {
        // The array is kept by reference, so a caller that changes it afterwards changes this
        // value too; a null argument becomes the empty array.
        mValue = (value == null) ? cEMPTY : value;
    }

    /**
     * Number of octets.
     */
    public int getSize()
    {
        return (mValue == null) ? 0 : mValue.length;
    }

    public void delete()
    {
        mValue = cEMPTY;
    }

    public Object clone()
    {
        OctetString copy = (OctetString)super.clone();
        // Each clone gets its own copy of the octets, so writing into one array leaves the other
        // value unchanged.
        if (mValue != null)
            copy.mValue = mValue.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof OctetString
            && java.util.Arrays.equals(mValue, ((OctetString)other).mValue);
    }

    public int hashCode()
    {
        // Hashing the array contents keeps hashCode consistent with abstractEqualTo, which
        // compares contents with Arrays.equals.
        return java.util.Arrays.hashCode(mValue);
    }

    String valueNotation()
    {
        return (mValue == null) ? "''H" : hexString(mValue, mValue.length);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {4}),
        new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"),
        798739, null, null);
}

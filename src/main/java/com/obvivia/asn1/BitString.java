/*
 * Holds a BIT STRING as an octet array plus a bit count, bit 0 being the high bit of the first
 * octet. setValue checks that the count fits the array, and equality, hashing and the 'bits'B
 * notation read only the first mSize bits through getBit, so padding bits in the last octet never
 * matter.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * BIT STRING: a byte array with the bits from the most significant bit of the first octet on,
 * and the number of bits used.
 */
public class BitString extends AbstractData
{
    private static final byte[] cEMPTY = new byte[0];

    protected byte[] mValue = cEMPTY;
    protected int    mSize;

    public BitString()
    {
    }

    /**
     * All bits of the array.
     */
    public BitString(byte[] value)
    {
        // Null gives zero bits; otherwise all 8 bits of each octet are used, so two octets give
        // 16.
        this(value, (value == null) ? 0 : 8 * value.length);
    }

    public BitString(byte[] value, int sizeInBits)
    {
        setValue(value, sizeInBits);
    }

    public byte[] byteArrayValue()
    {
        return mValue;
    }

    /**
     * Number of bits.
     */
    public int getSize()
    {
        return mSize;
    }

    public void setValue(byte[] value, int sizeInBits)
    {
        if (value == null)
            value = cEMPTY;
        // The check runs before any field changes, so a rejected call leaves the old value in
        // place.
        checkSize(value, sizeInBits);
        // The caller's array is kept as given, not copied.
        mValue = value;
        mSize = sizeInBits;
    }

    static void checkSize(byte[] value, int sizeInBits)
    {
        // Three octets allow 0 to 24 bits; the limit is computed as a long so a very large array
        // cannot wrap it.
        if (sizeInBits < 0 || sizeInBits > 8L * value.length)
            throw new IllegalArgumentException("bit count " + sizeInBits + " does not fit "
                                               + value.length + " octets");
    }

    public boolean getBit(int index)
    {
        // Indexes outside 0 to mSize-1 read as false rather than throwing.
        if (index < 0 || index >= mSize)
            return false;
        // Index 10 reads octet 1 with mask 0x80 >> 2, that is 0x20.
        return (mValue[index >> 3] & (0x80 >> (index & 7))) != 0;
    }

    public void delete()
    {
        mValue = cEMPTY;
        mSize = 0;
    }

    public Object clone()
    {
        BitString copy = (BitString)super.clone();
        if (mValue != null)
            copy.mValue = mValue.clone();
        return copy;
    }

    /**
     * Equal when both have the same number of bits and the same bits; unused bits of the last
     * octet do not count.
     */
    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof BitString))
            return false;
        BitString b = (BitString)other;
        if (b.mSize != mSize)
            return false;
        for (int i = 0; i < mSize; i++)
            if (getBit(i) != b.getBit(i))
                return false;
        return true;
    }

    public int hashCode()
    {
        // Seeded with the size so the length counts in the hash, not only the bits.
        int h = mSize;
        for (int i = 0; i < mSize; i++)
            h = 31 * h + (getBit(i) ? 1 : 0);
        return h;
    }

    String valueNotation()
    {
        // Leaves room for the bits plus the two quotes and the B; bits 1, 0, 1 give '101'B.
        StringBuilder sb = new StringBuilder(mSize + 3);
        sb.append('\'');
        for (int i = 0; i < mSize; i++)
            sb.append(getBit(i) ? '1' : '0');
        sb.append("'B");
        return sb.toString();
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[] {3}),
        new QName("com.obvivia.asn1", "BitString"), new QName("builtin", "BIT STRING"), 798739,
        null, null, null);
}

/*
 * Holds a BIT STRING whose bytes live in a ByteStorage instead of an array, together with its bit
 * count. Equality compares the count and then the stored bytes through
 * HugeOctetString.sameContents, and delete releases the storage and resets the value to zero bits.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * BIT STRING whose bits are kept in a storage, with the number of bits used.
 */
public class HugeBitString extends AbstractData
{
    protected ByteStorage mValue;
    protected int         mSize;

    public HugeBitString()
    {
    }

    public HugeBitString(ByteStorage value, int sizeInBits)
    {
        setValue(value, sizeInBits);
    }

    public ByteStorage byteStorageValue()
    {
        return mValue;
    }

    public void setValue(ByteStorage value, int sizeInBits)
    {
        // The storage is kept by reference and the bit count is not checked against its length.
        mValue = value;
        mSize = sizeInBits;
    }

    /**
     * Number of bits; negative when unknown.
     */
    public int getSize()
    {
        return mSize;
    }

    public void delete()
    {
        // The storage is released before the reference is dropped, so it must not still be in use
        // elsewhere.
        if (mValue != null)
            mValue.deallocate();
        mValue = null;
        mSize = 0;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof HugeBitString && ((HugeBitString)other).mSize == mSize
            && HugeOctetString.sameContents(mValue, ((HugeBitString)other).mValue);
    }

    public int hashCode()
    {
        // Only the bit count is hashed, so hashing never reads the storage and equal values hash
        // alike.
        return mSize;
    }

    String valueNotation()
    {
        // The storage's notation followed by the count, for example " (12 bits)".
        return HugeOctetString.storageNotation(mValue) + " (" + mSize + " bits)";
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 3, the tag of BIT STRING.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {3}),
        new QName("com.obvivia.asn1", "HugeBitString"), new QName("builtin", "BIT STRING"),
        798739, null);
}

/*
 * Holds an open type value either as its raw encoding in a ByteStorage or as a decoded value kept
 * by AbstractOpenType. Whenever a decoded value is present it decides equality, hashing and
 * printing, and the encoding is used otherwise. Byte comparison and hex notation come from
 * HugeOctetString.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Open type whose encoding is kept in a storage.
 */
public class HugeOpenType extends AbstractOpenType
{
    protected ByteStorage mEncodedValue;

    public HugeOpenType()
    {
    }

    public HugeOpenType(ByteStorage encodedValue)
    {
        mEncodedValue = encodedValue;
    }

    public HugeOpenType(AbstractData value)
    {
        mDecodedValue = value;
    }

    public ByteStorage getEncodedValue()
    {
        return mEncodedValue;
    }

    public void setEncodedValue(ByteStorage encodedValue)
    {
        mEncodedValue = encodedValue;
    }

    public InputStream getEncodedValueAsStream() throws IOException
    {
        // With no encoding, a reader of zero bytes is returned instead of null, so callers can
        // always read.
        if (mEncodedValue == null)
            return new ByteArrayInputStream(new byte[0]);
        try {
            return mEncodedValue.getReader();
        } catch (StorageException e) {
            // Storage failures are rethrown as IOException to fit the signature, keeping the
            // cause.
            throw new IOException(e.getMessage(), e);
        }
    }

    public Object getEncodedBLOB()
    {
        return mEncodedValue;
    }

    public void delete()
    {
        // The parent's state is cleared first, and then the storage is released.
        super.delete();
        if (mEncodedValue != null)
            mEncodedValue.deallocate();
        mEncodedValue = null;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof HugeOpenType))
            return false;
        HugeOpenType o = (HugeOpenType)other;
        // If either side has a decoded value, both need equal decoded values, so a decoded value
        // never equals a bare encoding.
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return HugeOctetString.sameContents(mEncodedValue, o.mEncodedValue);
    }

    public int hashCode()
    {
        // Values without a decoded value all hash to 0, which stays consistent with comparing
        // encodings.
        return (mDecodedValue != null) ? mDecodedValue.hashCode() : 0;
    }

    void appendValue(StringBuilder sb, int indent)
    {
        if (mDecodedValue != null)
            mDecodedValue.appendValue(sb, indent);
        else
            sb.append(HugeOctetString.storageNotation(mEncodedValue));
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
     * An open type has no tag of its own, so no tag numbers are given.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(null),
        new QName("com.obvivia.asn1", "HugeOpenType"), new QName("builtin", "OpenType"), 1847315,
        null);
}

/*
 * Keeps OCTET STRING contents in a ByteStorage rather than an array, and compares or prints them
 * by streaming through the storage's reader. sameContents and storageNotation are shared with
 * HugeOpenType, so byte equality and hex notation are defined in one place. A null storage stands
 * for an empty value with size 0 and notation ''H.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;

/**
 * OCTET STRING whose octets are kept in a storage.
 */
public class HugeOctetString extends AbstractData
{
    protected ByteStorage mValue;

    public HugeOctetString()
    {
    }

    public HugeOctetString(ByteStorage value)
    {
        mValue = value;
    }

    public ByteStorage byteStorageValue()
    {
        return mValue;
    }

    public void setValue(ByteStorage value)
    {
        mValue = value;
    }

    /**
     * Number of octets; negative when the storage does not know it.
     */
    public int getSize()
    {
        return (mValue == null) ? 0 : (int)mValue.getSize();
    }

    public void delete()
    {
        // The storage is released before the reference is dropped, and the holder then reads as
        // empty.
        if (mValue != null)
            mValue.deallocate();
        mValue = null;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof HugeOctetString
            && sameContents(mValue, ((HugeOctetString)other).mValue);
    }

    public int hashCode()
    {
        // Hashing by size keeps equal contents on equal hashes without reading the storage.
        return getSize();
    }

    String valueNotation()
    {
        return storageNotation(mValue);
    }

    /**
     * Whether two storages hold the same octets.
     */
    static boolean sameContents(ByteStorage a, ByteStorage b)
    {
        // The same reference, including both null, is equal without any read.
        if (a == b)
            return true;
        // Different sizes settle the answer at once, while two unknown sizes fall through to a
        // full read.
        if (a == null || b == null || a.getSize() != b.getSize())
            return false;
        try {
            InputStream x = a.getReader();
            InputStream y = b.getReader();
            try {
                int c;
                do {
                    // Both streams advance one octet at a time in step, and the loop ends once
                    // both give -1 together. If one stream ends early, it yields -1 while the
                    // other still yields an octet, so the two differ.
                    c = x.read();
                    if (c != y.read())
                        return false;
                } while (c >= 0);
                return true;
            } finally {
                x.close();
                y.close();
            }
        } catch (Exception e) {
            // Any failure to open or read counts as unequal.
            return false;
        }
    }

    /**
     * The stored octets in hexadecimal notation.
     */
    static String storageNotation(ByteStorage s)
    {
        if (s == null)
            return "''H";
        try {
            InputStream in = s.getReader();
            try {
                java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; )
                    all.write(buf, 0, n);
                return hexString(all.toByteArray(), -1);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // When the storage can't be read, only its size is shown, e.g. <storage of 10 octets>.
            return "<storage of " + s.getSize() + " octets>";
        }
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {4}),
        new QName("com.obvivia.asn1", "HugeOctetString"), new QName("builtin", "OCTET STRING"),
        798739, null);
}

/*
 * Keeps character string contents in a CharStorage. contents() reads the whole storage into a
 * String, and equality, hashing and value notation are all computed from that text. A null storage
 * reads as the empty string, and an unreadable one as null.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.io.Reader;

/**
 * Character string whose characters are kept in a storage (8-bit restricted character string
 * types).
 */
public class HugeString extends AbstractData
{
    protected CharStorage mValue;

    public HugeString()
    {
    }

    public HugeString(CharStorage value)
    {
        mValue = value;
    }

    public CharStorage charStorageValue()
    {
        return mValue;
    }

    public void setValue(CharStorage value)
    {
        mValue = value;
    }

    /**
     * Number of characters; negative when the storage does not know it.
     */
    public int getSize()
    {
        return (mValue == null) ? 0 : (int)mValue.getSize();
    }

    public void delete()
    {
        // The storage is released, and the value then reads as empty.
        if (mValue != null)
            mValue.deallocate();
        mValue = null;
    }

    /**
     * The stored characters, or null when they cannot be read.
     */
    String contents()
    {
        if (mValue == null)
            return "";
        try {
            Reader r = mValue.getReader();
            try {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[1024];
                int n;
                // Reads in chunks of 1024 characters until read reports no more.
                while ((n = r.read(buf)) > 0)
                    sb.append(buf, 0, n);
                return sb.toString();
            } finally {
                r.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof HugeString))
            return false;
        String a = contents();
        // If this value's characters cannot be read, the result is false. An unreadable other
        // yields null, which String.equals treats as unequal.
        return a != null && a.equals(((HugeString)other).contents());
    }

    public int hashCode()
    {
        String s = contents();
        // Unreadable contents hash to 0.
        return (s == null) ? 0 : s.hashCode();
    }

    String valueNotation()
    {
        String s = contents();
        // Quotes inside are doubled as ASN.1 value notation requires, so a"b prints as "a""b".
        return (s == null) ? "<storage of " + getSize() + " characters>"
                           : "\"" + s.replace("\"", "\"\"") + "\"";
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
     * Universal tag 22 is the IA5String tag.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {22}),
        new QName("com.obvivia.asn1", "HugeString"), new QName("builtin", "IA5String"), 798739,
        null);
}

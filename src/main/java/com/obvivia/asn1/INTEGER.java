/*
 * An INTEGER held in a long. Equality, ordering, hashing and notation use the long directly, and
 * an INTEGER equals only another INTEGER, never a HugeInteger of the same value.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * INTEGER whose values fit in a long.
 */
public class INTEGER extends AbstractData implements Comparable
{
    protected long mValue;

    public INTEGER()
    {
    }

    /**
     * short and int arguments widen to long without loss.
     */
    public INTEGER(short value)
    {
        mValue = value;
    }

    public INTEGER(int value)
    {
        mValue = value;
    }

    public INTEGER(long value)
    {
        mValue = value;
    }

    public long longValue()
    {
        return mValue;
    }

    public void setValue(long value)
    {
        mValue = value;
    }

    public void delete()
    {
        mValue = 0;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof INTEGER && ((INTEGER)other).mValue == mValue;
    }

    public int abstractCompareTo(AbstractData other)
    {
        // Long.compare avoids subtraction, which for Long.MIN_VALUE minus 1 would wrap to a
        // positive result. The argument must be an INTEGER.
        return Long.compare(mValue, ((INTEGER)other).mValue);
    }

    public int hashCode()
    {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        return Long.hashCode(mValue);
    }

    String valueNotation()
    {
        return Long.toString(mValue);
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
     * Universal tag 2 is the ASN.1 INTEGER tag.
     */
    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] {2}),
        new QName("com.obvivia.asn1", "INTEGER"), new QName("builtin", "INTEGER"), 798739,
        null, null, null);
}

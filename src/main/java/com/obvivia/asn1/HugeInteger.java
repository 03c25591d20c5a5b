/*
 * Holds an INTEGER of any size as a BigInteger that is never null, so equality, ordering, hashing
 * and value notation all hand straight off to BigInteger without null checks.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.math.BigInteger;

/**
 * INTEGER of any size.
 */
public class HugeInteger extends AbstractData implements Comparable
{
    protected BigInteger mValue = BigInteger.ZERO;

    public HugeInteger()
    {
    }

    public HugeInteger(BigInteger value)
    {
        setValue(value);
    }

    public BigInteger bigIntegerValue()
    {
        return mValue;
    }

    public void setValue(BigInteger value)
    {
        // Turning null into zero keeps mValue non-null, which abstractEqualTo, abstractCompareTo
        // and hashCode depend on.
        mValue = (value == null) ? BigInteger.ZERO : value;
    }

    public void delete()
    {
        mValue = BigInteger.ZERO;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof HugeInteger && mValue.equals(((HugeInteger)other).mValue);
    }

    public int abstractCompareTo(AbstractData other)
    {
        // The argument must be a HugeInteger, since any other type fails the cast.
        return mValue.compareTo(((HugeInteger)other).mValue);
    }

    public int hashCode()
    {
        return mValue.hashCode();
    }

    String valueNotation()
    {
        // Decimal text, e.g. -42 for minus forty-two.
        return mValue.toString();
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
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {2}),
        new QName("com.obvivia.asn1", "HugeInteger"), new QName("builtin", "INTEGER"), 798739, null);
}

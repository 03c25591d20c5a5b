/*
 * Gives an INTEGER subtype a non-negative range in its type description. The value itself is
 * handled by INTEGER through int, short and long constructors.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * SkipCerts ::= INTEGER (0..MAX)
 */
public class SkipCerts extends INTEGER
{
    public SkipCerts()
    {
        super();
    }

    public SkipCerts(int aValue)
    {
        super(aValue);
    }

    public SkipCerts(short aValue)
    {
        super(aValue);
    }

    public SkipCerts(long aValue)
    {
        super(aValue);
    }

    private final static IntegerInfo   c_typeinfo;

    /**
     * Builds the type info once at class load. The lower bound is itself a SkipCerts of 0, made
     * inside this block, and the upper bound is null, so the recorded range is 0 and up with no
     * top.
     */
    static
    {
        short[] tagPath =
            new short[]{(short)2};
        Tags tagList =
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "SkipCerts");
        QName xmlName = new QName("PKIX1Implicit88", "SkipCerts");
        int flags = 798739;
        ValueRangeConstraint constraint =
                        new ValueRangeConstraint(new AbstractBounds(new SkipCerts(0), null, 0));
        c_typeinfo = new IntegerInfo(tagList, typeName, xmlName, flags, constraint, null, null);
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
}

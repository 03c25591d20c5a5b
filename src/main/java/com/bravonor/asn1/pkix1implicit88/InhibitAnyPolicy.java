/*
 * Makes SkipCerts into its own named INTEGER type. Its constructors take int, short or long values
 * and pass them straight to the superclass. The static IntegerInfo uses tag 2, the universal
 * INTEGER tag, together with a value range constraint, and isPDU reports true.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class InhibitAnyPolicy extends SkipCerts 
{
    public InhibitAnyPolicy()
    {
        super();
    }

    public InhibitAnyPolicy(int aValue)
    {
        super(aValue);
    }

    public InhibitAnyPolicy(short aValue)
    {
        super(aValue);
    }

    public InhibitAnyPolicy(long aValue)
    {
        super(aValue);
    }



    private final static IntegerInfo   c_typeinfo;

    static 
    {
        short[] tagPath = 
            new short[]{(short)2};
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "InhibitAnyPolicy");
        QName xmlName = new QName("PKIX1Implicit88", "InhibitAnyPolicy");
        int flags = 798739;
        // The lower bound is built as InhibitAnyPolicy(0) and the upper bound is null, so a value
        // such as -1 falls below the range.
        ValueRangeConstraint constraint = 
                        new ValueRangeConstraint(new AbstractBounds(new InhibitAnyPolicy(0), null, 0));
 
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

    public boolean isPDU() 
    {
        return true;
    }

}

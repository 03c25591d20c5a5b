/*
 * Wraps NumericString with PKIX1Explicit88 metadata. The constructors forward their argument
 * unchanged, and both type-info accessors hand out the same static c_typeinfo, so an instance and
 * the class report identical metadata.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class NumericUserIdentifier extends NumericString
{
    public NumericUserIdentifier() {}

    /**
     * No length or alphabet check happens here; the string reaches the superclass as given.
     */
    public NumericUserIdentifier(String val){
        super(val);
    }

    public NumericUserIdentifier(char[] val){
    super(val);
    }

    /**
     * Uses tag 0x12 like NetworkAddress but allows sizes 1..32 instead of 1..16, together with the
     * NumericStringPAInfo alphabet; so 32 characters fit, while 33 characters or an empty string
     * break the size bound.
     */
    private static final KMCStringInfo c_typeinfo = 
        new KMCStringInfo(new Tags(new short[]{(short)0x12}),
                    new QName("com.bravonor.asn1.pkix1explicit88","NumericUserIdentifier"),
                    new QName("PKIX1Explicit88","NumericUserIdentifier"),
                    798739, 
                    new Intersection(new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)32),0))),
                new PermittedAlphabetConstraint(com.obvivia.metadata.NumericStringPAInfo.pa))
            , null,
                    null);

    public TypeInfo getTypeInfo() 
    {
        return c_typeinfo;
    }

    /** 
     * Returns the metadata associated with this type.
     */
    public static TypeInfo getStaticTypeInfo() 
    {
        return c_typeinfo;
    }
    }

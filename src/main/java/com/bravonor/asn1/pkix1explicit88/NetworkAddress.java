/*
 * Specializes X121Address only by giving it its own metadata. The constructors pass values to the
 * superclass unchanged, and getTypeInfo and getStaticTypeInfo return one shared static
 * KMCStringInfo, so instance and static lookups always agree.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class NetworkAddress extends X121Address
{
    public NetworkAddress() {}

    /**
     * Nothing in this class checks the value against the limits in c_typeinfo; those limits exist
     * only as metadata.
     */
    public NetworkAddress(String val){
        super(val);
    }

    public NetworkAddress(char[] val){
    super(val);
    }

    /**
     * Declares universal tag 0x12 (NumericString) and a 1..16 size range intersected with the
     * NumericStringPAInfo alphabet; for example, a 17-character value fails the size part.
     */
    private static final KMCStringInfo c_typeinfo = 
        new KMCStringInfo(new Tags(new short[]{(short)0x12}),
                    new QName("com.bravonor.asn1.pkix1explicit88","NetworkAddress"),
                    new QName("PKIX1Explicit88","NetworkAddress"),
                    798739, 
                    new Intersection(new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)16),0))),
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

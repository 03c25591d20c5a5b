/*
 * Gives PrintableString PKIX1Explicit88 metadata and also reports itself as a PDU. The
 * constructors forward the value unchanged, and both type-info accessors return one static
 * c_typeinfo.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class PDSName extends PrintableString
{
    public PDSName() {}

    /**
     * The string is handed to the superclass as given; the 1..16 limit is not applied here.
     */
    public PDSName(String val){
        super(val);
    }

    public PDSName(char[] val){
    super(val);
    }

    /**
     * Tag 0x13 with a size range of 1..16 and the PrintableStringPAInfo alphabet; 17 characters
     * break the size bound.
     */
    private static final KMCStringInfo c_typeinfo = 
        new KMCStringInfo(new Tags(new short[]{(short)0x13}),
                    new QName("com.bravonor.asn1.pkix1explicit88","PDSName"),
                    new QName("PKIX1Explicit88","PDSName"),
                    798739, 
                    new Intersection(new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)16),0))),
                new PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa))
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
    /**
     * Among the string types here, only this one overrides isPDU, and it always answers true.
     */
    public boolean isPDU()
    {
    return true;
    }


    }

/*
 * Defines an OCTET STRING type whose metadata fixes its size at exactly 3 through a single-value
 * size constraint; both type-info getters return the one static VectorInfo built at class load.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

public class VersionType extends OctetString
{
    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] { 4 }), new QName("com.bravonor.asn1.rspdefinitions", "VersionType"), new QName("RSPDefinitions", "VersionType"), 798739, new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), null);
    public VersionType()
    {
    }
   
    /**
     * Hands the bytes to the OctetString constructor; the 3-octet size rule lives only in the
     * metadata and is not checked here.
     */
    public VersionType(byte bytes[])
    {
        super(bytes);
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

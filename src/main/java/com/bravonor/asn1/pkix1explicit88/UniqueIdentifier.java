/*
 * Provides a BitString under universal tag 3 with no added constraints in its metadata; each
 * constructor hands its arguments unchanged to BitString, which does the storage and encoding.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class UniqueIdentifier extends BitString
{

    public UniqueIdentifier()
    {
    }

    public UniqueIdentifier(byte bytes[])
    {
        super(bytes);
    }

    /**
     * Passes the byte array and the int straight through to the matching BitString constructor.
     */
    public UniqueIdentifier(byte bytes[], int i)
    {
        super(bytes, i);
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[] {
        3
    }), new QName("com.bravonor.asn1.pkix1explicit88", "UniqueIdentifier"), new QName("PKIX1Explicit88", "UniqueIdentifier"), 798739, null, null, null);

}

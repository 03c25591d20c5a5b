/*
 * Gives object identifiers their own named type, built empty, from an identifier string or from
 * raw bytes, and each constructor hands off to ObjectIdentifier. Its static VectorInfo carries tag
 * 6, the universal OBJECT IDENTIFIER tag, and both type-info accessors return it.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.BadObjectIdentifierException;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

public class HoldInstructionCode extends ObjectIdentifier 
{
    public HoldInstructionCode() 
    {
        super();
    }

    /**
     * A malformed string is rejected by the superclass constructor with
     * BadObjectIdentifierException.
     */
    public HoldInstructionCode(String aElements) 
        throws BadObjectIdentifierException
    {
        super(aElements);
    }

    public HoldInstructionCode(byte[] aData) 
    {
        super(aData);
    }


    private final static VectorInfo   c_typeinfo;

    static 
    {
        short[] tagPath = 
            new short[]{(short)6};
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "HoldInstructionCode");
        QName xmlName = new QName("PKIX1Implicit88", "HoldInstructionCode");
        int flags = 798739;
        c_typeinfo = new VectorInfo(tagList, typeName, xmlName, flags, null, null);
    }
    
    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Always true, so this type is reported as a PDU, just as InhibitAnyPolicy is.
     */
    public boolean isPDU() 
    {
        return true;
    }

}

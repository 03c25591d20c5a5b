/*
 * Reuses the components, accessors and constructors of PDSParameter, changing only the type
 * metadata and marking the type as a PDU.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SetInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class UniquePostalName extends PDSParameter
{

    public UniquePostalName()
    {
    }

    public UniquePostalName(PrintableString printablestring, TeletexString teletexstring)
    {
        super(printablestring, teletexstring);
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

    /**
     * FieldsRef points at PDSParameter's field list instead of repeating it, so both types share
     * one field description. The decoder maps PrintableString tag 19 to field 0 and TeletexString
     * tag 20 to field 1.
     */
    private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] {
        17
    }), new QName("com.bravonor.asn1.pkix1explicit88", "UniquePostalName"), new QName("PKIX1Explicit88", "UniquePostalName"), 798739, null, new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "PDSParameter")), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)19, 0), new TagDecoderElement((short)20, 1)
    }));

}

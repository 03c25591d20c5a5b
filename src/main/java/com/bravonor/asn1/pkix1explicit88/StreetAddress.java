/*
 * Gives the StreetAddress type its own name and tag while reusing PDSParameter's fields: the
 * constructors forward to the parent, and the static SetInfo refers to the parent's field list by
 * name. Apart from its names it matches PosteRestanteAddress. Both getTypeInfo and
 * getStaticTypeInfo return the single SetInfo made at class load.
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

public class StreetAddress extends PDSParameter
{
    private static final SetInfo     c_typeinfo;
    
    public StreetAddress()
    {
    
    }
    
    public StreetAddress(PrintableString printableString, TeletexString teletexString)
    {
        super(printableString, teletexString);
    }
    
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }
    
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
    
    public boolean isPDU()
    {
        return true;
    }
    
    static 
    {
        // Tag 19 decodes into field index 0 and tag 20 into index 1 of the referenced fields, the
        // order in which the constructor passes the PrintableString and the TeletexString.
        c_typeinfo = 
            new SetInfo(
                new Tags(new short[] {(short)17}), 
                new QName("com.bravonor.asn1.pkix1explicit88", "StreetAddress"),
                new QName("PKIX1Explicit88", "StreetAddress"), 
                798739, 
                null, 
                new FieldsRef(
                    new QName("com.bravonor.asn1.pkix1explicit88", "PDSParameter")), 
                0, 
                new TagDecoder(
                    new TagDecoderElement[] {
                        new TagDecoderElement((short)19, 0), 
                        new TagDecoderElement((short)20, 1)
                    }));
    }
}

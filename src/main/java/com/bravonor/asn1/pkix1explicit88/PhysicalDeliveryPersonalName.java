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

public class PhysicalDeliveryPersonalName extends PDSParameter
{
    private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] { 17 }), new QName("", "PhysicalDeliveryPersonalName"), new QName("PKIX1Explicit88", "PhysicalDeliveryPersonalName"), 798739, null, new FieldsRef(new QName("", "PDSParameter")), 0, new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)19, 0), new TagDecoderElement((short)20, 1) }));
    
    public PhysicalDeliveryPersonalName() {
    }
    
    public PhysicalDeliveryPersonalName(final PrintableString printableString, final TeletexString teletexString) {
        super(printableString, teletexString);
    }
    
    @Override
    public boolean isPDU() {
        return true;
    }
    
    @Override
    public TypeInfo getTypeInfo() {
        return PhysicalDeliveryPersonalName.c_typeinfo;
    }
    
    public static TypeInfo getStaticTypeInfo() {
        return PhysicalDeliveryPersonalName.c_typeinfo;
    }
}

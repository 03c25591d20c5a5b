package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class PhysicalDeliveryCountryName extends Choice
{
    public static final int x121_dcc_code_chosen = 1;
    public static final int iso_3166_alpha2_code_chosen = 2;
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(null), new QName("", "PhysicalDeliveryCountryName"), new QName("PKIX1Explicit88", "PhysicalDeliveryCountryName"), 798739, null, new FieldsList(new FieldInfo[] { new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] { 18 }), new QName("", "NumericString"), new QName("builtin", "NumericString"), 798739, new Intersection(new SizeConstraint(new SingleValueConstraint(new INTEGER(3))), new PermittedAlphabetConstraint(NumericStringPAInfo.pa)), null, null)), "x121-dcc-code", 0, 2), new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] { 19 }), new QName("", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new SingleValueConstraint(new INTEGER(2))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "iso-3166-alpha2-code", 1, 2) }), 0, new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)18, 0), new TagDecoderElement((short)19, 1) }));
    
    public static PhysicalDeliveryCountryName createPhysicalDeliveryCountryNameWithX121_dcc_code(final NumericString numericString) {
        final PhysicalDeliveryCountryName physicalDeliveryCountryName = new PhysicalDeliveryCountryName();
        physicalDeliveryCountryName.setX121_dcc_code(numericString);
        return physicalDeliveryCountryName;
    }
    
    public boolean hasX121_dcc_code() {
        return this.getChosenFlag() == 1;
    }
    
    public NumericString getX121_dcc_code() {
        if (!this.hasX121_dcc_code()) {
            return null;
        }
        return (NumericString)this.mChosenValue;
    }
    
    public void setX121_dcc_code(final NumericString chosenValue) {
        this.setChosenValue(chosenValue);
        this.setChosenFlag(1);
    }
    
    public static PhysicalDeliveryCountryName createPhysicalDeliveryCountryNameWithIso_3166_alpha2_code(final PrintableString printableString) {
        final PhysicalDeliveryCountryName physicalDeliveryCountryName = new PhysicalDeliveryCountryName();
        physicalDeliveryCountryName.setIso_3166_alpha2_code(printableString);
        return physicalDeliveryCountryName;
    }
    
    public boolean hasIso_3166_alpha2_code() {
        return this.getChosenFlag() == 2;
    }
    
    public PrintableString getIso_3166_alpha2_code() {
        if (!this.hasIso_3166_alpha2_code()) {
            return null;
        }
        return (PrintableString)this.mChosenValue;
    }
    
    public void setIso_3166_alpha2_code(final PrintableString chosenValue) {
        this.setChosenValue(chosenValue);
        this.setChosenFlag(2);
    }
    
    @Override
    public boolean isPDU() {
        return true;
    }
    
    @Override
    public AbstractData createInstance(final int n) {
        switch (n) {
            case 1: {
                return new NumericString();
            }
            case 2: {
                return new PrintableString();
            }
            default: {
                throw new InternalError("Choice.createInstance()");
            }
        }
    }
    
    @Override
    public TypeInfo getTypeInfo() {
        return PhysicalDeliveryCountryName.c_typeinfo;
    }
    
    public static TypeInfo getStaticTypeInfo() {
        return PhysicalDeliveryCountryName.c_typeinfo;
    }
}

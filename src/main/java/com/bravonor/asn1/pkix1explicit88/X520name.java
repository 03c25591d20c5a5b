package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BMPStringPAInfo;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.UniversalStringPAInfo;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/**
 * Choice class: X520name
 *
 */
public class X520name extends Choice {

    //  Root position index constants for CHOICE alternatives
    public static final int teletexString_chosen = 1;
    public static final int printableString_chosen = 2;
    public static final int universalString_chosen = 3;
    public static final int utf8String_chosen = 4;
    public static final int bmpString_chosen = 5;

    /** Creates a CHOICE with its <i>teletexString</i> alternative set to the given value. */
    public static X520name createX520nameWithTeletexString(TeletexString teletexString) {
        // The result has exactly one alternative selected, the one passed in.
        X520name chosenValue = new X520name();
        chosenValue.setTeletexString(teletexString);
        return chosenValue;
    }

    /** Returns true if the <i>teletexString</i> alternative is set. */
    public boolean hasTeletexString() {
        // Only one chosen flag is held, so at most one has method returns true at a time.
        return (getChosenFlag() == teletexString_chosen);
    }

    /**
     * Returns <i>teletexString</i> alternative, or
     * <code>null</code> if it is not selected.
     */
    public TeletexString getTeletexString() {
        // Checking the flag first means asking for the wrong alternative returns null instead of
        // failing the cast.
        if (hasTeletexString())
            return (TeletexString)mChosenValue;
        else
            return null;
    }

    /** Sets the <i>teletexString</i> alternative to the given choice value. */
    public void setTeletexString(TeletexString teletexString) {
        // Replaces whatever alternative was chosen before; only the latest set call counts.
        setChosenValue(teletexString);
        setChosenFlag(teletexString_chosen);
    }

    /** Creates a CHOICE with its <i>printableString</i> alternative set to the given value. */
    public static X520name createX520nameWithPrintableString(PrintableString printableString) {
        X520name chosenValue = new X520name();
        chosenValue.setPrintableString(printableString);
        return chosenValue;
    }

    /** Returns true if the <i>printableString</i> alternative is set. */
    public boolean hasPrintableString() {
        return (getChosenFlag() == printableString_chosen);
    }

    /**
     * Returns <i>printableString</i> alternative, or
     * <code>null</code> if it is not selected.
     */
    public PrintableString getPrintableString() {
        if (hasPrintableString())
            return (PrintableString)mChosenValue;
        else
            return null;
    }

    /** Sets the <i>printableString</i> alternative to the given choice value. */
    public void setPrintableString(PrintableString printableString) {
        setChosenValue(printableString);
        setChosenFlag(printableString_chosen);
    }

    /** Creates a CHOICE with its <i>universalString</i> alternative set to the given value. */
    public static X520name createX520nameWithUniversalString(UniversalString universalString) {
        X520name chosenValue = new X520name();
        chosenValue.setUniversalString(universalString);
        return chosenValue;
    }

    /** Returns true if the <i>universalString</i> alternative is set. */
    public boolean hasUniversalString() {
        return (getChosenFlag() == universalString_chosen);
    }

    /**
     * Returns <i>universalString</i> alternative, or
     * <code>null</code> if it is not selected.
     */
    public UniversalString getUniversalString() {
        if (hasUniversalString())
            return (UniversalString)mChosenValue;
        else
            return null;
    }

    /** Sets the <i>universalString</i> alternative to the given choice value. */
    public void setUniversalString(UniversalString universalString) {
        setChosenValue(universalString);
        setChosenFlag(universalString_chosen);
    }

    /** Creates a CHOICE with its <i>utf8String</i> alternative set to the given value. */
    public static X520name createX520nameWithUtf8String(UTF8String16 utf8String) {
        X520name chosenValue = new X520name();
        chosenValue.setUtf8String(utf8String);
        return chosenValue;
    }

    /** Returns true if the <i>utf8String</i> alternative is set. */
    public boolean hasUtf8String() {
        return (getChosenFlag() == utf8String_chosen);
    }

    /**
     * Returns <i>utf8String</i> alternative, or
     * <code>null</code> if it is not selected.
     */
    public UTF8String16 getUtf8String() {
        if (hasUtf8String())
            return (UTF8String16)mChosenValue;
        else
            return null;
    }

    /** Sets the <i>utf8String</i> alternative to the given choice value. */
    public void setUtf8String(UTF8String16 utf8String) {
        setChosenValue(utf8String);
        setChosenFlag(utf8String_chosen);
    }

    /** Creates a CHOICE with its <i>bmpString</i> alternative set to the given value. */
    public static X520name createX520nameWithBmpString(BMPString bmpString) {
        X520name chosenValue = new X520name();
        chosenValue.setBmpString(bmpString);
        return chosenValue;
    }

    /** Returns true if the <i>bmpString</i> alternative is set. */
    public boolean hasBmpString() {
        return (getChosenFlag() == bmpString_chosen);
    }

    /**
     * Returns <i>bmpString</i> alternative, or
     * <code>null</code> if it is not selected.
     */
    public BMPString getBmpString() {
        if (hasBmpString())
            return (BMPString)mChosenValue;
        else
            return null;
    }

    /** Sets the <i>bmpString</i> alternative to the given choice value. */
    public void setBmpString(BMPString bmpString) {
        setChosenValue(bmpString);
        setChosenFlag(bmpString_chosen);
    }


    /**
     * The choice has no tag of its own, so the alternative is picked from the inner tag. The inner
     * tags are the universal tags 20 TeletexString, 19 PrintableString, 28 UniversalString, 12
     * UTF8String and 30 BMPString. Every alternative is limited to 1 to 32768 characters, so an
     * empty string is out of range. PrintableString, UniversalString and BMPString also restrict
     * the alphabet. The decoder table is kept in ascending tag order. It maps each tag to a
     * 0-based field index, which is one less than the matching _chosen flag: tag 12 maps to 3, and
     * that field is utf8String_chosen 4.
     */
    private static final ChoiceInfo c_typeinfo =
        new ChoiceInfo(new Tags(null),
                    new QName("com.bravonor.asn1.pkix1explicit88", "X520name"),
                    new QName("PKIX1Explicit88", "X520name"),
                    798739, null,
            new FieldsList(
                new FieldInfo[] {
                    new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {20}),
                                 new QName("com.obvivia.asn1", "TeletexString"),
                                 new QName("builtin", "TeletexString"),
                                 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(32768), 0))), null)), "teletexString", 0, 2),
                    new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {19}),
                                 new QName("com.obvivia.asn1", "PrintableString"),
                                 new QName("builtin", "PrintableString"),
                                 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(32768), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "printableString", 1, 2),
                    new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {28}),
                                 new QName("com.obvivia.asn1", "UniversalString"),
                                 new QName("builtin", "UniversalString"),
                                 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(32768), 0))), new PermittedAlphabetConstraint(UniversalStringPAInfo.pa)), null, null)), "universalString", 2, 2),
                    new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {12}),
                                 new QName("com.obvivia.asn1", "UTF8String16"),
                                 new QName("builtin", "UTF8String16"),
                                 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(32768), 0))), null)), "utf8String", 3, 2),
                    new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {30}),
                                 new QName("com.obvivia.asn1", "BMPString"),
                                 new QName("builtin", "BMPString"),
                                 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(32768), 0))), new PermittedAlphabetConstraint(BMPStringPAInfo.pa)), null, null)), "bmpString", 4, 2)
                    }),
            0,
            new TagDecoder(new TagDecoderElement[] {
                new TagDecoderElement((short)12, 3),
                new TagDecoderElement((short)19, 1),
                new TagDecoderElement((short)20, 0),
                new TagDecoderElement((short)28, 2),
                new TagDecoderElement((short)30, 4)
            })
        );


    /** Creates an instance of the given choice alternative.
     *
     * @param rootPosition The position of the root of the choice alternative.
     * @return An instance of the alternative at the given root position.
     */
    public AbstractData createInstance(int rootPosition) {
        AbstractData data;
        // rootPosition takes the 1-based _chosen flags, not the 0-based field indices of the
        // metadata. Any other value, including 0, throws InternalError.
        switch (rootPosition) {
        case 1: // teletexString_chosen
            data = new TeletexString();
            break;
        case 2: // printableString_chosen
            data = new PrintableString();
            break;
        case 3: // universalString_chosen
            data = new UniversalString();
            break;
        case 4: // utf8String_chosen
            data = new UTF8String16();
            break;
        case 5: // bmpString_chosen
            data = new BMPString();
            break;
        default:
            throw new InternalError("Choice.createInstance()");
        }
        return data;
    }


    /**
     * Returns the TypeInfo for this class.
     *
     * @return The <code>TypeInfo</code> object for
     * the metadata for this class.
     */
    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns the TypeInfo for this class.
     *
     * @return The <code>TypeInfo</code> object for
     * the metadata for this class.
     */
    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns true if objects of this type are ASN.1 encoding, decoding,
     * or printing PDUs.
     *
     * @return true if this class can be used as a PDU
     */
    public boolean isPDU() { return true; }
}

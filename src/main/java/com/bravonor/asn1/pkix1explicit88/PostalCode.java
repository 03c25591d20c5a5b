package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * A choice between a numeric and a printable postal code. It holds at most one alternative at a
 * time, tracked by a chosen flag of 1 or 2. The metadata below numbers the same alternatives 0 and
 * 1.
 */
public class PostalCode extends Choice
{
    /**
     * Built once in the static initializer and returned by both getTypeInfo and getStaticTypeInfo,
     * so all instances share it.
     */
    private static final ChoiceInfo  c_typeinfo;
    
    public PostalCode()
    {
    
    }
    
    /**
    * At most, one of the choice elements can be chosen at any time.
    */
    public static final int numeric_code_chosen = 1;
    
    /**
    * Factory method for creating an instance of this type that has
    * the numeric-code field chosen.
    */
    public static PostalCode createPostalCodeWithNumeric_code(NumericString value)
    {
        PostalCode thisChoice = new PostalCode();
        thisChoice.setNumeric_code(value);
        return thisChoice;
    }
    
    /**
    * Determines if the numeric-code field of this choice is chosen.
    * @return Returns true if the numeric-code field of this choice is chosen.
    */
    public boolean hasNumeric_code()
    {
        // Compares against the 1-based chosen flag, not the 0-based field index used in the
        // metadata.
        return getChosenFlag() == numeric_code_chosen;
    }
    
    /**
    * Returns the value of the numeric-code field of this choice.
    * @return The value of the numeric-code field of this choice. Returns null if that field is not currently chosen.
    */
    public NumericString getNumeric_code()
    {
        // The flag check keeps the cast from failing when the printable alternative is held. In
        // that case the caller gets null instead of a ClassCastException.
        if (hasNumeric_code())
        {
            return (NumericString)mChosenValue;
        }
        return null;
    }
    
    /**
    * Sets the numeric-code field of this choice.  This marks
    * the numeric-code field as chosen.  There is at most one chosen
    * field in a choice at any time.
    * @param value The new value for the numeric-code field of this choice.
    */
    public void setNumeric_code(NumericString value)
    {
        // The flag must change along with the value, or the has- and get-methods would still
        // report the previous alternative.
        setChosenValue(value);
        setChosenFlag(numeric_code_chosen);
    }
    
    /**
    * At most, one of the choice elements can be chosen at any time.
    */
    public static final int printable_code_chosen = 2;
    
    /**
    * Factory method for creating an instance of this type that has
    * the printable-code field chosen.
    */
    public static PostalCode createPostalCodeWithPrintable_code(PrintableString value)
    {
        PostalCode thisChoice = new PostalCode();
        thisChoice.setPrintable_code(value);
        return thisChoice;
    }
    
    /**
    * Determines if the printable-code field of this choice is chosen.
    * @return Returns true if the printable-code field of this choice is chosen.
    */
    public boolean hasPrintable_code()
    {
        return getChosenFlag() == printable_code_chosen;
    }
    
    /**
    * Returns the value of the printable-code field of this choice.
    * @return The value of the printable-code field of this choice. Returns null if that field is not currently chosen.
    */
    public PrintableString getPrintable_code()
    {
        if (hasPrintable_code())
        {
            return (PrintableString)mChosenValue;
        }
        return null;
    }
    
    /**
    * Sets the printable-code field of this choice.  This marks
    * the printable-code field as chosen.  There is at most one chosen
    * field in a choice at any time.
    * @param value The new value for the printable-code field of this choice.
    */
    public void setPrintable_code(PrintableString value)
    {
        setChosenValue(value);
        setChosenFlag(printable_code_chosen);
    }
    
    /**
     * Takes a chosen flag, not a field index: 1 yields an empty NumericString and 2 an empty
     * PrintableString.
     */
    public AbstractData createInstance(int chosenFlag)
    {
        switch (chosenFlag)
        {
        case 1:
            return new NumericString();
        case 2:
            return new PrintableString();
        default:
            // Any other flag is raised as an Error, so a catch of Exception will not intercept it.
            throw new InternalError("Choice.createInstance()");
        }
    }
    
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }
    
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
    
    /**
     * Reports this type as a PDU, so it can be handled as a top-level value.
     */
    public boolean isPDU()
    {
        return true;
    }
    
    static 
    {
        // Null outer tags leave the choice untagged, so an alternative is recognised by its own
        // universal tag. The decoder table at the end maps 18 (NumericString) to field 0 and 19
        // (PrintableString) to field 1. Both alternatives must be 1 to 16 characters from their
        // type's permitted alphabet. An empty code fails, and so does one of 17 characters.
        c_typeinfo = 
            new ChoiceInfo(
                new Tags((short[])null), 
                new QName("com.bravonor.asn1.pkix1explicit88", "PostalCode"),
                new QName("PKIX1Explicit88", "PostalCode"), 
                798739, 
                null, 
                new FieldsList(
                    new FieldInfo[] {
                        new FieldInfo(
                            new TypeInfoRef(
                                new KMCStringInfo(
                                    new Tags(new short[] {(short)18}), 
                                    new QName("com.obvivia.asn1", "NumericString"),
                                    new QName("builtin", "NumericString"), 
                                    798739, 
                                    new Intersection(
                                        new SizeConstraint(
                                            new ValueRangeConstraint(
                                                new AbstractBounds(
                                                    new INTEGER(1), 
                                                    new INTEGER(16), 
                                                    0))), 
                                        new PermittedAlphabetConstraint(NumericStringPAInfo.pa)), 
                                    null,
                                    null)), 
                            "numeric-code",
                             0,
                              2), 
                        new FieldInfo(
                            new TypeInfoRef(
                                new KMCStringInfo(
                                    new Tags(new short[] {(short)19}), 
                                    new QName("com.obvivia.asn1", "PrintableString"),
                                    new QName("builtin", "PrintableString"), 
                                    798739, 
                                    new Intersection(
                                        new SizeConstraint(
                                            new ValueRangeConstraint(
                                                new AbstractBounds(
                                                    new INTEGER(1), 
                                                    new INTEGER(16), 
                                                    0))), 
                                        new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), 
                                    null,
                                    null)), 
                            "printable-code",
                             1,
                              2)
                    }), 
                0, 
                new TagDecoder(
                    new TagDecoderElement[] {
                        new TagDecoderElement((short)18, 0), 
                        new TagDecoderElement((short)19, 1)
                    }));
    }
}

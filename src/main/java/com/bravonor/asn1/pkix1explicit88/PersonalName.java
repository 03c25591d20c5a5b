/*
 * Holds a SET of up to four PrintableString name parts: surname in slot 0, then given name,
 * initials and generation qualifier in slots 1 to 3. Only slots 1 to 3 have has and delete
 * methods, which defer to the Set base class's presence tracking. In the type info those three
 * fields carry 3 where surname carries 2. The static SetInfo records each field's own tag and size
 * range. A single tag decoder lists all four tags with their slots, whereas the sequence types
 * here keep one decoder per position.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SetInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * PersonalName ::= SET {
 *    surname     [0] IMPLICIT PrintableString (SIZE (1..ub-surname-length)),
 *    given-name  [1] IMPLICIT PrintableString (SIZE (1..ub-given-name-length)) OPTIONAL,
 *    initials    [2] IMPLICIT PrintableString (SIZE (1..ub-initials-length)) OPTIONAL,
 *    generation-qualifier [3] IMPLICIT PrintableString
 *                     (SIZE (1..ub-generation-qualifier-length)) OPTIONAL }
 */
public class PersonalName extends Set
{

    public PersonalName()
    {
        // All four slots start null until they are set or initComponents runs.
        mComponents = new AbstractData[4];
    }

    public PersonalName(PrintableString printablestring, PrintableString printablestring1, PrintableString printablestring2, PrintableString printablestring3)
    {
        // Allocates first because each setter writes into the array; a null argument is stored as
        // null.
        mComponents = new AbstractData[4];
        setSurname(printablestring);
        setGiven_name(printablestring1);
        setInitials(printablestring2);
        setGeneration_qualifier(printablestring3);
    }

    public PersonalName(PrintableString printablestring)
    {
        // Sets only the surname, leaving slots 1 to 3 null, for a name with no optional parts.
        mComponents = new AbstractData[4];
        setSurname(printablestring);
    }

    public void initComponents()
    {
        // Fills every slot, the optional ones included, with empty strings, replacing any earlier
        // values.
        mComponents[0] = new PrintableString();
        mComponents[1] = new PrintableString();
        mComponents[2] = new PrintableString();
        mComponents[3] = new PrintableString();
    }

    public AbstractData createInstance(int i)
    {
        // Case order does not matter here. Indexes 0 to 3 each yield a fresh empty
        // PrintableString, and anything else ends in InternalError.
        switch(i)
        {
        case 2:
            return new PrintableString();

        case 3:
            return new PrintableString();

        case 0:
            return new PrintableString();

        case 1:
            return new PrintableString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public PrintableString getSurname()
    {
        return (PrintableString)mComponents[0];
    }

    public void setSurname(PrintableString printablestring)
    {
        // Surname has no delete method; it is the one field whose info carries 2 rather than 3.
        mComponents[0] = printablestring;
    }

    public PrintableString getGiven_name()
    {
        return (PrintableString)mComponents[1];
    }

    public void setGiven_name(PrintableString printablestring)
    {
        mComponents[1] = printablestring;
    }

    public boolean hasGiven_name()
    {
        // Presence is decided by the base class from index 1, not by testing the slot for null
        // here.
        return componentIsPresent(1);
    }

    public void deleteGiven_name()
    {
        // Marks slot 1 absent through the base class rather than writing null into the slot here.
        setComponentAbsent(1);
    }

    public PrintableString getInitials()
    {
        return (PrintableString)mComponents[2];
    }

    public void setInitials(PrintableString printablestring)
    {
        mComponents[2] = printablestring;
    }

    public boolean hasInitials()
    {
        // Presence of slot 2 comes from the base class, as for the given name.
        return componentIsPresent(2);
    }

    public void deleteInitials()
    {
        // Marks slot 2 absent through the base class.
        setComponentAbsent(2);
    }

    public PrintableString getGeneration_qualifier()
    {
        return (PrintableString)mComponents[3];
    }

    public void setGeneration_qualifier(PrintableString printablestring)
    {
        mComponents[3] = printablestring;
    }

    public boolean hasGeneration_qualifier()
    {
        // Presence of slot 3 comes from the base class.
        return componentIsPresent(3);
    }

    public void deleteGeneration_qualifier()
    {
        // Marks slot 3 absent through the base class.
        setComponentAbsent(3);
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
     * Answers true; BuiltInDomainDefinedAttribute has no such override.
     */
    public boolean isPDU()
    {
        return true;
    }

    /**
     * Records tag 17 for the SET and size ranges of 1..40 for surname, 1..16 for given name, 1..5
     * for initials and 1..3 for generation qualifier, each with the PrintableString alphabet. Each
     * field's tag, -32768 to -32765, is the same value the closing TagDecoder maps to slots 0 to
     * 3, so the two lists must change together. Example: a 6-character initials string lies
     * outside its 1..5 range.
     */
    private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] {
        17
    }), new QName("com.bravonor.asn1.pkix1explicit88", "PersonalName"), new QName("PKIX1Explicit88", "PersonalName"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {
            -32768
        }), new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(40), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "surname", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {
            -32767
        }), new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "given-name", 1, 3, null), new SequenceFieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {
            -32766
        }), new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(5), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "initials", 2, 3, null), new SequenceFieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {
            -32765
        }), new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(3), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)), "generation-qualifier", 3, 3, null)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1), new TagDecoderElement((short)-32766, 2), new TagDecoderElement((short)-32765, 3)
    }));

}

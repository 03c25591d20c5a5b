/*
 * Holds the two components of a SET in mComponents: a PrintableString at index 0 and a
 * TeletexString at index 1, each with get, set, has and delete methods. createInstance,
 * initComponents and the field list in c_typeinfo must use the same index for each type. The size
 * and alphabet limits for both strings are written inline in c_typeinfo rather than through named
 * types.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SetInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

public class PDSParameter extends Set
{
    public PDSParameter() 
    {
        // Length 2 matches the two fields in c_typeinfo; both slots are null until set.
        mComponents = new AbstractData[2];
    }

    /**
     * Stores both arguments in index order, nulls included, with no length check.
     */
    public PDSParameter(PrintableString arg1, TeletexString arg2) 
    {
        mComponents = new AbstractData[2];
        setPrintable_string(arg1);
        setTeletex_string(arg2);
    }

    /**
     * Replaces both slots with new empty strings, discarding any earlier values.
     */
    public void initComponents() 
    {
        mComponents[0] = new PrintableString();
        mComponents[1] = new TeletexString();
    }

    /**
     * Maps a slot to a new empty object of its type: 0 gives PrintableString and 1 gives
     * TeletexString, matching the field indices in c_typeinfo.
     */
    public AbstractData createInstance(int componentIndex) 
    {
        switch (componentIndex) 
        {
        case 0:
            return new PrintableString();
        case 1:
            return new TeletexString();
        default:
                    // Any index other than 0 or 1 ends here.
                    throw new InternalError("AbstractCollection.createInstance()");
            
        }
    }

    // Start of printable_string
    
    /** 
     * Return the value of printable_string
     */
    public PrintableString getPrintable_string()
    {
        return (PrintableString) mComponents [0];
    }

    /**
     * set the value of printable_string
     */
    public void setPrintable_string(PrintableString arg)
    {
        // The parameter is a plain PrintableString, so the 1..30 size limit exists only in
        // c_typeinfo and not in the Java type; the reference is stored as given.
        mComponents [0] = arg;
    }

    /**
     * Presence is answered by the superclass for slot 0, not by checking for null here.
     */
    public boolean hasPrintable_string() {
        return componentIsPresent(0);
    }

    public void deletePrintable_string() {
        setComponentAbsent(0);
    }

    // End of printable_string

    // Start of teletex_string
    
    /** 
     * Return the value of teletex_string
     */
    public TeletexString getTeletex_string()
    {
        return (TeletexString) mComponents [1];
    }

    /**
     * set the value of teletex_string
     */
    public void setTeletex_string(TeletexString arg)
    {
        // As with slot 0, the reference is stored uncopied, and the 1..30 limit lives only in the
        // metadata.
        mComponents [1] = arg;
    }

    /**
     * Presence of slot 1 is decided by the superclass's componentIsPresent.
     */
    public boolean hasTeletex_string() {
        return componentIsPresent(1);
    }

    public void deleteTeletex_string() {
        setComponentAbsent(1);
    }

    // End of teletex_string

    private static final SetInfo c_typeinfo = 
        new SetInfo(new Tags(new short[]{(short)0x11}),
                    new QName("com.bravonor.asn1.pkix1explicit88","PDSParameter"),
                    new QName("PKIX1Explicit88","PDSParameter"),
                    798739, 
                    null,
                    new FieldsList(new SequenceFieldInfo[]{ new SequenceFieldInfo(
                                     new TypeInfoRef(new KMCStringInfo(new Tags(new short[]{(short)0x13}),
                    new QName("com.obvivia.asn1","PrintableString"),
                    new QName("builtin","PrintableString"),
                    798739, 
                    new Intersection(new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)30),0))),
                new PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa))
            , null,
                    null)),
                                     "printable-string",
                                     0,
                                     3,
                                     null
                                     ),
                            new SequenceFieldInfo(
                                     new TypeInfoRef(new VectorInfo(new Tags(new short[]{(short)0x14}),
                    new QName("com.obvivia.asn1","TeletexString"),
                    new QName("builtin","TeletexString"),
                    798739, 
                    new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)30),0))),
            null)),
                                     "teletex-string",
                                     1,
                                     3,
                                     null
                                     )
                        
                    }), 
                    0, 
                    new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)0x13,0),
                        new TagDecoderElement((short)0x14,1)    
                    }));

    /**
     * The metadata declares tag 0x11 (SET). Field 0 is a KMCStringInfo with tag 0x13, size 1..30
     * and the PrintableStringPAInfo alphabet. Field 1 is a VectorInfo with tag 0x14, size 1..30
     * and no alphabet constraint. Both fields carry flag 3, the same value ORAddress gives its
     * fields that have has and delete methods. Unlike ORAddress's per-position list, a single
     * TagDecoder covers the whole set, mapping 0x13 to slot 0 and 0x14 to slot 1.
     */
    public TypeInfo getTypeInfo() 
    {
        return c_typeinfo;
    }

    /** 
     * Returns the metadata associated with this type.
     */
    public static TypeInfo getStaticTypeInfo() 
    {
        return c_typeinfo;
    }
    }

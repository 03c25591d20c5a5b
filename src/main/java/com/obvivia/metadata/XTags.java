/*
 * Holds the E-XER encoding instructions of one type or field as an immutable record: an int of
 * single-bit flags, the NAME and NAMESPACE given, and a parameter object. Each boolean accessor
 * tests one flag bit through the shared is() helper. hasNamelist() also needs the parameter object
 * to carry its name list.
 */
package com.obvivia.metadata;

/**
 * The E-XER encoding instructions (X.693 clause 12 and following) applied to a type or field:
 * a set of flags, the NAME and NAMESPACE given, and the parameters of the instructions that have
 * any.
 */
public class XTags
{
    /**
     * Each constant is a distinct single bit, so any set of them can be ORed into one flags value;
     * the 22 bits used all fit in an int.
     */
    public static final int cATTRIBUTE          = 0x000001;
    public static final int cANY_ATTRIBUTES     = 0x000002;
    public static final int cANY_ELEMENT        = 0x000004;
    public static final int cBASE64             = 0x000008;
    public static final int cDECIMAL            = 0x000010;
    public static final int cDEFAULT_FOR_EMPTY  = 0x000020;
    public static final int cEMBED_VALUES       = 0x000040;
    public static final int cLIST               = 0x000080;
    public static final int cMODIFIED_ENCODINGS = 0x000100;
    public static final int cTEXT               = 0x000200;
    public static final int cUNTAGGED           = 0x000400;
    public static final int cUSE_NIL            = 0x000800;
    public static final int cUSE_NUMBER         = 0x001000;
    public static final int cUSE_ORDER          = 0x002000;
    public static final int cUSE_QNAME          = 0x004000;
    public static final int cUSE_TYPE           = 0x008000;
    public static final int cUSE_UNION          = 0x010000;
    public static final int cWHITESPACE_COLLAPSE = 0x020000;
    public static final int cWHITESPACE_REPLACE = 0x040000;
    public static final int cNAMELIST           = 0x080000;
    /** A component of the type is an ATTRIBUTE or ANY-ATTRIBUTES field. */
    public static final int cHAS_ATTRIBUTES     = 0x100000;
    /**
     * A component of the type is an ANY-ATTRIBUTES field, set alongside or apart from
     * cHAS_ATTRIBUTES by whoever builds the flags.
     */
    public static final int cHAS_ANY_ATTRIBUTES = 0x200000;

    private final int mFlags;
    private final String mName;
    private final XNamespace mNamespace;
    private final XTagsProperties mProperties;

    public XTags(int flags, String name, XNamespace namespace, XTagsProperties properties)
    {
        mFlags = flags;
        mName = name;
        mNamespace = namespace;
        mProperties = properties;
    }

    /**
     * True when any bit of flag is set, so a mask of several ORed constants asks whether at least
     * one of them is present.
     */
    private boolean is(int flag)
    {
        return (mFlags & flag) != 0;
    }

    /** The NAME given, or null. */
    public String getName()
    {
        return mName;
    }

    public boolean hasName()
    {
        return mName != null;
    }

    /** The NAMESPACE given, or null. */
    public XNamespace getNamespace()
    {
        return mNamespace;
    }

    public XTagsProperties getProperties()
    {
        return mProperties;
    }

    public boolean hasNamelist()
    {
        // The flag alone is not enough: with no properties, or properties without XML names, this
        // is false, so callers may use getXMLNames() without a null check once it returns true.
        return is(cNAMELIST) && mProperties != null && mProperties.getXMLNames() != null;
    }

    public boolean hasAttributes()       { return is(cHAS_ATTRIBUTES); }
    public boolean hasAnyAttributes()    { return is(cHAS_ANY_ATTRIBUTES); }
    public boolean isAttribute()         { return is(cATTRIBUTE); }
    public boolean isAnyAttributes()     { return is(cANY_ATTRIBUTES); }
    public boolean isAnyElement()        { return is(cANY_ELEMENT); }
    public boolean isBase64()            { return is(cBASE64); }
    public boolean isDecimal()           { return is(cDECIMAL); }
    public boolean isDefaultForEmpty()   { return is(cDEFAULT_FOR_EMPTY); }
    public boolean isEmbedValues()       { return is(cEMBED_VALUES); }
    public boolean isList()              { return is(cLIST); }
    public boolean isModifiedEncodings() { return is(cMODIFIED_ENCODINGS); }
    public boolean isText()              { return is(cTEXT); }
    public boolean isUntagged()          { return is(cUNTAGGED); }
    public boolean isUseNil()            { return is(cUSE_NIL); }
    public boolean isUseNumber()         { return is(cUSE_NUMBER); }
    public boolean isUseOrder()          { return is(cUSE_ORDER); }
    public boolean isUseQname()          { return is(cUSE_QNAME); }
    public boolean isUseType()           { return is(cUSE_TYPE); }
    public boolean isUseUnion()          { return is(cUSE_UNION); }
    public boolean isWhitespaceCollapse() { return is(cWHITESPACE_COLLAPSE); }
    public boolean isWhitespaceReplace() { return is(cWHITESPACE_REPLACE); }
}

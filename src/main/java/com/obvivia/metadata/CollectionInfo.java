package com.obvivia.metadata;

/**
 * Type information of a SEQUENCE or SET: its fields and how many of them are known extension
 * additions.
 */
public class CollectionInfo extends TypeInfo
{
    private final Fields mFields;
    private final int mKnownExtensions;

    public CollectionInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Fields fields, int knownExtensions)
    {
        super(tags, className, asn1Name, flags, constraints);
        mFields = fields;
        mKnownExtensions = knownExtensions;
    }

    public Fields getFields()
    {
        return mFields;
    }

    /**
     * The number of extension additions the type defines (at the end of the fields).
     */
    public int numberOfKnownExtensions()
    {
        return mKnownExtensions;
    }

    /**
     * Values of the type open a new scope for component relation constraints.
     */
    public boolean isNewScope()
    {
        return (getFlags() & cNewScope) != 0;
    }

    /**
     * Values of the type add a level to the current scope of component relation constraints.
     */
    public boolean isIncScope()
    {
        return (getFlags() & cIncScope) != 0;
    }
}

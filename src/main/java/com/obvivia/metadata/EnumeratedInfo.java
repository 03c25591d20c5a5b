package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * Type information of an ENUMERATED: the enumerators, the number of them that are extension
 * additions, and the value a new instance starts with.
 */
public class EnumeratedInfo extends TypeInfo
{
    private final MemberList mEnumerators;
    private final int mKnownExtensions;
    private final AbstractData mInitialValue;

    public EnumeratedInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, MemberList enumerators, int knownExtensions,
        AbstractData initialValue)
    {
        super(tags, className, asn1Name, flags, constraints);
        mEnumerators = enumerators;
        mKnownExtensions = knownExtensions;
        mInitialValue = initialValue;
    }

    public MemberList getEnumerationList()
    {
        return mEnumerators;
    }

    /**
     * Number of enumerators added after the extension marker; they are the last ones of the
     * enumeration list.
     */
    public int numberOfKnownExtensions()
    {
        return mKnownExtensions;
    }
}

package com.obvivia.metadata;

/**
 * Type information of a BIT STRING, with its named bits if it has any.
 */
public class BitStringInfo extends VectorInfo
{
    private final MemberList mNamedBits;

    public BitStringInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints, MemberList namedBits)
    {
        super(tags, className, asn1Name, flags, constraints, otherConstraints);
        mNamedBits = namedBits;
    }

    public boolean hasNamedBits()
    {
        return mNamedBits != null && mNamedBits.count() > 0;
    }

    public MemberList getNamedBits()
    {
        return mNamedBits;
    }
}

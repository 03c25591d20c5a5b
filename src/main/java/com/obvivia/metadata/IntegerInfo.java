package com.obvivia.metadata;

/**
 * Type information of an INTEGER, with its named numbers if it has any.
 */
public class IntegerInfo extends TypeInfo
{
    // Second constraint slot of the generated metadata, kept as given (always null there).
    private final Constraints mOtherConstraints;
    private final MemberList mMembers;
    private Bounds mBounds;
    private boolean mBoundsKnown;

    public IntegerInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints, MemberList members)
    {
        super(tags, className, asn1Name, flags, constraints);
        mOtherConstraints = otherConstraints;
        mMembers = members;
    }

    public boolean hasMemberList()
    {
        return mMembers != null;
    }

    public MemberList getMemberList()
    {
        return mMembers;
    }

    /**
     * The value bounds, or null when the value is not constrained.
     */
    public Bounds getBounds()
    {
        if (!mBoundsKnown) {
            mBounds = Bounds.valueBounds(getConstraints());
            mBoundsKnown = true;
        }
        return mBounds;
    }
}

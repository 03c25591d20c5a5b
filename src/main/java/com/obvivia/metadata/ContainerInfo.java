package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * Type information of a SEQUENCE OF or SET OF: the element type and the size bounds.
 */
public class ContainerInfo extends TypeInfo
{
    // Second constraint slot of the generated metadata, kept as given (always null there).
    private final Constraints mOtherConstraints;
    private final TypeInfoRef mElementType;
    private Bounds mBounds;
    private boolean mBoundsKnown;

    public ContainerInfo(Tags tags, QName className, QName asn1Name, int flags,
        Constraints constraints, Constraints otherConstraints, TypeInfoRef elementType)
    {
        super(tags, className, asn1Name, flags, constraints);
        mOtherConstraints = otherConstraints;
        mElementType = elementType;
    }

    public TypeInfo getElementType() throws MetadataException
    {
        return mElementType.getTypeInfo();
    }

    public TypeInfo getElementType(ASN1Project project) throws MetadataException
    {
        return mElementType.getTypeInfo(project);
    }

    /**
     * The bounds of the number of elements, or null when it is not constrained.
     */
    public Bounds getBounds()
    {
        if (!mBoundsKnown) {
            mBounds = Bounds.sizeBounds(getConstraints());
            mBoundsKnown = true;
        }
        return mBounds;
    }

    public boolean isBounded()
    {
        return getBounds() != null;
    }

    /**
     * The identifier given to the elements ("SEQUENCE OF name Type"), or null: the compiled
     * types carry none, so the elements are named after their type.
     */
    public String getElementName()
    {
        return null;
    }
}

package com.obvivia.metadata;

import com.obvivia.asn1.AbstractData;

/**
 * Parameters of E-XER instructions: the TEXT names of values, the DEFAULT-FOR-EMPTY value, the
 * order of the alternatives, the namespace restriction of a wildcard and the USE-ORDER mapping.
 */
public class XTagsProperties
{
    private final MemberList mXMLNames;
    private final AbstractData mDefaultValue;
    private final int[] mFieldOrder;
    private final XNamespaceRestriction mNamespaceRestriction;
    private final XUseOrder mUseOrder;

    public XTagsProperties(MemberList xmlNames, AbstractData defaultValue, int[] fieldOrder,
        XNamespaceRestriction namespaceRestriction, XUseOrder useOrder)
    {
        mXMLNames = xmlNames;
        mDefaultValue = defaultValue;
        mFieldOrder = fieldOrder;
        mNamespaceRestriction = namespaceRestriction;
        mUseOrder = useOrder;
    }

    public MemberList getXMLNames()
    {
        return mXMLNames;
    }

    public AbstractData getDefaultValue()
    {
        return mDefaultValue;
    }

    public int[] getFieldOrder()
    {
        return mFieldOrder;
    }

    public XNamespaceRestriction getNamespaceRestriction()
    {
        return mNamespaceRestriction;
    }

    public XUseOrder getUseOrder()
    {
        return mUseOrder;
    }
}

/*
 * Models an ASN.1 SEQUENCE with no fields that isPDU marks as a top-level message.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;

public class GetEuiccInfo2Request extends Sequence
{
    public GetEuiccInfo2Request()
    {
        // A zero-length component array leaves initComponents with nothing to set.
        mComponents = new AbstractData[0];
    }

    public void initComponents()
    {
    }

    /**
     * Returns null for every index since there are no fields.
     */
    public AbstractData createInstance(int i)
    {
        return null;
    }

    public boolean isPDU()
    {
        return true;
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
     * This type differs from GetEuiccInfo1Request only in the tag and names given here; its fields
     * and decoders are empty in the same way.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32734
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccInfo2Request"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccInfo2Request"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[0]), 0, null, 0);

}

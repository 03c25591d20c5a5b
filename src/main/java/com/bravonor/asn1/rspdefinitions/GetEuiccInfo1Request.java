/*
 * Models an ASN.1 SEQUENCE with no fields that isPDU marks as a top-level message.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;

public class GetEuiccInfo1Request extends Sequence
{
    public GetEuiccInfo1Request()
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
     * Only its tag tells this type apart from the other empty request types; its FieldsList is
     * empty and its decoders are null.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32736
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccInfo1Request"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccInfo1Request"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[0]), 0, null, 0);

}

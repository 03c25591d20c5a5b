/*
 * Models an ASN.1 SEQUENCE with no fields that isPDU marks as a top-level message.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;

public class GetEuiccChallengeRequest extends Sequence
{
    public GetEuiccChallengeRequest()
    {
        // The component array has length zero, so initComponents has nothing to fill.
        mComponents = new AbstractData[0];
    }

    public void initComponents()
    {
    }

    /**
     * Returns null for any index because no field exists to create.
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
     * An empty FieldsList and null tag decoders match the zero-length component array.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[] {
        -32722
    }), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetEuiccChallengeRequest"), new com.obvivia.metadata.QName("RSPDefinitions", "GetEuiccChallengeRequest"), 798743, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[0]), 0, null, 0);

}

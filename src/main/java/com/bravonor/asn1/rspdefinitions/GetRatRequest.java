/*
 * Models an ASN.1 SEQUENCE that has no components, so its objects carry only the tag and names
 * held in the shared static metadata and report themselves as a PDU. With nothing to initialise,
 * create or access, every instance is effectively the same empty message.
 */
package com.bravonor.asn1.rspdefinitions;

public class GetRatRequest extends com.obvivia.asn1.Sequence
{
    //Constructor
    public GetRatRequest()
    { 
        super();
        // Zero length, matching the empty field list in the metadata, so no component index is
        // ever valid.
        mComponents = new com.obvivia.asn1.AbstractData[0];    
    }

    public void initComponents()
    { 
    }

    public com.obvivia.asn1.AbstractData createInstance(int index)
    { 
        // No component index exists, so every call yields null rather than throwing the
        // InternalError that the one-field types here throw for a bad index.
        return null;
    }

    //PDU support
    public boolean isPDU()
    { 
        return true; 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)32835}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetRatRequest"),new com.obvivia.metadata.QName("RSPDefinitions", "GetRatRequest"), 
            798743, null, 
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[]{ 
            }), 
            0, null, 0);
}

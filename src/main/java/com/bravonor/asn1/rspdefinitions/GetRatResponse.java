/*
 * Wraps a single RulesAuthorisationTable as the only component of an ASN.1 SEQUENCE, kept in slot
 * 0 of the inherited mComponents array. Callers fill it through the one-argument constructor or
 * setRat, or call initComponents to get an empty table. createInstance lets the base class obtain
 * a fresh table for slot 0 by index. The static metadata describes the field rat at index 0 as an
 * inline container whose element type is referred to only by name, plus a tag decoder that maps
 * the field's tag back to index 0.
 */
package com.bravonor.asn1.rspdefinitions;

public class GetRatResponse extends com.obvivia.asn1.Sequence
{
    //Constructor
    public GetRatResponse()
    { 
        super();
        // One slot for the one field; it starts null, so getRat returns null until setRat or
        // initComponents runs.
        mComponents = new com.obvivia.asn1.AbstractData[1];    
    }

    public GetRatResponse(RulesAuthorisationTable rat)
    { 
        super();
        mComponents = new com.obvivia.asn1.AbstractData[1];
        // Goes through the setter so construction and later updates fill the same slot; passing
        // null leaves getRat returning null.
        setRat(rat); 
    }

    public void initComponents()
    { 
        // Replaces anything slot 0 held with a new, empty table.
        mComponents[0] = new RulesAuthorisationTable(); 
    }

    public com.obvivia.asn1.AbstractData createInstance(int index)
    { 
        com.obvivia.asn1.AbstractData value = null;
        switch(index)
        {
        case 0: 
            value = new RulesAuthorisationTable(); 
            break;
        default:
            // Only index 0 exists; InternalError is an Error, not an Exception, so a catch
            // (Exception) block will not stop it.
            throw new java.lang.InternalError("AbstractCollection.createInstance()");
        }
        return value;
    }

    //Component access methods for field rat
    public RulesAuthorisationTable getRat()
    { 
        // The cast holds because every path that writes slot 0 here (constructor, setRat,
        // initComponents, createInstance) stores a RulesAuthorisationTable.
        return (RulesAuthorisationTable) mComponents[0]; 
    }

    public void setRat(RulesAuthorisationTable rat)
    { 
        mComponents[0] = rat; 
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
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "GetRatResponse"),new com.obvivia.metadata.QName("RSPDefinitions", "GetRatResponse"), 
            798743, null, 
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[]{ 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.ContainerInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)32768}), 
                                            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "RulesAuthorisationTable"),new com.obvivia.metadata.QName("RSPDefinitions", "RulesAuthorisationTable"), 
                                            798739, null, null, 
                                            new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ProfilePolicyAuthorisationRule")))), 
                            "rat", 0, 2, null)
                }), 
            0, 
            new com.obvivia.metadata.TagDecoders(
                new com.obvivia.metadata.TagDecoder[]{
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)32768, 0)
                            })
                }), 0);
}

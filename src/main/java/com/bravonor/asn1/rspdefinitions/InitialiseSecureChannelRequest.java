/*
 * Models an ASN.1 SEQUENCE of five fields held in mComponents slots 0 to 4: remoteOpId,
 * transactionId, controlRefTemplate, and two octet strings, smdpOtpk and smdpSign. The full
 * constructor sets each slot through its setter, initComponents fills every slot with a new empty
 * value, and createInstance builds a value of the right type for a given index. Getters cast their
 * slot back to the field type, so each slot must hold only what its setter accepts. The static
 * metadata lists the fields in the same order, gives TransactionId a size range of 1 to 16, and
 * has one tag decoder per field mapping that field's tag to its index.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.OctetString;

public class InitialiseSecureChannelRequest extends com.obvivia.asn1.Sequence
{
    //Constructor
    public InitialiseSecureChannelRequest()
    { 
        super();
        // Five slots, all null at first; no field has presence methods, so each getter returns
        // null until a constructor, setter or initComponents fills its slot.
        mComponents = new com.obvivia.asn1.AbstractData[5];    
    }

    /**
     * All five fields must be supplied here; with no shorter constructor, building a partial
     * message means using the default constructor and the individual setters.
     */
    public InitialiseSecureChannelRequest(RemoteOpId remoteOpId, TransactionId transactionId, ControlRefTemplate controlRefTemplate, OctetString smdpOtpk, OctetString smdpSign)
    { 
        super();
        mComponents = new com.obvivia.asn1.AbstractData[5];
        setRemoteOpId(remoteOpId); 
        setTransactionId(transactionId); 
        setControlRefTemplate(controlRefTemplate); 
        setSmdpOtpk(smdpOtpk); 
        setSmdpSign(smdpSign); 
    }

    public void initComponents()
    { 
        mComponents[0] = new RemoteOpId(); 
        mComponents[1] = new TransactionId(); 
        mComponents[2] = new ControlRefTemplate(); 
        // Slots 3 and 4 both get a plain OctetString; the two fields are told apart only by their
        // index and by their different tags in the metadata.
        mComponents[3] = new com.obvivia.asn1.OctetString(); 
        mComponents[4] = new com.obvivia.asn1.OctetString(); 
    }

    public com.obvivia.asn1.AbstractData createInstance(int index)
    { 
        com.obvivia.asn1.AbstractData value = null;
        switch(index)
        {
        case 0: 
            value = new RemoteOpId(); 
            break;
        case 1: 
            value = new TransactionId(); 
            break;
        case 2: 
            value = new ControlRefTemplate(); 
            break;
        case 3: 
            value = new com.obvivia.asn1.OctetString(); 
            break;
        case 4: 
            value = new com.obvivia.asn1.OctetString(); 
            break;
        default:
            // Any index outside 0 to 4 throws InternalError, an Error rather than an Exception, so
            // catch (Exception) will not handle it.
            throw new java.lang.InternalError("AbstractCollection.createInstance()");
        }
        return value;
    }

    //Component access methods for field remoteOpId
    public RemoteOpId getRemoteOpId()
    { 
        return (RemoteOpId) mComponents[0]; 
    }

    public void setRemoteOpId(RemoteOpId remoteOpId)
    { 
        mComponents[0] = remoteOpId; 
    }

    //Component access methods for field transactionId
    public TransactionId getTransactionId()
    { 
        // TransactionId's metadata allows a size of 1 to 16, but this getter and its setter do not
        // check the value against that range.
        return (TransactionId) mComponents[1]; 
    }

    public void setTransactionId(TransactionId transactionId)
    { 
        mComponents[1] = transactionId; 
    }

    //Component access methods for field controlRefTemplate
    public ControlRefTemplate getControlRefTemplate()
    { 
        // The metadata describes ControlRefTemplate inline but refers to its fields and tag
        // decoders by the name ControlRefTemplate, so that class name must stay as it is.
        return (ControlRefTemplate) mComponents[2]; 
    }

    public void setControlRefTemplate(ControlRefTemplate controlRefTemplate)
    { 
        mComponents[2] = controlRefTemplate; 
    }

    //Component access methods for field smdpOtpk
    public com.obvivia.asn1.OctetString getSmdpOtpk()
    { 
        // smdpOtpk and smdpSign share the OctetString type, so swapping them between the two
        // setters still compiles but places each value under the other field's tag.
        return (com.obvivia.asn1.OctetString) mComponents[3]; 
    }

    public void setSmdpOtpk(com.obvivia.asn1.OctetString smdpOtpk)
    { 
        mComponents[3] = smdpOtpk; 
    }

    //Component access methods for field smdpSign
    public com.obvivia.asn1.OctetString getSmdpSign()
    { 
        return (com.obvivia.asn1.OctetString) mComponents[4]; 
    }

    public void setSmdpSign(com.obvivia.asn1.OctetString smdpSign)
    { 
        mComponents[4] = smdpSign; 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        // Returns the one static SequenceInfo shared by all instances; its field entries and tag
        // decoders use indices 0 to 4, which must stay in step with the createInstance switch and
        // the slots the accessors use.
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)32803}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "InitialiseSecureChannelRequest"),new com.obvivia.metadata.QName("RSPDefinitions", "InitialiseSecureChannelRequest"), 
            798743, null, 
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[]{ 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "RemoteOpId")), 
                            "remoteOpId", 0, 2, null), 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.VectorInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)32768}), 
                                            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),new com.obvivia.metadata.QName("RSPDefinitions", "TransactionId"), 
                                            798739, 
                                            new com.obvivia.metadata.SizeConstraint(
                                                    new com.obvivia.metadata.ValueRangeConstraint(
                                                            new com.obvivia.metadata.AbstractBounds(
                                                                    new com.obvivia.asn1.INTEGER(1), 
                                                                    new com.obvivia.asn1.INTEGER(16), 
                                                                    0))), 
                                            null)), 
                            "transactionId", 1, 2, null), 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.SequenceInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)32774}), 
                                            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ControlRefTemplate"),new com.obvivia.metadata.QName("RSPDefinitions", "ControlRefTemplate"), 
                                            798743, null, 
                                            new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ControlRefTemplate")), 
                                            0, 
                                            new com.obvivia.metadata.TagDecodersRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "ControlRefTemplate")), 
                                            0)), 
                            "controlRefTemplate", 2, 2, null), 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.VectorInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)16457}), 
                                            new com.obvivia.metadata.QName("com.obvivia.asn1", "OctetString"),new com.obvivia.metadata.QName("builtin", "OCTET STRING"), 
                                            798739, null, null)), 
                            "smdpOtpk", 3, 2, null), 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.VectorInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)16439}), 
                                            new com.obvivia.metadata.QName("com.obvivia.asn1", "OctetString"),new com.obvivia.metadata.QName("builtin", "OCTET STRING"), 
                                            798739, null, null)), 
                            "smdpSign", 4, 2, null)
                }), 
            0, 
            new com.obvivia.metadata.TagDecoders(
                new com.obvivia.metadata.TagDecoder[]{
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)32770, 0)
                            }), 
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)32768, 1)
                            }), 
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)32774, 2)
                            }), 
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)16457, 3)
                            }), 
                    new com.obvivia.metadata.TagDecoder(
                            new com.obvivia.metadata.TagDecoderElement[]{
                                new com.obvivia.metadata.TagDecoderElement((short)16439, 4)
                            })
                }), 0);
}

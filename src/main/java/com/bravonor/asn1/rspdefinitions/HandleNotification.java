/*
 * Holds one PendingNotification as the only field of an ASN.1 SEQUENCE, kept in slot 0 of
 * mComponents and reached through getPendingNotification and setPendingNotification.
 * initComponents and createInstance both build a new PendingNotification for that slot: the first
 * as an empty default, the second on request by index. The static metadata describes the field as
 * an inline CHOICE whose alternatives are found by name through a FieldsRef. That CHOICE has its
 * own tag decoder, which maps two tags to alternatives 0 and 1. An outer decoder maps the field's
 * tag to index 0.
 */
package com.bravonor.asn1.rspdefinitions;

public class HandleNotification extends com.obvivia.asn1.Sequence
{
    //Constructor
    public HandleNotification()
    { 
        super();
        // Sized for the one field; slot 0 starts null, so getPendingNotification returns null
        // until it is set or initComponents runs.
        mComponents = new com.obvivia.asn1.AbstractData[1];    
    }

    public HandleNotification(PendingNotification pendingNotification)
    { 
        super();
        mComponents = new com.obvivia.asn1.AbstractData[1];
        // Uses the setter so the constructor and later updates write the same slot; a null
        // argument leaves the slot empty.
        setPendingNotification(pendingNotification); 
    }

    public void initComponents()
    { 
        // Overwrites any notification already set, so calling it after setPendingNotification
        // discards that value.
        mComponents[0] = new PendingNotification(); 
    }

    public com.obvivia.asn1.AbstractData createInstance(int index)
    { 
        com.obvivia.asn1.AbstractData value = null;
        switch(index)
        {
        case 0: 
            value = new PendingNotification(); 
            break;
        default:
            // Index 0 is the only field; InternalError is an Error rather than an Exception, so a
            // catch (Exception) block will not catch it.
            throw new java.lang.InternalError("AbstractCollection.createInstance()");
        }
        return value;
    }

    //Component access methods for field pendingNotification
    public PendingNotification getPendingNotification()
    { 
        // The cast is sound because the constructor, setter, initComponents and createInstance
        // each put only a PendingNotification into slot 0.
        return (PendingNotification) mComponents[0]; 
    }

    public void setPendingNotification(PendingNotification pendingNotification)
    { 
        mComponents[0] = pendingNotification; 
    }

    //Meta methods
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    { 
        // Every instance returns the same static object, so the nested metadata is built once when
        // the class loads, not once per message.
        return c_typeinfo; 
    }
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    { 
        return c_typeinfo; 
    }

    //Static type meta information
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
            new com.obvivia.metadata.Tags(new short[]{(short)32829}), 
            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "HandleNotification"),new com.obvivia.metadata.QName("RSPDefinitions", "HandleNotification"), 
            798743, null, 
            new com.obvivia.metadata.FieldsList(
                new com.obvivia.metadata.SequenceFieldInfo[]{ 
                    new com.obvivia.metadata.SequenceFieldInfo(
                            new com.obvivia.metadata.TypeInfoRef(
                                    new com.obvivia.metadata.ChoiceInfo(
                                            new com.obvivia.metadata.Tags(new short[]{(short)32768}), 
                                            new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "PendingNotification"),new com.obvivia.metadata.QName("RSPDefinitions", "PendingNotification"), 
                                            798743, null, 
                                            new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "PendingNotification")), 
                                            0, 
                                            new com.obvivia.metadata.TagDecoder(
                                                    new com.obvivia.metadata.TagDecoderElement[]{
                                                        new com.obvivia.metadata.TagDecoderElement((short)32823, 0),
                                                        new com.obvivia.metadata.TagDecoderElement((short)16, 1)
                                                    }))), 
                            "pendingNotification", 0, 2, null)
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

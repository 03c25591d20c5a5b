/*
 * Represents an ASN.1 SEQUENCE of two UTF-8 strings, an event id and an RSP server address, kept
 * in slots 0 and 1 of the inherited mComponents array. The getters, the setters, createInstance
 * and the static SequenceInfo all use the same positions 0 and 1. Both fields share one class, so
 * only their tags tell them apart: the decoders map -32768 to slot 0 and -32767 to slot 1.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

/*
 * ASN.1 type
 * 
 *   eventId(0)
 *   rspServerAddress(1)
 * 
 */
public class EventEntries extends Sequence
{

    // Constructors 

    public EventEntries()
    {
        // Both slots start null until they are set or filled by initComponents.
        mComponents = new AbstractData[2];
    }

    public EventEntries(UTF8String16 eventId, UTF8String16 rspServerAddress)
    {
        mComponents = new AbstractData[2];
        // The arguments are stored as given, so passing the same object twice makes both fields
        // share it.
        setEventId(eventId);
        setRspServerAddress(rspServerAddress);
    }


    // Access Fields 

    public UTF8String16 getEventId()
    {
        return (UTF8String16) mComponents[0];
    }

    public void setEventId(UTF8String16 val)
    {
        mComponents[0] = val;
    }

    public UTF8String16 getRspServerAddress()
    {
        return (UTF8String16) mComponents[1];
    }

    public void setRspServerAddress(UTF8String16 val)
    {
        mComponents[1] = val;
    }


    // Metadata methods 

    public void initComponents()
    {
        // Each slot gets its own new instance, so after this call the two fields never share one
        // object.
        mComponents[0] = new UTF8String16();
        mComponents[1] = new UTF8String16();
    }

    public AbstractData createInstance(int index)
    {
        AbstractData instance;

        // Both cases build the same class, and only the index decides which field the value fills.
        // Any index other than 0 or 1 throws InternalError.
        switch (index)
        {
            case 0:
                instance = new UTF8String16();
                break;
            case 1:
                instance = new UTF8String16();
                break;
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
        return instance;
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Both fields reuse the builtin UTF8String16 type info with no constraints. They differ only
     * in tag, -32768 for eventId and -32767 for rspServerAddress, and the two decoders follow in
     * field order.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]
            { (short) 16 }), new QName("com.bravonor.asn1.rspdefinitions", "EventEntries"),
            new QName("RSPDefinitions", "EventEntries"), 798743, null,
            new FieldsList(new SequenceFieldInfo[]
                { new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(
                        new Tags(new short[]
                            { (short) -32768 }), new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"), 798739,
                                        null, null)), "eventId", 0, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[]
                            { (short) -32767 }), new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"), 798739,
                                        null, null)), "rspServerAddress", 1, 2,
                                null), }), 0, new TagDecoders(new TagDecoder[]
                { new TagDecoder(new TagDecoderElement[]
                    { new TagDecoderElement((short) -32768, 0), }),
                        new TagDecoder(new TagDecoderElement[]
                            { new TagDecoderElement((short) -32767, 1), }), }), 0);
}

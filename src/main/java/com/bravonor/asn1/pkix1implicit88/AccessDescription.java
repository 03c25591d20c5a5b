/*
 * Models a two-field ASN.1 SEQUENCE that pairs an object identifier (accessMethod) with a
 * GeneralName (accessLocation), held in the inherited mComponents array at slots 0 and 1. The
 * typed getters and setters read and write those slots directly. The static metadata tells the
 * base Sequence how to encode, decode and name each slot. createInstance and initComponents build
 * empty values for the same positions, so slot numbers must agree across the array, the switch,
 * the field list and the tag decoders.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.Sequence;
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

public class AccessDescription extends Sequence {

    public AccessDescription() {
        // Two slots, one per field; both stay null until a setter or initComponents fills them.
        mComponents = new AbstractData[2];
    }


    /**
     * Creates a sequence instance with the following fields set.
     */
    public AccessDescription(
            ObjectIdentifier accessMethod,
            GeneralName accessLocation) {
        mComponents = new AbstractData[2];
        setAccessMethod(accessMethod);
        setAccessLocation(accessLocation);
    }

    public void initComponents() {
        mComponents[0] = new ObjectIdentifier();
        mComponents[1] = new GeneralName();
    }

    public AbstractData createInstance(int position) {
        AbstractData data;
        switch (position) {
        case 0:
            data = new ObjectIdentifier();
            break;
        case 1:
            data = new GeneralName();
            break;
        // Only positions 0 and 1 exist in the field list, so any other position throws
        // InternalError.
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
        return data;
    }

    public ObjectIdentifier getAccessMethod() {
        return (ObjectIdentifier)mComponents[0];
    }

    public void setAccessMethod(ObjectIdentifier value) {
        mComponents[0] = value;
    }

    public GeneralName getAccessLocation() {
        return (GeneralName)mComponents[1];
    }

    public void setAccessLocation(GeneralName value) {
        mComponents[1] = value;
    }


    /**
     * Field order here fixes the positions the accessors use. The first tag decoder maps universal
     * tag 6 (OBJECT IDENTIFIER) to position 0. The second maps nine tag values, -32768 through
     * -32760, all to position 1, so any of them is read as accessLocation.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] {16}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "AccessDescription"),
                    new QName("PKIX1Implicit88", "AccessDescription"),
                    798739, null,
            new FieldsList(
                new SequenceFieldInfo[] {
                    new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "ObjectIdentifier")), "accessMethod", 0, 2, null),
                    new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName")), "accessLocation", 1, 2, null)
                }),
            0,
            new TagDecoders(new TagDecoder[] {
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)6, 0)
                    }
                ),
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)-32768, 1), new TagDecoderElement((short)-32767, 1),
                        new TagDecoderElement((short)-32766, 1), new TagDecoderElement((short)-32765, 1),
                        new TagDecoderElement((short)-32764, 1), new TagDecoderElement((short)-32763, 1),
                        new TagDecoderElement((short)-32762, 1), new TagDecoderElement((short)-32761, 1),
                        new TagDecoderElement((short)-32760, 1)
                    }
                )
            }),
            0
        );

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}

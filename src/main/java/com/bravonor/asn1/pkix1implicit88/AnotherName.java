/*
 * Models a two-field SEQUENCE holding an object identifier named type-id and a value carried as an
 * octet string, stored in mComponents slots 0 and 1. Accessors touch those slots directly, and
 * createInstance and initComponents produce empty values for the same positions. The static
 * metadata gives the base Sequence the tags and ASN.1 field names it needs for encoding and
 * decoding.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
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

public class AnotherName extends Sequence {

    public AnotherName() {
        // Sized to the two fields; slots start null until a setter or initComponents fills them.
        mComponents = new AbstractData[2];
    }


    /**
     * Creates a sequence instance with the following fields set.
     * @param type_id sets the <i>type-id</i> field
     * @param value sets the <i>value</i> field
     */
    public AnotherName(
            ObjectIdentifier type_id,
            OctetString value) {
        // The array must be allocated before the setters run, because each setter writes straight
        // into it.
        mComponents = new AbstractData[2];
        setType_id(type_id);
        setValue(value);
    }

    public void initComponents() {
        mComponents[0] = new ObjectIdentifier();
        mComponents[1] = new OctetString();
    }

    public AbstractData createInstance(int position) {
        AbstractData data;
        switch (position) {
        case 0:
            data = new ObjectIdentifier();
            break;
        case 1:
            data = new OctetString();
            break;
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
        return data;
    }

    public ObjectIdentifier getType_id() {
        return (ObjectIdentifier)mComponents[0];
    }

    /**
     * Stores the reference as given, with no copy or check; passing null empties the slot.
     */
    public void setType_id(ObjectIdentifier value) {
        mComponents[0] = value;
    }

    public OctetString getValue() {
        return (OctetString)mComponents[1];
    }

    public void setValue(OctetString value) {
        mComponents[1] = value;
    }


    /**
     * The ASN.1 name "type-id" keeps its hyphen here while the Java accessors use type_id. The
     * decoders map universal tag 6 to position 0 and universal tag 4 (OCTET STRING) to position 1,
     * so each field accepts exactly one tag.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] {16}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "AnotherName"),
                    new QName("PKIX1Implicit88", "AnotherName"),
                    798739, null,
            new FieldsList(
                new SequenceFieldInfo[] {
                    new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "ObjectIdentifier")), "type-id", 0, 2, null),
                    new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "OctetString")), "value", 1, 2, null)
                }),
            0,
            new TagDecoders(new TagDecoder[] {
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)6, 0)
                    }
                ),
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)4, 1)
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

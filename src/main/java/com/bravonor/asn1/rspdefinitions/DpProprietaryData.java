/*
 * Models the DpProprietaryData SEQUENCE, which has one slot holding an OBJECT IDENTIFIER named
 * dpOid. The slot is filled through the constructor, setDpOid or initComponents, and
 * createInstance supplies an empty ObjectIdentifier for slot 0. The static SequenceInfo built at
 * class load names the field, gives its tag and maps that tag to position 0 for decoding.
 */
package com.bravonor.asn1.rspdefinitions;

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
import com.obvivia.metadata.VectorInfo;

/**
 * The <code>DpProprietaryData</code> class represents the ASN.1
 * SEQUENCE type defined as follows:
 *
 * <pre>
 * DpProprietaryData ::= SEQUENCE {
 *   dpOid [0] OBJECT IDENTIFIER
 * }
 * </pre>
 * <p>
 * For more information about ASN.1 SEQUENCE type definitions,
 * see {@link com.obvivia.asn1.Sequence SEQUENCE overview}.
 */
public class DpProprietaryData extends Sequence {

    /**
     * Slot 0 stays null until it is set, and getDpOid returns null in the meantime.
     */
    public DpProprietaryData() {
        mComponents = new AbstractData[1];
    }

    public DpProprietaryData(ObjectIdentifier dpOid) {
        mComponents = new AbstractData[1];
        setDpOid(dpOid);
    }

    public void initComponents() {
        // Overwrites any held OID with a new, empty ObjectIdentifier.
        mComponents[0] = new ObjectIdentifier();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
        case 0:
            return new ObjectIdentifier();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public ObjectIdentifier getDpOid() {
        return (ObjectIdentifier)mComponents[0];
    }

    public void setDpOid(ObjectIdentifier dpOid) {
        // Stores the given object itself; null clears the slot.
        mComponents[0] = dpOid;
    }


    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    private static final SequenceInfo c_typeinfo;

    static {
        Tags tags = new Tags(new short[]{
    (short)0x0010});
        QName qName = new QName(
            "com.bravonor.asn1.rspdefinitions", "DpProprietaryData");
        QName qNameBT = new QName("RSPDefinitions", "DpProprietaryData");
        SequenceFieldInfo[] componentTypes = new SequenceFieldInfo[1];
        {
            // dpOid's explicit tag list. Its value must equal the tag in the decoder entry below,
            // or the field's tag and its decoder entry would no longer match.
            Tags componentTags = new Tags(new short[]{
    (short)0x8000});
            QName componentName = new QName(
                "com.obvivia.asn1", "ObjectIdentifier");
            QName componentNameBT = new QName("builtin", "OBJECT IDENTIFIER");
            VectorInfo componentInfo = new VectorInfo(componentTags,
                componentName, componentNameBT, 798739,
                null, null);
            TypeInfoRef componentRef = new TypeInfoRef(componentInfo);
            // Field position 0 here must match the mComponents slot and the createInstance case.
            componentTypes[0] = new SequenceFieldInfo(componentRef,
                "dpOid", 0, 2, null);
        }
        FieldsList fields = new FieldsList(componentTypes);
        // Maps dpOid's tag to field position 0, the only slot.
        TagDecoder tagDecoder = new TagDecoder(new TagDecoderElement[]{
            new TagDecoderElement((short)0x8000, 0)});
        c_typeinfo = new SequenceInfo(tags, qName, qNameBT, 798743,
            null, fields, 0,
            new TagDecoders(new TagDecoder[]{tagDecoder}), 0);
    }

}

/*
 * Describes one ASN.1 SEQUENCE of three OCTET STRING components for the ASN.1 runtime it extends.
 * The values live in the inherited mComponents array at indexes 0, 1 and 2, and each getter and
 * setter reads or writes only its own slot. The static c_typeinfo gives the runtime the type's
 * tag, its names and its three fields. Its TagDecoders map each field tag to the index of the slot
 * it fills.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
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
import com.obvivia.metadata.VectorInfo;

/**
 * ReplaceSessionKeysRequest ::= [38] SEQUENCE { -- tag 'BF26'
 *     initialMacChainingValue OCTET STRING,
 *     ppkEnc OCTET STRING,
 *     ppkCmac OCTET STRING }
 */
public class ReplaceSessionKeysRequest
        extends Sequence {
    /**
     * Leaves all three slots null; initComponents or the setters must fill them before a getter
     * returns anything but null.
     */
    public ReplaceSessionKeysRequest() {
        mComponents = new AbstractData[3];
    }

    /**
     * Keeps references to the three given objects in their slots; a null argument leaves its slot
     * null.
     */
    public ReplaceSessionKeysRequest(OctetString initialMacChainingValue, OctetString ppkEnc, OctetString ppkCmac) {
        mComponents = new AbstractData[3];
        setInitialMacChainingValue(initialMacChainingValue);
        setPpkEnc(ppkEnc);
        setPpkCmac(ppkCmac);
    }

    /**
     * Puts a fresh, empty OctetString in each slot, replacing whatever was set before.
     */
    public void initComponents() {
        mComponents[0] = new OctetString();
        mComponents[1] = new OctetString();
        mComponents[2] = new OctetString();
    }

    /**
     * Gives a new empty OctetString for field numbers 0 to 2, the same type for each; any other
     * number throws InternalError, because the sequence has no fourth field.
     */
    public AbstractData createInstance(int fieldNumber) {
        switch (fieldNumber) {
        case 0:
            return new OctetString();
        case 1:
            return new OctetString();
        case 2:
            return new OctetString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public OctetString getInitialMacChainingValue() {
        return (OctetString) mComponents[0];
    }

    public void setInitialMacChainingValue(OctetString value) {
        mComponents[0] = value;
    }

    public OctetString getPpkEnc() {
        return (OctetString) mComponents[1];
    }

    public void setPpkEnc(OctetString value) {
        mComponents[1] = value;
    }

    public OctetString getPpkCmac() {
        return (OctetString) mComponents[2];
    }

    public void setPpkCmac(OctetString value) {
        mComponents[2] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }

    /**
     * The field tags run -32768, -32767 and -32766 for fields 0, 1 and 2. The same values appear
     * again in the three TagDecoders, each pointing back at its field index, so changing a field's
     * tag means changing both places.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[] {-32730}),
            new QName("com.bravonor.asn1.rspdefinitions", "ReplaceSessionKeysRequest"),
            new QName("RSPDefinitions", "ReplaceSessionKeysRequest"),
            798739,
            null,
            new FieldsList(new SequenceFieldInfo[] {
new SequenceFieldInfo(
new TypeInfoRef(new VectorInfo(
new Tags(new short[] {-32768}),
new QName("com.obvivia.asn1", "OctetString"),
new QName("builtin", "OCTET STRING"),
798739,
null,
null)),
"initialMacChainingValue",
0,
2,
null),
new SequenceFieldInfo(
new TypeInfoRef(new VectorInfo(
new Tags(new short[] {-32767}),
new QName("com.obvivia.asn1", "OctetString"),
new QName("builtin", "OCTET STRING"),
798739,
null,
null)),
"ppkEnc",
1,
2,
null),
new SequenceFieldInfo(
new TypeInfoRef(new VectorInfo(
new Tags(new short[] {-32766}),
new QName("com.obvivia.asn1", "OctetString"),
new QName("builtin", "OCTET STRING"),
798739,
null,
null)),
"ppkCmac",
2,
2,
null) }),
0,
new TagDecoders(new TagDecoder[] {
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32768,0) } ),
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32767,1) } ),
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)-32766,2) } ) }),
0);
}

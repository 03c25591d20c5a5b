/*
 * Models a two-field ASN.1 SEQUENCE that pairs an EuiccCancelSessionSigned value in slot 0 with an
 * OctetString signature in slot 1 of the inherited mComponents array. The constructors size the
 * array, the setters and initComponents fill it, and the typed getters cast the slots.
 * createInstance and c_typeinfo share the same 0 and 1 numbering.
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

public class CancelSessionResponseOk
        extends Sequence {

    public CancelSessionResponseOk() {
        // Slots stay null until set, so the getters return null on a fresh instance.
        mComponents = new AbstractData[2];
    }

    /**
     * Stores the given references directly in the two slots through the setters.
     */
    public CancelSessionResponseOk(EuiccCancelSessionSigned euiccCancelSessionSigned, OctetString euiccCancelSessionSignature) {
        mComponents = new AbstractData[2];
        setEuiccCancelSessionSigned(euiccCancelSessionSigned);
        setEuiccCancelSessionSignature(euiccCancelSessionSignature);
    }

    public void initComponents() {
        mComponents[0] = new EuiccCancelSessionSigned();
        mComponents[1] = new OctetString();
    }

    /**
     * 0 gives an EuiccCancelSessionSigned and 1 gives an OctetString. Any other field number
     * throws InternalError.
     */
    public AbstractData createInstance(int fieldNumber) {
        switch (fieldNumber) {
        case 0:
            return new EuiccCancelSessionSigned();

        case 1:
            return new OctetString();

        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public EuiccCancelSessionSigned getEuiccCancelSessionSigned() {
        return (EuiccCancelSessionSigned) mComponents[0];
    }

    public void setEuiccCancelSessionSigned(EuiccCancelSessionSigned value) {
        mComponents[0] = value;
    }

    public OctetString getEuiccCancelSessionSignature() {
        return (OctetString) mComponents[1];
    }

    public void setEuiccCancelSessionSignature(OctetString value) {
        mComponents[1] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Field 0 points to EuiccCancelSessionSigned's metadata by qualified name, while field 1
     * describes the OctetString inline with tag 16439. The decoders route tag 16 to field 0 and
     * tag 16439 to field 1, so the signature's tag in the decoder and in its VectorInfo need to
     * agree.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[] {16}),
            new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponseOk"),
            new QName("RSPDefinitions", "CancelSessionResponseOk"),
            798743,
            null,
            new FieldsList(new SequenceFieldInfo[] {
new SequenceFieldInfo(
new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EuiccCancelSessionSigned")),
"euiccCancelSessionSigned",
0,
2,
null),
new SequenceFieldInfo(
new TypeInfoRef(new VectorInfo(
new Tags(new short[] {16439}),
new QName("com.obvivia.asn1", "OctetString"),
new QName("builtin", "OCTET STRING"),
798739,
null,
null)),
"euiccCancelSessionSignature",
1,
2,
null) }),
0,
new TagDecoders(new TagDecoder[] {
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)16,0) } ),
new TagDecoder(new TagDecoderElement[] {
new TagDecoderElement((short)16439,1) } ) }),
0);
}

/*
 * Models a SEQUENCE of three fields, a key identifier, a GeneralNames collection and a certificate
 * serial number, held in mComponents slots 0, 1 and 2. Each field has get and set accessors plus
 * has and delete methods that query or clear its presence through the base Sequence. The static
 * metadata carries each field's tag and constraints, and its tag decoders let a later field's tag
 * be recognised where an earlier field was expected. createInstance, initComponents and the
 * accessors must keep the same slot numbering.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;
import com.bravonor.asn1.pkix1explicit88.CertificateSerialNumber;

public class AuthorityKeyIdentifier extends Sequence {

    public AuthorityKeyIdentifier() {
        mComponents = new AbstractData[3];
    }


    /**
     * Creates a sequence instance with the following fields set.
     */
    public AuthorityKeyIdentifier(
            KeyIdentifier keyIdentifier,
            GeneralNames authorityCertIssuer,
            CertificateSerialNumber authorityCertSerialNumber) {
        // One slot per field; passing null to a setter leaves that slot null.
        mComponents = new AbstractData[3];
        setKeyIdentifier(keyIdentifier);
        setAuthorityCertIssuer(authorityCertIssuer);
        setAuthorityCertSerialNumber(authorityCertSerialNumber);
    }

    public void initComponents() {
        mComponents[0] = new KeyIdentifier();
        mComponents[1] = new GeneralNames();
        // Unlike the default constructor, this leaves no slot null, so all three fields start with
        // empty values.
        mComponents[2] = new CertificateSerialNumber();
    }

    public AbstractData createInstance(int position) {
        AbstractData data;
        switch (position) {
        case 0:
            data = new KeyIdentifier();
            break;
        case 1:
            data = new GeneralNames();
            break;
        case 2:
            data = new CertificateSerialNumber();
            break;
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
        return data;
    }

    public KeyIdentifier getKeyIdentifier() {
        // Returns whatever slot 0 holds, without consulting the presence check in
        // hasKeyIdentifier.
        return (KeyIdentifier)mComponents[0];
    }

    public void setKeyIdentifier(KeyIdentifier value) {
        mComponents[0] = value;
    }

    public boolean hasKeyIdentifier() {
        // Presence is decided by the base Sequence for slot 0, not by testing the slot for null
        // here.
        return componentIsPresent(0);
    }

    public void deleteKeyIdentifier() {
        // Clears presence through the base class by slot number, so the index must match position
        // 0 in the field metadata.
        setComponentAbsent(0);
    }

    public GeneralNames getAuthorityCertIssuer() {
        return (GeneralNames)mComponents[1];
    }

    public void setAuthorityCertIssuer(GeneralNames value) {
        mComponents[1] = value;
    }

    public boolean hasAuthorityCertIssuer() {
        return componentIsPresent(1);
    }

    public void deleteAuthorityCertIssuer() {
        setComponentAbsent(1);
    }

    public CertificateSerialNumber getAuthorityCertSerialNumber() {
        return (CertificateSerialNumber)mComponents[2];
    }

    public void setAuthorityCertSerialNumber(CertificateSerialNumber value) {
        mComponents[2] = value;
    }

    public boolean hasAuthorityCertSerialNumber() {
        return componentIsPresent(2);
    }

    public void deleteAuthorityCertSerialNumber() {
        setComponentAbsent(2);
    }


    /**
     * Each field's type is declared inline with tag values -32768, -32767 and -32766 in place of
     * its type's own tag, and GeneralNames here needs at least one element with no upper bound.
     * The three tag decoders list the tags that may appear when each field is expected: the first
     * accepts all three tags, the second the last two, and the third only -32766. So an encoding
     * holding just a serial number maps -32766 straight to position 2 and leaves slots 0 and 1
     * absent.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] {16}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "AuthorityKeyIdentifier"),
                    new QName("PKIX1Implicit88", "AuthorityKeyIdentifier"),
                    798739, null,
            new FieldsList(
                new SequenceFieldInfo[] {
                    new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {-32768}),
                                 new QName("com.bravonor.asn1.pkix1implicit88", "KeyIdentifier"),
                                 new QName("PKIX1Implicit88", "KeyIdentifier"),
                                 798739, null, null)), "keyIdentifier", 0, 3, null),
                    new SequenceFieldInfo(new TypeInfoRef(new ContainerInfo(new Tags(new short[] {-32767}),
                                 new QName("com.bravonor.asn1.pkix1implicit88", "GeneralNames"),
                                 new QName("PKIX1Implicit88", "GeneralNames"),
                                 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName")))), "authorityCertIssuer", 1, 3, null),
                    new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] {-32766}),
                                 new QName("com.bravonor.asn1.pkix1explicit88", "CertificateSerialNumber"),
                                 new QName("PKIX1Explicit88", "CertificateSerialNumber"),
                                 798739, null, null, null)), "authorityCertSerialNumber", 2, 3, null)
                }),
            0,
            new TagDecoders(new TagDecoder[] {
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1),
                        new TagDecoderElement((short)-32766, 2)
                    }
                ),
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)-32767, 1), new TagDecoderElement((short)-32766, 2)
                    }
                ),
                new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)-32766, 2)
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

    /**
     * Returns true, so the type can be used on its own as a PDU for encoding, decoding or
     * printing.
     */
    public boolean isPDU() { return true; }
}

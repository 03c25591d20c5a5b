/*
 * Holds the five components of the InitiateAuthenticationOkEs9 ASN.1 sequence in the component
 * array inherited from Sequence. Slots 0 to 4 are transactionId, serverSigned1, serverSignature1,
 * euiccCiPKIdToBeUsed and serverCertificate. The typed getters and setters read and write those
 * slots directly, while initComponents and createInstance build empty component objects for the
 * same indexes. The static SequenceInfo lists the fields, the size range of transactionId and a
 * tag-to-index decoder table in that same order, so the slot order, the metadata field order and
 * the decoder entries must stay aligned.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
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
import com.bravonor.asn1.pkix1explicit88.Certificate;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;

/**
 * This class corresponds to the ASN.1 type InitiateAuthenticationOkEs9.
 */

public class InitiateAuthenticationOkEs9 extends Sequence {

  /* Constructors */

  public InitiateAuthenticationOkEs9() {
    // Only allocates the five slots; each one stays null until a setter or initComponents fills
    // it.
    mComponents = new AbstractData[5];
  }

  /**
   * Stores each argument by reference through its setter; a null argument leaves that slot null,
   * because the setters do no checks.
   */
  public InitiateAuthenticationOkEs9(
    TransactionId transactionId,
    ServerSigned1 serverSigned1,
    OctetString serverSignature1,
    SubjectKeyIdentifier euiccCiPKIdToBeUsed,
    Certificate serverCertificate
  ) {
    // The array must exist before the setters run, since each setter writes into it and would
    // otherwise throw NullPointerException.
    mComponents = new AbstractData[5];
    setTransactionId(transactionId);
    setServerSigned1(serverSigned1);
    setServerSignature1(serverSignature1);
    setEuiccCiPKIdToBeUsed(euiccCiPKIdToBeUsed);
    setServerCertificate(serverCertificate);
  }

  /* Methods */

  public void initComponents() {
    // Replaces all five slots with new empty objects and drops any values already set; the types
    // here must match createInstance and the casts in the getters.
    mComponents[0] = new TransactionId();
    mComponents[1] = new ServerSigned1();
    mComponents[2] = new OctetString();
    mComponents[3] = new SubjectKeyIdentifier();
    mComponents[4] = new Certificate();
  }

  /**
   * Returns a new empty component for a field index, in slot order, so index 2 yields an
   * OctetString for serverSignature1. An index outside 0 to 4 throws InternalError rather than
   * returning null.
   */
  public AbstractData createInstance(int fieldIndex) {
    switch(fieldIndex) {
      case 0: return new TransactionId();
      case 1: return new ServerSigned1();
      case 2: return new OctetString();
      case 3: return new SubjectKeyIdentifier();
      case 4: return new Certificate();
      default: throw new InternalError("AbstractCollection.createInstance()");
    }
  }

  public TransactionId getTransactionId() {
    // The cast cannot fail while slot 0 is written only through setTransactionId; the result is
    // null if the slot was never filled.
    return (TransactionId)mComponents[0];
  }

  public void setTransactionId(TransactionId value) {
    // Keeps the caller's object itself, so later changes to that object show through this
    // sequence.
    mComponents[0] = value;
  }

  public ServerSigned1 getServerSigned1() {
    return (ServerSigned1)mComponents[1];
  }

  public void setServerSigned1(ServerSigned1 value) {
    mComponents[1] = value;
  }

  public OctetString getServerSignature1() {
    // serverSignature1 is a plain OctetString with no size constraint in the metadata, unlike
    // transactionId.
    return (OctetString)mComponents[2];
  }

  public void setServerSignature1(OctetString value) {
    mComponents[2] = value;
  }

  public SubjectKeyIdentifier getEuiccCiPKIdToBeUsed() {
    return (SubjectKeyIdentifier)mComponents[3];
  }

  public void setEuiccCiPKIdToBeUsed(SubjectKeyIdentifier value) {
    mComponents[3] = value;
  }

  public Certificate getServerCertificate() {
    return (Certificate)mComponents[4];
  }

  public void setServerCertificate(Certificate value) {
    mComponents[4] = value;
  }

  /* Metadata */

  private static final SequenceInfo c_typeinfo = new SequenceInfo(
    /* tags = */ new Tags(new short[] {16}),
    /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationOkEs9"),
    /* module = */ new QName("RSPDefinitions", "InitiateAuthenticationOkEs9"),
    /* flags = */ 798743,
    /* constraint = */ null,
    /* fields = */ new FieldsList(new SequenceFieldInfo[] {
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new VectorInfo(
          /* tags = */ new Tags(new short[] {-32768}),
          /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
          /* module = */ new QName("RSPDefinitions", "TransactionId"),
          /* flags = */ 798739,
          /* constraint = */ new SizeConstraint(
            /* elementsConstraint = */ new ValueRangeConstraint(
              /* valueRangeConstraint = */ new AbstractBounds(
                /* lowerValue = */ new INTEGER(/* long value = */ 1),
                /* upperValue = */ new INTEGER(/* long value = */ 16),
                /* boundsFlags = */ 0
              )
            )
          ),
          null
        )),
        /* name = */ "transactionId",
        /* tag = */ 0,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ServerSigned1")),
        /* name = */ "serverSigned1",
        /* tag = */ 1,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new VectorInfo(
          /* tags = */ new Tags(new short[] {16439}),
          /* qname = */ new QName("com.obvivia.asn1", "OctetString"),
          /* module = */ new QName("builtin", "OCTET STRING"),
          /* flags = */ 798739,
          /* constraint = */ null,
          null
        )),
        /* name = */ "serverSignature1",
        /* tag = */ 2,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "SubjectKeyIdentifier")),
        /* name = */ "euiccCiPKIdToBeUsed",
        /* tag = */ 3,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Certificate")),
        /* name = */ "serverCertificate",
        /* tag = */ 4,
        /* number = */ 2,
        /* flags = */ null
      )
    }),
    /* extensionTypeFieldNumber = */ 0,
    /* decoders = */ new TagDecoders(new TagDecoder[] {
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32768, 0)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)16, 1)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)16439, 2)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)4, 3)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)16, 4)
      })
    }),
    /* decoderFlags = */ 0
  );

  /**
   * Returns the shared static metadata. In it transactionId carries a size range of 1 to 16, and
   * each TagDecoder pairs one tag value with the field index it selects, such as tag 16439 with
   * index 2, matching that field's own Tags.
   */
  public TypeInfo getTypeInfo() {
    return c_typeinfo;
  }

  /**
   * Returns the same object as getTypeInfo without needing an instance.
   */
  public static TypeInfo getStaticTypeInfo() {
    return c_typeinfo;
  }
}

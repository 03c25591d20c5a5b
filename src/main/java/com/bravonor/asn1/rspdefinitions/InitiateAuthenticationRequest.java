/*
 * Holds the three components of the InitiateAuthenticationRequest sequence (euiccChallenge,
 * smdpAddress and euiccInfo1) in slots 0 to 2 of the inherited component array. The constructors,
 * setters, getters, initComponents and createInstance all use the same index for each field. The
 * static SequenceInfo lists the fields and decoder entries in that same order, and getTypeInfo and
 * getStaticTypeInfo both return that one shared metadata object.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

/**
 * This class corresponds to the ASN.1 type InitiateAuthenticationRequest.
 */

public class InitiateAuthenticationRequest extends Sequence {

  /* Constructors */

  public InitiateAuthenticationRequest() {
    // Leaves all three slots null until a setter or initComponents fills them.
    mComponents = new AbstractData[3];
  }

  public InitiateAuthenticationRequest(
    Octet16 euiccChallenge,
    UTF8String16 smdpAddress,
    EUICCInfo1 euiccInfo1
  ) {
    // The array has to be allocated before the setters run, because each setter writes into it.
    mComponents = new AbstractData[3];
    setEuiccChallenge(euiccChallenge);
    setSmdpAddress(smdpAddress);
    setEuiccInfo1(euiccInfo1);
  }

  /* Methods */

  public void initComponents() {
    // Overwrites every slot with a fresh empty object and discards earlier values.
    mComponents[0] = new Octet16();
    mComponents[1] = new UTF8String16();
    mComponents[2] = new EUICCInfo1();
  }

  /**
   * Index 0 yields an Octet16, index 1 a UTF8String16 and index 2 an EUICCInfo1; any other index
   * throws InternalError.
   */
  public AbstractData createInstance(int fieldIndex) {
    switch(fieldIndex) {
      case 0: return new Octet16();
      case 1: return new UTF8String16();
      case 2: return new EUICCInfo1();
      default: throw new InternalError("AbstractCollection.createInstance()");
    }
  }

  public Octet16 getEuiccChallenge() {
    // Returns null when slot 0 has not been set.
    return (Octet16)mComponents[0];
  }

  public void setEuiccChallenge(Octet16 value) {
    mComponents[0] = value;
  }

  public UTF8String16 getSmdpAddress() {
    return (UTF8String16)mComponents[1];
  }

  public void setSmdpAddress(UTF8String16 value) {
    mComponents[1] = value;
  }

  public EUICCInfo1 getEuiccInfo1() {
    return (EUICCInfo1)mComponents[2];
  }

  public void setEuiccInfo1(EUICCInfo1 value) {
    mComponents[2] = value;
  }

  /* Metadata */

  private static final SequenceInfo c_typeinfo = new SequenceInfo(
    /* tags = */ new Tags(new short[] {-32711}),
    /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationRequest"),
    /* module = */ new QName("RSPDefinitions", "InitiateAuthenticationRequest"),
    /* flags = */ 798743,
    /* constraint = */ null,
    /* fields = */ new FieldsList(new SequenceFieldInfo[] {
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new VectorInfo(
          /* tags = */ new Tags(new short[] {-32767}),
          /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "Octet16"),
          /* module = */ new QName("RSPDefinitions", "Octet16"),
          /* flags = */ 798739,
          /* constraint = */ new SizeConstraint(
            /* elementsConstraint = */ new SingleValueConstraint(
              /* valueConstraint = */ new INTEGER(/* long value = */ 16)
            )
          ),
          null
        )),
        /* name = */ "euiccChallenge",
        /* tag = */ 0,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new VectorInfo(
          /* tags = */ new Tags(new short[] {-32765}),
          /* qname = */ new QName("com.obvivia.asn1", "UTF8String16"),
          /* module = */ new QName("builtin", "UTF8String16"),
          /* flags = */ 798739,
          /* constraint = */ null,
          null
        )),
        /* name = */ "smdpAddress",
        /* tag = */ 1,
        /* number = */ 2,
        /* flags = */ null
      ),
      new SequenceFieldInfo(
        /* type = */ new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EUICCInfo1")),
        /* name = */ "euiccInfo1",
        /* tag = */ 2,
        /* number = */ 2,
        /* flags = */ null
      )
    }),
    /* extensionTypeFieldNumber = */ 0,
    /* decoders = */ new TagDecoders(new TagDecoder[] {
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32767, 0)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32765, 1)
      }),
      new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32736, 2)
      })
    }),
    /* decoderFlags = */ 0
  );

  /**
   * In the shared metadata, euiccChallenge is constrained to a size of exactly 16, smdpAddress has
   * no constraint, and euiccInfo1 is given only by a name reference. The decoder entries tie tags
   * -32767, -32765 and -32736 to fields 0, 1 and 2.
   */
  public TypeInfo getTypeInfo() {
    return c_typeinfo;
  }

  public static TypeInfo getStaticTypeInfo() {
    return c_typeinfo;
  }
}

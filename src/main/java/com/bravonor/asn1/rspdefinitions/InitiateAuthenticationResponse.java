/*
 * Models a two-way ASN.1 choice that holds either an InitiateAuthenticationOkEs9 sequence or an
 * InitiateAuthenticationError integer, using the chosen value and chosen flag kept by the Choice
 * base class. Each setter stores the value and then sets the flag to 1 or 2, and each has-method
 * compares that flag. Each getter returns the value only when its flag matches, so one object
 * carries a single alternative at a time. Static factory methods build an instance with one
 * alternative already set. The static ChoiceInfo and the nested type's IntegerInfo supply names,
 * tags and the named error numbers 1 to 3.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

/**
 * This class corresponds to the ASN.1 type InitiateAuthenticationResponse.
 */

public class InitiateAuthenticationResponse extends Choice {

  /* Constants */

  public static final int initiateAuthenticationOk_chosen = 1;
  /**
   * These flag values double as the createInstance indexes, and hasUnknownExtension treats any
   * flag above 2 as an unknown extension.
   */
  public static final int initiateAuthenticationError_chosen = 2;

  /* Constructors */

  public static InitiateAuthenticationResponse createInitiateAuthenticationResponseWithInitiateAuthenticationOk(
    InitiateAuthenticationOkEs9 initiateAuthenticationOk
  ) {
    // Uses the implicit no-argument constructor and then the setter, so the result reports
    // hasInitiateAuthenticationOk as true.
    InitiateAuthenticationResponse result = new InitiateAuthenticationResponse();
    result.setInitiateAuthenticationOk(initiateAuthenticationOk);
    return result;
  }

  public boolean hasInitiateAuthenticationOk() {
    return getChosenFlag() == initiateAuthenticationOk_chosen;
  }

  public InitiateAuthenticationOkEs9 getInitiateAuthenticationOk() {
    // Checking the flag first keeps the cast from failing while the error alternative is held. In
    // that case, or when flag 1 is not set, null is returned.
    if (hasInitiateAuthenticationOk()) {
      return (InitiateAuthenticationOkEs9)mChosenValue;
    }
    return null;
  }

  public void setInitiateAuthenticationOk(
    InitiateAuthenticationOkEs9 choice
  ) {
    // Setting this alternative replaces whatever alternative was held, since both alternatives
    // share one chosen value and one flag.
    setChosenValue(choice);
    setChosenFlag(initiateAuthenticationOk_chosen);
  }

  public static InitiateAuthenticationResponse createInitiateAuthenticationResponseWithInitiateAuthenticationError(
    InitiateAuthenticationError initiateAuthenticationError
  ) {
    // Same pattern as the Ok factory, leaving the chosen flag at 2.
    InitiateAuthenticationResponse result = new InitiateAuthenticationResponse();
    result.setInitiateAuthenticationError(initiateAuthenticationError);
    return result;
  }

  public boolean hasInitiateAuthenticationError() {
    return getChosenFlag() == initiateAuthenticationError_chosen;
  }

  public InitiateAuthenticationError getInitiateAuthenticationError() {
    // Returns null unless flag 2 is set, so a caller must test hasInitiateAuthenticationError or
    // check for null.
    if (hasInitiateAuthenticationError()) {
      return (InitiateAuthenticationError)mChosenValue;
    }
    return null;
  }

  public void setInitiateAuthenticationError(
    InitiateAuthenticationError choice
  ) {
    // Overwrites any Ok value already held, because there is only one chosen value slot.
    setChosenValue(choice);
    setChosenFlag(initiateAuthenticationError_chosen);
  }

  /* Methods */

  public final boolean hasUnknownExtension() {
    // True only for flags 3 and higher; a value set through either setter gives flag 1 or 2 and so
    // returns false.
    return getChosenFlag() > initiateAuthenticationError_chosen;
  }

  public AbstractData createInstance(int fieldIndex) {
    // Indexes here follow the chosen flags 1 and 2, not zero-based positions; any other index,
    // including 0, throws InternalError.
    switch(fieldIndex) {
      case 1: return new InitiateAuthenticationOkEs9();
      case 2: return new InitiateAuthenticationError();
      default: throw new InternalError("Choice.createInstance()");
    }
  }

  /* Metadata */

  private static final ChoiceInfo c_typeinfo = new ChoiceInfo(
    /* tags = */ new Tags(new short[] {-32711}),
    /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationResponse"),
    /* module = */ new QName("RSPDefinitions", "InitiateAuthenticationResponse"),
    /* flags = */ 798743,
    /* constraint = */ null,
    /* fields = */ new FieldsList(new FieldInfo[] {
      new FieldInfo(
        /* type = */ new TypeInfoRef(new SequenceInfo(
          /* tags = */ new Tags(new short[] {-32768}),
          /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationOkEs9"),
          /* module = */ new QName("RSPDefinitions", "InitiateAuthenticationOkEs9"),
          /* flags = */ 798743,
          /* constraint = */ null,
          /* fields = */ new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationOkEs9")),
          /* extensionTypeFieldNumber = */ 0,
          /* decoders = */ new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationOkEs9")),
          /* decoderFlags = */ 0
        )),
        /* name = */ "initiateAuthenticationOk",
        /* tag = */ 0,
        2
      ),
      new FieldInfo(
        /* type = */ new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationResponse$InitiateAuthenticationError")),
        /* name = */ "initiateAuthenticationError",
        /* tag = */ 1,
        2
      )
    }),
    /* extensionTypeFieldNumber = */ 0,
    /* decoders = */ new TagDecoder(new TagDecoderElement[] {
      new TagDecoderElement((short)-32768, 0),
      new TagDecoderElement((short)-32767, 1)
    })
  );

  /**
   * Shared ChoiceInfo. The Ok alternative embeds a SequenceInfo whose fields and decoders refer by
   * name to InitiateAuthenticationOkEs9, and the error alternative refers by name to the nested
   * type. The decoder maps tags -32768 and -32767 to alternatives 0 and 1.
   */
  public TypeInfo getTypeInfo() {
    return c_typeinfo;
  }

  public static TypeInfo getStaticTypeInfo() {
    return c_typeinfo;
  }

  /* Inner Classes */

  public static class InitiateAuthenticationError extends INTEGER {

    /**
     * Holds the raw numbers 1, 2 and 3 as long constants, so a value can be compared with them
     * without creating an object.
     */
    public static final class Value {
      public static final long invalidDpAddress = 1L;
      public static final long euiccVersionNotSupportedByDp = 2L;
      public static final long ciPKNotSupported = 3L;
    }

    /**
     * Shared constant instances, one per named number; they are also the entries of cNamedNumbers,
     * in ascending order.
     */
    public static final InitiateAuthenticationError invalidDpAddress = new InitiateAuthenticationError(Value.invalidDpAddress);
    public static final InitiateAuthenticationError euiccVersionNotSupportedByDp = new InitiateAuthenticationError(Value.euiccVersionNotSupportedByDp);
    public static final InitiateAuthenticationError ciPKNotSupported = new InitiateAuthenticationError(Value.ciPKNotSupported);

    /**
     * getNamedNumbers returns this array as it is, and its order 1, 2, 3 matches the MemberList in
     * the metadata.
     */
    private static final InitiateAuthenticationError[] cNamedNumbers = new InitiateAuthenticationError[] {
      invalidDpAddress,
      euiccVersionNotSupportedByDp,
      ciPKNotSupported
    };

    public InitiateAuthenticationError() {
      super();
    }

    public InitiateAuthenticationError(short value) {
      super(value);
    }

    public InitiateAuthenticationError(int value) {
      super(value);
    }

    /**
     * Accepts any long; values outside 1 to 3 are not rejected here.
     */
    public InitiateAuthenticationError(long value) {
      super(value);
    }

    public INTEGER[] getNamedNumbers() {
      // Returns the one static array, so a change to its entries would affect every instance.
      return cNamedNumbers;
    }

    /**
     * cFirstNumber is the smallest named value, 1, and getFirstNumber returns it.
     */
    protected static final long cFirstNumber = Value.invalidDpAddress;
    protected static final boolean cLinearNumbers = false;

    /**
     * Inside this nested class, c_typeinfo names its own IntegerInfo, which hides the outer
     * ChoiceInfo of the same name, so this returns the integer metadata.
     */
    public TypeInfo getTypeInfo() {
      return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
      return c_typeinfo;
    }

    public long getFirstNumber() {
      return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
      return cLinearNumbers;
    }

    /* Metadata */

    private static final IntegerInfo c_typeinfo = new IntegerInfo(
      /* tags = */ new Tags(new short[] {-32767}),
      /* qname = */ new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationResponse$InitiateAuthenticationError"),
      /* module = */ new QName("builtin", "INTEGER"),
      /* flags = */ 798739,
      /* constraint = */ null,
      /* rootConstraint = */ null,
      /* members = */ new MemberList(new MemberListElement[] {
        new MemberListElement("invalidDpAddress", Value.invalidDpAddress),
        new MemberListElement("euiccVersionNotSupportedByDp", Value.euiccVersionNotSupportedByDp),
        new MemberListElement("ciPKNotSupported", Value.ciPKNotSupported)
      })
    );
  }
}

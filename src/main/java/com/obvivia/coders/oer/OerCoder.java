/*
 * Encodes and decodes ASN.1 values in Basic or Canonical OER; which one is used depends on
 * mVariant being 12 or 13. Each public encode or decode entry checks its arguments, brackets the
 * work with the begin and end calls of Coder, and runs doEncode or doDecode, which reset per-call
 * state and call encodeValue or decodeValue. Those pick a shared OerPrimitive for the value's
 * class through the getPrimitive overloads and hand the value and stream to it. The public helpers
 * below read and write tags, lengths, integers, strings, bit strings and single bits as octets; in
 * Canonical OER they reject non-minimal forms unless relaxed decoding is on. Tag capture and clone
 * counters, the last integer width, the bit accumulators and a cached parsed time are instance
 * fields shared by all these calls, so one coder should run one encoding or decoding at a time.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.ASN1Type;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.DecimalReal;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DeferredComponent;
import com.obvivia.asn1.EmbeddedPDV;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodingRules;
import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.External;
import com.obvivia.asn1.GeneralString;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.GenericISO8601Value;
import com.obvivia.asn1.GraphicString;
import com.obvivia.asn1.HugeBMPString;
import com.obvivia.asn1.HugeBitString;
import com.obvivia.asn1.HugeContainingBitString;
import com.obvivia.asn1.HugeContainingOctetString;
import com.obvivia.asn1.HugeDeferredComponent;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.asn1.HugeOctetString;
import com.obvivia.asn1.HugeOpenType;
import com.obvivia.asn1.HugeRelaySafeChoice;
import com.obvivia.asn1.HugeRelaySafeSequence;
import com.obvivia.asn1.HugeRelaySafeSet;
import com.obvivia.asn1.HugeSequenceOf;
import com.obvivia.asn1.HugeSetOf;
import com.obvivia.asn1.HugeString;
import com.obvivia.asn1.HugeUTF8String16;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.asn1.ISO8601TimeInterface;
import com.obvivia.asn1.InstanceOf;
import com.obvivia.asn1.MixedReal;
import com.obvivia.asn1.Null;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.ObjectDescriptor;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.ObjectIdentifierIri;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.Real;
import com.obvivia.asn1.RelativeObjectIdentifier;
import com.obvivia.asn1.RelativeObjectIdentifierIri;
import com.obvivia.asn1.RelaySafeChoice;
import com.obvivia.asn1.RelaySafeEnumerated;
import com.obvivia.asn1.RelaySafeSequence;
import com.obvivia.asn1.RelaySafeSet;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.SetOf;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTCTime;
import com.obvivia.asn1.UTF8String;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UTF8String32;
import com.obvivia.asn1.UniversalString;
import com.obvivia.asn1.UnrestrCharacterString;
import com.obvivia.asn1.VideotexString;
import com.obvivia.asn1.VisibleString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.Resolver;
import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;
import com.obvivia.metadata.EncodedByBasicOER;
import com.obvivia.metadata.EncodedByCanonicalOER;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.UTF8Reader;
import com.obvivia.util.UTF8Writer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UTFDataFormatException;
import java.math.BigInteger;
import java.nio.charset.Charset;

public class OerCoder extends Coder
{
  public static final String OER_CODER = "Octet Encoding Rules (OER) Coder";
  /**
   * Returned by getEncodingRulesID for the Basic variant; COER_CODER_ID differs from it only in
   * its last octet, the variant byte described on that method.
   */
  public static final byte[] OER_CODER_ID = {0x51, 0x06, 0x00};

  public static final String COER_CODER = "Canonical Octet Encoding Rules (COER) Coder";
  public static final byte[] COER_CODER_ID = {0x51, 0x06, 0x01};

  /** Variant for Basic OER. */
  public static final int BASIC_OER = 12;

  /** Variant for Canonical OER. */
  public static final int CANONICAL_OER = 13;

  /**
   * Starting value of cDefaultOptions, which getDefaultOptions and defaultOptions report.
   */
  protected static final int DEFAULT_OPTIONS = 32;
  /**
   * Starting value of cDefaultVariant; setDefaultVariant also falls back to this constant's value
   * when given an invalid variant.
   */
  protected static final int DEFAULT_VARIANT = BASIC_OER;

  /**
   * Static, so one default is shared by every OerCoder in the JVM; changing it does not touch the
   * variant or options of coders already built.
   */
  static int cDefaultOptions = DEFAULT_OPTIONS;
  static int cDefaultVariant = DEFAULT_VARIANT;

  // Masks for detecting overflow of a long while further octets are shifted in
  protected static final long cSIGNED_OVERFLOW_MASK = 0xFF80000000000000L;
  /**
   * Before each further octet is shifted in, the unsigned decoder needs the top octet clear, so at
   * most 8 significant octets fit. The signed decoder needs the top 9 bits to all equal the sign,
   * so the shift keeps the sign bit. For example, after 8 octets of 0x7F... one more octet would
   * push bits out and raise _int_too_long.
   */
  protected static final long cUNSIGNED_OVERFLOW_MASK = 0xFF00000000000000L;

  /**
   * A value used to represent an unknown extension when encoding a known type. This has to be a
   * shared instance.
   */
  public static final byte[] unknownExtensionPlaceholder = new byte[] {};

  /**
   * Scratch buffer of up to three octets that holds a long-form tag built by encodeTag, so that
   * the same bytes can be written again for each clone.
   */
  private final byte[] mETag = new byte[3];
  /**
   * Set by beginUntaggedExtension and cleared by the next encodeTag; endUntaggedExtension throws
   * while it is still set.
   */
  private boolean mCaptureTag = false;
  /**
   * Count of extra copies of the next tag that encodeTag writes; cloneNestedTag adds one and
   * encodeTag brings it back to zero.
   */
  int mTagCloneCount = 0;
  /**
   * Clone count captured by beginUntaggedExtension; encodeTag uses it to split clones requested
   * before the capture from those requested after it.
   */
  private int mSavedTagCloneCount = 0;

  /**
   * Octet count of the last integer handled by the unrestricted integer and huge whole number
   * helpers; numberWidth() exposes it to callers.
   */
  private int mNumberWidth = 0;

  protected Charset mUTF8 = Charset.forName("UTF-8");

  // The parsed time is held by the coder and reused; parseTime() reparses
  // only when it is given a different string instance.
  private GenericISO8601Value    parsedTime  = new GenericISO8601Value();
  /**
   * String instance last passed to parseTime, or null after setTime or setDuration; it is compared
   * by reference, so a new String with equal text is parsed again.
   */
  private String                 setupString;

  //////////////////////////////////////////////////////////////////
  //                   Constructors and Variables                 //
  //////////////////////////////////////////////////////////////////

  protected OerCoder()
  {}

  /**
   * Creates an {@code OerCoder} object using the specified ASN1Project.
   *
   * @param project the specified ASN1Project
   */
  public OerCoder(ASN1Project project)
  {
    super(project);
  }

  /**
   * Creates an {@code OerCoder} object using the specified ASN1Project, codec
   * variant value, options, and nesting depth value.
   *
   * @param project the project to associate with this coder
   * @param variant the encoding and decoding rules to be used
   * @param options used to set the encoding or decoding behavior
   * @param maxNestingDepth the limit value to restrict nesting depth
   */
  public OerCoder(ASN1Project project, int variant, int options, int maxNestingDepth)
  {
    super(project, variant, options, maxNestingDepth);
  }

  //////////////////////////////////////////////////////////////////
  //                 Selection of the Primitive Encoders          //
  //////////////////////////////////////////////////////////////////

  // The OER primitives do not depend on the field, so the same
  // primitive object is used for a type independently of any field

  protected Object getPrimitive(AbstractData data) { throw new InternalError("This call should not be used!!!"); }
  /**
   * Every overload returns one shared static primitive, so the same object serves all values and
   * fields of a type. Several types share a primitive: Sequence, Set, External and InstanceOf all
   * use OerSequence. The AbstractData overload above throws InternalError if it is ever reached.
   */
  protected Object getPrimitive(BOOLEAN data) { return OerBOOLEAN.c_primitive; }
  protected Object getPrimitive(INTEGER data) { return OerINTEGER.c_primitive; }
  protected Object getPrimitive(HugeInteger data) { return OerHugeInteger.c_primitive; }
  protected Object getPrimitive(BitString data) { return OerBitString.c_primitive; }
  protected Object getPrimitive(OctetString data) { return OerOctetString.c_primitive; }
  protected Object getPrimitive(Null data) { return OerNull.c_primitive; }
  protected Object getPrimitive(ObjectIdentifier data) { return OerObjectIdentifier.c_primitive; }
  /**
   * Relative object identifiers use the same primitive as absolute ones.
   */
  protected Object getPrimitive(RelativeObjectIdentifier data) { return OerObjectIdentifier.c_primitive; }
  /**
   * Both IRI forms are coded with the same primitive as UTF8String16 and UTF8String32.
   */
  protected Object getPrimitive(ObjectIdentifierIri data) { return OerUTF8String.c_primitive; }
  protected Object getPrimitive(RelativeObjectIdentifierIri data) { return OerUTF8String.c_primitive; }
  protected Object getPrimitive(ObjectDescriptor data) { return OerString8.c_primitive; }
  protected Object getPrimitive(External data) { return OerSequence.c_primitive; }
  protected Object getPrimitive(Real data) { return OerReal.c_primitive; }
  protected Object getPrimitive(DecimalReal data) { return OerReal.c_primitive; }
  protected Object getPrimitive(MixedReal data) { return OerReal.c_primitive; }
  protected Object getPrimitive(Enumerated data) { return OerEnumerated.c_primitive; }
  protected Object getPrimitive(Sequence data) { return OerSequence.c_primitive; }
  protected Object getPrimitive(SequenceOf data) { return OerContainer.c_primitive; }
  protected Object getPrimitive(Set data) { return OerSequence.c_primitive; }
  protected Object getPrimitive(SetOf data) { return OerSetOf.c_primitive; }
  protected Object getPrimitive(NumericString data) { return OerString8.c_primitive; }
  protected Object getPrimitive(PrintableString data) { return OerString8.c_primitive; }
  /**
   * Teletex, Videotex, Graphic and General strings share OerNKMCString8. Numeric, Printable, IA5,
   * Visible, UTF8String and ObjectDescriptor share OerString8.
   */
  protected Object getPrimitive(TeletexString data) { return OerNKMCString8.c_primitive; }
  protected Object getPrimitive(VideotexString data) { return OerNKMCString8.c_primitive; }
  protected Object getPrimitive(IA5String data) { return OerString8.c_primitive; }
  protected Object getPrimitive(UTCTime data) { return OerUTCTime.c_primitive; }
  protected Object getPrimitive(GeneralizedTime data) { return OerGeneralizedTime.c_primitive; }
  protected Object getPrimitive(AbstractISO8601Time data) { return OerISO8601Time.c_primitive; }
  protected Object getPrimitive(ISO8601String data) { return OerISO8601String.c_primitive; }
  protected Object getPrimitive(GraphicString data) { return OerNKMCString8.c_primitive; }
  protected Object getPrimitive(VisibleString data) { return OerString8.c_primitive; }
  protected Object getPrimitive(GeneralString data) { return OerNKMCString8.c_primitive; }
  protected Object getPrimitive(UTF8String data) { return OerString8.c_primitive; }
  protected Object getPrimitive(UTF8String16 data) { return OerUTF8String.c_primitive; }
  protected Object getPrimitive(UTF8String32 data) { return OerUTF8String.c_primitive; }
  protected Object getPrimitive(BMPString data) { return OerString16.c_primitive; }
  protected Object getPrimitive(UniversalString data) { return OerString32.c_primitive; }
  protected Object getPrimitive(Choice data) { return OerChoice.c_primitive; }
  protected Object getPrimitive(OpenType data) { return OerOpenType.c_primitive; }
  protected Object getPrimitive(EmbeddedPDV data) { return OerEmbeddedPDV.c_primitive; }
  /**
   * Unrestricted CHARACTER STRING uses the same primitive as EMBEDDED PDV.
   */
  protected Object getPrimitive(UnrestrCharacterString data) { return OerEmbeddedPDV.c_primitive; }
  protected Object getPrimitive(InstanceOf data) { return OerSequence.c_primitive; }
  /**
   * The relay-safe SET shares the relay-safe SEQUENCE primitive, in the same way that Set shares
   * OerSequence.
   */
  protected Object getPrimitive(RelaySafeSequence data) { return OerRelaySafeSequence.c_primitive; }
  protected Object getPrimitive(RelaySafeSet data) { return OerRelaySafeSequence.c_primitive; }
  protected Object getPrimitive(RelaySafeChoice data) { return OerRelaySafeChoice.c_primitive; }
  protected Object getPrimitive(RelaySafeEnumerated data) { return OerRelaySafeEnumerated.c_primitive; }

  // Huge types are not supported by this coder
  protected Object getPrimitive(HugeBitString data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeOctetString data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeString data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeBMPString data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeUTF8String16 data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeOpenType data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeDeferredComponent data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeSequenceOf data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeSetOf data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeRelaySafeSequence data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeRelaySafeSet data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeRelaySafeChoice data) { return Unimplemented.c_primitive; }

  /**
   * Only the non-huge containing string types have OER primitives; their huge forms map to
   * Unimplemented like the other huge types.
   */
  protected Object getPrimitive(ContainingBitString data) { return OerContainingBitString.c_primitive; }
  protected Object getPrimitive(ContainingOctetString data) { return OerContainingOctetString.c_primitive; }
  protected Object getPrimitive(HugeContainingBitString data) { return Unimplemented.c_primitive; }
  protected Object getPrimitive(HugeContainingOctetString data) { return Unimplemented.c_primitive; }

  /**
   * Asks the value to select its primitive, passing this coder, and casts the result to
   * OerPrimitive. encodeValue and decodeValue both obtain their primitive this way.
   */
  final OerPrimitive primitive(AbstractData data) { return (OerPrimitive)data.selectPrimitive(this); }

  //////////////////////////////////////////////////////////////////
  //                         Tracing                              //
  //////////////////////////////////////////////////////////////////

  // Tracing utilities
  //
  protected void        openTracer()                              { if(mTracer == null) { mTracer = getDefaultTracer(); } mTracer.open(); }
  /**
   * closeTracer tolerates a missing tracer, but trace and traceLimit use mTracer directly, so
   * callers guard them with tracingEnabled(). openTracer installs getDefaultTracer()'s OerTracer
   * only when none is set.
   */
  protected void        closeTracer()                             { if(mTracer != null) mTracer.close(); }
  protected Tracer      getDefaultTracer()                        { return new OerTracer(); }
  protected void        trace(TraceEvent event)                   { mTracer.trace(event); }
  protected int         traceLimit()                              { return mTracer.getTruncationLimit(); }

  //////////////////////////////////////////////////////////////////
  //    Utility Functions for coders that extend this class       //
  //////////////////////////////////////////////////////////////////

  /**
   * Returns true if the specified variant is supported by this coder.
   * Returns false if the specified variant is not supported.
   *
   * @param variant the specified variant
   */

  protected boolean validVariant(int variant)
  {
    // Delegates to the static check, so only BASIC_OER (12) and CANONICAL_OER (13) are accepted.
    return isValidVariant(variant);
  }

  /**
   * Returns the default coder variant. It is either
   * {@link #CANONICAL_OER CANONICAL_OER} or {@link #BASIC_OER BASIC_OER}.
   */

  protected int defaultVariant()
  {
    return getDefaultVariant();
  }

  /**
   * Returns the default options for this coder.
   *
   */

  protected int defaultOptions()
  {
    return getDefaultOptions();
  }

  /**
   * Returns valid options for this coder.
   *
   */

  protected int validOptions()
  {
    return getValidOptions();
  }

  /**
   * Returns the default options for the class.
   */

  public static int getDefaultOptions()
  {
    return cDefaultOptions;
  }

  /**
   * Returns the default variant for the class.
   */

  public static int getDefaultVariant()
  {
    return cDefaultVariant;
  }

  /**
   * Sets the default variant for the class. If the specified variant
   * is not valid, the variant is set to {@code BASIC_OER}.
   */

  public static int setDefaultVariant(int variant)
  {
    // An invalid variant resets the default to BASIC_OER rather than keeping the previous default.
    // For example, setDefaultVariant(13) returns 13, and setDefaultVariant(5) then returns 12.
    // Only the static default changes, not mVariant of any existing coder.
    if (isValidVariant(variant))
      cDefaultVariant = variant;
    else
      cDefaultVariant = BASIC_OER;
    return cDefaultVariant;
  }

  /**
   * Returns true if this is a Canonical OER coder, false otherwise.
   *
   * @return {@code true} if this is a Canonical OER coder
   *         or {@code false} otherwise
   */

  public final boolean isCanonical()
  {
    // Any variant other than 13 counts as Basic here, and the same test drives toString,
    // getEncodingRulesID and getEncodingRules.
    return (mVariant == OerCoder.CANONICAL_OER);
  }

  /**
   * Sets the coding variant to {@link #CANONICAL_OER Canonical Octet Encoding Rules} if
   * {@code canonical} is {@code true};
   * clears the coding variant to {@link #BASIC_OER Basic Octet Encoding Rules} if
   * {@code canonical} is {@code false}.
   *
   * @param canonical either {@code true} or {@code false}
   */

  public final void setCanonical(boolean canonical)
  {
    // Writes mVariant directly, without going through validVariant.
    mVariant = (canonical ? CANONICAL_OER : BASIC_OER);
  }

  /**
   * Returns a string that names this coder.
   */

  public String toString()
  {
    if (isCanonical())
      return COER_CODER;
    else
      return OER_CODER;
  }

  /**
   * Returns the 3-octet identifier of these encoding rules.
   * The final octet is the variant byte:
   * <ul>
   * <li>0: for Basic OER</li>
   * <li>1: for Canonical OER</li>
   * </ul>
   *
   * @return the identifier of these encoding rules
   */

  public byte[] getEncodingRulesID()
  {
    if (isCanonical())
      return COER_CODER_ID;
    return OER_CODER_ID;
  }

  /**
   * Returns the encoding rules {@code EncodingRules} of this coder.
   * If the variant is {@code CANONICAL_OER} then
   * the encoding rules are {@link com.obvivia.metadata.EncodedByCanonicalOER}
   * otherwise the encoding rules are {@link com.obvivia.metadata.EncodedByBasicOER}.
   *
   * @return the encoding rules of this coder without regard to what
   *         options may be set.
   */

  public EncodingRules getEncodingRules()
  {
    return (mVariant == CANONICAL_OER) ? EncodedByCanonicalOER.rules : EncodedByBasicOER.rules;
  }

  //////////////////////////////////////////////////////////////////
  //             Implementations of Abstract Methods              //
  //////////////////////////////////////////////////////////////////

  public void encode(AbstractData value, BitOutput target, TypeInfo type)
   throws EncodeFailedException
  {
    // Arguments are checked before beginEncoding, so a bad argument starts no encoding; once
    // beginEncoding has run, the finally block always pairs it with endEncoding, even when
    // doEncode throws.
    if ((value == null) || (target == null) || (type == null))
    {
      throw new EncoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       beginEncoding();
       doEncode(value, target, type);
    }
    finally
    {
       endEncoding();
    }
  }

  public void encode(AbstractData value, OutputStream target, TypeInfo type)
   throws EncodeFailedException
  {
    // Unlike encode(AbstractData, OutputStream), this entry does not run encValidate before
    // encoding.
    if ((value == null) || (target == null) || (type == null))
    {
      throw new EncoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       beginEncoding();
       doEncode(value, target, type);
    }
    finally
    {
       endEncoding();
    }
  }

  public AbstractData decode(InputStream source, TypeInfo type)
   throws DecodeFailedException
  {
    // A DecoderException is rethrown unchanged and anything else is wrapped; no constraint
    // validation runs on this path.
    if ((source == null) || (type == null))
    {
      throw new DecoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       beginDecoding();
       return doDecode(source, type);
    }
    catch (DecoderException e)
    {
       throw e;
    }
    catch (Exception e)
    {
       throw DecoderException.wrapException(e);
    }
    finally
    {
       endDecoding();
    }
  }

  public AbstractData decode(BitInput source, TypeInfo type)
   throws DecodeFailedException
  {
    // Starts at -1 so that a failure inside beginDecoding, before available() runs, is not
    // reported as zero-length contents.
    int len = -1; /* Keep compiler happy */
    if ((source == null) || (type == null))
    {
      throw new DecoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       try
       {
          beginDecoding();
          len = source.available();
          return doDecode(source, type);
       }
       catch (Exception e)
       {
          // If the source had no data before decoding began, the error reports zero-length
          // contents instead of the underlying error, such as _more_input from readOctet.
          if (len == 0)
          {
             throw new DecoderException(ExceptionDescriptor._zero_length_ContentsConst, null);
          }
          throw DecoderException.wrapException(e);
       }
    }
    finally
    {
       endDecoding();
    }
  }

  public AbstractData decode(InputStream source, AbstractData value)
   throws DecoderException
  {
    AbstractData decodedValue;

    // Only the value's TypeInfo is used: doDecode calls decodeValue with no instance, so a new
    // instance is created and returned, and the given value is left as it was.
    if ((source == null) || (value == null))
    {
      throw new DecoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       beginDecoding();
       try
       {
          decodedValue = doDecode(source, value.getTypeInfo());
       }
       catch (Exception e)
       {
          throw DecoderException.wrapException(e);
       }

       // Validation runs inside the decoding bracket, before endDecoding.
       if (constraintsEnabled())
       {
          decValidate(decodedValue, null);
       }
    }

    finally
    {
       endDecoding();
    }

    return decodedValue;
  }

  public AbstractData decode(InputStream source, ASN1Type type)
   throws DecoderException
  {
    AbstractData decodedValue;

    try
    {
       beginDecoding();
       TypeInfo typeInfo = null;
       try
       {
          // A null type leaves typeInfo null; a failure while looking the type up in the project
          // is wrapped, while doDecode already throws DecoderException.
          if (type != null)
          {
             typeInfo = type.getTypeInfo(getProject());
          }
       }
       catch (Exception e)
       {
          throw DecoderException.wrapException(e);
       }

       decodedValue = doDecode(source, typeInfo);

       if (constraintsEnabled())
       {
          decValidate(decodedValue, null);
       }
    }

    finally
    {
       endDecoding();
    }

    return decodedValue;
  }

  public OutputStream encode(AbstractData value, OutputStream target)
   throws EncoderException
  {
    if (value == null)
    {
      throw new EncoderException(ExceptionDescriptor._bad_argument, null);
    }
    try
    {
       beginEncoding();
       // Constraint validation runs before any octet is written, so a value that breaks a
       // constraint writes nothing to the target.
       if (constraintsEnabled())
       {
          encValidate(value, null);
       }

       try
       {
          if (target == null)
          {
             // With no target, the encoding goes to a new ByteArrayOutputStream, which is returned
             // so that the caller can collect the octets.
             target = new ByteArrayOutputStream();
          }
          doEncode(value, target, value.getTypeInfo());
       }
       catch (Exception e)
       {
          throw EncoderException.wrapException(e);
       }
    }
    finally
    {
       endEncoding();
    }

    return target;
  }


  //////////////////////////////////////////////////////////////////
  // A 'friendly' access to encode and decode from a long chain   //
  //////////////////////////////////////////////////////////////////

  public int encodeValue(
    AbstractData value,
    TypeInfo type,
    OutputStream target,
    FieldInfo field,
    int index) throws EncoderException
  {
    try
    {
       // Checked before a primitive is chosen, so a type that OER cannot use fails with
       // _rules_not_supp_err naming OER.
       if (!type.isUseableByOER())
       {
          throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "OER");
       }

       int len;
       OerPrimitive p = primitive(value);
       // The begin and end trace items wrap the primitive's encode, so any items traced during it
       // are nested between them.
       if(tracingEnabled()) traceBeginItem(value, type, field, index);
       len = p.encode(this, value, type, target);
       if(tracingEnabled()) traceEndItem(value, type, field, index);
       return len;
    }
    catch (Exception e)
    {
       // Every failure at this level, the unusable-type error included, is wrapped and this
       // level's type, field and index are appended, so an exception that passes through nested
       // encodeValue calls gathers context from each level.
       EncoderException ee = EncoderException.wrapException(e);
       ee.appendToContextTrace(
             EncoderException.constructContext(type, field, index));
       throw ee;
    }
  }

  /**
   * Package-level variant that fills in the context trace, rather than appending to it, when
   * completing the nested stream fails.
   */
  int completeWrappedEncoding(
    NestedOutputStream target,
    TypeInfo type,
    FieldInfo field,
    int index) throws EncoderException
  {
     try
     {
        return target.complete();
     }
     catch (Exception e)
     {
        EncoderException ee = EncoderException.wrapException(e);
        ee.fillInContextTrace(
              EncoderException.constructContext(type, field, index));
        throw ee;
     }
  }

  /**
   * Decoding counterpart of the method above: it returns source.complete() with no padding check,
   * unlike the public completeWrappedEncoding(NestedInputStream).
   */
  int completeWrappedEncoding(
    NestedInputStream source,
    TypeInfo type,
    FieldInfo field,
    int index) throws DecoderException
  {
     try
     {
        return source.complete();
     }
     catch (Exception e)
     {
        DecoderException ee = DecoderException.wrapException(e);
        ee.fillInContextTrace(
              DecoderException.constructContext(type, field, index));
        throw ee;
     }
  }

  /**
   *  This method is used to create trace information about the object being
   *  encoded.
   *
   */

  private final void traceBeginItem(
    AbstractData value,
    TypeInfo type,
    FieldInfo field,
    int index)
  {
    // The restricted type name is traced only when it differs from the built-in type name, for
    // example for a named or constrained type.
    String typeName = value.getBuiltinTypeInfo().getASN1TypeName();
    String restricedTypeName = type.getASN1TypeName();
    if (restricedTypeName.equals(typeName)) restricedTypeName = null;

    // A null field together with index -1 marks the top-level value, which is how doEncode and
    // doDecode call in. A null field with any other index traces a list element, and otherwise a
    // named field.
    if (field == null && index == -1) {
        trace(new OerTraceBeginPDV(restricedTypeName, typeName));
    }
    else if (field == null)
    {
        trace(new OerTraceElement(index, restricedTypeName, typeName));
    }
    else
    {
        trace(new OerTraceField(field.getFieldName(), restricedTypeName, typeName));
    }
  }

  private final void traceEndItem(
    AbstractData value,
    TypeInfo type,
    FieldInfo field,
    int index)
  {
      // Uses the same top-level test as traceBeginItem, so a begin-PDV trace item is always closed
      // by an end-PDV item.
      if (field == null && index == -1)
      {
          trace(new OerTraceEndPDV());
      }
      else
      {
          trace(new OerTraceEndItem());
      }
  }

  // ////////////////////////////////////////////////////////////////
  // Encoding and Decoding utilities that are common to BASIC_OER //
  // an CANONICAL_OER coders. //
  // ////////////////////////////////////////////////////////////////

  // /////////////////////////////////////////////////
  // // tag utilites
  // ////////////////////////////////////////////////
  /**
   * Encodes tag to the {@link java.io.OutputStream} .
   * 
   *
   * @param tag contains the class and number to be
   *    placed in the header
   * @param target the specified {@link java.io.OutputStream} to
   *     which the encoded data is written
   * 
   * @return the number of bits written
   */
  public final int encodeTag(
      int tag,
      OutputStream target) throws EncoderException, IOException
  {
    // buf aliases the member buffer, so the clone loop below can rewrite the same tag bytes
    // without rebuilding them.
    byte[] buf = mETag;
    // Capture mode: this tag also goes to the parent of the nested stream. Clones requested before
    // beginUntaggedExtension (the saved count) are written with the parent copy. Clones requested
    // after it (nclones) are restored afterwards and apply to the copy written to target.
    if (mCaptureTag)
    {
      int nclones = mTagCloneCount - mSavedTagCloneCount;
      NestedOutputStream prev = (NestedOutputStream) target;
      // The nested stream must still be empty, so the parent copy comes before everything written
      // into it.
      if (!prev.isEmpty())
      {
        throw new IllegalStateException(
            "The target stream is not in the initial state.");
      }
      mTagCloneCount = mSavedTagCloneCount;
      // Capture is cleared before the recursive call, so the recursion writes the tag to the
      // parent instead of entering this branch again.
      mCaptureTag = false;
      // The parent's bits are reported through recordDirectWrite and are not part of this method's
      // return value.
      prev.recordDirectWrite(encodeTag(tag, prev.getParent()));
      mTagCloneCount = nclones;
    }
    // The int tag holds the class in bits 14-15 and the number in the low 14 bits. The class bits
    // become bits 7-6 of the first octet, whose low six bits hold either the number or the escape
    // value 0x3F.
    byte tcls = (byte) ((tag >> 8) & 0xC0);
    int tnum = tag & 0x3FFF;
    int buflen = 0;
    int ofs = 0;
    // Numbers 0 to 62 fit in one octet: tag 0x8005 (class bits 0x80, number 5) is written as 0x85.
    if (tnum < 0x3F)
    {
      ofs = tcls | tnum;
      target.write(ofs);
    }
    else
    {
      buflen = 2;
      // After the 0x3F escape octet, numbers up to 127 take one octet with its high bit clear.
      // Larger numbers take two octets, a continuation octet of 0x80 plus the high 7 bits, then
      // the low 7 bits. For example, 300 is written as 0x82 0x2C. The 0x3FFF mask keeps tnum>>7
      // within 7 bits.
      if (tnum > 0x7F)
      {
        buf[2] = (byte) (tnum & 0x7F);
        buf[1] = (byte) (0x80 | (tnum >> 7));
      }
      else
      {
        buf[1] = (byte) (tnum & 0x7F);
        buflen--;
      }
      buf[0] = (byte) (0x3F | tcls);
      target.write(buf, 0, buflen + 1);
      ofs = 0;
    }
    // Writes the same tag bytes once more for each requested clone and counts the clone number
    // down to zero, so each cloneNestedTag call affects only the next tag.
    if (mTagCloneCount > 0)
    {
      int ncopies = mTagCloneCount;
      if (buflen > 0)
      {
        while (mTagCloneCount > 0)
        {
          target.write(buf, 0, buflen + 1);
          mTagCloneCount -= 1;
        }
      }
      else
      {
        while (mTagCloneCount > 0)
        {
          target.write(ofs);
          mTagCloneCount -= 1;
        }
      }
      // The return value counts the original plus every copy: a two-octet tag with two clones
      // gives 2*3*8 = 48 bits.
      return ((buflen + 1) * (ncopies + 1)) * 8;
    }
    else
    {
      return (buflen + 1) * 8;
    }
  }

  /**
   * The <code>endUntaggedExtension()</code> method checks that a tag
   * has been written since the last call to
   * <code>beginUntaggedExtension()</code>.
   * 
   * @see #beginUntaggedExtension 
   */
  public void endUntaggedExtension()
  {
    // Throws only while a capture begun by beginUntaggedExtension has not yet been used up by
    // encodeTag.
    if (mCaptureTag)
    {
      throw new IllegalStateException(
          "No tags have been written since last call to beginUntaggedExtension().");
    }
  }

  /**
   * The <code>beginUntaggedExtension()</code> method makes the next tag
   * written by <code>encodeTag</code> also be written to the parent of the
   * nested target stream.
   * 
   * @see #endUntaggedExtension
   */
  public void beginUntaggedExtension()
  {
    // Only one capture can be pending at a time. The current clone count is saved so that
    // encodeTag can send clones requested before this call to the parent copy of the tag.
    if (mCaptureTag)
    {
      throw new IllegalStateException(
          "Nested calls to beginUntaggedExtension() are not supported.");
    }
    mCaptureTag = true;
    mSavedTagCloneCount = mTagCloneCount;
  }

  public void cloneNestedTag()
  {
    // Each call makes the next encodeTag write one more identical copy of its tag.
    mTagCloneCount += 1;
  }

  public final short decodeTag(InputStream source)
      throws DecoderException, IOException
  {
    // Reverses encodeTag: the two class bits stay in bits 7-6 of tag and the low six bits are
    // either the number or the 0x3F escape.
    int b = this.readOctet(source);
    int tag = b & 0xC0;
    int j = b & 0x3F;
    if (j == 0x3F)
    {
      b = this.readOctet(source);
      j = b & 0x7F;
      // A first number octet of 0x00 or 0x80 is a leading zero group, which is not minimal; it is
      // rejected unless relaxed decoding is on.
      if ((j == 0) && (!relaxedDecodingEnabled()))
      {
        throw new DecoderException(ExceptionDescriptor._tag_long_nec, null);
      }
      while ((b & 0x80) != 0)
      {
        b = this.readOctet(source);
        // Tested before each further 7-bit group is shifted in, so at most two groups of
        // significant bits, numbers up to 0x3FFF, are accepted. That is the range encodeTag
        // writes.
        if ((j & ~0x7F) != 0)
        {
          throw new DecoderException(ExceptionDescriptor._tag_too_long, null);
        }
        j = ((j << 7) + (b & 0x7F));
      }
      // The long form is minimal only for numbers of 63 or more; 0xBF 0x05 (number 5) is rejected
      // unless relaxed decoding is on.
      if ((j < 0x3F) && (!relaxedDecodingEnabled()))
      {
        throw new DecoderException(ExceptionDescriptor._tag_long_nec, null);
      }
    }
    // Packs the class into bits 14-15 and the number below them, the layout that encodeTag takes
    // and formatTag prints.
    return (short) ((tag << 8) | j);
  }

  // /////////////////////////////////////////////////
  // // length utilities
  // ////////////////////////////////////////////////

  public final int encodeLength(long length, OutputStream target)
      throws IOException
  {
    int len = 0;
    // Lengths up to 127 take one octet. Longer lengths take an octet of 0x80 plus the count of
    // length octets, then the length big-endian in the fewest octets. For example, 300 is written
    // as 0x82 0x01 0x2C and the method returns 24 bits.
    if (length <= 127)
    {
      target.write((int) length);
    }
    else
    {
      long n = length;
      do
      {
        n >>= 8;
        len++;
      }
      while (n != 0);
      // The count is at most 8 for a long, so the mask never changes it.
      len &= 0xff;
      target.write((byte) (len | 0x80));
      writeInt(target, (byte) len, length);
    }
    return (len + 1) * 8;
  }

  public final int decodeLength(InputStream source)
      throws DecoderException, IOException
  {
    // A clear high bit means the octet is itself the length, 0 to 127.
    int n = this.readOctet(source);
    if ((n & 0x80) == 0)
    {
      return n;
    }
    // 0x80 would give zero length octets and 0xFF would give 127 of them; both are rejected.
    if ((n == 0x80) || (n == 0xFF))
    {
      throw new DecoderException(ExceptionDescriptor._length_too_long, null);
    }
    n &= (~0x80);
    int len = 0;
    boolean allZero = true;
    while (n > 0)
    {
      // The top 9 bits must be clear before the next shift, so the result stays a non-negative
      // int. The octets 0x84 0x7F 0xFF 0xFF 0xFF give 0x7FFFFFFF, while 0x84 0x80 ... fail before
      // the fourth octet is read.
      if ((len & 0xFF800000) != 0)
      {
        throw new DecoderException(ExceptionDescriptor._length_too_long, null);
      }
      int b = this.readOctet(source);
      // Canonical OER forbids a leading zero length octet, such as 0x82 0x00 0x90, unless relaxed
      // decoding is on.
      if (allZero && (b == 0) && isCanonical() && !relaxedDecodingEnabled())
      {
        throw new DecoderException(ExceptionDescriptor._inval_enc,
            "non canonical length");
      }
      allZero = false;
      len = (len << 8) + b;
      n -= 1;
    }
    // Canonical OER forbids the long form for lengths below 128: 0x81 0x05 is rejected unless
    // relaxed decoding is on, but Basic accepts it.
    if ((len < 128) && isCanonical() && !relaxedDecodingEnabled())
    {
      throw new DecoderException(ExceptionDescriptor._inval_enc,
          "non canonical length");
    }
    return len;
  }

  // /////////////////////////////////////////////////////////////////////
  // // Encoding / Decoding functions for BOOLEAN short form
  // /////////////////////////////////////////////////////////////////////
  public final int encodeBoolean(boolean data, OutputStream target)
      throws IOException
  {
    // TRUE is written as 0xFF and FALSE as 0x00, always one octet, so 8 bits are returned.
    if (data)
    {
      target.write(0xFF);
    }
    else
    {
      target.write(0);
    }
    return 8;
  }

  public final boolean decodeBoolean(InputStream source)
      throws IOException, DecoderException
  {

    int n = this.readOctet(source);
    if (n == 0)
    {
      return false;
    }
    // Any non-zero octet decodes as TRUE; Canonical OER accepts only 0xFF for TRUE.
    if ((n != 0xFF) && isCanonical())
    {
      throw new DecoderException(ExceptionDescriptor._inval_enc,
          "non canonical BOOLEAN");
    }
    return true;
  }

  /**
   * Width in octets of the last integer coded by the unrestricted or huge whole number helpers; it
   * is not updated by the fixed-size or ENUMERATED helpers.
   */
  final int numberWidth()
  {
    return mNumberWidth;
  }

  // /////////////////////////////////////////////////////////////////////
  // Encoding / Decoding functions (NonNegativeBinaryInteger/2sComplementBinaryInteger)
  // Note that all NonNegativeBinaryInteger-s have the a width that does not
  // extend the limit of 'long' type (64 bit) (for long width - no big numbers support)
  // All that numbers are treated downstream as unsigned, because of they are
  // nothing but sequences of bits
  ///////////////////////////////////////////////////////////////////////

  /**
   * {@code int numOctets(long v)}
   * This method returns the number of octets to represent the specified
   * value v.
   * @param v specified nnumber
   * @return the number of octets
   */
  public final int numOctets(long v) {
    // Counts octets up to the highest non-zero one, shifting without sign, so 0 gives 0, 0x1234
    // gives 2 and any negative value gives 8.
    int numOctets = 0;
    for (; v != 0; v >>>= 8)
      numOctets++;
    return numOctets;
  }

  /**
   * This method writes unsigned value of value - the input must fit in the given number of octets
   * {@code int writeInt(OutputStream target,int numOctets, long value)}
   */
  public int writeInt(OutputStream target,int numOctets, long value) throws IOException {
    // Writes the low numOctets octets of value big-endian and drops any higher octets, so callers
    // must size it; the callers in this class pass at least 1. For example, (2, 0x1234) writes
    // 0x12 0x34 and returns 16.
    int bits = numOctets << 3;
    do {
      bits -= 8;
      target.write((int)((value >> bits) & 0xFF));
    } while (bits > 0);
    return numOctets << 3;
  }

  /**
    * This method encodes an ENUMERATED value.
    * {@code int encodeEnumerated(long value, OutputStream target)}
    */

  public final int encodeEnumerated(long value, OutputStream target) throws IOException {

    int numOctets;
    // Sizes the minimal two's-complement form. Negative values are complemented, the first 7 bits
    // are shifted off because the first octet also carries the sign, and each further 8 bits adds
    // an octet. So 127 needs 1 octet, 128 needs 2, and -1 needs 1.
    long v = value < 0 ? ~value : value;
    for (numOctets=1, v >>= 7; v != 0; v >>= 8, numOctets++)
    ;
    numOctets = (byte)numOctets;
    // Only values 0 to 127 use the bare single-octet form. Others get a prefix of 0x80 plus the
    // octet count: 128 is written as 0x82 0x00 0x80, and -1 as 0x81 0xFF.
    if (numOctets > 1 || value < 0) {
      target.write(0x80 + numOctets);
    }
    if(tracingEnabled()) { trace(new OerTracePrimitive(numOctets, 0, false, false, (numOctets > 1) || value < 0)); }
    return writeInt(target, numOctets, value);
  }

  /**
   * This method decodes an ENUMERATED value.
   * {@code long decodeEnumerated(InputStream source)}
   */
  public final long  decodeEnumerated(InputStream source) throws DecoderException, IOException
  {
    int encOctet = readOctet(source);
    // An octet below 0x80 is the value itself.
    if (encOctet < 0x80) {
      if(tracingEnabled()) { trace(new OerTracePrimitive(1, 0, false, false, false)); }
      return encOctet;
    }
    // 0x80 would announce zero value octets, which is not a valid encoding.
    if (encOctet == 0x80) {
      throw new DecoderException(ExceptionDescriptor._inval_enc, null);
    }
    // Up to 127 value octets follow; decode2sComplementBinaryInteger rejects values that overflow
    // a long and, in Canonical OER, redundant sign octets.
    int numOctets = encOctet - 0x80;
    if(tracingEnabled()) { trace(new OerTracePrimitive(numOctets, 0, false, false, true)); }
    long value = decode2sComplementBinaryInteger(source, numOctets, true);
    // In Canonical OER, 0x81 0x05 is rejected because 5 must use the single-octet form.
    if (value >= 0 && value < 128 && isCanonical()) {
    // values 0..127 have to use the single octet form in canonical encoding
        throw new DecoderException(ExceptionDescriptor._inval_enc, "non canonical ENUMERATED");
    }
    return value;
  }

  // writes unsigned value of value - the input must fit in 8 bytes
  public final int encodeUnrestrictedUnsignedInteger(long number, OutputStream target) throws IOException {
    // Zero still takes one octet, so 0 is written as 0x01 0x00 and 300 as 0x02 0x01 0x2C (24
    // bits). A negative long counts as 8 octets, which treats it as an unsigned 64-bit number.
    int len = numOctets(number);
    if (len == 0) len = 1;
    int n = encodeLength(len, target);
    mNumberWidth = len;
    n += writeInt(target,len, number);
    return n;
  }

  // the returned value 'long' assumed to be unsigned
  public long decodeUnrestrictedUnsignedInteger(InputStream source) throws DecoderException, IOException {
    // A zero length gives 0 without reading further; a value above Long.MAX_VALUE comes back
    // negative and is meant to be read as unsigned.
    int octetLen = decodeLength(source);
    mNumberWidth = octetLen;
    return decodeNonNegativeBinaryInteger(source, octetLen, true);
  }

  // writes value in 2s complement notation using minimal set of octets
  public final int encodeUnrestrictedSignedInteger(long value, OutputStream target) throws IOException {
    // Same minimal sizing as encodeEnumerated, but always preceded by a length: -129 is written as
    // 0x02 0xFF 0x7F.
    long v = value < 0 ? ~value : value;
    v >>= 7;
    int len = 1;
    while (v != 0) {
      v >>= 8;
      len++;
    }
    int n = encodeLength(len, target);
    mNumberWidth = len;
    n += writeInt(target, len, value);
    return n;
  }
  public long decodeUnrestrictedSignedInteger(InputStream source) throws DecoderException, IOException {
    int octetLen = decodeLength(source);
    mNumberWidth = octetLen;
    return decode2sComplementBinaryInteger(source, octetLen, true);
  }

  public final long decodeNonNegativeBinaryInteger(InputStream source, int octetLen, boolean checkCanonical) throws DecoderException, IOException
  {
    long value = 0;
    // A zero length returns 0 without reading any octet.
    if (octetLen > 0) {
      int n = readOctet(source);
      int i = 1;
      // With checkCanonical, Canonical OER rejects a leading zero octet when more than one octet
      // follows, such as 0x00 0x05.
      if (checkCanonical && n == 0 && octetLen > 1 && isCanonical() && !relaxedDecodingEnabled()) {
        throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
      }
      value =  n;
      while (i < octetLen) {
        // Stops before the top octet would be shifted out, so the first non-zero octet can be
        // followed by at most 7 more.
        if ((value & cUNSIGNED_OVERFLOW_MASK) != 0) {
          throw new DecoderException(ExceptionDescriptor._int_too_long, null, "numeric overflow");
        }
        value  = (value << 8) | readOctet(source);
        i++;
        }
    }
    return value;
  }

  public final long decode2sComplementBinaryInteger(InputStream source,int octetLen,boolean checkCanonical) throws DecoderException, IOException
  {
    long value = 0;
    if (octetLen > 0) {
      int n = readOctet(source);
      int i = 1;
      long OF;
      // A leading 0xFF followed by an octet with its high bit set only repeats the sign; it is
      // skipped, and in Canonical OER it is rejected when checkCanonical is set.
      if ((n & 0x80) != 0) { // negative
        if (n == 0xFF && octetLen > 1) {
          n = readOctet(source);
          octetLen -= 1;
          if (checkCanonical && ((n & 0x80) != 0) && isCanonical() && !relaxedDecodingEnabled()) {
              throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
          }
        }
        // Sign-extends the first kept octet. For 0xFF 0x7F the 0xFF is skipped, and 0x7F joined
        // with the extended ones gives -129, even though 0x7F alone is positive.
        value  = 0xffffffffffffff00L | n;
        OF = cSIGNED_OVERFLOW_MASK;
        while (i < octetLen) {
          // Every one of the top 9 bits must still be a one before the shift, so the value cannot
          // lose bits or turn positive.
          if (((value & OF) ^ OF) != 0) {
            throw new DecoderException(ExceptionDescriptor._int_too_long, null, "numeric overflow");
          }
          value  = (value << 8) | readOctet(source);
          i++;
        }
      } else { // positive
        // A leading 0x00 is redundant when the next octet's high bit is clear: 0x00 0x80 (128) is
        // minimal, but 0x00 0x05 is rejected in Canonical OER when checkCanonical is set.
        if (n == 0 && octetLen > 1) {
          n = readOctet(source);
          octetLen -= 1;
          if (checkCanonical && ((n & 0x80) == 0) && isCanonical() && !relaxedDecodingEnabled()) {
            throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
          }
        }
        value  = n;
        while (i < octetLen) {
          if ((value & cSIGNED_OVERFLOW_MASK) != 0) {
            throw new DecoderException(ExceptionDescriptor._int_too_long, null, "numeric overflow");
          }
          value  = (value << 8) | readOctet(source);
          i++;
        }
      }
    }
    return value;
  }

  public final int numOctets(BigInteger value)
  {
    // bitLength leaves out the sign bit, so for non-negative values this is the unsigned width:
    // 255 gives 1 and 256 gives 2.
    int nBits = value.bitLength();
    int nBytes = (nBits + 7) / 8;
    return nBytes;
  }

  public final int encode2sComplementBinaryInteger(BigInteger value, int numOctets, OutputStream target) throws IOException
  {
    // toByteArray gives the minimal two's complement. A shorter form is padded in front with 0xFF
    // for negative values or 0x00 otherwise; a longer form loses its leading octets. For example,
    // -1 into 4 octets writes 0xFF four times.
    byte[] tmp = value.toByteArray();
    int i = tmp.length - numOctets;
    if (i < 0)
    {
      int j = (value.signum() == -1) ? 255 : 0;
      numOctets = numOctets + i;
      while (i < 0)
      {
        target.write(j);
        i++;
      }
    }
    target.write(tmp,i,numOctets);
    return numOctets << 3;
  }

  public final int encodeNonNegativeBinaryInteger(BigInteger value, int numOctets, OutputStream target) throws IOException // Note that provided value is positive
  {
    // toByteArray adds a sign octet of zero when the high bit is set: 255 becomes {0x00, 0xFF},
    // and with numOctets 1 the offset skips that zero. Shorter forms are padded with zero octets
    // in front.
    byte[] tmp = value.toByteArray();
    int i = tmp.length - numOctets;
    while (i < 0)
    {
      target.write(0);
      numOctets -= 1;
      i++;
    }
    target.write(tmp, i, numOctets);
    return numOctets << 3;
  }

  public final BigInteger decode2sComplementHugeBinaryInteger(InputStream source, int octetLen) throws DecoderException, IOException
  {
    BigInteger b;
    // BigInteger reads the octets as big-endian two's complement; a zero length gives ZERO without
    // reading.
    if (octetLen > 0) {
      byte[] chunk = new byte[octetLen];
      readOctets(source, chunk, 0, octetLen);
      b = new BigInteger(chunk);
    }
    else  b = BigInteger.ZERO;
    return b;
  }

  public final BigInteger decodeNonNegativeHugeBinaryInteger(InputStream source, int octetLen) throws DecoderException, IOException
  {
    BigInteger b;
    byte[] chunk;
    if (octetLen > 0)
    {
      // The spare zero octet at index 0 makes BigInteger read the data as unsigned, so 0xFF gives
      // 255 instead of -1.
      chunk = new byte[octetLen+1];
      readOctets(source, chunk, 1, octetLen);
      b = new BigInteger(chunk);
    }
    else
    {
      b = BigInteger.ZERO;
    }
    return b;
  }

  /**
    * Encodes a length-prefixed whole number, either unsigned (semi-constrained with minimum 0)
    * or unconstrained.
    *
    */

  public final int encodeUnconstrainedHugeWholeNumber(BigInteger number, boolean isUnsigned, OutputStream target) throws EncodeFailedException, IOException
  {
    byte[] tmp = number.toByteArray();
    int len = tmp.length;
    int total = 0;
    // For unsigned values the sign octet that toByteArray adds is dropped, so 255 is written as
    // 0x01 0xFF. Zero keeps its single 0x00 because len is 1.
    if (isUnsigned && len > 1 && tmp[0] == 0) {
      // skip leading zero octet for unsigned big integer, if any
      len -= 1;
      total += encodeLength(len, target);
      target.write(tmp, 1, len);
      total += (len << 3);
    } else {
      total += encodeLength(len, target);
      total += encodeOctets(tmp, len, target);
    }
    // Records the octets actually written after the length, which is what numberWidth() later
    // reports.
    mNumberWidth = len;
    return total;
  }

  /**
    * Decodes a length-prefixed whole number, either unsigned (semi-constrained with minimum 0)
    * or unconstrained.
    *
    */

  public final BigInteger decodeUnconstrainedHugeWholeNumber(InputStream source, boolean isUnsigned) throws DecoderException, IOException
  {
    byte[] chunk;
    BigInteger b = BigInteger.ZERO;
    int octetLen = decodeLength(source);
    mNumberWidth = octetLen;
    if (octetLen > 0) {
        // The spare leading zero octet makes the value unsigned; Canonical OER then rejects a
        // first data octet of zero when more than one octet was sent.
        if (isUnsigned) {
          chunk = new byte[octetLen+1];
          readOctets(source, chunk, 1, octetLen);
          b = new BigInteger(chunk);
          if (chunk[1] == 0 && octetLen > 1 && isCanonical() && !relaxedDecodingEnabled())
          {
              throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
          }


        } else {
          chunk = new byte[octetLen];
          readOctets(source, chunk, 0, octetLen);
          // reject non-minimal encodings in canonical mode
          if (isCanonical() && octetLen > 1) {
            // Minimal-form check for signed values: 0xFF followed by a set high bit, or 0x00
            // followed by a clear high bit, only repeats the sign. So 0x00 0x7F is rejected, while
            // 0x00 0x80 (128) is accepted.
            if ((chunk[0] == (byte)0xff) && ((chunk[1] & 0x80) != 0) // negative integer
              ||( chunk[0] == 0 && !((chunk[1] & 0x80) != 0))) { // or positive
              if (!relaxedDecodingEnabled()) {
                  throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
              }
            }
          }
          b = new BigInteger(chunk);
      }
    }
    return b;
  }

  //////////////////////////////////////////////////////////////////
  //                 UTF8String Encoding Utilities                //
  //////////////////////////////////////////////////////////////////

  public int encodeUTF8Chars2(String data, OutputStream target) throws EncodeFailedException, IOException
  {
    // The first pass adds up the UTF-8 width of each char so that the buffer is sized exactly,
    // failing on any char whose width is negative; each char of the String is passed to UTF8Writer
    // on its own.
    int len = data.length();
    int j = 0;
    int numOctets = 0;
    for (int i = 0; i < len;)
    {
      j = UTF8Writer.charWidth(data.charAt(i++));
      if (j < 0)
      {
        throw new UTFDataFormatException("bad UCS-4 character");
      }
      numOctets += j;
    }

    j = 0;
    byte[] octets = new byte[numOctets];
    for (int i = 0; i < len;)
    {
      // writeChar returns the number of octets it stored, which moves j to the next free position.
      j += UTF8Writer.writeChar(data.charAt(i++),j,octets);
    }

    // A count of -1 makes encodeOctets write the length prefix before the octets.
    return encodeOctets(octets, -1, target);
  }

  /**
   * Same two-pass scheme as encodeUTF8Chars2, but over int character codes.
   */
  public int encodeUTF8Chars4(int data[],OutputStream target) throws EncodeFailedException, IOException
  {
    int len = data.length;
    int j = 0;
    int numOctets = 0;
    for(int i = 0;i < len;) {
       j = UTF8Writer.charWidth(data[i++]);
       if (j < 0) {
          throw new UTFDataFormatException("bad UCS-4 character");
       }
       numOctets += j;
    }
    j = 0;
    byte tmp[] = new byte[numOctets];
    for(int i = 0;i < len;) {
       j += UTF8Writer.writeChar(data[i++], j, tmp);
    }
    return encodeOctets(tmp, -1, target);
  }

  public String decodeUTF8Chars2(InputStream source) throws DecoderException, IOException
  {
    // Reads the length-prefixed octets, then counts characters by the width each lead octet
    // announces. If the last announced width runs past the end, i overshoots len and the data is
    // rejected as incomplete.
    byte[] tmp = decodeOctets(source, -1);
    int len = tmp.length;
    int j = 0;
    int numChars = 0;
    int i = 0;
    for (; i < len;)
    {
      i += UTF8Reader.charWidth(tmp[i]);
      numChars += 1;
    }

    if (i != len)
    {
      throw new UTFDataFormatException("incomplete UTF-8 character");
    }

    char[] data = new char[numChars];

    for (i = 0; i < numChars; ++i)
    {
      len = UTF8Reader.charWidth(tmp[j]);
      int c = UTF8Reader.readChar(tmp,j,len);
      // The result is a char array, so a decoded value outside 0 to 65535, including a negative
      // result from readChar, is rejected.
      if ((c < 0) || (c > 65535))
      {
        throw new UTFDataFormatException("character is too big for UCS-2");
      }
      data[i] = (char)c;
      j += len;
    }
    return new String(data);
  }

  public int[] decodeUTF8Chars4(InputStream source) throws DecoderException, IOException
  {
    // Same scheme as decodeUTF8Chars2, but without the UCS-2 range check, because the result keeps
    // full int codes.
    byte[] tmp = decodeOctets(source, -1);
    int len = tmp.length;
    int j = 0;
    int numChars = 0;
    int i = 0;
    for (; i < len;)
    {
      i += UTF8Reader.charWidth(tmp[i]);
      numChars += 1;
    }
    if (i != len)
    {
      throw new UTFDataFormatException("incomplete UTF-8 character");
    }
    int[] data = new int[numChars];
    for (i = 0; i < numChars; ++i)
    {
      len = UTF8Reader.charWidth(tmp[j]);
      data[i] = UTF8Reader.readChar(tmp,j,len);
      j += len;
    }
    return data;
  }

  public int encodeOctets(byte[] value, int numOctets, OutputStream target)
      throws IOException
  {
    int encodedLen = 0;

    // A negative count means variable size: the whole array is written after a length prefix.
    // Otherwise exactly numOctets octets are written with no prefix. For example, a 3-octet array
    // with -1 gives 0x03 plus 3 octets, 32 bits in all.
    if (numOctets < 0)
    {
      numOctets = value.length;
      encodedLen = encodeLength((long)numOctets, target);
    }
    target.write(value, 0, numOctets);
    return encodedLen + (numOctets << 3);
  }

  public byte[] decodeOctets(InputStream source, int numOctets)
      throws IOException, DecoderException
  {
    // A negative count reads the length prefix first, mirroring encodeOctets.
    if (numOctets < 0)
    {
      numOctets = (int)decodeLength(source);
    }
    byte[] chunk = new byte[numOctets];
    readOctets(source, chunk, 0, numOctets);
    return chunk;
  }

  public void skip(InputStream source)
    throws DecoderException, IOException
  {
      // Skips one length-prefixed element. InputStream.skip may skip less, or nothing; in that
      // case one octet is read so that the loop makes progress, or _more_input is raised at the
      // end of input.
      int elemLen = decodeLength(source);
      while (elemLen > 0)
      {
        long skipped = source.skip(elemLen);
        if (skipped <= 0)
        {
          readOctet(source);
          skipped = 1;
        }
        elemLen -= skipped;
      }
  }

  public final int encodeChars(String data,int actualOffset,OutputStream target) throws IOException
  {
    int bitLen = 0;
    int charLen;
    // A negative actualOffset writes the whole string after a length prefix; otherwise the first
    // actualOffset chars are written with no prefix. Only each char's low 8 bits are written, so
    // "AB" becomes 0x02 0x41 0x42 (24 bits).
    if (actualOffset < 0)
    {
      charLen = data.length();
      bitLen += encodeLength(charLen, target);
    }
    else
      charLen = actualOffset;

    for (int i = 0; i < charLen; ++i)
    {
      target.write((byte)(data.charAt(i)));
    }
    return bitLen + (charLen << 3);
  }

  /**
   * Mirror of encodeChars: each octet becomes one char in the range 0 to 255.
   */
  public final String decodeChars(InputStream source, int actualOffset)
      throws IOException, DecoderException
  {
    int charLen;
    if (actualOffset < 0)
    {
      charLen = decodeLength(source);
    }
    else
    {
      charLen = actualOffset;
    }
    char[] octets = new char[charLen];
    for (int i = 0; i < charLen; ++i)
    {
      octets[i] = (char) this.readOctet(source);
    }
    return new String(octets);
  }

  public final int encodeChars2(String data, int actualOffset, OutputStream target) throws IOException
  {
    int bitLen = 0;
    int charLen;
    if (actualOffset < 0)
    {
      charLen = data.length();
      // The length counts octets, two per char, so "AB" becomes 0x04 0x00 0x41 0x00 0x42, 40 bits
      // in all.
      bitLen += encodeLength(charLen << 1, target);
    }
    else
      charLen = actualOffset;

    for (int i = 0; i < charLen; ++i)
    {
      int c = (int)data.charAt(i);
      target.write((byte)(c >> 8));
      target.write((byte)c);
    }
    return bitLen + (charLen << 4);
  }

  public final String decodeChars2(InputStream source, int actualOffset)
      throws IOException, DecoderException
  {
    int charLen;
    if (actualOffset < 0)
    {
      // The octet length is halved to get the char count.
      charLen = decodeLength(source) / 2;
    }
    else
    {
      charLen = actualOffset;
    }
    char[] octets = new char[charLen];
    for (int i = 0; i < charLen; ++i)
    {
      // Java evaluates the left operand first, so the first octet read becomes the high byte.
      octets[i] =
          (char) ((this.readOctet(source) << 8) | (this.readOctet(source) & 255));
    }
    return new String(octets);
  }

  public final int encodeChars4(int[] data,int actualOffset,OutputStream target) throws IOException
  {
    int bitLen = 0;
    int charLen;
    if (actualOffset < 0)
    {
      charLen = data.length;
      // The length counts octets, four per code; each code is written big-endian.
      // OutputStream.write uses only the low 8 bits, so the sign extension from the byte casts has
      // no effect.
      bitLen += encodeLength(charLen << 2, target);
    }
    else
    {
      charLen = actualOffset;
    }

    for (int i = 0; i < charLen; ++i)
    {
      int c = data[i];
      int v = (byte)(c >> 24);
      target.write(v);
      v = (byte)(c >> 16);
      target.write(v);
      v = (byte)(c >> 8);
      target.write(v);
      v = (byte)(c);
      target.write(v);
    }
    return bitLen + (charLen << 5);
  }

  public final int[] decodeChars4(InputStream source, int actualOffset) throws IOException, DecoderException
  {
    int charLen;
    if (actualOffset < 0)
    {
      // The octet length divided by four gives the code count; the left-to-right reads build each
      // big-endian int.
      charLen = decodeLength(source) / 4;
    }
    else
    {
      charLen = actualOffset;
    }
    int[] octets = new int[charLen];
    for (int i = 0; i < charLen; ++i)
    {
      octets[i] = ((((this.readOctet(source) << 8) | (this.readOctet(source) & 255)) << 8)
        | (this.readOctet(source) & 255)) << 8 | (this.readOctet(source) & 255);
    }
    return octets;
  }

  public int encodeBits(byte[] data, int bitLen, int maxLen, OutputStream target)
      throws IOException
  {
    int bitCount = 0;
    // byteLen rounds bitLen up to whole octets, and unusedBits is the spare count in the last one:
    // 10 bits give 2 octets and 6 unused bits.
    int byteLen = (bitLen + 7) >> 3;
    byte len = (byte) 8;
    byte unusedBits = (byte) ((len - (byte) bitLen) & 0x07);
    int lenlen = 0;
    // A negative maxLen selects the variable-size form: a length that includes the unused-bits
    // octet, then that octet. So 10 bits start with 0x03 0x06.
    if (maxLen < 0) {
        lenlen = encodeLength(byteLen+1,target);
        target.write(unusedBits);
        bitCount += lenlen + 8;
    }
    if (byteLen > 0)
    {
      target.write(data, 0, byteLen - 1);
      // The last octet is masked so that its unused trailing bits are written as zeros; with 6
      // unused bits the mask is 0xC0.
      target.write(data[byteLen - 1] & ((0xFF << unusedBits) & 0xFF));
    }
    bitCount += (byteLen << 3);
    // pad with zero octets up to maxLen
    if (maxLen > bitCount)
    {
      byteLen = (maxLen-bitCount+7) >> 3;
      for (int i=0;i < byteLen;++i) {
        target.write(0);
        bitCount += 8;
      }
    }
    return bitCount;
  }

  public void decodeBits(InputStream source, int bitLen, BitString b)
      throws IOException, DecoderException
  {
    byte[] bits;
    int unusedBits = 0;
    int byteLen = (bitLen + 7) >> 3;
    // A negative bitLen selects the variable-size form: the length minus the unused-bits octet
    // gives the data octets, and the bit count is octets*8 minus unused bits. So 0x03 0x06 gives 2
    // octets and 10 bits.
    if (bitLen < 0)
    {
      byteLen = decodeLength(source) - 1;
      unusedBits = this.readOctet(source);
    }
    bits = new byte[byteLen];
    if (byteLen > 0)
    {
      this.readOctets(source,bits,0,byteLen);
    }
    // The unused bits of the last octet are passed on as read; they are not checked to be zero
    // here.
    b.setValue(bits,bitLen < 0 ? (byteLen << 3) - unusedBits : bitLen);
  }

  /**
   * Encode value according to the specified TypeInfo.
   * The encoded value is written to the specified {@link java.io.OutputStream}.
   *
   * @param value an {@link com.obvivia.asn1.AbstractData AbstractData} value
   * 			   to be encoded
   * @param target the specified {@link java.io.OutputStream} to which the
   * 		 encoded value is written
   * @param type   the specified {@link com.obvivia.metadata.TypeInfo TypeInfo} to
   * 			 be used for encoding with the specified encoding rules
   * @exception EncoderException if the value cannot be properly Encoded
   */

  protected void doEncode(AbstractData value, OutputStream target, TypeInfo type)
      throws EncoderException
  {
    try
    {
      // The tracer is opened for each top-level encoding and closed in the finally block, even
      // when encoding fails.
      if(tracingEnabled()) openTracer();
      ExceptionDescriptor exc = initPDUInfo(value);
      if (exc != null)
      {
        throw new EncoderException(exc, null);
      }
      // Clears tag capture, the clone counters and the write-bit accumulator, so no state from an
      // earlier call carries into this encoding.
      mCaptureTag = false;
      mTagCloneCount = 0;
      mSavedTagCloneCount = 0;
      mWAccumulator = 0;
      mWBitPosition = 0;
      // A null field with index -1 marks the top-level value for tracing.
      encodeValue(value, type, target, null, -1);
    }
    catch (Exception e)
    {
        EncoderException ee = EncoderException.wrapException(e);
        // The failure is traced before the finally block closes the tracer.
        if (tracingEnabled() && mTracer != null) mTracer.trace(new OerTraceException(ee));
      throw ee;
    }
    finally
    {
      if(tracingEnabled()) closeTracer();
    }
  }

  /**
   * Decode a value of the specified type from the {@link java.io.InputStream}
   * and, if open type resolution is enabled, decode the nested open types.
   *
   * @param source the {@link java.io.InputStream} from which to decode the value
   * @param type   the specified {@link com.obvivia.metadata.TypeInfo TypeInfo} to
   *  			 be used for decoding with the specified encoding rules
   */
  protected AbstractData doDecode(InputStream source, TypeInfo type)
      throws DecoderException
  {

    AbstractData value = null;
    Resolver resolver;
    Resolver.Results results;

    // option 8 enables the resolution of open types
    if (getOption(8)) {
      resolver = getResolver();
      resolver.reset();
    } else {
      resolver = null;
    }

    try
    {
      if(tracingEnabled()) openTracer();
      ExceptionDescriptor exc = initPDUInfo(type);
      if (exc != null)
      {
        throw new DecoderException(exc, null);
      }
      // Empties the read-bit accumulator, so the first readBit loads a fresh octet.
      mBitPosition = 8;
      value = decodeValue(source, null, type, null, -1);

      // Each round takes the open types found so far, resets the resolver and decodes each stored
      // encoding with the type that was resolved for it. Those decodes can register further
      // fields, so the loop repeats while getResults returns a non-null set.
      if (getOption(8)) {
        //--Decode nested types.
        results = resolver.getResults();
        while (results != null) {
          //--Discard earlier results from the resolver and call
          // into decode to get results for nested open types.
          resolver.reset();

          while (results.hasMoreResults()) {
            AbstractOpenType openType = results.nextOpenType();
            TypeInfo openTypeInfo = results.nextType();

            // Closing and reopening gives each open-type value its own trace.
            if(tracingEnabled()) {
                closeTracer();
                openTracer();
            }

            InputStream openTypeStream =
                openType.getEncodedValueAsStream();
            AbstractData openTypeValue;
            try {
                openTypeValue =
                decodeValue(openTypeStream, null, openTypeInfo, null, -1);
                openTypeStream.close();
            } catch (DecoderException e){
                // The failure is reported with the open type as its context instead of the outer
                // value.
                throw toDecoderException(e, openType, null, null, -1, false);
            } finally {
                openTypeStream.close();
            }
            openType.setDecodedValue(openTypeValue);

          }
          results = resolver.getResults();
        }
      }

    }
    catch (Exception e)
    {
      DecoderException de = toDecoderException(e, value);
      if (!pushAllocations(de))
      {
        destroyAllocations();
      }
      if (tracingEnabled() && mTracer != null) mTracer.trace(new OerTraceException(de));
      throw de;
    }
    finally
    {
      resetAllocations();
      if(tracingEnabled()) closeTracer();
    }
    return value;
  }

  protected AbstractData decodeValue(InputStream source, AbstractData value, TypeInfo type
                                   , FieldInfo field, int index) throws DecoderException
  {
    // The nesting level goes up by one for each call and is restored in the finally block, whether
    // decoding succeeds or fails.
    int save = mNestingLevel;
    mNestingLevel += 1;
    try
    {
       if (!type.isUseableByOER())
       {
          throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "OER");
       }

       if (value == null)
       {
          // Without an instance to fill, a new one is created from the TypeInfo through the
          // project.
          value = type.createInstance(getProject());
       }

       if(tracingEnabled()) traceBeginItem(value, type, field, index);
       OerPrimitive p = primitive(value);
       value = p.decode(this, source, value, type);
       if(tracingEnabled()) traceEndItem(value, type, field, index);
    }
    catch (Exception e)
    {
       DecoderException.wrapException(e);
       // Context is added only while the nesting level is below 64, which bounds the context trace
       // for deeply nested values.
       throw toDecoderException(e, value, type, field, index, (mNestingLevel < 64));
    }
    catch (OutOfMemoryError e)
    {
       // OutOfMemoryError and StackOverflowError are errors rather than exceptions, so they get
       // their own handlers and are both reported as _out_stor.
       throw toDecoderException(ExceptionDescriptor._out_stor, null, null, value, type, field, index, true);
    }
    catch (StackOverflowError e)
    {
       String msg = "Stack overflow";
       // From level 64 on, the message says that the context trace that follows is truncated,
       // matching the limit used for ordinary exceptions.
       if (mNestingLevel >= 64)
       {
          msg += " (the context trace information that follows is truncated)";
       }
       throw toDecoderException(ExceptionDescriptor._out_stor, null, msg, value, type, field, index, true);
    }
    finally
    {
       mNestingLevel = save;
    }

    // Registration happens only after a successful decode with option 8 set, and only for fields
    // that an open type refers to; doDecode later decodes those open types.
    if (field != null && getOption(8)
        && field.isReferencedByOpenType()) {
      mResolver.registerField(value, field);
    }

    return value;
  }

  //////////////////////////////////////////////////////////////////
  //                      Private Methods                         //
  //////////////////////////////////////////////////////////////////

  /**
   * Attaches this coder to the project; returns the error to report,
   * or null if there is none.
   */

  private ExceptionDescriptor initPDUInfo(AbstractData value)
  {
    // Result of attaching to the project: no project or a null result gives _uae, the project
    // itself means no error, this coder gives _expired, and anything else gives _uae1.
    Object root = (mProject != null) ? mProject.attach(this) : null;
    return (root == null) ?
            ExceptionDescriptor._uae :
            (root == mProject) ?
               null :
               (root == this) ?
                  ExceptionDescriptor._expired :
                  ExceptionDescriptor._uae1;
  }

  private ExceptionDescriptor initPDUInfo(TypeInfo type)
  {
    // For decoding, only rigorous types attach to the project; any other type passes with no
    // check.
    if (type.isRigorous())
    {
      Object root = (mProject != null) ? mProject.attach(this) : null;
      return (root == null) ?
              ExceptionDescriptor._uae :
              (root == mProject) ?
                 null :
                 (root == this) ?
                    ExceptionDescriptor._expired :
                    ExceptionDescriptor._uae1;
    }
    return null;
  }

  // //////////////////////////////////////////////////////////////////
  // Public methods used by generated Java code.
  // //////////////////////////////////////////////////////////////////

  /**
   * Completes the writing of a block of encoded data created by the
   * {@code NestedOutputStream}.
   *
   * @param target the stream to complete the encoding
   */

  public int completeWrappedEncoding(NestedOutputStream target) throws IOException
  {
    return target.complete();
  }

  /**
   * Completes the reading of a block of encoded data created by the
   * {@code NestedInputStream}.
   *
   * @param source the stream to complete decoding
   */

  public void completeWrappedEncoding(NestedInputStream source) throws DecoderException, IOException
  {
    try {
      // Drops the rest of the current octet, then treats complete()'s result as the bits left
      // unread. If anything was read and a whole octet or more is left, the error names the octet
      // count: 24 bits give "3 extra padding octets".
      skipPaddingBits(source);
      int len = source.bitsRead();
      int skip = source.complete();
      if ((!relaxedDecodingEnabled()) && (len > 0) && (skip > 7)) {
        throw new DecoderException(ExceptionDescriptor._inval_enc, null, (Integer.toString(skip >> 3) + " extra padding octets"));
      }
    }
    catch (EOFException e) {
      // Under relaxed decoding, reaching the end of input while completing the nested stream is
      // not an error.
      if (relaxedDecodingEnabled()) {
        // With relaxed decoding a premature end of input is ignored here.
        ;
      }
      else {
        throw e;
      }
    }
  }
  /**
  * The <code>createNestedStream</code> method creates new
  * <code>NestedOutputStream</code> object with this OER coder
  * and <code>target</code> as parameters.
  *
  * @param target the output stream intended to hold to the encoding completely
  */

  public NestedOutputStream createNestedStream(OutputStream target)
  {
    return new NestedOutputStream(this, target);
  }

  /**
  * The <code>createNestedStream</code> method creates new
  * <code>NestedInputStream</code> object with this OER coder
  * and <code>source</code> as parameters.
  *
  * @param source the input stream with possible padding bits at end
  */

  public NestedInputStream createNestedStream(InputStream source)
  {
    return new NestedInputStream(this, source);
  }

  void parseTime(ISO8601String time) throws EncoderException
    {
      try
      {
          if (time.stringValue() != setupString)
        {
          setupString = time.stringValue();
          parsedTime.setValue(setupString);
        }
      }
      catch (BadTimeFormatException e)
      {
        // A format error from the time parser becomes _bad_time, carrying the parser's message.
        throw new EncoderException(ExceptionDescriptor._bad_time, null, e.getMessage());
      }
    }

    ISO8601TimeInterface getParsedTime() throws EncoderException
    {
      // A null result means the parsed value holds no time; the error then quotes the string that
      // was parsed.
      ISO8601TimeInterface temp = parsedTime.getTime1();
      if (temp == null)
        throw new EncoderException(ExceptionDescriptor._bad_time, null, setupString);
      return temp;
    }

    ISO8601TimeInterface getParsedDuration() throws EncoderException
    {
      // Same as getParsedTime, but for the duration part.
      ISO8601TimeInterface temp = parsedTime.getDuration1();
      if (temp == null)
        throw new EncoderException(ExceptionDescriptor._bad_time, null, setupString);
      return temp;
    }

    ISO8601TimeInterface setTime()
    {
      // Clears the cached value and setupString, so the next parseTime parses again even if it is
      // given the same String instance.
      parsedTime.clear();
      setupString = null;
      return parsedTime.setTime1();
    }

    ISO8601TimeInterface setDuration()
    {
      parsedTime.clear();
      setupString = null;
      return parsedTime.setDuration1();
    }

  private static final String[] cTagClasses = {
    "UNIVERSAL ", "APPLICATION ", "", "PRIVATE "
  };

  static String formatTag(short tag)
  {
    // Prints the class prefix and number: 0x4003 gives "[APPLICATION 3]" and 0x8005 gives "[5]".
    // The 49152 mask (0xC000) keeps only the class bits, so the sign extension of a negative short
    // has no effect.
    return '[' + cTagClasses[(tag & 49152) >>> 14] + (tag & 16383) + ']';
  }

  public int unusedBits()
  {
    // Number of zero bits that writePaddingBits would add to finish the partial octet.
    return (mWBitPosition != 0) ? (8 - mWBitPosition) : 0;
 }

  protected int mWAccumulator = 0;   // Accumulator for writing bits
  protected int mWBitPosition = 0;   // Bit position in accumulator for writing

  public int writePaddingBits(OutputStream target) throws IOException {
    int len = 0;
    // Flushes a partial octet. Bits are only ever set in the accumulator, so the unused low bits
    // go out as zero; the number of padding bits is returned.
    if(mWBitPosition != 0) {
      len = 8-mWBitPosition;
      target.write(mWAccumulator);
      mWAccumulator = 0;
      mWBitPosition = 0;
    }
    return len;
  }

  public void writeBit(OutputStream target,boolean bit) throws IOException {
      if (bit) {
        // Bits are filled most significant first; after 8 bits the octet is written and the
        // accumulator starts again.
        mWAccumulator = mWAccumulator | (0x80 >> mWBitPosition);
      }
      mWBitPosition++;
      if (mWBitPosition > 7) {
        target.write(mWAccumulator);
        mWAccumulator = 0;
        mWBitPosition = 0;
      }
  }

  public void writeBits(OutputStream target,int v, int len)
              throws IOException, IllegalArgumentException   {

        // Accepts 0 to 32 bits; 0 writes nothing.
        if (len > 32 || len < 0) {
            throw new IllegalArgumentException("Argument " + len
                                               + " is out of range");
        }
        if(len > 0)
        {
          int remainingLen = 8 - mWBitPosition;

          // The mask keeps only the bit positions not yet used in the current octet.
          int mask = (0xff >> mWBitPosition);
          // The low len bits of v are shifted to sit right after the current position, so v must
          // have no bits set above them. For example, at position 3 with len 4 and v 0b1011, the
          // shift is 1 and the position becomes 7.
          if (len <= remainingLen)
          {
            mWAccumulator = mWAccumulator |
              (((v << (remainingLen - len)) & mask));
            mWBitPosition += len;
            if (mWBitPosition > 7)
            {
              target.write(mWAccumulator);
              mWAccumulator = 0;
              mWBitPosition = 0;
            }
          }
          else
          {
            // The top remainingLen bits of v complete the current octet, whole octets follow, and
            // any leftover bits go left-aligned into the accumulator. OutputStream.write keeps
            // only the low 8 bits, so the higher bits of v in these shifted values are dropped.
            int newLen = len - remainingLen;
            mWAccumulator |= ((v >> newLen) & mask);
            target.write(mWAccumulator);
            while (newLen > 7)
            {
              newLen -= 8;
              target.write(v >> newLen);
            }
            if (newLen > 0)
            {
              mWAccumulator = v << (8 - newLen);
            }
            else
            {
              mWAccumulator = 0;
            }
            mWBitPosition = newLen;
          }
        }
  }

  // Accumulator for storing bits from decoding
  protected int mAccumulator = 0;
  protected int mBitPosition = 8;  // force read of new octet when first needed.

  public boolean readBit(InputStream source) throws IOException, DecoderException
  {
    // Loads the next octet once all 8 bits of the current one are used; bits are returned most
    // significant first.
    if(mBitPosition > 7)
    {
      mAccumulator = readOctet(source);
      mBitPosition = 0;
    }

    boolean ret = (mAccumulator & (0x80 >> mBitPosition)) != 0;
    mBitPosition++;
    return ret;
  }

  int readOctet(InputStream source) throws IOException, DecoderException
  {
    // The end of input (-1) is reported as _more_input, not returned.
    int p = source.read();
    if (p != -1)
    {
      return p;
    }
    throw new DecoderException(ExceptionDescriptor._more_input, null);
  }

  int readOctets(InputStream source, byte[] chunk, int offset, int len) throws IOException, DecoderException
  {
    int n = 0;
    // Loops because InputStream.read may return fewer octets than requested; a return of 0 or -1
    // is treated as the end of input.
    if (len == 0)
    {
      return 0;
    }
    do
    {
      int p = source.read(chunk, offset + n, len - n);
      if (p <= 0)
      {
        throw new DecoderException(ExceptionDescriptor._more_input, null);
      }
      n += p;
      if (n >= len)
      {
        return n;
      }
    }
    while (n < len);
    throw new DecoderException(ExceptionDescriptor._more_input, null);
  }

  public int skipPaddingBits(InputStream source)
  {
    int len = 0;
    // Drops the rest of the current octet without looking at its bits and returns how many were
    // dropped; the source is not read.
    if (mBitPosition <= 7)
    {
      len = 8 - mBitPosition;
      mBitPosition = 8;
    }
    return len;
  }

  public int skipAndCheckPaddingBits(InputStream source) throws DecoderException
  {
    // Reads the remaining bits of the current octet. A set bit returns -1 at once; otherwise the
    // number of zero bits checked is returned and the next readBit starts a new octet.
    int len = 0;
    if (mBitPosition <= 7)
    {
      len = 8 - mBitPosition;
    }
    for (int ix = 0; ix < len; ix++)
    {
      try
      {
        if (readBit(source))
        {
          return -1;
        }
      }
      catch (IOException ex)
      {
        throw DecoderException.wrapException(ex);
      }
    }
    return len;
  }

  /**
   * Returns {@code true} if the specified variant value is valid; returns
   * {@code false} otherwise.
   *
   * @param variant the specified variant value
   * @return {@code true} if the specified variant value is valid
   *         or {@code false} otherwise.
   */

  public static boolean isValidVariant(int variant)
  {
    // Only the two constants above are valid; isValidVariant backs validVariant and
    // setDefaultVariant.
    return ((variant == BASIC_OER) || (variant == CANONICAL_OER));
  }

  //////////////////////////////////////////////////////////////////
  //                     Unsupported methods                      //
  //////////////////////////////////////////////////////////////////

  @Override protected Object getPrimitive(DeferredComponent decodedValue) { return null; }

}

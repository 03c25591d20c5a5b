/*
 * Encodes and decodes ASN.1 values with the aligned or unaligned Packed Encoding Rules, chosen by
 * the variant. Each public encode or decode call opens a cached bit stream and runs encodeType or
 * decodeType on the top-level type. It then finishes with padding or a one-octet empty-encoding
 * marker. The getPrimitive overloads map each value class to a shared handler obtained from
 * getInstance. The package-level helpers for whole numbers and length determinants leave side
 * results (bit width, length prefix, pending fragment) in fields, which are read through accessors
 * right after each call. With option 8 on, decoding runs extra passes for open types gathered by a
 * resolver.
 */
package com.obvivia.coders.per;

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
import com.obvivia.metadata.EncodedByPERAligned;
import com.obvivia.metadata.EncodedByPERUnaligned;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * Holds per-call state (cached streams, side results of the last number or length, nesting level),
 * so one instance works through one encode or decode at a time.
 */
public final class PerCoder
        extends Coder {
    /**
     * isValidVariant accepts only these two codes, and isAligned tests mVariant against 10, so 11
     * is the only unaligned value.
     */
    public static final int PER_ALIGNED = 10;
    public static final int PER_UNALIGNED = 11;

    public static final String PER_ALIGNED_CODER = "Packed Encoding Rules (PER - Aligned) Coder";
    public static final String PER_UNALIGNED_CODER = "Packed Encoding Rules (PER - Unaligned) Coder";

    /**
     * The compatibility flags are distinct bits, and 1+2+4+8+16+32+64+128 is 255, the mask
     * returned by getValidCompatibilityOptions.
     */
    public static final int COMPAT_V412_TIME_AND_WIDE_CHAR_STRINGS = 1;
    public static final int COMPAT_TRUNCATE_0_SECONDS_FROM_GENERALIZED_TIME = 2;
    public static final int COMPAT_TRUNCATE_0_SECONDS_FROM_UTC_TIME = 4;
    public static final int COMPAT_EXTENDED_UNRESTRICTED_CHAR_STRINGS = 8;
    public static final int COMPAT_PACK_WIDE_STRINGS = 32;
    public static final int COMPAT_ALLOW_ZERO_LENGTH_OPENTYPE_STRINGS = 16;
    public static final int COMPAT_OLD_EXTENDED_RESTRICTED_KMC_STRING = 64;
    public static final int COMPAT_INTERVAL_FRACTION_1_999 = 128;
    /**
     * Variant 10 is PER_ALIGNED; resetDefaults writes these same three literals back.
     */
    protected static final int DEFAULT_VARIANT = 10;
    protected static final int DEFAULT_OPTIONS = 32;
    protected static final int DEFAULT_COMPATIBILITY = 0;
    /**
     * Mutable statics shared by every PerCoder; the setDefault methods change them and the
     * defaultVariant/defaultOptions/defaultCompatibility hooks report them.
     */
    static int cDefaultVariant = DEFAULT_VARIANT;
    static int cDefaultOptions = DEFAULT_OPTIONS;
    static int cDefaultCompatibility = DEFAULT_COMPATIBILITY;
    /**
     * The signed mask is the top nine bits (0xFF80000000000000) and the unsigned mask is the top
     * eight (0xFF00000000000000); the long decoders below repeat them as literals.
     */
    protected static final long cSIGNED_OVERFLOW_MASK = -36028797018963968L;
    protected static final long cUNSIGNED_OVERFLOW_MASK = -72057594037927936L;
    protected static final int cVALID_COMPATIBILITY_FLAGS = 255;
    /**
     * BigInteger forms of 1, 256 and 65536 for the huge-number range tests, matching the long
     * thresholds in encodeConstrainedWholeNumber.
     */
    static final BigInteger cBigOne = BigInteger.ONE;
    static final BigInteger cBig256 = new BigInteger("256");
    static final BigInteger cBig64K = new BigInteger("65536");

    /**
     * A fragmented length determinant carries a multiplier of 16384 items, from 1 to 4, so a
     * fragment holds 16K, 32K, 48K or 64K items.
     */
    static final int c16K = 16384;

    static final int c32K = c16K * 2;

    static final int c48K = c16K * 3;

    static final int c64K = c16K * 4;

    /**
     * Created on first use and reopened for each call by makeInput and makeOutput; doDecode also
     * reopens the input one for each open type it decodes.
     */
    InputBitStream mInputBitStream = null;
    OutputBitStream mOutputBitStream = null;
    /**
     * Unused bits in the last octet after doEncode, returned by getNumberOfPaddingBits.
     */
    int mNumberOfPaddingBits = 0;
    /**
     * Input increment from the com.obvivia.per.in.incr property: positive is a byte count,
     * negative a percentage, and 0 when the property is unset or invalid.
     */
    int mIncrement = 0;
    int mBufferSize = 0;
    byte[] mBuffer = null;
    /**
     * Side results of the last number or length operation: the number's width in bits, whether it
     * carried a length prefix, whether the last length determinant announced a fragment, and that
     * fragment's multiplier.
     */
    private int mNumberWidth;
    private boolean mNumberLengthEncoded;
    private boolean mMoreFragments;
    private int mFragmentFactor;
    /**
     * Values stored and read back through the accessors near the end of the class; the
     * constructors start them at 0.
     */
    int mIntervalEndPoint;
    int mSign;
    int mHours;
    int mMinutes;

    /**
     * All three constructors parse the two properties in the same way. Worked examples for the
     * increment: '64K' gives 65536, '2M' gives 2097152, '25%' gives -25 (the sign marks a
     * percentage), and '500' gives 500.
     */
    protected PerCoder() {
        // The input increment ("%" = percentage, "K"/"M" suffixes) and buffer size can be tuned by system properties
        String s = System.getProperty("com.obvivia.per.in.incr");

        if (s != null) {
            try {
                boolean bi = s.endsWith("%");
                // The M test comes first and K overrides it; a value ending in % keeps p at 1, so
                // only the flag bi triggers the suffix strip.
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                // With any suffix the last character is removed before parsing, so '64K' parses 64
                // and is multiplied by 1024 below.
                int n = bi || p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);

                // Zero or negative numbers are ignored, and a NumberFormatException is caught and
                // ignored, so both leave mIncrement at 0.
                if (n > 0) {
                    this.mIncrement = bi ? -n : n * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        // The buffer-size property takes the same K and M suffixes but has no percentage form;
        // '8K' gives 8192. The array itself is allocated later by getInputBuffer.
        this.mBufferSize = 0;
        this.mBuffer = null;
        s = System.getProperty("com.obvivia.per.in.bufsize");
        if (s != null) {
            try {
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                int size = p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);
                if (size > 0) {
                    this.mBufferSize = size * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        // Start with no recorded number width, no pending fragment, and zeroed scratch values.
        this.mNumberWidth = 0;
        this.mNumberLengthEncoded = false;
        this.mMoreFragments = false;
        this.mFragmentFactor = 0;
        this.mIntervalEndPoint = 0;
        this.mSign = 0;
        this.mHours = 0;
        this.mMinutes = 0;
    }

    /**
     * Same property parsing as the no-argument constructor, done after Coder has been set up with
     * the project.
     */
    public PerCoder(ASN1Project project) {
        super(project);
        String s = System.getProperty("com.obvivia.per.in.incr");
        if (s != null) {
            try {
                boolean bi = s.endsWith("%");
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                int n = bi || p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);
                if (n > 0) {
                    this.mIncrement = bi ? -n : n * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        this.mBufferSize = 0;
        this.mBuffer = null;
        s = System.getProperty("com.obvivia.per.in.bufsize");
        if (s != null) {
            try {
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                int size = p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);
                if (size > 0) {
                    this.mBufferSize = size * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        this.mNumberWidth = 0;
        this.mNumberLengthEncoded = false;
        this.mMoreFragments = false;
        this.mFragmentFactor = 0;
        this.mIntervalEndPoint = 0;
        this.mSign = 0;
        this.mHours = 0;
        this.mMinutes = 0;
    }

    /**
     * Passes the variant, options and compatibility flags to Coder, then reads the same two
     * properties as the other constructors.
     */
    public PerCoder(ASN1Project project, int variant, int options, int compatibility) {
        super(project, variant, options, compatibility);
        String s = System.getProperty("com.obvivia.per.in.incr");
        if (s != null) {
            try {
                boolean bi = s.endsWith("%");
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                int n = bi || p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);
                if (n > 0) {
                    this.mIncrement = bi ? -n : n * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        this.mBufferSize = 0;
        this.mBuffer = null;
        s = System.getProperty("com.obvivia.per.in.bufsize");
        if (s != null) {
            try {
                int p = s.endsWith("M") || s.endsWith("m") ? 1048576 : 1;
                if (s.endsWith("K") || s.endsWith("k")) {
                    p = 1024;
                }

                int size = p != 1 ? Integer.parseInt(s.substring(0, s.length() - 1)) : Integer.parseInt(s);
                if (size > 0) {
                    this.mBufferSize = size * p;
                }
            } catch (NumberFormatException e) {
            }
        }

        this.mNumberWidth = 0;
        this.mNumberLengthEncoded = false;
        this.mMoreFragments = false;
        this.mFragmentFactor = 0;
        this.mIntervalEndPoint = 0;
        this.mSign = 0;
        this.mHours = 0;
        this.mMinutes = 0;
    }

    /**
     * These overloads pick a shared PER handler per value class; primitive() casts whatever
     * value.selectPrimitive(this) returns to PerCoderPrimitive.
     */
    protected Object getPrimitive(BOOLEAN value) {
        return PerBoolean.getInstance();
    }

    protected Object getPrimitive(INTEGER value) {
        return PerInteger.getInstance();
    }

    protected Object getPrimitive(HugeInteger value) {
        return PerHugeInteger.getInstance();
    }

    protected Object getPrimitive(BitString value) {
        return PerBitString.getInstance();
    }

    protected Object getPrimitive(OctetString value) {
        return PerOctetString.getInstance();
    }

    protected Object getPrimitive(Null value) {
        return PerNull.getInstance();
    }

    /**
     * Absolute and relative object identifiers share one handler, and both IRI forms below use the
     * UTF-8 string handler.
     */
    protected Object getPrimitive(ObjectIdentifier value) {
        return PerObjectIdentifier.getInstance();
    }

    protected Object getPrimitive(RelativeObjectIdentifier value) {
        return PerObjectIdentifier.getInstance();
    }

    protected Object getPrimitive(ObjectIdentifierIri value) {
        return PerUTF8String.getInstance();
    }

    protected Object getPrimitive(RelativeObjectIdentifierIri value) {
        return PerUTF8String.getInstance();
    }

    protected Object getPrimitive(ObjectDescriptor value) {
        return PerNKMCString.getInstance();
    }

    /**
     * External, Set and InstanceOf reuse the Sequence handler, and the relay-safe set shares the
     * relay-safe sequence handler.
     */
    protected Object getPrimitive(External value) {
        return PerSequence.getInstance();
    }

    protected Object getPrimitive(Real value) {
        return PerBinaryReal.getInstance();
    }

    protected Object getPrimitive(DecimalReal value) {
        return PerDecimalReal.getInstance();
    }

    protected Object getPrimitive(MixedReal value) {
        return PerMixedReal.getInstance();
    }

    protected Object getPrimitive(Enumerated value) {
        return PerEnumerated.getInstance();
    }

    protected Object getPrimitive(RelaySafeEnumerated value) {
        return PerRelaySafeEnumerated.getInstance();
    }

    protected Object getPrimitive(Sequence value) {
        return PerSequence.getInstance();
    }

    protected Object getPrimitive(SequenceOf value) {
        return PerSequenceOf.getInstance();
    }

    protected Object getPrimitive(Set value) {
        return PerSequence.getInstance();
    }

    protected Object getPrimitive(SetOf value) {
        return PerSequenceOf.getInstance();
    }

    /**
     * Numeric, Printable, IA5, Visible and BMP strings go to PerRestrictedString. Teletex,
     * Videotex, Graphic, General, UTF8String and ObjectDescriptor go to PerNKMCString.
     */
    protected Object getPrimitive(NumericString value) {
        return PerRestrictedString.getInstance();
    }

    protected Object getPrimitive(PrintableString value) {
        return PerRestrictedString.getInstance();
    }

    protected Object getPrimitive(TeletexString value) {
        return PerNKMCString.getInstance();
    }

    protected Object getPrimitive(VideotexString value) {
        return PerNKMCString.getInstance();
    }

    protected Object getPrimitive(IA5String value) {
        return PerRestrictedString.getInstance();
    }

    protected Object getPrimitive(UTCTime value) {
        return PerUTCTime.getInstance();
    }

    protected Object getPrimitive(GeneralizedTime value) {
        return PerGeneralizedTime.getInstance();
    }

    protected Object getPrimitive(AbstractISO8601Time value) {
        return PerISO8601Time.getInstance();
    }

    protected Object getPrimitive(ISO8601String value) {
        return PerISO8601String.getInstance();
    }

    protected Object getPrimitive(GraphicString value) {
        return PerNKMCString.getInstance();
    }

    protected Object getPrimitive(VisibleString value) {
        return PerRestrictedString.getInstance();
    }

    protected Object getPrimitive(GeneralString value) {
        return PerNKMCString.getInstance();
    }

    protected Object getPrimitive(UTF8String value) {
        return PerNKMCString.getInstance();
    }

    protected Object getPrimitive(UTF8String16 value) {
        return PerUTF8String.getInstance();
    }

    protected Object getPrimitive(UTF8String32 value) {
        return PerUTF8String.getInstance();
    }

    protected Object getPrimitive(BMPString value) {
        return PerRestrictedString.getInstance();
    }

    protected Object getPrimitive(UniversalString value) {
        return PerRestrictedString32.getInstance();
    }

    protected Object getPrimitive(Choice value) {
        return PerChoice.getInstance();
    }

    protected Object getPrimitive(RelaySafeSequence value) {
        return PerRelaySafeSequence.getInstance();
    }

    protected Object getPrimitive(RelaySafeSet value) {
        return PerRelaySafeSequence.getInstance();
    }

    protected Object getPrimitive(RelaySafeChoice value) {
        return PerRelaySafeChoice.getInstance();
    }

    protected Object getPrimitive(OpenType value) {
        return PerOpenType.getInstance();
    }

    protected Object getPrimitive(EmbeddedPDV value) {
        return PerEmbeddedPDV.getInstance();
    }

    /**
     * Unrestricted character strings share the EmbeddedPDV handler.
     */
    protected Object getPrimitive(UnrestrCharacterString value) {
        return PerEmbeddedPDV.getInstance();
    }

    protected Object getPrimitive(InstanceOf value) {
        return PerSequence.getInstance();
    }

    protected Object getPrimitive(HugeBitString value) {
        return PerHugeBitString.getInstance();
    }

    protected Object getPrimitive(HugeOctetString value) {
        return PerHugeOctetString.getInstance();
    }

    protected Object getPrimitive(HugeString value) {
        return PerHugeString.getInstance();
    }

    protected Object getPrimitive(HugeBMPString value) {
        return PerHugeString.getInstance();
    }

    protected Object getPrimitive(HugeUTF8String16 value) {
        return PerHugeUTF8String.getInstance();
    }

    protected Object getPrimitive(HugeOpenType value) {
        return PerHugeOpenType.getInstance();
    }

    protected Object getPrimitive(HugeSequenceOf value) {
        return PerHugeSequenceOf.getInstance();
    }

    protected Object getPrimitive(HugeSetOf value) {
        return PerHugeSequenceOf.getInstance();
    }

    protected Object getPrimitive(HugeRelaySafeSequence value) {
        return PerHugeRelaySafeSequence.getInstance();
    }

    protected Object getPrimitive(HugeRelaySafeSet value) {
        return PerHugeRelaySafeSequence.getInstance();
    }

    protected Object getPrimitive(HugeRelaySafeChoice value) {
        return PerHugeRelaySafeChoice.getInstance();
    }

    protected Object getPrimitive(ContainingBitString value) {
        return PerContainingBitString.getInstance();
    }

    protected Object getPrimitive(ContainingOctetString value) {
        return PerContainingOctetString.getInstance();
    }

    protected Object getPrimitive(HugeContainingBitString value) {
        return PerHugeContainingBitString.getInstance();
    }

    protected Object getPrimitive(HugeContainingOctetString value) {
        return PerHugeContainingOctetString.getInstance();
    }

    protected Object getPrimitive(DeferredComponent value) {
        return null;
    }

    protected Object getPrimitive(HugeDeferredComponent value) {
        return null;
    }

    /**
     * Instance hooks that Coder uses to check settings; they forward to the public static versions
     * so that instance and static checks agree.
     */
    protected int validOptions() {
        return getValidOptions();
    }

    protected int validCompatibilityOptions() {
        return getValidCompatibilityOptions();
    }

    protected boolean validVariant(int variant) {
        return isValidVariant(variant);
    }

    protected int defaultVariant() {
        return getDefaultVariant();
    }

    protected int defaultOptions() {
        return getDefaultOptions();
    }

    protected int defaultCompatibility() {
        return getDefaultCompatibility();
    }

    /**
     * Aligned means variant 10; every other variant is handled as unaligned.
     */
    final boolean isAligned() {
        return this.mVariant == 10;
    }

    /**
     * Skips padding up to the next octet boundary and returns how many bits that was; in unaligned
     * mode it returns 0 without touching the stream. Under strict coding skipAndCheckPaddingBits
     * signals non-zero padding with -1, which fails the decode. beginAlign and endAlign bracket
     * the skip when positions are recorded.
     */
    final int align(InputBitStream s)
            throws IOException, DecoderException {
        if (!this.isAligned()) {
            return 0;
        } else {
            if (this.positionsEnabled()) {
                s.beginAlign();
            }

            int result;
            if (this.isStrictCodingEnabled()) {
                result = s.skipAndCheckPaddingBits();
                if (result == -1) {
                    throw new DecoderException(ExceptionDescriptor._wrong_padding_bit, (AbstractData) null, "");
                }
            } else {
                result = s.skipPaddingBits();
            }

            if (this.positionsEnabled()) {
                s.endAlign();
            }

            return result;
        }
    }

    /**
     * Writes padding to the next octet boundary in aligned mode and returns the count; in
     * unaligned mode it writes nothing and returns 0.
     */
    final int align(OutputBitStream s)
            throws IOException {
        return !this.isAligned() ? 0 : s.writePaddingBits();
    }

    /**
     * Read by callers right after a number operation; the next number or length operation
     * overwrites it.
     */
    final int numberWidth() {
        return this.mNumberWidth;
    }

    final boolean numberLengthEncoded() {
        return this.mNumberLengthEncoded;
    }

    /**
     * Encodes value within lowerBound..upperBound and returns the bits written, padding included.
     * d is the range size and offset is written without a range check, so value must lie within
     * the bounds. A one-value range writes nothing. In aligned mode, fewer than 256 values use the
     * minimum bit field, exactly 256 use one aligned octet, up to 65536 use two aligned octets,
     * and larger ranges use an octet count, padding and the minimum octets.
     */
    final int encodeConstrainedWholeNumber(long value, long lowerBound, long upperBound, OutputBitStream stream)
            throws EncoderException, IOException {
        long d = upperBound - lowerBound + 1L;
        long offset = value - lowerBound;

        int result;
        int loffset;
        if (d == 1L) {
            this.mNumberWidth = 0;
            this.mNumberLengthEncoded = false;
            return 0;
        } else if (this.isAligned()) {
            // Bit-field case: a range of 0..9 gives d=10, so offset is written in numBits(9)=4
            // bits with no alignment.
            if (d > 1L && d < 256L) {
                result = this.numBits(d - 1L);
                stream.writeBits((int) offset, result);
                this.mNumberWidth = result;
            } else if (d == 256L) {
                result = this.align(stream) + 8;
                stream.write((int) offset);
                this.mNumberWidth = 8;
            } else if (d > 256L && d <= 65536L) {
                result = this.align(stream) + 16;
                stream.write((int) (offset >>> 8));
                stream.write((int) offset);
                this.mNumberWidth = 16;
            } else {
                // Large range: 0..2^20-1 gives numoctets 3. Offset 5 needs one octet, so the count
                // 1 is sent as a constrained number in 1..3 (2 bits), then padding, then 0x05. An
                // offset of 0 still sends one octet.
                int numoctets = this.numOctets(d - 1L);
                loffset = this.numOctets(offset);
                if (loffset == 0) {
                    loffset = 1;
                }

                // The count goes through a nested constrained-number call, which overwrites the
                // width fields; they are set again just below.
                result = this.encodeLengthDeterminant(loffset, 1, numoctets, stream);
                if (this.moreFragments()) {
                    throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value);
                }

                result += this.align(stream);
                result += this.encodeBinaryInteger(offset, loffset, stream);
                this.mNumberWidth = loffset * 8;
                this.mNumberLengthEncoded = true;
                return result;
            }
        } else {
            // Unaligned mode always uses the minimum bit count with no padding, whatever the range
            // size; 0..1000 takes numBits(1000)=10 bits.
            result = this.numBits(d - 1L);

            // Whole octets first, then the remaining high-order bits
            loffset = result;
            // For 10 bits the loop sends offset>>>2 (bits 9..2) as one octet, then writeBits sends
            // the low 2 bits, so bits go out most significant first.
            while (loffset > 8) {
                loffset -= 8;
                stream.write((int) (offset >>> loffset));
            }

            if (loffset > 0) {
                stream.writeBits((int) offset, loffset);
            }

            this.mNumberWidth = result;
        }

        this.mNumberLengthEncoded = false;
        return result;
    }

    /**
     * BigInteger counterpart of encodeConstrainedWholeNumber with the same case split; d and
     * offset are exact, so bounds beyond the long range work too.
     */
    final int encodeConstrainedHugeWholeNumber(BigInteger value, BigInteger lowerBound, BigInteger upperBound, OutputBitStream stream)
            throws EncoderException, IOException {
        BigInteger d = upperBound.subtract(lowerBound).add(cBigOne);
        BigInteger offset = value.subtract(lowerBound);

        int result;
        if (d.compareTo(cBigOne) == 0) {
            this.mNumberWidth = 0;
            this.mNumberLengthEncoded = false;
            return 0;
        } else if (this.isAligned()) {
            if (d.compareTo(cBigOne) == 1 && d.compareTo(cBig256) == -1) {
                // Only reached for d below 256, so longValue and intValue are exact here.
                result = this.numBits(d.longValue() - 1L);
                stream.writeBits(offset.intValue(), result);
                this.mNumberWidth = result;
            } else if (d.compareTo(cBig256) == 0) {
                result = this.align(stream) + 8;
                stream.write(offset.intValue());
                this.mNumberWidth = 8;
            } else if (d.compareTo(cBig256) == 1 && (d.compareTo(cBig64K) == -1 || d.compareTo(cBig64K) == 0)) {
                result = this.align(stream) + 16;
                stream.write(offset.intValue() >>> 8);
                stream.write(offset.intValue());
                this.mNumberWidth = 16;
            } else {
                // numOctets(BigInteger) is (bitLength+7)/8, so a range of 2^40 values needs 5
                // octets for its largest offset.
                int numoctets = this.numOctets(d.subtract(cBigOne));
                int loffset = this.numOctets(offset);
                if (loffset == 0) {
                    loffset = 1;
                }

                result = this.encodeLengthDeterminant(loffset, 1, numoctets, stream);
                if (this.moreFragments()) {
                    throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value.toString());
                }

                result += this.align(stream);
                result += this.encodeBinaryInteger(offset, loffset, stream);
                this.mNumberWidth = loffset * 8;
                this.mNumberLengthEncoded = true;
                return result;
            }
        } else {
            // Unaligned: result is the bit length of d-1, and q is the octet count it needs.
            // toByteArray may carry an extra sign octet or be shorter than q. p is the index of
            // the first octet to send and goes negative when zeros must be supplied. m is the bit
            // count of the leading partial octet.
            result = d.subtract(cBigOne).bitLength();
            byte[] b = offset.toByteArray();
            int q = (result + 7) / 8;
            int p = b.length - q;
            int m = result % 8;

            // Leading partial octet, then zero-padding for missing high-order octets
            if (m > 0) {
                // Example: 12 bits with offset 0xAB gives b=[0x00,0xAB], q=2, p=0, m=4. The low 4
                // bits of b[0] go out, then b[1] as a full octet, giving 0000 10101011. With
                // offset 5, b is [0x05] and p=-1, so 4 zero bits stand in for the missing octet.
                if (p < 0) {
                    stream.writeBits(0, m);
                    ++p;
                } else {
                    stream.writeBits(b[p], m);
                    ++p;
                }

                --q;
            }

            // Missing whole high-order octets are sent as zeros: 16 bits with offset 5 writes
            // 0x00, then 0x05.
            while (p < 0) {
                stream.write(0);
                --q;
                ++p;
            }

            // When b carries a sign octet, p skips it: 8 bits with offset 200 gives b=[0x00,0xC8],
            // q=1, p=1, so only 0xC8 is written.
            if (q > 0) {
                stream.write(b, p, q);
            }

            this.mNumberWidth = result;
        }

        this.mNumberLengthEncoded = false;
        return result;
    }

    /**
     * Inverse of encodeConstrainedHugeWholeNumber for the same bounds and variant; a one-value
     * range reads no bits and returns lowerBound.
     */
    final BigInteger decodeConstrainedHugeWholeNumber(InputBitStream stream, BigInteger lowerBound, BigInteger upperBound)
            throws DecoderException, IOException {
        BigInteger d = upperBound.subtract(lowerBound).add(cBigOne);
        BigInteger zero = BigInteger.ZERO;
        if (d.compareTo(cBigOne) == 0) {
            this.mNumberWidth = 0;
            this.mNumberLengthEncoded = false;
            return lowerBound;
        }

        BigInteger offset1;
        if (this.isAligned()) {
            if (d.compareTo(cBigOne) == 1 && d.compareTo(cBig256) == -1) {
                int result = this.numBits(d.longValue() - 1L);
                offset1 = BigInteger.valueOf((long) stream.readBits(result));
                this.mNumberWidth = result;
            } else if (d.compareTo(cBig256) == 0) {
                this.align(stream);
                offset1 = BigInteger.valueOf((long) stream.read());
                this.mNumberWidth = 8;
            } else if (d.compareTo(cBig256) == 1 && (d.compareTo(cBig64K) == -1 || d.compareTo(cBig64K) == 0)) {
                this.align(stream);
                offset1 = BigInteger.valueOf((long) ((stream.read() << 8) + stream.read()));
                this.mNumberWidth = 16;
            } else {
                int numberOfOctets = this.decodeLengthDeterminant(stream, 1, this.numOctets(d.subtract(cBigOne)));
                if (this.moreFragments()) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
                }

                this.align(stream);
                offset1 = this.decodeNonNegativeHugeBinaryInteger(stream, numberOfOctets);
                this.mNumberWidth = numberOfOctets * 8;
                this.mNumberLengthEncoded = true;
                return lowerBound.add(offset1);
            }
        } else {
            int numberOfBits = d.subtract(cBigOne).bitLength();
            int numberOfBytes = (numberOfBits + 7) / 8;
            // One extra leading zero byte keeps the value non-negative
            byte[] buffer = new byte[numberOfBytes + 1];
            // A leading partial octet is read into buffer[1], and the whole octets follow from
            // index 2. With no partial octet, all octets start at index 1. Example: 12 bits puts 4
            // bits in buffer[1] and one octet in buffer[2].
            int bitCount = numberOfBits % 8;
            int len = numberOfBytes;
            int index = 1;
            if (bitCount > 0) {
                buffer[1] = (byte) stream.readBits(bitCount);
                len = numberOfBytes - 1;
                index = 2;
            }

            if (len > 0) {
                stream.read(buffer, index, len);
            }

            offset1 = new BigInteger(buffer);
            this.mNumberWidth = numberOfBits;
        }

        this.mNumberLengthEncoded = false;
        return lowerBound.add(offset1);
    }

    /**
     * Octets needed for the magnitude: 0 gives 0, 255 gives 1, 256 gives 2.
     */
    final int numOctets(BigInteger value) {
        return (value.bitLength() + 7) / 8;
    }

    /**
     * Sends the low length octets of the two's-complement bytes, dropping a leading sign octet.
     * length must not exceed the byte array length; numOctets of a non-negative offset and
     * bitLength/8+1 both stay within it.
     */
    final int encodeBinaryInteger(BigInteger value, int length, OutputBitStream stream)
            throws IOException {
        byte[] b = value.toByteArray();
        stream.write(b, b.length - length, length);
        return length * 8;
    }

    /**
     * Reads length octets as an unsigned value; the extra leading zero in buffer stops BigInteger
     * from treating a set top bit as negative. Length 0 yields zero. A zero spread over more than
     * one octet is rejected unless relaxed decoding is on.
     */
    final BigInteger decodeNonNegativeHugeBinaryInteger(InputBitStream stream, int length)
            throws DecoderException, IOException {
        BigInteger result = BigInteger.ZERO;
        if (length > 0) {
            byte[] buffer = new byte[length + 1];
            stream.read(buffer, 1, length);
            result = new BigInteger(buffer);
            if (result.compareTo(BigInteger.ZERO) == 0 && length > 1 && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
            }
        }

        return result;
    }

    /**
     * Sends the offset from lowerBound in as few octets as needed (at least one), after an
     * unconstrained length determinant and alignment. A length that would need fragmentation is
     * reported as an integer that is too long.
     */
    final int encodeSemiconstrainedHugeWholeNumber(BigInteger value, BigInteger lowerBound, OutputBitStream stream)
            throws EncoderException, IOException {
        BigInteger offset = value.subtract(lowerBound);
        int numoctets = this.numOctets(offset);
        if (numoctets == 0) {
            numoctets = 1;
        }

        int result = this.encodeLengthDeterminant(numoctets, stream);
        if (this.moreFragments()) {
            throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value.toString());
        } else {
            result += this.align(stream);
            result += this.encodeBinaryInteger(offset, numoctets, stream);
            this.mNumberWidth = numoctets * 8;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * Reverse of the semi-constrained encoder: length, alignment, unsigned octets, plus
     * lowerBound; a fragmented length is rejected.
     */
    final BigInteger decodeSemiConstrainedHugeWholeNumber(InputBitStream stream, BigInteger lowerBound)
            throws DecoderException, IOException {
        int numberOfOctets = this.decodeLengthDeterminant(stream, -1);
        if (this.moreFragments()) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
        } else {
            this.align(stream);
            BigInteger result = lowerBound.add(this.decodeNonNegativeHugeBinaryInteger(stream, numberOfOctets));
            this.mNumberWidth = numberOfOctets * 8;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * bitLength/8+1 octets always leave room for the sign bit: 127 (7 bits) takes 1 octet, 128 (8
     * bits) takes 2, -128 (7 bits) takes 1, and -129 (8 bits) takes 2.
     */
    final int encodeUnconstrainedHugeWholeNumber(BigInteger value, OutputBitStream stream)
            throws EncoderException, IOException {
        int numoctets = value.bitLength() / 8 + 1;
        int result = this.encodeLengthDeterminant(numoctets, stream);
        if (this.moreFragments()) {
            throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value.toString());
        } else {
            result += this.align(stream);
            result += this.encodeBinaryInteger(value, numoctets, stream);
            this.mNumberWidth = 8 * numoctets;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * Reverse of encodeUnconstrainedHugeWholeNumber; the octets are read as signed two's
     * complement.
     */
    final BigInteger decodeUnconstrainedHugeWholeNumber(InputBitStream stream)
            throws DecoderException, IOException {
        int numoctets = this.decodeLengthDeterminant(stream, -1);
        if (this.moreFragments()) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
        } else {
            this.align(stream);
            BigInteger result = this.decode2sComplementHugeBinaryInteger(stream, numoctets);
            this.mNumberWidth = 8 * numoctets;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * Reads length octets as two's complement. A leading 0xFF followed by an octet with its top
     * bit set, or a leading 0x00 followed by one with its top bit clear, is a redundant sign octet
     * and is rejected unless relaxed decoding is on.
     */
    final BigInteger decode2sComplementHugeBinaryInteger(InputBitStream stream, int length)
            throws DecoderException, IOException {
        BigInteger result = BigInteger.ZERO;
        if (length > 0) {
            byte[] buffer = new byte[length];
            stream.read(buffer, 0, length);
            result = new BigInteger(buffer);
            if ((buffer[0] & 128) != 0) {
                if ((buffer[0] & 255) == 255 && length > 1 && (buffer[1] & 128) != 0 && !this.relaxedDecodingEnabled()) {
                    throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
                }
            } else if (buffer[0] == 0 && length > 1 && (buffer[1] & 128) == 0 && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
            }
        }

        return result;
    }

    /**
     * Inverse of encodeConstrainedWholeNumber, so encoder and decoder must use the same bounds and
     * variant for the bit counts to match.
     */
    final long decodeConstrainedWholeNumber(InputBitStream stream, long lowerBound, long upperBound)
            throws DecoderException, IOException {
        long d = upperBound - lowerBound + 1L;
        long offset;
        if (d == 1L) {
            this.mNumberWidth = 0;
            this.mNumberLengthEncoded = false;
            return lowerBound;
        } else if (this.isAligned()) {
            if (d > 1L && d < 256L) {
                int result = this.numBits(d - 1L);
                offset = stream.readBits(result);
                this.mNumberWidth = result;
            } else if (d == 256L) {
                this.align(stream);
                offset = (long) stream.read();
                this.mNumberWidth = 8;
            } else if (d > 256L && d <= 65536L) {
                this.align(stream);
                offset = (long) ((stream.read() << 8) + stream.read());
                this.mNumberWidth = 16;
            } else {
                // Large aligned range: the octet count as a constrained number, then padding, then
                // that many unsigned octets.
                int numberOfOctets = this.decodeLengthDeterminant(stream, 1, this.numOctets(d - 1L));
                if (this.moreFragments()) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
                }

                this.align(stream);
                offset = this.decodeNonNegativeBinaryInteger(stream, numberOfOctets);
                this.mNumberWidth = numberOfOctets * 8;
                this.mNumberLengthEncoded = true;
                // offset is non-negative, so a sum below lowerBound means the long addition
                // wrapped.
                long result = offset + lowerBound;
                if (result < lowerBound) {
                    throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
                }

                return result;
            }
        } else {
            // Unaligned: whole octets first, then the low remaining bits, matching the encoder; 10
            // bits reads one octet and then 2 bits.
            int numberOfBits = this.numBits(d - 1L);

            int remaining;
            for (offset = 0L, remaining = numberOfBits; remaining >= 8; remaining -= 8) {
                offset = (offset << 8) + (long) stream.read();
            }

            if (remaining > 0) {
                offset = (offset << remaining) + (long) stream.readBits(remaining);
            }

            this.mNumberWidth = numberOfBits;
        }

        this.mNumberLengthEncoded = false;

        offset += lowerBound;
        if (offset < lowerBound) {
            throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
        } else {
            return offset;
        }
    }

    /**
     * Values 0..63 take 7 bits, a 0 flag and six value bits, so 5 is 0 000101. Other values take a
     * 1 flag and a semi-constrained number with lower bound 0: 100 becomes the flag, a one-octet
     * length, padding when aligned, then 0x64. The width fields come from whichever branch ran.
     */
    final int encodeNormallySmallNumber(long value, OutputBitStream stream)
            throws EncoderException, IOException {
        int result;
        if (value >= 0L && value < 64L) {
            stream.writeBit(false);
            stream.writeBits((int) value, 6);
            result = 7;
            this.mNumberWidth = 6;
            this.mNumberLengthEncoded = false;
        } else {
            stream.writeBit(true);
            result = this.encodeSemiconstrainedWholeNumber(value, 0L, stream) + 1;
        }

        return result;
    }

    /**
     * The long form is rejected for values under 64 unless relaxed decoding is on, because those
     * values fit the 7-bit form.
     */
    final long decodeNormallySmallNumber(InputBitStream stream)
            throws DecoderException, IOException {
        if (!stream.readBit()) {
            long result = (long) stream.readBits(6);
            this.mNumberWidth = 6;
            this.mNumberLengthEncoded = false;
            return result;
        } else {
            long result = this.decodeSemiConstrainedWholeNumber(stream, 0L);
            if (result >= 0L && result < 64L && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null, "normally small number is needlessly long");
            } else {
                return result;
            }
        }
    }

    /**
     * Long version of the semi-constrained encoder. numOctets reads offset as unsigned, so 0 still
     * sends one octet and 300 sends two (0x01 0x2C).
     */
    final int encodeSemiconstrainedWholeNumber(long value, long lowerBound, OutputBitStream stream)
            throws EncoderException, IOException {
        long offset = value - lowerBound;
        int numoctets = this.numOctets(offset);
        if (numoctets == 0) {
            numoctets = 1;
        }

        int result = this.encodeLengthDeterminant(numoctets, stream);
        if (this.moreFragments()) {
            throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value);
        } else {
            result += this.align(stream);
            result += this.encodeBinaryInteger(offset, numoctets, stream);
            this.mNumberWidth = numoctets * 8;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * The overflow check works as in decodeConstrainedWholeNumber: the read offset is
     * non-negative, so a sum below lowerBound means wraparound.
     */
    final long decodeSemiConstrainedWholeNumber(InputBitStream stream, long lowerBound)
            throws DecoderException, IOException {
        int numberOfOctets = this.decodeLengthDeterminant(stream, -1);
        if (this.moreFragments()) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
        } else {
            this.align(stream);
            long result = this.decodeNonNegativeBinaryInteger(stream, numberOfOctets) + lowerBound;
            this.mNumberWidth = numberOfOctets * 8;
            this.mNumberLengthEncoded = true;
            if (result < lowerBound) {
                throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
            } else {
                return result;
            }
        }
    }

    /**
     * Octet count for two's complement: after shifting off 7 bits, what remains must fit above the
     * sign bit. 127 gives 1 octet, 128 gives 2 (0x00 0x80), -128 gives 1 (0x80) and -129 gives 2
     * (0xFF 0x7F); ~value makes negatives count the same way.
     */
    final int encodeUnconstrainedWholeNumber(long value, OutputBitStream stream)
            throws EncoderException, IOException {
        int numoctets;
        if (value < 0L) {
            numoctets = this.numOctets(~value >>> 7) + 1;
        } else {
            numoctets = this.numOctets(value >>> 7) + 1;
        }

        int result = this.encodeLengthDeterminant(numoctets, stream);
        if (this.moreFragments()) {
            throw new EncoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, value);
        } else {
            result += this.align(stream);
            result += this.encodeBinaryInteger(value, numoctets, stream);
            this.mNumberWidth = 8 * numoctets;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * Reverse of encodeUnconstrainedWholeNumber; decode2sComplementBinaryInteger rejects redundant
     * sign octets and values that do not fit a long.
     */
    final long decodeUnconstrainedWholeNumber(InputBitStream stream)
            throws DecoderException, IOException {
        int numberOfOctets = this.decodeLengthDeterminant(stream, -1);
        if (this.moreFragments()) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "unexpected fragmentation");
        } else {
            this.align(stream);
            long result = this.decode2sComplementBinaryInteger(stream, numberOfOctets);
            this.mNumberWidth = 8 * numberOfOctets;
            this.mNumberLengthEncoded = true;
            return result;
        }
    }

    /**
     * True after a length determinant that announced a fragment: the caller must then handle
     * fragmentLength() items and another length determinant.
     */
    final boolean moreFragments() {
        return this.mMoreFragments;
    }

    /**
     * Multiplier times 16384: 4 gives 65536 and 1 gives 16384; 0 when no fragment is pending.
     */
    final int fragmentLength() {
        return this.moreFragments() ? this.mFragmentFactor << 14 : 0;
    }

    /**
     * Unconstrained length determinant, aligned first in aligned mode. 0..127 takes one octet.
     * 128..16383 takes two octets with top bits 10 and 14 length bits, so 300 is 0x81 0x2C. Larger
     * lengths write only a fragment header and set mMoreFragments; the return value is the
     * header's bits.
     */
    final int encodeLengthDeterminant(int length, OutputBitStream stream)
            throws IOException {
        int result;
        int p;
        if (length >= 0 && length <= 127) {
            result = 0 + this.align(stream) + 8;
            stream.write(length);
        } else if (length > 127 && length < 16384) {
            result = 0 + this.align(stream) + 16;
            stream.write(length >>> 8 & 63 | 128);
            stream.write(length);
        } else {
            // Fragmented: the octet carries a multiplier of 16K (at most 4)
            int factor = length >>> 14;
            // 70000 gives 70000>>>14=4, so 0xC4 announces 65536 items and the caller sends the
            // remaining 4464 with another call. 20000 gives 0xC1, covering 16384 items and leaving
            // 3616. Exactly 16384 leaves 0, which the next call writes as a single zero octet.
            if (factor > 4) {
                factor = 4;
            }

            result = 0 + this.align(stream) + 8;
            p = 192 | factor;
            stream.write(p);
            this.mMoreFragments = true;
            this.mFragmentFactor = factor;
            return result;
        }

        // The short forms clear the fragment flag so that a caller's fragment loop ends.
        this.mMoreFragments = false;
        return result;
    }

    /**
     * Reads an unconstrained length determinant. previousLength is the length of the fragment just
     * read, or -1 for the first one; a fragment header may follow only nothing or a 64K fragment.
     * The two-octet form for lengths under 128, and a multiplier outside 1..4, are rejected unless
     * relaxed decoding is on.
     */
    final int decodeLengthDeterminant(InputBitStream stream, int previousLength)
            throws DecoderException, IOException {
        if (this.positionsEnabled()) {
            stream.beginLD();
        }

        this.align(stream);
        int result;
        if (!stream.readBit()) {
            result = stream.readBits(7);
        } else {
            if (stream.readBit()) {
                result = stream.readBits(6);
                if ((result < 1 || result > 4) && !this.relaxedDecodingEnabled()) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "bad fragment length (length=" + result + "x16K, the multiplier " + result + " is out of expected range 1..4)");
                }

                if (previousLength > 0 && previousLength != 65536 && !this.relaxedDecodingEnabled()) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "bad fragment sequence (fragment with length " + (result << 14) + " follows the fragment with length " + previousLength + ")");
                }

                // Returns the fragment size, 1 to 4 times 16384; the caller reads that many items
                // and calls again with this size as previousLength.
                this.mMoreFragments = true;
                this.mFragmentFactor = result;
                return result << 14;
            }

            // Two-octet form: six bits from the first octet and the whole second octet, so 0x81
            // 0x2C gives 300.
            result = stream.readBits(6) << 8 | stream.read();
            if (result >= 0 && result <= 127 && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "length determinant is needlessly long (length " + result + " is encoded in two octets rather than in one octet)");
            }
        }

        if (this.positionsEnabled()) {
            stream.endLD();
        }

        this.mMoreFragments = false;
        return result;
    }

    /**
     * Lengths 1..64 take 7 bits, a 0 flag and length-1 in six bits, so 64 is 0 111111. Other
     * lengths take a 1 flag and a full length determinant, which may start a fragment.
     */
    final int encodeNormallySmallLength(int length, OutputBitStream stream)
            throws IOException {
        int result;
        if (length >= 1 && length <= 64) {
            stream.writeBit(false);
            stream.writeBits(length - 1, 6);
            result = 7;
            this.mMoreFragments = false;
        } else {
            stream.writeBit(true);
            result = 1 + this.encodeLengthDeterminant(length, stream);
        }

        return result;
    }

    /**
     * The long form is rejected for lengths 1..64 unless relaxed decoding is on.
     */
    final int decodeNormallySmallLength(InputBitStream stream)
            throws DecoderException, IOException {
        int result;
        if (!stream.readBit()) {
            result = 1 + stream.readBits(6);
            this.mMoreFragments = false;
        } else {
            result = this.decodeLengthDeterminant(stream, -1);
            if (result >= 1 && result <= 64 && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "normally small length is needlessly long");
            }
        }

        return result;
    }

    /**
     * When upperBound is below 65536, the length is a constrained whole number in
     * lowerBound..upperBound and never fragments; for example, 1..3 takes 2 bits. Otherwise the
     * unconstrained form is used and the bounds play no part.
     */
    final int encodeLengthDeterminant(int length, int lowerBound, int upperBound, OutputBitStream stream)
            throws EncoderException, IOException {
        int result;
        if (upperBound < 65536) {
            result = this.encodeConstrainedWholeNumber((long) length, (long) lowerBound, (long) upperBound, stream);
            this.mMoreFragments = false;
            return result;
        } else {
            result = this.encodeLengthDeterminant(length, stream);
            return result;
        }
    }

    /**
     * Mirrors the encoder's split; beginLD and endLD bracket the constrained read when positions
     * are recorded.
     */
    final int decodeLengthDeterminant(InputBitStream stream, int lowerBound, int upperBound)
            throws DecoderException, IOException {
        int result;
        if (upperBound < 65536) {
            if (this.positionsEnabled()) {
                stream.beginLD();
            }

            result = (int) this.decodeConstrainedWholeNumber(stream, (long) lowerBound, (long) upperBound);
            if (this.positionsEnabled()) {
                stream.endLD();
            }

            this.mMoreFragments = false;
            return result;
        } else {
            result = this.decodeLengthDeterminant(stream, -1);
            return result;
        }
    }

    /**
     * Writes the low length octets of value, most significant first: 0x012C with length 2 writes
     * 0x01, then 0x2C. Higher octets are dropped, so length must cover the value.
     */
    final int encodeBinaryInteger(long value, int length, OutputBitStream stream)
            throws IOException {
        for (int i = length - 1; i > 0; --i) {
            stream.write((int) (value >>> 8 * i));
        }

        stream.write((int) value);
        return length * 8;
    }

    /**
     * Unsigned big-endian read. Before each shift the top eight bits must be clear, or the shift
     * would lose bits, so a ninth octet after a non-zero first octet fails. A leading zero octet
     * with more to follow is rejected unless relaxed decoding is on.
     */
    final long decodeNonNegativeBinaryInteger(InputBitStream stream, int length)
            throws DecoderException, IOException {
        long result = 0L;
        if (length > 0) {
            result = (long) stream.read();
            if (result == 0L && length > 1 && !this.relaxedDecodingEnabled()) {
                throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
            }

            for (int i = 1; i < length; ++i) {
                if ((-72057594037927936L & result) != 0L) {
                    throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
                }

                long p = (long) stream.read();
                result = result << 8 | p;
            }
        }

        return result;
    }

    /**
     * Signed big-endian read into a long; length 0 yields 0.
     */
    final long decode2sComplementBinaryInteger(InputBitStream stream, int length)
            throws DecoderException, IOException {
        long result = 0L;
        if (length > 0) {
            int p = stream.read();
            if ((p & 128) != 0) {
                // A leading 0xFF before more octets is folded into the sign extension. It is
                // needed only when the next octet's top bit is clear, as in 0xFF 0x7F for -129;
                // otherwise it is redundant and is rejected unless relaxed decoding is on.
                if (p == 255 && length > 1) {
                    p = stream.read();
                    --length;
                    if ((p & 128) != 0 && !this.relaxedDecodingEnabled()) {
                        throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
                    }
                }

                // Sign-extend the leading octet
                result = 0xffffffffffffff00L | (long) p;

                // Before each shift the top nine bits must all be ones, so the value keeps its
                // negative sign after eight more bits come in; if not, the number does not fit a
                // long.
                for (int i = 1; i < length; ++i) {
                    if ((-36028797018963968L & result ^ -36028797018963968L) != 0L) {
                        throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
                    }

                    long x = (long) stream.read();
                    result = result << 8 | x;
                }
            } else {
                // Likewise, a leading 0x00 is needed only when the next octet has its top bit set,
                // as in 0x00 0x80 for 128.
                if (p == 0 && length > 1) {
                    p = stream.read();
                    --length;
                    if ((p & 128) == 0 && !this.relaxedDecodingEnabled()) {
                        throw new DecoderException(ExceptionDescriptor._int_long_nec, (AbstractData) null);
                    }
                }

                result = (long) p;

                // For non-negative values the top nine bits must be clear before each shift, so
                // the sign bit stays 0.
                for (int i = 1; i < length; ++i) {
                    if ((-36028797018963968L & result) != 0L) {
                        throw new DecoderException(ExceptionDescriptor._int_too_long, (AbstractData) null, "numeric overflow");
                    }

                    long x = (long) stream.read();
                    result = result << 8 | x;
                }
            }
        }

        return result;
    }

    /**
     * An outer encoding that wrote no bits is emitted as a single zero octet, so a value never
     * encodes to zero bytes.
     */
    void completeOuterLevelEncoding(OutputBitStream stream)
            throws IOException {
        if (stream.bitsWritten() == 0) {
            stream.write(0);
        }

    }

    /**
     * Consumes that single octet when decoding read no bits.
     */
    void completeOuterLevelEncoding(InputBitStream stream)
            throws IOException {
        if (stream.bitsRead() == 0) {
            stream.read();
        }

    }

    /**
     * Finishes an encoding written into a FragmentedOutputStream: the empty-octet rule first, then
     * complete(), whose result is returned. Any failure is wrapped with the type, field and item
     * context.
     */
    int completeWrappedEncoding(FragmentedOutputStream stream, TypeInfo contextType, FieldInfo contextField, int contextItem)
            throws EncoderException {
        try {
            this.completeOuterLevelEncoding(stream);
            return stream.complete();
        } catch (Exception ex) {
            EncoderException e = EncoderException.wrapException(ex);
            e.fillInContextTrace(EncoderException.constructContext(contextType, contextField, contextItem));
            throw e;
        }
    }

    /**
     * Finishes reading a wrapped encoding: skips to the octet boundary, then takes complete() as
     * the bits left, the way the messages below treat it. Without relaxed decoding, empty content
     * must be exactly one 8-bit padding octet, and after real content at most 7 bits may remain.
     * An early end of data is tolerated only with relaxed decoding.
     */
    void completeWrappedEncoding(FragmentedInputStream stream, TypeInfo contextType, FieldInfo contextField, int contextItem)
            throws DecoderException {
        try {
            stream.skipPaddingBits();
            int bitsRead = stream.bitsRead();
            int lengthInBits = stream.complete();
            if (!this.relaxedDecodingEnabled()) {
                if (bitsRead == 0 && lengthInBits != 8) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, "an empty bitfield representing an opentype or extension must be encoded as single octet containing 8 padding bits");
                }

                if (bitsRead > 0 && lengthInBits > 7) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, Integer.toString(lengthInBits >> 3) + " extra padding octets");
                }
            }
        } catch (EOFException ex) {
            if (!this.relaxedDecodingEnabled()) {
                DecoderException e = DecoderException.wrapException(ex);
                e.fillInContextTrace(DecoderException.constructContext(contextType, contextField, contextItem));
                throw e;
            }
        } catch (Exception ex) {
            DecoderException e = DecoderException.wrapException(ex);
            e.fillInContextTrace(DecoderException.constructContext(contextType, contextField, contextItem));
            throw e;
        }

    }

    /**
     * Encodes one value through its PER handler, tracing begin and end with bit positions when
     * tracing is on; the type must be usable by PER. On failure, this level's type, field and item
     * are appended to the context trace, so nested calls build the path outward.
     */
    int encodeType(AbstractData value, TypeInfo contextType, FieldInfo contextField, int contextItem, OutputBitStream stream)
            throws EncoderException {
        try {
            if (!contextType.isUseableByPER()) {
                throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, (AbstractData) null, "PER");
            }

            if (this.tracingEnabled()) {
                this.traceBeginItem(value, contextType, contextField, contextItem, stream.bitsWritten());
            }

            PerCoderPrimitive p = this.primitive(value);
            int result = p.encode(this, value, contextType, stream);
            if (this.tracingEnabled()) {
                this.traceEndItem(value, contextType, contextField, contextItem, stream.bitsWritten());
            }

            return result;
        } catch (Exception ex) {
            EncoderException e = EncoderException.wrapException(ex);
            e.appendToContextTrace(EncoderException.constructContext(contextType, contextField, contextItem));
            throw e;
        }
    }

    /**
     * Decodes one value, creating it from contextType when value is null, and returns what the
     * handler returns. mNestingLevel rises for the call and is restored in finally; from depth 64
     * on, errors no longer carry full context. With positions on, the decoded bit range is
     * recorded under the value and its container, using the field id when no item index is given;
     * a fragmented range is recorded as null.
     */
    protected AbstractData decodeType(InputBitStream stream, AbstractData value, TypeInfo contextType, FieldInfo contextField, int contextItem)
            throws DecoderException {
        int savedNestingLevel = this.mNestingLevel;
        AbstractData result = value;

        try {
            ++this.mNestingLevel;

            try {
                if (!contextType.isUseableByPER()) {
                    throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, (AbstractData) null, "PER");
                }

                if (value == null) {
                    result = contextType.createInstance(this.getProject());
                }

                PerCoderPrimitive p;
                PerBitField position;
                AbstractData savedContainer;
                if (this.tracingEnabled()) {
                    int bitsRead = stream.bitsRead();
                    this.traceBeginItem(result, contextType, contextField, contextItem, (long) bitsRead);
                }

                // mContainer points at this value while its components decode, and is restored
                // afterwards.
                if (this.positionsEnabled()) {
                    savedContainer = this.mContainer;
                    stream.beginBitfield(true);
                    this.mContainer = result;
                } else {
                    savedContainer = null;
                }

                p = this.primitive(result);
                value = p.decode(this, stream, result, contextType);
                if (this.positionsEnabled()) {
                    position = stream.endBitfield();
                    this.mContainer = savedContainer;
                    // Fragmented bitfields have no single position
                    if (position.isFragmented()) {
                        position = null;
                    }

                    if (contextItem == -1 && contextField != null) {
                        contextItem = contextField.getFieldId();
                    }

                    this.mPositions.put(value, savedContainer, contextItem, position);
                }

                if (this.tracingEnabled()) {
                    long position1 = stream.bitsRead();
                    this.traceEndItem(result, contextType, contextField, contextItem, position1);
                }
            } catch (Exception e) {
                DecoderException.wrapException(e);
                throw this.toDecoderException(e, result, contextType, contextField, contextItem, this.mNestingLevel < 64);
            } catch (OutOfMemoryError e) {
                // Memory and stack exhaustion become out-of-storage decode errors instead of
                // propagating as Java errors.
                throw this.toDecoderException(ExceptionDescriptor._out_stor, (AbstractData) null, (String) null, result, contextType, contextField, contextItem, true);
            } catch (StackOverflowError e) {
                String text = "Stack overflow" + (this.mNestingLevel < 64 ? "" : " (the context trace information that follows is truncated)");
                throw this.toDecoderException(ExceptionDescriptor._out_stor, (AbstractData) null, text, result, contextType, contextField, contextItem, true);
            }
        } finally {
            this.mNestingLevel = savedNestingLevel;
        }

        // With option 8 on, fields that an open type refers to are registered with the resolver
        // for doDecode's later open-type passes.
        if (contextField != null && this.getOption(8) && contextField.isReferencedByOpenType()) {
            this.mResolver.registerField(value, contextField);
        }

        return value;
    }

    /**
     * Encodes value and returns the stream written to; a null stream makes it allocate and return
     * a ByteArrayOutputStream. When enabled, constraints are checked before any output. The cached
     * bit stream is closed with close errors ignored, and endEncoding runs on every path.
     */
    public OutputStream encode(AbstractData value, OutputStream stream)
            throws EncoderException {
        if (value == null) {
            throw new EncoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        } else {
            OutputBitStream o = null;

            try {
                this.beginEncoding();
                if (this.constraintsEnabled()) {
                    this.encValidate(value, (TypeInfo) null);
                }

                try {
                    if (stream == null) {
                        stream = new ByteArrayOutputStream();
                    }

                    o = this.makeOutput(stream);
                    this.doEncode(value, o, value.getTypeInfo());
                    this.completeOuterLevelEncoding(o);
                } catch (Exception e) {
                    throw EncoderException.wrapException(e);
                } finally {
                    try {
                        if (o != null) {
                            o.close();
                        }
                    } catch (Exception e) {
                    }

                }
            } finally {
                this.endEncoding();
            }

            return stream;
        }
    }

    /**
     * Top-level encode: opens the tracer, checks the PDU type through initPDUInfo, then encodes
     * with no field and item -1, which traces as a PDU. Afterwards it records the unused bits of
     * the last octet. Failures are traced as exceptions before being rethrown.
     */
    protected void doEncode(AbstractData value, OutputBitStream stream, TypeInfo contextType)
            throws EncoderException {
        try {
            if (this.tracingEnabled()) {
                this.openTracer();
            }

            ExceptionDescriptor error = this.initPDUInfo(contextType);
            if (error != null) {
                throw new EncoderException(error, (AbstractData) null);
            }

            this.encodeType(value, contextType, (FieldInfo) null, -1, stream);
            this.mNumberOfPaddingBits = stream.unusedBits();
        } catch (Exception ex) {
            EncoderException e = EncoderException.wrapException(ex);
            if (this.tracingEnabled() && this.mTracer != null) {
                this.mTracer.trace(new PerTraceException(e));
            }

            throw e;
        } finally {
            if (this.tracingEnabled()) {
                this.closeTracer();
            }

        }

    }

    /**
     * The passed result supplies only its TypeInfo: doDecode builds a new instance, and that
     * instance is returned. After decoding, the empty-octet marker is consumed, the stream is
     * closed, and constraints are checked if enabled.
     */
    public AbstractData decode(InputStream stream, AbstractData result)
            throws DecoderException {
        if (stream != null && result != null) {
            InputBitStream i = null;

            try {
                this.beginDecoding();

                try {
                    i = this.makeInput(stream);
                    result = this.doDecode(i, result.getTypeInfo());
                    this.completeOuterLevelEncoding(i);
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                } finally {
                    try {
                        if (i != null) {
                            i.close();
                        }
                    } catch (Exception e) {
                    }

                }

                if (this.constraintsEnabled()) {
                    this.decValidate(result, (TypeInfo) null);
                }
            } finally {
                this.endDecoding();
            }

            return result;
        } else {
            throw new DecoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        }
    }

    /**
     * Same flow, with the type taken from type.getTypeInfo for this coder's project.
     */
    public AbstractData decode(InputStream stream, ASN1Type type)
            throws DecoderException {
        if (stream != null && type != null) {
            InputBitStream i = null;

            AbstractData value;
            try {
                this.beginDecoding();

                try {
                    i = this.makeInput(stream);
                    value = this.doDecode(i, type.getTypeInfo(this.getProject()));
                    this.completeOuterLevelEncoding(i);
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                } finally {
                    try {
                        if (i != null) {
                            i.close();
                        }
                    } catch (Exception e) {
                    }

                }

                if (this.constraintsEnabled()) {
                    this.decValidate(value, (TypeInfo) null);
                }
            } finally {
                this.endDecoding();
            }

            return value;
        } else {
            throw new DecoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        }
    }

    /**
     * The type name is null when it equals the built-in name, so only differing names appear in
     * the trace. No field with item -1 traces as a PDU, an item alone as a list element, and a
     * field by its name.
     */
    private final void traceBeginItem(AbstractData value, TypeInfo contextType, FieldInfo contextField, int contextItem, long bitsRead) {
        String builtinTypeName = value.getBuiltinTypeInfo().getASN1TypeName();
        String typeName = contextType.getASN1TypeName();
        if (typeName.equals(builtinTypeName)) {
            typeName = null;
        }

        if (contextField == null && contextItem == -1) {
            this.trace(new PerTraceBeginPDV(typeName, builtinTypeName));
        } else if (contextField == null) {
            this.trace(new PerTraceElement(contextItem, typeName, builtinTypeName));
        } else {
            this.trace(new PerTraceField(contextField.getFieldName(), typeName, builtinTypeName));
        }

    }

    /**
     * The PDU end event carries the bit position; other items end with a plain end event.
     */
    private final void traceEndItem(AbstractData value, TypeInfo contextType, FieldInfo contextField, int contextItem, long bitsRead) {
        if (contextField == null && contextItem == -1) {
            this.trace(new PerTraceEndPDV(bitsRead));
        } else {
            this.trace(new PerTraceEndItem());
        }

    }

    /**
     * A handler that is not a PerCoderPrimitive fails here with a ClassCastException.
     */
    protected PerCoderPrimitive primitive(AbstractData value) {
        return (PerCoderPrimitive) value.selectPrimitive(this);
    }

    /**
     * Only rigorous types are checked, based on the project's attach(this) result. null gives
     * _uae, the project itself gives no error, this coder gives _expired, and any other object
     * gives _uae1. With no project the result is _uae.
     */
    private ExceptionDescriptor initPDUInfo(TypeInfo topType) {
        if (topType.isRigorous()) {
            Object pdu = this.mProject == null ? null : this.mProject.attach(this);
            if (pdu == null) {
                return ExceptionDescriptor._uae;
            } else {
                return pdu == this.mProject ? null : (pdu == this ? ExceptionDescriptor._expired : ExceptionDescriptor._uae1);
            }
        } else {
            return null;
        }
    }

    /**
     * Creates the default PerTracer on first use, then opens it for this run.
     */
    protected void openTracer() {
        if (this.mTracer == null) {
            this.mTracer = this.getDefaultTracer();
        }

        this.mTracer.open();
    }

    protected void closeTracer() {
        if (this.mTracer != null) {
            this.mTracer.close();
        }

    }

    protected Tracer getDefaultTracer() {
        return new PerTracer();
    }

    /**
     * trace and traceLimit use mTracer directly, so openTracer must have run first.
     */
    protected void trace(TraceEvent event) {
        this.mTracer.trace(event);
    }

    protected int traceLimit() {
        return this.mTracer.getTruncationLimit();
    }

    /**
     * Static checks: compatibility is limited to 255 (the eight COMPAT bits), and only variants 10
     * and 11 are valid.
     */
    public static int getValidOptions() {
        return Coder.getValidOptions();
    }

    public static int getValidCompatibilityOptions() {
        return 255;
    }

    public static boolean isValidVariant(int variant) {
        return variant == 10 || variant == 11;
    }

    public static int getDefaultVariant() {
        return cDefaultVariant;
    }

    public static int getDefaultOptions() {
        return cDefaultOptions;
    }

    public static int getDefaultCompatibility() {
        return cDefaultCompatibility;
    }

    /**
     * An invalid variant resets the default to aligned instead of failing; the resulting default
     * is returned.
     */
    public static int setDefaultVariant(int variant) {
        if (isValidVariant(variant)) {
            cDefaultVariant = variant;
        } else {
            cDefaultVariant = DEFAULT_VARIANT;
        }

        return cDefaultVariant;
    }

    /**
     * Bits outside the valid set are dropped before storing.
     */
    public static int setDefaultOptions(int options) {
        cDefaultOptions = options & getValidOptions();
        return cDefaultOptions;
    }

    public static int setDefaultCompatibility(int compatibility) {
        cDefaultCompatibility = compatibility & getValidCompatibilityOptions();
        return cDefaultCompatibility;
    }

    /**
     * Restores variant 10, options 32 and compatibility 0, the same values as the DEFAULT_
     * constants.
     */
    public static void resetDefaults() {
        cDefaultVariant = 10;
        cDefaultOptions = 32;
        cDefaultCompatibility = 0;
    }

    public String toString() {
        return this.isAligned() ? "Packed Encoding Rules (PER - Aligned) Coder" : "Packed Encoding Rules (PER - Unaligned) Coder";
    }

    /**
     * Set by doEncode from the stream's unused bits; it reflects the last encode on this coder.
     */
    public int getNumberOfPaddingBits() {
        return this.mNumberOfPaddingBits;
    }

    public EncodingRules getEncodingRules() {
        return this.mVariant == 10 ? EncodedByPERAligned.rules : EncodedByPERUnaligned.rules;
    }

    /**
     * Encodes into a caller's bit stream without closing it. The stream is cast, so it must be an
     * OutputBitStream. A non-empty result is padded to the octet boundary in aligned mode and left
     * as it is in unaligned mode. Null arguments fail before beginEncoding.
     */
    public void encode(AbstractData value, BitOutput stream, TypeInfo contextType)
            throws EncodeFailedException {
        if (value != null && stream != null && contextType != null) {
            try {
                this.beginEncoding();
                this.doEncode(value, (OutputBitStream) stream, contextType);

                try {
                    // An empty encoding still occupies one octet (aligned) or one bit (unaligned)
                    if (stream.bitsWritten() == 0) {
                        if (this.isAligned()) {
                            stream.write(0);
                        } else {
                            stream.writeBit(false);
                        }
                    } else if (this.isAligned()) {
                        stream.writePaddingBits();
                    }
                } catch (Exception e) {
                    throw EncoderException.wrapException(e);
                }
            } finally {
                this.endEncoding();
            }

        } else {
            throw new EncoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        }
    }

    /**
     * The bit stream is made before beginEncoding, so a failure there skips endEncoding;
     * afterwards the empty-octet rule applies and the cached stream is closed.
     */
    public void encode(AbstractData value, OutputStream stream, TypeInfo contextType)
            throws EncodeFailedException {
        if (value != null && stream != null && contextType != null) {
            OutputBitStream o;
            try {
                o = this.makeOutput(stream);
            } catch (Exception e) {
                throw EncoderException.wrapException(e);
            }

            try {
                this.beginEncoding();
                this.doEncode(value, o, contextType);
                this.completeOuterLevelEncoding(o);
            } catch (Exception e) {
                throw EncoderException.wrapException(e);
            } finally {
                this.endEncoding();
                try {
                    o.close();
                } catch (Exception e) {
                }

            }

        } else {
            throw new EncoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        }
    }

    /**
     * Decodes from a caller's bit stream (cast to InputBitStream) and then checks what is left. In
     * aligned mode, an input of exactly one unread octet is the empty encoding and is consumed,
     * and fewer than 8 leftover bits are padding. In unaligned mode, one leftover bit of a one-bit
     * input is the empty encoding. Strict coding requires that padding to be zero. More leftover
     * bits fail unless relaxed decoding is on, which skips them.
     */
    public AbstractData decode(BitInput stream, TypeInfo contextType)
            throws DecodeFailedException {
        if (stream == null || contextType == null) {
            throw new DecoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        } else {
            int startingBitCount = -1;
            AbstractData result;

            try {
                this.beginDecoding();
                startingBitCount = stream.availableBits();
                result = this.doDecode((InputBitStream) stream, contextType);
                int remainingBits = stream.availableBits();
                if (this.isAligned()) {
                    if (startingBitCount == 8 && remainingBits == 8) {
                        if (stream.read() != 0 && this.isStrictCodingEnabled()) {
                            throw new DecoderException(ExceptionDescriptor._wrong_padding_bit, (AbstractData) null);
                        }

                        return result;
                    }

                    if (remainingBits < 8) {
                        if (remainingBits > 0 && stream.readBits(remainingBits) != 0 && this.isStrictCodingEnabled()) {
                            throw new DecoderException(ExceptionDescriptor._wrong_padding_bit, (AbstractData) null);
                        }

                        return result;
                    }
                } else {
                    if (startingBitCount == 1 && remainingBits == 1) {
                        if (stream.readBit() && this.isStrictCodingEnabled()) {
                            throw new DecoderException(ExceptionDescriptor._wrong_padding_bit, (AbstractData) null);
                        }

                        return result;
                    }

                    if (remainingBits < 1) {
                        return result;
                    }
                }

                if (!this.relaxedDecodingEnabled()) {
                    throw new DecoderException(ExceptionDescriptor._inval_enc, (AbstractData) null, " extraneous padding bits, count = " + remainingBits);
                }

                remainingBits -= stream.skipPaddingBits();
                if (remainingBits > 0) {
                    stream.skip(remainingBits >> 3);
                }
            } catch (Exception e) {
                // A failure on input that had no bits at all is reported as a zero-length contents
                // error.
                if (startingBitCount == 0) {
                    throw new DecoderException(ExceptionDescriptor._zero_length_ContentsConst, (AbstractData) null);
                } else {
                    throw DecoderException.wrapException(e);
                }
            } finally {
                this.endDecoding();
            }

            return result;
        }
    }

    /**
     * Decodes without trailing-bit checks and without constraint validation. A stream that is
     * already a BitInput is cast to InputBitStream and used directly; in either case the stream is
     * closed at the end.
     */
    public AbstractData decode(InputStream stream, TypeInfo contextType)
            throws DecodeFailedException {
        if (stream != null && contextType != null) {
            InputBitStream i;
            if (stream instanceof BitInput) {
                i = (InputBitStream) stream;
            } else {
                try {
                    i = this.makeInput(stream);
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                }
            }

            AbstractData value;
            try {
                this.beginDecoding();
                value = this.doDecode(i, contextType);
            } catch (DecoderException e) {
                throw e;
            } catch (Exception e) {
                throw DecoderException.wrapException(e);
            } finally {
                this.endDecoding();
                try {
                    i.close();
                } catch (Exception e) {
                }

            }

            return value;
        } else {
            throw new DecoderException(ExceptionDescriptor._bad_argument, (AbstractData) null);
        }
    }

    /**
     * Runs one top-level decode. With option 8 on, the resolver is reset, and after the main value
     * each open type it reports is decoded from its own encoded bytes with the reported type.
     * Those decodes may register further open types, so the loop repeats until getResults returns
     * null. With positions on, the PDU size in bits is recorded.
     */
    protected AbstractData doDecode(InputBitStream stream, TypeInfo contextType)
            throws DecoderException {
        int startingBitCount = this.positionsEnabled() ? stream.bitsRead() : 0;
        int endingBitCount = startingBitCount;
        AbstractData data = null;
        InputBitStream s = stream;
        Resolver res;
        if (this.getOption(8)) {
            res = this.getResolver();
            res.reset();
        } else {
            res = null;
        }

        try {
            Resolver.Results deferred;
            try {
                if (this.tracingEnabled()) {
                    this.openTracer();
                }

                ExceptionDescriptor error = this.initPDUInfo(contextType);
                if (error != null) {
                    throw new DecoderException(error, (AbstractData) null);
                }

                // A null value makes decodeType create the top-level instance.
                data = this.decodeType(stream, (AbstractData) null, contextType, (FieldInfo) null, -1);
                if (this.positionsEnabled()) {
                    endingBitCount = stream.bitsRead();
                }

                if (this.getOption(8)) {
                    // Decode the open types collected by the resolver, which may in turn yield more
                    for (deferred = res.getResults(); deferred != null; deferred = res.getResults()) {
                        res.reset();

                        while (deferred.hasMoreResults()) {
                            AbstractOpenType op = deferred.nextOpenType();
                            TypeInfo tinfo = deferred.nextType();
                            // Each open type gets its own trace session.
                            if (this.tracingEnabled()) {
                                this.closeTracer();
                                this.openTracer();
                            }

                            InputStream temp = op.getEncodedValueAsStream();

                            AbstractData value;
                            try {
                                // The cached input stream is reopened on the open type's bytes.
                                if (this.mInputBitStream == null) {
                                    this.mInputBitStream = new InputBitStream();
                                }

                                s = this.mInputBitStream.open(temp);
                                // The bitfield recorded under the open type's encoded blob seeds
                                // positions for the inner decode, and the open type becomes the
                                // container.
                                if (this.positionsEnabled()) {
                                    Object map = op.getEncodedBLOB();
                                    PerBitField position = (PerBitField) this.mPositions.get(map);
                                    this.mContainer = op;
                                    s.enablePositions(position);
                                }

                                value = this.decodeType(s, (AbstractData) null, tinfo, (FieldInfo) null, -1);
                                s.close();
                            } catch (DecoderException e) {
                                // An inner failure is reported against the open type.
                                throw this.toDecoderException(e, op, (TypeInfo) null, (FieldInfo) null, -1, false);
                            } finally {
                                temp.close();
                            }

                            op.setDecodedValue(value);
                        }
                    }
                }
            } catch (Exception ex) {
                // If pushAllocations returns false, destroyAllocations runs; then the error is
                // traced and rethrown.
                DecoderException e = this.toDecoderException(ex, data);
                if (!this.pushAllocations(e)) {
                    this.destroyAllocations();
                }

                if (this.tracingEnabled() && this.mTracer != null) {
                    this.mTracer.trace(new PerTraceException(e));
                }

                throw e;
            }
        } finally {
            if (this.positionsEnabled()) {
                this.mContainer = null;
            }

            this.resetAllocations();
            if (this.tracingEnabled()) {
                this.closeTracer();
            }

        }

        if (this.positionsEnabled()) {
            this.setPDUSize(endingBitCount - startingBitCount);
        }

        return data;
    }

    /**
     * Each call reopens the same cached OutputBitStream on the given stream and returns it, so all
     * encodes on one coder share that object.
     */
    OutputBitStream makeOutput(OutputStream stream)
            throws IOException {
        if (this.mOutputBitStream == null) {
            this.mOutputBitStream = new OutputBitStream();
        }

        this.mOutputBitStream.open(stream);
        return this.mOutputBitStream;
    }

    /**
     * Input is cached the same way; with positions on, recording starts with no parent bitfield.
     */
    InputBitStream makeInput(InputStream stream)
            throws IOException {
        if (this.mInputBitStream == null) {
            this.mInputBitStream = new InputBitStream();
        }

        this.mInputBitStream.open(stream);
        if (this.positionsEnabled()) {
            this.mInputBitStream.enablePositions((PerBitField) null);
        }

        return this.mInputBitStream;
    }

    /**
     * Allocated once, on first use, with the size from com.obvivia.per.in.bufsize. Without that
     * property the result is null.
     */
    byte[] getInputBuffer() {
        if (this.mBufferSize > 0 && this.mBuffer == null) {
            this.mBuffer = new byte[this.mBufferSize];
        }

        return this.mBuffer;
    }

    /**
     * Positive is a byte count, negative a percentage, and 0 means unset, as parsed in the
     * constructors.
     */
    int getInputIncrement() {
        return this.mIncrement;
    }

    /**
     * Plain accessors for the scratch values; nothing here checks their ranges.
     */
    int getIntervalEndPoint() {
        return this.mIntervalEndPoint;
    }

    int getSign() {
        return this.mSign;
    }

    int getHours() {
        return this.mHours;
    }

    int getMinutes() {
        return this.mMinutes;
    }

    void setIntervalEndPoint(int p) {
        this.mIntervalEndPoint = p;
    }

    void setSign(int p) {
        this.mSign = p;
    }

    void setHours(int p) {
        this.mHours = p;
    }

    void setMinutes(int p) {
        this.mMinutes = p;
    }

    /**
     * Bit length of value read as unsigned: 0 gives 0, 9 gives 4, 255 gives 8, 256 gives 9, and
     * any negative value gives 64.
     */
    final int numBits(long value) {
        int count;
        for (count = 0; value != 0L; value >>>= 1) {
            ++count;
        }

        return count;
    }

    /**
     * Octet count of value read as unsigned: 0 gives 0, 255 gives 1, 256 gives 2, and any negative
     * value gives 8.
     */
    final int numOctets(long value) {
        int count;
        for (count = 0; value != 0L; value >>>= 8) {
            ++count;
        }

        return count;
    }
}

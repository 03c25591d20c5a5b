/*
 * Converts ASN.1 values to JSON text and back. Encoding enters through the public encode methods,
 * which bracket the work with beginEncoding/endEncoding. doEncode then builds a JsonWriter,
 * optionally wraps the value in an object keyed by its type name, and hands it to encodeValue.
 * encodeValue runs the value-specific JsonPrimitive obtained through primitive(); the getPrimitive
 * overloads name the shared handler for each value class. Decoding takes the type from the caller
 * or from the wrapper's name via a JsonTagToType map, fills the value through decodeValue, then
 * decodes registered open types in later rounds. The token helpers (expect, hasMoreProperties,
 * skipValue and the rest) let handlers walk the stream; per-call state lives in the inherited
 * options, tracer and nesting counter.
 */
package com.obvivia.coders.json;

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
import com.obvivia.asn1.XRelaySafeEnumerated;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.Coder;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.Resolver;
import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;
import com.obvivia.metadata.EncodedByJSON;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ASN1ObjidFormat;
import com.obvivia.util.BadOidFormatException;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.HexTool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * This class provides the encoding and decoding services for JSON, a coder
 * for text encoding rules that are compatible with JSON.
 */
public class JsonCoder extends Coder {

    /**
     * Basic JSON Encoding Rules variant.
     */
    public static final int BASIC_JSON = 40;

    /**
     * The basic JSON Encoding Rules variant.
     */
    protected static final int DEFAULT_VARIANT = BASIC_JSON;

    /**
     * Constant representing a description of the JSON specification.
     */
    public final static String JSON_CODER = "JSON Encoding Rules (JSON) Coder";

    /**
     * Static, so one value is shared by every JsonCoder; setDefaultVariant replaces it and both
     * getDefaultVariant and defaultVariant read it.
     */
    static int cDefaultVariant = BASIC_JSON;

    /**
     * The identifier bytes that getEncodingRulesID returns, handed out as this same array.
     */
    public static final byte[] JSON_CODER_ID = {0x51, 0x07, 0x00};

    /**
     * The number of columns to use for indenting.
     */
    protected int mIndentWidth;

    /**
     * Constructs a new coder with no project object.
     */
    public JsonCoder() {
        // Every constructor starts with an indent width of 2 columns; setIndentWidth can change it
        // before the next encode.
        mIndentWidth = 2;
    }

    /**
     * Constructs a new coder with a project object.
     *
     * @param project The project instance under which to manage
     *                the lifetime of this coder.
     */
    public JsonCoder(ASN1Project project) {
        super(project);
        mIndentWidth = 2;
    }

    /**
     * Constructs a new coder with information from another coder.
     *
     * @param coder coder is a Coder instance containing compile-time information.
     */
    public JsonCoder(Coder coder) {
        // Only the other coder's project is passed on; the indent width is reset to 2 rather than
        // taken from that coder.
        super(coder.getProject());
        mIndentWidth = 2;
    }

    /**
     * Determine whether a variant is valid.
     *
     * @param variant A variant value to check.
     * @return returns true for valid variant
     */
    protected boolean validVariant(int variant) {
        // Defers to the static check, so BASIC_JSON is the only variant accepted.
        return isValidVariant(variant);
    } // validVariant()

    /**
     * Obtain the default variant.
     *
     * @return The default variant.
     */
    protected int defaultVariant() {
        // Reads the static default, so a setDefaultVariant call on any instance changes what every
        // coder reports here.
        return getDefaultVariant();
    } // defaultVariant()

    /** Determine valid options.
     * @return the valid options for this coder.
     */
    protected int validOptions() {
        // Adds five bits to the inherited option mask; the accessors below test them: 0x80
        // compact, 0x2000 absent components, 0x4000 implied values, 0x8000 PDU wrapping and
        // 0x10000 contained-value wrapping.
        return getValidOptions() | 0x80 | 0x2000 |
                0x4000 | 0x8000 | 0x10000;
    }

    /** Determine whether this is a compact encoding.
     * @return true if this is a compact encoding.
     */
    public final boolean isCompact() {
        // Each of these option tests reads a single bit of mOptions, so it reflects whatever
        // options are set when it is called.
        return (mOptions & 0x80) != 0;
    }

    /** Determine whether this coder encodes absent components.
     * @return true if this coder encodes components that are not present.
     */
    public boolean isEncodingOfAbsentComponentsEnabled() {
        return (mOptions & 0x2000) != 0;
    }

    /** Determine whether this coder encodes values that are implied by the JSON schema.
     * @return true if this coder encodes values that are implied by the JSON schema.
     */
    public boolean isEncodingOfImpliedValuesEnabled() {
        return (mOptions & 0x4000) != 0;
    }

    /** Determine whether this coder wraps the PDU type name.
     * @return true if this coder wraps the PDU type name.
     */
    public boolean isPduWrappingEnabled() {
        return (mOptions & 0x8000) != 0;
    }

    /** Determine whether this coder wraps the contained type name.
     * @return true if this coder wraps the contained type name.
     */
    public boolean isContainedValuesWrappingEnabled() {
        return (mOptions & 0x10000) != 0;
    }

    /**
     * Returns the number of columns to use for indenting.
     */
    public int getIndentWidth() {
        return mIndentWidth;
    }

    /**
     * Sets the number of columns to use for indenting.
     */
    public void setIndentWidth(int indentWidth) {
        // No range check is made. The value is copied into a fresh JsonWriter at the start of each
        // doEncode, so a change only affects later encodes.
        mIndentWidth = indentWidth;
    }

    /**
     * Obtain the default variant to be used by
     * all JsonCoders.
     *
     * @return The default variant currently set for all JsonCoders.
     */
    public static int getDefaultVariant() {
        return cDefaultVariant;
    }

    /**
     * Set the default variant to be used by
     * all JsonCoders, other than those
     * explicitly configured to have specific
     * variant(s).
     *
     * @param variant The desired variant.
     * @return The currently set variant.
     */
    public static int setDefaultVariant(int variant) {
        // An unknown variant does not leave the old default in place: it resets the default to
        // BASIC_JSON. For example, setDefaultVariant(7) stores and returns 40.
        if (isValidVariant(variant)) {
            cDefaultVariant = variant;
        } else {
            cDefaultVariant = DEFAULT_VARIANT;
        }
        return cDefaultVariant;
    } // setDefaultVariant()

    /**
     * Obtain the encoding rules id.
     */
    public byte[] getEncodingRulesID() {
        return JSON_CODER_ID;
    }

    private String getWrappedName(TypeInfo ti) {
        // Types from any module other than "builtin" (compared ignoring case) are wrapped under
        // their ASN.1 type name, and builtin types under "_". The same name is written as the
        // wrapper key when encoding and expected when decoding with a known type.
        if (!ti.getASN1ModuleName().equalsIgnoreCase("builtin")) {
            return ti.getASN1TypeName();
        }
        return "_";
    }

    /** Returns the encoding rules metadata that this coder uses.
     * @return encoding rules metadata
     */
    public EncodingRules getEncodingRules() {
        return EncodedByJSON.rules;
    }

    /**
     * Encode while guarding against exceptions.
     *
     *
     * @param b The type to encode.
     * @param bout The bit output stream.
     * @param type The member-specific type information for the value
     *             being encoded.
     * @throws EncodeFailedException An error occurred while encoding.
     */
    public void encode(AbstractData b, BitOutput bout, TypeInfo type)
            throws EncodeFailedException {
        // The JSON text goes straight to the bit output as bytes through the OutputStream
        // overload, which treats the value as a contained one.
        encode(b, (OutputStream) bout, type);
    } // encode()

    /**
     * Encode while guarding against exceptions.
     *
     *
     * @param b The type to encode.
     * @param os The output stream to encode to.
     * @param type The member-specific type information for the value
     *             being encoded.
     * @throws EncodeFailedException An error occurred while encoding.
     */
    public void encode(AbstractData b, OutputStream os, TypeInfo type)
            throws EncodeFailedException {
        // beginEncoding is called before the null check so that the finally block always pairs it
        // with endEncoding. Unlike encode(AbstractData, OutputStream), this path runs no
        // constraint validation.
        try {
            beginEncoding();
            if (b == null) {
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            }
            // isContained is true here, so the contained-values option, not the PDU option,
            // decides wrapping.
            doEncode(b, os, type, true);
        } finally {
            endEncoding();
        }
    }

    /**
     * Decode the data object.
     *
     *
     * @param bin The bitstream containing the data to be decoded.
     * @param type The member-specific type information for the value
     *             being decoded.
     * @return The data object.
     *
     * @throws DecodeFailedException An error occurred during decoding.
     */
    public AbstractData decode(BitInput bin, TypeInfo type)
            throws DecodeFailedException {

        // Make sure there are bits to be decoded:
        try {
            // An empty stream is rejected before any decoding begins, and an IOException from
            // available() becomes a DecoderException.
            if (bin.available() == 0) {
                DecoderException e = new DecoderException(ExceptionDescriptor._zero_length_ContentsConst, null);
                throw e;
            }


        } catch (IOException e) {
            throw DecoderException.wrapException(e);
        }

        // The bit input is then read as a plain byte stream containing JSON text.
        return decode((InputStream) bin, type);
    } // decode()

    /**
     * Decode the data object.
     *
     *
     * @param io The input stream containing
     *           the data to be decoded.
     * @param type The member-specific type information for the value
     *             being decoded.
     * @return The data object.
     * @throws DecodeFailedException An error occurred during decoding.
     */
    public AbstractData decode(InputStream io, TypeInfo type)
            throws DecodeFailedException {
        // Both arguments are required here. Unlike decode(InputStream, ASN1Type), a null type
        // cannot fall back to a PDU lookup map.
        if ((null == io) || (null == type)) {
            DecoderException e =
                    new DecoderException(ExceptionDescriptor._bad_argument, null);
            throw e;
        }
        try {
            beginDecoding();
            // No constraint validation is done on this path; the decoded value is returned as
            // produced by doDecode.
            return doDecode(io, type, null);
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        } finally {
            endDecoding();
        }
    } // decode()

    /**
     * Reads mTracer directly, so it may only be called while a tracer exists, which
     * tracingEnabled() guards in the callers.
     */
    protected int traceLimit() {
        return mTracer.getTruncationLimit();
    }

    /**
     * Only rigorous types are checked. The coder attaches itself to its project and reads the
     * reply: the project itself means success; the coder itself gives _expired; any other object
     * gives _uae1; null, including when there is no project, gives _uae. A null return means
     * proceed. Both doEncode and doDecode throw any descriptor returned before decoding or writing
     * the value.
     */
    private ExceptionDescriptor initPDUInfo(TypeInfo type) {
        if (type.isRigorous()) {
            Object tmp = null;
            if (mProject != null) {
                tmp = mProject.attach(this);
            }
            if (tmp == null) {
                return ExceptionDescriptor._uae;
            } else if (tmp == mProject) {
                // Empty statement: the project answering with itself is the success case, which
                // falls through to return null.
                ;
            } else if (tmp == this) {
                return ExceptionDescriptor._expired;
            } else {
                return ExceptionDescriptor._uae1;
            }
        }
        return null;
    }

    /**
     * Open tracer.
     */
    protected void openTracer() {
        // The default tracer is created lazily on the first open and then reused by later opens.
        if (mTracer == null) {
            mTracer = getDefaultTracer();
        }
        // Opened on every call. doDecode closes and reopens it before each open-type value, so
        // each gets its own trace session.
        mTracer.open();
    } // openTracer()

    /**
     * Close tracer.
     */
    protected void closeTracer() {
        if (mTracer != null) {
            mTracer.close();
        }
    } // closeTracer()

    /**
     * Get default tracer.
     */
    protected Tracer getDefaultTracer() {
        return new JsonTracer();
    } // getDefaultTracer()

    private void traceBeginItem(AbstractData data, TypeInfo type,
                                FieldInfo field, int elem) {
        // The declared type name is reported only when it differs from the builtin type name. When
        // the two names are equal, foc becomes null and the event carries just the builtin name.
        String actual_type = data.getBuiltinTypeInfo().getASN1TypeName();
        String foc = type.getASN1TypeName();
        if (foc.equals(actual_type)) {
            foc = null;
        }
        // A null field with elem -1 marks the top-level value; a null field with an index marks a
        // collection element; otherwise the value is a named field.
        if (field == null && elem == -1) {
            trace(new JsonTraceBeginPDV(foc, actual_type));
        } else if (field == null) {
            trace(new JsonTraceElement(elem, foc, actual_type));
        } else {
            trace(new JsonTraceField(field.getFieldName(), foc,
                    actual_type));
        }
    } // traceBeginItem()

    private void traceEndItem(AbstractData data, TypeInfo type,
                              FieldInfo field, int elem) {
        // Uses the same top-level test as traceBeginItem so that begin and end events pair up as
        // PDV or item events.
        if (field == null && elem == -1) {
            trace(new JsonTraceEndPDV());
        } else {
            trace(new JsonTraceEndItem());
        }
    } // traceEndItem()

    /**
     * Traces the chunk twice: first as octets truncated to the trace limit, then as UTF-8 text,
     * one event per line.
     */
    final void traceJsonTokens(byte[] chunk) {
        trace(new JsonTraceContents(
                Debug.debugOctets(chunk, 0, chunk.length, traceLimit())));
        try {
            String tmp = new String(chunk, "UTF-8");
            // Splits on CRLF, lone CR or lone LF, so text from any line-ending convention yields
            // one event per line.
            String[] lines = tmp.split("\r\n|\r|\n");
            int limit = traceLimit();
            String text = "contains JSON tokens: ";
            for (String line : lines) {
                // A positive limit truncates long lines and appends "..."; a limit of zero or less
                // leaves lines whole.
                if (limit > 0 && line.length() > limit) {
                    line = line.substring(0, limit) + "...";
                }
                line = escapeSpecialChars(line);
                // The prefix is cleared after use, so only the first line carries "contains JSON
                // tokens: ".
                if (text != null) {
                    line = text + line;
                    text = null;
                }
                trace(new JsonTraceContents(line));
            }
        } catch (UnsupportedEncodingException e2) {
            // ignore
        }
    }

    /**
     * The first pass finds the first control character: any code below 0x1f, plus 0x7f. If none is
     * found, the same string is returned without copying.
     */
    private String escapeSpecialChars(String line) {
        final int n = line.length();
        int i;
        for (i = 0; i < n; i++) {
            char c = line.charAt(i);
            if (c < 0x1f || c == 0x7f) {
                break;
            }
        }
        if (i == n) {
            return line;
        }
        // The capacity of n + n/2 leaves room for growth, since each escaped character turns one
        // char into four.
        StringBuilder sb = new StringBuilder(n / 2 + n);
        sb.append(line.substring(0, i));
        for (; i < n; i++) {
            char c = line.charAt(i);
            if (c < 0x1f || c == 0x7f) {
                sb.append("\\x");
                // Splits the char into two nibbles written as hex digits. For example, a tab
                // (0x09) gives h=0, l=9, so "a\tb" becomes "a\x09b"; 0x7f gives h=7, l=15.
                int h = (c >> 4) & 0x0f;
                int l = c & 0x0f;
                sb.append(HexTool.hexDigit(h));
                sb.append(HexTool.hexDigit(l));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Trace data.
     */
    protected void trace(TraceEvent ev) {
        // Assumes mTracer is set. Every caller first checks tracingEnabled(), and doEncode and
        // doDecode open the tracer before any event.
        mTracer.trace(ev);
    } // trace()

    /**
     * Implement actual encoding.
     *
     * @param b The data object to encode.
     * @param os The output stream.
     * @param type The type information.
     * @param isContained true when a contained value is encoded.
     * @throws EncoderException The exception representing failed encoding.
     */
    protected void doEncode(AbstractData b, OutputStream os, TypeInfo type, boolean isContained)
            throws EncoderException {
        try {
            // The tracer stays open for the whole encode and is closed in the finally block, even
            // on failure.
            if (tracingEnabled()) {
                openTracer();
            }

            boolean wrapping;
            // Top-level values obey the PDU wrapping option; values encoded as contained values
            // obey the contained-values option.
            if (isContained) {
                wrapping = isContainedValuesWrappingEnabled();
            } else {
                wrapping = isPduWrappingEnabled();
            }
            JsonWriter writer = new JsonWriter(this, os);

            writer.setIndentWidth(mIndentWidth);
            // The rigorous-type check runs before anything is written, so a licensing-style
            // failure leaves the stream untouched.
            ExceptionDescriptor exc = initPDUInfo(type);

            if (exc != null) {
                throw new EncoderException(exc, null);
            }
            // With wrapping on, the output takes the form {"TypeName": value}, with "_" as the key
            // for builtin types.
            if (wrapping) {
                writer.beginObject();
                writer.encodeKey(getWrappedName(type));
            }

            encodeValue(b, writer, type, null, -1);

            // The closing brace uses the same flag, so the object opened above is always closed
            // when encodeValue succeeds.
            if (wrapping) {
                writer.endObject();
            }

            // Flushing makes the buffered JSON reach the caller's stream before returning. It is
            // skipped when encoding throws.
            writer.flush();
        } catch (Exception e) {
            // Any failure is converted to an EncoderException and traced while the tracer is still
            // open; the finally block then closes the tracer.
            EncoderException enc_exc = EncoderException.wrapException(e);
            if (tracingEnabled()) {
                trace(new JsonTraceException(e));
            }
            throw enc_exc;
        } finally {
            if (tracingEnabled()) {
                closeTracer();
            }
        }
    } // doEncode()

    /**
     * The value selects its handler given this coder. The result is cast to JsonPrimitive, which
     * is the type the getPrimitive overloads hand out.
     */
    protected JsonPrimitive primitive(AbstractData b) {
        return (JsonPrimitive) b.selectPrimitive(this);
    }

    /**
     * Perform the encoding of data.
     *
     * @param b The data object to encode.
     * @param writer The writer.
     * @param type The type information.
     * @param field The field information or null.
     * @param elem The occurrence index or -1.
     * @return always 0.
     * @throws EncoderException The exception representing failed encoding.
     */
    public long encodeValue(AbstractData b, JsonWriter writer, TypeInfo type,
                            FieldInfo field, int elem)
            throws EncoderException {
        try {
            // Types not usable by JSON fail at once with a rules-not-supported error naming
            // "JSON".
            if (type.isUseableByJSON()) {
                JsonPrimitive prim = primitive(b);
                if (tracingEnabled()) {
                    traceBeginItem(b, type, field, elem);
                }
                // Begin and end trace events surround the handler, so nested values appear inside
                // their parent in the trace.
                prim.encode(this, b, type, writer);
                if (tracingEnabled()) {
                    traceEndItem(b, type, field, elem);
                }
            } else {
                throw new EncoderException(
                        ExceptionDescriptor._rules_not_supp_err, null,"JSON");
            }
        } catch (Exception e) {
            // Each failing call appends its own type, field and element context. When these calls
            // nest, every level on the way out adds a line to the context trace.
            EncoderException exc = EncoderException.wrapException(e);
            exc.appendToContextTrace(
                    EncoderException.constructContext(type, field, elem));
            throw exc;
        }
        // The return value is always 0 and carries no length.
        return 0L;
    } // encodeValue()

    /**
     * Encode an abstract data object to an output stream.
     *
     * @param b The data object to encode.
     * @param os The output stream.
     * @return The output stream supplied or an instance of a ByteArrayOutputStream.
     * @throws EncoderException The exception representing failed encoding.
     */
    public OutputStream encode(AbstractData b, OutputStream os)
            throws EncoderException {
        // A null value is rejected before beginEncoding, so no begin/end pair is started.
        if (b == null) {
            EncoderException exc =
                    new EncoderException(ExceptionDescriptor._bad_argument, null);
            throw exc;
        }
        try {
            beginEncoding();
            // Validation runs before any output is produced, so a constraint failure writes
            // nothing.
            if (constraintsEnabled()) {
                encValidate(b, null);
            }
            try {
                // With no stream supplied, the bytes go to a new ByteArrayOutputStream, which is
                // returned so the caller can read them.
                if (os == null) {
                    os = new ByteArrayOutputStream();
                }
                // The type comes from the value itself, and isContained is false, so the PDU
                // wrapping option applies.
                doEncode(b, os, b.getTypeInfo(), false);
            } catch (Exception e) {
                throw EncoderException.wrapException(e);
            }
        } finally {
            endEncoding();
        }
        return os;
    } // encode()

    /**
     * Decode data from input stream.
     *
     * @param is The input stream.
     * @param b  The type to decode.
     * @return The decoded data.
     * @throws DecoderException An exception occurred while decoding.
     */
    public AbstractData decode(InputStream is, AbstractData b) throws DecoderException {
        if (is == null || b == null) {
            DecoderException e = new DecoderException(ExceptionDescriptor._bad_argument, null);
            throw e;
        }
        try {
            beginDecoding();
            AbstractData rval;
            try {
                // b supplies only the type. doDecode creates a fresh instance from it, so the
                // returned object is new and b itself is not filled.
                rval = doDecode(is, b.getTypeInfo(), null);
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
            if (constraintsEnabled()) {
                // Validation runs on the fully decoded value, after open types have been resolved.
                decValidate(rval, null);
            }
            return rval;
        } finally {
            endDecoding();
        }
    }

    /**
     * Decode data from input stream.
     *
     * @param is The input stream.
     * @param pdu_name The PDU name or null.
     * @return The decoded data.
     * @throws DecoderException An exception occurred while decoding.
     */
    public AbstractData decode(InputStream is, ASN1Type pdu_name) throws DecoderException {
        try {
            beginDecoding();
            TypeInfo ti = null;
            // With no PDU name, ti stays null and doDecode falls back to the project's PDU lookup
            // map. The input must then be wrapped in an object keyed by the type name.
            if (pdu_name == null) {
                ti = null;
            } else {
                try {
                    ti = (pdu_name).getTypeInfo(getProject());
                } catch (Exception ex) {
                    throw DecoderException.wrapException(ex);
                }
            }
            AbstractData rval = doDecode(is, ti, null);
            if (constraintsEnabled()) {
                decValidate(rval, null);
            }
            return rval;
        } finally {
            endDecoding();
        }
    }

    /**
     * The map picks the type from the wrapper's key, so input to this method must be a wrapped
     * PDU.
     */
    public AbstractData decode(InputStream is, JsonTagToType map) throws DecoderException {
        try {
            beginDecoding();
            AbstractData ad;
            ad = doDecode(is, null, map);
            if (constraintsEnabled()) {
                decValidate(ad, null);
            }
            return ad;
        } finally {
            endDecoding();
        }
    }

    public AbstractData decode(ByteBuffer bb, JsonTagToType map) throws DecoderException {
        // The buffer's contents are read through an InputStream built from it, then decoded as in
        // the stream overload.
        return decode(getInputStream(bb), map);
    }


    /**
     * Picks the type one of three ways: from the project's map, from the caller's map, or from ti
     * directly. It then decodes the value, checks the closing wrapper brace and resolves open
     * types. On failure it cleans up allocations.
     */
    protected AbstractData doDecode(InputStream is,
                                    TypeInfo ti, JsonTagToType lookup_map) throws DecoderException {
        JsonReader reader;
        Resolver resolver = null;
        AbstractData rval = null;
        boolean is_pdu = false;
        // Option 8 turns on open-type resolution. The resolver is reset first so that
        // registrations from an earlier decode are not carried over.
        if (getOption(8)) {
            resolver = getResolver();
            resolver.reset();
        }

        if (null == is) {
            DecoderException e =
                    new DecoderException(ExceptionDescriptor._bad_argument, null);
            throw e;
        }
        reader = new JsonStreamReader(is);
        // With neither a type nor a map, the project's PDU decoder must be a JsonTagToType. A
        // missing map and a map of another class, whose ClassCastException is swallowed, both end
        // in _bad_argument.
        if (ti == null && lookup_map == null) {
            JsonTagToType project_map = null;
            try {
                project_map = (JsonTagToType) getProject().getPDUdecoder();
            } catch (ClassCastException ex) {
                // ignore
            }
            if (project_map == null) {
                DecoderException e =
                        new DecoderException(ExceptionDescriptor._bad_argument, null);
                throw e;
            }
            try {
                // No name is expected here; the wrapper's key, read through getPduName, chooses
                // the type.
                is_pdu = reader.isWrappedPdu(null, false);
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
            if (is_pdu) {
                rval = project_map.createJsonInstance(reader.getPduName());
            }
            // An unwrapped input or a name the map does not know both fail with _unknown_type.
            if (is_pdu && rval != null) {
                try {
                    ti = rval.getTypeInfo();
                } catch (Exception ex) {
                    throw DecoderException.wrapException(ex);
                }
            } else {
                throw new DecoderException(ExceptionDescriptor._unknown_type, null);
            }
        } else if (lookup_map != null) {
            try {
                is_pdu = reader.isWrappedPdu(null, false);
                if (is_pdu) {
                    rval = lookup_map.createJsonInstance(reader.getPduName());
                }
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
            if (is_pdu && rval != null) {
                try {
                    ti = rval.getTypeInfo();
                } catch (Exception ex) {
                    throw DecoderException.wrapException(ex);
                }
            } else {
                throw new DecoderException(ExceptionDescriptor._unknown_type, null);
            }
        } else { // ti != null
            // With a known type, a new instance is created and the wrapper name from
            // getWrappedName is passed as the expected key. is_pdu records the reader's answer,
            // which decides below whether a closing brace must follow.
            try {
                rval = ti.createInstance(getProject());
                is_pdu = reader.isWrappedPdu(getWrappedName(ti), true);
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
        }
        try {
            if (tracingEnabled()) {
                openTracer(); // Obtain default tracer.
            }
            // Checked after the tracer opens, so a rigorous-type failure is traced through the
            // catch block below.
            ExceptionDescriptor exc = initPDUInfo(ti);
            if (exc != null) {
                throw new DecoderException(exc, null);
            }

            // field null with elem -1 marks the top-level value for tracing.
            rval = decodeValue(reader, rval, ti, null, -1);
            // A wrapped PDU such as {"T": 5} leaves its closing brace unread after the inner
            // value, so it must be consumed here or decoding fails.
            if (is_pdu) {
                Token trailer = Token.END_OBJECT;
                expect(trailer, reader);
            }
            if (getOption(8)) {
                // Resolution runs in rounds. Each round takes the resolver's results and resets
                // it, and decoding those open types can register further fields. The loop ends
                // when getResults returns null.
                for (Resolver.Results results = resolver.getResults();
                     results != null; results = resolver.getResults()) {
                    resolver.reset();
                    while (results.hasMoreResults()) {
                        AbstractOpenType oft = results.nextOpenType();
                        TypeInfo oftTi = results.nextType();
                        AbstractData value;
                        if (tracingEnabled()) {
                            closeTracer();
                            openTracer();
                        }
                        // Each open type is decoded from its own stored JSON bytes with a fresh
                        // reader, using the type the resolver paired with it.
                        InputStream oft_is = oft.getEncodedValueAsStream();
                        try {
                            JsonReader oft_r = new JsonStreamReader(oft_is);
                            value = decodeValue(oft_r, null, oftTi, null, -1);
                        } catch (DecoderException oft_ex) {
                            // The error is reported with the open type as context instead of the
                            // outer value.
                            throw toDecoderException(oft_ex, oft, null, null, -1, false);
                        } finally {
                            // The open type's stream is closed whether or not its value decoded.
                            oft_is.close();
                        }
                        oft.setDecodedValue(value);
                    } // while
                } // for
            }
        } catch (Exception e) {
            // On any failure, allocations are either kept for the exception or destroyed, and the
            // error is traced before rethrow. The finally block resets allocations and closes the
            // tracer in every case.
            DecoderException dex = toDecoderException(e, rval);
            boolean push_mem_allocs = pushAllocations(dex);
            if (!push_mem_allocs) {
                destroyAllocations();
            }
            if (tracingEnabled() && mTracer != null) {
                mTracer.trace(new JsonTraceException(dex));
            }
            throw dex;
        } finally {
            resetAllocations();
            if (tracingEnabled()) {
                closeTracer();
            }
        }
        return rval;
    }

    /**
     * Implement the actual decoding.
     *
     * @param b The data structure to fill in or null.
     * @param reader The JSON reader object.
     * @param type The type.
     * @param field The field information if decoding a field, or null.
     * @param elem The occurrence index (for encoding collections) or -1.
     * @return The data object representing the read value.
     * @throws DecoderException The exception describing error while decoding.
     */
    public AbstractData decodeValue(JsonReader reader, AbstractData b,
                                    TypeInfo type, FieldInfo field,
                                    int elem)
            throws DecoderException {
        // The nesting depth is raised for this call and restored in the finally block. At depth 64
        // or more, the flag passed to toDecoderException turns false and a stack-overflow message
        // notes truncated context.
        int stored = mNestingLevel++;
        try {
            if (type.isUseableByJSON()) {
                // A null b lets callers leave creation to this method; the type creates the
                // instance.
                if (b == null) {
                    b = type.createInstance(getProject());
                }
                if (tracingEnabled()) {
                    traceBeginItem(b, type, field, elem);
                }
                JsonPrimitive prim = primitive(b);
                // The handler may return a different object than it was given, so its result
                // replaces b.
                b = prim.decode(this, b, type, reader);
                if (tracingEnabled()) {
                    traceEndItem(b, type, field, elem);
                }
            } else {
                throw new DecoderException(ExceptionDescriptor._rules_not_supp_err,null,"JSON");
            }
        } catch (Exception ex) {
            DecoderException dex = DecoderException.wrapException(ex);
            dex = toDecoderException(ex, b, type, field, elem, (mNestingLevel < 64));
            throw dex;
        } catch (OutOfMemoryError err) {
            DecoderException dex = toDecoderException(ExceptionDescriptor._out_stor, null, null, b, type, field, elem, true);
            throw dex;
        } catch (StackOverflowError err) {
            String excinfo =
                    "Stack overflow" + ((mNestingLevel < 64) ?
                            "" : " (the context trace information that follows is truncated)");
            DecoderException dex =
                    toDecoderException(ExceptionDescriptor._out_stor, null, excinfo, b, type, field, elem, true);
            throw dex;
        } finally {
            mNestingLevel = stored;
        }

        // Only after a successful decode, and only with option 8 set, are fields referenced by
        // open types registered, so doDecode can later decode their dependents.
        if (field != null && getOption(8)
                && field.isReferencedByOpenType()) {
            mResolver.registerField(b, field);
        }

        return b;
    } // decodeValue()

    protected Object getPrimitive(AbstractData data) {
        // The catch-all overload must not be reached; each concrete value class has its own
        // overload below.
        throw new InternalError("This call should not be used!!!");
    }

    /**
     * Each overload returns a handler instance shared by all values of that class; several value
     * classes share one handler.
     */
    protected Object getPrimitive(BOOLEAN b) {
        return JsonBOOLEAN.c_primitive;
    }

    protected Object getPrimitive(INTEGER i) {
        return JsonInteger.c_primitive;
    }

    protected Object getPrimitive(HugeInteger i) {
        return JsonHugeInteger.c_primitive;
    }

    protected Object getPrimitive(BitString b) {
        return JsonBitString.c_primitive;
    }

    protected Object getPrimitive(OctetString string) {
        return JsonOctetString.c_primitive;
    }

    protected Object getPrimitive(Null n) {
        return JsonNull.c_primitive;
    }

    protected Object getPrimitive(ObjectIdentifier oid) {
        return JsonObjectIdentifier.c_primitive;
    }

    /**
     * Relative object identifiers share the absolute identifier handler.
     */
    protected Object getPrimitive(RelativeObjectIdentifier oid) {
        return JsonObjectIdentifier.c_primitive;
    }

    /**
     * Both IRI forms are handled as ordinary JSON strings.
     */
    protected Object getPrimitive(ObjectIdentifierIri oid) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(RelativeObjectIdentifierIri oid) {
        return JsonString.c_primitive;
    }

    /**
     * ObjectDescriptor, Teletex, Videotex, Graphic and General strings all use the JsonString8
     * handler.
     */
    protected Object getPrimitive(ObjectDescriptor od) {
        return JsonString8.c_primitive;
    }

    /**
     * External, Set, EmbeddedPDV, UnrestrCharacterString and InstanceOf go through the same
     * handler as Sequence.
     */
    protected Object getPrimitive(External ext) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(Real r) {
        return JsonBinaryReal.c_primitive;
    }

    protected Object getPrimitive(DecimalReal r) {
        return JsonDecimalReal.c_primitive;
    }

    protected Object getPrimitive(MixedReal r) {
        return JsonMixedReal.c_primitive;
    }

    protected Object getPrimitive(Enumerated e) {
        return JsonEnumerated.c_primitive;
    }

    protected Object getPrimitive(Sequence s) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(SequenceOf s) {
        return JsonContainer.c_primitive;
    }

    protected Object getPrimitive(Set s) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(SetOf s) {
        return JsonContainer.c_primitive;
    }

    protected Object getPrimitive(NumericString s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(PrintableString s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(TeletexString s) {
        return JsonString8.c_primitive;
    }

    protected Object getPrimitive(VideotexString s) {
        return JsonString8.c_primitive;
    }

    protected Object getPrimitive(IA5String s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(UTCTime s) {
        return JsonUTCTime.c_primitive;
    }

    protected Object getPrimitive(GeneralizedTime s) {
        return JsonGeneralizedTime.c_primitive;
    }

    protected Object getPrimitive(GraphicString s) {
        return JsonString8.c_primitive;
    }

    protected Object getPrimitive(VisibleString s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(GeneralString s) {
        return JsonString8.c_primitive;
    }

    protected Object getPrimitive(UTF8String s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(UTF8String16 s) {
        return JsonString.c_primitive;
    }

    /**
     * UTF8String32 and UniversalString use the 32-bit string handler; the other Unicode strings
     * use JsonString.
     */
    protected Object getPrimitive(UTF8String32 s) {
        return JsonString32.c_primitive;
    }

    protected Object getPrimitive(BMPString s) {
        return JsonString.c_primitive;
    }

    protected Object getPrimitive(UniversalString s) {
        return JsonString32.c_primitive;
    }

    protected Object getPrimitive(Choice c) {
        return JsonChoice.c_primitive;
    }

    protected Object getPrimitive(OpenType t) {
        return JsonOpenType.c_primitive;
    }

    protected Object getPrimitive(EmbeddedPDV r) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(UnrestrCharacterString s) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(InstanceOf g) {
        return JsonSequence.c_primitive;
    }

    protected Object getPrimitive(DeferredComponent val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeBitString val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeOctetString val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeString val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeBMPString val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeUTF8String16 val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeOpenType val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeDeferredComponent val) {
        return JsonUnimplemented.c_primitive;
    }

    /**
     * Huge collection types share a single container handler.
     */
    protected Object getPrimitive(HugeSequenceOf g) {
        return JsonHugeContainerOf.c_primitive;
    }

    protected Object getPrimitive(HugeSetOf s) {
        return JsonHugeContainerOf.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeSequence val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeSet val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeChoice val) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(ContainingBitString b) {
        return JsonContainingBitString.c_primitive;
    }

    protected Object getPrimitive(ContainingOctetString b) {
        return JsonContainingOctetString.c_primitive;
    }

    protected Object getPrimitive(HugeContainingBitString b) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeContainingOctetString b) {
        return JsonUnimplemented.c_primitive;
    }

    protected Object getPrimitive(AbstractISO8601Time b) {
        return JsonISO8601Time.c_primitive;
    }

    protected Object getPrimitive(ISO8601String val) {
        return JsonISO8601String.c_primitive;
    }

    protected Object getPrimitive(RelaySafeSequence val) {
        return JsonRelaySafeSequence.c_primitive;
    }

    protected Object getPrimitive(RelaySafeSet val) {
        return JsonRelaySafeSequence.c_primitive;
    }

    protected Object getPrimitive(RelaySafeChoice val) {
        return JsonRelaySafeChoice.c_primitive;
    }

    protected Object getPrimitive(XRelaySafeEnumerated val) {
        return JsonRelaySafeEnumerated.c_primitive;
    }

    /**
     * Reads exactly one token. A mismatch fails with a message naming both the expected and the
     * read token.
     */
    private void expect(Token expected, JsonReader reader)
            throws DecoderException, IOException {
        Token token = reader.nextToken(true);
        if (token != expected) {
            throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                    "expecting " + expected + ", read " + token);

        }
    }

    /**
     * Consumes only the opening brace; members are then walked with hasMoreProperties and
     * nextProperty.
     */
    public void decodeObject(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.BEGIN_OBJECT, reader);
    }

    public void decodeArray(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.BEGIN_ARRAY, reader);
    }

    /**
     * Reads the key string and the colon, leaving the reader positioned at the member's value.
     */
    public String nextProperty(JsonReader reader)
            throws DecoderException, IOException {
        String key = decodeString(reader);
        expect(Token.COLON, reader);
        return key;
    }

    public void decodeNull(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.NULL, reader);
    }

    /**
     * Only the literals true and false are accepted; a string "true" or a number fails with both
     * options named.
     */
    public boolean decodeBoolean(JsonReader reader)
            throws DecoderException, IOException {
        Token token = reader.nextToken(true);
        if (token == Token.TRUE) {
            return true;
        } else if (token == Token.FALSE) {
            return false;
        }
        DecoderException e =
                new DecoderException(ExceptionDescriptor._json_unexpected_token,
                        String.format(": expected '%1$s' or '%2$s', got '%3$s'", Token.TRUE, Token.FALSE, token));
        throw e;
    }

    public byte[] decodeOctetString(JsonReader reader)
            throws DecoderException, IOException {
        return hstring(reader);
    }

    public String decodeString(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.STRING, reader);
        return reader.readJsonString();
    }

    /**
     * Each byte maps to the char of the same value from 0 to 255. The & 255 stops sign extension,
     * so byte 0xE9 gives char 233 rather than 0xFFE9.
     */
    public String decodeNonUnicodeString(JsonReader reader)
            throws DecoderException, IOException {
        byte[] hstring = hstring(reader);
        char[] chars = new char[hstring.length];
        for (int i = 0; i < hstring.length; i++) {
            chars[i] = (char) (hstring[i] & 255);
        }
        return new String(chars);
    }

    public int[] decodeUniversalString(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.STRING, reader);
        // Returns the string as code points in an int array, so characters beyond 16 bits fit in
        // one element.
        return reader.readJsonString32();
    }

    public byte[] decodeObjectIdentifier(JsonReader reader, boolean relative)
            throws DecoderException, IOException {
        String tmp = null;
        try {
            tmp = decodeString(reader);
            // The dotted text becomes identifier bytes. Malformed text fails with _xml_invalid_oid
            // and carries the string read.
            return ASN1ObjidFormat.toByteArray(tmp, relative, false);
        } catch (BadOidFormatException ex) {
            throw new DecoderException(
                    ExceptionDescriptor._xml_invalid_oid, null, tmp);
        }
    }

    final String jsonNumber(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.NUMBER, reader);
        return reader.readJsonNumber();
    }

    /**
     * Expects a string token whose contents the reader decodes as hexadecimal into bytes.
     */
    final byte[] hstring(JsonReader reader)
            throws DecoderException, IOException {
        expect(Token.STRING, reader);
        return reader.readHstring();
    }

    public boolean isNullValue(JsonReader reader)
            throws DecoderException, IOException {
        // Peeks one token: a null literal is consumed, while anything else is pushed back so the
        // next decode call sees it.
        Token token = reader.nextToken(true);
        if (token == Token.NULL) {
            return true;
        }
        reader.pushback(token);
        return false;
    }

    /**
     * Call with first=true right after the opening brace: END_OBJECT means an empty object,
     * otherwise the token is pushed back. Later calls require a comma. For {"a":1,"b":2}, the call
     * after 1 sees COMMA and returns true; the call after 2 sees END_OBJECT and returns false.
     */
    public boolean hasMoreProperties(JsonReader reader, boolean first)
            throws DecoderException, IOException {
        Token token = reader.nextToken(true);
        if (token == Token.END_OBJECT) {
            return false;
        } else if (first) {
            reader.pushback(token);
            return true;
        } else if (token != Token.COMMA) {
            throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                    String.format(": expected '%1$s' or '%2$s', got '%3$s'",
                            Token.COMMA, Token.END_OBJECT, token));
        } else {
            return true;
        }
    }

    /**
     * Same protocol as hasMoreProperties, for array elements ending at END_ARRAY.
     */
    public boolean hasMoreElements(JsonReader reader, boolean first)
            throws DecoderException, IOException {
        Token token = reader.nextToken(true);
        if (token == Token.END_ARRAY) {
            return false;
        } else if (first) {
            reader.pushback(token);
            return true;
        } else if (token != Token.COMMA) {
            throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                    String.format(": expected '%1$s' or '%2$s', got '%3$s'",
                            Token.COMMA, Token.END_ARRAY, token));
        } else {
            return true;
        }
    }

    /**
     * Assumes the opening brace has already been consumed. It discards each key, colon and value
     * until END_OBJECT.
     */
    protected void skipJsonObject(JsonReader reader)
            throws DecoderException, IOException {
        if (hasMoreProperties(reader, true)) {
            do {
                expect(Token.STRING, reader);
                reader.skipJsonString();
                expect(Token.COLON, reader);
                skipValue(reader);
            } while (hasMoreProperties(reader, false));
        }
    }

    /**
     * Assumes the opening bracket has already been consumed and discards elements until END_ARRAY.
     */
    private void skipJsonArray(JsonReader reader)
            throws DecoderException, IOException {
        if (hasMoreElements(reader, true)) {
            do {
                skipValue(reader);
            } while (hasMoreElements(reader, false));
        }
    }

    /**
     * Recursion follows the nesting of the skipped value. The literals true, false and null are
     * complete in their single token, and a token that cannot start a value, such as a comma,
     * fails.
     */
    public void skipValue(JsonReader reader)
            throws DecoderException, IOException {
        Token token = reader.nextToken(true);
        if (token == Token.BEGIN_ARRAY) {
            skipJsonArray(reader);
        } else if (token == Token.BEGIN_OBJECT) {
            skipJsonObject(reader);
        } else if (token == Token.STRING) {
            reader.skipJsonString();
        } else if (token == Token.NUMBER) {
            reader.skipJsonNumber();
        } else if (token == Token.FALSE || token == Token.TRUE || token == Token.NULL) {
            ;
        } else {
            throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                    String.format(": '%1$s'", token));
        }
    }

    public byte[] captureRawValue(JsonReader reader)
            throws DecoderException, IOException {
        // Captures the bytes of exactly one complete value, however deeply nested, by skipping it
        // while capture is on.
        reader.beginCapture();
        skipValue(reader);
        return reader.endCapture();
    }

    public long decodeInteger(JsonReader reader)
            throws DecoderException, IOException {
        String input = jsonNumber(reader);
        long rval;
        try {
            // Long.parseLong accepts only a plain signed integer within 64 bits. "1.0", "1e3" and
            // "9223372036854775808" all fail with _json_invalid_integer and carry the input text.
            rval = Long.parseLong(input);
        } catch (NumberFormatException ex) {
            DecoderException dex = new DecoderException(ExceptionDescriptor._json_invalid_integer, input);
            throw dex;
        }
        return rval;
    }

    public static boolean isValidVariant(int variant) {
        // Only BASIC_JSON (40) counts as valid; both validVariant and setDefaultVariant rely on
        // this.
        return variant == BASIC_JSON;
    }

    public String toString() {
        return JSON_CODER;
    }

} // JsonCoder.java

package com.obvivia.coders;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.ASN1Type;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractDataVisitor;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodingRules;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.Position;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.validator.ConstraintChecker;
import com.obvivia.validator.ConstraintCheckerException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Base of the encoding engines. It keeps the project, the options, the tracer, the open type
 * resolver and the decoding positions, brackets each encoding or decoding, and checks
 * constraints. A value picks its handler in the concrete engine through selectPrimitive.
 */
public abstract class Coder extends AbstractDataVisitor implements GenericCoder {

    /** Trace encodings. */
    public static final int cENCODER_DEBUGGING = 0x0001;
    /** Trace decodings. */
    public static final int cDECODER_DEBUGGING = 0x0002;
    /** Check constraints before encoding. */
    public static final int cENCODER_CONSTRAINTS = 0x0004;
    /**
     * Decode open types whose type a decoded field determines, and encode the decoded value of an
     * open type that has no encoding yet: the engines read this one bit for both.
     */
    public static final int cAUTOMATIC_DECODING = 0x0008;
    /** The same bit as cAUTOMATIC_DECODING. */
    public static final int cAUTOMATIC_ENCODING = cAUTOMATIC_DECODING;
    /** Encode and decode the values held by CONTAINING bit and octet strings. */
    public static final int cCONTAINED_VALUES = 0x0020;
    /** Check constraints after decoding. */
    public static final int cDECODER_CONSTRAINTS = 0x0040;
    /** Clear the components that were not decoded when decoding a value fails. */
    public static final int cCLEAR_ON_FAILURE = 0x0200;
    /** Accept encodings that are not minimal. */
    public static final int cRELAXED_DECODING = 0x0400;
    /** Reject encodings with nonzero padding and similar slips. */
    public static final int cSTRICT_CODING = 0x0800;
    /** Keep the encoding of a contained value next to its decoded value. */
    public static final int cKEEP_CONTAINED_ENCODING = 0x1000;
    /** Record the position of every decoded value. */
    public static final int cPOSITIONS = 0x20000;
    /** Let values that implement their own XER encoding write it. */
    public static final int cXER_CODER_INTERFACE = 0x40000;

    protected ASN1Project mProject;
    protected int mVariant;
    protected int mOptions;
    protected Tracer mTracer;
    protected Resolver mResolver = new Resolver();
    protected int mNestingLevel = 0;
    /** Value whose components are being decoded, for position recording. */
    protected AbstractData mContainer;
    protected Positions mPositions = new Positions();

    private boolean mEncoding = false;
    private int mPDUSize = 0;

    protected Coder() {
    }

    protected Coder(ASN1Project project) {
        mProject = project;
        mVariant = defaultVariant();
        mOptions = defaultOptions();
    }

    protected Coder(ASN1Project project, int rules, int variant, int options) {
        mProject = project;
        mVariant = variant;
        mOptions = options;
    }

    /**
     * The variant and options a coder made for a project starts with; each engine names its own.
     */
    protected int defaultVariant() {
        return 0;
    }

    protected int defaultOptions() {
        return 0;
    }

    public ASN1Project getProject() {
        return mProject;
    }

    public Resolver getResolver() {
        return mResolver;
    }

    /**
     * Called when decoding enters a value of a type that opens or extends a scope of component
     * relation constraints (TypeInfo.isScope). The resolver looks a referenced field up by its
     * field information and takes its latest decoded value, so no scope state is kept.
     */
    public void openScope(TypeInfo type) {
    }

    /**
     * Called when decoding leaves a value whose type opened a scope (see openScope).
     */
    public void closeScope(TypeInfo type) {
    }

    public Tracer getTracer() {
        if (mTracer == null)
            mTracer = getDefaultTracer();
        return mTracer;
    }

    public void setTracer(Tracer tracer) {
        mTracer = tracer;
    }

    protected abstract Tracer getDefaultTracer();

    public abstract EncodingRules getEncodingRules();

    public boolean isPDUDetectionAvailable() {
        return false;
    }

    protected void trace(TraceEvent event) {
        if (mTracer != null)
            mTracer.trace(event);
    }

    // options

    public static int getValidOptions() {
        return cENCODER_DEBUGGING | cDECODER_DEBUGGING | cENCODER_CONSTRAINTS | cAUTOMATIC_DECODING
                | cAUTOMATIC_ENCODING | cCONTAINED_VALUES | cDECODER_CONSTRAINTS | cCLEAR_ON_FAILURE
                | cRELAXED_DECODING | cSTRICT_CODING | cKEEP_CONTAINED_ENCODING | cPOSITIONS
                | cXER_CODER_INTERFACE;
    }

    public boolean getOption(int option) {
        return (mOptions & option) != 0;
    }

    public int getOptions() {
        return mOptions;
    }

    public void setOptions(int options) {
        mOptions = options;
    }

    public void setOption(int option) {
        mOptions |= option;
    }

    public void clearOption(int option) {
        mOptions &= ~option;
    }

    public int getVariant() {
        return mVariant;
    }

    /**
     * True while an encoding is in progress, false while decoding.
     */
    public boolean encoding() {
        return mEncoding;
    }

    public boolean tracingEnabled() {
        return getOption(mEncoding ? cENCODER_DEBUGGING : cDECODER_DEBUGGING);
    }

    public boolean constraintsEnabled() {
        return getOption(mEncoding ? cENCODER_CONSTRAINTS : cDECODER_CONSTRAINTS);
    }

    public boolean positionsEnabled() {
        return !mEncoding && getOption(cPOSITIONS);
    }

    public boolean relaxedDecodingEnabled() {
        return getOption(cRELAXED_DECODING);
    }

    public boolean isStrictCodingEnabled() {
        return getOption(cSTRICT_CODING);
    }

    public boolean isXERCoderInterfaceEnabled() {
        return getOption(cXER_CODER_INTERFACE);
    }

    // bracketing

    protected void beginEncoding() {
        mEncoding = true;
        mNestingLevel = 0;
    }

    protected void endEncoding() {
        mEncoding = false;
    }

    protected void beginDecoding() {
        mEncoding = false;
        mNestingLevel = 0;
        mContainer = null;
        if (getOption(cPOSITIONS))
            mPositions.clear();
    }

    protected void endDecoding() {
        mContainer = null;
    }

    protected void setPDUSize(int bits) {
        mPDUSize = bits;
    }

    /**
     * Size in bits of the last decoded PDU.
     */
    public int getPDUSize() {
        return mPDUSize;
    }

    // the encode and decode entries each engine provides

    public abstract AbstractData decode(InputStream input, TypeInfo type) throws DecodeFailedException;

    public abstract AbstractData decode(BitInput input, TypeInfo type) throws DecodeFailedException;

    public abstract void encode(AbstractData value, OutputStream output, TypeInfo type) throws EncodeFailedException;

    public abstract void encode(AbstractData value, BitOutput output, TypeInfo type) throws EncodeFailedException;

    /**
     * Decodes a value of the type of the given value, which supplies the type information only.
     */
    public abstract AbstractData decode(InputStream input, AbstractData type) throws DecoderException;

    public abstract AbstractData decode(InputStream input, ASN1Type type) throws DecoderException;

    public abstract OutputStream encode(AbstractData value, OutputStream output) throws EncoderException;

    /**
     * Decodes from the remaining bytes of a buffer, which is left positioned after them.
     */
    protected InputStream getInputStream(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * The engine for values contained in bit and octet strings: a new coder of this kind, with
     * the same project and options, for this coder's own rules (or none named), since a contained
     * value is encoded or decoded while this coder is busy; null for other rules, so the value's
     * octets are kept as they are.
     */
    public GenericCoder getCoder(EncodedBy rules) {
        if (rules != null && rules != (Object) getEncodingRules())
            return null;
        try {
            Coder c = getClass().getConstructor(ASN1Project.class).newInstance(mProject);
            c.mVariant = mVariant;
            c.mOptions = mOptions;
            return c;
        } catch (Exception e) {
            return null;
        }
    }

    // constraints

    public void encValidate(AbstractData value, TypeInfo type) throws EncoderException {
        try {
            validate(value, type);
        } catch (ConstraintCheckerException e) {
            throw new EncoderException(e.getDescriptor(), e.getContextTrace(), detail(e));
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public void decValidate(AbstractData value, TypeInfo type) throws DecoderException {
        try {
            validate(value, type);
        } catch (ConstraintCheckerException e) {
            throw new DecoderException(e.getDescriptor(), e.getContextTrace(), detail(e));
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * The detail of a constraint violation: its message less the descriptor's message and ": ".
     */
    private static String detail(ConstraintCheckerException e) {
        String message = e.getMessage(), prefix = e.getDescriptor().getMessage();
        return message.length() > prefix.length() ? message.substring(prefix.length() + 2) : null;
    }

    private void validate(AbstractData value, TypeInfo type) throws Exception {
        if (value == null)
            return;
        TypeInfo ti = (type != null) ? type : value.getTypeInfo();
        new ConstraintChecker().isValid(value, ti);
    }

    // errors

    public DecoderException toDecoderException(Exception e, AbstractData decoded) {
        DecoderException de = DecoderException.wrapException(e);
        if (de.getDecodedData() == null)
            de.setDecodedData(decoded);
        return de;
    }

    /**
     * Wraps the exception and, when addContext is set, names the type and field it happened in.
     */
    public DecoderException toDecoderException(Exception e, AbstractData decoded, TypeInfo type,
            FieldInfo field, int index, boolean addContext) {
        DecoderException de = toDecoderException(e, decoded);
        if (addContext)
            de.appendToContextTrace(DecoderException.constructContext(type, field, index));
        return de;
    }

    public DecoderException toDecoderException(ExceptionDescriptor descr, AbstractData value, String detail,
            AbstractData decoded, TypeInfo type, FieldInfo field, int index, boolean addContext) {
        return toDecoderException(new DecoderException(descr, value, detail), decoded, type, field, index,
                addContext);
    }

    // storage allocated while decoding huge values

    private java.util.List<Object> mAllocations = new java.util.ArrayList<Object>();

    /**
     * New storage of the given kind (0 octets, 1 characters, 2 element values) for the value of a
     * huge type being decoded; it is released if the decoding fails.
     */
    public Object allocate(AbstractData value, int kind) {
        Object storage = MemoryStorage.allocate(kind);
        mAllocations.add(storage);
        return storage;
    }

    /**
     * New scratch storage of the given kind.
     */
    public Object allocate(int kind) {
        return MemoryStorage.allocate(kind);
    }

    /**
     * Whether the storage allocated by a failed decoding went with the exception. It does not:
     * the coder keeps it and destroyAllocations releases it.
     */
    protected boolean pushAllocations(DecoderException e) {
        return false;
    }

    protected void destroyAllocations() {
        for (Object o : mAllocations) {
            try {
                ((com.obvivia.asn1.Storage) o).deallocate();
            } catch (Exception e) {
                // the storage is dropped anyway
            }
        }
        mAllocations.clear();
    }

    protected void resetAllocations() {
        mAllocations.clear();
    }

    // positions

    public Position getPosition(AbstractData value) {
        Object p = mPositions.get(value);
        return (p instanceof Position) ? (Position) p : null;
    }

    public void storePosition(AbstractData value, AbstractData container, int index, Position position) {
        mPositions.put(value, container, index, position);
    }

    /**
     * Records where the encoding kept as a block of octets (an unknown extension, an open type)
     * came from.
     */
    public void putBLOBPosition(Object blob, Object position) {
        mPositions.put(blob, mContainer, -1, position);
    }

    /**
     * Positions of the decoded values, by value identity.
     */
    public static class Positions {

        private final Map<Object, Object[]> mMap = new IdentityHashMap<Object, Object[]>();

        public void put(Object value, Object container, int index, Object position) {
            mMap.put(value, new Object[] { container, Integer.valueOf(index), position });
        }

        public Object get(Object value) {
            Object[] entry = mMap.get(value);
            return entry == null ? null : entry[2];
        }

        public Object getContainer(Object value) {
            Object[] entry = mMap.get(value);
            return entry == null ? null : entry[0];
        }

        public void clear() {
            mMap.clear();
        }
    }
}

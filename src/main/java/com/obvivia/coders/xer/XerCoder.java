/*
 * Encodes ASN.1 values as XML and decodes them back, in a basic variant and a canonical variant
 * that is always compact and writes no XML declaration. The getPrimitive overloads route each
 * value type to a shared Xer* primitive coder, and encodeValue and decodeValue wrap every element
 * in its tags and hand the contents to that primitive. Top-level calls go through encode or
 * decode, which bracket the work with begin and end calls, then through doEncode or doDecode,
 * which choose the root tag name and the target object. The tokenizer, current token ID, last tag
 * name, indent level and nesting level are instance state that these methods and the primitives
 * change as each element is read or written.
 */
package com.obvivia.coders.xer;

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
import com.obvivia.asn1.XASN1Project;
import com.obvivia.asn1.XERCoderInterface;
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
import com.obvivia.metadata.EncodedByBasicXER;
import com.obvivia.metadata.EncodedByCanonicalXER;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XERInfo;
import com.obvivia.metadata.XPDUDecoder;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Variants are the two int constants below, compared against mVariant; options are bit flags in
 * mOptions, tested by isCompact and needXMLDeclaration.
 */
public class XerCoder extends Coder {

    /**
     * Returned by toString: the first for any non-canonical variant, the second only for the
     * canonical one.
     */
    public static final String XER_CODER = "XML Encoding Rules (XER) Coder";
    public static final String CXER_CODER = "Canonical XML Encoding Rules (CXER) Coder";

    /**
     * Variant codes compared with mVariant; validVariant accepts only these two, and
     * defaultVariant picks basic.
     */
    public static final int cBASIC_XER = 20;
    public static final int cCANONICAL_XER = 21;

    /**
     * Option bits in mOptions: cCOMPACT makes newline write nothing, and cNO_XML_DECLARATION stops
     * doEncode from writing getXMLDeclaration. validOptions adds both bits to the base set from
     * Coder.
     */
    public static final int cCOMPACT = 0x80;
    public static final int cNO_XML_DECLARATION = 0x100; // do not print XML declaration

    /**
     * Indentation state for readable output: newline writes mIndentLevel * mIndentWidth spaces,
     * indent and undent move the level, and doEncode resets it to zero for each root value.
     */
    protected int mIndentLevel = 0;
    protected int mIndentWidth = 2;

    static final int cMAX_LINE_LENGTH = 40;
    private String mTag = null;      //tag name read by the last tag-decoding call
    private int mTokenID;            //ID of token returned from last call to nextToken()
    private Tokenizer mTokenizer = null;     // used by decode() and doDecode().
    private XerReader mSource;          //reader over the stream being decoded
    /**
     * Reused buffer for decoded character data; each string-decoding method clears it before
     * appending, and toString hands back a separate String, so the next call does not change an
     * earlier result.
     */
    private StringBuffer mAccumulator = new StringBuffer();
    private XerString32Accumulator mIntAccumulator = new XerString32Accumulator();

    public XerCoder() {
        super();
    }

    public XerCoder(ASN1Project project) {
        super(project);
    }

    /**
     * this constructor is reserved for your use, feel free to extend XerCoder as
     * you see fit
     */
    protected XerCoder(ASN1Project project, int crules, int cvariant, int options) {
        // Lets subclasses fix the rules, variant and options when the coder is constructed.
        super(project, crules, cvariant, options);
    }

    protected int validOptions() {
        return Coder.getValidOptions() | cCOMPACT | cNO_XML_DECLARATION;
    }

    final boolean isBasic() {
        return mVariant == cBASIC_XER;
    }

    final boolean isCanonical() {
        return mVariant == cCANONICAL_XER;
    }

    /**
     * Canonical output is always compact, whatever the cCOMPACT bit says.
     */
    final boolean isCompact() {
        return (mOptions & cCOMPACT) != 0 || isCanonical();
    }

    /**
     * Only the basic variant writes the declaration; canonical never does, even when the option
     * bit is clear.
     */
    final boolean needXMLDeclaration() {
        return (mOptions & cNO_XML_DECLARATION) == 0 && isBasic();
    }

    /**
     * gets the indent width
     *
     * @return int
     */
    public int getIndentWidth() {
        return mIndentWidth;
    }

    /**
     * sets the indentation width. This controls how much whitespace is inserted
     * between line and indicates nested element. Default is 2.
     *
     * @param indentWidth indent width in spaces
     * @see #setOption
     */
    public void setIndentWidth(int indentWidth) {
        // No range check: a width of zero makes newline write only the line break, and a negative
        // width writes no spaces because the loop bound is below zero.
        mIndentWidth = indentWidth;
    }

    /**
     * this returns the basic coder for primitives. There are the default
     * coders, but users may override some or all of these in order to provide
     * basic coders for their own implementation
     */
    protected Object getPrimitive(AbstractData data) {
        // Catch-all for AbstractData that has no type-specific overload; reaching it raises
        // InternalError instead of returning a coder.
        throw new InternalError("This call should not be used!!!");
    }

    /**
     * Each overload below returns a shared static coder instance for one runtime class. Several
     * types share a coder; for example, most 8-bit string types use XerString8.
     */
    protected Object getPrimitive(BOOLEAN type) {
        return XerBOOLEAN.c_primitive;
    }

    protected Object getPrimitive(INTEGER type) {
        return XerINTEGER.c_primitive;
    }

    protected Object getPrimitive(HugeInteger type) {
        return XerHugeInteger.c_primitive;
    }

    protected Object getPrimitive(BitString type) {
        return XerBitString.c_primitive;
    }

    protected Object getPrimitive(OctetString type) {
        return XerOctetString.c_primitive;
    }

    protected Object getPrimitive(Null type) {
        return XerNull.c_primitive;
    }

    protected Object getPrimitive(ObjectIdentifier type) {
        return XerObjectIdentifier.c_primitive;
    }

    /**
     * Relative OIDs reuse the object identifier coder, and the two IRI forms below are coded as
     * 16-bit strings.
     */
    protected Object getPrimitive(RelativeObjectIdentifier type) {
        return XerObjectIdentifier.c_primitive;
    }

    protected Object getPrimitive(ObjectIdentifierIri type) {
        return XerString16.c_primitive;
    }

    protected Object getPrimitive(RelativeObjectIdentifierIri type) {
        return XerString16.c_primitive;
    }

    protected Object getPrimitive(ObjectDescriptor type) {
        return XerString8.c_primitive;
    }

    /**
     * EXTERNAL uses the SEQUENCE coder, matching asn1TypeNameToXml, which maps EXTERNAL to the
     * SEQUENCE tag name. EMBEDDED PDV, CHARACTER STRING and INSTANCE OF below follow the same
     * pattern.
     */
    protected Object getPrimitive(External type) {
        return XerSequence.c_primitive;
    }

    protected Object getPrimitive(Real type) {
        return XerBinaryReal.c_primitive;
    }

    protected Object getPrimitive(DecimalReal type) {
        return XerDecimalReal.c_primitive;
    }

    protected Object getPrimitive(MixedReal type) {
        return XerMixedReal.c_primitive;
    }

    protected Object getPrimitive(Enumerated type) {
        return XerEnumerated.c_primitive;
    }

    protected Object getPrimitive(Sequence type) {
        return XerSequence.c_primitive;
    }

    /**
     * SEQUENCE OF uses the generic container coder, while SET OF has its own XerSetOf.
     */
    protected Object getPrimitive(SequenceOf type) {
        return XerContainer.c_primitive;
    }

    protected Object getPrimitive(Set type) {
        return XerSet.c_primitive;
    }

    protected Object getPrimitive(SetOf type) {
        return XerSetOf.c_primitive;
    }

    protected Object getPrimitive(NumericString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(PrintableString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(TeletexString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(VideotexString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(IA5String type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(UTCTime type) {
        return XerUTCTime.c_primitive;
    }

    protected Object getPrimitive(GeneralizedTime type) {
        return XerGeneralizedTime.c_primitive;
    }

    protected Object getPrimitive(AbstractISO8601Time type) {
        return XerISO8601Time.c_primitive;
    }

    protected Object getPrimitive(ISO8601String type) {
        return XerISO8601String.c_primitive;
    }

    protected Object getPrimitive(GraphicString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(VisibleString type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(GeneralString type) {
        return XerString8.c_primitive;
    }

    /**
     * UTF8String shares the 8-bit string coder; the 16-bit and 32-bit forms below go to
     * XerString16 and XerString32.
     */
    protected Object getPrimitive(UTF8String type) {
        return XerString8.c_primitive;
    }

    protected Object getPrimitive(UTF8String16 type) {
        return XerString16.c_primitive;
    }

    protected Object getPrimitive(UTF8String32 type) {
        return XerString32.c_primitive;
    }

    protected Object getPrimitive(BMPString type) {
        return XerString16.c_primitive;
    }

    protected Object getPrimitive(UniversalString type) {
        return XerString32.c_primitive;
    }

    protected Object getPrimitive(Choice type) {
        return XerChoice.c_primitive;
    }

    protected Object getPrimitive(OpenType type) {
        return XerOpenType.c_primitive;
    }

    protected Object getPrimitive(EmbeddedPDV type) {
        return XerSequence.c_primitive;
    }

    protected Object getPrimitive(UnrestrCharacterString type) {
        return XerSequence.c_primitive;
    }

    protected Object getPrimitive(InstanceOf type) {
        return XerSequence.c_primitive;
    }

    /**
     * Relay-safe sequence, set, choice and enumerated types each have a dedicated coder.
     */
    protected Object getPrimitive(RelaySafeSequence type) {
        return XerRelaySafeSequence.c_primitive;
    }

    protected Object getPrimitive(RelaySafeSet type) {
        return XerRelaySafeSet.c_primitive;
    }

    protected Object getPrimitive(RelaySafeChoice type) {
        return XerRelaySafeChoice.c_primitive;
    }

    protected Object getPrimitive(XRelaySafeEnumerated type) {
        return XerRelaySafeEnumerated.c_primitive;
    }

    protected Object getPrimitive(DeferredComponent type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeBitString type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeOctetString type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeString type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeBMPString type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeUTF8String16 type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeOpenType type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeDeferredComponent type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeSequenceOf type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeSetOf type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeSequence type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeSet type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeRelaySafeChoice type) {
        return Unimplemented.c_primitive;
    }

    /**
     * Containing strings have their own coders; plain BIT STRING and OCTET STRING use XerBitString
     * and XerOctetString above.
     */
    protected Object getPrimitive(ContainingBitString type) {
        return XerContainingBitString.c_primitive;
    }

    protected Object getPrimitive(ContainingOctetString type) {
        return XerContainingOctetString.c_primitive;
    }

    protected Object getPrimitive(HugeContainingBitString type) {
        return Unimplemented.c_primitive;
    }

    protected Object getPrimitive(HugeContainingOctetString type) {
        return Unimplemented.c_primitive;
    }

    protected XerPrimitive primitive(AbstractData data) {
        // The data object picks the overload through selectPrimitive. The result is cast to
        // XerPrimitive, so an overload that returns any other kind of object causes a
        // ClassCastException here.
        return (XerPrimitive) data.selectPrimitive(this);
    }

    /**
     * Query whether PDU detection is available, returns true if the Project in
     * use has a PDUDecoder available.
     *
     * @return <b>true</b> if PDU detection code is available
     * @see #getPDUDecoder
     */
    public final boolean isPDUDetectionAvailable() {
        // True only when getPDUDecoder finds a decoder, which doDecode needs when it is given
        // neither a TypeInfo nor a tag-to-type map.
        return getPDUDecoder() != null;
    }

    /**
     * Gets available PDUDecoder code. This May be NULL if there is no PDUDecoder
     * written. This is a result of the Project having no XERInfo, or having no
     * PDUDecoder set within the XERInfo.
     *
     * @return the available PDUDecoder, or null
     * @see #isPDUDetectionAvailable
     */
    protected XPDUDecoder getPDUDecoder() {
        XERInfo xerInfo;
        // The cast assumes the project is an XASN1Project. A null project gives null, and so do a
        // project with no XERInfo and an XERInfo with no PDU decoder.
        XASN1Project proj = (XASN1Project)this.getProject();
        if (proj == null) return null;
        xerInfo = proj.getXERInfo();
        if (xerInfo != null) {
            return xerInfo.getPDUDecoder();
        }
        return null;
    }

    /**
     * Decode from an input stream.
     *
     * @param is   bytes stream to decode from.
     * @param data <code>null</code> or AbstractData to decode into.
     * @throws DecoderException Exception during decoding.
     */
    public AbstractData decode(final InputStream is, final AbstractData data)
            throws DecoderException {
        AbstractData obj;
        try {
            beginDecoding();
            TypeInfo ti;
            // data supplies only its type: doDecode creates a fresh instance from the TypeInfo and
            // returns that one. With data null, ti stays null and doDecode falls back to PDU
            // detection, which fails with a bad-argument error when no PDU decoder exists.
            if (data == null) {
                ti = null;
            } else {
                try {
                    ti = data.getTypeInfo();
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                }
            }
            // A new tokenizer for each call discards any tokenizer state left over from an earlier
            // decode.
            mTokenizer = new Tokenizer();
            obj = doDecode(is, ti, null);
            // Constraint checking runs on the finished object, after all of its tags have been
            // consumed.
            if (constraintsEnabled()) {
                decValidate(obj, null);
            }
        } finally {
            endDecoding();
        }
        return obj;
    }

    public AbstractData decode(final InputStream is, final ASN1Type data)
            throws DecoderException {
        AbstractData obj;
        try {
            beginDecoding();
            TypeInfo ti;
            if (data == null) {
                ti = null;
            } else {
                try {
                    // Here the TypeInfo is resolved against this coder's project, not read from a
                    // data object.
                    ti = data.getTypeInfo(getProject());
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                }
            }
            mTokenizer = new Tokenizer();
            obj = doDecode(is, ti, null);
            if (constraintsEnabled()) {
                decValidate(obj, null);
            }
        } finally {
            endDecoding();
        }
        return obj;
    }


    public OutputStream encode(final AbstractData data, OutputStream os)
            throws EncoderException {
        try {
            beginEncoding();
            if (data == null) {
                // The null check sits inside the try, so endEncoding still runs after
                // beginEncoding.
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            }
            // Constraints are checked before any output is written, so a violation leaves the
            // stream untouched.
            if (constraintsEnabled()) {
                encValidate(data, null);
            }
            TypeInfo typeInfo = null;
            try {
                typeInfo = data.getTypeInfo();
            } catch (Exception ex) {
                throw EncoderException.wrapException(ex);
            }
            doEncode(data, os, typeInfo);
        } finally {
            endEncoding();
        }
        return os;
    }

    //given an asn.1 abstract data object, and a XerWriter, encode the object
    public void encodeValue(AbstractData data, TypeInfo ti, XerWriter writer, FieldInfo fi,
                            int index, String datumName) throws EncoderException {
        XerPrimitive coder;
        // Saved so that finally restores the caller's level whether encoding succeeds or fails;
        // the increment below marks the depth of nested values.
        int savedNestingLevel = mNestingLevel; //save nesting level in case of encode failure
        try {
            // Types that XER cannot handle fail before the start tag is written.
            if (!ti.isUseableByXER()) {
                throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "XER");
            }
            coder = primitive(data);

            if (tracingEnabled()) {
                String builtinName = data.getBuiltinTypeInfo().getASN1TypeName();
                // The trace shows the user type name only when the type is not from the built-in
                // module; built-in types pass null.
                trace(new XerTraceBeginType(!ti.getASN1ModuleName().equalsIgnoreCase("builtin") ? ti.getASN1TypeName() : null, builtinName, datumName));
            }

            writer.startTag(datumName);
            mNestingLevel++; //keep track of nesting level of the value being encoded

            // A user class encodes its own contents through XERCoderInterface only when that mode
            // is enabled and the TypeInfo marks it as a user class. Otherwise the primitive coder
            // writes the contents between the tags.
            if (isXERCoderInterfaceEnabled() && ti.isUserClass() && (data instanceof XERCoderInterface)) {
                ((XERCoderInterface) data).encode(writer);
            } else {
                coder.encode(this, data, ti, writer);
            }
            writer.endTag(datumName);

            if (tracingEnabled()) {
                trace(new XerTraceEndType());
            }
        } catch (Exception ex) {
            // Each failure, including one from a nested encodeValue, is wrapped and given this
            // level's type, field and index. The context trace therefore gains one entry per
            // enclosing element as the exception unwinds.
            EncoderException ee = EncoderException.wrapException(ex);
            //add context information for exception
            ee.appendToContextTrace(EncoderException.constructContext(ti, fi, index));
            throw ee;
        } finally {
            mNestingLevel = savedNestingLevel;
        }
    }

    //decodes next token, which must be a start tag or an empty element tag,
    //and returns its name
    public String decodeStartTag(final XerReader reader)
            throws DecoderException, IOException {
        // Created lazily, so this method also works before any decode entry point has set up a
        // tokenizer.
        if (mTokenizer == null) {
            mTokenizer = new Tokenizer();
        }
        mTokenID = mTokenizer.nextToken(reader);
        // Token 1 is a start tag and token 4 an empty element tag. The ID stays in mTokenID, so
        // decodeValue can later tell whether an end tag must follow.
        if (mTokenID != 1 &&
                mTokenID != 4) {
            throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null, "got " + mTokenizer.formatToken());
        }
        mTag = mTokenizer.getName();
        return mTag;
    }

    //same as above but expects an empty element tag to be the next token
    public String decodeEmptyElementTag(final XerReader reader)
            throws DecoderException, IOException {
        mTokenID = mTokenizer.nextToken(reader);
        // Only an empty element tag is accepted; a start tag here is a mismatch error.
        if (mTokenID != 4) {
            throw new DecoderException(ExceptionDescriptor._xml_empty_tag_expected, null, "got " + mTokenizer.formatToken());
        }
        mTag = mTokenizer.getName();
        return mTag;
    }

    //same as above but expects an end tag with the given name to be the next token
    public void decodeEndTag(final XerReader reader, String name)
            throws DecoderException, IOException {
        mTokenID = mTokenizer.nextToken(reader);
        // Token 2 is an end tag. Its name must equal the expected name exactly, so a case
        // difference is also a mismatch.
        if (mTokenID != 2) {
            throw new DecoderException(ExceptionDescriptor._xml_end_tag_expected, null, "got " + mTokenizer.formatToken());
        }
        mTag = mTokenizer.getName();
        if (!mTag.equals(name)) {
            throw new DecoderException(ExceptionDescriptor._xml_tags_mismatch, null, mTag);
        }
    }

    /**
     * Answer a string representation of the coder and the variant.
     */
    public String toString() {
        if (!isCanonical()) {
            return XER_CODER;
        } else {
            return CXER_CODER;
        }
    }

    //=============================
    // variant-specific overrides
    //=============================

    public EncodingRules getEncodingRules() {
        // Any variant other than basic reports the canonical rules.
        return mVariant == cBASIC_XER ? EncodedByBasicXER.rules : EncodedByCanonicalXER.rules;
    }

    public void encode(final AbstractData data, BitOutput bo, TypeInfo ti)
            throws EncodeFailedException {
        // The BitOutput is cast to OutputStream; doEncode then wraps it in a new XerWriter unless
        // it already is one.
        encode(data, (OutputStream) bo, ti);
    }

    public void encode(final AbstractData data, OutputStream os, TypeInfo ti)
            throws EncodeFailedException {
        try {
            // This entry point sets cNO_XML_DECLARATION before encoding, so needXMLDeclaration is
            // false here. Unlike the public encode above, it runs no constraint validation.
            setOption(cNO_XML_DECLARATION);
            beginEncoding();

            if (data == null) {
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            }
            doEncode(data, os, ti);
        } finally {
            endEncoding();
        }
    }

    protected void doEncode(final AbstractData data, OutputStream os, TypeInfo ti)
            throws EncoderException {
        try {
            if (tracingEnabled()) {
                openTracer();
            }
            XerWriter writer;
            // An existing XerWriter is used directly; any other stream is wrapped in a new writer,
            // which is flushed at the end.
            if (os instanceof XerWriter) {
                writer = (XerWriter) os;
            } else {
                writer = new XerWriter(os);
            }
            // Rigorous types must attach to the project first; a non-null descriptor aborts the
            // encode before anything is written.
            ExceptionDescriptor edTemp = initPDUInfo(ti);
            if (edTemp != null) {
                throw new EncoderException(edTemp, null);
            }

            // Determine the XML tag for the data element.
            String tagName = asn1TypeNameToXml(data.getBuiltinTypeInfo().getASN1TypeName());
            // Example: a value of built-in BIT STRING gets the root tag BIT_STRING, while a type
            // defined in a user module uses its own ASN.1 type name as the root tag.
            tagName = !ti.getASN1ModuleName().equalsIgnoreCase("builtin") ? ti.getASN1TypeName() : tagName;
            // Each root value starts at indent level zero.
            mIndentLevel = 0;
            if (needXMLDeclaration()) {
                // The declaration goes before the root element and is followed by a newline, which
                // compact mode omits.
                writer.write(getXMLDeclaration());
                newline(writer);
            }
            // The root call passes no FieldInfo and index -1, because the root value is not a
            // field of any enclosing type.
            encodeValue(data, ti, writer, null, -1, tagName);
            try {
                writer.flush();
            } catch (IOException ioe) {
                throw EncoderException.wrapException(ioe);
            }
        } catch (EncoderException ee) {
            // An EncoderException is traced and rethrown unchanged; any other exception is wrapped
            // first, so callers see a single exception type.
            if (tracingEnabled()) {
                trace(new XerTraceException(ee));
            }
            throw ee;
        } catch (Exception ex) {
            EncoderException ee = EncoderException.wrapException(ex);
            if (tracingEnabled()) {
                trace(new XerTraceException(ex));
            }
            throw ee;
        } finally {
            // The tracer is closed in finally, so the trace end event is written even when
            // encoding fails.
            if (tracingEnabled()) {
                closeTracer();
            }
        }
    }

    public AbstractData decode(BitInput bi, TypeInfo ti)
            throws DecodeFailedException {
        try {
            // Empty input is rejected up front; that exception, like any thrown by available(),
            // passes through wrapException in the catch.
            if (bi.available() == 0) {
                throw new DecoderException(ExceptionDescriptor._zero_length_ContentsConst, null);
            }
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        // The BitInput is cast to InputStream and decoded by the TypeInfo overload below.
        return decode((InputStream) bi, ti);
    }

    public AbstractData decode(InputStream is, TypeInfo ti)
            throws DecodeFailedException {
        AbstractData obj;
        try {
            beginDecoding();
            // Reuses whatever tokenizer the coder already holds, since decodeStartTag creates one
            // if none exists. No constraint validation follows.
            obj = doDecode(is, ti, null);
        } finally {
            endDecoding();
        }
        return obj;
    }

    public AbstractData decode(final InputStream is, XerTagToType decodable)
            throws DecoderException {
        AbstractData obj;
        try {
            beginDecoding();
            mTokenizer = new Tokenizer();
            // With no TypeInfo, doDecode reads the first start tag and asks decodable for an
            // instance that matches the tag name.
            obj = doDecode(is, null, decodable);
            if (constraintsEnabled()) {
                decValidate(obj, null);
            }
        } finally {
            endDecoding();
        }
        return obj;
    }

    public AbstractData decode(ByteBuffer bb, XerTagToType decodable)
            throws DecoderException {
        // ByteBuffer input is turned into an InputStream by getInputStream and then decoded the
        // same way.
        return decode(getInputStream(bb), decodable);
    }

    protected AbstractData doDecode(final InputStream is, TypeInfo ti,
                                    XerTagToType type)
            throws DecoderException {
        boolean gotStartTag = false;    // start tag has been decoded
        AbstractData obj;
        Resolver resolver = null;

        // option 8: resolve open types after decoding
        if (getOption(8)) {
            // The resolver is reset so that open types registered by an earlier decode are not
            // resolved into this one.
            resolver = getResolver();
            resolver.reset();
        }

        if (is == null) {
            throw new DecoderException(ExceptionDescriptor._bad_argument, null);
        }
        // Each decode gets a new reader; mSource is replaced again later for each open-type value.
        mSource = new XerReader(is);

        // The target object is chosen in one of three ways: PDU detection from the first tag name,
        // a fresh instance of the given TypeInfo, or lookup of the first tag through the
        // XerTagToType map. Only the first and the last read the start tag here, and gotStartTag
        // passes that fact on to decodeValue.
        if (ti == null && type == null) {
            XPDUDecoder pduDecoder = getPDUDecoder();
            if (pduDecoder == null) {
                throw new DecoderException(ExceptionDescriptor._bad_argument, null);
            }
            try {
                decodeStartTag(mSource);
                obj = pduDecoder.createInstance(mTag, getProject());
                gotStartTag = true;
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
            // The PDU decoder returned no instance for the root tag name.
            if (obj == null) {
                throw new DecoderException(ExceptionDescriptor._unknown_type, null);
            }
            try {
                ti = obj.getTypeInfo();
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
        } else if (type == null) {
            try {
                obj = ti.createInstance(getProject());
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
        } else {
            try {
                decodeStartTag(mSource);
                obj = type.createXerInstance(mTag);
                ti = obj.getTypeInfo();
                gotStartTag = true;
            } catch (Exception ex) {
                throw DecoderException.wrapException(ex);
            }
        }

        AbstractData decoded = null;
        try {
            if (tracingEnabled()) {
                openTracer();
            }
            ExceptionDescriptor edTemp = initPDUInfo(ti);
            if (edTemp != null) {
                throw new DecoderException(edTemp, null);
            }

            // Same root tag naming as doEncode. decodeValue compares the start tag against it when
            // that tag is still unread, and compares the end tag against it whenever the element
            // was opened by a start tag.
            String tagName = asn1TypeNameToXml(obj.getBuiltinTypeInfo().getASN1TypeName());
            tagName = !ti.getASN1ModuleName().equalsIgnoreCase("builtin") ? ti.getASN1TypeName() : tagName;
            decoded = decodeValue(obj, ti, mSource, null, -1, tagName, gotStartTag);
            if (getOption(8)) {
                //If any OPEN TYPEs are parsed, decode them now and set their
                //contents back into each OPEN TYPE object.
                for (Resolver.Results results = resolver.getResults(); results != null;
                     results = resolver.getResults()) {
                    resolver.reset();
                    while (results.hasMoreResults()) {
                        AbstractOpenType openType = results.nextOpenType();
                        TypeInfo openTi = results.nextType();
                        AbstractData openObj;

                        try {
                            // Each open type gets a fresh instance of the type that the resolver
                            // reported for it.
                            openObj = openTi.createInstance(getProject());
                        } catch (Exception ex) {
                            throw DecoderException.wrapException(ex);
                        }
                        if (tracingEnabled()) {
                            // Closing and reopening the tracer starts a separate trace for each
                            // open-type value.
                            closeTracer();
                            openTracer();
                        }

                        InputStream is1 = openType.getEncodedValueAsStream();
                        AbstractData openValue;
                        try {
                            String openTagName = asn1TypeNameToXml(openObj.getBuiltinTypeInfo().getASN1TypeName());
                            if (!openTi.getASN1ModuleName().equalsIgnoreCase("builtin")) {
                                openTagName = openTi.getASN1TypeName();
                            }
                            // The stored encoding is decoded with its own reader. Its start tag
                            // has not been read yet, so decodeValue reads it and checks it.
                            mSource = new XerReader(is1);
                            openValue = decodeValue(openObj, openTi, mSource, null, -1, openTagName, false);
                        } catch (DecoderException ex) {
                            // A failure is reported in terms of the enclosing open type, and the
                            // stream is closed in finally either way.
                            throw toDecoderException(ex, openType, null, null, -1, false);
                        } finally {
                            is1.close();
                        }
                        // The decoded value is stored back into the open-type object that holds
                        // the encoding.
                        openType.setDecodedValue(openValue);
                    }
                }
            }
        } catch (Exception x) {
            // On failure, allocations made during decoding are handed to the exception if
            // pushAllocations accepts them, and destroyed otherwise. resetAllocations runs in
            // finally after success and failure alike.
            DecoderException de = toDecoderException(x, decoded);
            if (!pushAllocations(de)) {
                destroyAllocations();
            }
            if (tracingEnabled()) {
                trace(new XerTraceException(de));
            }
            throw de;
        } finally {
            resetAllocations();
            if (tracingEnabled()) {
                closeTracer();
            }
        }

        return decoded;
    }


    //this decodes a value in the source stream.
    //if a start tag for the value has already been decoded, tagAlreadyRead should be true
    //item is the data to decode into.
    //if name is provided and the value opened with a start tag, the end tag </name> is read after the contents
    public AbstractData decodeValue(AbstractData item, TypeInfo ti,
                                    XerReader reader, FieldInfo fi, int errIndex, String name,
                                    boolean tagAlreadyRead) throws DecoderException {
        int savedNestingLevel = mNestingLevel; //save nesting level in case of decode failure
        XerPrimitive coder;
        // The level is raised before anything can fail, so the catch handlers see this element's
        // depth; finally restores the caller's level.
        ++mNestingLevel;

        try {
            if (!ti.isUseableByXER()) {
                throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "XER");
            }
            coder = primitive(item);

            //read start tag
            if (!tagAlreadyRead) {
                decodeStartTag(reader);
                // When the caller has not consumed the start tag, its name must match name
                // exactly.
                if (!mTag.equals(name)) {
                    throw new DecoderException(ExceptionDescriptor._xml_invalid_start_tag, null, mTag);
                }
            }

            //remember the token that opened the element (1 = start tag)
            int openingTokenID = mTokenID;
            if (tracingEnabled()) {
                String builtinName = item.getBuiltinTypeInfo().getASN1TypeName();
                trace(new XerTraceBeginType(!ti.getASN1ModuleName().equalsIgnoreCase("builtin") ? ti.getASN1TypeName() : null, builtinName, name));
            }

            // The primitive may return a different object than the one it was given; the returned
            // object is what this method returns and registers.
            item = coder.decode(this, item, ti, reader);

            // An empty element (token 4) has no end tag, and a null name also skips the end-tag
            // check.
            if (name != null && openingTokenID == 1) {
                decodeEndTag(reader, name);
            }

            if (tracingEnabled()) {
                trace(new XerTraceEndType());
            }
        } catch (Exception ex) {
            // The boolean passed is true only while the nesting depth is below 64; the stack
            // overflow message below notes that the context trace is truncated beyond that depth.
            throw toDecoderException(ex, item, ti, fi, errIndex, mNestingLevel < 64);
        } catch (OutOfMemoryError oom) {
            // Out-of-memory and stack overflow are Errors rather than Exceptions, so they need
            // their own handlers; both map to the out-of-storage descriptor.
            throw toDecoderException(ExceptionDescriptor._out_stor, null, null, item, ti, fi, errIndex, true);
        } catch (java.lang.StackOverflowError soe) {
            String message = "Stack overflow";
            if (mNestingLevel >= 64) {
                message += " (the context trace information that follows is truncated)";
            }
            throw toDecoderException(ExceptionDescriptor._out_stor, null, message, item, ti, fi, errIndex, true);
        } finally {
            mNestingLevel = savedNestingLevel;
        }
        // A field referenced by an open type is registered only after it decodes successfully, so
        // the resolver holds its value when the resolution pass in doDecode runs.
        if (fi != null && getOption(8) && fi.isReferencedByOpenType()) {
            mResolver.registerField(item, fi);
        }
        return item;
    }

    //decodes next token, which must be a start tag, an end tag or an empty
    //element tag, and returns its name
    public String decodeTag(final XerReader is)
            throws DecoderException, IOException {
        mTokenID = mTokenizer.nextToken(is);
        // Accepts a start tag, an empty element tag or an end tag; any other token is an error.
        if (mTokenID != 1 &&
                mTokenID != 4 &&
                mTokenID != 2) {
            throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null, "got " + mTokenizer.formatToken());
        }
        mTag = mTokenizer.getName();
        return mTag;
    }

    protected void openTracer() {
        // A default XerTracer is created on first use; a tracer set earlier is kept.
        if (mTracer == null) {
            mTracer = getDefaultTracer();
        }
        mTracer.open();
    }

    protected void closeTracer() {
        // Nothing to close if tracing never opened; otherwise an end event is written before the
        // tracer is closed.
        if (mTracer == null) {
            return;
        }
        mTracer.trace(new XerTraceEnd());
        mTracer.close();
    }

    /**
     * Obtain an instance of the default Tracer type.
     *
     * @return the default Tracer.
     */
    protected Tracer getDefaultTracer() {
        return new XerTracer();
    }

    /**
     * Only rigorous types are checked, and the object returned by attach selects the outcome. This
     * coder's project means success; null, this coder, or anything else each map to a different
     * error descriptor.
     */
    private ExceptionDescriptor initPDUInfo(TypeInfo ti) {
        if (ti.isRigorous()) {
            Object u = null;
            if (mProject != null) {
                u = mProject.attach(this);
            }
            if (u == null) {
                return ExceptionDescriptor._uae;
            } else if (u == mProject) {
                return null;
            } else if (u == this) {
                return ExceptionDescriptor._expired;
            } else {
                return ExceptionDescriptor._uae1;
            }
        }
        return null;
    }


    //======================
    // trace-related methods
    //======================

    protected void trace(TraceEvent te) {
        // Dereferences mTracer directly, so openTracer must already have run whenever tracing is
        // enabled.
        mTracer.trace(te);
    }

    void debugString(String str) {
        // A string over the tracer's limit is cut to one character less than the limit, with ...
        // added inside the quotes. Example: a limit of 10 and a 15-character string give the first
        // 9 characters plus ...; a limit of zero or less disables truncation.
        int l = str.length(), l1;
        l1 = mTracer.getTruncationLimit();
        if (l1 > 0 && l > l1) {
            str = str.substring(0, --l1);
            trace(new XerTraceContents("\"" + str + "...\""));
        } else {
            trace(new XerTraceContents("\"" + str + "\""));
        }
    }

    int getTraceLimit() {
        return mTracer.getTruncationLimit();
    }

    void newline(XerWriter os) throws IOException {
        // Compact output writes nothing. Otherwise a line break is followed by mIndentLevel *
        // mIndentWidth spaces; level 3 with width 2 gives six spaces.
        if (!isCompact()) {
            os.write('\n');
            int indent = mIndentLevel * mIndentWidth;
            for (int i = 0; i < indent; ++i) {
                os.write(' ');
            }
        }
    }

    void indent() {
        ++mIndentLevel;
    }

    void undent() {
        // The guard keeps unbalanced calls from pushing the level below zero.
        if (mIndentLevel > 0) {
            --mIndentLevel;
        }
    }

    void writeChar(int iCh, XerWriter os) throws IOException {
        // Control characters below 0x20 that have an entry in Tokenizer.ctlEscapes are written as
        // an empty element named by that entry. The three markup characters become entities, so
        // '&' turns into &amp;, and every other character goes through writeChar unchanged.
        if (iCh >= 0 && iCh < 0x20 && Tokenizer.ctlEscapes[iCh] != null) {
            os.emptyElement(Tokenizer.ctlEscapes[iCh]);
        } else if (iCh == (int) '<') {
            os.write("&lt;");
        } else if (iCh == (int) '>') {
            os.write("&gt;");
        } else if (iCh == (int) '&') {
            os.write("&amp;");
        } else {
            os.writeChar(iCh);
        }
    }

    public void writeBytes(byte[] bytes, int length, OutputStream os) throws IOException {
        // Writes only the first length bytes of the array.
        os.write(bytes, 0, length);
    }

    //decode next token
    int nextToken(XerReader reader) throws DecoderException, IOException {
        // Records the ID in mTokenID as well; the token also stays current in the tokenizer, where
        // isEmptyElement and isEndTag read it.
        mTokenID = mTokenizer.nextToken(reader);
        return mTokenID;
    }

    //push current token onto stack
    void pushBack() {
        mTokenizer.pushBack();
    }

    //check if the current token was pushed back
    boolean wasPushedBack() {
        return mTokenizer.wasPushedBack();
    }

    boolean isEmptyElement() {
        // Reads the tokenizer's current token, not mTokenID. Token 4 marks an empty element tag,
        // which the string decoders treat as empty content.
        return mTokenizer.getTokenID() == 4;
    }

    boolean isEndTag() {
        return mTokenizer.getTokenID() == 2;
    }

    //return last tag name
    String getName() {
        return mTokenizer.getName();
    }

    int getCharValue() {
        return mTokenizer.getCharValue();
    }

    //decode token and return the next character,
    //or -1 if there is no more character data
    int getNextChar(final XerReader reader) throws DecoderException, IOException {
        return getNextChar(reader, null);
    }

    //decode token and return the next character (token 8),
    //or -1 for token 16; any other token is an error
    int getNextChar(final XerReader reader, String targetType)
            throws DecoderException, IOException {
        mTokenID = mTokenizer.nextToken(reader);
        // Token 8 carries one character value, and token 16 yields -1 to end the character data;
        // any other token is an item mismatch that names targetType.
        if (mTokenID == 8) {
            return mTokenizer.getCharValue();
        } else if (mTokenID == 16) {
            return -1;
        } else {
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, targetType + ": got "
                    + formatToken());
        }
    }

    //get next character data token and return it as a string
    String getString(final XerReader reader) throws DecoderException, IOException {
        // An empty element has no content tokens, so the result is the empty string and the
        // tokenizer is not touched.
        if (isEmptyElement()) {
            return "";
        }
        mAccumulator.setLength(0);
        // The loop stops at the first token that is not character data; that token has already
        // been read and stays current, and it is not pushed back.
        while (mTokenizer.nextToken(reader) == 8) {
            mAccumulator.append((char) mTokenizer.getCharValue());
        }
        return mAccumulator.toString();
    }

    String getString(final XerReader reader,
                     int charValue)
            throws DecoderException, IOException {
        // For a caller that has already read the first character, which seeds the buffer. Unlike
        // the one-argument form, there is no empty-element check.
        mAccumulator.setLength(0);
        mAccumulator.append((char) charValue);
        while (mTokenizer.nextToken(reader) == 8) {
            mAccumulator.append((char) mTokenizer.getCharValue());
        }
        return mAccumulator.toString();
    }

    //accumulates character data tokens into a string
    //and returns it
    String decodeString8(final XerReader reader) throws DecoderException, IOException {
        if (isEmptyElement()) {
            return "";
        }
        mAccumulator.setLength(0);
        // Escapes are enabled and whitespace is kept only while the content is read; afterwards
        // both settings return to the usual decoding mode.
        mTokenizer.setEscapeEnabled(true);
        mTokenizer.setWhiteSpaceIgnored(false);
        int i;
        while (mTokenizer.nextToken(reader) == 8) {
            i = mTokenizer.getCharValue();
            // Values outside 0 to 0xFFFF do not fit in one char, so a character such as 0x1F600 is
            // rejected rather than split.
            if (i < 0 || i > 0xffff) {
                throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, null, "character is too big for UCS-2");
            }
            mAccumulator.append((char) i);
        }
        mTokenizer.setEscapeEnabled(false);
        mTokenizer.setWhiteSpaceIgnored(true);
        return mAccumulator.toString();
    }

    //accumulates character data tokens into a 16-bit string
    //and returns it
    String decodeString16(final XerReader reader) throws DecoderException, IOException {
        if (isEmptyElement()) {
            return "";
        }
        mAccumulator.setLength(0);
        mTokenizer.setEscapeEnabled(true);
        mTokenizer.setWhiteSpaceIgnored(false);
        int i;
        while (mTokenizer.nextToken(reader) == 8) {
            i = mTokenizer.getCharValue();
            // Same UCS-2 range rule as decodeString8: characters above 0xFFFF are rejected.
            if (i < 0 || i > 0xffff) {
                throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, null, "character is too big for UCS-2");
            }
            mAccumulator.append((char) i);
        }
        mTokenizer.setEscapeEnabled(false);
        mTokenizer.setWhiteSpaceIgnored(true);
        return mAccumulator.toString();
    }

    //accumulates character data tokens into an int array
    //and returns it
    int[] decodeString32(final XerReader reader) throws DecoderException, IOException {
        if (isEmptyElement()) {
            return new int[0];
        }
        mIntAccumulator.reset();
        mTokenizer.setEscapeEnabled(true);
        mTokenizer.setWhiteSpaceIgnored(false);
        // No range check here: every character value is kept as an int, so characters above 0xFFFF
        // are preserved.
        while (mTokenizer.nextToken(reader) == 8) {
            mIntAccumulator.append(mTokenizer.getCharValue());
        }
        mTokenizer.setEscapeEnabled(false);
        mTokenizer.setWhiteSpaceIgnored(true);
        return mIntAccumulator.toIntArray();
    }

    //skip contents of an element.
    void skipContents(final XerReader reader) throws DecoderException, IOException {
        // Depth is tracked only for tags with the skipped element's own name; other tags are
        // consumed without being counted. Example: for <a><a>x</a></a> the count goes 1, 2, 1, 0,
        // and the loop stops after the outer end tag.
        String tag = mTag; //name of the element being skipped
        // An empty element has no contents, so nothing is read.
        if (isEmptyElement()) {
            return;
        }
        mTokenizer.setEscapeEnabled(true);
        int numNestedStartTags = 1;
        do {
            reader.setMark();
            mTokenID = mTokenizer.nextToken(reader);
            if (mTokenID == 2 && tag.equals(mTokenizer.getName())) {
                --numNestedStartTags;
            } else if (mTokenID == 1 && tag.equals(mTokenizer.getName())) {
                ++numNestedStartTags;
            }
        } while (numNestedStartTags > 0);
        mTokenizer.setEscapeEnabled(false);
    }

    //skip contents of an element.
    void skipContents(final XerReader reader, boolean trace) throws DecoderException, IOException {
        // Trace events surround the skip only when requested and tracing is on; the skipped
        // contents themselves are not traced.
        if (trace && tracingEnabled()) {
            trace(new XerTraceField("unknown"));
            trace(new XerTraceBeginType(null, "*SKIPPED*", mTag));
            trace(new XerTraceContents("<skipped>"));
        }
        skipContents(reader);
        if (trace && tracingEnabled()) {
            trace(new XerTraceEndType());
        }
    }

    public void traceUnknownExtension(byte[] bytes) {
        trace(new XerTraceField("unknown"));
        trace(new XerTraceBeginType(null, "*RELAYED*; ", null));
        // The relayed extension octets are dumped through Debug, using the tracer's truncation
        // limit.
        Debug.debugOctets(bytes, 0, bytes.length, getTraceLimit());
        trace(new XerTraceEndType());
    }

    public void traceHugeUnknownExtension(int hugeObjectIdent) {
        trace(new XerTraceField("unknown"));
        trace(new XerTraceBeginType(null, "*RELAYED*; ", null));
        // A fixed placeholder is traced instead of the octets.
        trace(new XerTraceContents("<ValueInFile>"));
        trace(new XerTraceEndType());
    }

    String formatToken() {
        return mTokenizer.formatToken();
    }

    public int defaultVariant() {
        return cBASIC_XER;
    }

    protected boolean validVariant(int var) {
        return var == cBASIC_XER || var == cCANONICAL_XER;
    }

    public String getXMLDeclaration() {
        // Fixed declaration; doEncode writes it only in the basic variant and only when
        // cNO_XML_DECLARATION is clear.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    }

    ///////////////////////////////////////////////////////////////
    //
    // ASN.1 Type "xml" Utilities
    //
    ///////////////////////////////////////////////////////////////

    /**
     * Converts user-friendly ASN.1-like names to thier actual value in
     * the encoded XML message.
     * For example, BIT STRING is "BIT_STRING" in the XML stream.
     *
     * @param xmlNodeName ASN.1-like names to decode from
     * @return the actual value found in the encoded message
     */
    public String asn1TypeNameToXml(String xmlNodeName) {
        // Switching on length limits each lookup to one or two string comparisons. Several names
        // map to SEQUENCE, matching the types that getPrimitive routes to XerSequence; any other
        // name, such as INTEGER, is returned unchanged.
        switch (xmlNodeName.length()) {
            case 6:
                if ("SET OF".equals(xmlNodeName)) return "SET_OF";
                break;
            case 8:
                if ("EXTERNAL".equals(xmlNodeName)) return "SEQUENCE";
                break;
            case 10:
                if ("BIT STRING".equals(xmlNodeName)) return "BIT_STRING";
                break;
            case 11:
                if ("SEQUENCE OF".equals(xmlNodeName)) return "SEQUENCE_OF";
                if ("INSTANCE OF".equals(xmlNodeName)) return "SEQUENCE";
                break;
            case 12:
                if ("OCTET STRING".equals(xmlNodeName)) return "OCTET_STRING";
                if ("RELATIVE-OID".equals(xmlNodeName)) return "RELATIVE_OID";
                if ("EMBEDDED PDV".equals(xmlNodeName)) return "SEQUENCE";
                break;
            case 16:
                if ("CHARACTER STRING".equals(xmlNodeName)) return "SEQUENCE";
                break;
            case 17:
                if ("OBJECT IDENTIFIER".equals(xmlNodeName)) return "OBJECT_IDENTIFIER";
                break;
            case 21:
                if ("TYPE-IDENTIFIER.&Type".equals(xmlNodeName)) return "OPEN_TYPE";
                break;
        }
        return xmlNodeName;
    }

}

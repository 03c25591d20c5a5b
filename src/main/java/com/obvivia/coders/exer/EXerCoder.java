package com.obvivia.coders.exer;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.ASN1Type;
import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.DecimalReal;
import com.obvivia.asn1.EncodingRules;
import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.GeneralString;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.GraphicString;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.INTEGER;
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
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.SetOf;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTCTime;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UTF8String32;
import com.obvivia.asn1.UTF8String;
import com.obvivia.asn1.UniversalString;
import com.obvivia.asn1.VideotexString;
import com.obvivia.asn1.VisibleString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.TraceEvent;
import com.obvivia.coders.Tracer;
import com.obvivia.coders.xer.XerCoder;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.EncodedByExtendedXER;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XTags;
import com.obvivia.metadata.XTagsProperties;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.validator.ConstraintChecker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The Extended XML Encoding Rules (E-XER, X.693 clauses 12 and following) engine. It writes and
 * reads the element of each value (or the attribute, or nothing for untagged values and list
 * items) and hands the contents to the primitive of the value's type. It keeps the decoding state
 * the primitives share: the last tag read, whether the present element has empty contents, list,
 * attribute and union decoding, embedded values, and errors left for an enclosing level.
 * <p>
 * The types compiled in this project carry no E-XER instructions, so their encodings are those
 * X.693 gives a type without instructions.
 */
public class EXerCoder extends Coder
{
    public static final String EXER_CODER = "Extended XML Encoding Rules (E-XER) Coder";

    public static final int cEXTENDED_XER = 22;

    /** No newlines or indentation. */
    public static final int cCOMPACT = 0x80;

    /** The namespace of the type and nil attributes (USE-TYPE, USE-UNION, USE-NIL). */
    static final XNamespace cCONTROL_NAMESPACE =
        new XNamespace("http://www.w3.org/2001/XMLSchema-instance", "xsi");

    private static final XerCoder cXML_NAMES = new XerCoder();

    /** Tag read by the last tag-reading call. */
    ETokenizer.Tag mTag = null;
    /** Name and namespace of an attribute to hold the next qualified name (USE-QNAME). */
    String qname_name = null;
    XNamespace qname_namespace = null;

    private ETokenizer mTokenizer = null;
    private int mLastTokenKind = -1;
    private boolean mLastEmpty = false;
    private boolean mLastWhitespace = false;
    private boolean mEmptyContent = false;
    private boolean mWhitespaceContent = false;
    private boolean mDecodingEmptyContent = false;
    private boolean mDecodingAttribute = false;
    private boolean mEncodingAttribute = false;
    private int mAttributeDepth = 0;
    private int mListDepth = 0;
    private boolean mAttributeList = false;
    private boolean mDecodingUnion = false;
    private boolean mParentIsUseType = false;
    private boolean mFatalError = false;
    private DecoderException mSuspended = null;
    private final List<AbstractContainer> mEmbedValues = new ArrayList<AbstractContainer>();

    public EXerCoder()
    {
        super();
    }

    public EXerCoder(ASN1Project project)
    {
        super(project, 0, cEXTENDED_XER, 0);
    }

    protected EXerCoder(ASN1Project project, int crules, int cvariant, int options)
    {
        super(project, crules, cvariant, options);
    }

    public String toString()
    {
        return EXER_CODER;
    }

    public EncodingRules getEncodingRules()
    {
        return EncodedByExtendedXER.rules;
    }

    protected Tracer getDefaultTracer()
    {
        return new EXerTracer();
    }

    protected void trace(TraceEvent event)
    {
        if (mTracer != null)
            mTracer.trace(event);
    }

    int traceLimit()
    {
        return (mTracer == null) ? 0 : mTracer.getTruncationLimit();
    }

    //-----------------------------------------------------------------
    // primitives
    //-----------------------------------------------------------------

    protected Object getPrimitive(AbstractData data)
    {
        return EXerUnimplemented.c_primitive;
    }

    protected Object getPrimitive(BOOLEAN data)                { return EXerBOOLEAN.c_primitive; }
    protected Object getPrimitive(INTEGER data)                { return EXerINTEGER.c_primitive; }
    protected Object getPrimitive(HugeInteger data)            { return EXerHugeInteger.c_primitive; }
    protected Object getPrimitive(Enumerated data)             { return EXerEnumerated.c_primitive; }
    protected Object getPrimitive(Null data)                   { return EXerNull.c_primitive; }
    protected Object getPrimitive(BitString data)              { return EXerBitString.c_primitive; }
    protected Object getPrimitive(ContainingBitString data)    { return EXerContainingBitString.c_primitive; }
    protected Object getPrimitive(OctetString data)            { return EXerOctetString.c_primitive; }
    protected Object getPrimitive(ContainingOctetString data)  { return EXerContainingOctetString.c_primitive; }
    protected Object getPrimitive(ObjectIdentifier data)       { return EXerObjectIdentifier.c_primitive; }
    protected Object getPrimitive(RelativeObjectIdentifier data) { return EXerObjectIdentifier.c_primitive; }
    protected Object getPrimitive(ObjectIdentifierIri data)    { return EXerString.c_primitive; }
    protected Object getPrimitive(RelativeObjectIdentifierIri data) { return EXerString.c_primitive; }
    protected Object getPrimitive(Real data)                   { return EXerReal.c_primitive; }
    protected Object getPrimitive(MixedReal data)              { return EXerReal.c_primitive; }
    protected Object getPrimitive(DecimalReal data)            { return EXerDecimalReal.c_primitive; }
    protected Object getPrimitive(UTCTime data)                { return EXerUTCTime.c_primitive; }
    protected Object getPrimitive(GeneralizedTime data)        { return EXerGeneralizedTime.c_primitive; }
    protected Object getPrimitive(Sequence data)               { return EXerSequence.c_primitive; }
    protected Object getPrimitive(Set data)                    { return EXerSet.c_primitive; }
    protected Object getPrimitive(SequenceOf data)             { return EXerContainer.c_primitive; }
    protected Object getPrimitive(SetOf data)                  { return EXerContainer.c_primitive; }
    protected Object getPrimitive(Choice data)                 { return EXerChoice.c_primitive; }
    protected Object getPrimitive(OpenType data)               { return EXerOpenType.c_primitive; }
    protected Object getPrimitive(BMPString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(GeneralString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(GraphicString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(IA5String data) { return EXerString.c_primitive; }
    protected Object getPrimitive(NumericString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(ObjectDescriptor data) { return EXerString.c_primitive; }
    protected Object getPrimitive(PrintableString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(TeletexString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(UTF8String data) { return EXerString.c_primitive; }
    protected Object getPrimitive(UTF8String16 data) { return EXerString.c_primitive; }
    protected Object getPrimitive(UTF8String32 data) { return EXerString.c_primitive; }
    protected Object getPrimitive(UniversalString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(VideotexString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(VisibleString data) { return EXerString.c_primitive; }
    protected Object getPrimitive(AbstractISO8601Time data)    { return EXerISO8601Time.c_primitive; }

    EXerPrimitive primitive(AbstractData data)
    {
        return (EXerPrimitive) data.selectPrimitive(this);
    }

    //-----------------------------------------------------------------
    // metadata
    //-----------------------------------------------------------------

    /**
     * The E-XER instructions of the type, or null when it has none.
     */
    XTags getXERInstructions(TypeInfo type)
    {
        if (type == null)
            return null;
        Tags tags = type.getTags();
        return (tags == null) ? null : tags.getXTags();
    }

    /**
     * The name of the element (or attribute) of a value: the NAME given by an instruction, else
     * the field name, else the type reference name, else the XML name of the built-in type.
     */
    String getElementName(TypeInfo type, boolean isTypeName, String fieldName)
    {
        XTags x = getXERInstructions(type);
        if (x != null && x.hasName())
            return x.getName();
        if (fieldName != null)
            return fieldName;
        if (!type.getASN1ModuleName().equalsIgnoreCase("builtin"))
            return type.getASN1TypeName();
        return cXML_NAMES.asn1TypeNameToXml(type.getASN1TypeName());
    }

    /**
     * The NAMESPACE given to the type, or null for none.
     */
    XNamespace getElementNamespace(TypeInfo type)
    {
        XTags x = getXERInstructions(type);
        return (x == null) ? null : x.getNamespace();
    }

    XNamespace getControlNamespace()
    {
        return cCONTROL_NAMESPACE;
    }

    /**
     * Position of the alternative in the order the instructions give the alternatives.
     */
    int getOriginalIndex(XTags x, int index)
    {
        XTagsProperties p = (x == null) ? null : x.getProperties();
        int[] order = (p == null) ? null : p.getFieldOrder();
        if (order != null) {
            for (int i = 0; i < order.length; i++) {
                if (order[i] == index)
                    return i;
            }
        }
        return index;
    }

    /**
     * Whether a decoder could take the value of this alternative of a USE-UNION for one of an
     * earlier alternative. This is not worked out: the answer is yes, so the type attribute is
     * always written for an alternative other than the first.
     */
    boolean isConflict(XTags x, int index)
    {
        return true;
    }

    boolean isOpenType(AbstractData value)
    {
        return value instanceof AbstractOpenType;
    }

    /**
     * Whether a value of the type can have an empty encoding (a SEQUENCE OF, a character string,
     * NULL, or a SEQUENCE or SET whose components are all optional).
     */
    boolean hasEmptyEncoding(TypeInfo type)
    {
        try {
            if (type instanceof ContainerInfo)
                return true;
            if (type instanceof CollectionInfo) {
                Fields fields = ((CollectionInfo) type).getFields();
                for (int i = 0; i < fields.count(getProject()); i++) {
                    FieldInfo fi = fields.getFieldInfo(i);
                    if (!fi.isOptional() && !fi.hasDefault() && !fi.isRemoved())
                        return false;
                }
                return true;
            }
            AbstractData d = type.createInstance(getProject());
            return d instanceof AbstractString || d instanceof Null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The value whose encoding is empty, for a type where hasEmptyEncoding holds.
     */
    AbstractData getDataForEmpty(TypeInfo type) throws Exception
    {
        AbstractData d = type.createInstance(getProject());
        if (d instanceof AbstractString)
            ((AbstractString) d).setValue("");
        return d;
    }

    ConstraintChecker getConstraintChecker()
    {
        return new ConstraintChecker();
    }

    /**
     * Component relation constraints are resolved through the fields registered as decoded, so
     * a scope needs no bookkeeping here.
     */
    public void openScope(TypeInfo type)
    {
    }

    public void closeScope(TypeInfo type)
    {
    }

    //-----------------------------------------------------------------
    // encoding
    //-----------------------------------------------------------------

    public OutputStream encode(AbstractData data, OutputStream os) throws EncoderException
    {
        try {
            beginEncoding();
            if (data == null)
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            if (constraintsEnabled())
                encValidate(data, null);
            doEncode(data, os, data.getTypeInfo());
        } finally {
            endEncoding();
        }
        return os;
    }

    public void encode(AbstractData data, OutputStream os, TypeInfo ti) throws EncoderException
    {
        try {
            beginEncoding();
            if (data == null)
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            doEncode(data, os, ti);
        } finally {
            endEncoding();
        }
    }

    public void encode(AbstractData data, BitOutput bo, TypeInfo ti) throws EncoderException
    {
        encode(data, (OutputStream) bo, ti);
    }

    protected void doEncode(AbstractData data, OutputStream os, TypeInfo ti) throws EncoderException
    {
        try {
            if (tracingEnabled())
                openTracer();
            ExceptionDescriptor err = initPDUInfo(ti);
            if (err != null)
                throw new EncoderException(err, null);
            EXerWriter writer = (os instanceof EXerWriter) ? (EXerWriter) os
                : new EXerWriter(os, getOption(cCOMPACT));
            mEncodingAttribute = false;
            mAttributeDepth = 0;
            mListDepth = 0;
            encodeValue(data, ti, writer, null, -1, getElementName(ti, true, null), getElementNamespace(ti));
            writer.flush();
        } catch (Exception e) {
            EncoderException ee = EncoderException.wrapException(e);
            if (tracingEnabled())
                trace(new EXerTraceException(ee));
            throw ee;
        } finally {
            if (tracingEnabled())
                closeTracer();
        }
    }

    /**
     * Encodes a value: as an attribute when startEncodingAttribute came before, else as an
     * element named name in namespace ns, or without an element of its own when name is null or
     * the type is UNTAGGED.
     */
    void encodeValue(AbstractData value, TypeInfo type, EXerWriter writer, FieldInfo field, int index,
        String name, XNamespace ns) throws EncoderException
    {
        int savedNesting = mNestingLevel;
        boolean asAttribute = mEncodingAttribute;
        mEncodingAttribute = false;
        try {
            if (!type.isUseableByXER())
                throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "E-XER");
            EXerPrimitive p = primitive(value);
            XTags x = getXERInstructions(type);
            boolean element = !asAttribute && name != null && (x == null || !x.isUntagged());
            if (tracingEnabled())
                trace(new EXerTraceBeginType(!type.getASN1ModuleName().equalsIgnoreCase("builtin")
                    ? type.getASN1TypeName() : null, value.getBuiltinTypeInfo().getASN1TypeName(),
                    (element || asAttribute) ? name : null));
            mNestingLevel++;
            if (asAttribute) {
                writer.startAttribute(name, ns);
                mAttributeDepth++;
                try {
                    p.encode(this, value, type, writer);
                } finally {
                    mAttributeDepth--;
                }
                writer.endAttribute(name, ns);
            } else if (element) {
                writer.startElement(name, ns);
                p.encode(this, value, type, writer);
                writer.endElement(name, ns);
            } else {
                p.encode(this, value, type, writer);
            }
            if (tracingEnabled())
                trace(new EXerTraceEndType());
        } catch (Exception e) {
            EncoderException ee = EncoderException.wrapException(e);
            ee.appendToContextTrace(EncoderException.constructContext(type, field, index));
            throw ee;
        } finally {
            mNestingLevel = savedNesting;
        }
    }

    /**
     * The next value encoded is written as an attribute of the open element.
     */
    void startEncodingAttribute()
    {
        mEncodingAttribute = true;
    }

    boolean isEncodingAttribute()
    {
        return mAttributeDepth > 0;
    }

    void startList()
    {
        mListDepth++;
    }

    void endList()
    {
        if (mListDepth > 0)
            mListDepth--;
    }

    boolean isInList()
    {
        return mListDepth > 0;
    }

    void startAttributeList()
    {
        mAttributeList = true;
    }

    void endAttributeList()
    {
        mAttributeList = false;
    }

    //-----------------------------------------------------------------
    // decoding
    //-----------------------------------------------------------------

    public AbstractData decode(InputStream is, AbstractData data) throws DecoderException
    {
        AbstractData obj;
        try {
            beginDecoding();
            if (data == null)
                throw new DecoderException(ExceptionDescriptor._bad_argument, null);
            obj = doDecode(is, data.getTypeInfo());
            if (constraintsEnabled())
                decValidate(obj, null);
        } finally {
            endDecoding();
        }
        return obj;
    }

    public AbstractData decode(InputStream is, ASN1Type type) throws DecoderException
    {
        AbstractData obj;
        try {
            beginDecoding();
            if (type == null)
                throw new DecoderException(ExceptionDescriptor._bad_argument, null);
            TypeInfo ti;
            try {
                ti = type.getTypeInfo(getProject());
            } catch (Exception e) {
                throw DecoderException.wrapException(e);
            }
            obj = doDecode(is, ti);
            if (constraintsEnabled())
                decValidate(obj, null);
        } finally {
            endDecoding();
        }
        return obj;
    }

    public AbstractData decode(InputStream is, TypeInfo ti) throws DecoderException
    {
        try {
            beginDecoding();
            return doDecode(is, ti);
        } finally {
            endDecoding();
        }
    }

    public AbstractData decode(BitInput bi, TypeInfo ti) throws DecoderException
    {
        return decode((InputStream) bi, ti);
    }

    protected AbstractData doDecode(InputStream is, TypeInfo ti) throws DecoderException
    {
        if (is == null || ti == null)
            throw new DecoderException(ExceptionDescriptor._bad_argument, null);
        AbstractData obj;
        try {
            obj = ti.createInstance(getProject());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        AbstractData decoded = null;
        try {
            if (tracingEnabled())
                openTracer();
            ExceptionDescriptor err = initPDUInfo(ti);
            if (err != null)
                throw new DecoderException(err, null);
            resetDecoder();
            EXerReader reader = new EXerReader(is);
            ETokenizer.Tag tag = decodeTag(reader);
            String name = getElementName(ti, true, null);
            if (isEndTag() || !name.equals(tag.getLocalName()) || getElementNamespace(ti) != tag.getNamespace())
                throw new DecoderException(ExceptionDescriptor._xml_invalid_start_tag, null, tag.getName());
            decoded = decodeValue(obj, ti, reader, null, -1, tag, true);
        } catch (Exception e) {
            DecoderException de = toDecoderException(e, decoded);
            if (tracingEnabled())
                trace(new EXerTraceException(de));
            throw de;
        } finally {
            if (tracingEnabled())
                closeTracer();
        }
        return decoded;
    }

    void resetDecoder()
    {
        mTokenizer = new ETokenizer();
        mTokenizer.setKnownNamespaces(new XNamespace[] { cCONTROL_NAMESPACE, XNamespace.cASN1 });
        mTag = null;
        mLastTokenKind = -1;
        mEmptyContent = false;
        mWhitespaceContent = false;
        mDecodingEmptyContent = false;
        mDecodingAttribute = false;
        mListDepth = 0;
        mDecodingUnion = false;
        mParentIsUseType = false;
        mFatalError = false;
        mSuspended = null;
        mEmbedValues.clear();
    }

    /**
     * Decodes a value. When tagged is set, tag is the start tag of the value's own element, which
     * has been read (no element of its own when tag is null). When tagged is not set, the value's
     * element, if it has one (it is not UNTAGGED, a list item or an attribute value), is still to
     * be read.
     */
    AbstractData decodeValue(AbstractData item, TypeInfo type, EXerReader reader, FieldInfo field,
        int index, ETokenizer.Tag tag, boolean tagged) throws DecoderException
    {
        int savedNesting = mNestingLevel;
        boolean savedEmpty = mEmptyContent;
        boolean savedWhitespace = mWhitespaceContent;
        ++mNestingLevel;
        try {
            if (!type.isUseableByXER())
                throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "E-XER");
            EXerPrimitive p = primitive(item);
            XTags x = getXERInstructions(type);
            if (!tagged && !mDecodingAttribute && !isInList() && (x == null || !x.isUntagged())) {
                tag = decodeTag(reader);
                if (isEndTag())
                    throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null,
                        "got " + mTokenizer.formatToken());
                tagged = true;
            }
            boolean element = tagged && tag != null && !mDecodingAttribute;
            String name = null;
            boolean start = false;
            if (element) {
                name = tag.getLocalName();
                start = tag.getKind() == ETokenizer.START_ELEMENT;
                mTag = tag;
                mEmptyContent = !start || mLastEmpty;
                mWhitespaceContent = start && mLastWhitespace;
            }
            if (tracingEnabled())
                trace(new EXerTraceBeginType(!type.getASN1ModuleName().equalsIgnoreCase("builtin")
                    ? type.getASN1TypeName() : null, item.getBuiltinTypeInfo().getASN1TypeName(), name));
            item = p.decode(this, item, type, reader);
            if (start)
                decodeEndTag(reader, name);
            if (tracingEnabled())
                trace(new EXerTraceEndType());
        } catch (Exception e) {
            throw toDecoderException(e, item, type, field, index, mNestingLevel < 64);
        } finally {
            mNestingLevel = savedNesting;
            mEmptyContent = savedEmpty;
            mWhitespaceContent = savedWhitespace;
        }
        if (field != null && getOption(cAUTOMATIC_DECODING) && field.isReferencedByOpenType())
            mResolver.registerField(item, field);
        return item;
    }

    /**
     * Reads the next token with the tokenizer options given.
     */
    int nextToken(EXerReader reader, int options) throws DecoderException, IOException
    {
        int kind = mTokenizer.nextToken(reader, options);
        mLastTokenKind = kind;
        if (kind == ETokenizer.START_ELEMENT || kind == ETokenizer.EMPTY_ELEMENT || kind == ETokenizer.END_ELEMENT) {
            mTag = mTokenizer.getTagToken();
            mLastEmpty = kind == ETokenizer.EMPTY_ELEMENT || mTokenizer.isEmpty();
            mLastWhitespace = mTokenizer.isWhitespaceContent();
        }
        return kind;
    }

    void pushbackToken() throws IOException
    {
        mTokenizer.pushbackToken();
    }

    int getLastTokenKind()
    {
        return mLastTokenKind;
    }

    ETokenizer.Tag getTagToken()
    {
        return mTokenizer.getTagToken();
    }

    String getStringToken()
    {
        return mTokenizer.getStringToken();
    }

    boolean isEndTag()
    {
        return mTokenizer.isEndTag();
    }

    long getProgressCount()
    {
        return mTokenizer.getTokenCount();
    }

    boolean isProgress(long count)
    {
        return mTokenizer.getTokenCount() != count;
    }

    /**
     * Reads the next start, empty-element or end tag. Whitespace between tags is passed over;
     * at a level with embedded values the character data between tags is taken as the next
     * embedded value.
     */
    ETokenizer.Tag decodeTag(EXerReader reader) throws DecoderException, IOException
    {
        while (true) {
            boolean embed = levelHasEmbedValues();
            int kind = nextToken(reader, embed ? 17 : 0);
            if (kind == ETokenizer.START_ELEMENT || kind == ETokenizer.EMPTY_ELEMENT || kind == ETokenizer.END_ELEMENT)
                return mTag;
            if (embed && kind == ETokenizer.CHARS) {
                setNextEmbedValue(getStringToken());
                continue;
            }
            if (kind == ETokenizer.XML_DECLARATION || kind == ETokenizer.PI || kind == ETokenizer.COMMENT)
                continue;
            if (kind == ETokenizer.EOF)
                throw new DecoderException(ExceptionDescriptor._more_input, null, (String) null);
            throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null,
                "got " + mTokenizer.formatToken());
        }
    }

    /**
     * Reads an empty element (or a start tag directly followed by its end tag), as a BOOLEAN or
     * ENUMERATED value is written.
     */
    ETokenizer.Tag decodeEmptyElementTag(EXerReader reader) throws DecoderException, IOException
    {
        int kind = nextToken(reader, 0);
        if (kind == ETokenizer.EMPTY_ELEMENT)
            return mTag;
        if (kind == ETokenizer.START_ELEMENT && mLastEmpty) {
            String name = mTag.getLocalName();
            ETokenizer.Tag t = mTag;
            decodeEndTag(reader, name);
            mTag = t;
            return t;
        }
        throw new DecoderException(ExceptionDescriptor._xml_empty_tag_expected, null,
            "got " + mTokenizer.formatToken());
    }

    /**
     * The next empty element of a list of them, or null at the end tag that ends the list.
     */
    ETokenizer.Tag decodeEmptyElementTagList(EXerReader reader) throws DecoderException, IOException
    {
        int kind = nextToken(reader, 0);
        if (kind == ETokenizer.END_ELEMENT) {
            pushbackToken();
            return null;
        }
        pushbackToken();
        return decodeEmptyElementTag(reader);
    }

    void decodeEndTag(EXerReader reader, String name) throws DecoderException, IOException
    {
        int kind = nextToken(reader, 0);
        if (kind != ETokenizer.END_ELEMENT)
            throw new DecoderException(ExceptionDescriptor._xml_end_tag_expected, null,
                "got " + mTokenizer.formatToken());
        if (!mTag.getLocalName().equals(name))
            throw new DecoderException(ExceptionDescriptor._xml_tags_mismatch, null, mTag.getName());
    }

    /**
     * The character data that comes next (an attribute value while one is selected), read with
     * the tokenizer options given; empty when a tag or the end comes first.
     */
    String getString(EXerReader reader, int options) throws DecoderException, IOException
    {
        int kind = nextToken(reader, options | 16);
        if (kind == ETokenizer.CHARS)
            return getStringToken();
        if (kind == ETokenizer.CHAR)
            return String.valueOf(Character.toChars(mTokenizer.getCharToken()));
        if (kind != ETokenizer.EOF)
            pushbackToken();
        return "";
    }

    /**
     * The next character of character data, or -1 when a tag or the end comes first (a tag is
     * left to be read again).
     */
    int getNextChar(EXerReader reader, String typeName, boolean inList) throws DecoderException, IOException
    {
        int kind = nextToken(reader, inList ? 129 : 1);
        if (kind == ETokenizer.CHAR)
            return mTokenizer.getCharToken();
        if (kind != ETokenizer.EOF)
            pushbackToken();
        return -1;
    }

    /**
     * Passes over the contents of the element whose tag was read last, up to its end tag.
     */
    void skipContents(EXerReader reader, boolean trace) throws DecoderException, IOException
    {
        if (trace && tracingEnabled()) {
            trace(new EXerTraceField("unknown"));
            trace(new EXerTraceContents("<skipped>"));
        }
        if (mTag == null || mTag.getKind() != ETokenizer.START_ELEMENT)
            return;
        int depth = 1;
        while (depth > 0) {
            int kind = nextToken(reader, 256);
            if (kind == ETokenizer.START_ELEMENT)
                depth++;
            else if (kind == ETokenizer.END_ELEMENT)
                depth--;
            else if (kind == ETokenizer.EOF)
                throw new DecoderException(ExceptionDescriptor._more_input, null, (String) null);
        }
    }

    /**
     * Refuses attributes on an element whose type takes none, except those of the control
     * namespace.
     */
    void checkAttributes(TypeInfo type, XTags x) throws DecoderException
    {
        for (int i = 0; i < mTag.numberOfAttributes(); i++) {
            if (mTag.getAttributeNamespace(i) != cCONTROL_NAMESPACE)
                throw new DecoderException(ExceptionDescriptor._xml_unknown_attribute, null, mTag.getAttributeName(i));
        }
    }

    boolean isEmptyContent()
    {
        return mEmptyContent;
    }

    boolean isWhitespaceContent()
    {
        return mWhitespaceContent;
    }

    boolean isDecodingEmptyContent()
    {
        return mDecodingEmptyContent;
    }

    void setDecodingEmptyContent(boolean empty)
    {
        mDecodingEmptyContent = empty;
    }

    /**
     * The tokenizer reads the value of attribute i of the last tag until doneAttribute.
     */
    void selectAttribute(int i)
    {
        mTokenizer.selectAttribute(i);
        mDecodingAttribute = true;
    }

    void doneAttribute()
    {
        mTokenizer.doneAttribute();
        mDecodingAttribute = false;
    }

    boolean decodingAttribute()
    {
        return mDecodingAttribute;
    }

    void startDecodingUnion()
    {
        mDecodingUnion = true;
    }

    void endDecodingUnion()
    {
        mDecodingUnion = false;
    }

    /**
     * The character data of a USE-UNION value is read once and decoded as each alternative in
     * turn.
     */
    void startDecodeUnionValue(EXerReader reader) throws DecoderException, IOException
    {
        mTokenizer.startDecodeUnionValue(reader, 17);
    }

    void rewindUnionValue()
    {
        mTokenizer.rewindUnionValue();
    }

    void endDecodeUnionValue()
    {
        mTokenizer.endDecodeUnionValue();
        mDecodingUnion = false;
    }

    boolean isParentUseType()
    {
        return mParentIsUseType;
    }

    void setParentIsUseType(boolean useType)
    {
        mParentIsUseType = useType;
    }

    /**
     * An error after input was taken that no other field can recover from.
     */
    void setFatalErrorFound()
    {
        mFatalError = true;
    }

    boolean fatalErrorFound()
    {
        return mFatalError;
    }

    /**
     * An error left while the input was handed on to a following field, reported if nothing takes
     * that input.
     */
    void setSuspendedException(DecoderException e)
    {
        mSuspended = e;
    }

    DecoderException getSuspendedException()
    {
        return mSuspended;
    }

    /**
     * A qualified name of the input (USE-QNAME, type attributes): the namespace of its prefix
     * and its local name.
     */
    XMLQName parseQName(String text) throws DecoderException
    {
        String s = text.trim();
        int colon = s.indexOf(':');
        String prefix = (colon < 0) ? null : s.substring(0, colon);
        XNamespace ns = mTokenizer.getNamespace(prefix);
        if (prefix != null && ns == null)
            throw new DecoderException(ExceptionDescriptor._xml_invalid_element, null, "undeclared prefix " + prefix);
        if (ns == XNamespace.cNo_namespace)
            ns = null;
        return new XMLQName(ns, s.substring(colon + 1));
    }

    static class XMLQName
    {
        private final XNamespace mNs;
        private final String mLocalName;

        XMLQName(XNamespace ns, String localName)
        {
            mNs = ns;
            mLocalName = localName;
        }

        XNamespace getNs()
        {
            return mNs;
        }

        String getLocalName()
        {
            return mLocalName;
        }
    }

    //-----------------------------------------------------------------
    // EMBED-VALUES while decoding
    //-----------------------------------------------------------------

    void pushEmbedValues(AbstractContainer values)
    {
        mEmbedValues.add(values);
    }

    void popEmbedValues() throws EncoderException
    {
        if (mEmbedValues.isEmpty())
            throw new EncoderException(ExceptionDescriptor._other_error, null, "no embedded values");
        mEmbedValues.remove(mEmbedValues.size() - 1);
    }

    boolean levelHasEmbedValues()
    {
        return !mEmbedValues.isEmpty();
    }

    void setNextEmbedValue(String value) throws DecoderException
    {
        AbstractContainer values = mEmbedValues.get(mEmbedValues.size() - 1);
        AbstractData v = values.createInstance();
        ((AbstractString) v).setValue(value);
        values.addElement(v);
    }

    void setDefaultEmbedValue(AbstractData value)
    {
        mEmbedValues.get(mEmbedValues.size() - 1).addElement(value);
    }

    //-----------------------------------------------------------------
    // tracing and the licence check
    //-----------------------------------------------------------------

    protected void openTracer()
    {
        if (mTracer == null)
            mTracer = getDefaultTracer();
        mTracer.open();
    }

    protected void closeTracer()
    {
        if (mTracer != null)
            mTracer.close();
    }

    /**
     * Checked only for rigorous types: the project decides through attach, and only an answer
     * of the project itself lets the coder go on.
     */
    private ExceptionDescriptor initPDUInfo(TypeInfo ti)
    {
        if (ti.isRigorous()) {
            Object u = null;
            if (mProject != null)
                u = mProject.attach(this);
            if (u == null)
                return ExceptionDescriptor._uae;
            else if (u == mProject)
                return null;
            else if (u == this)
                return ExceptionDescriptor._expired;
            else
                return ExceptionDescriptor._uae1;
        }
        return null;
    }
}

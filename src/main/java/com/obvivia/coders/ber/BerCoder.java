package com.obvivia.coders.ber;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.ASN1Type;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.ByteStorage;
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
import com.obvivia.asn1.GenericCoder;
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
import com.obvivia.asn1.Position;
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
import com.obvivia.metadata.EncodedByBER;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.PDUDecoder;
import com.obvivia.metadata.ProjectInfo;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.Stack;

/**
 * The instance keeps mutable per-call state: the last decoded header, the tag-length stack, the
 * reused input and output streams and the trace stack. Every encode and decode entry point resets
 * or reopens that state before use.
 */
public class BerCoder extends Coder {
	/**
	 * toString returns this name, and the class does not override it for its other variants.
	 */
	public static final String	BER_CODER	= "Basic Encoding Rules (BER) Coder";

	/**
	 * This constant represents a coder name. Its value accurately describes a
	 * function of this Coder. To get more info see CER coder usage and
	 * documentation.
	 */
	public static final String	CER_CODER	= "Canonical Encoding Rules (CER) Coder";

	/**
	 * This constant represents a coder name. Its value accurately describes a
	 * function of this Coder. To get more info see DER coder usage and
	 * documentation.
	 */
	public static final String	DER_CODER	= "Distinguished Encoding Rules (DER) Coder";

	/**
	 * Variant values tested by usingDefiniteLength. getDefaultVariant picks cDEFINITE, and
	 * isValidVariant accepts only these two values.
	 */
	public static final int		cDEFINITE	= 0;

	public static final int		cINDEFINITE	= 1;

	/**
	 * doEncode sets this to the byte count returned by encodeValue for the whole PDU.
	 */
	private long				mEncodingLength		= 0;
	/**
	 * Holds the last decoded tag: the class sits in the top two bits of the short and the number
	 * in the low 14 bits. The constructed flag is not part of it, so a context tag [3] read from
	 * octet 0xA3 is stored as 0x8003.
	 */
	private short				mTag			= 0;
	/**
	 * Constructed bit of the last decoded identifier octet; decodeLength relies on it to reject
	 * indefinite lengths on primitive encodings.
	 */
	private boolean				mConstructed	= false;
	/**
	 * Last decoded length, or -1 for the indefinite form (octet 0x80).
	 */
	private long				mLength			= 0;
	/**
	 * Raised by each indefinite length decoded and lowered by each end-of-contents (tag 0 with
	 * length 0). decodeValue reads trailing EOCs only while it is positive.
	 */
	private int					mNumEOC			= 0;
	/**
	 * Unused-bit count of the latest primitive bit string segment, masked to 0..7. A nonzero value
	 * before another segment makes the decode fail.
	 */
	private int					mUnused			= 0;
	/**
	 * Accumulates segment contents of a constructed string. When it is non-null, primitive
	 * segments are appended here instead of being returned.
	 */
	private ByteArrayOutputStream mBuf			= null;
	/**
	 * True only when a tag and length were pre-read and the type adds no tags of its own, so the
	 * primitive can tell through isTagDecoded that the header already consumed belongs to its
	 * content.
	 */
	private boolean				mTagDecoded		= false;

	/**
	 * Created only for definite-length encoding. There the events arrive in reverse, and popping
	 * them in closeTracer restores the forward order.
	 */
	private Stack mTraceStack = null;
	/**
	 * Chooses string-style rather than octet-style tracing in decodeBytes while decodeChars
	 * gathers a constructed string.
	 */
	private boolean mDecodingCharacterString = false;
	/**
	 * Parallel stacks indexed by tag slot: the declared length of each open tag and the input
	 * count at which its content started. mTop is the first free slot.
	 */
	private long[] mLengths = new long[256];
	private long[] mMarks = new long[256];
	private int mTop = 0;
	
	/**
	 * Created once and reopened by makeInput on each decode, so the same object serves every call.
	 */
	private DecoderInputStream	mSource;
	/**
	 * Reversing sink reused by makeOutput for definite-length encoding.
	 */
	private OSSRevOutputStream						mSink;
	/**
	 * Scratch space for one long-form identifier: the leading octet plus at most two number
	 * octets, enough for numbers up to 0x3fff.
	 */
	private byte[] mETag = new byte[3];
	
//BEGIN primitive
	public BerCoder() {
	}

	public BerCoder(ASN1Project project) {
		super(project);
	}

	protected BerCoder(ASN1Project project, int toThrowBit, int variant, int specFlags) {
		super(project, toThrowBit, variant, specFlags);
	}

	/**
	 * Fallback for the base data type. Every concrete type reaches a more specific overload
	 * through selectPrimitive, so this one throws if reached.
	 */
	@Override
	protected Object getPrimitive(AbstractData ob) {
		throw new InternalError("This call should not be used!!!"); //$NON-NLS-1$
	}

	/**
	 * Each overload returns the static c_primitive of a BER handler class. primitive() calls
	 * ob.selectPrimitive(this), and the value's own type picks which overload runs.
	 */
	@Override
	protected Object getPrimitive(BOOLEAN ob) {
		return BerBOOLEAN.c_primitive;
	}

	@Override
	protected Object getPrimitive(INTEGER ob) {
		return BerINTEGER.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeInteger ob) {
		return BerHugeInteger.c_primitive;
	}

	@Override
	protected Object getPrimitive(BitString ob) {
		return BerBitString.c_primitive;
	}

	@Override
	protected Object getPrimitive(OctetString ob) {
		return BerOctetString.c_primitive;
	}

	@Override
	protected Object getPrimitive(Null ob) {
		return BerNull.c_primitive;
	}

	@Override
	protected Object getPrimitive(ObjectIdentifier ob) {
		return BerObjectIdentifier.c_primitive;
	}

	/**
	 * Relative object identifiers share the handler used for full object identifiers.
	 */
	@Override
	protected Object getPrimitive(RelativeObjectIdentifier ob) {
		return BerObjectIdentifier.c_primitive;
	}

    /**
     * IRI-form identifiers are handled by the UTF-8 string handler.
     */
    @Override
    protected Object getPrimitive(ObjectIdentifierIri ob) {
        return BerUTF8String.c_primitive;
    }

    @Override
    protected Object getPrimitive(RelativeObjectIdentifierIri ob) {
        return BerUTF8String.c_primitive;
    }

	@Override
	protected Object getPrimitive(ObjectDescriptor ob) {
		return BerString8.c_primitive;
	}

	/**
	 * EXTERNAL, and further down EMBEDDED PDV, unrestricted CHARACTER STRING and INSTANCE OF, all
	 * go through the SEQUENCE handler.
	 */
	@Override
	protected Object getPrimitive(External ob) {
		return BerSequence.c_primitive;
	}

	@Override
	protected Object getPrimitive(Real ob) {
		return BerBinaryReal.c_primitive;
	}

    @Override
    protected Object getPrimitive(DecimalReal ob) {
        return BerDecimalReal.c_primitive;
    }

    @Override
    protected Object getPrimitive(MixedReal ob) {
        return BerMixedReal.c_primitive;
    }

	@Override
	protected Object getPrimitive(Enumerated ob) {
		return BerEnumerated.c_primitive;
	}

	@Override
	protected Object getPrimitive(Sequence ob) {
		return BerSequence.c_primitive;
	}

	@Override
	protected Object getPrimitive(SequenceOf ob) {
		// SEQUENCE OF and SET OF share one container handler, and their huge variants share
		// another.
		return BerContainer.c_primitive;
	}

	@Override
	protected Object getPrimitive(Set ob) {
		return BerSet.c_primitive;
	}

	@Override
	protected Object getPrimitive(SetOf ob) {
		return BerContainer.c_primitive;
	}

	@Override
	protected Object getPrimitive(NumericString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(PrintableString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(TeletexString ob) {
		return BerString8.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(VideotexString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(IA5String ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(UTCTime ob) {
		return BerUTCTime.c_primitive;
	}

	@Override
	protected Object getPrimitive(GeneralizedTime ob) {
		return BerGeneralizedTime.c_primitive;
	}

	@Override
	protected Object getPrimitive(AbstractISO8601Time ob) {
		return BerISO8601Time.c_primitive;
	}

    @Override
    protected Object getPrimitive(ISO8601String ob) {
        return BerISO8601String.c_primitive;
    }

	@Override
	protected Object getPrimitive(GraphicString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(VisibleString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(GeneralString ob) {
		return BerString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(UTF8String ob) {
		return BerString8.c_primitive;
	}

    @Override
    protected Object getPrimitive(UTF8String16 ob) {
        return BerUTF8String.c_primitive;
    }

    @Override
    protected Object getPrimitive(UTF8String32 ob) {
        return BerUTF8String.c_primitive;
    }

	@Override
	protected Object getPrimitive(BMPString ob) {
		return BerString16.c_primitive;
	}

	@Override
	protected Object getPrimitive(UniversalString ob) {
		return BerString32.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(Choice ob) {
		return BerChoice.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(OpenType ob) {
		return BerOpenType.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(EmbeddedPDV ob) {
		return BerSequence.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(UnrestrCharacterString ob) {
		return BerSequence.c_primitive;
	}
	
	
	@Override
	protected Object getPrimitive(InstanceOf ob) {
		return BerSequence.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(RelaySafeSequence ob) {
		return BerRelaySafeSequence.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(RelaySafeSet ob) {
		return BerRelaySafeSet.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(RelaySafeChoice ob) {
		return BerRelaySafeChoice.c_primitive;
	}

	@Override
	protected Object getPrimitive(RelaySafeEnumerated ob) {
		return BerRelaySafeEnumerated.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(DeferredComponent ob) {
		return BerDeferredComponent.c_primitive;
	}
	
	@Override
	protected Object getPrimitive(HugeBitString ob) {
		return BerHugeBitString.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeOctetString ob) {
		return BerHugeOctetString.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeString ob) {
		return BerHugeString8.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeBMPString ob) {
		return BerHugeString16.c_primitive;
	}

    @Override
    protected Object getPrimitive(HugeUTF8String16 ob) {
        return BerHugeUTF8String.c_primitive;
    }

	@Override
	protected Object getPrimitive(HugeOpenType ob) {
		return BerHugeOpenType.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeDeferredComponent ob) {
		return BerHugeDeferredComponent.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeSequenceOf ob) {
		return BerHugeContainer.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeSetOf ob) {
		return BerHugeContainer.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeRelaySafeSequence ob) {
		return BerHugeRelaySafeSequence.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeRelaySafeSet ob) {
		return BerHugeRelaySafeSet.c_primitive;
	}

	@Override
	protected Object getPrimitive(HugeRelaySafeChoice ob) {
		return BerHugeRelaySafeChoice.c_primitive;
	}
	
    @Override
    protected Object getPrimitive(ContainingBitString ob) {
        return BerContainingBitString.c_primitive;
    }

    @Override
    protected Object getPrimitive(ContainingOctetString ob) {
        return BerContainingOctetString.c_primitive;
    }

    @Override
    protected Object getPrimitive(HugeContainingBitString ob) {
        return BerHugeContainingBitString.c_primitive;
    }

    @Override
    protected Object getPrimitive(HugeContainingOctetString ob) {
        return BerHugeContainingOctetString.c_primitive;
    }

//END primitive

	final BerPrimitive primitive(AbstractData ob) {
		// The cast holds because every getPrimitive overload that returns a value returns a
		// BerPrimitive instance.
		return (BerPrimitive) ob.selectPrimitive(this);
	}
	
    protected boolean usingDefiniteLength() {
        return mVariant == cDEFINITE;
    }
	
	@Override
    public final boolean isPDUDetectionAvailable() {
        return getPDUDecoder() != null;
    }
	   
	   /**
	    * Returns null when there is no project or the project has no info. That null turns off PDU
	    * detection, and doDecode then rejects a decode with neither a type nor a map.
	    */
	   protected PDUDecoder getPDUDecoder() {
	        ASN1Project prj = getProject();
	        if (prj != null) {
	            ProjectInfo ui = prj.getProjectInfo();
	            if (ui != null) {
	                return ui.getPDUDecoder();
	            }
	        }
	        return null;
	    }
	
	@Override
	public AbstractData decode(InputStream input, AbstractData expandedGenericTypes) throws DecoderException {
		AbstractData ret;
		try {
			beginDecoding();
			TypeInfo ti;
			if (expandedGenericTypes == null)
				ti = null;
			else
			try {
				ti = expandedGenericTypes.getTypeInfo();
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
			ret = doDecode(input, ti, null);
			if (constraintsEnabled()) {
				decValidate(ret, null);
			}
		} finally {
			endDecoding();
		}
		return ret;
	}

	@Override
	public AbstractData decode(InputStream input, ASN1Type parameterizedType) throws DecoderException {
		AbstractData ret;
		try {
			beginDecoding();
			TypeInfo ti;
			if (parameterizedType == null)
				ti = null;
			else
			try {
				ti = parameterizedType.getTypeInfo(getProject());
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
			ret = doDecode(input, ti, null);
			if (constraintsEnabled()) {
				decValidate(ret, null);
			}
		} finally {
			endDecoding();
		}
		return ret;
	}

	@Override
	public OutputStream encode(AbstractData ob, OutputStream output) throws EncoderException {
		try {
			beginEncoding();
			if (ob == null)
				throw new EncoderException(ExceptionDescriptor._bad_argument, null);
			if (constraintsEnabled()) {
				encValidate(ob, null);
			}
			TypeInfo ti;
			try {
				ti = ob.getTypeInfo();
			} catch (Exception e) {
				throw EncoderException.wrapException(e);
			}
			doEncode(ob, output, ti );
		} finally {
			endEncoding();
		}
		return output;
	}

	/**
	 * Returns the total bytes written for this value: the primitive's own output plus every tag
	 * and length added here. Nested components reach this method through the primitives, and each
	 * level adds its own context when an exception passes through.
	 */
	public long encodeValue(AbstractData ob, TypeInfo ti, OutputStream output, 
	        FieldInfo fi, int selectedOptions) throws EncoderException {
		try {
			if (!ti.isUseableByBER())
				throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "BER");
			BerPrimitive p = primitive(ob);
			// Form 1 means the innermost tag is constructed, and form 2 means the primitive writes
			// the innermost tag itself. Any other form encodes the innermost tag as primitive.
			int form = p.getForm(this, ob, ti);
			boolean constructed = form == 1;
			long ret = 0;
			Tags tt = ti.getTags();
			int tagCount = tt == null ? 0 : tt.count();
			// Index 0 of the tag list is the outermost tag. With form 2 the loops below handle
			// only the outer tagCount - 1 tags.
			int numTags = tagCount;
			// form 2: the innermost tag is left to the primitive
			if(form == 2){
				numTags = tagCount - 1;
			} 
			// In the reversing variant the end-of-type event is traced first, and the stacked
			// events replay it last.
			if (usingDefiniteLength()) {
					
				if (tracingEnabled()) 
					trace(new BerTraceEndType());
				
			} else {
				if (tracingEnabled()) {
					String builtin = ob.getBuiltinTypeInfo().getASN1TypeName();
					String parameterized;
					if (ti.getASN1ModuleName().equalsIgnoreCase("builtin"))
						parameterized = null;
					else
						parameterized = ti.getASN1TypeName();
					trace(new BerTraceBeginType(parameterized, builtin, tagCount, p.isTagless()));
				}
				// Every tag except the innermost wraps another TLV and is constructed. In this
				// variant each constructed tag gets an indefinite length 0x80 here, while a
				// primitive innermost tag gets no length byte, so the primitive's output follows
				// the tag directly.
				for (int i = 0; i < numTags; i++) {
					ret += encodeTag(tt.getTag(i), output, i < tagCount - 1 || constructed);
					if (i < tagCount - 1 || constructed) {
						if (tracingEnabled())
							trace(new BerTraceLength(-1));
						output.write(0x80);
						ret += 1;
					}
				}
			}
			// ret holds only the bytes below the tags at this point.
			ret += p.encode(this, ob, ti, output);
			// Runs innermost first, and each length is the running total of bytes inside that tag.
			// For INTEGER 5 with an explicit [0]: content 05 (ret=1), then length 01 and tag 02
			// (ret=3), then length 03 and tag A0 (ret=5). After reversal the bytes read A0 03 02
			// 01 05.
			if (usingDefiniteLength()) {
				for (int i = numTags - 1; i >= 0; i--) {
					long bytes = encodeLength(ret, output);
					bytes += encodeTag(tt.getTag(i), output, i < tagCount - 1 || constructed);
					ret += bytes;
				}
				// Begin-type is traced last here because the trace stack reverses the order on
				// replay.
				if (tracingEnabled()) {
					String builtin = ob.getBuiltinTypeInfo().getASN1TypeName();
					String parameterized;
					if (ti.getASN1ModuleName().equalsIgnoreCase("builtin"))
						parameterized = null;
					else
						parameterized = ti.getASN1TypeName();
					trace(new BerTraceBeginType(parameterized, builtin, tagCount, p.isTagless()));
				}
			} else {
				// Closes each tag that was given 0x80 above with one 00 00 pair, using the same
				// constructed test so that the openings and closings match.
				for (int i = 0; i < numTags; i++) {
					if (i < tagCount - 1 || constructed) {
						if (tracingEnabled())
							trace(new BerTraceEOC());
						output.write(0);
						output.write(0);
						ret += 2;
					}
				}
				
					if (tracingEnabled())
						trace(new BerTraceEndType());
			}
			return ret;
		} catch (Exception e) {
			// The context built from ti, fi and selectedOptions is added at each nesting level as
			// the exception passes outward, giving a path to the failing component.
			EncoderException ee = EncoderException.wrapException(e);
			ee.appendToContextTrace(EncoderException.constructContext(ti, fi, selectedOptions));
			throw ee;
		}
	}

	/**
	 * Decodes one value together with its tags. When tagPreread is true, the first tag and length
	 * are already in mTag, mLength and mConstructed, as after PDU detection in doDecode. Returns
	 * the decoded object, which may differ from ob.
	 */
	public final AbstractData decodeValue(AbstractData ob, TypeInfo ti, DecoderInputStream input, 
	        FieldInfo fi, int selectedOptions, boolean tagPreread) throws DecoderException {
        // The depth is put back in finally, so on a normal return or an exception it equals the
        // value on entry.
        int myNestingLevel = mNestingLevel++;
		// This value's tags use slots myFirstTag through myLastTag. Nested calls made by the
		// primitive start above them once mTop has been advanced.
		int myFirstTag = mTop;
		try {
			if (!ti.isUseableByBER())
				throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "BER");
			BerPrimitive p = primitive(ob);
			Tags tt = ti.getTags();
			int numTagsInK = tt == null ? 0 : tt.count();
			int myLastTag = myFirstTag + numTagsInK - 1;

			// A pre-read header followed by more tags must be constructed, because it wraps the
			// next tag.
			if (numTagsInK > 1 && tagPreread && mConstructed == false )
				throw new DecoderException(ExceptionDescriptor._expec_constr_fnd_prim, null);

			if (numTagsInK != 0) {
				// Grows the slot arrays before any slot of this value is written.
				checkLengthsAndMarks(numTagsInK);
				if (tagPreread) {
					// the preread element must fit into the enclosing definite length
					if (myFirstTag > 0 && mLengths[myFirstTag - 1] > 0 && mLength > mLengths[myFirstTag - 1])
						throw new DecoderException(ExceptionDescriptor._inconsis_len, null);
					mLengths[myFirstTag] = mLength;
					mMarks[myFirstTag] = input.count();
				}
			}

			// Set for each value, so a stale flag from an earlier call cannot carry over.
			mTagDecoded = tagPreread && numTagsInK == 0;
			if (tracingEnabled()) {
				String builtin = ob.getBuiltinTypeInfo().getASN1TypeName();
				String parameterized;
				if (ti.getASN1ModuleName().equalsIgnoreCase("builtin"))
					parameterized = null;
				else
					parameterized = ti.getASN1TypeName();
				trace(new BerTraceBeginType(parameterized, builtin, numTagsInK, p.isTagless()));
			}
			if (tracingEnabled() && tagPreread && numTagsInK != 0) {
				trace(new BerTraceTag(mTag, mConstructed));
				trace(new BerTraceLength(mLength));
			}
			// Skips index 0 when it was pre-read, because its length and mark were stored just
			// above.
			for (int i = tagPreread ? 1 : 0; i < numTagsInK; i++) {
				decodeTag(input);
				if (tracingEnabled())
					trace(new BerTraceTag(mTag, mConstructed));
				// The whole short is compared, so class and number must both match, while the
				// constructed bit is checked apart.
				if (mTag != tt.getTag(i))
					throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, formatTag(mTag));
				// Outer tags must be constructed. The innermost tag's form is left for the
				// primitive to check.
				if (i < numTagsInK - 1 && mConstructed == false)
					throw new DecoderException(ExceptionDescriptor._expec_constr_fnd_prim, null);
				decodeLength(input);
				if (tracingEnabled())
					trace(new BerTraceLength(mLength));
				// The mark is taken after the length octets, so it counts from the first content
				// byte.
				mLengths[myFirstTag + i] = mLength;
				mMarks[myFirstTag + i] = input.count();
			}
			// When the innermost length read is indefinite, that slot is dropped from the closing
			// loop, and the primitive reads its own end-of-contents. A tagless primitive keeps the
			// slot so the loop reads it. With no tags the loop range is already empty.
			if (mLength < 0) {
				if (p.isTagless() == false || numTagsInK == 0)
					myLastTag--;
			}
			// Reserves this value's slots before the primitive runs, so any nested decodeValue
			// stacks its tags above them.
			mTop += numTagsInK;
			
            int positionEnd = 0;
            boolean constructedSave = false;
            int positionStart = 0;
            int posCorrSave = 0;
            AbstractData containerSave = null;

            // mContainer is switched to this value so that positions of nested components are
            // stored against it. mPosCorrection starts from 0 so the primitive can move this
            // value's start, and both are restored afterwards.
            if (positionsEnabled()){
                containerSave = mContainer;
                posCorrSave = mPosCorrection;
                positionStart = input.offset();
                constructedSave = mConstructed;
                mPosCorrection = 0;
                mContainer = ob;
            }
			// The primitive may return a different object than the one passed in, and the rest of
			// the method uses that result.
			ob = p.decode(this, ob, ti, input);

            if (positionsEnabled()){
                positionEnd = input.offset();
                // The size runs from the corrected start to the current offset, both taken from
                // input.offset().
                Position pos = new Position(positionStart + mPosCorrection, positionEnd - 
                        (positionStart + mPosCorrection), constructedSave);
                storePosition(ob, containerSave, fi != null ? fi.getFieldId() : selectedOptions, pos);
                mPosCorrection = posCorrSave; 
                mContainer = containerSave;
            }
			// Frees this value's slots for later siblings.
			mTop = myFirstTag;

			// Checks the tags innermost first. A definite length must equal the bytes consumed
			// since its mark: a length of 5 marked at count 10 requires the count to be 15 now.
			for (int i = myLastTag; i >= myFirstTag; i--) {
				if (mLengths[i] >= 0) {
					if (mLengths[i] != (input.count() - mMarks[i])) {
						throw new DecoderException(ExceptionDescriptor._inconsis_len, null);
					}
				} else if (mNumEOC > 0) {
					decodeTag(input);
					if (mTag != 0)
						throw new DecoderException(ExceptionDescriptor._expec_eoc, null);
					decodeLength(input);
					if (mLength != 0)
						throw new DecoderException(ExceptionDescriptor._non_std_eoc, null);
				}
			}
			if (tracingEnabled())
				trace(new BerTraceEndType());
		} catch (StackOverflowError e) {
			String msg = "Stack overflow"; //$NON-NLS-1$
			// Past 64 nesting levels no context is added below, so the message says the trace is
			// shortened.
			if (mNestingLevel >= 64)
				msg += " (the context trace information that follows is truncated)"; //$NON-NLS-1$
			throw toDecoderException(ExceptionDescriptor._out_stor, null, msg, ob, ti, fi, selectedOptions, true);
		} catch (OutOfMemoryError e) {
			throw toDecoderException(ExceptionDescriptor._out_stor, null, null, ob, ti, fi, selectedOptions, true);
		} catch (Exception e) {
			// Context is attached only while the depth is under 64, which limits how long the
			// context trace can grow in deeply nested data.
			throw toDecoderException(e, ob, ti, fi, selectedOptions, mNestingLevel < 64);
		} finally {
			mNestingLevel = myNestingLevel;
		}
	    // With option 8 set, fields that open types refer to are registered with the resolver,
	    // which doDecode queries after the main pass. This runs only when decoding succeeded.
	    if (fi != null && getOption(8) && fi.isReferencedByOpenType()) {
	        mResolver.registerField(ob, fi);
	    }
		return ob;
	}

    /**
     * Writes one identifier and returns its octet count. The number must fit in 14 bits, which
     * gives at most three octets.
     */
    public final long encodeTag(short tag, OutputStream output, boolean constructed) throws EncoderException, IOException {
        if (tracingEnabled())
			trace(new BerTraceTag(tag, constructed));
		byte[] buf = mETag;
		byte contentMask = 0;
		// The two class bits move from bits 14-15 of the tag to bits 7-6 of the first octet, and
		// bit 5 (0x20) marks the constructed form.
		contentMask = (byte) ((tag >> 8) & 0xc0);
		if (constructed)
			contentMask |= 0x20;

		// Numbers 0 to 30 fit in the low five bits of a single octet. Larger numbers need the
		// escape value 31 followed by base-128 octets.
		short t = (short) (tag & 0x3fff);
        if (t < 31) {
            output.write(contentMask | t);
            return 1;
        }
        contentMask |= 31;
        int len = 1;
		// Example, number 200: buf[1]=0x81 carries the high 7 bits with the continuation bit set,
		// and buf[2]=0x48 carries the low 7 bits, since (1<<7)+0x48 = 200.
		if (t > 0x7f) {
			len++;
			buf[2] = (byte) (t & ~0x80);
			buf[1] = (byte) (0x80 | (t >> 7));
		} else {
			buf[1] = (byte) (t & ~0x80);
		}
		buf[0] = contentMask;
		writeBytes(buf, len + 1, output);
		return len + 1;
	}

	/**
	 * Reads one identifier into mTag and mConstructed. It must run before decodeLength, whose
	 * indefinite-length and end-of-contents checks use both fields.
	 */
	public final void decodeTag(DecoderInputStream input) throws DecoderException, IOException {
		int b = input.read();

		int tagClass = b & 0xc0;
		mConstructed = (b & 0x20) != 0;
		short t = (short) (b & 0x1f);
		
		// The value 0x1F in the low bits means the number follows in base-128 octets, with the
		// high bit of each octet meaning more octets follow.
		if (t == 0x1f) {
			b = input.read();
			// In strict mode a first number octet whose 7 value bits are 0 is a padded encoding
			// and is rejected.
			if (relaxedDecodingEnabled() == false && (b & 0x7f) == 0) {
				throw new DecoderException(ExceptionDescriptor._tag_long_nec, null);
			}
			t = (short) (b & 0x7f);

			while ((b & 0x80) != 0) {
				b = input.read();
				// Before each shift, any bit set in 0x7f80 would move the number past 14 bits, so
				// numbers above 0x3fff are refused. That is the same limit encodeTag can write.
				if ((t & 0x7f80) != 0)
					throw new DecoderException(ExceptionDescriptor._tag_too_long, null);
				t = (short) ((t << 7) + (b & 0x7f));
			}
			if (relaxedDecodingEnabled() == false && t < 31)
				throw new DecoderException(ExceptionDescriptor._tag_long_nec, null);
		}
		// Example: 0x1F 0x81 0x48 gives t = (1<<7) + 0x48 = 200. Combined with class 0 this makes
		// mTag 200.
		mTag = (short) (tagClass << 8 | t);
	}
	
	/**
	 * Both overloads return the count so callers can add it to their byte totals.
	 */
	public int writeBytes(byte[] bytes, int start, int numBytes, OutputStream output) throws IOException {
		output.write(bytes, start, numBytes);
		return numBytes;
	}
	
	public int writeBytes(byte[] bytes, int numBytes, OutputStream output) throws IOException {
		output.write(bytes, 0, numBytes);
		return numBytes;
	}

	/**
	 * Returns the octets written, 1 + count, in both variants.
	 */
	public final long encodeLength(long length, OutputStream output) throws IOException {
		if (tracingEnabled())
			trace(new BerTraceLength(length));
		int count = 0;
		// Short form: one octet for lengths up to 127.
		if (length <= 0x7f) {
			output.write((int) length);
		} 
		else {
			// compute field length
			for( long n = length; n != 0; n >>= 8 )
				count++;			
			int k = count & 0xff;
			byte len = (byte) (0x80 | k);
			
			if( usingDefiniteLength() ) { 								// Output is written in reverse:
				writeInt(output, (byte) k, length);						// the length octets first,
				output.write( len );									// then the length byte prefix.
			}  
			else {
				output.write( len );									// Output length byte prefix.
				writeInt(output, (byte) k, length);						// Then the length octets.
			}
		}
		return 1 + count;
	}

	/**
	 * Reads a length after decodeTag into mLength, with -1 for indefinite. It also updates
	 * mNumEOC: up for an indefinite length, down for an end-of-contents (tag 0 and length 0).
	 */
	public final void decodeLength(DecoderInputStream input) throws DecoderException, IOException {
		int b = input.read();
		if ((b & 0x80) == 0) {
			mLength = b;
		} else {
			mLength = 0;
			// The single octet 0x80 is the indefinite form, and it is turned into -1 here.
			if (b == 0x80) {
				mLength = -1;
			} else {
				b = b & ~0x80;
				while (b > 0) {
					// Stops as soon as a shift would drop an occupied octet or carry into the sign
					// bit.
					if ((mLength & 0xff80000000000000L) != 0L) {
						throw new DecoderException(ExceptionDescriptor._length_too_long, null);
					}
					mLength = (mLength << 8) + input.read();
					b--;
				}
			}
		}
		// An indefinite length is allowed only on a constructed encoding, using the flag from the
		// preceding decodeTag.
		if (mLength < 0) {
			if (mConstructed == false)
				throw new DecoderException(ExceptionDescriptor._indef_len_prim, null);
			mNumEOC++;
		}
		// The end-of-contents check relies on mTag still holding the identifier read just before.
		if (mLength == 0 && mTag == 0) {
			if (tracingEnabled())
				trace(new BerTraceEOC());
			mNumEOC--;
		}
	}

	/**
	 * Same parsing and counting as the overload above. The flag only turns off the end-of-contents
	 * trace event, so skipContents can skip data without tracing every closing.
	 */
	public final void decodeLength(DecoderInputStream input, boolean traceEOC) throws DecoderException, IOException {
		int b = input.read();
		if ((b & 0x80) == 0) {
			mLength = b;
		} else {
			mLength = 0;
			if (b == 0x80) {
				mLength = -1;
			} else {
				b = b & ~0x80;
				while (b > 0) {
					if ((mLength & 0xff80000000000000L) != 0L) {
						throw new DecoderException(ExceptionDescriptor._length_too_long, null);
					}
					mLength = (mLength << 8) + input.read();
					b--;
				}
			}
		}
		if (mLength < 0) {
			if (mConstructed == false)
				throw new DecoderException(ExceptionDescriptor._indef_len_prim, null);
			mNumEOC++;
		}
		if (mLength == 0 && mTag == 0) {
			if (traceEOC && tracingEnabled())
				trace(new BerTraceEOC());
			mNumEOC--;
		}
	}

	/**
	 * Writes the low numBytes octets of value and returns numBytes. The do-while writes at least
	 * one octet even when numBytes is 0.
	 */
	public long writeInt(OutputStream output, byte numBytes , long value) throws IOException {
		byte remaining = numBytes;
		// The reversing sink needs least-significant first: 0x012C with 2 bytes is sent as 2C then
		// 01 and ends up as 01 2C. The forward branch sends 01 then 2C directly.
		if (usingDefiniteLength()) {
			// reversed output: least significant octet first
			do {
				output.write((int) (value & 0xff));
				value >>= 8;
				remaining--;
			} while (remaining > 0);
		} else {
			do {
				remaining--;
				output.write((int) ((value >> (remaining * 8)) & 0xff));
			} while (remaining > 0);
		}
		return numBytes;
	}
	
	public final short getTag() {
		return mTag;
	}

	public final boolean isConstructed() {
		return mConstructed;
	}

	public final long getLength() {
		return mLength;
	}

	public final int getUnused() {
		return mUnused;
	}

	public final boolean isTagDecoded() {
		return mTagDecoded;
	}

	/**
	 * Decodes a two's-complement INTEGER of mLength octets into a long. A zero length or a
	 * constructed encoding is rejected.
	 */
	public final long decodeInt(DecoderInputStream input) throws DecoderException, IOException {
		long ret;
		long length = mLength;
		if (length == 0)
			throw new DecoderException(ExceptionDescriptor._inval_enc, null);
		if (mConstructed)
			throw new DecoderException(ExceptionDescriptor._expec_prim_fnd_constr, null);
		// The first octet is sign-extended, so 0xFF becomes -1 before the following octets are
		// shifted in.
		ret = input.read();
		if ((ret & 0x80) != 0)
			ret |= 0xffffffffffffff00L;

		// After two octets, a value still within -128..127 shows the leading octet only repeated
		// the sign. Such octets are folded away one at a time, and length is reduced each time so
		// it counts what is left.
		if (length > 1) {
			boolean longEncoding = false;
			ret = (ret << 8) + input.read();
			// leading octets that keep the value in one-octet range are redundant
			while (true) {
				long remaining = length - 1;
				// Example: 00 80 gives 128, which is out of range, so nothing is redundant. 00 05
				// gives 5, which is in range, so the leading 00 is redundant.
				if (remaining == 0 || ret < -128 || ret >= 128)
					break;
				// Strict mode records the redundancy and throws after the folding finishes.
				// Relaxed mode accepts the shorter value.
				if (relaxedDecodingEnabled() == false)
					longEncoding = true;
				if (remaining == 1) {
					length = remaining;
					break;
				}
				ret = input.read() + (ret << 8);
				length = remaining;
			}
			if (longEncoding)
				throw new DecoderException(ExceptionDescriptor._int_long_nec, null);
			// Reads the remaining octets. By now two octets are in ret and length is the count
			// that still matters.
			for (int i = 2; i < length; i++)
				ret = input.read() + (ret << 8);
		}
		// This runs after the octets have been read, on the length left after folding, so at most
		// 8 significant octets fit in a long.
		if (length > 8)
			throw new DecoderException(ExceptionDescriptor._int_len_too_long, null, length);
		return ret;
	}

	/**
	 * Decodes OCTET STRING or BIT STRING content, primitive or segmented. The top-level call
	 * returns the joined bytes. Calls with top false append to mBuf and return null, so a caller
	 * passing false on a constructed string must have set mBuf first, as decodeChars does.
	 */
	public final byte[] decodeBytes(DecoderInputStream input, boolean unused, boolean top) throws DecoderException, IOException {
		byte[] bytes;
		long length = mLength;
		// Only the outermost call resets the unused bits and creates the accumulator, and only
		// when segments are expected.
		if (top) {
			mUnused = 0;
			if (mConstructed)
				mBuf = new ByteArrayOutputStream();
		}
		if (mConstructed == false) {
			// For a bit string the first content octet is the unused-bit count. It must be 0..7 in
			// strict mode and must be 0 when it is the only octet.
			if (unused && length > 0) {
				int unusedBits = input.read();
				if (relaxedDecodingEnabled() == false && unusedBits > 7)
					throw new DecoderException(ExceptionDescriptor._extra_bits, null, unusedBits);
				if (mLength == 1 && unusedBits > 0)
					throw new DecoderException(ExceptionDescriptor._inval_enc, null, unusedBits);
				mUnused = unusedBits & 0x7;
				length--;
			}
			if (length > Integer.MAX_VALUE)
				throw new DecoderException(ExceptionDescriptor._length_too_long, null, length);
			// Records the content's start and size in bits for positions inside a containing
			// string.
			if (mSaveContainingPositions)
				addSegment(input.offset(), (int) length *8);
				
			bytes = readContents(input, (int) length);
			
			if (tracingEnabled()) {
				if (unused) {
				    BerDebug.debugBits(bytes, 0, bytes.length * 8 - mUnused, bytes.length, this);
				} else if (mDecodingCharacterString) {
				    BerDebug.debugString(bytes, this);
				} else {
				    BerDebug.debugOctets(bytes, 0, bytes.length, this);
				}
			}
			// Inside a segmented string the bytes go to the accumulator. The caller's return value
			// is built from it at the top level.
			if (mBuf != null)
				mBuf.write(bytes);
			else
				return bytes;
		} else {
			// Indefinite segmented form: read segments until an end-of-contents. Each segment must
			// carry universal tag 3 for bit strings or 4 for octet strings, and may itself be
			// segmented.
			if (length < 0) {
				while (true) {
					decodeTag(input);
					decodeLength(input);
					if (mTag == 0) {
						if (mLength != 0)
							throw new DecoderException(ExceptionDescriptor._non_std_eoc, null);
						break;
					}
					if (tracingEnabled()) {
						trace(new BerTraceBeginConstructed());
						trace(new BerTraceTag(mTag, mConstructed));
						trace(new BerTraceLength(mLength));
					}
					// Only the last segment of a bit string may have unused bits. A nonzero count
					// left by an earlier segment fails here.
					if (mUnused != 0)
						throw new DecoderException(ExceptionDescriptor._bit_str_comp, null);
					if (mTag != (unused ? cBIT_TAG : cOCTET_TAG))
						throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, formatTag(mTag));
					decodeBytes(input, unused, false);
					if (tracingEnabled())
						trace(new BerTraceEndConstructed());
					
				}
			} else {
				// Definite segmented form: the bytes consumed by each segment, header included,
				// are subtracted from the declared length. Overshooting it leaves length negative
				// and fails below.
				while (length > 0) {
					long at = input.count();
					if (mUnused != 0)
						throw new DecoderException(ExceptionDescriptor._bit_str_comp, null);
					decodeTag(input);
					if (tracingEnabled()) {
						trace(new BerTraceBeginConstructed());
						trace(new BerTraceTag(mTag, mConstructed));
					}
					if (mTag != (unused ? cBIT_TAG : cOCTET_TAG))
						throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, formatTag(mTag));
					decodeLength(input);
					if (tracingEnabled())
						trace(new BerTraceLength(mLength));
					decodeBytes(input, unused, false);
					if (tracingEnabled())
						trace(new BerTraceEndConstructed());
					long used = input.count() - at;
					length -= used;
				}
				if (length < 0)
					throw new DecoderException(ExceptionDescriptor._inconsis_len, null);
			}
			// Hands over the joined bytes and drops the accumulator so a later top-level call
			// starts empty.
			if (top) {
				bytes = mBuf.toByteArray();
				mBuf.close();
				mBuf = null;
				return bytes;
			}
		}
		return null;
	}


    /**
     * Streams string content into target instead of memory and returns the total content bytes
     * written. The segment handling matches decodeBytes. The unused-bit octet is masked to 0..7
     * without the range checks that decodeBytes applies.
     */
    public final long decodeHugeBytes(DecoderInputStream input, boolean unused, boolean top, OutputStream target) throws DecoderException,
            IOException {
        long length = mLength;
        long totalLength =0;//return the actual length of the data

        if (top)
            mUnused = 0;
        if (mConstructed == false) {// primitive encoding
            if (unused && length > 0) {
                mUnused = input.read() & 0x7;
                length--;
            }
            if (mSaveContainingPositions){
                addSegment(input.offset(), ((int)length)*8);
            }
            for (long ii =0;ii < length; ii++) {
                target.write(input.read());
                totalLength++;
            }
            if (tracingEnabled()){
                trace(new BerTraceContents("<ValueInFile>")); //$NON-NLS-1$
            }
            
            // This returns length after the unused-bit octet was removed, which matches the number
            // of bytes copied.
            return length;
        } 
        else {// constructed encoding
            if (length < 0) {// indefinite length
                while (true) {
                    decodeTag(input);
                    decodeLength(input);
                    if (mTag == 0) {
                        if (mLength != 0)
                            throw new DecoderException(ExceptionDescriptor._non_std_eoc, null);
                        else
                            break;
                    }
                    if (tracingEnabled()) {
                        trace(new BerTraceBeginConstructed());
                        trace(new BerTraceTag(mTag, mConstructed));
                        trace(new BerTraceLength(mLength));
                    }
                    if (mUnused != 0)
                        throw new DecoderException(ExceptionDescriptor._bit_str_comp, null);
                    if (mTag != (unused ? cBIT_TAG : cOCTET_TAG))
                        throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, formatTag(mTag));
                    // Nested segments add their own counts, so the top-level result is the total
                    // across every segment.
                    totalLength += decodeHugeBytes(input, unused, false, target);
                    if (tracingEnabled())
                        trace(new BerTraceEndConstructed());
                    
                }
            } 
            else {// definite length
                while (length > 0) {
                    long at = input.count();
                    if (mUnused != 0)
                        throw new DecoderException(ExceptionDescriptor._bit_str_comp, null);
                    decodeTag(input);
                    if (tracingEnabled()) {
                        trace(new BerTraceBeginConstructed());
                        trace(new BerTraceTag(mTag, mConstructed));
                    }
                    if (mTag != (unused ? cBIT_TAG : cOCTET_TAG))
                    {
                        throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, formatTag(mTag));
                    }
                    decodeLength(input);
                    if (tracingEnabled())
                        trace(new BerTraceLength(mLength));
                    totalLength += decodeHugeBytes(input, unused, false, target);
                    long used = input.count() - at;
                    length -= used;
                    if (tracingEnabled())
                        trace(new BerTraceEndConstructed());
                }
                if (length < 0)
                    throw new DecoderException(ExceptionDescriptor._inconsis_len, null);
            }
        }
        return totalLength;
    }

	/**
	 * Builds a string with one char per octet (0..255). The flag picks string or octet tracing,
	 * and for segmented input it decides how decodeBytes traces the segments.
	 */
	public final String decodeChars(DecoderInputStream input, boolean unused) throws DecoderException, IOException {
		String ret;
		if (mConstructed == false) {
			long length = mLength;
			if (length > Integer.MAX_VALUE)
				throw new DecoderException(ExceptionDescriptor._length_too_long, null, length);
			// The initial capacity is capped at 8192 so a large declared length does not reserve
			// all its memory up front.
			StringBuilder chars = new StringBuilder((int) Math.min(length, cREAD_CHUNK));
			for (int i = 0; i < length; i++)
				chars.append((char) input.read());
			ret = chars.toString();
			if (tracingEnabled()) {
				if (unused)
					BerDebug.debugString(ret, this);
				else
					BerDebug.debugOctets(ret, this);
				
			}
		} else {
			// decodeBytes is called with top false so it keeps this accumulator, and the caller
			// resets mUnused because that call does not.
			mDecodingCharacterString = unused;
			mBuf = new CharAccumulatorStream();
			mUnused = 0;
			decodeBytes(input, false, false);
			ret = mBuf.toString();
			mBuf = null; // don't keep a ref
			mDecodingCharacterString = false;
		}
		return ret;
	}

	/**
	 * Decodes two-octet characters. The converter is sized to half the octet count and pairs the
	 * octets into chars.
	 */
	public final String decode2ByteChars(DecoderInputStream input) throws DecoderException, IOException {
		String ret;
		if (mConstructed == false) {
			long length = mLength;
			if (length > Integer.MAX_VALUE)
				throw new DecoderException(ExceptionDescriptor._length_too_long, null, length);
			byte[] octets = readContents(input, (int) length);
			if (tracingEnabled()) 
				BerDebug.debugOctets(octets, 0, (int) length, this);
			String16Converter cvt = new String16Converter((int) length / 2);
			cvt.write(octets);
			ret = cvt.toString();
		} else {
			mBuf = new ByteArrayOutputStream();
			mUnused = 0;
			decodeBytes(input, false, false);
			String16Converter cvt = new String16Converter(mBuf.size() / 2);
			mBuf.writeTo(cvt);
			ret = cvt.toString();
			mBuf = null; // don't keep a ref
		}
		return ret;
	}

	/**
	 * Skips one element's content. Definite content is skipped by count. Indefinite content is
	 * walked TLV by TLV, recursing into each nested element, until an end-of-contents whose length
	 * must be 0.
	 */
	public final void skipContents(DecoderInputStream input) throws DecoderException, IOException {
		if (mLength < 0) {
			decodeTag(input);
			// decodeLength still adjusts mNumEOC while skipping, so the indefinite lengths and
			// end-of-contents it passes cancel out.
			while (mTag != 0) {
				decodeLength(input, false);
				skipContents(input);
				decodeTag(input);
			}
			decodeLength(input, false);
			if (mLength != 0)
				throw new DecoderException(ExceptionDescriptor._non_std_eoc, null);
		} else {
			if (mLength > Integer.MAX_VALUE)
				throw new DecoderException(ExceptionDescriptor._length_too_long, null, mLength);
			input.skip((int) mLength);
		}
	}

	/**
	 * Traces a skipped element as an unknown relayed field when relaying.
	 */
	public final void skipContents(DecoderInputStream input, boolean relaying) throws DecoderException, IOException {
		long length = 0;
		if (relaying && this.tracingEnabled()) {
			trace(new BerTraceField("unknown"));//$NON-NLS-1$
			trace(new BerTraceBeginType(null, "*SKIPPED*", 1, false));//$NON-NLS-1$
			short tag = getTag();
			trace(new BerTraceTag(tag, isConstructed()));
			// The length is saved before skipping because skipContents overwrites mLength. If it
			// was indefinite, the closing is traced here, since the inner skip suppressed that
			// event.
			length = getLength();
			trace(new BerTraceLength(length));
			trace(new BerTraceContents("<skipped>"));//$NON-NLS-1$
		}
		skipContents(input);
		if (relaying && this.tracingEnabled()) {
			if (length < 0) {
				trace(new BerTraceEOC());
			}
			trace(new BerTraceEndType());
		}
	}

	/**
	 * Examples: 0x8003 has class index 2, whose prefix is empty, so it gives "[3]". 0x4005 gives
	 * "[APPLICATION 5]".
	 */
	static String formatTag(short tag) {
		return "[" + cTagClasses[(tag & 0xc000) >>> 14] + (tag & 0x3fff) + "]";//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
	}

	/**
	 * Universal tag numbers of BIT STRING and OCTET STRING segments, compared with the full mTag,
	 * so the class must be universal.
	 */
	private static final short cBIT_TAG = 3;
	private static final short cOCTET_TAG = 4;
	private static final int cREAD_CHUNK = 8192;

	/**
	 * Lengths up to 8192 get one exact array. Longer ones are read 8192 bytes at a time, so memory
	 * grows with the data actually read and not with the declared length.
	 */
	private byte[] readContents(DecoderInputStream input, int length) throws DecoderException, IOException {
		if (length <= cREAD_CHUNK) {
			byte[] bytes = new byte[length];
			input.read(bytes);
			return bytes;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(cREAD_CHUNK);
		byte[] chunk = new byte[cREAD_CHUNK];
		int remaining = length;
		while (remaining > 0) {
			// The shared chunk is reused, and only a short final piece gets its own array.
			byte[] part = remaining >= chunk.length ? chunk : new byte[remaining];
			input.read(part);
			out.write(part, 0, part.length);
			remaining -= part.length;
		}
		return out.toByteArray();
	}

	/**
	 * Indexed by the two class bits. The context-specific class has an empty prefix.
	 */
	private static final String[] cTagClasses = { "UNIVERSAL ", "APPLICATION ", "", "PRIVATE " };

	/**
	 * Opens the tracer, creating the default one if none is set. The trace stack exists only while
	 * encoding with definite lengths, where events arrive in reverse order.
	 */
	protected void openTracer() {
		if (mTracer == null)
			mTracer = getDefaultTracer();
		mTracer.open();
		if (this.encoding() && usingDefiniteLength()) 
			mTraceStack = new Stack();
		else
			mTraceStack = null;
	}

	/**
	 * Flushes the stacked events in pop order, which reverses them back into reading order, before
	 * the closing event.
	 */
	protected void closeTracer() {
		if (mTracer == null)
			return;
		if (mTraceStack != null) {
			while (!mTraceStack.empty()) {
				mTracer.trace((TraceEvent) mTraceStack.pop());
			}
		}
		mTraceStack = null;
		mTracer.trace(new BerTraceEnd());
		mTracer.close();
	}
	 
    @Override
    protected Tracer getDefaultTracer() {
        return new BerTracer();
    }

	/**
	 * Applies only to rigorous types. The project's attach result is mapped to an error: null
	 * gives _uae, the coder itself gives _expired, any other object gives _uae1, and the project
	 * itself means success.
	 */
	private ExceptionDescriptor initPDUInfo(TypeInfo ti) {
		if (ti.isRigorous()) {
		    Object ui;
		    if(mProject != null) {
		        ui = mProject.attach(this);
            } else {
            	ui = null;
            }
		    if (ui == null)
                return ExceptionDescriptor._uae;
	        if (ui == mProject)
				return null;//success
			if (ui == this)
				return ExceptionDescriptor._expired;
			return ExceptionDescriptor._uae1;
		}
		return null;
	}
	
    /**
     * All tracing goes through here, so the reversal in definite-length encoding stays in one
     * place.
     */
    protected void trace(TraceEvent event) {
		if (mTraceStack == null) {
			mTracer.trace(event);
		} else {
			mTraceStack.push(event);
		}
	}
    
    public void traceEOC() {
        trace(new BerTraceEOC());
    }
    
    public void traceIndefiniteLength() {
        trace(new BerTraceLength(-1));
    }

    public void traceBeginConstructed() {
        trace(new BerTraceBeginConstructed());
    }

    public void traceEndConstructed() {
        trace(new BerTraceEndConstructed());
    }
    
    /**
     * Strings longer than a positive limit are cut to limit - 1 chars plus "...". For a limit of
     * 10, a 25-char string shows its first 9 chars.
     */
    void debugString(String s) {
        int slen = s.length();
        int limit = mTracer.getTruncationLimit();
        if (limit > 0 && slen > limit)
            trace(new BerTraceContents("\""+s.substring(0, --limit)+ "...\""));//$NON-NLS-1$ //$NON-NLS-2$
        else
            trace(new BerTraceContents("\""+s+ "\""));//$NON-NLS-1$ //$NON-NLS-2$
    }
    
    int getTraceLimit() {
        return mTracer.getTruncationLimit();
    }
    
    public final boolean isUntagged(FieldInfo fi) throws MetadataException {
        Tags t = fi.getTypeInfo().getTags();
        return t == null || t.count() == 0; 
    }
    
    /**
     * Traces relayed extension bytes. The definite branch lists the events in reverse, which
     * matches the reversal applied by the trace stack during definite-length encoding.
     */
    public void traceUnknownExtension(byte[] b) {
        if (usingDefiniteLength() == false){
            trace(new BerTraceField("unknown"));//$NON-NLS-1$
            trace(new BerTraceBeginType(null, "*RELAYED*; ", 0, false));//$NON-NLS-1$ 
            trace(new BerTraceLength(b.length));
            BerDebug.debugOctets(b, 0, b.length, this);
            trace(new BerTraceEndType());
        }else{                                                
            trace(new BerTraceEndType());
            BerDebug.debugOctets(b, 0, b.length, this);
            trace(new BerTraceLength(b.length));
            trace(new BerTraceBeginType(null, "*RELAYED*; ", 0, false));//$NON-NLS-1$ 
            trace(new BerTraceField("unknown"));//$NON-NLS-1$ 
        }
    }
    
    public void traceHugeUnknownExtension(int valueSize) {
        if (usingDefiniteLength() == false){
            trace(new BerTraceField("unknown"));//$NON-NLS-1$
            trace(new BerTraceBeginType(null, "*RELAYED*; ", 0, false));//$NON-NLS-1$ 
            trace(new BerTraceLength(valueSize));
            trace(new BerTraceContents("<ValueInFile>"));//$NON-NLS-1$
            trace(new BerTraceEndType());
        }else{                                                
            trace(new BerTraceEndType());
            trace(new BerTraceContents("<ValueInFile>"));//$NON-NLS-1$
            trace(new BerTraceLength(valueSize));
            trace(new BerTraceBeginType(null, "*RELAYED*; ", 0, false));//$NON-NLS-1$ 
            trace(new BerTraceField("unknown"));//$NON-NLS-1$ 
        }
    }

    /**
     * The cast requires the reversing sink, so this is only reached in the definite-length
     * variant.
     */
    void writeHugeBytes(ByteStorage bytes, OutputStream output) {
        OSSRevOutputStream bin = (OSSRevOutputStream) output;
        bin.write(bytes);        
    }
    
    public int writeHugeBytes(ByteStorage bytes, int start, long numBytes, OutputStream output) throws EncoderException, IOException {
        return writeHugeBytes(bytes, start, numBytes, output, false);
    }
    
    /**
     * The forward branch skips start bytes of the storage's reader and then copies numBytes bytes.
     * The definite branch leaves the copy to the reversing sink. The count is cast to int.
     */
    public int writeHugeBytes(ByteStorage bytes, int start, long numBytes, OutputStream output, boolean unused) throws EncoderException, IOException {
        if (usingDefiniteLength() == false){
            InputStream input = null;
            try {
                input = bytes.getReader();
                for (int i = 0; i < start; i++) 
                    input.read();
                for (int i = 0; i < numBytes; i++) 
                    output.write(input.read());
            } catch(Exception x){
                throw EncoderException.wrapException(x);
            }
            finally {
                if (input != null)
                    input.close();
            }
        }
        else {
            OSSRevOutputStream bin = (OSSRevOutputStream) output;
            bin.write(bytes, start, numBytes, unused);
        }
        return (int)numBytes;
    }
    
    /**
     * Asks the value's handler which tag it would carry, which lets callers without a tag list
     * find one.
     */
    public short getDataTag(AbstractData ob, TypeInfo ti) throws MetadataException{
        BerPrimitive p = primitive(ob);
        return p.getDataTag(this, ob, ti);
    }

    /**
     * Parses only the first identifier and returns the stored tag, overwriting mTag and
     * mConstructed.
     */
    public short decodeTag(byte[] content) throws IOException {
        DecoderInputStream input = new DecoderInputStream(new ByteArrayInputStream(content));
        try {
            decodeTag(input);
            return getTag();
        } catch (DecoderException e) {
        }
        // A parse error also yields 0, so a zero result covers both a parsed tag 0 and a failure.
        return 0;
    }

    public short decodeTag(ByteStorage content) throws IOException {
        InputStream contentInput = content.getReader(); 
        DecoderInputStream input = new DecoderInputStream(contentInput);
        try {
            decodeTag(input);
            return getTag();
        } catch (DecoderException e) {
        } finally {
            if (contentInput != null)
                contentInput.close();
        }
        return 0;
    }
    
    
    /**
     * Writes stored octets as a run of primitive OCTET STRING segments with definite lengths, one
     * per read. Each read's size is whatever available() reports. Returns the total bytes written,
     * headers included.
     */
    public long encodeIndefiniteOctets(ByteStorage value, OutputStream output) throws EncoderException, IOException {
        long ret = 0;
        InputStream input = null;
        if (usingDefiniteLength())
            throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);
        try {
            input = value.getReader();
            int n;
            byte[] bytes = null;
            // The loop ends when available() reports 0, and the scratch array grows only when a
            // read is larger than before.
            while ((n = input.available()) != 0) { 
                if (tracingEnabled())
                    trace(new BerTraceBeginConstructed());
                ret += encodeTag(cOCTET_TAG, output, false);
                ret += encodeLength(n, output);
                if (tracingEnabled())
                    trace(new BerTraceContents("<ValueInFile>")); //$NON-NLS-1$
                if (bytes == null || bytes.length < n)
                    bytes = new byte[n]; 
                input.read(bytes, 0, n);
                output.write(bytes, 0 ,n);
                ret += n;
                if (tracingEnabled())
                    trace(new BerTraceEndConstructed());
            }
            
        } catch (Exception x){
            throw EncoderException.wrapException(x);
        }
        finally {
            if (input != null)
                input.close();
        }
        return ret;
    }
	
	@Override
    public EncodingRules getEncodingRules() {
        return EncodedByBER.rules;
	}
		
    /**
     * The BitOutput must also be an OutputStream, since it is cast and passed to the stream
     * overload.
     */
    @Override
    public void encode(AbstractData ob, BitOutput output, TypeInfo ti) throws EncodeFailedException {
        encode(ob, (OutputStream) output, ti);
    }
    
    /**
     * Encodes the value of the <code>ob</code> according to the specified
     * <code>ti</code>, and writes the resulting value to the
     * specified <code>output</code>.
     * 
     * @param ob
     *            the value to encode
     * 
     * @param output
     *            the sink for the encoded value
     * 
     * @param ti
     *            the definition of the type to use for the encoding
     *            
     * @throws EncodeFailedException
     */
    @Override
    public void encode(AbstractData ob, OutputStream output, TypeInfo ti) throws EncodeFailedException {
        try {
            beginEncoding();
            if (ob == null)
                throw new EncoderException(ExceptionDescriptor._bad_argument, null);
            doEncode(ob, output, ti);
        } finally {
            endEncoding();
        }
    }

    /**
     * Writes one whole PDU. The tracer is opened before encoding and closed in finally, and both
     * normal and wrapped exceptions are traced before being rethrown.
     */
    protected void doEncode(AbstractData data, OutputStream output, TypeInfo ti) throws EncoderException {
        try {
            if (tracingEnabled()) {
                openTracer();
            }
			// Definite lengths need the reversing sink, because each length is known only after
			// its content has been written.
			if (usingDefiniteLength())
				output = makeOutput(output);
            mEncodingLength = 0;
            // Checked before any byte is written, so a rejected type leaves the output empty.
            ExceptionDescriptor err = initPDUInfo(ti);
            if (err != null)
                throw new EncoderException(err, null);
            mEncodingLength = encodeValue(data, ti, output, null, -1);
            try {
                output.flush();
            } catch (java.io.IOException x) {
                throw EncoderException.wrapException(x);
            }
        } catch (EncoderException ee) {
            if (tracingEnabled()) {
                trace(new BerTraceException(ee));
            }
            throw ee;
        } catch (Exception e) {
            EncoderException ee = EncoderException.wrapException(e);
            if (tracingEnabled()) {
                trace(new BerTraceException(e));
            }
            throw ee;
        } finally {
            if (tracingEnabled()) {
                closeTracer();
            }
        }
       
    }

    /**
	 * Decodes ASN.1 binary data contained in <code>input</code> according to
	 * the specified <code>ti</code>, and creates an instance of
	 * the appropriate type.
	 * 
	 * @param input
	 *            the source for the encoded value
	 * 
	 * @param ti
	 *            the definition of the type to use for the decoding. This
	 *            argument may be <code>null</code> to allow the real type of
	 *            the encoded value to be detected automatically, supposing the
	 *            coder recognizes the type and provides a corresponding
	 *            instance. See specific Coder documentation for more details
	 *            about automatic PDU detection in case of decoding.
	 * @throws DecodeFailedException
	 */
	@Override
	public AbstractData decode(BitInput input, TypeInfo ti) throws DecodeFailedException {
		try {
			// Empty input is rejected before any decoding state is set up.
			if (input.available() == 0)
				throw new DecoderException(ExceptionDescriptor._zero_length_ContentsConst, null);
		} catch (Exception e) {
			throw DecoderException.wrapException(e);
		}
		return decode((InputStream) input, ti);
	}
	
	/**
	 * Decodes ASN.1 binary data contained in <code>input</code> according to
	 * the specified <code>ti</code>, and creates an instance of
	 * the appropriate type.
	 * 
	 * @param input
	 *            the source for the encoded value
	 * 
	 * @param ti
	 *            the definition of the type to use for the decoding. This
	 *            argument may be <code>null</code> to allow the real type of
	 *            the encoded value to be detected automatically, supposing the
	 *            coder recognizes the type and provides a corresponding
	 *            instance. See specific Coder documentation for more details
	 *            about automatic PDU detection in case of decoding.
	 * @throws DecodeFailedException
	 */
	@Override
	public AbstractData decode(InputStream input, TypeInfo ti) throws DecodeFailedException {
		AbstractData ret;
		try {
			beginDecoding();
			ret = doDecode(input, ti, null);
		} finally {
			endDecoding();
		}
		return ret;
	}
	
	/**
	 * The first tag picks the type through the map, and its length is then used as already read.
	 */
	public AbstractData decode(InputStream input, BerTagToType map) throws DecoderException {
		AbstractData ret;
		try {
			beginDecoding();
			ret = doDecode(input, null, map);
			if (constraintsEnabled()) {
				decValidate(ret, null);
			}
		} finally {
			endDecoding();
		}
		return ret;
	}
	
	/**
	 * Wraps the buffer in a stream and decodes it the same way as the stream overload.
	 */
	public AbstractData decode(ByteBuffer input, BerTagToType map) throws DecoderException {
		return decode(getInputStream(input), map);
	}
	
	/**
	 * Links a child coder's tracer to this coder's tracer, which must be a BerTracer. Returns null
	 * when the child is not a Coder.
	 */
	public StringWriter configureChildTracer(GenericCoder childCoder, boolean contextHandling)
	{
		StringWriter sw = null;
		if(childCoder instanceof Coder) {
			Coder c = (Coder)childCoder;
			BerTracer bt = (BerTracer)getTracer();
			Tracer childTracer = c.getTracer();
		
			sw = bt.configureChildTracer(childTracer, contextHandling);
			c.setTracer(childTracer);
		}
		
		return sw;
	}

	public void traceBeginContaining(StringWriter sw)
	{
		trace(new BerTraceBeginContaining(sw));
	}
	
	public void traceEndContaining(GenericCoder childCoder, boolean contextHandling)
	{
		trace(new BerTraceEndContaining(childCoder, contextHandling));
	}

	/**
	 * Resets per-decode state, chooses the type and decodes the PDU. It then decodes open types in
	 * rounds until the resolver reports none left, since each round can register new ones.
	 */
	protected AbstractData doDecode(InputStream input, TypeInfo ti, BerTagToType map) throws DecoderException {
		Resolver resolver;
		// With option 8 set the resolver is cleared so results from an earlier decode cannot leak
		// in.
		if (getOption(8)) {
			resolver = getResolver();//Also must reset resolver 
			resolver.reset();
		} else {
			resolver = null;
		}
		mDecodingCharacterString = false;

		if (input == null)
			throw new DecoderException(ExceptionDescriptor._bad_argument, null);
		DecoderInputStream in = makeInput(input);
		boolean dummyTag = false;
		// These fields outlive any single call, so each decode starts them from empty.
		mNumEOC = 0;
		mBuf = null;
		mTop = 0;
		mPosCorrection = 0;
		mSaveContainingPositions = false;
		mContainingBitField = null;
		if (positionsEnabled() && input instanceof BitInput)
			in.setContentBitField(((BitInput)input).getPositions());
		AbstractData data;
		// With neither a type nor a map, the PDU is chosen from its first tag. That tag and its
		// length are read here, and dummyTag makes decodeValue treat them as already read.
		if (ti == null && map == null) {
			PDUDecoder pduDecoder = getPDUDecoder();
			if (pduDecoder == null) {
				throw new DecoderException(ExceptionDescriptor._bad_argument, null);
			}
			try {
				decodeTag(in);
				decodeLength(in);
				data =  pduDecoder.createInstance(mTag, getProject());
				
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
			if (data == null) {
				throw new DecoderException(ExceptionDescriptor._unknown_type, null);
			}
			try {
				ti = data.getTypeInfo();
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
			dummyTag = true;
		} else if (map == null) {
			try {
				data = ti.createInstance(getProject());
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
		} else {
			try {
				decodeTag(in);
				decodeLength(in);
				// Only the tag is passed to the map. The length read just before is then used as
				// already read.
				data = map.createBerInstance((short)mTag);
				ti = data.getTypeInfo();
			} catch (Exception e) {
				throw DecoderException.wrapException(e);
			}
			dummyTag = true;
		}
		AbstractData ret = null;
		try {
			if (tracingEnabled()) {
				openTracer();
			}
			ExceptionDescriptor err = initPDUInfo(ti);
			if (err != null)
				throw new DecoderException(err, null);
			ret = decodeValue(data, ti, in, null, -1, dummyTag);
			if (getOption(8)) {
				Resolver.Results results = resolver.getResults();
				// Each round takes the open types resolved in the previous pass and decodes their
				// captured bytes with the chosen type. The loop ends when getResults returns null.
				while (results != null) {
					resolver.reset();
					while (results.hasMoreResults()) {
					    AbstractOpenType openType = results.nextOpenType();
					    ti = results.nextType();
					    int open_pos = 0;
					    int open_size = 0;
				            if (positionsEnabled()) {
				                Position position = getPosition(openType);
					        open_pos = position != null ? position.getOffset() : 0;
					        open_size = position != null ? position.getSize() : 0;
                            mContainer = openType;
				            }
						AbstractData o;
						try {
						    o = ti.createInstance(getProject());
						} catch (Exception e) {
							throw DecoderException.wrapException(e);
						}                                                
						if (tracingEnabled()) {
							closeTracer();
							openTracer();
						}
						// Each open type is decoded from its own captured stream, and the stream
						// is closed even when decoding fails.
						InputStream stream = openType.getEncodedValueAsStream();
						try {
						    DecoderInputStream openInput = new DecoderInputStream(stream);
						    if (positionsEnabled()) 
						        openInput.setContentBitField(new BerBitField(open_pos, open_size));
						    in = openInput;
						    o = decodeValue(o, ti, openInput, null, -1, false);
						} catch (DecoderException de) {
							throw toDecoderException(de, openType, null, null, -1, false);
						} finally {
							stream.close();
						}
						// Stores the decoded value in the open type that held the raw bytes.
						openType.setDecodedValue(o);
					}
					results = resolver.getResults();
				}
			}
		} catch (Exception e) {
			// If the partial allocations cannot be pushed onto the exception, they are destroyed.
			DecoderException de = toDecoderException(e, ret);
			if (!pushAllocations(de)) {
				destroyAllocations();
			}
			if (tracingEnabled()) {
				trace(new BerTraceException(de));
			}
			throw de;
		} finally {
			mContainer = null;
			resetAllocations();
			if (tracingEnabled()) {
				closeTracer();
			}
		}
		// The size comes from the main input stream only and is counted in bits. Streams of
		// decoded open types are not included.
		setPDUSize((int)mSource.count()*8);
		return ret;
	}
	
    /**
     * Returns the full raw bytes of an element whose header was already read. The header is
     * encoded again into the buffer, and the capture buffer then collects the content while
     * skipContents consumes it.
     */
    final byte[] decodeUnknownExtension(DecoderInputStream input) throws DecoderException, IOException {
            int from = 0; 
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            reencodeTagAndLength(baos);
            if (positionsEnabled()) 
                from = input.offset() -baos.size() * 8; // start of the tag and length
            input.setCaptureBuffer(baos);
            skipContents(input, true);
            input.setCaptureBuffer(null);
            byte[] ret = baos.toByteArray();

            if (positionsEnabled()) 
                putBLOBPosition(ret, new Position(from, input.offset() - from));    

            return ret;
    }
 
	/**
	 * Writes the current tag and length again in forward order to a plain stream, using the same
	 * identifier layout as encodeTag and 0x80 for an indefinite length.
	 */
	final void reencodeTagAndLength(OutputStream output) throws IOException {
		short tag = mTag;
		byte[] buf = mETag;
		byte contentMask = 0;
		contentMask = (byte) ((tag >> 8) & 0xc0);
		if (mConstructed)
			contentMask |= 0x20;

		short t = (short) (tag & 0x3fff);
		if (t < 31)
			output.write(contentMask | t);
		else {
			int len = 1;
			contentMask |= 31;

			if (t > 0x7f) {
				len++;
				buf[2] = (byte) (t & ~0x80);
				buf[1] = (byte) (0x80 | (t >> 7));
			}
			else {
				buf[1] = (byte) (t & ~0x80);
			}
			buf[0] = contentMask;
			output.write(buf, 0, len + 1);
		}

		long length = mLength;
		if (length < 0) {
			output.write(0x80);
		} else {
			int count = 0;
			if (length <= 0x7f) {
				output.write((int) length);
			} else {
				// Writes the long-form length most significant octet first: 300 gives 82 01 2C.
				for (long n = length; n != 0; n >>= 8)
					count++;
				int k = count & 0xff;
				byte len = (byte) (0x80 | k);

				output.write(len);
				do {
					byte octet = (byte) ((length >> (8 * (--k))) & 0xff);
					output.write(octet);
				} while (k > 0);
			}
		}
	}

    /**
     * The same input object is reopened around each new source rather than a new one being
     * created.
     */
    final DecoderInputStream makeInput(InputStream input) {
		if (mSource == null)
			mSource = new DecoderInputStream();
		mSource.open(input);
		return mSource;
	}

	/**
	 * Creates the reversing sink once and reopens it around each new output.
	 */
	final OSSRevOutputStream makeOutput(OutputStream output) {
		if (mSink == null)
			mSink = new OSSRevOutputStream(output);
		mSink.open(output);
		return mSink;
	}

	/**
	 * Grows both slot arrays to exactly mTop plus the needed count, copying the slots in use below
	 * mTop.
	 */
	final void checkLengthsAndMarks(int numTagsInK) {
		if (mTop + numTagsInK > mLengths.length) {
			long[] newLengths = new long[mTop + numTagsInK];
			long[] newMarks = new long[mTop + numTagsInK];
			System.arraycopy(mLengths, 0, newLengths, 0, mTop);
			System.arraycopy(mMarks, 0, newMarks, 0, mTop);
			mLengths = newLengths;
			mMarks = newMarks;
		}
	}

	/**
	 * Set by primitives to move the start of the position being recorded. decodeValue restores the
	 * outer value on return.
	 */
	void setPositionCorrection(int d){
		mPosCorrection = d;
	}
	
	int getPositionCorrection(){
		return mPosCorrection;
	}
	int mPosCorrection = 0;
	/**
	 * While enabled, decodeBytes and decodeHugeBytes add each content run in bits to the bit
	 * field. getSavedBitField collects the result and turns the mode off.
	 */
	boolean mSaveContainingPositions = false;
        BerBitField mContainingBitField = null;
	
	void enableContainingPositions()
	{
		mSaveContainingPositions = true;
	}
	
	void addSegment(int start, int bits)
	{
	    if(mContainingBitField == null)
	        mContainingBitField = new BerBitField(start);
	    mContainingBitField.addSegment(start, bits);
	    
	}
	/**
	 * Precondition: at least one segment must have been added since the last collection, otherwise
	 * ret is null when close is called.
	 */
	BerBitField getSavedBitField()
	{
            BerBitField ret = mContainingBitField;
            ret.close();
            mSaveContainingPositions = false;
            mContainingBitField = null;
	    return ret;
	}

    /**
     * New coders encode with definite lengths unless another variant is chosen.
     */
    protected int getDefaultVariant() {
        return cDEFINITE;
    }
    
    protected boolean isValidVariant(int value) {
        return value == cDEFINITE || value == cINDEFINITE;
    }
    
    @Override
    public String toString() {
        return BER_CODER;
    }
	
}

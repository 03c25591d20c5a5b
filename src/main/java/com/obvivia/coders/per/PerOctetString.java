/*
 * Encodes and decodes PER OCTET STRING values through one shared instance obtained with
 * getInstance. encode writes an optional extension bit, a length determinant, optional alignment
 * and then the octets, split into fragments whenever the coder reports more after a determinant.
 * decode reads the same sequence and stores an array of exactly the decoded length in the
 * OctetString. The coder's fragment state must be read right after each length determinant,
 * because moreFragments and fragmentLength describe the determinant just written or read. Any
 * failure is rethrown wrapped as an EncoderException or DecoderException.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;
import com.obvivia.util.ExceptionDescriptor;

class PerOctetString extends PerBoundedVector {
    PerOctetString() {
		super();
	}

    /**
     * Singleton shared by every caller, so the class keeps no per-value state.
     */
    static PerCoderPrimitive c_primitive = new PerOctetString();
	
	static PerCoderPrimitive getInstance() {
		return c_primitive;
	}

    /**
     * Returns the total number of bits written: one for the extension bit, the determinant bits,
     * any alignment padding and eight per octet.
     */
    int encode(PerCoder p_coder, AbstractData p_data,
				TypeInfo p_type, OutputBitStream p_bos)
				throws EncoderException {
		try {
			OctetString octstr = (OctetString) p_data;
			VectorInfo vi = (VectorInfo) p_type;
			byte[] octets = octstr.byteArrayValue();
			int totalLen = octstr.getSize();
			int len = totalLen;
			int cumLen = 0;
			boolean aligned = true ;
			// alignment flag reported in the trace; may differ from the
			// alignment actually applied
			boolean tracedAligned = true;
			int octetCnt = 0;

			// if type is extensible, we will assume that there
			// is an extension mark in the context.

			boolean isExtensible = typeIsExtensible(vi);
			boolean needNormallySmallEncoding = false;

			// check to see if value fits in extension root, if it does
			// we encode 0 (for not an extension) for the extension bit,
			// otherwise we encode 1 (for is an extension)

			if (isExtensible) 
			{
				// A length outside the extension root writes a 1 bit and switches to an
				// unconstrained length determinant, so size bounds are neither checked nor used.
				if (valueIsInExtensionRoot(len, vi))
					p_bos.writeBit(needNormallySmallEncoding);
				else
				{
					needNormallySmallEncoding = true;
					p_bos.writeBit(needNormallySmallEncoding);
				}
				cumLen += 1;  // account for extension bit
			}

			if (needNormallySmallEncoding)
			{
				aligned = true;
				cumLen += p_coder.encodeLengthDeterminant(len, p_bos);
			}
			else if (vi.isBounded()) {
				Bounds bds = vi.getBounds();
				int ub = 0;
				int lb = 0;

				if (bds.hasLowerBound()) {
					lb = (int) bds.getLowerBound();
					if (len < lb)
						throw new EncoderException(ExceptionDescriptor._sizeConstraint,
								null, "length = " + String.valueOf(len));
				}
				if (bds.hasUpperBound()) {
					ub = (int) bds.getUpperBound();
					if (len > ub)
						throw new EncoderException(ExceptionDescriptor._sizeConstraint,
								null, "length = " + String.valueOf(len));
				}

				// The constrained determinant is used only when both bounds exist; a single bound
				// is still checked above, but the length is then encoded unconstrained.
				if (bds.hasUpperBound() && bds.hasLowerBound()) {
					aligned = true;
					tracedAligned = true;
					// Fixed sizes up to two octets are written without alignment, so SIZE(2) emits
					// its 16 bits directly, while SIZE(3) aligns first.
					if (ub == lb) {
						tracedAligned = !(p_coder.tracingEnabled() && ub < 65536);
						if (lb <= 2)
							aligned = false;
					}
					cumLen += p_coder.encodeLengthDeterminant(len, lb, ub, p_bos);
				} else {
					cumLen += p_coder.encodeLengthDeterminant(len, p_bos);
				}
			} else {
				cumLen += p_coder.encodeLengthDeterminant(len, p_bos);
			}

			// When more fragments follow, only fragmentLength octets go out now and the rest
			// follow after further determinants.
			boolean more = p_coder.moreFragments();
			int seg = (more ? p_coder.fragmentLength() : len);
			int encFragNum = 1;
			if (p_coder.tracingEnabled())
				p_coder.trace(new PerTracePrimitive(8 * seg,
						(more ? 1 : 0), isExtensible, needNormallySmallEncoding, tracedAligned));

			// An empty value writes no padding, since there are no octets to align.
			if (aligned && seg > 0) {
				cumLen += p_coder.align(p_bos);
			}
			while (seg > 0) {

				p_bos.write(octets, octetCnt, seg);	
				if (p_coder.tracingEnabled())
					p_coder.trace(new PerTraceContents(Debug.debugOctets(octets,
							octetCnt, seg, p_coder.traceLimit())));

				totalLen -= seg;
				cumLen += (seg * 8);
				if (!more)
					break;
				octetCnt += seg;
				// After each fragment a new determinant is written for the octets still remaining,
				// and the fragment state is then refreshed from it.
				cumLen += p_coder.encodeLengthDeterminant(totalLen, p_bos);
				more = p_coder.moreFragments();
				seg = (more ? p_coder.fragmentLength() : totalLen);
				if (p_coder.tracingEnabled())
					p_coder.trace(new PerTracePrimitive(seg * 8,
							++encFragNum, isExtensible, needNormallySmallEncoding, true));
			}
			// A value ending in a zero-length segment still gets an empty contents trace entry.
			if (p_coder.tracingEnabled() && seg == 0) {
				p_coder.trace(new PerTraceContents(Debug.debugOctets(octets,
						octetCnt, seg, p_coder.traceLimit())));
			}

			return cumLen;
		} catch (Exception ex) {
			throw EncoderException.wrapException(ex);
		}
	}

    /**
     * Octet string can be decoded from a buffer
     */
    AbstractData decode(PerCoder p_coder, InputBitStream p_bis, AbstractData p_data,
			TypeInfo p_type) throws DecoderException {
		try {
			OctetString octstr = (OctetString) p_data;
			VectorInfo vi = (VectorInfo) p_type;
			byte[] octets;
			int len = 0;
			int octetCnt = 0;
			int ub = 0;
			int lb = 0;
			boolean hasUB = false;
			boolean hasLB = false;
			boolean aligned = true;
			// alignment flag reported in the trace; may differ from the
			// alignment actually applied
			boolean tracedAligned = true;
			boolean extensionBitPresent = false;
			boolean more = true;
			boolean isExtensible = typeIsExtensible(vi);

			// if there is an extension bit, get it. The name of this
			// actually doesn't matter, because all that we care
			// about here is what the type is.
			if (isExtensible)
				extensionBitPresent = p_bis.readBit();
			
			// A set extension bit means the length was encoded without bounds, so hasLB and hasUB
			// stay false and no size checks apply.
			if (extensionBitPresent)
				len = p_coder.decodeLengthDeterminant(p_bis, -1);
			else
			{
				if (vi.isBounded()) {
					Bounds bds = vi.getBounds();

					if (bds.hasLowerBound()) {
						lb = (int) bds.getLowerBound();
						hasLB = true;
					}
					if (bds.hasUpperBound()) {
						ub = (int) bds.getUpperBound();
						hasUB = true;
					}

					if (hasLB && hasUB) {
						aligned = true;
						tracedAligned = true;
						if (ub == lb) {
							tracedAligned = !(p_coder.tracingEnabled() && ub < 65536);
							if (lb <= 2)
								aligned = false;
						}
						len = p_coder.decodeLengthDeterminant(p_bis, lb, ub);
					} else {
						len = p_coder.decodeLengthDeterminant(p_bis, -1);
					}
				} else {
					len = p_coder.decodeLengthDeterminant(p_bis, -1);
				}
			}

			more = p_coder.moreFragments();
            byte [] inputBuffer = null;
			if (aligned && len > 0) {
				p_coder.align(p_bis);
			}
			int segNum = (more ? 1 : 0);
			if (p_coder.tracingEnabled())
				p_coder.trace(new PerTracePrimitive(len * 8, segNum,
					isExtensible, extensionBitPresent, tracedAligned));

			 // For a length of exactly 65536 the coder's input buffer is used as the destination;
			 // otherwise octets starts null and readByteArray supplies the array.
			 if(len == 65536) { 
                inputBuffer = p_coder.getInputBuffer(); 
            }  
            octets = inputBuffer; 

			while (len > 0) {
				// The upper bound is checked on the running total before each read, so oversized
				// fragmented input fails without reading the excess octets.
				if (hasUB && octetCnt+len > ub)
					throw new DecoderException(ExceptionDescriptor._sizeConstraint,
							null, "length = " + String.valueOf(octetCnt + len));

				octets = PerByteArray.readByteArray(p_bis, octets, octetCnt, len, p_coder);

				if (p_coder.tracingEnabled())
					p_coder.trace(new PerTraceContents(Debug.debugOctets(octets,
							octetCnt, len, p_coder.traceLimit())));

				octetCnt += len;
				if (!more)
					break;
				// The previous segment length is passed when reading the next determinant.
				len = p_coder.decodeLengthDeterminant(p_bis, len);
				more = p_coder.moreFragments();
				if (p_coder.tracingEnabled())
					p_coder.trace(new PerTracePrimitive(len * 8,
							++segNum, isExtensible, extensionBitPresent, true));
			}

			// The lower bound can only be checked once all fragments have been summed.
			if (hasLB && octetCnt < lb)
				throw new DecoderException(ExceptionDescriptor._sizeConstraint,
						null, "length = " + String.valueOf(octetCnt));
			if (p_coder.tracingEnabled() && len == 0) {
				p_coder.trace(new PerTraceContents(Debug.debugOctets(octets,
						octetCnt, len, p_coder.traceLimit())));
			}

            // octets is still null when no segment was read, as with a zero length.
            if (octets == null) octets = new byte [0];  
            // Copying to exactly octetCnt bytes keeps the OctetString from holding the coder's
            // shared buffer or spare trailing capacity.
            if (octets == inputBuffer || octets.length > octetCnt) { 
                byte[] tmpBuffer = new byte[octetCnt]; 
                System.arraycopy(octets,0,tmpBuffer,0,octetCnt); 
                octets = tmpBuffer; 
            } 		



			octstr.setValue(octets);

			return p_data;
		} catch (Exception ex) {
			throw DecoderException.wrapException(ex);
		}
	}

}

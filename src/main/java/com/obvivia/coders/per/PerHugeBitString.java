package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeBitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitTool;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PER encoding/decoding of bit strings whose contents are kept in a
 * <code>ByteStorage</code> rather than in memory.
 */
class PerHugeBitString extends PerBoundedVector {

    /**
     * All per-call state lives in local variables, so this one shared instance serves every encode
     * and decode call.
     */
    static PerCoderPrimitive c_primitive = new PerHugeBitString();
    static PerCoderPrimitive getInstance(){
        return c_primitive;
    }

    /**
     * Encodes a huge bit string value, fragmenting it when the coder asks for it.
     *
     * @param coder  parent coder instance
     * @param data  data value being encoded
     * @param type  data type descriptor being used to encode value
     * @param out  output bit stream
     * @return number of bits written to the output stream
     * @exception EncoderException encoding error
     */
    @Override
    int encode(
				PerCoder coder,
				AbstractData data, 
				TypeInfo type, 
				OutputBitStream out) throws EncoderException
    {
        boolean fragmented = false;
        boolean useFullBitLength = true;
        boolean addOctetAlignment = true;
        int fragmentLength = 0;
        int octetAlignment = 0;
        int lowerBound = 0;
        int upperBound = 0;
        int nwritten = 0;
        int bitLength = 0;
        int fragCount = 0;
        InputStream is = null;

        try {
            BitStringInfo simple = (BitStringInfo)type;
            HugeBitString t = (HugeBitString)data;
            int length = t.getSize();
            // A negative size is rejected as an indefinite length before anything is written to
            // the output.
            if (length < 0) {
                throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);
            }
            ByteStorage bstore = t.byteStorageValue();
            boolean isExtensible = typeIsExtensible(simple);
            /*
             * Look for size extension.
             */
            boolean isAdditionGroupElement = isExtensible && !valueIsInExtensionRoot(length, simple);
            if (isExtensible) {
                /*
                 * A 'one' bit if the size is outside the extension root, a 'zero' bit otherwise.
                 */
                out.writeBit(isAdditionGroupElement);
                nwritten += 1;
            }

            if (isAdditionGroupElement) {
                /*
                 * write an unconstrained length determinant
                 */
                nwritten += coder.encodeLengthDeterminant(length, out);
                bitLength = length;
            } else {
               if (simple.hasNamedBits()) {
                    if (simple.isBounded()) {

                         // With named bits the encoded length can differ from the stored size, so
                         // bitLength and length are tracked separately from here on.
                         bitLength = BitTool.padOrTruncate(bstore,length,simple);
                    } else {
                        /*
                         * the value is unbounded beyond the last named bit:
                         * trailing zero bits are not encoded
                         */
                        bitLength = BitTool.countSignificantBits(bstore, length);
                    }
                } else {
                    bitLength = length;
                }
                if (simple.isBounded()) {
                    /*
                     * Get the length constraint
                     */
                    Bounds bounds = simple.getBounds();

                    if (bounds.hasLowerBound()) {
                        lowerBound = (int)bounds.getLowerBound(); 
                        if (bitLength < lowerBound) {
                            String msg = "length = " + bitLength; 
                            throw new EncoderException(ExceptionDescriptor._sizeConstraint, null, msg);
                        }
                    }
                    if (bounds.hasUpperBound()) {
                        upperBound =  (int)bounds.getUpperBound();
                        if (bitLength > upperBound) {
                            String msg = "length = " + bitLength;
                            throw new EncoderException(ExceptionDescriptor._sizeConstraint, null, msg);
                        }
                    }
                    if (bounds.hasLowerBound() && bounds.hasUpperBound()) {
                        if (lowerBound == upperBound) {
                            /*
                             * Fixed size: short values are not octet-aligned
                             */
                            useFullBitLength = !(coder.tracingEnabled() && upperBound < 65536);
                            // Only fixed sizes above 16 bits are aligned: a fixed size of 16
                            // writes its bits unaligned, while a fixed size of 17 pads to an octet
                            // boundary first.
                            addOctetAlignment = lowerBound > 16;
                        }
                        nwritten += coder.encodeLengthDeterminant(
                            bitLength,
										lowerBound,
										upperBound,
										out);
                    } else {
                        /*
                         * Only one of the bounds is known.
                         */
                        nwritten += coder.encodeLengthDeterminant(bitLength, out);
                    }
                } else {
                     nwritten += coder.encodeLengthDeterminant(bitLength,out);
                }
            }
            // Without fragmentation the whole value goes out as one piece of bitLength bits.
            fragmented = coder.moreFragments();
            if (fragmented)  fragmentLength = coder.fragmentLength();
            else             fragmentLength = bitLength;

            // named bits may have extended the value beyond the stored bits
            int limit = bitLength > length ? 1 : 0;
            // No alignment padding is written for an empty value.
            if (fragmentLength > 0 && addOctetAlignment) {
                octetAlignment = coder.align(out);
                nwritten += octetAlignment;
            }

            if (coder.tracingEnabled()) {
                fragCount = fragmented ? 1 : 0;
                coder.trace (new PerTracePrimitive (fragmentLength, fragCount, isExtensible,
                                    isAdditionGroupElement, useFullBitLength));
            }
            // The reader is opened only when there are bits to copy; with bitLength 0 and no
            // fragmentation the loop body never runs.
            if (bitLength > 0) {
                is = bstore.getReader();
            }
            while (fragmentLength > 0) {
                if (coder.tracingEnabled()) {
                   coder.trace(new PerTraceContents ("<ValueInFile>"));
                }
                // When the stored bits run out inside this fragment, the remaining stored bits are
                // written and the rest is filled with zero bits. For example, with 5 stored bits,
                // bitLength 12 and one fragment, 5 bits are copied and 7 zero bits follow. Setting
                // length to 0 makes any later fragment all padding.
                if (limit > 0 && fragmentLength > length) {
                      writeBits(is, out, length);
                      writePaddingBits(fragmentLength - length, out);
                      length = 0;
                  } else {
                      writeBits(is, out, fragmentLength);
                      length -= fragmentLength;
                  }
                nwritten += fragmentLength;
                bitLength -= fragmentLength;
                if (!fragmented) break;
                // Each fragment is followed by a length determinant for the bits still left; once
                // that count reaches 0 the loop ends.
                nwritten += coder.encodeLengthDeterminant(bitLength, out);
                fragmented = coder.moreFragments();
                if (fragmented) fragmentLength = coder.fragmentLength();
                else            fragmentLength = bitLength;
                
                if (coder.tracingEnabled()) {
                    coder.trace (new PerTracePrimitive (fragmentLength, ++fragCount, isExtensible,
                                        isAdditionGroupElement, true));
                }
            }
           if (coder.tracingEnabled() && fragmentLength == 0) {
                    coder.trace(new PerTraceContents("<ValueInFile>"));
           }
           // The local is cleared before close, so the catch block does not close the same stream
           // a second time if close throws.
           InputStream reader = is;
           is = null;
           if (reader != null)
               reader.close();
           return nwritten;
        }catch (Exception ex) {
            if (is != null)
                try { is.close(); } catch (Exception closeEx) { ex.addSuppressed(closeEx); }
            throw EncoderException.wrapException(ex);
        }
    }

    /**
     * Writes the given number of zero bits, first filling the current octet.
     */
	private void writePaddingBits(int nbits, OutputBitStream out)throws IOException {
        // The bits left in the current partial octet are filled first, so the bulk can go out as
        // whole zero octets. For example, with 3 unused bits and nbits 20, this writes 3 bits,
        // then 2 octets, then 1 bit.
        int rmgnBits  = out.unusedBits() & 7;
        if (rmgnBits > 0) {
            rmgnBits = rmgnBits > nbits ? nbits : rmgnBits;
            out.writeBits(0,rmgnBits);
            nbits -= rmgnBits;
        }
        int nbytes = nbits >> 3;
        int lmgnBits = nbits & 7;
        for (int j = 0; j < nbytes; ++j) out.write(0);
        if (lmgnBits > 0) out.writeBits(0,lmgnBits);
    }

    private void writeBits (InputStream is, OutputBitStream out, int nbits) throws IOException
    {
        // For example, nbits 21 copies 2 whole octets and then the top 5 bits of the third octet
        // (oct >> 3).
        int nbytes = nbits / 8;
        int lmgn = nbits % 8;

        PerByteStorage.writeBytes (is, out, nbytes);
        if (lmgn > 0) {
            int oct = is.read();
            /*
             * The remaining bits are the high-order bits of the next octet
             */
            out.writeBits(oct >> (8 - lmgn), lmgn);
        }
    }

    /**
     * Decodes a huge bit string value into storage allocated by the coder.
     *
     * @param coder  parent coder instance
     * @param in  input bit stream
     * @param data  value to receive the decoded bits
     * @param type  data type descriptor being used to encode value
     * @return decoded bit string value
     * @exception DecoderException decoding error
     */
    @Override
    AbstractData decode(
               PerCoder coder,
               InputBitStream in,
               AbstractData data,
               TypeInfo type) throws DecoderException
    {
        boolean fragmented = false;
        boolean useFullBitLength = true;
        boolean addOctetAlignment = true;
        int fragmentLength = 0;
        int lowerBound = 0;
        int upperBound = 0;
        boolean hasLowerBound = false;
        boolean hasUpperBound = false;
        OutputStream os = null;
        HugeBitString t = (HugeBitString)data;

        try {
            BitStringInfo simple = (BitStringInfo)type;
            boolean isExtensible = typeIsExtensible(simple);
            boolean isAdditionGroupElement = false;

            if (isExtensible) {
                // The extension bit comes first, matching the order used by encode.
                isAdditionGroupElement = in.readBit();
            }

            // Sizes marked as outside the extension root use an unconstrained length, so the size
            // checks below do not apply to them.
            if (!isAdditionGroupElement && simple.isBounded()) {
                /*
                 * Get the length constraint
                 */
                Bounds bounds = simple.getBounds();

                if (bounds.hasLowerBound()) {
                    lowerBound = (int)bounds.getLowerBound();
                    hasLowerBound = true;
                }
                if (bounds.hasUpperBound()) {
                    upperBound =  (int)bounds.getUpperBound();
                    hasUpperBound = true;
                }
            }

            if (hasLowerBound && hasUpperBound) {
                if (lowerBound == upperBound) {
                    /*
                     * Fixed size: short values are not octet-aligned
                     */
                    useFullBitLength = !(coder.tracingEnabled() && upperBound < 65536);
                    addOctetAlignment = lowerBound > 16;
                }
                fragmentLength = coder.decodeLengthDeterminant(in,
						                                     lowerBound, 
                                                            upperBound);
            } else {
                fragmentLength = coder.decodeLengthDeterminant(in, -1);
            }
	        fragmented = coder.moreFragments();
            // As in encode, no alignment is read for an empty value or for a fixed size of 16 bits
            // or less.
            if (addOctetAlignment && fragmentLength > 0) {
                coder.align(in);
            }

            int fragCount = 0;
            if (coder.tracingEnabled()) {
                fragCount = fragmented ? 1 : 0;
                coder.trace ( new PerTracePrimitive (fragmentLength, fragCount, isExtensible,
                                     isAdditionGroupElement, useFullBitLength));
            }

            /*
             * read bits
             */
            ByteStorage bstore = (ByteStorage)coder.allocate(data, 0);
            os = bstore.getWriter(false);
            int offset = 0;
            while (fragmentLength > 0) {
                // The running total is checked before each fragment is read, so oversize content
                // is rejected before it reaches storage.
                if (hasUpperBound && (offset + fragmentLength) > upperBound) {
                    String msg = "length = " + (offset + fragmentLength);
                    throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, msg);
                }
                readBits(in, os, fragmentLength);
               if (coder.tracingEnabled()) {
                    coder.trace (new PerTraceContents ("<ValueInFile>"));
                }
                offset += fragmentLength;
                if (!fragmented) break;
                fragmentLength = coder.decodeLengthDeterminant(in,fragmentLength);
                fragmented = coder.moreFragments();

                if (coder.tracingEnabled()) {
                    coder.trace (new PerTracePrimitive (fragmentLength, ++fragCount,
					                                        isExtensible, 
                                             isAdditionGroupElement, true));
                }
            }
            // The lower bound can only be checked once every fragment has been read.
            if (hasLowerBound && offset < lowerBound) {
                String msg = "length = " + offset;
                throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, msg);
            }
            if (coder.tracingEnabled() && fragmentLength == 0) {
                coder.trace (new PerTraceContents ("<ValueInFile>"));
            }

            // The local is cleared before close for the same reason as in encode.
            OutputStream writer = os;
            os = null;
            writer.close();
            // The value length is the decoded bit count; the storage holds whole octets, with any
            // final partial octet left-aligned.
            t.setValue(bstore, offset);
            return data;
        }catch (Exception ex) {
            if (os != null)
                try { os.close(); } catch (Exception closeEx) { ex.addSuppressed(closeEx); }
            throw DecoderException.wrapException(ex);
        }
    }

   /**
    * Copies a number of bits from the input bit stream to the output stream;
    * a trailing partial octet is written left-aligned.
    * @param in the input bit stream
    * @param out the output stream
    * @param len the length (in bits) to be read.
    */
    private void readBits(InputBitStream in, OutputStream out, int len) throws IOException {
        int nbytes = len / 8;
        int lmgn = len % 8;
        /*
         * Whole octets first.
         */
        PerByteStorage.readBytes(in, out, nbytes);
        if (lmgn > 0) {
            // For example, len 13 reads 1 whole octet, then 5 bits shifted left by 3 into one
            // octet whose low 3 bits are zero. This mirrors writeBits.
            out.write (in.readBits(lmgn) << (8  - lmgn));
        }
    }
}

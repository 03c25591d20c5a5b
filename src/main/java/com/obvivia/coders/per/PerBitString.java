/*
 * Encodes and decodes BIT STRING values to and from PER bit streams. encode writes the optional
 * extension bit and picks the bounded or unconstrained length determinant. It then aligns and
 * writes the bits one fragment at a time through writeBits, asking the coder after each length
 * determinant whether another fragment follows. decode reads the same layout back into an octet
 * array that grows as fragments arrive. Both sides rely on reading the coder's fragment state
 * right after each length determinant, and both trace only when tracing is enabled.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitTool;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * BIT STRING held in memory (X.691 16): an extension bit when the size constraint is extensible,
 * the length in bits (none for a fixed size below 64K), then the bits, octet-aligned unless the
 * size is fixed at 16 bits or less. With named bits the trailing zero bits are dropped, then
 * zero bits are added up to the lower size bound.
 */
class PerBitString extends PerBoundedVector
{
    /**
     * The class keeps no per-value state in fields, so one shared instance serves every caller.
     */
    static PerCoderPrimitive c_primitive = new PerBitString();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData data, TypeInfo type, OutputBitStream out)
        throws EncoderException
    {
        try {
            BitStringInfo info = (BitStringInfo)type;
            BitString bs = (BitString)data;
            byte[] bytes = bs.byteArrayValue();
            int length = bs.getSize();
            boolean isExtensible = typeIsExtensible(info);
            // An extensible type whose size falls outside the root bounds counts as extended. It
            // then gets an unconstrained length of its full stored size, with no named-bit
            // trimming and no bounds check.
            boolean isExtended = isExtensible && !valueIsInExtensionRoot(length, info);
            // These two keep their true defaults except for a fixed size; lengthNoted only feeds
            // the trace records.
            boolean lengthNoted = true;
            boolean addOctetAlignment = true;
            int nwritten = 0;
            // bitLength is the number of bits actually sent. It starts as the stored size, and
            // named bits below may shrink or raise it.
            int bitLength = length;
            if (isExtensible) {
                out.writeBit(isExtended);
                nwritten++;
            }
            if (isExtended) {
                nwritten += coder.encodeLengthDeterminant(length, out);
            } else {
                Bounds bounds = info.isBounded() ? info.getBounds() : null;
                if (info.hasNamedBits()) {
                    // Trailing zeros are dropped, then the size is raised back to the lower bound.
                    // For example, a stored 101 with lower bound 8 sends 10100000, and writeBits
                    // supplies the zeros past the stored 3 bits.
                    bitLength = (int)BitTool.truncateTrailingZeroes(bs);
                    if (bounds != null && bounds.hasLowerBound() && bitLength < bounds.getLowerBound())
                        bitLength = (int)bounds.getLowerBound();
                }
                // Only the non-extended path checks the bounds, and only after the named-bit
                // adjustment, so a trimmed value is judged by what is sent.
                if (bounds != null && (bounds.hasLowerBound() && bitLength < bounds.getLowerBound()
                        || bounds.hasUpperBound() && bitLength > bounds.getUpperBound()))
                    throw new EncoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + bitLength);
                if (bounds != null && bounds.hasLowerBound() && bounds.hasUpperBound()) {
                    int lb = (int)bounds.getLowerBound();
                    int ub = (int)bounds.getUpperBound();
                    // For a fixed size, the trace shows no length when the size is under 64K.
                    // Alignment is skipped for 16 bits or less, so SIZE(12) puts its 12 bits right
                    // after the preceding ones.
                    if (lb == ub) {
                        lengthNoted = !(coder.tracingEnabled() && ub < 65536);
                        addOctetAlignment = lb > 16;
                    }
                    nwritten += coder.encodeLengthDeterminant(bitLength, lb, ub, out);
                } else {
                    nwritten += coder.encodeLengthDeterminant(bitLength, out);
                }
            }
            // moreFragments, asked right after the length determinant, tells whether that
            // determinant opened a fragment. If it did, fragmentLength gives that fragment's size
            // in bits; otherwise the whole remaining length goes out at once.
            boolean fragmented = coder.moreFragments();
            int fragmentLength = fragmented ? coder.fragmentLength() : bitLength;
            // fragCount numbers the fragments in the trace, and 0 marks an unfragmented value.
            int fragCount = fragmented ? 1 : 0;
            // No padding is written for an empty value, so a zero-length string leaves the stream
            // unaligned.
            if (fragmentLength > 0 && addOctetAlignment)
                nwritten += coder.align(out);
            if (coder.tracingEnabled())
                coder.trace(new PerTracePrimitive(fragmentLength, fragCount, isExtensible, isExtended, lengthNoted));
            int offset = 0;
            // Each pass writes one fragment, then writes the length determinant of what remains
            // and asks again. The loop ends once the coder reports no further fragment.
            while (true) {
                // offset advances by whole fragments, and writeBits expects it to be a multiple of
                // 8.
                writeBits(bytes, offset, fragmentLength, length, out);
                if (coder.tracingEnabled())
                    coder.trace(new PerTraceContents(trace(bytes, offset, fragmentLength, length, coder)));
                nwritten += fragmentLength;
                offset += fragmentLength;
                bitLength -= fragmentLength;
                if (!fragmented)
                    break;
                nwritten += coder.encodeLengthDeterminant(bitLength, out);
                fragmented = coder.moreFragments();
                fragmentLength = fragmented ? coder.fragmentLength() : bitLength;
                if (coder.tracingEnabled())
                    coder.trace(new PerTracePrimitive(fragmentLength, ++fragCount, isExtensible, isExtended, true));
            }
            // The count includes the extension bit, the length determinants, the padding and the
            // contents.
            return nwritten;
        } catch (Exception ex) {
            // Any failure, including a cast of a value or type of another kind, is rethrown as an
            // EncoderException.
            throw EncoderException.wrapException(ex);
        }
    }

    /**
     * Writes nbits bits starting at bit offset (a multiple of 8); bits at or past length are zero.
     */
    private static void writeBits(byte[] bytes, int offset, int nbits, int length, OutputBitStream out)
        throws IOException
    {
        // Walks the output one octet at a time from bit i; only the last step may be shorter than
        // 8.
        for (int i = offset; i < offset + nbits; ) {
            // Bits at or past length read as 0. This also keeps the index inside bytes when the
            // sent size exceeds the stored one.
            int octet = (i < length) ? bytes[i >> 3] & 0xff : 0;
            int n = Math.min(8, offset + nbits - i);
            int valid = length - i;
            if (valid < 8)
                octet &= (valid <= 0) ? 0 : (0xff00 >> valid) & 0xff;
            if (n == 8)
                out.write(octet);
            else
                out.writeBits(octet >> (8 - n), n);
            i += n;
        }
    }

    /**
     * Copies nbits bits from offset into a fresh array starting at bit 0, leaving bits at or past
     * length as zero, so the dump matches what writeBits sends.
     */
    private static String trace(byte[] bytes, int offset, int nbits, int length, PerCoder coder)
    {
        byte[] b = new byte[(nbits + 7) / 8];
        for (int i = 0; i < nbits && offset + i < length; i++)
            if ((bytes[(offset + i) >> 3] & (0x80 >> ((offset + i) & 7))) != 0)
                b[i >> 3] |= 0x80 >> (i & 7);
        return Debug.debugBits(b, 0, nbits, b.length, coder.traceLimit(), false);
    }

    AbstractData decode(PerCoder coder, InputBitStream in, AbstractData data, TypeInfo type)
        throws DecoderException
    {
        try {
            BitStringInfo info = (BitStringInfo)type;
            boolean isExtensible = typeIsExtensible(info);
            // readBit is called only for an extensible type, so a non-extensible one consumes no
            // bit here.
            boolean isExtended = isExtensible && in.readBit();
            boolean lengthNoted = true;
            boolean addOctetAlignment = true;
            // An extended value ignores the root bounds: no fixed-size handling, no bound checks,
            // and an unconstrained length determinant.
            Bounds bounds = (!isExtended && info.isBounded()) ? info.getBounds() : null;
            boolean hasLowerBound = bounds != null && bounds.hasLowerBound();
            boolean hasUpperBound = bounds != null && bounds.hasUpperBound();
            int lowerBound = hasLowerBound ? (int)bounds.getLowerBound() : 0;
            int upperBound = hasUpperBound ? (int)bounds.getUpperBound() : 0;
            int fragmentLength;
            if (hasLowerBound && hasUpperBound) {
                if (lowerBound == upperBound) {
                    lengthNoted = !(coder.tracingEnabled() && upperBound < 65536);
                    addOctetAlignment = lowerBound > 16;
                }
                fragmentLength = coder.decodeLengthDeterminant(in, lowerBound, upperBound);
            } else {
                // -1 is passed for the first determinant, and the preceding fragment's length for
                // later ones.
                fragmentLength = coder.decodeLengthDeterminant(in, -1);
            }
            boolean fragmented = coder.moreFragments();
            int fragCount = fragmented ? 1 : 0;
            if (addOctetAlignment && fragmentLength > 0)
                coder.align(in);
            if (coder.tracingEnabled())
                coder.trace(new PerTracePrimitive(fragmentLength, fragCount, isExtensible, isExtended, lengthNoted));
            // The array is sized for the first fragment and grown only as later fragments need.
            byte[] bytes = new byte[(fragmentLength + 7) / 8];
            int offset = 0;
            while (true) {
                // The upper bound is checked against the running total before each fragment is
                // read. An oversized length therefore fails before the array grows past the bound.
                if (hasUpperBound && offset + fragmentLength > upperBound)
                    throw new DecoderException(ExceptionDescriptor._sizeConstraint, null,
                        "length = " + (offset + fragmentLength));
                // Growth copies the octets read so far into an array just large enough for the new
                // total.
                if (bytes.length < (offset + fragmentLength + 7) / 8) {
                    byte[] grown = new byte[(offset + fragmentLength + 7) / 8];
                    System.arraycopy(bytes, 0, grown, 0, bytes.length);
                    bytes = grown;
                }
                // The fragment's octets start at offset >> 3, which relies on the earlier
                // fragments being whole octets.
                int whole = fragmentLength >> 3;
                if (whole > 0)
                    in.read(bytes, offset >> 3, whole);
                int rest = fragmentLength & 7;
                if (rest > 0)
                    bytes[(offset >> 3) + whole] = (byte)(in.readBits(rest) << (8 - rest));
                if (coder.tracingEnabled())
                    coder.trace(new PerTraceContents(Debug.debugBits(bytes, offset >> 3, fragmentLength,
                        (fragmentLength + 7) / 8, coder.traceLimit(), false)));
                offset += fragmentLength;
                if (!fragmented)
                    break;
                fragmentLength = coder.decodeLengthDeterminant(in, fragmentLength);
                fragmented = coder.moreFragments();
                if (coder.tracingEnabled())
                    coder.trace(new PerTracePrimitive(fragmentLength, ++fragCount, isExtensible, isExtended, true));
            }
            // The lower bound is checked once, against the total of all fragments.
            if (hasLowerBound && offset < lowerBound)
                throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + offset);
            ((BitString)data).setValue(bytes, offset);
            return data;
        } catch (Exception ex) {
            throw DecoderException.wrapException(ex);
        }
    }
}

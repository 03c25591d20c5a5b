package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.HugeRestrictedString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.BMPStringPAInfo;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.IA5StringPAInfo;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.UniversalStringPAInfo;
import com.obvivia.metadata.VisibleStringPAInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * Character width and alphabet of the known-multiplier character strings (X.691 30.5).
 */
final class PerKMCStrUtil
{
    private PerKMCStrUtil()
    {
    }

    /**
     * The effective permitted alphabet: the one of a PER-visible permitted alphabet constraint of
     * the type, else the whole alphabet of the string type. The constraint applies to the root
     * and to a value outside the size root alike (X.691 30.4), so extended does not change it.
     */
    static PAInfo selectPAInfo(PerCoder coder, AbstractString value, KMCStringInfo info, boolean extended)
    {
        return select(value, info);
    }

    static PAInfo selectPAInfo(PerCoder coder, HugeRestrictedString value, KMCStringInfo info, boolean extended)
    {
        return select(value, info);
    }

    private static PAInfo select(AbstractData value, KMCStringInfo info)
    {
        PAInfo pa = (info != null) ? find(info.getConstraints()) : null;
        return (pa != null) ? pa : builtin(value);
    }

    private static PAInfo find(Constraints c)
    {
        if (c instanceof PermittedAlphabetConstraint)
            return ((PermittedAlphabetConstraint)c).getPAInfo();
        if (c instanceof Intersection) {
            PAInfo pa = find(((Intersection)c).getOperand1());
            return (pa != null) ? pa : find(((Intersection)c).getOperand2());
        }
        return null;
    }

    private static PAInfo builtin(AbstractData value)
    {
        String name = value.getBuiltinTypeInfo().getASN1TypeName();
        if ("IA5String".equals(name))
            return IA5StringPAInfo.pa;
        if ("PrintableString".equals(name))
            return PrintableStringPAInfo.pa;
        if ("NumericString".equals(name))
            return NumericStringPAInfo.pa;
        if ("VisibleString".equals(name))
            return VisibleStringPAInfo.pa;
        if ("UniversalString".equals(name))
            return UniversalStringPAInfo.pa;
        return BMPStringPAInfo.pa;
    }

    /**
     * Bits per character: the fewest that number every character of the alphabet; in the aligned
     * variant rounded up to 1, 2, 4, 8, 16 or 32 (X.691 30.5.2).
     */
    static int computeCharWidth(PAInfo pa, boolean aligned)
    {
        long n = pa.getSize();
        int bits = 0;
        while (bits < 32 && (1L << bits) < n)
            bits++;
        // The UniversalString alphabet is every 32-bit code; the table holds the non-negative ones.
        if (bits == 31)
            bits = 32;
        if (aligned) {
            int b = 1;
            while (b < bits)
                b <<= 1;
            bits = (n <= 1) ? bits : b;
        }
        return bits;
    }

    /**
     * Characters are sent as their index in the alphabet when the largest code does not fit in
     * the width (X.691 30.5.4).
     */
    static boolean useIndices(PAInfo pa, int width)
    {
        return width < 32 && pa.getLastChar() >= (1L << width);
    }

    /**
     * Encodes s as an unconstrained VisibleString: a length determinant in characters, then each
     * character in 8 bits (aligned) or 7 bits (unaligned). This is the form of UTCTime,
     * GeneralizedTime and the ISO 8601 time types (X.691 30.5, 32). Returns the bits written.
     */
    static int encodeVisibleString(PerCoder coder, String s, OutputBitStream os)
        throws EncoderException, IOException
    {
        PAInfo pa = VisibleStringPAInfo.pa;
        int width = computeCharWidth(pa, coder.isAligned());
        int length = s.length();
        int bits = coder.encodeLengthDeterminant(length, os);
        boolean more = coder.moreFragments();
        int seg = more ? coder.fragmentLength() : length;
        int offset = 0;
        int fragment = more ? 1 : 0;
        if (coder.tracingEnabled())
            coder.trace(new PerTracePrimitive(seg * 8, fragment, false, false, true));
        if (seg > 0)
            bits += coder.align(os);
        while (true) {
            for (int i = 0; i < seg; i++) {
                int c = s.charAt(offset + i);
                if (!pa.contains(c))
                    throw new EncoderException(ExceptionDescriptor._oPA_constraint, null, c);
                os.writeBits(c, width);
            }
            if (coder.tracingEnabled())
                coder.trace(new PerTraceContents(Debug.debugChars(s, offset, seg, coder.traceLimit())));
            bits += seg * width;
            offset += seg;
            length -= seg;
            if (!more)
                break;
            bits += coder.encodeLengthDeterminant(length, os);
            more = coder.moreFragments();
            seg = more ? coder.fragmentLength() : length;
            if (coder.tracingEnabled())
                coder.trace(new PerTracePrimitive(seg * 8, ++fragment, false, false, true));
        }
        return bits;
    }

    /**
     * Decodes what encodeVisibleString writes.
     */
    static String decodeVisibleString(PerCoder coder, InputBitStream is)
        throws DecoderException, IOException
    {
        PAInfo pa = VisibleStringPAInfo.pa;
        int width = computeCharWidth(pa, coder.isAligned());
        StringBuilder sb = new StringBuilder();
        int length = coder.decodeLengthDeterminant(is, -1);
        boolean more = coder.moreFragments();
        int fragment = more ? 1 : 0;
        if (coder.tracingEnabled())
            coder.trace(new PerTracePrimitive(length * 8, fragment, false, false, true));
        if (length > 0)
            coder.align(is);
        while (true) {
            int offset = sb.length();
            for (int i = 0; i < length; i++) {
                int c = is.readBits(width);
                if (!pa.contains(c))
                    throw new DecoderException(ExceptionDescriptor._oPA_constraint, null, c);
                sb.append((char)c);
            }
            if (coder.tracingEnabled())
                coder.trace(new PerTraceContents(Debug.debugChars(sb.toString(), offset, length, coder.traceLimit())));
            if (!more)
                break;
            length = coder.decodeLengthDeterminant(is, length);
            more = coder.moreFragments();
            if (coder.tracingEnabled())
                coder.trace(new PerTracePrimitive(length * 8, ++fragment, false, false, true));
        }
        return sb.toString();
    }
}

/*
 * Encodes and decodes INTEGER values held as a long, under the bounds of the type's IntegerInfo,
 * picking the constrained, semi-constrained or unconstrained whole-number form of the PerCoder.
 * Encoding checks the value against the root first, then writes the extension bit if the type is
 * extensible, then the number. Decoding reads these in the same order and checks the range only
 * after the number is read. Both directions share inRange as their root test, and with tracing on
 * each emits a primitive preamble and then the value as text.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * PER coding for INTEGER values held as long (X.691 13): a constrained, semi-constrained or
 * unconstrained whole number after the PER-visible value range, with an extension bit first when
 * the range is extensible.
 */
final class PerInteger extends PerCoderPrimitive
{
    static PerCoderPrimitive c_primitive = new PerInteger();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder c, AbstractData value, TypeInfo t, OutputBitStream bos)
        throws EncoderException
    {
        long v = ((INTEGER)value).longValue();
        // Bounds come only from an IntegerInfo. Any other TypeInfo leaves range null, which
        // inRange treats as no constraint and which sends the value to the unconstrained form.
        Bounds range = (t instanceof IntegerInfo) ? ((IntegerInfo)t).getBounds() : null;
        boolean extensible = t.isExtensible();
        boolean inRoot = inRange(v, range);
        // Only a value outside a known root of an extensible type counts as an extension addition.
        // For example, bounds 0..7 with v = 9 give inRoot false. If the type is extensible, that
        // means a 1 bit and the unconstrained form; if not, the next line rejects 9.
        boolean isExtensionAddition = extensible && range != null && !inRoot;
        if (!extensible && !inRoot)
            throw new EncoderException(ExceptionDescriptor._valueRange, null, Long.toString(v));
        try {
            int bits = 0;
            if (extensible) {
                bos.writeBit(isExtensionAddition);
                bits++;
            }
            // Both bounds pick the constrained form and a lower bound alone picks the
            // semi-constrained form. An upper bound alone, no bounds, or an extension addition
            // fall to the unconstrained form, so bounds ..10 code 3 unconstrained.
            if (!isExtensionAddition && range != null && range.hasLowerBound() && range.hasUpperBound())
                bits += c.encodeConstrainedWholeNumber(v, range.getLowerBound(), range.getUpperBound(), bos);
            else if (!isExtensionAddition && range != null && range.hasLowerBound())
                bits += c.encodeSemiconstrainedWholeNumber(v, range.getLowerBound(), bos);
            else
                bits += c.encodeUnconstrainedWholeNumber(v, bos);
            if (c.tracingEnabled()) {
                c.trace(new PerTracePrimitive(c.numberWidth(), 0, extensible, isExtensionAddition,
                    c.numberLengthEncoded()));
                c.trace(new PerTraceContents(Long.toString(v)));
            }
            return bits;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    AbstractData decode(PerCoder c, InputBitStream bis, AbstractData value, TypeInfo t)
        throws DecoderException
    {
        try {
            Bounds range = (t instanceof IntegerInfo) ? ((IntegerInfo)t).getBounds() : null;
            boolean extensible = t.isExtensible();
            // The extension bit is read only for an extensible type, mirroring encode.
            // Short-circuit evaluation leaves bis untouched otherwise.
            boolean isExtensionAddition = extensible && bis.readBit();
            long v;
            if (!isExtensionAddition && range != null && range.hasLowerBound() && range.hasUpperBound())
                v = c.decodeConstrainedWholeNumber(bis, range.getLowerBound(), range.getUpperBound());
            else if (!isExtensionAddition && range != null && range.hasLowerBound())
                v = c.decodeSemiConstrainedWholeNumber(bis, range.getLowerBound());
            else
                v = c.decodeUnconstrainedWholeNumber(bis);
            if (c.tracingEnabled()) {
                c.trace(new PerTracePrimitive(c.numberWidth(), 0, extensible, isExtensionAddition,
                    c.numberLengthEncoded()));
                c.trace(new PerTraceContents(Long.toString(v)));
            }
            // An extensible type accepts a value outside the root. Only a non-extensible type is
            // checked here, after the number has been read.
            if (!extensible && !inRange(v, range))
                throw new DecoderException(ExceptionDescriptor._valueRange, null, Long.toString(v));
            ((INTEGER)value).setValue(v);
            return value;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    private static boolean inRange(long v, Bounds range)
    {
        if (range == null)
            return true;
        if (range.hasLowerBound() && v < range.getLowerBound())
            return false;
        return !(range.hasUpperBound() && v > range.getUpperBound());
    }
}

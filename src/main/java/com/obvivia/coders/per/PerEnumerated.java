/*
 * Maps an enumerated value to an index and back. values builds ascending arrays of the root values
 * and of the known added values. encode finds the value by binary search in the root, then in the
 * additions, and decode indexes the same arrays. Values found in neither, and indexes past the
 * known additions, go to mapUnknownEnumeratorToIndex and mapIndexToUnknownEnumerator, which throw
 * here and may be overridden by a subclass.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.util.Arrays;

/**
 * ENUMERATED (X.691 14): the index of the enumerator among the root ones sorted by value, as a
 * constrained whole number; when the type is extensible an extension bit comes first, and an
 * added enumerator is sent as a normally small number, its index among the additions.
 */
class PerEnumerated extends PerCoderPrimitive
{
    /**
     * The class keeps no state in fields, so this instance is shared.
     */
    static PerCoderPrimitive c_primitive = new PerEnumerated();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder c, AbstractData value, TypeInfo t, OutputBitStream os)
        throws EncoderException
    {
        try {
            Enumerated e = (Enumerated)value;
            EnumeratedInfo info = (EnumeratedInfo)t;
            boolean extensible = info.isExtensible();
            long[] root = values(info, false);
            long[] additions = values(info, true);
            int bits = 0;
            // Binary search needs the sorted array from values. For example, root values 10, 0 and
            // 5 sort to 0, 5, 10, so 5 gets index 1 in the range 0..2. An unknown enumerator skips
            // the search and counts as extended.
            int index = e.isUnknownEnumerator() ? -1 : Arrays.binarySearch(root, e.longValue());
            boolean extended = index < 0;
            if (!extended) {
                if (extensible) {
                    os.writeBit(false);
                    bits++;
                }
                bits += c.encodeConstrainedWholeNumber(index, 0, root.length - 1, os);
            } else {
                // A value outside the root of a non-extensible type cannot be sent.
                if (!extensible)
                    throw new EncoderException(ExceptionDescriptor._not_enumerated, null, e.longValue());
                // The addition index is the value's position among the added values in ascending
                // order, found the same way.
                index = e.isUnknownEnumerator() ? -1 : Arrays.binarySearch(additions, e.longValue());
                if (index < 0)
                    index = mapUnknownEnumeratorToIndex(c, e);
                os.writeBit(true);
                // The 1 counts the extension bit written just above.
                bits += 1 + c.encodeNormallySmallNumber(index, os);
            }
            if (c.tracingEnabled()) {
                c.trace(new PerTracePrimitive(c.numberWidth(), 0, extensible, extended, true));
                c.trace(new PerTraceContents(Long.toString(e.longValue())));
            }
            return bits;
        } catch (Exception ex) {
            throw EncoderException.wrapException(ex);
        }
    }

    AbstractData decode(PerCoder c, InputBitStream is, AbstractData value, TypeInfo t)
        throws DecoderException
    {
        try {
            Enumerated e = (Enumerated)value;
            EnumeratedInfo info = (EnumeratedInfo)t;
            boolean extensible = info.isExtensible();
            // The extension bit is read only when the type is extensible.
            boolean extended = extensible && is.readBit();
            Enumerated result;
            if (!extended) {
                long[] root = values(info, false);
                int index = (int)c.decodeConstrainedWholeNumber(is, 0, root.length - 1);
                // lookupValue on the caller's value returns the enumerator with that value. That
                // result, not the passed object, is what decode returns.
                result = e.lookupValue(root[index]);
            } else {
                long[] additions = values(info, true);
                long index = c.decodeNormallySmallNumber(is);
                // Indexes below the number of known additions map directly; larger ones are handed
                // to mapIndexToUnknownEnumerator.
                if (index < additions.length)
                    result = e.lookupValue(additions[(int)index]);
                else
                    result = mapIndexToUnknownEnumerator(c, e, (int)index);
            }
            // A lookup that finds no enumerator fails with an exception rather than returning
            // null.
            if (result == null)
                throw new DecoderException(ExceptionDescriptor._not_enumerated, null);
            if (c.tracingEnabled()) {
                c.trace(new PerTracePrimitive(c.numberWidth(), 0, extensible, extended, true));
                c.trace(new PerTraceContents(Long.toString(result.longValue())));
            }
            return result;
        } catch (Exception ex) {
            throw DecoderException.wrapException(ex);
        }
    }

    /**
     * Index to send for an enumerator this type does not know. Only relay-safe types keep such
     * values.
     */
    int mapUnknownEnumeratorToIndex(PerCoder c, Enumerated value)
        throws EncoderException
    {
        throw new EncoderException(ExceptionDescriptor._not_enumerated, null, value.longValue());
    }

    /**
     * The value for an added enumerator this type does not know. Only relay-safe types keep such
     * values.
     */
    Enumerated mapIndexToUnknownEnumerator(PerCoder c, Enumerated value, int index)
        throws DecoderException
    {
        throw new DecoderException(ExceptionDescriptor._not_enumerated, null, "extension index " + index);
    }

    /**
     * The values of the root enumerators, or of the added ones, in ascending order.
     */
    private static long[] values(EnumeratedInfo info, boolean additions)
    {
        // The list holds the root enumerators first and the known additions last. For example, 5
        // members with 2 known extensions give root positions 0..2 and additions 3..4. A
        // non-extensible type yields an empty additions array.
        MemberList list = info.getEnumerationList();
        int count = list.count();
        int added = info.isExtensible() ? info.numberOfKnownExtensions() : 0;
        int from = additions ? count - added : 0;
        int to = additions ? count : count - added;
        long[] v = new long[to - from];
        for (int i = from; i < to; i++)
            v[i - from] = list.getValue(i);
        // Sorting sets the order that the indexes follow and lets binary search work.
        Arrays.sort(v);
        return v;
    }
}

/*
 * Codes a list of elements held in an AbstractContainer, under the size bounds and element type of
 * its ContainerInfo. Both directions follow one order: an optional extension bit, a length
 * determinant for the count, then the elements through coder.encodeType or decodeType. The
 * determinant and elements repeat for as long as the coder reports more fragments. Encoding checks
 * the size against the bounds before any determinant is written. Decoding checks the upper bound
 * before each fragment and the lower bound once all fragments are read.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * SEQUENCE OF and SET OF held in memory (X.691 20, 22): the element count as a length
 * determinant (none for a fixed size below 64K), an extension bit first when the size constraint
 * is extensible, then the elements; above 16K elements the count comes in fragments.
 */
final class PerSequenceOf extends PerBoundedVector
{
    static PerCoderPrimitive c_primitive = new PerSequenceOf();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData data, TypeInfo datatype, OutputBitStream stream)
        throws EncoderException
    {
        try {
            AbstractContainer cont = (AbstractContainer)data;
            ContainerInfo cinfo = (ContainerInfo)datatype;
            int size = cont.getSize();
            boolean isExtensible = typeIsExtensible(cinfo);
            // An extensible type marks a size outside its root as extended. That size is then
            // coded with an unconstrained determinant and skips the bounds check below.
            boolean isExtended = isExtensible && !valueIsInExtensionRoot(size, cinfo);
            int bits = 0;
            if (isExtensible) {
                stream.writeBit(isExtended);
                bits++;
            }
            boolean isVariable = true;
            Bounds bounds = cinfo.isBounded() ? cinfo.getBounds() : null;
            // Only a size in the root is checked here. For a non-extensible type with bounds 1..4,
            // a size of 5 throws before any determinant is written.
            if (!isExtended && bounds != null) {
                if (bounds.hasLowerBound() && size < bounds.getLowerBound()
                    || bounds.hasUpperBound() && size > bounds.getUpperBound())
                    throw new EncoderException(ExceptionDescriptor._sizeConstraint, null,
                        "number of elements = " + size);
            }
            if (!isExtended && bounds != null && bounds.hasLowerBound() && bounds.hasUpperBound()) {
                int lwb = (int)bounds.getLowerBound();
                int uwb = (int)bounds.getUpperBound();
                // isVariable only shapes the trace. It is false, printed as a fixed count, only
                // when tracing is on and the bounds fix one size below 65536, such as 3..3.
                isVariable = !coder.tracingEnabled() || lwb != uwb || uwb >= 65536;
                bits += coder.encodeLengthDeterminant(size, lwb, uwb, stream);
            } else {
                bits += coder.encodeLengthDeterminant(size, stream);
            }
            // Asked right after a determinant, moreFragments tells whether that count covered only
            // a fragment. If so, fragmentLength gives the number of elements in it; otherwise the
            // whole size goes in one pass.
            boolean fragNext = coder.moreFragments();
            int fragSize = fragNext ? coder.fragmentLength() : size;
            int fragmentCount = fragNext ? 1 : 0;
            if (coder.tracingEnabled())
                coder.trace(new PerTraceContainer(fragSize, fragmentCount, isExtensible, isExtended, isVariable));
            TypeInfo elemType = cinfo.getElementType();
            int index = 0;
            int left = size;
            while (true) {
                // index runs across fragments, so encodeType gets each element's position in the
                // whole list, not its position within the fragment.
                for (int i = 0; i < fragSize; i++, index++)
                    bits += coder.encodeType(cont.getElement(index), elemType, null, index, stream);
                left -= fragSize;
                if (!fragNext)
                    break;
                // The next determinant carries the elements still left. If the coder reported a
                // fragment of 32768 out of 40000, left is 7232 here.
                bits += coder.encodeLengthDeterminant(left, stream);
                fragNext = coder.moreFragments();
                fragSize = fragNext ? coder.fragmentLength() : left;
                if (coder.tracingEnabled())
                    coder.trace(new PerTraceContainer(fragSize, ++fragmentCount, isExtensible, isExtended, true));
            }
            return bits;
        } catch (Exception ex) {
            throw EncoderException.wrapException(ex);
        }
    }

    AbstractData decode(PerCoder coder, InputBitStream stream, AbstractData data, TypeInfo datatype)
        throws DecoderException
    {
        try {
            AbstractContainer cont = (AbstractContainer)data;
            ContainerInfo cinfo = (ContainerInfo)datatype;
            boolean isExtensible = typeIsExtensible(cinfo);
            // The extension bit is read only for an extensible type, mirroring encode. An extended
            // list then ignores both bounds.
            boolean isExtended = isExtensible && stream.readBit();
            boolean isVariable = true;
            Bounds bounds = cinfo.isBounded() ? cinfo.getBounds() : null;
            boolean lwbValid = !isExtended && bounds != null && bounds.hasLowerBound();
            boolean uwbValid = !isExtended && bounds != null && bounds.hasUpperBound();
            int lwb = lwbValid ? (int)bounds.getLowerBound() : 0;
            int uwb = uwbValid ? (int)bounds.getUpperBound() : 0;
            int size;
            if (lwbValid && uwbValid) {
                isVariable = !coder.tracingEnabled() || lwb != uwb || uwb >= 65536;
                size = coder.decodeLengthDeterminant(stream, lwb, uwb);
            } else {
                size = coder.decodeLengthDeterminant(stream, -1);
            }
            boolean fragNext = coder.moreFragments();
            int fragmentCount = fragNext ? 1 : 0;
            if (coder.tracingEnabled())
                coder.trace(new PerTraceContainer(size, fragmentCount, isExtensible, isExtended, isVariable));
            cont.delete();
            TypeInfo elemType = cinfo.getElementType(coder.getProject());
            int count = 0;
            while (true) {
                // The upper bound is tested before a fragment's elements are decoded. With uwb 10
                // and a count of 12, the error comes before any element is read.
                if (uwbValid && count + size > uwb)
                    throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + (count + size));
                for (int i = 0; i < size; i++) {
                    // Each element starts from a new createInstance and gets count, its position
                    // in the whole list, as its index.
                    AbstractData elem = coder.decodeType(stream, cont.createInstance(), elemType, null, count);
                    cont.addElement(elem);
                    count++;
                }
                if (!fragNext)
                    break;
                size = coder.decodeLengthDeterminant(stream, size);
                fragNext = coder.moreFragments();
                if (coder.tracingEnabled())
                    coder.trace(new PerTraceContainer(size, ++fragmentCount, isExtensible, isExtended, true));
            }
            // The lower bound can be judged only after every fragment is in. Bounds 2..5 with one
            // element decoded throw here.
            if (lwbValid && count < lwb)
                throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + count);
            return data;
        } catch (Exception ex) {
            throw DecoderException.wrapException(ex);
        }
    }
}

/*
 * Encodes and decodes SEQUENCE OF and SET OF values by passing each element to the coder together
 * with the container's element type. Encoding adds up the octet counts the coder returns. With
 * definite lengths it visits the elements from last to first, and with indefinite lengths from
 * first to last. Decoding reads a tag and a length for each element and appends the decoded
 * elements in the order they arrive. It stops when a definite length is used up or when an
 * end-of-contents marker closes an indefinite one. Any failure is rethrown wrapped in the coder's
 * own exception type.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * SEQUENCE OF and SET OF: constructed form holding the encodings of the elements in order
 * (X.690 8.10, 8.12).
 */
public class BerContainer extends BerPrimitive {

    /**
     * Shared instance; the class has no instance fields.
     */
    static BerContainer c_primitive = new BerContainer();

    protected BerContainer() {
    }

    /**
     * Always the constructed form, whatever the value holds, even an empty container.
     */
    boolean isConstructed(AbstractData value) {
        return true;
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        AbstractContainer container = (AbstractContainer) src;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            int size = container.getSize();
            boolean definite = coder.usingDefiniteLength();
            long written = 0;
            // back to front with definite lengths, each index traced after its element
            for (int k = 0; k < size; k++) {
                // With 3 elements and definite lengths, k = 0, 1, 2 gives the indexes 2, 1, 0;
                // with indefinite lengths the index equals k.
                int index = definite ? size - k - 1 : k;
                if (!definite && coder.tracingEnabled())
                    trace(coder, index);
                written += coder.encodeValue(container.getElement(index), elementType, out, null, index);
                if (definite && coder.tracingEnabled())
                    trace(coder, index);
            }
            return written;
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        AbstractContainer container = (AbstractContainer) dst;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            // A primitive encoding cannot hold elements, so only the constructed form is accepted.
            if (!coder.isConstructed())
                throw new DecoderException(ExceptionDescriptor._expec_constr_fnd_prim, (String) null);
            // A negative length stands for the indefinite form; start is the stream count where
            // the contents begin, so used is the number of contents octets read so far.
            long length = coder.getLength();
            long start = src.count();
            for (int index = 0; ; index++) {
                if (length >= 0) {
                    long used = src.count() - start;
                    // The loop ends only at the exact definite length; a larger count means the
                    // last element ran past the end of the container.
                    if (used == length)
                        break;
                    if (used > length)
                        throw new DecoderException(ExceptionDescriptor._inconsis_len, (String) null);
                }
                coder.decodeTag(src);
                short tag = coder.getTag();
                coder.decodeLength(src);
                // Tag 0 is taken as end-of-contents only with an indefinite length, and then its
                // own length must be 0. With a definite length, tag 0 goes on to the element tag
                // check.
                if (tag == 0 && length < 0) {
                    if (coder.getLength() != 0)
                        throw new DecoderException(ExceptionDescriptor._non_std_eoc, (String) null);
                    break;
                }
                // The error text counts elements from 1, so the first element is reported as
                // "element #1".
                if (!BerChoice.hasTag(elementType, tag))
                    throw new DecoderException(ExceptionDescriptor._tag_mismatch, "element #" + (index + 1),
                            BerCoder.formatTag(tag));
                if (coder.tracingEnabled())
                    trace(coder, index);
                AbstractData element = container.createInstance();
                // The returned object is the one added, because decodeValue may return a different
                // object from the instance passed in.
                element = coder.decodeValue(element, elementType, src, null, index, true);
                container.addElement(element);
            }
            return container;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * Traces the index of the element whose value comes next.
     */
    public void trace(BerCoder coder, int index) {
        coder.trace(new BerTraceElement(index));
    }
}

/*
 * Writes a SEQUENCE OF as its element count, through encodeUnrestrictedUnsignedInteger, followed
 * by each element encoded by the coder with the element type. Decoding reads the count the same
 * way, then creates each element with the container's createInstance and appends it. Each method
 * returns the bit total of the count plus all element encodings. Any failure is rewrapped as an
 * EncoderException or DecoderException.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * SEQUENCE OF: the quantity (a length determinant followed by the number of elements as an
 * unsigned integer in the fewest octets), then the encodings of the elements in order
 * (X.696 21).
 */
class OerContainer extends OerPrimitive
{
    static final OerContainer c_primitive = new OerContainer();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException
    {
        AbstractContainer container = (AbstractContainer)value;
        try
        {
            TypeInfo elementType = ((ContainerInfo)typeInfo).getElementType();
            int size = container.getSize();
            int bits = coder.encodeUnrestrictedUnsignedInteger(size, stream);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceComponents(size));
            return bits + encodeElements(coder, container, elementType, stream);
        }
        catch (Exception e)
        {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * Writes the elements after the quantity.
     */
    int encodeElements(OerCoder coder, AbstractContainer container, TypeInfo elementType,
        OutputStream stream) throws EncoderException
    {
        int bits = 0;
        // No field info is passed, only the position i, and the elements are written in container
        // order.
        for (int i = 0; i < container.getSize(); i++)
            bits += coder.encodeValue(container.getElement(i), elementType, stream, null, i);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException
    {
        AbstractContainer container = (AbstractContainer)value;
        try
        {
            TypeInfo elementType = ((ContainerInfo)typeInfo).getElementType(coder.getProject());
            long size = coder.decodeUnrestrictedUnsignedInteger(stream);
            // The count comes back as a long, but elements are indexed by int, so a count above
            // Integer.MAX_VALUE is rejected before any element is read, and so is a negative one.
            if (size < 0 || size > Integer.MAX_VALUE)
                throw new DecoderException(ExceptionDescriptor._int_too_long, (String)null, "quantity " + size);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceComponents((int)size));
            // Elements are appended in the order read, so the container keeps the encoded order; a
            // failure partway leaves the elements already added in the value.
            for (int i = 0; i < size; i++)
            {
                AbstractData element = coder.decodeValue(stream, container.createInstance(), elementType, null, i);
                container.addElement(element);
            }
            return container;
        }
        catch (Exception e)
        {
            throw DecoderException.wrapException(e);
        }
    }
}

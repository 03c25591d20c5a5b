/*
 * Encodes SET OF values with the parent container loop unless the coder is canonical. In canonical
 * mode, each element is encoded into its own buffer, the buffers are sorted with cOrder, and then
 * they are copied to the stream in that order.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * SET OF: as SEQUENCE OF; canonical OER writes the element encodings in ascending order, compared
 * as octet strings with the shorter one padded at its end with 0 octets (X.696 22).
 */
class OerSetOf extends OerContainer
{
    static final OerSetOf c_primitive = new OerSetOf();

    private static final Comparator<byte[]> cOrder = new Comparator<byte[]>()
    {
        public int compare(byte[] a, byte[] b)
        {
            // Walks to the longer length, taking a missing octet as 0, so [01] equals [01 00] and
            // [01] sorts before [01 05]. Masking with 0xFF makes the octets compare as 0..255, so
            // 0x80 sorts after 0x7F.
            int n = Math.max(a.length, b.length);
            for (int i = 0; i < n; i++)
            {
                int x = (i < a.length) ? (a[i] & 0xFF) : 0;
                int y = (i < b.length) ? (b[i] & 0xFF) : 0;
                if (x != y)
                    return x - y;
            }
            return 0;
        }
    };

    int encodeElements(OerCoder coder, AbstractContainer container, TypeInfo elementType,
        OutputStream stream) throws EncoderException
    {
        // Non-canonical encoding keeps the elements in their stored order.
        if (!coder.isCanonical())
            return super.encodeElements(coder, container, elementType, stream);
        byte[][] encodings = new byte[container.getSize()][];
        int bits = 0;
        for (int i = 0; i < encodings.length; i++)
        {
            ByteArrayOutputStream element = new ByteArrayOutputStream();
            bits += coder.encodeValue(container.getElement(i), elementType, element, null, i);
            encodings[i] = element.toByteArray();
        }
        // The bit count was already summed from the element encodings, so sorting changes only the
        // order in which the octets are written.
        Arrays.sort(encodings, cOrder);
        try
        {
            for (byte[] encoding : encodings)
                stream.write(encoding);
        }
        catch (IOException e)
        {
            throw EncoderException.wrapException(e);
        }
        return bits;
    }
}

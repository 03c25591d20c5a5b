/*
 * Writes SET OF values. Outside canonical XER, or with fewer than two elements, it uses the
 * container encoding unchanged; otherwise it encodes each element into its own buffer, sorts the
 * buffers as unsigned octet strings and writes them in that order.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * SET OF: like SEQUENCE OF; canonical XER writes the elements in ascending order of their
 * encodings, compared as octet strings (X.693 9.2).
 */
final class XerSetOf extends XerContainer {
    static final XerSetOf c_primitive = new XerSetOf();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        AbstractContainer container = (AbstractContainer) data;
        int n = container.getSize();
        // One element or none needs no sorting.
        if (!coder.isCanonical() || n < 2) {
            super.encode(coder, data, ti, writer);
            return;
        }
        try {
            TypeInfo elementType = ((ContainerInfo) ti).getElementType();
            String name = elementName(coder, (ContainerInfo) ti, elementType);
            byte[][] encodings = new byte[n][];
            for (int i = 0; i < n; i++) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // A separate writer per element keeps each encoding apart so that its bytes can be
                // compared.
                XerWriter w = new XerWriter(out);
                encodeElement(coder, container.getElement(i), elementType, w, i, name);
                w.flush();
                encodings[i] = out.toByteArray();
            }
            Arrays.sort(encodings, new Comparator<byte[]>() {
                public int compare(byte[] a, byte[] b) {
                    int m = Math.min(a.length, b.length);
                    for (int i = 0; i < m; i++) {
                        // Bytes compare unsigned, so 0xC3 sorts after 0x41; when one encoding is a
                        // prefix of the other, the shorter one comes first.
                        int d = (a[i] & 0xFF) - (b[i] & 0xFF);
                        if (d != 0)
                            return d;
                    }
                    return a.length - b.length;
                }
            });
            // The sorted bytes go straight to the writer, which still closes an open start tag
            // first.
            for (int i = 0; i < n; i++)
                writer.write(encodings[i], 0, encodings[i].length);
        } catch (MetadataException e) {
            throw EncoderException.wrapException(e);
        }
    }
}

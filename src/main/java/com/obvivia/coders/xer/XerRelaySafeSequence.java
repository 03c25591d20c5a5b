package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;

import java.io.IOException;

/**
 * SEQUENCE that keeps the elements of unknown extensions (as their XML text) and writes them
 * back after the known components.
 */
final class XerRelaySafeSequence extends XerSequence {
    static final XerRelaySafeSequence c_primitive = new XerRelaySafeSequence();

    boolean encodeUnknownExtensions(XerCoder coder, AbstractCollection value, XerWriter writer, boolean indented)
            throws IOException {
        return writeUnknown(coder, (RelaySafe) value, writer, indented);
    }

    void unknownElement(XerCoder coder, XerReader reader, AbstractCollection value)
            throws DecoderException, IOException {
        ((RelaySafe) value).addUnknownExtension(readUnknown(coder, reader));
    }

    static boolean writeUnknown(XerCoder coder, RelaySafe value, XerWriter writer, boolean indented)
            throws IOException {
        int n = value.numberOfUnknownExtensions();
        if (n > 0 && !indented)
            coder.indent();
        for (int i = 0; i < n; i++) {
            byte[] b = value.getUnknownExtension(i);
            coder.newline(writer);
            if (coder.tracingEnabled())
                coder.traceUnknownExtension(b);
            writer.write(b, 0, b.length);
        }
        return n > 0;
    }

    /**
     * The XML text (UTF-8) of the element whose tag the coder has just read.
     */
    static byte[] readUnknown(XerCoder coder, XerReader reader) throws DecoderException, IOException {
        int start = reader.getTokenStart();
        coder.skipContents(reader, true);
        return reader.getText(start, reader.getPos()).getBytes("UTF-8");
    }
}

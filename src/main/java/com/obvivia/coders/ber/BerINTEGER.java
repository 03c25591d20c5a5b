/*
 * Encodes an INTEGER from its long value as the fewest two's complement octets, and decodes
 * contents back into a long set on dst. Tracing shows the number in both directions.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * INTEGER: contents are the value in the fewest two's complement octets (X.690 8.3).
 */
public class BerINTEGER extends BerPrimitive {

    static BerINTEGER c_primitive = new BerINTEGER();

    protected BerINTEGER() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        long value = ((INTEGER) src).longValue();
        // -129 gives FF 7F: the shift test needs a second octet, and the loop fills the octets
        // from the low end.
        byte[] b = BerContents.intBytes(value);
        long written = BerContents.write(coder, b, b.length, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value));
        return written;
    }

    protected AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        // Unlike ENUMERATED, any decoded number is accepted and dst itself is both filled and
        // returned.
        long value = coder.decodeInt(src);
        ((INTEGER) dst).setValue(value);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value));
        return dst;
    }
}

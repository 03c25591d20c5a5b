/*
 * Encodes a BOOLEAN as a single contents octet and decodes it back, tracing the value as TRUE or
 * FALSE when tracing is on.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BOOLEAN: one contents octet, 0xFF for TRUE and 0 for FALSE; any nonzero octet decodes as TRUE
 * (X.690 8.2, 11.1).
 */
public class BerBOOLEAN extends BerPrimitive {

    /**
     * Shared instance; the class has no instance fields.
     */
    static BerBOOLEAN c_primitive = new BerBOOLEAN();

    private static final byte[] cTRUE = { (byte) 0xff };
    private static final byte[] cFALSE = { 0 };

    protected BerBOOLEAN() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        boolean value = ((BOOLEAN) src).booleanValue();
        long written = BerContents.write(coder, value ? cTRUE : cFALSE, 1, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value ? "TRUE" : "FALSE"));
        return written;
    }

    protected AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        // The one-octet length rule applies only to the primitive form; a constructed encoding
        // goes to readPrimitive without this check.
        if (coder.getLength() != 1 && !coder.isConstructed())
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "BOOLEAN length " + coder.getLength());
        // Only the first contents octet decides: 0x00 gives FALSE, while 0x01 and 0xFF both give
        // TRUE.
        boolean value = BerContents.readPrimitive(coder, src)[0] != 0;
        ((BOOLEAN) dst).setValue(value);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value ? "TRUE" : "FALSE"));
        return dst;
    }
}

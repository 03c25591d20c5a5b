/*
 * Encodes NULL with an empty contents field, and decodes it by checking only the header: the form
 * must be primitive and the length must be 0. The value object is returned unchanged.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * NULL: no contents octets (X.690 8.8).
 */
public class BerNull extends BerPrimitive {

    static BerNull c_primitive = new BerNull();

    protected BerNull() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        // With a length of 0, write never touches the array, so null is fine; with indefinite
        // lengths it still writes the length octet.
        long written = BerContents.write(coder, null, 0, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents("NULL"));
        return written;
    }

    protected AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        if (coder.isConstructed())
            throw new DecoderException(ExceptionDescriptor._expec_prim_fnd_constr, (String) null);
        // Any other length is rejected, and the message includes the length found.
        if (coder.getLength() != 0)
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null, "NULL length " + coder.getLength());
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents("NULL"));
        return dst;
    }
}

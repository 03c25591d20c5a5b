/*
 * Encodes an ENUMERATED value as the minimal two's complement octets of its number. Decoding reads
 * the integer and returns the enumerator that lookupValue finds for it, and fails when there is
 * none. Tracing shows the number in both directions.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * ENUMERATED: encoded as the INTEGER of its value (X.690 8.4); a decoded value must be one of the
 * type's enumerators.
 */
public class BerEnumerated extends BerPrimitive {

    static BerEnumerated c_primitive = new BerEnumerated();

    protected BerEnumerated() {
    }

    protected long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        long value = ((Enumerated) src).longValue();
        // Fewest octets: 200 needs 00 C8 so that it does not read as negative, and -1 is the
        // single octet FF.
        byte[] b = BerContents.intBytes(value);
        long written = BerContents.write(coder, b, b.length, out);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value));
        return written;
    }

    protected AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        long value = coder.decodeInt(src);
        // The enumerator returned by lookupValue replaces dst as the result, so a caller must use
        // the returned object.
        Enumerated result = ((Enumerated) dst).lookupValue(value);
        if (result == null)
            throw new DecoderException(ExceptionDescriptor._not_enumerated, (String) null, value);
        if (coder.tracingEnabled())
            coder.trace(new BerTraceContents(value));
        return result;
    }
}

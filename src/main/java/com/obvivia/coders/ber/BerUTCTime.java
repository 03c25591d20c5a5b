package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * UTCTime: the characters of the time, as an 8-bit string (X.680 47, X.690 8.26).
 */
public class BerUTCTime extends BerPrimitive {

    static BerUTCTime c_primitive = new BerUTCTime();

    protected BerUTCTime() {
    }

    /**
     * The text of the value as it is encoded.
     */
    protected String format(AbstractData value) throws Exception {
        return ((AbstractTime) value).stringValue();
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ((AbstractTime) value).setValue(text);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        String s;
        try {
            s = format(src);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) s.charAt(i);
        long written = BerContents.write(coder, b, b.length, out);
        if (coder.tracingEnabled())
            coder.debugString(s);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        String s = coder.decodeChars(src, true);
        try {
            parse(s, dst);
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        return dst;
    }
}

package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.cer.CerContentWriter;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Character strings of one octet per character (NumericString, PrintableString, IA5String,
 * VisibleString, TeletexString and the like): each character is one contents octet. Encoded in
 * primitive form (under CER segmented beyond 1000 octets); decoded from the primitive or the
 * segmented constructed form (X.690 8.23).
 */
public class BerString8 extends BerPrimitive {

    static BerString8 c_primitive = new BerString8();

    protected BerString8() {
    }

    public int getForm(BerCoder coder, AbstractData value, TypeInfo info) {
        return BerContents.form(coder);
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        String s = ((AbstractString) src).stringValue();
        if (s == null)
            s = "";
        byte[] b = new byte[s.length()];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) s.charAt(i);
        long written = BerContents.writeString(coder, info, CerContentWriter.c_CT_CHARS, b, b.length, out);
        if (coder.tracingEnabled())
            coder.debugString(s);
        return written;
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        String s = coder.decodeChars(src, true);
        ((AbstractString) dst).setValue(s);
        return dst;
    }
}

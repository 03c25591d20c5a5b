package com.obvivia.coders.xer;

import com.obvivia.coders.DecoderException;

import java.io.IOException;

/**
 * Strings of 16-bit characters (BMPString, UTF8String held in UTF-16, the IRI types).
 */
final class XerString16 extends XerString8 {
    static final XerString16 c_primitive = new XerString16();

    String read(XerCoder coder, XerReader reader) throws DecoderException, IOException {
        return coder.decodeString16(reader);
    }
}

package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Encodes and decodes the contents of the XER element of one kind of value (X.693 clauses 8 to
 * 11; canonical XER clause 9). The coder writes and reads the element's tags; a primitive
 * handles what lies between them. On entry to decode, the coder's present token is the tag that
 * opened the element.
 */
abstract class XerPrimitive {

    abstract void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException;

    abstract AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException;

    /**
     * Whether the values are written without their own element inside a SEQUENCE OF or SET OF
     * (the "XMLValueList" form of X.680: BOOLEAN, ENUMERATED and CHOICE values).
     */
    boolean isXMLValueList() {
        return false;
    }

    /**
     * The character data of a simple value; an end tag that ended it is left to the coder.
     */
    static String readText(XerCoder coder, XerReader reader) throws DecoderException, IOException {
        String s = coder.getString(reader);
        if (coder.isEndTag())
            coder.pushBack();
        return s;
    }
}

package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * TIME held as a string: the string, in canonical form for canonical XER.
 */
final class XerISO8601String extends XerISO8601Time {
    static final XerISO8601String c_primitive = new XerISO8601String();

    String format(XerCoder coder, AbstractData data) throws Exception {
        ISO8601String s = (ISO8601String) data;
        return coder.isCanonical() ? ISO8601TimeFormat.formatCanonicalISO8601String(s) : s.stringValue();
    }
}

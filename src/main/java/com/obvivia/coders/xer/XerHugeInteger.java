/*
 * Formats and parses an INTEGER held as a BigInteger, so values beyond the range of a long are
 * written and read in decimal. The element handling comes from XerINTEGER, which calls these two
 * methods.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;

import java.math.BigInteger;

/**
 * INTEGER held as a BigInteger.
 */
final class XerHugeInteger extends XerINTEGER {
    static final XerHugeInteger c_primitive = new XerHugeInteger();

    String format(AbstractData data) {
        return ((HugeInteger) data).bigIntegerValue().toString();
    }

    void parse(String s, AbstractData data) throws NumberFormatException {
        ((HugeInteger) data).setValue(new BigInteger(s));
    }
}

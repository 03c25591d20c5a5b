package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractReal;

import java.math.BigDecimal;

/**
 * REAL held in base 10: the decimal value itself, with no rounding through a double.
 */
final class XerDecimalReal extends XerBinaryReal {
    static final XerDecimalReal c_primitive = new XerDecimalReal();

    BigDecimal toDecimal(AbstractReal r) {
        return new BigDecimal(r.decimalValue());
    }

    void parse(String s, AbstractReal r) throws NumberFormatException {
        r.setValue(new BigDecimal(s).toString());
    }
}

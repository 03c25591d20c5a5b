package com.obvivia.coders.ber;

/**
 * REAL whose values may be given in base 2 or base 10: encoded in base 2.
 */
public class BerMixedReal extends BerBinaryReal {

    static BerMixedReal c_primitive = new BerMixedReal();

    protected BerMixedReal() {
    }
}

package com.obvivia.coders.xer;

/**
 * REAL whose values may be held in base 2 or base 10; written like any REAL.
 */
final class XerMixedReal extends XerBinaryReal {
    static final XerMixedReal c_primitive = new XerMixedReal();
}

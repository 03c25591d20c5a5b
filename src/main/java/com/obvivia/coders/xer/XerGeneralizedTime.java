package com.obvivia.coders.xer;

/**
 * GeneralizedTime: the time as its string, e.g. 20230102030405Z.
 */
final class XerGeneralizedTime extends XerUTCTime {
    static final XerGeneralizedTime c_primitive = new XerGeneralizedTime();
}

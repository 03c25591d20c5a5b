package com.obvivia.coders.oer;

/**
 * GeneralizedTime: encoded as OerUTCTime encodes UTCTime.
 */
class OerGeneralizedTime extends OerUTCTime
{
    static final OerGeneralizedTime c_primitive = new OerGeneralizedTime();
}

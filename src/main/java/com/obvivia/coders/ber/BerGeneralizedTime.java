/*
 * Overrides format and parse of BerUTCTime with the GeneralizedTime text conversions of
 * ASN1TimeFormat. format turns a value into its characters, and parse fills the value from text.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.util.ASN1TimeFormat;

/**
 * GeneralizedTime: the characters of the time, as an 8-bit string (X.680 46, X.690 8.25).
 */
public class BerGeneralizedTime extends BerUTCTime {

    static BerGeneralizedTime c_primitive = new BerGeneralizedTime();

    protected BerGeneralizedTime() {
    }

    protected String format(AbstractData value) throws Exception {
        return ASN1TimeFormat.formatGeneralizedTime((GeneralizedTime) value);
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ASN1TimeFormat.parseGeneralizedTime(text, (GeneralizedTime) value);
    }
}

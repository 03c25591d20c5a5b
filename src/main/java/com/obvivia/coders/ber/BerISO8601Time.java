package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * DATE, TIME-OF-DAY, DATE-TIME and DURATION: the characters of the ISO 8601 value, as an 8-bit
 * string (X.690 8.26).
 */
public class BerISO8601Time extends BerUTCTime {

    static BerISO8601Time c_primitive = new BerISO8601Time();

    protected BerISO8601Time() {
    }

    protected String format(AbstractData value) throws Exception {
        return ISO8601TimeFormat.formatAbstractISO8601Time((AbstractISO8601Time) value);
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ((AbstractISO8601Time) value).setValue(text);
    }
}

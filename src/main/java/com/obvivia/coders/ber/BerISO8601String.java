package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * TIME: the characters of the ISO 8601 value as given, as an 8-bit string (X.690 8.26).
 */
public class BerISO8601String extends BerUTCTime {

    static BerISO8601String c_primitive = new BerISO8601String();

    protected BerISO8601String() {
    }

    protected String format(AbstractData value) throws Exception {
        return ISO8601TimeFormat.formatISO8601String((ISO8601String) value);
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ((ISO8601String) value).setValue(text);
    }
}

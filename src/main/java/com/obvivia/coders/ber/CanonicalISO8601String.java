package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * TIME in the canonical form DER and CER require (X.690 11.9): dots for fraction separators,
 * reformatted durations, no zero minutes in a time difference.
 */
public class CanonicalISO8601String extends BerISO8601String {

    public static CanonicalISO8601String c_primitive = new CanonicalISO8601String();

    protected CanonicalISO8601String() {
    }

    protected String format(AbstractData value) throws Exception {
        return ISO8601TimeFormat.formatCanonicalISO8601String((ISO8601String) value);
    }
}

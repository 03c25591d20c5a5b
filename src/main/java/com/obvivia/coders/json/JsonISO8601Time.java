package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * DATE, TIME-OF-DAY, DATE-TIME and DURATION: a JSON string of the ISO 8601 characters of the
 * value (X.697).
 */
public class JsonISO8601Time extends JsonUTCTime {

    static JsonISO8601Time c_primitive = new JsonISO8601Time();

    protected JsonISO8601Time() {
    }

    protected String format(AbstractData value) throws Exception {
        return ISO8601TimeFormat.formatAbstractISO8601Time((AbstractISO8601Time) value);
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ((AbstractISO8601Time) value).setValue(text);
    }
}

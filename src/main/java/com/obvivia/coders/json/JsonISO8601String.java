package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * TIME: a JSON string of the ISO 8601 characters of the value as given (X.697).
 */
public class JsonISO8601String extends JsonUTCTime {

    static JsonISO8601String c_primitive = new JsonISO8601String();

    protected JsonISO8601String() {
    }

    protected String format(AbstractData value) throws Exception {
        return ISO8601TimeFormat.formatISO8601String((ISO8601String) value);
    }

    protected void parse(String text, AbstractData value) throws Exception {
        ((ISO8601String) value).setValue(text);
    }
}

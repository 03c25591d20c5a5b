package com.obvivia.coders.json;

/**
 * GeneralizedTime: a JSON string of the characters of the value, as in its BER contents (X.697).
 */
public class JsonGeneralizedTime extends JsonUTCTime {

    static JsonGeneralizedTime c_primitive = new JsonGeneralizedTime();

    protected JsonGeneralizedTime() {
    }
}

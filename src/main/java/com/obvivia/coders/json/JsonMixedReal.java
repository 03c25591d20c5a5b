package com.obvivia.coders.json;

/**
 * REAL held as a double or as decimal text, whichever it was given as: written as JsonDecimalReal
 * writes it.
 */
public class JsonMixedReal extends JsonDecimalReal {

    static JsonMixedReal c_primitive = new JsonMixedReal();

    protected JsonMixedReal() {
    }
}

package com.obvivia.coders.json;

/**
 * A JSON token as JsonReader.nextToken returns it. For a string only the opening quote is read
 * and for a number nothing, so readJsonString, readJsonNumber and their skip forms read the text.
 */
public final class Token {

    public static final Token BEGIN_OBJECT = new Token("{");
    public static final Token END_OBJECT = new Token("}");
    public static final Token BEGIN_ARRAY = new Token("[");
    public static final Token END_ARRAY = new Token("]");
    public static final Token COLON = new Token(":");
    public static final Token COMMA = new Token(",");
    public static final Token STRING = new Token("\"");
    public static final Token NUMBER = new Token("");
    public static final Token TRUE = new Token("true");
    public static final Token FALSE = new Token("false");
    public static final Token NULL = new Token("null");

    /**
     * The characters of the token that nextToken consumes.
     */
    final String mText;

    private Token(String text) {
        mText = text;
    }

    public String toString() {
        if (this == STRING) {
            return "string";
        } else if (this == NUMBER) {
            return "number";
        }
        return mText;
    }
}

package com.obvivia.coders.xer;

import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * Splits an XER encoding into tokens: start tags (1), end tags (2), empty-element tags (4), single
 * characters of character data (8), the end of a run of character data (16) and the end of the
 * input (-1). The XML declaration, comments and processing instructions are skipped, and the
 * attributes of a tag are passed over. Entity and character references are read as the
 * character they stand for; while escapes are enabled, an empty-element tag named like a control
 * character (&lt;nul/&gt;, ...) is read as that character. Whitespace is skipped while it is
 * ignored.
 */
class Tokenizer {

    static final int cSTART_TAG = 1;
    static final int cEND_TAG = 2;
    static final int cEMPTY_TAG = 4;
    static final int cCHAR = 8;
    static final int cEND_OF_CHARS = 16;
    static final int cEOF = -1;

    /**
     * Names of the empty elements that stand for the control characters 0x00 to 0x1F (X.680
     * XML value notation); tab, line feed and carriage return are written as they are.
     */
    static final String[] ctlEscapes = { "nul", "soh", "stx", "etx", "eot", "enq", "ack", "bel",
            "bs", null, null, "vt", "ff", null, "so", "si",
            "dle", "dc1", "dc2", "dc3", "dc4", "nak",
            "syn", "etb", "can", "em", "sub", "esc", "is4", "is3", "is2", "is1" };

    private int mTokenID = 0;
    private String mName = null;
    private int mCharValue = -1;
    private boolean mPushedBack = false;
    private boolean mWasPushedBack = false;
    private boolean mEscapeEnabled = false;
    private boolean mWhiteSpaceIgnored = true;
    private int mTokenStart = 0;

    Tokenizer() {
    }

    void setEscapeEnabled(boolean enabled) {
        mEscapeEnabled = enabled;
    }

    void setWhiteSpaceIgnored(boolean ignored) {
        mWhiteSpaceIgnored = ignored;
    }

    int getTokenID() {
        return mTokenID;
    }

    /**
     * The name of the last tag token.
     */
    String getName() {
        return mName;
    }

    int getCharValue() {
        return mCharValue;
    }

    /**
     * The next nextToken call answers the present token again.
     */
    void pushBack() {
        mPushedBack = true;
    }

    boolean wasPushedBack() {
        return mWasPushedBack;
    }

    int nextToken(XerReader reader) throws DecoderException, IOException {
        if (mPushedBack) {
            mPushedBack = false;
            mWasPushedBack = true;
            return mTokenID;
        }
        mWasPushedBack = false;
        int prev = mTokenID;
        while (true) {
            mTokenStart = reader.getPos();
            reader.setTokenStart(mTokenStart);
            int c = reader.peek();
            if (c < 0) {
                return mTokenID = (prev == cCHAR) ? cEND_OF_CHARS : cEOF;
            }
            if (mWhiteSpaceIgnored && isWhitespace(c)) {
                reader.read();
                continue;
            }
            if (c == '&') {
                reader.read();
                mCharValue = readReference(reader);
                return mTokenID = cCHAR;
            }
            if (c != '<') {
                mCharValue = reader.read();
                return mTokenID = cCHAR;
            }
            reader.read();
            int kind = readMarkup(reader);
            if (kind == 0)
                continue;   // declaration, comment or processing instruction
            if (mEscapeEnabled && kind == cEMPTY_TAG) {
                for (int i = 0; i < ctlEscapes.length; i++) {
                    if (mName.equals(ctlEscapes[i])) {
                        mCharValue = i;
                        return mTokenID = cCHAR;
                    }
                }
            }
            if (prev == cCHAR) {
                // the tag is read again by the next call
                reader.setPos(mTokenStart);
                return mTokenID = cEND_OF_CHARS;
            }
            return mTokenID = kind;
        }
    }

    // reads the markup after '<'; 0 for markup that is not a tag
    private int readMarkup(XerReader reader) throws DecoderException, IOException {
        int c = reader.read();
        if (c == '?') {
            skipTo(reader, "?>");
            return 0;
        }
        if (c == '!') {
            if (reader.peek() == '-') {
                skipTo(reader, "-->");
            } else {
                skipTo(reader, ">");
            }
            return 0;
        }
        boolean end = false;
        if (c == '/') {
            end = true;
            c = reader.read();
        }
        StringBuilder name = new StringBuilder();
        while (c >= 0 && !isWhitespace(c) && c != '/' && c != '>') {
            name.appendCodePoint(c);
            c = reader.read();
        }
        if (name.length() == 0)
            throw new DecoderException(ExceptionDescriptor._xml_invalid_element, null, "empty tag name");
        mName = name.toString();
        // pass over the attributes, which may hold '>' or '/' inside quotes
        while (c >= 0 && c != '>' && c != '/') {
            if (c == '"' || c == '\'') {
                int q = c;
                do {
                    c = reader.read();
                } while (c >= 0 && c != q);
            }
            c = reader.read();
        }
        if (c == '/') {
            c = reader.read();
            if (c != '>' || end)
                throw new DecoderException(ExceptionDescriptor._xml_invalid_element, null, mName);
            return cEMPTY_TAG;
        }
        if (c < 0)
            throw new DecoderException(ExceptionDescriptor._more_input, null, "inside tag " + mName);
        return end ? cEND_TAG : cSTART_TAG;
    }

    private static void skipTo(XerReader reader, String end) throws DecoderException, IOException {
        int matched = 0;
        while (matched < end.length()) {
            int c = reader.read();
            if (c < 0)
                throw new DecoderException(ExceptionDescriptor._more_input, null, "markup not closed");
            matched = (c == end.charAt(matched)) ? matched + 1 : (c == end.charAt(0) ? 1 : 0);
        }
    }

    // reads "name;" after '&'
    private static int readReference(XerReader reader) throws DecoderException, IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = reader.read()) != ';') {
            if (c < 0 || sb.length() > 10)
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "bad reference &" + sb);
            sb.appendCodePoint(c);
        }
        String r = sb.toString();
        if (r.equals("lt"))
            return '<';
        if (r.equals("gt"))
            return '>';
        if (r.equals("amp"))
            return '&';
        if (r.equals("quot"))
            return '"';
        if (r.equals("apos"))
            return '\'';
        try {
            if (r.startsWith("#x"))
                return Integer.parseInt(r.substring(2), 16);
            if (r.startsWith("#"))
                return Integer.parseInt(r.substring(1));
        } catch (NumberFormatException e) {
            // reported below
        }
        throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "bad reference &" + r + ";");
    }

    static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /**
     * The present token, for error messages.
     */
    String formatToken() {
        switch (mTokenID) {
            case cSTART_TAG:
                return "start tag <" + mName + ">";
            case cEND_TAG:
                return "end tag </" + mName + ">";
            case cEMPTY_TAG:
                return "empty element tag <" + mName + "/>";
            case cCHAR:
                return "character '" + new String(Character.toChars(mCharValue)) + "'";
            case cEND_OF_CHARS:
                return "end of character data";
            case cEOF:
                return "end of input";
            default:
                return "nothing";
        }
    }
}

/*
 * Tokenizes UTF-8 JSON for the coder from octets a subclass supplies through read. Every octet
 * passes through raw, which serves a replay buffer before the input. It then passes through peek,
 * which holds one octet of lookahead, and next, which consumes it and copies it into the capture
 * buffer when one is open. nextToken consumes punctuation, the opening quote of a string and whole
 * literals, but only looks at a number's first character. So callers must follow STRING with
 * readJsonString or readHstring, and NUMBER with readJsonNumber. isWrappedPdu combines capture and
 * replay to look several tokens ahead and give the octets back when they are not a wrapper.
 */
package com.obvivia.coders.json;

import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Reads JSON text (RFC 8259, UTF-8) token by token for the JsonCoder. One token can be pushed
 * back, the octets a value spans can be captured, and a PDU wrapper ({"name":) can be recognized
 * and, when absent, the octets read to find out are read again.
 */
public abstract class JsonReader {

    /**
     * Marks an empty lookahead. It differs from -1 so that end of input can itself be held as the
     * peeked octet.
     */
    private static final int NONE = -2;

    private int mPeek = NONE;
    /**
     * Octets to be read again before the input resumes, filled by unread; mReplayPos is the next
     * one to hand out.
     */
    private byte[] mReplay = null;
    private int mReplayPos = 0;
    /**
     * Non-null only between beginCapture and endCapture.
     */
    private ByteArrayOutputStream mCapture = null;
    private Token mPushback = null;
    private String mPduName = null;

    /**
     * The next octet of the input, or -1 at its end.
     */
    protected abstract int read() throws IOException;

    private int raw() throws IOException {
        if (mReplay != null) {
            if (mReplayPos < mReplay.length) {
                return mReplay[mReplayPos++] & 0xff;
            }
            // Once the replay is used up it is dropped, and reading continues from the input.
            mReplay = null;
        }
        return read();
    }

    private int peek() throws IOException {
        if (mPeek == NONE) {
            mPeek = raw();
        }
        return mPeek;
    }

    private int next() throws IOException {
        int c = peek();
        // At end of input the -1 stays peeked and nothing is captured, so later calls keep seeing
        // the end.
        if (c >= 0) {
            mPeek = NONE;
            if (mCapture != null) {
                mCapture.write(c);
            }
        }
        return c;
    }

    private int nextRequired() throws IOException, DecoderException {
        int c = next();
        if (c < 0) {
            throw new DecoderException(ExceptionDescriptor._more_input, (String) null);
        }
        return c;
    }

    private void skipWhitespace() throws IOException {
        // Only the four JSON whitespace characters are skipped; any other octet stops the loop and
        // stays peeked.
        for (int c = peek(); c == ' ' || c == '\t' || c == '\n' || c == '\r'; c = peek()) {
            next();
        }
    }

    /**
     * Reads the next token. At the end of the input it fails with _more_input when a token is
     * required, and returns null otherwise.
     */
    public Token nextToken(boolean required) throws DecoderException, IOException {
        // A pushed-back token is returned without touching the input.
        if (mPushback != null) {
            Token t = mPushback;
            mPushback = null;
            return t;
        }
        skipWhitespace();
        int c = peek();
        switch (c) {
            case -1:
                if (required) {
                    throw new DecoderException(ExceptionDescriptor._more_input, (String) null);
                }
                return null;
            case '{':
                next();
                return Token.BEGIN_OBJECT;
            case '}':
                next();
                return Token.END_OBJECT;
            case '[':
                next();
                return Token.BEGIN_ARRAY;
            case ']':
                next();
                return Token.END_ARRAY;
            case ':':
                next();
                return Token.COLON;
            case ',':
                next();
                return Token.COMMA;
            case '"':
                // Only the opening quote is consumed; the caller reads the rest of the string.
                next();
                return Token.STRING;
            case 't':
                return literal(Token.TRUE);
            case 'f':
                return literal(Token.FALSE);
            case 'n':
                return literal(Token.NULL);
            default:
                // A number is only recognised here, not consumed; its first character stays peeked
                // for readJsonNumber.
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return Token.NUMBER;
                }
                throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                        String.format(": character '%1$c'", (char) c));
        }
    }

    /**
     * Starting with the character nextToken peeked, the input must match the token's text
     * character by character. A mismatch or the end of input fails.
     */
    private Token literal(Token token) throws DecoderException, IOException {
        String text = token.mText;
        for (int i = 0; i < text.length(); i++) {
            if (nextRequired() != text.charAt(i)) {
                throw new DecoderException(ExceptionDescriptor._json_unexpected_token,
                        ": expected '" + text + "'");
            }
        }
        return token;
    }

    /**
     * The next nextToken returns this token again.
     */
    public void pushback(Token token) {
        // Only one token is held; a second pushback before it is read replaces the first.
        mPushback = token;
    }

    /**
     * Starts keeping the octets read, from the next token on.
     */
    public void beginCapture() throws IOException {
        // With no pushed-back token, whitespace is skipped first, so the capture starts at the
        // next token's first octet.
        if (mPushback == null) {
            skipWhitespace();
        }
        mCapture = new ByteArrayOutputStream();
        if (mPushback != null) {
            // the token was read already: its characters start the capture
            for (int i = 0; i < mPushback.mText.length(); i++) {
                mCapture.write(mPushback.mText.charAt(i));
            }
        }
    }

    /**
     * The octets read since beginCapture.
     */
    public byte[] endCapture() {
        // Must follow beginCapture, since mCapture is null otherwise.
        byte[] bytes = mCapture.toByteArray();
        mCapture = null;
        return bytes;
    }

    /**
     * Whether the input starts with {"name": (any name when name is null). If so, the wrapper is
     * read and getPduName gives the name; if not and restore is set, what was read is read again.
     */
    public boolean isWrappedPdu(String name, boolean restore) throws DecoderException, IOException {
        beginCapture();
        try {
            // Any other first or second token, a malformed token, or the end of input means there
            // is no wrapper.
            if (nextToken(false) == Token.BEGIN_OBJECT && nextToken(false) == Token.STRING) {
                String key = readJsonString();
                // With name null any key matches; for example {"Msg": matches a name of null or
                // "Msg" but not "Other".
                if (nextToken(false) == Token.COLON && (name == null || name.equals(key))) {
                    // On success the wrapper's octets are discarded, leaving the reader just after
                    // the colon.
                    endCapture();
                    mPduName = key;
                    return true;
                }
            }
        } catch (DecoderException e) {
            // not a wrapper
        }
        // A pushed-back token's characters sit at the start of the captured octets, so replaying
        // those octets stands in for it.
        byte[] read = endCapture();
        mPushback = null;
        if (restore) {
            // Without restore, the octets read while looking stay consumed.
            unread(read);
        }
        return false;
    }

    private void unread(byte[] bytes) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(bytes, 0, bytes.length);
        // The peeked octet was read after the captured ones, so it follows them, and any unused
        // replay comes last, keeping the octets in their original order.
        if (mPeek >= 0) {
            b.write(mPeek);
        }
        mPeek = NONE;
        if (mReplay != null) {
            b.write(mReplay, mReplayPos, mReplay.length - mReplayPos);
        }
        mReplay = b.toByteArray();
        mReplayPos = 0;
    }

    /**
     * The name of the wrapper isWrappedPdu read.
     */
    public String getPduName() {
        return mPduName;
    }

    /**
     * Reads the rest of a string whose opening quote nextToken read, escapes resolved.
     */
    public String readJsonString() throws DecoderException, IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            // Octets are required inside a string, so input ending before the closing quote fails
            // with _more_input.
            int c = nextRequired();
            if (c == '"') {
                return sb.toString();
            } else if (c == '\\') {
                c = nextRequired();
                switch (c) {
                    case '"':
                    case '\\':
                    case '/':
                        sb.append((char) c);
                        break;
                    case 'b':
                        sb.append('\b');
                        break;
                    case 'f':
                        sb.append('\f');
                        break;
                    case 'n':
                        sb.append('\n');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 't':
                        sb.append('\t');
                        break;
                    case 'u':
                        int u = 0;
                        for (int i = 0; i < 4; i++) {
                            int d = Character.digit(nextRequired(), 16);
                            if (d < 0) {
                                throw new DecoderException(ExceptionDescriptor._inval_enc,
                                        (String) null, "bad \\u escape in a JSON string");
                            }
                            u = (u << 4) | d;
                        }
                        sb.append((char) u);
                        break;
                    default:
                        throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null,
                                "bad escape in a JSON string");
                }
            } else if (c < 0x20) {
                // Unescaped characters below 0x20 are refused, as JSON requires.
                throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null,
                        "control character in a JSON string");
            } else if (c < 0x80) {
                sb.append((char) c);
            } else {
                // An octet of 0x80 or more starts a multi-octet UTF-8 sequence, which is decoded
                // to one code point.
                sb.appendCodePoint(utf8(c));
            }
        }
    }

    /**
     * The code point whose UTF-8 form starts with the octet c.
     */
    private int utf8(int c) throws DecoderException, IOException {
        int n;
        int cp;
        // The lead octet sets the number of continuation octets and its payload bits: 110xxxxx
        // one, 1110xxxx two, 11110xxx three. A bare continuation octet, or 0xF8 and up, fails.
        if ((c & 0xe0) == 0xc0) {
            n = 1;
            cp = c & 0x1f;
        } else if ((c & 0xf0) == 0xe0) {
            n = 2;
            cp = c & 0x0f;
        } else if ((c & 0xf8) == 0xf0) {
            n = 3;
            cp = c & 0x07;
        } else {
            throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, (String) null);
        }
        for (int i = 0; i < n; i++) {
            int b = nextRequired();
            if ((b & 0xc0) != 0x80) {
                throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, (String) null);
            }
            // Each continuation octet adds six bits, for example C3 A9 gives (0x03 << 6) | 0x29 =
            // 0xE9.
            cp = (cp << 6) | (b & 0x3f);
        }
        // Rejects values past U+10FFFF, surrogate code points and overlong forms; for example C0
        // 80 decodes to 0, below the two-octet minimum of 0x80.
        if (cp > 0x10ffff || (cp >= 0xd800 && cp <= 0xdfff)
                || cp < (n == 1 ? 0x80 : n == 2 ? 0x800 : 0x10000)) {
            throw new DecoderException(ExceptionDescriptor._bad_UTF8_char, (String) null);
        }
        return cp;
    }

    /**
     * As readJsonString, as code points.
     */
    public int[] readJsonString32() throws DecoderException, IOException {
        String s = readJsonString();
        int[] chars = new int[s.codePointCount(0, s.length())];
        // i moves one or two chars per code point while k moves one, so a surrogate pair fills a
        // single slot.
        for (int i = 0, k = 0; i < s.length(); k++) {
            chars[k] = s.codePointAt(i);
            i += Character.charCount(chars[k]);
        }
        return chars;
    }

    /**
     * Reads the rest of a string of hexadecimal digit pairs, as the octets they stand for.
     */
    public byte[] readHstring() throws DecoderException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (true) {
            int c = nextRequired();
            if (c == '"') {
                return bytes.toByteArray();
            }
            int hi = Character.digit(c, 16);
            // The second digit is read only when the first is valid. With an odd digit count the
            // closing quote becomes the low digit, which fails.
            int lo = (hi < 0) ? -1 : Character.digit(nextRequired(), 16);
            if (lo < 0) {
                throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null,
                        "a JSON string of hexadecimal digit pairs was expected");
            }
            // For example "0aFF" gives the octets 0x0A and 0xFF; Character.digit accepts either
            // letter case.
            bytes.write((hi << 4) | lo);
        }
    }

    /**
     * Reads a number whose start nextToken saw, as its text.
     */
    public String readJsonNumber() throws DecoderException, IOException {
        StringBuilder sb = new StringBuilder();
        // Takes every character that may appear in a number and stops before the first that
        // cannot, leaving that one peeked for the next token.
        for (int c = peek(); c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E'
                || (c >= '0' && c <= '9'); c = peek()) {
            sb.append((char) next());
        }
        String text = sb.toString();
        // Applies the JSON number grammar: -0.5e+3 passes, while 01, +1, 1. and .5 fail.
        if (!text.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][-+]?[0-9]+)?")) {
            throw new DecoderException(ExceptionDescriptor._inval_enc, (String) null,
                    "bad JSON number '" + text + "'");
        }
        return text;
    }

    public void skipJsonNumber() throws DecoderException, IOException {
        // Skipping still validates, because the number is read in full.
        readJsonNumber();
    }

    public void skipJsonString() throws DecoderException, IOException {
        // Skipping still resolves escapes and checks UTF-8, because the string is read in full.
        readJsonString();
    }
}

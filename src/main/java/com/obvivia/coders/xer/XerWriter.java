/*
 * Writes XER as UTF-8 bytes to the wrapped stream, keeping one flag for a start tag whose closing
 * bracket has not yet been written. Every write of contents first closes that tag with '>', and
 * endTag closes it as '/>' when nothing came in between.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.XERWriter;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an XER encoding in UTF-8. A start tag stays open ("&lt;name") until something is
 * written inside it; an element that gets no contents is closed as an empty-element tag.
 */
public class XerWriter extends OutputStream implements XERWriter {

    private final OutputStream mOut;
    private boolean mTagOpen = false;

    public XerWriter(OutputStream out) {
        mOut = out;
    }

    /**
     * Writes the deferred '>' once and clears the flag.
     */
    private void closeTag() throws IOException {
        if (mTagOpen) {
            mTagOpen = false;
            mOut.write('>');
        }
    }

    public void write(int b) throws IOException {
        closeTag();
        mOut.write(b);
    }

    public void write(byte[] bytes, int start, int len) throws IOException {
        closeTag();
        mOut.write(bytes, start, len);
    }

    public void write(String s) throws IOException {
        closeTag();
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            putChar(c);
            i += Character.charCount(c);
        }
    }

    /**
     * Writes one character (a Unicode code point) in UTF-8.
     */
    public void writeChar(int c) throws IOException {
        closeTag();
        putChar(c);
    }

    /**
     * Code points become one to four UTF-8 bytes: U+00E9 gives C3 A9, and U+20AC gives E2 82 AC.
     */
    private void putChar(int c) throws IOException {
        if (c < 0x80) {
            mOut.write(c);
        } else if (c < 0x800) {
            mOut.write(0xC0 | (c >> 6));
            mOut.write(0x80 | (c & 0x3F));
        } else if (c < 0x10000) {
            mOut.write(0xE0 | (c >> 12));
            mOut.write(0x80 | ((c >> 6) & 0x3F));
            mOut.write(0x80 | (c & 0x3F));
        } else {
            mOut.write(0xF0 | (c >> 18));
            mOut.write(0x80 | ((c >> 12) & 0x3F));
            mOut.write(0x80 | ((c >> 6) & 0x3F));
            mOut.write(0x80 | (c & 0x3F));
        }
    }

    public void startTag(String name) throws IOException {
        // An empty name is rejected before anything is written.
        if (name.length() == 0)
            throw new IOException("empty element name");
        closeTag();
        // The flag is set only after the name is written, since write would otherwise close the
        // tag at once.
        write("<" + name);
        mTagOpen = true;
    }

    public void endTag(String name) throws IOException {
        // startTag("a") followed directly by endTag("a") writes <a/>.
        if (mTagOpen) {
            mTagOpen = false;
            mOut.write('/');
            mOut.write('>');
        } else {
            write("</" + name + ">");
        }
    }

    public void emptyElement(String name) throws IOException {
        // Closes any open start tag first, through write.
        write("<" + name + "/>");
    }

    public void flush() throws IOException {
        // Does not close an open start tag.
        mOut.flush();
    }
}

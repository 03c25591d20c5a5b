package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractString16;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

/**
 * A light-weight JSON text stream writer.
 */
public class JsonWriter {

    private static final int NONE = 0;
    private static final int OBJECT = 1;
    private static final int ARRAY  = 2;
    
    // The maximum number of bytes a single character may occupy in the
    // buffer, e.g. the six bytes of an escaped control character
    static final int cMAX_WIDTH = 6;
    
    private static final byte hexDigits[] = { 0x30, 0x31, 0x32, 0x33,0x34, 0x35, 0x36, 0x37,
            0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46 };
    
    static final byte [][] escapeCodes = {
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x30},// \u0000
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x31},// \u0001
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x32},// \u0002
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x33},// \u0003
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x34},// \u0004
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x35},// \u0005
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x36},// \u0006
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x37},// \u0007
        {0x5c, 0x62},                        // \b
        {0x5c, 0x74},                        // \t
        {0x5c, 0x6e},                        // \n
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x42},// \u000B
        {0x5c, 0x66},                        // \f
        {0x5c, 0x72},                        // \r
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x45},// \u000E
        {0x5c, 0x75, 0x30, 0x30, 0x30, 0x46},// \u000F
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x30},// \u0010
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x31},// \u0011
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x32},// \u0012
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x33},// \u0013
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x34},// \u0014
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x35},// \u0015
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x36},// \u0016
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x37},// \u0017
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x38},// \u0018
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x39},// \u0019
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x41},// \u001A
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x42},// \u001B
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x43},// \u001C
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x44},// \u001D
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x45},// \u001E
        {0x5c, 0x75, 0x30, 0x30, 0x31, 0x46} // \u001F
    };    

    protected OutputStream      mSink = null;
    protected byte             [] mBuffer = null;
    protected int               mBufPos = 0;
    protected int               mBufLen = 0;
    protected int               mEmptyObjectFlag = 0;
    protected int               mIndentLevel = 0;
    protected int               mIndentWidth = 2;
    protected JsonCoder         mCoder = null;
    protected byte []           mLineSeparator = initLineSeparator();
    
    // Public Methods
    
    /**
     Constructs a JsonWriter that writes Json into the specified
     OutputStream object using the specified buffer length.
     
     @param sink The OutputStream to write into.
     @param bufLen The length of the buffer.
     */
    public JsonWriter(JsonCoder coder, OutputStream sink, int bufLen) {
        if (bufLen < cMAX_WIDTH) {
            throw new IllegalArgumentException("Buffer size must be > " + cMAX_WIDTH);
        }
        mSink = sink;
        mBuffer = new byte[bufLen];
        mBufPos = 0;
        mBufLen = bufLen;
        mCoder = coder;  
    }
    
    /**
     Constructs a JsonWriter that writes data into the specified
     OutputStream object. 

     @param sink The OutputStream to write into.
     */  
    public JsonWriter(JsonCoder coder, OutputStream sink) {
        this(coder, sink, 512);
    }

    /**
     * Clear the empty object flag, begin a newline is the object or
     * array is not empty.
     *
     * @throws IOException if an IO error occurs
     */
    private void clearEmptyObjectFlag() throws IOException {
        if (mEmptyObjectFlag != NONE) {
            mEmptyObjectFlag = NONE;
            mIndentLevel++;
            newline();
        }
    }
    
    /**
     * Flush the full buffer into data sink.
     *
     * @throws IOException if an IO error occurs
     */
    private void flushBuffer() throws IOException {
        mSink.write(mBuffer, 0, mBufPos);
        mBufPos = 0;
    }

    /**
     Writes any buffered output into the sink and flushes the sink.

     @throws IOException if an IO error occurs

     */
    public void flush() throws IOException {
        if (mBufPos > 0) {
            flushBuffer();
        }
        mSink.flush();
    }

    /** 
     * Write the specified byte.
     */
    public void write(int b) throws IOException {
        if (mBufPos >= mBufLen) {
            flushBuffer();
        }
        mBuffer[mBufPos++] = (byte) b;
    }
    
    /** 
     * Write a sequence of bytes into output stream. 
     *
     * @param  b             an array of <code>byte</code>.
     * @param  off           offset into the array.
     * @param  len           the length byte sequence to be written.
     * @throws IOException   if an I/O error occurs.
     */
    public void write(byte [] b, int off, int len) throws IOException {
        if (len == 0) {
            return;
        } 
        if (mBufPos + len > mBufLen) {
            flushBuffer();
            if (len >= mBufLen) {
                mSink.write(b , off, len);
                return;
            }
        }
        System.arraycopy(b, off, mBuffer, mBufPos, len);
        mBufPos += len;
    }
    
    /** 
     * Write a sequence of characters into output stream.
     *
     * 
     * @param  str           a <code>String</code> object.
     * @throws IOException   if an I/O error occurs.
     */
    public void write(String str) throws IOException {
        int strLen = str.length();
        if (strLen == 0) {
            return;
        }
        
        for (int i = 0; i < strLen; i++) {
            // Ensure we have enough space for a escape sequence
            if (mBufPos + cMAX_WIDTH > mBufLen) {
                flushBuffer();
            }
            char c = str.charAt(i);
            if (Character.isHighSurrogate(c) && i + 1 < strLen
                    && Character.isLowSurrogate(str.charAt(i + 1))) {
                writeChar(Character.toCodePoint(c, str.charAt(++i)));
            } else if (c <= 0x1F) {
                System.arraycopy(escapeCodes[(int)c], 0, mBuffer, mBufPos, 
                                 escapeCodes[(int)c].length);
                mBufPos += escapeCodes[(int)c].length;
            } else if (c <= 0x7F) {                
                switch (c) {
                case '"':
                    mBuffer[mBufPos++] = 0x5C; // '\'
                    mBuffer[mBufPos++] = 0x22; // '\"'
                    break;  
                case '\\':
                    mBuffer[mBufPos++] = 0x5C; // '\'
                    mBuffer[mBufPos++] = 0x5C; //'\\'
                    break;  
                default:
                    mBuffer[mBufPos++] = (byte)c;
                    break;    
                }
            } else if (c <= 0x7FF) {
                mBuffer[mBufPos++] = (byte)(0xC0 | (c >> 6));
                mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
            } else if (c >= 0xD800 && (c <= 0xDFFF || c >= 0xFFFE)){
                // These are invalid UTF-16 code points.
                if (c <= 0xFFFF) {
                    throw new UTFDataFormatException("bad UCS-4 character");
                } else if (c <= 0x1FFFFF) {
                    mBuffer[mBufPos++] = (byte)(0xF0 | (c >> 18));
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));               
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));   
                    mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
                } else if (c <= 0x3FFFFFF) {
                    mBuffer[mBufPos++] = (byte)(0xF8 | (c >> 24));
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 18) & 0x3F));                   
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));                    
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));    
                    mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));                    
                } else if (c <= 0x7FFFFFFF) {                   
                    mBuffer[mBufPos++] =  (byte)(0xFC | (c >> 30));                   
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 24) & 0x3F));                       
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 18) & 0x3F));                    
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));                      
                    mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));    
                    mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));                  
                } else {
                    throw new UTFDataFormatException("bad UCS-4 character");
                }
            } else {
                mBuffer[mBufPos++] = (byte)(0xE0 | (c >> 12));                  
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 6) & 0x3F));  
                mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));     
            }        
        }
    }

    /**
     * Write a UCS-4 character.  No line terminators written.
     *
     * @param c the character
     * @throws IOException if an IO error occurs
     */
    public void writeChar(int c) throws IOException {
        if (mBufPos + cMAX_WIDTH > mBufLen) {
            flushBuffer();
        }

        if (c < 0) {
            throw new UTFDataFormatException("bad UCS-4 character");
        } else if (c <= 0x1F) {
            System.arraycopy(escapeCodes[c], 0, mBuffer, mBufPos, 
                             escapeCodes[c].length);
            mBufPos += escapeCodes[c].length;
        } else if (c <= 0x7F) {
            switch (c) {
            case '"':
                mBuffer[mBufPos++] = 0x5C; // '\'
                mBuffer[mBufPos++] = 0x22; // '\"'
                break;
            case '\\':
                mBuffer[mBufPos++] = 0x5C; // '\'
                mBuffer[mBufPos++] = 0x5C; //'\\'
                break;
            default:
                mBuffer[mBufPos++] = (byte)c;
                break;
            }
        } else if (c <= 0x7FF) {
            mBuffer[mBufPos++] = (byte)(0xC0 | (c >> 6));
            mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
        } else if (c >= 0xD800 && (c <= 0xDFFF || c >= 0xFFFE)){
            // These are invalid UTF-16 code points.
            if (c <= 0xFFFF) {
                throw new UTFDataFormatException("bad UCS-4 character");
            } else if (c <= 0x1FFFFF) {
                mBuffer[mBufPos++] = (byte)(0xF0 | (c >> 18));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
            } else if (c <= 0x3FFFFFF) {
                mBuffer[mBufPos++] = (byte)(0xF8 | (c >> 24));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 18) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
            } else if (c <= 0x7FFFFFFF) {
                mBuffer[mBufPos++] =  (byte)(0xFC | (c >> 30));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 24) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 18) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 12) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | ((c >>  6) & 0x3F));
                mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
            } else {
                throw new UTFDataFormatException("bad UCS-4 character");
            }
        } else {
            mBuffer[mBufPos++] = (byte)(0xE0 | (c >> 12));
            mBuffer[mBufPos++] = (byte)(0x80 | ((c >> 6) & 0x3F));
            mBuffer[mBufPos++] = (byte)(0x80 | (c & 0x3F));
        } 
    }

    /**
     * Initializes the line separator used by this writer from the
     * system property "line.separator".
     *
     * @return An array of bytes defining the new line
     */
    private byte [] initLineSeparator() {
        String crlf = System.getProperty("line.separator");
        char[] ca = crlf.toCharArray();
        byte[] ba = new byte[ca.length];

        for (int i=0; i<ca.length; i++) {
            ba[i] = (byte)ca[i];
        }

        return ba;
    }

    /**
     Writes a newline constructed by the line.seperator property and
     the current indentation, unless the coder is set to compact output.
     
     @throws IOException if an IO error occurs
     */
    public void newline() throws IOException {
        if (mCoder.isCompact()) {
            return;
        } else {
            // Clear the empty object/array flag
            clearEmptyObjectFlag();
            
            // Write the line separator
            if (mBufPos + mLineSeparator.length > mBufLen) {
                flushBuffer();
            }
            for (int i=0; i<mLineSeparator.length; i++) {
                mBuffer[mBufPos++] = mLineSeparator[i];
            }
            
            // Write the indentation
            if (mIndentWidth > 0) {
                for (int i=0; i<mIndentLevel*mIndentWidth; i++) {
                    if (mBufPos >= mBufLen) {
                        flushBuffer();
                    }
                    mBuffer[mBufPos++] = 0x20; // ' ' 
                }
            }
        }
    }
    
    /**
     Outputs the specified sting followed by a newline constructed
     by the line.seperator property and the current indentation, unless
     the coder is set to compact output.
     
     @param sep The separator to write. If this value is null,
     nothing is written.
     
     @throws IOException if an IO error occurs
     */
    public void writeSeparator(String sep) throws IOException {
        if (sep != null) {
            write(sep);
            newline();
        }
    }
    
    /**
     Appends "," followed by a newline constructed by the
     line.seperator property and the current indentation,
     unless the coder is set to compact output.
     
     @throws IOException if an IO error occurs
     */
    public void writeSeparator() throws IOException {
        write(',');
        newline();
    }
    
    /**
     Begins a new Json Object and marks it as empty
     until its first member is written.
     
     @throws IOException if an IO error occurs
     */
    public void beginObject() throws IOException {
        clearEmptyObjectFlag();
        write('{');
        mEmptyObjectFlag = OBJECT;
    }
    
    /**
     Ends a Json Object. For a non-empty object decreases the
     indent level and adds a newline; for an empty one only
     resets the empty obj flag.
     
     @throws IOException if an IO error occurs
     */
    public void endObject() throws IOException {
        if (mEmptyObjectFlag != OBJECT) {
            mIndentLevel--;
            newline();
        } else {
            mEmptyObjectFlag = NONE;
        }
        write('}');
    }
    
    /**
     Begins a new Json Array and marks it as empty
     until its first element is written.
     
     @throws IOException if an IO error occurs
     */
    public void beginArray() throws IOException {
        clearEmptyObjectFlag();
        write('[');  
        mEmptyObjectFlag = ARRAY;
    }  
    
    /**
     Ends a Json Array. For a non-empty array decreases the
     indent level and adds a newline; for an empty one only
     resets the empty array flag.
     
     @throws IOException if an IO error occurs
     */
    public void endArray() throws IOException {
        if (mEmptyObjectFlag != ARRAY) {
            mIndentLevel--;
            newline();
        } else {
            mEmptyObjectFlag = NONE;
        }
        write(']');
    }
    
    /**
     * Writes a quoted member key followed by a ':' colon.
     *
     * @param key the member key to encode
     * @throws IOException if an IO error occurs
     */
    public void encodeKey(String key) throws IOException {        
        clearEmptyObjectFlag();
        write('\"');
        write(key);
        write('\"');
        write(':');
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    //  Json Primitives
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     Writes a string of numbers using <code>write(String)</code>.
     
     @param value The Number to be written.
     
     @throws IOException if an IO error occurs
     
     * @see #flush()
     */
    void writeNumber(long value) throws IOException {
        clearEmptyObjectFlag();
        write(Long.toString(value));
    }
    
    /**
     Writes a string of numbers using <code>write(String)</code>.
     
     @param value The Number to be written.
     
     @throws IOException if an IO error occurs
     
     * @see #flush()
     */
    void writeNumber(String value) throws IOException {
        clearEmptyObjectFlag();
        write(value);
    }
    
    /**
     Writes a quoted string using <code>write(String)</code>.
     
     @param str The String to be written.
     
     @throws IOException if an IO error occurs
     
     * @see #flush()
     */
    public void writeString(String str) throws IOException {
        clearEmptyObjectFlag();
        write('\"');
        write(str);
        write('\"');
    }
    
    /**
     * Writes a unicode character array.
     *
     * @param string the character array
     * @throws IOException if an IO error occurs
     */
    public void writeString(int [] string) throws IOException {
        clearEmptyObjectFlag();    
        write('\"');        
        for (int i=0; i<string.length; i++) {
            writeChar(string[i]);
        }
        write('\"'); 
    }
    
    /**
     Writes a string of Json null using <code>write(String)</code>.
     
     @throws IOException if an IO error occurs
     
     * @see #flush()
     */
    public void writeNull() throws IOException {
        clearEmptyObjectFlag();                
        write("null");
    }
    
    /**
     Writes a string of Json booleans using <code>write(String)</code>.
     
     @param b Boolean data to be written.
     
     @throws IOException if an IO error occurs
     
     * @see #flush()
     */
    public void writeBoolean(boolean b) throws IOException {
        clearEmptyObjectFlag();
        if (b) {
            write("true");
        } else {
            write("false");
        }
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    //  Json String Types
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * Writes a JSON string where each byte is a 2-digit hex number.
     *
     * @param os The OctetString to be encoded
     * @throws IOException if an IO error occurs
     */
    public void encodeOctetString(byte[] os) throws IOException {
        encodeOctetString(os, os.length);
    }
    
    /**
     * Writes a JSON string where the low byte of each character is a
     * 2-digit hex number.
     *
     * @param os The OctetString to be encoded
     * @throws IOException if an IO error occurs
     */
    public void encodeOctetString(String os) throws IOException {
        clearEmptyObjectFlag();
        write('\"');
        for (int i=0; i<os.length(); i++) {
            byte b = (byte)os.charAt(i);
            write(hexDigits[(b>>4)&0x0F]);
            write(hexDigits[b&0x0F]);
        }
        write('\"');
    }
    
    /**
     * Writes a JSON string where each byte is a 2-digit hex number.
     * 
     * For example, "00010203". If size exceeds the array length, the
     * string is padded with "00" pairs up to size.
     *
     * @param os The OctetString to be encoded
     * @param size The size of the octet string to encode
     * @throws IOException if an IO error occurs
     */
    public void encodeOctetString(byte [] os, int size) throws IOException {
        int len = (os.length <= size) ? os.length : size;
        clearEmptyObjectFlag();        
        write('\"');
        for (int i=0; i<len; i++) {
            byte b = os[i];
            write(hexDigits[(b>>4)&0x0F]);
            write(hexDigits[b&0x0F]);
        }
        // Pad out the string with zeroes up to the requested size
        if (size > len) {
            for (int i=len; i<size; i++) {
                write('0');
                write('0');
            }
        }

        write('\"');
    }
    
    /**
     * Encode the non-unicode Java string into a octet string
     *
     * @param stringValue is the string to be encoded
     * @throws IOException if an IO error occurs
     */
    public void encodeNonUnicodeString(AbstractString16 stringValue) throws IOException {
        int len = stringValue.getSize();
        clearEmptyObjectFlag();        
        write('\"');
        for (int i=0; i<len; i++) {
            int c = stringValue.getChar(i);
            write(hexDigits[(c>>4)&0x0F]);
            write(hexDigits[c&0x0F]);
        }
        write('\"');
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    //  Miscellaneous
    ////////////////////////////////////////////////////////////////////////////
    
    /** Write raw text */
    void writeRaw(byte [] text) throws IOException {
        clearEmptyObjectFlag();
        write(text, 0, text.length);
    }
    
    /**
     Set the width of the indent
     @param indentWidth the indent width 
     */
    void setIndentWidth(int indentWidth) {
        mIndentWidth = indentWidth;
    }
    
    OutputStream getSink() {
        return mSink;
    }
}

package com.obvivia.coders.exer;

import com.obvivia.asn1.XERWriter;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.HexTool;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

abstract class XmlOutputStream extends OutputStream implements XERWriter {
    static final int cCOMPLAIN_WHITESPACE   = 0x0020;
    static final int cREPLACE_WHITESPACE    = 0x0040;
    static final int cREPLACE_QUOT          = 0x0010;
    static final int cREPLACE_AMP           = 0x0001;
    static final int cREPLACE_LT            = 0x0002;
    static final int cREPLACE_GT            = 0x0004;
    static final int cREPLACE_APOS          = 0x0008;
    /**
     * Indexed by character code minus 9: tab (9) gives 0, '\n' (10) gives 1, '\r' (13) gives 4.
     * The empty slots 2 and 3 are never selected because a blank is written as is.
     */
    static final String[] hex_seq = { "&#x9;", "&#xA;", "", "", "&#xD;" };
    /**
     * Widest UTF-8 sequence this class emits for one character (the 6-byte form). It is also the
     * length of "&apos;", the longest replacement.
     */
    static final int cMAX_WIDTH             = 6;

    /**
     * In element content only &, < and > are escaped. The attribute masks also escape the
     * delimiting quote and turn tab, LF and CR into character references.
     */
    static final int cREPLACE_ELEMENT_CONTENT = cREPLACE_AMP | cREPLACE_LT | cREPLACE_GT;
    static final int cREPLACE_ATTRIBUTE_APOS = cREPLACE_ELEMENT_CONTENT | cREPLACE_APOS | cREPLACE_WHITESPACE;
    static final int cREPLACE_ATTRIBUTE_QUOT = cREPLACE_ELEMENT_CONTENT | cREPLACE_QUOT | cREPLACE_WHITESPACE;


    protected OutputStream  mSink = null;
	protected byte[]        mBuffer = null;
	protected int           mBufPos = 0;
	protected int           mBufLen = 0;
	protected long          mBytesFlushed = 0;
	protected boolean       mIsBase64Translation = false;
	protected int           mNestingLevel = 0;
	protected boolean       mAddNewline = false;
	protected boolean       mConvertToUTF8  = false;
	protected int           mIndentWidth = 2;
	protected int           mReplacementFilter = 0;

    private static final int cHSTRING_LINE_LENGTH = 32;

	public XmlOutputStream(OutputStream sinkstream, int buflen) {
		// At least cMAX_WIDTH bytes are needed so one fully encoded character or replacement fits
		// in an empty buffer after a flush.
		if (buflen < cMAX_WIDTH) {
			throw new IllegalArgumentException("Buffer size must be > " + cMAX_WIDTH);
		}

		mSink = sinkstream;
		mBuffer = new byte[buflen];
		mBufPos = 0;
		mBytesFlushed = 0;
		mBufLen = buflen;
	}
	public XmlOutputStream(OutputStream sinkstream) {
		this(sinkstream, 512);
	}

    /**
     * Specifies whether or not to do UTF-16 to UTF-8 conversion on strings.
     *
     * @param doconv if true, strings are converted before writing to the stream. if false, strings are
     * treated as arrays of bytes and simply written.
     *
     * @return Returns true if previous value was true, false otherwise.
     */
    public boolean setUTF8Conversion(boolean doconv) {
        boolean prev = mConvertToUTF8;
        mConvertToUTF8 = doconv;
        return prev;
    }

    /**
     * Sets the replacement/filter flag.
     * @param filter bitmask indicating characters to replace with symbol alternatives or throw exceptions.
     */
    public void setReplacementFilter(int filter) {
        mReplacementFilter = filter;
    }

    public int getReplacementFilter() {
        return mReplacementFilter;
    }

    protected void flushBuffer() throws IOException {
        mSink.write(mBuffer, 0, mBufPos);
        // Counts bytes handed to mSink. While base64 translation is active, these are bytes before
        // base64 expansion.
        mBytesFlushed += mBufPos;
        mBufPos = 0;
	}

    protected void writeReplacement(String rep) throws IOException {
        int len = rep.length();
        // Flushes ahead so the whole replacement lands in one buffer. Each char is stored as one
        // byte, which relies on replacements being ASCII.
        if ((mBufPos + len) >= mBufLen) {
            flushBuffer();
        }
        for (int i = 0; i < len; i++) {
            char c = rep.charAt(i);
            mBuffer[mBufPos++] = (byte)c;
        }
    }

    /*
	** Inherited from OutputStream - does no replacement. Should be avoided and replaced by writeChar().
	**
	*/
	public void write(int b) throws IOException {

		if (mBufPos >= mBufLen) {
			flushBuffer();
		}
		mBuffer[mBufPos++] = (byte)b;
    }

   /**
     * Writes a 32 bit UCS-4 character to the stream.
     *
     * @param c char to be written. Must not be negative; UTF-16 surrogates, 0xfffe and 0xffff are rejected
     * when converting to UTF-8.
     * @throws IOException if error occurs.
     *
     * @internal
     */
	public void writeChar(int c) throws IOException, EncoderException {
		// Raw bytes go straight through with no escaping or whitespace check. With conversion on,
		// base64 output still goes through UTF-8 encoding below, but still without filtering.
		if ((mIsBase64Translation) && !mConvertToUTF8) {
			write(c); // fast-path for base64 translation
			return;
		}

		// No replacement or whitespace filtering is done while base64 translation is active.
		if (!mIsBase64Translation) {
			switch (c) {
				case '<':
					if ((mReplacementFilter & cREPLACE_LT) != 0) {
						writeReplacement("&lt;");
						return;
					}
					break;

				case '>':
					if ((mReplacementFilter & cREPLACE_GT) != 0) {
						writeReplacement("&gt;");
						return;
					}
					break;

				case '\'':
					if ((mReplacementFilter & cREPLACE_APOS) != 0) {
						writeReplacement("&apos;");
						return;
					}
					break;

				case '\"':
					if ((mReplacementFilter & cREPLACE_QUOT) != 0) {
						writeReplacement("&quot;");
						return;
					}
					break;

				case '&':
					if ((mReplacementFilter & cREPLACE_AMP) != 0) {
						writeReplacement("&amp;");
						return;
					}
					break;

				case ' ':
				case '\t':
				case '\n':
				case '\r':
					// The complaint is tested before replacement, so with both flags set any
					// whitespace, including a blank, throws.
					if ((mReplacementFilter & cCOMPLAIN_WHITESPACE) != 0 && !mIsBase64Translation) {
						throw new EncoderException(ExceptionDescriptor._xml_list_ws, null);
					}
					if ((mReplacementFilter & cREPLACE_WHITESPACE) != 0) {
						if (c != ' ') { // blanks are written as is.
							writeReplacement(hex_seq[c - 9]);
							return;
						}
					}
					break;
			} // switch
		}

		// Without conversion only the low 8 bits of c are written.
		if (!mConvertToUTF8) {
			if (mBufPos >= mBufLen) {
				flushBuffer();
			}
			mBuffer[mBufPos++] = (byte) c;
		}
		else {
			if (c < 0) {
				throw new UTFDataFormatException ("bad UCS-4 character");
			}

			// The multibyte branches store bytes with no further bounds checks, so room for the
			// widest form is reserved first.
			if ((mBufPos + cMAX_WIDTH) > mBufLen) {
				flushBuffer();
			}

			if (c <= 0x7f) {
				mBuffer[mBufPos++] = (byte) c;
			}
			else if (c <= 0x07ff) {
				// Example: 0xE9 becomes 0xC3 0xA9.
				mBuffer[mBufPos++] = (byte)((c >> 6) | 0xC0);
				mBuffer[mBufPos++] = (byte)((c & 0x3F) | 0x80);
			}
			else if ((c >= 0xd800) && ((c <= 0xdfff) || (c >= 0xfffe))) {
				if (c <= 0xffff) { // no surrogates or 0xfffe or 0xffff
					throw new UTFDataFormatException ("bad UCS-4 character");
				}
				// 4-byte form, lead 0xF0, covers up to 21 bits.
				if (c <= 0x1fffff) {
				    mBuffer[mBufPos++] = (byte) ((c >> 18) | 0xF0); // can't copy full int to a byte, need to split
					mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
				}
				else if (c <= 0x3ffffff) {
				    mBuffer[mBufPos++] = (byte)((c >> 24) | 0xf8);
					mBuffer[mBufPos++] = (byte) (((c >> 18) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
				}
				else if (c <= Integer.MAX_VALUE) {
				    mBuffer[mBufPos++] = (byte)((c >> 30) | 0xfc);
					mBuffer[mBufPos++] = (byte) (((c >> 24) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 18) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
				}
				else {
					throw new UTFDataFormatException ("bad UCS-4 character");
				}
			}
			else {
			    // Example: 0x20AC becomes 0xE2 0x82 0xAC.
			    mBuffer[mBufPos++] = (byte) ((c >> 12) | 0xE0); // can't copy full int to a byte, need to split
				mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
				mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
			}

		}
	}

	/*
	** Writes a Java String to the stream, applying the replacement filter.
	** This calls UTF-16 to UTF-8 conversion if this flag is set.
	**
	*/
	public void write(String s) throws IOException, EncoderException {
        if (!mConvertToUTF8) {
            writeRawString(s);
        }
        else {
            writeStringConvUTF8(s);
        }
	}

   /**
     * Writes a string to stream, converting each UTF-16 char to UTF-8.
     * A null or empty string writes nothing.
     *
     * @param s string to be written.
     *
     * @throws IOException if error occurs in write to the stream
     * @throws UTFDataFormatException if the character cannot be written (surrogates, 0xfffe, 0xffff).
     * @internal
     */
	private void writeStringConvUTF8(String s) throws IOException, UTFDataFormatException, EncoderException {
           if ((s == null) || (s.length() == 0)) {
                return;
            }

            int c, pos;
            int slen = s.length();
            for (pos = 0; pos < slen; pos++) {

				// c is one UTF-16 unit, so it is at most 0xFFFF. A character outside the BMP
				// arrives as two surrogate halves and is rejected below.
				c = s.charAt(pos);

				switch (c) {
					case '<':
						if ((mReplacementFilter & cREPLACE_LT) != 0) {
							writeReplacement("&lt;");
							continue;
						}
						break;

					case '>':
						if ((mReplacementFilter & cREPLACE_GT) != 0) {
							writeReplacement("&gt;");
							continue;
						}
						break;

					case '\'':
						if ((mReplacementFilter & cREPLACE_APOS) != 0) {
							writeReplacement("&apos;");
							continue;
						}
						break;

					case '\"':
						if ((mReplacementFilter & cREPLACE_QUOT) != 0) {
							writeReplacement("&quot;");
							continue;
						}
						break;

					case '&':
						if ((mReplacementFilter & cREPLACE_AMP) != 0) {
							writeReplacement("&amp;");
							continue;
						}
						break;

					case ' ':	 //32
					case '\t':	 //9
					case '\n':   //10
					case '\r':   //13
						if ((mReplacementFilter & cCOMPLAIN_WHITESPACE) != 0 && !mIsBase64Translation) {
							throw new EncoderException(ExceptionDescriptor._xml_list_ws, null);
						}
						if ((mReplacementFilter & cREPLACE_WHITESPACE) != 0) {
							if (c != ' ') { // blanks are written as is.
								writeReplacement(hex_seq[c - 9]);
								continue;
							}
						}
						break;
				} // switch

				// Same reservation as in writeChar: the encoding below writes up to cMAX_WIDTH
				// bytes without checks.
				if ((mBufPos + cMAX_WIDTH) > mBufLen) {
					flushBuffer();
				}

				if (c <= 0x7f) {
					mBuffer[mBufPos++] = (byte) c;
				}
				else if (c <= 0x07ff) {
					mBuffer[mBufPos++] = (byte)((c >> 6) | 0xC0);
					mBuffer[mBufPos++] = (byte)((c & 0x3F) | 0x80);
				}
				else if ((c >= 0xd800) && ((c <= 0xdfff) || (c >= 0xfffe))) {
					if (c <= 0xffff) { // no surrogates or 0xfffe or 0xffff
						throw new UTFDataFormatException ("bad UCS-4 character");
					}
					if (c <= 0x1fffff) {
						mBuffer[mBufPos++] = (byte) ((c >> 18) | 0xF0); // can't copy full int to a byte, need to split
						mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
					}
					else if (c <= 0x3ffffff) {
						mBuffer[mBufPos++] = (byte)((c >> 24) | 0xf8);
						mBuffer[mBufPos++] = (byte) (((c >> 18) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
					}
					else if (c <= Integer.MAX_VALUE) {
						mBuffer[mBufPos++] = (byte)((c >> 30) | 0xfc);
						mBuffer[mBufPos++] = (byte) (((c >> 24) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 18) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 12) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
						mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
					}
					else {
						throw new UTFDataFormatException ("bad UCS-4 character");
					}
				}
				else {
					mBuffer[mBufPos++] = (byte) ((c >> 12) | 0xE0); // can't copy full int to a byte, need to split
					mBuffer[mBufPos++] = (byte) (((c >> 6) & 0x3F) | 0x80);
					mBuffer[mBufPos++] = (byte) ((c & 0x3F) | 0x80);
				}
			}
    }

    abstract boolean whitespacesNotSignificant();


    /**
     * Returns total number of bytes written to stream.
     */
	long getBytesWritten() {
		// Includes bytes still buffered, not just those already flushed.
		return mBytesFlushed + mBufPos;
	}


    /**
     * Create a sink for base64 data and redirect writes.
     */
	public void addBase64Translation() throws IOException {
	    // Flushes first so text already buffered reaches the current sink directly rather than
	    // through the base64 encoder.
	    flushBuffer();
		// The nesting indentation is passed so the encoder can indent its own line breaks.
		mSink = new Base64Tools.Base64EncoderOutputStream(mSink, (mNestingLevel * mIndentWidth));
		mIsBase64Translation = true;
	}


    /**
     * Removes the base64 translating sink.
     */
	public void removeBase64Translation() throws IOException {
		// Must flush before close so pending bytes are encoded. Only valid after
		// addBase64Translation, otherwise the cast below fails.
		flushBuffer();
		mSink.close();  // close the base64 sink
		mSink = ((Base64Tools.Base64EncoderOutputStream)mSink).getSink();	// resume write to previous sink.
		mIsBase64Translation = false;
	}

	/*
	** Writes a Java String to the stream byte by byte, applying the replacement filter.
    **
    ** This does not do UTF-16 to UTF-8 conversion.
	**
	*/
	private void writeRawString(String s) throws IOException, EncoderException {
	    int len = s.length();
	    for (int i = 0; i < len; i++) {
	        // Keeps only the low byte of each char, and the switch tests that truncated value.
	        int b = (byte)s.charAt(i);

			switch (b) {
				case '<':
					if ((mReplacementFilter & cREPLACE_LT) != 0) {
						writeReplacement("&lt;");
						continue;
					}
					break;

				case '>':
					if ((mReplacementFilter & cREPLACE_GT) != 0) {
						writeReplacement("&gt;");
						continue;
					}
					break;

				case '\'':
					if ((mReplacementFilter & cREPLACE_APOS) != 0) {
						writeReplacement("&apos;");
						continue;
					}
					break;

				case '\"':
					if ((mReplacementFilter & cREPLACE_QUOT) != 0) {
						writeReplacement("&quot;");
						continue;
					}
					break;

				case '&':
					if ((mReplacementFilter & cREPLACE_AMP) != 0) {
						writeReplacement("&amp;");
						continue;
					}
					break;

				case '\t':
				case '\n':
				case '\r':
				case ' ':
					if ((mReplacementFilter & cCOMPLAIN_WHITESPACE) != 0 && !mIsBase64Translation) {
						throw new EncoderException(ExceptionDescriptor._xml_list_ws, null);
					}
					if ((mReplacementFilter & cREPLACE_WHITESPACE) != 0) {
						if (b != ' ') {
							writeReplacement(hex_seq[b - 9]);
							continue;
						}
					}
					break;
			} // switch

			// Unlike the UTF-8 path, each character here is exactly one byte, so a single free
			// slot is enough.
			if (mBufPos >= mBufLen) {
				flushBuffer();
			}
			mBuffer[mBufPos++] = (byte)b;
	    }
	}

    public void addNewline() {
        mAddNewline = true;
	}

    // Writes a newline followed by indentation for the current nesting level, unless compact.
    public void newLineIndent() throws IOException {

        if (isCompact()) {
            return;
        }
        // Uses the raw write(int), so the newline and indent spaces bypass escaping and the
        // whitespace complaint. Example: nesting 3 with width 2 gives 6 spaces.
        write('\n');
        int sp = mNestingLevel * mIndentWidth;
        for (int i = 0; i < sp; i++) {
            write(' ');
		}
	}

    boolean isCompact() {
        return false;
    }

    // Write an encoding.
	// If convertNewlines is set, each '\n' in the encoding is replaced by a newline
	// followed by the current indentation.
	public void writeEncoding(byte[] enc_buf, int start, int enc_len, boolean convertNewlines) throws IOException {
	    int end = start + enc_len;
		for (int i = start; i < end; i++) {
		    // Casting a negative byte to char gives 0xFF80 or above, so only the byte 0x0A
		    // matches.
		    if (convertNewlines && (((char)enc_buf[i]) == '\n')) {
				newLineIndent();
			}
			else {
				write(enc_buf[i]);
			}
		}
	}

    /**
     * Writes each byte as two hexadecimal digits, e.g. "090807" for bytes 9, 8 and 7.
     *
     * @param hexstr byte array to read; reading begins at index 0
     * @param start not used
     * @param hexlen number of bytes to write; the output is twice this length.
     */
	void writeHstring(byte[] hexstr, int start, int hexlen) throws IOException{
	    byte b;

		for (int i=0; i < hexlen; i++) {
			b = hexstr[i];
			// The sign-extended shift is masked to one digit. Example: byte 0xAB gives digits for
			// 0xA then 0xB.
			write(HexTool.hexDigit((b >> 4) & 0xf));
			write(HexTool.hexDigit(b & 0xf));
		}
	}

    // allow customization of indent
    public void setIndentWidth(int indent) {
		mIndentWidth = indent;
	}

}

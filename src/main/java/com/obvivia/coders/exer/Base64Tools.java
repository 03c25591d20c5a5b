package com.obvivia.coders.exer;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Note - to be used only internally !!! Considered a PRIVATE class !
 * Method signatures, class names, API,
 * behavior all SUBJECT TO CHANGE without notice !
 */
class Base64Tools
{

    /**
     * Encodes bytes as BASE64 into a 512-byte buffer. A newline plus mIndent spaces goes before
     * each group that starts past a multiple of 76 characters, so no line ends in a newline.
     */
    static class Base64EncoderOutputStream extends java.io.OutputStream
    {
        /**
         * Each line in the BASE64 encoding except the last can not have
         * characters other than A-Z,a-z,0-9,+,/ The length of each
         * line should be restricted to 76 characters.
         * The constant defined below defines the length of those lines
         */
        private static final int cBASE64_LINE_LENGTH = 76;

        /**
         * Collects up to three bytes from the stream before they are
         * encoded as four BASE64 digits
         */
        private byte[]       remainingBytes = new byte[3];

        /**
         * Is used in write(byte) to find out how many bytes have been
         * saved in remainingBytes
         */
        private int          nbRemainingBytes = 0;

        /**
         * Defines the number of bytes written in the BASE64 equivalent
         */
        private int          nbBytesWritten = 0;

        /**
         * Base64 stream has to be indented according to the level
         * of the tag from which it is generated
         */
        private int          mIndent = 0;

        /**
         * This is where the sink is stored;
         * It is given in the constructor of this class
         */
        private OutputStream mOut;

        /**
         * Padding character '='
         */
        private static final byte cPAD = 61;

        /**
         * Buffer for the encoded output
         */
        private      byte[]  mBuf;
        private      int     mBufLen;
        private      int     mCount;

        public Base64EncoderOutputStream(OutputStream pOut)
        {
            mOut = pOut;
            mBuf = new byte[512];
            mBufLen = mBuf.length;
        }

        public Base64EncoderOutputStream(OutputStream pOut, int pIndent)
        {
            this(pOut);
            mIndent = pIndent;
        }

        public void write(byte b[], int off, int len) throws IOException
        {
            // Each byte goes through write(int), so groups of three may span calls.
            for (int i = 0; i < len; ++i) write(b[off + i]);
        }

        /**
         * Collects the byte and encodes each complete group of three bytes.
         */
        public void write(int b) throws IOException
        {
            // Only the low 8 bits of b are kept.
            remainingBytes[nbRemainingBytes++] = (byte)b;
            if (nbRemainingBytes == 3) write3Bytes();
        }

        /**
         * The method receives no parameters, and is responsible to
         * add to the buffer exactly four base64 chars inserting
         * an indented newline if needed.
         */
        private void write3Bytes() throws IOException
        {
            // nbBytesWritten counts output characters, 4 per group, so a newline follows every 19
            // groups.
            if (nbBytesWritten != 0 && (nbBytesWritten % cBASE64_LINE_LENGTH) == 0){
                newLineIndent();
            }
            // Makes room for the whole group of four digits before any is stored.
            if (mCount + 4 > mBufLen) flush();
            // A byte is sign extended to int. Shifting it left 24, then unsigned right, keeps only
            // its 8 bits. For 0xFF: -1 << 24 = 0xFF000000, >>> 8 = 0x00FF0000. The 24 bits are
            // then split into four 6-bit indices.
            int idx = (remainingBytes[0] << 24 >>> 8) |
                      (remainingBytes[1] << 24 >>> 16) |
                      (remainingBytes[2] << 24 >>> 24);
            mBuf[mCount++] = cB64ARRAY[idx >>> 18];
            mBuf[mCount++] = cB64ARRAY[(idx >>> 12) & 63];
            mBuf[mCount++] = cB64ARRAY[(idx >>> 6) & 63];
            mBuf[mCount++] = cB64ARRAY[idx & 63];
            nbRemainingBytes = 0;
            nbBytesWritten+= 4;
        }

        /**
         * Encodes the remaining bytes with padding and flushes
         * the buffer to the sink.
         */
        public void close() throws IOException
        {
            // The sink is flushed here, not closed.
            writeRemainingBytes();

            flush();
        }

        public OutputStream getSink(){
            return mOut;
        }

        private void writeRemainingBytes() throws IOException
        {
            if (nbRemainingBytes == 0) return;

            if (nbBytesWritten != 0 && (nbBytesWritten % cBASE64_LINE_LENGTH) == 0){
                newLineIndent();
            }

            if (mCount + 4 > mBufLen) flush();

            // One leftover byte gives 2 digits and "==". Two give 3 digits and "=".
            int idx = (remainingBytes[0] << 24 >>> 8) |
                    (nbRemainingBytes > 1 ? remainingBytes[1] << 24 >>> 16 : 0);

            mBuf[mCount++] = cB64ARRAY[idx >>> 18];
            mBuf[mCount++] = cB64ARRAY[(idx >>> 12) & 63];
            if (nbRemainingBytes == 2) mBuf[mCount++] = cB64ARRAY[(idx >>> 6) & 63];
            for (int i = 3 - nbRemainingBytes; i > 0; --i) mBuf[mCount++] = cPAD;

            nbRemainingBytes = 0;
        }

        private void newLineIndent() throws IOException
        {
            writeByte((byte)'\n');

            for (int i = 0; i < mIndent; ++i) writeByte((byte)' ');
        }

        private void writeByte(byte b) throws IOException
        {
            // Indentation may cross a flush, which is why the bytes go one at a time.
            if (mCount == mBufLen) flush();

            mBuf[mCount++] = b;
        }

        public void flush() throws IOException
        {
            if(mCount > 0){
                mOut.write(mBuf, 0, mCount);
                mCount=0;
            }
            // The sink is flushed even when nothing was buffered.
            mOut.flush();
        }

    } // end Base64EncoderOutputStream

    /**
     * Note - to be used only internally !!! Considered a PRIVATE class !
     * Method signatures, class names, API,
     * behavior all SUBJECT TO CHANGE without notice !
     */

     static class Base64DecoderOutputStream extends java.io.OutputStream
    {

        private static final int cDECODE_BUF_SIZE = 4;

        /**
         * This is where we accumulate BASE64 encoded chars
         */
        int     base64Buf[] = new int[cDECODE_BUF_SIZE];

        /**
         * When counter reaches 4 chars in the buffer, decoding takes place
         */
        int     bufSize = 0;

        /**
         * Is used to track padding chars
         */
        int     nbPad   = 0;

        private OutputStream mOut;

        public Base64DecoderOutputStream(OutputStream pOut) {
            mOut = pOut;
        }

        public void write(byte b[], int off, int len) throws IOException
        {
            for (int i = 0; i < len; ++i) write(b[off + i]);
        }

        public void write(int b) throws IOException
        {
            // return if character is white space
            if (EXerChars.isWhitespace(b)) return;

            /*---------------------------------------------------.
            | See if the padding characters are valid             |
            `---------------------------------------------------*/
            if (nbPad > 0)
            {
                // Once padding has been seen, anything but whitespace or '=' is rejected, even a
                // character outside the table range.
                if (b != (int)'=')
                {
                    throw new IOException("Unexpected digit after a padding character: " + (char)b);
                }

                if (++nbPad > 2) throw new IOException("Too many padding characters");
            }

            /*---------------------------------------------------.
            | Characters outside the range of the table are       |
            | ignored.                                            |
            `---------------------------------------------------*/
            if (b >= 43 && b <= 122)
            {

                // Entries read as int stay sign extended. -128 has bit 64 clear, so an invalid
                // digit is never taken for padding.
                int c = cB64CODE[b - 43];

                // if padding store a special character for later
                if ((c & 64) != 0)
                {
                    // Padding contributes zero bits to the group.
                    base64Buf[bufSize++] = 0;
                    ++nbPad;
                }

                /*---------------------------------------------------.
                | This checks if the char in question contains a      |
                | character that is really a BASE64 digit.            |
                `---------------------------------------------------*/
                else if ((c & 128) != 0) {
                    throw new IOException("Invalid BASE64 digit: " + (char)b);
                }
                else {
                    base64Buf[bufSize++] = c;
                }
            }
            /*---------------------------------------------------.
            | Find out if the decoder should spew out any bytes   |
            | to the stream                                       |
            `---------------------------------------------------*/
            if (bufSize == cDECODE_BUF_SIZE) write4Bytes();
        }

        /**
         * Decode 4 BASE64 digits and write the resulting bytes to the sink
         */
        private void write4Bytes() throws IOException
        {
            // Digit values 19, 22, 5, 46 give bytes 77, 97, 110. One '=' drops the third byte, and
            // a second one drops the second byte too.
            int idx = ( base64Buf[0] << 2 & 255 ) | (base64Buf[1] >>> 4 & 3);
            mOut.write(idx);
            if (nbPad < 2) {
                idx = (base64Buf[1] << 4 & 255) | (base64Buf[2] >>> 2 & 0xf);
                mOut.write(idx);
            }

            if (nbPad < 1) {
                /*---------------------------------------------------.
                | Third byte                                         |
                `---------------------------------------------------*/
                idx = (base64Buf[2] << 6 & 255) | (base64Buf[3] & 0x3f);
                mOut.write(idx);
            }

            // reset bufCounter, as all of the 4 bytes have been decoded
            bufSize = 0;
        }

        /**
         * Flushes the sink and checks that no incomplete group
         * of BASE64 digits is left in the buffer.
         */
        public void close() throws IOException
        {
            // The sink is flushed, not closed, and it is flushed before the check, so bytes
            // already decoded reach it even when the digit count is not a multiple of 4.
            mOut.flush();

            /* it can be different from 0 if the Base64 input is corrupted or if we started on a wrong offset */
            if (bufSize != 0) throw new IOException("Invalid number of digits in the BASE64 encoding");
        }

    } // end Base64DecoderOutputStream


    /**
     * Note - to be used only internally !!! Considered a PRIVATE class !
     * Method signatures, class names, API,
     * behavior all SUBJECT TO CHANGE without notice !
     */
    public static class Base64DecoderInputStream extends InputStream
    {

        private static final int cBUF_SIZE = 3;

        /**
         * This is where we accumulate the decoded bytes
         */
        int     [] mBuf = new int[cBUF_SIZE];

        /**
         * Counts where to start reading
         */
        int     cNext;

        /**
         * Set when padding or the end of the input is reached
         */
        boolean mEndReached;

        int     nbPad;

        InputStream mIn;

        /**
         * cNext starts at the buffer size so the first read triggers fillBuf.
         */
        Base64DecoderInputStream(InputStream is)
        {
            mBuf = new int[cBUF_SIZE];
            cNext = mBuf.length;
            mEndReached = false;
            nbPad = 0;

            mIn = is;
        }

        public int read() throws IOException
        {
            if (cNext == cBUF_SIZE)
            {
                // Set by padding as well, so no input is read past a padded group.
                if (mEndReached) return -1;

                fillBuf();
                cNext = 0;
            }

            // Each padding character hides one trailing byte of the group. nbPad 3 means end of
            // input with no bytes.
            return (cNext + nbPad < cBUF_SIZE)? mBuf[cNext++] : -1;
        }

        void fillBuf() throws IOException
        {
            int b[] = new int[4];
            int i = 0;
            while (i < 4)
            {
                int ib = mIn.read();
                if (ib == -1)
                {
                    // End of input is accepted only between groups of four digits.
                    if (i != 0) throw new IOException("Unexpected eof in BASE64 stream");
                    nbPad = 3;
                    mEndReached = true;
                    return;
                }

                // skip over white space
                if (EXerChars.isWhitespace(ib)) continue;

                // Characters outside the table range are skipped, like whitespace.
                if (ib < 43 || ib > 122) continue;
                int c = cB64CODE[ib - 43];
                if ((c & 64) != 0)
                {
                    b[i++] = 0;
                    mEndReached = true;
                    ++nbPad;
                }
                else if ((c & 128) != 0) throw new IOException("Invalid BASE64 digit: " + (char)ib);
                else b[i++] = c;
            }

            mBuf[0] = b[0] << 2 & 255 | b[1] >> 4 & 3;
            mBuf[1] = b[1] << 4 & 255 | b[2] >> 2 & 15;
            mBuf[2] = b[2] << 6 & 255 | b[3] & 63;
        }

        InputStream getInputStream(){
            return mIn;
        }
    } // end Base64DecoderInputStream


    /**
     * 'cB64CODE' value at exactly the (char - 43) index defines the actual value
     * of the char in BASE64; -128 marks an invalid digit and 64 the padding
     */
    private static final byte[] cB64CODE = {0x3E, -128, -128, -128, 0x3F, 0x34, 0x35, 0x36, 0x37, 0x38,0x39,
                                      0x3A,0x3B,0x3C,0x3D,-128,-128,-128,0x40,
                                      -128,-128,-128,0x00,0x01,0x02,0x03,0x04,0x05,0x06,
                                      0x07,0x08,0x09,0x0A,0x0B,0x0C,
                                      0x0D,0x0E,0x0F,0x10,0x11,0x12,0x13,0x14,
                                      0x15,0x16,0x17,0x18,0x19,-128,-128,-128,
                                      -128,-128,-128,0x1A,0x1B,0x1C,0x1D,0x1E,
                                      0x1F,0x20,0x21,0x22,0x23,0x24,0x25,
                                      0x26,0x27,0x28,0x29,0x2A,0x2B,0x2C,
                                      0x2D,0x2E,0x2F,0x30,0x31,0x32,0x33};


    /**
     * Maps each 6-bit value to its BASE64 digit
     */
    private static final byte[] cB64ARRAY = {0x41,  0x42,  0x43,  0x44,  0x45,  0x46,  0x47,
                                             0x48,0x49,0x4A,0x4B,0x4C,0x4D,
                                             0x4E,0x4F,0x50,0x51,0x52,0x53,0x54,
                                             0x55,0x56,0x57,0x58,0x59,0x5A,
                                             0x61,0x62,0x63,0x64,0x65,0x66,0x67,
                                             0x68,0x69,0x6A,0x6B,0x6C,0x6D,
                                             0x6E,0x6F,0x70,0x71,0x72,0x73,0x74,
                                             0x75,0x76,0x77,0x78,0x79,0x7A,
                                             0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,
                                             0x2B,0x2F};


    /**
     * Output carries a newline after every 76 characters, with no indentation.
     */
    static byte[] encode(byte[] pString) throws IOException
    {
        // create a byte stream
        ByteArrayOutputStream baOs = new ByteArrayOutputStream();
        // create a Base64 encoder connected to the ByteArrayOutputStream
        Base64EncoderOutputStream encoderOutputStream = new Base64EncoderOutputStream(baOs);
        // write bytes, this will encode the bytes and place them in baOs
        encoderOutputStream.write(pString);
        // close the encoder
        encoderOutputStream.close();

        // get the results
        byte[] retByArr = baOs.toByteArray();
        // close the baOs
        baOs.close();
        return retByArr;
    }

    /**
     * Throws IOException if the digit count is not a multiple of 4 or padding is followed by other
     * digits.
     */
    static byte[] decode(byte[] pString) throws IOException
    {
        // create a byte stream
        ByteArrayOutputStream baOs = new ByteArrayOutputStream();
        // create a Base64 decoder connected to the ByteArrayOutputStream
        Base64DecoderOutputStream decoderOutputStream = new Base64DecoderOutputStream(baOs);
        // write bytes, this will decode the bytes and place them in baOs
        decoderOutputStream.write(pString);
        // close the decoder
        decoderOutputStream.close();

        // get the results
        byte[] retByArr = baOs.toByteArray();
        // close the baOs
        baOs.close();
        return retByArr;
    }

    static String decodeString(byte[] pString) throws IOException
    {
        // create a char stream
        CharArrayWriter chWriter = new CharArrayWriter();
        // create a Base64 decoder connected to the UTF8 char stream
        UTF8CharsWriter Utf8Writer = new UTF8CharsWriter(chWriter);
        // Decoded bytes go to UTF8CharsWriter, whose output collects in chWriter.
        Base64DecoderOutputStream decoderOutputStream =
                new Base64DecoderOutputStream(Utf8Writer);
        // write bytes, this will decode the bytes and place them in chWriter
        decoderOutputStream.write(pString);
        // close the decoder
        decoderOutputStream.close();

        // convert to string
        return chWriter.toString();
    }

}

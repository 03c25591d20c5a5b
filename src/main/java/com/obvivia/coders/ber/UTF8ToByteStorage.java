/*
 * Presents a CharStorage as a read-only ByteStorage whose reader yields the chars encoded in UTF-8
 * form. readWide joins surrogate pairs into one code point, and convertChar writes its 1 to 6
 * octets through the Writer interface. ByteReader encodes one character at a time into a six-slot
 * array. BufferedByteReader encodes every char the Reader has ready into a growing byte array.
 * getSize returns the length given to the constructor and does not compute it.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.Storage;
import com.obvivia.asn1.StorageException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UTFDataFormatException;

public class UTF8ToByteStorage implements ByteStorage{

  static int cDEFAULT_CAPACITY     = 1024;
  static int cDEFAULT_INCREMENT    = 1024;

  protected CharStorage mChars = null;
  /**
   * Byte length of the encoded form, supplied by the caller.
   */
  protected long        mLength = 0;

  public UTF8ToByteStorage(CharStorage chars, long length) { 
    mChars = chars; mLength = length; 
  }
  
  public long getSize() { return mLength; }

  public Storage copy() {
    return null;
  }

  public java.io.InputStream getReader() throws com.obvivia.asn1.StorageException {
    Reader r = mChars.getReader();
    // A negative char size selects the buffered reader, which works from whatever the Reader has
    // ready.
    if(mChars.getSize()<0)
      return new BufferedByteReader(r);
    else
      return new ByteReader(r);
  }

  /**
   * Picks the octet count from the value range, e.g. 0xE9 is above 0x7F and at most 0x7FF, so it
   * gives 0xC0|3 and 0x80|0x29, that is 0xC3 0xA9.
   */
  private void convertChar( int wide, Writer wr ) throws IOException{
    if (wide < 0) 
      throw new UTFDataFormatException("bad UCS-4 character");
    if (wide <= 0x007F) 
      wr.writeOctet(wide);
    else if (wide <= 0x07FF) {
      wr.writeOctet(0xC0 | (wide>>6));
      wr.writeOctet(0x80 | (wide & 0x3F));
    } 
    else if (wide < 0xD800 || (wide > 0xDFFF && wide < 0xFFFE)) {
      wr.writeOctet(0xE0 | (wide>>12));
      wr.writeOctet(0x80 | ((wide>>6) & 0x3F));
      wr.writeOctet(0x80 | (wide & 0x3F));
    }
    else if (wide <= 0xFFFF)
      throw new UTFDataFormatException("bad UCS-4 character");
    else if (wide <= 0x001FFFFF) {
      wr.writeOctet(0xF0 | (wide>>18));
      wr.writeOctet(0x80 | ((wide>>12) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>6) & 0x3F));
      wr.writeOctet(0x80 | (wide & 0x3F));
    }
    else if (wide <= 0x03FFFFFF) {
      wr.writeOctet(0xF8 | (wide>>24));
      wr.writeOctet(0x80 | ((wide>>18) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>12) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>6) & 0x3F));
      wr.writeOctet(0x80 | (wide & 0x3F));
    } 
    else if (wide <= 0x7FFFFFFF) {
      wr.writeOctet(0xFC | ((wide>>30) & 0x01));
      wr.writeOctet(0x80 | ((wide>>24) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>18) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>12) & 0x3F));
      wr.writeOctet(0x80 | ((wide>>6) & 0x3F));
      wr.writeOctet(0x80 | (wide & 0x3F));
    }
    else
      throw new UTFDataFormatException("bad UCS-4 character");      
  }

  /**
   * Reads one value from r, joining a high and a low surrogate into one code point.
   */
  static int readWide(Reader r) throws IOException {
    int c = r.read();
    if (c >= 0 && Character.isHighSurrogate((char) c)) {
      int lo = r.read();
      // Only a high surrogate directly followed by a low one is combined; any other value is
      // returned as read.
      if (lo >= 0 && Character.isLowSurrogate((char) lo))
        return Character.toCodePoint((char) c, (char) lo);
    }
    return c;
  }

  public void reset(boolean needDelete) { }

  public int getKind() { return 0; }

  public boolean canRead() { return true; }

  public boolean canWrite() { return false; }

  public java.io.OutputStream getWriter(boolean deleteFlag) throws com.obvivia.asn1.StorageException {
    return null;
  }

  public void load(java.io.InputStream in, long len, boolean needDelete) {
  }

  public void deallocate() {
  }

  
  public class ByteReader extends InputStream implements Writer {
    private Reader mReader = null;
    // number of octets of the current character and read position in it
    private int mLength = 0, mPos = 0;
    private boolean mEmpty;
    private int[] mBuf;
      
    ByteReader(Reader in) { 
      mReader = in;
      mBuf = new int[6]; // max # octets needed to code one UTF-8 character
      mLength = mPos = 0;
      mEmpty = true;
    }

    /**
     * When the previous character's octets are used up, the next character is encoded into mBuf,
     * so 'é' is returned over two calls as 0xC3 then 0xA9.
     */
    public int read() throws IOException { 
      if(mEmpty) {
        // mLength is cleared first because writeOctet appends at mLength.
        mLength = 0;
        convertChar( readWide(mReader), this );
        mEmpty = false;
        mPos = 0;
      }
      int res = mBuf[mPos];
      mPos++;
      if(mPos == mLength)
        mEmpty = true;
      return res;
    }
  
    public void close() throws IOException { mReader.close(); }

    /**
     * Called by convertChar; at most six calls per character, matching mBuf's size.
     */
    public void writeOctet(int b) { 
      mBuf[mLength] = b;
      mLength++;
    }
  }

  public class BufferedByteReader extends InputStream implements Writer {
    private Reader mReader = null;
    private byte[] mBuffer;
    private int mCapacity, mPos, mCount;

    protected int          mIncrement;
  
    BufferedByteReader(Reader in) { 
      this(in, UTF8ToByteStorage.cDEFAULT_CAPACITY, UTF8ToByteStorage.cDEFAULT_INCREMENT); 
    }

    BufferedByteReader(Reader in, int capacity, int increment) { 
      mReader = in; mBuffer = new byte[capacity]; 
      mCapacity = capacity; mPos = mCount = 0;
      mIncrement         = increment;
    }

    public int available() throws IOException {
      if(mPos < mCount)
        return mCount - mPos;
      else {
        fillBuffer();
        return mCount - mPos;
      }
    }

    /**
     * Encodes every char the Reader has ready, so one refill can hold many multi-octet characters.
     */
    void fillBuffer() throws IOException {
      mPos = mCount = 0;
      while( mReader.ready() )
        convertChar(readWide(mReader), this);
    }

    /**
     * Called by convertChar; grows the array by mIncrement when it is full.
     */
    public void writeOctet(int b) {
      if(mCount == mCapacity)
        resizeBuffer();
      mBuffer[mCount++] = (byte)b;
    }

    void resizeBuffer() {
      mCapacity += mIncrement;
      byte[] old = mBuffer;
      mBuffer = new byte[mCapacity];
      System.arraycopy( old,0, mBuffer,0, mCount );
    }

    public int read() throws IOException {
      if(mPos < mCount)
        return mBuffer[mPos++] & 0xFF;
      else {
        fillBuffer();
        if(mCount == 0)
          return -1;
        else
          return mBuffer[mPos++] & 0xFF;
      }
    }

    /**
     * Loops until len bytes are copied or a refill brings nothing; it returns -1 only when no byte
     * was copied.
     */
    public int read (byte[] b, int off, int len) throws IOException {
      int read = 0;
      while( len > 0 ) {
        int toCopy = Math.min(mCount-mPos, len);
        if(toCopy > 0) {
          System.arraycopy( mBuffer,mPos, b,off, toCopy );
          mPos += toCopy;
          off += toCopy;
          len -= toCopy;
          read += toCopy;
        }
        else {
          fillBuffer();
          if(mCount == 0) 
            break;
        }
      }
      return (read == 0 && len > 0) ? -1 : read;
    }
  
    public void close() throws IOException { mReader.close(); }
  }

   /**
    * The octet sink that convertChar writes to, which lets both readers share one encoder.
    */
   public interface Writer { 
     public void writeOctet(int o); 
   };
}

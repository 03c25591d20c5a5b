/*
 * Presents a CharStorage as a read-only ByteStorage whose reader yields one byte per char, the
 * char's low 8 bits. getReader uses ByteReader when the char storage reports a non-negative size.
 * When the size is negative it uses BufferedByteReader, which pulls chars only while the Reader
 * reports ready. Copying, writing, loading and deallocation do nothing or return null.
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

public class StringToByteStorage implements ByteStorage{

  static int cDEFAULT_CAPACITY = 1024;
  static int cDEFAULT_INCREMENT    = 1024;

  protected CharStorage mChars = null;

  public StringToByteStorage(CharStorage chars) { mChars = chars; }
  
  /**
   * Each char gives exactly one byte, so the byte size equals the char count.
   */
  public long getSize() { return mChars.getSize(); }

  public Storage copy() {
    return null;
  }

  public java.io.InputStream getReader() throws com.obvivia.asn1.StorageException {
    Reader r = mChars.getReader();
    if(mChars.getSize()<0)
      return new BufferedByteReader(r);
    else
      return new ByteReader(r);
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

  
  public class ByteReader extends InputStream {
    private Reader mReader = null;
  
    ByteReader(Reader in) { mReader = in; }

    /**
     * Keeps only the low 8 bits; an end-of-input -1 also becomes 255, so readers of this stream
     * must stop by getSize rather than by -1.
     */
    public int read() throws IOException { return mReader.read() & 0xFF; }
  
    public void close() throws IOException { mReader.close(); }
  }

  public class BufferedByteReader extends InputStream {
    private Reader mReader = null;
    private byte[] mBuffer;
    private int mCapacity, mPos, mCount;

    protected int          mIncrement;
  
    BufferedByteReader(Reader in) { 
      this(in, StringToByteStorage.cDEFAULT_CAPACITY, StringToByteStorage.cDEFAULT_INCREMENT); 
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
     * Drops already-read bytes, then refills from every char the Reader has ready; if none is
     * ready the buffer stays empty and read reports end.
     */
    void fillBuffer() throws IOException {
      mPos = mCount = 0;
      while( mReader.ready() )
        addToBuffer(mReader.read() & 0xFF);
    }

    void addToBuffer(int b) {
      if(mCount == mCapacity)
        resizeBuffer();
      mBuffer[mCount++] = (byte)b;
    }

    /**
     * Grows linearly by mIncrement, 1024 bytes by default, keeping the first mCount bytes.
     */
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
     * Loops until len bytes are copied or a refill brings nothing. With 3 bytes buffered, len 5
     * and a Reader that is not ready, it returns 3; it returns -1 only when nothing was copied.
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
}

/*
 * Collects bytes back to front in an array that fills toward lower indexes, so each write lands in
 * front of everything written before it, and on flush sends the result to a sink. The write
 * methods place bytes just below index sp, and resizeBuffer enlarges the array and moves the
 * filled tail to the new end. The ByteStorage writes store nothing in the array. They record a
 * StorageEntry holding how many bytes had been written at that moment. flush then interleaves
 * array slices with each entry's content, starting from the most recent entry. flush and open both
 * end in reset, which empties the array and deletes the recorded entries.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.StorageException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

// Reversed Output Stream
public class OSSRevOutputStream extends OutputStream
{
  /**
   * capacity is the array length and sp the index of the first filled byte, so the content is
   * mBuffer[sp..capacity) and capacity - sp is the count written.
   */
  protected int      capacity  = 0;
  /**
   * A positive value is a fixed number of bytes to grow by; a negative value is a percentage of
   * the current capacity.
   */
  protected int      increment;
  protected byte[]   mBuffer;
  protected int      sp        = 0;
  
  protected OutputStream mSink = null;

  /**
   * StorageEntry objects in the order they were added; null while there are none.
   */
  protected Vector mStorage = null;

  static int    cDEFAULT_CAPACITY    = 128;
  /**
   * -100 means grow by 100% of the current capacity, doubling it.
   */
  static int    cDEFAULT_INCREMENT   = -100;

  static {     
    // Suffix rules: "n%" becomes -n (percentage), "nK"/"nk" becomes n*1000, "nM"/"nm" becomes
    // n*1000000, and a plain number is used as is, so "50%" gives -50 and "4k" gives 4000; zero,
    // negative or unparsable values keep the default.
    String s = System.getProperty("com.obvivia.ber.out.incr");
    if(s!=null) { // String -> integer, 
      try {
        boolean addPercent = s.endsWith("%");
        int multiplier = 
          (s.endsWith("M") || s.endsWith("m")) ? 1000000 : 1;
        multiplier = 
          (s.endsWith("K") || s.endsWith("k")) ? 1000 : multiplier;
        int synInt = (addPercent || multiplier!=1) ? 
                      Integer.parseInt(s.substring(0,s.length()-1)) : 
                      Integer.parseInt(s);
        if(synInt > 0) {
          synInt = addPercent ? 
                        -synInt :  // Percentage increment
                        multiplier * synInt;
          cDEFAULT_INCREMENT = synInt;
        } // else IGNORE non-positive values
      } catch (NumberFormatException x) { 
        // Ignore error and leave default value
      }
    }
  }

  public OSSRevOutputStream(OutputStream sink, int capacity, int increment)
  {
    mBuffer            = new byte[capacity];
    this.capacity      = capacity;
    // The buffer starts empty: with sp equal to capacity no bytes are filled.
    this.sp            = this.capacity;
    mSink              = sink;
    this.increment     = increment;
  }
  
  public OSSRevOutputStream(OutputStream sink)
  {
    this(sink, cDEFAULT_CAPACITY, cDEFAULT_INCREMENT);
  }

  /* (non-Javadoc)
   * @see java.io.OutputStream#write(int)
   */
  public void write(int b)
  {
    if (sp < 1) resizeBuffer(1);
    mBuffer[--sp] = (byte) b;
  }

  /* (non-Javadoc)
   * @see java.io.OutputStream#write(byte[], int, int)
   */
  public void write(byte[] buf, int off, int len)
  {
    // The block keeps its own byte order inside the slot sp-len..sp, but as a whole it goes in
    // front of earlier content.
    if (sp < len) resizeBuffer(len);
    sp -= len;
    System.arraycopy(buf, off, mBuffer, sp, len);
  }

  /**
   * Grows by the larger of the shortfall and the increment. Example: capacity 128, sp 0, increment
   * -100, need 1 gives shortfall 1 and increment 128, so capacity becomes 256, sp becomes 128 and
   * the old content moves to 128..256.
   */
  private void resizeBuffer(int x)
  {
    int delta = (x - sp > 0) ? (x - sp) : 0;
    int incr  = (increment > 0) ? 
                  increment : 
                  (int)((capacity * (long)(-1 * increment) / 100));
    delta = (delta>incr) ? delta : incr;
    int len = capacity - sp;
    int copySp = sp;
    capacity += delta;
    sp += delta;

    byte[] newBuf = new byte[capacity];

    // Content keeps its distance from the array end, so StorageEntry positions, which are measured
    // from the end, stay valid.
    if(len>0) 
      System.arraycopy(mBuffer, copySp, newBuf, sp, len);
    
    mBuffer = newBuf;
  } // resizeBuffer(int x)

  /* (non-Javadoc)
   * @see java.io.OutputStream#flush()
   */
  public void flush() throws IOException
  {
    try
    { 
      if (mStorage == null)
        mSink.write(mBuffer, sp, capacity-sp);
      else
      { 
        int len = mStorage.size(), pPiece = sp;

        for(int i = len-1; i>=0; i--)
        { 
          StorageEntry e = (StorageEntry)mStorage.elementAt(i);
          
          // capacity - pos is where the bytes written before this entry begin. Write A (3 bytes),
          // then storage S, then B (2 bytes) with capacity 128: S has pos 3, newAddr is 125, and
          // the output is B, then S, then A.
          int newAddr = capacity-e.getPos();
          mSink.write(mBuffer, pPiece, newAddr-pPiece);
          e.flush(mSink);
          pPiece = newAddr;
        } // for

        mSink.write(mBuffer, pPiece, capacity-pPiece);
      } // else 

      mSink.flush();
    } 
    finally 
    { 
      // Runs even when a sink write fails, so the stream is always emptied and its storages
      // released.
      reset();
    }
  }

  public void reset()
  {
    // The grown array is kept for reuse; only the fill index goes back to empty.
    sp = capacity;
    if (mStorage != null) resetByteStorage();
  }

  public void open(OutputStream out)
  {
    reset();
    mSink = out;
  }

  /**
   * remove all entries and delete body from ByteStorage 
   */
  protected void resetByteStorage()
  {
    // Each entry is deleted independently; a failure in one does not stop the rest.
    int len = mStorage.size();

    for(int i = 0; i<len; i++)
    { 
      try
      { 
        StorageEntry e = (StorageEntry)mStorage.elementAt(i);
        e.delete();
      } 
      catch(Exception x)
      {
        // Exception is meaningless here
      } // try
    } // for

    mStorage         = null;
  }

  // ByteStorage implementation (Storage management)
  public void write(ByteStorage s, int off, long len, boolean delFlag)
  {
    // capacity - sp records how many bytes precede this entry, which flush turns back into an
    // array index.
    StorageEntry e = 
      new StorageEntry(s, off, len, capacity - sp, delFlag);
    pushStorageEntry(e);
  }

  public void write(ByteStorage s, int off, long len)
  { 
    write(s, off, len, false);
  }

  public void write(ByteStorage s)
  { 
    // A length of -1 means everything after the offset, and it is resolved at flush time.
    write(s, 0, -1);
  }

  public void mergeStorageEntry(StorageEntry e)
  {
    // Adds this stream's current byte count to the position the entry already carries.
    e.setPos(e.getPos() + capacity - sp);
    pushStorageEntry(e); 
  }

  protected void pushStorageEntry(StorageEntry e)
  {
    if (mStorage == null) mStorage = new Vector();
    mStorage.addElement(e);
  }

  public boolean hasByteStorage()
  {
    return (mStorage != null);
  }
  
  /**
   * Auxiliary StorageEntry class 
   */
  public static final class StorageEntry
  {
    private ByteStorage mRef      = null;
    private int         mOffset   = 0;
    private long        mLen      = 0;
    private int         mPos      = 0;
    private boolean     mDelete   = false;

    StorageEntry(ByteStorage s, int offset, long len, int pos, boolean delFlag)
    {
      mRef    = s;
      mOffset = offset;
      mLen    = len;
      mPos    = pos;
      mDelete = delFlag;
    }

    public ByteStorage getRef()
    {
      return mRef;
    }

    public int getOffset()
    {
      return mOffset;
    }

    public long getLength()
    {
      return mLen;
    }

    public int getPos()
    {
      return mPos;
    }

    public void setPos(int pos)
    {
      mPos = pos;
    }

    public boolean needDelete()
    {
      return mDelete;
    }

    public void flush(OutputStream os) throws IOException
    {
      // A negative length is replaced by the storage size minus the offset.
      if (getLength() < 0) mLen = mRef.getSize() - (mOffset > 0 ? mOffset : 0);
      
      InputStream in = null;
      try
      { 
        try { in = mRef.getReader(); }
        catch (StorageException x) { throw new IOException(x.toString()); }

        // Bytes before the offset are read and dropped one at a time; a storage shorter than the
        // offset raises EOFException.
        if(mOffset > 0) {
          for(int i =0; i<mOffset; i++)
            if(in.read() == -1) throw new EOFException(); 
        }

        // Copies byte by byte and raises EOFException if the storage ends before mLen bytes.
        for (long i = 0; i < mLen; i++) {
          int b = in.read();
          if (b == -1) throw new EOFException();
          os.write(b);
        }
      }
      finally
      { 
        if(in != null) in.close();
        in = null;
      }
    } // flush(OutputStream)

    public void delete()
    {
      // Only entries created with the delete flag deallocate. mRef is cleared even if deallocate
      // throws, so a second delete does nothing.
      if (mDelete && mRef != null)
      {
        try { mRef.deallocate(); }
        finally{ mRef = null; } // try
      }
    } // delete()

  } // class StorageEntry
}

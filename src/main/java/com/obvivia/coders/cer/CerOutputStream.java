package com.obvivia.coders.cer;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.StorageException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * A specialized OutputStream facility for handling encodings of Set Of and Set Of elements
 * The goal is to sort these encodings prior to sending to a sink.
 */
public class CerOutputStream extends OutputStream {

    /**
     * Written bytes occupy mBuffer[0..pos). ByteStorage contents are not copied in; instead
     * mStorage records them with the buffer position where flush splices them in.
     */
    protected byte[] mBuffer;
    protected OutputStream mSink = null;
    protected int capacity = 0;
    protected int pos = 0;
    protected Vector mStorage = null;
    protected int increment;

    static int cDEFAULT_CAPACITY = 128;
    static int cDEFAULT_INCREMENT = 1024;

    public CerOutputStream(OutputStream sink, int capacity, int increment) {
        super();
        mBuffer = new byte[capacity];
        this.capacity = capacity;
        this.pos = 0;
        mSink = sink;
        this.increment = increment;
    }

    public CerOutputStream(OutputStream sink) {
        this(sink, cDEFAULT_CAPACITY, cDEFAULT_INCREMENT);
    }

    /**
     * writes a byte to the buffer, this causes the buffer to grow if necessary
     */
    public void write(int b) {
        // pos == capacity means full; growth is then by at least increment.
        if (pos == capacity) {
            resizeBuffer(1);
        }
        mBuffer[pos++] = (byte) b;
    }

    /**
     * writes bytes to the buffer, this causes the buffer to grow if necessary
     */
    public void write(byte[] b, int offset, int length) {
        if ((this.capacity - pos) < length) {
            resizeBuffer(length);
        }
        System.arraycopy(b, offset, mBuffer, pos, length);
        pos += length;
    }

    /**
     * This grows the size of the buffer when necessary to accomodate an incoming chunk
     * 
     * @param inLength
     *            the length of the incoming chunk
     */
    private void resizeBuffer(int inLength) {
        // This is the shortfall: incoming length minus free space (capacity - pos). With capacity
        // 128, pos 100 and 50 incoming, 50 - 28 = 22 is raised to increment 1024, so the new
        // capacity is 1152. Only the first pos bytes are carried over.
        int newLength = (inLength - capacity) + pos;
        newLength = (newLength < increment) ? increment : newLength;
        int saveLength = this.pos;
        this.capacity += newLength;
        byte[] tmp = new byte[this.capacity];
        if (saveLength > 0) {
            System.arraycopy(this.mBuffer, 0, tmp, 0, saveLength);
        }
        this.mBuffer = tmp;
    }

    /**
     * flushes (forces) the buffer to the data Sink. If the sink was not specified in the
     * constructor for this object then this operation is not permitted.
     */
    public void flush() throws IOException {

        try {
            // mSink must have been set by the constructor or open; a null sink throws
            // NullPointerException here.
            if (mStorage == null) {
                mSink.write(mBuffer, 0, pos);
            } else {
                int last = 0;
                int curPos = 0;
                int size = mStorage.size();
                // Entries must be in non-decreasing position order. Each step writes buffer bytes
                // from the previous position up to the entry's, then the storage contents, so
                // storage data lands exactly where it was written. Entries added through
                // write(ByteStorage) meet this because pos only grows until reset.
                for (int id = 0; id < size; id++) {
                    StorageEntry curr = (StorageEntry) mStorage.elementAt(id);
                    curPos = curr.getPos();
                    mSink.write(mBuffer, last, curPos - last);
                    curr.flush(mSink);
                    last = curPos;
                }
                mSink.write(mBuffer, last, pos - last);
            }
            mSink.flush();
        } finally {
            // Runs in finally, so buffer and entries are discarded even when the sink fails.
            // Flagged storages are deallocated either way.
            reset();
        }

    }

    /**
     * reset the buffer to an empty state and recycle it for reuse
     */
    public void reset() {
        // mBuffer and its capacity are kept for reuse; only the fill position rewinds.
        pos = 0;
        if (mStorage != null) {
            resetByteStorage();
        }
    }

    /**
     * opens the Storage for a new sink, this framework is designed around sorting prior to sending the data to a
     * sink, but by opening the stream with a new sink data may be flushed in an un-sorted manner.
     * 
     * @param outStream
     *            the new sink
     * @see #flush
     */
    public void open(OutputStream outStream) {
        // Discards anything not yet flushed, deallocating flagged storages, before switching
        // sinks.
        this.reset();
        mSink = outStream;
    }

    protected void resetByteStorage() {
        int size = mStorage.size();
        for (int id = 0; id < size; id++) {
            try {
                StorageEntry entry = (StorageEntry) mStorage.elementAt(id);
                // Failures are swallowed so one bad deallocation does not stop the rest. delete
                // only deallocates entries flagged for it.
                entry.delete();
            } catch (Exception e) {
            }
        }
        mStorage = null; // clear the reference
    }

    /**
     * Indicates to this offset tracking OutputStream that a byte storage is to be handled by this object. This ByteStorage
     * must be properly handle; otherwise data corruption will occur.
     * 
     * @param a_Storage
     *            the storage to be added.
     * @param a_Offset
     *            the offset within the byte storage to read from
     * @param a_Length
     *            the number of bytes to read from the a_Storage, if < 0, indicates the full amount of storage. <b>NOTE:</b> if
     *            the actual length value is optained the overall performance could be reduced.
     * @param a_AutoDellocate
     *            if true indicates this storage is to be deleted after being flushed to the sink(OutputStream)
     */
    public void write(ByteStorage a_Storage, int a_Offset, long a_Length, boolean a_AutoDellocate) {
        // No bytes are copied; the current pos is recorded. A negative a_Length is resolved to the
        // storage size only at flush.
        addStorageEntry(new StorageEntry(a_Storage, a_Offset, a_Length, pos, a_AutoDellocate));
    }

    /**
     * Indicates to this offset tracking OutputStream that a byte storage is to be handled by this object. This ByteStorage
     * must be properly handle; otherwise data corruption will occur.
     * 
     * @param a_Storage
     *            the storage to be added.
     * @param a_Offset
     *            the offset within the byte storage to read from
     * @param a_Length
     *            the number of bytes to read from the a_Storage, if < 0, indicates the full amount of storage. <b>NOTE:</b> if
     *            the actual length value is optained the overall performance could be reduced.
     */
    public void write(ByteStorage a_Storage, int a_Offset, long a_Length) {
        write(a_Storage, a_Offset, a_Length, false);
    }

    /**
     * Add a ByteStorage (wrapped within a StorageEntry), this method is most frequently used to merge two CerOutputStream
     * objects together.
     * 
     * @param sentry
     *            the entry to write.
     */
    public void mergeStorageEntry(StorageEntry sentry) {
        int curPos = sentry.getPos();
        // Rebases a position taken from another stream's buffer onto this one. This assumes that
        // buffer's bytes are appended here starting at the current pos, so merge its entries
        // before appending them. The entry is changed in place.
        sentry.setPos(pos + curPos);
        addStorageEntry(sentry);
    }

    /**
     * Indicates to this offset tracking OutputStream that a byte storage is to be handled by this object. This ByteStorage
     * must be properly handle; otherwise data corruption will occur.
     * 
     * @param a_Storage
     *            the storage to be added.
     */
    public void write(ByteStorage a_Storage) {
        write(a_Storage, 0, -1);
    }

    protected void addStorageEntry(StorageEntry a_Entry) {
        if (mStorage == null)
            mStorage = new Vector();
        mStorage.addElement(a_Entry);
    }

    /**
     * indicates if any ByteStorage has been written to this stream.
     * 
     * @return true if the byte storage store exists
     */
    public boolean hasByteStorage() {
        return mStorage != null;
    }

    public static final class StorageEntry {
        private ByteStorage mRef;
        private int mOffset;
        private long mLen;
        private int mPos;
        private boolean mDelete;

        /**
         * create a new entry
         * 
         * @param a_Ref
         *            the ByteStorage instance.
         * @param a_Offset
         *            the offset into the byte storage
         * @param a_Length
         *            then length of the data to be used.
         * @param a_Pos
         *            the position (within the buffer) to output this at.
         * @param a_Delete
         *            deallocate the storage
         */
        public StorageEntry(ByteStorage a_Ref, int a_Offset, long a_Length, int a_Pos, boolean a_Delete) {
            mRef = a_Ref;
            mOffset = a_Offset;
            mLen = a_Length;
            mPos = a_Pos;
            mDelete = a_Delete;
        }

        /**
         * the ByteStorage instance being wrapped within this object.
         * 
         * @return a ByteStorage instance
         */
        public ByteStorage getRef() {
            return mRef;
        }

        /**
         * the offset into the byte storage.
         * 
         * @return the offset
         */
        public int getOffset() {
            return mOffset;
        }

        /**
         * the length of the data to be used.
         * 
         * @return the length
         */
        public long getLength() {
            return mLen;
        }

        /**
         * the position (within the buffer) to output this at.
         * 
         * @return the position within the buffer.
         */
        public int getPos() {
            return mPos;
        }

        /**
         * sets the position within the buffer to output this at.
         * 
         * @param a_NewPos
         *            the new position.
         */
        public void setPos(int a_NewPos) {
            mPos = a_NewPos;
        }

        /**
         * checks if the contained ByteStorage object is to be deallocated after being flushed to a sink
         * 
         * @return true if flagged to be deallocated; otherwise false.
         */
        public boolean needDelete() {
            return mDelete;
        }

        /**
         * write the contained storage to the sink
         * 
         * @param sink
         *            the stream to write the storage to
         * @throws IOException
         *             if reading the storage or writing to the sink fails
         */
        public void flush(OutputStream sink) throws IOException {
            // A negative length is replaced once by the size after the offset and kept, so later
            // flushes skip the lookup.
            if (this.getLength() < 0) {
                this.mLen = mRef.getSize() - (mOffset > 0 ? mOffset : 0);
            }
            long numToRead = this.mLen;
            long i = 0;
            InputStream curStream = null;
            try {
                curStream = mRef.getReader();
                if (mOffset > 0) {
                    //
                    // fast forward to the correct location
                    //
                    int seek = 0;
                    // Skips mOffset bytes one read at a time. A storage shorter than the offset
                    // fails with EOFException before any of its data reaches the sink.
                    while (seek < mOffset) {
                        if (curStream.read() == -1)
                            throw new EOFException();
                        ++seek;
                    }
                }
                while (i < numToRead) {
                    int b = curStream.read();
                    if (b == -1)
                        throw new EOFException();
                    sink.write(b);
                    i++;
                }
            } catch (StorageException ex) {
                // Storage failures surface as IOException so flush keeps the OutputStream
                // contract.
                throw new IOException(ex.toString());
            } finally {
                if (curStream != null)
                    curStream.close();
            }
        }

        /**
         * destroy the ByteStorage instance if flagged.
         */
        public void delete() {
            if (mDelete) // only delete when explicitly told to.
            {
                if (mRef != null) {
                    try {
                        mRef.deallocate();
                    } finally {
                        // Cleared even if deallocate throws, so a repeated delete never
                        // deallocates twice.
                        mRef = null;
                    }
                }
            }
        }
    }
}

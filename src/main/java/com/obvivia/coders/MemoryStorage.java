/*
 * Keeps the decoded values of huge types in memory as octets, characters or element values, chosen
 * by a kind number. allocate maps a kind to one of the three nested classes. copy uses allocate
 * with getKind, so copyFrom always receives a storage of its own class. Writers returned by
 * getWriter are the live buffers, so data written through them lands in the storage directly.
 * deallocate and reset swap in a fresh empty buffer rather than clearing the old one.
 */
package com.obvivia.coders;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.ObjectReader;
import com.obvivia.asn1.ObjectStorage;
import com.obvivia.asn1.ObjectWriter;
import com.obvivia.asn1.Storage;
import com.obvivia.asn1.StorageException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Storage in memory for the values of huge types that a coder allocates while decoding: octets
 * (kind 0), characters (kind 1) or element values (kind 2).
 */
abstract class MemoryStorage implements Storage {

    /**
     * Kind numbers returned by getKind and accepted by allocate; allocate rejects any other kind
     * with IllegalArgumentException.
     */
    static final int cBYTES = 0;
    static final int cCHARS = 1;
    static final int cOBJECTS = 2;

    static Storage allocate(int kind) {
        switch (kind) {
        case cBYTES:
            return new Bytes();
        case cCHARS:
            return new Chars();
        case cOBJECTS:
            return new Objects();
        default:
            throw new IllegalArgumentException("storage kind " + kind);
        }
    }

    /**
     * The new storage starts empty and copyFrom appends this one's data to it, so the result holds
     * the same data.
     */
    public Storage copy() throws StorageException {
        MemoryStorage s = (MemoryStorage) allocate(getKind());
        s.copyFrom(this);
        return s;
    }

    public boolean canRead() {
        return true;
    }

    public boolean canWrite() {
        return true;
    }

    /**
     * needDelete is not consulted: every reset drops the data by replacing the buffer.
     */
    public void reset(boolean needDelete) {
        deallocate();
    }

    abstract void copyFrom(MemoryStorage other);

    static final class Bytes extends MemoryStorage implements ByteStorage {

        private ByteArrayOutputStream mData = new ByteArrayOutputStream();

        public long getSize() {
            return mData.size();
        }

        public int getKind() {
            return cBYTES;
        }

        /**
         * Reads a snapshot taken at this call: octets written afterwards are not seen by the
         * returned stream.
         */
        public InputStream getReader() {
            return new ByteArrayInputStream(mData.toByteArray());
        }

        /**
         * With deleteFlag true the earlier octets are discarded; otherwise writes are appended
         * after them.
         */
        public OutputStream getWriter(boolean deleteFlag) {
            if (deleteFlag)
                mData.reset();
            return mData;
        }

        /**
         * A negative len reads to the end of the stream; otherwise at most len octets are read,
         * fewer if the stream ends first. An I/O failure becomes a StorageException carrying its
         * text.
         */
        public void load(InputStream in, long len, boolean needDelete) throws StorageException {
            if (needDelete)
                mData.reset();
            try {
                for (long i = 0; len < 0 || i < len; i++) {
                    int b = in.read();
                    if (b < 0)
                        break;
                    mData.write(b);
                }
            } catch (IOException e) {
                throw new StorageException(e.toString());
            }
        }

        public void deallocate() {
            mData = new ByteArrayOutputStream();
        }

        /**
         * Appends without clearing first; other must be a Bytes, which copy guarantees.
         */
        void copyFrom(MemoryStorage other) {
            byte[] b = ((Bytes) other).mData.toByteArray();
            mData.write(b, 0, b.length);
        }
    }

    static final class Chars extends MemoryStorage implements CharStorage {

        private CharArrayWriter mData = new CharArrayWriter();

        public long getSize() {
            return mData.size();
        }

        public int getKind() {
            return cCHARS;
        }

        public Reader getReader() {
            return new CharArrayReader(mData.toCharArray());
        }

        public Writer getWriter(boolean deleteFlag) {
            if (deleteFlag)
                mData.reset();
            return mData;
        }

        public void load(InputStream in, long len, boolean needDelete) throws StorageException {
            if (needDelete)
                mData.reset();
            try {
                // Each octet read becomes one character with the octet's value, 0 to 255, so the
                // size grows by the number of octets read.
                for (long i = 0; len < 0 || i < len; i++) {
                    int b = in.read();
                    if (b < 0)
                        break;
                    mData.write(b);
                }
            } catch (IOException e) {
                throw new StorageException(e.toString());
            }
        }

        public void deallocate() {
            mData = new CharArrayWriter();
        }

        void copyFrom(MemoryStorage other) {
            char[] c = ((Chars) other).mData.toCharArray();
            mData.write(c, 0, c.length);
        }
    }

    static final class Objects extends MemoryStorage implements ObjectStorage {

        private List<AbstractData> mData = new ArrayList<AbstractData>();

        public long getSize() {
            return mData.size();
        }

        public int getKind() {
            return cOBJECTS;
        }

        /**
         * The reader walks the list this storage holds now; after deallocate it keeps seeing the
         * old list, but getWriter(true) clears that same list under it.
         */
        public ObjectReader getReader() {
            final List<AbstractData> data = mData;
            return new ObjectReader() {
                private int mNext = 0;

                public boolean hasMoreObjects() {
                    return mNext < data.size();
                }

                public Object readObject() {
                    // Past the last element this returns null instead of throwing.
                    return mNext < data.size() ? data.get(mNext++) : null;
                }

                public void close() {
                }
            };
        }

        public ObjectWriter getWriter(boolean deleteFlag) {
            if (deleteFlag)
                mData.clear();
            final List<AbstractData> data = mData;
            return new ObjectWriter() {
                public void writeObject(AbstractData element) {
                    data.add(element);
                }

                public void close() {
                }
            };
        }

        /**
         * Element values have no octet form, so loading always fails.
         */
        public void load(InputStream in, long len, boolean needDelete) throws StorageException {
            throw new StorageException("element values cannot be loaded from octets");
        }

        public void deallocate() {
            mData = new ArrayList<AbstractData>();
        }

        void copyFrom(MemoryStorage other) {
            // Element references are shared with the other storage, not duplicated.
            mData.addAll(((Objects) other).mData);
        }
    }
}

/*
 * Collects the encodings of SET OF elements in a back-to-front buffer, then sorts them by unsigned
 * octet comparison and hands them to a sink stream. Callers write one element's bytes and call
 * markElement, repeat this for each element, and then call flush. Element k occupies buffer
 * indices capacity - mOffset[k] up to capacity - mOffset[k-1]. Parts of an element kept outside
 * the buffer are StorageEntry objects in mStorage, and mStorageCount gives each element's slice of
 * them. ByteIterator reads an element's bytes in order across both places, so comparisons also
 * work on mixed elements.
 */
package com.obvivia.coders.der;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.coders.ber.OSSRevOutputStream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class SetOfEncodings extends OSSRevOutputStream {

    /**
     * Running byte counts (capacity - sp) taken at each element's end, with slot 0 left at zero;
     * element k spans counts mOffset[k-1] to mOffset[k].
     */
    protected int[] mOffset;
    /**
     * Size of mStorage at each element's end, so element k owns entries mStorageCount[k-1] up to
     * mStorageCount[k]-1; it stays null while no storage exists.
     */
    protected int[] mStorageCount;
    protected int   mSize;
    /**
     * Selects which of the two pooled iterators byteIterator hands out next.
     */
    private int     mIterator = 0;

    /**
     * Yields one element's bytes in order as unsigned values: buffer bytes up to the next entry's
     * splice point, then that entry's bytes from its reader, then -1 at the element's end.
     */
    class ByteIterator {
        private InputStream                     reader;
        private int curOctet;
        private int curEntry;
        private int lastEntry;
        private int lastOctet;
        private int bound;
        private int bytesToRead;
        private OSSRevOutputStream.StorageEntry entry;

        protected void nextEntry() {
            // Entries are taken from the highest index down, and each bound is the buffer index
            // where that entry's content is spliced in; after the last entry, buffer bytes run to
            // the element's end.
            if (curEntry > lastEntry) {
                --curEntry;
                entry = (OSSRevOutputStream.StorageEntry) mStorage.elementAt(curEntry);
                bound = capacity - entry.getPos();
            } else {
                entry = null;
                bound = lastOctet;
            }
        }

        void begin(int ind) {
            curOctet = capacity - mOffset[ind];
            lastOctet = capacity - mOffset[ind - 1];
            if (hasByteStorage(ind)) {
                curEntry = mStorageCount[ind];
                lastEntry = mStorageCount[ind - 1];
                nextEntry();
            } else {
                bound = lastOctet;
                entry = null;
            }
        }

        int next() throws IOException {
            while (true) {
                if (reader != null) {
                    if (bytesToRead > 0) {
                        --bytesToRead;
                        int i = reader.read();
                        // A reader that ends before getSize bytes stops the comparison with
                        // EOFException rather than returning a false -1.
                        if (i == -1) throw new EOFException();
                        return i;
                    }
                    // Once the entry is spent, its reader is closed and dropped even if close
                    // fails, and the next entry or the element's end then sets the bound.
                    try {
                        reader.close();
                        nextEntry();
                    } finally {
                        reader = null;
                    }
                    continue;
                }
                if (curOctet < bound) return mBuffer[curOctet++] & 255;
                else {
                    if (entry == null)  return -1;
                    else {
                        ByteStorage s = entry.getRef();
                        bytesToRead = (int) s.getSize();
                        reader = s.getReader();
                    }
                }
            }
        }

        void terminate() throws IOException {
            if (reader != null) try {
                reader.close();
            } finally {
                reader = null;
            }
        }
    }

    private ByteIterator[] mIterators;

    public SetOfEncodings(OSSRevOutputStream sink, int maxElements) {
        super(sink);
        // One extra slot is added so that index k-1 exists for element 1.
        mOffset = new int[maxElements + 1];
        mSize = 0;
    }

    /**
     * The method is called to mark end of the SET OF element encoding.
     */
    public void markElement() {
        // Calls beyond maxElements run past mOffset. mStorageCount is created on first need, and
        // its earlier slots are left at zero because those elements had no entries.
        mOffset[++mSize] = capacity - sp;
        if (mStorage != null) {
            if (mStorageCount == null) mStorageCount = new int[mOffset.length];
            mStorageCount[mSize] = mStorage.size();
        }
    }

    /**
     * Sort the specified encodings in the ascending order of
     * unsigned octet sequences.
     */
    public void flush() throws IOException {
        int[] index = new int[mSize];
        // elements are numbered from 1
        for (int i = 0; i < mSize; ++i) index[i] = i + 1;
        // The sort leaves index largest first, so the sink receives the greatest encoding first.
        sortEncodings(index);
        for (int i = 0; i < mSize; ++i) flush(index[i]);
    }

    public void flush(int element) throws IOException{
        int from = mOffset[element];
        int to = mOffset[element - 1];
        if (hasByteStorage(element)) {
            int kend = mStorageCount[element];
            int kbegin = mStorageCount[element - 1];
            OSSRevOutputStream.StorageEntry e;
            for (int k = kbegin; k < kend; ++k) {
                e = (OSSRevOutputStream.StorageEntry) mStorage.elementAt(k);
                // Each entry is handed to the sink and cleared here. Positions are counted from
                // the buffer's end, so subtracting to makes them relative to this element's end.
                mStorage.setElementAt(null, k);
                e.setPos(e.getPos() - to);
                ((OSSRevOutputStream)mSink).mergeStorageEntry(e);
            }
        }
        // The element's buffered bytes, from - to of them, follow its entries.
        mSink.write(mBuffer, capacity - from, from - to);
    }

    void sortEncodings(int idx[]) throws IOException {
        // Shell sort with gaps taken from the Fibonacci sequence
        int h = 1, g = 2, i, j, tmp;
        // Grows h and g along the Fibonacci sequence until g passes the length; for 10 elements
        // this stops at h=8, g=13.
        for (; g <= idx.length; g += h) h += g;
        while (true) {
            // Each pass steps the pair back one term, so 10 elements are sorted with gap 3 and
            // then gap 1, and h reaching 0 ends the sort.
            g -= h;
            h -= g;
            if (h == 0) return;
            for (j = h; j < idx.length; ++j) {
                tmp = idx[j];
                // Shifts while the earlier item compares smaller, which gives descending order.
                for (i = j; i >= h &&
                     cmpEncodings(idx[i - h], tmp) < 0; i -= h) idx[i] = idx[i - h];
                if (j != i) idx[i] = tmp;
            }
        }
    }

    /**
     * Two iterators are pooled and handed out in turn, so cmpEncodings can hold one for each
     * operand without allocating; a third call reuses the first.
     */
    ByteIterator byteIterator(int ind) {
        if (mIterators == null) mIterators = new ByteIterator[2];
        if (mIterators[mIterator] == null) mIterators[mIterator] = new ByteIterator();
        ByteIterator iter = mIterators[mIterator];
        iter.begin(ind);
        mIterator = (mIterator + 1) & 1;
        return iter;
    }

    boolean hasByteStorage(int ind) {
        return mStorageCount != null && mStorageCount[ind] - mStorageCount[ind - 1] > 0;
    }

    /**
     * Returns -1, 0 or 1 by unsigned octet order, with a proper prefix counting as smaller: 3
     * bytes equal to the first 3 of a 5-byte encoding give -1.
     */
    int cmpEncodings(int ind1, int ind2) throws IOException {
        //
        // Compare using direct access to buffer if all encodings are buffered
        //
        if (!hasByteStorage(ind1) && !hasByteStorage(ind2)) {
            int len1 = mOffset[ind1] - mOffset[ind1 - 1];
            int len2 = mOffset[ind2] - mOffset[ind2 - 1];
            int retVal = 0;
            if (len1 < len2) {
                len2 = len1;
                retVal = -1;
            } else if (len1 > len2) retVal = 1;
            int i1 = capacity - mOffset[ind1];
            int i2 = capacity - mOffset[ind2];
            for (int i = 0; i < len2; ++i) {
                int j1 = mBuffer[i1++] & 255;
                int j2 = mBuffer[i2++] & 255;
                if (j1 != j2) return j1 < j2 ? -1 : 1;
            }
            return retVal;
        } else {
            ByteIterator rdr1 = null;
            ByteIterator rdr2 = null;
            try {
                rdr1 = byteIterator(ind1);
                rdr2 = byteIterator(ind2);
                while (true) {
                    int b1 = rdr1.next();
                    int b2 = rdr2.next();
                    // The shorter element reaches -1 first and so compares smaller; both reaching
                    // -1 together means the elements are equal.
                    if (b1 != b2) return  b1 < b2 ? -1 : 1;
                    if (b1 == -1) return 0;
                }
            } finally {
                // Close failures are ignored so they cannot replace the result or an earlier
                // exception.
                if (rdr1 != null) try {
                    rdr1.terminate();
                } catch (Exception ex) {}
                if (rdr2 != null) try {
                    rdr2.terminate();
                } catch (Exception ex) {}
            }
        }
    }

    /**
     * mOffset keeps its old values, but with mSize at 0 they are overwritten before they are read.
     */
    public void reset() {
        super.reset();
        mStorageCount = null;
        mSize = 0;
    }
}

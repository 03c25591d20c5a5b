/*
 * Buffers the encodings of SET OF components and writes them out in ascending byte order. Callers
 * write each component into the inherited buffer and then call markElement, which records the end
 * offset and, once byte storage exists, how many storage entries have been added so far. Element i
 * therefore spans mOffset[i-1] to mOffset[i]. flush() sorts the 1-based element numbers with
 * cmpEncodings, which reads bytes either from mBuffer directly or through a ByteIterator that
 * splices in each storage entry's content, and then emits each element through flush(int).
 */
package com.obvivia.coders.cer;

import com.obvivia.asn1.ByteStorage;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * This utility class maintains an out-of input-stream containing
 * a stream of encoded components of a SET OF, it stores the locations
 * of each encoding. The purpose of this facility is to order
 * the SET OF components using lexicographic ordering.
 * This is needed when performing canonical encodings.
 */
@SuppressWarnings("WeakerAccess")
public class SetOfEncodings extends CerOutputStream {
    /**
     * Two iterators are kept for reuse because a comparison needs one per operand; mIterator
     * selects which one byteIterator hands out next.
     */
    private ByteIterator[] mIterators = null;
    private int mIterator = 0;
    protected int[]     mOffset;    // Where each element starts.
    protected int       mSize;      // Number of indices in mOffset
    protected int[]     mStorageCount; // Storage entry count at each element mark

    /**
     * Constructor
     *
     * @param out underlying stream implementation
     * @param k estimated number of SET OF components.
     *          This estimate does not have to be precise.
     */
    public SetOfEncodings(OutputStream out, int k) {
        super(out);
        // Slot 0 stays 0 and acts as the start of element 1, so k elements need k+1 slots.
        mOffset = new int[k+1];
        mSize = 0;
    }

    public void markElement() {
        // Index mSize+1 must fit. With k=2 the length is 3, so the array doubles to 6 on the third
        // mark, and mStorageCount grows with it to keep both arrays the same length.
        if (mSize + 1 >= mOffset.length) {
            mOffset = Arrays.copyOf(mOffset, mOffset.length * 2);
            if (mStorageCount != null) {
                mStorageCount = Arrays.copyOf(mStorageCount, mOffset.length);
            }
        }
        // The current position ends the element just written and is also the start of the next
        // one.
        mOffset[++mSize] = pos;
        if (mStorage != null) {
            if (mStorageCount == null) {
                // Created lazily, so slots for elements marked before this point stay 0.
                mStorageCount = new int[ mOffset.length ];
            }
            mStorageCount[ mSize ] = mStorage.size();
        }
    }

    @Override
    public void flush() throws IOException
    {
        // If no element was marked, ind is empty and nothing is written.
        int[] ind = new int[ mSize ];
        // element numbers are 1-based
        for ( int i = 0; i < ind.length; i++ ) {
            ind[i] = i + 1;
        }

        sortEncodings( ind );

        for (int i = 0; i < ind.length; i++ ) {
            // sortEncodings leaves ind in descending order, so walking it backwards writes the
            // smallest encoding first.
            flush( ind [ mSize - i - 1] );
        }
    }


    public void flush(int ind) throws IOException {
        int start = mOffset[ind - 1],
            finish = mOffset[ind];
        // For a CerOutputStream sink, each storage entry is handed over with its position made
        // relative to the element start. For example, an entry at 120 in an element starting at
        // 100 becomes 20. The element's buffer bytes are then written in one call.
        if (mSink instanceof CerOutputStream) {
            if (hasByteStorage( ind )) {
                int j = mStorageCount[ind-1],
                        k = mStorageCount[ind];

                for( ; j < k; j++ ) {

                    StorageEntry anEntry = (StorageEntry) mStorage.elementAt( j );

                    // The slot is cleared, so each entry is passed on only once.
                    mStorage.setElementAt( null, j );

                    anEntry.setPos( anEntry.getPos() - start );

                    ((CerOutputStream) mSink).mergeStorageEntry( anEntry );
                }
            }
            mSink.write( mBuffer, start, finish - start );
        } else {
            // For any other sink, buffer bytes up to each entry's position are written, then that
            // entry's own content, and then the buffer resumes from that position.
            if (!hasByteStorage( ind )) {
                mSink.write( mBuffer, start, finish - start );
            } else {
                int j = mStorageCount[ind-1],
                        k = mStorageCount[ind];

                for( ; j < k; j++ ) {

                    StorageEntry anEntry = (StorageEntry) mStorage.elementAt( j );

                    mStorage.setElementAt( null, j );

                    int last = anEntry.getPos();

                    mSink.write( mBuffer, start, last-start );

                    anEntry.flush( mSink );

                    start = last;
                }
                mSink.write( mBuffer, start, finish-start );
            }
        }
    }

    void sortEncodings( int[] ind ) throws IOException {
        // Shell sort with Fibonacci gaps
        int m = 1, n = 2;
        // The loop builds Fibonacci pairs until n exceeds the length. For a length of 5, (m,n)
        // goes from (1,2) to (3,5) to (8,13). The outer loop then steps back down, giving gaps 3
        // and then 1.
        for (; n <= ind.length; n += m) {
            m += n;
        }
        for (n -= m, m -= n; m > 0; n -= m, m -= n) {
            for (int index=m; index < ind.length; index++) {
                int val = ind[index], valIndex = ind[index];
                int inPtr = index;

                boolean searching = (inPtr >= m);

                while (searching) {

                    int result = cmpEncodings(ind[inPtr-m], val);
                    // Shifting happens while the left neighbour compares smaller than val, which
                    // sorts ind in descending order.
                    if (result < 0) {

                        ind[inPtr] = ind[inPtr-m];
                        inPtr -= m;

                    } else {

                        searching = false;
                    }
                    searching = searching && (inPtr >= m);
                }
                // The saved value is written back only when something was shifted.
                if(index!=inPtr){
                    ind[inPtr] = valIndex;
                }
            }
        }
    }

    /**
     * Successive calls alternate between the two cached iterators. A third call before the first
     * iterator is done would restart the first one.
     */
    ByteIterator byteIterator(int ind) {
        if (mIterators == null){
            mIterators = new ByteIterator[2];
        }
        if (mIterators[mIterator] == null) {
            mIterators[mIterator] = new ByteIterator();
        }
        ByteIterator answer = mIterators[mIterator];
        answer.begin(ind);
        mIterator = (mIterator+1) & 1;
        return (answer);
    }

    boolean hasByteStorage( int ind ) {
        return mStorageCount!=null && (mStorageCount[ind] - mStorageCount[ind-1])>0;
    }

    int cmpEncodings( int i2, int j2 ) throws IOException {
        // If either element has storage entries, both are compared through iterators so that the
        // spliced-in bytes count. Otherwise the buffer is compared directly.
        if (hasByteStorage( i2) || hasByteStorage( j2) ) {

            ByteIterator i = null,
                         j = null;
            try {

                i = byteIterator( i2 );

                j = byteIterator( j2 );

                while (true) {

                    int iv = i.next(), jv = j.next();

                    if ( iv != jv ) {
                        // next() returns -1 at the end, which is below any byte value 0..255. A
                        // proper prefix therefore sorts first, and two exhausted iterators compare
                        // equal.
                        return (iv < jv) ? -1 : 1;

                    } else if ( iv == -1 ) {
                        return (0);
                    }

                }
            } finally {
                if (i!=null) try {
                    i.terminate();
                } catch (Exception ignore) {
                }
                if (j!=null) try {
                    j.terminate();
                } catch (Exception ignore) {
                }
            }
        } else {

            // When the common prefix matches, the shorter encoding is smaller. For example, 01 02
            // versus 01 02 00 gives iSz=2 and jSz=3, so the result is -1.
            int iSz = mOffset[i2] - mOffset[i2-1], jSz = mOffset[j2] - mOffset[j2-1];

            int results = (iSz < jSz ? -1 : iSz > jSz ? 1 : 0);

            int i = mOffset[i2-1], j = mOffset[j2-1];

            for (int s = (iSz< jSz ? iSz : jSz); s > 0; --s) {

                // The 0xff mask compares bytes as unsigned, so 0x80 sorts above 0x7f.
                int iv = mBuffer[i++]&0x00ff, jv = mBuffer[j++]&0x00ff;

                if (iv != jv) {
                    return (iv < jv) ? -1 : 1;
                }
            }

            return (results);
        }
    }

    /**
     * Yields an element's bytes in order. It reads mBuffer up to bound, then streams the pending
     * storage entry's content before continuing with the buffer.
     */
    class ByteIterator {
        private int curOctet, lastOctet;
        private int curEntry, lastEntry;
        private int bytesToRead;
        private StorageEntry entry;
        private InputStream reader;
        private int bound;

        protected void nextEntry() {
            if ( curEntry < lastEntry ) {
                entry = (StorageEntry) mStorage.elementAt(curEntry++);
                // The buffer is read only up to the entry's position, or to the element end once
                // no entries remain.
                bound = entry.getPos();
            } else {
                entry = null;
                bound = lastOctet;
            }
        }

        void begin( int ind ) {
            curOctet = mOffset[ ind - 1 ];
            lastOctet = mOffset[ ind ];

            if ( hasByteStorage( ind ) ) {
                curEntry = mStorageCount[ ind - 1 ];
                lastEntry = mStorageCount[ ind ];
                nextEntry();
            } else {
                bound = lastOctet;
                entry = null;
            }
        }

        int next() throws IOException {
            while (true) {
                if ( reader != null ) {
                    // Exactly getSize bytes are read from each entry. A shorter stream raises
                    // EOFException.
                    if ( bytesToRead > 0 ) {
                        bytesToRead--;
                        int a = reader.read();
                        if (a == -1 ) {
                            throw new EOFException();
                        } else {
                            return 0x0ff&a;
                        }
                    }
                    try {
                        reader.close();
                        // The reader is closed and the next entry loaded; reader is cleared even
                        // if close fails.
                        nextEntry();
                    } finally {
                        reader = null;
                    }

                } else if ( curOctet < bound ) {
                    return (0x0ff&mBuffer[curOctet++]);

                } else if (entry != null) {
                    ByteStorage temp = entry.getRef();
                    bytesToRead = (int) temp.getSize();
                    reader = temp.getReader();
                } else {
                    return (-1);
                }
            }
        }

        void terminate() throws IOException {
            if ( reader != null ) {
                try {
                    reader.close();
                } finally {
                    reader = null;
                }
            }
        }
    }

    @Override
    public void reset() {
        // mOffset keeps its capacity for reuse, while mStorageCount is dropped and is recreated by
        // the next markElement that sees storage.
        super.reset();
        mStorageCount = null;
        mSize = 0;
    }
}

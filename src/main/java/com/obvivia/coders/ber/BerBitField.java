package com.obvivia.coders.ber;

import com.obvivia.coders.BitField;

import java.util.ArrayList;
import java.util.List;

/**
 * Position of a BER value in the input, in bits. The contents of a segmented string are gathered
 * from several segments, each recorded with its start and size.
 */
public class BerBitField extends BitField {

    private final List<int[]> mSegments = new ArrayList<int[]>();

    public BerBitField(int offset) {
        super(offset);
    }

    public BerBitField(int offset, int size) {
        super(offset, size);
    }

    public void addSegment(int start, int bits) {
        mSegments.add(new int[] { start, bits });
    }

    /**
     * Ends the recording: the size becomes the total of the segments.
     */
    public void close() {
        if (mSegments.isEmpty())
            return;
        int total = 0;
        for (int[] s : mSegments)
            total += s[1];
        mOffset = mSegments.get(0)[0];
        mSize = total;
    }

    public int getSegmentCount() {
        return mSegments.size();
    }

    public int getSegmentStart(int i) {
        return mSegments.get(i)[0];
    }

    public int getSegmentSize(int i) {
        return mSegments.get(i)[1];
    }
}

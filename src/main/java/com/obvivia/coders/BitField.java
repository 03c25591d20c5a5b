package com.obvivia.coders;

/**
 * Position of an encoding inside the input, in bits: where it starts and how many bits it spans.
 */
public class BitField {

    protected int mOffset;
    protected int mSize;

    public BitField(int offset) {
        this(offset, 0);
    }

    public BitField(int offset, int size) {
        mOffset = offset;
        mSize = size;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }
}

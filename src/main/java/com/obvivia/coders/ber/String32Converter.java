/*
 * Packs octets into 32-bit ints, four per value, most significant first, stored in a fixed-size
 * array. For example 0x00, 0x00, 0x00, 0x41 gives 0x41. toIntArray returns that same array, and a
 * write once the array is full throws IOException.
 */
package com.obvivia.coders.ber;

import java.io.IOException;
import java.io.OutputStream;

public class String32Converter extends OutputStream {

  protected int mBytes = 0, mCount = 0, mNextChar = 0;
  
  protected int[] mChars;
  
  public String32Converter(int capacity) {
    mChars = new int[capacity];
    mBytes = 0; mCount = 0; mNextChar = 0;
  }

  public void write(int b) throws IOException {
    if(mCount == mChars.length) {
        throw new IOException( 
      "Invalid encoding of the UniversalString: number of contents octets is not multiple of 4"
    );
    }

    mNextChar <<= 8;
    mNextChar = (b & 0xFF) | mNextChar;
    // The fourth octet of each group has mBytes & 3 equal to 3, which completes and stores the
    // value and clears the accumulator.
    if((mBytes & 3) != 3) { // not last octet
      mBytes++;
    } else {
      mChars[mCount++] = mNextChar;
      mNextChar = 0;
      mBytes++;
    } 
  }

  public int[] toIntArray() { return mChars; }
}

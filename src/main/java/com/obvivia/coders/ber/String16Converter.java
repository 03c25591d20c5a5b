/*
 * Packs octets written one at a time into 16-bit chars, most significant octet first, stored in a
 * fixed-size char array. Two writes give one char, for example 0x00 then 0x41 gives 'A'. A write
 * once the array is full throws IOException.
 */
package com.obvivia.coders.ber;

import java.io.IOException;
import java.io.OutputStream;

public class String16Converter extends OutputStream {

  protected int mBytes = 0, mCount = 0, mNextChar = 0;
  
  protected char[] mChars;
  
  public String16Converter(int capacity) {
    mChars = new char[capacity];
    mBytes = 0; mCount = 0;
  }

  public void write(int b) throws IOException {
    if(mCount == mChars.length) {
        throw new IOException(
      "Invalid encoding of the BMPString: number of contents octets is not multiple of 2"
    );
    }
    // The parity of mBytes tells whether this octet is the high or the low half.
    if((mBytes & 1) == 0) { // first octet
      mNextChar = b;
      mBytes++;
    }
    else {
      mNextChar <<= 8;
      mNextChar = (b & 0xFF) | mNextChar;
      mChars[mCount++] = (char)mNextChar;
      mBytes++;
    }
  }

  /**
   * Builds the string from the whole array, so unfilled slots appear as zero chars.
   */
  public String toString() {
    return new String(mChars);
  }
}

package com.obvivia.asn1;

import java.io.IOException;

/**
 * An interface that encapsulates the write methods of the Java OutputStream class.
 */
public interface XERWriter
{
    /**
     * Appends the specified character to the stream.
     */
    void write(int b)
      throws IOException;

    /**
     * Appends the specified string to the stream.
     */
    void write(String stng)
      throws IOException, EncodeFailedException;

    /**
     * Appends the specified character array to the stream.
     */
    void write(byte[] charray, int start, int len)
      throws IOException;

    /**
     * Appends the specified character to the stream.
     */
    void writeChar(int c)
      throws IOException, EncodeFailedException;
}

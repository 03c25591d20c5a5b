package com.obvivia.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;

/**
 * <p>The <code>UTF8Reader</code> class is a very simple UTF-8 to UCS-4
 * stream decoder.  UTF-8 sequences of one to six octets are read from the
 * input stream and returned as the integer value of the UNICODE/UCS-4
 * character they encode.
 *
 * <p>Success of the read is based on the condition that the stream does
 * not end within a multi-byte character sequence, and that the tail of the
 * sequence is made of octets whose two leading bits are "10"B.
 */
public abstract class UTF8Reader extends InputStream {

  /**
   * Read the next byte(s) from the inputstream and convert it to the
   * actual value of its UNICODE/UCS-4 representation as an int
   *
   * @exception UTFDataFormatException if the tail of the sequence is not '10'B
   * @exception EOFException if the stream ends with a multi-byte sequence
   * @exception IOException
   * @return int representing the Unicode-encoded integer (-1 if end of stream)
   */
  public static int readChar( InputStream is ) throws IOException {
    int read_octet;

    try{
      // Either EOFException or a -1 return means end of stream before a character starts.
      read_octet = is.read();
    }catch( EOFException e ){
      return -1;
    }

    if ( read_octet == -1 ) return -1;

    // Throws UTFDataFormatException for a continuation octet or more than six leading ones.
    int nbytes = charWidth( read_octet );

    if ( nbytes == 1 ) return read_octet;

    // Keeps the payload bits of the lead octet. Example: 0xC3 & 0x3F = 0x03; with 0xA9 this gives
    // 0x03 << 6 | 0x29 = 0xE9.
    int uc4char = read_octet & (0xFF >> nbytes);

    for ( int i = 1; i < nbytes; i++ ){

      // Makes room for the six payload bits of the next octet.
      uc4char <<= 6;

      if ( (read_octet = is.read()) != -1 ) {
        if ( (read_octet & 0xc0) == 0x80 ) //"10"B ?
          uc4char |= (read_octet & 0x3F);
      }else{
        // The stream ended inside a multi-octet sequence.
        throw new EOFException();
      }

      if ( (read_octet & 0xc0) != 0x80 ) 
        throw new UTFDataFormatException( "octet does not start with '10'B" );
    }
    
    return uc4char;
  }

  /**
   * Read the next character from this stream
   *
   * @return read character as an integer
   * @exception UTFDataFormatException if the tail of the sequence is not '10'B
   * @exception EOFException if the stream ends with a multi-byte sequence
   * @exception IOException
   */
  public int readChar() throws IOException {
    return readChar( this );
  }

  /**
   * Find out the character width of the next UCS-4 character in
   * bytes. An exception is thrown if the first octet is not a valid
   * leading octet
   * 
   * @param first_octet first octet in the multi-byte sequence representing the UCS-4 character
   */
  public static int charWidth( int first_octet ) throws UTFDataFormatException {
    int nbytes = 0;

    // Counts leading one bits; only bit 0x80 is tested while the value shifts left. Example: 0xE2
    // gives 3.
    for ( ; ((first_octet & 0x80) != 0); first_octet <<= 1) ++nbytes;

    // a continuation octet or more than six leading ones cannot start a sequence
    if ( nbytes == 1 || nbytes > 6 ) 
      throw new UTFDataFormatException( "bad leading octet" );

    return (nbytes > 0) ? nbytes : 1;
  }

  /**
   * Read UCS-4 character from a UTF-8 string contained within a Java String
   * object
   *
   * @param buffer is the source String object
   * @param offset in the buffer where the first UCS-4 character begins
   * @param byte_length denotes the width of the UCS-4 character in bytes
   * @return UCS-4 character or '-1' if end of string is reached
   */
  public static int readChar( String buffer, int offset, int byte_length ){
    if ( offset >= buffer.length() )
      return -1;

    // Only the low 8 bits of each char are used, as one octet.
    byte octet_encoding = (byte) buffer.charAt( offset );

    if ( byte_length == 1 ) return octet_encoding;

    int uc4 = (octet_encoding & (0xFF >> (byte_length + 1)));

    // The caller must supply the correct width; reading past the end of the string throws
    // StringIndexOutOfBoundsException.
    for ( int i = 1; i < byte_length; i++ )
      uc4 = (uc4 << 6 | (byte) buffer.charAt( (offset + i) ) & 0x3F);

    return uc4;
  }

  /**
   * Read UCS-4 character from a UTF-8 sequence of octets in a byte array
   *
   * @param buffer is the source byte array
   * @param offset in the buffer where the first UCS-4 character begins
   * @param byte_length denotes the width of the UCS-4 character in bytes
   * @return UCS-4 character
   */
  public static int readChar( byte[] buffer,
                              int offset,
                              int byte_length ) throws UTFDataFormatException {
    if ( byte_length == 1 )
      return ((int) buffer[ offset ] & 0xff);

    // Example: a 3-octet lead 0xE2 & (0xFF >> 3) = 0x02.
    int uc4 = buffer[ offset ] & (0xFF >> byte_length);

    for ( int i = 1; i < byte_length; i++ ){

      uc4 <<= 6;

      // Masking with 0xff turns the signed byte into 0..255 before the tag check.
      int next_octet = (int) buffer[ offset + i ] & 0xff;

      if ( (next_octet & 0xc0) != 0x80 ) //octet doesn't start with '10'B?
        throw new UTFDataFormatException( "octet does not start with '10'B" );

      uc4 |= ((next_octet & 0x3F));
    }

    return uc4;
  }

}

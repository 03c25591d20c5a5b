package com.obvivia.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

/**
 * <p>The <code>UTF8Writer</code> class is a very simple stream encoder
 * UCS-4 to UTF-8 encoding. If the UCS-4 character belongs to the US
 * ASCII set, the resulting encoding in UTF-8 representation is a single
 * character. Otherwise, depending on the value of the UCS-4 character,
 * max(length)=6 octets are required to establish the character in UTF-8
 * representation.
 *
 * <p> The class can be used as a filter for streams that are to output
 * characters in UTF-8 representation following their encoding from UCS-4.
 */
public abstract class UTF8Writer extends OutputStream {

  /**
   * Encode UCS-4 character into UTF-8 representation, and write to
   * output stream
   *
   * <p>The following algorithm is used in converting from UCS-4 space to UTF-8:
   * <br>If a character's value in UCS-4 is less than '0x80', ASCII value
   * of character is coded as a single byte.
   * <br>Other characters are represented by two or more bytes in UTF8 space.
   * <br>For two byte sequence, the first byte has a format of '110xxxxx', and
   * contains the leading 5 bits of the character, while the
   * second byte has a format of '10xxxxxx', and contains the final 6 bits of
   * the character.
   *
   * <p>For three byte sequence, the first bytes starts with '1110'. The remaining
   * bytes each start with '10'. Surrogates (0xD800-0xDFFF) and the characters
   * 0xFFFE and 0xFFFF are illegal.
   *
   * @exception IOException
   * @return number of bytes written (byte_length)
   */
  public static int writeChar( int uc4_char, OutputStream os ) throws IOException {
    if ( uc4_char < 0 )
      throw new UTFDataFormatException( "bad UCS-4 character" );

    // Branch order matters: each test relies on the smaller ranges having been handled above.
    if ( uc4_char <= 0x0000007F ) { // <=  7 bits   = 0xxxxxxx

      os.write( uc4_char ); //in US ASCII set

      return 1;

    }else if ( uc4_char <= 0x000007FF ){ // 8 - 11 bits = 110xxxxx 10xxxxxx

      // Example: 0xE9 gives 0xC0 | 0x03 = 0xC3, then 0x80 | 0x29 = 0xA9. OutputStream.write keeps
      // only the low 8 bits.
      os.write( 0xC0 | uc4_char >> 6 );
      os.write( 0x80 | uc4_char & 0x3F );

      return 2;

    }else if ( uc4_char < 0x0000D800 || (uc4_char > 0x0000DFFF && uc4_char < 0x0000FFFE) ) { //16 bits 1110xxxx 10xxxxxx 10xxxxxx

      // Shift binds tighter than &, and & tighter than |. Example: 0x20AC gives 0xE2 0x82 0xAC.
      os.write( 0xE0 | uc4_char >> 12 );
      os.write( 0x80 | uc4_char >> 6 & 0x3F );
      os.write( 0x80 | uc4_char  & 0x3F );

      return 3;

    }else if( uc4_char <= 0x0000FFFF ){ // surrogates, 0xFFFE and 0xFFFF

      throw new UTFDataFormatException( "bad UCS-4 character" );

    }else if( uc4_char <= 0x001FFFFF ){ // <=  21 bits  11110xxx 10xxxxxx 10xxxxxx 10xxxxxx

      os.write( 0xF0 | uc4_char >> 18 );
      os.write( 0x80 | uc4_char >> 12 & 0x3F );
      os.write( 0x80 | uc4_char >> 6 & 0x3F );
      os.write( 0x80 | uc4_char & 0x3F );

      return 4;

    }else if( uc4_char <= 0x03FFFFFF ){ // <=  26 bits  111110xx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx

      os.write( 0xF8 | uc4_char >> 24 );
      os.write( 0x80 | uc4_char >> 18 & 0x3F );
      os.write( 0x80 | uc4_char >> 12 & 0x3F );
      os.write( 0x80 | uc4_char >> 6 & 0x3F );
      os.write( 0x80 | uc4_char & 0x3F );

      return 5;

    }else if ( uc4_char > 0x00000000 && uc4_char <= 0x7FFFFFFF ){ // <= 31 bits 1111110x 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx

      os.write( 0xFC | uc4_char >> 30 );
      os.write( 0x80 | uc4_char >> 24 & 0x3F );
      os.write( 0x80 | uc4_char >> 18 & 0x3F );
      os.write( 0x80 | uc4_char >> 12 & 0x3F );
      os.write( 0x80 | uc4_char >> 6 & 0x3F );
      os.write( 0x80 | uc4_char & 0x3F );

      return 6;
    }
    
    throw new UTFDataFormatException( "bad UCS-4 character" );
  }

  /**
   * Encode UCS-4 character into UTF-8 representation, and write to
   * byte buffer at buffer_offset.
   *
   * <p>The following algorithm is used in converting from UCS-4 space to UTF-8:
   * <br>If a character's value in UCS-4 is less than '0x80', ASCII value
   * of character is coded as a single byte.
   * <br>Other characters are represented by two or more bytes in UTF8 space.
   * <br>For two byte sequence, the first byte has a format of '110xxxxx', and
   * contains the leading 5 bits of the character, while the
   * second byte has a format of '10xxxxxx', and contains the final 6 bits of
   * the character.
   *
   * <p>For three byte sequence, the first bytes starts with '1110'. The remaining
   * bytes each start with '10'. Surrogates (0xD800-0xDFFF) and the characters
   * 0xFFFE and 0xFFFF are illegal.
   *
   * @exception IOException
   * @return number of bytes written (byte_length)
   */
  public static int writeChar( int uc4_code,
                               int buffer_offset,
                               byte[] buffer ) throws IOException {    
    // The buffer needs room for up to six octets from buffer_offset, or the write fails partway.
    if ( uc4_code < 0 )
      throw new UTFDataFormatException( "bad UCS-4 character" );

    if ( uc4_code <= 0x0000007F ) { // <=  7 bits   = 0xxxxxxx

      buffer[ buffer_offset ] = (byte) uc4_code;
      return 1;

    }else if ( uc4_code <= 0x000007FF ){ // 8 - 11 bits = 110xxxxx 10xxxxxx

      // The byte cast keeps the low 8 bits, so the result is the same as the stream version.
      buffer[ buffer_offset ] = (byte) (0xC0 | uc4_code >> 6);
      buffer[ buffer_offset + 1 ] = (byte) (0x80 | uc4_code  & 0x3F );

      return 2;

    }else if ( uc4_code < 0x0000D800 || (uc4_code > 0x0000DFFF && uc4_code < 0x0000FFFE) ) { //16 bits 1110xxxx 10xxxxxx 10xxxxxx

      buffer[ buffer_offset ] = (byte) (0xE0 | uc4_code >> 12);
      buffer[ buffer_offset + 1 ] = (byte) (0x80 | uc4_code >> 6 & 0x3F);
      buffer[ buffer_offset + 2 ] =  (byte) (0x80 | uc4_code  & 0x3F );

      return 3;

    }else if( uc4_code <= 0x0000FFFF ){ // surrogates, 0xFFFE and 0xFFFF

      throw new UTFDataFormatException( "bad UCS-4 character" );

    }else if( uc4_code <= 0x001FFFFF ){ // <=  21 bits  11110xxx 10xxxxxx 10xxxxxx 10xxxxxx

      buffer[ buffer_offset ] = (byte) (0xF0 | uc4_code >> 18);
      buffer[ buffer_offset + 1 ] = (byte) (0x80 | uc4_code >> 12 & 0x3F);
      buffer[ buffer_offset + 2 ] = (byte) (0x80 | uc4_code >> 6 & 0x3F);
      buffer[ buffer_offset + 3 ] = (byte) (0x80 | uc4_code & 0x3F);

      return 4;

    }else if( uc4_code <= 0x03FFFFFF ){ // <=  26 bits  111110xx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx

      buffer[ buffer_offset ] = (byte) (0xF8 | uc4_code >> 24);
      buffer[ buffer_offset + 1 ] = (byte) (0x80 | uc4_code >> 18 & 0x3F);
      buffer[ buffer_offset + 2 ] = (byte) (0x80 | uc4_code >> 12 & 0x3F);
      buffer[ buffer_offset + 3 ] = (byte) (0x80 | uc4_code >> 6 & 0x3F);
      buffer[ buffer_offset + 4 ] = (byte) (0x80 | uc4_code & 0x3F );

      return 5;

    }else if ( uc4_code > 0x00000000 && uc4_code <= 0x7FFFFFFF ){ // <= 31 bits 1111110x 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx 10xxxxxx

      buffer[ buffer_offset ] = (byte) (0xFC | uc4_code >> 30);
      buffer[ buffer_offset + 1 ] = (byte) (0x80 | uc4_code >> 24 & 0x3F);
      buffer[ buffer_offset + 2 ] = (byte) (0x80 | uc4_code >> 18 & 0x3F);
      buffer[ buffer_offset + 3 ] = (byte) (0x80 | uc4_code >> 12 & 0x3F);
      buffer[ buffer_offset + 4 ] = (byte) (0x80 | uc4_code >> 6 & 0x3F);
      buffer[ buffer_offset + 5 ] = (byte) (0x80 | uc4_code & 0x3F );

      return 6;
    }

    throw new UTFDataFormatException( "bad UCS-4 character" );
  }

  /**
   * Encode UCS-4 character into UTF-8 representation, and write to
   * this stream
   *
   * @exception IOException
   * @return number of bytes written (byte_length)
   */
  public int writeChar( int uc4_code ) throws IOException {
    return writeChar( uc4_code, this );
  }

  /**
   * Calculate the character width in UTF-8 of a given UCS-4 code point
   *
   * @param ucs4_code_point the UCS-4 character
   * @return the width in bytes, or -1 if the character cannot be encoded
   */
  public static int charWidth( int ucs4_code_point ){
    if ( ucs4_code_point < 0 ) return -1;

    if ( ucs4_code_point <= 0x0000007F )
      return 1;

    if ( ucs4_code_point <= 0x000007FF )
      return 2;

    // Surrogates and values from 0xFFFE upward go this way. Those up to 0xFFFF return -1, matching
    // the exception in writeChar.
    if ( ucs4_code_point >= 0x0000D800 && (ucs4_code_point <= 0x0000DFFF || ucs4_code_point >= 0x0000FFFE) ) {

      if ( ucs4_code_point <= 0x0000FFFF ) return -1;

      if ( ucs4_code_point <= 0x001FFFFF ) return 4;

      if ( ucs4_code_point <= 0x03FFFFFF ) return 5;

      if ( ucs4_code_point <= 0x7FFFFFFF ) return 6;
      
      return -1;
    }

    // Covers 0x800 to 0xD7FF and 0xE000 to 0xFFFD, the range of the three-octet branch in
    // writeChar.
    return 3;
  }

}

package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.HugeUTF8String16;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.UTF8Writer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * BER coder for huge UTF8String values, whose characters are stored as UTF-16 and converted to
 * UTF-8 while being written.
 */
public class BerHugeUTF8String extends BerPrimitive
{
  public long encode (
    BerCoder berCoder,
    AbstractData data,
    TypeInfo type,
    OutputStream strm) throws EncoderException, IOException
  {
    // for UTF8 this is just like regular characterstring, but perform the
    // mapping from UTF16 to UTF8 internally. 

    HugeUTF8String16 code = (HugeUTF8String16)data;

    CharStorage chars = code.charStorageValue ();

    int len = code.getSize ();

    // if the length is unspecified/indefinite then process these specially
    if (len < 0)
    {
      return berCoder.encodeIndefiniteOctets (new UTF8ToByteStorage (
          chars, len), strm);
    }

    // at this point we know the length is one of the definite forms. validate
    // the data to determine the number of bytes
    new BerUTF8Writer (strm);
    int valueLen = 0;
    if (len > 0)
    {
      Reader reader = null;
      try 
      {
        reader = chars.getReader ();
        // The UTF-8 octet count is summed first, because the length must be known before the
        // contents are written. For example, three characters of widths 1, 2 and 3 give a valueLen
        // of 6.
        for (int i = 0; i < len; i++) 
        {
          int ch = UTF8ToByteStorage.readWide (reader);
          // A surrogate pair is one character outside the basic plane, read as two.
          if (ch > 0xFFFF)
            i++;

          int charWidth = UTF8Writer.charWidth (ch);
          // A width of -1 means the character has no UTF-8 form. Encoding stops before any length
          // or content octet is written.
          if (charWidth == -1) {
            throw new EncoderException (ExceptionDescriptor._UTF8_bad_conversion, 
              null, "character " + ch + "at position " + i);
          }
          valueLen += charWidth;
        }
      } 
      catch (StorageException e) 
      {
        throw EncoderException.wrapException (e);          
      } 
      finally 
      {
        // The reader is closed on every path, including a conversion error.
        if (reader != null) 
        {
          reader.close ();
        }
      }
    }

    // write the length for the bytes
    long encodedBytes = 0;
    // The length counts UTF-8 octets, not characters. In reverse mode no length is written here.
    if (!berCoder.usingDefiniteLength ())
      encodedBytes += berCoder.encodeLength (valueLen, strm);

    // write the tracing entries if tracing is enabled
    if (berCoder.tracingEnabled ())
      berCoder.trace (new BerTraceContents ("<ValueInFile>"));

    // write the encoded bytes
    if (valueLen > 0)
    {
      // Gets the octet count found above, so the converting view yields exactly valueLen octets.
      encodedBytes += berCoder.writeHugeBytes (
        new UTF8ToByteStorage (chars, valueLen), 0, valueLen, strm);
    }

    return encodedBytes;
  }

  public AbstractData decode (
    BerCoder berCoder,
    AbstractData data,
    TypeInfo type,
    DecoderInputStream strm) throws DecoderException, IOException
  {
    // prepare the object
    HugeUTF8String16 code = (HugeUTF8String16)data;
    Writer writer = null;
    CharStorage value = null;

    try 
    {
      // allocate and write bytes into output stream
      value = (CharStorage) berCoder.allocate (data, 1);
      // Characters go into newly allocated storage. The value is replaced only if decoding
      // succeeds.
      writer = value.getWriter (false);

      // Decoded UTF-8 octets are passed through HugeUTF8WriterStream into the character writer.
      berCoder.decodeHugeBytes (strm, false, true, 
        new HugeUTF8WriterStream (writer));
    } 
    catch (StorageException e) 
    {
      throw DecoderException.wrapException (e);
    } 
    finally 
    {
      // The writer is closed even when decoding fails.
      if (writer != null) 
      {
        writer.close ();
      }
    }
    code.setValue (value);

    return code;
  }

  /**
   * A negative size means the value uses the constructed form.
   */
  boolean isConstructed (AbstractData value) {
      return (((HugeUTF8String16) value).getSize() < 0);
  }

  /**
   * Default constructor.
   */
  protected BerHugeUTF8String () {}

  /**
   * Primitive value for HugeUTF8String16.
   */
  public static BerHugeUTF8String c_primitive = new BerHugeUTF8String ();
}

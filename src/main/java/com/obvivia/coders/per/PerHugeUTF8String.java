/*
 * Stores a huge UTF-8 string in PER and reads it back. Encoding takes each character from the
 * value's CharStorage reader, writes it as UTF-8 through a FragmentedOutputStream that wraps the
 * output bit stream, and returns the figure that complete() reports. Decoding wraps the input in a
 * FragmentedInputStream and reads UTF-8 characters until end of data. It writes each character
 * into freshly allocated storage and then attaches that storage to the value. Both directions
 * close their fragmented stream on success and on failure, and emit a length trace and a
 * placeholder contents trace when tracing is on.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.HugeUTF8String16;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.UTF8Reader;
import com.obvivia.util.UTF8Writer;

import java.io.IOException;
import java.io.Reader;
import java.io.UTFDataFormatException;
import java.io.Writer;

//--                                                                        --
//                         PRIVATE CLASS PerHugeUTF8String                  --
//                                                                        --
//--------------------------------------------------------------------------


final class PerHugeUTF8String
  extends PerCoderPrimitive {


  /**
   * One shared instance is handed out by getInstance; the class declares no instance fields, so
   * the same object serves every call.
   */
  static PerCoderPrimitive c_primitive = new PerHugeUTF8String();

  static PerCoderPrimitive getInstance() {
    return c_primitive;
  }



  // =================================================================
  //
  //   METHOD     encode
  //
  // =================================================================


  int encode(
    PerCoder coder,
    AbstractData data,
    TypeInfo typeInfo,
    OutputBitStream out_stream)
    throws EncoderException {

    int size;
    CharStorage storage;
    FragmentedOutputStream ostream;

    try {

      // get the huge string object from the abstract data object

      HugeUTF8String16 value = (HugeUTF8String16)data;

      // get the size and storage

      size = value.getSize();
      storage = value.charStorageValue();

      // A negative size marks an indefinite length, which is rejected before any fragmented stream
      // is created.
      if ( size < 0) {
        throw new EncoderException(
          ExceptionDescriptor._indef_len_VIF, null);
      }

      // Create a FragmentedOutputStream to do the fragmentation

      ostream =
        new FragmentedOutputStream(coder, out_stream);
    }
    catch (Exception ex) {
      throw EncoderException.wrapException(ex);
    }

    // Work out how much we are encoding

    int reportedLength = -1;

    // storage and ostream are definitely assigned here because the earlier catch always throws.
    try {

      int ch = 0;
      // i is declared outside the loop so the UTF-8 error message can report the failing
      // character's position.
      int i = 0;

      Reader reader = storage.getReader();

      try {

        for (; i < size; i++) {

          // NOTE: what we read is a Unicode character
          //   what we write is unsigned bits

          ch = reader.read();

          // A character may expand to more than one UTF-8 byte, so the encoded byte count can
          // exceed size.
          UTF8Writer.writeChar(ch, ostream);

        }

        // Get the total number of bits written

        reportedLength = ostream.complete();

      }
      catch (UTFDataFormatException e) {

        // the only one that occurs is when bad UTF8 data is input

        throw EncoderException.wrapException(
          new EncoderException(
            ExceptionDescriptor._UTF8_bad_conversion, null,
            "character " + ch + "at position " + i),
          e);
      }
      finally {
        reader.close();
      }

    }
    catch (Exception ex) {
      // On any failure the fragmented stream is still closed; if closing fails, that exception
      // replaces the original one.
      try {
        ostream.close();
      }
      catch (Exception ex2) {
        throw EncoderException.wrapException(ex2);
      }
      throw EncoderException.wrapException(ex);
    }

    try {

      // The stream is closed only after complete() has produced reportedLength.
      ostream.close();

      // The traced length is size times 8, counting characters rather than UTF-8 bytes: three
      // two-byte characters trace as 24, not 48.
      if (coder.tracingEnabled()) {

        // write length trace

        coder.trace(new PerTracePrimitive(size * 8,
          0, false, false, true));

        coder.trace(new PerTraceContents("<ValueInFile>"));
      }
    }
    catch (Exception ex) {
      throw EncoderException.wrapException(ex);
    }

    // return a length

    return reportedLength;

  }


  // *******************************************************************
  //
  // METHOD     decode
  //
  // *******************************************************************

  AbstractData decode(
    PerCoder coder,
    InputBitStream i_stream,
    AbstractData data,
    TypeInfo typeInfo)
    throws DecoderException {

    FragmentedInputStream istream;
    CharStorage storage;

    try {

      // Create a FragmentedInputStream to do the fragmentation

      istream =
        new FragmentedInputStream(coder, i_stream);

      // Now read bits and treat them as UTF8 chars.

      storage = (CharStorage)coder.allocate(data, 1);
    }
    catch (Exception ex) {
      throw DecoderException.wrapException(ex);
    }

    try {

      Writer writer = storage.getWriter(false);
      // Counts decoded characters, used only for the trace length.
      int written = 0;

      try {

        int ch = -1;

        while (true) {
          ch = UTF8Reader.readChar(istream);

          // -1 marks end of data; complete() returns the leftover bits, and any nonzero count
          // fails, for example "3 extra padding bits".
          if (ch == -1) {

            // flush the buffer

            int unusedBits = istream.complete();
            if (unusedBits > 0) {
              throw new DecoderException(
                ExceptionDescriptor._inval_enc, null,
                Integer.toString(unusedBits) + " extra padding bits");
            }

            break;
          }

          // The storage holds UCS-2, so code points above 0xffff are rejected; raising
          // UTFDataFormatException routes them to the same _bad_UTF8_char mapping as malformed
          // UTF-8.
          if ((ch < 0) || (ch > 0xffff))
            throw new UTFDataFormatException("character is too big for UCS-2");

          writer.write(ch);
          written++;
        }

      }

      catch (UTFDataFormatException e) {

        // bad UTF8 data or a character outside UCS-2

        throw DecoderException.wrapException(
          new DecoderException(
            ExceptionDescriptor._bad_UTF8_char,
            null, e.getMessage()),
          e);
      }

      catch (IOException e) {

        // Other read or write I/O failures are reported as an invalid encoding.
        throw DecoderException.wrapException(
          new DecoderException(
            ExceptionDescriptor._inval_enc,
            null, e.getMessage()),
          e);
      }

      finally {
        // The writer is closed before tracing and before the storage is attached to the value.
        writer.close();
      }

      if (coder.tracingEnabled()) {

        // write length trace

        int size = written;

        coder.trace(new PerTracePrimitive(size * 8,
          0, false, false, true));

        coder.trace(new PerTraceContents("<ValueInFile>"));
      }

    }
    catch (Exception ex) {
      try {
        istream.close();
      }
      catch (Exception ex2) {
        throw DecoderException.wrapException(ex2);
      }
      throw DecoderException.wrapException(ex);
    }

    try {
      // The input stream is closed only on the success path; the failure path closes it in the
      // catch above.
      istream.close();
    }
    catch (Exception ex) {
      throw DecoderException.wrapException(ex);
    }

    ((HugeUTF8String16)data).setValue(storage);

    return data;
  }

}

package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.HugeRestrictedString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PAInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

//--                                                                        --
//                         PRIVATE CLASS PerHugeString                      --
//                                                                        --
//--------------------------------------------------------------------------


class PerHugeString extends PerBoundedVector {


  // ***************************************************************
  //
  // Constructor
  //
  // ***************************************************************

  PerHugeString() {
  }

  // ***************************************************************
  //
  // The constant primitive
  //
  // ***************************************************************

  static PerCoderPrimitive c_primitive = new PerHugeString();

  static PerCoderPrimitive getInstance() {
    return c_primitive;
  }


  // =================================================================
  //
  //   METHOD     encode
  //
  // =================================================================


  final int encode(
    PerCoder coder,
    AbstractData in_data,
    TypeInfo typeInfo,
    OutputBitStream out_stream)
    throws EncoderException {

    Reader reader = null;

    try {

      // get the huge string object from the abstract data object

      HugeRestrictedString data =
        (HugeRestrictedString)in_data;

      // get the size and storage

      int size = data.getSize();
      CharStorage storage = data.charStorageValue();

      // A negative size is taken as an indefinite length and refused before any bit is written.
      if ( size < 0) {
        throw new EncoderException(
          ExceptionDescriptor._indef_len_VIF, null);
      }

      // ********************************************************************
      //
      // Determine whether the extension marker needs to be encoded, whether
      // the value is extended, and the bounds, if any.
      //
      // If the value is extended, we must use infinite bounds
      //
      // ********************************************************************

      boolean extMarkerEncoded = false; // no extension bit
      boolean valueIsExtended = false;  // value is not an extension
      Bounds bounds = null;             // null bounds
      PAInfo paInfo = null;

      // When typeInfo is not a KMCStringInfo, these defaults hold: 8-bit chars, no extension bit,
      // no bounds, no alignment, and a plain unconstrained length.
      int charSize = 8; // bit size of the string character, default 8

      boolean alignFlag = false;
      boolean lengthNotedFlag = false;

      if (typeInfo instanceof KMCStringInfo) {


        KMCStringInfo info = (KMCStringInfo)typeInfo;

        // *******************************************************
        //
        // Determine whether the type is extensible, and then
        // whether the value is an extension
        //
        // *******************************************************

        boolean extensible = typeIsExtensible(info);

        // Only an extensible type can carry an extended value. A size outside the root sets the
        // extension bit and makes the bounds below be ignored.
        if (extensible && !valueIsInExtensionRoot(size, info)) {
          valueIsExtended = true;
        }

        // *******************************************************
        //
        // Encode an extension bit if required
        //
        // *******************************************************

        if (extensible) {
          // The extension bit is the first bit of the value, ahead of any length or padding, and
          // it adds 1 to the reported length.
          out_stream.writeBit(valueIsExtended);   // encode extension bit
          extMarkerEncoded = true;
        }

        // *******************************************************
        //
        // Compute bounds (which can depend on the effective PA),
        // and char size (which can depend on the char set and
        // alignment).
        //
        // *******************************************************

        // find active PA (which can depend on values)

        paInfo = PerKMCStrUtil.selectPAInfo(coder, data, info, valueIsExtended);

        // find number of bits per char

        charSize = PerKMCStrUtil.computeCharWidth(paInfo, coder.isAligned());

        // get the bounds - if any (not if value is extended)

        if (!valueIsExtended && info.isBounded()) {
          bounds = info.getBounds();
        }

        // Alignment before the chars applies only to KMCStringInfo types, and the bounds branches
        // below may clear it.
        alignFlag = true;
        lengthNotedFlag = true;

      }

      // ********************************************************************
      //
      // Encode the number of characters
      //
      // ********************************************************************

      int reportedLength;

      if (valueIsExtended) {

        // An extended value always takes an unconstrained length determinant, whatever the root
        // bounds are.
        reportedLength = coder.encodeLengthDeterminant(size, out_stream);

        if (extMarkerEncoded) {
          reportedLength += 1;
        }
      }

      else  // value is not an extension - use bounds if needed
      {

        if (bounds == null) {

          // no bounds  - use infinite bounds
          reportedLength = coder.encodeLengthDeterminant(size, out_stream);

          if (extMarkerEncoded)
            reportedLength += 1;

          lengthNotedFlag = true;
        }
        else {

          // there are bounds - check the constraints

          int min = 0;
          int max = 0;

          if (bounds.hasLowerBound()) {

            min = (int)bounds.getLowerBound();

            // A size outside the bounds fails after the extension bit is written but before any
            // length bits.
            if (size < min)
              throw new EncoderException(
                ExceptionDescriptor._sizeConstraint, null,
                "length = " + size);
          }

          if (bounds.hasUpperBound()) {

            max = (int)bounds.getUpperBound();

            if (size > max)
              throw new EncoderException(
                ExceptionDescriptor._sizeConstraint, null,
                "length = " + size);
          }

          // Now encode the size

          if (bounds.hasUpperBound() && bounds.hasLowerBound()) {

            // constrained length encoding

            if (max < 64 * 1024) {
              // Encode and decode take these same branches on the same bounds and char width. A
              // change on one side must be made on the other, or the two will disagree on whether
              // padding comes before the characters.
              if (max == min) {
                lengthNotedFlag = (coder.tracingEnabled() == false);

                // A fixed length of at most 16 bits in total gets no alignment padding. For
                // example, 2 chars of 8 bits or 4 chars of 4 bits are written unaligned.
                if (max * charSize <= 16)
                  alignFlag = false;
              }
              else {
                // A varying length keeps alignment only when the largest value fills 16 bits or
                // more. For example, max 3 at 4 bits is 12 bits and stays unaligned.
                if (max * charSize >= 16)
                  lengthNotedFlag = true;
                else {
                  lengthNotedFlag = true;
                  alignFlag = false;
                }
              }
            }
            else
            {
              lengthNotedFlag = true;
            }

            // The reported length counts bits: determinant bits, plus 1 for an extension bit, plus
            // padding, plus charSize per char. For example, 10 chars at 7 bits add 70.
            reportedLength = coder.encodeLengthDeterminant(size, min, max, out_stream);

            if (extMarkerEncoded)
              reportedLength += 1;
          }
          else {

            // var length encoding

            reportedLength = coder.encodeLengthDeterminant(size, out_stream);

            if (extMarkerEncoded)
              reportedLength += 1;

            lengthNotedFlag = true;
          }

        }
      }

      // ******************************************************************
      //
      // Now encode the characters
      //
      // ******************************************************************

      // encode a fragment - this may be iterated for fragmented values

      int fragsize;

      // After each determinant, moreFragments tells whether another fragment follows. Its size
      // then comes from fragmentLength; otherwise the fragment is all remaining chars.
      boolean moreFragments = coder.moreFragments();

      if (moreFragments)
        fragsize = coder.fragmentLength();
      else
        fragsize = size;

      int checkPnt = 0;
      if (coder.tracingEnabled()) {
        checkPnt = moreFragments ? 1 : 0;
        coder.trace(new PerTracePrimitive(
          fragsize * 8,
          checkPnt,
          extMarkerEncoded,
          valueIsExtended,
          lengthNotedFlag));
      }


      // align if necessary

      if (fragsize > 0 &&
        charSize > 0 &&
        alignFlag) {
        // Padding is added only when at least one char will be written, and its bits count toward
        // the reported length.
        reportedLength += coder.align(out_stream);
      }

      // get a reader

      if ((charSize > 0) && (size > 0))
        reader = storage.getReader();

      while (fragsize > 0) {

        // The reader exists whenever charSize > 0 and size > 0. Since fragsize > 0 implies size >
        // 0, writeChars never gets a null reader here.
        if (charSize > 0) {
          writeChars(reader, fragsize, paInfo,
            charSize, out_stream);
        }

        // write out file data if tracing

        if (coder.tracingEnabled()) {
          coder.trace(new PerTraceContents("<ValueInFile>"));
        }

        size -= fragsize;
        reportedLength += fragsize * charSize;

        // if another length fragment, encode it here

        if (moreFragments) {

          // The determinant that follows a fragment carries the count of chars still left, not the
          // total.
          reportedLength += coder.encodeLengthDeterminant(size, out_stream);


          moreFragments = coder.moreFragments();

          if (moreFragments)
            fragsize = coder.fragmentLength();
          else
            fragsize = size;

          if (coder.tracingEnabled()) {
            coder.trace(new PerTracePrimitive(
              fragsize * 8, ++checkPnt, extMarkerEncoded, valueIsExtended, true));
          }

        }
        else
          break;
      }

      // Non-empty fragments are traced inside the loop. This covers an empty value or a final
      // zero-length fragment, so the trace always ends with a contents entry.
      if (coder.tracingEnabled() && fragsize == 0)
        coder.trace(new PerTraceContents("<ValueInFile>"));

      // return a length

      return reportedLength;
    }
    catch (Exception ex) {
      // Every failure, including a data object of the wrong class, leaves through
      // EncoderException.wrapException.
      throw EncoderException.wrapException(ex);
    }
    finally {
      // The reader is closed on every exit path.
      try {
        if (reader != null) {
          reader.close();
        }
      }
      catch (Exception ex) {
        throw EncoderException.wrapException(ex);
      }
    }

  }

  // *******************************************************************
  //
  // METHOD     writeChars
  //
  // *******************************************************************

  private void writeChars(
    Reader reader,
    int length,
    PAInfo info,
    int charSize,
    OutputBitStream out_stream)
    throws EncoderException, IOException {

    // With indices, each char is written as its position in the permitted alphabet. Otherwise its
    // own code is written in charSize bits.
    boolean useIndices = PerKMCStrUtil.useIndices(info, charSize);

    for (int i = 0; i < length; i++) {

      int ch = reader.read();

      if (useIndices) {
        try {
          ch = info.charToIndex(ch);
        }
        catch (IndexOutOfBoundsException ex2) {
          // A char outside the permitted alphabet is reported as a permitted-alphabet error
          // carrying that char.
          throw new EncoderException(
            ExceptionDescriptor._oPA_constraint, null,
            ch);
        }
      }

      out_stream.writeBits(ch, charSize);
    }
  }

  // =================================================================
  //
  //   METHOD     decode
  //
  // =================================================================

  AbstractData decode(PerCoder coder,
    InputBitStream stream,
    AbstractData data,
    TypeInfo typeInfo)
    throws DecoderException {

    // Cast the abstract data to the huge restricted string

    HugeRestrictedString rstr =
      (HugeRestrictedString)data;

    // ********************************************************************
    //
    // Three different sections to deal with
    //
    //  (a) decoding/retrieving the constraints (if any)
    //  (b) decoding the length,
    //  (c) loading the characters into the storage
    //         (fragments are read one at a time).
    //
    // ********************************************************************

    CharStorage storage = null;
    boolean extMarker = false;      // true if the type is extensible
    boolean valueIsExtended = false;
    int lowerBound = 0;
    int upperBound = 0;

    boolean hasLowerBound = false;
    boolean hasUpperBound = false;
    Bounds bounds = null;
    PAInfo paInfo = null;
    Writer writer = null;
    int charSize = 8;               // default char size is 8 bits

    boolean alignFlag = false;
    boolean lengthNotedFlag = false;

    // Now decode the value (and retrieve bounds info if available)

    try {

      if (typeInfo instanceof KMCStringInfo) {

        KMCStringInfo info = (KMCStringInfo)typeInfo;

        // *****************************************************
        //
        // First work out whether the type is extensible,
        // and whether this value is an extension.
        //
        // *****************************************************

        extMarker = typeIsExtensible(info);

        if (extMarker) {
          // The extension bit is read first, before the length, in the same order the encoder
          // writes it.
          valueIsExtended = stream.readBit();    // get extension marker
        }

        // *****************************************************
        //
        // Now compute the applicable PA and the char width.
        //
        // *****************************************************

        // find active PA (which can depend on values)

        paInfo = PerKMCStrUtil.selectPAInfo(coder, rstr, info, valueIsExtended);

        // find number of bits per char

        charSize = PerKMCStrUtil.computeCharWidth(paInfo, coder.isAligned());

        // If value is not in the extension root, and bounded ...

        if (!valueIsExtended && info.isBounded()) {
          bounds = info.getBounds();
        }

        alignFlag = true;
        lengthNotedFlag = true;

      }

      // **********************************************************
      // **********************************************************
      // **********************************************************
      //
      // DECODE THE LENGTH AND LOOP IF NEEDED FOR FRAGMENTED
      //
      // **********************************************************
      // **********************************************************
      // **********************************************************

      int length;

      if (valueIsExtended) {
        // This mirrors the encoder: an extended value's length is read unconstrained and the root
        // bounds are not used.
        length = coder.decodeLengthDeterminant(stream, -1);
      }
      else {

        if (bounds == null) {
          length = coder.decodeLengthDeterminant(stream, -1);
          lengthNotedFlag = true;
        }
        else {

          if (bounds.hasLowerBound()) {
            hasLowerBound = true;
            lowerBound = (int)bounds.getLowerBound();
          }

          if (bounds.hasUpperBound()) {
            hasUpperBound = true;
            upperBound = (int)bounds.getUpperBound();
          }

          if (hasLowerBound && hasUpperBound) {

            // constrained length encoding

            if (upperBound < 64 * 1024) {
              if (upperBound == lowerBound) {
                lengthNotedFlag =
                  coder.tracingEnabled() == false;

                if (upperBound * charSize <= 16)
                  alignFlag = false;
              }
              else {
                if (upperBound * charSize >= 16)
                  lengthNotedFlag = true;
                else {
                  lengthNotedFlag = true;
                  alignFlag = false;
                }
              }
            }
            else {
              lengthNotedFlag = true;
            }

            length = coder.decodeLengthDeterminant(stream, lowerBound, upperBound);
          }
          else {

            // var length encoding

            length = coder.decodeLengthDeterminant(stream, -1);
            lengthNotedFlag = true;
          }

        }
      }

      boolean moreFragments = coder.moreFragments();

      int checkPoint = 0;
      if (coder.tracingEnabled()) {
        checkPoint = moreFragments ? 1 : 0;
        coder.trace(new PerTracePrimitive(
          length * 8, checkPoint,
          extMarker,
          valueIsExtended,
          lengthNotedFlag));
      }

      // align if necessary

      if (length > 0 &&
        charSize > 0 &&
        alignFlag) {
        // This uses the same condition as the encoder, so padding is skipped only when no chars
        // follow.
        coder.align(stream);
      }

      // create a writer.

      int offset = 0;
      storage = (CharStorage)coder.allocate(data, 1);
      writer = storage.getWriter(false);

      int size = 0;

      for (;;) {

        // The upper bound is checked against the running total of all fragments before their chars
        // are read. For example, fragments of 5 and 4 against a bound of 8 fail at a total of 9.
        if (length > 0) {

          // if required, check for size > upper constraint

          if (hasUpperBound && ((offset + length) > upperBound))
            throw new DecoderException(
              ExceptionDescriptor._sizeConstraint, null,
              "length = " + (offset + length));

          // last offset

          offset += length;

          // read characters into the storage

          readChars(stream, writer, length, paInfo, charSize);

          // write out file data if tracing

          if (coder.tracingEnabled()) {
            coder.trace(new PerTraceContents("<ValueInFile>"));
          }

          // The lower bound is checked only once the last fragment is in, against the sum of all
          // fragments.
          size += length;

          if (moreFragments) {

            length = coder.decodeLengthDeterminant(stream, length);

            moreFragments = coder.moreFragments();

            if (coder.tracingEnabled()) {
              coder.trace(new PerTracePrimitive(
                length * 8,
                ++checkPoint,
                extMarker,
                valueIsExtended,
                true));
            }

            // The loop re-runs with the next fragment's length. A zero length falls through to the
            // lower-bound check.
            continue;
          } // end if more fragments

        } // end if (length > 0)

        // fragmented (or not) the length is zero.
        // if the size is less than the lower size
        // constraint, throw a DecoderException

        if (hasLowerBound && size < lowerBound)
          throw new DecoderException(
            ExceptionDescriptor._sizeConstraint, null,
            "length = " + size);

        break;
      }

      if (coder.tracingEnabled()) {
        // As in the encoder, this emits the closing contents entry only when the last length was
        // zero.
        if (length == 0)
          coder.trace(new PerTraceContents("<ValueInFile>"));
      }

    }
    catch (Exception ex) {
      throw DecoderException.wrapException(ex);
    }
    finally {
      try {
        if (writer != null)
          writer.close();
      }
      catch (Exception ex) {
        throw DecoderException.wrapException(ex);
      }
    }

    // The value is set only after the writer is closed, and never when decoding fails.
    rstr.setValue(storage);
    return data;
  }

  // *******************************************************************
  //
  // METHOD     readChars
  //
  // *******************************************************************

  void readChars(
    InputBitStream i_stream,
    Writer writer,
    int length,
    PAInfo info,
    int charSize)
    throws DecoderException, IOException {

    boolean useIndices = PerKMCStrUtil.useIndices(info, charSize);

    for (int i = 0; i < length; i++) {

      int ch = i_stream.readBits(charSize);

      if (useIndices) {
        try {
          ch = info.indexToChar(ch);
        }
        catch (IndexOutOfBoundsException ex) {
          // The position i counts from the start of the current fragment, not the whole value.
          throw new DecoderException(
            ExceptionDescriptor._oPA_constraint, null,
            "?? at position " + i);
        }
      }
      else if (info != null) {
        // Without indices, the raw code is still looked up in the alphabet, only to refuse chars
        // outside it. The index itself is discarded.
        try {
          info.charToIndex(ch);
        }
        catch (IndexOutOfBoundsException ex2) {
          throw new DecoderException(
            ExceptionDescriptor._oPA_constraint, null,
            ch);
        }
      }

      writer.write(ch);
    }

  }

}

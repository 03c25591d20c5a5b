/*
 * Encodes and decodes character strings whose permitted alphabet and size constraints come from
 * KMCStringInfo metadata. Both directions follow the same order. First comes the optional
 * extension bit, then a PAInfo and a bit width per character chosen from that bit, then a length
 * determinant whose form depends on the bounds, then optional alignment, then the characters,
 * fragment by fragment. When the coder reports more fragments, another length determinant follows
 * each chunk of characters. Characters are written as alphabet indices or as raw codes, depending
 * on PerKMCStrUtil.useIndices. Decoding rebuilds the value through readChars, which a 32-bit
 * subclass overrides.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.AbstractString16;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.UniversalString;
import com.obvivia.coders.Debug;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PAInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

class PerRestrictedString extends PerBoundedVector
{

  static PerCoderPrimitive c_primitive = new PerRestrictedString();

  static PerCoderPrimitive getInstance()
  {
      return c_primitive;
  }
    
  @Override
  final int encode(PerCoder c, AbstractData obj, TypeInfo tInfo, OutputBitStream os) throws EncoderException
  {

      int nLenBits = 0;

      try
      {
          AbstractString o = (AbstractString)obj;
          KMCStringInfo tii = (KMCStringInfo)tInfo;

          int nLength = o.getSize();
          // valueIsExtended is true only for an extensible type whose length lies outside the
          // extension root. Such a value is encoded with an unconstrained length and with the
          // alphabet chosen for the extended case.
          boolean extendable = typeIsExtensible(tii);
          boolean valueIsExtended = false;

          valueIsExtended = extendable && !valueIsInExtensionRoot(nLength, tii);
          PAInfo paInfo = PerKMCStrUtil.selectPAInfo(c, o, tii, valueIsExtended);

          int nBitsPerChar = PerKMCStrUtil.computeCharWidth(paInfo, c.isAligned());
          boolean mgnetAlignmentNeeded = true;
          // alignment flag reported in the trace
          boolean traceAlignment = true;

          int lowerBound = 0;
          int upperBound = 0;

          if (extendable)
          {
              // This bit is written only for extensible types, and the decoder reads it under the
              // same condition, so both sides must agree on typeIsExtensible.
              os.writeBit(valueIsExtended);// the extension bit
              nLenBits++;
          }


          if (valueIsExtended)
          {
              nLenBits += c.encodeLengthDeterminant(nLength, os);
              mgnetAlignmentNeeded = true;
          }
          else
              if (tii.isBounded())
              {
                  // The size check happens here, before any length bits are written. Out-of-range
                  // lengths are checked only for values inside the root; extended values skip the
                  // check.
                  Bounds bounds = tii.getBounds();
                  if (bounds.hasLowerBound())
                  {
                      lowerBound = (int)bounds.getLowerBound();
                      if (nLength < lowerBound)
                      {
                          throw new EncoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + nLength);
                      }
                  }

                  if (bounds.hasUpperBound())
                  {
                      upperBound = (int)bounds.getUpperBound();
                      if (nLength > upperBound)
                      {
                          throw new EncoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + nLength);
                      }
                  }

                  if (bounds.hasUpperBound() && bounds.hasLowerBound())
                  {

                      // Alignment depends on the bounds. It is always on when the upper bound
                      // reaches 0x10000. For a fixed size, alignment is skipped when upperBound *
                      // nBitsPerChar is at most 16; for a size range, it is skipped only when the
                      // product is below 16. For example, with 8 bits per character, SIZE(2) gives
                      // 16 bits and is not aligned, but SIZE(1..2) gives 16 bits and is aligned.
                      if (upperBound >= 0x10000)
                          mgnetAlignmentNeeded = true;
                      else
                          if (upperBound == lowerBound)
                          {
                              // For fixed-size strings the trace's alignment flag is cleared
                              // whenever tracing is on.
                              traceAlignment = !c.tracingEnabled();


                              if (upperBound * nBitsPerChar <= 16)
                                  mgnetAlignmentNeeded = false;
                              else
                                  mgnetAlignmentNeeded = true;

                          }
                          else
                              if (upperBound * nBitsPerChar < 16)
                                  mgnetAlignmentNeeded = false;
                              else
                                  mgnetAlignmentNeeded = true;

                      // Both bounds are known here, so the length is written relative to the
                      // range; with only one bound it falls through to the unconstrained form
                      // below.
                      nLenBits += c.encodeLengthDeterminant(nLength, lowerBound, upperBound, os);
                  }
                  else
                  {
                      mgnetAlignmentNeeded = true;
                      nLenBits += c.encodeLengthDeterminant(nLength, os);
                  }

          }
          else
          {
              mgnetAlignmentNeeded = true;
              nLenBits += c.encodeLengthDeterminant(nLength, os);
          }
          // The coder's fragment state is read after the length determinant call. When it reports
          // fragments, only fragmentLength() characters go out before the next length; otherwise
          // all nLength characters go out in one pass.
          boolean mgnetFragmentation = c.moreFragments();
          int fragLength = mgnetFragmentation ? c.fragmentLength() : nLength;
          int lfno = mgnetFragmentation ? 1 : 0;// length fragmentation number

          if (c.tracingEnabled())
          {
              c.trace(new PerTracePrimitive(fragLength * 8, lfno, extendable, valueIsExtended, traceAlignment));
          }
          // Alignment is skipped for an empty string or a zero-width character set, since no
          // character bits follow the length.
          if (fragLength > 0 && nBitsPerChar > 0)
          {
              if (mgnetAlignmentNeeded)// only align if encoding chars
              {
                  nLenBits += c.align(os);
              }
          }

          int offset = 0;

          // Each pass writes one fragment. The remaining length is written as the next
          // determinant, and the loop continues only while the coder keeps reporting fragments.
          // For example, if the first fragment covers 100 of 130 characters, the next determinant
          // encodes 30; if the coder then reports no more fragments, the last pass writes those
          // 30.
          while (fragLength > 0)
          {
              // With zero bits per character no character bits are written, but the length
              // bookkeeping below still runs.
              if (nBitsPerChar > 0)
              {
                  writeChars(o, offset, fragLength, paInfo, nBitsPerChar, os);
              }

              if (c.tracingEnabled())
              {
                  if (o instanceof BMPString)
                      c.trace(new PerTraceContents(Debug.debugWideChars(((BMPString)o).stringValue(), offset, fragLength, c.traceLimit())));
                  else
                      if (o instanceof UniversalString)
                          c.trace(new PerTraceContents(Debug.debugWideChars(((UniversalString)o).intArrayValue(), offset, fragLength, c.traceLimit())));
                      else
                          c.trace(new PerTraceContents(Debug.debugChars(((AbstractString16)o).stringValue(), offset, fragLength, c.traceLimit())));
              }

              nLength -= fragLength; // remaining length
              // nLenBits adds fragLength * nBitsPerChar, the exact number of character bits
              // written for this fragment.
              nLenBits += nBitsPerChar * fragLength;
              if (mgnetFragmentation)
              {
                  offset += fragLength;
                  nLenBits += c.encodeLengthDeterminant(nLength, os);
                  mgnetFragmentation = c.moreFragments();
                  fragLength = mgnetFragmentation ? c.fragmentLength() : nLength;

                  if (c.tracingEnabled())
                  {
                      c.trace(new PerTracePrimitive(fragLength * 8, ++lfno, extendable, valueIsExtended, true));
                  }
              }
              else
                  break;
          }// while


          // An empty string, or a final fragment of length zero, still gets a contents entry in
          // the trace, built from a null value.
          if (c.tracingEnabled() && fragLength == 0)
          {
              if (o instanceof BMPString)
                  c.trace(new PerTraceContents(Debug.debugWideChars((String)null, offset, fragLength,
                                  c.traceLimit())));
              else
                  if (o instanceof UniversalString)
                      c.trace(new PerTraceContents(Debug.debugWideChars((int[])null, offset, fragLength,
                                  c.traceLimit())));
                  else
                      c.trace(new PerTraceContents(Debug.debugChars((String)null, offset, fragLength,
                                  c.traceLimit())));
          }
      }
      catch (Exception t)
      {
          throw EncoderException.wrapException(t);
      }

      return nLenBits;
  }


  /**
   * offset and fragLen select the slice of characters for the current fragment; each character
   * takes exactly nBitsPerChar bits.
   */
  private void writeChars(AbstractString o, int offset, int fragLen, PAInfo paInfo,      int nBitsPerChar, OutputBitStream os) throws EncoderException, IOException
  {
      // When indices are used, each character is replaced by its position in the permitted
      // alphabet. A character outside the alphabet raises IndexOutOfBoundsException, which is
      // reported as a permitted-alphabet constraint error with the offending code.
      boolean mapChars = PerKMCStrUtil.useIndices(paInfo, nBitsPerChar);
      for (int i = 0; i < fragLen; i++)
      {
          int code = o.getChar(offset + i);
          if (mapChars)
          {
              try
              {
                  code = paInfo.charToIndex(code);
              }
              catch (IndexOutOfBoundsException exc)
              {
                  throw new EncoderException(ExceptionDescriptor._oPA_constraint, null, code);
              }
          }
          os.writeBits(code, nBitsPerChar);
      }
  }

  /**
   * Decoding mirrors encode step for step: it reads the same extension bit, makes the same
   * alignment choice and reads the same length form. The object passed in is filled in and
   * returned.
   */
  @Override
  AbstractData decode(PerCoder c, InputBitStream is, AbstractData obj, TypeInfo tInfo) throws DecoderException
  {
      try
      {
          AbstractString o = (AbstractString)obj;
          KMCStringInfo tii = (KMCStringInfo)tInfo;
          boolean mgnetFragmentation, extensionFlag, mgnetAlignmentNeeded = true;
          // alignment flag reported in the trace
          boolean traceAlignment = true;

          boolean extendable = typeIsExtensible(tii);

          // The extension bit must be read before the alphabet is chosen, because selectPAInfo
          // picks a different character set for extended values.
          extensionFlag = extendable ? is.readBit() : false;
          PAInfo paInfo = PerKMCStrUtil.selectPAInfo(c, o, tii, extensionFlag);
          int nBitsPerChar = PerKMCStrUtil.computeCharWidth(paInfo, c.isAligned());

          int nLength;
          int lowerBound = 0, upperBound = 0;
          // haveLb and haveUb record which bounds exist, so the size checks after each fragment
          // and after the loop run only for bounds that were declared.
          boolean haveLb = false, haveUb = false;
          if (extensionFlag)
          {
              // A -1 bound is passed for lengths with no usable range: extended values and types
              // with zero or one bound.
              nLength = c.decodeLengthDeterminant(is, -1);
              mgnetAlignmentNeeded = true;
          }
          else
              if (tii.isBounded())
              {
                  Bounds bounds = tii.getBounds();
                  if (bounds.hasLowerBound())
                  {
                      lowerBound = (int)bounds.getLowerBound();
                      haveLb = true;
                  }
                  if (bounds.hasUpperBound())
                  {
                      upperBound = (int)bounds.getUpperBound();
                      haveUb = true;
                  }
                  if (haveLb && haveUb)
                  {
                      if (upperBound >= 0x10000)
                          mgnetAlignmentNeeded = true;
                      else
                          if (upperBound == lowerBound)
                          {
                              traceAlignment = !c.tracingEnabled();

                              if (upperBound * nBitsPerChar <= 16)
                                  mgnetAlignmentNeeded = false;
                              else
                                  mgnetAlignmentNeeded = true;
                          }
                          else
                              if (upperBound * nBitsPerChar < 16)
                                  mgnetAlignmentNeeded = false;
                              else
                                  mgnetAlignmentNeeded = true;

                      nLength = c.decodeLengthDeterminant(is, lowerBound, upperBound);
                  }
                  else
                      nLength = c.decodeLengthDeterminant(is, -1);
              }
              else
                  nLength = c.decodeLengthDeterminant(is, -1);

          mgnetFragmentation = c.moreFragments();
          // Unlike encode, the first decoded length is taken as the size of the first fragment.
          int fragLength = nLength;
          int lfno = mgnetFragmentation ? 1 : 0;// length fragmentation number
          if (c.tracingEnabled())
          {
              c.trace(new PerTracePrimitive(fragLength * 8, lfno, extendable, extensionFlag, traceAlignment));
          } // trace

          if (fragLength > 0 && nBitsPerChar > 0 && mgnetAlignmentNeeded)
          {
              c.align(is);
          }

          int offset = 0;
          while (fragLength > 0)
          {
              // The upper bound is checked against the running total before each fragment is read.
              // For example, with an upper bound of 10, a first fragment of 8 passes, but a second
              // fragment of 4 gives 12 and fails before its characters are read.
              if (haveUb && (offset + fragLength > upperBound))
                  throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + (offset + fragLength));
              readChars(is, o, offset, fragLength, paInfo, nBitsPerChar);
              if (c.tracingEnabled())
              {
                  if (o instanceof BMPString)
                      c.trace(new PerTraceContents(Debug.debugWideChars(((BMPString)o).stringValue(), offset, fragLength, c.traceLimit())));
                  else
                      if (o instanceof UniversalString)
                          c.trace(new PerTraceContents(Debug.debugWideChars(((UniversalString)o).intArrayValue(), offset, fragLength, c.traceLimit())));
                      else
                          c.trace(new PerTraceContents(Debug.debugChars(((AbstractString16)o).stringValue(), offset, fragLength, c.traceLimit())));
              }
              offset += fragLength;

              if (mgnetFragmentation)
              {
                  // The previous fragment length is passed in when the next length determinant is
                  // decoded.
                  nLength = c.decodeLengthDeterminant(is, fragLength);
                  mgnetFragmentation = c.moreFragments();
                  fragLength = nLength;
                  if (c.tracingEnabled())
                  {
                      c.trace(new PerTracePrimitive(fragLength * 8, ++lfno, extendable, extensionFlag, true));
                  }

              }
              else
                  break;
          }

          // The lower bound can only be checked once all fragments are in, because a short early
          // fragment may be followed by more characters.
          if (haveLb && (offset < lowerBound))
              throw new DecoderException(ExceptionDescriptor._sizeConstraint, null, "length = " + offset);

          if (c.tracingEnabled() && fragLength == 0)
          {
              if (o instanceof BMPString)
                  c.trace(new PerTraceContents(Debug.debugWideChars((String)null, offset, fragLength,
                                  c.traceLimit())));
              else
                  if (o instanceof UniversalString)
                      c.trace(new PerTraceContents(Debug.debugWideChars((int[])null, offset, fragLength,
                                  c.traceLimit())));
                  else
                      c.trace(new PerTraceContents(Debug.debugChars((String)null, offset, fragLength,
                                  c.traceLimit())));
          }


      }
      catch (Exception t)
      {
          throw DecoderException.wrapException(t);
      }

      return obj;
  }


  /**
   * Resizes the char array to offset + fragLen and keeps the chars from earlier fragments. An array
   * that already has exactly that length is filled in place. The result is passed to setValue after every
   * fragment.
   */
  void readChars(InputBitStream is, AbstractString obj, int offset, int fragLen, PAInfo paInfo,
                 int nBitsPerChar) throws DecoderException, IOException
  {
      // This base version handles only 16-bit strings; PerRestrictedString32 overrides it for
      // values held as int arrays.
      AbstractString16 o = (AbstractString16)obj;
      char currArray[] = o.charArrayValue();
      int currLen;
      if (currArray == null)
          currLen = 0;
      else
          currLen = currArray.length;

      boolean mapChars = PerKMCStrUtil.useIndices(paInfo, nBitsPerChar);
      int requiredLen = offset + fragLen;

      // The array is replaced only when its length differs from offset + fragLen. For example, a
      // second fragment at offset 5 with 3 characters builds an 8-slot array and copies the first
      // 5 characters from the current value.
      if (requiredLen != currLen)
      {
          char newArray[] = new char[requiredLen];

          if (currArray != null && offset > 0)
              System.arraycopy(currArray, 0, newArray, 0, offset);

          currArray = newArray;
      }


      for (int i = 0; i < fragLen; i++)
      {
          int code = is.readBits(nBitsPerChar);
          if (mapChars)
          {
              try
              {
                  code = paInfo.indexToChar(code);
              }
              catch (IndexOutOfBoundsException exc)
              {
                  throw new DecoderException(ExceptionDescriptor._oPA_constraint, null, "?? at position " + i);
              }
          }
          else
              try
              {
                  paInfo.charToIndex(code);
              }
              catch (IndexOutOfBoundsException exc)
              {
                  throw new DecoderException(ExceptionDescriptor._oPA_constraint, null, code);
              }

          currArray[offset + i] = (char)code;
      }

      // The value is stored after every fragment, so the next call's charArrayValue returns the
      // characters read so far and the copy of the first offset entries finds them.
      o.setValue(currArray);

  }


}

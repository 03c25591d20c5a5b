/*
 * Decodes strings whose characters are held as ints rather than chars. Everything else comes from
 * PerRestrictedString, including length, fragmentation, bounds, alignment and encoding. Only the
 * per-fragment character reading is replaced here.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.coders.DecoderException;
import com.obvivia.metadata.PAInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

final class PerRestrictedString32 extends PerRestrictedString
{

  static PerCoderPrimitive c_primitive = new PerRestrictedString32();

  static PerCoderPrimitive getInstance()
  {
      return c_primitive;
  }
    
  /**
   * Resizes the int array the same way as the 16-bit version. For example, offset 3 with fragLen 4
   * gives 7 slots, with the first 3 copied from the earlier fragment.
   */
  @Override
  void readChars(InputBitStream is, AbstractString obj, int offset, int fragLen, PAInfo paInfo,
                 int nBitsPerChar) throws DecoderException, IOException
  {
      AbstractString32 o = (AbstractString32)obj;
      // Reads the ints decoded so far from earlier fragments; null means nothing has been decoded
      // into this object yet, which counts as length 0.
      int currArray[] = o.intArrayValue();
      int currLen;
      if (currArray == null)
          currLen = 0;
      else
          currLen = currArray.length;

      boolean mapChars = PerKMCStrUtil.useIndices(paInfo, nBitsPerChar);
      int requiredLen = offset + fragLen;

      if (requiredLen != currLen)
      {
          int newArray[] = new int[requiredLen];

          if (currArray != null && offset > 0)
              System.arraycopy(currArray, 0, newArray, 0, offset);

          currArray = newArray;
      }


      for (int i = 0; i < fragLen; i++)
      {
          // Each character takes nBitsPerChar bits. Alphabet checking follows the 16-bit version,
          // with indices mapped back to characters or raw codes checked against the alphabet.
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
          // Codes are stored as full ints, so values above the 16-bit range are kept unchanged.
          currArray[offset + i] = code;
      }

      // The array is stored back after every fragment so the next call can extend it from
      // intArrayValue.
      o.setValue(currArray);

  }


}

/*
 * Keeps sequence extensions that the schema does not know as raw byte blobs, so a decoded value
 * can be encoded again unchanged. Decoding clears the old blobs and stamps the value with the
 * decoding coder's name. It then stores one slot per presence bit, either a blob or null. Encoding
 * first writes one presence bit per slot through writeUnknownExtensionPreamble, then writes each
 * present blob in slot order. Encoding fails if the relay ID stored at decode time is not the
 * encoding coder's name.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

final class PerRelaySafeSequence extends PerSequence
{

  static PerCoderPrimitive c_primitive = new PerRelaySafeSequence();

  static PerCoderPrimitive getInstance()
  {
      return c_primitive;
  }
    
  @Override
  boolean checkUnknownExtensions(AbstractCollection obj)
  {
      RelaySafe o = (RelaySafe)obj;
      int n = o.numberOfUnknownExtensions();
      for (int i = 0; i < n; i++)
          if (o.getUnknownExtension(i) != null)
              return true;
      return false;
  }


  @Override
  int numberOfUnknownExtensions(AbstractCollection obj)
  {
      RelaySafe o = (RelaySafe)obj;
      // This count includes the null slots, matching the number of presence bits the preamble
      // writes.
      return o.numberOfUnknownExtensions();
  }


  @Override
  int encodeUnknownExtensions(PerCoder c, AbstractCollection obj, OutputBitStream os) throws EncoderException
  {
      int nLenBits = 0;
      RelaySafe o = (RelaySafe)obj;
      int nFields = o.numberOfUnknownExtensions();

      String coderName = c.toString();
      String oRelayID = o.getRelayID();

      for (int i = 0; i < nFields; i++)
      {
          byte blob[] = o.getUnknownExtension(i);
          if (blob == null) // not present
              continue;

         // Only present blobs are checked, so a value whose slots are all null encodes under any
         // coder.
         if (oRelayID != coderName)
              throw new EncoderException(ExceptionDescriptor._relay_error, null, "the extension was decoded by the "+ oRelayID + " but is relayed by the "+ coderName);

          if (c.tracingEnabled())
              c.trace(new PerTraceField("unknown-extension #" + i, null, "UNKNOWN EXTENSION"));

          // A zero-length blob is rejected, so every present extension carries at least one octet.
          if (blob.length < 1)
              throw new EncoderException(ExceptionDescriptor._toom_field, null, "unknown extension");

          // Each blob is written as a padded byte array, and its bit count is added to the running
          // total that the method returns.
          nLenBits += PerByteArray.encodeByteArray(blob, c, os, true);// padded

          if (c.tracingEnabled())
              c.trace(new PerTraceEndItem());
      }

      return nLenBits;
  }


  @Override
  int writeUnknownExtensionPreamble(AbstractCollection obj, OutputBitStream os) throws EncoderException
  {

      try
      {
          RelaySafe o = (RelaySafe)obj;
          int nFields = o.numberOfUnknownExtensions();

          // Writes one bit per slot, true for a blob and false for null. For example, slots [blob,
          // null, blob] give the bits 1, 0, 1 and a return value of 3.
          for (int i = 0; i < nFields; i++)
          {
              byte blob[] = o.getUnknownExtension(i);
              boolean flag = (blob != null);
              os.writeBit(flag);
          }
          return nFields;
      }
      catch (Exception t)
      {
          throw EncoderException.wrapException(t);
      }
  }


  @Override
  void decodeUnknownExtensions(PerCoder c, InputBitStream is, AbstractCollection obj, FieldInfo fInfo, BitSet presenceBits,int nZeroBit, int nBits) throws DecoderException
  {
      RelaySafe o = (RelaySafe)obj;

      // Earlier unknown extensions are dropped first, so decoding into a reused object does not
      // keep stale blobs.
      o.removeAllUnknownExtensions();


      String coderName = c.toString();
      // The relay ID is set even when no extension bits are present, so a later encode with a
      // differently named coder fails only if a blob is actually present.
      o.setRelayID(coderName);

      if (presenceBits == null) // not present
          return;

      // Walks only the presence bits from nZeroBit up to nBits. Each bit adds exactly one slot, so
      // slot k matches bit nZeroBit + k.
      for (int i = nZeroBit; i < nBits; i++)
      {
          if (presenceBits.get(i))
          {
              // unknown field present
              if (fInfo != null)
                  throw new DecoderException(ExceptionDescriptor._mandatory_field, null, fInfo.getFieldName());

              if (c.tracingEnabled())
                  c.trace(new PerTraceField("unknown-extension #" + i, null, "UNKNOWN EXTENSION"));

              if (c.positionsEnabled())// fpb tracking
                  is.beginBitfield(false);// not alignment bits

              byte blob [] = PerByteArray.decodeByteArray(is, c, true);// padded
              o.addUnknownExtension(blob);

              if (c.positionsEnabled())// fpb tracking
              { // make the FieldPositions entry after the field has been inserted:
                  // The position is recorded against the blob only after addUnknownExtension has
                  // stored it.
                  c.putBLOBPosition(blob, is.endBitfield());
              } // if fpb

              if (c.tracingEnabled())
                  c.trace(new PerTraceEndItem());
          }
          else
          {
              // A null slot keeps the slot numbering in step with the presence bits, and
              // encodeUnknownExtensions later skips it.
              o.addUnknownExtension(null);
          }
      }
  }
}

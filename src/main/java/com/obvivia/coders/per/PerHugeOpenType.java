/*
 * Encodes and decodes a PER open type whose contents are either raw encoded bytes or an already
 * decoded value. When only a decoded value exists and coder option 8 is set, encoding runs that
 * value through a FragmentedOutputStream and completes the wrapped encoding. Otherwise the stored
 * bytes are written as an unconstrained octet array, and a missing or empty encoding is rejected.
 * Decoding with option 8 and OpenTypeInfo asks the coder's resolver for the actual type and
 * decodes the value through a FragmentedInputStream, keeping only the decoded value. When that
 * path does not apply or the resolver returns null, the raw bytes are kept, and a BLOB position is
 * recorded if positions are enabled.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeOpenType;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * One stateless instance is shared through getInstance.
 */
final class PerHugeOpenType extends    PerCoderPrimitive {
   // Global object used to decode this type.
   static PerCoderPrimitive c_primitive = new PerHugeOpenType();

    /********************************************************************
     * Return the one instance of this class.
     ********************************************************************/
   static PerCoderPrimitive getInstance() {
      return c_primitive;
   }

   /********************************************************************
     * Encode a HugeOpenType.
     ********************************************************************/
   @Override
   int encode(
              PerCoder coder,
              AbstractData data,
              TypeInfo info,
              OutputBitStream stream) throws EncoderException {
      try {
         HugeOpenType me = (HugeOpenType)data;
         //
         // Get the encoding.
         //
         ByteStorage encoding = me.getEncodedValue();
         AbstractData value = me.getDecodedValue();

         // The decoded value is used only when no encoding is stored; when both exist, the stored
         // bytes are written.
         if (encoding == null && value != null) {
            // Without coder option 8, a value that has no encoded bytes is reported as a
            // zero-length open type.
            if (!coder.getOption(8))
               throw new EncoderException(ExceptionDescriptor
                                          ._zero_length_OpenType, null);
            FragmentedOutputStream fos = 
               new FragmentedOutputStream(coder, stream);
            try {
               coder.encodeType(value, value.getTypeInfo(), null, -1, fos);

               // The result of completing the wrapped encoding is returned as this method's
               // result.
               return coder.completeWrappedEncoding(fos, null, null, -1);
            } finally {
               // The fragmented stream is closed whether the nested encoding succeeded or threw.
               fos.close();
            }
         }

         // A missing encoding counts as length 0, which is rejected just below.
         int length = (encoding != null)?((int)encoding.getSize()):(0);

         if (length < 0)
            throw new EncoderException(ExceptionDescriptor._indef_len_VIF,
                                       null);

         if (length == 0)
            throw new EncoderException(ExceptionDescriptor._zero_length_OpenType,
                                       null);

         //
         // Encode the octets using unconstrained OCTET STRING rules.
         //
         return PerByteStorage.encodeByteArray(encoding, coder, stream, true);
      }
      catch (Exception e) {
         throw EncoderException.wrapException(e);
      }
   }

      /********************************************************************
       * Decode a HugeOpenType.
       ********************************************************************/
   @Override
   AbstractData decode(
                       PerCoder coder,
                       InputBitStream stream,
                       AbstractData data,
                       TypeInfo info) throws DecoderException {
      //
      // Decode the contained value directly when its type can be resolved.
      //
      if (coder.getOption(8) && info instanceof OpenTypeInfo) {
         try { 
            OpenTypeInfo oinfo = (OpenTypeInfo) info;
            // A null result skips this block, and the raw-byte path below runs instead.
            TypeInfo actual_info = coder.getResolver().resolve
               ((HugeOpenType)data, oinfo);
            if (actual_info != null) {
               FragmentedInputStream fis = new FragmentedInputStream(coder, stream);
               // The field started here is ended in the finally block, keeping begin and end
               // paired even when decoding fails.
               if (coder.positionsEnabled())
                  fis.enablePositions(stream.beginBitfield(false));
               try {
                  AbstractData value = coder.decodeType(fis, null, actual_info,
                     null, -1);
                  
                  // Completion runs before the value is stored, so a failure here leaves the open
                  // type unchanged.
                  coder.completeWrappedEncoding(fis, null, null, -1);
                  
                  ((HugeOpenType)data).setDecodedValue(value);
                  ((HugeOpenType)data).setEncodedValue(null);
               } finally {
                  if (coder.positionsEnabled()) stream.endBitfield();
                  fis.close();
               }
               return data; 
            }
         } catch (Exception ex) {
            throw DecoderException.wrapException(ex);
         }
      }
      
      //
      // Otherwise keep the octets of the encoding.
      //
      try {
         HugeOpenType openType =  (HugeOpenType)data;
         // Positions bracket only the raw octet array, and the resulting field is recorded against
         // the open type's encoded BLOB.
         if (coder.positionsEnabled())
            stream.beginBitfield(false);
         openType.setEncodedValue(PerByteStorage.decodeByteArray(stream, coder, data, true));
         if (coder.positionsEnabled()) {
            PerBitField bf = stream.endBitfield();
            coder.putBLOBPosition(openType.getEncodedBLOB(),  bf);
         }
         return data;
      } catch (Exception ex) {
         throw DecoderException.wrapException(ex);
      }
   } // decode
}

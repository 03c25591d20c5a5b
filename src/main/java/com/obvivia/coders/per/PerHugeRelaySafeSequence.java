package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeRelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

/**
 * Keeps and re-emits extension additions of a relay-safe SEQUENCE that this coder does not know.
 * Each extension slot holds either raw bytes or null, and slot order matches the presence bits in
 * the extension preamble. writeUnknownExtensionPreamble writes one bit per slot, and
 * encodeUnknownExtensions then writes the non-null slots in the same order. Encoding throws a
 * relay error unless the relay ID recorded at decode time is the same reference as
 * stack.toString(). Decoding clears the slots, records the coder's identity as relay ID, and
 * appends one slot for each preamble bit in the given range.
 */
final class PerHugeRelaySafeSequence extends PerSequence {
   // Global object used to decode these types.
   static PerCoderPrimitive c_primitive = new PerHugeRelaySafeSequence();

    /********************************************************************
     * Return the one instance of this class.
     ********************************************************************/
   static PerCoderPrimitive getInstance() {
      return c_primitive;
   } 
   
   @Override
   boolean checkUnknownExtensions(AbstractCollection value) {
      HugeRelaySafe rs = (HugeRelaySafe)value;
      int count = rs.numberOfUnknownExtensions();
      for (int i = 0; i < count; i++) {
         if (rs.getUnknownExtension(i) != null)
            return true;
      }
      return false;
   }
   
   /********************************************************************
    * Write the unknown extensions to the per stream
    ********************************************************************/
   @Override
   int encodeUnknownExtensions
      (PerCoder stack, AbstractCollection value, OutputBitStream out) throws EncoderException {
      HugeRelaySafe rs = (HugeRelaySafe)value;
      int cnt = rs.numberOfUnknownExtensions();
      String relay_id = stack.toString();
      String his_id = rs.getRelayID();
      int consumed = 0;
      
      // Null slots write nothing here, since their absence is already carried by a zero bit in the
      // preamble.
      for (int i = 0; i < cnt; i++) {
         ByteStorage info = rs.getUnknownExtension(i);
         if (info != null) {
            // The relay check runs only when a slot has bytes, so a value with no stored
            // extensions encodes under any coder.
            if(his_id != relay_id) {
               throw new EncoderException(ExceptionDescriptor._relay_error, null,
              "the extension was decoded by the " + his_id +
               " but is relayed by the " + relay_id);
            }
            
            if (stack.tracingEnabled()) {
               stack.trace(new PerTraceField
                           ("unknown-extension #" + i, null, "UNKNOWN EXTENSION"));
            }
            
            long len = info.getSize();
            // A zero-size extension is rejected because an empty octet array cannot carry the
            // field.
            if (len < 1)
               throw new EncoderException(ExceptionDescriptor._toom_field,
                          null, "unknown extension");
            
            consumed += PerByteStorage.encodeByteArray(info, stack, out, true);
            if (stack.tracingEnabled()) {
               stack.trace(new PerTraceEndItem());
            }
         }
      }
      
      return consumed;
   } 
   
   @Override
   int writeUnknownExtensionPreamble(AbstractCollection value, OutputBitStream out)
      throws EncoderException {
      try {
         HugeRelaySafe rs = (HugeRelaySafe)value;
         int cnt = rs.numberOfUnknownExtensions();
         // One bit is written per slot, null slots included, so the returned count equals the
         // number of bits written.
         for (int i = 0; i < cnt; i++)
            out.writeBit(rs.getUnknownExtension(i) != null);
         return cnt;      
      } catch (Exception ex) {
         throw EncoderException.wrapException(ex);
      }
   } 

   @Override
   void decodeUnknownExtensions(PerCoder stack, InputBitStream in, 
                                AbstractCollection value, FieldInfo field_info, BitSet optional_fields, 
                                int bitset_base, int bitset_end) throws DecoderException {
      final HugeRelaySafe rs = (HugeRelaySafe)value;
      // Earlier slots are discarded and the relay ID is set first, so a reused value reflects only
      // this decode.
      rs.removeAllUnknownExtensions();
      rs.setRelayID(stack.toString());
      // With no bitset, nothing is read and the slot list stays empty.
      if (optional_fields != null) {
         for (; bitset_base < bitset_end; bitset_base++) {
            if (optional_fields.get(bitset_base)) {  //extension is present
               // When the caller passes field_info, any set bit in the range fails with a
               // mandatory-field error that names that field.
               if (field_info != null)
                  throw new DecoderException
                     (ExceptionDescriptor._mandatory_field, 
                      null, field_info.getFieldName());
               if (stack.tracingEnabled()) {
                  stack.trace(new PerTraceField
                              ("unknown-extension #" + bitset_base, null, "UNKNOWN EXTENSION"));
               }
	    
               if(stack.positionsEnabled())
                  in.beginBitfield(false);
               ByteStorage info =  PerByteStorage.decodeByteArray(in, stack, value, true);
               // Slots are appended in bit order, with null for clear bits. For example, bits
               // base..end-1 of 0,1,0 give slots null, bytes, null, matching the preamble that
               // encoding writes back.
               rs.addUnknownExtension(info);
               if (stack.positionsEnabled()) {
                  PerBitField bf = in.endBitfield();
                  stack.putBLOBPosition(info, bf);
               }
               
               if (stack.tracingEnabled()) {
                  stack.trace(new PerTraceEndItem());
               }
            }
            else
               rs.addUnknownExtension(null);
         }
      } // optional_fields
   } 
   
   @Override
   int numberOfUnknownExtensions(AbstractCollection value) {
      // This delegates to the value's own count, which includes null slots.
      return ((HugeRelaySafe)value).numberOfUnknownExtensions();
   } 
}

/*
 * Handles CHOICE alternatives that this coder does not know, for the relay-safe CHOICE type.
 * Decoding reads the alternative's bytes as an octet array, records their position when enabled,
 * and stores them with stack.toString() as the relay ID. Encoding writes those bytes back only
 * when the relay ID stored with them is the identical reference returned by stack.toString();
 * otherwise it throws a relay error. A missing or empty stored extension is also rejected.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.HugeRelaySafeChoice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

final class PerHugeRelaySafeChoice extends PerChoice {
   static PerCoderPrimitive c_primitive = new PerHugeRelaySafeChoice();

    //********************************************************************
    // Return the one instance of this class.
    //********************************************************************
    static PerCoderPrimitive getInstance() {
	return c_primitive;
    }

   @Override
   int encodeUnknownSelection(PerCoder stack, 
                                  Choice choice, 
                                  int choice_index, 
                                  int number_of_roots, 
                                  OutputBitStream out)
      throws EncoderException, IOException {
      
      HugeRelaySafeChoice me = (HugeRelaySafeChoice) choice;
      int consumed = 0;
      
      String my_relay_id = stack.toString();
      String his_relay_id = me.getRelayID();
      
      // This compares references, so the check passes only when getRelayID returns the same object
      // that stack.toString() returns.
      if(his_relay_id != my_relay_id) {
         throw new EncoderException(ExceptionDescriptor._relay_error, null,
           "the unknown extension was decoded by the " + his_relay_id +
            " but is relayed by the " + my_relay_id);
      }
      
      ByteStorage info = me.getUnknownExtension();
      // A null or zero-size extension cannot be re-emitted and is reported as a field error.
      if ((info == null) || (info.getSize() < 1L))
         throw new EncoderException(ExceptionDescriptor._toom_field,
            null, "unknown extension");
	
      // The index is written relative to the first extension. For example, with 3 root
      // alternatives, a choice_index of 4 writes 0 and 5 writes 1.
      consumed += stack.encodeNormallySmallNumber
         (choice_index - number_of_roots - 1, out);
      if (stack.tracingEnabled()) {
         stack.trace(new PerTraceChoice(choice_index - 1, true, true, true));

         stack.trace
            (new PerTraceField
             ("unknown-selection", null, "UNKNOWN-EXTENSION"));
      }
      // The stored bytes are written with the same octet-array routine that decodeUnknownSelection
      // uses to read them.
      consumed += PerByteStorage.encodeByteArray(info, stack, out, true);
         
      if (stack.tracingEnabled()) {
         stack.trace(new PerTraceEndItem());
      }
      
      return consumed;
   } //encodeUnknownSelection
   
   @Override
   void decodeUnknownSelection (PerCoder stack, InputBitStream in, 
      Choice choice) throws DecoderException {
      HugeRelaySafeChoice me = (HugeRelaySafeChoice) choice;
    
      if(stack.positionsEnabled())
         in.beginBitfield(false);
      ByteStorage info =  PerByteStorage.decodeByteArray(in, stack, choice, true);
      if (stack.positionsEnabled()) {
         PerBitField bf = in.endBitfield();
         stack.putBLOBPosition(info, bf);
      }
      
      // The coder's identity string is stored with the bytes, and encodeUnknownSelection later
      // compares it with the relaying coder's.
      me.addUnknownExtension(info, stack.toString());
      return;
   } //decodeUnknownSelection

}

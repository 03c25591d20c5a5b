/*
 * Encodes and decodes a large octet string whose bytes live in a ByteStorage, using PER rules.
 * Encoding writes an optional extension bit, then a length determinant, and then the bytes. The
 * length is constrained only when both size bounds are known and the value is not an extension.
 * The bytes are aligned and streamed from the storage's reader in fragments, and the coder decides
 * after each length determinant whether another fragment and determinant follow. Decoding mirrors
 * these steps, streaming bytes into newly allocated storage that is attached to the value only
 * after all fragments are read and the writer is closed. Tracing calls run alongside both paths,
 * and the stream is closed on success and on failure.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeOctetString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * One stateless instance is shared through getInstance, so the encode and decode paths keep all
 * working state in locals.
 */
class PerHugeOctetString extends PerBoundedVector {
   static PerCoderPrimitive c_primitive = new PerHugeOctetString();

    //********************************************************************
    // Return the one instance of this class.
    //********************************************************************
   static PerCoderPrimitive getInstance() {
      return c_primitive;
   }

    //********************************************************************
    // Encode a HugeOctetString.
    //********************************************************************
   @Override
   int encode(
                 PerCoder stack,
                 AbstractData adata,
                 TypeInfo type_info,
                 OutputBitStream out) throws EncoderException
   {
      // Declared outside the try so that the catch block can close the reader if a step fails
      // after it was opened.
      InputStream in = null;
      // Counts the bits written ahead of the length determinant: one for the extension bit of an
      // extensible type, zero otherwise, and added into consumed.
      int pad = 0;
      
      try {
         HugeOctetString hstring = (HugeOctetString)adata;
         VectorInfo vector_info = (VectorInfo)type_info;
         ByteStorage bytes = hstring.byteStorageValue();
         
         //
         // Get the length of the string.
         //
         int length = hstring.getSize();
         // A negative size is reported as an indefinite length, which this encoding cannot
         // represent.
         if (length < 0)
            throw new EncoderException(ExceptionDescriptor._indef_len_VIF,
                                       null);
         
         // For example, with a root of SIZE(1..4) a length of 6 gives ext true, so the length is
         // written in the unconstrained form below and the bounds are not checked.
         boolean extensible = typeIsExtensible(vector_info);

         // 
         // Ext bit
         //
         boolean ext = extensible &&
            !valueIsInExtensionRoot(length, vector_info);
         if (extensible) {
            out.writeBit(ext);
            pad++;
         }

         // case2to127 only changes what is traced; needs_align is cleared only for a fixed size of
         // at most two octets.
         boolean case2to127 = true, needs_align = true;
         int consumed;

         // Extension values and unbounded types both use the unconstrained length determinant.
         if (ext)
            consumed = pad + stack.encodeLengthDeterminant(length, out);
         else if (!vector_info.isBounded())
            consumed = pad + stack.encodeLengthDeterminant(length, out);
         else {
            //
            // Check the size bounds.
            //
            Bounds bounds = vector_info.getBounds();
            // The zero defaults are never compared with length; each bound is checked only when
            // its flag says it exists.
            int lower = 0, upper = 0;
            if (bounds.hasLowerBound()) {
               lower = (int)bounds.getLowerBound();
               // A length outside the bounds fails before any length or content bits are written,
               // though the extension bit may already be in the stream.
               if (length < lower)
                  throw new EncoderException(ExceptionDescriptor._sizeConstraint,
                                             null,
                                             "length = " + length);
            }
            if (bounds.hasUpperBound()) {
               upper = (int)bounds.getUpperBound();
               if (length > upper)
                  throw new EncoderException(ExceptionDescriptor._sizeConstraint,
                                             null,
                                             "length = " + length);
            }

            if (bounds.hasUpperBound() && bounds.hasLowerBound()) {
               // A fixed size such as SIZE(2..2) skips alignment of the contents, while SIZE(8..8)
               // still aligns; the decoder applies the same test so both sides agree.
               if (upper == lower) {
                  if (stack.tracingEnabled() && (upper < 65536))
                     case2to127 = false;

                  if (upper <= 2)
                     needs_align = false;
               }

               //
               // Encode the length at the beginning of the data.
               //
               consumed = pad + stack.encodeLengthDeterminant
                  (length, lower, upper, out);
            }
            else
               consumed = pad + stack.encodeLengthDeterminant(length, out);
         }
         
         //
         // Encode the data.
         //
         boolean more_fragments = stack.moreFragments();
         int fragment_length = (more_fragments)?
            (stack.fragmentLength()):(length);
         int fragment_count = 0;

         if (stack.tracingEnabled()) {
            // The trace numbers fragments from 1 when the value is split and uses 0 for a single
            // piece.
            fragment_count = (more_fragments)?(1):(0);
            stack.trace
               (new PerTracePrimitive
                (fragment_length * 8, fragment_count, extensible, ext,
                 case2to127));
         }
            
         // Alignment is written only when content bytes follow, so an empty value adds no padding.
         if (needs_align)
            if (fragment_length > 0)
               consumed += stack.align(out);
         
         // The reader is opened only for a non-empty value; with a length of zero the loop never
         // runs and nothing needs closing.
         if (length > 0)
            in = bytes.getReader();
         // Example: for 40 bytes with a reported fragment of 16, 16 bytes are written, length
         // drops to 24, and a determinant for 24 is written; the loop repeats until the coder
         // reports no more fragments or the fragment length reaches zero.
         while (fragment_length > 0) {
            PerByteStorage.writeBytes(in, out, fragment_length);
            if (stack.tracingEnabled())
               stack.trace(new PerTraceContents("<ValueInFile>"));
            // consumed is kept in bits, so each byte adds 8.
            consumed += fragment_length * 8;
            length -= fragment_length;
            if (!more_fragments)
               break;
            
            // Each later determinant is written for the bytes still remaining, not for the size of
            // the next fragment.
            consumed += stack.encodeLengthDeterminant(length, out);
            
            more_fragments = stack.moreFragments();
            fragment_length = (more_fragments)?
               (stack.fragmentLength()):(length);
            if (stack.tracingEnabled()) {
               fragment_count++;
               stack.trace
                  (new PerTracePrimitive
                   (fragment_length * 8, fragment_count, extensible, ext, true));
            }
         }
         // An empty final piece, such as an empty value, still gets a contents entry in the trace.
         if (stack.tracingEnabled() && fragment_length == 0)
            stack.trace(new PerTraceContents("<ValueInFile>"));
         
         // The field is cleared before close so that a failure inside close is not followed by a
         // second close in the catch block.
         if (in != null) {
            InputStream reader = in;
            in = null;
            reader.close();
         }
         return consumed;
      }
      catch (Exception e) {
         // A failure while closing the reader replaces the original error.
         Exception error = e;
         // If close fails here, its exception is the one wrapped and thrown.
         if (in != null)
            try { in.close(); } catch (Exception e1) { error = e1; }
         throw EncoderException.wrapException(error);
      }
   } 
   
    //********************************************************************
    // Decode a HugeOctetString.
    //********************************************************************
   @Override
   AbstractData decode(
                          PerCoder stack,
                          InputBitStream in,
                          AbstractData data,
                          TypeInfo info) throws DecoderException
   {
      // Both are held outside the try so that the catch block can close a writer that is still
      // open.
      ByteStorage encoding = null;
      OutputStream out = null;
      HugeOctetString hstring = (HugeOctetString)data;

      try {
         VectorInfo vector_info = (VectorInfo)info;
         boolean extensible = typeIsExtensible(vector_info);
         // The extension bit exists only for extensible types; other types read no bit here.
         boolean ext = extensible?(in.readBit()):(false);
         // Every branch below replaces this placeholder with a decoded length.
         int length = -1;
         boolean needs_align = true, case2to127 = true;
         // The bounds are loaded only on the bounded, non-extension path, so have_upper and
         // have_lower stay false for extension values and skip both size checks later.
         int upper = 0, lower = 0;
         boolean have_lower = false, have_upper = false;

         //
         // Get the length of the string.
         //
         if (!ext) {
            if (!vector_info.isBounded())
               length = stack.decodeLengthDeterminant(in, -1);
            else {
               Bounds bounds = vector_info.getBounds();
               if (bounds.hasLowerBound()) {
                  lower = (int)bounds.getLowerBound();
                  have_lower = true;
               }
               if (bounds.hasUpperBound()) {
                  upper = (int)bounds.getUpperBound();
                  have_upper = true;
               }

               if (have_lower && have_upper) {
                  if (upper == lower) {
                     // These are the same fixed-size rules as in encode, keeping the alignment
                     // decision identical on both sides.
                     if (stack.tracingEnabled() && (upper < 65536))
                        case2to127 = false;

                     if (upper <= 2)
                        needs_align = false;
                  }
                  length = stack.decodeLengthDeterminant
                     (in, lower, upper);
               }
               else{ 
                  length = stack.decodeLengthDeterminant(in, -1);
               }
            }
         }
         else
            length = stack.decodeLengthDeterminant(in, -1);

         //
         // Align the stream.
         //
         boolean more_fragments = stack.moreFragments();
         int fragment_count = 0;
         // As in encode, alignment is read only when the first fragment has content.
         if (needs_align)
            if (length > 0)
               stack.align(in);

         //
         // Start the encoding.
         //
         if (stack.tracingEnabled()) {
            fragment_count = (more_fragments)?(1):(0);
            stack.trace
               (new PerTracePrimitive
                (length * 8, fragment_count, extensible, ext,
                 case2to127));
         }

         // Fresh storage comes from the coder, and bytes reach it only through this writer.
         encoding =  (ByteStorage)stack.allocate(data, 0);
         out = encoding.getWriter(false);
         int acc_length = 0;

         // Each pass appends one fragment; the loop ends when the coder reports no further
         // fragments or a determinant decodes to zero.
         while (true) {
            //
            // Read the fragment at the beginning of the data.
            //
            if (length > 0) {
               // The running total is checked against the upper bound before the bytes are read.
               // For example, with an upper bound of 10 and 8 bytes already read, a fragment of 5
               // gives 13 and fails without reading it.
               if (have_upper)
                  if ((acc_length + length) > upper)
                     throw new DecoderException
                        (ExceptionDescriptor._sizeConstraint,
                         null,
                         "length = " + (acc_length + length));
               
               PerByteStorage.readBytes(in, out, length);
               if (stack.tracingEnabled())
                  stack.trace(new PerTraceContents("<ValueInFile>"));
               acc_length += length;
               
               //
               // Do the next length fragment.
               //
               if (!more_fragments)
                  break;

               // The previous fragment length is passed as the second argument for the next
               // determinant.
               length = stack.decodeLengthDeterminant(in, length);
               more_fragments = stack.moreFragments();
               if (stack.tracingEnabled()) {
                  fragment_count++;
                  stack.trace
                  (new PerTracePrimitive
                   (length * 8, fragment_count, extensible, ext, true));
               }
            }
            else
               break;
         }
         
         //
         // If a lower bound is present, check here.
         //
         if (have_lower)
            if (acc_length < lower)
               throw new DecoderException
                  (ExceptionDescriptor._sizeConstraint,
                   null,
                   "length = " + acc_length);

         if (stack.tracingEnabled() && length == 0)
            stack.trace(new PerTraceContents("<ValueInFile>"));

         // The writer is cleared and closed before the storage is attached to the value, so the
         // catch block never closes it twice.
         OutputStream writer = out;
         out = null;
         writer.close();
         
         //
         // Copy the allocated value.
         //
         hstring.setValue(encoding);
         
         return data;
      }//end try
      catch (Exception e) {
         // A failure while closing the writer replaces the original error.
         Exception error = e;
         // If close fails here, its exception is the one wrapped and thrown.
         if (out != null)
            try { out.close(); } catch (Exception e1) { error = e1; }
         throw DecoderException.wrapException(error);
      }
   }
}

/*
 * Encodes and decodes a large bit string that carries an embedded value, with the plain bit
 * handling left to PerHugeBitString. On encode, a decoded value with no stored bytes is first
 * encoded by the contained type's coder into temporary storage. It is then written by the
 * superclass, and the storage is detached and freed afterwards. On decode, the superclass reads
 * the bits into storage, and the embedded value is then decoded from that storage and attached to
 * the string. Option 4096 controls whether that storage is kept or freed.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.HugeContainingBitString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;
import java.io.OutputStream;

final class PerHugeContainingBitString extends PerHugeBitString {
  /**
   * Single instance handed out by getInstance; this class declares no instance fields, so all
   * calls share it.
   */
  static PerCoderPrimitive c_primitive = new PerHugeContainingBitString();

  static PerCoderPrimitive getInstance() {
    return c_primitive;
  }

  @Override
  int encode(PerCoder c, AbstractData value, TypeInfo t, OutputBitStream bos) throws EncoderException {
    // Set once the embedded encoding has been stored in the string.
    boolean byteStorageCreated = false;
    ByteStorage byteStorageValue = null;
    HugeContainingBitString hcbs = (HugeContainingBitString) value;
    try {
      int bitsWritten = 0;
      // If there's a data object to encode, encode it now.
      AbstractData decodedValue = hcbs.getDecodedValue();
      // Stored bytes take precedence and are written as they are; embedding happens only for a
      // decoded value with no bytes yet, and only when option 32 is set.
      if ((hcbs.byteStorageValue() == null) && decodedValue != null && c.getOption(32)) {
        ContainingBitStringInfo cbsInfo = (ContainingBitStringInfo) t;
        TypeInfo containedType = cbsInfo.getContainedType();
        // Falls back to the value's own type info when the metadata names no contained type.
        if (containedType == null)
          containedType = decodedValue.getTypeInfo();
        EncodedBy coderType = cbsInfo.getEncodedBy();
        // With no encoded-by coder in the metadata, the embedded value uses the outer coder's own
        // encoding rules.
        if (coderType == null)
          coderType = (EncodedBy) c.getEncodingRules();
        GenericCoder coder = c.getCoder(coderType);
        // When no coder exists for those rules, nothing is embedded and the superclass encodes
        // whatever the string already holds.
        if (coder != null) {
          if (c.tracingEnabled())
            c.trace(new PerTraceBeginContaining(coder, false));
          // Storage is owned by this call and freed in the finally block.
          byteStorageValue = (ByteStorage) c.allocate(0);
          OutputStream os = null;
          try {
            os = byteStorageValue.getWriter(false);
            BitOutput bo = new BitOutput(os);
            coder.encode(decodedValue, bo, containedType);
            // The exact bit count becomes the string's size, so a length that is not a whole
            // number of octets, such as 13 bits, is kept.
            bitsWritten = bo.bitsWritten();
            bo.close();
            if (c.tracingEnabled())
              c.trace(new PerTraceEndContaining(coder, true));
          } finally {
            if (os != null)
              os.close();
          }
          // The string holds the new bytes only for the superclass call below.
          hcbs.setValue(byteStorageValue, bitsWritten);
          byteStorageCreated = true;
        }
      }
      // Validation runs only when this method produced the bytes.
      if (byteStorageCreated && c.constraintsEnabled())
        c.encValidate(value, t);
      // Now do the default encoding.
      bitsWritten = super.encode(c, value, t, bos);
      return bitsWritten;
    } catch (Exception e) {
      throw EncoderException.wrapException(e);
    } finally {
      // The string is detached before the storage is freed, so it never refers to freed storage
      // and keeps only its decoded form.
      if (byteStorageCreated)
        hcbs.setValue(null, 0);
      if (byteStorageValue != null)
        byteStorageValue.deallocate();
    }
  }

  @Override
  AbstractData decode(PerCoder cdr, InputBitStream bis, AbstractData value, TypeInfo t) throws DecoderException {
    HugeContainingBitString hcbs = (HugeContainingBitString) value;
    boolean decodeAnyway = true;
    boolean embeddedDecodeDone = false;
    InputStream is = null;
    ByteStorage bs = null;
    try {
      // Opened before the superclass read so the field spans the whole bit string encoding.
      if (cdr.positionsEnabled())
        bis.beginBitfield(false);
      super.decode(cdr, bis, value, t);
      if (cdr.getOption(32)) {
        ContainingBitStringInfo cbsInfo = (ContainingBitStringInfo) t;
        // Without a resolvable contained type the string stays as raw bits.
        TypeInfo containedType = cbsInfo.getContainedType(cdr.getProject());
        if (containedType != null) {
          EncodedBy coderType = cbsInfo.getEncodedBy();
          if (coderType == null)
            coderType = (EncodedBy) cdr.getEncodingRules();
          GenericCoder coder = cdr.getCoder(coderType);
          if (coder != null) {
            if (cdr.tracingEnabled())
              cdr.trace(new PerTraceBeginContaining(coder, true));
            // Encoded value here, decode it now.
            if (cdr.constraintsEnabled())
              cdr.decValidate(value, t);
            // From here on the embedded path owns the bitfield opened above, so the position step
            // near the end is skipped.
            decodeAnyway = false;
            AbstractData decodedValue;
            bs = hcbs.byteStorageValue();
            is = bs.getReader();
            // getSize is a bit count here, so the inner input is limited to exactly that many
            // bits.
            BitInput bi = new BitInput(is, hcbs.getSize());
            if (cdr.positionsEnabled()) {
              PerBitField bitLength = bis.endBitfield();
              bi.enablePositions(bitLength);
            }
            decodedValue = coder.decode(bi, containedType);
            if (cdr.tracingEnabled())
              cdr.trace(new PerTraceEndContaining(coder, false));
            // Cleared before closing so the catch block does not close the same stream again if
            // close throws.
            InputStream reader = is;
            is = null;
            reader.close();
            // With option 4096 the value is poked and the storage is kept; otherwise the storage
            // is freed in finally.
            if (cdr.getOption(4096))
              hcbs.pokeDecodedValue(decodedValue);
            else
              hcbs.setDecodedValue(decodedValue);
            embeddedDecodeDone = true;
          }
        }
      }
      // Without an embedded decode, the raw storage is recorded as a BLOB position with the closed
      // bitfield.
      if (decodeAnyway && cdr.positionsEnabled())
        cdr.putBLOBPosition(hcbs.byteStorageValue(), bis.endBitfield());
      return value;
    } catch (Exception ioe) {
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          // A failure to close is reported instead of the original error.
          ioe = e;
        }
      }
      throw DecoderException.wrapException(ioe);

    } finally {
      // Storage is freed only after a completed embedded decode, and only when option 4096 is
      // clear.
      if (embeddedDecodeDone) {
        if (!cdr.getOption(4096))
          bs.deallocate();
      }
    }

  }
}

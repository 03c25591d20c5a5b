/*
 * Encodes and decodes a large octet string that carries an embedded value, with the plain octet
 * handling left to PerHugeOctetString. On encode, a decoded value with no stored bytes is first
 * encoded into temporary storage by the contained type's coder through a byte stream. The
 * superclass then writes the string, after which the storage is detached and freed. On decode, the
 * superclass fills the storage, the embedded value is decoded from it, and the value is attached
 * by poke or set. Which of the two is used depends on option 4096.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.HugeContainingOctetString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;
import java.io.OutputStream;

final class PerHugeContainingOctetString extends PerHugeOctetString {
  static PerCoderPrimitive c_primitive = new PerHugeContainingOctetString();

  static PerCoderPrimitive getInstance() {
    return c_primitive;
  }

  @Override
  int encode(PerCoder c, AbstractData value, TypeInfo t, OutputBitStream bos) throws EncoderException {
    // Set once the embedded encoding has been stored in the string.
    boolean disposeStorage = false;
    ByteStorage byteStorageValue = null;
    HugeContainingOctetString hcos = (HugeContainingOctetString) value;
    try {
      // If there's a data object to encode, encode it now.
      AbstractData decodedValue = hcos.getDecodedValue();
      // Existing stored bytes win; embedding needs a decoded value, no bytes yet and option 32.
      if ((hcos.byteStorageValue() == null) && (decodedValue != null) && c.getOption(32)) {
        ContainingOctetStringInfo cosInfo = (ContainingOctetStringInfo) t;
        TypeInfo containedType = cosInfo.getContainedType();
        if (containedType == null)
          containedType = decodedValue.getTypeInfo();
        EncodedBy coderType = cosInfo.getEncodedBy();
        if (coderType == null)
          coderType = (EncodedBy) c.getEncodingRules();
        GenericCoder coder = c.getCoder(coderType);
        // With no coder available, no embedding happens and the superclass writes the current
        // contents.
        if (coder != null) {
          if (c.tracingEnabled())
            c.trace(new PerTraceBeginContaining(coder, false));
          byteStorageValue = (ByteStorage) c.allocate(0);
          OutputStream os = null;
          try {
            os = byteStorageValue.getWriter(false);
            // The coder writes straight to the byte stream, so no bit count is kept; the size
            // comes from the stored octets.
            coder.encode(decodedValue, os, containedType);
            if (c.tracingEnabled())
              c.trace(new PerTraceEndContaining(coder, true));
          } finally {
            if (os != null)
              os.close();
          }
          // Attached only for the superclass call; the finally block detaches it.
          hcos.setValue(byteStorageValue);
          disposeStorage = true;
        }
      }
      // Validates only bytes this method created.
      if (disposeStorage && c.constraintsEnabled())
        c.encValidate(value, t);
      // Now do the default encoding.
      return super.encode(c, value, t, bos);
    } catch (Exception ioe) {
      throw EncoderException.wrapException(ioe);
    } finally {
      // Detaching before deallocate keeps the string from referencing freed storage.
      if (disposeStorage)
        hcos.setValue(null);
      if (byteStorageValue != null)
        byteStorageValue.deallocate();
    }
  }

  @Override
  AbstractData decode(PerCoder cdr, InputBitStream bis, AbstractData value, TypeInfo t) throws DecoderException {
    HugeContainingOctetString hcos = (HugeContainingOctetString) value;
    boolean decodeAnyway = true;
    boolean embeddedDecodeDone = false;
    InputStream is = null;
    ByteStorage bs = null;
    try {
      // Started before the superclass read so the bitfield covers the complete octet string
      // encoding.
      if (cdr.positionsEnabled())
        bis.beginBitfield(false);
      super.decode(cdr, bis, value, t);
      if (cdr.getOption(32)) {
        ContainingOctetStringInfo cbsInfo = (ContainingOctetStringInfo) t;
        // When no contained type resolves, the string is returned as raw octets.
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
            // The embedded path takes over the bitfield, so the BLOB position step is skipped.
            decodeAnyway = false;
            AbstractData decodedValue;
            bs = hcos.byteStorageValue();
            is = bs.getReader();
            // getSize counts octets, so it is scaled to bits: a 5-octet string gives a 40-bit
            // limit.
            BitInput bi = new BitInput(is, hcos.getSize() * 8);
            if (cdr.positionsEnabled()) {
              PerBitField bitLength = bis.endBitfield();
              bi.enablePositions(bitLength);
            }
            decodedValue = coder.decode((InputStream) bi, containedType);
            if (cdr.tracingEnabled())
              cdr.trace(new PerTraceEndContaining(coder, false));
            // Nulled first so a failing close is not repeated by the catch block.
            InputStream reader = is;
            is = null;
            reader.close();
            // Set before the value is attached, so the finally block frees the storage even if
            // attaching throws, unless option 4096 is set.
            embeddedDecodeDone = true;
            // Option 4096 pokes the value and keeps the storage; otherwise the value is set and
            // the storage freed.
            if (cdr.getOption(4096))
              hcos.pokeDecodedValue(decodedValue);
            else
              hcos.setDecodedValue(decodedValue);
          }
        }
      }
      // For raw strings the storage is registered as a BLOB position.
      if (decodeAnyway && cdr.positionsEnabled())
        cdr.putBLOBPosition(hcos.byteStorageValue(), bis.endBitfield());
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
      if (embeddedDecodeDone) {
        if (!cdr.getOption(4096))
          bs.deallocate();
      }
    }

  }

}

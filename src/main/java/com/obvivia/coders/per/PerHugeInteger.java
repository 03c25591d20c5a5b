/*
 * Encodes and decodes arbitrary-size integers held as BigInteger. Each call first reads the type's
 * bounds and extensibility. Encoding writes an extension bit when the type is extensible. It then
 * picks constrained, semi-constrained or unconstrained whole-number coding by which bounds exist
 * and whether the value lies in the root. Decoding mirrors the same choice from the bit it reads.
 * A non-extensible bounded value outside its bounds is rejected with a value-range error.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.HugeBounds;
import com.obvivia.metadata.HugeIntegerInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.math.BigInteger;

final class PerHugeInteger extends PerCoderPrimitive {
  /**
   * Single shared instance returned by getInstance; no instance fields are declared.
   */
  static PerCoderPrimitive c_primitive = new PerHugeInteger();

  static PerCoderPrimitive getInstance() {
    return c_primitive;
  }

  @Override
  int encode(PerCoder c, AbstractData value, TypeInfo t, OutputBitStream bos) throws EncoderException {
    int bitsWritten = 0;
    HugeIntegerInfo hii = (HugeIntegerInfo) t;
    HugeInteger hi = (HugeInteger) value;
    BigInteger v = hi.bigIntegerValue();
    boolean isExtensionAddition = false;
    boolean extensible = hii.isExtensible();
    boolean constrained = hii.isBounded();
    // Only extensible bounded types can produce an extension addition; for bounds 0..255 and value
    // 300 the bit is true and the value is coded unconstrained.
    if (extensible && constrained && !isInExtensionRoot(v, hii))
      isExtensionAddition = true;

    HugeBounds subrange = null;
    if (constrained)
      subrange = hii.getHugeBounds();

    // Checked before any bit is written, so a rejected value leaves the output untouched.
    if (!extensible && constrained) {
      if (!subrange.contains(v, true)) {
        EncoderException ee = new EncoderException(ExceptionDescriptor._valueRange, null, v.toString());
        throw ee;
      }
    }
    try {
      if (extensible) {
        bos.writeBit(isExtensionAddition);
        bitsWritten++;
      }

      // Both bounds give constrained coding and a lower bound alone gives semi-constrained; an
      // upper bound alone, no bounds or an extension addition all fall through to unconstrained.
      if (!isExtensionAddition && constrained && subrange.hasLowerBound() && subrange.hasUpperBound())
        bitsWritten += c.encodeConstrainedHugeWholeNumber(v, subrange.getLowerBound(), subrange.getUpperBound(), bos);
      else if (!isExtensionAddition && constrained && subrange.hasLowerBound())
        bitsWritten += c.encodeSemiconstrainedHugeWholeNumber(v, subrange.getLowerBound(), bos);
      else
        bitsWritten += c.encodeUnconstrainedHugeWholeNumber(v, bos);

      if (c.tracingEnabled()) {
        PerTracePrimitive pt = new PerTracePrimitive(c.numberWidth(), 0, extensible, isExtensionAddition, c
            .numberLengthEncoded());
        c.trace(pt);
        c.trace(new PerTraceContents(v.toString()));
      }

    } catch (Exception e) {
      throw EncoderException.wrapException(e);
    }
    return bitsWritten;
  }

  /**
   * Called only after isBounded is true, so the bounds are available.
   */
  final boolean isInExtensionRoot(BigInteger bi, HugeIntegerInfo hii) {
    HugeBounds subrange = hii.getHugeBounds();
    return subrange.contains(bi, true);
  }

  @Override
  AbstractData decode(PerCoder c, InputBitStream bis, AbstractData value, TypeInfo t) throws DecoderException {
    HugeInteger hi = (HugeInteger) value;
    HugeIntegerInfo hii = (HugeIntegerInfo) t;
    boolean constrained = hii.isBounded();
    boolean extensible = hii.isExtensible();
    boolean isExtensionAddition = false;
    try {
      BigInteger bi = null;
      HugeBounds subrange = null;
      if (constrained)
        subrange = hii.getHugeBounds();
      // The extension bit is read only for extensible types, matching the encoder.
      if (extensible)
        isExtensionAddition = bis.readBit();
      // Same three-way choice as encode, so both sides agree on the form used.
      if (!isExtensionAddition && constrained && subrange.hasLowerBound() && subrange.hasUpperBound())
        bi = c.decodeConstrainedHugeWholeNumber(bis, subrange.getLowerBound(), subrange.getUpperBound());
      else if (!isExtensionAddition && constrained && subrange.hasLowerBound())
        bi = c.decodeSemiConstrainedHugeWholeNumber(bis, subrange.getLowerBound());
      else
        bi = c.decodeUnconstrainedHugeWholeNumber(bis);
      if (c.tracingEnabled()) {
        PerTracePrimitive pt = new PerTracePrimitive(c.numberWidth(), 0, extensible, isExtensionAddition, c
            .numberLengthEncoded());
        c.trace(pt);
      }
      // Constraint validation.
      if (!extensible && constrained && !subrange.contains(bi, true)) {
        DecoderException de = new DecoderException(ExceptionDescriptor._valueRange, null, bi.toString());
        throw de;
      }
      // Stored only after the range check passes, so a rejected value never reaches the object.
      hi.setValue(bi);
      if (c.tracingEnabled())
        c.trace(new PerTraceContents(bi.toString()));
    } catch (Exception e) {
      throw DecoderException.wrapException(e);
    }
    return value;
  }

}

/*
 * Provides one shared EXER coder for decimal real values that reuses the inherited real handling
 * and changes only how special values are classified.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractReal;

/**
 * EXER encoder/decoder for types that are mapped to
 * {@link com.obvivia.asn1.DecimalReal DecimalReal}.
 */
final class EXerDecimalReal extends EXerReal
{
  static EXerPrimitive c_primitive = new EXerDecimalReal();

  static EXerPrimitive getInstance()
  {
    return c_primitive;
  }
 
  /**
   * Checks NaN, then negative zero, then the two infinities, and returns 5 when none of them
   * matches.
   */
  protected int detectSpecialValue(AbstractReal value)
  {
    value.decimalValue();
    if(value.isNaN()) {
       return 2;
    }
    if(value.isNegativeZero()) {
      return 3;
    }
    if(value.isPositiveInfinity()) {
      return 0;
    }
    if(value.isNegativeInfinity()) {
      return 1;
    }
    return 5;
  }  
}

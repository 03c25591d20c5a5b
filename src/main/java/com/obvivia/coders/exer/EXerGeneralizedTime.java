package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractTime;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.util.ASN1TimeFormat;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.BadTimeValueException;

/**
 * EXER encoder/decoder for ASN.1 GeneralizedTime types.
 */
final class EXerGeneralizedTime extends EXerTime
{
  static EXerPrimitive c_primitive = new EXerGeneralizedTime();

  static EXerPrimitive getInstance()
  {
    return c_primitive;
  }
  /**
   * Validate the time variables.
   *
   * @param timeObj the time object to validate.
   * @exception BadTimeValueException if a time field is out of range.
   * @return true if all is ok.
   */
  final boolean validateTime(AbstractTime timeObj) throws BadTimeValueException
  {
    GeneralizedTime gen = (GeneralizedTime)timeObj;
    int millis = gen.getMillisecond();
    // Milliseconds must lie in 0 to 999, e.g. 1000 is rejected, and are checked before the shared
    // field checks in the superclass.
    if(millis < 0 || millis > 999 ) {
      throw new BadTimeValueException("Millisecond = "+millis);
    }
    return super.validateTime(timeObj);
  }

  /**
   * Both methods cast, so timeObj must be a GeneralizedTime; any other AbstractTime fails with
   * ClassCastException.
   */
  final String formatTime(AbstractTime timeObj)
  throws BadTimeValueException
  {
    return ASN1TimeFormat.formatGeneralizedTime((GeneralizedTime)timeObj);
  }

  final AbstractTime parseTime(String stime, AbstractTime timeObj)
  throws BadTimeFormatException
  {
    return ASN1TimeFormat.parseGeneralizedTime(stime, (GeneralizedTime)timeObj);
  }
}

/*
 * Checks a time value against the settings fixed by a property settings constraint. The value
 * passes only when it is an ISO 8601 time whose own settings equal those of the constraint;
 * otherwise a bad-time exception carries the value's printed form.
 */
package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.PropertySettingsConstraint;
import com.obvivia.metadata.TimeSettings;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This is the PropertySettings constraint predicate class: a time value must have the settings
 * given.
 */
class PropertySettingsConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new PropertySettingsConstraintPredicate();

   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      TimeSettings settings = ((PropertySettingsConstraint)constraints).getTimeSettings();

      // With no settings there is nothing to require, so any value passes, even one that is not a
      // time.
      if (null == settings)
         return true;
      // A value of another kind fails the same way as a time with different settings.
      if (!(data instanceof AbstractISO8601Time)
          || !settings.equals(((AbstractISO8601Time)data).getTimeSettings()))
         throw new ConstraintCheckerException(ExceptionDescriptor._bad_time, null, data.toString());
      return true;
   }
}

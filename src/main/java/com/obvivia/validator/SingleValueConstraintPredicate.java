package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This is the SingleValue constraint predicate class: the value must equal the one given.
 */
class SingleValueConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new SingleValueConstraintPredicate();

   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      AbstractData value = ((SingleValueConstraint)constraints).getValue();

      if (null == value)
         return true;
      boolean equal;
      try
      {
         // Ordered values are compared by order, so that a value of a type derived from the
         // constraint value's type compares by value too.
         if (data instanceof com.obvivia.asn1.Comparable)
            equal = ((com.obvivia.asn1.Comparable)data).abstractCompareTo(value) == 0;
         else
            equal = data.abstractEqualTo(value);
      }
      catch (Exception e)
      {
         throw ConstraintCheckerException.wrapException(e);
      }
      // ExceptionDescriptor has no single-value entry; a single value is the range value..value.
      if (!equal)
         throw new ConstraintCheckerException(ExceptionDescriptor._valueRange, null, data.toString());
      return true;
   }
}

package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This is the ValueRange constraint predicate class
 */
class ValueRangeConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new ValueRangeConstraintPredicate();

   /**
    * Checks ValueRange constraints.
    * @param checker constraint checker
    * @param data abstract data to check
    * @param typeinfo type info of data to be checked
    * @param constraints constraints that needs to be checked
    * @throws ConstraintCheckerException is the exception thrown if ValueRange checking fails
    * @return boolean true if data passed the check and false otherwise
    * @see ExceptionDescriptor#_valueRange
    * @see ConstraintPredicate
    */
   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                                             throws ConstraintCheckerException
   {
      boolean valid = true;
      AbstractBounds bounds = ((ValueRangeConstraint)constraints).getBounds();

      // Without bounds there is no range restriction, so every value passes.
      if (null == bounds)
      {
         return true;
      }
      try
      {
         if (bounds.hasLowerBound())
         {
            // Only exactly 1 counts as above the bound, so compare must return -1, 0 or 1. An open
            // lower bound also rejects equality.
            int result = compare(data, bounds.getLowerBound());
            if ((1 == result) || (!bounds.isLowerOpen() && (0 == result)))
               valid = true;
            else
               valid = false;
         }
         // The upper bound is tested only when the lower one passed. With bounds 0 and 16, 16
         // passes unless the upper bound is open, and 17 fails.
         if (valid && bounds.hasUpperBound())
         {
            int result = compare(data, bounds.getUpperBound());
            if ((-1 == result) || (!bounds.isUpperOpen() && (0 == result)))
               valid = true;
            else
               valid = false;
         }
         if (!valid)
            throw new ConstraintCheckerException(ExceptionDescriptor._valueRange, null, data.toString());
         else
            return valid;
      }
      catch (Exception e)
      {
         // The range failure thrown above is also caught here and passed through wrapException.
         throw ConstraintCheckerException.wrapException(e);
      }
   }

   private int compare(AbstractData data, AbstractData value) throws ConstraintCheckerException
   {
      // data must implement com.obvivia.asn1.Comparable. Otherwise the ClassCastException is wrapped
      // by the handler in checkPredicate.
      return (((com.obvivia.asn1.Comparable)data).abstractCompareTo(value));
   }
}

package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.Unions;

/**
 *
 * This is the unions constraint predicate class
 */
public class UnionsConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new UnionsConstraintPredicate();

   /**
    * Checks UNIONS constraints.
    * @param checker constraint checker supplying the operand predicates
    * @param data abstract data to check
    * @param typeinfo typeinfo of data to be checked
    * @param constraints constraints that needs to be checked
    * @throws ConstraintCheckerException
    * @return boolean true if data passed the check and false otherwise
    * @see ConstraintPredicate
    */
   public boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      // retval stays false until some operand passes. The first pass returns at once, so later
      // operands are never evaluated.
      boolean        retval = false;
      Unions unions = (Unions) constraints;
      Constraints[]  all_ops = unions.getOperands();
      ConstraintCheckerException a_ce = null;

      for (Constraints a : all_ops)
      {
         // A null operand makes the whole union pass at once, even after earlier operands failed.
         if (null != a)
         {
            boolean a_value = retval;

            try
            {
               if (!a_value)
               {
                  ConstraintPredicate a_predicate = checker.predicate(a);

                  if (!a_predicate.checkPredicate(checker, data, typeinfo, a))
                     a_value = false;
                  else
                     a_value = true;
               }
               else
                  a_value = true;
            }
            catch (ConstraintCheckerException ce)
            {
               // Only the most recent operand exception is kept. Earlier ones are overwritten.
               a_ce = ce;
            }
            catch (Exception e)
            {
               // There shouldn't be any exceptions other than ConstraintCheckerExceptions
               throw ConstraintCheckerException.wrapException(e);
            }
            retval = a_value;
            if (retval)
               return true;
         }
         else
            return true;
      }     
      // When no operand passes, the last operand exception is rethrown instead of returning false.
      if (!retval)
         throw a_ce;
      return retval;
   }
}

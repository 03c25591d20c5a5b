package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.Union;

/**
 *
 * This is the union constraint predicate class
 */
public class UnionConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new UnionConstraintPredicate();

   /**
    * Checks UNION constraints.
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
      // The two flags start false, so an operand that throws counts as not passing.
      boolean     a_value = false;
      boolean  b_value = false;
      Union a_union = (Union) constraints;
      Constraints a, b;

      // A union with a missing operand passes without either side being evaluated.
      a = a_union.getOperand1();
      b = a_union.getOperand2();
      if (null == a || null == b)
         return true;

      // a failure of the first operand is ignored, the second one decides
      try
      {
         a_value = checker.predicate(a).checkPredicate(checker, data, typeinfo, a);
      }
      catch (ConstraintCheckerException ce)
      {
      }
      catch (Exception e)
      {
         // Exceptions other than ConstraintCheckerException still abort the check, even when they
         // come from the first operand.
         throw ConstraintCheckerException.wrapException(e);
      }

      // The second operand runs only when the first did not pass.
      if (a_value)
         return true;

      try
      {
         // Anything the second operand throws reaches the caller. Non-checker exceptions are
         // wrapped first.
         b_value = checker.predicate(b).checkPredicate(checker, data, typeinfo, b);
      }
      catch (ConstraintCheckerException ce)
      {
         if (!a_value)
            throw ce;
      }
      catch (Exception e)
      {
         throw ConstraintCheckerException.wrapException(e);
      }
      return b_value;
   }
}

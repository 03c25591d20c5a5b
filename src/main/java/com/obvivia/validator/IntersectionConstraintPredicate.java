package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.TypeInfo;

/**
 * This is the intersection constraint predicate class: the value must satisfy both operands.
 */
class IntersectionConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new IntersectionConstraintPredicate();

   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      Intersection intersection = (Intersection) constraints;
      Constraints a = intersection.getOperand1();
      Constraints b = intersection.getOperand2();

      // A missing operand constrains nothing. The second operand is checked only when the first
      // passed.
      if (null != a && !checker.predicate(a).checkPredicate(checker, data, typeinfo, a))
         return false;
      if (null != b && !checker.predicate(b).checkPredicate(checker, data, typeinfo, b))
         return false;
      return true;
   }
}

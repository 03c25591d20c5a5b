package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.TypeInfo;

/**
 * Checks a value against the constraints of its type as a whole, without looking into its
 * components.
 */
class PrimitiveConstraints extends ConstraintCheckerPrimitive {

   static ConstraintCheckerPrimitive c_primitive = new PrimitiveConstraints();

   public boolean
   checkConstraints(ConstraintChecker validator, 
                    AbstractData data, 
                    TypeInfo typeInfo, 
                    Constraints constraints)
      throws ConstraintCheckerException {
      // A type without constraints accepts every value.
      if (constraints == null)
         return true;
      return validator.predicate(constraints).checkPredicate(validator, data, typeInfo,
                                                             constraints);
   }
}

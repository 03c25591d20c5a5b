package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.TypeInfo;

/**
 * Checks a value against one kind of constraint. The constraint checker keeps one instance of
 * each predicate (its static c_predicate) and picks it by the class of the constraint.
 */
public abstract class ConstraintPredicate
{
   /**
    * @return true if the value satisfies the constraint; a value that does not is reported by a
    *         ConstraintCheckerException
    */
   abstract boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException;
}

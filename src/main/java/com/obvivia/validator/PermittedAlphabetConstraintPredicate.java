/*
 * Checks that each character of a string value is in the permitted alphabet of the constraint. It
 * stops at the first character outside the alphabet and reports that character's code and position
 * by exception. The checker reaches the shared instance by the class of the constraint.
 */
package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.PAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This is the PermittedAlphabet constraint predicate class: every character of the string must be
 * in the alphabet.
 */
class PermittedAlphabetConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new PermittedAlphabetConstraintPredicate();

   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      PAInfo alphabet = ((PermittedAlphabetConstraint)constraints).getPAInfo();

      // A constraint without alphabet data accepts every value.
      if (null == alphabet)
         return true;
      // Only strings have characters to check, so any other kind of value is reported as an
      // internal error, not as a broken constraint.
      if (!(data instanceof AbstractString))
         throw new ConstraintCheckerException(ExceptionDescriptor._internal_error, null,
                                              "permitted alphabet constraint on a value that is not a string");
      AbstractString s = (AbstractString)data;
      int size = s.getSize();
      for (int i = 0; i < size; i++)
      {
         int c = s.getChar(i);
         // For example, with an alphabet of letters, "AB1" fails at position 2 and reports the
         // code of '1'.
         if (!alphabet.contains(c))
            throw new ConstraintCheckerException(ExceptionDescriptor._oPA_constraint, null,
                                                 "character " + c + " at position " + i);
      }
      return true;
   }
}

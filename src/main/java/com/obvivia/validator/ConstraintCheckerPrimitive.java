package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

/**
 * Checks a value of one kind of type (collection, CHOICE, container, other) against the
 * constraints of its type and, for a constructed value, its components against theirs.
 */
public abstract class ConstraintCheckerPrimitive {

   /**
    * @return true if the value passed the check; a value that breaks a constraint is reported
    *         by a ConstraintCheckerException
    */
   public abstract boolean
   checkConstraints(ConstraintChecker validator, 
                    AbstractData data, 
                    TypeInfo typeInfo, 
                    Constraints constraints)
      throws ClassNotFoundException,
             MetadataException,
             ConstraintCheckerException;
}

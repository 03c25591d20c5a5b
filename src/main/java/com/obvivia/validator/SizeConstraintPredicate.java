package com.obvivia.validator;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * This is the Size constraint predicate class: the size of the value (characters of a string,
 * octets of an OCTET STRING, bits of a BIT STRING, elements of a SEQUENCE OF/SET OF) is checked
 * as an INTEGER value against the constraint inside SIZE.
 */
class SizeConstraintPredicate extends ConstraintPredicate
{
   // object used by constraint checker for this predicate 
   static ConstraintPredicate c_predicate = new SizeConstraintPredicate();

   boolean checkPredicate(ConstraintChecker checker, AbstractData data, TypeInfo typeinfo, Constraints constraints)
                                                                  throws ConstraintCheckerException
   {
      Constraints inner = ((SizeConstraint)constraints).getConstraint();

      if (null == inner)
         return true;
      long size = sizeOf(data);
      try
      {
         return checker.predicate(inner).checkPredicate(checker, new INTEGER(size), null, inner);
      }
      catch (ConstraintCheckerException ce)
      {
         // The inner constraint reports the size as a value; it is reported here as a size.
         if (ce.getDescriptor() == ExceptionDescriptor._valueRange)
            throw new ConstraintCheckerException(ExceptionDescriptor._sizeConstraint, null, "size = " + size);
         throw ce;
      }
   }

   private long sizeOf(AbstractData data) throws ConstraintCheckerException
   {
      if (data instanceof AbstractString)
         return ((AbstractString)data).getSize();
      if (data instanceof OctetString)
         return ((OctetString)data).getSize();
      if (data instanceof BitString)
         return ((BitString)data).getSize();
      if (data instanceof AbstractContainer)
         return ((AbstractContainer)data).getSize();
      throw new ConstraintCheckerException(ExceptionDescriptor._internal_error, null,
                                           "SIZE constraint on a value without a size");
   }
}

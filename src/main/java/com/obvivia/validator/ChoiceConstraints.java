/*
 * Checks a CHOICE value in two stages: first the constraints on the choice itself through
 * PrimitiveConstraints, then, only if those pass, the selected alternative against its own type's
 * constraints. The alternative's checker comes from the validator. The chosen flag is a 1-based
 * index into the choice's field metadata.
 */
package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

public class ChoiceConstraints extends ConstraintCheckerPrimitive {

   /**
    * Shared instance; the class has no per-call fields, so one object serves every call.
    */
   static ConstraintCheckerPrimitive c_primitive = new ChoiceConstraints();

   public boolean
   checkConstraints(ConstraintChecker validator, 
                    AbstractData data, 
                    TypeInfo typeInfo, 
                    Constraints constraints)
      throws ClassNotFoundException,
             MetadataException,
             ConstraintCheckerException {
      ChoiceInfo choiceInfo = (ChoiceInfo)typeInfo;
      Choice choice = (Choice)data;
      boolean b;

      b = PrimitiveConstraints.c_primitive.checkConstraints(validator, 
                                                            data, 
                                                            choiceInfo, 
                                                            constraints);

      AbstractData obj = choice.getTrueChosenValue();
      Fields fields = (Fields)choiceInfo.getFields();

      // Without field metadata, only the result of the choice-level check can be given.
      if (fields == null)
         return b;

      int chosenFlag = choice.getChosenFlag();
      int count = fields.count();

      // Valid flags run from 1 to the field count: with 3 alternatives, flags 1 to 3 pass, while 0
      // or 4 is accepted only for an extensible choice, and is then left unchecked.
      if (chosenFlag < 1 || chosenFlag > count) {
         if (choiceInfo.isExtensible())
            return b;
         throw new ConstraintCheckerException(ExceptionDescriptor._bad_choice,
                                                null, chosenFlag);
      }
        
      // Turns the 1-based flag into a 0-based field index, so flag 2 reads field 1.
      FieldInfo fieldInfo = (FieldInfo)fields.getFieldInfo(chosenFlag - 1);

      if (obj == null)
         throw new ConstraintCheckerException
            (ExceptionDescriptor._null_component_element, null, 
             fieldInfo.getFieldName());

      typeInfo = fieldInfo.getTypeInfo();

      // If the choice-level check already failed, the alternative is not checked and false is
      // returned.
      if (b) {
         try {
            ConstraintCheckerPrimitive c_primitive =
               validator.primitive(obj);

            b = c_primitive.checkConstraints(validator, obj, typeInfo,
                                             typeInfo.getConstraints());
         } catch(ConstraintCheckerException ce) {
            // Records this alternative's type, field and flag in the exception's trace, so the
            // error shows the path to the failing value.
            ce.appendToContextTrace
               (ConstraintCheckerException.constructContext(typeInfo, 
                                                            fieldInfo, 
                                                            chosenFlag));
            throw ce;
         }
      }
      return b;    
   }
   
}

package com.obvivia.validator;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * Checks a SEQUENCE OF or SET OF value: the constraints of the value as a whole (its size)
 * first, then each element against the element type.
 */
class ContainerConstraints extends ConstraintCheckerPrimitive {

   static ConstraintCheckerPrimitive c_primitive = new ContainerConstraints();

   public boolean
   checkConstraints(ConstraintChecker validator, 
                    AbstractData data, 
                    TypeInfo typeInfo, 
                    Constraints constraints)
      throws ClassNotFoundException,
             MetadataException,
             ConstraintCheckerException {
      boolean b = PrimitiveConstraints.c_primitive.checkConstraints(validator, data, typeInfo,
                                                                    constraints);
      // Without container metadata the elements cannot be typed, so only the whole is checked.
      if (!b || !(typeInfo instanceof ContainerInfo))
         return b;

      AbstractContainer container = (AbstractContainer)data;
      TypeInfo elementInfo = ((ContainerInfo)typeInfo).getElementType();
      int size = container.getSize();

      for (int i = 0; i < size; i++) {
         AbstractData element = container.getElement(i);
         try {
            if (element == null)
               throw new ConstraintCheckerException
                  (ExceptionDescriptor._null_component_element, null, null);
            if (!validator.primitive(element).checkConstraints(validator, element, elementInfo,
                                                               elementInfo.getConstraints()))
               return false;
         } catch (ConstraintCheckerException ce) {
            ce.appendToContextTrace
               (ConstraintCheckerException.constructContext(elementInfo, null, i));
            throw ce;
         }
      }
      return true;
   }
}

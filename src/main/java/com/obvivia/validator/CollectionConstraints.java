/*
 * Checks a collection value field by field in metadata order, then checks the collection's own
 * constraints. It shares a scope stack (a Vector of Hashtables) with the validator.
 * ComponentRelationConstraintPredicate reads that stack and stores referenced field values in it.
 * A collection may replace the stack, push a table onto it, or reuse it unchanged. A field whose
 * relation names a field not yet recorded is deferred and retried after the other fields. clean
 * undoes the scope change and the field reference before the method returns or throws after setup.
 */
package com.obvivia.validator;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.DeferredComponentInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.util.Hashtable;
import java.util.Vector;

public class CollectionConstraints extends ConstraintCheckerPrimitive {

   /**
    * Shared instance; the class keeps no per-call state in fields.
    */
   static ConstraintCheckerPrimitive c_primitive = 
      new CollectionConstraints();

   public boolean 
   checkConstraints(ConstraintChecker validator, 
                    AbstractData  data, 
                    TypeInfo      typeInfo,
                    Constraints constraints) 
      throws ClassNotFoundException,
             MetadataException,
             ConstraintCheckerException {
      boolean b;
      CollectionInfo collectionInfo = (CollectionInfo)typeInfo;
      
      // No metadata means there is nothing to check, so the value passes.
      if (collectionInfo == null)
         return true;

      AbstractCollection aCol = (AbstractCollection)data;
        
      Vector savedScope = null;
      Vector currentScope = null;

      // A new scope swaps in a fresh one-table stack and saves the old one for clean to restore.
      // An incremental scope pushes a table that clean pops. Otherwise the current stack is used
      // as it is.
      if (collectionInfo.isNewScope()) {
         Hashtable ht = new Hashtable();
         currentScope = new Vector();
         currentScope.addElement(ht);
         savedScope = validator.getCurrentScope();
         validator.setCurrentScope(currentScope);
      }
      else {
         currentScope = validator.getCurrentScope();
         // In this branch the validator must already hold a stack, since a table is pushed onto
         // it.
         if (collectionInfo.isIncScope())
            currentScope.addElement(new Hashtable());
         else {
            if (currentScope != null) {
               Hashtable ht = (Hashtable)currentScope.lastElement();     
            }
         }
      }

      Fields fields = collectionInfo.getFields();
      int count = fields.count();
      // Saved so clean can restore the reference after it has been set for each field.
      FieldInfo fieldInfoRefBackup = validator.getFieldInfoRef();
      FieldInfo fieldInfo;
      Vector wrongRelationList = null;
      b = true;

      for (int i = 0; i < count; i++) {
         fieldInfo = fields.getFieldInfo(i);
         // Predicates read this reference to know which field's value they are checking and under
         // which key to store it.
         if (fieldInfo != null)
            validator.setFieldInfoRef(fieldInfo);
         // After a field fails, the remaining fields are not checked, but the loop still runs to
         // its end.
         if (b) {
            try {
               if (checkField(validator, fieldInfo, aCol))
                  b = true;
               else
                  b = false;
            }
            catch (ConstraintCheckerException cce) {
               // The wrong-relation flag means a related field has not been seen yet. The field is
               // deferred and the flag is cleared so later fields start clean. Any other failure
               // gets this field's context and ends the check.
               if (!validator.getIsWrongRelation()) {
                  cce.appendToContextTrace
                     (ConstraintCheckerException.constructContext
                      (fieldInfo.getTypeInfo(), fieldInfo, -1));
                  clean(validator, collectionInfo, fieldInfoRefBackup, 
                        currentScope, savedScope);
                  throw cce;
               }
               else {
                  if (wrongRelationList == null) 
                     wrongRelationList = new Vector();
                  wrongRelationList.addElement(fieldInfo);
                  validator.setIsWrongRelation(false);
               }
            }
            catch (Exception e) {
               // Other exceptions are wrapped only after the scope and field reference are
               // restored.
               clean(validator, collectionInfo, fieldInfoRefBackup, 
                     currentScope, savedScope);
               throw ConstraintCheckerException.wrapException(e);
            }
         }
      }

      // Fields whose related fields were not known yet are retried until
      // a pass resolves none of them
      if (wrongRelationList != null) {
         // Each pass removes the first deferred field that resolves and then restarts. Example: A
         // refers to B, which comes after it; the first loop defers A, B's value is recorded, and
         // the retry resolves A, leaving size 0.
         int size = wrongRelationList.size();
         boolean bk;
         for ( ; ; ) {
            ConstraintCheckerException cce = null; 
            boolean removed = false;
            for (int j = 0; j < size; j++) {
               fieldInfo = (FieldInfo)wrongRelationList.elementAt(j);
               bk = false;
               if (fieldInfo != null)
                  validator.setFieldInfoRef(fieldInfo);
               if (b) {
                  try {
                     boolean chkResult = checkField(validator, 
                                                 fieldInfo, aCol);
                     if (chkResult) 
                        b = true; 
                     else 
                        b = false;
                     // A field counts as resolved even when its check returns false; only a
                     // relation failure keeps it in the list.
                     bk = true;
                  } 
                  catch (ConstraintCheckerException cce1) {
                     cce1.appendToContextTrace
                                     (ConstraintCheckerException.constructContext
                                      (fieldInfo.getTypeInfo(), fieldInfo, -1));
                     if (!validator.getIsWrongRelation()) {
                        clean(validator, collectionInfo, fieldInfoRefBackup, 
                              currentScope, savedScope);
                        throw cce1;
                     }
                     else {
                        // Keeps the first relation failure of the pass, to be thrown if no field
                        // resolves.
                        if (cce == null)
                           cce = cce1;
                     }
                     validator.setIsWrongRelation(false);
                  } 
                  catch (Exception e1) {
                     clean(validator, collectionInfo, fieldInfoRefBackup, 
                           currentScope, savedScope);
                     throw ConstraintCheckerException.wrapException(e1);
                  }
               }
               else
                  bk = true;
               // Removing an element shifts the ones after it, so the scan stops and the next pass
               // starts again at index 0.
               if (bk) {
                  wrongRelationList.removeElementAt(j);
                  size--;
                  removed = true;
                  break;
               }
            }
            if (!removed) {
               clean(validator, collectionInfo, 
                     fieldInfoRefBackup, currentScope, savedScope);
               // Raising the flag again lets an enclosing CollectionConstraints defer this whole
               // collection in turn.
               validator.setIsWrongRelation(true);
               throw cce;
            }
            if (size == 0) {
               break;
            }
         }
      }
        
      clean(validator, collectionInfo, 
            fieldInfoRefBackup, currentScope, savedScope);

      // The call comes before && b, so the collection's own constraints are always checked, even
      // after a field failed.
      b = PrimitiveConstraints.c_primitive.checkConstraints(validator, 
                                                            data, 
                                                            collectionInfo, 
                                                            constraints) && b;
      return b;
   }

   /**
    * Absent optional or extension fields, and removed ones, pass; an absent mandatory field
    * throws. A present component is checked against its field type. For a deferred field, the
    * decoded value is checked against the component type, and a value not yet decoded passes.
    */
   boolean
   checkField(ConstraintChecker validator, 
                              FieldInfo fieldInfo, 
                              AbstractCollection aCol) 
   throws ClassNotFoundException, MetadataException, 
            ConstraintCheckerException {
      boolean found;
      int fieldId = -1;        
   
      if (fieldInfo.isOptional() || fieldInfo.isExtension()) {
         if (fieldInfo.isRemoved()) 
            found = false;
         else {
            fieldId = fieldInfo.getFieldId();
            found = aCol.componentIsPresent(fieldId);
         }
      }
      else {
         fieldId = fieldInfo.getFieldId();
         found = aCol.componentIsPresent(fieldId);
         if (!found)
            throw new ConstraintCheckerException
               (ExceptionDescriptor._null_component_element, null, fieldInfo.getFieldName());
         found = true;
      }
   
      if (found) {
         TypeInfo typeInfo = fieldInfo.getTypeInfo();
         AbstractData obj = aCol.getComponent(fieldId);
         if (fieldInfo.isDeferred()) {
            obj = ((AbstractOpenType)obj).getDecodedValue();
            typeInfo = ((DeferredComponentInfo)typeInfo).getComponentType();
         }
         // Non-deferred components are passed on even if null, leaving the validator to pick their
         // checker.
         if (obj != null || !fieldInfo.isDeferred()) {
            ConstraintCheckerPrimitive c_primitive =
               validator.primitive(obj);

            return c_primitive.checkConstraints(validator, obj, typeInfo, 
                                                   typeInfo.getConstraints()); 
         }
      }
      return true;
   }

   /**
    * Undoes the setup in checkConstraints: a new scope restores the saved stack, an incremental
    * scope pops the table it pushed, and otherwise the stack is left alone.
    */
   void clean(ConstraintChecker   validator, 
              CollectionInfo      collectionInfo,
              FieldInfo           fieldInfoRefBackup,
              Vector              currentScope,
              Vector              savedScope) 
   {
      validator.setFieldInfoRef(fieldInfoRefBackup);
      if (collectionInfo.isNewScope())
         validator.setCurrentScope(savedScope);
      else if (collectionInfo.isIncScope())
         currentScope.removeElementAt(currentScope.size() - 1);
   }
}

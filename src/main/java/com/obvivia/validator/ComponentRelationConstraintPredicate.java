/*
 * Checks a component relation constraint. The current field's value must match info objects in a
 * set, narrowed by values of related fields already recorded in the validator's scope tables. Each
 * matched referenced value is stored in the innermost table, keyed by its FieldInfo. If a related
 * field has not been recorded, the predicate sets the wrong-relation flag and throws, and
 * CollectionConstraints then defers the field. For an extensible set, a value matching no info
 * object is recorded as the field mapped to itself. UNIQUE info fields then limit which relations
 * may stay unmatched.
 */
package com.obvivia.validator;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.InfoObject;
import com.obvivia.asn1.InfoObjectSet;
import com.obvivia.asn1.OpenType;
import com.obvivia.metadata.ComponentRelation;
import com.obvivia.metadata.ComponentRelationConstraint;
import com.obvivia.metadata.ComponentRelations;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.InfoObjectFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TableConstraint;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class ComponentRelationConstraintPredicate extends ConstraintPredicate {

    /**
     * Shared instance; the predicate keeps no per-call state in fields.
     */
    static ConstraintPredicate c_predicate = 
                          new ComponentRelationConstraintPredicate();

    boolean
    checkPredicate(ConstraintChecker validator,
                   AbstractData data, TypeInfo typeInfo,
                   Constraints constraint)
               throws ConstraintCheckerException {
        ComponentRelationConstraint componentRelConstraint = 
                                    (ComponentRelationConstraint)constraint;
        TableConstraint tableConstraint = 
                        componentRelConstraint.getTableConstraint();
        ComponentRelations compRelations = 
                           componentRelConstraint.getComponentRelations(); 
        InfoObjectSet infoObjSet = tableConstraint.getInfoObjectSet();
        int indexOfLookupFld = tableConstraint.getLookupFieldIndex(); 
        Enumeration enu;
        // An extensible set with no info objects accepts any value.
        if (infoObjSet.isExtensible() && (infoObjSet.getSize() == 0))
            return true;
        try {
            Vector scope = validator.getCurrentScope();
            // The last table belongs to the innermost collection being checked.
            Hashtable ht = (Hashtable)scope.lastElement();
            AbstractData value = null;
            // An open type that is not yet decoded passes; a decoded value is later checked
            // against its own type.
            if (data instanceof OpenType) {
                value = ((OpenType)data).getDecodedValue();
                if (value == null)
                    return true;
            }
            // Narrows the info objects to those whose lookup field matches the data; a null result
            // is treated as no match.
            enu = infoObjSet.lookup(null, indexOfLookupFld, data);
            ComponentRelation compRelation;
            Object obj;
            boolean uniqueField = false;
            Fields infoFields = null;
            if (infoObjSet.isExtensible()) {
                // The info field metadata is read from the first info object's type.
                InfoObject infoObj = (InfoObject)infoObjSet.getElement(0);
                SequenceInfo seqInfo = (SequenceInfo)infoObj.getTypeInfo();
                infoFields = seqInfo.getFields();

                if (enu != null) {
                    InfoObjectFieldInfo fieldInfo = 
                       (InfoObjectFieldInfo)infoFields.getFieldInfo(indexOfLookupFld);
                    // Whether the lookup field is UNIQUE decides whether an unmatched related
                    // field is an error.
                    uniqueField = fieldInfo.isUnique();
                }
                else {
                    // No info object matched the data: every field referred
                    // to through a UNIQUE info field must be known and must
                    // itself have been left unmatched
                    for (int i = 0; i < compRelations.count(); i++) {
                        compRelation = compRelations.getComponentRelations(i);
                        int infoFldId = compRelation.getInfoFieldIndex();
                        FieldInfo fieldRefByCompRelation = 
                            compRelation.getFieldInfo();
                        InfoObjectFieldInfo infoFieldInfo = 
                             (InfoObjectFieldInfo)infoFields.getFieldInfo(infoFldId);
                        if (!infoFieldInfo.isUnique())
                            continue;
                        else {
                            // A related field missing from scope triggers deferral. A related
                            // field that did match while this one did not breaks the UNIQUE rule.
                            obj = getInfoObject(ht, scope, fieldRefByCompRelation);
                            if (obj == null) {
                                validator.setIsWrongRelation(true);
                                throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation,
                                             null, null);
                            }
                            else if (obj != fieldRefByCompRelation)
                                throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation, null,
                                                                     "the field does not belong to " +
                                                                     "information objects with any " +
                                                                     "UNIQUE field values");
                        }
                    }
                }
            }

            // Each relation narrows the remaining matches by its related field's stored value; the
            // loop stops once no match remains.
            for (int i = 0; ((enu != null) && (i < compRelations.count())); i++) {
                compRelation = compRelations.getComponentRelations(i);
                int infoFldId = compRelation.getInfoFieldIndex();
                FieldInfo fieldRefByCompRelation = 
                    compRelation.getFieldInfo();

                obj = getInfoObject(ht, scope, fieldRefByCompRelation);

                // The related field matched no info object, so this field is accepted without
                // narrowing, unless its lookup field is UNIQUE.
                if (obj == fieldRefByCompRelation) {
                   if (uniqueField)
                     throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation, null,
                                                          "the field does not belong to " +
                                                          "information objects with any " +
                                                          "UNIQUE field values");
                    FieldInfo currentField = validator.getFieldInfoRef();
                    if (currentField.isReferenced())
                        ht.put(currentField, data);
                    return true;
                }

                // The related field is not yet in any scope table, so the flag asks the collection
                // to retry later.
                if (obj == null) {
                    validator.setIsWrongRelation(true);
                    throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation,
                                 null, null);
                }

                // Example: a relation on info field 1 with a stored value X keeps only the current
                // matches whose field 1 equals X.
                enu = infoObjSet.lookup(enu, infoFldId, (AbstractData)obj);
                // In an extensible set, losing every match on a UNIQUE info field is an error
                // rather than a plain mismatch.
                if (infoObjSet.isExtensible() && (enu == null) && 
                    (uniqueField || ((InfoObjectFieldInfo)infoFields.getFieldInfo(infoFldId)).isUnique()))
                   throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation, null,
                                                        "the field does not belong to " +
                                                        "information objects with any " +
                                                        "UNIQUE field values");

            }
            // At least one info object fits. The value is recorded for later relations, and a
            // decoded open type value is checked against its own type.
            if ((enu != null) && enu.hasMoreElements()) {
                FieldInfo currentField = validator.getFieldInfoRef();
                if (currentField.isReferenced())
                    ht.put(currentField, data);
                boolean b = true;
                if (value != null) {
                    b = true;
                    TypeInfo tInfo = value.getTypeInfo();
                    ConstraintCheckerPrimitive c_primitive =
                        validator.primitive(value);
                    b = c_primitive.checkConstraints(validator, value, 
                                                  tInfo, tInfo.getConstraints());
                }
                return b;
            }
            else if (infoObjSet.isExtensible()) {
                // The field maps to itself to mark a value matching no info object
                FieldInfo fieldInfo = validator.getFieldInfoRef();
                if (fieldInfo.isReferenced())
                    ht.put(fieldInfo, fieldInfo);
                return true;
            }
            else if (value != null) 
                throw new ConstraintCheckerException
                    (ExceptionDescriptor._componentRelation, null,
                     "Value has invalid type " + value.getTypeInfo().getASN1TypeName());
            else throw new ConstraintCheckerException(ExceptionDescriptor._componentRelation,
                                                     null, "Invalid data is " + data.toString());
        }
        catch (Exception e) {
            // Every exception raised in the check, including the constraint exceptions built
            // above, leaves through wrapException.
            throw ConstraintCheckerException.wrapException(e);
        }
    }

    /**
     * Looks first in the innermost table, then in the enclosing tables from the second-to-last
     * down to the first. It returns the first value found, or null. The caller passes the last
     * table as ht, so the loop starts at size minus 2 to avoid reading it twice.
     */
    private Object getInfoObject(Hashtable ht, 
                                 Vector scope, 
                                 FieldInfo fieldInfo) {
            Object obj;
            if (ht.containsKey(fieldInfo))
                return ht.get(fieldInfo);
            else {
                for (int i = scope.size() - 2; i >= 0; i--) {
                    Hashtable ht1 = (Hashtable)scope.elementAt(i);
                    obj = ht1.get(fieldInfo);
                    if (obj == null)
                        continue;
                    return obj;
                }
            }
            return null;
    }
}

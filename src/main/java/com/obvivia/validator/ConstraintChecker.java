package com.obvivia.validator;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ComponentRelationConstraint;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PropertySettingsConstraint;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.Union;
import com.obvivia.metadata.Unions;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.util.ExceptionDescriptor;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Checks a value and its components against the constraints of their types (X.680 subtype
 * constraints, X.682 component relation constraints). A checker keeps state during a check (the
 * scope tables of component relations, the field being checked), so one checker serves one
 * check at a time.
 */
public class ConstraintChecker {

   // Stack of scope tables (Hashtable: FieldInfo to recorded value), innermost last.
   private Vector mCurrentScope;
   // The field being checked.
   private FieldInfo mFieldInfoRef;
   // Set when a component relation names a field not recorded yet.
   private boolean mIsWrongRelation;

   public ConstraintChecker() {
      mCurrentScope = new Vector();
      mCurrentScope.addElement(new Hashtable());
   }

   /**
    * Checks a value against the constraints of its own type.
    */
   public boolean isValid(AbstractData data) throws ConstraintCheckerException {
      if (data == null)
         throw new ConstraintCheckerException(ExceptionDescriptor._bad_argument, null, null);
      TypeInfo typeInfo;
      try {
         typeInfo = data.getTypeInfo();
      } catch (Exception e) {
         throw ConstraintCheckerException.wrapException(e);
      }
      return isValid(data, typeInfo);
   }

   /**
    * Checks a value against the constraints of the type given (its own type when null).
    */
   public boolean isValid(AbstractData data, TypeInfo typeInfo) 
      throws ConstraintCheckerException {
      if (data == null)
         throw new ConstraintCheckerException(ExceptionDescriptor._bad_argument, null, null);
      if (typeInfo == null)
         return isValid(data);
      // Every check starts with one empty scope table and no field.
      mCurrentScope = new Vector();
      mCurrentScope.addElement(new Hashtable());
      mFieldInfoRef = null;
      mIsWrongRelation = false;
      try {
         return primitive(data).checkConstraints(this, data, typeInfo, 
                                                 typeInfo.getConstraints());
      } catch (ConstraintCheckerException cce) {
         cce.appendToContextTrace
            (ConstraintCheckerException.constructContext(typeInfo, null, -1));
         throw cce;
      } catch (Exception e) {
         ConstraintCheckerException cce = ConstraintCheckerException.wrapException(e);
         cce.appendToContextTrace
            (ConstraintCheckerException.constructContext(typeInfo, null, -1));
         throw cce;
      }
   }

   /**
    * The checker for the kind of the value: SEQUENCE/SET, CHOICE, SEQUENCE OF/SET OF, or any
    * other value.
    */
   public ConstraintCheckerPrimitive primitive(AbstractData data) {
      if (data instanceof AbstractCollection)
         return CollectionConstraints.c_primitive;
      if (data instanceof Choice)
         return ChoiceConstraints.c_primitive;
      if (data instanceof AbstractContainer)
         return ContainerConstraints.c_primitive;
      return PrimitiveConstraints.c_primitive;
   }

   /**
    * The predicate for the kind of the constraint.
    */
   ConstraintPredicate predicate(Constraints constraints) throws ConstraintCheckerException {
      if (constraints instanceof SizeConstraint)
         return SizeConstraintPredicate.c_predicate;
      if (constraints instanceof ValueRangeConstraint)
         return ValueRangeConstraintPredicate.c_predicate;
      if (constraints instanceof SingleValueConstraint)
         return SingleValueConstraintPredicate.c_predicate;
      if (constraints instanceof PermittedAlphabetConstraint)
         return PermittedAlphabetConstraintPredicate.c_predicate;
      if (constraints instanceof Intersection)
         return IntersectionConstraintPredicate.c_predicate;
      if (constraints instanceof Union)
         return UnionConstraintPredicate.c_predicate;
      if (constraints instanceof Unions)
         return UnionsConstraintPredicate.c_predicate;
      if (constraints instanceof ComponentRelationConstraint)
         return ComponentRelationConstraintPredicate.c_predicate;
      if (constraints instanceof PropertySettingsConstraint)
         return PropertySettingsConstraintPredicate.c_predicate;
      throw new ConstraintCheckerException(ExceptionDescriptor._internal_error, null,
                                           "no check for constraint " + constraints);
   }

   Vector getCurrentScope() {
      return mCurrentScope;
   }

   void setCurrentScope(Vector scope) {
      mCurrentScope = scope;
   }

   FieldInfo getFieldInfoRef() {
      return mFieldInfoRef;
   }

   void setFieldInfoRef(FieldInfo fieldInfo) {
      mFieldInfoRef = fieldInfo;
   }

   boolean getIsWrongRelation() {
      return mIsWrongRelation;
   }

   void setIsWrongRelation(boolean isWrongRelation) {
      mIsWrongRelation = isWrongRelation;
   }
}

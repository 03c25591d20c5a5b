package com.obvivia.coders;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractOpenType;
import com.obvivia.asn1.InfoObject;
import com.obvivia.asn1.InfoObjectSet;
import com.obvivia.metadata.ComponentRelation;
import com.obvivia.metadata.ComponentRelationConstraint;
import com.obvivia.metadata.ComponentRelations;
import com.obvivia.metadata.Constraints;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.TableConstraint;
import com.obvivia.metadata.TypeInfo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Finds the types of open types constrained by a component relation (X.682): while a PDU is
 * decoded it collects the fields that such constraints refer to and the open types met, and
 * afterwards looks each open type's type up in its information object set by the values of the
 * referenced fields.
 */
public class Resolver {

    private final List<Object[]> mFields = new ArrayList<Object[]>();
    private final List<Object[]> mOpenTypes = new ArrayList<Object[]>();

    public Resolver() {
    }

    /**
     * Records a decoded value of a field that a component relation refers to.
     */
    public void registerField(AbstractData value, FieldInfo field) {
        mFields.add(new Object[] { value, field });
    }

    /**
     * Records an open type whose type is to be looked up once the PDU is decoded.
     */
    public void registerOpenType(AbstractOpenType openType, OpenTypeInfo info) {
        mOpenTypes.add(new Object[] { openType, info });
    }

    /**
     * Forgets the recorded fields and open types.
     */
    public void reset() {
        mFields.clear();
        mOpenTypes.clear();
    }

    /**
     * The type of the open type's contents, found through its component relation constraint from
     * the field values recorded so far; null when it cannot be told.
     */
    public TypeInfo resolve(AbstractOpenType openType, OpenTypeInfo info) {
        Constraints c = info.getConstraints();
        if (!(c instanceof ComponentRelationConstraint))
            return null;
        ComponentRelationConstraint crc = (ComponentRelationConstraint) c;
        TableConstraint table = crc.getTableConstraint();
        InfoObjectSet set = table.getInfoObjectSet();
        ComponentRelations relations = crc.getComponentRelations();
        Enumeration<?> candidates = null;
        for (int i = 0; i < relations.count(); i++) {
            ComponentRelation relation = relations.getComponentRelations(i);
            AbstractData value = fieldValue(relation.getFieldInfo());
            if (value == null)
                return null;
            candidates = set.lookup(candidates, relation.getInfoFieldIndex(), value);
            if (candidates == null)
                return null;
        }
        if (candidates == null || !candidates.hasMoreElements())
            return null;
        AbstractData type = ((InfoObject) candidates.nextElement()).getComponent(table.getLookupFieldIndex());
        return (type == null) ? null : type.getTypeInfo();
    }

    /**
     * The recorded open types whose type could be found, in the order they were met; null when
     * there are none. The records stay until reset.
     */
    public Results getResults() {
        List<Object[]> found = new ArrayList<Object[]>();
        for (Object[] entry : mOpenTypes) {
            AbstractOpenType openType = (AbstractOpenType) entry[0];
            TypeInfo type = resolve(openType, (OpenTypeInfo) entry[1]);
            if (type != null)
                found.add(new Object[] { openType, type });
        }
        return found.isEmpty() ? null : new Results(found);
    }

    /**
     * Latest recorded value of the field.
     */
    private AbstractData fieldValue(FieldInfo field) {
        for (int i = mFields.size() - 1; i >= 0; i--) {
            Object[] entry = mFields.get(i);
            if (entry[1] == field)
                return (AbstractData) entry[0];
        }
        return null;
    }

    /**
     * Open types and their types, walked in pairs: nextOpenType then nextType.
     */
    public static class Results {

        private final List<Object[]> mEntries;
        private int mNext = 0;

        Results(List<Object[]> entries) {
            mEntries = entries;
        }

        public boolean hasMoreResults() {
            return mNext < mEntries.size();
        }

        public AbstractOpenType nextOpenType() {
            return (AbstractOpenType) mEntries.get(mNext)[0];
        }

        public TypeInfo nextType() {
            return (TypeInfo) mEntries.get(mNext++)[1];
        }
    }
}

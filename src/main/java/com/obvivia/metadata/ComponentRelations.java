/*
 * Holds a constraint's at-notations in their given order, read by index from 0 to count() minus
 * one.
 */
package com.obvivia.metadata;

/**
 * The at-notations of a component relation constraint.
 */
public class ComponentRelations
{
    private final ComponentRelation[] mRelations;

    public ComponentRelations(ComponentRelation[] relations)
    {
        // A null array becomes an empty one, so count() gives 0.
        mRelations = (relations == null) ? new ComponentRelation[0] : relations;
    }

    public int count()
    {
        return mRelations.length;
    }

    public ComponentRelation getComponentRelations(int index)
    {
        return mRelations[index];
    }
}

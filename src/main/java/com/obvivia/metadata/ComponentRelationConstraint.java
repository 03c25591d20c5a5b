package com.obvivia.metadata;

/**
 * A component relation constraint (X.682): a table constraint whose information objects are
 * narrowed by the values of the fields its at-notations refer to.
 */
public class ComponentRelationConstraint extends Constraints
{
    private final TableConstraint mTableConstraint;
    private final ComponentRelations mRelations;

    public ComponentRelationConstraint(TableConstraint tableConstraint,
        ComponentRelations relations)
    {
        mTableConstraint = tableConstraint;
        mRelations = relations;
    }

    public TableConstraint getTableConstraint()
    {
        return mTableConstraint;
    }

    public ComponentRelations getComponentRelations()
    {
        return mRelations;
    }
}

/*
 * SET OF values keep elements in AbstractContainer with typed add and get. Equality and hashing
 * ignore element order, and the type description uses universal tag 17 like SET.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of SET OF values whose elements are of type T.
 */
public abstract class SetOf<T extends AbstractData> extends AbstractContainer
{
    protected SetOf()
    {
    }

    protected SetOf(T[] elements)
    {
        super(elements);
    }

    public void add(T element)
    {
        addElement(element);
    }

    @SuppressWarnings("unchecked")
    public T get(int index)
    {
        return (T)getElement(index);
    }

    /**
     * A SET OF value is unordered (X.680 28): equal when the elements match in any order, as DER
     * sorts them.
     */
    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof SetOf) || ((SetOf<?>)other).getSize() != getSize())
            return false;
        // Each element of this set removes one equal element from a copy of the other's list, so
        // duplicates must match in count: {a, a, b} against {a, b, b} fails when the second a
        // finds no a left.
        java.util.List<AbstractData> rest = new java.util.ArrayList<AbstractData>(((SetOf<?>)other).mElements);
        for (AbstractData e : mElements) {
            if (!rest.remove(e))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        int h = 0;
        // Summing element hashes gives the same result in any order, matching the order-free
        // equality; null elements add 0.
        for (AbstractData e : mElements)
            h += (e == null) ? 0 : e.hashCode();
        return h;
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {17}),
        new QName("com.obvivia.asn1", "SetOf"), new QName("builtin", "SET OF"), 798739, null);
}

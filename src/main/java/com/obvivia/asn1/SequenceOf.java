/*
 * SEQUENCE OF values keep their elements in AbstractContainer, with typed add and get. The type
 * description uses universal tag 16, the same as SEQUENCE.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of SEQUENCE OF values whose elements are of type T.
 */
public abstract class SequenceOf<T extends AbstractData> extends AbstractContainer
{
    protected SequenceOf()
    {
    }

    protected SequenceOf(T[] elements)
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
        // The cast to T is unchecked, so an element of another type fails only where the caller
        // uses the result.
        return (T)getElement(index);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {16}),
        new QName("com.obvivia.asn1", "SequenceOf"), new QName("builtin", "SEQUENCE OF"), 798739, null);
}

/*
 * Keeps the elements of a SEQUENCE OF or SET OF in one list, in insertion order. clone copies each
 * element, and equality and hash code follow the list, so element order matters. appendValue
 * prints the elements for toString.
 */
package com.obvivia.asn1;

import java.util.ArrayList;

/**
 * Base of SEQUENCE OF and SET OF values: a list of elements.
 */
public abstract class AbstractContainer extends AbstractData
{
    protected ArrayList<AbstractData> mElements = new ArrayList<AbstractData>();

    protected AbstractContainer()
    {
    }

    protected AbstractContainer(AbstractData[] elements)
    {
        // A null array gives an empty list; null entries inside the array are kept as elements.
        if (elements != null)
            for (AbstractData e : elements)
                mElements.add(e);
    }

    /**
     * A new empty element, for decoding.
     */
    public abstract AbstractData createInstance();

    public int getSize()
    {
        return mElements.size();
    }

    public AbstractData getElement(int index)
    {
        return mElements.get(index);
    }

    public void addElement(AbstractData element)
    {
        mElements.add(element);
    }

    public void delete()
    {
        mElements.clear();
    }

    public Object clone()
    {
        AbstractContainer copy = (AbstractContainer)super.clone();
        copy.mElements = new ArrayList<AbstractData>(mElements.size());
        // Null elements stay null in the copy; the others are cloned, so the copy shares no
        // element with the original.
        for (AbstractData e : mElements)
            copy.mElements.add((e == null) ? null : (AbstractData)e.clone());
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof AbstractContainer
            && mElements.equals(((AbstractContainer)other).mElements);
    }

    public int hashCode()
    {
        return mElements.hashCode();
    }

    /**
     * "{", the elements separated by commas, one a line, then "}".
     */
    void appendValue(StringBuilder sb, int indent)
    {
        // An empty list prints "{ }". Two elements a and b at indent 0 print "{", then "  a," and
        // "  b" on their own lines, then "}".
        if (mElements.isEmpty()) {
            sb.append("{ }");
            return;
        }
        sb.append('{');
        for (int i = 0; i < mElements.size(); i++) {
            if (i > 0)
                sb.append(',');
            newline(sb, indent + 1);
            appendComponent(sb, mElements.get(i), indent + 1);
        }
        newline(sb, indent);
        sb.append('}');
    }
}

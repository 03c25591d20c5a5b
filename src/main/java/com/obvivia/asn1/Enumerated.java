package com.obvivia.asn1;

import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of ENUMERATED values. A generated subclass lists its enumerators (getNamedNumbers) and
 * maps numbers to them (lookupValue).
 */
public abstract class Enumerated extends AbstractData implements Comparable
{
    protected long mValue;

    protected Enumerated()
    {
    }

    protected Enumerated(long value)
    {
        mValue = value;
    }

    public long longValue()
    {
        return mValue;
    }

    /**
     * The enumerators of the type, in the order of their definition.
     */
    public abstract Enumerated[] getNamedNumbers();

    /**
     * The enumerator with the given number, or null when the type has none.
     */
    public Enumerated lookupValue(long value)
    {
        Enumerated[] named = getNamedNumbers();
        for (int i = 0; i < named.length; i++)
            if (named[i].mValue == value)
                return named[i];
        return null;
    }

    /**
     * Whether the value is a number decoded from an extension that the type does not know.
     */
    public boolean isUnknownEnumerator()
    {
        return false;
    }

    /**
     * The enumerator that stands for a value the type does not list, or null when there is none.
     */
    public Enumerated getUnknownEnumerator()
    {
        return null;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof Enumerated && ((Enumerated)other).mValue == mValue;
    }

    public int abstractCompareTo(AbstractData other)
    {
        return Long.compare(mValue, ((Enumerated)other).mValue);
    }

    public int hashCode()
    {
        return Long.hashCode(mValue);
    }

    /**
     * The enumerator's identifier, or its number when the type information does not name it.
     */
    String valueNotation()
    {
        try {
            TypeInfo info = getTypeInfo();
            if (info instanceof EnumeratedInfo) {
                String name = ((EnumeratedInfo)info).getEnumerationList().getMemberName(mValue);
                if (name != null)
                    return name;
            }
        } catch (Exception e) {
            // fall back to the number
        }
        return Long.toString(mValue);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {10}),
        new QName("com.obvivia.asn1", "Enumerated"), new QName("builtin", "ENUMERATED"), 798739,
        null);
}

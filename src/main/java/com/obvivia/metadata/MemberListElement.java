package com.obvivia.metadata;

/**
 * A named number, enumerator or named bit: a name and its value.
 */
public final class MemberListElement
{
    private final String mName;
    private final long mValue;

    public MemberListElement(String name, long value)
    {
        mName = name;
        mValue = value;
    }

    public String getName()
    {
        return mName;
    }

    public long getValue()
    {
        return mValue;
    }
}

package com.obvivia.metadata;

/**
 * The named numbers of an INTEGER, the enumerators of an ENUMERATED or the named bits of a BIT
 * STRING.
 */
public final class MemberList
{
    private final MemberListElement[] mMembers;

    public MemberList(MemberListElement[] members)
    {
        mMembers = (members == null) ? new MemberListElement[0] : members;
    }

    public int count()
    {
        return mMembers.length;
    }

    public MemberListElement getMember(int index)
    {
        return mMembers[index];
    }

    public long getValue(int index)
    {
        return mMembers[index].getValue();
    }

    /**
     * The index of the member with this value, or -1.
     */
    public int getIndex(long value)
    {
        for (int i = 0; i < mMembers.length; i++) {
            if (mMembers[i].getValue() == value)
                return i;
        }
        return -1;
    }

    /**
     * The name of the member with this value, or null.
     */
    public String getMemberName(long value)
    {
        int i = getIndex(value);
        return (i < 0) ? null : mMembers[i].getName();
    }

    /**
     * The value of the member with this name, or null.
     */
    public Long getMemberValue(String name)
    {
        for (int i = 0; i < mMembers.length; i++) {
            if (mMembers[i].getName().equals(name))
                return Long.valueOf(mMembers[i].getValue());
        }
        return null;
    }
}

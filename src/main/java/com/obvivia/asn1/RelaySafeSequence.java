/*
 * Extension encodings are kept in a list in the order they are added, beside a relay ID string.
 * delete empties both after the base SEQUENCE contents, and clone gives the copy its own list.
 */
package com.obvivia.asn1;

import java.util.ArrayList;

/**
 * An extensible SEQUENCE that keeps the encodings of unknown extension fields (see RelaySafe).
 */
public abstract class RelaySafeSequence extends Sequence implements RelaySafe
{
    private ArrayList<byte[]> mUnknownExtensions = new ArrayList<byte[]>();
    private String mRelayID;

    protected RelaySafeSequence()
    {
    }

    public void addUnknownExtension(byte[] encoding)
    {
        mUnknownExtensions.add(encoding);
    }

    public byte[] getUnknownExtension(int index)
    {
        // An index outside 0 to numberOfUnknownExtensions() - 1 throws IndexOutOfBoundsException
        // from ArrayList.
        return mUnknownExtensions.get(index);
    }

    public int numberOfUnknownExtensions()
    {
        return mUnknownExtensions.size();
    }

    public void removeAllUnknownExtensions()
    {
        mUnknownExtensions.clear();
    }

    public String getRelayID()
    {
        return mRelayID;
    }

    public void setRelayID(String relayID)
    {
        mRelayID = relayID;
    }

    public void delete()
    {
        super.delete();
        removeAllUnknownExtensions();
        mRelayID = null;
    }

    public Object clone()
    {
        RelaySafeSequence copy = (RelaySafeSequence)super.clone();
        // Only the list is new: the byte arrays inside are shared, while adding or removing on one
        // value no longer affects the other.
        copy.mUnknownExtensions = new ArrayList<byte[]>(mUnknownExtensions);
        return copy;
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

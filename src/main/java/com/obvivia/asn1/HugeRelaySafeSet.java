/*
 * Adds to a SET the encodings of unknown extension fields, each in its own storage, and a relay ID
 * string. The set owns these storages: they are released by removeAllUnknownExtensions and by
 * delete, and clone copies each one for the new object.
 */
package com.obvivia.asn1;

import java.util.ArrayList;

/**
 * An extensible SET that keeps the encodings of unknown extension fields in storages.
 */
public abstract class HugeRelaySafeSet extends Set implements HugeRelaySafe
{
    private ArrayList<ByteStorage> mUnknownExtensions = new ArrayList<ByteStorage>();
    private String mRelayID;

    protected HugeRelaySafeSet()
    {
    }

    public void addUnknownExtension(ByteStorage encoding)
    {
        // A null entry is allowed and is skipped when releasing or copying.
        mUnknownExtensions.add(encoding);
    }

    public ByteStorage getUnknownExtension(int index)
    {
        // ArrayList throws IndexOutOfBoundsException for an index outside 0 to size-1.
        return mUnknownExtensions.get(index);
    }

    public int numberOfUnknownExtensions()
    {
        return mUnknownExtensions.size();
    }

    public void removeAllUnknownExtensions()
    {
        // Storages are released first and then the list is emptied.
        for (ByteStorage s : mUnknownExtensions)
            if (s != null)
                s.deallocate();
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
        HugeRelaySafeSet copy = (HugeRelaySafeSet)super.clone();
        // each clone owns copies of the storages, as delete frees them
        copy.mUnknownExtensions = new ArrayList<ByteStorage>(mUnknownExtensions.size());
        for (ByteStorage s : mUnknownExtensions)
            copy.mUnknownExtensions.add(s == null ? null : (ByteStorage)s.copy());
        return copy;
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

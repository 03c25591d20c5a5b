package com.obvivia.asn1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * An information object set, as used by table and component relation constraints.
 */
public class InfoObjectSet
{
    private final InfoObject[] mObjects;
    private final boolean      mExtensible;

    public InfoObjectSet(InfoObject[] objects, boolean extensible)
    {
        mObjects = (objects == null) ? new InfoObject[0] : objects;
        mExtensible = extensible;
    }

    public int getSize()
    {
        return mObjects.length;
    }

    public InfoObject getElement(int index)
    {
        return mObjects[index];
    }

    /**
     * Whether the set has an extension marker, so values outside it may occur.
     */
    public boolean isExtensible()
    {
        return mExtensible;
    }

    /**
     * The objects among candidates (all objects of the set when candidates is null) whose field
     * fieldIndex equals value; null when there is none.
     */
    public Enumeration<InfoObject> lookup(Enumeration<?> candidates, int fieldIndex,
                                          AbstractData value)
    {
        List<InfoObject> found = new ArrayList<InfoObject>();
        if (candidates == null) {
            for (InfoObject o : mObjects)
                if (matches(o, fieldIndex, value))
                    found.add(o);
        } else {
            while (candidates.hasMoreElements()) {
                InfoObject o = (InfoObject)candidates.nextElement();
                if (matches(o, fieldIndex, value))
                    found.add(o);
            }
        }
        return found.isEmpty() ? null : Collections.enumeration(found);
    }

    private static boolean matches(InfoObject object, int fieldIndex, AbstractData value)
    {
        AbstractData field = object.getComponent(fieldIndex);
        return field != null && field.equals(value);
    }
}

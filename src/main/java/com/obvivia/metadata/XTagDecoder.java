package com.obvivia.metadata;

/**
 * Finds the field (or alternative) that an E-XER element or attribute name stands for.
 */
public class XTagDecoder
{
    private final String[] mNames;
    private final XNamespace[] mNamespaces;
    private final int[] mFieldIndexes;

    public XTagDecoder(String[] names, XNamespace[] namespaces, int[] fieldIndexes)
    {
        mNames = names;
        mNamespaces = namespaces;
        mFieldIndexes = fieldIndexes;
    }

    /**
     * The index of the field with this name in this namespace (namespaces compare by reference),
     * or -1.
     */
    public int getFieldIndex(XNamespace ns, String name)
    {
        for (int i = 0; i < mNames.length; i++) {
            if (mNames[i].equals(name) && mNamespaces[i] == ns)
                return mFieldIndexes[i];
        }
        return -1;
    }
}

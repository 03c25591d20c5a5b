package com.obvivia.metadata;

/**
 * The namespaces an ANY-ELEMENT or ANY-ATTRIBUTES instruction accepts: those listed (FROM), or
 * all but those listed (EXCEPT). A null entry stands for the absence of a namespace.
 */
public class XNamespaceRestriction
{
    private final XNamespace[] mNamespaces;
    private final boolean mExcept;

    public XNamespaceRestriction(XNamespace[] namespaces, boolean except)
    {
        mNamespaces = (namespaces == null) ? new XNamespace[0] : namespaces;
        mExcept = except;
    }

    public boolean isValidNamespace(XNamespace ns)
    {
        if (ns == XNamespace.cNo_namespace)
            ns = null;
        for (int i = 0; i < mNamespaces.length; i++) {
            XNamespace n = (mNamespaces[i] == XNamespace.cNo_namespace) ? null : mNamespaces[i];
            if (n == ns || (n != null && ns != null && n.getURI().equals(ns.getURI())))
                return !mExcept;
        }
        return mExcept;
    }
}

package com.obvivia.metadata;

/**
 * A qualified name: a namespace and a local name. Type information names its Java class with one
 * (the package as namespace, the class name, with '$' for a nested class, as local name) and its
 * ASN.1 type with another (the module as namespace, "builtin" for a built-in type).
 */
public final class QName
{
    private final String mNamespace;
    private final String mName;
    // For an empty namespace: the package of the class whose code made this name (a generated
    // class's static type information), in which the name is looked up like an unqualified Java
    // name (TypeInfo.loadClass).
    private final String mContext;

    public QName(String namespace, String name)
    {
        mNamespace = namespace;
        mName = name;
        mContext = (namespace == null || namespace.length() == 0) ? callerPackage() : null;
    }

    private static String callerPackage()
    {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String c = e.getClassName();
            int dot = c.lastIndexOf('.');
            if (dot > 0 && !c.startsWith(QName.class.getPackage().getName() + "."))
                return c.substring(0, dot);
        }
        return null;
    }

    /**
     * The package an unqualified name is looked up in first, or null.
     */
    String getContext()
    {
        return mContext;
    }

    public String getNamespace()
    {
        return mNamespace;
    }

    public String getName()
    {
        return mName;
    }

    /**
     * The Java class name this QName stands for when it names a class.
     */
    String getClassName()
    {
        if (mNamespace == null || mNamespace.length() == 0)
            return mName;
        return mNamespace + "." + mName;
    }

    public String toString()
    {
        return getClassName();
    }
}

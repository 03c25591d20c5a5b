package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;

/**
 * Type information of an ASN.1 type: its tags, the Java class that holds its values, its ASN.1
 * name, flags and its constraints. The subclasses add what their kind of type needs (fields,
 * element type, named numbers, ...).
 */
public class TypeInfo
{
    /**
     * Flag bits. Generated classes pass 798739 (0xC3013), 798743 (0xC3017: also extensible) or
     * 1847315 (0x1C3013) for their own types and the built-in types they use; the runtime's own
     * built-in time types pass 0.
     */
    // The type belongs to a compiled project: a coder asks the project (ASN1Project.attach)
    // before a top-level encoding or decoding of it.
    static final int cRigorous   = 0x00001;
    // The type has an extension marker.
    static final int cExtensible = 0x00004;
    // The fields are listed in canonical (tag) order already.
    static final int cSorted     = 0x00008;
    // The type opens a new scope for component relation constraints.
    static final int cNewScope   = 0x00040;
    // The type adds a level to the current scope of component relation constraints.
    static final int cIncScope   = 0x00080;
    // The type cannot be handled by the encoding rules named.
    static final int cNotBER     = 0x00100;
    static final int cNotPER     = 0x00200;
    static final int cNotXER     = 0x00400;
    static final int cNotOER     = 0x00800;
    static final int cNotJSON    = 0x04000;
    // A deferred component whose type has an implicit tag.
    static final int cImplicitTag = 0x08000;

    private static final String cRuntimePackage = "com.obvivia.asn1";

    private final Tags mTags;
    private final QName mClassName;
    private final QName mASN1Name;
    private final int mFlags;
    private final Constraints mConstraints;

    public TypeInfo(Tags tags, QName className, QName asn1Name, int flags, Constraints constraints)
    {
        mTags = tags;
        mClassName = className;
        mASN1Name = asn1Name;
        mFlags = flags;
        mConstraints = constraints;
    }

    public Tags getTags()
    {
        return mTags;
    }

    /**
     * The module the type is defined in, "builtin" for a built-in type.
     */
    public String getASN1ModuleName()
    {
        return mASN1Name.getNamespace();
    }

    public String getASN1TypeName()
    {
        return mASN1Name.getName();
    }

    public Constraints getConstraints()
    {
        return mConstraints;
    }

    final int getFlags()
    {
        return mFlags;
    }

    public boolean isRigorous()
    {
        return (mFlags & cRigorous) != 0;
    }

    public boolean isExtensible()
    {
        return (mFlags & cExtensible) != 0;
    }

    public boolean isSorted()
    {
        return (mFlags & cSorted) != 0;
    }

    /**
     * Whether values of the type open or extend a scope of component relation constraints.
     */
    public boolean isScope()
    {
        return (mFlags & (cNewScope | cIncScope)) != 0;
    }

    public boolean isUseableByBER()
    {
        return (mFlags & cNotBER) == 0;
    }

    public boolean isUseableByPER()
    {
        return (mFlags & cNotPER) == 0;
    }

    public boolean isUseableByXER()
    {
        return (mFlags & cNotXER) == 0;
    }

    public boolean isUseableByOER()
    {
        return (mFlags & cNotOER) == 0;
    }

    public boolean isUseableByJSON()
    {
        return (mFlags & cNotJSON) == 0;
    }

    /**
     * Whether the values are held by a class of the application rather than by a runtime class.
     */
    public boolean isUserClass()
    {
        return !cRuntimePackage.equals(mClassName.getNamespace());
    }

    /**
     * A new, empty value of the type's class.
     */
    public AbstractData createInstance() throws MetadataException
    {
        return createInstance(null);
    }

    /**
     * A new, empty value of the type's class, loaded through the project's class loader when a
     * project is given.
     */
    public AbstractData createInstance(ASN1Project project) throws MetadataException
    {
        Class<?> c = loadClass(mClassName, project);
        try {
            // Generated classes may keep the no-argument constructor private (CRLReason).
            java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return (AbstractData)k.newInstance();
        } catch (Exception e) {
            throw new MetadataException("cannot create an instance of " + mClassName, e);
        }
    }

    /**
     * The Java class a QName names.
     */
    static Class<?> loadClass(QName name, ASN1Project project) throws MetadataException
    {
        ClassLoader loader = (project != null) ? project.getClass().getClassLoader()
            : TypeInfo.class.getClassLoader();
        try {
            String ns = name.getNamespace();
            if (ns == null || ns.length() == 0) {
                // An unqualified name: a type of the module (package) that wrote it, or a
                // built-in type of the runtime.
                String[] packages = { name.getContext(), cRuntimePackage };
                for (String p : packages) {
                    if (p == null)
                        continue;
                    try {
                        return Class.forName(p + "." + name.getName(), true, loader);
                    } catch (ClassNotFoundException e) {
                        // try the next package
                    }
                }
            }
            return Class.forName(name.getClassName(), true, loader);
        } catch (ClassNotFoundException e) {
            throw new MetadataException("class " + name + " not found", e);
        } catch (LinkageError e) {
            throw new MetadataException("class " + name + " cannot be loaded", e);
        }
    }

    /**
     * The static type information (getStaticTypeInfo()) of the class a QName names.
     */
    static TypeInfo lookup(QName name, ASN1Project project) throws MetadataException
    {
        Class<?> c = loadClass(name, project);
        Object ti;
        try {
            java.lang.reflect.Method m;
            try {
                m = c.getMethod("getStaticTypeInfo");
            } catch (NoSuchMethodException e) {
                m = null;
            }
            if (m != null) {
                m.setAccessible(true);
                ti = m.invoke(null);
            } else {
                // A runtime built-in class has no static method; an instance tells its type.
                ti = ((AbstractData)c.getDeclaredConstructor().newInstance()).getTypeInfo();
            }
        } catch (Exception e) {
            throw new MetadataException("class " + name + " has no static type information", e);
        }
        if (!(ti instanceof TypeInfo))
            throw new MetadataException("class " + name + " has no static type information");
        return (TypeInfo)ti;
    }
}

/*
 * Holds one flag, false by default and after delete, and derives equality, hashing and the
 * TRUE/FALSE value notation from that flag alone.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * BOOLEAN.
 */
public class BOOLEAN extends AbstractData
{
    protected boolean mValue;

    public BOOLEAN()
    {
    }

    public BOOLEAN(boolean value)
    {
        mValue = value;
    }

    public boolean booleanValue()
    {
        return mValue;
    }

    public void setValue(boolean value)
    {
        mValue = value;
    }

    public void delete()
    {
        mValue = false;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        // instanceof also accepts subclasses of BOOLEAN that hold the same flag.
        return other instanceof BOOLEAN && ((BOOLEAN)other).mValue == mValue;
    }

    public int hashCode()
    {
        // Uses the same constants as Boolean.hashCode, so a BOOLEAN hashes like the boxed Java
        // value.
        return mValue ? 1231 : 1237;
    }

    String valueNotation()
    {
        return mValue ? "TRUE" : "FALSE";
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 1, shared by every instance.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {1}),
        new QName("com.obvivia.asn1", "BOOLEAN"), new QName("builtin", "BOOLEAN"), 798739, null);
}

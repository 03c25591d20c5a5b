package com.obvivia.asn1;

/**
 * A <em>RelaySafe</em> enumerated type that can also hold an unknown
 * extension enumerator.
 */
public abstract class XRelaySafeEnumerated
  extends RelaySafeEnumerated
{
    private String mUnknownExtension = null;

    public
    XRelaySafeEnumerated()
    {
        super();
    }

    public
    XRelaySafeEnumerated(long value)
    {
        super(value);
    }

    protected
    XRelaySafeEnumerated(long value, String name)
    {
        super(value, name);
    }

    protected
    XRelaySafeEnumerated(String xvalue, String name)
    {
        // An unknown extension carries value 0 and keeps its text in mUnknownExtension. Objects
        // built by the other constructors return null from getXValue().
        super(0L, name);
        mUnknownExtension = xvalue;
    }

    /**
     * Returns the unknown extension value of this enumerated type.
     */
    public final String getXValue()
    {
        return mUnknownExtension;
    }

    /**
     * An Object version of the visitor pattern.
     */
    public final Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    /**
     * Resets the state of this object.
     */
    public void delete()
    {
        // The unknown extension is cleared as well, so a reset object no longer reports one.
        mUnknownExtension = null;
        super.delete();
    }

    /**
     * Returns a new unknown enumerator.
     */
    public abstract XRelaySafeEnumerated getUnknownEnumerator(String name,
                                                              String value);
}

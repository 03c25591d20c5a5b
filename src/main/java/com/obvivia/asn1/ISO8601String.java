/*
 * Holds a TIME value as text, along with twelve numbered integer fields and a duration flag set
 * through get, set and setDuration. Each field slot starts at Integer.MIN_VALUE, which reads as
 * unset, and clear restores that state together with the empty text.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TimeSettings;
import com.obvivia.metadata.TypeInfo;

import java.util.Arrays;

/**
 * TIME value held as its ISO 8601 text. It also serves as a holder of the numbered fields of one
 * time point or duration when a text is parsed into fields.
 */
public class ISO8601String extends AbstractISO8601Time
{
    /**
     * The number of field slots; get and set act only on field numbers 0 to 11.
     */
    private static final int cFIELDS = 12;

    protected String  mValue = "";
    private int[]     mFields = newFields();
    private boolean   mDuration;

    public ISO8601String()
    {
    }

    public ISO8601String(String value)
    {
        setValue(value);
    }

    private static int[] newFields()
    {
        int[] f = new int[cFIELDS];
        Arrays.fill(f, Integer.MIN_VALUE);
        return f;
    }

    public String stringValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        // A null is stored as empty text, so equals and hashCode need no null check.
        mValue = (value == null) ? "" : value;
    }

    public int get(int field)
    {
        // Out-of-range numbers read as unset, e.g. get(12) gives Integer.MIN_VALUE.
        return (field >= 0 && field < cFIELDS) ? mFields[field] : Integer.MIN_VALUE;
    }

    public void set(int field, int value)
    {
        // Out-of-range writes are ignored.
        if (field >= 0 && field < cFIELDS)
            mFields[field] = value;
    }

    public boolean isDuration()
    {
        return mDuration;
    }

    public void setDuration(boolean duration)
    {
        mDuration = duration;
    }

    public void clear()
    {
        mValue = "";
        mFields = newFields();
        mDuration = false;
    }

    public TimeSettings getTimeSettings()
    {
        return null;
    }

    public Object clone()
    {
        ISO8601String copy = (ISO8601String)super.clone();
        // super.clone copies only the array reference, so cloning the array keeps set on the copy
        // from changing the original.
        copy.mFields = mFields.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        // The duration flag is not part of the comparison.
        return other instanceof ISO8601String && mValue.equals(((ISO8601String)other).mValue)
            && Arrays.equals(mFields, ((ISO8601String)other).mFields);
    }

    public int hashCode()
    {
        // Hashing the text alone agrees with equals, because equal values have equal text.
        return mValue.hashCode();
    }

    String valueNotation()
    {
        return "\"" + mValue + "\"";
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
     * Universal tag 14 is the ASN.1 TIME tag.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {14}),
        new QName("com.obvivia.asn1", "ISO8601String"), new QName("builtin", "TIME"), 0, null);
}

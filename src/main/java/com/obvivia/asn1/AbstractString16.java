/*
 * Adds char-array access to the Java string kept by AbstractString; setValue(char[]) turns null
 * into an empty string and then goes through the base setValue.
 */
package com.obvivia.asn1;

/**
 * Character strings whose characters are 16-bit Java chars (BMPString, UTF8String16).
 */
public abstract class AbstractString16 extends AbstractString
{
    protected AbstractString16()
    {
    }

    protected AbstractString16(String value)
    {
        super(value);
    }

    protected AbstractString16(char[] value)
    {
        super(value);
    }

    public char[] charArrayValue()
    {
        return mValue.toCharArray();
    }

    public void setValue(char[] value)
    {
        setValue((value == null) ? "" : new String(value));
    }
}

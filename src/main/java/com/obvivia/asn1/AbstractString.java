package com.obvivia.asn1;

/**
 * Base of the character string types. The value is held as a Java string; AbstractString32
 * holds code points instead.
 */
public abstract class AbstractString extends AbstractData
{
    protected String mValue = "";

    protected AbstractString()
    {
    }

    protected AbstractString(String value)
    {
        setValue(value);
    }

    protected AbstractString(char[] value)
    {
        setValue(new String(value));
    }

    public String stringValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        mValue = (value == null) ? "" : value;
    }

    /**
     * Number of characters.
     */
    public int getSize()
    {
        return mValue.length();
    }

    public int getChar(int index)
    {
        return mValue.charAt(index);
    }

    public void delete()
    {
        setValue("");
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof AbstractString
            && stringValue().equals(((AbstractString)other).stringValue());
    }

    public int hashCode()
    {
        return stringValue().hashCode();
    }

    /**
     * The string between quotation marks, a quotation mark in it doubled (X.680 41.8).
     */
    String valueNotation()
    {
        return "\"" + stringValue().replace("\"", "\"\"") + "\"";
    }
}

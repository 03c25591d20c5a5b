package com.obvivia.asn1;

/**
 * Base of REAL values: a double, or the decimal text it was given as (ISO 6093 NR1/NR2/NR3).
 */
public abstract class AbstractReal extends AbstractData implements Comparable
{
    protected double mValue;
    /** The decimal form, or null when the value was given as a double. */
    protected String mDecimal;

    protected AbstractReal()
    {
    }

    protected AbstractReal(double value)
    {
        setValue(value);
    }

    public void setValue(double value)
    {
        mValue = value;
        mDecimal = null;
    }

    /**
     * Sets a decimal value given as NR1, NR2 or NR3 text (a comma may be the decimal mark).
     */
    public void setValue(String decimal)
    {
        mValue = Double.parseDouble(decimal.trim().replace(',', '.'));
        mDecimal = decimal;
    }

    public double doubleValue()
    {
        return mValue;
    }

    /**
     * The decimal text of the value.
     */
    public String decimalValue()
    {
        return (mDecimal != null) ? mDecimal : Double.toString(mValue);
    }

    public boolean isNaN()
    {
        return Double.isNaN(mValue);
    }

    public boolean isPositiveInfinity()
    {
        return mValue == Double.POSITIVE_INFINITY;
    }

    public boolean isNegativeInfinity()
    {
        return mValue == Double.NEGATIVE_INFINITY;
    }

    public boolean isNegativeZero()
    {
        return mValue == 0.0 && 1 / mValue < 0;
    }

    public void delete()
    {
        mValue = 0;
        mDecimal = null;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof AbstractReal
            && Double.compare(mValue, ((AbstractReal)other).mValue) == 0;
    }

    public int abstractCompareTo(AbstractData other)
    {
        return Double.compare(mValue, ((AbstractReal)other).mValue);
    }

    public int hashCode()
    {
        return Double.hashCode(mValue);
    }

    String valueNotation()
    {
        if (isNaN())
            return "NOT-A-NUMBER";
        if (isPositiveInfinity())
            return "PLUS-INFINITY";
        if (isNegativeInfinity())
            return "MINUS-INFINITY";
        return (mDecimal != null) ? mDecimal.trim() : Double.toString(mValue);
    }
}

package com.obvivia.asn1;

import com.obvivia.metadata.TimeSettings;
import com.obvivia.util.BadTimeFormatException;
import com.obvivia.util.BadTimeValueException;
import com.obvivia.util.ISO8601TimeFormat;

/**
 * Base of the ISO 8601 time types (X.680 TIME and its useful subtypes DATE, TIME-OF-DAY,
 * DATE-TIME, DURATION).
 */
public abstract class AbstractISO8601Time extends AbstractData implements ISO8601TimeInterface
{
    protected AbstractISO8601Time()
    {
    }

    /**
     * Unsets every field.
     */
    public abstract void clear();

    /**
     * Sets the fields from the ISO 8601 text of the value.
     */
    public abstract void setValue(String value) throws BadTimeFormatException;

    /**
     * The property settings (basic or extended form, digits, accuracy) of the type.
     */
    public abstract TimeSettings getTimeSettings();

    public boolean isDuration()
    {
        return false;
    }

    /**
     * Types whose kind is fixed by the type ignore this; holders of any TIME value keep it.
     */
    public void setDuration(boolean duration)
    {
    }

    public void delete()
    {
        clear();
    }

    /**
     * The ISO 8601 text between quotation marks.
     */
    String valueNotation()
    {
        try {
            return "\"" + ISO8601TimeFormat.formatAbstractISO8601Time(this) + "\"";
        } catch (BadTimeValueException e) {
            return "<invalid time: " + e.getMessage() + ">";
        }
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }
}

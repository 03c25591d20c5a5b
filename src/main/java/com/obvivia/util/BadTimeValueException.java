package com.obvivia.util;

/**
 * Thrown when a time value has a field out of range or unset where it is required.
 */
public class BadTimeValueException extends Exception
{
    public BadTimeValueException(String message)
    {
        super(message);
    }
}

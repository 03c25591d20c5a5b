package com.obvivia.util;

/**
 * Thrown when a time string does not have the expected ASN.1 or ISO 8601 format.
 */
public class BadTimeFormatException extends Exception
{
    public BadTimeFormatException(String message)
    {
        super(message);
    }
}

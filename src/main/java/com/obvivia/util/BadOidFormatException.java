package com.obvivia.util;

/**
 * Thrown when an object identifier string is not a list of non-negative arcs.
 */
public class BadOidFormatException extends Exception
{
    public BadOidFormatException(String message)
    {
        super(message);
    }
}

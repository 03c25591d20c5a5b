package com.obvivia.metadata;

/**
 * Type information that cannot be resolved: a referenced class that is missing or has no usable
 * static type information.
 */
public class MetadataException extends Exception
{
    public MetadataException(String message)
    {
        super(message);
    }

    public MetadataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

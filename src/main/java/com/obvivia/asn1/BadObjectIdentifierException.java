package com.obvivia.asn1;

/**
 * Thrown when an object identifier value is malformed: fewer than two arcs, a first arc above 2,
 * a second arc above 39 under arcs 0 and 1, or contents that are not a sequence of subidentifiers.
 */
public class BadObjectIdentifierException extends AbstractException
{
    public BadObjectIdentifierException(String message)
    {
        super(0, message);
    }
}

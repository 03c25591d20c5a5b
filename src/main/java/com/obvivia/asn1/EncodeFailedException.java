package com.obvivia.asn1;

/**
 * Thrown by Coder.encode when a value could not be encoded.
 */
public class EncodeFailedException extends AbstractException
{
    public EncodeFailedException(int reason, String message)
    {
        super(reason, message);
    }
}

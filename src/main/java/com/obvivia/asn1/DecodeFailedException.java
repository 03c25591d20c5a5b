package com.obvivia.asn1;

/**
 * Thrown by Coder.decode when the input could not be decoded.
 */
public class DecodeFailedException extends AbstractException
{
    public DecodeFailedException(int reason, String message)
    {
        super(reason, message);
    }
}

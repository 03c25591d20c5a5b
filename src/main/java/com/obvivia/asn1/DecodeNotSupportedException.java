package com.obvivia.asn1;

/**
 * Thrown by Coder.decode when the coder's encoding rules cannot decode the requested type.
 */
public class DecodeNotSupportedException extends AbstractException
{
    public DecodeNotSupportedException(int reason, String message)
    {
        super(reason, message);
    }
}

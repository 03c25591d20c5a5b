package com.obvivia.asn1;

/**
 * Thrown by Coder.encode when the coder's encoding rules cannot encode the value's type.
 */
public class EncodeNotSupportedException extends AbstractException
{
    public EncodeNotSupportedException(int reason, String message)
    {
        super(reason, message);
    }
}

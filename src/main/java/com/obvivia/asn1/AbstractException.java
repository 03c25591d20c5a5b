package com.obvivia.asn1;

/**
 * Base of the runtime's checked exceptions: a message plus a numeric reason (status code) that
 * tells callers what went wrong.
 */
public abstract class AbstractException extends Exception
{
    private final int mReason;

    protected AbstractException(int reason, String message)
    {
        super(message);
        mReason = reason;
    }

    /**
     * The status code of the failure.
     */
    public int getReason()
    {
        return mReason;
    }
}

package com.obvivia.asn1;

/**
 * Thrown when a storage (the backing store of a huge value) cannot be read, written or
 * allocated. It is unchecked: storage readers are used where only I/O failures are declared.
 */
public class StorageException extends RuntimeException
{
    private final int mReason;

    public StorageException(int reason, String message)
    {
        super(message);
        mReason = reason;
    }

    public StorageException(String message)
    {
        this(0, message);
    }

    /**
     * The status code of the failure.
     */
    public int getReason()
    {
        return mReason;
    }
}

package com.obvivia.asn1;

/**
 * Reads the elements of an ObjectStorage in order.
 */
public interface ObjectReader
{
    boolean hasMoreObjects() throws StorageException;

    Object readObject() throws StorageException;

    void close();
}

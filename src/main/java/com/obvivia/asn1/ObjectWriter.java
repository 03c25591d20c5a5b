package com.obvivia.asn1;

/**
 * Appends elements to an ObjectStorage.
 */
public interface ObjectWriter
{
    void writeObject(AbstractData element) throws StorageException;

    void close() throws StorageException;
}

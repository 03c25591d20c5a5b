package com.obvivia.asn1;

/**
 * Storage of the elements of a huge SEQUENCE OF or SET OF.
 */
public interface ObjectStorage extends Storage
{
    ObjectReader getReader() throws StorageException;

    /**
     * A writer that appends elements, or replaces the contents when deleteFlag is set.
     */
    ObjectWriter getWriter(boolean deleteFlag) throws StorageException;
}

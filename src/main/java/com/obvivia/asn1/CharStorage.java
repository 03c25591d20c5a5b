package com.obvivia.asn1;

import java.io.Reader;
import java.io.Writer;

/**
 * Storage of characters.
 */
public interface CharStorage extends Storage
{
    Reader getReader() throws StorageException;

    /**
     * A writer that appends to the storage, or replaces its contents when deleteFlag is set.
     */
    Writer getWriter(boolean deleteFlag) throws StorageException;
}

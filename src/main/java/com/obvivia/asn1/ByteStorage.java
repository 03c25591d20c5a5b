package com.obvivia.asn1;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage of octets.
 */
public interface ByteStorage extends Storage
{
    InputStream getReader() throws StorageException;

    /**
     * A stream that appends to the storage, or replaces its contents when deleteFlag is set.
     */
    OutputStream getWriter(boolean deleteFlag) throws StorageException;
}

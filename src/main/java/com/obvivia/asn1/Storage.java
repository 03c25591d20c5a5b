package com.obvivia.asn1;

import java.io.InputStream;

/**
 * Backing store of a huge value (a large string, octet string or list that need not be held in
 * memory at once). A storage is read through a reader and filled through a writer.
 */
public interface Storage
{
    /**
     * Size of the stored data (octets, characters or objects), negative when unknown.
     */
    long getSize();

    /**
     * A copy of the storage and its contents.
     */
    Storage copy() throws StorageException;

    /**
     * Empties the storage; needDelete also frees what backs it.
     */
    void reset(boolean needDelete) throws StorageException;

    /**
     * Kind of backing store (0 when not told).
     */
    int getKind();

    boolean canRead();

    boolean canWrite();

    /**
     * Replaces the contents with len octets read from in.
     */
    void load(InputStream in, long len, boolean needDelete) throws StorageException;

    /**
     * Frees the storage; it is not used afterwards.
     */
    void deallocate();
}

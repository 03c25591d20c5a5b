package com.obvivia.asn1;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of open type values (a value of a type known only at run time): the encoding of the value
 * and, once decoded or when set for encoding, the value itself.
 */
public abstract class AbstractOpenType extends AbstractData
{
    protected AbstractData mDecodedValue;

    protected AbstractOpenType()
    {
    }

    public AbstractData getDecodedValue()
    {
        return mDecodedValue;
    }

    public void setDecodedValue(AbstractData value)
    {
        mDecodedValue = value;
    }

    /**
     * The encoding as a stream; empty when there is none.
     */
    public abstract InputStream getEncodedValueAsStream() throws IOException;

    /**
     * The object that holds the encoding (the byte array or the storage), or null.
     */
    public abstract Object getEncodedBLOB();

    public void delete()
    {
        mDecodedValue = null;
    }

    public Object clone()
    {
        AbstractOpenType copy = (AbstractOpenType)super.clone();
        if (mDecodedValue != null)
            copy.mDecodedValue = (AbstractData)mDecodedValue.clone();
        return copy;
    }
}

package com.obvivia.asn1;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Public coder API: encodes values to a stream and decodes them back with one encoding engine
 * (com.obvivia.coders.Coder), whose options the enable methods set.
 */
public abstract class Coder
{
    private final com.obvivia.coders.Coder mEngine;

    protected Coder(com.obvivia.coders.Coder engine)
    {
        mEngine = engine;
    }

    /**
     * The encoding engine behind this coder.
     */
    public com.obvivia.coders.Coder getEncoder()
    {
        return mEngine;
    }

    /**
     * The decoding engine behind this coder (the same engine as the encoder's).
     */
    public com.obvivia.coders.Coder getDecoder()
    {
        return mEngine;
    }

    /** Trace each encoding. */
    public void enableEncoderDebugging()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cENCODER_DEBUGGING);
    }

    /** Trace each decoding. */
    public void enableDecoderDebugging()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cDECODER_DEBUGGING);
    }

    /** Check the constraints of each value before encoding it. */
    public void enableEncoderConstraints()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cENCODER_CONSTRAINTS);
    }

    /** Check the constraints of each decoded value. */
    public void enableDecoderConstraints()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cDECODER_CONSTRAINTS);
    }

    /** Encode the decoded values of open types. */
    public void enableAutomaticEncoding()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cAUTOMATIC_ENCODING);
    }

    /** Decode the values of open types. */
    public void enableAutomaticDecoding()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cAUTOMATIC_DECODING);
    }

    /** Encode the values contained in BIT STRINGs and OCTET STRINGs (CONTAINING). */
    public void enableContainedValueEncoding()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cCONTAINED_VALUES);
    }

    /** Decode the values contained in BIT STRINGs and OCTET STRINGs (CONTAINING). */
    public void enableContainedValueDecoding()
    {
        mEngine.setOption(com.obvivia.coders.Coder.cCONTAINED_VALUES);
    }

    /**
     * Encodes value as a PDU and writes the encoding to output.
     */
    public void encode(AbstractData value, OutputStream output)
        throws EncodeFailedException, EncodeNotSupportedException
    {
        try {
            mEngine.encode(value, output);
        } catch (EncodeFailedException e) {
            if (e.getReason() == com.obvivia.util.ExceptionDescriptor._rules_not_supp_err.getStatusCode())
                throw new EncodeNotSupportedException(e.getReason(), e.getMessage());
            throw e;
        }
    }

    /**
     * Decodes a PDU of the type of the given value; the value itself is left unchanged.
     */
    @SuppressWarnings("unchecked")
    public <T extends AbstractData> T decode(InputStream input, T type)
        throws DecodeFailedException, DecodeNotSupportedException
    {
        try {
            return (T)mEngine.decode(input, type);
        } catch (DecodeFailedException e) {
            if (e.getReason() == com.obvivia.util.ExceptionDescriptor._rules_not_supp_err.getStatusCode())
                throw new DecodeNotSupportedException(e.getReason(), e.getMessage());
            throw e;
        }
    }

    public String toString()
    {
        return mEngine.toString();
    }
}

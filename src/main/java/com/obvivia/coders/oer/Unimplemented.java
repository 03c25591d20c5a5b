/*
 * Fails every encode and decode with a rules-not-supported error that names the value's class,
 * without touching the stream.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Handler of the types this coder does not support (the Huge types): encoding and decoding them
 * fails.
 */
class Unimplemented extends OerPrimitive
{
    static final Unimplemented c_primitive = new Unimplemented();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException
    {
        // The message reads value.getClass(), so value must not be null here.
        throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, (String)null,
            value.getClass().getName() + " is not supported by the OER coder");
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException
    {
        // Nothing is read, so the stream stays at the start of this value's encoding.
        throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, (String)null,
            value.getClass().getName() + " is not supported by the OER coder");
    }
}

package com.obvivia.asn1;

import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encoding and decoding of a value of a given type, as done for values that are ENCODED BY
 * some rules inside another encoding.
 */
public interface GenericCoder
{
    AbstractData decode(InputStream input, TypeInfo type) throws DecodeFailedException;

    AbstractData decode(BitInput input, TypeInfo type) throws DecodeFailedException;

    void encode(AbstractData value, OutputStream output, TypeInfo type) throws EncodeFailedException;

    void encode(AbstractData value, BitOutput output, TypeInfo type) throws EncodeFailedException;
}

package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of the PER handlers of the value types. PerCoder picks one through getPrimitive and hands
 * it the value, its type information and the bit stream.
 */
abstract class PerCoderPrimitive
{
    /**
     * Encodes value and returns the number of bits written, padding included.
     */
    abstract int encode(PerCoder coder, AbstractData value, TypeInfo info, OutputBitStream stream)
            throws EncoderException;

    /**
     * Decodes into value, which the caller has created, and returns the decoded value (the same
     * object, or the one that stands for it).
     */
    abstract AbstractData decode(PerCoder coder, InputBitStream stream, AbstractData value, TypeInfo info)
            throws DecoderException;
}

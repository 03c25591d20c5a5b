package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * REAL that may come in binary or decimal form: encoded in the binary form of PerBinaryReal;
 * decoded from either form by PerReal.
 */
final class PerMixedReal extends PerReal
{
    static PerCoderPrimitive c_primitive = new PerMixedReal();

    static PerCoderPrimitive getInstance()
    {
        return c_primitive;
    }

    int encode(PerCoder coder, AbstractData data, TypeInfo ti, OutputBitStream stream)
        throws EncoderException
    {
        return PerBinaryReal.getInstance().encode(coder, data, ti, stream);
    }
}

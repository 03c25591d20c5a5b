package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * The primitive of the types this E-XER coder does not handle (deferred components and the
 * Huge types other than INTEGER): it refuses them.
 */
final class EXerUnimplemented extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerUnimplemented();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "E-XER");
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException
    {
        throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "E-XER");
    }
}

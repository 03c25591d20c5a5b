package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * The primitive of the types XER does not handle (deferred components and the Huge types): it
 * refuses them.
 */
final class Unimplemented extends XerPrimitive {
    static final Unimplemented c_primitive = new Unimplemented();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer) throws EncoderException {
        throw new EncoderException(ExceptionDescriptor._rules_not_supp_err, null, "XER");
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader) throws DecoderException {
        throw new DecoderException(ExceptionDescriptor._rules_not_supp_err, null, "XER");
    }
}

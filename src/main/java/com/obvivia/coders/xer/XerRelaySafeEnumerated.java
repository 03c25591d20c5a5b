package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.XRelaySafeEnumerated;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

/**
 * ENUMERATED that keeps an identifier it does not know (of a later version of the type) and
 * writes it back unchanged.
 */
final class XerRelaySafeEnumerated extends XerEnumerated {
    static final XerRelaySafeEnumerated c_primitive = new XerRelaySafeEnumerated();

    String nameOf(AbstractData data, TypeInfo ti) throws EncoderException {
        String x = ((XRelaySafeEnumerated) data).getXValue();
        return (x != null) ? x : super.nameOf(data, ti);
    }

    AbstractData unknown(XerCoder coder, AbstractData data, TypeInfo ti, String name) {
        return ti.isExtensible() ? ((XRelaySafeEnumerated) data).getUnknownEnumerator(coder.toString(), name) : null;
    }
}

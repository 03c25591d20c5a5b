/*
 * Writes and reads a BIT STRING that contains a value of another type, sharing its helpers with
 * XerContainingOctetString. A held contained value goes out as its own XER element when ENCODED BY
 * names XER or is absent. Otherwise it is first encoded by the coder for the named rules and then
 * written as bits. Decode tries the element form first and falls back to the plain BIT STRING
 * reading when no element is found.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * BIT STRING (CONTAINING Type): the contained value as its XER element when there is no ENCODED
 * BY (or it names XER); otherwise the bits, those of other rules got from a coder of those rules.
 */
final class XerContainingBitString extends XerBitString {
    static final XerContainingBitString c_primitive = new XerContainingBitString();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        ContainingBitString cbs = (ContainingBitString) data;
        AbstractData value = cbs.getDecodedValue();
        // Metadata of any other class yields no ENCODED BY, which isXml treats as XER.
        EncodedBy by = (ti instanceof ContainingBitStringInfo) ? ((ContainingBitStringInfo) ti).getEncodedBy() : null;
        if (value != null && XerContainingOctetString.isXml(by)) {
            XerContainingOctetString.encodeTypedValue(coder, value, writer);
        } else if (value != null && cbs.byteArrayValue() == null) {
            byte[] b = XerContainingOctetString.encodeOther(coder, value, by);
            // The other coder returns whole octets, so the bit count is eight per octet; for
            // example, 3 octets give 24 bits.
            super.encode(coder, new ContainingBitString(b, 8 * b.length), ti, writer);
        } else {
            super.encode(coder, data, ti, writer);
        }
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        ContainingBitString cbs = (ContainingBitString) data;
        TypeInfo contained = null;
        try {
            // The contained type is looked up only when the rules are XER or absent. Otherwise it
            // stays null, decodeTypedValue returns null at once, and the contents are read as
            // bits.
            if (ti instanceof ContainingBitStringInfo
                    && XerContainingOctetString.isXml(((ContainingBitStringInfo) ti).getEncodedBy()))
                contained = ((ContainingBitStringInfo) ti).getContainedType(coder.getProject());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        AbstractData value = XerContainingOctetString.decodeTypedValue(coder, contained, reader);
        if (value != null) {
            cbs.setDecodedValue(value);
            return cbs;
        }
        return super.decode(coder, data, ti, reader);
    }
}

/*
 * Writes and reads an OCTET STRING that contains a value of another type, and holds the static
 * helpers the BIT STRING variant also calls. Encode picks one of three forms: the contained value
 * as its own XER element when ENCODED BY is XER or absent, the octets from the coder for other
 * rules written in hex, or the held octets through the plain OCTET STRING code. Decode looks up
 * the contained type only for XER rules and tries to read an element. When none is found it falls
 * back to reading hex.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.EncodedByBasicXER;
import com.obvivia.metadata.EncodedByCanonicalXER;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * OCTET STRING (CONTAINING Type): without ENCODED BY (or encoded by XER), the contained value as
 * its XER element (X.680 XMLTypedValue); otherwise, or when only octets are held, the octets in
 * hexadecimal, those of other rules got from a coder of those rules.
 */
final class XerContainingOctetString extends XerOctetString {
    static final XerContainingOctetString c_primitive = new XerContainingOctetString();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        ContainingOctetString cos = (ContainingOctetString) data;
        AbstractData value = cos.getDecodedValue();
        EncodedBy by = (ti instanceof ContainingOctetStringInfo) ? ((ContainingOctetStringInfo) ti).getEncodedBy() : null;
        if (value != null && isXml(by)) {
            encodeTypedValue(coder, value, writer);
        } else if (value != null && cos.byteArrayValue() == null) {
            writeHex(encodeOther(coder, value, by), writer);
        } else {
            super.encode(coder, data, ti, writer);
        }
    }

    static boolean isXml(EncodedBy by) {
        // A null ENCODED BY counts as XER, as do basic and canonical XER. Any other rules make the
        // contents plain octets.
        return by == null || by instanceof EncodedByBasicXER || by instanceof EncodedByCanonicalXER;
    }

    static void encodeTypedValue(XerCoder coder, AbstractData value, XerWriter writer)
            throws EncoderException, IOException {
        TypeInfo vti = value.getTypeInfo();
        // Types of the builtin module are named after the XML form of their builtin type name; any
        // other type uses its ASN.1 type name as the element name.
        String name = !vti.getASN1ModuleName().equalsIgnoreCase("builtin") ? vti.getASN1TypeName()
                : coder.asn1TypeNameToXml(value.getBuiltinTypeInfo().getASN1TypeName());
        // The nested element starts on its own line one level deeper. The newline after undent
        // puts the outer end tag back at the outer level.
        coder.indent();
        coder.newline(writer);
        coder.encodeValue(value, vti, writer, null, -1, name);
        coder.undent();
        coder.newline(writer);
    }

    static byte[] encodeOther(XerCoder coder, AbstractData value, EncodedBy by) throws EncoderException {
        // A null from getCoder means there is no coder for those rules, which becomes an encoder
        // error naming the rules.
        GenericCoder other = coder.getCoder(by);
        if (other == null)
            throw new EncoderException(com.obvivia.util.ExceptionDescriptor._rules_not_supp_err, null, String.valueOf(by));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Any failure of the other coder is wrapped into an EncoderException.
            other.encode(value, out, value.getTypeInfo());
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        return out.toByteArray();
    }

    /**
     * Decodes a contained value written as its element; null when the contents are not an
     * element (the token is left to be read again).
     */
    static AbstractData decodeTypedValue(XerCoder coder, TypeInfo containedType, XerReader reader)
            throws DecoderException, IOException {
        // A null type means the rules are not XER, and an empty element has no contents that could
        // hold an element. In both cases the caller reads the value another way.
        if (containedType == null || coder.isEmptyElement())
            return null;
        int t = coder.nextToken(reader);
        // Any other token is pushed back so that the caller's fallback reads it again.
        if (t != 1 && t != 4) {
            coder.pushBack();
            return null;
        }
        AbstractData value;
        try {
            value = containedType.createInstance(coder.getProject());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        return coder.decodeValue(value, containedType, reader, null, -1, coder.getName(), true);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        ContainingOctetString cos = (ContainingOctetString) data;
        TypeInfo contained = null;
        try {
            if (ti instanceof ContainingOctetStringInfo && isXml(((ContainingOctetStringInfo) ti).getEncodedBy()))
                contained = ((ContainingOctetStringInfo) ti).getContainedType(coder.getProject());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        // A non-null result means an element was read. It is stored on the string, which is
        // returned without reading hex.
        AbstractData value = decodeTypedValue(coder, contained, reader);
        if (value != null) {
            cos.setDecodedValue(value);
            return cos;
        }
        return super.decode(coder, data, ti, reader);
    }
}

/*
 * Handles OCTET STRING values that carry a nested value encoded by a named set of rules, or by the
 * coder's own rules when none is named. When option 32 is on and the value has a decoded form but
 * no raw bytes, encode encodes the nested value into a byte buffer. It stores that as the content,
 * lets PerOctetString write it, then clears the content. Decode lets PerOctetString read the
 * bytes, then, with option 32 on and a contained type and coder found, decodes them into the
 * nested value. Otherwise the bytes are kept as they are.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * PER encoder/decoder for containing OCTET STRING
 */
final class PerContainingOctetString extends PerOctetString
{
    /**
     * The class has no instance fields, so this one shared object serves every call.
     */
    static PerCoderPrimitive c_primitive = new PerContainingOctetString();

    static PerCoderPrimitive getInstance() {
        return c_primitive;
    }

    int encode(
        PerCoder coder,
        AbstractData msg,
        TypeInfo typeinfo,
        OutputBitStream os)
        throws EncoderException
    {
        ContainingOctetString octs = (ContainingOctetString)msg;
        // Set when the contained value is encoded here; the temporary
        // encoding is cleared again afterwards
        boolean destroy = false;
        try {
            AbstractData dv = octs.getDecodedValue();
            // Existing raw bytes take precedence: the nested value is encoded only when no bytes
            // are stored.
            if (octs.byteArrayValue() == null && dv != null) {
                // option 32: process contained values
                if (coder.getOption(32))
                {
                    boolean encodeOK = true;
                    ContainingOctetStringInfo tinfo =
                        (ContainingOctetStringInfo)typeinfo;
                    TypeInfo tif = tinfo.getContainedType();
                    // When the metadata names no contained type, the value's own type information
                    // is used.
                    if (tif == null) {
                        tif = dv.getTypeInfo();
                    }
                    EncodedBy ec = tinfo.getEncodedBy();
                    GenericCoder enc =
                        coder.getCoder(ec != null ? ec : (EncodedBy)coder.getEncodingRules());
                    // If no coder is found, nothing is encoded here and the value goes to
                    // PerOctetString unchanged.
                    if (enc == null) {
                        encodeOK = false;
                    }
                    if (encodeOK) {
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceBeginContaining(enc, false));
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The nested value is written straight into a byte buffer, and no bit
                        // count is kept because the content is whole octets.
                        enc.encode(dv, bos, tif);
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceEndContaining(enc, true));
                        destroy = true;
                        octs.setValue(bos.toByteArray());
                        // Validation runs after the bytes are set, so constraints are checked
                        // against the encoded content.
                        if (coder.constraintsEnabled()) {
                            coder.encValidate(msg, typeinfo);
                        }
                    }
                }
            }
            return super.encode(coder, msg, typeinfo, os);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            // Runs even when super.encode throws, returning the raw content to null as it was on
            // entry.
            if (destroy)
                octs.setValue(null);
        }
    }

    AbstractData decode(
        PerCoder coder,
        InputBitStream is,
        AbstractData msg,
        TypeInfo typeinfo)
        throws DecoderException
    {
        ContainingOctetString octs = (ContainingOctetString)msg;
        try {
            boolean consumed = false;
            // Starting the bit field before super.decode makes the recorded position cover the
            // whole octet string. Exactly one endBitfield follows, either for the nested decoding
            // or for putBLOBPosition.
            if (coder.positionsEnabled())
                is.beginBitfield(false);
            super.decode(coder, is, msg, typeinfo);
            // option 32: process contained values
            if (coder.getOption(32))
            {
                ContainingOctetStringInfo tinfo =
                    (ContainingOctetStringInfo)typeinfo;
                // Unlike encode, a missing contained type is not looked up from a value, so the
                // bytes stay undecoded.
                TypeInfo tif = tinfo.getContainedType(coder.getProject());
                if ( tif != null ) {
                    EncodedBy ec = tinfo.getEncodedBy();
                    GenericCoder enc =
                        coder.getCoder(ec != null ? ec : (EncodedBy)coder.getEncodingRules());
                    if (enc != null) {
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceBeginContaining(enc, true));
                        if (coder.constraintsEnabled()) {
                            coder.decValidate(msg, typeinfo);
                        }
                        // The byte count is turned into a bit length for BitInput: 5 octets give
                        // 40 bits.
                        BitInput bis = new BitInput(
                            octs.byteArrayValue(),
                            octs.getSize()*8);
                        if (coder.positionsEnabled())
                            bis.enablePositions(is.endBitfield());
                        // The cast picks the decode overload that takes an InputStream.
                        AbstractData dv = enc.decode((InputStream)bis, tif);
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceEndContaining(enc, false));
                        // Option 4096 chooses pokeDecodedValue over setDecodedValue.
                        if (coder.getOption(4096)) {
                            octs.pokeDecodedValue(dv);
                        } else {
                            octs.setDecodedValue(dv);
                        }
                        // Marks that endBitfield has already been called, so the block below does
                        // not end the bit field a second time.
                        consumed = true;
                    }
                }
            }
            // When no nested decoding took place, the position is recorded against the raw bytes
            // instead.
            if (!consumed && coder.positionsEnabled())
                coder.putBLOBPosition(
                    octs.byteArrayValue(),
                    is.endBitfield());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        return msg;
    }
}

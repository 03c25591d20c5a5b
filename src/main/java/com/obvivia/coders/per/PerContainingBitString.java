/*
 * Handles BIT STRING values that carry a nested value encoded by a named set of rules, or by the
 * coder's own rules when none is named. When option 32 is on and the value has a decoded form but
 * no raw bits, encode first encodes the nested value into a temporary buffer. It stores that as
 * the bit string content, lets PerBitString write it, then clears the content again. Decode lets
 * PerBitString read the bits, then, with option 32 on and a contained type and coder found,
 * decodes those bits into the nested value. Otherwise the bits are kept as they are.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;

/**
 * PER encoder/decoder for containing BIT STRING
 */
final class PerContainingBitString extends PerBitString
{
    /**
     * The class has no instance fields, so this one shared object serves every call.
     */
    static PerCoderPrimitive c_primitive = new PerContainingBitString();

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
        ContainingBitString bs = (ContainingBitString)msg;
        // Set when the contained value is encoded here; the temporary
        // encoding is cleared again afterwards
        boolean destroy = false;
        try {
            AbstractData dv = bs.getDecodedValue();
            // Existing raw bits take precedence: the nested value is encoded only when no bits are
            // stored.
            if (bs.byteArrayValue() == null && dv != null) {
                // option 32: process contained values
                if (coder.getOption(32))
                {
                    boolean encodeOK = true;
                    ContainingBitStringInfo tinfo =
                        (ContainingBitStringInfo)typeinfo;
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
                    // PerBitString unchanged.
                    if (enc == null) {
                        encodeOK = false;
                    }
                    if (encodeOK) {
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceBeginContaining(enc, false));
                        ByteArrayOutputStream bas = new ByteArrayOutputStream();
                        BitOutput bos = new BitOutput(bas);
                        enc.encode(dv, bos, tif); // encode into temporary array
                        // The count of bits written is read before close and stored as the length,
                        // so the content length is exact in bits rather than in whole bytes.
                        int ct = bos.bitsWritten();
                        bos.close();
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceEndContaining(enc, true));
                        destroy = true;
                        bs.setValue(bas.toByteArray(), ct);
                        // Validation runs after the bits are set, so constraints are checked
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
                bs.setValue(null, 0);
        }
    }

    AbstractData decode(
        PerCoder coder,
        InputBitStream is,
        AbstractData msg,
        TypeInfo typeinfo)
        throws DecoderException
    {
        ContainingBitString octs = (ContainingBitString)msg;
        try {
            boolean consumed = false;
            // Starting the bit field before super.decode makes the recorded position cover the
            // whole bit string. Exactly one endBitfield follows, either for the nested decoding or
            // for putBLOBPosition.
            if (coder.positionsEnabled())
                is.beginBitfield(false);
            super.decode(coder, is, msg, typeinfo);
            // option 32: process contained values
            if (coder.getOption(32))
            {
                ContainingBitStringInfo tinfo =
                    (ContainingBitStringInfo)typeinfo;
                // Unlike encode, a missing contained type is not looked up from a value here, so
                // the bits stay undecoded.
                TypeInfo tif = tinfo.getContainedType(coder.getProject());
                if ( tif != null) {
                    EncodedBy ec = tinfo.getEncodedBy();
                    GenericCoder enc =
                        coder.getCoder(ec != null ? ec : (EncodedBy)coder.getEncodingRules());
                    if (enc != null) {
                        if (coder.tracingEnabled())
                            coder.trace(new PerTraceBeginContaining(enc, true));
                        if (coder.constraintsEnabled()) {
                            coder.decValidate(msg, typeinfo);
                        }
                        // getSize is passed unscaled here, as a bit length, unlike the octet
                        // string form, which multiplies by 8.
                        BitInput bis = new BitInput(
                            octs.byteArrayValue(),
                            octs.getSize());
                        if (coder.positionsEnabled())
                            bis.enablePositions(is.endBitfield());
                        AbstractData dv = enc.decode(bis, tif);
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
                coder.putBLOBPosition(octs.byteArrayValue(), is.endBitfield());
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        return msg;
    }
}

/*
 * Handles BIT STRING CONTAINING by reusing OerBitString for the bits and
 * OerContainingOctetString's helpers for the contained value. On encode, a value that holds only
 * its decoded contents has them encoded into octets. Those octets are set as its bits for the call
 * to super.encode and then cleared again. On decode, the bits are read first and, when contained
 * values are enabled, decoded into the contained type.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.TypeInfo;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * BIT STRING (CONTAINING T): as OerContainingOctetString, the contained value's encoding making
 * up the bits.
 */
class OerContainingBitString extends OerBitString
{
    static final OerContainingBitString c_primitive = new OerContainingBitString();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException
    {
        ContainingBitString bs = (ContainingBitString)value;
        boolean filled = false;
        try
        {
            AbstractData child = bs.getDecodedValue();
            // Fills in only when no bits are set: bits already present are encoded as they stand,
            // even if a decoded value is also held.
            if (bs.byteArrayValue() == null && child != null && coder.getOption(Coder.cCONTAINED_VALUES))
            {
                ContainingBitStringInfo info = (ContainingBitStringInfo)typeInfo;
                byte[] octets = OerContainingOctetString.encodeContained(coder, child,
                    info.getContainedType(), info.getEncodedBy());
                if (octets != null)
                {
                    // Every octet of the contained encoding counts, so the bit size is eight times
                    // its length; for example, 5 octets give 40 bits.
                    bs.setValue(octets, octets.length << 3);
                    filled = true;
                }
            }
            return super.encode(coder, bs, typeInfo, stream);
        }
        catch (Exception e)
        {
            throw EncoderException.wrapException(e);
        }
        finally
        {
            // Restores the empty bits whether encoding succeeded or threw, so the caller's value
            // again holds only its decoded form.
            if (filled)
                bs.setValue(null, 0);
        }
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException
    {
        ContainingBitString bs = (ContainingBitString)value;
        try
        {
            super.decode(coder, stream, bs, typeInfo);
            if (!coder.getOption(Coder.cCONTAINED_VALUES))
                return bs;
            ContainingBitStringInfo info = (ContainingBitStringInfo)typeInfo;
            AbstractData contained = OerContainingOctetString.decodeContained(coder, bs.byteArrayValue(),
                info.getContainedType(coder.getProject()), info.getEncodedBy());
            if (contained != null)
            {
                if (coder.getOption(Coder.cKEEP_CONTAINED_ENCODING))
                    bs.pokeDecodedValue(contained);
                else
                    bs.setDecodedValue(contained);
            }
            return bs;
        }
        catch (Exception e)
        {
            throw DecoderException.wrapException(e);
        }
    }
}

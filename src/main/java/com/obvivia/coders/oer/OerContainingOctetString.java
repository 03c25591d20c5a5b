package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingOctetString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.Coder;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * OCTET STRING (CONTAINING T): with contained values enabled, a value given only as its decoded T
 * is encoded with the type's ENCODED BY rules (OER when none are named) and the octets are
 * written as the string; decoding turns the octets back into a T.
 */
class OerContainingOctetString extends OerOctetString
{
    static final OerContainingOctetString c_primitive = new OerContainingOctetString();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException
    {
        ContainingOctetString os = (ContainingOctetString)value;
        boolean filled = false;
        try
        {
            AbstractData child = os.getDecodedValue();
            if (os.byteArrayValue() == null && child != null && coder.getOption(Coder.cCONTAINED_VALUES))
            {
                ContainingOctetStringInfo info = (ContainingOctetStringInfo)typeInfo;
                byte[] octets = encodeContained(coder, child, info.getContainedType(), info.getEncodedBy());
                if (octets != null)
                {
                    os.setValue(octets);
                    filled = true;
                }
            }
            return super.encode(coder, os, typeInfo, stream);
        }
        catch (Exception e)
        {
            throw EncoderException.wrapException(e);
        }
        finally
        {
            if (filled)
                os.setValue(null);
        }
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException
    {
        ContainingOctetString os = (ContainingOctetString)value;
        try
        {
            super.decode(coder, stream, os, typeInfo);
            if (!coder.getOption(Coder.cCONTAINED_VALUES))
                return os;
            ContainingOctetStringInfo info = (ContainingOctetStringInfo)typeInfo;
            AbstractData contained = decodeContained(coder, os.byteArrayValue(),
                info.getContainedType(coder.getProject()), info.getEncodedBy());
            if (contained != null)
            {
                if (coder.getOption(Coder.cKEEP_CONTAINED_ENCODING))
                    os.pokeDecodedValue(contained);
                else
                    os.setDecodedValue(contained);
            }
            return os;
        }
        catch (Exception e)
        {
            throw DecoderException.wrapException(e);
        }
    }

    /**
     * The encoding of a contained value, or null when the rules it is ENCODED BY are not
     * available. OER contents are encoded by this coder.
     */
    static byte[] encodeContained(OerCoder coder, AbstractData child, TypeInfo type, EncodedBy rules)
        throws Exception
    {
        if (type == null)
            type = child.getTypeInfo();
        ByteArrayOutputStream octets = new ByteArrayOutputStream();
        if (rules == null || rules == (Object)coder.getEncodingRules())
        {
            if (coder.tracingEnabled())
                coder.trace(new OerTraceField("CONTAINING", null, type.getASN1TypeName()));
            coder.primitive(child).encode(coder, child, type, octets);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceEndItem());
        }
        else
        {
            GenericCoder other = coder.getCoder(rules);
            if (other == null)
                return null;
            other.encode(child, octets, type);
        }
        return octets.toByteArray();
    }

    /**
     * The value contained in the octets, or null when its type is not known or the rules it is
     * ENCODED BY are not available.
     */
    static AbstractData decodeContained(OerCoder coder, byte[] octets, TypeInfo type, EncodedBy rules)
        throws Exception
    {
        if (type == null || octets == null)
            return null;
        InputStream in = new ByteArrayInputStream(octets);
        if (rules == null || rules == (Object)coder.getEncodingRules())
        {
            AbstractData value = type.createInstance(coder.getProject());
            if (coder.tracingEnabled())
                coder.trace(new OerTraceField("CONTAINING", null, type.getASN1TypeName()));
            value = coder.primitive(value).decode(coder, in, value, type);
            if (coder.tracingEnabled())
                coder.trace(new OerTraceEndItem());
            return value;
        }
        GenericCoder other = coder.getCoder(rules);
        return (other == null) ? null : other.decode(in, type);
    }
}

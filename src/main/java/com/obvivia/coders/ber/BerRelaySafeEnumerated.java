package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Enumerated;
import com.obvivia.asn1.RelaySafeEnumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is the relay-safe ENUMERATED data type class. This class defines
 * methods to encode and decode ENUMERATED data using the Basic Encoding
 * Rules (BER) of ASN.1. Methods implemented in this class throw
 * {@code DecoderException} and {@code EncoderException} exceptions,
 * and the base class throws an {@code IOException}.
 *
 * @see com.obvivia.coders.EncoderException
 * @see com.obvivia.asn1.Enumerated
 * @see com.obvivia.metadata.EnumeratedInfo
 * @see DecoderInputStream
 * @see com.obvivia.asn1.AbstractData
 * @see BerCoder
 * @see java.io.OutputStream
 * @see com.obvivia.metadata.TypeInfo
 * 
 */

public class BerRelaySafeEnumerated extends BerEnumerated {

    /**
     * This is the shared instance returned to callers; the class holds no per-value state.
     */
    public static BerRelaySafeEnumerated c_primitive = new BerRelaySafeEnumerated();
    
    protected BerRelaySafeEnumerated()
    { }
    
    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out) 
        throws EncoderException, IOException 
    {

    RelaySafeEnumerated Src = ((RelaySafeEnumerated)src);
    long value = Src.longValue();
    // An unknown enumerator is re-encoded only when its relay ID is one of the two coder names
    // below; otherwise _relay_error is thrown.
    if (Src.isUnknownEnumerator()) {
        String relayID = Src.getRelayID();
        if (!(relayID == "Basic Encoding Rules (BER) Coder" ||
              relayID == "Distinguished Encoding Rules (DER) Coder") )
        {
            StringBuffer message = new StringBuffer();
            message.append("the extension was decoded by the ");
            message.append(relayID);
            message.append(" but is relayed by the ");
            message.append(coder.toString());
            throw new EncoderException(ExceptionDescriptor._relay_error, null, message.toString());
       }
    }

    // ~value maps a negative to its magnitude minus one, so both signs count significant bits the
    // same way. The shift by 7 keeps room for the sign bit in the first octet. For example, 127
    // and -128 need 1 octet, while 128 and -129 need 2.
    long absVal = (value<0) ? ~value : value;
    long intermediate = absVal >> 7;
    
    byte length = 1;
    
    long bytesWritten = 0;

    //calculate the length of the integer to be written
    while (intermediate != 0) {
        intermediate = intermediate >> 8;
        ++length;
    }

    if (!coder.usingDefiniteLength()) {
        bytesWritten += coder.encodeLength(length, out);
    }
    
    if (coder.tracingEnabled()) {
        coder.trace(new BerTraceContents(value));
    }

    bytesWritten += coder.writeInt(out, length, value);
    
    return bytesWritten;
    }
    
    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src) 
        throws DecoderException, IOException 
    {
        long value = coder.decodeInt(src);
        RelaySafeEnumerated Dst = (RelaySafeEnumerated)dst;
        Enumerated retval = Dst.lookupValue(value);
        if (retval == null)
        {
            // A value outside the known list becomes an unknown enumerator tagged with this
            // coder's name. Only a null result there is an error.
            retval = Dst.getUnknownEnumerator(value, coder.toString());
        }

        if (retval == null) {
            throw new DecoderException(ExceptionDescriptor._not_enumerated, null);
        }
        if (coder.tracingEnabled())
        {
            coder.trace(new BerTraceContents(retval.longValue()));
        }

        return retval;
    }
    //decode method

}
// BerRelaySafeEnumerated class

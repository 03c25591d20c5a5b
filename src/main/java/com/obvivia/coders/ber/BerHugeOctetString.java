/*
 * Encodes and decodes a large octet string whose bytes live in a ByteStorage rather than in a byte
 * array. A negative size marks the indefinite form, which encode hands to the coder and
 * isConstructed reports as constructed. Decode streams the contents into newly allocated storage.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeOctetString;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

public class BerHugeOctetString extends BerPrimitive
{
	/**
	 * Singleton instance.
	 */
	public static BerHugeOctetString c_primitive = new BerHugeOctetString ();

	protected BerHugeOctetString()
	{
	}

	public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream)
			throws EncoderException, IOException
    {
        return encode(coder, data, typeInfo, stream, false);
    }
	
	/**
	 * The four-argument overload passes false for isRestrictedString, which is only forwarded to
	 * writeHugeBytes.
	 */
	public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream, boolean isRestrictedString)
			throws EncoderException, IOException {
		long len = 0;
		HugeOctetString hugeOct = (HugeOctetString) data;
		ByteStorage bytes = hugeOct.byteStorageValue();
	    int byteCount = hugeOct.getSize();
		
        // A negative size bypasses the length and tracing steps below, because the coder writes
        // the indefinite form itself.
        if (byteCount < 0)
                return coder.encodeIndefiniteOctets(bytes, stream);

        // A length prefix is written only when usingDefiniteLength returns false, so an empty
        // string then gets the prefix and no contents.
        if(!coder.usingDefiniteLength())                   
                    len += coder.encodeLength(byteCount, stream);     

		if(coder.tracingEnabled())
		     BerDebug.debugHugeOctets(bytes, 0, byteCount, coder);
        
        if(byteCount > 0)
			len+=coder.writeHugeBytes(bytes, 0, byteCount, stream,isRestrictedString);

		return len;
	}
	
    public AbstractData decode(BerCoder coder, AbstractData data, TypeInfo typeInfo, DecoderInputStream stream)
                    throws DecoderException, IOException {
            HugeOctetString hugeOct = (HugeOctetString)data;
            ByteStorage value = null;
            OutputStream writer = null;
            try {
                // Storage is allocated against data and handed to hugeOct only after decoding
                // completes. The writer is closed in finally even when decoding throws.
                value = (ByteStorage)coder.allocate(data,0);
                writer = value.getWriter(false);
                coder.decodeHugeBytes(stream, false, true, writer);
            } catch (StorageException ex) {
                    throw DecoderException.wrapException(ex);
            } finally {
                if(writer != null)
                    writer.close();
            }
            hugeOct.setValue(value);
        return hugeOct;
    }

    /**
     * Only the indefinite form, marked by a negative size, counts as constructed.
     */
    boolean isConstructed(AbstractData data)
    {
        return ((HugeOctetString)data).getSize() < 0;
    }
}

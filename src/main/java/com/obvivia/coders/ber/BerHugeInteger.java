/*
 * Encodes and decodes an arbitrarily large integer as BER contents octets, namely the minimal
 * two's-complement, big-endian bytes of a BigInteger. Decoding checks the header the coder already
 * read, then reads the contents in bounded chunks.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeInteger;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public class BerHugeInteger extends BerPrimitive
{
	
	/**
	 * Singleton instance.
	 */
	public static BerHugeInteger c_primitive = new BerHugeInteger ();

	protected BerHugeInteger()
	{
	}
	
    public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream)
                    throws EncoderException, IOException {
            long len = 0L;

            BigInteger bigi = ((HugeInteger)data).bigIntegerValue();
            // toByteArray gives minimal two's complement, so 255 becomes 0x00 0xFF and -1 becomes
            // 0xFF, while zero still yields one octet.
            byte[] bytes = bigi.toByteArray();
            int nLen = bytes.length;
            
            // A length prefix is written here only when usingDefiniteLength returns false.
            if(!coder.usingDefiniteLength())
                len = coder.encodeLength(nLen, stream);
            
            if(coder.tracingEnabled())
                BerDebug.debugOctets(bytes, coder);
            
            len += coder.writeBytes(bytes, nLen, stream);

            return len;
    }

    @Override
	public AbstractData decode(BerCoder coder, AbstractData data,
			TypeInfo typeInfo, DecoderInputStream stream) throws DecoderException, IOException
	{
            HugeInteger hugeInt = (HugeInteger)data;
            long length = coder.getLength();
            // Contents must be primitive, definite, non-empty and at most Integer.MAX_VALUE octets
            // long, since they end up in a single byte array.
            if(length < 0) {
                throw new DecoderException(ExceptionDescriptor._indef_len_prim, null);
            } else if(length > 0x7fffffff) {
                throw new DecoderException(ExceptionDescriptor._length_too_long, null, length);
            } else if(length == 0) {
                throw new DecoderException(ExceptionDescriptor._inval_enc, null);
            } else if(coder.isConstructed()) {
                throw new DecoderException(ExceptionDescriptor._expec_prim_fnd_constr, null);
            }

            // At most 8192 octets are requested per read, and the loop repeats because read may
            // return fewer. For example, 20000 octets take at least three reads: 8192, 8192 and
            // 3616. End of stream before the length is reached is an invalid encoding.
            int chunkSize = (int)Math.min(length, 8192L);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
            byte[] chunk = new byte[chunkSize];
            long remaining = length;
            while (remaining > 0) {
                int n = stream.read(chunk, 0, (int)Math.min(remaining, (long)chunk.length));
                if (n < 0)
                    throw new DecoderException(ExceptionDescriptor._inval_enc, null);
                buffer.write(chunk, 0, n);
                remaining -= n;
            }
            byte[] value = buffer.toByteArray();

            if(coder.tracingEnabled())
                BerDebug.debugOctets(value, coder);

            // The BigInteger constructor reads the octets as signed two's complement, matching
            // what encode writes.
            hugeInt.setValue(new BigInteger(value));

            return hugeInt;
    }
}

package com.obvivia.coders.ber;

import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

/**
 *  Coder for BER HugeBitString
 *  @see com.obvivia.asn1.HugeBitString
 *  @ingroup com.obvivia.coders.ber;
 */
public class BerHugeBitString
extends BerPrimitive {

    /** 
     *  @hidden
     */
    public static com.obvivia.coders.ber.BerHugeBitString c_primitive =
        new com.obvivia.coders.ber.BerHugeBitString();

    /**
     * Instances are shared through c_primitive; the constructor is protected for subclasses.
     */
    protected BerHugeBitString() {
        super();
    }


    /**
     *   'encode' is called to encode a huge BIT STRING.   The BIT STRING is
     *   packed 8 bits to a byte, together with a byte that indicates the
     *   number of unused bits at the end of the BIT STRING.
     *  @param coder    The "encoding BerCoder" specifies the encoding rules,
     *   character sets, etc.
     *  @param data  The object contains the encoding data.
     *  @param stream    encoded is returned in 'stream'.
     */
    public long encode ( com.obvivia.coders.ber.BerCoder coder, 
        com.obvivia.asn1.AbstractData data,
        com.obvivia.metadata.TypeInfo typeInfo, 
        java.io.OutputStream stream )
        throws com.obvivia.coders.EncoderException,
        java.io.IOException {
        // Delegates with chunking turned off.
        return encode(coder, data, typeInfo, stream, false);
    }


    /**
     *   'encode' is called to encode a huge BIT STRING.   The BIT STRING is
     *   packed 8 bits to a byte, together with a byte that indicates the
     *   number of unused bits at the end of the BIT STRING.   A BIT STRING
     *   of unknown size is encoded with indefinite length.
     *  @param coder    The "encoding BerCoder" specifies the encoding rules,
     *   character sets, etc.
     *  @param data  The object contains the encoding data.
     *  @param stream    encoded is returned in 'stream'.
     *  @param doChunking - passed on to the coder when writing the bytes
     */
    public long encode (com.obvivia.coders.ber.BerCoder coder, 
        com.obvivia.asn1.AbstractData data, com.obvivia.metadata.TypeInfo typeInfo, 
        java.io.OutputStream stream, boolean doChunking)
        throws com.obvivia.coders.EncoderException, java.io.IOException {
        // The tag is not written here; the result counts only the length octets, the unused-bits
        // byte and the contents this method writes.
        com.obvivia.asn1.HugeBitString hbsData=(com.obvivia.asn1.HugeBitString)data;
        ByteStorage bstr=(ByteStorage)hbsData.byteStorageValue();
        long length = 0;
        int length_size;
        long size = hbsData.getSize();
        int  unused;
        // A negative size means the bit count is unknown, and such values are sent as segments.
        if (size< 0) {
             // call routine that handles indefinite length encoding   
            return encodeIndefiniteBits(coder, bstr, typeInfo, stream);
        }else {
            // Bytes needed for size bits, rounded up: 13 bits give (13+7)>>3 = 2 bytes.
            length_size = (int)((size + 00000007) >> 3);
            // Padding bits in the last byte: for 13 bits, (8-13)&7 = 3, so 2 bytes hold 16 bits
            // with 3 unused. A multiple of 8, including 0, gives 0.
            unused = (int)(7 & (8 - size));
            // Indefinite-length mode writes the length, then the unused-bits byte, then the
            // contents. The definite branch below writes the contents first and the unused-bits
            // byte last, with no length.
            if(!coder.usingDefiniteLength()){
                long value = 0;
                // The content length includes the unused-bits byte: 13 bits give 2+1 = 3.
                value += coder.encodeLength(length_size+1, stream);
                stream.write((byte) (unused));
                length+=value+1;
                if(coder.tracingEnabled()) {
                    BerDebug.debugHugeBits(bstr,0, (int)size, (int)length_size, coder);
               }
                // An empty string (size 0) writes only the unused-bits byte 0.
                if( length_size > 0) {
                    value = coder.writeHugeBytes( (ByteStorage) bstr, 0, 
                        (int)length_size, stream, doChunking);
                    length+=value;
                }
            } else {
                long value = 0;
                if(coder.tracingEnabled()) {
                    BerDebug.debugHugeBits(bstr,0, (int)size, (int)length_size, coder);
                }
                if( length_size > 0) {
                    value = coder.writeHugeBytes( (ByteStorage) bstr, 0, 
                        (int)length_size, stream, doChunking);
                    length+=value;
                }
                stream.write((byte) (unused));
                length+=1;
            }
        }
        return length;
    }

    /** Method encodeIndefiniteBits for encoding file based HugeBits.
     *
     * @param coder - the BerCoder
     * @param bstr - the storage holding the bits
     * @param typeInfo - describes the type being encoded
     * @param stream - the OutputStream
     * @return length encoded
     */
    public long encodeIndefiniteBits(com.obvivia.coders.ber.BerCoder coder,
        com.obvivia.asn1.ByteStorage bstr, com.obvivia.metadata.TypeInfo typeInfo,
        java.io.OutputStream stream )
        throws com.obvivia.coders.EncoderException,
        java.io.IOException {
        // Each chunk the reader reports as available becomes one primitive BIT STRING segment
        // whose contents are a zero unused-bits byte plus the chunk. The encoded bit count is
        // therefore always a multiple of 8. The enclosing tag and end-of-contents are not written
        // here.
        java.io.InputStream fis = null;
        // Segments only exist in indefinite form, so definite-length-only coding rejects a value
        // of unknown size.
        if (coder.usingDefiniteLength()) {
            throw new EncoderException(ExceptionDescriptor._indef_len_VIF,null);
        }
        try {
            long length=0;
            long totalL=0;
            byte fb[]=null;
            int available;
            fis=bstr.getReader();
            while((available=fis.available())!=0) {
                if (coder.tracingEnabled()) coder.trace(new BerTraceBeginConstructed());
                // each segment is a primitive BIT STRING (tag 3)
                totalL+=coder.encodeTag((short)3,stream,false);
                // The segment length counts the unused-bits byte: a 100-byte chunk gives 101.
                length=available+1;
                totalL+=coder.encodeLength(length,stream);
                // no unused bits in this segment
                stream.write( 0 );
                if (coder.tracingEnabled()) {
                    coder.trace(new BerTraceContents("<ValueInFile>"));
                }
                // The buffer is reused across segments and only grows.
                if(fb==null||fb.length<available) {
                    fb=new byte[available];
                }
                fis.read(fb, 0, available );

                stream.write(fb, 0, available);
                // The total adds the tag and length octets returned by the encode calls plus this
                // content length.
                totalL+=length;
            }
            return (totalL);
        }
        catch (com.obvivia.asn1.StorageException e) {
            throw EncoderException.wrapException(e);
        }
        finally {
            // The reader is closed on every path, including failures.
            if (fis!=null) fis.close();
        }
    }

    /**
     * 'decode' is called to decode a huge BIT STRING
     *  @param coder   The "decoding BerCoder" specifies the decoding rules.
     *  @param data    The data is where the decoded information is stored.
     *  @param typeInfo  describes the type being decoded
     *  @param stream  Decoded data is assumed to come from 'stream'.
     * @exception com.obvivia.coders.DecoderException 
     * @exception java.io.IOException 
     */
    public com.obvivia.asn1.AbstractData decode (com.obvivia.coders.ber.BerCoder coder, 
        com.obvivia.asn1.AbstractData data, 
        com.obvivia.metadata.TypeInfo typeInfo, 
        com.obvivia.coders.ber.DecoderInputStream stream)
        throws com.obvivia.coders.DecoderException,
        java.io.IOException {
        com.obvivia.asn1.HugeBitString hbsData=(com.obvivia.asn1.HugeBitString)data;
        ByteStorage bstr=null;
        long length_size=0;
        int numbits;
        java.io.OutputStream wr=null;
        try {
            // Contents are written straight into newly allocated storage. The writer is closed in
            // finally on every path before the value is set.
            bstr=(ByteStorage)coder.allocate(data, 0);
            wr=bstr.getWriter(false);
            length_size=coder.decodeHugeBytes(stream, true, true, wr);
        } catch (StorageException e) {
            throw DecoderException.wrapException(e);
        }
        finally {
            if (wr!=null)
                wr.close();
        }
        // The bit count is bytes times 8 minus the coder's unused-bit count: 3 bytes with 3 unused
        // give 21 bits.
        numbits = (int)((length_size*8) - coder.getUnused());
        hbsData.setValue(bstr,numbits);
        return data;
    }

    /**
     * Constructed only when the size is unknown, matching the segmented form that
     * encodeIndefiniteBits writes.
     */
    boolean
    isConstructed(
        com.obvivia.asn1.AbstractData       data) {
        com.obvivia.asn1.HugeBitString hbsData=(com.obvivia.asn1.HugeBitString)data;
        long size=hbsData.getSize();
        if (size<0) return (true);
        else return(false);
    }
}

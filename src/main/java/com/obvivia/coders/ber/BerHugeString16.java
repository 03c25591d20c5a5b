package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.CharStorage;
import com.obvivia.asn1.HugeBMPString;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * BER coder for huge 16-bit strings. Each character is written as two octets, read through a
 * BMPToByteStorage view of the character storage.
 */
public class BerHugeString16 extends BerPrimitive {
    /**
     * Encode huge 16 bit string in BER.  Each 16 bit character is written
     * as two octets.
     *
     * @param berCoder  Coder being used for the encode.
     * @param data      Data to be encoded.
     * @param type      Type information for the string object.
     * @param strm      Stream to receive encoded data.
     *
     * @exception com.obvivia.coders.EncoderException  Thrown if an encoder error is encountered.
     * @exception java.io.IOException       Thrown if there is an I/O error.
     */
    public long encode(BerCoder berCoder, AbstractData data, TypeInfo type,
            OutputStream strm)
            throws EncoderException, IOException {
        HugeBMPString code = (HugeBMPString) data;

        CharStorage chars = code.charStorageValue();

        int len = code.getSize();

        long encodedBytes = 0;
        // is this a constructed type?
        if (len < 0) {
            return berCoder.encodeIndefiniteOctets(new BMPToByteStorage(chars), strm);
        }

        // write the length for the bytes (2 * the number of bmps)
        if (!berCoder.usingDefiniteLength()) {
            encodedBytes += berCoder.encodeLength(len << 1, strm);
        }

        // write the bytes of the string
        if (len > 0) {
            encodedBytes += berCoder.writeHugeBytes(new BMPToByteStorage(chars), 0,
                    len << 1, strm);
        }

        if (berCoder.tracingEnabled()) {
            BerDebug.debugHugeWideChars(chars, 0, len,
                    berCoder);
        }

        return encodedBytes;
    }

    /**
     * Decode huge 16 bit string from BER.
     *
     * @param berCoder  Coder being used for the decode.
     * @param data      Data to receive result of the decode.
     * @param type      Type information for the string object.
     * @param strm      Stream containing the encoded data.
     *
     * @exception com.obvivia.coders.DecoderException  Thrown if a decoder error is
     *    encountered.
     * @exception java.io.IOException       Thrown if there is an I/O error.
     */
    public AbstractData decode(BerCoder berCoder, AbstractData data,
            TypeInfo type, DecoderInputStream strm)
            throws DecoderException, IOException {
        // prepare the object
        HugeBMPString code = (HugeBMPString) data;
        Writer writer = null;
        CharStorage value = null;
        
        try {
            // Characters go into newly allocated storage. The value is replaced only if decoding
            // succeeds.
            value = (CharStorage) berCoder.allocate(data, 1);
            writer = value.getWriter(false);
            
            // Decoded octets are passed through HugeChar16WriterStream into the character writer.
            berCoder.decodeHugeBytes(strm, false, true, new HugeChar16WriterStream(writer));
        } catch (StorageException e) {
            throw DecoderException.wrapException(e);
        } finally {
            // The writer is closed even when decoding fails.
            if (writer != null) {
                writer.close();
            }
        }
        code.setValue(value);
        return code;
    }

    /**
     * A negative size means the value uses the constructed form.
     */
    boolean isConstructed(AbstractData value) {
        return (((HugeBMPString) value).getSize() < 0);
    }

    /**
     * Default constructor.
     */
    protected BerHugeString16() {
    }

    /**
     * Primitive value for HugeBMPString.
     */
    public static BerHugeString16 c_primitive = new BerHugeString16();
}

package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OpenType;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Open type: a complete encoding of a value of some type, kept as its octets. Encoding writes the
 * kept octets, or, when there are none, the encoding of the value it holds. Decoding keeps the
 * element's octets unchanged.
 */
public class BerOpenType extends BerPrimitive {

    static BerOpenType c_primitive = new BerOpenType();

    protected BerOpenType() {
    }

    /**
     * The element's own tags travel with the kept octets.
     */
    boolean isTagless() {
        return true;
    }

    boolean isConstructed(AbstractData value) {
        return true;
    }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
            throws EncoderException, IOException {
        OpenType ot = (OpenType) src;
        byte[] bytes = ot.getEncodedValue();
        if (bytes == null) {
            AbstractData value = ot.getDecodedValue();
            if (value == null)
                throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, (String) null);
            try {
                return coder.encodeValue(value, value.getTypeInfo(), out, null, -1);
            } catch (Exception e) {
                throw EncoderException.wrapException(e);
            }
        }
        if (bytes.length == 0)
            throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, (String) null);
        if (coder.tracingEnabled())
            BerDebug.debugOctets(bytes, 0, bytes.length, coder);
        return coder.writeBytes(bytes, bytes.length, out);
    }

    public AbstractData decode(BerCoder coder, AbstractData dst, TypeInfo info, DecoderInputStream src)
            throws DecoderException, IOException {
        OpenType ot = (OpenType) dst;
        ot.setEncodedValue(readElement(coder, src));
        // with automatic decoding the contents are decoded once the whole PDU is, when the type
        // can be told from the fields the open type's constraint refers to
        if (coder.getOption(8) && info instanceof OpenTypeInfo)
            coder.getResolver().registerOpenType(ot, (OpenTypeInfo) info);
        return ot;
    }

    /**
     * Reads one complete element, tag and length included, as its octets. The tag and length may
     * have been read already by the enclosing type.
     */
    static byte[] readElement(BerCoder coder, DecoderInputStream src) throws DecoderException, IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (coder.isTagDecoded()) {
            coder.reencodeTagAndLength(baos);
            src.setCaptureBuffer(baos);
        } else {
            src.setCaptureBuffer(baos);
            coder.decodeTag(src);
            coder.decodeLength(src);
        }
        try {
            coder.skipContents(src);
        } finally {
            src.setCaptureBuffer(null);
        }
        byte[] bytes = baos.toByteArray();
        if (coder.tracingEnabled())
            BerDebug.debugOctets(bytes, 0, bytes.length, coder);
        return bytes;
    }

    /**
     * First tag of the kept encoding, or of the held value's type.
     */
    public short getDataTag(BerCoder coder, AbstractData value, TypeInfo info) throws MetadataException {
        Tags tags = info.getTags();
        if (tags != null && tags.count() > 0)
            return tags.getTag(0);
        OpenType ot = (OpenType) value;
        byte[] bytes = ot.getEncodedValue();
        try {
            if (bytes != null)
                return coder.decodeTag(bytes);
        } catch (IOException e) {
            return 0;
        }
        AbstractData decoded = ot.getDecodedValue();
        return decoded == null ? 0 : coder.getDataTag(decoded, decoded.getTypeInfo());
    }
}

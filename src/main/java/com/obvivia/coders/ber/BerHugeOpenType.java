/*
 * Encodes and decodes an open type whose value is held either as already-encoded bytes in a
 * ByteStorage or as a decoded value. Encoding writes stored bytes verbatim, header included, and
 * encodes the decoded value through the coder only when no bytes are stored. Decoding fully
 * decodes a resolved value when coder option 8 is set and the resolver finds a type. Otherwise it
 * copies the complete tag, length and contents into new storage. Subclasses adjust behaviour
 * through ignoreAutoEncDecOption and isTagless.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeOpenType;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.OpenTypeInfo;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class BerHugeOpenType extends BerPrimitive {

    /**
     * Singleton instance.
     */
    static BerHugeOpenType c_primitive = new BerHugeOpenType();

    protected BerHugeOpenType() {
    }

    @Override
    public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream)
            throws EncoderException, IOException {
        long len = 0;
        HugeOpenType openType = (HugeOpenType) data;
        ByteStorage bytes = openType.getEncodedValue();
        AbstractData val = openType.getDecodedValue();

        // A decoded value is encoded only when no bytes are stored, and it needs coder option 8
        // unless ignoreAutoEncDecOption returns true.
        if (bytes == null && val != null) {
                if(!coder.getOption(8) && !this.ignoreAutoEncDecOption())
                    throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, null);	
                TypeInfo componentTypeInfo;
                try {
                    componentTypeInfo = val.getTypeInfo();
                } catch(Exception ex) {
                    throw EncoderException.wrapException(ex);
                }
                // The trace field is emitted before the value when usingDefiniteLength returns
                // false, and after it otherwise.
                if(!coder.usingDefiniteLength() && coder.tracingEnabled()) 
                    coder.trace(new BerTraceField(""));		
                len += coder.encodeValue(val, componentTypeInfo, stream, null, -1);
                if(coder.usingDefiniteLength() && coder.tracingEnabled()) 
                    coder.trace(new BerTraceField(""));				
        } else {
            // Null storage counts as size 0 and, like empty storage, is rejected as a zero-length
            // open type. A negative size is rejected as indefinite.
            long bLen = bytes == null? 0: bytes.getSize();

            if(bLen < 0)
                throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);

            if(bLen == 0) 
                throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, null); 
            if(coder.tracingEnabled()) {
                if(bytes != null)
                    coder.trace(new BerTraceContents("<ValueInFile>"));
            }      
            // Stored bytes already carry their own tag and length, so all bLen of them are copied
            // unchanged.
            len += coder.writeHugeBytes(bytes, 0, bLen, stream );
        }

        return len;
    }

    @Override
    public AbstractData decode(BerCoder coder, AbstractData data, TypeInfo typeInfo, DecoderInputStream stream)
            throws DecoderException, IOException {
            HugeOpenType openType = (HugeOpenType)data;
             
            // If the resolver returns null, control falls through to the raw capture below.
            if((coder.getOption(8) && ((typeInfo instanceof OpenTypeInfo)))) {
                try {
                    TypeInfo tinfo = coder.getResolver().resolve(openType, (OpenTypeInfo)typeInfo);

                    if(tinfo != null) {
                            boolean tagDecoded = coder.isTagDecoded();
                            Tags tagCollection = tinfo.getTags();
                            short tag = coder.getTag();
                            // When the outer tag was already read, it must equal the resolved
                            // type's first tag. The mismatch error is re-wrapped by the catch
                            // below like any other failure.
                            if((tagDecoded && tagCollection != null) && (tagCollection.count() > 0) && (tag != tagCollection.getTag(0)))
                                throw new DecoderException(ExceptionDescriptor._tag_mismatch, null, BerCoder.formatTag(tag));

                            AbstractData val = tinfo.createInstance(coder.getProject());
                            if(coder.tracingEnabled()) 
                                coder.trace(new BerTraceField(""));
                            val = coder.decodeValue(val, tinfo, stream , null, -1, tagDecoded);
                            openType.setDecodedValue(val);
                            // Clearing the stored bytes makes a later encode take the
                            // decoded-value branch.
                            openType.setEncodedValue(null);
                      return openType;
                    }
                } catch(Exception ex) {
                    throw DecoderException.wrapException(ex);
                }
            }

            ByteStorage tempBytesIn = null;
            OutputStream bytesOut = null;
            try {
                // The captured bytes hold the header as well as the contents, unlike the resolved
                // path.
                tempBytesIn = (ByteStorage)coder.allocate(data, 0);
                bytesOut = tempBytesIn.getWriter(false);
                HugeOpenTypeDecoderStream hotis = new HugeOpenTypeDecoderStream(stream, bytesOut);

                // An already-consumed header is re-encoded twice: first into a scratch array only
                // to learn its size, and then into the storage. The size sets a position
                // correction of minus eight bits per octet, for example -16 for a two-octet
                // header.
                if(coder.isTagDecoded()) {
                     ByteArrayOutputStream tempByteArray = new ByteArrayOutputStream();
                     coder.reencodeTagAndLength(tempByteArray);

                     coder.setPositionCorrection(-tempByteArray.size()*8);
                     coder.reencodeTagAndLength(bytesOut);
                } else {
                    // Otherwise the header is read through hotis so its octets are copied into the
                    // storage as well.
                    coder.decodeTag(hotis);
                    coder.decodeLength(hotis);
                }

                if (coder.getTag() == 0)
                    throw new DecoderException(ExceptionDescriptor._expect_tag, null);

                // hotis was given bytesOut, so the contents skipped here land in the storage after
                // the header.
                coder.skipContents(hotis); 
            } catch (StorageException ex) {
                    throw DecoderException.wrapException(ex);
            } finally {
                if (bytesOut != null) 
                        bytesOut.close();
            }

            if(coder.tracingEnabled()) 
                coder.trace(new BerTraceContents("<ValueInFile>"));
            
            openType.setEncodedValue(tempBytesIn);
            return openType;
    }

    @Override
    public short getDataTag(BerCoder coder, AbstractData data, TypeInfo typeInfo) throws MetadataException {

        // The tag comes from the type metadata when it has any. Failing that it comes from the
        // decoded value, and failing that from the first tag in the stored bytes.
        Tags tagCollection = typeInfo.getTags();
        if(tagCollection != null && tagCollection.count() != 0)
            return tagCollection.getTag(0);
        else {
            HugeOpenType openZ = (HugeOpenType)data;
            ByteStorage bytes = openZ.getEncodedValue();
            AbstractData val = openZ.getDecodedValue();

            if(bytes == null && val != null)
                return coder.getDataTag(val, val.getTypeInfo());
            long len = bytes == null? 0: bytes.getSize();
            // Zero is returned when no tag is known, both for empty storage and for any failure
            // while reading the stored tag.
            if(len == 0L)
                return 0;
            
            InputStream bais = null;
            try {
                bais = bytes.getReader();
                // Decoding the stored tag sets the coder's current tag, which is read straight
                // back, so this call changes the coder's tag state.
                coder.decodeTag(new DecoderInputStream(bais));
                return coder.getTag();
            } catch(Exception ex) {
                return 0;
            }
            finally {
                try {
                    if(bais != null)
                        bais.close();
                } catch(Exception ignoreex){}
            }
        }
    }

    /**
     * Subclasses return true to allow encoding a decoded value without coder option 8.
     */
    public boolean ignoreAutoEncDecOption()
    {
        return false;
    }

    @Override
    boolean isTagless() {
        return true;
    }
    
    /**
     * Every open type is reported as constructed, whatever its stored bytes hold.
     */
    public boolean isConstructed(AbstractData data)
    {
        return true;
    }
	
}

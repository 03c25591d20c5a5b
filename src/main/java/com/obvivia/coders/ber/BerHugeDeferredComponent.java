/*
 * Encodes and decodes a deferred component as BER, holding its value either as stored encoded
 * bytes or as a decoded value. Without an implicit tag, encode and getDataTag use the inherited
 * open-type handling, and so does decode unless bit 0x10 of the coder options is set. With an
 * implicit tag, encode drops the stored header and copies only the contents. Decode captures the
 * contents and rebuilds a standalone encoding headed by the component type's own first tag. The
 * tag and length helpers read and write the header octets for these two paths.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeDeferredComponent;
import com.obvivia.asn1.StorageException;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.DeferredComponentInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class BerHugeDeferredComponent extends BerHugeOpenType {
	
	/**
	 * Singleton instance.
	 */
	static BerHugeDeferredComponent c_primitive = new BerHugeDeferredComponent ();

	protected BerHugeDeferredComponent()
	{
	}

	/**
	 * Returns the number of bytes written. With an implicit tag, a decoded value with no stored
	 * bytes is encoded through the value's own primitive against the component type. Otherwise the
	 * stored bytes must be non-empty and of definite total size.
	 */
	public long encode(BerCoder coder, AbstractData data, TypeInfo typeInfo, OutputStream stream)
			throws EncoderException, IOException {
            HugeDeferredComponent defComp = (HugeDeferredComponent)data;
            DeferredComponentInfo info = (DeferredComponentInfo)typeInfo;
            long len = 0;
           
            if(!info.hasImplicitTag())
               len = super.encode(coder, data, typeInfo, stream);
            else {
                ByteStorage bytes = defComp.getEncodedValue();
                AbstractData val = defComp.getDecodedValue();
                
                // Stored bytes take precedence, and the decoded value is used only when nothing is
                // stored.
                if(bytes == null && val != null) {
                    BerPrimitive prim = coder.primitive(val);
                    TypeInfo componentTypeInfo;
                     try {
                        componentTypeInfo = info.getComponentType();
                    } catch(Exception ex) {
                        throw EncoderException.wrapException(ex);
                    }
                    len += prim.encode(coder, val, componentTypeInfo , stream);
                } else {
                    // Bytes are null here only when there is no decoded value either, which counts
                    // as size 0 and fails the zero-length check.
                    long bLen = bytes == null? 0: bytes.getSize();

                    if(bLen < 0)
                        throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);

                    if(bLen == 0) 
                        throw new EncoderException(ExceptionDescriptor._zero_length_OpenType, null); 
                        
                    InputStream bais = defComp.getEncodedValueAsStream();
                    
                    // The stored header is read only to count its octets, and only a constructed
                    // tag (negative count) may be followed by an indefinite length.
                    int nTagBytes = decodeTag(bais);
                    int nLenBytes = decodeLength(bais,nTagBytes<0);
                    
                    // When usingDefiniteLength returns false and the stored length is definite,
                    // the count is zeroed, so the stored length octets stay in the written bytes
                    // and only the tag is skipped.
                    if (!coder.usingDefiniteLength() && nLenBytes > 0) 
                            nLenBytes = 0; 

                    int nTag = nTagBytes<0? -nTagBytes: nTagBytes;
                    int nLen = nLenBytes<0? -nLenBytes: nLenBytes;

                    int skip = nTag;
                    skip += nLen;
                    
                    // Example: stored 0x30 0x82 0x01 0x2C plus 300 contents octets gives bLen 304,
                    // nTag 1, nLen 3, skip 4 and encLen 300. For the indefinite form 0x30 0x80 ...
                    // 0x00 0x00, the two trailing end-of-contents octets are dropped as well.
                    long encLen = bLen - skip;

                    if(nLenBytes<0)
                        encLen -= 2;
                    
                    // The stream served only to measure the header, because the copy below reads
                    // the storage directly from offset skip.
                    bais.close();
                    if(coder.tracingEnabled()) {
                        if(bytes != null)
                            coder.trace(new BerTraceContents("<ValueInFile>"));
                    }
                    len += coder.writeHugeBytes(bytes, skip, encLen, stream );
                }
            }
            return len;
	}
	
    /**
     * With bit 0x10 of the coder options set, the component is decoded straight into an instance
     * of its component type, whatever its tagging. Otherwise components without an implicit tag go
     * to the open-type path and implicitly tagged ones to the branch below.
     */
    public AbstractData decode(BerCoder coder, AbstractData data,
                    TypeInfo typeInfo, DecoderInputStream stream)
            throws DecoderException, IOException {

            HugeDeferredComponent defComp = (HugeDeferredComponent)data;
            DeferredComponentInfo info = (DeferredComponentInfo)typeInfo;
            if((coder.getOptions() & 0x10) != 0) {
                AbstractData val;
                try {                   
                    val = info.getComponentType(coder.getProject()).createInstance(coder.getProject());
                    if(coder.tracingEnabled())
                        coder.trace(new BerTraceField(""));
                    // The last argument is true, in the place where the open-type path passes
                    // isTagDecoded().
                    val = coder.decodeValue(val, info.getComponentType(coder.getProject()), stream , null, -1, true);
                } catch(Exception ex) {
                    throw DecoderException.wrapException(ex);
                }
                defComp.setDecodedValue(val);
            } else if(!info.hasImplicitTag())
                return super.decode(coder, data, typeInfo, stream);
            else {
                // The constructed flag and length come from the implicit-tag header the coder has
                // already read, and a negative length marks the indefinite form.
                boolean constructed = coder.isConstructed();
                long length = coder.getLength();
                boolean indefinite = length < 0;
                ByteStorage tempBytesIn = null, bytes = null;
                OutputStream bytesIn = null, tempBytesOut = null;
                InputStream bais = null;
                try {
                    // tempBytesIn is scratch storage for the contents and is deallocated in the
                    // finally block in every case. bytes is allocated against data and becomes the
                    // component's stored value.
                    tempBytesIn = (ByteStorage)coder.allocate(0);
                    tempBytesOut = tempBytesIn.getWriter(false);
                    // The wrapper is given tempBytesOut, and the scratch size is then taken as the
                    // contents length, so skipContents leaves the skipped octets in tempBytesIn.
                    HugeOpenTypeDecoderStream isOT = new HugeOpenTypeDecoderStream(stream, tempBytesOut);

                    if (coder.getTag() == 0)
                        throw new DecoderException(ExceptionDescriptor._expect_tag, null);
                    coder.skipContents(isOT); 

                    // The writer must be closed before the scratch storage is measured and read.
                    // The variable is nulled first so the finally block does not close it a second
                    // time.
                    OutputStream toClose = tempBytesOut;
                    tempBytesOut = null;
                    toClose.close();
                    
                    TypeInfo componentTypeInfo;
                    try {
                        componentTypeInfo = info.getComponentType(coder
                                        .getProject());
                    } catch (Exception ex) {
                        throw DecoderException.wrapException(ex);
                    }
                    Tags componentTags = componentTypeInfo.getTags();
                    // The rebuilt header uses the component type's own first tag in place of the
                    // implicit tag that was received, and keeps the received constructed flag.
                    short comp = componentTags.getTag(0);

                    bytes = (ByteStorage)coder.allocate(data, 0);

                    bytesIn = bytes.getWriter(false);

                    encodeTag(comp, bytesIn, constructed);
                    long l = tempBytesIn.getSize();
                    // Indefinite input is rebuilt with the single 0x80 length octet, otherwise
                    // with the definite length of the collected contents.
                    if (indefinite) {
                        bytesIn.write(128);
                    } else {
                        encodeLength(l, bytesIn);
                    }

                    bais = tempBytesIn.getReader();
                    // Copies exactly l bytes one at a time, l being the scratch size measured
                    // above.
                    long temp = 0L;
                    while (temp < l) {
                        bytesIn.write(bais.read());
                        ++temp;
                    }

                    
                } catch (StorageException ex) {
                        throw DecoderException.wrapException(ex);
                }
                finally {
                    if (tempBytesOut != null)
                        tempBytesOut.close();

                    if (bytesIn != null) 
                        bytesIn.close();
                    
                    
                    if (bais != null) 
                        bais.close();
                   
                    if (tempBytesIn != null) 
                        tempBytesIn.deallocate();
                }

                if (coder.tracingEnabled()) 
                        coder.trace(new BerTraceContents("<ValueInFile>"));

                // The rebuilt tag, length and contents become the stored encoded value, and no
                // decoded value is set on this path.
                defComp.setEncodedValue(bytes);
            }
            return defComp;
	}

	/**
	 * Returns the number of tag octets, negative if the tag is constructed.
	 */
	int decodeTag(InputStream bais) throws EncoderException, IOException
	{
		// Example: 0x30 is one octet with the constructed bit set, giving -1. 0x9F 0x81 0x48 is a
		// three-octet high-number form without that bit, giving 3.
		int nTag = bais.read();

		boolean constructed = (nTag & 0x20) != 0;
		int nBytesCnt = 1;

		if ((nTag & 0x1f) == 0x1f)
		{
			nTag = 0;
			int nextByte = 0;
			do
			{
				nextByte = bais.read();
				nBytesCnt++;
				// The number is built only for this bound check, which runs before each shift and
				// rejects a further octet once the number already exceeds 127. Only the octet
				// count is returned.
				if ((nTag & ~0x7f) != 0)
				{
					throw new EncoderException(ExceptionDescriptor._tag_too_long, null);
				}
				nTag = (nTag << 7) + (nextByte & 0x7f);
			} while ((nextByte & 0x80) != 0); 
		}

		return constructed ? -nBytesCnt : nBytesCnt;
	}
	
	/**
	 * Returns the number of length octets, negative for the indefinite form.
	 */
	int decodeLength(InputStream bais, boolean allowIndef) throws EncoderException, IOException
	{
		int nBytesCnt = 1;
		// Example: 0x82 0x01 0x2C reads two more octets into 300 and returns 3. A lone 0x80 is the
		// indefinite form and returns -1, or throws when allowIndef is false.
		long nLength = bais.read();

		if ((nLength & 0x80) != 0)
		{
			if (nLength == 0x80)
			{
				nLength = -1;
			}
			else
			{
				int nRemainingLengthOctets = (int) (nLength & (~0x80));
				nLength = 0;
				while (nRemainingLengthOctets > 0)
				{
					// A further octet is rejected once the top byte of the 64-bit value is in use,
					// so the shift below cannot push bits out.
					if ((nLength & ~(0xffffffffffffffL)) != 0L)
					{
						throw new EncoderException(ExceptionDescriptor._length_too_long, null);
					}

					nLength = (nLength << 8);
					nLength += bais.read();
					nRemainingLengthOctets--;
					nBytesCnt++;
				}				
			}
		}

		if (nLength < 0 && !allowIndef)
			throw new EncoderException(ExceptionDescriptor._indef_len_prim, null);

		return (nLength < 0) ? -nBytesCnt : nBytesCnt; 
	}

	/**
	 * Writes identifier octets for a tag whose top two bits hold the class and whose low 14 bits
	 * hold the number, and returns how many octets were written.
	 */
	public long encodeTag(short tag, OutputStream bytesIn, boolean constructed)
			throws IOException {
		byte[] bytes = new byte[3];

		byte tagClass = ((byte) ((tag >> 8) & 0xc0));
		if (constructed) {
			tagClass |= 0x20;
		}
		tag = (short) (tag & 0x3fff);
		long size = 0L;

		// Example: number 5 of class 0x80 writes 0x85, or 0xA5 when constructed. Number 200 writes
		// 0x9F, 0x81 and 0x48 and returns 3, while numbers 31 to 127 take two octets.
		if (tag < 31) {
			bytesIn.write(((byte) tag) | tagClass);
		} else {
			bytes[0] = (byte) (0x1f | tagClass);
			size = 1L;
			if (tag > 127) {
				bytes[2] = ((byte) (tag & 0x7f));
				bytes[1] = ((byte) ((tag >> 7) | 0x80));
				++size;

			} else {
				bytes[1] = ((byte) (tag & 0x7f));
			}
			writeBytes(bytes, (int) size + 1, bytesIn);
		}
		return size + 1L;
	}

	void writeBytes(byte[] bytes, int length, OutputStream out)
			throws IOException {
		for (int i = 0; i < length; i++)
			out.write(bytes[i]);

	}

	long encodeLength(long length, OutputStream bytesIn) throws IOException {
		long space = 0;

		// Lengths under 127 take one octet, and 127 upward takes the long form. For example, 300
		// needs two value octets, so 0x82 then 0x01 0x2C are written and 3 is returned.
		if (length < 127L) {
			bytesIn.write((int) length);
		} else {
			space = 0;
			long temp = length;

			while (temp != 0L) {
				temp >>= 8;
				++space;
			}

			int nLenBytes = (int) space & 0xff;

			bytesIn.write((byte) (nLenBytes | 0x80));

			byte nBytes = (byte) nLenBytes;

			writeInt(bytesIn, nBytes, length);
		}

		return space + 1L;
	}

	void writeInt(OutputStream bytesIn, byte nBytes, long length)
			throws IOException {
		// Writes the low nBytes octets of length, most significant first, and the do-while always
		// writes at least one octet.
		do {
			bytesIn.write((int) (0xffL & (length >> 8 * (nBytes - 1))));
			nBytes--;
		} while (nBytes > 0);
	}

    /**
     * Without an implicit tag the result is true. With one, the constructed bit of the first
     * stored octet decides. Failing stored bytes, the decoded value's primitive decides, and with
     * neither the result stays true.
     */
    @Override
    public boolean isConstructed(BerCoder coder, AbstractData data, TypeInfo typeInfo) throws IOException {
        HugeDeferredComponent defComp = (HugeDeferredComponent)data;
        boolean isConstructed = true;
        DeferredComponentInfo info = (DeferredComponentInfo)typeInfo;
        if(!info.hasImplicitTag())
            return isConstructed;
        else {
            ByteStorage bytes = defComp.getEncodedValue();
            if(bytes != null && bytes.getSize() > 0)
            {
                int byteVal;
                InputStream bais = bytes.getReader();
                byteVal = bais.read();
                bais.close();
                isConstructed = ((byteVal & 0x20) != 0);
            } else {
                AbstractData val = defComp.getDecodedValue();
                if(val != null) {
                    BerPrimitive prim = coder.primitive(val);
                    isConstructed = prim.isConstructed(val);
                }
            }
        }
        return isConstructed;
    }

    /**
     * An implicit tag is reported from the component's own type info, otherwise the inherited
     * lookup, which may read the stored bytes, is used.
     */
    @Override
    public short getDataTag(BerCoder coder, AbstractData data, TypeInfo typeInfo) throws MetadataException {
        DeferredComponentInfo info = (DeferredComponentInfo)typeInfo;
        return info.hasImplicitTag()? typeInfo.getTags().getTag(0): super.getDataTag(coder, data, typeInfo);
    }

    /**
     * Returning true lets the inherited encode write a decoded value with no stored bytes even
     * when coder option 8 is off, which matters for components without an implicit tag.
     */
    @Override
    public boolean ignoreAutoEncDecOption()
    {
        return true;
    }

    /**
     * Unlike the open type it extends, this component is reported as not tagless.
     */
    @Override
    boolean isTagless() {
        return false;
    }
}

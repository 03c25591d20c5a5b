/*
 * Encodes a relay-safe SET by writing each present root component through the coder and adding any
 * stored unknown extension bytes at one end of the field list. When the coder uses definite
 * length, the fields are visited in reverse and the extensions are written before the loop;
 * otherwise the fields are visited in order and the extensions are written after it. Decoding
 * keeps unrecognized elements as raw bytes together with the coder's identity, and
 * checkUnknownExtensions reports whether any exist.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * This class represents the relay-safe SET data type class. This
 * class defines methods for the encoding and decoding SET data
 * using the Basic Encoding Rules (BER) of ASN.1. Methods
 * implemented in this class throw {@code DecoderException} and
 * {@code EncoderException} exceptions, and the base class
 * throws an {@code IOException}.
 *
 * @see com.obvivia.coders.EncoderException
 * @see DecoderInputStream
 * @see AbstractData
 * @see BerCoder
 * @see java.io.OutputStream
 * @see com.obvivia.metadata.TypeInfo
 * 
 */
	
public class BerRelaySafeSet extends BerSet {

    /**
     * Shared single instance, handed out by createInstance.
     */
    static BerRelaySafeSet c_primitive = new BerRelaySafeSet();
    
    
    public long encode(BerCoder coder, AbstractData src, TypeInfo info,
        OutputStream out) throws EncoderException, IOException
    {
        AbstractCollection Src = (AbstractCollection)src;
        CollectionInfo CollectionInfo = (CollectionInfo)info;
        Fields SetFields = CollectionInfo.getFields();
        FieldInfo FieldInfo;
        
        try {
            int rootCount = SetFields.count();
            int fieldID;
            int i;
            
            if(CollectionInfo.isExtensible())
                checkExtensions(Src, SetFields);
            
            long bytesWritten = 0;
            
            if (coder.usingDefiniteLength())
                bytesWritten += encodeUnknownExtensions(coder, src, out);
            
            for(i=0; i<rootCount; i++)
            {
                if(!coder.usingDefiniteLength())
                    FieldInfo = SetFields.getFieldInfo(i);
                else
                {
                    // For rootCount 3, i = 0, 1, 2 maps to offsets 2, 1, 0.
                    int offset = rootCount - i - 1;
                    FieldInfo = SetFields.getFieldInfo(offset);
                }
                    
                fieldID = FieldInfo.getFieldId();
                
                // Removed fields and absent optional or extension fields are skipped and add
                // nothing to the byte count.
                if(FieldInfo.isRemoved())
                    continue;
                if(FieldInfo.isOptional() && !Src.componentIsPresent(fieldID))
                    continue;
                if(FieldInfo.isExtension() && !Src.componentIsPresent(fieldID))
                    //skip absent extension additions
                    continue;
                    
                if (!coder.usingDefiniteLength() && coder.tracingEnabled())
                {
                    coder.trace(new BerTraceField(FieldInfo.getFieldName()));
                }

  
                AbstractData component = Src.getComponent( fieldID );
                bytesWritten += coder.encodeValue( component,
                    FieldInfo.getTypeInfo(), out, FieldInfo, -1);
                 
                if (coder.usingDefiniteLength() && coder.tracingEnabled())
                {
                    coder.trace(new BerTraceField(FieldInfo.getFieldName()));
                }
            }
            
            // In forward order the unknown extensions follow every root field.
            if (!coder.usingDefiniteLength())
                bytesWritten += encodeUnknownExtensions(coder, src, out);
            
            return bytesWritten;
        }
        catch(MetadataException e) {
            throw (EncoderException.wrapException(e));
        }
    }

    /**
     * Captures the unrecognized element as bytes and records this coder's toString value as the
     * relay ID on the collection.
     */
    protected void skipContents(BerCoder coder, DecoderInputStream src,
          AbstractCollection dst) throws DecoderException, IOException
    {
        byte []bytes = coder.decodeUnknownExtension(src);
        RelaySafe rsDst = (RelaySafe)dst;
        rsDst.addUnknownExtension(bytes);
        rsDst.setRelayID(coder.toString());
    }

    /**
     * True when at least one unknown extension was stored during decoding.
     */
    protected boolean checkUnknownExtensions(AbstractCollection dst)
    {
        RelaySafe rsDst = (RelaySafe)dst;
        return rsDst.numberOfUnknownExtensions() != 0;
    }

    static BerPrimitive createInstance()
    {
        return c_primitive;
    }
}
// BerRelaySafeSet class

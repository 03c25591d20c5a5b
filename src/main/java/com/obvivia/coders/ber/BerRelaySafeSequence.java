/*
 * Encodes a relay-safe SEQUENCE by walking its root field list and writing each present component
 * through the coder, splicing any stored unknown extension bytes in at the position set by the
 * metadata insertion point. When the coder uses definite length, the fields are visited last to
 * first, so the splice point and the tracing order are mirrored; otherwise they are visited first
 * to last. On decode, skipContents keeps each unrecognized element as raw bytes and stamps the
 * collection with the coder's identity, and checkUnknownExtensions reports whether any were kept.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * This class represents the relay-safe SEQUENCE data type class.
 * This class defines methods to encode and decode SEQUENCE data
 * using the Basic Encoding Rules (BER) of ASN.1.
 * Methods implemented in this class throw {@code DecoderException} and
 * {@code EncoderException} exceptions, and the base class throws an {@code IOException}.
 *
 * @see com.obvivia.coders.EncoderException
 * @see DecoderInputStream
 * @see com.obvivia.asn1.AbstractData
 * @see BerCoder
 * @see java.io.OutputStream
 * @see com.obvivia.metadata.TypeInfo
 * 
 */
	
public class BerRelaySafeSequence extends BerSequence {

    
    /**
     * Shared single instance, handed out by createInstance.
     */
    static BerRelaySafeSequence c_primitive = new BerRelaySafeSequence();
    
    protected BerRelaySafeSequence() { }
    

    public long encode(BerCoder coder, AbstractData src, TypeInfo info,
        OutputStream out) throws EncoderException, IOException
    {
        AbstractCollection Src = (AbstractCollection)src;
        SequenceInfo SequenceInfo = (SequenceInfo)info;
        Fields SequenceFields = SequenceInfo.getFields();
        FieldInfo FieldInfo;
        // Zero places the unknown extensions after every root field; a value n above zero places
        // them just before field n-1 in forward order.
        int insertionPoint = SequenceInfo.insertionPoint();
        
        try {

            int rootCount = SequenceFields.count();
            int fieldID;
            int i;
            
            if(SequenceInfo.isExtensible())
                checkExtensions(Src, SequenceFields);
            
            long bytesWritten = 0;
            
            // The reverse walk visits the last field first, so writing the extensions before the
            // loop is the counterpart of writing them after the loop in the forward case.
            if (coder.usingDefiniteLength() && insertionPoint == 0)
                bytesWritten += encodeUnknownExtensions(coder, src, out);
            
            for(i=0; i<rootCount; i++)
            {
                if(!coder.usingDefiniteLength())
                {
                    if (i==insertionPoint-1)
                        bytesWritten += encodeUnknownExtensions(coder, src, out);
                    FieldInfo = SequenceFields.getFieldInfo(i);
                }
                else
                {
                    // Definite-length mode visits fields in reverse: with rootCount 4, i = 0..3
                    // gives offsets 3, 2, 1, 0.
                    int offset = rootCount - i - 1;
                    // Writes the extensions just before field insertionPoint-2 in the reverse
                    // walk. For rootCount 4 and insertionPoint 3, the order becomes 3, 2,
                    // extensions, 1, 0, which mirrors the forward order 0, 1, extensions, 2, 3.
                    if (offset==insertionPoint-2)
                        bytesWritten += encodeUnknownExtensions(coder, src, out);
                    FieldInfo = SequenceFields.getFieldInfo(offset);
                }
                fieldID = FieldInfo.getFieldId();
                
                // Removed fields, absent optional fields and absent extension additions write
                // nothing; needSkipField can also drop a field.
                if(FieldInfo.isRemoved())
                    continue;
                if(FieldInfo.isOptional() && !Src.componentIsPresent(fieldID))
                    continue;
                if(FieldInfo.isExtension() && !Src.componentIsPresent(fieldID))
                    //skip absent extension additions
                    continue;
                    
                if (needSkipField(Src,  FieldInfo))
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
                
                if (coder.usingDefiniteLength() && insertionPoint==1 && rootCount-i-1==0)
                    bytesWritten += encodeUnknownExtensions(coder, src, out);
            }
            
            if (!coder.usingDefiniteLength() && insertionPoint==0)
                bytesWritten += encodeUnknownExtensions(coder, src, out);
                    
            return bytesWritten;
        }
        catch (MetadataException e) {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * Reads the whole unrecognized element as raw bytes, stores it on the collection and records
     * this coder's toString value as the relay ID.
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
     * True when at least one unknown extension was stored on the decoded collection.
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
// BerRelaySafeSequence class

package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.RelaySafeChoice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 *
 * This final class represents the relay-safe CHOICE data type class.
 * This class defines methods which encode and decode CHOICE data using the
 * Basic Encoding Rules (BER) of ASN.1. Methods implemented in this
 * class throw the {@code DecoderException} and {@code EncoderException}
 * exceptions and the base class throws an {@code IOException}.
 *
 * @see EncoderException
 * @see DecoderInputStream
 * @see AbstractData
 * @see BerCoder
 * @see java.io.OutputStream
 * @see TypeInfo
 *
 */

final class BerRelaySafeChoice extends BerChoice {

    /**
     * createInstance hands out this one shared instance; the class holds no per-value state.
     */
    static BerRelaySafeChoice c_primitive = new BerRelaySafeChoice();
    
    protected BerRelaySafeChoice()
    { }

    public long encode(BerCoder coder, AbstractData src, TypeInfo info, OutputStream out)
    throws EncoderException, IOException 
    {
        try {
            RelaySafeChoice Src = (RelaySafeChoice)src;
            ChoiceInfo ChoiceInfo = (ChoiceInfo)info;
            Fields ChoiceFields = ChoiceInfo.getFields();
            int rootCount = ChoiceFields.count();
            int chosenID = Src.getChosenFlag();
            
            // A chosen flag no greater than the field count selects a known alternative. A higher
            // flag means the value holds an unknown extension captured during decoding.
            if( chosenID <= rootCount )
                //we have a root component, use the superclass BER encoding
                return super.encode(coder, src, info, out);
            
            //get the extension
            byte []bytes = Src.getUnknownExtension();
            
            if (coder.tracingEnabled())
            {
                coder.traceUnknownExtension( bytes );
            }

            // The stored bytes are written back only when the relay ID recorded at decoding is the
            // same String object as this coder's toString(). Otherwise _relay_error is thrown.
            String coderID = coder.toString();
            String relayID = Src.getRelayID();
            if( relayID != coderID )
            {
                StringBuffer message = new StringBuffer();
                message.append("the extension was decoded by the ");
                message.append(relayID);
                message.append(" but is relayed by the ");
                message.append(coderID);
                throw new EncoderException(ExceptionDescriptor._relay_error, null, message.toString());
            }
            
            // The stored bytes begin with the extension's own tag (see getUnknownExtensionTag), so
            // they are written as they are, with no tag or length added.
            int wrote = coder.writeBytes(bytes, bytes.length, out);
            
            return wrote;
        }
        catch( MetadataException e ) {
            throw EncoderException.wrapException(e);
        }
    }
    
    protected void skipContents(BerCoder coder, DecoderInputStream src, Choice dst)
             throws DecoderException, IOException
    {
        // The raw extension is kept with the decoding coder's name, which encode later compares as
        // the relay ID.
        byte []bytes = coder.decodeUnknownExtension(src);
        
        RelaySafeChoice Dst = (RelaySafeChoice)dst;
        Dst.addUnknownExtension(bytes, coder.toString());
    }
    
    public short getUnknownExtensionTag(BerCoder coder, AbstractData src)
    {
        RelaySafeChoice Src = (RelaySafeChoice)src;
        byte []bytes = Src.getUnknownExtension();
        
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        DecoderInputStream dis = new DecoderInputStream(bais);
        // 0 is returned when no tag can be decoded from the stored bytes.
        short tag = 0;
        
        // get the tag of the choice extension and return 0 if an
        // exception occurs
        try {
            coder.decodeTag(dis);
            tag = coder.getTag();
        }
        catch(Exception e) {
            //ignore
        }
        return tag;
    }
    
    static BerPrimitive createInstance()
    {
        return c_primitive;
    }
      
}
// BerRelaySafeChoice class

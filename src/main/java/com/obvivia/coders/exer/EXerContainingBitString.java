package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Class used to handle Containing bit strings.  Refer to the
 * ContainingBitStringInfo class for details on the value and metadata
 * associated with this type.
 */

public class EXerContainingBitString extends EXerBitString
{
    /**
     * Shared instance of this class.
     */
    public static EXerContainingBitString c_primitive = new EXerContainingBitString();

    // PROTECTED CONSTRUCTORS
                    
    /**
     * Construct an object that handles Containing bit
     * strings.
     */
    protected EXerContainingBitString()
    {
    }

    // PUBLIC METHODS

    /**
     * @exclude
     * Encode ContainingBitString value in EXER.
     *
     * @param coder EXER encoder.
     * @param data value to be encoded.
     * @param info metadata descriptor.
     * @param s encoded form of data is written to the WriterStream.
     * @exception EncoderException thrown if an encoding error occurs.
     */
    @Override
    public void encode(EXerCoder coder,
                       AbstractData data,
                       TypeInfo info,
                       EXerWriter s)
                          throws EncoderException
    {
        ContainingBitString cbs = (ContainingBitString)data;
        // Set once this call has stored temporary bits in cbs, so the finally block can clear
        // them.
        boolean abort = false;
        
        try {
            AbstractData savedDecodedValue = cbs.getDecodedValue();
                                        
            // The contained value is encoded only when no bits are stored, a decoded value exists
            // and option 32 is on. Otherwise the stored bits are written as they are.
            if((cbs.byteArrayValue() == null) &&
               (savedDecodedValue != null) &&
               coder.getOption(32)) {
                                            
                // Only the decoded value is set: encode the contained value.

                ContainingBitStringInfo cbsi = (ContainingBitStringInfo)info;
                coder.getXERInstructions(cbsi);
                TypeInfo effectiveTypeInfo = cbsi.getContainedType();
                // Falls back to the type of the decoded value itself.
                if (effectiveTypeInfo == null) {
                    effectiveTypeInfo = savedDecodedValue.getTypeInfo();
                }
                
                EncodedBy encodedBy = cbsi.getEncodedBy();
                if (encodedBy == null) {                                        
                    // Without ENCODED BY the contained value is written as XML
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceField("CONTAINING"));
                    }

                    String elementName = coder.getElementName(effectiveTypeInfo, true, null);
                    XNamespace elementNamespace = coder.getElementNamespace(effectiveTypeInfo);
                    s.addNewline();
                    coder.encodeValue(savedDecodedValue, effectiveTypeInfo, s, null, -1, elementName, elementNamespace);
                    s.addNewline();
                    // Returns before the base encode, so no bit string content follows the nested
                    // element.
                    return;
                }
                
                GenericCoder subcoder = coder.getCoder(encodedBy);

                // Without a coder for these rules, cbs is unchanged and the base encode runs with
                // a null byte array.
                if (subcoder != null) {
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceBeginContaining(subcoder));
                    }
                                                        
                    // Create output stream
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BitOutput bo = new BitOutput(baos);

                    subcoder.encode(savedDecodedValue, bo, effectiveTypeInfo);

                    // The bit count is read before the stream is closed.
                    int nbits = bo.bitsWritten();
                    bo.close();
                                                        
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceEndContaining(subcoder));
                    }

                    // The bits set here are only used by this encode
                    abort = true;
                    // abort is already set, so these bits are cleared even when validation or the
                    // base encode throws.
                    cbs.setValue(baos.toByteArray() , nbits);
                                                            
                    if (coder.constraintsEnabled()) {
                        // constraint checking
                        coder.encValidate(cbs, info);
                    }
                }
            }
            super.encode(coder, cbs, info, s);
        }
        catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        finally {
            // clear this to be sure that valid byte array value gets used in subsequent encodes
            if (abort) {
                // Resets the byte array to null so the next encode again starts from the decoded
                // value.
                cbs.setValue(null, 0);
            }
        }
    }

    /**
     * @exclude
     *
     * Decode ContainingBitString in EXER.
     *
     * @param coder EXER decoder.
     * @param data data is decoded into this object, which is
     *             updated and also returned.
     * @param info metadata descriptor.
     * @param s reader of input.
     * @return the decoded object.
     * @exception DecoderException thrown if a decoding error occurs.
     */
    @Override
    public AbstractData decode(EXerCoder coder,
                               AbstractData data,
                               TypeInfo info,
                               EXerReader s)
                                  throws DecoderException,
                                         IOException
    {
        ContainingBitString cbs = (ContainingBitString)data;
        ContainingBitStringInfo cbsInfo = (ContainingBitStringInfo)(info);
                    
        try {
            EXerReader reader = s;

            // Without ENCODED BY the contained value may be written as XML;
            // decode it and, if requested, save the bytes it was read from.

            EncodedBy encodedBy = cbsInfo.getEncodedBy();

            OpenTypeDecoderStream openTypeStream = null;

            // Only without ENCODED BY can the content be a nested XML element.
            if (encodedBy == null) {
                boolean opentype = coder.getOption(32) &&
                    coder.getOption(4096);

                if (opentype) {
                    // Every read below goes through the wrapper, so the bytes consumed can be
                    // retrieved afterwards.
                    openTypeStream = new OpenTypeDecoderStream(reader);
                    reader = openTypeStream;
                }

                int type = coder.nextToken(reader, 0);
                // The token is only peeked: both decodeValue and the base decode read it again.
                coder.pushbackToken();

                // Start tag or empty tag
                if ((type == 4 ||
                    type == 9) &&
                    cbsInfo.getContainedType(coder.getProject()) != null) {
                    TypeInfo effectiveTypeInfo = cbsInfo.getContainedType(coder.getProject());
                    ETokenizer.Tag startTag = coder.getTagToken();
                    AbstractData embeddedValue = (effectiveTypeInfo.createInstance(coder.getProject()));
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceField("CONTAINING"));
                    }
                    data = coder.decodeValue(embeddedValue, effectiveTypeInfo, reader, null, -1, startTag, false);
                    cbs.setDecodedValue(data);
                    if (opentype) {
                        cbs.setValue(openTypeStream.getSavedBytes(), 8 * openTypeStream.getSavedBytes().length);
                    }
                    // The nested value is decoded directly, skipping the base bit string decode
                    // and the contained decode below.
                    return cbs;
                }
            }
            // Otherwise the content is read as ordinary bit string text into cbs.
            super.decode(coder, cbs, info, reader);

            // Once the containing value is successfully saved
            // validate it and/or decode it.
            if (coder.getOption(32)) {
                TypeInfo effectiveTypeInfo = cbsInfo.getContainedType(coder.getProject());

                if (effectiveTypeInfo != null) {
                    EncodedBy encrules;

                    // Default to the coder's own encoding rules.

                    if (encodedBy == null) {
                        // Without ENCODED BY, the contained value is decoded with this coder's own
                        // encoding rules.
                        encrules = (EncodedBy)coder.getEncodingRules();
                    }
                    else {
                        encrules = encodedBy;
                    }

                    GenericCoder contCoder = coder.getCoder(encrules);

                    if (contCoder != null) {
                        // decode cbs.
                                    
                        if (coder.tracingEnabled()) {
                            coder.trace(new EXerTraceBeginContaining(contCoder));
                        }

                        // Constraints are checked on the bit string before its contents are
                        // decoded.
                        if (coder.constraintsEnabled()) {
                            // Check constraints against the BIT STRING value.
                            coder.decValidate(cbs, info);
                        }

                        // getSize() supplies the bit length, so trailing bits in the last byte are
                        // not read.
                        BitInput bi = new BitInput(cbs.byteArrayValue(), cbs.getSize());

                        AbstractData containedValue =
                            contCoder.decode(bi, effectiveTypeInfo);

                        if (coder.tracingEnabled()) {
                            coder.trace(new EXerTraceEndContaining(contCoder));
                        }

                        // save the contained object as the
                        // decoded value. 
                                    
                        if (coder.getOption(4096)) {
                            // Option 4096 selects this setter, the same option that keeps the raw
                            // bytes on the XML path.
                            cbs.pokeDecodedValue(containedValue);
                        }
                        else {
                            cbs.setDecodedValue(containedValue);
                        }
                    }
                }
            }
        }
        catch(Exception ex) {
            // Every failure, including a DecoderException, goes through wrapException.
            throw DecoderException.wrapException(ex);
        }
        return cbs;
    }
}

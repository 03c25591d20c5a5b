/*
 * BER encoding and decoding for a huge bit string whose contents hold a nested value coded by
 * another coder. On encode, when the string has no stored bytes but does have a decoded value, and
 * coder option 32 is set, a child coder encodes that value into temporary storage. The storage is
 * set as the string's value for the superclass to write, then cleared. On decode, the superclass
 * reads the bits first; then, if option 32 is set and a contained type and coder are found, the
 * stored bits are decoded into the contained value. Trace begin/end calls and bit positions
 * bracket the nested coding.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.HugeContainingBitString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

public class BerHugeContainingBitString extends BerHugeBitString {
    /* $BEGIN BerHugeContainingBitString$ */
    public static BerHugeContainingBitString c_primitive =
        new BerHugeContainingBitString();

    /**
     * Protected, so code outside the package and subclasses uses the shared c_primitive instance.
     */
    protected BerHugeContainingBitString() {
    }
    /* $END BerHugeContainingBitString$ */

    /* $BEGIN BerHugeContainingBitString.encode$ */
    @Override
    public long encode(BerCoder aCoder, AbstractData aValue,
            TypeInfo info, OutputStream aOutStream)
        throws EncoderException, IOException {
        // A wrong value type fails here with ClassCastException, which the outer catch wraps as
        // EncoderException.
        HugeContainingBitString cStr = (HugeContainingBitString)aValue;
        AbstractData containedValue = null;
        long len = 0;
        boolean hadValue = false;
        ByteStorage encoded = null;
        GenericCoder valueCoder = null;
        StringWriter writer = null;

        try {
            containedValue = cStr.getDecodedValue();
            // All three conditions must hold for a nested encode; otherwise encoded stays null and
            // the superclass gets false and writes whatever the string already stores.
            if ((cStr.byteStorageValue ()== null) && (containedValue != null) &&
                    aCoder.getOption(32)) {
                ContainingBitStringInfo containingInfo =
                    (ContainingBitStringInfo)info;

                // The declared contained type wins; without one, the value's own type info drives
                // the child encode.
                TypeInfo typeInfo = containingInfo.getContainedType();
                if (typeInfo == null)
                {
                    typeInfo = containedValue.getTypeInfo();
                }

                // Without ENCODED BY metadata the nested value uses the parent coder's own
                // encoding rules.
                EncodedBy encodedByInfo = containingInfo.getEncodedBy();
                if (encodedByInfo == null) {
                    encodedByInfo = (EncodedBy)(aCoder.getEncodingRules());
                }

                // No coder for these rules means no nested encode, the same as the conditions
                // above failing.
                valueCoder = aCoder.getCoder(encodedByInfo);
                if (valueCoder != null) {
                    // see if we're tracing
                    if (aCoder.tracingEnabled()) {
                        // The writer is kept so the finally block can hand it to
                        // traceBeginContaining after the whole encode. In indefinite-length mode
                        // the begin/end trace pair wraps the child encode here; in definite-length
                        // mode the end trace comes after super.encode.
                        writer =
                            (StringWriter)
                                aCoder.configureChildTracer((GenericCoder)valueCoder,
                                        aCoder.usingDefiniteLength());

                        if (! aCoder.usingDefiniteLength())
                            aCoder.traceBeginContaining(null);
                    }

                    // encode the value and store the encoding in this object
                    encoded = (ByteStorage)aCoder.allocate(0);
                    OutputStream octetOutput = null;
                    int usedBits = 0;

                    try {
                        octetOutput = encoded.getWriter(false);
                        BitOutput bitOutput = new BitOutput(octetOutput);
                        valueCoder.encode(containedValue, bitOutput,
                                            typeInfo);
                        // The bit count is read before close and becomes the string's size in
                        // setValue, so the value length is in bits, not octets.
                        usedBits = bitOutput.bitsWritten();
                        bitOutput.close();

                        if(aCoder.tracingEnabled()) {
                            if(aCoder.usingDefiniteLength() == false) {
                                aCoder.traceEndContaining((GenericCoder)valueCoder, false);
                            }
                        }
                    }
                    catch(Exception e){
                        // a failure while closing replaces the original cause
                        if (octetOutput != null) {
                            try{
                                octetOutput.close();
                            }
                            catch(Exception ex){
                                e = ex;
                            }
                        }
                        // The outer catch wraps whatever is rethrown here as EncoderException.
                        throw e;
                    }
                    // The success path closes here; the failure path already closed the stream in
                    // the catch.
                    octetOutput.close();
                    // The encoding is held on cStr only for this call; the finally block resets it
                    // once hadValue is true.
                    cStr.setValue(encoded, usedBits);
                    hadValue = true;

                    // validate the encoding of the data
                    if (aCoder.constraintsEnabled()) {
                        // Constraints are checked against the freshly encoded contents before the
                        // superclass writes them.
                        aCoder.encValidate(cStr, info);
                    }
                }
            }


            // have super handle the details
            len = super.encode(aCoder, cStr, info, aOutStream, encoded!= null);

            // Only the definite-length mode ends the trace here, after the enclosing string is
            // written.
            if((aCoder.tracingEnabled()) && (hadValue)) {
                if(aCoder.usingDefiniteLength()) {
                    aCoder.traceEndContaining((GenericCoder)valueCoder, true);
                }
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            if (writer != null)
                aCoder.traceBeginContaining(writer);

            // Runs on success and failure, so the caller's object ends with no stored bytes and
            // keeps only its decoded value.
            if (hadValue)
                cStr.setValue(null, 0);

            // Storage is deallocated here only in indefinite-length mode; in definite-length mode
            // this method leaves it as is.
            if ((encoded != null) && (! aCoder.usingDefiniteLength()))
                encoded.deallocate();
        }


        return(len);
    }
    /* $END BerHugeContainingBitString.encode$ */

    /* $BEGIN BerHugeContainingBitString.decode$ */
    @Override
    public AbstractData decode(BerCoder aCoder, AbstractData aValue,
            TypeInfo info, DecoderInputStream aInStream)
        throws DecoderException,java.io.IOException {
        HugeContainingBitString cStr = (HugeContainingBitString)aValue;
        ByteStorage encoded = null;
        InputStream valueInput = null;
        boolean hadValue = false;

        try {
            // first do a regular decode
            if (aCoder.positionsEnabled())
                aCoder.enableContainingPositions();

            // Containing positions are switched on before this call, so the bit field position
            // recorded while reading can be fetched straight after it.
            super.decode(aCoder, cStr, info, aInStream);

            // get the position of the decoded field if processing
            // containing values
            BerBitField bitField = null;

            if (aCoder.positionsEnabled())
                bitField = aCoder.getSavedBitField();

            GenericCoder valueCoder = null;
            TypeInfo typeInfo = null;

            // we may want to decode the value too
            if (aCoder.getOption(32)) {
                // Unlike encode, there is no fallback to a value's type: a null contained type
                // leaves valueCoder null and the contents undecoded.
                ContainingBitStringInfo containingInfo =
                    (ContainingBitStringInfo)info;

                // see if we're supposed to decode it
                typeInfo = containingInfo.getContainedType(
                    aCoder.getProject());
                if (typeInfo != null) {
                    EncodedBy encodedByInfo = containingInfo.getEncodedBy();
                    if (encodedByInfo == null) {
                        encodedByInfo = (EncodedBy) (aCoder.getEncodingRules());
                    }
                    valueCoder = aCoder.getCoder(encodedByInfo);
                }
            }

            // valueCoder is null when option 32 is off, no contained type exists, or no coder
            // matches the rules; all three take the else branch.
            if (valueCoder != null) {
                // see if we're tracing and create a tracing coder for the contained value.
                if (aCoder.tracingEnabled()) {
                    aCoder.configureChildTracer(valueCoder, false);
                    aCoder.traceBeginContaining(null);
                }

                // validate the encoding of the data
                if (aCoder.constraintsEnabled()) {
                    // Constraints are checked on the raw stored bits before the nested decode.
                    aCoder.decValidate(cStr, info);
                }

                // delegate to the value decoder
                encoded = cStr.byteStorageValue();
                valueInput = encoded.getReader();
                AbstractData decodedData;
                try {
                    // Input is bounded by cStr.getSize(), the bit length, so the child decoder
                    // cannot read past the stored bits.
                    BitInput bitInput = new BitInput(valueInput, cStr.getSize());
                    if (aCoder.positionsEnabled())
                        bitInput.enablePositions(bitField);
                    decodedData = valueCoder.decode(bitInput, typeInfo);

                    if(aCoder.tracingEnabled()) {
                        aCoder.traceEndContaining(valueCoder, false);
                    }
                } catch (Exception e) {
                    // a failure while closing replaces the original cause
                    try {
                        valueInput.close();
                    } catch (Exception ex) {
                        e = ex;
                    }
                    throw e;
                }
                valueInput.close();

                // With option 4096 the value is poked in and the encoded storage is kept;
                // otherwise setDecodedValue is used and the storage is deallocated below.
                if (aCoder.getOption(4096)) {
                    cStr.pokeDecodedValue(decodedData);
                }
                else {
                    cStr.setDecodedValue(decodedData);
                }
                hadValue = true;
            }
            else if (aCoder.positionsEnabled()) {
                // the contents stay undecoded; remember where they were found
                aCoder.putBLOBPosition(cStr.byteStorageValue(), bitField);
            }
        } catch (Exception e) {
            // Any failure, including the close failure swapped in above, leaves as
            // DecoderException.
            throw DecoderException.wrapException(e);
        }

        // release the encoded contents
        if (hadValue && !aCoder.getOption(4096))
            encoded.deallocate();

        // The same object passed in is returned, now filled in.
        return cStr;
    }
    /* $END BerHugeContainingBitString.decode$ */
}

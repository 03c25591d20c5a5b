/*
 * BER encoding and decoding for a huge octet string whose contents hold a nested value coded by
 * another coder. On encode, when the string has no stored bytes but does have a decoded value, and
 * coder option 32 is set, a child coder encodes that value into temporary storage. The storage is
 * set as the string's value for the superclass to write, then cleared. On decode, the superclass
 * reads the octets first; then, if option 32 is set and both a contained type and a coder are
 * found, the stored octets are decoded into the contained value. Unlike the bit string coder,
 * sizes are whole octets and no bit positions are tracked.
 */
package com.obvivia.coders.ber;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.HugeContainingOctetString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainingOctetStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

public class BerHugeContainingOctetString extends BerHugeOctetString {
    /* $BEGIN BerHugeContainingOctetString$ */
    public static BerHugeContainingOctetString c_primitive =
        new BerHugeContainingOctetString();

    /**
     * Protected, so code outside the package and subclasses uses the shared c_primitive instance.
     */
    protected BerHugeContainingOctetString() {
    }
    /* $END BerHugeContainingOctetString$ */

    /* $BEGIN BerHugeContainingOctetString.encode$ */
    @Override
    public long encode(BerCoder aCoder, AbstractData aValue,
            TypeInfo info, OutputStream aOutStream)
        throws EncoderException, IOException {
        // A wrong value type fails with ClassCastException, which is wrapped as EncoderException.
        HugeContainingOctetString cStr = (HugeContainingOctetString)aValue;
        AbstractData containedValue = null;
        long len = 0;
        boolean hadValue = false;
        ByteStorage encoded = null;
        GenericCoder valueCoder = null;
        StringWriter writer = null;

        try {
            containedValue = cStr.getDecodedValue();
            // Skipping the nested encode leaves encoded null, so the superclass gets false and
            // writes whatever the string already stores.
            if ((cStr.byteStorageValue ()== null) && (containedValue != null) &&
                    aCoder.getOption(32)) {
                ContainingOctetStringInfo containingInfo =
                    (ContainingOctetStringInfo)info;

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

                valueCoder = aCoder.getCoder(encodedByInfo);
                if (valueCoder != null) {
                    // see if we're tracing
                    if (aCoder.tracingEnabled()) {
                        // The writer is kept for the finally block. In indefinite-length mode the
                        // begin/end trace pair wraps the child encode; in definite-length mode the
                        // end trace comes after super.encode.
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

                    try {
                        octetOutput = encoded.getWriter(false);
                        BitOutput bitOutput = new BitOutput(octetOutput);
                        valueCoder.encode(containedValue, bitOutput,
                                            typeInfo);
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
                    // No bit count is passed: an octet string's length is the number of stored
                    // bytes.
                    cStr.setValue(encoded);
                    hadValue = true;

                    // validate the encoding of the data
                    if (aCoder.constraintsEnabled()) {
                        // Constraints are checked against the freshly encoded contents before they
                        // are written.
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
                cStr.setValue(null);

            // Storage is deallocated here only in indefinite-length mode; in definite-length mode
            // this method leaves it as is.
            if ((encoded != null) && (! aCoder.usingDefiniteLength()))
                encoded.deallocate();
        }

        return(len);
    }
    /* $END BerHugeContainingOctetString.encode$ */

    /* $BEGIN BerHugeContainingOctetString.decode$ */
    @Override
    public AbstractData decode(BerCoder aCoder, AbstractData aValue,
            TypeInfo info, DecoderInputStream aInStream)
        throws DecoderException,java.io.IOException {
        HugeContainingOctetString cStr = (HugeContainingOctetString)aValue;
        ByteStorage encoded = null;
        InputStream valueInput = null;
        boolean hadValue = false;

        try {
            // first do a regular decode
            super.decode(aCoder, cStr, info, aInStream);

            // we may want to decode the value too
            if (aCoder.getOption(32)) {
                // With option 32 set, the contents are decoded only if both a contained type and a
                // coder are found.
                ContainingOctetStringInfo containingInfo =
                    (ContainingOctetStringInfo)info;

                // see if we're supposed to decode it. If we're supposed to
                // decode it then apply our stored value to the decoded field.
                TypeInfo typeInfo = containingInfo.getContainedType(
                    aCoder.getProject());
                // Early returns leave hadValue false, so the stored octets stay undecoded and are
                // not deallocated.
                if (typeInfo == null) {
                    return cStr;
                }

                EncodedBy encodedByInfo = containingInfo.getEncodedBy();
                if (encodedByInfo == null) {
                    encodedByInfo = (EncodedBy) (aCoder.getEncodingRules());
                }
                GenericCoder valueCoder = aCoder.getCoder(encodedByInfo);
                if (valueCoder == null) {
                    return cStr;
                }

                // see if we're tracing and create a tracing coder for the contained value.
                if (aCoder.tracingEnabled()) {
                    // Tracing is configured only once a nested decode is certain, so each begin is
                    // matched by an end after the child decode succeeds.
                    aCoder.configureChildTracer(valueCoder, false);
                    aCoder.traceBeginContaining(null);
                }

                // validate the encoding of the data
                if (aCoder.constraintsEnabled()) {
                    // Constraints are checked on the raw stored octets before the nested decode.
                    aCoder.decValidate(cStr, info);
                }

                // delegate to the value decoder
                encoded = cStr.byteStorageValue();
                valueInput = encoded.getReader();
                AbstractData decodedData;
                try{
                    // The reader is bounded by cStr.getSize(), so the child decoder reads only the
                    // stored contents.
                    decodedData = valueCoder.decode(
                        (InputStream) new BitInput(valueInput, cStr.getSize()), typeInfo);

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

                // With option 4096 the value is poked in and the storage is kept; otherwise
                // setDecodedValue is used and the storage is deallocated below.
                if (aCoder.getOption(4096)) {
                    cStr.pokeDecodedValue(decodedData);
                }
                else {
                    cStr.setDecodedValue(decodedData);
                }
                hadValue = true;
            }
            else
                return cStr;
        } catch (Exception e) {
            // Any failure, including a close failure swapped in above, leaves as DecoderException.
            throw DecoderException.wrapException(e);
        }

        // release the encoded contents
        if (hadValue && !aCoder.getOption(4096))
            encoded.deallocate();

        // The same object passed in is returned, now filled in.
        return cStr;
    }
    /* $END BerHugeContainingOctetString.decode$ */
}

package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ContainingBitString;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.DecoderInputStream;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;

/**
 * BitString encoder.
 */
public class DerContainingBitString extends com.obvivia.coders.der.DerBitString {

    public static DerContainingBitString c_primitive = new DerContainingBitString();

    protected DerContainingBitString() {
    }

    /**
     * Encode the input BitString entity by writing to the input OutputStream.
     *
     * @param coder  the coder facilitating the encoding
     * @param data   the reference value corresponding to the component being encoded
     * @param info   the type information of the value being encoded
     *               This parameter may be a child of the type indicated by data parameter.
     * @param output the destination for the encoded bytes
     * @return number of bytes written
     * @throws com.obvivia.coders.EncoderException if an encoding error occurs
     * @throws IOException   if a low-level issue occurs
     */
    public long encode(BerCoder coder, AbstractData data, TypeInfo info, OutputStream output)
            throws EncoderException, IOException {
        ContainingBitString input = (ContainingBitString) data;
        // set once the contained value is being stored into the bit string
        int marker = 0;
        StringWriter cachedTracer = null;
        GenericCoder altCoder = null;
        try {
            AbstractData child = input.getDecodedValue();


            // The contained value is encoded only when option 0x0020 is set, the bit string holds
            // no bytes of its own, and a decoded value exists. Otherwise the existing bits are
            // encoded as they stand.
            if (input.byteArrayValue() == null
                    && child != null
                    && coder.getOption(0x0020)) {

                ContainingBitStringInfo bsInfo =
                        (ContainingBitStringInfo) info;

                TypeInfo type = bsInfo.getContainedType();

                // Without a declared contained type, the child's own type is used.
                if (type == null) {
                    type = child.getTypeInfo();
                }

                EncodedBy encodedBy = bsInfo.getEncodedBy();

                // Without an ENCODED BY rule, the contained value uses this coder's own rules.
                if (encodedBy == null) {
                    encodedBy = ((EncodedBy) coder.getEncodingRules());
                }

                altCoder = coder.getCoder(encodedBy);

                if (altCoder != null) {
                    if (coder.tracingEnabled()) {
                        // The tracer returned here is restored in the finally block, whatever the
                        // outcome.
                        cachedTracer = coder.configureChildTracer(altCoder, true);
                    } else {
                        cachedTracer = null;
                    }

                    ByteArrayOutputStream subOs = new ByteArrayOutputStream();
                    BitOutput subOutput = new BitOutput(subOs);

                    altCoder.encode(child, subOutput, type);
                    // The bit count is read before the stream is closed.
                    int bits = subOutput.bitsWritten();
                    subOutput.close();

                    // Set before setValue, so the finally block clears the value even if storing
                    // or validation fails. The input leaves with no bytes, as it arrived.
                    marker = 1;
                    input.setValue(subOs.toByteArray(), bits);
                    // Validation sees the bits of the freshly encoded contained value.
                    if (coder.constraintsEnabled()) {
                        coder.encValidate(input, info);
                    }
                }
            }

            long bytes = super.encode(coder, input, info, output);
            if (coder.tracingEnabled() && marker != 0) {
                coder.traceEndContaining(altCoder, true);
            }
            return (bytes);

        } catch (Exception e) {
            // Every failure leaves this method as an EncoderException.
            throw EncoderException.wrapException(e);
        } finally {
            if (cachedTracer != null) {
                coder.traceBeginContaining(cachedTracer);
            }
            if ( marker != 0 ) {
                input.setValue(null, 0);
            }
        }

    }


    /**
     * Decodes the ContainingBitString entity and then decodes its children entities
     * within the BitString.
     *
     * @param coder  the coder facilitating the encoding
     * @param field    an instantiated but otherwise "empty" asn.1 instance
     * @param info    information on the data source
     * @param input    used to decode bytes
     * @return a reference to the decoded value in the ASN.1 object model
     * @throws DecoderException if a decoding error occurs
     * @throws IOException   if a low-level issue occurs
     */
    public AbstractData decode(BerCoder coder, AbstractData field, TypeInfo info,
                               DecoderInputStream input)
            throws DecoderException, IOException {
        ContainingBitString bsField = (ContainingBitString) field;
        try {
            // The bit string is decoded first, and its bytes are then decoded as the contained
            // type.
            super.decode(coder, bsField, info, input);
            if (coder.getOption(0x0020)) {
                ContainingBitStringInfo bsInfo = (ContainingBitStringInfo) info;

                TypeInfo type = bsInfo.getContainedType(coder.getProject());

                // Without a contained type, only the raw bits are kept.
                if (type != null) {
                    GenericCoder altCoder = null;

                    EncodedBy encodedBy = bsInfo.getEncodedBy();

                    if (encodedBy == null) {
                        encodedBy = (EncodedBy) coder.getEncodingRules();
                    }

                    altCoder = coder.getCoder(encodedBy);

                    if (altCoder != null) {
                        if (coder.tracingEnabled()) {
                            coder.configureChildTracer(altCoder, false);

                            coder.traceBeginContaining(null);
                        }
                        // Constraints are checked on the raw bit string before its contents are
                        // decoded.
                        if (coder.constraintsEnabled()) {
                            coder.decValidate(bsField, info);
                        }
                        AbstractData temp = altCoder.decode(new BitInput(
                                bsField.byteArrayValue(), bsField.getSize()), type);

                        if (coder.tracingEnabled()) {
                            coder.traceEndContaining(altCoder, false);
                        }
                        // Option 0x1000 selects pokeDecodedValue instead of setDecodedValue.
                        if (coder.getOption(0x1000)) {
                            bsField.pokeDecodedValue(temp);
                        } else {
                            bsField.setDecodedValue(temp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure leaves this method as a DecoderException.
            throw DecoderException.wrapException(e);
        }
        return (bsField);
    }

}

package com.obvivia.coders.cer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerContainer;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Codec for the CER encoding of an ASN.1 SET OF.
 */
public class CerSetOf extends BerContainer {

    /**
     * Shared instance; the constructor is protected, so callers use this one.
     */
    public static CerSetOf c_primitive = new CerSetOf();

    protected CerSetOf() {
    }

    /**
     * This method encodes a set of container
     * 
     * @param a_Coder
     *            the coder to use in encoding the container elements
     * @param a_Data
     *            the type cast as an AbstractData
     * @param a_Info
     *            the specific type metadata for this container
     * @param a_Sink
     *            the data Sink where encodings are to be sent
     * 
     * @return the encoding length
     * 
     * @exception EncoderException
     *                an encoding error occured
     * @exception IOException
     *                an IO error occured during encoding
     */
    @Override
    public long encode(BerCoder a_Coder, AbstractData a_Data,
            TypeInfo a_Info, OutputStream a_Sink) throws EncoderException,
            IOException {
        CerCoder coder = (CerCoder) a_Coder;
        AbstractContainer data = (AbstractContainer) a_Data;
        ContainerInfo info = (ContainerInfo) a_Info;
        SetOfEncodings encodings = null;
        SetOfEncodings old = null;
        try {
            long result = 0;
            old = encodings;
            // Encode each index
            int nItems = data.getSize();
            TypeInfo elementType = info.getElementType();

            // Elements are encoded into a SetOfEncodings wrapping a_Sink, which is written out by
            // the flush after the loop.
            encodings = new SetOfEncodings(a_Sink, nItems);

            for (int index = 0; index < nItems; index++) {
                old = encodings;
                if (coder.tracingEnabled()) {
                    trace(coder, index);
                }
                // result is the sum of encodeValue's lengths. With zero elements the loop is
                // skipped and flush still runs.
                result += coder.encodeValue(data.getElement(index),
                        elementType, encodings, null, index);
                // Called once after each element's encoding is complete.
                encodings.markElement();
                if (coder.tracingEnabled()) {
                    trace(coder, index);
                }
            }
            old = encodings;
            encodings.flush();

            return result;
        } catch (MetadataException e) {
            encodings = old;
            throw EncoderException.wrapException(e);
        } finally {
            if (encodings != null) {
                // Runs on success and failure alike, so encodings is always reset once created.
                encodings.reset();
            }
        }
    }

}

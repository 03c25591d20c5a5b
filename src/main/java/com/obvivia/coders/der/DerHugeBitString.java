package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeBitString;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerDebug;
import com.obvivia.coders.ber.BerHugeBitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitTool;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.OutputStream;

/**
 * HugeBitString encoder.
 */
public class DerHugeBitString extends BerHugeBitString {

    public static DerHugeBitString c_primitive = new DerHugeBitString();

    protected DerHugeBitString() {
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
        // Defaults isBer to false.
        return (encode(coder, data, info, output, false));
    }


    /**
     * Encode the input BitString entity by writing to the input OutputStream.
     *
     * @param coder  the coder facilitating the encoding
     * @param data   the reference value corresponding to the component being encoded
     * @param info   the type information of the value being encoded
     *               This parameter may be a child of the type indicated by data parameter.
     * @param output the destination for the encoded bytes
     * @param isBer  passed on to the coder when writing the bytes
     * @return number of bytes written
     * @throws com.obvivia.coders.EncoderException if an encoding error occurs
     * @throws IOException   if a low-level issue occurs
     */
    public long encode(BerCoder coder, AbstractData data, TypeInfo info, OutputStream output, boolean isBer)
            throws EncoderException, IOException {

        HugeBitString entity = (HugeBitString) data;

        BitStringInfo bsInfo = (BitStringInfo) info;

        long bitsAvailable = entity.getSize();

        ByteStorage input = entity.byteStorageValue();

        long bitsNeeded = bitsAvailable;

        long bytes = 0;

        // A negative size is rejected.
        if (bitsAvailable < 0) {
            throw new EncoderException(ExceptionDescriptor._indef_len_VIF, null);
        }

        if (bsInfo.hasNamedBits()) {
            // Bounded types are padded or truncated using bsInfo, and other types count only their
            // significant bits. Both helpers take the size as an int.
            if (bsInfo.isBounded()) {
                bitsNeeded = (long)BitTool.padOrTruncate(input, (int)bitsAvailable, bsInfo);
            } else {
                bitsNeeded = (long)BitTool.countSignificantBits(input, (int)bitsAvailable);
            }
        }

        int bitPad;
        int bytePad;


        int nbytes;

        // Padding is needed only when bitsNeeded reaches into a byte beyond the data. For example,
        // with 3 bits available and 20 needed: nbytes 1, bitPad 20-3-5 = 12, bytePad 2, and a
        // trailing count of 7 & -4 = 4.
        if (bitsNeeded > bitsAvailable && bitsNeeded + 7 >> 3 != bitsAvailable + 7 >> 3) {


            nbytes = (int) (bitsAvailable + 7 >> 3);

            bitPad = (int) (bitsNeeded - bitsAvailable - (byte) (7 & 8 - bitsAvailable));

            bytePad = bitPad + 7 >> 3;


            if (coder.tracingEnabled()) {
                BerDebug.debugHugeBits(input, 0, (int) bitsAvailable, nbytes, coder);
            }

            // Zero pad bytes are written before the data, and the count after it, in the same
            // back-to-front order as DerBitString.
            for (int i = 0; i < bytePad; ++i) {
                output.write(0);
            }

            bytes += bytePad;


            bytes += coder.writeHugeBytes(input, 0, nbytes, output, isBer);


            output.write((byte) (7 & 8 - bitPad));

            ++bytes;
        } else {

            nbytes = (int) (bitsNeeded + 7 >> 3);

            // For example, 10 bits give nbytes 2 and unusedBits 6.
            byte unusedBits = (byte) (7 & 8 - bitsNeeded);


            if (coder.tracingEnabled()) {
                BerDebug.debugHugeBits(input, 0, (int) bitsNeeded, nbytes, coder);
            }

            if (nbytes > 0) {
                bytes += coder.writeHugeBytes(input, 0, nbytes, output, isBer);
            }
            output.write(unusedBits);

            ++bytes;
        }
        return (bytes);
    }

}

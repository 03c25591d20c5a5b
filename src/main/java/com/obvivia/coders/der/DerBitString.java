package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerBitString;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitTool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BitString encoder.
 */
public class DerBitString extends BerBitString {

    public static DerBitString c_primitive = new DerBitString();

    protected DerBitString() {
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
     * @throws EncoderException if an encoding error occurs
     * @throws IOException      if a low-level issue occurs
     */
    public long encode(BerCoder coder, AbstractData data, TypeInfo info, OutputStream output)
            throws EncoderException, IOException {
        BitString input = (BitString) data;
        long bitsAvailable = input.getSize();
        BitStringInfo aInfo = (BitStringInfo) info;
        long bitsNeeded = bitsAvailable;

        // With named bits, trailing zero bits are dropped, as DER requires for named bit lists.
        if ( aInfo.hasNamedBits() ) {
            bitsNeeded = BitTool.truncateTrailingZeroes( input );
        }

        int nbytes;
        byte unusedBits;
        long bytes;

        long padBits;
        int padBytes;

        // This branch needs no pad bytes because bitsNeeded fits in the bytes already present.
        if (bitsNeeded <= bitsAvailable || bitsAvailable > 0 && (bitsNeeded >> 3) == (bitsAvailable >> 3)) {

            nbytes = (int) (bitsNeeded + 7 >> 3);
            // Unused bits in the final octet. For example, 10 bits give nbytes 2 and 7 & -2 = 6. A
            // multiple of 8, or 0 bits, gives 0.
            unusedBits = (byte) (7 & 8 - bitsNeeded);
            bytes = 0;


            if (coder.tracingEnabled()) {
                debugBits(input.byteArrayValue(), (int) bitsNeeded, nbytes, coder);
            }

            if (nbytes > 0) {

                // the last byte goes first, with its unused trailing bits cleared
                output.write(input.byteArrayValue()[nbytes - 1] & 0xff << unusedBits);
                bytes += coder.writeBytes(input.byteArrayValue(), nbytes - 1, output);

                bytes += 1;
            }
            // The unused-bit count comes after the data here, but it is the initial contents
            // octet, so the output is assembled from the end backward.
            output.write(unusedBits);

            ++bytes;

        } else {

            nbytes = (int) (bitsAvailable + 7 >> 3);

            unusedBits = (byte) ((7 & 8 - bitsAvailable));

            // For example, with 3 bits available and 20 needed: nbytes 1, unused 5, padBits 12,
            // padBytes 2. Three octets then carry 24 bits and the count is 7 & -4 = 4.
            padBits = bitsNeeded - bitsAvailable - unusedBits;

            bytes = 0;

            if (coder.tracingEnabled()) {
                debugBits(input.byteArrayValue(), (int) bitsNeeded, (int) (bitsNeeded + 7 >> 3), coder);
            }

            // Zero pad bytes are written first, which places them after the data in the finished
            // contents.
            padBytes = (int) (padBits + 7 >> 3);
            for (int i = 0; i < padBytes; ++i) {
                output.write(0);
            }

            bytes += padBytes;

            if (nbytes > 0) {

                output.write(input.byteArrayValue()[nbytes - 1] & 0xff << unusedBits);

                bytes += coder.writeBytes(input.byteArrayValue(), nbytes - 1, output);

                bytes += 1;
            }

            output.write((byte) (7 & 8 - padBits));

            ++bytes;
        }
        return (bytes);
    }

}

/*
 * Round-trips a GetEuiccChallengeRequest through the default coder from Asn1: main builds it,
 * encodeDecodeAndPrint encodes it to a byte buffer, decodes that buffer back and hands the decoded
 * value to printValue. The 0 or 1 returned by encodeDecodeAndPrint decides which summary line main
 * prints. No setter is called on the value, so the run exercises the type exactly as constructed.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.GetEuiccChallengeRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GetEuiccChallengeRequestSample
    extends SampleUtil
{

    private GetEuiccChallengeRequestSample()
    {
    }

    public static GetEuiccChallengeRequest createSampleValue()
    {
        // A freshly constructed instance with nothing set is the whole sample.
        return new GetEuiccChallengeRequest();
    }

    public static void printValue(GetEuiccChallengeRequest value, PrintStream out)
    {
        out.print("{");
        // No field is printed: this increment and the pre-decrement in the next call cancel out,
        // so newline gets the entry indentlevel and the inherited counter is unchanged afterwards,
        // keeping any enclosing output aligned.
        indentlevel++;
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Gives 0 for a clean round trip and 1 when encoding or decoding throws; run only labels the
     * banner.
     */
    public static int encodeDecodeAndPrint(GetEuiccChallengeRequest inputValue, int run)
    {
        int result = 0;
        Coder coder = Asn1.getDefaultCoder();
        System.out.println("\n"
                           + "--------------- Test run " + run 
                           + "---------------");
        System.out.println("\nEncoder input value:\n");
        // Uses toString for the input, while the decoded copy goes through printValue below.
        System.out.print(inputValue);

        // Enable the encoder debugging
        coder.enableEncoderDebugging();

        // Enable the decoder debugging
        coder.enableDecoderDebugging();

        // Enable enforcement of encoder constraint checking.
        coder.enableEncoderConstraints();

        // Turn on constraint checking during decoding
        coder.enableDecoderConstraints();

        // Turn on automatic encoding.
        coder.enableAutomaticEncoding();

        // Turn on automatic decoding.
        coder.enableAutomaticDecoding();

        // Turn on encoding of contained values.
        coder.enableContainedValueEncoding();

        // Turn on decoding of contained values.
        coder.enableContainedValueDecoding();

        // Encode the test value
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Null until encoding succeeds; the check after the catches returns before this reaches
        // new ByteArrayInputStream, which would throw NullPointerException.
        byte[] buffer = null;
        boolean success = true;
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(inputValue, baos);
            buffer = baos.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + buffer.length
                             + " bytes:\n");
            // Based on what kind of Coder we have, convert the results to a
            // string and print them.
            if (coder instanceof XERCoder || coder instanceof CXERCoder
                || coder instanceof EXERCoder) {
                // XER, CXER and EXER output is XML text and can be written raw; other coders give
                // binary, which is printed as hex.
                System.out.write(buffer, 0, buffer.length);
            } else {
                HexTool.printHex(buffer);
            }
        } catch (EncodeFailedException ef) {
            System.out.println("Encoding failed with return code = "
                               + ef.getReason());
            System.out.print(ef);
            success = false;
        } catch (EncodeNotSupportedException en) {
            System.out.println("Encoding not supported for the value");
            System.out.print(en);
            success = false;
        }

        // An encode failure ends the run with 1 and skips decoding entirely.
        if (success == false) {
            result = 1;
            return result;
        }

        // Decode the buffer encoding back into a value
        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
        GetEuiccChallengeRequest printValue = null;
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // inputValue is passed with the stream, and the result is cast back to
            // GetEuiccChallengeRequest.
            printValue = (GetEuiccChallengeRequest) coder.decode(bais, inputValue);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException de) {
            System.out.println("Decoding failed with return code = "
                               + de.getReason());
            System.out.print(de);
            success = false;
        } catch (DecodeNotSupportedException dn) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dn);
            success = false;
        }

        // Returning here keeps printValue from being called after a failed decode.
        if (success == false) {
            result = 1;
            return result;
        }


        // Print the decoded value
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(printValue, System.out);
        System.out.print("\n");

        return result;
    }

    public static void main(String[] args)
    {
        GetEuiccChallengeRequest inputValue = createSampleValue();

        int run = 1;
        int errorCount = 0;

        // With one run the count is 0 or 1.
        errorCount += encodeDecodeAndPrint(inputValue, run);

        newline(System.out, 0);

        if (errorCount > 0) {
            System.out.println(+errorCount + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }
    }
}

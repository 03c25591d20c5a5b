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
import com.bravonor.asn1.rspdefinitions.LpaeActivationRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class contains:
 *   <li> a static method to create a value of type LpaeActivationRequest.
 *   <li> a static method to print the specified object of type LpaeActivationRequest to the specified PrintStream.
 *   <li> a static method to encode, decode, and print a value of type LpaeActivationRequest.
 *   <li> a main method to call encodeDecodeAndPrint.
 */

public class LpaeActivationRequestSample
    extends SampleUtil {

    // only static methods in this class

    private LpaeActivationRequestSample() {
    }

    /**
     * This method creates a value of type LpaeActivationRequest.
     *
     * @return The value created.
     */
    public static LpaeActivationRequest createSampleValue() {
        // The value has a single field, set in the next line; printValue prints that same field.
        LpaeActivationRequest value = new LpaeActivationRequest();
        // The 2 is a bit count, so only the top two bits of 0xC0 (binary 1100 0000) are used: the
        // sample is a two-bit string with both bits set.
        value.setLpaeOption(new LpaeActivationRequest.LpaeOption(new byte[]{(byte) 0xC0}, 2));
        return value;
    }

    /**
     * This method prints the specified LpaeActivationRequest object
     * to the specified PrintStream in a readable format.
     *
     * @param value    The LpaeActivationRequest object to be printed.
     * @param stream    The PrintStream used for printing the object.
     */
    public static void printValue(LpaeActivationRequest value, PrintStream stream) {
        stream.print("{");
        // indentlevel is static state inherited from SampleUtil; it is raised for the field line
        // and lowered before the closing brace, so each call leaves it where it found it.
        indentlevel++;
        newline(stream, indentlevel);
        stream.print("lpaeOption ");
        stream.print(value.getLpaeOption());
        newline(stream, --indentlevel);
        stream.print("}");
    }

    /**
     * This method encodes the specified LpaeActivationRequest object into
     * a PDU, and then decodes the PDU back into a new LpaeActivationRequest object.
     * During both encoding and decoding, tracing information is printed by the encoder/decoder.
     *
     * @param value    The LpaeActivationRequest value to be encoded.
     * @param testno      The test number of this call to this method.
     *
     * @return 0 for success, 1 for failure.
     */
    public static int encodeDecodeAndPrint(LpaeActivationRequest value, int testno) {
        LpaeActivationRequest instance;
        Coder coder;
        byte[] encodedBuffer;
        boolean success;
        // select the default coder
        coder = Asn1.getDefaultCoder();

        // display the test number and the original object
        System.out.println("\n--------------- Test run " + testno + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(value);

        // enable encoder/decoder options
        coder.enableEncoderDebugging();                        // show tracing info
        // All options are set before encode is called, so tracing and constraint checks cover both
        // halves of the round trip.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();                         // test encoding constraints
        coder.enableDecoderConstraints();                         // test decoding constraints
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        // buffer for encoder output
        ByteArrayOutputStream encodeStream = new ByteArrayOutputStream();
        // call the encode function.
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, encodeStream);
            encodedBuffer = encodeStream.toByteArray();
            // XER, CXER and EXER output is XML text, so it is written out as is below; any other
            // coder's bytes are shown in hex.
            System.out.print("\nPDU successfully encoded, in " +
                    encodedBuffer.length + " bytes:\n");
            // print the encoded buffer
            if (coder instanceof XERCoder ||
                    coder instanceof CXERCoder ||
                    coder instanceof EXERCoder)
                System.out.write(encodedBuffer, 0, encodedBuffer.length);
            else HexTool.printHex(encodedBuffer);
            success = true;
        } catch (EncodeFailedException encodeFailed) {
            System.out.println("Encoding failed with return code = " + encodeFailed.getReason());
            System.out.print(encodeFailed);
            // The null only makes encodedBuffer definitely assigned where the input stream is
            // built; the return after the catch keeps it from being used.
            encodedBuffer = null;
            success = false;
        } catch (EncodeNotSupportedException encodeNotSupported) {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodeNotSupported);
            encodedBuffer = null;
            success = false;
        }
        // success is true here only if encode returned normally; the decode step keeps this value
        // and only ever sets it to false.
        if (!success)
            return 1;

        // buffer for decoder input
        // call the decode function, passing the original value to select the type to decode.
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBuffer);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The decoded object, not value, is what gets printed below, so the output shows what
            // came back from the round trip.
            instance = coder.decode(decodeStream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException dcdFail) {
            System.out.println("Decoding failed with return code = " + dcdFail.getReason());
            System.out.print(dcdFail);
            // Like encodedBuffer above, this null exists only for definite assignment; the return
            // below stops it reaching printValue.
            instance = null;
            success = false;
        } catch (DecodeNotSupportedException dcdNtSp) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dcdNtSp);
            instance = null;
            success = false;
        }
        if (!success)
            return 1;

        // print what was decoded back.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(instance, System.out);
        System.out.print("\n");

        // Reached only when encode and decode both succeeded; main adds this 0 or 1 to its failure
        // count.
        return 0;
    }


    /*
     * This is the main method. Program execution starts here.
     */
    public static void main(String[] args) {
        LpaeActivationRequest iv;
        int failures = 0;

        iv = LpaeActivationRequestSample.createSampleValue();
        //--- encode, decode and print ---
        failures += encodeDecodeAndPrint(iv, 1);

        newline(System.out, 0);

        // With one test run, failures can only be 0 or 1.
        if (failures > 0)
            System.out.println(failures + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

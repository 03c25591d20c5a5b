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
import com.bravonor.asn1.rspdefinitions.LpaeActivationResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class contains:
 *   <li> a static method to create a value of type LpaeActivationResponse.
 *   <li> a static method to print the specified object of type LpaeActivationResponse to the specified PrintStream.
 *   <li> a static method to encode, decode, and print a value of type LpaeActivationResponse.
 *   <li> a main method to call encodeDecodeAndPrint.
 */

public class LpaeActivationResponseSample
    extends SampleUtil {

    // only static methods in this class

    private LpaeActivationResponseSample() {
    }

    /**
     * This method creates a value of type LpaeActivationResponse.
     *
     * @return The value created.
     */
    public static LpaeActivationResponse createSampleValue() {
        // Only lpaeActivationResult is set, and printValue prints only that field.
        LpaeActivationResponse value = new LpaeActivationResponse();
        // The result is built from 0; because encoder constraints are enabled later, the encoder
        // checks this value against the type's rules.
        value.setLpaeActivationResult(new LpaeActivationResponse.LpaeActivationResult(0));
        return value;
    }

    /**
     * This method prints the specified LpaeActivationResponse object
     * to the specified PrintStream in a readable format.
     *
     * @param value    The LpaeActivationResponse object to be printed.
     * @param stream    The PrintStream used for printing the object.
     */
    public static void printValue(LpaeActivationResponse value, PrintStream stream) {
        stream.print("{");
        // The static indentlevel from SampleUtil goes up by one for the field line and is lowered
        // again by the pre-decrement, so the closing brace lines up with the opening one.
        indentlevel++;
        newline(stream, indentlevel);
        stream.print("lpaeActivationResult ");
        stream.print(value.getLpaeActivationResult());
        newline(stream, --indentlevel);
        stream.print("}");
    }

    /**
     * This method encodes the specified LpaeActivationResponse object into
     * a PDU, and then decodes the PDU back into a new LpaeActivationResponse object.
     * During both encoding and decoding, tracing information is printed by the encoder/decoder.
     *
     * @param value    The LpaeActivationResponse value to be encoded.
     * @param testno      The test number of this call to this method.
     *
     * @return 0 for success, 1 for failure.
     */
    public static int encodeDecodeAndPrint(LpaeActivationResponse value, int testno) {
        LpaeActivationResponse instance;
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
        // These switches must be on before encode and decode run; turning any off changes what the
        // round trip checks or traces.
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
            // This line runs only when encode threw no checked exception, so the byte count is
            // that of a complete encoding.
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
            // Java needs encodedBuffer definitely assigned before the stream is built; this null
            // is never read because the method returns first.
            encodedBuffer = null;
            success = false;
        } catch (EncodeNotSupportedException encodeNotSupported) {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodeNotSupported);
            encodedBuffer = null;
            success = false;
        }
        // An encoding failure ends the test here with 1, so decoding is never tried on a missing
        // buffer.
        if (!success)
            return 1;

        // buffer for decoder input
        // call the decode function, passing the original value to select the type to decode.
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBuffer);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // value only selects the type to decode; the printed result is the newly decoded
            // instance.
            instance = coder.decode(decodeStream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException dcdFail) {
            System.out.println("Decoding failed with return code = " + dcdFail.getReason());
            System.out.print(dcdFail);
            // This null satisfies definite assignment for printValue; the early return keeps it
            // from being printed.
            instance = null;
            success = false;
        } catch (DecodeNotSupportedException dcdNtSp) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dcdNtSp);
            instance = null;
            success = false;
        }
        // success still holds true from encoding unless a decode catch cleared it.
        if (!success)
            return 1;

        // print what was decoded back.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(instance, System.out);
        System.out.print("\n");

        // 0 means the value both encoded and decoded; any failure path has already returned 1.
        return 0;
    }


    /*
     * This is the main method. Program execution starts here.
     */
    public static void main(String[] args) {
        LpaeActivationResponse iv;
        int failures = 0;

        iv = LpaeActivationResponseSample.createSampleValue();
        //--- encode, decode and print ---
        failures += encodeDecodeAndPrint(iv, 1);

        newline(System.out, 0);

        // One call means failures is 0 or 1, so the failure message can only report "1 values
        // failed."
        if (failures > 0)
            System.out.println(failures + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

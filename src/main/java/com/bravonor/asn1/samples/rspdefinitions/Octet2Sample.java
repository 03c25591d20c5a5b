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
import com.bravonor.asn1.rspdefinitions.Octet2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class contains:
 *   <li> a static method to create a value of type Octet2.
 *   <li> a static method to print the specified object of type Octet2 to the specified PrintStream.
 *   <li> a static method to encode, decode, and print a value of type Octet2.
 *   <li> a main method to call encodeDecodeAndPrint.
 */

public class Octet2Sample
    extends SampleUtil {

    // only static methods in this class

    private Octet2Sample() {
    }

    /**
     * This method creates a value of type Octet2.
     *
     * @return The value created.
     */
    public static Octet2 createSampleValue() {
        // Octet2 is built directly from a two-byte array holding zeros; it has no fields to set.
        Octet2 value = new Octet2(new byte[]{0,0});
        return value;
    }

    /**
     * This method prints the specified Octet2 object
     * to the specified PrintStream in a readable format.
     *
     * @param value    The Octet2 object to be printed.
     * @param stream    The PrintStream used for printing the object.
     */
    public static void printValue(Octet2 value, PrintStream stream) {
        // The value is printed through its own string form; unlike the structured samples,
        // indentlevel is not changed.
        stream.print(value);
    }

    /**
     * This method encodes the specified Octet2 object into
     * a PDU, and then decodes the PDU back into a new Octet2 object.
     * During both encoding and decoding, tracing information is printed by the encoder/decoder.
     *
     * @param value    The Octet2 value to be encoded.
     * @param testno      The test number of this call to this method.
     *
     * @return 0 for success, 1 for failure.
     */
    public static int encodeDecodeAndPrint(Octet2 value, int testno) {
        Octet2 instance;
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
        // Every option is set before encoding starts, so the round trip is traced and
        // constraint-checked both ways.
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
            // The length counts the whole encoding of the two-byte value, which may include bytes
            // added by the encoding rules.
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
            // This null is needed only for definite assignment where the input stream is built;
            // the return after the catch keeps it unused.
            encodedBuffer = null;
            success = false;
        } catch (EncodeNotSupportedException encodeNotSupported) {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodeNotSupported);
            encodedBuffer = null;
            success = false;
        }
        // Encoding failure ends this test with 1 before any decode is tried.
        if (!success)
            return 1;

        // buffer for decoder input
        // call the decode function, passing the original value to select the type to decode.
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBuffer);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // value only tells the decoder which type to read; the returned object is what gets
            // printed.
            instance = coder.decode(decodeStream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException dcdFail) {
            System.out.println("Decoding failed with return code = " + dcdFail.getReason());
            System.out.print(dcdFail);
            // The null exists for definite assignment only; the check below returns before it
            // reaches printValue.
            instance = null;
            success = false;
        } catch (DecodeNotSupportedException dcdNtSp) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dcdNtSp);
            instance = null;
            success = false;
        }
        // Decoding keeps success true from encoding; only a decode catch sets it to false.
        if (!success)
            return 1;

        // print what was decoded back.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(instance, System.out);
        System.out.print("\n");

        // Reached only when encode and decode both completed.
        return 0;
    }


    /*
     * This is the main method. Program execution starts here.
     */
    public static void main(String[] args) {
        Octet2 iv;
        int failures = 0;

        iv = Octet2Sample.createSampleValue();
        //--- encode, decode and print ---
        failures += encodeDecodeAndPrint(iv, 1);

        newline(System.out, 0);

        // With one test run, failures is 0 or 1.
        if (failures > 0)
            System.out.println(failures + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

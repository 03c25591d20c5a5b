package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.NotificationSentRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class contains:
 *   <li> a static method to create a value of type NotificationSentRequest.
 *   <li> a static method to print the specified object of type NotificationSentRequest to the specified PrintStream.
 *   <li> a static method to encode, decode, and print a value of type NotificationSentRequest.
 *   <li> a main method to call encodeDecodeAndPrint.
 */

public class NotificationSentRequestSample
    extends SampleUtil {

    // only static methods in this class

    private NotificationSentRequestSample() {
    }

    /**
     * This method creates a value of type NotificationSentRequest.
     *
     * @return The value created.
     */
    public static NotificationSentRequest createSampleValue() {
        // NotificationSentRequest carries one field, seqNumber, which printValue prints.
        NotificationSentRequest value = new NotificationSentRequest();
        // seqNumber is an ASN.1 INTEGER object holding 0, not a Java int.
        value.setSeqNumber(new INTEGER(0));
        return value;
    }

    /**
     * This method prints the specified NotificationSentRequest object
     * to the specified PrintStream in a readable format.
     *
     * @param value    The NotificationSentRequest object to be printed.
     * @param stream    The PrintStream used for printing the object.
     */
    public static void printValue(NotificationSentRequest value, PrintStream stream) {
        stream.print("{");
        // indentlevel is shared static state from SampleUtil; the increment here is matched by the
        // pre-decrement below, so nesting depth is restored after each call.
        indentlevel++;
        newline(stream, indentlevel);
        stream.print("seqNumber ");
        stream.print(value.getSeqNumber());
        newline(stream, --indentlevel);
        stream.print("}");
    }

    /**
     * This method encodes the specified NotificationSentRequest object into
     * a PDU, and then decodes the PDU back into a new NotificationSentRequest object.
     * During both encoding and decoding, tracing information is printed by the encoder/decoder.
     *
     * @param value    The NotificationSentRequest value to be encoded.
     * @param testno      The test number of this call to this method.
     *
     * @return 0 for success, 1 for failure.
     */
    public static int encodeDecodeAndPrint(NotificationSentRequest value, int testno) {
        NotificationSentRequest instance;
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
        // Debugging on both sides prints the coder's trace between the "Tracing Information"
        // headers.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();                         // test encoding constraints
        // With constraints checked on both sides, a value outside its type's limits is reported as
        // a failure instead of being encoded.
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
            // encodedBuffer.length is the size of the whole PDU written to encodeStream.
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
            encodedBuffer = null;
            // The null is required only so the compiler sees encodedBuffer assigned on every path;
            // the return after the try blocks its use.
            success = false;
        } catch (EncodeNotSupportedException encodeNotSupported) {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodeNotSupported);
            encodedBuffer = null;
            success = false;
        }
        // Stops before decoding when encoding failed, returning 1 to the caller.
        if (!success)
            return 1;

        // buffer for decoder input
        // call the decode function, passing the original value to select the type to decode.
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBuffer);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The result is a separate object from value, so printing it shows what the decoder
            // rebuilt.
            instance = coder.decode(decodeStream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException dcdFail) {
            System.out.println("Decoding failed with return code = " + dcdFail.getReason());
            System.out.print(dcdFail);
            // This null is there for definite assignment only; the check below returns before
            // printValue could see it.
            instance = null;
            success = false;
        } catch (DecodeNotSupportedException dcdNtSp) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dcdNtSp);
            instance = null;
            success = false;
        }
        // Decode success leaves success as set by the encode step; only the catches above make it
        // false.
        if (!success)
            return 1;

        // print what was decoded back.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(instance, System.out);
        System.out.print("\n");

        // Returned only after a full encode, decode and print.
        return 0;
    }


    /*
     * This is the main method. Program execution starts here.
     */
    public static void main(String[] args) {
        NotificationSentRequest iv;
        int failures = 0;

        iv = NotificationSentRequestSample.createSampleValue();
        //--- encode, decode and print ---
        failures += encodeDecodeAndPrint(iv, 1);

        // newline ends the decoded output line at indent 0 before the summary is printed.
        newline(System.out, 0);

        if (failures > 0)
            System.out.println(failures + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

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
import com.bravonor.asn1.rspdefinitions.NotificationSentResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class contains:
 *   <li> a static method to create a value of type NotificationSentResponse.
 *   <li> a static method to print the specified object of type NotificationSentResponse to the specified PrintStream.
 *   <li> a static method to encode, decode, and print a value of type NotificationSentResponse.
 *   <li> a main method to call encodeDecodeAndPrint.
 */

public class NotificationSentResponseSample
    extends SampleUtil {

    // only static methods in this class

    private NotificationSentResponseSample() {
    }

    /**
     * This method creates a value of type NotificationSentResponse.
     *
     * @return The value created.
     */
    public static NotificationSentResponse createSampleValue() {
        // Only deleteNotificationStatus is set; printValue prints just that field.
        NotificationSentResponse value = new NotificationSentResponse();
        // The status is built from 0; the encoder constraint check enabled later validates it when
        // encode runs.
        value.setDeleteNotificationStatus(new NotificationSentResponse.DeleteNotificationStatus(0));
        return value;
    }

    /**
     * This method prints the specified NotificationSentResponse object
     * to the specified PrintStream in a readable format.
     *
     * @param value    The NotificationSentResponse object to be printed.
     * @param stream    The PrintStream used for printing the object.
     */
    public static void printValue(NotificationSentResponse value, PrintStream stream) {
        stream.print("{");
        // The static indentlevel inherited from SampleUtil is raised for the field and lowered by
        // the pre-decrement, leaving it unchanged once the call returns.
        indentlevel++;
        newline(stream, indentlevel);
        stream.print("deleteNotificationStatus ");
        stream.print(value.getDeleteNotificationStatus());
        newline(stream, --indentlevel);
        stream.print("}");
    }

    /**
     * This method encodes the specified NotificationSentResponse object into
     * a PDU, and then decodes the PDU back into a new NotificationSentResponse object.
     * During both encoding and decoding, tracing information is printed by the encoder/decoder.
     *
     * @param value    The NotificationSentResponse value to be encoded.
     * @param testno      The test number of this call to this method.
     *
     * @return 0 for success, 1 for failure.
     */
    public static int encodeDecodeAndPrint(NotificationSentResponse value, int testno) {
        NotificationSentResponse instance;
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
        // Options are enabled on the coder before any encode or decode, so both steps run with
        // tracing and constraint checks.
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
            // Reached only after encode returned normally; the count covers every byte written to
            // encodeStream.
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
            // Assigned only so encodedBuffer is definitely assigned for the input stream below;
            // the method returns before that happens.
            encodedBuffer = null;
            success = false;
        } catch (EncodeNotSupportedException encodeNotSupported) {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodeNotSupported);
            encodedBuffer = null;
            success = false;
        }
        // A failed encode returns 1 here, so decode never runs against a null buffer.
        if (!success)
            return 1;

        // buffer for decoder input
        // call the decode function, passing the original value to select the type to decode.
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBuffer);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // Passing value tells the coder which type to read; the object printed later is this
            // new instance.
            instance = coder.decode(decodeStream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (DecodeFailedException dcdFail) {
            System.out.println("Decoding failed with return code = " + dcdFail.getReason());
            System.out.print(dcdFail);
            // null here only satisfies the compiler for the printValue call; the return below
            // stops it from being printed.
            instance = null;
            success = false;
        } catch (DecodeNotSupportedException dcdNtSp) {
            System.out.println("Decoding not supported for the value");
            System.out.print(dcdNtSp);
            instance = null;
            success = false;
        }
        // success carries over from encoding; it is false here only if a decode catch cleared it.
        if (!success)
            return 1;

        // print what was decoded back.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(instance, System.out);
        System.out.print("\n");

        // 0 is returned only after both steps succeed; main sums these results.
        return 0;
    }


    /*
     * This is the main method. Program execution starts here.
     */
    public static void main(String[] args) {
        NotificationSentResponse iv;
        int failures = 0;

        iv = NotificationSentResponseSample.createSampleValue();
        //--- encode, decode and print ---
        failures += encodeDecodeAndPrint(iv, 1);

        newline(System.out, 0);

        // A single test means the count is 0 or 1.
        if (failures > 0)
            System.out.println(failures + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

/*
 * Builds a PDSName from a fixed string, encodes it with the default coder from Asn1, decodes the
 * bytes and prints the decoded string. main makes one run in which createSampleValue feeds
 * encodeDecodeAndPrint. That method calls printValue only once both the encode and the decode have
 * succeeded. Unlike the samples for structured types, printValue here neither wraps its output in
 * braces nor touches the shared indentlevel counter.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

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
import com.bravonor.asn1.pkix1explicit88.PDSName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * PDSNameSample.java - Sample initialization,encoding,
 * decoding and printing for the PDSName Type.
 */
public class PDSNameSample extends SampleUtil {

    // Prevent instantiation
    private PDSNameSample() {
    }

    /**
     * The value is built directly from its text through the constructor, with no fields to set.
     */
    public static PDSName createSampleValue()
    {
        PDSName value = new PDSName("PDSName");

        return value;
    }

    /**
     * Prints only the string content in double quotes; for the sample value that is "PDSName",
     * with no newline or indentation before it.
     */
    public static void printValue(PDSName val,
            PrintStream out)
    {
        // Printable Types & Strings types
        out.print("\"" + val.stringValue() + "\"");
    }

    /**
     * The result is 0 when the round trip completes and 1 when either stage throws one of the
     * caught exceptions; run appears only in the heading.
     */
    public static int encodeDecodeAndPrint(
        PDSName val, int run)
    {
        // The enable calls that follow all change this coder before it encodes, so debugging
        // output and constraint checks apply to encoding and decoding alike.
        Coder coder = Asn1.getDefaultCoder();
        PDSName decodedValue = null;
        int errCount = 0;
        boolean success;
        byte[] encodedData = null;

        System.out.println("\n--------------- Test run " + run + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(val);

        // Enable features
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        /*******************
         * Encoding
         *******************/
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(val, bos);

            encodedData = bos.toByteArray();
            System.out.print("\nPDU successfully encoded, in " +
                encodedData.length + " bytes:\n");

             // The XML-based coders give readable text, which is written as raw bytes; binary
             // output from any other coder is dumped in hex.
             if (coder instanceof XERCoder || 
                 coder instanceof CXERCoder || 
                 coder instanceof EXERCoder) {
                System.out.write(encodedData, 0, encodedData.length);
             } else {
                HexTool.printHex(encodedData);
            }

            success = true;
        }
        catch (EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            success = false;
        }
        catch (EncodeNotSupportedException e) {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            success = false;
        }

        // After a failed encode there are no bytes to decode, so the method returns 1 here.
        if (!success) {
            // Encoding failed. We cannot continue.
            return 1;
        }

        /******************
         * Decoding
         ******************/

        // Wrap the encoded data in a ByteArrayInputStream for input.
        ByteArrayInputStream bis = new ByteArrayInputStream(encodedData);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // A DecodeFailedException or DecodeNotSupportedException is caught below and becomes a
            // return of 1; the decoded value is printed only if this call returns normally.
            decodedValue = coder.decode(bis, val);

             System.out.print("\nPDU successfully decoded.\n");

            success = true;
        }
        catch (DecodeFailedException e) {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            success = false;
        }
        catch (DecodeNotSupportedException e) {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            success = false;
        }

        if (!success) {
            // Decoding failed. We cannot continue.
            return 1;
        }

        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return errCount;
    }

    public static void main(String[] args)
    {
        int errCount = 0;

        // There is a single run, numbered 1, so errCount is either 0 or 1 when the summary below
        // is printed.
        errCount += encodeDecodeAndPrint(
             createSampleValue(), 1);

        newline(System.out, 0);

        if (errCount > 0) {
            System.out.println(errCount + " values failed.");
        }
        else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }

}

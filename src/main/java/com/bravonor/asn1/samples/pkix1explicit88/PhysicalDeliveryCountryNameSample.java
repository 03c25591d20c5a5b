/*
 * Builds a PhysicalDeliveryCountryName choice with its x121-dcc-code alternative selected. It
 * encodes the choice with the default coder from Asn1, decodes the bytes and prints the decoded
 * result. main makes one run in which createSampleValue feeds encodeDecodeAndPrint, and that
 * method calls printValue only after both stages succeed. printValue reads the chosen alternative
 * from the value it is given, so it reflects what the decoder produced.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryCountryName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * PhysicalDeliveryCountryNameSample.java - Sample initialization,encoding,
 * decoding and printing for the PhysicalDeliveryCountryName Type.
 */
public class PhysicalDeliveryCountryNameSample extends SampleUtil {

    // Prevent instantiation
    private PhysicalDeliveryCountryNameSample() {
    }

    /**
     * The factory for the x121-dcc-code alternative makes the choice carry a NumericString, so
     * printValue takes its first case.
     */
    public static PhysicalDeliveryCountryName createSampleValue()
    {
        PhysicalDeliveryCountryName value = 
            PhysicalDeliveryCountryName.createPhysicalDeliveryCountryNameWithX121_dcc_code(new NumericString(" 01"));

        return value;
    }

    /**
     * Prints the alternative's name, a colon and the quoted string. For the sample value this is
     * x121-dcc-code : followed by the quoted NumericString text.
     */
    public static void printValue(PhysicalDeliveryCountryName val,
            PrintStream out)
    {

        // Choice types
        switch(val.getChosenFlag()) {
            // Each case casts getChosenValue to the string type of its alternative, with flag 1 as
            // NumericString and flag 2 as PrintableString. A flag and a value type that disagreed
            // would end in a ClassCastException.
            case 1: // x121-dcc-code
                out.print("x121-dcc-code : ");
                // Printable Types & Strings types
                out.print("\"" + ((NumericString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 2: // iso-3166-alpha2-code
                out.print("iso-3166-alpha2-code : ");
                // Printable Types & Strings types
                out.print("\"" + ((PrintableString)val.getChosenValue()).stringValue() + "\"");
                break;
            // Any flag other than 1 or 2 prints a placeholder instead of throwing, so a value with
            // no recognised alternative can still be shown.
            default:
                out.print("<unknown choice>");
                break;
            
        }    
    }

    /**
     * Returns 0 if the choice survives the round trip and 1 as soon as encoding or decoding throws
     * one of the caught exceptions.
     */
    public static int encodeDecodeAndPrint(
        PhysicalDeliveryCountryName val, int run)
    {
        // The eight enable calls run before encode, so their debugging and constraint settings
        // also hold for the decode.
        Coder coder = Asn1.getDefaultCoder();
        PhysicalDeliveryCountryName decodedValue = null;
        int errCount = 0;
        // Assigned in the try and in both catches, which gives it a definite value at the check
        // after each block.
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

             // Only the XML-based coders produce text, which is written byte for byte; any other
             // coder's binary output is printed as hex.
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

        // With no encoded bytes to work from, the method gives up and reports one error.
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
            // The decoded choice, not the original, is what gets printed, so its chosen flag comes
            // from the bytes.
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

        // One run, numbered 1, so errCount is 0 or 1 for the summary.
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

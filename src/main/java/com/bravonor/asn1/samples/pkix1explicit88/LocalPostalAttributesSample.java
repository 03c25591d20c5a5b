/*
 * Sends a LocalPostalAttributes value with both optional string fields filled through one encode
 * and decode round trip with the coder Asn1 supplies by default, then prints the decoded result.
 * main calls createSampleValue and passes the result to encodeDecodeAndPrint. That method prints
 * the decoded value through printValue only after both stages succeed. Indentation in printValue
 * comes from the static indentlevel counter reached through SampleUtil, which the method raises
 * and restores around its own output.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.LocalPostalAttributes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * LocalPostalAttributesSample.java - Sample initialization,encoding,
 * decoding and printing for the LocalPostalAttributes Type.
 */
public class LocalPostalAttributesSample extends SampleUtil {

    // Prevent instantiation
    private LocalPostalAttributesSample() {
    }

    /**
     * Filling both fields exercises both branches of printValue, including the comma between them.
     */
    public static LocalPostalAttributes createSampleValue()
    {
        LocalPostalAttributes value = new LocalPostalAttributes();

        value.setPrintable_string(new PrintableString("printable-string"));
        value.setTeletex_string(new TeletexString("teletex-string"));

        return value;
    }

    public static void printValue(LocalPostalAttributes val,
            PrintStream out)
    {
        boolean needComma;

        out.print("{");
        // Raised for the field lines and lowered again before the closing brace, so the counter
        // shared with other printing code is unchanged when the method returns.
        ++indentlevel;
        needComma = false;
        if (val.hasPrintable_string()) {
            // The first field printed finds needComma false and sets it, so only a later field
            // gets a leading comma. If printable_string were absent, teletex-string would print
            // first with no comma before it.
            if (needComma) out.print(",");
            newline(out, indentlevel);
            needComma = true;
            out.print("printable-string ");
            out.print("\"" + val.getPrintable_string().stringValue() + "\"");
        }
        if (val.hasTeletex_string()) {
            if (needComma) out.print(",");
            newline(out, indentlevel);
            needComma = true;
            out.print("teletex-string ");
            out.print("\"" + val.getTeletex_string().stringValue() + "\"");
        }
        // Decrementing before the call makes the closing brace line up with the opening one.
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * The result is 0 for a full round trip and 1 if encoding or decoding throws one of the caught
     * exceptions.
     */
    public static int encodeDecodeAndPrint(
        LocalPostalAttributes val, int run)
    {
        // The enable calls that follow configure this coder before it encodes, so their debugging
        // and constraint settings also hold for the decode.
        Coder coder = Asn1.getDefaultCoder();
        LocalPostalAttributes decodedValue = null;
        int errCount = 0;
        // Each path through the try and its catches assigns this flag, which Java requires before
        // the test below reads it.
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

             // Output of the XML encoding rules is text and is written as raw bytes; binary output
             // from other coders is dumped as hex.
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

        // Without encoded bytes the decode step has no input, so the method stops and reports one
        // error.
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
            // Whatever this call returns is the value printed at the end, so a field lost in the
            // round trip would be missing from the printout.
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

        // A single run numbered 1, so the summary sees errCount of 0 or 1.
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

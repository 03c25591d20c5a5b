/*
 * Gives a PhysicalDeliveryOfficeName value with both optional string fields filled one round trip
 * through the default coder from Asn1: encode, decode, then print the decoded value. main calls
 * createSampleValue and passes the result to encodeDecodeAndPrint. That method reaches printValue
 * only when neither stage throws one of the exceptions it catches. printValue adjusts the static
 * indentlevel counter reached through SampleUtil and must put it back before returning.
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
import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryOfficeName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * PhysicalDeliveryOfficeNameSample.java - Sample initialization,encoding,
 * decoding and printing for the PhysicalDeliveryOfficeName Type.
 */
public class PhysicalDeliveryOfficeNameSample extends SampleUtil {

    // Prevent instantiation
    private PhysicalDeliveryOfficeNameSample() {
    }

    /**
     * Both fields are filled so the printout shows both entries with a comma between them.
     */
    public static PhysicalDeliveryOfficeName createSampleValue()
    {
        PhysicalDeliveryOfficeName value = new PhysicalDeliveryOfficeName();

        value.setPrintable_string(new PrintableString("printable-string"));
        value.setTeletex_string(new TeletexString("teletex-string"));

        return value;
    }

    public static void printValue(PhysicalDeliveryOfficeName val,
            PrintStream out)
    {
        boolean needComma;

        out.print("{");
        // The increment here and the decrement before the closing brace must stay paired;
        // otherwise the shared counter drifts and later output is indented wrongly.
        ++indentlevel;
        needComma = false;
        if (val.hasPrintable_string()) {
            // The comma goes only before a field that follows one already printed. With only
            // teletex_string present, the output would be {, teletex-string "teletex-string", }
            // with no comma.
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
        // The level drops before newline uses it, so the closing brace aligns with the opening
        // one.
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Returns 0 after a complete round trip and 1 as soon as encoding or decoding fails.
     */
    public static int encodeDecodeAndPrint(
        PhysicalDeliveryOfficeName val, int run)
    {
        // All enable calls act on this coder before encoding starts, so tracing and constraint
        // checks cover both halves of the run.
        Coder coder = Asn1.getDefaultCoder();
        PhysicalDeliveryOfficeName decodedValue = null;
        int errCount = 0;
        // Given a value in the try and in each catch, so it is definitely assigned when tested.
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

             // XML encoding rules yield text, written here as raw bytes; output of any other coder
             // is shown as hex.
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

        // A failed encode leaves encodedData null, so decoding is skipped and one error is
        // reported.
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
            // The value printed at the end is this returned one, so the printout reflects what the
            // decoder recovered.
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

        // Only run 1 is made, so errCount reaches the summary as 0 or 1.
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

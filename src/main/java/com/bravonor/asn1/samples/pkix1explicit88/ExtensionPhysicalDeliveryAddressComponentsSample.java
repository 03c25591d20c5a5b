/*
 * Builds an ExtensionPhysicalDeliveryAddressComponents value with both optional string fields set.
 * It encodes that value with the default coder from Asn1, decodes the bytes and prints what came
 * back. main makes a single run in which createSampleValue feeds encodeDecodeAndPrint, and that
 * method hands the decoded value to printValue. printValue shares the static indentlevel counter
 * reached through SampleUtil, so each call must leave it at the level it found.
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
import com.bravonor.asn1.pkix1explicit88.ExtensionPhysicalDeliveryAddressComponents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * ExtensionPhysicalDeliveryAddressComponentsSample.java - Sample initialization,encoding,
 * decoding and printing for the ExtensionPhysicalDeliveryAddressComponents Type.
 */
public class ExtensionPhysicalDeliveryAddressComponentsSample extends SampleUtil {

    // Prevent instantiation
    private ExtensionPhysicalDeliveryAddressComponentsSample() {
    }

    /**
     * Both optional fields are set, so printValue takes both of its branches and prints two
     * entries separated by a comma.
     */
    public static ExtensionPhysicalDeliveryAddressComponents createSampleValue()
    {
        ExtensionPhysicalDeliveryAddressComponents value = new ExtensionPhysicalDeliveryAddressComponents();

        value.setPrintable_string(new PrintableString("printable-string"));
        value.setTeletex_string(new TeletexString("teletex-string"));

        return value;
    }

    public static void printValue(ExtensionPhysicalDeliveryAddressComponents val,
            PrintStream out)
    {
        boolean needComma;

        out.print("{");
        // The counter is raised on entry and lowered before the closing brace, so it ends at its
        // starting level; if the two steps got out of step, anything printed later would be
        // indented wrongly.
        ++indentlevel;
        needComma = false;
        if (val.hasPrintable_string()) {
            // needComma is false for whichever field prints first and true afterwards, so commas
            // fall only between fields. With both fields set, the output runs {, printable-string
            // "printable-string", a comma, teletex-string "teletex-string", }; with neither set it
            // is just the two braces.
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
        // The level is lowered before newline receives it, so the closing brace sits at the same
        // level as the opening one.
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Returns 0 when encoding and decoding both succeed and 1 as soon as either fails; run only
     * labels the heading.
     */
    public static int encodeDecodeAndPrint(
        ExtensionPhysicalDeliveryAddressComponents val, int run)
    {
        // Every enable call below acts on this coder before encode is called, so tracing and
        // constraint checks apply to both the encode and the decode.
        Coder coder = Asn1.getDefaultCoder();
        ExtensionPhysicalDeliveryAddressComponents decodedValue = null;
        int errCount = 0;
        // Set in the try and in each catch, so it has a definite value at the check that follows;
        // exception types not caught here propagate out of the method.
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

             // XER, CXER and EXER are XML encoding rules whose output is text, so those bytes go
             // straight to the console; any other coder's output is shown in hex.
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

        // encodedData is still null after a failed encode, so there is nothing to decode and the
        // run counts as one error.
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
            // The returned object, not val, is what gets printed below, so the printout shows what
            // was recovered from the bytes.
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

        // Only one run is made, numbered 1, so errCount ends at 0 or 1.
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

/*
 * Encodes the CRLReason constant unspecified with the default coder, decodes it again and prints
 * the number it carries. main gets the value from createSampleValue and passes it to
 * encodeDecodeAndPrint. That method encodes to a memory buffer, decodes from the same bytes and
 * prints through printValue. It returns 0 or 1, and main adds this into its error count before
 * choosing the final message.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.bravonor.asn1.pkix1implicit88.CRLReason;

public class CRLReasonSample extends com.obvivia.util.SampleUtil {

    private CRLReasonSample() {}


    public static CRLReason createSampleValue() {
        // Uses a predefined constant of the type rather than a new instance.
        CRLReason value = CRLReason.unspecified;
        return value;
    }

    public static void printValue(CRLReason value, java.io.PrintStream stream) {
        // Prints the numeric value held by the decoded object, not a name.
        stream.print(value.longValue());
    }

    public static int encodeDecodeAndPrint(CRLReason value, int testCase) {
        int            result = 0;
        com.obvivia.asn1.Coder     coder;
        CRLReason newValue;
        coder = com.bravonor.asn1.Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + testCase + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(value);
        //enable run-time encoding/decoding tracing
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        //enable run-time constraint checking
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        java.io.ByteArrayOutputStream  os = new java.io.ByteArrayOutputStream();
        byte[]        encodedValue = null;
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, os);
            encodedValue = os.toByteArray();
            System.out.print("\nPDU successfully encoded, in " +
                encodedValue.length + " bytes:\n");

            // XML-based coders produce text, so it is written raw; other encodings are shown as
            // hex.
            if ((coder instanceof com.obvivia.asn1.XERCoder)    ||
                (coder instanceof com.obvivia.asn1.CXERCoder)   ||
                (coder instanceof com.obvivia.asn1.EXERCoder)) {
                java.lang.System.out.write(encodedValue, 0, encodedValue.length);
            } else {
               com.obvivia.util.HexTool.printHex(encodedValue);
            }
            // result = 1 marks encoder success; the method returns the inverse, 0 for success and
            // 1 for failure.
            result = 1;
        } catch (com.obvivia.asn1.EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            result = 0;
        } catch (com.obvivia.asn1.EncodeNotSupportedException e) {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            result = 0;
        }

        // A failed encode leaves encodedValue null, so the method returns 1 before decoding.
        if (result == 0)
           return(1);
        java.io.ByteArrayInputStream is = new java.io.ByteArrayInputStream(encodedValue);
        newValue = null;
        try {
           System.out.print("\n\tTracing Information from Decoder...\n\n");
           // Decodes from the bytes just encoded, passing the input value along, and casts the
           // result back to CRLReason.
           newValue = (CRLReason) coder.decode(is, value);
           System.out.print("\nPDU successfully decoded.\n");
        } catch (com.obvivia.asn1.DecodeFailedException e) {
           System.out.println("Decoding failed with return code = " +
                   e.getReason());
           System.out.print(e);
           result = 0;
        } catch (com.obvivia.asn1.DecodeNotSupportedException e) {
           System.out.println("Decoding not supported for the value");
           System.out.print(e);
           result = 0;
        }
        // result keeps its value of 1 from encoding unless a decode exception reset it.
        if (result == 0)
           return(1); 
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(newValue, System.out);
        System.out.print("\n");
        return(0);
    }
    // main program: creates a value of type CRLReason, encodes, decodes, and
    //               prints it out
    public static void main(String args[]) 
    {
        int         testcase = 1;
        int  errs;
        errs = 0;
        CRLReason value = createSampleValue();
        // One test run, numbered 1, so errs can only be 0 or 1.
        errs += encodeDecodeAndPrint(value, testcase++);
        newline(System.out, 0);
        if (errs > 0) {
            System.out.println(errs + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }
    }
}

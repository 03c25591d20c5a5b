/*
 * Builds a PolicyConstraints value with both optional skip counts set, runs it once through the
 * default coder and prints what comes back. main calls createSampleValue, passes the value to
 * encodeDecodeAndPrint and counts a nonzero return as one failure. encodeDecodeAndPrint sets up
 * the coder, encodes into a byte buffer, decodes that same buffer and hands the decoded copy to
 * printValue. printValue shares the inherited static indentlevel counter, so it must leave that
 * counter where it found it.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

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
import com.bravonor.asn1.pkix1implicit88.PolicyConstraints;
import com.bravonor.asn1.pkix1implicit88.SkipCerts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Sample template for PolicyConstraints.
 */
public class PolicyConstraintsSample extends SampleUtil {

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private PolicyConstraintsSample() {
        super();
    }

    /*
     * This routine creates a sample value.
     */
    public static PolicyConstraints createSampleValue() {

        PolicyConstraints obj = new PolicyConstraints();

        // Both optional fields are filled so that encoding and printing cover each of them; a
        // field left unset would be skipped by printValue's has checks.
        obj.setRequireExplicitPolicy(new SkipCerts(0));
        obj.setInhibitPolicyMapping(new SkipCerts(0));

        return obj;

    }

    /*
     * This routine can be used to print a PolicyConstraints value.
     */
    public static void printValue(PolicyConstraints val, PrintStream out) {

        // needcomma records whether a field has already been printed, so a comma goes only between
        // two present fields; with only inhibitPolicyMapping set, no comma is printed at all.
        boolean needcomma = false;
        out.print("{");
        // indentlevel is raised for the fields and lowered again before the closing brace, so the
        // caller's level is restored; entering at 0, the fields are written at level 1 and the
        // brace at 0.
        indentlevel++;
        if (val.hasRequireExplicitPolicy()) {
            newline(out, indentlevel);
            out.print("requireExplicitPolicy ");
            // The SkipCerts is printed through longValue, which for the sample value gives 0.
            out.print(val.getRequireExplicitPolicy().longValue());
            needcomma = true;
        }
        if (val.hasInhibitPolicyMapping()) {
            if (needcomma) out.print(",");
            newline(out, indentlevel);
            out.print("inhibitPolicyMapping ");
            out.print(val.getInhibitPolicyMapping().longValue());
            needcomma = true;
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /*
     * This routine encodes the value, then decodes it and prints it out.
     */
    public static int encodeDecodeAndPrint(PolicyConstraints obj, int testNum) {

        Coder coder = Asn1.getDefaultCoder();

        byte[] encBuffer = null;
        int ret;
        System.out.println("\n--------------- Test run " + testNum + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed through its own toString before any coder option is changed.
        System.out.print(obj);

        // Enable debugging, constraint checking, and automatic encoding.
        coder.enableEncoderDebugging();
        // These options are set on the coder before the first encode, so they apply to both the
        // encode and the decode that follow on the same coder.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        ByteArrayOutputStream encodeStream = new ByteArrayOutputStream();

        // Encode a PolicyConstraints value
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(obj, encodeStream);
            encBuffer = encodeStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encBuffer.length + " bytes:\n");
            // XER-family coders produce XML text, so their bytes are written as they are; output
            // from any other coder is binary and is shown as hex.
            if ( coder instanceof XERCoder ||
                 coder instanceof CXERCoder ||
                 coder instanceof EXERCoder ) {
                System.out.write( encBuffer, 0, encBuffer.length );
	    }
            else {
                HexTool.printHex(encBuffer);
	    }
            // ret is set on every path out of the try, so the check below can read it; exceptions
            // other than the two caught types are not handled here and leave the method.
            ret = 0;
        } catch (EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            ret = 1;
        } catch (EncodeNotSupportedException e) {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            ret = 1;
        }

        // If encoding failed, return failure now.
        if (ret != 0) return 1;

        // Decode the PolicyConstraints PDU back to memory
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encBuffer);
        PolicyConstraints obj2 = null;
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The decoder reads a stream over exactly the bytes just encoded; the original value
            // is passed as well, and the result is cast back to PolicyConstraints.
            obj2 = (PolicyConstraints)coder.decode(decodeStream, obj);
            System.out.print("\nPDU successfully decoded.\n");
            ret = 0;
        } catch (DecodeFailedException e) {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            ret = 1;
        } catch (DecodeNotSupportedException e) {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            ret = 1;
        }

        // If decoding failed, return failure now.
        if (ret != 0) return 1;

        // Print the decoded PolicyConstraints
        System.out.print("\n\tDecoded PDU...\n\n");
        // The decoded copy, not obj, is printed, which is what shows the round trip.
        printValue(obj2, System.out);
        System.out.print("\n");

        // 0 means success; every failure path above returns 1, which main adds to its error count.
        return 0;

    }

    /*
     * This is the main routine.  Creates a sample value, then
     * encodes, decodes and prints the value.
     */
    public static void main(String argv[]) {

        PolicyConstraints obj = createSampleValue();
        int errCount = 0;

        // With a single test run, errCount ends as either 0 or 1.
        errCount += encodeDecodeAndPrint(obj, 1);

        newline(System.out, 0);

        if (errCount > 0)
            System.out.println(errCount + " values failed.");
        else System.out.println("All values encoded and decoded successfully.");
    }
}

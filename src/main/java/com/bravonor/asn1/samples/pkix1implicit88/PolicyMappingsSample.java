/*
 * Builds a PolicyMappings list of two issuer/subject policy pairs, encodes it with the default
 * coder, decodes the bytes again and prints the decoded list. main drives the single run and
 * reports the result; encodeDecodeAndPrint owns the coder setup and the encode, decode and print
 * steps, and stops at the first step that fails. Printing takes two overloads: the list form walks
 * the elements and calls the element form for each, and both move the inherited static indentlevel
 * up and back down, so each pair is nested one level deeper than the list.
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
import com.bravonor.asn1.pkix1implicit88.CertPolicyId;
import com.bravonor.asn1.pkix1implicit88.PolicyMappings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Sample template for PolicyMappings.
 */
public class PolicyMappingsSample extends SampleUtil {

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private PolicyMappingsSample() {
        super();
    }

    /*
     * This routine creates a sample value.
     */
    public static PolicyMappings createSampleValue() {

        PolicyMappings obj = new PolicyMappings();

        // Each element is a Sequence_ holding one issuer and one subject policy id, and it is
        // added to the list in order, so get(0) later returns this pair.
        PolicyMappings.Sequence_ el = new PolicyMappings.Sequence_();
        // Every CertPolicyId here is built from the same one-byte content, so both pairs are
        // equal; the list still holds two separate elements.
        el.setIssuerDomainPolicy(new CertPolicyId(new byte[] {
        42
        }));
        el.setSubjectDomainPolicy(new CertPolicyId(new byte[] {
        42
        }));
        obj.add(el);
        PolicyMappings.Sequence_ el2 = new PolicyMappings.Sequence_();
        el2.setIssuerDomainPolicy(new CertPolicyId(new byte[] {
        42
        }));
        el2.setSubjectDomainPolicy(new CertPolicyId(new byte[] {
        42
        }));
        obj.add(el2);

        return obj;

    }

    /*
     * This routine can be used to print a PolicyMappings value.
     */
    public static void printValue(PolicyMappings val, PrintStream out) {

        out.print("{");
        indentlevel++;
        // getSize is read on each pass, and a comma follows every element but the last; for the
        // two-element sample the comma goes after index 0 only.
        for (int i = 0; i < val.getSize(); i++) {
            newline(out, indentlevel);
            // The call binds to the Sequence_ overload because get(i) returns the element type;
            // that overload raises indentlevel again, so entering at 0, the pairs' braces sit at
            // level 1 and their fields at level 2.
            printValue(val.get(i), out);
            if (i + 1 < val.getSize()) out.print(",");
        }
        // indentlevel is lowered before the closing brace is written, so the brace lines up with
        // the caller's level.
        newline(out, --indentlevel);
        out.print("}");
    }

    /*
     * This routine can be used to print a PolicyMappings.Sequence_ value.
     */
    public static void printValue(PolicyMappings.Sequence_ val, PrintStream out) {

        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("issuerDomainPolicy ");
        // Both fields are required members of the pair, so they are printed without has checks and
        // the comma between them is unconditional.
        out.print(val.getIssuerDomainPolicy());
        out.print(",");
        newline(out, indentlevel);
        out.print("subjectDomainPolicy ");
        out.print(val.getSubjectDomainPolicy());
        newline(out, --indentlevel);
        out.print("}");
    }

    /*
     * This routine encodes the value, then decodes it and prints it out.
     */
    public static int encodeDecodeAndPrint(PolicyMappings obj, int testNum) {

        Coder coder = Asn1.getDefaultCoder();

        byte[] encBuffer = null;
        int ret;
        System.out.println("\n--------------- Test run " + testNum + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed through its own toString before the coder is configured.
        System.out.print(obj);

        // Enable debugging, constraint checking, and automatic encoding.
        coder.enableEncoderDebugging();
        // Debugging, constraint checking and automatic and contained-value handling are turned on
        // for both directions before encoding, so the decode later on the same coder runs with the
        // same settings.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        ByteArrayOutputStream encodeStream = new ByteArrayOutputStream();

        // Encode a PolicyMappings value
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(obj, encodeStream);
            encBuffer = encodeStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encBuffer.length + " bytes:\n");
            // XER-family coders emit XML text, so those bytes go out as they are; any other
            // coder's binary output is dumped as hex.
            if ( coder instanceof XERCoder ||
                 coder instanceof CXERCoder ||
                 coder instanceof EXERCoder ) {
                System.out.write( encBuffer, 0, encBuffer.length );
	    }
            else {
                HexTool.printHex(encBuffer);
	    }
            // ret is set on every path out of the try; an exception of any type other than the two
            // caught leaves the method rather than returning 1.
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

        // Decode the PolicyMappings PDU back to memory
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(encBuffer);
        PolicyMappings obj2 = null;
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The decode reads back exactly the bytes produced above, with the original list
            // passed alongside the stream, and the result is cast back to PolicyMappings.
            obj2 = (PolicyMappings)coder.decode(decodeStream, obj);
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

        // Print the decoded PolicyMappings
        System.out.print("\n\tDecoded PDU...\n\n");
        // The decoded list, not the input, is printed, which is what makes the round trip visible.
        printValue(obj2, System.out);
        System.out.print("\n");

        // Reaching this point means both encode and decode succeeded; each earlier failure
        // returned 1 instead.
        return 0;

    }

    /*
     * This is the main routine.  Creates a sample value, then
     * encodes, decodes and prints the value.
     */
    public static void main(String argv[]) {

        PolicyMappings obj = createSampleValue();
        int errCount = 0;

        // Only one run is made, so errCount ends as 0 or 1.
        errCount += encodeDecodeAndPrint(obj, 1);

        newline(System.out, 0);

        if (errCount > 0)
            System.out.println(errCount + " values failed.");
        else System.out.println("All values encoded and decoded successfully.");
    }
}

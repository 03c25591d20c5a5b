/*
 * Builds a two-element TeletexOrganizationalUnitNames list, runs it once through encoding and
 * decoding with the default ASN.1 coder, and prints the decoded list. main calls createSampleValue
 * and then encodeDecodeAndPrint. That method encodes into an in-memory buffer, decodes the same
 * buffer back and hands the result to printValue. printValue adjusts the indentlevel counter
 * inherited from SampleUtil and puts it back afterwards, so the counter ends where it started. The
 * count of failed runs, 0 or 1 here, picks the closing message.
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
import com.bravonor.asn1.pkix1explicit88.TeletexOrganizationalUnitName;
import com.bravonor.asn1.pkix1explicit88.TeletexOrganizationalUnitNames;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TeletexOrganizationalUnitNamesSample extends SampleUtil {
    /**
     * Every member is static, and the private constructor keeps the class from being instantiated.
     */
    private TeletexOrganizationalUnitNamesSample() {}
    
    /**
     * Both elements carry the same text "Test", so the list handed to the coder has two entries.
     */
    public static TeletexOrganizationalUnitNames createSampleValue() {
        TeletexOrganizationalUnitNames value = new TeletexOrganizationalUnitNames();
        value.add(new TeletexOrganizationalUnitName("Test"));
        value.add(new TeletexOrganizationalUnitName("Test"));
        return value;
    }

    /**
     * Prints the list as a brace-enclosed block of quoted strings, each on its own line one indent
     * level deeper. An empty list prints only the two braces.
     */
    public static void printValue(TeletexOrganizationalUnitNames value, PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < value.getSize(); i++) {
            newline(out, indentlevel);
            out.print("\"" + value.get(i).stringValue() + "\"");
            // A comma follows every element but the last. With 2 elements, i=0 gets a comma and
            // i=1 does not.
            if (i + 1 < value.getSize())
                out.print(",");
        }
        // Lowers the level before the closing brace so the brace is indented like the line holding
        // the opening brace.
        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }
    
    /**
     * Returns 0 when both encode and decode succeed, and 1 when either step throws. Inside the
     * method, rc works the other way round: it starts at 1 and drops to 0 on any caught exception.
     */
    public static int encodeDecodeAndPrint(TeletexOrganizationalUnitNames value, int testrun) {
        Coder coder = Asn1.getDefaultCoder();
        int rc = 1;
        System.out.println("\n--------------- Test run " + testrun + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input dump relies on the value's own toString, while the decoded result goes through
        // printValue further down.
        System.out.print(value);

        // set encoder and decoder flags
        coder.enableEncoderDebugging();
        // These flags are set on the coder from Asn1.getDefaultCoder before any encode or decode
        // call, so both directions run with tracing and constraint checks switched on.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        
        // encode the value
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] encBuf = null;
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, os);

            // If the PDU was successfully encoded, get the encoded message and print it out
            encBuf = os.toByteArray();
            
            System.out.print("\n" + "PDU successfully encoded, in " + encBuf.length + " bytes:\n");
            
            // XER, CXER and EXER are XML encodings, so their bytes are written out as text. Every
            // other coder's output is shown in hex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
                System.out.write(encBuf, 0, encBuf.length);
            } else {
                HexTool.printHex(encBuf);
            }

        } catch (EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            rc = 0;
        } catch (EncodeNotSupportedException e) {
            // Print error message and return status flag in this case
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            rc = 0;
        }
        
        // Decoding is skipped here because encBuf is still null when encode threw.
        if (rc == 0)
            return 1;
        
        // Decode the value
        ByteArrayInputStream is = new ByteArrayInputStream(encBuf);
        TeletexOrganizationalUnitNames o = null;
        try {

            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The input value is passed as the second argument, and the result is cast back to
            // TeletexOrganizationalUnitNames.
            o = (TeletexOrganizationalUnitNames)coder.decode(is, value);

            System.out.print("\nPDU successfully decoded.\n");
            
        } catch (DecodeFailedException e) {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            rc = 0;
        } catch (DecodeNotSupportedException e) {
            // Print error message and return status flag in this case
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            rc = 0;
        }
        
        // Returns before printing when decoding threw, since o is still null in that case.
        if (rc == 0)
            return 1;
        
        // Print the decoded values
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(o, System.out);
        System.out.print("\n");
        
        return 0;
    }
    
    public static void main(String args[]) {
        // rc adds up the results of the runs, so it counts how many of them failed.
        int rc = 0;
        
        // create sample value
        TeletexOrganizationalUnitNames value = createSampleValue();

        // run sample value through encode/decode cycle
        rc += encodeDecodeAndPrint(value, 1);
        
        // finished
        newline(System.out, 0);
        // Any positive count means at least one run failed.
        if (rc > 0) {
            System.out.println(rc + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }
    
}

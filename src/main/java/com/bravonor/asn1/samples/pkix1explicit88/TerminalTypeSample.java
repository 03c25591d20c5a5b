/*
 * Encodes the TerminalType value 3 with the default ASN.1 coder, decodes the bytes back and prints
 * the decoded number. main creates the value, and encodeDecodeAndPrint does the encode, decode and
 * print in that order, returning 1 on failure. Unlike the structured samples, printValue writes a
 * bare number, so the inherited indentlevel counter is never touched. The returned failure count
 * chooses the final line of output.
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
import com.bravonor.asn1.pkix1explicit88.TerminalType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TerminalTypeSample extends SampleUtil {
    /**
     * Static members only; the private constructor stops anyone from creating an instance.
     */
    private TerminalTypeSample() {}
    
    public static TerminalType createSampleValue() {
        return new TerminalType(3);
    }

    /**
     * Prints the number through longValue with no braces, quotes or newline; the caller adds the
     * trailing newline.
     */
    public static void printValue(TerminalType value, PrintStream out) {
        out.print(value.longValue());
    }
    
    /**
     * Yields 0 for a complete round trip and 1 if either step throws. rc inside begins at 1 and is
     * set to 0 by any catch clause.
     */
    public static int encodeDecodeAndPrint(TerminalType value, int testrun) {
        Coder coder = Asn1.getDefaultCoder();
        int rc = 1;
        System.out.println("\n--------------- Test run " + testrun + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed with its own toString, while the decoded value is printed as a
        // plain number.
        System.out.print(value);

        // set encoder and decoder flags
        coder.enableEncoderDebugging();
        // The paired enable calls configure encoder and decoder alike, and must come before encode
        // so that tracing covers the whole run.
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
            
            // Output from the XER-family coders is XML text and is written as is; binary encodings
            // go through HexTool as hex.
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
        
        // Returning here prevents wrapping a null encBuf in the input stream.
        if (rc == 0)
            return 1;
        
        // Decode the value
        ByteArrayInputStream is = new ByteArrayInputStream(encBuf);
        TerminalType o = null;
        try {

            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // Decodes with the input value as the second argument and casts the result to
            // TerminalType.
            o = (TerminalType)coder.decode(is, value);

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
        
        // When decoding failed, o is null and printing is skipped.
        if (rc == 0)
            return 1;
        
        // Print the decoded values
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(o, System.out);
        System.out.print("\n");
        
        return 0;
    }
    
    public static void main(String args[]) {
        // Counts failed runs by adding up the 0 or 1 returned from each one.
        int rc = 0;
        
        // create sample value
        TerminalType value = createSampleValue();

        // run sample value through encode/decode cycle
        rc += encodeDecodeAndPrint(value, 1);
        
        // finished
        newline(System.out, 0);
        // Zero means the single run succeeded.
        if (rc > 0) {
            System.out.println(rc + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }
    
}

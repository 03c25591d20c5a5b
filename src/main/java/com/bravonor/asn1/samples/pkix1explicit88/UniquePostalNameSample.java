/*
 * Creates a UniquePostalName with both its printable-string and teletex-string fields set,
 * round-trips it once through the default ASN.1 coder, and prints the decoded value. main calls
 * createSampleValue and then encodeDecodeAndPrint, which encodes to a byte buffer, decodes that
 * buffer and prints the result with printValue. printValue raises the inherited indentlevel on
 * entry and lowers it before the closing brace. The returned failure count, 0 or 1, chooses the
 * final message.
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
import com.bravonor.asn1.pkix1explicit88.UniquePostalName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UniquePostalNameSample extends SampleUtil {
    /**
     * Not meant to be instantiated; all of its members are static.
     */
    private UniquePostalNameSample() {}
    
    /**
     * Both fields are filled in, so printValue prints both of them along with the comma between
     * them.
     */
    public static UniquePostalName createSampleValue() {
        UniquePostalName value = new UniquePostalName();
        value.setPrintable_string(new PrintableString("printable-string"));
        value.setTeletex_string(new TeletexString("teletex-string"));
        return value;
    }

    /**
     * Prints whichever fields are present, each on its own line inside braces.
     */
    public static void printValue(UniquePostalName value, PrintStream out) {
        out.print("{");
        indentlevel++;
        // The comma before teletex-string is written only when printable-string was printed first.
        // With neither field present, the output is just the two braces.
        boolean moreFields = false;
        
        if (value.hasPrintable_string()) {
            newline(out, indentlevel);
            out.print("printable-string ");
            out.print("\"" + value.getPrintable_string().stringValue() + "\"");
            moreFields = true;
        }
        
        if (value.hasTeletex_string()) {
            if (moreFields)
                out.print(",");
            
            newline(out, indentlevel);
            out.print("teletex-string ");
            out.print("\"" + value.getTeletex_string().stringValue() + "\"");
        }
        
        // Decrements the level before the closing brace so the brace sits at the caller's
        // indentation.
        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }
    
    /**
     * Returns 1 when encode or decode throws and 0 after a clean round trip. rc is a success flag
     * inside the method, starting at 1 and set to 0 in each catch.
     */
    public static int encodeDecodeAndPrint(UniquePostalName value, int testrun) {
        Coder coder = Asn1.getDefaultCoder();
        int rc = 1;
        System.out.println("\n--------------- Test run " + testrun + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is dumped with its own toString, and the decoded value with printValue.
        System.out.print(value);

        // set encoder and decoder flags
        coder.enableEncoderDebugging();
        // Each enable call has a matching partner for the other direction. All of them run before
        // encode, so the trace covers the encoder and the decoder.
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
            
            // XML-based coders (XER, CXER, EXER) get their bytes written as text; other coders'
            // output goes through HexTool as hex.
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
        
        // Without this return, a failed encode would leave encBuf null when the input stream is
        // built from it.
        if (rc == 0)
            return 1;
        
        // Decode the value
        ByteArrayInputStream is = new ByteArrayInputStream(encBuf);
        UniquePostalName o = null;
        try {

            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The input value is passed as the second argument, and the result is cast to
            // UniquePostalName.
            o = (UniquePostalName)coder.decode(is, value);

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
        
        // A failed decode leaves o null, so printing is skipped.
        if (rc == 0)
            return 1;
        
        // Print the decoded values
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(o, System.out);
        System.out.print("\n");
        
        return 0;
    }
    
    public static void main(String args[]) {
        // Sums the run results into a count of failures.
        int rc = 0;
        
        // create sample value
        UniquePostalName value = createSampleValue();

        // run sample value through encode/decode cycle
        rc += encodeDecodeAndPrint(value, 1);
        
        // finished
        newline(System.out, 0);
        // Reports the number of failed runs, or success when the count is zero.
        if (rc > 0) {
            System.out.println(rc + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }
    
}

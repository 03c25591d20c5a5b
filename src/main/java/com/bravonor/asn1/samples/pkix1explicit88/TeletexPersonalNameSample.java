/*
 * Builds a TeletexPersonalName with all four fields set, encodes and decodes it once with the
 * default ASN.1 coder, and prints what came back. main drives the single run: createSampleValue
 * supplies the value, encodeDecodeAndPrint encodes it to a byte buffer and decodes that buffer,
 * and printValue renders the decoded value. The inherited indentlevel counter is raised inside
 * printValue and lowered before it returns. The failure count returned from the run selects the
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
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.TeletexPersonalName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TeletexPersonalNameSample extends SampleUtil {
    /**
     * A static-only holder; the private constructor keeps it from being instantiated.
     */
    private TeletexPersonalNameSample() {}
    
    /**
     * All three optional fields are filled in besides surname, so every branch in printValue runs
     * for the decoded result.
     */
    public static TeletexPersonalName createSampleValue() {
        TeletexPersonalName value = new TeletexPersonalName();
        value.setSurname(new TeletexString("surname"));
        value.setGiven_name(new TeletexString("given-name"));
        value.setInitials(new TeletexString("Test"));
        value.setGeneration_qualifier(new TeletexString("Jr."));
        return value;
    }

    /**
     * Prints the fields as name-value pairs inside braces, one per line. surname is printed
     * without a presence check, while the other three are printed only when their has method
     * reports them present.
     */
    public static void printValue(TeletexPersonalName value, PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("surname ");
        out.print("\"" + value.getSurname().stringValue() + "\"");
        
        // Each optional field writes its comma before itself. This works because surname is always
        // printed first, so no optional field can start the list.
        if (value.hasGiven_name()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("given-name ");
            out.print("\"" + value.getGiven_name().stringValue() + "\"");
        }
        
        if (value.hasInitials()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("initials ");
            out.print("\"" + value.getInitials().stringValue() + "\"");
        }
        
        if (value.hasGeneration_qualifier()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("generation-qualifier ");
            out.print("\"" + value.getGeneration_qualifier().stringValue() + "\"");
        }
        
        // The level goes back down before the closing brace, leaving indentlevel as it was on
        // entry.
        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }
    
    /**
     * Returns 1 if encoding or decoding throws and 0 otherwise. The local rc starts at 1 as a
     * success flag, and each catch clears it.
     */
    public static int encodeDecodeAndPrint(TeletexPersonalName value, int testrun) {
        Coder coder = Asn1.getDefaultCoder();
        int rc = 1;
        System.out.println("\n--------------- Test run " + testrun + "---------------");
        System.out.println("\nEncoder input value:\n");
        // Shows the input through its own toString; only the decoded value is formatted by
        // printValue.
        System.out.print(value);

        // set encoder and decoder flags
        coder.enableEncoderDebugging();
        // Debugging, constraint checking, automatic encoding and contained-value handling are
        // enabled in pairs, one call for the encoder and one for the decoder, before any encode
        // runs.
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
            
            // The three XML-based coders give readable text, which is copied straight to standard
            // output. The remaining coders are shown as hex.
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
        
        // Stops after a failed encode, since encBuf would still be null and there is nothing to
        // decode.
        if (rc == 0)
            return 1;
        
        // Decode the value
        ByteArrayInputStream is = new ByteArrayInputStream(encBuf);
        TeletexPersonalName o = null;
        try {

            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value goes in as the second argument, and the returned object is cast
            // to TeletexPersonalName.
            o = (TeletexPersonalName)coder.decode(is, value);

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
        
        // A failed decode leaves o null, so the method returns before printValue would dereference
        // it.
        if (rc == 0)
            return 1;
        
        // Print the decoded values
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(o, System.out);
        System.out.print("\n");
        
        return 0;
    }
    
    public static void main(String args[]) {
        // The sum of encodeDecodeAndPrint results: 0 after a clean run, 1 after a failed one.
        int rc = 0;
        
        // create sample value
        TeletexPersonalName value = createSampleValue();

        // run sample value through encode/decode cycle
        rc += encodeDecodeAndPrint(value, 1);
        
        // finished
        newline(System.out, 0);
        // A positive total reports how many runs failed.
        if (rc > 0) {
            System.out.println(rc + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }
    
}

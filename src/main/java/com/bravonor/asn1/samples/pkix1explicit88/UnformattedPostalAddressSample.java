/*
 * Builds an UnformattedPostalAddress holding a two-line printable address plus a teletex string,
 * sends it once through encode and decode with the default ASN.1 coder, and prints the decoded
 * result. main calls createSampleValue, then encodeDecodeAndPrint, which encodes to a byte buffer,
 * decodes it and calls printValue. printValue has two overloads: the outer one prints the address
 * fields and calls the inner one for the printable-address list. Both raise and lower the shared
 * inherited indentlevel, so nesting indents the list one level further. The run's failure count
 * decides the closing message.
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
import com.bravonor.asn1.pkix1explicit88.UnformattedPostalAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UnformattedPostalAddressSample extends SampleUtil {
    /**
     * Only static methods live here; the private constructor blocks instantiation.
     */
    private UnformattedPostalAddressSample() {}
    
    public static UnformattedPostalAddress createSampleValue() {
        UnformattedPostalAddress value = new UnformattedPostalAddress();
        // The list object is set on the value first and then fetched back through the getter, so
        // the two adds fill the list that the value holds.
        value.setPrintable_address(new UnformattedPostalAddress.Printable_address());
        UnformattedPostalAddress.Printable_address subobj = value.getPrintable_address();
        subobj.add(new PrintableString("Test"));
        subobj.add(new PrintableString("Test"));
        value.setTeletex_string(new TeletexString("teletex-string"));
        return value;
    }

    /**
     * Prints whichever of the two optional fields are present, as name-value pairs inside braces.
     */
    public static void printValue(UnformattedPostalAddress value, PrintStream out) {
        out.print("{");
        indentlevel++;
        // moreFields records whether a field has already been printed, so the comma before
        // teletex-string appears only when printable-address came first. If both fields are
        // absent, only the braces print.
        boolean moreFields = false;
        
        if (value.hasPrintable_address()) {
            newline(out, indentlevel);
            out.print("printable-address ");
            // The static type Printable_address selects the list overload below, which nests its
            // braces one indent level deeper.
            printValue(value.getPrintable_address(), out);
            moreFields = true;
        }
        
        if (value.hasTeletex_string()) {
            if (moreFields)
                out.print(",");
            
            newline(out, indentlevel);
            out.print("teletex-string ");
            out.print("\"" + value.getTeletex_string().stringValue() + "\"");
        }
        
        // Brings the level back down before the closing brace, undoing the increment made on
        // entry.
        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }
    
    /**
     * Prints each address line as a quoted string on its own line, with commas between them. For
     * the sample's 2 lines, only the first gets a comma.
     */
    public static void printValue(UnformattedPostalAddress.Printable_address value, PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < value.getSize(); i++) {
            newline(out, indentlevel);
            out.print("\"" + value.get(i).stringValue() + "\"");
            if (i + 1 < value.getSize())
                out.print(",");
        }
        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }
    
    /**
     * Returns 0 on a full round trip and 1 if encode or decode throws. The local rc is a success
     * flag that starts at 1 and is cleared by either catch block.
     */
    public static int encodeDecodeAndPrint(UnformattedPostalAddress value, int testrun) {
        Coder coder = Asn1.getDefaultCoder();
        int rc = 1;
        System.out.println("\n--------------- Test run " + testrun + "---------------");
        System.out.println("\nEncoder input value:\n");
        // Shows the input through its own toString; the decoded copy is printed by printValue.
        System.out.print(value);

        // set encoder and decoder flags
        coder.enableEncoderDebugging();
        // Each feature is turned on for both the encoder and the decoder before encode is called.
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
            
            // The XER, CXER and EXER encodings are XML, so their bytes print as text. Other
            // encodings print as hex.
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
        
        // An encode failure ends the run before the null encBuf would be read.
        if (rc == 0)
            return 1;
        
        // Decode the value
        ByteArrayInputStream is = new ByteArrayInputStream(encBuf);
        UnformattedPostalAddress o = null;
        try {

            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // Passes the input value as the second argument and casts the decoded object to
            // UnformattedPostalAddress.
            o = (UnformattedPostalAddress)coder.decode(is, value);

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
        
        // After a decode failure o is null, so the method returns instead of printing.
        if (rc == 0)
            return 1;
        
        // Print the decoded values
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(o, System.out);
        System.out.print("\n");
        
        return 0;
    }
    
    public static void main(String args[]) {
        // Accumulates the 0-or-1 result of each run into a failure count.
        int rc = 0;
        
        // create sample value
        UnformattedPostalAddress value = createSampleValue();

        // run sample value through encode/decode cycle
        rc += encodeDecodeAndPrint(value, 1);
        
        // finished
        newline(System.out, 0);
        // A positive count reports the failures; zero reports success.
        if (rc > 0) {
            System.out.println(rc + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }

    }
    
}

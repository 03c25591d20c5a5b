/*
 * Runs one round trip of a SetNicknameRequest through the project's default ASN.1 coder and
 * reports the result on standard output. main has createSampleValue fill both fields and passes
 * the result to encodeDecodeAndPrint. It then turns the returned 0 or 1 into a summary line.
 * encodeDecodeAndPrint enables tracing, constraint checks, automatic coding and contained-value
 * coding, then encodes into memory and decodes the same bytes. On success it prints the decoded
 * copy with printValue, which indents through the indentlevel counter inherited from SampleUtil.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.SetNicknameRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**

  SetNicknameRequestSample class.

  This class encodes and decodes a sample value with the default Coder
  and prints the decoded value.
*/

public class SetNicknameRequestSample extends SampleUtil 
{

    // private constructor
    private SetNicknameRequestSample() {}
    /**
     * Makes a new request on every call with both fields set, so no run reuses another run's
     * value.
     */
    public static SetNicknameRequest createSampleValue()
    {
        SetNicknameRequest value = new SetNicknameRequest();

        // The Iccid wraps a newly allocated ten-byte array of zeros, so no other code holds a
        // reference to that array.
        value.setIccid(new Iccid(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));

        value.setProfileNickname(new UTF8String16("profileNickname"));

           return value;
    }

    /**
     * Prints a braced block with each field on its own line at one level deeper than the braces,
     * using the inherited newline with the current depth. A null field prints as the word null.
     */
    public static void printValue(SetNicknameRequest value, PrintStream out)
    {
        out.print("{");

        // indentlevel is a static counter shared by all SampleUtil printers. This increment is
        // undone by the pre-decrement in the final newline call, so the counter ends where it
        // started.
        indentlevel ++;

        newline(out, indentlevel);
        out.print("iccid ");

        out.print(value.getIccid());
        // A comma follows every field except the last, so a field added between these two needs
        // its own comma and newline pair.
        out.print(",");
        newline(out, indentlevel);
        out.print("profileNickname ");

        out.print(value.getProfileNickname());

        // Decrementing first puts the closing brace back at the depth of the opening brace.
        newline(out, --indentlevel);
        out.print("}");
        return;
    }

    /**
     * Returns 0 only if encode and decode both succeed and 1 otherwise, which main sums into a
     * failure count; index is only shown in the header. Exceptions other than the four caught
     * below go to the caller.
     */
    public static int encodeDecodeAndPrint(SetNicknameRequest value, int index)
    {
        Coder coder = Asn1.getDefaultCoder();
        boolean success;
        byte[] encodedBytes = null;
        SetNicknameRequest decodedValue = null;

        System.out.println("\n--------------- Test run "+index+"---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed through its toString, while the decoded copy uses printValue, so
        // the two may not look alike.
        System.out.print(value);

        // Enable encoder and decoder tracing:  
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();

        // Enable encoder and decoder constraints
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();

        // Enable automatic encoding and decoding
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();

        // Enable encoding and decoding of types in the OCTET STRING or 
        // BIT STRING that are constrained by a Containing Constraint
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        // Encode the data
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        // The option calls above all come first, so both the encode and the decode below run with
        // tracing and constraint checks enabled.
        try 
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, ostream);
            encodedBytes = ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // The XER family writes XML text, so those bytes are sent to the console unchanged;
            // other coders give binary output, printed in hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
              System.out.write(encodedBytes, 0, encodedBytes.length);
            }
            else
            {
              HexTool.printHex(encodedBytes);
            }
            // Every path through this try and its catches assigns success, which the compiler
            // needs for the test below. A failed encode leaves encodedBytes null, and the early
            // return keeps it out of the input stream.
            success = true;
        } 
        catch (EncodeFailedException enc) 
        {
            System.out.println("Encoding failed with return code = " + enc.getReason());
            System.out.print(enc);
            success = false;
        } 
        catch (EncodeNotSupportedException enc) 
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(enc);
            success = false;
        }


        if (!success)
        {
            return 1;
        }

        // Decode the data from a new input stream
        ByteArrayInputStream istream = 
            new ByteArrayInputStream(encodedBytes);
        try 
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The second argument is the original input, and the result is cast to
            // SetNicknameRequest; a different result type would throw an uncaught
            // ClassCastException.
            decodedValue = (SetNicknameRequest) coder.decode(istream, value);
            System.out.print("\nPDU successfully decoded.\n");
            success = true;
        } 
        catch (DecodeFailedException dec) 
        {
            System.out.println("Decoding failed with return code = " + dec.getReason());
            System.out.print(dec);
            success = false;
        } 
        catch (DecodeNotSupportedException dec) 
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(dec);
            success = false;
        }


        if (!success)
        {
            return 1;
        }

        System.out.print("\n\tDecoded PDU...\n\n");
        // Only runs after a successful decode, so decodedValue holds the coder's result.
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }

    /**
     * Performs one test, with index 1, and does not look at argv, so the failure total can only be
     * 0 or 1.
     */
    public static void main(String[] argv) 
    {
        int result, failures;

        failures = 0;

        // Encode an instance of the class
        result = encodeDecodeAndPrint(createSampleValue(), 1);
        failures += result;

        newline(System.out, 0);
        // A nonzero total means the sample's encode or decode failed; the reason was printed
        // inside encodeDecodeAndPrint.
        if (failures > 0)
        {
            System.out.println(failures + " values failed.");           
        }
        else
        {
            System.out.println("All values encoded and decoded successfully.");           
        }
        return;
    }
}

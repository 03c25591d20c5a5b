/*
 * Runs one round trip of a SetDefaultDpAddressResponse through the project's default ASN.1 coder
 * and reports the result on standard output. main gets a sample from createSampleValue and passes
 * it to encodeDecodeAndPrint. It then reports success or failure from the returned 0 or 1.
 * encodeDecodeAndPrint configures the coder, encodes to a byte buffer, and decodes that buffer
 * back. It prints the decoded copy through printValue, which uses the indentlevel counter
 * inherited from SampleUtil.
 */
package com.bravonor.asn1.samples.rspdefinitions;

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
import com.bravonor.asn1.rspdefinitions.SetDefaultDpAddressResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**

  SetDefaultDpAddressResponseSample class.

  This class encodes and decodes a sample value with the default Coder
  and prints the decoded value.
*/

public class SetDefaultDpAddressResponseSample extends SampleUtil 
{

    // private constructor
    private SetDefaultDpAddressResponseSample() {}
    /**
     * Returns a new response on every call with its one field set, so runs never share a value.
     */
    public static SetDefaultDpAddressResponse createSampleValue()
    {
        SetDefaultDpAddressResponse value = new SetDefaultDpAddressResponse();

        // The nested result type's constructor takes a short, hence the cast on the literal 0.
        value.setSetDefaultDpAddressResult(new SetDefaultDpAddressResponse.SetDefaultDpAddressResult((short) 0));


           return value;
    }

    /**
     * Writes the value as a braced block with its one field on an indented line; the inherited
     * newline is called with the current depth before the field and before the closing brace.
     */
    public static void printValue(SetDefaultDpAddressResponse value, PrintStream out)
    {
        out.print("{");

        // The shared static indentlevel goes up here and comes back down in the last newline call,
        // so the counter is left as it was found.
        indentlevel ++;

        newline(out, indentlevel);
        out.print("setDefaultDpAddressResult ");

        out.print(value.getSetDefaultDpAddressResult());

        // Decrementing before the call places the closing brace at the outer depth, matching the
        // opening brace.
        newline(out, --indentlevel);
        out.print("}");
        return;
    }

    /**
     * Returns 0 when encode and decode both succeed and 1 when either one fails, which main adds
     * into its failure count; index is only printed in the header. Any exception other than the
     * four caught ones propagates to the caller.
     */
    public static int encodeDecodeAndPrint(SetDefaultDpAddressResponse value, int index)
    {
        Coder coder = Asn1.getDefaultCoder();
        boolean success;
        byte[] encodedBytes = null;
        SetDefaultDpAddressResponse decodedValue = null;

        System.out.println("\n--------------- Test run "+index+"---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed with its own toString, while the decoded copy goes through
        // printValue, so the two listings may be laid out differently.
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
        // The coder options above are all in place before this point, so tracing and constraint
        // checks apply to both the encode and the decode that follow.
        try 
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, ostream);
            encodedBytes = ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // The XER family produces XML text, so those bytes go straight to the console; other
            // coders produce binary data, shown in hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
              System.out.write(encodedBytes, 0, encodedBytes.length);
            }
            else
            {
              HexTool.printHex(encodedBytes);
            }
            // Every path through this try and its catches sets success, which the check below
            // requires. On failure encodedBytes stays null, and the early return stops it from
            // being wrapped in an input stream.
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
            // The original value is given as the second argument, and the result is cast to
            // SetDefaultDpAddressResponse. A different runtime type would raise an uncaught
            // ClassCastException.
            decodedValue = (SetDefaultDpAddressResponse) coder.decode(istream, value);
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
        // Only reached after the decode succeeded, so decodedValue holds what the coder returned.
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }

    /**
     * Runs a single test, numbered 1, and ignores argv, so the failure total is either 0 or 1.
     */
    public static void main(String[] argv) 
    {
        int result, failures;

        failures = 0;

        // Encode an instance of the class
        result = encodeDecodeAndPrint(createSampleValue(), 1);
        failures += result;

        newline(System.out, 0);
        // Any nonzero total means the sample failed to encode or decode; the cause was already
        // printed during the run.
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

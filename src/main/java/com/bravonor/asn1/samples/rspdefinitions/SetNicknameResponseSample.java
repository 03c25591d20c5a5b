/*
 * Runs one round trip of a SetNicknameResponse through the project's default ASN.1 coder and
 * reports the result on standard output. main builds the sample with createSampleValue, passes it
 * to encodeDecodeAndPrint, and prints a summary from the returned 0 or 1. encodeDecodeAndPrint
 * turns on the coder options, encodes into a byte buffer and decodes that buffer. If both steps
 * succeed, it prints the decoded value through printValue, which shares the static indentlevel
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
import com.bravonor.asn1.rspdefinitions.SetNicknameResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**

  SetNicknameResponseSample class.

  This class encodes and decodes a sample value with the default Coder
  and prints the decoded value.
*/

public class SetNicknameResponseSample extends SampleUtil 
{

    // private constructor
    private SetNicknameResponseSample() {}
    /**
     * Returns a new response on each call, with its single result field set.
     */
    public static SetNicknameResponse createSampleValue()
    {
        SetNicknameResponse value = new SetNicknameResponse();

        // The nested result type is built from a short, so the literal 0 needs the cast.
        value.setSetNicknameResult(new SetNicknameResponse.SetNicknameResult((short) 0));


           return value;
    }

    /**
     * Writes one braced block with the result field on an indented line, calling the inherited
     * newline at the current depth before the field and before the closing brace.
     */
    public static void printValue(SetNicknameResponse value, PrintStream out)
    {
        out.print("{");

        // The shared counter is raised here and lowered again in the final newline call, so it is
        // left at its starting value.
        indentlevel ++;

        newline(out, indentlevel);
        out.print("setNicknameResult ");

        out.print(value.getSetNicknameResult());

        // The pre-decrement makes the closing brace line up with the opening one.
        newline(out, --indentlevel);
        out.print("}");
        return;
    }

    /**
     * Returns 0 when encode and decode both succeed and 1 on either failure, which main adds into
     * its failure count; index only appears in the header. Exceptions other than the four caught
     * ones propagate to the caller.
     */
    public static int encodeDecodeAndPrint(SetNicknameResponse value, int index)
    {
        Coder coder = Asn1.getDefaultCoder();
        boolean success;
        byte[] encodedBytes = null;
        SetNicknameResponse decodedValue = null;

        System.out.println("\n--------------- Test run "+index+"---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is shown through its toString, while the decoded result is shown with
        // printValue, so their layouts may differ.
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
        // With every option set above, tracing and constraint checks apply to both the encode and
        // the decode that follow.
        try 
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, ostream);
            encodedBytes = ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // XER, CXER and EXER output is XML text, so it is written as is; any other coder's
            // binary output is printed in hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
              System.out.write(encodedBytes, 0, encodedBytes.length);
            }
            else
            {
              HexTool.printHex(encodedBytes);
            }
            // success is set on every path through the try and catches, as the check below
            // requires. A failed encode leaves encodedBytes null, which the early return keeps
            // from being decoded.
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
            // The input value is passed as the second argument, and the result is cast to
            // SetNicknameResponse; any other runtime type causes an uncaught ClassCastException.
            decodedValue = (SetNicknameResponse) coder.decode(istream, value);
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
        // Only reached when decoding succeeded.
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }

    /**
     * Runs one test, index 1, and ignores argv, so failures ends at 0 or 1.
     */
    public static void main(String[] argv) 
    {
        int result, failures;

        failures = 0;

        // Encode an instance of the class
        result = encodeDecodeAndPrint(createSampleValue(), 1);
        failures += result;

        newline(System.out, 0);
        // A nonzero total means the sample failed to encode or decode; the details were printed
        // during the run.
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

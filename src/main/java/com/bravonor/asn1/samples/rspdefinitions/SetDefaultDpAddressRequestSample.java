/*
 * Runs one round trip of a SetDefaultDpAddressRequest through the project's default ASN.1 coder
 * and reports the result on standard output. main builds the sample with createSampleValue and
 * hands it to encodeDecodeAndPrint. It then turns the returned 0 or 1 into a summary line.
 * encodeDecodeAndPrint sets the coder options, encodes into an in-memory buffer, and decodes that
 * same buffer. Only after both succeed does it call printValue on the decoded copy, which uses the
 * indentlevel counter inherited from SampleUtil.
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
import com.bravonor.asn1.rspdefinitions.SetDefaultDpAddressRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**

  SetDefaultDpAddressRequestSample class.

  This class encodes and decodes a sample value with the default Coder
  and prints the decoded value.
*/

public class SetDefaultDpAddressRequestSample extends SampleUtil 
{

    // private constructor
    private SetDefaultDpAddressRequestSample() {}
    /**
     * Makes a new object on every call and fills its single field, so a caller can change the
     * returned value without touching any other run.
     */
    public static SetDefaultDpAddressRequest createSampleValue()
    {
        SetDefaultDpAddressRequest value = new SetDefaultDpAddressRequest();

        value.setDefaultDpAddress(new UTF8String16("defaultDpAddress"));


           return value;
    }

    /**
     * Prints a brace-delimited block with the one field on its own line, calling the inherited
     * newline with the current depth before the field and before the closing brace. A null field
     * prints as the word null, as PrintStream.print does for null.
     */
    public static void printValue(SetDefaultDpAddressRequest value, PrintStream out)
    {
        out.print("{");

        // indentlevel is a static counter shared with every other SampleUtil printer. Raising it
        // here and lowering it in the final newline call keeps it balanced, so it ends at the
        // value it started with.
        indentlevel ++;

        newline(out, indentlevel);
        out.print("defaultDpAddress ");

        out.print(value.getDefaultDpAddress());

        // The pre-decrement happens before newline runs, so the closing brace sits one level
        // shallower than the field line, level with the opening brace.
        newline(out, --indentlevel);
        out.print("}");
        return;
    }

    /**
     * Returns 0 only when both encoding and decoding succeed and 1 when either fails, which lets
     * main add results into a failure count; index only labels the header. Exceptions other than
     * the four caught below are not handled and reach the caller.
     */
    public static int encodeDecodeAndPrint(SetDefaultDpAddressRequest value, int index)
    {
        Coder coder = Asn1.getDefaultCoder();
        boolean success;
        byte[] encodedBytes = null;
        SetDefaultDpAddressRequest decodedValue = null;

        System.out.println("\n--------------- Test run "+index+"---------------");
        System.out.println("\nEncoder input value:\n");
        // This prints the input through its toString, while the decoded copy is printed field by
        // field with printValue, so the two blocks may differ in layout.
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
        // All option groups above are set before any coding, so both the encode and the decode
        // below run with tracing and constraint checks on.
        try 
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, ostream);
            encodedBytes = ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // XER, CXER and EXER produce XML text, so their bytes are written raw to the console;
            // any other coder yields binary output, which is shown in hex instead.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
              System.out.write(encodedBytes, 0, encodedBytes.length);
            }
            else
            {
              HexTool.printHex(encodedBytes);
            }
            // success is assigned on every path through this try and its catches, which the
            // compiler needs for the check below. A failed encode leaves encodedBytes null, and
            // the early return keeps that null from reaching the input stream.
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
            // The encoder input is passed as the second argument and the result is cast back to
            // SetDefaultDpAddressRequest. A result of any other type would throw
            // ClassCastException, which is not caught here.
            decodedValue = (SetDefaultDpAddressRequest) coder.decode(istream, value);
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
        // Reached only after a successful decode, so decodedValue has been assigned from the
        // coder's result.
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }

    /**
     * Runs exactly one test, with index 1, and does not read argv. failures can therefore only end
     * at 0 or 1, so a failed run prints "1 values failed."
     */
    public static void main(String[] argv) 
    {
        int result, failures;

        failures = 0;

        // Encode an instance of the class
        result = encodeDecodeAndPrint(createSampleValue(), 1);
        failures += result;

        newline(System.out, 0);
        // A nonzero total means the encode or the decode of the sample failed; the reason was
        // already printed inside encodeDecodeAndPrint.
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

/*
 * Runs one round trip of a TotalPartialCrlNumber, a value built from a long, through the project's
 * default ASN.1 coder and reports the result on standard output. main takes the sample from
 * createSampleValue, passes it to encodeDecodeAndPrint, and prints a summary from the returned 0
 * or 1. encodeDecodeAndPrint enables the coder options, encodes into memory, and decodes those
 * same bytes. It then prints the decoded number with printValue, which unlike the block printers
 * leaves the inherited indentlevel alone.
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
import com.bravonor.asn1.rspdefinitions.TotalPartialCrlNumber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**

  TotalPartialCrlNumberSample class.

  This class encodes and decodes a sample value with the default Coder
  and prints the decoded value.
*/

public class TotalPartialCrlNumberSample extends SampleUtil 
{

    // private constructor
    private TotalPartialCrlNumberSample() {}
    /**
     * Returns a new value on each call; the number is given to the constructor, as there is no
     * field to set afterwards.
     */
    public static TotalPartialCrlNumber createSampleValue()
    {
        // The constructor is called with a long, so the literal 0 is cast to match.
        TotalPartialCrlNumber value = new TotalPartialCrlNumber((long)0);


           return value;
    }

    /**
     * Prints the number from longValue alone, with no braces or newline, so the shared indentlevel
     * is never changed here.
     */
    public static void printValue(TotalPartialCrlNumber value, PrintStream out)
    {
        out.print(value.longValue());
        return;
    }

    /**
     * Returns 0 when encode and decode both succeed and 1 when either fails, which main sums into
     * a failure count; index only labels the header. Exceptions other than the four caught below
     * reach the caller.
     */
    public static int encodeDecodeAndPrint(TotalPartialCrlNumber value, int index)
    {
        Coder coder = Asn1.getDefaultCoder();
        boolean success;
        byte[] encodedBytes = null;
        TotalPartialCrlNumber decodedValue = null;

        System.out.println("\n--------------- Test run "+index+"---------------");
        System.out.println("\nEncoder input value:\n");
        // The input goes through its toString here, while the decoded copy is printed with
        // longValue in printValue, so the two lines may not match in form.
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
        // The options set above apply to both steps, so the encode and the decode below both run
        // with tracing and constraint checks on.
        try 
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, ostream);
            encodedBytes = ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // The XER family emits XML text, written unchanged to the console; other coders emit
            // binary data, printed as hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
              System.out.write(encodedBytes, 0, encodedBytes.length);
            }
            else
            {
              HexTool.printHex(encodedBytes);
            }
            // Each path through the try and its catches assigns success for the test below. On
            // failure encodedBytes stays null, and the early return keeps it from the input
            // stream.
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
            // The original value is the second argument, and the result is cast to
            // TotalPartialCrlNumber; another runtime type would throw an uncaught
            // ClassCastException.
            decodedValue = (TotalPartialCrlNumber) coder.decode(istream, value);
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
        // Only reached after a successful decode, so decodedValue has been set from the coder.
        printValue(decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }

    /**
     * Runs a single test with index 1 and does not read argv, so the total can only be 0 or 1.
     */
    public static void main(String[] argv) 
    {
        int result, failures;

        failures = 0;

        // Encode an instance of the class
        result = encodeDecodeAndPrint(createSampleValue(), 1);
        failures += result;

        newline(System.out, 0);
        // Any nonzero total means the sample's encode or decode failed, and the cause was printed
        // earlier.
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

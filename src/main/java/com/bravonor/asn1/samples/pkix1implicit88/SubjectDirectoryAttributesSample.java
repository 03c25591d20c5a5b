/*
 * Builds a fixed SubjectDirectoryAttributes value, runs it once through the library's default
 * coder to encode and then decode it, and prints the input, the encoded bytes and the decoded
 * result to standard output. main passes the result of createSampleValue to encodeDecodeAndPrint,
 * which returns 1 if either step failed and 0 otherwise, and main adds that to a failure count.
 * The three printValue overloads nest: the outer one prints each Attribute, and the Attribute
 * overload prints its type and hands its Values to the third. All three share the inherited
 * indentlevel counter, raising it on entry and lowering it before the closing brace, so the calls
 * must stay balanced for later output to indent correctly.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.obvivia.asn1.Coder;
import com.obvivia.util.HexTool;
import com.bravonor.asn1.pkix1explicit88.Attribute;
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.pkix1implicit88.SubjectDirectoryAttributes;
import com.bravonor.asn1.rspdefinitions.Octet2;

/**
 * Extends SampleUtil for the indentlevel field and the newline helper that the print methods rely
 * on.
 */
public class SubjectDirectoryAttributesSample extends com.obvivia.util.SampleUtil
{

// Do not create an instance of this class.
private SubjectDirectoryAttributesSample()
{}

    //*************************************
    // Helper methods for creating test data
    //*************************************

    public static SubjectDirectoryAttributes createSampleValue()
    {
        // The value holds two attributes, each with the same one-byte type and two two-byte
        // all-zero values, so the printed output lists two identical entries.
        SubjectDirectoryAttributes subjectDirectoryAttributes = new SubjectDirectoryAttributes();

        Attribute attribute = new Attribute();
        attribute.setType(new AttributeType(new byte[] { 0x2A }));
        // setValues has to come before getValues, because the adds that follow go through the list
        // the getter returns.
        attribute.setValues(new Attribute.Values());
        Attribute.Values values = attribute.getValues();
        values.add(new AttributeValue(new Octet2(new byte[] { 0x00, 0x00 })));
        values.add(new AttributeValue(new Octet2(new byte[] { 0x00, 0x00 })));
        subjectDirectoryAttributes.add(attribute);


        // Reuses the attribute and values variables for a new second Attribute; the first one is
        // already held by subjectDirectoryAttributes, so overwriting the local reference loses
        // nothing.
        attribute = new Attribute();
        attribute.setType(new AttributeType(new byte[] { 0x2A }));
        attribute.setValues(new Attribute.Values());
        values = attribute.getValues();
        values.add(new AttributeValue(new Octet2(new byte[] { 0x00, 0x00 })));
        values.add(new AttributeValue(new Octet2(new byte[] { 0x00, 0x00 })));
        subjectDirectoryAttributes.add(attribute);


        return subjectDirectoryAttributes;
    }

    //*************************************
    // Print methods for printing test data
    //*************************************

    public static void printValue(SubjectDirectoryAttributes subjectDirectoryAttributes, java.io.PrintStream out)
    {
        out.print("{");

        ++indentlevel;

        // Each element goes on its own indented line, with a comma only between elements. For size
        // 2, i=0 prints a comma and i=1 does not. An empty list prints only the opening and
        // closing braces.
        for (int i=0;i<subjectDirectoryAttributes.getSize();++i)
        {
        newline(out, indentlevel);
            printValue(subjectDirectoryAttributes.get(i), out);

            if (i+1 < subjectDirectoryAttributes.getSize())
            {
            out.print(",");
            }
        }

        --indentlevel;

        newline(out, indentlevel);
        out.print("}");
    }

    public static void printValue(Attribute attribute, java.io.PrintStream out)
    {
        out.print("{");
        ++indentlevel;

        newline(out, indentlevel);
        out.print("type ");
        // The type is printed through its toString rather than through a print method of this
        // class.
        out.print(attribute.getType());
        out.print(",");
        newline(out, indentlevel);
        out.print("values ");
        printValue(attribute.getValues(), out);

        --indentlevel;
        newline(out, indentlevel);
        out.print("}");
    }

    public static void printValue(Attribute.Values values, java.io.PrintStream out)
    {
        out.print("{");
        ++indentlevel;

        for (int i=0;i<values.getSize();++i)
        {
            newline(out, indentlevel);
            // Each value is printed through its toString, so its layout depends on the value class
            // and not on indentlevel.
            out.print(values.get(i));

            if (i+1 < values.getSize())
            {
            out.print(",");
            }
        }

        --indentlevel;
        newline(out, indentlevel);

        out.print("}");
    }


	//******************************
	// Helper method for encode, decode, and print
	//******************************

    public static int encodeDecodeAndPrint(SubjectDirectoryAttributes subjectDirectoryAttributes,
                                           int testruncount)
    {
        boolean encodeDecodeSuccess = true;

        int failcount = 0;

        // Every encode and decode below uses this one coder, so the debugging, constraint and
        // open-type settings apply to both directions.
        Coder coder = com.bravonor.asn1.Asn1.getDefaultCoder();

        System.out.println("\n--------------- Test run " + testruncount + "---------------");

        System.out.println("\nEncoder input value:\n");
        System.out.print(subjectDirectoryAttributes);

        // Enable tracing on the encoder and decoder
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();

        // Enable constraint checking on the encoder and decoder
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();

        // Enable the Open Type automatic encoding and decoding
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        java.io.ByteArrayOutputStream encodeBuffer = new java.io.ByteArrayOutputStream();
        // encodeData stays null if encoding throws. The decode block runs only while
        // encodeDecodeSuccess is still true, so it never reads the null.
        byte[] encodeData = null;

        // Encode the value
        try
        {
        System.out.print("\n\tTracing Information from Encoder...\n\n");
        coder.encode(subjectDirectoryAttributes, encodeBuffer);
        encodeData = encodeBuffer.toByteArray();
        System.out.print("\nPDU successfully encoded, in " + encodeData.length + " bytes:\n");

        // The XER-family coders produce text, which is written out as raw bytes; the output of any
        // other coder is shown as hex.
        if ((coder instanceof com.obvivia.asn1.XERCoder) ||
            (coder instanceof com.obvivia.asn1.CXERCoder) ||
            (coder instanceof com.obvivia.asn1.EXERCoder))
        {
        System.out.write(encodeData, 0, encodeData.length);
        }
        else
        {
        HexTool.printHex(encodeData);
        }
        }
        catch (com.obvivia.asn1.EncodeFailedException e)
        {
        System.out.println("Encoding failed with return code = " + e.getReason());
        System.out.print(e);
        encodeDecodeSuccess = false;
        }
        catch (com.obvivia.asn1.EncodeNotSupportedException e)
        {
        System.out.println("Encoding not supported for the value");
        System.out.print(e);
        encodeDecodeSuccess = false;
        }

        // If encode succeeded, then decode and print the value
        if (encodeDecodeSuccess)
        {
        // Create an input stream from the encoded data
        java.io.ByteArrayInputStream decodeBuffer = new java.io.ByteArrayInputStream(encodeData);

        SubjectDirectoryAttributes decodedSubjectDirectoryAttributes = null;

        try
        {
            // Decode the value
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The input value is passed to decode along with the stream, and the returned object
            // is cast back to SubjectDirectoryAttributes.
            decodedSubjectDirectoryAttributes = (SubjectDirectoryAttributes) coder.decode(decodeBuffer, subjectDirectoryAttributes);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (com.obvivia.asn1.DecodeFailedException e)
        {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            encodeDecodeSuccess = false;
        }
        catch (com.obvivia.asn1.DecodeNotSupportedException e)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            encodeDecodeSuccess = false;
        }

        // Printing the decoded value happens only when decoding also succeeded; otherwise
        // decodedSubjectDirectoryAttributes is still null.
        if (encodeDecodeSuccess)
        {
            //...if encode and decode both succeeded, then print the decoded data

            System.out.print("\n\tDecoded PDU...\n\n");
            printValue(decodedSubjectDirectoryAttributes, System.out);
            System.out.print("\n");
        }
        }// end-if for encodeDecodeSuccess after encode

        // One run counts as at most one failure, whether encoding or decoding failed.
        if (!encodeDecodeSuccess)
            ++failcount;

        return failcount;
    }

	public static void main (String args[])
    {

    // Adds up the failure counts returned by each run; with the single run here it ends as 0 or 1,
    // which selects the summary message.
    int testcount = 0;
	// Create a PDU value
	testcount += encodeDecodeAndPrint(createSampleValue(), 1);

	newline(System.out, 0);
	// if a test value failed encode or decode, then print failing value count
	if (testcount > 0) System.out.println(testcount + " values failed.");
    else System.out.println("All values encoded and decoded successfully.");
    }

} // end class SubjectDirectoryAttributesSample

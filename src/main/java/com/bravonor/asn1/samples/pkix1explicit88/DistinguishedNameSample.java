/*
 * Round-trips a two-level DistinguishedName through the default coder and prints the decoded value
 * as nested braces. createSampleValue builds the name, and encodeDecodeAndPrint encodes, decodes
 * and reports. Three printValue overloads walk the decoded structure from the DistinguishedName
 * down to each AttributeTypeAndValue. The printers share the indentlevel counter inherited from
 * SampleUtil: each raises it on entry and lowers it before its closing brace, so a nested call
 * indents one level deeper than its caller.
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
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.pkix1explicit88.DistinguishedName;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.rspdefinitions.Octet2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class DistinguishedNameSample extends SampleUtil
{

    /**
     * Private, so the class is used only through its static methods.
     */
    private DistinguishedNameSample()
    {
    }

    /**
     * Builds two RelativeDistinguishedName sets, each holding two AttributeTypeAndValue pairs with
     * the same one-byte type and an Octet2 value of two zero bytes, giving 2 sets of 2 pairs.
     * Every pair gets its own new objects rather than a shared instance.
     */
    public static DistinguishedName createSampleValue()
    {
        DistinguishedName distinguishedname = new DistinguishedName();
        RelativeDistinguishedName relativedistinguishedname = new RelativeDistinguishedName();
        AttributeTypeAndValue attributetypeandvalue = new AttributeTypeAndValue();
        AttributeType attributetype = new AttributeType(new byte[] {42});
        attributetypeandvalue.setType(attributetype);
        AttributeValue attributevalue = new AttributeValue(new Octet2(new byte[] {0,0}));
        attributetypeandvalue.setValue(attributevalue);
        relativedistinguishedname.add(attributetypeandvalue);
        AttributeTypeAndValue attributetypeandvalue1 = new AttributeTypeAndValue();
        AttributeType attributetype1 = new AttributeType(new byte[] {42});
        attributetypeandvalue1.setType(attributetype1);
        AttributeValue attributevalue1 = new AttributeValue(new Octet2(new byte[] {0, 0}));
        attributetypeandvalue1.setValue(attributevalue1);
        relativedistinguishedname.add(attributetypeandvalue1);
        distinguishedname.add(relativedistinguishedname);
        RelativeDistinguishedName relativedistinguishedname1 = new RelativeDistinguishedName();
        AttributeTypeAndValue attributetypeandvalue2 = new AttributeTypeAndValue();
        AttributeType attributetype2 = new AttributeType(new byte[] {42});
        attributetypeandvalue2.setType(attributetype2);
        AttributeValue attributevalue2 = new AttributeValue(new Octet2(new byte[] {0, 0}));
        attributetypeandvalue2.setValue(attributevalue2);
        relativedistinguishedname1.add(attributetypeandvalue2);
        AttributeTypeAndValue attributetypeandvalue3 = new AttributeTypeAndValue();
        AttributeType attributetype3 = new AttributeType(new byte[] {42});
        attributetypeandvalue3.setType(attributetype3);
        AttributeValue attributevalue3 = new AttributeValue(new Octet2(new byte[] {0, 0}));
        attributetypeandvalue3.setValue(attributevalue3);
        relativedistinguishedname1.add(attributetypeandvalue3);
        distinguishedname.add(relativedistinguishedname1);
        return distinguishedname;
    }

    /**
     * Prints the elements separated by commas, with none after the last. For size 2 it prints
     * element 0, a comma, then element 1; an empty name prints only the two braces on separate
     * lines.
     */
    public static void printValue(DistinguishedName distinguishedname, PrintStream printstream)
    {
        printstream.print("{");
        indentlevel++;
        int i = 0;
        do
        {
            // The bound is checked before anything is printed, so an empty collection skips the
            // body entirely.
            if(i >= distinguishedname.getSize())
                break;
            newline(printstream, indentlevel);
            printValue(distinguishedname.get(i), printstream);
            i++;
            // Testing the already-incremented i against the size is what leaves out the comma
            // after the final element.
            if(i < distinguishedname.getSize())
                printstream.print(",");
        } while(true);
        // The pre-decrement restores the caller's level before the closing brace is placed,
        // keeping the shared counter balanced across nested calls.
        newline(printstream, --indentlevel);
        printstream.print("}");
    }

    /**
     * Same layout as the DistinguishedName printer, applied to the attribute pairs inside one set.
     */
    public static void printValue(RelativeDistinguishedName relativedistinguishedname, PrintStream printstream)
    {
        printstream.print("{");
        indentlevel++;
        int i = 0;
        do
        {
            if(i >= relativedistinguishedname.getSize())
                break;
            newline(printstream, indentlevel);
            printValue(relativedistinguishedname.get(i), printstream);
            i++;
            if(i < relativedistinguishedname.getSize())
                printstream.print(",");
        } while(true);
        newline(printstream, --indentlevel);
        printstream.print("}");
    }

    /**
     * Prints the two fields on their own indented lines as "type" and "value", each followed by
     * the object's string form; print(Object) writes "null" for a missing field.
     */
    public static void printValue(AttributeTypeAndValue attributetypeandvalue, PrintStream printstream)
    {
        printstream.print("{");
        indentlevel++;
        newline(printstream, indentlevel);
        printstream.print("type ");
        printstream.print(attributetypeandvalue.getType());
        printstream.print(",");
        newline(printstream, indentlevel);
        printstream.print("value ");
        printstream.print(attributetypeandvalue.getValue());
        newline(printstream, --indentlevel);
        printstream.print("}");
    }

    /**
     * Returns 0 only when encoding and decoding both succeed and 1 otherwise, so the results can
     * be summed as a failure count; i only numbers the run in the banner.
     */
    public static int encodeDecodeAndPrint(DistinguishedName distinguishedname, int i)
    {
        Coder coder = Asn1.getDefaultCoder();
        System.out.println((new StringBuilder()).append("\n--------------- Test run ").append(i).append("---------------").toString());
        System.out.println("\nEncoder input value:\n");
        System.out.print(distinguishedname);
        // These calls change the coder object returned by Asn1.getDefaultCoder, so the settings
        // remain on it after this method returns.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        // j stays 1 unless a catch block sets it to 0; encoded is filled only when encode returns
        // normally.
        int j = 1;
        byte encoded[] = null;
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(distinguishedname, bytearrayoutputstream);
            encoded = bytearrayoutputstream.toByteArray();
            System.out.print((new StringBuilder()).append("\nPDU successfully encoded, in ").append(encoded.length).append(" bytes:\n").toString());
            // XML-based coders produce text, so their bytes are written raw; the output of any
            // other coder is shown in hex.
            if((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
                System.out.write(encoded, 0, encoded.length);
            else
                HexTool.printHex(encoded);
        }
        catch(EncodeFailedException encodefailedexception)
        {
            System.out.println((new StringBuilder()).append("Encoding failed with return code = ").append(encodefailedexception.getReason()).toString());
            System.out.print(encodefailedexception);
            j = 0;
        }
        catch(EncodeNotSupportedException encodenotsupportedexception)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(encodenotsupportedexception);
            j = 0;
        }
        // Returning here on an encode failure keeps the still-null encoded array away from the
        // input stream below.
        if(j == 0)
            return 1;
        DistinguishedName distinguishedname1 = null;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(encoded);
        try
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value is passed to decode along with the stream, and the result is cast
            // back to DistinguishedName.
            distinguishedname1 = (DistinguishedName)coder.decode(bytearrayinputstream, distinguishedname);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch(DecodeFailedException decodefailedexception)
        {
            System.out.println((new StringBuilder()).append("Decoding failed with return code = ").append(decodefailedexception.getReason()).toString());
            System.out.print(decodefailedexception);
            j = 0;
        }
        catch(DecodeNotSupportedException decodenotsupportedexception)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(decodenotsupportedexception);
            j = 0;
        }
        if(j == 0)
        {
            return 1;
        } else
        {
            System.out.print("\n\tDecoded PDU...\n\n");
            // Prints the decoded copy rather than the input, so the output shows what came back
            // from the round trip.
            printValue(distinguishedname1, System.out);
            System.out.print("\n");
            return 0;

        }
    }

    public static void main(String args[])
    {
        int i = 0;
        DistinguishedName distinguishedname = createSampleValue();
        // Adds 0 or 1, so with this single run i ends at 1 only when the run failed, and "1 values
        // failed." is printed.
        i += encodeDecodeAndPrint(distinguishedname, 1);
        newline(System.out, 0);
        if(i > 0)
            System.out.println((new StringBuilder()).append(i).append(" values failed.").toString());
        else
            System.out.println("All values encoded and decoded successfully.");
    }
}

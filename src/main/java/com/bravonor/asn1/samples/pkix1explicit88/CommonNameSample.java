/*
 * Runs one encode–decode round trip of a CommonName value with the default coder and prints each
 * stage. main builds the sample with createSampleValue, passes it to encodeDecodeAndPrint and
 * turns the returned failure count into a summary line. encodeDecodeAndPrint first enables
 * debugging, constraint checks and automatic and contained-value handling on the coder. It then
 * encodes the value, decodes the produced bytes and prints the result with printValue.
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
import com.bravonor.asn1.pkix1explicit88.CommonName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CommonNameSample extends SampleUtil
{

    /**
     * Private, so the class is used only through its static methods.
     */
    private CommonNameSample()
    {
    }

    public static CommonName createSampleValue()
    {
        CommonName commonname = new CommonName("CommonName");
        return commonname;
    }

    /**
     * Wraps the string value in double quotes; quotes inside the value are printed unescaped.
     */
    public static void printValue(CommonName commonname, PrintStream printstream)
    {
        printstream.print((new StringBuilder()).append("\"").append(commonname.stringValue()).append("\"").toString());
    }

    /**
     * Returns 0 when both encoding and decoding succeed and 1 as soon as either fails, so callers
     * can add the results to count failures; i only labels the run in the banner.
     */
    public static int encodeDecodeAndPrint(CommonName commonname, int i)
    {
        Coder coder = Asn1.getDefaultCoder();
        System.out.println((new StringBuilder()).append("\n--------------- Test run ").append(i).append("---------------").toString());
        System.out.println("\nEncoder input value:\n");
        System.out.print(commonname);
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
        // j stays 1 while every step succeeds and is set to 0 by any catch block; encoded is
        // filled only when encode returns normally.
        int j = 1;
        byte encoded[] = null;
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(commonname, bytearrayoutputstream);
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
        // Returning here on an encode failure also keeps the still-null encoded array away from
        // the ByteArrayInputStream below.
        if(j == 0)
            return 1;
        CommonName commonname1 = null;
        ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(encoded);
        try
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value is passed to decode along with the stream, and the result is cast
            // back to CommonName.
            commonname1 = (CommonName)coder.decode(bytearrayinputstream, commonname);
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
            printValue(commonname1, System.out);
            System.out.print("\n");
            return 0;

        }
    }

    public static void main(String args[])
    {
        int i = 0;
        CommonName commonname = createSampleValue();
        // Adds 0 or 1, so with this single run i ends at 1 only when the run failed, and "1 values
        // failed." is printed.
        i += encodeDecodeAndPrint(commonname, 1);
        newline(System.out, 0);
        if(i > 0)
            System.out.println((new StringBuilder()).append(i).append(" values failed.").toString());
        else
            System.out.println("All values encoded and decoded successfully.");
    }
}

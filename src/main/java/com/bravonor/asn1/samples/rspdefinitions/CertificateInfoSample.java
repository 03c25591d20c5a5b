/*
 * Round-trips a single CertificateInfo value through the default coder. createSampleValue builds
 * the value; encodeDecodeAndPrint prints it, encodes it, shows the bytes, decodes them and prints
 * the result; main reports whether that one run failed. printValue here adds no braces or
 * indentation and leaves all formatting to the value's own string form.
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
import com.bravonor.asn1.rspdefinitions.CertificateInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CertificateInfoSample extends SampleUtil
{
    private CertificateInfoSample() {}
    
    public static CertificateInfo createSampleValue()
    {
        // The byte array and the integer 2 go unchanged to the constructor, and the value needs no
        // further setup.
        CertificateInfo ret = new CertificateInfo(new byte[]{ (byte)0xC0 }, 2 );
        
        return ret;
    }
    
    public static void printValue(CertificateInfo val, PrintStream out)
    {
        // indentlevel is left untouched, so this call cannot misalign surrounding output.
        out.print(val);
    }
    
    public static int encodeDecodeAndPrint(CertificateInfo inputValue, int runNumber)
    {
        boolean bOk = true;
        int ret = 0;
        Coder coder = Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + runNumber + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(inputValue);
    
        // Tracing, constraint checks and automatic and contained-value handling are turned on for
        // both directions before encode, so the decoder works under the same rules the encoder
        // used.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        
        ByteArrayOutputStream encodeOutputStream = new ByteArrayOutputStream();
        byte[] encodedBytes = null;
        try
        {
            // The encodableObject input parameter is an instance of the CertificateInfo class.
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(inputValue, encodeOutputStream);
            encodedBytes = encodeOutputStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // Output from the XER family is printed as text; any other coder's output is printed
            // as hex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
            {
                System.out.write(encodedBytes,0,encodedBytes.length);
            }
            else
            {
                HexTool.printHex(encodedBytes);
            }
        }
        catch (EncodeFailedException e)
        {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        catch (EncodeNotSupportedException e)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        // This early return keeps a null encodedBytes from reaching the ByteArrayInputStream
        // below.
        if (!bOk) return ret;
    
        ByteArrayInputStream decodeInputStream = new ByteArrayInputStream(encodedBytes);
        CertificateInfo decodedObject = null;
        try
        {
            // The decodableObject input parameter is the CertificateInfo type.
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // decode takes the input value as its type argument and returns a CertificateInfo
            // without a cast.
            decodedObject = coder.decode(decodeInputStream, inputValue);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e)
        {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        catch (DecodeNotSupportedException e)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        // A failed decode returns 1 here, before anything is printed as decoded.
        if (!bOk) return ret;
    
        // Decoder output value is in the decodedObject object.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(decodedObject, System.out);
        System.out.print("\n");
        // This is reached only when both encode and decode succeeded.
        return 0;
    }
    
    public static void main(String[] args)
    {
        int errors = 0;
        errors += encodeDecodeAndPrint(createSampleValue(), 1);
        // newline at depth 0 separates the run output from the summary line.
        newline(System.out, 0);
        if (errors > 0)
        {
            System.out.println(errors + " values failed.");
        }
        else
        {
            System.out.println("All values encoded and decoded successfully.");
        }
    }
}

/*
 * Builds a CancelSessionRequest holding a one-byte transaction id and a zero reason, then
 * round-trips it through the default coder. The input is printed, encoded, shown as bytes,
 * decoded, and the decoded value is printed with printValue. encodeDecodeAndPrint returns 1 as
 * soon as encoding or decoding throws one of the caught exceptions, and 0 after a full round trip.
 * main turns that result into the final message.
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
import com.bravonor.asn1.rspdefinitions.CancelSessionReason;
import com.bravonor.asn1.rspdefinitions.CancelSessionRequest;
import com.bravonor.asn1.rspdefinitions.TransactionId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CancelSessionRequestSample extends SampleUtil
{
    private CancelSessionRequestSample() {}
    
    public static CancelSessionRequest createSampleValue()
    {
        CancelSessionRequest ret = new CancelSessionRequest();
        // TransactionId is built straight from a one-element byte array.
        ret.setTransactionId(new TransactionId(new byte[] { 0x00 } ));
        ret.setReason(new CancelSessionReason((long)0L));
        
        return ret;
    }
    
    /**
     * Both fields are printed without presence checks. The transaction id uses its own string form
     * and the reason prints as its long value, so the sample shows "reason 0".
     */
    public static void printValue(CancelSessionRequest val, PrintStream out)
    {
        out.print("{");
        // indentlevel is state inherited from SampleUtil; the prefix decrement before the closing
        // brace undoes this increment.
        ++indentlevel;
        newline(out,indentlevel);
        out.print("transactionId ");
        out.print(val.getTransactionId());
        out.print(",");
        newline(out,indentlevel);
        out.print("reason ");
        out.print(val.getReason().longValue());
    
        newline(out,--indentlevel);
        out.print("}");
    }
    
    public static int encodeDecodeAndPrint(CancelSessionRequest inputValue, int runNumber)
    {
        boolean bOk = true;
        int ret = 0;
        // The coder comes from Asn1.getDefaultCoder, so both the encoding and the output branch
        // below depend on which coder that returns.
        Coder coder = Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + runNumber + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed through its own toString, unlike the decoded value, which goes
        // through printValue.
        System.out.print(inputValue);
    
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
            // The encodableObject input parameter is an instance of the CancelSessionRequest class.
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(inputValue, encodeOutputStream);
            // The bytes are taken only after encode returns normally.
            encodedBytes = encodeOutputStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // XER variants are echoed as text; any other coder's output goes through
            // HexTool.printHex.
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
        // ret is 1 here, and decoding is skipped because encodedBytes was never set.
        if (!bOk) return ret;
    
        ByteArrayInputStream decodeInputStream = new ByteArrayInputStream(encodedBytes);
        CancelSessionRequest decodedObject = null;
        try
        {
            // The decodableObject input parameter is the CancelSessionRequest type.
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The input value only names the target type for decode.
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
        // A decode failure returns 1 without printing a decoded value.
        if (!bOk) return ret;
    
        // Decoder output value is in the decodedObject object.
        System.out.print("\n\tDecoded PDU...\n\n");
        printValue(decodedObject, System.out);
        System.out.print("\n");
        return 0;
    }
    
    public static void main(String[] args)
    {
        int errors = 0;
        // errors counts failed runs; with one run it is 0 or 1.
        errors += encodeDecodeAndPrint(createSampleValue(), 1);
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

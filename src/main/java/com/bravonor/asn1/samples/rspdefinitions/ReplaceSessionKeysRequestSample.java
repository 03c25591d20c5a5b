/*
 * Builds a ReplaceSessionKeysRequest whose three octet-string fields each hold one byte, encodes
 * and decodes it once with the default ASN.1 coder, and prints the decoded value. main calls
 * createSampleValue, then encodeDecodeAndPrint, whose return value of 0 or 1 becomes the reported
 * failure count. printValue uses the shared static SampleUtil.indentlevel, raising it for the
 * field lines and lowering it before the closing brace.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.ReplaceSessionKeysRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ReplaceSessionKeysRequestSample extends SampleUtil
{
    /**
     * The class holds only static helpers, and this private constructor stops it from being
     * instantiated.
     */
    private ReplaceSessionKeysRequestSample()
    {
    }

    public static void main(String[] args)
    {
        // Only one value is run, so the reported count can only be zero or one.
        int _failedCount = encodeDecodeAndPrint(createSampleValue(), 1);
        SampleUtil.newline(System.out, 0);
        if (_failedCount > 0)
            System.out.println(_failedCount + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");
    }

    /**
     * printValue reads all three fields without presence checks, so this builder sets every one of
     * them.
     */
    public static ReplaceSessionKeysRequest createSampleValue() 
    {
        ReplaceSessionKeysRequest _value = new ReplaceSessionKeysRequest();
        {
            _value.setInitialMacChainingValue(new OctetString(new byte[]{0}));
        }
        {
            _value.setPpkEnc(new OctetString(new byte[]{0}));
        }
        {
            _value.setPpkCmac(new OctetString(new byte[]{0}));
        }
        return _value;
    }

    /**
     * Fields are printed in a fixed order with a comma after each of the first two, so the output
     * never ends with a trailing comma.
     */
    public static void printValue(ReplaceSessionKeysRequest _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("initialMacChainingValue ");
        _dst.print(_value.getInitialMacChainingValue());
        _dst.print(",");
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("ppkEnc ");
        _dst.print(_value.getPpkEnc());
        _dst.print(",");
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("ppkCmac ");
        _dst.print(_value.getPpkCmac());
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * Returns 1 at the first encode or decode failure and 0 when both succeed. The coder options
     * turned on below include constraint checking in both directions.
     */
    public static int encodeDecodeAndPrint(ReplaceSessionKeysRequest _value, int _runCount)
    {
        Coder _coder = Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + _runCount + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(_value);
        _coder.enableEncoderDebugging();
        _coder.enableDecoderDebugging();
        _coder.enableEncoderConstraints();
        _coder.enableDecoderConstraints();
        _coder.enableAutomaticEncoding();
        _coder.enableAutomaticDecoding();
        _coder.enableContainedValueEncoding();
        _coder.enableContainedValueDecoding();
        ByteArrayOutputStream _ostream = new ByteArrayOutputStream();
        byte[] _bytes = null;
        boolean _encodePass = true;
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            _coder.encode(_value, _ostream);
            _bytes = _ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + _bytes.length + " bytes:\n");
            // XML encoding rules produce text that can be written raw; binary encodings are
            // printed in hex.
            if ((_coder instanceof XERCoder) || (_coder instanceof CXERCoder) || (_coder instanceof EXERCoder))
            {
                System.out.write(_bytes, 0, _bytes.length);
            }
            else
            {
                HexTool.printHex(_bytes);
            }
        }
        catch (EncodeFailedException e)
        {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            _encodePass = false;
        }
        catch (EncodeNotSupportedException e)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            _encodePass = false;
        }
        // Decoding is skipped when encoding failed, because _bytes would still be null.
        if (!_encodePass)
            return 1;
        ByteArrayInputStream _istream = new ByteArrayInputStream(_bytes);
        boolean _decodePass = true;
        ReplaceSessionKeysRequest _decodedValue = null;
        try
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            _decodedValue = _coder.decode(_istream, _value);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e)
        {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            _decodePass = false;
        }
        catch (DecodeNotSupportedException e)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            _decodePass = false;
        }
        if (!_decodePass)
            return 1;
        System.out.print("\n\tDecoded PDU...\n\n");
        // The decoded value goes through this class's printer, while the input was printed through
        // its own toString form.
        printValue(_decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }
}

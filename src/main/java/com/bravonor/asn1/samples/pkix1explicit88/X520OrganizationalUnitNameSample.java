/*
 * Builds one X520OrganizationalUnitName value, encodes it with the default ASN.1 coder, decodes
 * the result and prints each stage to standard output. main hands the value from createSampleValue
 * to encodeDecodeAndPrint. That method encodes into a byte buffer, decodes only if the encode
 * succeeded, and displays the decoded CHOICE through printValue. Nothing is shared between calls;
 * the coder is requested from Asn1.getDefaultCoder each time and its options are enabled before
 * encoding.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.X520OrganizationalUnitName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class X520OrganizationalUnitNameSample extends SampleUtil {

    private X520OrganizationalUnitNameSample() {
    }

    /**
     * Takes the teletexString alternative, so a successful round trip prints the decoded value
     * through case 1 as: teletexString : "teletexString".
     */
    public static X520OrganizationalUnitName createSampleValue() {
        X520OrganizationalUnitName value;
        value = X520OrganizationalUnitName.createX520OrganizationalUnitNameWithTeletexString (new TeletexString ("teletexString"));
        return value;
    }

    /**
     * Prints "name : content" with no newline after it. Any flag other than 1 to 5 yields
     * "<unknown choice>"; if the chosen value's class doesn't fit its case's cast,
     * ClassCastException is thrown. The teletex and printable cases quote their text via
     * stringValue, while universal, UTF-8 and BMP print the object's toString.
     */
    public static void printValue (X520OrganizationalUnitName value, PrintStream out) {
        // choice indices follow the alternatives' declaration order
        switch (value.getChosenFlag ()) {
            case 1:
                out.print ("teletexString : ");
                out.print ("\"" + ((TeletexString) value.getChosenValue ()).stringValue () + "\"");
                break;
            case 2:
                out.print ("printableString : ");
                out.print ("\"" + ((PrintableString) value.getChosenValue ()).stringValue () + "\"");
                break;
            case 3:
                out.print ("universalString : ");
                out.print ((UniversalString) value.getChosenValue ());
                break;
            case 4:
                out.print ("utf8String : ");
                out.print ((UTF8String16) value.getChosenValue ());
                break;
            case 5:
                out.print ("bmpString : ");
                out.print ((BMPString) value.getChosenValue ());
                break;
            default:
                out.print ("<unknown choice>");
                break;
        }
    }

    /**
     * Returns 0 only when both the encode and the decode finish without one of the four caught
     * exceptions, and 1 otherwise, letting main sum the failures. Exceptions of any other type
     * reach the caller.
     */
    public static int encodeDecodeAndPrint (X520OrganizationalUnitName value,
                                            int testRun) {
        Coder coder = Asn1.getDefaultCoder ();

        System.out.println (
                            "\n--------------- Test run " + testRun + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print (value);
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        // The options are all set before encode runs, so encoding and the decode that follows work
        // under the same settings.
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        // Buffer to write encoded data into
        ByteArrayOutputStream encodeBuffer = new ByteArrayOutputStream ();

        // encodeOK becomes true only after the encoding has been printed and is what allows
        // decoding; decodeOK begins true and is cleared only by a decode exception.
        boolean encodeOK = false;
        boolean decodeOK = true;
        byte[] encodedData = null;

        try {
            System.out.print ("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, encodeBuffer);
            encodedData = encodeBuffer.toByteArray ();

            System.out.print ("\nPDU successfully encoded, in " +
                              encodedData.length + " bytes:\n");
            // XER, CXER and EXER emit XML text, so the bytes are written straight to the console;
            // binary encodings from any other coder are printed with HexTool.printHex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
                System.out.write (encodedData, 0, encodedData.length);
            } else {
                HexTool.printHex (encodedData);
            }
            encodeOK = true;
        } catch (EncodeFailedException enf) {
            System.out.println (
                                "Encoding failed with return code = " + enf.getReason ());
            System.out.print (enf);
        } catch (EncodeNotSupportedException eno) {
            System.out.println ("Encoding not supported for the value");
            System.out.print (eno);
        }

        // decode value

        if (encodeOK) {
            ByteArrayInputStream decodeBuffer = new ByteArrayInputStream (encodedData);
            X520OrganizationalUnitName decodedData = null;
            try {
                System.out.print ("\n\tTracing Information from Decoder...\n\n");
                // The decoded object is cast to X520OrganizationalUnitName; a result of another
                // class would cause a ClassCastException that this method doesn't catch.
                decodedData = (X520OrganizationalUnitName)coder.decode(
                        decodeBuffer,
                        value);

                System.out.print ("\nPDU successfully decoded.\n");
            } catch (DecodeFailedException dex) {
                System.out.println (
                                    "Decoding failed with return code = " + dex.getReason ());
                System.out.print (dex);
                decodeOK = false;
            } catch (DecodeNotSupportedException dno) {
                System.out.println ("Decoding not supported for the value");
                System.out.print (dno);
                decodeOK = false;
            }

            if (decodeOK) {
                System.out.print("\n\tDecoded PDU...\n\n");
                printValue(decodedData, System.out);
                System.out.print("\n");
                return 0;
            }
        }

        // Reached when encoding threw one of the caught exceptions, or when encoding succeeded and
        // decoding then threw one.
        return 1;
    }

    public static void main (String[] args) {
        // rc sums the per-run results; with the one run here it is 0 or 1, so a failure prints "1
        // values failed.".
        int rc = 0;

        rc += encodeDecodeAndPrint(createSampleValue(), 1);

        newline (System.out, 0);
        if (rc > 0)
            System.out.println (rc + " values failed.");
        else
            System.out.println ("All values encoded and decoded successfully.");

    }

}

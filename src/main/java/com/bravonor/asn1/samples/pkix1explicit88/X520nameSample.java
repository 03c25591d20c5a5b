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
import com.bravonor.asn1.pkix1explicit88.X520name;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Sample program which encodes and decodes a ASN.1 PDU. */
public class X520nameSample extends SampleUtil
{
    /** private constructor so no instances can be created */
    private X520nameSample(){}

    /** Creates a sample X520name value. @return the value */
    public static X520name createSampleValue(){
      // Uses the teletexString alternative, so the decoded value should print through case 1.
      return X520name.createX520nameWithTeletexString(new TeletexString("teletexString"));
    }

    /** Prints X520name value on the given stream. */
    public static void printValue(X520name x520name, PrintStream out){
      // Flags 1 to 5 select the alternatives named in the case labels. Any other flag prints a
      // placeholder instead of throwing.
      switch (x520name.getChosenFlag()) {
        case 1: // teletexString
                       out.print("teletexString : ");
                       // The cast must match the flag. A mismatched pair would throw
                       // ClassCastException here.
                       out.print("\"" + ((TeletexString) x520name.getChosenValue()).stringValue() + "\"");
                       break;
        case 2: // printableString
                       out.print("printableString : ");
                       out.print("\"" + ((PrintableString) x520name.getChosenValue()).stringValue() + "\"");
                       break;
        case 3: // universalString
                       out.print("universalString : ");
                       // Only the teletex and printable alternatives print through stringValue in
                       // quotes. This one and the next two print through the object's own string
                       // form.
                       out.print((UniversalString) x520name.getChosenValue());
                       break;
        case 4: // utf8String
                       out.print("utf8String : ");
                       out.print((UTF8String16) x520name.getChosenValue());
                       break;
        case 5: // bmpString
                       out.print("bmpString : ");
                       out.print((BMPString) x520name.getChosenValue());
                       break;
        default:
          out.print("<unknown choice>");
      }
    }


    /**  Encode and decode a value, and print the decoded value.
     @return 0 if success, non-0 if error.
    */
    public static int encodeDecodeAndPrint(X520name x520name, int icount){
      // All encoder and decoder options are switched on for this coder at the start of every run.
      Coder coder = Asn1.getDefaultCoder();
      ByteArrayOutputStream encodedBytes;
      boolean ok,xmlcoder;
      byte [] bytes = null;

      // Print the test run #
      System.out.println("\n--------------- Test run " + icount + "---------------");

      System.out.println("\nEncoder input value:\n");
      System.out.print(x520name);

      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();

      // Allocate a stream for the encoded data
      encodedBytes = new ByteArrayOutputStream();

      // Encode the PDU
      ok = false;
      try {
        System.out.print("\n\tTracing Information from Encoder...\n\n");
        coder.encode(x520name,encodedBytes);

        ok = true;
        // Taken only after encode finishes. Up to here ok is true, so any failure before this
        // point has already returned through a catch.
        bytes = encodedBytes.toByteArray();

        System.out.print("\nPDU successfully encoded, in " + bytes.length +
          " bytes:\n");
        // XER, CXER and EXER output is XML text and is written raw. Other encodings are dumped in
        // hex.
        xmlcoder = ((coder  instanceof  XERCoder) ||
                (coder  instanceof  CXERCoder) ||
                (coder  instanceof  EXERCoder));

        if (xmlcoder) {
          System.out.write(bytes, 0, bytes.length);
        }
        else {
          HexTool.printHex(bytes);
        }
      }
      catch (EncodeFailedException e) {
        System.out.println("Encoding failed with return code = " +e.getReason());
        System.out.print(e);
      }
      catch (EncodeNotSupportedException e) {
        System.out.println("Encoding not supported for the value");
        System.out.print(e);
      }

      // Don't try to decode anything if the encoding fails
      if (!ok) return 1;

      // Allocate a decode stream to decode the encoded data
      ByteArrayInputStream decodedBytes =
        new ByteArrayInputStream(bytes);
      X520name decodedValue = null;

      // Decode the data
      ok = false;
      try {
        System.out.print("\n\tTracing Information from Decoder...\n\n");
        // The input value is passed so that the decoded result has the same X520name type, and
        // printValue can then read its chosen alternative.
        decodedValue = coder.decode(decodedBytes,x520name);

        ok = true;
        System.out.print("\nPDU successfully decoded.\n");
      }
      catch (DecodeFailedException e) {
        System.out.println("Decoding failed with return code = " +e.getReason());
        System.out.print(e);
      }
      catch (DecodeNotSupportedException e) {
        System.out.println("Decoding not supported for the value");
        System.out.print(e);
      }

      // As with encoding, a failed decode returns 1 and never reaches printValue, which would
      // otherwise get null.
      if (!ok) return 1;

      System.out.print("\n\tDecoded PDU...\n\n");
      /* print our decoded value */
      printValue(decodedValue,System.out);
      System.out.print("\n");

      return 0;
    }

    /** The main entry point.  
     * Creates an X520name value, and encodes/decodes a PDU containing this value.
     */
    public static void main(String[] args){
      int numErrors = 0;

      // Each run adds 0 or 1 to the count.
      numErrors += encodeDecodeAndPrint(createSampleValue(), 1);
      SampleUtil.newline(System.out, 0);

      // Print out a final status and exit
      if (numErrors > 0) {
        System.out.println(numErrors + " values failed.");
      }
      else {
        System.out.println("All values encoded and decoded successfully.");
      }
    }
}

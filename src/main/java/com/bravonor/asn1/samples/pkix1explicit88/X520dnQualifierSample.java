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
import com.bravonor.asn1.pkix1explicit88.X520dnQualifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Sample program which encodes and decodes a ASN.1 PDU. */
public class X520dnQualifierSample extends SampleUtil
{
    /** private constructor so no instances can be created */
    private X520dnQualifierSample(){}

    /** Creates a sample X520dnQualifier value. @return the value */
    public static X520dnQualifier createSampleValue(){
      // Any plain string works as the sample, as long as it passes the encoder constraint checks
      // enabled in encodeDecodeAndPrint.
      return new X520dnQualifier("X520dnQualifier");
    }

    /** Prints X520dnQualifier value on the given stream. */
    public static void printValue(X520dnQualifier x520dnQualifier, PrintStream out){
      // Prints only the text, wrapped in double quotes, so an empty value shows as "".
      out.print("\"" + x520dnQualifier.stringValue() + "\"");
    }


    /**  Encode and decode a value, and print the decoded value.
     @return 0 if success, non-0 if error.
    */
    public static int encodeDecodeAndPrint(X520dnQualifier x520dnQualifier, int icount){
      // Every option below is switched on for this coder before each run, so tracing and
      // constraint checks apply to both directions.
      Coder coder = Asn1.getDefaultCoder();
      ByteArrayOutputStream encodedBytes;
      boolean ok,xmlcoder;
      byte [] bytes = null;

      // Print the test run #
      System.out.println("\n--------------- Test run " + icount + "---------------");

      System.out.println("\nEncoder input value:\n");
      System.out.print(x520dnQualifier);

      // Debugging makes the coder print its traces under the "Tracing Information" headers below.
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
        coder.encode(x520dnQualifier,encodedBytes);

        // Set only after encode returns without throwing, so a failed encode skips the decode.
        ok = true;
        bytes = encodedBytes.toByteArray();

        System.out.print("\nPDU successfully encoded, in " + bytes.length +
          " bytes:\n");
        // XML-based coders produce text, which is written as is; every other coder's binary output
        // is shown as hex.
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
      X520dnQualifier decodedValue = null;

      // Decode the data
      ok = false;
      try {
        System.out.print("\n\tTracing Information from Decoder...\n\n");
        // Passing the input value makes the result come back typed as X520dnQualifier, so no cast
        // is needed.
        decodedValue = coder.decode(decodedBytes,x520dnQualifier);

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

      // A failed decode counts as one failure, the same as a failed encode.
      if (!ok) return 1;

      System.out.print("\n\tDecoded PDU...\n\n");
      /* print our decoded value */
      printValue(decodedValue,System.out);
      System.out.print("\n");

      return 0;
    }

    /** The main entry point.  
     * Creates an X520dnQualifier value, and encodes/decodes a PDU containing this value.
     */
    public static void main(String[] args){
      int numErrors = 0;

      // Each run adds 0 or 1, so with one run numErrors ends as 0 or 1.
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

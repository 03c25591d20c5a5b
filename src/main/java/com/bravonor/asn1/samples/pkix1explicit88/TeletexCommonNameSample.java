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
import com.bravonor.asn1.pkix1explicit88.TeletexCommonName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * TeletexCommonNameSample
 */
public class TeletexCommonNameSample extends SampleUtil {

  /**
   * The constructor is private; the class holds only static members.
   */
  private TeletexCommonNameSample() {
  }

  public static TeletexCommonName createSampleValue() {
    // TeletexCommonName is built directly from a string, so there are no components to set.
    TeletexCommonName value = new TeletexCommonName("TeletexCommonName");

    return value;
  }

  /**
   * Support method to print the value of TeletexCommonName.
   */
  public static void printValue(TeletexCommonName value, PrintStream out) {
    // A single string on one line, so indentlevel is left unchanged here. The value is wrapped in
    // quotes as it is.
    out.print("\"" + value.stringValue() + "\"");
  }

  /**
   * Encodes the input value, decodes the encoding back into a new value
   * and prints it, with tracing output from the encoder and decoder.
   * Returns 1 if encoding or decoding failed, otherwise 0.
   */
  public static int encodeDecodeAndPrint(TeletexCommonName pduValue, int index) {
    boolean success = true;

    byte[] encodedValue = null;
    TeletexCommonName decodedValue = null;

    // Retrieve a coder instance to be used for the encoding, decoding

    Coder coder = Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + index + "---------------");
    System.out.println("\nEncoder input value:\n");

    System.out.print(pduValue);

    // Tracing and constraint checking are switched on before encoding, so they apply to this
    // encode and the decode that follows.
    coder.enableEncoderDebugging();
    coder.enableDecoderDebugging();
    coder.enableEncoderConstraints();
    coder.enableDecoderConstraints();
    coder.enableAutomaticEncoding();
    coder.enableAutomaticDecoding();
    coder.enableContainedValueEncoding();
    coder.enableContainedValueDecoding();

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Do the actual encoding here.
    try {
      System.out.print("\n\tTracing Information from Encoder...\n\n");

      coder.encode(pduValue, out);

      encodedValue = out.toByteArray();

      System.out.print("\nPDU successfully encoded, in " + encodedValue.length + " bytes:\n");

      // XER-family output is XML text and is written byte for byte. Other encodings are printed as
      // hex.
      if (coder instanceof XERCoder || coder instanceof CXERCoder ||
          coder instanceof EXERCoder) {
        System.out.write(encodedValue, 0, encodedValue.length);
      }
      else {
        HexTool.printHex(encodedValue);
      }
    }
    catch (EncodeFailedException e) {
      System.out.println("Encoding failed with return code = " + e.getReason());
      System.out.print(e);
      success = false;
    }
    catch (EncodeNotSupportedException e) {
      System.out.println("Encoding not supported for the value");
      System.out.print(e);
      success = false;
    }

    // Decoding needs encodedValue, which is still null after an encode failure.
    if (success == false) return 1;

    // ----  Now try to decode the back into a Java value

    ByteArrayInputStream in = new ByteArrayInputStream(encodedValue);

    // Do the actual decoding here.
    try {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // The result is assigned to decodedValue, and that, not the input, is printed below.
      decodedValue = coder.decode(in, pduValue);

      System.out.print("\nPDU successfully decoded.\n");
    }
    catch (DecodeFailedException e) {
      System.out.println("Decoding failed with return code = " + e.getReason());
      System.out.print(e);
      success = false;
    }
    catch (DecodeNotSupportedException e) {
      System.out.println("Decoding not supported for the value");
      System.out.print(e);
      success = false;
    }

    // A failed decode leaves decodedValue null, so printing is skipped.
    if (success == false) return 1;

    System.out.print("\n\tDecoded PDU...\n\n");
    TeletexCommonNameSample.printValue(decodedValue, System.out);
    System.out.print("\n");

    return 0;
  }

  /**
   * Encodes, decodes and prints one sample value and reports the number of failures.
   */
  public static void main(String argv[]) {
    int failures = 0;
    int count = 0;

    // Just encode, decode, and print one constructed value

    TeletexCommonName value = TeletexCommonNameSample.createSampleValue();
    // ++count numbers this first and only run 1, so failures ends as 0 or 1.
    failures += TeletexCommonNameSample.encodeDecodeAndPrint(value, ++count);

    // Finishes the last output line before the summary.
    newline(System.out, 0);

    if (failures > 0) {
      System.out.println(failures + " values failed.");
    }
    else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }

}

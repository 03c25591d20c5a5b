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
import com.bravonor.asn1.pkix1explicit88.TeletexOrganizationName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * TeletexOrganizationNameSample
 */
public class TeletexOrganizationNameSample extends SampleUtil {

  /**
   * The constructor is private; the class is only a holder for static methods.
   */
  private TeletexOrganizationNameSample() {
  }

  public static TeletexOrganizationName createSampleValue() {
    // A plain string value built straight from the constructor argument, with no components.
    TeletexOrganizationName value = new TeletexOrganizationName("TeletexOrganizationName");

    return value;
  }

  /**
   * Support method to print the value of TeletexOrganizationName.
   */
  public static void printValue(TeletexOrganizationName value, PrintStream out) {
    // Printed on one line in quotes, so indentlevel is not touched.
    out.print("\"" + value.stringValue() + "\"");
  }

  /**
   * Encodes the input value, decodes the encoding back into a new value
   * and prints it, with tracing output from the encoder and decoder.
   * Returns 1 if encoding or decoding failed, otherwise 0.
   */
  public static int encodeDecodeAndPrint(TeletexOrganizationName pduValue, int index) {
    boolean success = true;

    byte[] encodedValue = null;
    TeletexOrganizationName decodedValue = null;

    // Retrieve a coder instance to be used for the encoding, decoding

    Coder coder = Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + index + "---------------");
    System.out.println("\nEncoder input value:\n");

    System.out.print(pduValue);

    // Enabled before encoding, so tracing and constraint checks apply to both the encode and the
    // decode of this run.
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

      // The three XER-family coders produce XML text, which is written raw. The remaining coders'
      // output is printed as hex.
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

    // Decoding would need encodedValue, which stays null when encoding fails.
    if (success == false) return 1;

    // ----  Now try to decode the back into a Java value

    ByteArrayInputStream in = new ByteArrayInputStream(encodedValue);

    // Do the actual decoding here.
    try {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // The decoded result is held separately from pduValue, and that result is what gets printed.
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

    // Keeps printValue from seeing a null decodedValue.
    if (success == false) return 1;

    System.out.print("\n\tDecoded PDU...\n\n");
    TeletexOrganizationNameSample.printValue(decodedValue, System.out);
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

    TeletexOrganizationName value = TeletexOrganizationNameSample.createSampleValue();
    // ++count gives this single run the index 1, so failures can only be 0 or 1.
    failures += TeletexOrganizationNameSample.encodeDecodeAndPrint(value, ++count);

    newline(System.out, 0);

    if (failures > 0) {
      System.out.println(failures + " values failed.");
    }
    else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }

}

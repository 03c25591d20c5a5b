/*
 * Runs an encode–decode round trip on a sample StreetAddress and prints each stage.
 * createSampleValue fills in both strings, encodeDecodeAndPrint obtains the default coder and
 * turns on its debugging, constraint and automatic options, encodes to memory and decodes back,
 * then hands the decoded value to printValue. main adds up the 0 or 1 each run returns and prints
 * a summary. printValue relies on the static indentlevel inherited from SampleUtil, bumping it for
 * the fields and restoring it before the closing brace.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.StreetAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * StreetAddressSample
 */
public class StreetAddressSample extends SampleUtil {

  /**
   * Nothing can instantiate this class, because all of its behaviour lives in static methods.
   */
  private StreetAddressSample() {
  }

  /**
   * Filling both strings means the printout exercises the comma between them.
   */
  public static StreetAddress createSampleValue() {
    StreetAddress value = new StreetAddress();

    value.setPrintable_string(new PrintableString("printable-string"));
    value.setTeletex_string(new TeletexString("teletex-string"));

    return value;
  }

  /**
   * Support method to print the values of components of StreetAddress.
   */
  public static void printValue(StreetAddress value, PrintStream out) {
    out.print("{");

    indentlevel++;

    // Becomes true only once the printable string is printed, so the teletex string gets a comma
    // in front only when something came before it. If neither string is present, only the braces
    // are printed.
    boolean hasComma = false;

    if (value.hasPrintable_string()) {
      hasComma = true;
      newline(out, indentlevel);
      out.print("printable-string ");
      // stringValue is printed between literal quotes with no escaping.
      out.print("\"" + value.getPrintable_string().stringValue() + "\"");
    }

    if (value.hasTeletex_string()) {
      if (hasComma) {
        out.print(",");
      }

      newline(out, indentlevel);
      out.print("teletex-string ");
      out.print("\"" + value.getTeletex_string().stringValue() + "\"");
    }

    // Restored before the final newline so the closing brace aligns with the enclosing level, and
    // a caller printing afterwards sees its own level again.
    indentlevel--;
    newline(out, indentlevel);
    out.print("}");
  }

  /**
   * Encodes the input value, decodes the encoding back into a new value
   * and prints it, with tracing output from the encoder and decoder.
   * Returns 1 if encoding or decoding failed, otherwise 0.
   */
  public static int encodeDecodeAndPrint(StreetAddress pduValue, int index) {
    boolean success = true;

    byte[] encodedValue = null;
    StreetAddress decodedValue = null;

    // Retrieve a coder instance to be used for the encoding, decoding

    Coder coder = Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + index + "---------------");
    System.out.println("\nEncoder input value:\n");

    // Uses the value's toString for the input, while printValue formats the decoded output.
    System.out.print(pduValue);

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

      // XML-based coders produce readable text, so their bytes are copied raw, and binary
      // encodings are dumped as hex.
      if (coder instanceof XERCoder || coder instanceof CXERCoder ||
          coder instanceof EXERCoder) {
        System.out.write(encodedValue, 0, encodedValue.length);
      }
      else {
        HexTool.printHex(encodedValue);
      }
    }
    catch (EncodeFailedException e) {
      // getReason gives the coder's failure code, and the whole exception is printed after it.
      System.out.println("Encoding failed with return code = " + e.getReason());
      System.out.print(e);
      success = false;
    }
    catch (EncodeNotSupportedException e) {
      System.out.println("Encoding not supported for the value");
      System.out.print(e);
      success = false;
    }

    // Returns before decoding, since after an encoding failure there are no bytes and encodedValue
    // is null.
    if (success == false) return 1;

    // ----  Now try to decode the back into a Java value

    ByteArrayInputStream in = new ByteArrayInputStream(encodedValue);

    // Do the actual decoding here.
    try {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // The decoded result, not pduValue, is what the printout below shows, so a mismatch in the
      // round trip becomes visible there.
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

    if (success == false) return 1;

    System.out.print("\n\tDecoded PDU...\n\n");
    StreetAddressSample.printValue(decodedValue, System.out);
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

    StreetAddress value = StreetAddressSample.createSampleValue();
    // count becomes 1 before the call, which labels the single run, and its 0 or 1 result is added
    // to failures.
    failures += StreetAddressSample.encodeDecodeAndPrint(value, ++count);

    newline(System.out, 0);

    if (failures > 0) {
      System.out.println(failures + " values failed.");
    }
    else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }

}

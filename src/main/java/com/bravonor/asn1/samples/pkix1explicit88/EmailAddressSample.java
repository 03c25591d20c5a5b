/*
 * Round-trips a single EmailAddress string value through the default ASN.1 coder and reports each
 * stage on standard output. createSampleValue supplies the value, and encodeDecodeAndPrint encodes
 * it to a byte array, decodes those bytes back into the same type and prints the outcome through
 * printValue. Each failed encode or decode is caught, printed and turned into a return value of 1,
 * which main adds up to choose its final message.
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
import com.bravonor.asn1.pkix1explicit88.EmailAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class EmailAddressSample extends SampleUtil {
  private EmailAddressSample() {}

  /**
   * Creates a bueatified sample value for the type.
   */
  public static EmailAddress createSampleValue() {
    // The text stored here is what printValue echoes back between double quotes once the value has
    // been decoded.
    return new EmailAddress("EmailAddress");
  }

  /**
   * Prints the value to the given PrintStream in a beautified printout.
   */
  public static void printValue(EmailAddress v, PrintStream ps) {
    ps.print("\"" + v.stringValue() + "\"");
  }

  // -------------- Testing Methods ------------------------------------

  /**
   * Encodes the value with the default coder, decodes the encoding
   * back to an internal representation and prints the value.
   */
  public static int encodeDecodeAndPrint(EmailAddress value,
                                         int numTest) {
    // Set to false by any of the four catch blocks; each phase checks it afterwards and returns 1
    // rather than going on.
    boolean rc = true;
    // get the default Coder object
    Coder coder =  Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + numTest + "---------------");

    System.out.println("\nEncoder input value:\n");
    // Shows the value through its own toString before any coder setting is changed or any encoding
    // happens.
    System.out.print(value);

    // enable tracing, constraint checking, and automatic encoding
    coder.enableEncoderDebugging();
    coder.enableDecoderDebugging();
    coder.enableEncoderConstraints();
    coder.enableDecoderConstraints();
    coder.enableAutomaticEncoding();
    coder.enableAutomaticDecoding();
    coder.enableContainedValueEncoding();
    coder.enableContainedValueDecoding();

    // encode value to byte array
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // Left null when encode throws; the early return after the catch blocks keeps this null array
    // away from ByteArrayInputStream.
    byte pdu[] = null;
    try {
      System.out.print("\n\tTracing Information from Encoder..." + "\n\n");
      coder.encode(value, os);
      pdu = os.toByteArray();
      System.out.print("\nPDU successfully encoded, in " +
                       pdu.length + " bytes:\n");
      // XER, CXER and EXER output is XML text and can be written raw; other encodings are binary
      // and are printed in hex instead.
      if (coder instanceof XERCoder ||
          coder instanceof CXERCoder || coder instanceof EXERCoder) {
        System.out.write(pdu, 0, pdu.length);
      } else {
        HexTool.printHex(pdu);
      }
    }
    catch (EncodeFailedException e) {
      System.out.println("Encoding failed with return code = " + e.getReason());
      System.out.print(e);
      rc = false;
    }
    catch (EncodeNotSupportedException e) {
      System.out.println("Encoding not supported for the value");
      System.out.print(e);
      rc = false;
    }
    if (rc == false) {
      return 1;
    }

    // decode byte array back to generated value
    ByteArrayInputStream is = new ByteArrayInputStream(pdu);
    EmailAddress data = null;
    try {
      System.out.print("\n\tTracing Information from Decoder..." + "\n\n");
      // Decoding takes value as the pattern for the result type; the decoded copy is what gets
      // printed, not the input.
      data = coder.decode(is, value);
      System.out.print("\nPDU successfully decoded.\n");
    }
    catch (DecodeFailedException e) {
      System.out.println("Decoding failed with return code = " + e.getReason());
      System.out.print(e);
      rc = false;
    }
    catch (DecodeNotSupportedException e) {
      System.out.println("Decoding not supported for the value");
      System.out.print(e);
      rc = false;
    }
    // A decode failure has already been printed by its catch block, so this only turns it into the
    // failure count of 1.
    if (rc == false) {
      return 1;
    }

    System.out.print("\n\tDecoded PDU..." + "\n\n");
    printValue(data, System.out);
    System.out.print("\n");

    // Zero tells main that this value survived both encoding and decoding.
    return 0;
  }

  public static void main(String[] args) {
    int failed = 0;       // number of items failed

    EmailAddress value = createSampleValue();
    // With a single call, any failure makes the summary read "1 values failed."
    failed += encodeDecodeAndPrint(value, 1);

    newline(System.out, 0);
    if (failed > 0)
      System.out.println(failed + " values failed.");
    else
      System.out.println("All values encoded and decoded successfully.");
  }

}

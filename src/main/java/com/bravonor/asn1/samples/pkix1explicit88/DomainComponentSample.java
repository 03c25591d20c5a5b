/*
 * Builds one DomainComponent string value, sends it through the default ASN.1 coder and back, and
 * prints each stage to standard output. main creates the sample and passes it to
 * encodeDecodeAndPrint. That method encodes into an in-memory byte array, decodes the array using
 * the original value as the target type, and prints the result with printValue. Failures are
 * reported as 1 per failed run instead of being thrown, so main can add them into its closing
 * message.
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
import com.bravonor.asn1.pkix1explicit88.DomainComponent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class DomainComponentSample extends SampleUtil {
  private DomainComponentSample() {}

  /**
   * Creates a bueatified sample value for the type.
   */
  public static DomainComponent createSampleValue() {
    // The string given here is the whole sample, so a successful run prints "DomainComponent" in
    // quotes after decoding.
    return new DomainComponent("DomainComponent");
  }

  /**
   * Prints the value to the given PrintStream in a beautified printout.
   */
  public static void printValue(DomainComponent v, PrintStream ps) {
    ps.print("\"" + v.stringValue() + "\"");
  }

  // -------------- Testing Methods ------------------------------------

  /**
   * Encodes the value with the default coder, decodes the encoding
   * back to an internal representation and prints the value.
   */
  public static int encodeDecodeAndPrint(DomainComponent value,
                                         int numTest) {
    // Stays true unless an encode or decode exception is caught; any false result ends the run
    // with 1, while 0 means both steps finished.
    boolean rc = true;
    // get the default Coder object
    Coder coder =  Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + numTest + "---------------");

    System.out.println("\nEncoder input value:\n");
    // This uses the value's own toString and shows the input before encoding, separately from the
    // printValue output at the end.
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
    // Stays null if encoding throws; the rc check below returns before the input stream is built,
    // so a null array never reaches the decoder.
    byte pdu[] = null;
    try {
      System.out.print("\n\tTracing Information from Encoder..." + "\n\n");
      coder.encode(value, os);
      pdu = os.toByteArray();
      System.out.print("\nPDU successfully encoded, in " +
                       pdu.length + " bytes:\n");
      // XER variants produce XML text, so their bytes are written as they are; output from any
      // other coder is shown as hex.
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
    // Returning here skips decoding entirely, because there is no encoding to decode.
    if (rc == false) {
      return 1;
    }

    // decode byte array back to generated value
    ByteArrayInputStream is = new ByteArrayInputStream(pdu);
    DomainComponent data = null;
    try {
      System.out.print("\n\tTracing Information from Decoder..." + "\n\n");
      // The original value is passed so the coder knows which type to build; the printout below
      // uses the returned data.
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
    if (rc == false) {
      return 1;
    }

    System.out.print("\n\tDecoded PDU..." + "\n\n");
    // Printing the decoded data, not the input, lets the two printouts be compared to confirm the
    // value survived the round trip.
    printValue(data, System.out);
    System.out.print("\n");

    // Reached only when neither encoding nor decoding raised one of the caught exceptions.
    return 0;
  }

  public static void main(String[] args) {
    int failed = 0;       // number of items failed

    // One sample and one run, so failed ends as 0 or 1.
    DomainComponent value = createSampleValue();
    failed += encodeDecodeAndPrint(value, 1);

    newline(System.out, 0);
    if (failed > 0)
      System.out.println(failed + " values failed.");
    else
      System.out.println("All values encoded and decoded successfully.");
  }

}

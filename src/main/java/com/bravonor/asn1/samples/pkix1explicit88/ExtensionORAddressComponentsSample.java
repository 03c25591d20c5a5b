/*
 * Creates an ExtensionORAddressComponents value with both optional string members set, round-trips
 * it through the default ASN.1 coder and prints the decoded result. encodeDecodeAndPrint encodes
 * to a byte array, prints the bytes as text or hex depending on the coder, decodes them using the
 * original value as the type template, then calls printValue. printValue prints only the members
 * whose has-methods report them present and uses the inherited indentlevel to indent them inside
 * braces. main adds up the 0 or 1 returned by each run to pick its summary line.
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
import com.bravonor.asn1.pkix1explicit88.ExtensionORAddressComponents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ExtensionORAddressComponentsSample extends SampleUtil {
  private ExtensionORAddressComponentsSample() {}

  /**
   * Creates a bueatified sample value for the type.
   */
  public static ExtensionORAddressComponents createSampleValue() {
    ExtensionORAddressComponents valueObj = new ExtensionORAddressComponents ();
    // Both optional members are set, so printValue's presence checks both pass and the output
    // shows two fields separated by a comma.
    valueObj.setPrintable_string(new PrintableString("printable-string"));
    valueObj.setTeletex_string(new TeletexString("teletex-string"));

    return valueObj;
  }

  /**
   * Prints the value to the given PrintStream in a beautified printout.
   */
  public static void printValue(ExtensionORAddressComponents v, PrintStream ps) {
    ps.print("{");
    indentlevel++;
    // Tracks whether printable-string was printed, so teletex-string knows whether it needs a
    // comma in front of it.
    boolean comm = false;
    if (v.hasPrintable_string()) {
      newline(ps, indentlevel);
      ps.print("printable-string ");
      ps.print("\"" + v.getPrintable_string().stringValue() + "\"");
      comm = true;
    }
    // teletex-string is the last member and does not update comm, because no later field needs a
    // comma after it.
    if (v.hasTeletex_string()) {
      if (comm)
        ps.print(",");
      newline(ps, indentlevel);
      ps.print("teletex-string ");
      ps.print("\"" + v.getTeletex_string().stringValue() + "\"");
    }
    // Restoring indentlevel before the closing brace puts the brace at the indentation where the
    // opening brace was printed.
    indentlevel--;
    newline(ps, indentlevel);
    ps.print("}");
  }

  // -------------- Testing Methods ------------------------------------

  /**
   * Encodes the value with the default coder, decodes the encoding
   * back to an internal representation and prints the value.
   */
  public static int encodeDecodeAndPrint(ExtensionORAddressComponents value,
                                         int numTest) {
    // Cleared by any caught encode or decode exception; the checks after each phase then return 1.
    boolean rc = true;
    // get the default Coder object
    Coder coder =  Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + numTest + "---------------");

    System.out.println("\nEncoder input value:\n");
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
    // Stays null on an encode failure, and the return that follows keeps decoding from reading a
    // null array.
    byte pdu[] = null;
    try {
      System.out.print("\n\tTracing Information from Encoder..." + "\n\n");
      coder.encode(value, os);
      pdu = os.toByteArray();
      System.out.print("\nPDU successfully encoded, in " +
                       pdu.length + " bytes:\n");
      // XML-based coders emit readable text, so the bytes are written directly; binary encodings
      // are printed in hex.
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
    ExtensionORAddressComponents data = null;
    try {
      System.out.print("\n\tTracing Information from Decoder..." + "\n\n");
      // value only supplies the target type here; what is printed afterwards is the decoded data.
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
    // If the round trip worked, this printout should show the same two strings that
    // createSampleValue set.
    printValue(data, System.out);
    System.out.print("\n");

    return 0;
  }

  public static void main(String[] args) {
    int failed = 0;       // number of items failed

    ExtensionORAddressComponents value = createSampleValue();
    // Only one value is tested, so the failure count can only be 0 or 1.
    failed += encodeDecodeAndPrint(value, 1);

    newline(System.out, 0);
    if (failed > 0)
      System.out.println(failed + " values failed.");
    else
      System.out.println("All values encoded and decoded successfully.");
  }

}

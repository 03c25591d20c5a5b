/*
 * Builds a sample of the ExtendedNetworkAddress choice, encodes and decodes it with the default
 * ASN.1 coder, and prints the decoded value as nested braces. createSampleValue picks the
 * e163-4-address alternative and fills in its two numeric strings. The printValue overloads call
 * one another down the type tree: the choice dispatches on its chosen flag to the alternative
 * printers, and PresentationAddress calls into the NAddresses printer. The printers share the
 * inherited indentlevel counter; each one raises it after its opening brace and lowers it before
 * the closing one, so a nested call leaves the level where it found it.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.ExtendedNetworkAddress;
import com.bravonor.asn1.pkix1explicit88.PresentationAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ExtendedNetworkAddressSample extends SampleUtil {
  private ExtendedNetworkAddressSample() {}

  /**
   * Creates a bueatified sample value for the type.
   */
  public static ExtendedNetworkAddress createSampleValue() {
    // The choice is created with an empty E163_4_address; its fields are set afterwards through
    // the object returned by getChosenValue.
    ExtendedNetworkAddress choice = ExtendedNetworkAddress.
              createExtendedNetworkAddressWithE163_4_address(new ExtendedNetworkAddress.E163_4_address());
    ExtendedNetworkAddress.E163_4_address inner = (ExtendedNetworkAddress.E163_4_address)
                                              choice.getChosenValue();
    inner.setNumber(new NumericString("0123456789"));
    // Setting sub-address makes hasSub_address true, so the printout includes that field as well
    // as the number.
    inner.setSub_address(new NumericString("0123456789"));

    return choice;
  }

  /**
   * Prints the value to the given PrintStream in a beautified printout.
   */
  public static void printValue(ExtendedNetworkAddress v, PrintStream ps) {
    // The flag values match the alternatives: 1 is e163-4-address and 2 is psap-address; any other
    // flag prints a placeholder instead of throwing.
    switch(v.getChosenFlag()) {
      case 1: // e163-4-address
        ps.print("e163-4-address : ");
        // The cast must match the flag checked above, or a ClassCastException is thrown.
        printValue((ExtendedNetworkAddress.E163_4_address)v.getChosenValue(), ps);
        break;
      case 2: // psap-address
        ps.print("psap-address : ");
        printValue((PresentationAddress)v.getChosenValue(), ps);
        break;
      default:
        ps.print("<unknown choice>");
        break;
    }
  }

  public static void printValue(ExtendedNetworkAddress.E163_4_address v, PrintStream ps) {
    ps.print("{");
    indentlevel++;
    newline(ps, indentlevel);
    ps.print("number ");
    // number is printed without a presence check, unlike sub-address below, so it is treated as
    // always present.
    ps.print("\"" + v.getNumber().stringValue() + "\"");
    // The comma goes before sub-address only when it is present, so a value with just a number has
    // no trailing comma.
    if (v.hasSub_address()) {
      ps.print(",");
      newline(ps, indentlevel);
      ps.print("sub-address ");
      ps.print("\"" + v.getSub_address().stringValue() + "\"");
    }
    indentlevel--;
    newline(ps, indentlevel);
    ps.print("}");
  }

  public static void printValue(PresentationAddress v, PrintStream ps) {
    ps.print("{");
    indentlevel++;
    // Records whether a field has been printed yet, so each later field knows whether to put a
    // comma after the one before it.
    boolean comm = false;
    if (v.hasPSelector()) {
      newline(ps, indentlevel);
      ps.print("pSelector ");
      ps.print(v.getPSelector());
      comm = true;
    }
    if (v.hasSSelector()) {
      if (comm)
        ps.print(",");
      newline(ps, indentlevel);
      ps.print("sSelector ");
      ps.print(v.getSSelector());
      comm = true;
    }
    if (v.hasTSelector()) {
      if (comm)
        ps.print(",");
      newline(ps, indentlevel);
      ps.print("tSelector ");
      ps.print(v.getTSelector());
      comm = true;
    }
    // nAddresses is always printed, so it gets a comma whenever any selector came before it; with
    // only tSelector set, the output is tSelector, then a comma, then nAddresses.
    if (comm)
      ps.print(",");
    newline(ps, indentlevel);
    ps.print("nAddresses ");
    printValue(v.getNAddresses(), ps);
    indentlevel--;
    newline(ps, indentlevel);
    ps.print("}");
  }

  public static void printValue(PresentationAddress.NAddresses v, PrintStream ps) {
    ps.print("{");
    indentlevel++;
    // A comma follows every element except the last: with three addresses, commas come after
    // indexes 0 and 1; an empty list prints only the braces.
    for (int i = 0; i < v.getSize(); i++) {
      newline(ps, indentlevel);
      ps.print(v.get(i));
      if (i+1 < v.getSize())
        ps.print(",");
    }
    indentlevel--;
    newline(ps, indentlevel);
    ps.print("}");
  }

  // -------------- Testing Methods ------------------------------------

  /**
   * Encodes the value with the default coder, decodes the encoding
   * back to an internal representation and prints the value.
   */
  public static int encodeDecodeAndPrint(ExtendedNetworkAddress value,
                                         int numTest) {
    // Becomes false in any catch block, which makes the method return 1 and skip the remaining
    // phases.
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
    byte pdu[] = null;
    try {
      System.out.print("\n\tTracing Information from Encoder..." + "\n\n");
      coder.encode(value, os);
      pdu = os.toByteArray();
      System.out.print("\nPDU successfully encoded, in " +
                       pdu.length + " bytes:\n");
      // Only the XML-based coders give readable text; for the others, the bytes are dumped in hex.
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
    ExtendedNetworkAddress data = null;
    try {
      System.out.print("\n\tTracing Information from Decoder..." + "\n\n");
      // The input value tells the decoder which ASN.1 type to produce; the result is held
      // separately in data.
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
    // This goes through the choice printer above, so the output starts with the chosen
    // alternative's name followed by its braced fields.
    printValue(data, System.out);
    System.out.print("\n");

    return 0;
  }

  public static void main(String[] args) {
    int failed = 0;       // number of items failed

    ExtendedNetworkAddress value = createSampleValue();
    // encodeDecodeAndPrint returns 0 or 1, so after this single call failed is either 0 or 1.
    failed += encodeDecodeAndPrint(value, 1);

    newline(System.out, 0);
    if (failed > 0)
      System.out.println(failed + " values failed.");
    else
      System.out.println("All values encoded and decoded successfully.");
  }

}

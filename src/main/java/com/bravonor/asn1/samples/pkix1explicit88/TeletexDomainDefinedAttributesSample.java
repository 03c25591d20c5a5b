/*
 * Builds a two-element TeletexDomainDefinedAttributes list, encodes it with the default coder,
 * decodes the bytes and prints the result as a nested, indented listing. main calls
 * createSampleValue, then encodeDecodeAndPrint, which prints the input, enables tracing and
 * constraint checking, encodes to a byte array, returns 1 on any encode or decode failure, and
 * otherwise prints the decoded list. The list overload of printValue calls the element overload
 * for each entry. Both overloads raise and lower the shared static indentlevel, so each nesting
 * level adds one step of indentation and returns to where it began.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.TeletexDomainDefinedAttribute;
import com.bravonor.asn1.pkix1explicit88.TeletexDomainDefinedAttributes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * TeletexDomainDefinedAttributesSample
 */
public class TeletexDomainDefinedAttributesSample extends SampleUtil {

  /**
   * The constructor is private, so all use goes through the static methods.
   */
  private TeletexDomainDefinedAttributesSample() {
  }

  /**
   * Each attribute is fully filled before it is added, element0 first and then element1, so the
   * list printout shows two entries.
   */
  public static TeletexDomainDefinedAttributes createSampleValue() {
    TeletexDomainDefinedAttributes value = new TeletexDomainDefinedAttributes();

    TeletexDomainDefinedAttribute element0 = new TeletexDomainDefinedAttribute();

    element0.setType(new TeletexString("type"));
    element0.setValue(new TeletexString("value"));

    value.add(element0);

    TeletexDomainDefinedAttribute element1 = new TeletexDomainDefinedAttribute();

    element1.setType(new TeletexString("type"));
    element1.setValue(new TeletexString("value"));

    value.add(element1);

    return value;
  }

  /**
   * Support method to print the values of components of TeletexDomainDefinedAttributes.
   */
  public static void printValue(TeletexDomainDefinedAttributes value, PrintStream out) {
    out.print("{");

    indentlevel++;

    // Index-based walk over getSize and get, printing each element on its own line at the raised
    // level.
    int i = 0;
    while (i < value.getSize()) {
      newline(out, indentlevel);
      // Java picks the overload from the static type that get returns, and here that is the
      // per-attribute printValue below. It raises indentlevel again, so its fields sit two levels
      // below this list's braces.
      TeletexDomainDefinedAttributesSample.printValue(value.get(i), out);
      // Incremented before the comparison so the comma test asks whether another element follows.
      // With two elements, i becomes 1 after the first and the comma is printed, then i becomes 2
      // after the second and none is. An empty list prints only the braces.
      i++;

      if (i < value.getSize()) {
        out.print(",");
      }
    }

    indentlevel--;
    newline(out, indentlevel);
    out.print("}");
  }

  /**
   * Support method to print the values of components of TeletexDomainDefinedAttribute.
   */
  public static void printValue(TeletexDomainDefinedAttribute value, PrintStream out) {
    // Type and value are always printed with a comma between them, unlike the address samples,
    // whose fields are guarded by has-checks.
    out.print("{");

    indentlevel++;

    newline(out, indentlevel);
    out.print("type ");
    out.print("\"" + value.getType().stringValue() + "\"");
    out.print(",");

    newline(out, indentlevel);
    out.print("value ");
    out.print("\"" + value.getValue().stringValue() + "\"");

    // Lowering the level before the newline puts this element's closing brace at the list's field
    // level, where its opening brace was.
    indentlevel--;
    newline(out, indentlevel);
    out.print("}");
  }

  /**
   * Encodes the input value, decodes the encoding back into a new value
   * and prints it, with tracing output from the encoder and decoder.
   * Returns 1 if encoding or decoding failed, otherwise 0.
   */
  public static int encodeDecodeAndPrint(TeletexDomainDefinedAttributes pduValue, int index) {
    boolean success = true;

    byte[] encodedValue = null;
    TeletexDomainDefinedAttributes decodedValue = null;

    // Retrieve a coder instance to be used for the encoding, decoding

    Coder coder = Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + index + "---------------");
    System.out.println("\nEncoder input value:\n");

    // The input is printed with its toString, separate from the printValue format used for the
    // decoded list.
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

      // XER, CXER and EXER output is XML text, so it is written as raw bytes, and any other
      // coder's bytes are printed as hex.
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

    // After a failed encode encodedValue is still null, so returning here keeps
    // ByteArrayInputStream from being built on null.
    if (success == false) return 1;

    // ----  Now try to decode the back into a Java value

    ByteArrayInputStream in = new ByteArrayInputStream(encodedValue);

    // Do the actual decoding here.
    try {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // pduValue tells the coder which type to decode into, and decodedValue, not the input, is
      // printed afterwards.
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
    // Starts at whatever indentlevel is current, normally the base level, because each printValue
    // call restores what it changed.
    TeletexDomainDefinedAttributesSample.printValue(decodedValue, System.out);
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

    TeletexDomainDefinedAttributes value = TeletexDomainDefinedAttributesSample.createSampleValue();
    // The single run is labelled 1, since count is pre-incremented from 0, and failures can only
    // end as 0 or 1.
    failures += TeletexDomainDefinedAttributesSample.encodeDecodeAndPrint(value, ++count);

    newline(System.out, 0);

    if (failures > 0) {
      System.out.println(failures + " values failed.");
    }
    else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }

}

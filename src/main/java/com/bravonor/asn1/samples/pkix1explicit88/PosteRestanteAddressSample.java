/*
 * Builds a PosteRestanteAddress with both of its strings set, encodes it with the default coder
 * from Asn1, decodes those bytes again and prints the decoded value, then reports whether the
 * round trip worked. main drives the chain: createSampleValue supplies the value,
 * encodeDecodeAndPrint switches on the coder's tracing and constraint checks and runs encode then
 * decode, and printValue renders the result. printValue changes the inherited static indentlevel,
 * which newline uses for indentation, so every increment must be undone before it returns.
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
import com.bravonor.asn1.pkix1explicit88.PosteRestanteAddress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * PosteRestanteAddressSample
 */
public class PosteRestanteAddressSample extends SampleUtil {

  /**
   * The private constructor stops instances being made, since every member is static and is
   * reached through the class name or main.
   */
  private PosteRestanteAddressSample() {
  }

  /**
   * Sets both strings, so both field branches in printValue run and the separating comma appears
   * in the output.
   */
  public static PosteRestanteAddress createSampleValue() {
    PosteRestanteAddress value = new PosteRestanteAddress();

    value.setPrintable_string(new PrintableString("printable-string"));
    value.setTeletex_string(new TeletexString("teletex-string"));

    return value;
  }

  /**
   * Support method to print the values of components of PosteRestanteAddress.
   */
  public static void printValue(PosteRestanteAddress value, PrintStream out) {
    out.print("{");

    // Fields print one level deeper than the braces, and the decrement below restores the caller's
    // level.
    indentlevel++;

    // Records whether a field has been written so a comma goes only between two fields. With both
    // present, the comma comes right after the printable string. With only the teletex string
    // there is no leading comma. With neither, the output is an empty pair of braces on separate
    // lines.
    boolean hasComma = false;

    if (value.hasPrintable_string()) {
      hasComma = true;
      newline(out, indentlevel);
      out.print("printable-string ");
      // The text is wrapped in quotes as it is, and quote characters inside it are not escaped.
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

    // Decremented before the newline so the closing brace is indented like the line holding the
    // opening one.
    indentlevel--;
    newline(out, indentlevel);
    out.print("}");
  }

  /**
   * Encodes the input value, decodes the encoding back into a new value
   * and prints it, with tracing output from the encoder and decoder.
   * Returns 1 if encoding or decoding failed, otherwise 0.
   */
  public static int encodeDecodeAndPrint(PosteRestanteAddress pduValue, int index) {
    boolean success = true;

    byte[] encodedValue = null;
    PosteRestanteAddress decodedValue = null;

    // Retrieve a coder instance to be used for the encoding, decoding

    Coder coder = Asn1.getDefaultCoder();

    System.out.println("\n--------------- Test run " + index + "---------------");
    System.out.println("\nEncoder input value:\n");

    // The input is shown through its own toString, not through printValue, which is kept for the
    // decoded result.
    System.out.print(pduValue);

    // Sets these options on the coder before encode and decode, so both directions trace their
    // work and check constraints.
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

      // The XER family writes XML text, so those bytes go straight to standard output, while every
      // other coder's output is shown as hex.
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

    // Stops before decoding because encodedValue is still null after a failure, and
    // ByteArrayInputStream would throw a NullPointerException on it.
    if (success == false) return 1;

    // ----  Now try to decode the back into a Java value

    ByteArrayInputStream in = new ByteArrayInputStream(encodedValue);

    // Do the actual decoding here.
    try {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // pduValue goes with the stream to show the coder which type to produce, and the returned
      // value is the one printed below.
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
    PosteRestanteAddressSample.printValue(decodedValue, System.out);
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

    PosteRestanteAddress value = PosteRestanteAddressSample.createSampleValue();
    // The pre-increment takes count from 0 to 1, so this is Test run 1, and failures ends as 0 or
    // 1.
    failures += PosteRestanteAddressSample.encodeDecodeAndPrint(value, ++count);

    newline(System.out, 0);

    if (failures > 0) {
      System.out.println(failures + " values failed.");
    }
    else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }

}

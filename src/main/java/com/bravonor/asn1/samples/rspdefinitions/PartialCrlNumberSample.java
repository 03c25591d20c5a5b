package com.bravonor.asn1.samples.rspdefinitions;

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
import com.bravonor.asn1.rspdefinitions.PartialCrlNumber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Not meant to be instantiated; every member is a static helper around one PartialCrlNumber round
 * trip.
 */
public class PartialCrlNumberSample extends SampleUtil {
  private PartialCrlNumberSample() {
  }

  /**
   * Creates a sample <code>PartialCrlNumber</code> for use by the rest of the
   * sample code.
   *
   * @return a sample <code>PartialCrlNumber</code>
   */
  public static PartialCrlNumber createSampleValue() {
    // Zero is the sample value, and printValue reads it back through longValue, so a successful
    // round trip prints 0.
    PartialCrlNumber pdu = new PartialCrlNumber(0);
    return pdu;
  }

  /**
   * Prints out a <code>PartialCrlNumber</code> in a friendly format.
   *
   * @param value  the <code>PartialCrlNumber</code> to print
   * @param output the <code>PrintStream</code> to which to print the
   *               <code>PartialCrlNumber</code>
   */
  public static void printValue(PartialCrlNumber value, PrintStream output) {
    output.print(value.longValue());
  }

  /**
   * Encodes, decodes, and prints the specified <code>PartialCrlNumber</code>.
   *
   * @param pdu     the <code>PartialCrlNumber</code> to encode/decode/print
   * @param testRun the number of the test run, shown in the output
   * @return 0 for success, non-zero for failure
   */
  public static int encodeDecodeAndPrint(PartialCrlNumber pdu, int testRun) {
    // get the coder instance with which the PDU is
    // encoded and decoded
    Coder coder = Asn1.getDefaultCoder();
    System.out.println("\n--------------- Test run " + testRun + "---------------");
    // print the PDU
    System.out.println("\nEncoder input value:\n");
    System.out.print(pdu);

    // enable the BER/PER debugging output
    coder.enableEncoderDebugging();
    coder.enableDecoderDebugging();

    // enable checking of constraints during encoding and decoding
    coder.enableEncoderConstraints();
    coder.enableDecoderConstraints();
    coder.enableAutomaticEncoding();
    coder.enableAutomaticDecoding();
    coder.enableContainedValueEncoding();
    coder.enableContainedValueDecoding();

    // encode the PDU to an output stream
    ByteArrayOutputStream encodedStream = new ByteArrayOutputStream();
    byte[] encodedBytes = null;
    boolean success = true;
    try {
      System.out.print(
        "\n\tTracing Information from Encoder...\n\n");

      coder.encode(pdu, encodedStream);

      // store the encoded results
      encodedBytes = encodedStream.toByteArray();
      System.out.print("\nPDU successfully encoded, in " +
        encodedBytes.length + " bytes:\n");

      // XER variants produce XML text, so their bytes are written as they are; output from any
      // other coder is binary and printed as hex.
      if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
        System.out.write(encodedBytes, 0, encodedBytes.length);
      } else {
        HexTool.printHex(encodedBytes);
      }
    } catch (EncodeFailedException e) {
      System.out.println("Encoding failed with return code = " + e.getReason());
      System.out.print(e);
      success = false;
    } catch (EncodeNotSupportedException e) {
      System.out.println("Encoding not supported for the value");
      System.out.print(e);
      success = false;
    }

    // encodedBytes is still null after a failed encode, so returning here keeps the decoder from
    // being given a null array.
    if (!success) {
      return 1;
    }

    // decode the PDU from the encoded stream
    ByteArrayInputStream decodedStream =
      new ByteArrayInputStream(encodedBytes);
    PartialCrlNumber decodedPDU = null;
    try {
      System.out.print(
        "\n\tTracing Information from Decoder...\n\n");

      // The input pdu is passed as the expected type, and the result is cast back to
      // PartialCrlNumber.
      decodedPDU = (PartialCrlNumber) coder.decode(decodedStream, pdu);
      System.out.print("\nPDU successfully decoded.\n");
    } catch (DecodeFailedException e) {
      System.out.println("Decoding failed with return code = " +
        e.getReason());
      System.out.print(e);
      success = false;
    } catch (DecodeNotSupportedException e) {
      System.out.println("Decoding not supported for the value");
      System.out.print(e);
      success = false;
    }

    // decodedPDU stays null when decoding fails, and printValue would then throw on longValue.
    if (!success) {
      return 1;
    }

    // print the decoded PDU
    System.out.print("\n\tDecoded PDU...\n\n");
    printValue(decodedPDU, System.out);
    System.out.print("\n");

    return 0;
  }

  /**
   * The sample program entry point. Creates a new
   * <code>PartialCrlNumber</code>, encodes it, decodes it, and prints it out
   * before and after encoding/decoding.
   *
   * @param args command-line arguments (not used)
   */
  public static void main(String[] args) {
    // encode, decode, and print the sample PartialCrlNumber
    int failures = 0;
    // Each run adds 0 or 1, so with this single run failures is at most 1.
    failures += encodeDecodeAndPrint(createSampleValue(), 1);
    newline(System.out, 0);

    // print out the test results
    if (failures > 0) {
      System.out.println(failures +
        " values failed.");
    } else {
      System.out.println("All values encoded and decoded successfully.");
    }
  }
}

package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.OctetTo16;
import com.bravonor.asn1.rspdefinitions.ProfileClass;
import com.bravonor.asn1.rspdefinitions.ProfileInfoListRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ProfileInfoListRequestSample extends SampleUtil {
  private ProfileInfoListRequestSample() {
  }

  /**
   * Creates a sample <code>ProfileInfoListRequest</code> for use by the rest
   * of the sample code.
   *
   * @return a sample <code>ProfileInfoListRequest</code>
   */
  public static ProfileInfoListRequest createSampleValue() {
    ProfileInfoListRequest pdu = new ProfileInfoListRequest();

    // Picks the isdpAid alternative of the search criteria, which the SearchCriteria printValue
    // reports under flag 1.
    pdu.setSearchCriteria(ProfileInfoListRequest.SearchCriteria.createSearchCriteriaWithIsdpAid(new OctetTo16(new byte[]{(byte) 0x00})));
    pdu.setTagList(new OctetString(new byte[]{(byte) 0x00}));

    return pdu;
  }

  /**
   * Prints out a <code>ProfileInfoListRequest</code> in a friendly format.
   *
   * @param value  the <code>ProfileInfoListRequest</code> to print
   * @param output the <code>PrintStream</code> to which to print the
   *               <code>ProfileInfoListRequest</code>
   */
  public static void printValue(ProfileInfoListRequest value, PrintStream output) {

    // Set once searchCriteria is printed, so a comma goes before tagList only when a field
    // precedes it; a lone field gets no comma.
    boolean useComma = false;
    output.print("{");
    // indentlevel is shared static state, so this increment must be matched by the decrement
    // before the closing brace, or all later output stays indented.
    indentlevel++;
    if (value.hasSearchCriteria()) {
      newline(output, indentlevel);
      output.print("searchCriteria ");
      printValue(value.getSearchCriteria(), output);
      useComma = true;
    }
    if (value.hasTagList()) {
      if (useComma) output.print(",");
      newline(output, indentlevel);
      output.print("tagList ");
      output.print(value.getTagList());
    }
    // The pre-decrement restores the enclosing level first, so the closing brace is indented like
    // the line that opened the block, not like the fields.
    newline(output, --indentlevel);
    output.print("}");

  }

  /**
   * Flags 1 to 3 map to isdpAid, iccid and profileClass; any other flag prints a marker instead of
   * casting the chosen value to a wrong type.
   */
  public static void printValue(ProfileInfoListRequest.SearchCriteria value, PrintStream output) {
    switch (value.getChosenFlag()) {
      case 1:
        output.print("isdpAid : ");
        output.print((OctetTo16) value.getChosenValue());
        break;
      case 2:
        output.print("iccid : ");
        output.print((Iccid) value.getChosenValue());
        break;
      case 3:
        output.print("profileClass : ");
        // profileClass is printed as its numeric value, not through the object's own string form.
        output.print(((ProfileClass) value.getChosenValue()).longValue());
        break;
      default:
        output.print("<unknown choice>");
        break;
    }
  }

  /**
   * Encodes, decodes, and prints the specified
   * <code>ProfileInfoListRequest</code>.
   *
   * @param pdu     the <code>ProfileInfoListRequest</code> to
   *                encode/decode/print
   * @param testRun the number of the test run, shown in the output
   * @return 0 for success, non-zero for failure
   */
  public static int encodeDecodeAndPrint(ProfileInfoListRequest pdu, int testRun) {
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
    ProfileInfoListRequest decodedPDU = null;
    try {
      System.out.print(
        "\n\tTracing Information from Decoder...\n\n");

      // The input pdu is passed as the expected type, and the result is cast back to
      // ProfileInfoListRequest.
      decodedPDU =
        (ProfileInfoListRequest) coder.decode(decodedStream, pdu);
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

    // decodedPDU stays null when decoding fails, and printValue would then throw on
    // hasSearchCriteria.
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
   * <code>ProfileInfoListRequest</code>, encodes it, decodes it, and prints it
   * out before and after encoding/decoding.
   *
   * @param args command-line arguments (not used)
   */
  public static void main(String[] args) {
    // encode, decode, and print the sample ProfileInfoListRequest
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

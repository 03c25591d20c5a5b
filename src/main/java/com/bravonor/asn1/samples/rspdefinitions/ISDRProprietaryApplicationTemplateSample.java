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
import com.bravonor.asn1.rspdefinitions.ISDRProprietaryApplicationTemplate;
import com.bravonor.asn1.rspdefinitions.VersionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Builds one ISDRProprietaryApplicationTemplate value, encodes and decodes it with the default
 * coder, and prints both sides. main reports whether that run failed.
 */
public class ISDRProprietaryApplicationTemplateSample extends SampleUtil {

	/**
	 * Only static members are used, so no instances are created.
	 */
	private ISDRProprietaryApplicationTemplateSample() {
	}

	public static ISDRProprietaryApplicationTemplate createSampleValue() {

		ISDRProprietaryApplicationTemplate pdu = new ISDRProprietaryApplicationTemplate();

		pdu.setSvn(new VersionType(new byte[] { 0, 0, 0 }));

		// The optional lpaeSupport field is set here, so printValue takes its comma branch for
		// this sample.
		pdu.setLpaeSupport(
				new com.bravonor.asn1.rspdefinitions.ISDRProprietaryApplicationTemplate.LpaeSupport(new byte[] { -64 },
						2));

		return pdu;

	}

	/**
	 * Prints an ASN.1 value of type ISDRProprietaryApplicationTemplate.
	 * 
	 * @param pdu
	 *            The value to print.
	 * @param out
	 *            The PrintStream to print to.
	 */
	public static void printValue(ISDRProprietaryApplicationTemplate pdu, PrintStream out) {

		out.print("{");
		// indentlevel is static state shared through SampleUtil. Every increment must be matched
		// by the decrement below, or all later output is indented wrongly.
		indentlevel++;

		{
			newline(out, indentlevel);
			out.print("svn ");
			out.print(pdu.getSvn());

			// The comma is written only when lpaeSupport follows, so the last field never gets a
			// trailing comma.
			if (pdu.hasLpaeSupport()) {
				out.print(",");
				{
					newline(out, indentlevel);
					out.print("lpaeSupport ");
					out.print(pdu.getLpaeSupport());
				}
			}
		}

		indentlevel--;
		newline(out, indentlevel);
		out.print("}");

	} // end printValue(ISDRProprietaryApplicationTemplate pdu, PrintStream out)

	/**
	 * Encodes and decodes a value, and prints the value either before encoding or
	 * after successful decoding.
	 * 
	 * @param pdu
	 *            The value to encode.
	 * @param id
	 *            The test run ID.
	 * @return The number of values that failed in the test, either 0 or 1.
	 */
	public static int encodeDecodeAndPrint(ISDRProprietaryApplicationTemplate pdu, int id) {

		int rc = 0;
		Coder coder = Asn1.getDefaultCoder();

		System.out.println("\n--------------- Test run " + id + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(pdu);

		/* Enable debugging, constraints, automatic and Contained Value Encoding/Decoding */
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// success is set only after encode returns. Either caught exception leaves it false.
		boolean success = false;
		byte[] encoding = null;

		/* Call the encoder, and print the results. */
		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(pdu, buffer);
			encoding = buffer.toByteArray();
			success = true;
			System.out.print("\nPDU successfully encoded, in " + encoding.length + " bytes:\n");
			// XML-based encodings are text and are written as-is. All other encodings are binary
			// and shown as hex.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
				System.out.write(encoding, 0, encoding.length);
			} else {
				HexTool.printHex(encoding);
			}
		} catch (EncodeFailedException e) {
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
		} catch (EncodeNotSupportedException e) {
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
		}

		// An encoding failure counts as one failed value, and decoding is skipped because there
		// are no bytes.
		if (!success)
			return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encoding);

		ISDRProprietaryApplicationTemplate dpdu = null;
		success = false;

		/* Call the decoder, and print the results. */
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// pdu only tells the decoder which type to build. dpdu holds the decoded result, and
			// that is what gets printed.
			dpdu = coder.decode(istream, pdu);
			success = true;
			System.out.print("\nPDU successfully decoded.\n");
		} catch (DecodeFailedException e) {
			System.out.println("Decoding failed with return code = " + e.getReason());
			System.out.print(e);
		} catch (DecodeNotSupportedException e) {
			System.out.println("Decoding not supported for the value");
			System.out.print(e);
		}

		if (!success)
			return 1;

		System.out.print("\n\tDecoded PDU...\n\n");
		ISDRProprietaryApplicationTemplateSample.printValue(dpdu, System.out);
		System.out.print("\n");

		// This line is reached only when both steps succeeded, so it returns 0.
		return rc;

	} // end encodeDecodeAndPrint(ISDRProprietaryApplicationTemplate pdu, int id)

	public static void main(String[] args) {

		int count = 0;

		count += encodeDecodeAndPrint(createSampleValue(), 1);

		newline(System.out, 0);

		if (count > 0)
			System.out.println(count + " values failed.");
		else
			System.out.println("All values encoded and decoded successfully.");

	} // end main(String[] args)

} // end class ISDRProprietaryApplicationTemplateSample

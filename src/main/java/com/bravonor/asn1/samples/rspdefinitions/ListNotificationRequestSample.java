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
import com.bravonor.asn1.rspdefinitions.ListNotificationRequest;
import com.bravonor.asn1.rspdefinitions.NotificationEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Builds one ListNotificationRequest, encodes and decodes it with the default coder, and prints
 * the value before and after.
 */
public class ListNotificationRequestSample extends SampleUtil {

	private ListNotificationRequestSample() {
	}

	public static ListNotificationRequest createSampleValue() {

		ListNotificationRequest pdu = new ListNotificationRequest();

		// Setting profileManagementOperation makes the optional field present, so both the
		// encoding and the printed value include it.
		pdu.setProfileManagementOperation(new NotificationEvent(new byte[] { -64 }, 2));

		return pdu;

	}

	/**
	 * Prints an ASN.1 value of type ListNotificationRequest.
	 * 
	 * @param pdu
	 *            The value to print.
	 * @param out
	 *            The PrintStream to print to.
	 */
	public static void printValue(ListNotificationRequest pdu, PrintStream out) {

		out.print("{");
		// indentlevel is static state shared through SampleUtil. The matching decrement below must
		// always run to keep later output aligned.
		indentlevel++;

		// When the field is absent, the value prints as just an opening and a closing brace on
		// separate lines.
		if (pdu.hasProfileManagementOperation()) {
			newline(out, indentlevel);
			out.print("profileManagementOperation ");
			out.print(pdu.getProfileManagementOperation());
		}

		indentlevel--;
		newline(out, indentlevel);
		out.print("}");

	} // end printValue(ListNotificationRequest pdu, PrintStream out)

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
	public static int encodeDecodeAndPrint(ListNotificationRequest pdu, int id) {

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
		boolean success = false;
		byte[] encoding = null;

		/* Call the encoder, and print the results. */
		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(pdu, buffer);
			encoding = buffer.toByteArray();
			success = true;
			System.out.print("\nPDU successfully encoded, in " + encoding.length + " bytes:\n");
			// XML-based coders produce text, which is written directly. Other coders produce
			// binary, which is shown as hex.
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

		// An encoding failure counts as one failed value, and no decode is tried.
		if (!success)
			return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encoding);

		ListNotificationRequest dpdu = null;
		success = false;

		/* Call the decoder, and print the results. */
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The decoder uses pdu only to know the target type. Printing dpdu shows what was
			// rebuilt from the bytes.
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
		ListNotificationRequestSample.printValue(dpdu, System.out);
		System.out.print("\n");

		return rc;

	} // end encodeDecodeAndPrint(ListNotificationRequest pdu, int id)

	public static void main(String[] args) {

		int count = 0;

		// With a single run, count ends as either 0 or 1.
		count += encodeDecodeAndPrint(createSampleValue(), 1);

		newline(System.out, 0);

		if (count > 0)
			System.out.println(count + " values failed.");
		else
			System.out.println("All values encoded and decoded successfully.");

	} // end main(String[] args)

} // end class ListNotificationRequestSample

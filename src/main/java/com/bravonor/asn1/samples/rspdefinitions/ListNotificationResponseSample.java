/*
 * Builds a ListNotificationResponse that carries a list of two NotificationMetadata entries,
 * encodes it with the project's default coder, decodes the bytes back and prints the decoded
 * value. main passes createSampleValue's result to encodeDecodeAndPrint, which returns 0 on a full
 * round trip and 1 if encoding or decoding throws. After a successful decode, the CHOICE printer
 * hands off to the list printer, and the list printer calls the NotificationMetadata printer for
 * each element. The printers share the indentlevel counter: each structured printer raises it
 * after its opening brace and lowers it before its closing one, so indentation follows nesting
 * depth.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.ListNotificationResponse;
import com.bravonor.asn1.rspdefinitions.NotificationEvent;
import com.bravonor.asn1.rspdefinitions.NotificationMetadata;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ListNotificationResponseSample extends SampleUtil {

	private ListNotificationResponseSample() {
	}

	public static ListNotificationResponse createSampleValue() {

		// Selects the notificationMetadataList alternative with an empty list; the cast below
		// holds only because this alternative was just chosen.
		ListNotificationResponse pdu = ListNotificationResponse
				.createListNotificationResponseWithNotificationMetadataList(
						new ListNotificationResponse.NotificationMetadataList());

		ListNotificationResponse.NotificationMetadataList ee0 = (ListNotificationResponse.NotificationMetadataList) pdu
				.getChosenValue();

		// Both entries carry the same field values, so the list has two elements and the comma
		// logic in the list printer runs.
		NotificationMetadata ee1 = new NotificationMetadata();
		{
			ee1.setSeqNumber(new INTEGER(0));
			ee1.setProfileManagementOperation(new NotificationEvent(new byte[] { -64 }, 2));
			ee1.setNotificationAddress(new UTF8String16("notificationAddress"));
			ee1.setIccid(new Iccid(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));
		}
		ee0.add(ee1);

		NotificationMetadata ee2 = new NotificationMetadata();
		{
			ee2.setSeqNumber(new INTEGER(0));
			ee2.setProfileManagementOperation(new NotificationEvent(new byte[] { -64 }, 2));
			ee2.setNotificationAddress(new UTF8String16("notificationAddress"));
			ee2.setIccid(new Iccid(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));
		}
		ee0.add(ee2);

		return pdu;

	}

	/**
	 * Prints an ASN.1 value of type ListNotificationResponse.
	 * 
	 * @param pdu
	 *            The value to print.
	 * @param out
	 *            The PrintStream to print to.
	 */
	public static void printValue(ListNotificationResponse pdu, PrintStream out) {

		/* 1 = notificationMetadataList, 2 = listNotificationsResultError */
		switch (pdu.getChosenFlag()) {
		// Flag 1 is the list alternative; it is printed through the list overload, which recurses
		// into each element.
		case 1:
			out.print("notificationMetadataList : ");
			printValue((ListNotificationResponse.NotificationMetadataList) pdu.getChosenValue(), out);
			break;

		case 2:
			out.print("listNotificationsResultError : ");
			// The error alternative is printed as its numeric value through longValue rather than
			// its toString form.
			out.print(((ListNotificationResponse.ListNotificationsResultError) pdu.getChosenValue()).longValue());
			break;

		default:
			// Reached for any flag other than 1 or 2, for example a choice that has no alternative
			// set.
			out.print("<unknown choice>");
			break;
		}

	}

	/**
	 * Prints an ASN.1 value of type ListNotificationResponse.NotificationMetadataList.
	 * 
	 * @param list
	 *            the collection value.
	 * @param out
	 *            the PrintStream to print to.
	 */
	public static void printValue(ListNotificationResponse.NotificationMetadataList list, PrintStream out) {

		out.print("{");
		indentlevel++;

		// A comma follows every element except the last: with two elements, i=0 prints one and i=1
		// does not. An empty list prints only the two braces on separate lines.
		for (int i = 0; i < list.getSize(); i++) {

			newline(out, indentlevel);

			// Resolves to the NotificationMetadata overload, which prints the element one indent
			// level deeper.
			printValue(list.get(i), out);

			if (i + 1 < list.getSize())
				out.print(",");
		}

		indentlevel--;
		newline(out, indentlevel);
		out.print("}");

	}

	/**
	 * Prints an ASN.1 value of type NotificationMetadata
	 * 
	 * @param ee
	 *            the structured value.
	 * @param out
	 *            the PrintStream to print to.
	 */
	public static void printValue(NotificationMetadata ee, PrintStream out) {

		out.print("{");
		indentlevel++;

		{
			newline(out, indentlevel);
			out.print("seqNumber ");
			out.print(ee.getSeqNumber());
			// seqNumber and profileManagementOperation always take a trailing comma because
			// notificationAddress is always printed after them.
			out.print(",");
		}

		{
			newline(out, indentlevel);
			out.print("profileManagementOperation ");
			out.print(ee.getProfileManagementOperation());
			out.print(",");
		}

		{
			newline(out, indentlevel);
			out.print("notificationAddress ");
			out.print(ee.getNotificationAddress());

			// iccid is optional, so its leading comma is printed only when it is present;
			// otherwise notificationAddress closes the braces without a comma.
			if (ee.hasIccid()) {
				out.print(",");
				{
					newline(out, indentlevel);
					out.print("iccid ");
					out.print(ee.getIccid());
				}
			}
		}

		indentlevel--;
		newline(out, indentlevel);
		out.print("}");

	}

	/**
	 * Encodes and decodes a value, and prints the value either before encoding or after successful decoding.
	 * 
	 * @param pdu
	 *            The value to encode.
	 * @param id
	 *            The test run ID.
	 * @return The number of values that failed in the test, either 0 or 1.
	 */
	public static int encodeDecodeAndPrint(ListNotificationResponse pdu, int id) {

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
			// The XER family yields XML text, so those bytes are written out directly; every other
			// coder yields binary, which is shown as hex.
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

		// A failed encode returns at once, so the decoder never sees a null encoding.
		if (!success)
			return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encoding);

		ListNotificationResponse dpdu = null;
		success = false;

		/* Call the decoder, and print the results. */
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The original pdu is passed to tell the decoder which type to build from the bytes.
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
		// Prints the decoded value, not the input, so the output shows what survived the round
		// trip.
		ListNotificationResponseSample.printValue(dpdu, System.out);
		System.out.print("\n");

		return rc;

	} // end encodeDecodeAndPrint(ListNotificationResponse pdu, int id)

	public static void main(String[] args) {

		int count = 0;

		// count sums the failures of each run; with the single run here it ends as 0 or 1.
		count += encodeDecodeAndPrint(createSampleValue(), 1);

		newline(System.out, 0);

		if (count > 0)
			System.out.println(count + " values failed.");
		else
			System.out.println("All values encoded and decoded successfully.");

	} // end main(String[] args)

} // end class ListNotificationResponseSample

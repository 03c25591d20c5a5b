/*
 * Builds a LoadCRLResponse that carries the loadCRLResponseOk alternative with a two-entry
 * missingParts list, round-trips it through the default ASN.1 coder, and prints the decoded value.
 * main calls createSampleValue and then encodeDecodeAndPrint, whose encode and decode steps feed
 * the printValue overloads. Those overloads descend through the choice, the Ok sequence, the list
 * and its entries. The braced overloads share the inherited indentlevel counter, raising and
 * lowering it in pairs.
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
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.LoadCRLResponse;
import com.bravonor.asn1.rspdefinitions.LoadCRLResponseError;
import com.bravonor.asn1.rspdefinitions.LoadCRLResponseOk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Sample LoadCRLResponse class using data from LoadCRLResponse.java.
 *
 */
@SuppressWarnings({"Duplicates", "unused"})
public class LoadCRLResponseSample extends SampleUtil {
	private LoadCRLResponseSample() { }

	public static LoadCRLResponse createSampleValue() {
		// The response is built through the factory for the Ok alternative, and the chosen value
		// is read back to fill it.
		LoadCRLResponse msg = LoadCRLResponse.createLoadCRLResponseWithLoadCRLResponseOk(new LoadCRLResponseOk());
		LoadCRLResponseOk msg_loadCRLResponseOk = (LoadCRLResponseOk) msg.getChosenValue();
		// opt field missingParts
		msg_loadCRLResponseOk.setMissingParts(new LoadCRLResponseOk.MissingParts());
		// missingParts is optional but is set here, so the list-printing path is exercised; it
		// gets two entries, each numbered 0.
		LoadCRLResponseOk.MissingParts msg_loadCRLResponseOk_missingParts = msg_loadCRLResponseOk.getMissingParts();

		{
			LoadCRLResponseOk.MissingParts.Sequence_ tmp4 = new LoadCRLResponseOk.MissingParts.Sequence_();
			// Field number
			tmp4.setNumber(new INTEGER(0));
			msg_loadCRLResponseOk_missingParts.add(tmp4);
		}
		{
			LoadCRLResponseOk.MissingParts.Sequence_ tmp4 = new LoadCRLResponseOk.MissingParts.Sequence_();
			// Field number
			tmp4.setNumber(new INTEGER(0));
			msg_loadCRLResponseOk_missingParts.add(tmp4);
		}

		return msg;
	}

	public static void printValue(LoadCRLResponse msg, PrintStream out) {
		// Flag 1 recurses into the Ok sequence, flag 2 prints the error as a plain long value, and
		// any other flag prints "<unknown choice>".
		switch (msg.getChosenFlag()) {
			case 1:
				out.print("loadCRLResponseOk : ");
				printValue((LoadCRLResponseOk) msg.getChosenValue(), out);
				break;
			case 2:
				out.print("loadCRLResponseError : ");
				out.print(((LoadCRLResponseError) msg.getChosenValue()).longValue());
				break;
			default:
				out.print("<unknown choice>");
				break;
		}
	}

	public static void printValue(LoadCRLResponseOk msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		// missingParts is the only field, so no comma is ever needed; when it is absent, only the
		// two braces are printed.
		if (msg.hasMissingParts()) {
			newline(out, indentlevel);
			out.print("missingParts ");
			printValue(msg.getMissingParts(), out);
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(LoadCRLResponseOk.MissingParts msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		// Commas separate entries but never follow the last one: with two entries, one comma is
		// printed after index 0.
		for (int i = 0; i < msg.getSize(); i++) {
			newline(out, indentlevel);
			printValue(msg.get(i), out);
			if (i + 1 < msg.getSize())
				out.print(",");
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(LoadCRLResponseOk.MissingParts.Sequence_ msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("number ");
		out.print(msg.getNumber());
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// Uses the same flow as the request sample: it returns 1 on a caught encode or decode
	// exception and 0 after a successful round trip and print.
	public static int encodeDecodeAndPrint(LoadCRLResponse value1, int testNum) {
		Coder coder = Asn1.getDefaultCoder();
		boolean status = false;
		int numFailed = 0;

		System.out.println("\n--------------- Test run " + testNum + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(value1);

		byte[] encBuf = null;
		ByteArrayOutputStream encStrm = new ByteArrayOutputStream();

		// Perform the encode operation.
		try {
			// Enable tracing to stdout
			coder.enableEncoderDebugging();
			// Decoder settings are enabled before encoding because the same coder is reused for
			// the decode step.
			coder.enableDecoderDebugging();

			// Enable full decode/encode constraint support.
			coder.enableEncoderConstraints();
			coder.enableDecoderConstraints();

			// Enable automatic table constraint linking to open types.
			coder.enableAutomaticEncoding();
			coder.enableAutomaticDecoding();

			// Enable static automatic table constraint linking to open types.
			coder.enableContainedValueEncoding();
			coder.enableContainedValueDecoding();

			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(value1, encStrm);
			encBuf = encStrm.toByteArray();

			System.out.print("\nPDU successfully encoded, in " + encBuf.length + " bytes:\n");
			// XML encodings are written as text, binary ones are dumped as hex.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
				System.out.write(encBuf, 0, encBuf.length);
			else
				HexTool.printHex(encBuf);

			status = true;
		} catch (EncodeFailedException eEnc) {
			System.out.println("Encoding failed with return code = " + eEnc.getReason());
			System.out.print(eEnc);
		} catch (EncodeNotSupportedException eNotSupp) {
			System.out.println("Encoding not supported for the value");
			System.out.print(eNotSupp);
		}

		if (!status)
			return 1;
		// Reset so that the second check reflects decoding alone.
		status = false;

		LoadCRLResponse value2 = null;
		ByteArrayInputStream decStrm = new ByteArrayInputStream(encBuf);

		// Perform the decode operation
		// to put the decoded data into a new value
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The cast relies on decode returning a LoadCRLResponse; value1 is passed along with
			// the encoded stream.
			value2 = (LoadCRLResponse) coder.decode(decStrm, value1);

			System.out.print("\nPDU successfully decoded.\n");
			status = true;
		} catch (DecodeFailedException eDec) {
			System.out.println("Decoding failed with return code = " + eDec.getReason());
			System.out.print(eDec);
		} catch (DecodeNotSupportedException eNotSupp) {
			System.out.println("Decoding not supported for the value");
			System.out.print(eNotSupp);
		}

		if (!status)
			return 1;

		// Print the value decoded
		System.out.print("\n\tDecoded PDU...\n\n");
		printValue(value2, System.out);
		System.out.print("\n");

		return numFailed;
	}

	/**
	 * The main method for the LoadCRLResponseSample class.
	 */
	public static void main(String[] argv) {
		int sumStatus = 0;

		// First create a dynamic value in memory, then encode/decode and print
		LoadCRLResponse value1 = createSampleValue();
		// A single run makes sumStatus either 0 or 1, which selects the message printed below.
		sumStatus += encodeDecodeAndPrint(value1, 1);

		SampleUtil.newline(System.out, 0);

		if (sumStatus > 0) {
			System.out.println(sumStatus + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

package com.bravonor.asn1.samples.pkix1implicit88;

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
import com.bravonor.asn1.pkix1implicit88.KeyUsage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class KeyUsageSample extends SampleUtil {
	private KeyUsageSample() {
	}

	public static KeyUsage createSampleValue() {
		// Two significant bits of 0xC0 (binary 1100 0000) are kept, so bit 0 and bit 1 are set and
		// the trailing six bits of the byte fall outside the length.
		return new KeyUsage(new byte[] { (byte) 0xC0 }, 2);
	}

	public static void printValue(KeyUsage value, PrintStream ps) {
		ps.print(value);
	}

	/**
	 * Runs one encode/decode round trip and returns 0 on success or 1 on any encode or decode
	 * failure, so callers can sum the results into a failure count.
	 */
	public static int encodeDecodeAndPrint(final KeyUsage value, int testNum) {
		Coder coder = com.bravonor.asn1.Asn1.getDefaultCoder();

		System.out.println("\n--------------- Test run " + testNum + "---------------");

		// Print out the initial value for debugging purposes.
		System.out.println("\nEncoder input value:\n");
		printValue(value, System.out);

		// Turn on the tracing and debugging facilities.
		coder.enableEncoderDebugging();

		coder.enableDecoderDebugging();

		// Turning on the constraint checking so that the constraints will be
		// enforced in both encoding and decoding.
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();

		// Setting automatic encoding and decoding on, so that encoding/decoding
		// is done as deep as it can be done for the supplied class.
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();

		// Turning on Automatic Containing and Contained-Value Encoding and
		// Decoding
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		// This is just a convenient way of being able to put the resulting
		// encoded PDU in a
		// byte array.
		ByteArrayOutputStream encodeOutput = new ByteArrayOutputStream();

		// For debugging
		boolean FailedInEncoder = false;
		boolean FailedInDecoder = false;

		// The byte array which will contain encoded PDU data.
		byte[] encoded = null;

		// The decoded PDU.
		KeyUsage decoded = null;

		try {
			// Perform the test encoding.
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(value, encodeOutput);
			encoded = encodeOutput.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encoded.length + " bytes:\n");
			// XML-based coders produce text, so their output is written as raw bytes; any other
			// coder's binary output goes through the hex dump instead.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
				System.out.write(encoded, 0, encoded.length);
			} else {
				// If it is not ASCII, print it in formatted hex
				HexTool.printHex(encoded);
			}
		} catch (EncodeFailedException e) {
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			FailedInEncoder = true;
		} catch (EncodeNotSupportedException ense) {
			System.out.println("Encoding not supported for the value");
			System.out.print(ense);
			FailedInEncoder = true;
		}

		// The encoded array stays null when encoding failed, so decoding must be skipped here.
		if (FailedInEncoder) {
			// Encoding failed, so terminate the round without trying decode
			return 1;
		} else {
			// Attempt to decode the initial encode.
			ByteArrayInputStream decodeInput = new ByteArrayInputStream(encoded);

			try {
				System.out.print("\n\tTracing Information from Decoder...\n\n");
				// The original value is passed so the coder knows which type to decode into; the
				// result is then cast back to KeyUsage.
				decoded = (KeyUsage) coder.decode(decodeInput, value);
				System.out.print("\nPDU successfully decoded.\n");
			} catch (DecodeFailedException e) {
				System.out.println("Decoding failed with return code = " + e.getReason());
				FailedInDecoder = true;
				System.out.print(e);
			} catch (DecodeNotSupportedException dnse) {
				System.out.println("Decoding not supported for the value");
				FailedInDecoder = true;
				System.out.print(dnse);
			}

			if (FailedInDecoder) {
				// Decoding failed, so terminate the round without printing
				return 1;
			}

			// After decoding, print out the decoded value.
			System.out.print("\n\tDecoded PDU...\n\n");
			printValue(decoded, System.out);

			System.out.print("\n");
		}

		return 0;
	}

	public static void main(String[] args) {
		int failed = 0;
		// Each call adds 0 or 1, so failed equals the number of failing test runs.
		failed += encodeDecodeAndPrint(createSampleValue(), 1);

		newline(System.out, 0);

		if (failed > 0) {
			System.out.println(failed + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

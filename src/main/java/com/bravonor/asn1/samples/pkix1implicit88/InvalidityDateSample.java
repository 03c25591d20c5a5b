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
import com.bravonor.asn1.pkix1implicit88.InvalidityDate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class InvalidityDateSample extends SampleUtil {

	// Constructor
	private InvalidityDateSample() {
	}

	// Create a sample value.
	public static InvalidityDate createSampleValue() {
                InvalidityDate val = new InvalidityDate(1998,5,28,14,29,59,0,0,true);
            return val;
	}

	// Print value. Overload this method to print the contents of the
	// generated and decoded value.
	public static void printValue(InvalidityDate val, PrintStream out) {
            	out.print(val);
	}

	// Encode, decode, and print the given value. Overload this method to
	// provide additional printing for result values.
	public static int encodeDecodeAndPrint(InvalidityDate val, int run) {
		// Get coder
		Coder coder = Asn1.getDefaultCoder();
		
		System.out.println("\n--------------- Test run " + run + 
						"---------------");

		boolean rc;
		int errors = 0;

		System.out.println("\nEncoder input value:\n");
		System.out.print(val);

		byte[] encoded_value = null;

		// Enable encoder/decoder options
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		// Encode value
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(val, os);
			encoded_value = os.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encoded_value.length
					+ " bytes:\n");
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
				System.out.write(encoded_value, 0, encoded_value.length);
			} else {
				HexTool.printHex(encoded_value);
			}
			rc = true;
		} catch (EncodeFailedException e) {
			System.out.println("Encoding failed with return code = "
					+ e.getReason());
			System.out.print(e);
			rc = false;
		} catch (EncodeNotSupportedException e) {
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			rc = false;
		}
		if (!rc) {
			errors++;
		} else {
			// Decode value
			InvalidityDate decodedValue = null;
			ByteArrayInputStream is = new ByteArrayInputStream(encoded_value);
			try {
				System.out.print("\n\tTracing Information from Decoder...\n\n");
				decodedValue = coder.decode(is,
						val);
				System.out.print("\nPDU successfully decoded.\n");
				rc = true;
			} catch (DecodeFailedException e) {
				System.out.println("Decoding failed with return code = "
						+ e.getReason());
				System.out.print(e);
				rc = false;
			} catch (DecodeNotSupportedException e) {
				System.out.println("Decoding not supported for the value");
				System.out.print(e);
				rc = false;
			}
			if (!rc) {
				errors++;
			} else {
				// Print value
				System.out.print("");
				printValue(decodedValue, System.out);
				System.out.print("\n");
			}
		}

		return errors;
	}

	// Main program. Creates a value to be encoded. Encodes the value
	// and prints the encoded contents. Decodes the encoded value and
	// prints the decoded value.
	public static void main(String args[]) {
		InvalidityDate val;
		int errors = 0;
		int run = 1;

		// Generate sample value
		val = createSampleValue();

		// Encode, decode, and print values
		errors += encodeDecodeAndPrint(val, run);

		// Print summary
		newline(System.out, 0);
		if (errors > 0) {
			System.out.println(errors + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

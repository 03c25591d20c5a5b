/*
 * Builds one sample UpdateMetadataRequest, encodes it with the default coder, decodes the bytes
 * back, and prints the input, the encoding and the decoded result. The methods run in a fixed
 * chain: main passes createSampleValue's result to encodeDecodeAndPrint, which calls printValue
 * only after both encoding and decoding succeed. printValue shares the static indentlevel counter
 * inherited from SampleUtil, so nested printing and newline calls see the same indentation. The
 * return codes from each run are summed in main to report how many values failed.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.IconType;
import com.bravonor.asn1.rspdefinitions.PprIds;
import com.bravonor.asn1.rspdefinitions.UpdateMetadataRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UpdateMetadataRequestSample extends SampleUtil
{
	/**
	 * Private so no instance can be made; every member is static.
	 */
	private UpdateMetadataRequestSample (){}

	/**
	 * Fills all five fields, so printValue prints every field with a comma between each pair.
	 */
	public static UpdateMetadataRequest createSampleValue ()
	{
		UpdateMetadataRequest request = new UpdateMetadataRequest();
		request.setServiceProviderName(new UTF8String16("serviceProviderName"));
		request.setProfileName(new UTF8String16("profileName"));
		request.setIconType(new IconType(0));
		request.setIcon(new OctetString(new byte[] { (byte)0x0 }));
		request.setProfilePolicyRules(new PprIds(new byte[] { (byte)0xc0 }, 2));

		return request;
	}

	/**
	 * Prints the value between braces, one field per line, skipping each field whose has-check is
	 * false. _cont_0 records whether a field has already been printed, so a comma goes before
	 * every field except the first one printed; with no fields set the output is just the two
	 * braces. indentlevel is raised on entry and lowered before the closing brace, so the brace
	 * lines up with the opening level.
	 */
	public static void printValue (UpdateMetadataRequest value, PrintStream ps)
	{
		boolean _cont_0 = false;

		ps.print("{");
		indentlevel++;

		if (value.hasServiceProviderName()) {
			newline(ps, indentlevel);
			ps.print("serviceProviderName ");
			ps.print(value.getServiceProviderName());
			_cont_0 = true;
		}

		if (value.hasProfileName()) {
			if (_cont_0)
				ps.print(",");
			newline(ps, indentlevel);
			ps.print("profileName ");
			ps.print(value.getProfileName());
			_cont_0 = true;
		}

		if (value.hasIconType()) {
			if (_cont_0)
				ps.print(",");
			newline(ps, indentlevel);
			ps.print("iconType ");
			// Printed as a number from longValue; the sample value prints as 0.
			ps.print(value.getIconType().longValue());
			_cont_0 = true;
		}

		if (value.hasIcon()) {
			if (_cont_0)
				ps.print(",");
			newline(ps, indentlevel);
			ps.print("icon ");
			ps.print(value.getIcon());
			_cont_0 = true;
		}

		if (value.hasProfilePolicyRules()) {
			if (_cont_0)
				ps.print(",");
			newline(ps, indentlevel);
			ps.print("profilePolicyRules ");
			// _cont_0 is not set here because no field follows this one.
			ps.print(value.getProfilePolicyRules());
		}

		// Pre-decrement, so the closing brace uses the outer level; a post-decrement would indent
		// it one level too deep.
		newline(ps, --indentlevel);
		ps.print("}");
	}

	/**
	 * Returns 0 when both encoding and decoding succeed and 1 when either fails; testnumber
	 * appears only in the header line.
	 */
	public static int encodeDecodeAndPrint (UpdateMetadataRequest value, int testnumber)
	{
		boolean passed = true;
		// The enable calls below set debugging, constraint checking, automatic and contained-value
		// handling on this coder before encode and decode use it.
		Coder coder = Asn1.getDefaultCoder();
		System.out.println("\n--------------- Test run " + testnumber + "---------------");

		System.out.println("\nEncoder input value:\n");
		System.out.print(value);

		// call methods to enable various encoding/decoding features
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		// create a stream to save the encoded value
		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		// Stays null if encoding fails, but the early return at the passed check stops it from
		// reaching the input stream.
		byte[] encodedValue = null;

		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(value, ostream);
			encodedValue = ostream.toByteArray();
			System.out.print("\nPDU successfully encoded, in "+encodedValue.length+" bytes:\n");
			// The three XER coders produce XML text, so the bytes are written as they are; any
			// other coder's output is shown as hex.
			if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder)) {
				System.out.write(encodedValue,0,encodedValue.length);
			}
			else {
				HexTool.printHex(encodedValue);
			}
		}
		catch (EncodeFailedException ex)
		{
			System.out.println("Encoding failed with return code = " + ex.getReason());
			passed = false;
			System.out.print(ex);
		}
		catch (EncodeNotSupportedException ex)
		{
			System.out.println("Encoding not supported for the value");
			passed = false;
			System.out.print(ex);
		}
		if (!passed)
			return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedValue);
		UpdateMetadataRequest decoded = null;

		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The cast assumes decode returns the same type as the value passed in.
			decoded = (UpdateMetadataRequest)coder.decode(istream, value);
			System.out.print("\nPDU successfully decoded.\n");
		}
		catch (DecodeFailedException ex)
		{
			System.out.println("Decoding failed with return code = " + ex.getReason());
			passed = false;
			System.out.print(ex);
		}
		catch (DecodeNotSupportedException ex)
		{
			System.out.println("Decoding not supported for the value");
			passed = false;
			System.out.print(ex);
		}
		if (!passed)
			return 1;

		// dump what was decoded
		System.out.print("\n\tDecoded PDU...\n\n");
		printValue(decoded, System.out);
		System.out.print("\n");

		return 0;
	}

	/**
	 * rc adds up the return codes, so with one test it is 0 or 1; a failure prints "1 values
	 * failed."
	 */
	public static void main (String argv[])
	{
		int rc = 0;

		if ((rc += encodeDecodeAndPrint(createSampleValue(), 1)) > 0) {
			newline(System.out, 0);
			System.out.println(rc + " values failed.");
		} else {
			newline(System.out, 0);
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

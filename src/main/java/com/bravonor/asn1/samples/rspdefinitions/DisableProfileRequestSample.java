/*
 * Builds a DisableProfileRequest whose profile identifier is a choice and whose refresh flag is a
 * boolean. It encodes the value with the default coder from Asn1, decodes it back, and prints each
 * stage. main chains createSampleValue into encodeDecodeAndPrint and counts failures. The sequence
 * printer hands its profileIdentifier field to the choice overload, which prints inline. The outer
 * method owns all changes to the shared indentation counter.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.BOOLEAN;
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
import com.bravonor.asn1.rspdefinitions.DisableProfileRequest;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.OctetTo16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DisableProfileRequestSample extends SampleUtil
{

	private DisableProfileRequestSample()
	{

	}

	/**
	 * Sets both fields: the identifier as the isdpAid alternative with a one-byte 0x00 octet
	 * string, and refreshFlag true.
	 */
	public static DisableProfileRequest createSampleValue()
	{
		DisableProfileRequest dprr = new DisableProfileRequest();
		OctetTo16 aisdp = new OctetTo16(new byte[]{(byte)0x00 });
		DisableProfileRequest.ProfileIdentifier pi = DisableProfileRequest.ProfileIdentifier.createProfileIdentifierWithIsdpAid(aisdp);
		dprr.setProfileIdentifier(pi);
		BOOLEAN rf = new BOOLEAN(true);
		dprr.setRefreshFlag(rf);
		return dprr;
	}

	/**
	 * Opens a brace, raises the inherited indentlevel for the two field lines and lowers it before
	 * the closing brace. From level 0, the fields print at level 1 and "}" at level 0.
	 */
	public static void printValue(DisableProfileRequest dprr, java.io.PrintStream out)
	{
		out.print("{");
		++indentlevel;
		newline(out, indentlevel);

		out.print("profileIdentifier ");

		// Overload resolution picks the ProfileIdentifier printer by static type. That printer
		// leaves indentlevel unchanged, so the comma and refreshFlag stay at the same level.
		printValue(dprr.getProfileIdentifier(), out);
		out.print(",");
		newline(out, indentlevel);

		out.print("refreshFlag ");
		out.print(dprr.getRefreshFlag());
		newline(out, --indentlevel);
		out.print("}");
	}

	//Simple printing function for choice structure.
	public static void printValue(DisableProfileRequest.ProfileIdentifier data, java.io.PrintStream out)
	{
		// Flag 1 prints isdpAid and 2 prints iccid; any other flag prints a placeholder instead of
		// casting.
		switch(data.getChosenFlag()){
		   case 1:
			   out.print("isdpAid : ");
		       out.print((OctetTo16)data.getChosenValue());
		       break;
		   case 2:
			   out.print("iccid : ");
		       out.print((Iccid)data.getChosenValue());
		       break;
		   default:
		       out.print("<unknown choice>");
		       break;
		}
	}


	/**
	 * Returns 0 if the value encodes and decodes, and 1 if either step throws a caught exception;
	 * main adds this into its failure count.
	 */
	public static int encodeDecodeAndPrint(DisableProfileRequest dprr, int i)
	{
		Coder coder = Asn1.getDefaultCoder();

		boolean success = true;

		System.out.println("\n--------------- Test run " + i + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(dprr);

		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();

		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();

		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		byte encodedData[] = null;
		try
		{
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(dprr, ostream);
			encodedData = ostream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedData.length + " bytes:\n");
			// Output from XER-family coders is XML text and is written raw; binary encodings are
			// shown in hex.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
			{
				System.out.write(encodedData, 0, encodedData.length);
			}
			else
			{
				HexTool.printHex(encodedData);
			}

		}
		catch (EncodeFailedException e)
		{
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			success = false;
		}
		catch (EncodeNotSupportedException e)
		{
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			success = false;
		}
		// Returning before the ByteArrayInputStream is built matters, because encodedData is still
		// null when encoding failed.
		if (!success) return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
		DisableProfileRequest result = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The original value is passed to decode, and the result is cast back to
			// DisableProfileRequest.
			result = (DisableProfileRequest) coder.decode(istream, dprr);
			System.out.print("\nPDU successfully decoded.\n");

		}
		catch (DecodeFailedException e)
		{
			System.out.println("Decoding failed with return code = " + e.getReason());
			System.out.print(e);
			success = false;
		}
		catch (DecodeNotSupportedException e)
		{
			System.out.println("Decoding not supported for the value");
			System.out.print(e);
			success = false;
		}
		if (!success) return 1;

		System.out.print("\n\tDecoded PDU...\n\n");
		printValue(result, System.out);
		System.out.print("\n");

		return 0;
	}

	public static void main(String[] args)
	{
		int err = 0;
		DisableProfileRequest value;
		value = createSampleValue();
		// One run, so err ends at 0 or 1.
		err += encodeDecodeAndPrint(value, 1);

		newline(System.out, 0);
		if (err > 0) System.out.println(err + " values failed.");
		else System.out.println("All values encoded and decoded successfully.");
	}
}

/*
 * Builds an EnableProfileRequest from a profile identifier choice and a refresh flag, and
 * round-trips it through the default coder from Asn1. Each stage is printed: input, trace, encoded
 * bytes and decoded value. main calls createSampleValue, runs encodeDecodeAndPrint once and
 * reports the failure count. The sequence printer calls the choice overload for the identifier
 * field inline, and only the sequence printer changes the shared indentation counter.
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
import com.bravonor.asn1.rspdefinitions.EnableProfileRequest;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.OctetTo16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class EnableProfileRequestSample extends SampleUtil
{

	private EnableProfileRequestSample()
	{

	}

	public static EnableProfileRequest createSampleValue()
	{
		// Sets the identifier to the isdpAid alternative, holding a one-byte 0x00 octet string,
		// and sets refreshFlag to true.
		EnableProfileRequest dprr = new EnableProfileRequest();
		OctetTo16 aisdp = new OctetTo16(new byte[]{(byte)0x00 });
		EnableProfileRequest.ProfileIdentifier pi = EnableProfileRequest.ProfileIdentifier.createProfileIdentifierWithIsdpAid(aisdp);
		dprr.setProfileIdentifier(pi);

		BOOLEAN rf = new BOOLEAN(true);
		dprr.setRefreshFlag(rf);
		return dprr;
	}

	/**
	 * Raises the inherited indentlevel for the two field lines and lowers it before "}". Starting
	 * at level 0, the fields print at level 1 and the brace at level 0.
	 */
	public static void printValue(EnableProfileRequest epr, java.io.PrintStream out)
	{
		out.print("{");
		++indentlevel;
		newline(out, indentlevel);

		out.print("profileIdentifier ");

		// The ProfileIdentifier overload is chosen by static type and does not touch indentlevel,
		// so the comma and the following field keep the same level.
		printValue(epr.getProfileIdentifier(), out);
		out.print(",");
		newline(out, indentlevel);

		out.print("refreshFlag ");
		out.print(epr.getRefreshFlag());
		newline(out, --indentlevel);
		out.print("}");
	}

	//Simple printing function for choice structure.
	public static void printValue(EnableProfileRequest.ProfileIdentifier data, java.io.PrintStream out)
	{
		// Flag 1 prints isdpAid and 2 prints iccid; other flags print a placeholder rather than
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
	 * Returns 0 when both encode and decode succeed, and 1 when either step throws a caught
	 * exception; i only labels the run header.
	 */
	public static int encodeDecodeAndPrint(EnableProfileRequest epr, int i)
	{
		Coder coder = Asn1.getDefaultCoder();

		boolean success = true;

		System.out.println("\n--------------- Test run " + i + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(epr);

		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();

		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();

		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		ByteArrayOutputStream ostream = new ByteArrayOutputStream();

		// Stays null if encode throws, which is why the method returns before building the input
		// stream.
		byte encodedData[] = null;
		try
		{
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(epr, ostream);
			encodedData = ostream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedData.length + " bytes:\n");
			// XER-family coders produce XML text, written as is; binary encodings are printed in
			// hex.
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
		if (!success) return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
		EnableProfileRequest result = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The input value is passed as the second argument, and the result is cast back to
			// EnableProfileRequest.
			result = (EnableProfileRequest) coder.decode(istream, epr);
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
		EnableProfileRequest value;
		value = createSampleValue();
		// With one sample, err ends at 0 or 1, and any nonzero value prints the failure line.
		err += encodeDecodeAndPrint(value, 1);

		newline(System.out, 0);
		if (err > 0) System.out.println(err + " values failed.");
		else System.out.println("All values encoded and decoded successfully.");
	}
}

/*
 * Builds one DeleteProfileRequest, sends it through an encode-then-decode round trip with the
 * default coder from Asn1, and prints the input, the encoded bytes and the decoded value. main
 * gets the value from createSampleValue and passes it to encodeDecodeAndPrint. It then adds that
 * method's 0 or 1 result into a failure count. Decoding runs only after encoding has produced
 * bytes, and printValue sees only a value that decoding returned.
 */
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
import com.bravonor.asn1.rspdefinitions.DeleteProfileRequest;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.OctetTo16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DeleteProfileRequestSample extends SampleUtil
{

	private DeleteProfileRequestSample()
	{

	}

	/**
	 * Picks the isdpAid alternative of the choice, holding a one-byte octet string 0x00.
	 */
	public static DeleteProfileRequest createSampleValue()
	{
		OctetTo16 aisdp = new OctetTo16(new byte[]{(byte)0x00 });
		DeleteProfileRequest dv = DeleteProfileRequest.createDeleteProfileRequestWithIsdpAid(aisdp);
		return dv;
	}

	public static void printValue(DeleteProfileRequest data, java.io.PrintStream out)
	{
		// Chosen flag 1 is printed as isdpAid and 2 as iccid; any other flag falls to the default
		// text rather than reaching a cast.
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
	 * Returns 0 when the value both encodes and decodes, and 1 when either step throws one of the
	 * caught exceptions; i only labels the header.
	 */
	public static int encodeDecodeAndPrint(DeleteProfileRequest data, int i)
	{
		Coder coder = Asn1.getDefaultCoder();

		boolean success = true;

		System.out.println("\n--------------- Test run " + i + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(data);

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
			coder.encode(data, ostream);
			encodedData = ostream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedData.length + " bytes:\n");
			// XER-family coders emit XML text, so their bytes are written as they are; output from
			// any other coder is printed in hex.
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
		// encodedData is still null after a failed encode, so returning here keeps the input
		// stream below from being built on it.
		if (!success) return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
		DeleteProfileRequest result = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The cast assumes the decoder returns the same class as the input value passed as the
			// second argument.
			result = (DeleteProfileRequest) coder.decode(istream, data);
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
		DeleteProfileRequest value;
		value = createSampleValue();
		// With a single sample, err ends at 0 or 1; a failure prints "1 values failed."
		err += encodeDecodeAndPrint(value, 1);

		newline(System.out, 0);
		if (err > 0) System.out.println(err + " values failed.");
		else System.out.println("All values encoded and decoded successfully.");
	}
}

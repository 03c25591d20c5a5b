/*
 * Builds a DisableProfileResponse holding only a disable result, encodes it with the default coder
 * from Asn1, and decodes it back. The input, trace output, encoded bytes and decoded value are
 * printed along the way. main feeds createSampleValue into encodeDecodeAndPrint and prints a pass
 * or failure summary. printValue formats the sequence using the indentation counter inherited from
 * SampleUtil.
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
import com.bravonor.asn1.rspdefinitions.DisableProfileResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DisableProfileResponseSample extends SampleUtil
{

	private DisableProfileResponseSample()
	{

	}

	public static DisableProfileResponse createSampleValue()
	{
		// The new response gets a single field: a DisableResult built from 0.
		DisableProfileResponse dpr = new DisableProfileResponse();
		DisableProfileResponse.DisableResult dr = new DisableProfileResponse.DisableResult(0);
		dpr.setDisableResult(dr);
		return dpr;
	}

	/**
	 * indentlevel goes up before the field line and back down before the closing brace. From level
	 * 0, "disableResult" prints at level 1 and "}" at level 0.
	 */
	public static void printValue(DisableProfileResponse dpr, java.io.PrintStream out)
	{
		out.print("{");
		++indentlevel;
		newline(out, indentlevel);

		out.print("disableResult ");
		out.print(dpr.getDisableResult());
		// The decrement inside this call restores the shared counter to its entry value and keeps
		// the brace on the outer level.
		newline(out, --indentlevel);
		out.print("}");
	}


	public static int encodeDecodeAndPrint(DisableProfileResponse dpr, int i)
	{
		Coder coder = Asn1.getDefaultCoder();
		boolean success = true;

		System.out.println("\n--------------- Test run " + i + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(dpr);

		// Tracing and constraint checks are enabled on both sides before encode, so the traced
		// output belongs to this run.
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
			coder.encode(dpr, ostream);
			encodedData = ostream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedData.length + " bytes:\n");
			// XML-producing XER coders have their bytes written directly; every other coder's
			// output is printed in hex.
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
		// A failed encode leaves encodedData null, so the method stops before decoding.
		if (!success) return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
		DisableProfileResponse result = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			result = (DisableProfileResponse) coder.decode(istream, dpr);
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
		// Reached only when decode returned without a caught exception.
		printValue(result, System.out);
		System.out.print("\n");

		return 0;
	}

	public static void main(String[] args)
	{
		int err = 0;
		DisableProfileResponse value;
		value = createSampleValue();
		err += encodeDecodeAndPrint(value, 1);

		newline(System.out, 0);
		if (err > 0) System.out.println(err + " values failed.");
		else System.out.println("All values encoded and decoded successfully.");
	}
}

/*
 * Builds a DeleteProfileResponse carrying only a delete result, encodes it with the default coder
 * from Asn1, and decodes the bytes back. It prints each stage: input, trace output, encoded bytes
 * and decoded value. main chains createSampleValue into encodeDecodeAndPrint and reports how many
 * runs failed. printValue lays out the decoded sequence with the indentation counter shared
 * through SampleUtil.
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
import com.bravonor.asn1.rspdefinitions.DeleteProfileResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class DeleteProfileResponseSample extends SampleUtil
{

	private DeleteProfileResponseSample()
	{

	}

	/**
	 * The only field set on the new response is a DeleteResult built from 0.
	 */
	public static DeleteProfileResponse createSampleValue()
	{
		DeleteProfileResponse dpr = new DeleteProfileResponse();
		DeleteProfileResponse.DeleteResult dr = new DeleteProfileResponse.DeleteResult(0);
		dpr.setDeleteResult(dr);
		return dpr;
	}

	/**
	 * Raises the inherited indentlevel before the field line and lowers it before the closing
	 * brace. Starting at level 0, the field prints at level 1 and "}" returns to level 0.
	 */
	public static void printValue(DeleteProfileResponse dpr, java.io.PrintStream out)
	{
		out.print("{");
		++indentlevel;
		newline(out, indentlevel);

		out.print("deleteResult ");
		out.print(dpr.getDeleteResult());
		// The decrement happens inside this call, so the closing brace lands on the outer level
		// and the shared counter is left as it was on entry.
		newline(out, --indentlevel);
		out.print("}");
	}


	public static int encodeDecodeAndPrint(DeleteProfileResponse dpr, int i)
	{
		Coder coder = Asn1.getDefaultCoder();

		boolean success = true;

		System.out.println("\n--------------- Test run " + i + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(dpr);

		// Tracing and constraint checks are switched on for both directions before encode, so the
		// output under the tracing headings below belongs to this run.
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
		// Stops before decoding because encodedData would still be null.
		if (!success) return 1;

		ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
		DeleteProfileResponse result = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// Passes the original value as the second argument and casts the result to the same
			// class.
			result = (DeleteProfileResponse) coder.decode(istream, dpr);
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
		DeleteProfileResponse value;
		value = createSampleValue();
		err += encodeDecodeAndPrint(value, 1);

		newline(System.out, 0);
		// err is the sum of run results, so 0 means every run passed.
		if (err > 0) System.out.println(err + " values failed.");
		else System.out.println("All values encoded and decoded successfully.");
	}
}

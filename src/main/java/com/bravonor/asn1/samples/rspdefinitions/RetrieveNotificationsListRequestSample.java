/*
 * Builds one RetrieveNotificationsListRequest whose search criteria pick a sequence number, sends
 * it through an encode-decode round trip with the default coder, and prints both the encoding and
 * the decoded value. createSampleValue supplies the input, and encodeDecodeAndPrint encodes it to
 * a byte buffer, decodes that buffer back and passes the result to the printValue overloads. main
 * adds up the failures. Both print methods use the inherited indentlevel counter, so each
 * increment must be matched by a decrement for later output to line up.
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
import com.bravonor.asn1.rspdefinitions.NotificationEvent;
import com.bravonor.asn1.rspdefinitions.RetrieveNotificationsListRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class RetrieveNotificationsListRequestSample extends SampleUtil
{
	/**
	 * Private constructor, because the class is used only through its static methods.
	 */
	private RetrieveNotificationsListRequestSample()
	{
	}

	public static RetrieveNotificationsListRequest createSampleValue()
	{
		final RetrieveNotificationsListRequest aSample = new RetrieveNotificationsListRequest();
		// Selects the seqNumber alternative with value 0, so the decoded value prints as
		// searchCriteria seqNumber : 0 between the braces.
		aSample.setSearchCriteria(RetrieveNotificationsListRequest.SearchCriteria.createSearchCriteriaWithSeqNumber(new INTEGER(0)));
		return aSample;
	}
	public static void printValue(final RetrieveNotificationsListRequest aValue, PrintStream out)
	{

		// Raised before the field line and lowered before the closing brace, so the field prints
		// one level deeper than its braces.
		indentlevel++;
		out.print("{");

		// When no search criteria are set, the output is just the opening and closing braces.
		if (aValue.hasSearchCriteria())
		{
			newline(out, indentlevel);
			out.print("searchCriteria ");
			printValue(aValue.getSearchCriteria(), out);
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");

	}
	public static void printValue(final RetrieveNotificationsListRequest.SearchCriteria aValue, PrintStream out)
	{

		// Flag 1 is seqNumber and flag 2 is profileManagementOperation. Any other flag prints a
		// placeholder and casts nothing, so an unexpected choice cannot reach a wrong cast.
		switch (aValue.getChosenFlag())
		{
		// seqNumber
		case 1:
			out.print("seqNumber : ");
			out.print(((INTEGER)aValue.getChosenValue()).longValue());
			break;
		// profileManagementOperation
		case 2:
			out.print("profileManagementOperation : ");
			out.print((NotificationEvent)aValue.getChosenValue());
			break;

		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * Returns 1 as soon as encoding or decoding fails and 0 after a full round trip, so callers
	 * can add the results up as a failure count.
	 */
	public static int encodeDecodeAndPrint(RetrieveNotificationsListRequest anEncoderInputValue, int testNumber)
	{
		int numErrors = 0;
		final Coder coder = Asn1.getDefaultCoder();
		byte[] encodedResult = null;
		System.out.println("\n--------------- Test run " + testNumber + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(anEncoderInputValue);
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();
		final ByteArrayOutputStream aStream = new ByteArrayOutputStream();
		try
		{
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(anEncoderInputValue, aStream);
			encodedResult = aStream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedResult.length + " bytes:\n");
			// XML-based encodings are printed as text, the others as hex
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
			{
				// XML-based encodings are written as raw bytes so they read as text.
				System.out.write(encodedResult, 0, encodedResult.length);
			}
			else
			{
				HexTool.printHex(encodedResult);
			}
		}
		catch (EncodeFailedException e)
		{
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			numErrors++;
		}
		catch (EncodeNotSupportedException e)
		{
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			numErrors++;
		}
		// This return is required, because after a failed encode encodedResult is still null and
		// building the input stream from it would fail.
		if (numErrors > 0) return 1;
		final ByteArrayInputStream input = new ByteArrayInputStream(encodedResult);
		RetrieveNotificationsListRequest decoderOutputValue = null;
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			decoderOutputValue = (RetrieveNotificationsListRequest) coder.decode(input, anEncoderInputValue);
			System.out.print("\nPDU successfully decoded.\n");
		}
		catch (DecodeFailedException e)
		{
			System.out.println("Decoding failed with return code = " + e.getReason());
			System.out.print(e);
			numErrors++;
		}
		catch (DecodeNotSupportedException e)
		{
			System.out.println("Decoding not supported for the value");
			System.out.print(e);
			numErrors++;
		}
		if (numErrors > 0) return 1;
		System.out.print("\n\tDecoded PDU...\n\n");
		// Reached only after a successful decode, so decoderOutputValue is set here.
		printValue(decoderOutputValue, System.out);
		System.out.print("\n");
		return 0;
	}
	public static void main(String[] args)
	{
		int numErrors = 0;
		int testNumber = 1;
		RetrieveNotificationsListRequest value = null;

		//
		// Test run 1: using createSampleValue
		//
		value = createSampleValue();
		// Each call adds 0 or 1, so with this single run numErrors ends at 0 or 1 and selects one
		// of the two summary messages.
		numErrors += encodeDecodeAndPrint(value, testNumber);
		newline(System.out, 0);
		if (numErrors > 0)
		{
			System.out.println(numErrors + " values failed.");
		}
		else
		{
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

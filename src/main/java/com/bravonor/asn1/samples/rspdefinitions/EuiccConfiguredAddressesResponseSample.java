/*
 * Builds an EuiccConfiguredAddressesResponse with two UTF8String16 addresses and round-trips it
 * through the default coder from Asn1, printing the input, the encoded bytes and the decoded
 * value. encodeDecodeAndPrint returns 1 as soon as encoding or decoding fails, and otherwise
 * prints the decoded value with printValue and returns 0. printValue treats defaultDpAddress as
 * optional and rootDsAddress as always present, and it places the comma between them accordingly.
 * The indent counter it uses is inherited from SampleUtil and shared by every call.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.EuiccConfiguredAddressesResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * SampleUtil supplies the indentlevel counter and newline helper.
 */
public class EuiccConfiguredAddressesResponseSample extends SampleUtil
{

   /**
    * Private and unused, so all access goes through the static methods.
    */
   private EuiccConfiguredAddressesResponseSample()
   {
   }

   /**
    * This method creates a sample value for <code>EuiccConfiguredAddressesResponse</code>.
    *
    * @return      A sample value of type <code>EuiccConfiguredAddressesResponse</code>.
    */
   public static EuiccConfiguredAddressesResponse createSampleValue()
   {
      EuiccConfiguredAddressesResponse value = new EuiccConfiguredAddressesResponse();
      // Both fields are set, so printValue takes the branch that prints defaultDpAddress followed
      // by a comma.
      value.setDefaultDpAddress(new UTF8String16("defaultDpAddress"));
      value.setRootDsAddress(new UTF8String16("rootDsAddress"));
      return value;
   }

   /**
    * This method prints the sample value for type <code>EuiccConfiguredAddressesResponse</code> to the stream.
    *
    * @param       value           value to print
    * @param       s               stream to print to
    *
    */
   public static void printValue(EuiccConfiguredAddressesResponse value, PrintStream s)
   {
      s.print("{");
      // Raised for the field lines and lowered again before "}", so the counter is unchanged on
      // return.
      indentlevel++;
      // Records whether a field was written, so the separator appears only when something precedes
      // rootDsAddress.
      boolean hasPrev = false;
      // Only defaultDpAddress is guarded by a has-check, while rootDsAddress is printed
      // unconditionally. With the sample value the output is "{", a defaultDpAddress line ending
      // in ",", a rootDsAddress line, then "}"; if the default address were absent, no comma would
      // be printed.
      if (value.hasDefaultDpAddress())
      {
         newline(s, indentlevel);
         s.print("defaultDpAddress ");
         s.print(value.getDefaultDpAddress());
         hasPrev = true;
      }
      if (hasPrev)
      {
         s.print(",");
      }
      newline(s, indentlevel);
      s.print("rootDsAddress ");
      s.print(value.getRootDsAddress());
      // The pre-decrement puts the closing brace back at the level the caller started with.
      newline(s, --indentlevel);
      s.print("}");
   }

   /**
    * This method encodes a sample value and decodes it for
    * type <code>EuiccConfiguredAddressesResponse</code>.
    *
    * @param       value           A non-null value of type <code>EuiccConfiguredAddressesResponse</code>.
    * @param       n               test instance number
    *
    * @return	     0 if the encodeDecodeAndPrint test succeeds, 1 if it fails.
    */
   public static int encodeDecodeAndPrint(EuiccConfiguredAddressesResponse value, int n)
   {
      // Set only in the catch blocks, from the exception's getReason.
      int reason;
      // This static method is defined on the class, com.bravonor.asn1.Asn1.
      Coder coder = Asn1.getDefaultCoder();

      System.out.println("\n--------------- Test run " + n + "---------------");
      System.out.println("\nEncoder input value:\n");
      System.out.print(value);
      // The coder is configured before encoding, so the settings apply to both directions of the
      // round trip.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();
      ByteArrayOutputStream ostream = new ByteArrayOutputStream();
      boolean encodeOK = true;
      byte[] encoded = null;
      try
      {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode(value, ostream);
         encoded = ostream.toByteArray();
         System.out.print("\nPDU successfully encoded, in " +	encoded.length + " bytes:\n");
         // XER, CXER and EXER produce XML text, which is written raw; all other encodings are
         // dumped as hex.
         if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
         {
            System.out.write(encoded, 0, encoded.length);
         }
         else
         {
            HexTool.printHex(encoded);
         }
      }
      catch (EncodeFailedException e)
      {
         reason = e.getReason();
         System.out.println("Encoding failed with return code = " + reason);
         System.out.print(e);
         encodeOK = false;
      }
      catch (EncodeNotSupportedException e)
      {
         System.out.println("Encoding not supported for the value");
         System.out.print(e);
         encodeOK = false;
      }
      // Stops before decoding because encoded is null whenever encoding threw.
      if (!encodeOK)
      {
         return 1;
      }

      ByteArrayInputStream istream = new ByteArrayInputStream(encoded);
      boolean decodeOK = true;
      EuiccConfiguredAddressesResponse dvalue = null;
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // Decodes from a stream over the just-encoded bytes, with the original value passed as
         // the second argument.
         dvalue = coder.decode(istream, value);
         System.out.print("\nPDU successfully decoded.\n");
      }
      catch (DecodeFailedException d)
      {
         reason = d.getReason();
         System.out.println("Decoding failed with return code = " + reason);
         System.out.print(d);
         decodeOK = false;
      }
      catch (DecodeNotSupportedException d)
      {
         System.out.println("Decoding not supported for the value");
         System.out.print(d);
         decodeOK = false;
      }
      // A failed decode leaves dvalue null, so this return keeps printValue from dereferencing it.
      if (!decodeOK)
      {
         return 1;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // The decoded value should show the same two addresses as the input if the round trip held.
      printValue(dvalue, System.out);
      System.out.print("\n");
      return 0;
   }


   public static void main(String[] args)
   {
      int failures = 0;
      // A single test run, so the total is 0 or 1.
      failures += encodeDecodeAndPrint(createSampleValue(), 1);

      // Passes the literal 0, which is consistent because printValue leaves indentlevel as it
      // found it.
      newline(System.out, 0);
      if ( failures > 0 )
          System.out.println(failures + " values failed.");
      else
          System.out.println("All values encoded and decoded successfully." );
   }
}

/*
 * Round-trips an EuiccConfiguredAddressesRequest that carries no fields. It builds the value,
 * prints it, encodes it with the default coder from Asn1, decodes the bytes and prints the result.
 * main calls createSampleValue, then encodeDecodeAndPrint, which returns 1 at the first failed
 * stage and 0 after printing the decoded value through printValue. printValue touches only the
 * indent counter inherited from SampleUtil, never the value itself.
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
import com.bravonor.asn1.rspdefinitions.EuiccConfiguredAddressesRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Inherits indentlevel and newline from SampleUtil; printValue relies on both.
 */
public class EuiccConfiguredAddressesRequestSample extends SampleUtil
{

   /**
    * No instances are made; every member is static.
    */
   private EuiccConfiguredAddressesRequestSample()
   {
   }

   /**
    * This method creates a sample value for <code>EuiccConfiguredAddressesRequest</code>.
    *
    * @return      A sample value of type <code>EuiccConfiguredAddressesRequest</code>.
    */
   public static EuiccConfiguredAddressesRequest createSampleValue()
   {
      // No setter is called, so the encoder receives an empty value, and printValue reads nothing
      // from it either.
      EuiccConfiguredAddressesRequest value = new EuiccConfiguredAddressesRequest();
      return value;
   }

   /**
    * This method prints the sample value for type <code>EuiccConfiguredAddressesRequest</code> to the stream.
    *
    * @param       value           value to print
    * @param       s               stream to print to
    *
    */
   public static void printValue(EuiccConfiguredAddressesRequest value, PrintStream s)
   {
      s.print("{");
      // The raise is undone on the very next line, so the output is just "{", a line break and "}"
      // at the caller's original level.
      indentlevel++;
      newline(s, --indentlevel);
      s.print("}");
   }

   /**
    * This method encodes a sample value and decodes it for
    * type <code>EuiccConfiguredAddressesRequest</code>.
    *
    * @param       value           A non-null value of type <code>EuiccConfiguredAddressesRequest</code>.
    * @param       n               test instance number
    *
    * @return	     0 if the encodeDecodeAndPrint test succeeds, 1 if it fails.
    */
   public static int encodeDecodeAndPrint(EuiccConfiguredAddressesRequest value, int n)
   {
      // Stays unassigned unless a catch block runs.
      int reason;
      // This static method is defined on the class, com.bravonor.asn1.Asn1.
      Coder coder = Asn1.getDefaultCoder();

      System.out.println("\n--------------- Test run " + n + "---------------");
      System.out.println("\nEncoder input value:\n");
      // Relies on the value's toString for the input dump; the decoded copy is printed later
      // through printValue.
      System.out.print(value);
      // Both the encoder and the decoder switches are turned on together before the first encode,
      // so the round trip runs under one configuration.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();
      // An in-memory sink, so the byte count is known and the same bytes can be replayed to the
      // decoder.
      ByteArrayOutputStream ostream = new ByteArrayOutputStream();
      boolean encodeOK = true;
      byte[] encoded = null;
      try
      {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode(value, ostream);
         encoded = ostream.toByteArray();
         System.out.print("\nPDU successfully encoded, in " +	encoded.length + " bytes:\n");
         // Text encodings from the XER-family coders print as-is; every other coder's bytes go
         // through HexTool.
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
      // Skipping decode matters here, because encoded is still null after a failed encode and new
      // ByteArrayInputStream(null) would throw.
      if (!encodeOK)
      {
         return 1;
      }

      ByteArrayInputStream istream = new ByteArrayInputStream(encoded);
      boolean decodeOK = true;
      // Remains null if decode throws, which is why printValue runs only after the decodeOK check.
      EuiccConfiguredAddressesRequest dvalue = null;
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // Reads back exactly the bytes produced above, with the original value passed as the
         // second argument.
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
      if (!decodeOK)
      {
         return 1;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // Reaches this point only after both stages succeed, and then returns 0.
      printValue(dvalue, System.out);
      System.out.print("\n");
      return 0;
   }


   public static void main(String[] args)
   {
      int failures = 0;
      // With one call, failures can only be 0 or 1, and the message below depends on it.
      failures += encodeDecodeAndPrint(createSampleValue(), 1);

      // Level 0 is passed literally; it equals the counter's value only because printValue
      // restores it.
      newline(System.out, 0);
      if ( failures > 0 )
          System.out.println(failures + " values failed.");
      else
          System.out.println("All values encoded and decoded successfully." );
   }
}

/*
 * Builds an EuiccMemoryResetRequest whose only field, resetOptions, comes from a byte array, and
 * round-trips it through the default coder from Asn1. The sequence is: print the input, configure
 * the coder, encode into memory, show the bytes, decode them and print the result.
 * encodeDecodeAndPrint reports 1 at the first failed stage and 0 on success, and main turns that
 * count into a final message. printValue shares the indent counter inherited from SampleUtil and
 * restores it before returning.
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
import com.bravonor.asn1.rspdefinitions.EuiccMemoryResetRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Inherits indentlevel and newline from SampleUtil for printValue's layout.
 */
public class EuiccMemoryResetRequestSample extends SampleUtil
{

   /**
    * Never instantiated; the class only offers static methods.
    */
   private EuiccMemoryResetRequestSample()
   {
   }

   /**
    * This method creates a sample value for <code>EuiccMemoryResetRequest</code>.
    *
    * @return      A sample value of type <code>EuiccMemoryResetRequest</code>.
    */
   public static EuiccMemoryResetRequest createSampleValue()
   {
      EuiccMemoryResetRequest value = new EuiccMemoryResetRequest();
      // ResetOptions is constructed from a one-element byte array plus a second argument of 2, and
      // it becomes the single field that printValue reads back.
      value.setResetOptions(new EuiccMemoryResetRequest.ResetOptions(new byte[] { (byte)0xc0 }, 2));
      return value;
   }

   /**
    * This method prints the sample value for type <code>EuiccMemoryResetRequest</code> to the stream.
    *
    * @param       value           value to print
    * @param       s               stream to print to
    *
    */
   public static void printValue(EuiccMemoryResetRequest value, PrintStream s)
   {
      s.print("{");
      // Raised for the resetOptions line and lowered before the closing brace, so the net change
      // is zero.
      indentlevel++;
      newline(s, indentlevel);
      s.print("resetOptions ");
      s.print(value.getResetOptions());
      newline(s, --indentlevel);
      s.print("}");
   }

   /**
    * This method encodes a sample value and decodes it for
    * type <code>EuiccMemoryResetRequest</code>.
    *
    * @param       value           A non-null value of type <code>EuiccMemoryResetRequest</code>.
    * @param       n               test instance number
    *
    * @return	     0 if the encodeDecodeAndPrint test succeeds, 1 if it fails.
    */
   public static int encodeDecodeAndPrint(EuiccMemoryResetRequest value, int n)
   {
      // Only the catch blocks assign this, to report the coder's failure code.
      int reason;
      // This static method is defined on the class, com.bravonor.asn1.Asn1.
      Coder coder = Asn1.getDefaultCoder();

      System.out.println("\n--------------- Test run " + n + "---------------");
      System.out.println("\nEncoder input value:\n");
      System.out.print(value);
      // All eight switches are set before any encode or decode, so both directions run with
      // identical settings.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();
      // Holding the encoding in a byte array lets the code print its length and reuse it as
      // decoder input.
      ByteArrayOutputStream ostream = new ByteArrayOutputStream();
      boolean encodeOK = true;
      byte[] encoded = null;
      try
      {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode(value, ostream);
         encoded = ostream.toByteArray();
         System.out.print("\nPDU successfully encoded, in " +	encoded.length + " bytes:\n");
         // XML output from the XER-family coders is printed as text; any other coder's output goes
         // to HexTool as hex.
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
      // Must stay before the input stream is built, because encoded is still null after a failed
      // encode.
      if (!encodeOK)
      {
         return 1;
      }

      ByteArrayInputStream istream = new ByteArrayInputStream(encoded);
      boolean decodeOK = true;
      EuiccMemoryResetRequest dvalue = null;
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // Consumes the exact bytes produced above; the original value is passed along as the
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
      // Guards printValue, since dvalue stays null when decode throws.
      if (!decodeOK)
      {
         return 1;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // The formatted decoded value lets resetOptions be compared with the encoder input printed
      // earlier.
      printValue(dvalue, System.out);
      System.out.print("\n");
      return 0;
   }


   public static void main(String[] args)
   {
      int failures = 0;
      // Exactly one test, so failures is 0 or 1 afterward.
      failures += encodeDecodeAndPrint(createSampleValue(), 1);

      // Safe to pass a literal 0 because printValue returns indentlevel to its starting value.
      newline(System.out, 0);
      if ( failures > 0 )
          System.out.println(failures + " values failed.");
      else
          System.out.println("All values encoded and decoded successfully." );
   }
}

/*
 * Builds an EuiccMemoryResetResponse whose resetResult is 0, encodes it with the default coder
 * from Asn1, decodes the bytes back and prints both the input and the result. encodeDecodeAndPrint
 * runs the stages in order and returns 1 as soon as encoding or decoding throws, or 0 once the
 * decoded value has been printed through printValue. main runs one test and reports success or
 * failure from that return value. The indent counter printValue adjusts is a static inherited from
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
import com.bravonor.asn1.rspdefinitions.EuiccMemoryResetResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * SampleUtil provides the shared indentlevel and newline used below.
 */
public class EuiccMemoryResetResponseSample extends SampleUtil
{

   /**
    * Private and unused, so the class acts only as a holder of static methods.
    */
   private EuiccMemoryResetResponseSample()
   {
   }

   /**
    * This method creates a sample value for <code>EuiccMemoryResetResponse</code>.
    *
    * @return      A sample value of type <code>EuiccMemoryResetResponse</code>.
    */
   public static EuiccMemoryResetResponse createSampleValue()
   {
      EuiccMemoryResetResponse value = new EuiccMemoryResetResponse();
      // Sets the only field to a ResetResult built from 0, which printValue shows on its own line.
      value.setResetResult(new EuiccMemoryResetResponse.ResetResult(0));
      return value;
   }

   /**
    * This method prints the sample value for type <code>EuiccMemoryResetResponse</code> to the stream.
    *
    * @param       value           value to print
    * @param       s               stream to print to
    *
    */
   public static void printValue(EuiccMemoryResetResponse value, PrintStream s)
   {
      s.print("{");
      // Every raise of the shared counter here is paired with the pre-decrement below, so callers
      // see no net change.
      indentlevel++;
      newline(s, indentlevel);
      s.print("resetResult ");
      s.print(value.getResetResult());
      newline(s, --indentlevel);
      s.print("}");
   }

   /**
    * This method encodes a sample value and decodes it for
    * type <code>EuiccMemoryResetResponse</code>.
    *
    * @param       value           A non-null value of type <code>EuiccMemoryResetResponse</code>.
    * @param       n               test instance number
    *
    * @return	     0 if the encodeDecodeAndPrint test succeeds, 1 if it fails.
    */
   public static int encodeDecodeAndPrint(EuiccMemoryResetResponse value, int n)
   {
      // Declared without a value and assigned only in the catch blocks.
      int reason;
      // This static method is defined on the class, com.bravonor.asn1.Asn1.
      Coder coder = Asn1.getDefaultCoder();

      System.out.println("\n--------------- Test run " + n + "---------------");
      System.out.println("\nEncoder input value:\n");
      System.out.print(value);
      // Coder switches are set before the first encode, so encode and decode both run with them.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();
      // The in-memory buffer supplies both the printed byte count and the decoder's input.
      ByteArrayOutputStream ostream = new ByteArrayOutputStream();
      boolean encodeOK = true;
      byte[] encoded = null;
      try
      {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode(value, ostream);
         encoded = ostream.toByteArray();
         System.out.print("\nPDU successfully encoded, in " +	encoded.length + " bytes:\n");
         // XER-family output is XML text and is written raw, while other encodings are binary and
         // are printed in hex.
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
      // Returning here keeps a null encoded array from reaching ByteArrayInputStream.
      if (!encodeOK)
      {
         return 1;
      }

      ByteArrayInputStream istream = new ByteArrayInputStream(encoded);
      boolean decodeOK = true;
      EuiccMemoryResetResponse dvalue = null;
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // Decodes the bytes just produced, passing the original value as the second argument.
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
      // dvalue is still null after a failed decode, so printValue must not run.
      if (!decodeOK)
      {
         return 1;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // A successful round trip should print resetResult with the same value as the input.
      printValue(dvalue, System.out);
      System.out.print("\n");
      return 0;
   }


   public static void main(String[] args)
   {
      int failures = 0;
      // One run only, so failures is 0 or 1.
      failures += encodeDecodeAndPrint(createSampleValue(), 1);

      // Uses level 0 directly, which agrees with indentlevel because printValue restored it.
      newline(System.out, 0);
      if ( failures > 0 )
          System.out.println(failures + " values failed.");
      else
          System.out.println("All values encoded and decoded successfully." );
   }
}

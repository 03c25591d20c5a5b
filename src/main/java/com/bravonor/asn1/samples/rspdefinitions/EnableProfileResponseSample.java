/*
 * Builds one EnableProfileResponse sample, prints it, encodes it with the default coder from Asn1,
 * decodes the bytes back and prints the decoded value. main drives the sequence: createSampleValue
 * feeds encodeDecodeAndPrint, which returns 0 or 1 and calls printValue only after both encode and
 * decode succeed. printValue raises and lowers an indent counter inherited from SampleUtil, and it
 * must leave that counter where it found it.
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
import com.bravonor.asn1.rspdefinitions.EnableProfileResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Extends SampleUtil to reach the indentlevel counter and the newline helper that printValue uses.
 */
public class EnableProfileResponseSample extends SampleUtil
{

   /**
    * Private and never called, so the class is used only through its static methods.
    */
   private EnableProfileResponseSample()
   {
   }

   /**
    * This method creates a sample value for <code>EnableProfileResponse</code>.
    *
    * @return      A sample value of type <code>EnableProfileResponse</code>.
    */
   public static EnableProfileResponse createSampleValue()
   {
      EnableProfileResponse value = new EnableProfileResponse();
      // Sets the only field to an EnableResult built from 0, which printValue later reads back
      // through getEnableResult.
      value.setEnableResult(new EnableProfileResponse.EnableResult(0));
      return value;
   }

   /**
    * This method prints the sample value for type <code>EnableProfileResponse</code> to the stream.
    *
    * @param       value           value to print
    * @param       s               stream to print to
    *
    */
   public static void printValue(EnableProfileResponse value, PrintStream s)
   {
      s.print("{");
      // indentlevel is a static counter shared by every printValue call, so this raise must be
      // matched by the decrement before the closing brace.
      indentlevel++;
      newline(s, indentlevel);
      s.print("enableResult ");
      s.print(value.getEnableResult());
      // The pre-decrement restores the caller's level before the closing brace. For example,
      // entering at 0 puts the field line at level 1 and the brace back at 0.
      newline(s, --indentlevel);
      s.print("}");
   }

   /**
    * This method encodes a sample value and decodes it for
    * type <code>EnableProfileResponse</code>.
    *
    * @param       value           A non-null value of type <code>EnableProfileResponse</code>.
    * @param       n               test instance number
    *
    * @return	     0 if the encodeDecodeAndPrint test succeeds, 1 if it fails.
    */
   public static int encodeDecodeAndPrint(EnableProfileResponse value, int n)
   {
      // Assigned only inside the catch blocks, to hold the coder's failure code for printing.
      int reason;
      // This static method is defined on the class, com.bravonor.asn1.Asn1.
      Coder coder = Asn1.getDefaultCoder();

      System.out.println("\n--------------- Test run " + n + "---------------");
      System.out.println("\nEncoder input value:\n");
      // Prints the input through its own toString before any coder switch is changed.
      System.out.print(value);
      // All eight switches are set before encode runs, so encoding and decoding use the same coder
      // settings.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();
      // Keeps the encoding in memory so its length can be reported and the same bytes fed to the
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
         // The XER-family coders emit XML text, so their bytes are written raw; any other coder's
         // output is binary and is shown as hex.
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
      // Returning here keeps encoded from being null when the ByteArrayInputStream below is built,
      // which would otherwise throw.
      if (!encodeOK)
      {
         return 1;
      }

      ByteArrayInputStream istream = new ByteArrayInputStream(encoded);
      boolean decodeOK = true;
      EnableProfileResponse dvalue = null;
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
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
      // dvalue is still null when decoding threw, so returning here keeps printValue from
      // dereferencing it.
      if (!decodeOK)
      {
         return 1;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // Uses this class's formatter instead of toString, so the decoded layout can be compared
      // field by field with the input.
      printValue(dvalue, System.out);
      System.out.print("\n");
      return 0;
   }


   public static void main(String[] args)
   {
      int failures = 0;
      // Only one test runs, so failures ends as 0 or 1.
      failures += encodeDecodeAndPrint(createSampleValue(), 1);

      // Passes 0 directly, which matches indentlevel only because printValue leaves that counter
      // unchanged.
      newline(System.out, 0);
      if ( failures > 0 )
          System.out.println(failures + " values failed.");
      else
          System.out.println("All values encoded and decoded successfully." );
   }
}

package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.X520StateOrProvinceName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
   This sample program creates, encodes and decodes
   a value of the X520StateOrProvinceName type.
*/
public class X520StateOrProvinceNameSample extends SampleUtil
{
   /**
    * All members are static, so instances are blocked.
    */
   private X520StateOrProvinceNameSample()
   {
   }

   public static X520StateOrProvinceName createSampleValue()
   {
      // Uses the teletexString alternative, which printValue handles as case 1.
      return X520StateOrProvinceName.createX520StateOrProvinceNameWithTeletexString(
            new TeletexString("teletexString")
         );
   }

   /**
    * Prints the chosen alternative's label and content. A null value throws NullPointerException
    * when the flag is read.
    */
   public static void printValue(X520StateOrProvinceName value, PrintStream stream)
   {
      switch (value.getChosenFlag())
      {
         // Each branch casts the chosen value to the type in its label. A flag that does not match
         // the stored object makes the cast throw ClassCastException.
         case 1:
            stream.print("teletexString : ");
            stream.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
            break;
         case 2:
            stream.print("printableString : ");
            stream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
         // These three alternatives are printed through their own string form, not stringValue, so
         // they appear without surrounding quotes.
         case 3:
            stream.print("universalString : ");
            stream.print(((UniversalString)value.getChosenValue()));
            break;
         case 4:
            stream.print("utf8String : ");
            stream.print(((UTF8String16)value.getChosenValue()));
            break;
         case 5:
            stream.print("bmpString : ");
            stream.print(((BMPString)value.getChosenValue()));
            break;
         // An unexpected flag yields a marker instead of an exception, so the run still finishes.
         default:
            stream.print("<unknown choice>");
            break;
      }
   }
   
   /**
      encodeDecodeAndPrint method illustrates the Coder interface.
      This method encodes a Java value and puts the encoded bytes in
      a ByteArrayOutputStream. It decodes the value from the encoded
      bytes and prints out the decoded value by calling printValue.
      The arguments are:
      
      val - The Java value to be encoded.
      i   - The iteration number.
   */
   public static int encodeDecodeAndPrint(X520StateOrProvinceName val, int i)
   {
      // Use the default coder.

      Coder coder = Asn1.getDefaultCoder();

      // Set to 1 by any catch block. The method returns 0 for success and 1 for failure, and main
      // adds these.
      int result = 0;
      System.out.println ("\n--------------- Test run " + i + "---------------");

      //
      // Print the Java value before it is encoded.
      //
      System.out.println("\nEncoder input value:\n");
      System.out.print(val);
      //
      // Enable tracing and constraint-checking.
      // Enable automatic encoding and decoding of members of a CONTAINER.
      //
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      // Constraint checking for both encoding and decoding makes out-of-range values surface as
      // failures in the catch blocks below.
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding();

      // Declare a wrapper for the encoded byte array.
      ByteArrayOutputStream encodeStream = new ByteArrayOutputStream();

      // Declare a variable to hold the encoded bytes.
      byte[] encodedBytes = null;

      //
      // Encode the Java value.
      //
      try
      {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode (val, encodeStream);
         encodedBytes = encodeStream.toByteArray();
         System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
         // XER-family output is XML text and is written as is. Other coders produce binary, so it
         // is shown in hex.
         if (coder instanceof XERCoder ||
             coder instanceof CXERCoder ||
             coder instanceof EXERCoder
             )
            System.out.write(encodedBytes, 0, encodedBytes.length);
         else
            HexTool.printHex(encodedBytes);
      }
      catch(EncodeFailedException e)
      {
         System.out.println("Encoding failed with return code = " + e.getReason());
         System.out.print(e);
         result = 1;
      }
      catch(EncodeNotSupportedException e)
      {
         System.out.println("Encoding not supported for the value");
         System.out.print(e);
         result = 1;
      }
      // encodedBytes remains null after a failed encode, so returning here keeps it away from the
      // input stream below.
      if (result != 0)
         return 1;

      // Use a wrapper for the encoded bytes, for input to the decoder.
      ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBytes);

      // Only set by a successful decode, and the following return keeps a null out of printValue.
      X520StateOrProvinceName aVal = null;

      //
      // Decode the Java value from the encoded bytes.
      //
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // The cast depends on decode returning the same type as val.
         aVal = (X520StateOrProvinceName)coder.decode (decodeStream, val);
         System.out.print("\nPDU successfully decoded.\n");
      }
      catch(DecodeFailedException e)
      {
         System.out.println("Decoding failed with return code = " + e.getReason());
         System.out.print(e);
         result = 1;
      }
      catch(DecodeNotSupportedException e)
      {
         System.out.println("Decoding not supported for the value");
         System.out.print(e);
         result = 1;
      }
      if (result != 0)
         return 1;

      //
      // Decode was a success; print out the resulting Java value.
      //
      System.out.print("\n\tDecoded PDU...\n\n");
      printValue(aVal, System.out);
      System.out.print("\n");

      return 0;
   }

   public static void main (String[] args)
   {
      int totalFailures = 0;

      // A single test value means the total ends as 0 or 1.
      totalFailures += encodeDecodeAndPrint(createSampleValue(), 1);

      newline(System.out, 0);

      if (totalFailures > 0)
         System.out.println (totalFailures + " values failed.");
      else
         System.out.println ("All values encoded and decoded successfully.");
   }

}

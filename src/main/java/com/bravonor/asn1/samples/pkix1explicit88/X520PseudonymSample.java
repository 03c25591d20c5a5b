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
import com.bravonor.asn1.pkix1explicit88.X520Pseudonym;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
   This sample program creates, encodes and decodes
   a value of the X520Pseudonym type.
*/
public class X520PseudonymSample extends SampleUtil
{
   /**
    * Only static members are used, so the private constructor keeps the class from being
    * instantiated.
    */
   private X520PseudonymSample()
   {
   }

   /**
    * Builds the value for the single test run in main. It uses the teletexString alternative, so
    * printValue should take its case 1.
    */
   public static X520Pseudonym createSampleValue()
   {
      return X520Pseudonym.createX520PseudonymWithTeletexString(
            new TeletexString("teletexString")
         );
   }

   /**
    * Prints the decoded value in a compact form, separate from the toString output shown before
    * encoding. A null value throws NullPointerException at getChosenFlag.
    */
   public static void printValue(X520Pseudonym value, PrintStream stream)
   {
      switch (value.getChosenFlag())
      {
         // Each case casts getChosenValue to the class named in its label. If the flag and the
         // stored alternative disagree, the cast throws ClassCastException.
         case 1:
            stream.print("teletexString : ");
            stream.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
            break;
         case 2:
            stream.print("printableString : ");
            stream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
         // The last three alternatives print through the object's own string form rather than
         // stringValue, so no quotes are added.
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
         // An unknown flag prints a marker instead of throwing, so an unexpected choice after
         // decoding still completes the run.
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
   public static int encodeDecodeAndPrint(X520Pseudonym val, int i)
   {
      // Use the default coder.

      Coder coder = Asn1.getDefaultCoder();

      // Set to 1 by any catch block. The method returns 0 on success and 1 on failure, and main
      // adds these up.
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
      // With constraint checking on for both encoding and decoding, a value outside its type's
      // limits is expected to end in the catch blocks below rather than produce output.
      coder.enableEncoderConstraints();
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
         // XER variants produce XML text, so their bytes are written raw to stay readable. Output
         // from every other coder is shown as hex.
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
      // encodedBytes is still null if either catch ran, and returning here keeps it out of the
      // ByteArrayInputStream constructor.
      if (result != 0)
         return 1;

      // Use a wrapper for the encoded bytes, for input to the decoder.
      ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBytes);

      // Assigned only when decode succeeds, and the early return below keeps printValue from
      // receiving null.
      X520Pseudonym aVal = null;

      //
      // Decode the Java value from the encoded bytes.
      //
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // The cast assumes decode returns the same type as val, which is passed as its second
         // argument.
         aVal = (X520Pseudonym)coder.decode (decodeStream, val);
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
      // Only one value is tested, so this ends as 0 or 1.
      int totalFailures = 0;

      totalFailures += encodeDecodeAndPrint(createSampleValue(), 1);

      newline(System.out, 0);

      if (totalFailures > 0)
         System.out.println (totalFailures + " values failed.");
      else
         System.out.println ("All values encoded and decoded successfully.");
   }

}

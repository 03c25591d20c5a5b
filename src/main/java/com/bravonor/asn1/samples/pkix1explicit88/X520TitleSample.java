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
import com.bravonor.asn1.pkix1explicit88.X520Title;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
   This sample program creates, encodes and decodes
   a value of the X520Title type.
*/
public class X520TitleSample extends SampleUtil
{
   /**
    * The class has only static members, so the private constructor prevents instances.
    */
   private X520TitleSample()
   {
   }

   public static X520Title createSampleValue()
   {
      // Selects the teletexString alternative, handled by case 1 in printValue.
      return X520Title.createX520TitleWithTeletexString(
            new TeletexString("teletexString")
         );
   }

   /**
    * Prints the decoded choice with its alternative label. A null value throws
    * NullPointerException at getChosenFlag.
    */
   public static void printValue(X520Title value, PrintStream stream)
   {
      switch (value.getChosenFlag())
      {
         // Every case casts getChosenValue to its label's class. A mismatch between flag and
         // stored alternative throws ClassCastException.
         case 1:
            stream.print("teletexString : ");
            stream.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
            break;
         case 2:
            stream.print("printableString : ");
            stream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
         // The remaining alternatives print via their own string form rather than stringValue, so
         // they get no quotes.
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
         // Unknown flags print a marker rather than throwing, so the run can still finish.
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
   public static int encodeDecodeAndPrint(X520Title val, int i)
   {
      // Use the default coder.

      Coder coder = Asn1.getDefaultCoder();

      // Set to 1 by any catch block. The method returns 0 on success and 1 on failure, and main
      // sums these.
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
      // Checking constraints in both directions sends values outside the type's limits to the
      // catch blocks below.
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
         // Output from XER coders is XML text and is written directly. Binary encodings are
         // printed as hex.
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
      // A failed encode leaves encodedBytes null, so execution must stop before the
      // ByteArrayInputStream is built.
      if (result != 0)
         return 1;

      // Use a wrapper for the encoded bytes, for input to the decoder.
      ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBytes);

      // Non-null only after a successful decode, and the return below guards printValue.
      X520Title aVal = null;

      //
      // Decode the Java value from the encoded bytes.
      //
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // The cast assumes decode returns the same type as val.
         aVal = (X520Title)coder.decode (decodeStream, val);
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

      // Only one value is run, so the total is 0 or 1.
      totalFailures += encodeDecodeAndPrint(createSampleValue(), 1);

      newline(System.out, 0);

      if (totalFailures > 0)
         System.out.println (totalFailures + " values failed.");
      else
         System.out.println ("All values encoded and decoded successfully.");
   }

}

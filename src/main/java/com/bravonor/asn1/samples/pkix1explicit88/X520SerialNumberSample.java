package com.bravonor.asn1.samples.pkix1explicit88;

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
import com.bravonor.asn1.pkix1explicit88.X520SerialNumber;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
   This sample program creates, encodes and decodes
   a value of the X520SerialNumber type.
*/
public class X520SerialNumberSample extends SampleUtil
{
   /**
    * Only static members are used, so the private constructor blocks instances.
    */
   private X520SerialNumberSample()
   {
   }

   public static X520SerialNumber createSampleValue()
   {
      // PKIX defines this type as a PrintableString. The sample text uses only letters and digits,
      // which that character set allows.
      return new X520SerialNumber("X520SerialNumber");
   }

   /**
    * Quotes are added around stringValue so the decoded text can be compared with the toString
    * output printed before encoding. A null value throws NullPointerException.
    */
   public static void printValue(X520SerialNumber value, PrintStream stream)
   {
      stream.print("\"" + value.stringValue() + "\"");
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
   public static int encodeDecodeAndPrint(X520SerialNumber val, int i)
   {
      // Use the default coder.

      Coder coder = Asn1.getDefaultCoder();

      // Becomes 1 when a catch block runs. The method returns 0 on success and 1 on failure, which
      // main sums.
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
      // Constraint checks on both sides mean a value that breaks its type's limits should fail in
      // the catch blocks below.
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
         // XML-based XER output is written as raw text, and any other encoding is printed as hex
         // because it is binary.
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
      // If encoding failed, encodedBytes is still null, so the method must stop before building
      // the input stream from it.
      if (result != 0)
         return 1;

      // Use a wrapper for the encoded bytes, for input to the decoder.
      ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBytes);

      // Stays null unless decode succeeds, and the return below keeps printValue from seeing it.
      X520SerialNumber aVal = null;

      //
      // Decode the Java value from the encoded bytes.
      //
      try
      {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // The cast relies on decode producing the same type as val.
         aVal = (X520SerialNumber)coder.decode (decodeStream, val);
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
      // With one test value, the total can only be 0 or 1.
      int totalFailures = 0;

      totalFailures += encodeDecodeAndPrint(createSampleValue(), 1);

      newline(System.out, 0);

      if (totalFailures > 0)
         System.out.println (totalFailures + " values failed.");
      else
         System.out.println ("All values encoded and decoded successfully.");
   }

}

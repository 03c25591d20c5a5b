/*
 * Checks that a PhysicalDeliveryPersonalName sample survives encoding and decoding with the
 * default Asn1 coder, printing each stage. The flow runs from main to createSampleValue, then to
 * encodeDecodeAndPrint, which prints the input, encodes it into memory and decodes those bytes.
 * printValue then renders the decoded copy in a braced, indented layout driven by SampleUtil's
 * shared indentlevel. The 0 or 1 result for the run decides which summary main prints.
 */
package com.bravonor.asn1.samples.pkix1explicit88;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryPersonalName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PhysicalDeliveryPersonalNameSample extends SampleUtil
{

 private PhysicalDeliveryPersonalNameSample()  // private constructor - no instances
    {
    }

 /**
  * Setting both strings means a successful round trip prints two component lines separated by a
  * comma.
  */
 public static PhysicalDeliveryPersonalName createSampleValue()
    {
        PhysicalDeliveryPersonalName asn1_module = new PhysicalDeliveryPersonalName(); 
        asn1_module.setPrintable_string(new PrintableString("printable-string"));
        asn1_module.setTeletex_string(new TeletexString("teletex-string"));
        return asn1_module;
        }

 public static void printValue (PhysicalDeliveryPersonalName asn1_module, PrintStream out)
    {
        // Lets the teletex branch know whether a component was already printed; only then does it
        // write a comma first.
        boolean needsComma = false;
        out.print("{");
        // Shared counter from SampleUtil; every increment here is matched by the decrement at the
        // end of the method.
        indentlevel++;

        if (asn1_module.hasPrintable_string())
        {
            newline(out, indentlevel);
            out.print("printable-string ");
            out.print("\"" + asn1_module.getPrintable_string().stringValue() + "\"");
            needsComma = true;
        }
        if (asn1_module.hasTeletex_string())
        {
            if (needsComma) out.print(",");
            newline(out, indentlevel);
            out.print("teletex-string ");
            out.print("\"" + asn1_module.getTeletex_string().stringValue() + "\"");
        }

        // Without this decrement, each later printValue call would start one indent level deeper
        // than the one before.
        indentlevel--;
        newline(out, indentlevel);
        out.print("}");
    }

 /**
  * Result is 1 as soon as encoding or decoding fails with a caught exception, and 0 only after the
  * decoded value has been printed.
  */
 public static int encodeDecodeAndPrint (PhysicalDeliveryPersonalName asn1_module, int runNumber)
    {
        byte[] encodedBytes = null;
        PhysicalDeliveryPersonalName decodedObj = null;
        Coder coder = Asn1.getDefaultCoder();

        // print header line
        System.out.println("\n--------------- Test run "+runNumber+"---------------");
        System.out.println("\nEncoder input value:\n");
        // print the input object
        System.out.print(asn1_module);

        boolean success = true;

        coder.enableEncoderDebugging();     //Activate the encoder and decoder tracing
        coder.enableDecoderDebugging();

        coder.enableEncoderConstraints();  // Activate the encoder and decoder constraint checking
        coder.enableDecoderConstraints();

        coder.enableAutomaticEncoding();  //enable automatic encoding and decoding
        coder.enableAutomaticDecoding();

        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

      //encoding the value
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(asn1_module, outStream);
            // encodedBytes is only assigned if encode does not throw; otherwise it keeps its
            // initial null.
            encodedBytes = outStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in "+
                    encodedBytes.length+ " bytes:\n");
            // The three XER coders give XML text, which is printed unchanged; all other coders'
            // output is shown in hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
                System.out.write(encodedBytes,0,encodedBytes.length);
            else HexTool.printHex(encodedBytes);
        }
        catch (EncodeFailedException enf)
        {
            System.out.println("Encoding failed with return code = "
                                  + enf.getReason());
            System.out.print(enf);
            success = false;
        }
        catch (EncodeNotSupportedException ens)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(ens);
            success = false;
        }

        // This early exit also prevents building an input stream from a null array.
        if (!success)  return 1;  // proceed to the next run

      //decoding from the output stream into the PDU
        ByteArrayInputStream inStream = new ByteArrayInputStream(encodedBytes);
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // Decoding reads back exactly the bytes just encoded. The input value is passed too,
            // but only the returned object is kept.
            decodedObj = coder.decode(inStream, asn1_module);
            System.out.print("\nPDU successfully decoded.\n");
          }
        catch (DecodeFailedException def)
          {
            System.out.println("Decoding failed with return code = " +
                                  def.getReason());
            System.out.print(def);
            success = false;
          }
        catch (DecodeNotSupportedException dens)
          {
            System.out.println("Decoding not supported for the value");
            System.out.print(dens);
            success = false;
          }
        // A decode failure ends the run here, so the decoded-value section is printed only on
        // success.
        if (!success) return 1;

        System.out.print("\n\tDecoded PDU...\n\n");

        // print the decoded object
        printValue(decodedObj, System.out);
        System.out.print("\n");

        return 0;   // value encoded & decoded successfully
    }

 public static void main(String[] args)
    {
        int errs = 0;
        // One run per program, so errs can only be 0 or 1.
        errs += PhysicalDeliveryPersonalNameSample.encodeDecodeAndPrint(createSampleValue(), 1);

        SampleUtil.newline(System.out,0);
        // Nonzero means the run returned 1 from encodeDecodeAndPrint.
        if (errs > 0)
        {
            System.out.println(errs + " values failed.");
        }
        else
        {
            System.out.println("All values encoded and decoded successfully.");
        }
    }

}

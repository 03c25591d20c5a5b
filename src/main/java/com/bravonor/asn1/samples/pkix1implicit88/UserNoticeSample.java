/*
 * Builds one UserNotice value, prints it, encodes it with the default coder, decodes the bytes
 * back and prints the decoded tree. Printing goes through a family of printValue overloads that
 * recurse from UserNotice into NoticeReference, DisplayText and the NoticeNumbers list. The
 * overloads that print braces share the inherited indentlevel counter: each raises it on entry and
 * lowers it before its closing brace. main drives a single run and reports success when
 * encodeDecodeAndPrint returns 0.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.VisibleString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1implicit88.DisplayText;
import com.bravonor.asn1.pkix1implicit88.NoticeReference;
import com.bravonor.asn1.pkix1implicit88.UserNotice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UserNoticeSample extends SampleUtil
{
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private UserNoticeSample() {}
    
    public static UserNotice createSampleValue()
    {
        UserNotice ret = new UserNotice();
        // The NoticeReference is attached first because the block below fetches it back through
        // getNoticeRef and fills it in place.
        ret.setNoticeRef(new NoticeReference());
        {
            NoticeReference tmpref = ret.getNoticeRef();
            tmpref.setOrganization(DisplayText.createDisplayTextWithIa5String(new IA5String("ia5String")));
            tmpref.setNoticeNumbers(new NoticeReference.NoticeNumbers());
            NoticeReference.NoticeNumbers tmplist = tmpref.getNoticeNumbers();
            // Two zero entries make the list print as two lines, with a comma after only the
            // first.
            tmplist.add(new INTEGER(0));
            tmplist.add(new INTEGER(0));
        }
        ret.setExplicitText(DisplayText.createDisplayTextWithIa5String(new IA5String("ia5String")));
        
        return ret;
    }
    
    public static void printValue(UserNotice val, PrintStream out)
    {
        out.print("{");
        // Raised before any field so nested values line up; the matching decrement is the prefix
        // --indentlevel in the final newline call.
        ++indentlevel;
        // Set only after noticeRef prints, so the comma before explicitText appears only when both
        // optional fields are present; with just explicitText, no leading comma is printed.
        boolean bAddComma = false;
        if ( val.hasNoticeRef() )
        {
            bAddComma = true;
            newline(out,indentlevel);
            out.print("noticeRef ");
            printValue(val.getNoticeRef(),out);
        }
        if ( val.hasExplicitText() )
        {
            if (bAddComma) out.print(",");
            newline(out,indentlevel);
            out.print("explicitText ");
            printValue(val.getExplicitText(),out);
        }
        newline(out,--indentlevel);
        out.print("}");
    }
    
    public static void printValue(NoticeReference val, PrintStream out)
    {
        out.print("{");
        ++indentlevel;
        {
            newline(out,indentlevel);
            out.print("organization ");
            printValue(val.getOrganization(),out);
            out.print(",");
            newline(out,indentlevel);
            out.print("noticeNumbers ");
            printValue(val.getNoticeNumbers(),out);
        }
        newline(out,--indentlevel);
        out.print("}");
    }
    
    public static void printValue(DisplayText val, PrintStream out)
    {
        // The chosen flag picks the alternative: 1 ia5String, 2 visibleString, 3 bmpString, 4
        // utf8String, and any other flag prints a placeholder instead of failing. Only the first
        // two are quoted through stringValue, while the last two print in the object's own string
        // form. The indentation never changes here, since every alternative fits on one line.
        switch (val.getChosenFlag())
        {
        case 1:
            out.print("ia5String : ");
            out.print("\"" + ((IA5String)val.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            out.print("visibleString : ");
            out.print("\"" + ((VisibleString)val.getChosenValue()).stringValue() + "\"");
            break;
        case 3:
            out.print("bmpString : ");
            out.print(((BMPString)val.getChosenValue()));
            break;
        case 4:
            out.print("utf8String : ");
            out.print(((UTF8String16)val.getChosenValue()));
            break;
        default:
            out.print("<unknown choice>");
        }
    
    }
    
    public static void printValue(NoticeReference.NoticeNumbers val, PrintStream out)
    {
        out.print("{");
        ++indentlevel;
        // A comma follows every element except the last, so the sample's two zeros print as "0,"
        // then "0"; an empty list prints only the braces.
        for (int i=0; i<val.getSize(); ++i)
        {
            newline(out,indentlevel);
            out.print(val.get(i).longValue());
            if (i + 1 < val.getSize()) out.print(",");
        }
        newline(out,--indentlevel);
        out.print("}");
    }
    
    public static int encodeDecodeAndPrint(UserNotice inputValue, int runNumber)
    {
        boolean bOk = true;
        int ret = 0;
        Coder coder = Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + runNumber + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(inputValue);
    
        // The switches are enabled in encoder/decoder pairs before encoding, so the decode pass
        // runs under the same settings as the encode pass.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        
        ByteArrayOutputStream encodeOutputStream = new ByteArrayOutputStream();
        byte[] encodedBytes = null;
        try
        {
            // The encodableObject input parameter is an instance of the UserNotice class.
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(inputValue, encodeOutputStream);
            encodedBytes = encodeOutputStream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
            // XER-family coders produce XML text, so their bytes are written raw; every other
            // coder's output is dumped as hex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
            {
                System.out.write(encodedBytes,0,encodedBytes.length);
            }
            else
            {
                HexTool.printHex(encodedBytes);
            }
        }
        catch (EncodeFailedException e)
        {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        catch (EncodeNotSupportedException e)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        // Stops before decoding when encoding failed, because encodedBytes would still be null.
        if (!bOk) return ret;
    
        ByteArrayInputStream decodeInputStream = new ByteArrayInputStream(encodedBytes);
        UserNotice decodedObject = null;
        try
        {
            // The decodableObject input parameter is the UserNotice type.
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // inputValue only tells the decoder which type to rebuild; it is never compared with
            // the result.
            decodedObject = coder.decode(decodeInputStream, inputValue);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e)
        {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        catch (DecodeNotSupportedException e)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            bOk = false;
            ret = 1;
        }
        if (!bOk) return ret;
    
        // Decoder output value is in the decodedObject object.
        System.out.print("\n\tDecoded PDU...\n\n");
        // The decoded value is printed, not inputValue, so the output shows what came back from
        // the round trip.
        printValue(decodedObject, System.out);
        System.out.print("\n");
        return 0;
    }
    
    public static void main(String[] args)
    {
        int errors = 0;
        // There is only one run, so errors ends at 0 or 1.
        errors += encodeDecodeAndPrint(createSampleValue(), 1);
        newline(System.out, 0);
        if (errors > 0)
        {
            System.out.println(errors + " values failed.");
        }
        else
        {
            System.out.println("All values encoded and decoded successfully.");
        }
    }
}

/*
 * Builds a sample SubjectAltName holding two otherName entries, encodes it with the library's
 * default coder, decodes the bytes back into a value of the same type and prints that decoded
 * value as indented text. main drives the run: createSampleValue supplies the value,
 * encodeDecodeAndPrint does one encode/decode round trip and returns 0 or 1, and the overloaded
 * printValue methods walk the decoded tree. Each printValue overload handles one ASN.1 type and
 * calls the overload for each nested type. The printers that open a brace share the inherited
 * static indentlevel counter, raising it on entry and lowering it before the closing brace, so
 * nested output lines up.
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
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AdministrationDomainName;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.BuiltInDomainDefinedAttribute;
import com.bravonor.asn1.pkix1explicit88.BuiltInDomainDefinedAttributes;
import com.bravonor.asn1.pkix1explicit88.BuiltInStandardAttributes;
import com.bravonor.asn1.pkix1explicit88.CountryName;
import com.bravonor.asn1.pkix1explicit88.DirectoryString;
import com.bravonor.asn1.pkix1explicit88.ExtensionAttribute;
import com.bravonor.asn1.pkix1explicit88.ExtensionAttributes;
import com.bravonor.asn1.pkix1explicit88.Name;
import com.bravonor.asn1.pkix1explicit88.ORAddress;
import com.bravonor.asn1.pkix1explicit88.OrganizationalUnitNames;
import com.bravonor.asn1.pkix1explicit88.PersonalName;
import com.bravonor.asn1.pkix1explicit88.PrivateDomainName;
import com.bravonor.asn1.pkix1explicit88.RDNSequence;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.pkix1implicit88.AnotherName;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.SubjectAltName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Holds only static members and a private constructor, and inherits the static indentlevel field
 * and the newline helper that the printers use.
 */
public class SubjectAltNameSample extends SampleUtil
{
    // utility class with static members only; not meant to be instantiated
    private SubjectAltNameSample()
    {
    }

    /**
     * Returns a new SubjectAltName with two GeneralName entries, each on the otherName alternative
     * with the same type-id and a one-byte value; nothing here checks the values against
     * constraints, which is left to the coder once encodeDecodeAndPrint enables constraint
     * checking.
     */
    public static SubjectAltName createSampleValue()
    {
        // create the top-level PDU object
        SubjectAltName o = new SubjectAltName();

        // create another item
        GeneralName _item = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        // The AnotherName passed to the factory is fetched back through getChosenValue and cast,
        // so its fields are set on whatever object the GeneralName now holds as its chosen value;
        // the cast relies on the otherName alternative having just been chosen.
        AnotherName anotherName = (AnotherName)_item.getChosenValue();
        anotherName.setType_id(new ObjectIdentifier(new byte[]{0x2A}));
        anotherName.setValue(new OctetString(new byte[]{0x00}));
        
        // Items are appended in order, so this becomes element 0 and the next one element 1, which
        // is the order the decoded list is printed in.
        o.add(_item);

        // create another item
        _item = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        // Same steps as the first item, giving a second entry with identical content.
        anotherName = (AnotherName)_item.getChosenValue();
        anotherName.setType_id(new ObjectIdentifier(new byte[]{0x2A}));
        anotherName.setValue(new OctetString(new byte[]{0x00}));

        o.add(_item);

        // The returned value has getSize() equal to 2.
        return o;
    }

    /**
     * Prints a SEQUENCE OF GeneralName as "{", one element per line, then "}" on its own line at
     * the caller's indent level.
     */
    public static void printValue(SubjectAltName o, PrintStream out)
    {
        // print all elements of the SEQUENCE OF
        out.print("{");
        indentlevel++;
        // The size is read once; for 2 elements the loop runs idx 0 and 1, and idx+1<2 holds only
        // for idx 0, so exactly one comma is printed, after the first element. For an empty list
        // the loop is skipped and only the two braces are printed.
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            printValue(o.get(idx), out);
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        // Pre-decrement so newline gets the level that was current before this method ran, and
        // indentlevel is left as it was found; a post-decrement would pass the inner level for the
        // closing brace and leave the counter one higher.
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Prints the label of the chosen GeneralName alternative followed by its value; flags 1 to 9
     * are handled and any other flag prints "<unknown choice>". Each cast depends on the flag
     * matching the type the value holds, otherwise a ClassCastException is thrown.
     */
    public static void printValue(GeneralName o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("otherName : ");
            // Structured values go through their own overload, which adds its own braces and
            // indent level.
            printValue((AnotherName)o.getChosenValue(), out);
            break;

        case 2:
            out.print("rfc822Name : ");
            // Text alternatives are printed via stringValue wrapped in double quotes.
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() + "\"");
            break;

        case 3:
            out.print("dNSName : ");
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() + "\"");
            break;

        case 4:
            out.print("x400Address : ");
            printValue((ORAddress)o.getChosenValue(), out);
            break;

        case 5:
            out.print("directoryName : ");
            printValue((Name)o.getChosenValue(), out);
            break;

        case 6:
            out.print("ediPartyName : ");
            printValue((EDIPartyName)o.getChosenValue(), out);
            break;

        case 7:
            out.print("uniformResourceIdentifier : ");
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() + "\"");
            break;

        case 8:
            out.print("iPAddress : ");
            // Binary and identifier alternatives are passed straight to print, so they appear in
            // their toString form without quotes.
            out.print((OctetString)o.getChosenValue());
            break;

        case 9:
            out.print("registeredID : ");
            out.print((ObjectIdentifier)o.getChosenValue());
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Both fields of AnotherName are printed unconditionally through toString, with a comma
     * between them.
     */
    public static void printValue(AnotherName o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type-id ");
        out.print(o.getType_id());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(o.getValue());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * built-in-standard-attributes is printed unconditionally, so each optional field after it can
     * always put its comma first without a flag.
     */
    public static void printValue(ORAddress o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("built-in-standard-attributes ");
        printValue(o.getBuilt_in_standard_attributes(), out);
        // Optional fields are printed only when their has-method reports them present; absent ones
        // leave no label and no comma.
        if (o.hasBuilt_in_domain_defined_attributes())
        {
            out.print(",");
            newline(out, indentlevel);
            out.print("built-in-domain-defined-attributes ");
            printValue(o.getBuilt_in_domain_defined_attributes(), out);
        }
        if (o.hasExtension_attributes())
        {
            out.print(",");
            newline(out, indentlevel);
            out.print("extension-attributes ");
            printValue(o.getExtension_attributes(), out);
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Only flag 1, the rdnSequence alternative, is handled; any other flag prints "<unknown
     * choice>" and no value.
     */
    public static void printValue(Name o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("rdnSequence : ");
            printValue((RDNSequence)o.getChosenValue(), out);
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * nameAssigner is optional and partyName is not, so a comma is printed only when nameAssigner
     * was printed before partyName.
     */
    public static void printValue(EDIPartyName o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        boolean needcomma = false;
        if (o.hasNameAssigner())
        {
            newline(out, indentlevel);
            out.print("nameAssigner ");
            printValue(o.getNameAssigner(), out);
            needcomma = true;
        }
        // With nameAssigner absent the comma is skipped and partyName becomes the first line
        // inside the braces.
        if (needcomma)
        {
            out.print(",");
        }
        newline(out, indentlevel);
        out.print("partyName ");
        printValue(o.getPartyName(), out);
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Every field is optional, so needcomma records whether anything has been printed yet and each
     * later field prints its comma first only when it is true. Example: with only country-name and
     * personal-name present, country-name sets needcomma, the next six fields are skipped, and
     * personal-name prints "," before itself; with none present only "{" and "}" appear.
     */
    public static void printValue(BuiltInStandardAttributes o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        boolean needcomma = false;
        if (o.hasCountry_name())
        {
            newline(out, indentlevel);
            out.print("country-name ");
            printValue(o.getCountry_name(), out);
            needcomma = true;
        }
        if (o.hasAdministration_domain_name())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("administration-domain-name ");
            printValue(o.getAdministration_domain_name(), out);
            needcomma = true;
        }
        if (o.hasNetwork_address())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("network-address ");
            // Text fields are printed via stringValue inside quotes, while CHOICE-typed fields go
            // through their own printValue.
            out.print("\"" + o.getNetwork_address().stringValue() + "\"");
            needcomma = true;
        }
        if (o.hasTerminal_identifier())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("terminal-identifier ");
            out.print("\"" + o.getTerminal_identifier().stringValue() + "\"");
            needcomma = true;
        }
        if (o.hasPrivate_domain_name())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("private-domain-name ");
            printValue(o.getPrivate_domain_name(), out);
            needcomma = true;
        }
        if (o.hasOrganization_name())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("organization-name ");
            out.print("\"" + o.getOrganization_name().stringValue() + "\"");
            needcomma = true;
        }
        if (o.hasNumeric_user_identifier())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("numeric-user-identifier ");
            out.print("\"" + o.getNumeric_user_identifier().stringValue() + "\"");
            needcomma = true;
        }
        if (o.hasPersonal_name())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("personal-name ");
            printValue(o.getPersonal_name(), out);
            needcomma = true;
        }
        if (o.hasOrganizational_unit_names())
        {
            if (needcomma)
            {
                out.print(",");
            }
            newline(out, indentlevel);
            out.print("organizational-unit-names ");
            // organizational-unit-names is the last field, so needcomma is not set after it.
            printValue(o.getOrganizational_unit_names(), out);
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Same element-and-comma scheme as the SubjectAltName list: a comma after every element but
     * the last.
     */
    public static void printValue(BuiltInDomainDefinedAttributes o, PrintStream out)
    {
        // print all elements of the SEQUENCE OF
        out.print("{");
        indentlevel++;
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            printValue(o.get(idx), out);
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Elements of the SET OF are printed in the order get(idx) returns them, with a comma after
     * each but the last.
     */
    public static void printValue(ExtensionAttributes o, PrintStream out)
    {
        // print all elements of the SET OF
        out.print("{");
        indentlevel++;
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            printValue(o.get(idx), out);
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Each element is a RelativeDistinguishedName printed by its own overload, which opens one
     * more indent level inside this one.
     */
    public static void printValue(RDNSequence o, PrintStream out)
    {
        // print all elements of the SEQUENCE OF
        out.print("{");
        indentlevel++;
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            printValue(o.get(idx), out);
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Flags 1 and 2 print the text in quotes; flags 3 to 5 pass the value to print, so it appears
     * in its toString form without quotes; any other flag prints "<unknown choice>".
     */
    public static void printValue(DirectoryString o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("teletexString : ");
            out.print("\"" + ((TeletexString)o.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            out.print("printableString : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() + "\"");
            break;

        case 3:
            out.print("universalString : ");
            out.print((UniversalString)o.getChosenValue());
            break;

        case 4:
            out.print("utf8String : ");
            out.print((UTF8String16)o.getChosenValue());
            break;

        case 5:
            out.print("bmpString : ");
            out.print((BMPString)o.getChosenValue());
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Two alternatives, both printed as quoted text via stringValue; any other flag prints
     * "<unknown choice>".
     */
    public static void printValue(CountryName o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("x121-dcc-code : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            out.print("iso-3166-alpha2-code : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() + "\"");
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Same two-way layout as CountryName, with the labels numeric and printable.
     */
    public static void printValue(AdministrationDomainName o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() + "\"");
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Same layout and labels as AdministrationDomainName.
     */
    public static void printValue(PrivateDomainName o, PrintStream out)
    {
        // print the alternative that has been set (CHOICE)
        switch (o.getChosenFlag())
        {
        case 1:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() + "\"");
            break;

        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * surname is printed unconditionally, so each of the three optional fields after it puts its
     * comma first when present.
     */
    public static void printValue(PersonalName o, PrintStream out)
    {
        // print the fields of a SET type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("surname ");
        out.print("\"" + o.getSurname().stringValue() + "\"");
        if (o.hasGiven_name())
        {
            out.print(",");
            newline(out, indentlevel);
            out.print("given-name ");
            out.print("\"" + o.getGiven_name().stringValue() + "\"");
        }
        if (o.hasInitials())
        {
            out.print(",");
            newline(out, indentlevel);
            out.print("initials ");
            out.print("\"" + o.getInitials().stringValue() + "\"");
        }
        if (o.hasGeneration_qualifier())
        {
            out.print(",");
            newline(out, indentlevel);
            out.print("generation-qualifier ");
            out.print("\"" + o.getGeneration_qualifier().stringValue() + "\"");
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Elements are printed directly as quoted text via stringValue rather than through another
     * overload, so no extra indent level is added per element.
     */
    public static void printValue(OrganizationalUnitNames o, PrintStream out)
    {
        // print all elements of the SEQUENCE OF
        out.print("{");
        indentlevel++;
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            out.print("\"" + o.get(idx).stringValue() + "\"");
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Both fields are required and are printed as quoted text with a comma between them.
     */
    public static void printValue(BuiltInDomainDefinedAttribute o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print("\"" + o.getType().stringValue() + "\"");
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print("\"" + o.getValue().stringValue() + "\"");
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Both fields are printed through toString with a comma between them.
     */
    public static void printValue(ExtensionAttribute o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("extension-attribute-type ");
        out.print(o.getExtension_attribute_type());
        out.print(",");
        newline(out, indentlevel);
        out.print("extension-attribute-value ");
        out.print(o.getExtension_attribute_value());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Same loop as the other list printers, applied to the SET OF AttributeTypeAndValue inside a
     * distinguished name.
     */
    public static void printValue(RelativeDistinguishedName o, PrintStream out)
    {
        // print all elements of the SET OF
        out.print("{");
        indentlevel++;
        int lastindex = o.getSize();
        for (int idx = 0; idx < lastindex; idx++)
        {
            newline(out, indentlevel);
            printValue(o.get(idx), out);
            if ((idx + 1) < lastindex)
            {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Type and value are both printed through toString, without quotes.
     */
    public static void printValue(AttributeTypeAndValue o, PrintStream out)
    {
        // print the fields of a SEQUENCE type
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print(o.getType());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(o.getValue());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Runs one round trip of o through the default coder, printing trace output, the encoded bytes
     * and the decoded value, and returns 0 on success or 1 when encoding or decoding throws one of
     * the caught exceptions; index only labels the header.
     */
    public static int encodeDecodeAndPrint(SubjectAltName o, int index)
    {
        // get an encoder and decoder
        Coder coder = Asn1.getDefaultCoder();

        // print a header for this test case
        System.out.println("\n--------------- Test run " + index + "---------------");

        // print the input value
        System.out.println("\nEncoder input value:\n");
        // The input is printed through the value's own toString, while the decoded result is
        // printed through printValue.
        System.out.print(o);

        //
        // Enable debugging information from our encoder and decoder.  This is not
        // required for normal runtime, but is useful for debugging.
        //
        coder.enableEncoderDebugging();
        // All coder options are set before encode is called, so both the encode and the decode in
        // this call run with them.
        coder.enableDecoderDebugging();

        //
        // Enable encoder and decoder constraint checking.
        //
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();

        //
        // Turn on the automatic encoding/decoding options.
        //
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();

        //
        // Turn on contained value encoding and decoding.
        //
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        // encode the PDU with standard encoding
        ByteArrayOutputStream bstream = new ByteArrayOutputStream();
        // buf stays null unless encode returns normally.
        byte[] buf = null;
        boolean ok = true;
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(o, bstream);

            // get the encoded values
            buf = bstream.toByteArray();

            // print the encoded PDU; XML-based encodings are written as text, others as hex
            System.out.print("\nPDU successfully encoded, in " + buf.length + " bytes:\n");
            // Coders for the XML-based encoding rules produce text, so their output is written
            // raw; bytes from any other coder are printed through HexTool.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
            {
                System.out.write(buf, 0, buf.length);
            }
            else
            {
                HexTool.printHex(buf);
            }
        }
        catch (EncodeFailedException e)
        {
            // report the failure instead of exiting, so the caller can count it
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            // Setting ok instead of returning lets both catch branches share the single check
            // below.
            ok = false;
        }
        catch (EncodeNotSupportedException e)
        {
            // Some messages have values that are not supported by all encoding
            // rules.
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            ok = false;
        }

        // Returning here keeps the decode step from wrapping a null buf after a failed encode.
        if (!ok)
        {
            return 1;
        }

        // now decode the PDU back into a Java object
        ByteArrayInputStream inputStream = new ByteArrayInputStream(buf);
        SubjectAltName pdu = null;
        try
        {
            // to decode, specify the byte stream containing the encoded data and the Java object of the expected type
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // o is passed as the expected-type argument; the result is assigned to pdu, and it is
            // pdu, not o, that is printed below.
            pdu = coder.decode(inputStream, o);

            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e)
        {
            // report the failure instead of exiting, so the caller can count it
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            ok = false;
        }
        catch (DecodeNotSupportedException e)
        {
            // Some messages have values that are not supported by all encoding
            // rules.
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            ok = false;
        }

        // pdu is still null here if decoding failed, so this return keeps printValue from being
        // called with it.
        if (!ok)
        {
            return 1;
        }

        // print the decoded PDU
        System.out.print("\n\tDecoded PDU...\n\n");
        // The printer starts from the current value of the inherited indentlevel and leaves it
        // unchanged when it returns.
        printValue(pdu, System.out);
        System.out.print("\n");

        return 0;
    }

    public static void main(String[] args)
    {
        // result counts failed round trips, since each encodeDecodeAndPrint call adds 0 or 1; with
        // the single call here it ends as 0 or 1.
        int result = 0;

        // instantiate a sample value
        SubjectAltName pdu = createSampleValue();

        // encode and decode the PDU and print the results
        result += encodeDecodeAndPrint(pdu, 1);

        // end the output with a newline
        newline(System.out, 0);

        // report status
        if (result > 0)
        {
            // Any nonzero count, such as 1 after a failed encode, takes this branch.
            System.out.println(result + " values failed.");
        }
        else
        {
            System.out.println("All values encoded and decoded successfully.");
        }
    }

}

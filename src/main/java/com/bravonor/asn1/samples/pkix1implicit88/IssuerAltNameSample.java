/*
 * Builds an IssuerAltName holding two otherName entries and runs it through the library's default
 * coder to encode it and then decode it. It prints the decoded result as indented value notation.
 * main drives a single run: createSampleValue supplies the value, and encodeDecodeAndPrint encodes
 * it, shows the bytes, decodes them and hands the result to the printValue overloads. Those
 * overloads recurse down the type tree, and Java overload resolution on each argument's static
 * type picks the next method. All printers share the static indentlevel counter inherited from
 * SampleUtil, so each one must restore it before returning or later output drifts in depth.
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
import com.bravonor.asn1.pkix1implicit88.IssuerAltName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Extends SampleUtil to reach its static indentlevel counter and its newline helper, which every
 * printer below uses.
 */
public class IssuerAltNameSample extends SampleUtil
{
    /**
     * Private, so no instances exist; every member is static.
     */
    private IssuerAltNameSample()
    {
    }

    /**
     * Builds a two-element sequence whose entries are identical otherName alternatives, each
     * created empty and then filled through the chosen-value reference.
     */
    public static IssuerAltName createSampleValue()
    {
        IssuerAltName t = new IssuerAltName();
        // The factory wraps the fresh AnotherName as the otherName choice, and getChosenValue on
        // the next line returns that same object, so setting its fields fills the entry held by
        // v0.
        GeneralName v0 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        AnotherName v1 = (AnotherName) v0.getChosenValue();
        // The object identifier is built from a one-byte array and the value from a one-byte octet
        // string, and both fields are set before the entry is added.
        v1.setType_id(new ObjectIdentifier(new byte[] { 42 }));
        v1.setValue(new OctetString(new byte[] { 0 }));
        // After this add, v0 and v1 are pointed at new objects rather than modified, so nothing
        // below touches the first entry again.
        t.add(v0);
        v0 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        v1 = (AnotherName) v0.getChosenValue();
        v1.setType_id(new ObjectIdentifier(new byte[] { 42 }));
        v1.setValue(new OctetString(new byte[] { 0 }));
        // The result holds two entries, so the sequence printer emits exactly one comma between
        // them.
        t.add(v0);
        return t;
    }

    /**
     * Prints the sequence as braces around one entry per line, with a comma after each entry
     * except the last, tested by i + 1 < size. For an empty sequence the loop is skipped and only
     * the braces and the closing newline are printed.
     */
    public static void printValue(IssuerAltName v, PrintStream s)
    {
        s.print("{");
        // Raised before the loop so nested entries print one level deeper; the pre-decrement at
        // the closing newline restores it, so the closing brace returns to the outer depth.
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            // Dispatches by the element's declared type to the matching overload, which may
            // recurse further and leaves indentlevel as it found it.
            printValue(v.get(i), s);
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Switches on the choice flag, whose values 1 to 9 map to the nine alternatives in the order
     * printed here. Each branch casts getChosenValue to that alternative's class, so the flag and
     * the held object must agree or the cast throws ClassCastException. Any other flag value
     * prints a placeholder instead of throwing.
     */
    public static void printValue(GeneralName v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("otherName : ");
            printValue((AnotherName) v.getChosenValue(), s);
            break;

        case 2:
            s.print("rfc822Name : ");
            // String alternatives are printed in double quotes using their stringValue text.
            s.print("\"" + ((IA5String) v.getChosenValue()).stringValue() + "\"");
            break;

        case 3:
            s.print("dNSName : ");
            s.print("\"" + ((IA5String) v.getChosenValue()).stringValue() + "\"");
            break;

        case 4:
            s.print("x400Address : ");
            printValue((ORAddress) v.getChosenValue(), s);
            break;

        case 5:
            s.print("directoryName : ");
            printValue((Name) v.getChosenValue(), s);
            break;

        case 6:
            s.print("ediPartyName : ");
            printValue((EDIPartyName) v.getChosenValue(), s);
            break;

        case 7:
            s.print("uniformResourceIdentifier : ");
            s.print("\"" + ((IA5String) v.getChosenValue()).stringValue() + "\"");
            break;

        case 8:
            s.print("iPAddress : ");
            // OctetString and ObjectIdentifier go through print(Object), so their own toString
            // output is used and no quotes are added.
            s.print((OctetString) v.getChosenValue());
            break;

        case 9:
            s.print("registeredID : ");
            s.print((ObjectIdentifier) v.getChosenValue());
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * Both fields are always written, since neither is checked for presence, and each goes through
     * print(Object), so its toString decides the text.
     */
    public static void printValue(AnotherName v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("type-id ");
        s.print(v.getType_id());
        s.print(",");
        newline(s, indentlevel);
        s.print("value ");
        s.print(v.getValue());
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * The first component is printed unconditionally, then each optional component only when its
     * has-method reports it present. Because something has always been written first, each
     * optional component can always put its comma before its own line.
     */
    public static void printValue(ORAddress v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("built-in-standard-attributes ");
        printValue(v.getBuilt_in_standard_attributes(), s);
        if (v.hasBuilt_in_domain_defined_attributes())
        {
            s.print(",");
            newline(s, indentlevel);
            s.print("built-in-domain-defined-attributes ");
            printValue(v.getBuilt_in_domain_defined_attributes(), s);
        }
        if (v.hasExtension_attributes())
        {
            s.print(",");
            newline(s, indentlevel);
            s.print("extension-attributes ");
            printValue(v.getExtension_attributes(), s);
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Only the rdnSequence alternative, flag 1, is handled; any other flag falls through to the
     * placeholder.
     */
    public static void printValue(Name v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("rdnSequence : ");
            printValue((RDNSequence) v.getChosenValue(), s);
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * nameAssigner is optional and partyName is required, so the comma flag records whether
     * anything was printed before partyName.
     */
    public static void printValue(EDIPartyName v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        boolean comma = false;
        if (v.hasNameAssigner())
        {
            newline(s, indentlevel);
            s.print("nameAssigner ");
            printValue(v.getNameAssigner(), s);
            comma = true;
        }
        // The separator is printed only when nameAssigner was present, directly after it and
        // before the newline for partyName.
        if (comma)
            s.print(",");
        newline(s, indentlevel);
        s.print("partyName ");
        printValue(v.getPartyName(), s);
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Every component here is optional, so the comma flag tracks whether anything has been written
     * yet. Each present field prints a comma only when an earlier one did, and then sets the flag.
     * With no fields present, only the braces appear. For example, with only organization-name and
     * personal-name present, the output is the organization line, a comma, and then the
     * personal-name block.
     */
    public static void printValue(BuiltInStandardAttributes v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        boolean comma = false;
        if (v.hasCountry_name())
        {
            newline(s, indentlevel);
            s.print("country-name ");
            printValue(v.getCountry_name(), s);
            comma = true;
        }
        if (v.hasAdministration_domain_name())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("administration-domain-name ");
            printValue(v.getAdministration_domain_name(), s);
            comma = true;
        }
        if (v.hasNetwork_address())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("network-address ");
            s.print("\"" + v.getNetwork_address().stringValue() + "\"");
            comma = true;
        }
        if (v.hasTerminal_identifier())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("terminal-identifier ");
            s.print("\"" + v.getTerminal_identifier().stringValue() + "\"");
            comma = true;
        }
        if (v.hasPrivate_domain_name())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("private-domain-name ");
            printValue(v.getPrivate_domain_name(), s);
            comma = true;
        }
        if (v.hasOrganization_name())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("organization-name ");
            s.print("\"" + v.getOrganization_name().stringValue() + "\"");
            comma = true;
        }
        if (v.hasNumeric_user_identifier())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("numeric-user-identifier ");
            s.print("\"" + v.getNumeric_user_identifier().stringValue() + "\"");
            comma = true;
        }
        if (v.hasPersonal_name())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("personal-name ");
            printValue(v.getPersonal_name(), s);
            comma = true;
        }
        if (v.hasOrganizational_unit_names())
        {
            if (comma)
                s.print(",");
            newline(s, indentlevel);
            s.print("organizational-unit-names ");
            // The last component leaves the flag alone because nothing follows it.
            printValue(v.getOrganizational_unit_names(), s);
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Same loop shape as the IssuerAltName printer: one attribute per line, with commas only
     * between entries.
     */
    public static void printValue(BuiltInDomainDefinedAttributes v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            printValue(v.get(i), s);
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * One extension attribute per line, with a comma after every entry but the last; an empty list
     * prints just the braces.
     */
    public static void printValue(ExtensionAttributes v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            printValue(v.get(i), s);
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Each relative distinguished name goes to its own overload on a separate line, with commas
     * only between them.
     */
    public static void printValue(RDNSequence v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            printValue(v.get(i), s);
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Flags 1 to 5 map to the five string alternatives. Teletex and Printable values are quoted
     * through stringValue, while Universal, UTF8 and BMP values go through print(Object) and
     * appear as their toString output without added quotes.
     */
    public static void printValue(DirectoryString v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("teletexString : ");
            s.print("\"" + ((TeletexString) v.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            s.print("printableString : ");
            s.print("\"" + ((PrintableString) v.getChosenValue()).stringValue() + "\"");
            break;

        case 3:
            s.print("universalString : ");
            s.print((UniversalString) v.getChosenValue());
            break;

        case 4:
            s.print("utf8String : ");
            s.print((UTF8String16) v.getChosenValue());
            break;

        case 5:
            s.print("bmpString : ");
            s.print((BMPString) v.getChosenValue());
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * Two-way choice: flag 1 holds a numeric code and flag 2 a printable code, both printed
     * quoted; any other flag prints the placeholder.
     */
    public static void printValue(CountryName v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("x121-dcc-code : ");
            s.print("\"" + ((NumericString) v.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            s.print("iso-3166-alpha2-code : ");
            s.print("\"" + ((PrintableString) v.getChosenValue()).stringValue() + "\"");
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * Same two-way layout as the country printer, with numeric as flag 1 and printable as flag 2.
     */
    public static void printValue(AdministrationDomainName v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("numeric : ");
            s.print("\"" + ((NumericString) v.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            s.print("printable : ");
            s.print("\"" + ((PrintableString) v.getChosenValue()).stringValue() + "\"");
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * Identical flag mapping to the administration-domain printer, kept as a separate overload
     * because the argument type differs.
     */
    public static void printValue(PrivateDomainName v, PrintStream s)
    {
        switch (v.getChosenFlag())
        {
        case 1:
            s.print("numeric : ");
            s.print("\"" + ((NumericString) v.getChosenValue()).stringValue() + "\"");
            break;

        case 2:
            s.print("printable : ");
            s.print("\"" + ((PrintableString) v.getChosenValue()).stringValue() + "\"");
            break;

        default:
            s.print("<unknown choice>");
        }
    }

    /**
     * surname is printed first and unconditionally, so each optional part that follows can always
     * write its comma before its own line.
     */
    public static void printValue(PersonalName v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("surname ");
        s.print("\"" + v.getSurname().stringValue() + "\"");
        if (v.hasGiven_name())
        {
            s.print(",");
            newline(s, indentlevel);
            s.print("given-name ");
            s.print("\"" + v.getGiven_name().stringValue() + "\"");
        }
        if (v.hasInitials())
        {
            s.print(",");
            newline(s, indentlevel);
            s.print("initials ");
            s.print("\"" + v.getInitials().stringValue() + "\"");
        }
        if (v.hasGeneration_qualifier())
        {
            s.print(",");
            newline(s, indentlevel);
            s.print("generation-qualifier ");
            s.print("\"" + v.getGeneration_qualifier().stringValue() + "\"");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Elements are printed directly as quoted strings through stringValue rather than through
     * another overload, one per line with commas between them.
     */
    public static void printValue(OrganizationalUnitNames v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            s.print("\"" + v.get(i).stringValue() + "\"");
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Both parts are always printed, so the comma between them is unconditional, and each is
     * quoted through stringValue.
     */
    public static void printValue(BuiltInDomainDefinedAttribute v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("type ");
        s.print("\"" + v.getType().stringValue() + "\"");
        s.print(",");
        newline(s, indentlevel);
        s.print("value ");
        s.print("\"" + v.getValue().stringValue() + "\"");
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Type and value are both written through print(Object), so their toString forms decide the
     * text and no quotes are added.
     */
    public static void printValue(ExtensionAttribute v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("extension-attribute-type ");
        s.print(v.getExtension_attribute_type());
        s.print(",");
        newline(s, indentlevel);
        s.print("extension-attribute-value ");
        s.print(v.getExtension_attribute_value());
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * The set's members are printed one per line through the AttributeTypeAndValue overload, with
     * commas only between them.
     */
    public static void printValue(RelativeDistinguishedName v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        int i;

        for (i = 0; i < v.getSize(); i++)
        {
            newline(s, indentlevel);
            printValue(v.get(i), s);
            if (i + 1 < v.getSize())
                s.print(",");
        }
        newline(s, --indentlevel);
        s.print("}");
    }

    /**
     * Type and value are printed through print(Object) rather than a dedicated overload, so their
     * toString forms decide how they look.
     */
    public static void printValue(AttributeTypeAndValue v, PrintStream s)
    {
        s.print("{");
        indentlevel++;
        newline(s, indentlevel);
        s.print("type ");
        s.print(v.getType());
        s.print(",");
        newline(s, indentlevel);
        s.print("value ");
        s.print(v.getValue());
        newline(s, --indentlevel);
        s.print("}");
    }

    /*
     * --------------------------------------------------------------------------
     * encodeDecodeAndPrint
     *
     * Encodes the value, decodes it and prints the decoded values along
     * with the encoder's input value. Also prints a hexadecimal display of the
     * encoded PDU.
     */
    public static int encodeDecodeAndPrint(IssuerAltName inputValue, int runNum)
    {
        // The concrete class of this coder decides the encoding rules and, further down, whether
        // the encoded bytes are shown as text or as hex.
        Coder coder = Asn1.getDefaultCoder();
        ByteArrayOutputStream encodeBuffer;
        ByteArrayInputStream decodeBuffer;
        IssuerAltName decodedValue = null;
        byte[] encodedData = null;
        // decoderPass starts true and turns false on any encode or decode exception. A failure at
        // either stage makes the method return 1, and full success returns 0.
        boolean decoderPass = true;

        System.out.println("\n--------------- Test run " + runNum + "---------------");

        System.out.println("\nEncoder input value:\n");
        // Printed through print(Object), so this shows the value's own toString rendering, not the
        // printValue layout used later for the decoded copy.
        System.out.print(inputValue);

        /* set the encoder debug flag, the encoder constraints flag */
        coder.enableEncoderDebugging();
        // Decoder debugging and constraint checks, plus automatic and contained-value handling in
        // both directions, are also switched on here, all before the first encode call.
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        /* encode the value */
        encodeBuffer = new ByteArrayOutputStream();
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            // Any encoder trace output appears between the heading above and the success line
            // below.
            coder.encode(inputValue, encodeBuffer);
            encodedData = encodeBuffer.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encodedData.length + " bytes:\n");
            // The XML-based XER variants produce readable text, so their bytes are written raw to
            // standard output; output from any other coder is shown as hex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
                System.out.write(encodedData, 0, encodedData.length);
            else
                HexTool.printHex(encodedData);
        }
        catch (EncodeFailedException ef)
        {
            System.out.println("Encoding failed with return code = " + ef.getReason());
            System.out.print(ef);
            decoderPass = false; /* we must have failed if we cannot encode */
        }
        catch (EncodeNotSupportedException er)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(er);
            decoderPass = false;
        }
        // Returns before decoding because encodedData is still null after a failed encode, and
        // wrapping it in a ByteArrayInputStream would throw NullPointerException.
        if (decoderPass == false)
            return 1;

        /* decode the encoded value */
        decodeBuffer = new ByteArrayInputStream(encodedData);
        try
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The input value is passed along with the stream, and the result is cast back to
            // IssuerAltName.
            decodedValue = (IssuerAltName) coder.decode(decodeBuffer, inputValue);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException df)
        {
            System.out.println("Decoding failed with return code = " + df.getReason());
            System.out.print(df);
            decoderPass = false;
        }
        catch (DecodeNotSupportedException er)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(er);
            decoderPass = false;
        }
        // decodedValue stays null after a failed decode, so the method returns here before
        // printValue would dereference it.
        if (decoderPass == false)
            return 1;

        /* display the decoded value */
        System.out.print("\n\tDecoded PDU...\n\n");
        // Enters the overload tree at the IssuerAltName printer, which starts and ends at the
        // current indentlevel.
        printValue(decodedValue, System.out);
        System.out.print("\n");

        return 0;
    }

    public static void main(String args[])
    {
        // status sums the return codes, so it counts failed runs. With the single run here it ends
        // at 0 or 1, and a failure prints "1 values failed."
        int status = 0;
        status += encodeDecodeAndPrint(createSampleValue(), 1);
        newline(System.out, 0); /* write terminating newline */

        /* Print pass or fail of the values processed */
        if (status > 0)
            System.out.println(status + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }
}

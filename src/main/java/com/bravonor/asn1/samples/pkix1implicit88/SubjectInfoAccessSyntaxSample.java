/*
 * Builds a sample SubjectInfoAccessSyntax, encodes it with the default coder, decodes the bytes
 * back and prints the decoded value as indented text. createSampleValue makes the input, and
 * encodeDecodeAndPrint runs the encode and decode steps, stopping at the first failure. On success
 * it hands the result to the printValue overloads. Those overloads call one another down the type
 * tree, from SubjectInfoAccessSyntax through AccessDescription and GeneralName to strings and
 * identifiers. They share one static indentlevel counter, which each block raises after its
 * opening brace and lowers before its closing brace. main runs a single round and reports whether
 * it failed.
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
import com.bravonor.asn1.pkix1implicit88.AccessDescription;
import com.bravonor.asn1.pkix1implicit88.AnotherName;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.SubjectInfoAccessSyntax;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Only static members are declared, and the indentation counter and newline helper it uses are
 * reached through SampleUtil.
 */
public class SubjectInfoAccessSyntaxSample extends SampleUtil {

    /**
     * The private constructor keeps callers from creating instances, so every use goes through the
     * static methods.
     */
    private SubjectInfoAccessSyntaxSample () {}

    /**
     * Returns a two-element list whose entries are built by identical steps, each using the
     * otherName alternative of GeneralName. A fresh value is created on every call, so callers may
     * change the result freely.
     */
    public static SubjectInfoAccessSyntax createSampleValue() {
        SubjectInfoAccessSyntax val = new SubjectInfoAccessSyntax();
        AccessDescription value_0 = new AccessDescription();
        // The access method is an object identifier built from the single byte 42; the same byte
        // array form is used for the otherName type-id below.
        value_0.setAccessMethod(new ObjectIdentifier(new byte[]{(byte)42}));
        value_0.setAccessLocation(new GeneralName());
        // The alternative is set on the GeneralName returned by the getter, and the cast gives
        // access to the choice setters.
        GeneralName subChoice_0 = (GeneralName)value_0.getAccessLocation();
        subChoice_0.setOtherName(new AnotherName());
        // getChosenValue returns the alternative chosen just above, so the cast to AnotherName
        // matches setOtherName; choosing another setter would make this cast fail.
        AnotherName sub_0_0 = (AnotherName)subChoice_0.getChosenValue();
        sub_0_0.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
        // The otherName value is a one-byte octet string holding zero.
        sub_0_0.setValue(new OctetString(new byte[]{(byte)0}));
        // The entry is added only after it is fully filled in.
        val.add(value_0);
        AccessDescription value_1 = new AccessDescription();
        value_1.setAccessMethod(new ObjectIdentifier(new byte[]{(byte)42}));
        value_1.setAccessLocation(new GeneralName());
        GeneralName subChoice_1 = (GeneralName)value_1.getAccessLocation();
        subChoice_1.setOtherName(new AnotherName());
        AnotherName sub_1_0 = (AnotherName)subChoice_1.getChosenValue();
        sub_1_0.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
        sub_1_0.setValue(new OctetString(new byte[]{(byte)0}));
        val.add(value_1);
        return val;
    }

    /**
     * Prints a SEQUENCE OF as a brace block with one element per line, as do the other sequence-of
     * overloads below. For two elements the output has the form "{ elem0, elem1 }" over four
     * lines. An empty list still prints "{", a newline and "}".
     */
    public static void printValue(SubjectInfoAccessSyntax val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            printValue((AccessDescription)val.get(i), out);
            // A comma follows each element except the last: with size 2, i = 0 gets one and i = 1
            // does not.
            if (i + 1 < val.getSize()) out.print(",");
        }
        // The counter is lowered before the closing newline, so "}" lines up with the opening
        // brace of the parent.
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Both fields are printed with no presence check, so a comma always separates accessMethod
     * from accessLocation.
     */
    public static void printValue(AccessDescription val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("accessMethod ");
        out.print(val.getAccessMethod());
        out.print(",");
        newline(out, indentlevel);
        out.print("accessLocation ");
        // Nested output continues on the same line after the label, and the callee handles its own
        // indentation.
        printValue((GeneralName)val.getAccessLocation(), out);
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Chooses the printed form from getChosenFlag: 1 to 9 each map to one alternative label, and
     * any other flag prints "<unknown choice>". For the sample value the flag is 1, so the output
     * is "otherName : " followed by a type-id and value block.
     */
    public static void printValue(GeneralName val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("otherName : ");
                printValue((AnotherName)val.getChosenValue(), out);
                break;
            case 2:
                out.print("rfc822Name : ");
                out.print("\"" + ((IA5String)val.getChosenValue()).stringValue() + "\"");
                break;
            case 3:
                out.print("dNSName : ");
                out.print("\"" + ((IA5String)val.getChosenValue()).stringValue() + "\"");
                break;
            case 4:
                out.print("x400Address : ");
                printValue((ORAddress)val.getChosenValue(), out);
                break;
            case 5:
                out.print("directoryName : ");
                printValue((Name)val.getChosenValue(), out);
                break;
            case 6:
                out.print("ediPartyName : ");
                printValue((EDIPartyName)val.getChosenValue(), out);
                break;
            case 7:
                out.print("uniformResourceIdentifier : ");
                out.print("\"" + ((IA5String)val.getChosenValue()).stringValue() + "\"");
                break;
            case 8:
                out.print("iPAddress : ");
                // The octet string is printed through PrintStream.print(Object), so its text comes
                // from its own toString, with no surrounding quotes.
                out.print((OctetString)val.getChosenValue());
                break;
            case 9:
                out.print("registeredID : ");
                out.print((ObjectIdentifier)val.getChosenValue());
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * Prints type-id and value through their toString with no presence checks, so both appear
     * every time.
     */
    public static void printValue(AnotherName val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("type-id ");
        out.print(val.getType_id());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(val.getValue());
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * built-in-standard-attributes is printed first without a check. Because of this the two
     * optional fields can always add a leading comma without tracking one.
     */
    public static void printValue(ORAddress val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("built-in-standard-attributes ");
        printValue((BuiltInStandardAttributes)val.getBuilt_in_standard_attributes(), out);
        if (val.hasBuilt_in_domain_defined_attributes()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("built-in-domain-defined-attributes ");
            printValue((BuiltInDomainDefinedAttributes)val.getBuilt_in_domain_defined_attributes(), out);
        }
        if (val.hasExtension_attributes()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("extension-attributes ");
            printValue((ExtensionAttributes)val.getExtension_attributes(), out);
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Only flag 1, rdnSequence, is recognised; any other flag prints "<unknown choice>".
     */
    public static void printValue(Name val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("rdnSequence : ");
                printValue((RDNSequence)val.getChosenValue(), out);
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * nameAssigner is optional and partyName is not, so the comma flag is set only when
     * nameAssigner was printed.
     */
    public static void printValue(EDIPartyName val, PrintStream out) {
        out.print("{"); indentlevel++;
        boolean comma = false;
        if (val.hasNameAssigner()) {
            comma = true;
            newline(out, indentlevel);
            out.print("nameAssigner ");
            printValue((DirectoryString)val.getNameAssigner(), out);
        }
        // When nameAssigner is absent the comma is skipped, and partyName becomes the first line
        // inside the brace.
        if (comma) out.print(",");
        newline(out, indentlevel);
        out.print("partyName ");
        printValue((DirectoryString)val.getPartyName(), out);
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Every field here is optional, so a comma is written only when an earlier field has been
     * printed. For example, with only country-name and personal-name present, country-name prints
     * with no comma and sets the flag. personal-name then writes "," before its newline.
     */
    public static void printValue(BuiltInStandardAttributes val, PrintStream out) {
        out.print("{"); indentlevel++;
        boolean comma = false;
        if (val.hasCountry_name()) {
            comma = true;
            newline(out, indentlevel);
            out.print("country-name ");
            printValue((CountryName)val.getCountry_name(), out);
        }
        if (val.hasAdministration_domain_name()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("administration-domain-name ");
            printValue((AdministrationDomainName)val.getAdministration_domain_name(), out);
        }
        if (val.hasNetwork_address()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("network-address ");
            out.print("\"" + val.getNetwork_address().stringValue() + "\"");
        }
        if (val.hasTerminal_identifier()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("terminal-identifier ");
            out.print("\"" + val.getTerminal_identifier().stringValue() + "\"");
        }
        if (val.hasPrivate_domain_name()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("private-domain-name ");
            printValue((PrivateDomainName)val.getPrivate_domain_name(), out);
        }
        if (val.hasOrganization_name()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("organization-name ");
            out.print("\"" + val.getOrganization_name().stringValue() + "\"");
        }
        if (val.hasNumeric_user_identifier()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("numeric-user-identifier ");
            out.print("\"" + val.getNumeric_user_identifier().stringValue() + "\"");
        }
        if (val.hasPersonal_name()) {
            if (comma) out.print(",");
            comma = true;
            newline(out, indentlevel);
            out.print("personal-name ");
            printValue((PersonalName)val.getPersonal_name(), out);
        }
        // organizational-unit-names is the last field, so it does not need to set the comma flag.
        if (val.hasOrganizational_unit_names()) {
            if (comma) out.print(",");
            newline(out, indentlevel);
            out.print("organizational-unit-names ");
            printValue((OrganizationalUnitNames)val.getOrganizational_unit_names(), out);
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Uses the same element and comma layout as the SubjectInfoAccessSyntax list printer, applied
     * to domain-defined attributes.
     */
    public static void printValue(BuiltInDomainDefinedAttributes val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            printValue((BuiltInDomainDefinedAttribute)val.get(i), out);
            if (i + 1 < val.getSize()) out.print(",");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    public static void printValue(ExtensionAttributes val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            printValue((ExtensionAttribute)val.get(i), out);
            if (i + 1 < val.getSize()) out.print(",");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Each RDN is handed to the RelativeDistinguishedName printer, which opens its own nested
     * brace block.
     */
    public static void printValue(RDNSequence val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            printValue((RelativeDistinguishedName)val.get(i), out);
            if (i + 1 < val.getSize()) out.print(",");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * String alternatives with flags 1 and 2 are quoted using stringValue. Flags 3 to 5 are
     * printed through their own toString without quotes.
     */
    public static void printValue(DirectoryString val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("teletexString : ");
                out.print("\"" + ((TeletexString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 2:
                out.print("printableString : ");
                out.print("\"" + ((PrintableString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 3:
                out.print("universalString : ");
                out.print((UniversalString)val.getChosenValue());
                break;
            case 4:
                out.print("utf8String : ");
                out.print((UTF8String16)val.getChosenValue());
                break;
            case 5:
                out.print("bmpString : ");
                out.print((BMPString)val.getChosenValue());
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * The two alternatives, flags 1 and 2, both print quoted text; any other flag prints "<unknown
     * choice>".
     */
    public static void printValue(CountryName val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("x121-dcc-code : ");
                out.print("\"" + ((NumericString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 2:
                out.print("iso-3166-alpha2-code : ");
                out.print("\"" + ((PrintableString)val.getChosenValue()).stringValue() + "\"");
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * This uses the same two-way choice layout as CountryName, with the labels numeric and
     * printable.
     */
    public static void printValue(AdministrationDomainName val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("numeric : ");
                out.print("\"" + ((NumericString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 2:
                out.print("printable : ");
                out.print("\"" + ((PrintableString)val.getChosenValue()).stringValue() + "\"");
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * Same layout as AdministrationDomainName, applied to the private domain name.
     */
    public static void printValue(PrivateDomainName val, PrintStream out) {
        switch (val.getChosenFlag()) {
            case 1:
                out.print("numeric : ");
                out.print("\"" + ((NumericString)val.getChosenValue()).stringValue() + "\"");
                break;
            case 2:
                out.print("printable : ");
                out.print("\"" + ((PrintableString)val.getChosenValue()).stringValue() + "\"");
                break;
            default:
                out.print("<unknown choice>");
        }
    }

    /**
     * surname is printed unconditionally, so each optional field that follows can write its comma
     * first with no flag.
     */
    public static void printValue(PersonalName val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("surname ");
        out.print("\"" + val.getSurname().stringValue() + "\"");
        if (val.hasGiven_name()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("given-name ");
            out.print("\"" + val.getGiven_name().stringValue() + "\"");
        }
        if (val.hasInitials()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("initials ");
            out.print("\"" + val.getInitials().stringValue() + "\"");
        }
        if (val.hasGeneration_qualifier()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("generation-qualifier ");
            out.print("\"" + val.getGeneration_qualifier().stringValue() + "\"");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * The elements are quoted strings read with stringValue, not nested blocks, so no other
     * printValue overload is called here.
     */
    public static void printValue(OrganizationalUnitNames val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            out.print("\"" + val.get(i).stringValue() + "\"");
            if (i + 1 < val.getSize()) out.print(",");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * type and value are both read with stringValue and quoted, with the comma placed between them
     * unconditionally.
     */
    public static void printValue(BuiltInDomainDefinedAttribute val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print("\"" + val.getType().stringValue() + "\"");
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print("\"" + val.getValue().stringValue() + "\"");
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Both attribute fields go through PrintStream.print(Object), so their text is whatever
     * toString yields.
     */
    public static void printValue(ExtensionAttribute val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("extension-attribute-type ");
        out.print(val.getExtension_attribute_type());
        out.print(",");
        newline(out, indentlevel);
        out.print("extension-attribute-value ");
        out.print(val.getExtension_attribute_value());
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Each element is an AttributeTypeAndValue printed as its own nested block, with commas
     * between siblings.
     */
    public static void printValue(RelativeDistinguishedName val, PrintStream out) {
        out.print("{"); indentlevel++;
        for (int i = 0; i < val.getSize(); ++i) {
            newline(out, indentlevel);
            printValue((AttributeTypeAndValue)val.get(i), out);
            if (i + 1 < val.getSize()) out.print(",");
        }
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * type and value are printed through toString, with no quotes.
     */
    public static void printValue(AttributeTypeAndValue val, PrintStream out) {
        out.print("{"); indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print(val.getType());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(val.getValue());
        indentlevel--; newline(out, indentlevel);
        out.print("}");
    }

    /**
     * Returns 0 when both encode and decode succeed, and 1 as soon as either fails. num_runs only
     * labels the header. Errors from the coder are caught only for the four exception types named
     * below.
     */
    public static int encodeDecodeAndPrint(SubjectInfoAccessSyntax val, int num_runs) {
        // Asn1.getDefaultCoder decides the encoding rules. That choice in turn decides whether the
        // bytes are printed as raw text or as hex below.
        Coder coder = Asn1.getDefaultCoder();

        System.out.println("\n--------------- Test run " + num_runs + "---------------");
        System.out.println("\nEncoder input value:\n");
        // The input is printed through its own toString. Only the decoded result goes through the
        // printValue overloads.
        System.out.print(val);

        // Tracing is switched on before encoding so the coder's trace appears under the "Tracing
        // Information" headings.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        // Constraint checking is enabled on both sides, so a value that breaks its constraints
        // fails here with a reported reason.
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        boolean no_errors = true;
        ByteArrayOutputStream encBuf = new ByteArrayOutputStream();
        // encoding stays null only if encode throws, and in that case the method returns before
        // decBuf is created.
        byte[] encoding = null;
        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(val, encBuf);
            encoding = encBuf.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + encoding.length + " bytes:\n");
            // XER, CXER and EXER produce XML text, so the bytes are written straight to the
            // console; every other coder's output is shown as hex.
            if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder)) {
                System.out.write(encoding, 0, encoding.length);
            }
            else {
                HexTool.printHex(encoding);
            }
        }
        catch (EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            no_errors = false;
        }
        catch (EncodeNotSupportedException e) {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            no_errors = false;
        }
        // Returning here keeps decoding from running on a missing encoding.
        if (!no_errors) return 1;

        // The decoder reads exactly the bytes the encoder just produced.
        ByteArrayInputStream decBuf = new ByteArrayInputStream(encoding);
        SubjectInfoAccessSyntax decodedVal = null;
        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value is passed along with the stream, and the result is cast back to
            // the list type for printing.
            decodedVal = (SubjectInfoAccessSyntax)coder.decode(decBuf, val);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e) {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            no_errors = false;
        }
        catch (DecodeNotSupportedException e) {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            no_errors = false;
        }
        if (!no_errors) return 1;

        System.out.print("\n\tDecoded PDU...\n\n");
        // The indentation counter starts the decoded printout from its current level; each block
        // raises and then lowers it, so it ends where it began.
        printValue(decodedVal, System.out);
        System.out.print("\n");

        return 0;
    }

    /**
     * Runs one round on the sample value and sums the 0 or 1 it returns into a failure count.
     */
    public static void main(String[] args) {

        int num_failures = 0;
        num_failures += encodeDecodeAndPrint(createSampleValue(), 1);

        // newline is called with level 0, so the summary line starts without indentation.
        newline(System.out, 0);

        // With only one round, the count can be 0 or 1 here.
        if (num_failures > 0) System.out.println(num_failures + " values failed.");
        else System.out.println("All values encoded and decoded successfully.");

    }

}

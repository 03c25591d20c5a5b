/*
 * Builds a two-entry authority-info-access value, encodes it with the default coder, decodes the
 * bytes back into a new value and prints that value in a brace-delimited text notation. main calls
 * createSampleValue and then encodeDecodeAndPrint, which hands the decoded value to the printValue
 * overload for the top-level list. That overload and the others recurse through one overload per
 * nested sequence, sequence-of, set-of or choice type, each choosing a type by its static
 * argument. Every brace-writing overload shares the inherited indentlevel counter: it increments
 * it after the opening brace and decrements it before the closing one, so each completed call
 * leaves the counter where it found it.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.bravonor.asn1.pkix1explicit88.BuiltInStandardAttributes;
import com.bravonor.asn1.pkix1implicit88.AccessDescription;
import com.bravonor.asn1.pkix1implicit88.AnotherName;
import com.bravonor.asn1.pkix1implicit88.AuthorityInfoAccessSyntax;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds only static members and is never instantiated; the private constructor below blocks
 * instantiation, while indentlevel and newline are used as inherited members.
 */
public class AuthorityInfoAccessSyntaxSample extends com.obvivia.util.SampleUtil {

    private AuthorityInfoAccessSyntaxSample() {}

    /**
     * Builds a list with two identical AccessDescription entries. Each entry gets an access method
     * made from a one-byte ObjectIdentifier content array and an access location whose GeneralName
     * selects the otherName alternative.
     */
    public static AuthorityInfoAccessSyntax createSampleValue() {
        // Create a sample PDU
        AuthorityInfoAccessSyntax sampleValue = new AuthorityInfoAccessSyntax();
        {
            AccessDescription sequenceOfElem0 = new AccessDescription();
            sequenceOfElem0.setAccessMethod(new com.obvivia.asn1.ObjectIdentifier(new byte[] {42 }));
            // The GeneralName is attached empty first and then read back through
            // getAccessLocation, so the choice is set on the object the description actually
            // holds.
            sequenceOfElem0.setAccessLocation(new GeneralName());
            {
                GeneralName selectedValue2 = sequenceOfElem0.getAccessLocation();
                // Selecting otherName fixes the chosen flag that printValue(GeneralName) later
                // switches on; for this sample that is the flag value 1 branch.
                selectedValue2.setOtherName(new AnotherName());
                {
                    // getChosenValue is cast to AnotherName; the cast holds because setOtherName
                    // was called on this same GeneralName just above.
                    AnotherName sequenceElem3 = (AnotherName)selectedValue2.getChosenValue();
                    sequenceElem3.setType_id(new com.obvivia.asn1.ObjectIdentifier(new byte[] {42 }));
                    sequenceElem3.setValue(new com.obvivia.asn1.OctetString(new byte[] {0 }));
                }
            }
            // Appends the entry; after the second block the list size is 2, so the printer writes
            // exactly one separating comma.
            sampleValue.add(sequenceOfElem0);
        }
        {
            AccessDescription sequenceOfElem4 = new AccessDescription();
            sequenceOfElem4.setAccessMethod(new com.obvivia.asn1.ObjectIdentifier(new byte[] {42 }));
            sequenceOfElem4.setAccessLocation(new GeneralName());
            {
                GeneralName selectedValue5 = sequenceOfElem4.getAccessLocation();
                selectedValue5.setOtherName(new AnotherName());
                {
                    AnotherName sequenceElem6 = (AnotherName)selectedValue5.getChosenValue();
                    sequenceElem6.setType_id(new com.obvivia.asn1.ObjectIdentifier(new byte[] {42 }));
                    sequenceElem6.setValue(new com.obvivia.asn1.OctetString(new byte[] {0 }));
                }
            }
            sampleValue.add(sequenceOfElem4);
        }
        return sampleValue;
    }

    /**
     * Writes each element on its own line at one deeper indent and puts a comma only between
     * elements: with size 2 the test (i + 1) < 2 is true for i = 0 and false for i = 1. An empty
     * list writes just the two braces.
     */
    public static void printValue(AuthorityInfoAccessSyntax value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            printValue(value.get(i), out);
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        // Pre-decrementing before the newline puts the closing brace at the same depth as the line
        // that holds the opening brace.
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Both fields are always written, so the comma between them is unconditional; the access
     * method is printed through PrintStream.print(Object), that is, through its toString.
     */
    public static void printValue(AccessDescription value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("accessMethod ");
        out.print(value.getAccessMethod());
        out.print(",");
        newline(out, indentlevel);
        out.print("accessLocation ");
        printValue(value.getAccessLocation(), out);
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Flag values 1 to 9 map in order to the nine alternatives; any other flag writes "<unknown
     * choice>" and throws nothing. IA5String alternatives are quoted from stringValue, while the
     * octet string and object identifier alternatives rely on toString and are left unquoted.
     */
    public static void printValue(GeneralName value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("otherName : ");
            // The otherName branch is the one reached for both entries built by createSampleValue.
            printValue((AnotherName)value.getChosenValue(), out);
            break;
        case 2:
            out.print("rfc822Name : ");
            out.print("\"" + ((com.obvivia.asn1.IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 3:
            out.print("dNSName : ");
            out.print("\"" + ((com.obvivia.asn1.IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 4:
            out.print("x400Address : ");
            printValue((com.bravonor.asn1.pkix1explicit88.ORAddress)value.getChosenValue(), out);
            break;
        case 5:
            out.print("directoryName : ");
            printValue((com.bravonor.asn1.pkix1explicit88.Name)value.getChosenValue(), out);
            break;
        case 6:
            out.print("ediPartyName : ");
            printValue((EDIPartyName)value.getChosenValue(), out);
            break;
        case 7:
            out.print("uniformResourceIdentifier : ");
            out.print("\"" + ((com.obvivia.asn1.IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 8:
            out.print("iPAddress : ");
            out.print((com.obvivia.asn1.OctetString)value.getChosenValue());
            break;
        case 9:
            out.print("registeredID : ");
            out.print((com.obvivia.asn1.ObjectIdentifier)value.getChosenValue());
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Writes type-id and value on separate lines; both come from getters and are printed through
     * toString, unquoted.
     */
    public static void printValue(AnotherName value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type-id ");
        out.print(value.getType_id());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(value.getValue());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * built-in-standard-attributes is always written first, so each optional field that follows
     * can emit its comma unconditionally before itself.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.ORAddress value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("built-in-standard-attributes ");
        printValue(value.getBuilt_in_standard_attributes(), out);
        if (value.hasBuilt_in_domain_defined_attributes()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("built-in-domain-defined-attributes ");
            printValue(value.getBuilt_in_domain_defined_attributes(), out);
        }
        if (value.hasExtension_attributes()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("extension-attributes ");
            printValue(value.getExtension_attributes(), out);
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Handles only the rdnSequence alternative at flag 1; any other flag falls to "<unknown
     * choice>".
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.Name value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("rdnSequence : ");
            printValue((com.bravonor.asn1.pkix1explicit88.RDNSequence)value.getChosenValue(), out);
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * needComma records whether the optional nameAssigner was written, so the comma before the
     * always-present partyName appears only when something precedes it.
     */
    public static void printValue(EDIPartyName value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        boolean needComma = false;
        if (value.hasNameAssigner()) {
            newline(out, indentlevel);
            out.print("nameAssigner ");
            printValue(value.getNameAssigner(), out);
            needComma = true;
        }
        if (needComma) {
            out.print(",");
        }
        newline(out, indentlevel);
        out.print("partyName ");
        printValue(value.getPartyName(), out);
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * All nine fields are optional, so needComma becomes true after any field is written and a
     * comma is emitted only before a later field. For example, with only country-name and
     * organization-name present, the output is country-name, a comma, then organization-name. With
     * no field present only the braces are written.
     */
    public static void printValue(BuiltInStandardAttributes value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        boolean needComma = false;
        if (value.hasCountry_name()) {
            newline(out, indentlevel);
            out.print("country-name ");
            printValue(value.getCountry_name(), out);
            needComma = true;
        }
        if (value.hasAdministration_domain_name()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("administration-domain-name ");
            printValue(value.getAdministration_domain_name(), out);
            needComma = true;
        }
        if (value.hasNetwork_address()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("network-address ");
            out.print("\"" + value.getNetwork_address().stringValue() + "\"");
            needComma = true;
        }
        if (value.hasTerminal_identifier()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("terminal-identifier ");
            out.print("\"" + value.getTerminal_identifier().stringValue() + "\"");
            needComma = true;
        }
        if (value.hasPrivate_domain_name()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("private-domain-name ");
            printValue(value.getPrivate_domain_name(), out);
            needComma = true;
        }
        if (value.hasOrganization_name()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("organization-name ");
            out.print("\"" + value.getOrganization_name().stringValue() + "\"");
            needComma = true;
        }
        if (value.hasNumeric_user_identifier()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("numeric-user-identifier ");
            out.print("\"" + value.getNumeric_user_identifier().stringValue() + "\"");
            needComma = true;
        }
        if (value.hasPersonal_name()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("personal-name ");
            printValue(value.getPersonal_name(), out);
            needComma = true;
        }
        // The last field leaves needComma unchanged because nothing is printed after it.
        if (value.hasOrganizational_unit_names()) {
            if (needComma)
                out.print(",");
            newline(out, indentlevel);
            out.print("organizational-unit-names ");
            printValue(value.getOrganizational_unit_names(), out);
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Same layout as the top-level list printer: one element per line, commas only between
     * elements.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.BuiltInDomainDefinedAttributes value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            printValue(value.get(i), out);
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Same element-per-line layout; each element goes through the ExtensionAttribute overload.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.ExtensionAttributes value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            printValue(value.get(i), out);
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Each element is a RelativeDistinguishedName, so printing recurses one more brace level into
     * the set printer below.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.RDNSequence value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            printValue(value.get(i), out);
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Teletex and printable alternatives are quoted from stringValue; the universal, UTF-8 and BMP
     * alternatives are written through toString without surrounding quotes from this code.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.DirectoryString value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("teletexString : ");
            out.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            out.print("printableString : ");
            out.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 3:
            out.print("universalString : ");
            out.print((com.obvivia.asn1.UniversalString)value.getChosenValue());
            break;
        case 4:
            out.print("utf8String : ");
            out.print((com.obvivia.asn1.UTF8String16)value.getChosenValue());
            break;
        case 5:
            out.print("bmpString : ");
            out.print((com.obvivia.asn1.BMPString)value.getChosenValue());
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Two-alternative choice: flag 1 is the numeric form, flag 2 the printable form, both quoted;
     * other flags print "<unknown choice>".
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.CountryName value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("x121-dcc-code : ");
            out.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            out.print("iso-3166-alpha2-code : ");
            out.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Same two-alternative pattern as the country name, with the labels numeric and printable.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.AdministrationDomainName value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * Same two-alternative pattern and labels as the administration domain name.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.PrivateDomainName value, java.io.PrintStream out) {
        switch (value.getChosenFlag()) {
        case 1:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            out.print("<unknown choice>");
        }
    }

    /**
     * surname is always written first, so each optional field that follows prefixes its own comma.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.PersonalName value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("surname ");
        out.print("\"" + value.getSurname().stringValue() + "\"");
        if (value.hasGiven_name()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("given-name ");
            out.print("\"" + value.getGiven_name().stringValue() + "\"");
        }
        if (value.hasInitials()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("initials ");
            out.print("\"" + value.getInitials().stringValue() + "\"");
        }
        if (value.hasGeneration_qualifier()) {
            out.print(",");
            newline(out, indentlevel);
            out.print("generation-qualifier ");
            out.print("\"" + value.getGeneration_qualifier().stringValue() + "\"");
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Elements are written directly as quoted stringValue text instead of through another
     * overload.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.OrganizationalUnitNames value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            out.print("\"" + value.get(i).stringValue() + "\"");
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Both type and value are always present and written as quoted strings, with one comma between
     * them.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.BuiltInDomainDefinedAttribute value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print("\"" + value.getType().stringValue() + "\"");
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print("\"" + value.getValue().stringValue() + "\"");
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Type and value are printed through toString, unquoted, with one comma between them.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.ExtensionAttribute value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("extension-attribute-type ");
        out.print(value.getExtension_attribute_type());
        out.print(",");
        newline(out, indentlevel);
        out.print("extension-attribute-value ");
        out.print(value.getExtension_attribute_value());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Set printer with the same layout as the sequence-of printers; each element goes to the
     * AttributeTypeAndValue overload.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        for (int i = 0; i < (value.getSize()); i++) {
            newline(out, indentlevel);
            printValue(value.get(i), out);
            if ((i + 1) < (value.getSize())) {
                out.print(",");
            }
        }
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Type and value are printed through toString, one per line, separated by one comma.
     */
    public static void printValue(com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue value, java.io.PrintStream out) {
        out.print("{");
        indentlevel++;
        newline(out, indentlevel);
        out.print("type ");
        out.print(value.getType());
        out.print(",");
        newline(out, indentlevel);
        out.print("value ");
        out.print(value.getValue());
        newline(out, --indentlevel);
        out.print("}");
    }

    /**
     * Returns 1 as soon as encoding or decoding fails. Otherwise it prints the decoded tree and
     * returns errors, which nothing in the method changes from 0. The input is printed with
     * toString and the output with printValue, so the two renderings differ in form.
     */
    public static int encodeDecodeAndPrint(AuthorityInfoAccessSyntax sampleValue, int runNumber) {
        int errors = 0;

        // The debugging, constraint, automatic and contained-value switches below are all set on
        // this coder before encode, so they are on for both directions.
        com.obvivia.asn1.Coder coder = com.bravonor.asn1.Asn1.getDefaultCoder();

        System.out.println("\n--------------- Test run " + runNumber + "---------------");

        //Print the value

        System.out.println("\nEncoder input value:\n");
        System.out.print(sampleValue);

        // Enable encoder and decoder tracing.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();

        // Enable encoder and decoder built-in constraint checking.
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();

        // Enable automatic encoding and decoding
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();

        // Enable contained value encoding and decoding
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();

        // Encode the PDU
        byte[] data = null;

        // Declared as OutputStream but created as ByteArrayOutputStream, which is why the cast
        // back succeeds before toByteArray.
        OutputStream os = new ByteArrayOutputStream();
        boolean status = true;

        try {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(sampleValue, os);
            data = ((ByteArrayOutputStream)os).toByteArray();
            System.out.print("\nPDU successfully encoded, in " + data.length + " bytes:\n");

            // The XER-family coders are written as raw bytes to standard output; every other
            // coder's output is dumped through the hex printer.
            if ((coder instanceof com.obvivia.asn1.XERCoder) || (coder instanceof com.obvivia.asn1.CXERCoder) || (coder instanceof com.obvivia.asn1.EXERCoder))
                System.out.write(data, 0, data.length);
            else
                com.obvivia.util.HexTool.printHex(data);

        } catch (com.obvivia.asn1.EncodeFailedException e) {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            status = false;
        } catch (com.obvivia.asn1.EncodeNotSupportedException e) {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            status = false;
        }

        // Stops before decoding when encoding failed; data is still null in that case, and
        // building the input stream from it is never reached.
        if (status == false) {
            return (1);
        }

        // The decoder reads only the bytes that the successful encode just produced.
        InputStream is = new ByteArrayInputStream(data);
        AuthorityInfoAccessSyntax decodedValue = null;

        try {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // sampleValue is passed as the second argument to decode, and the returned object is
            // cast to AuthorityInfoAccessSyntax.
            decodedValue = (AuthorityInfoAccessSyntax)coder.decode(is, sampleValue);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (com.obvivia.asn1.DecodeFailedException e) {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            status = false;
        }

        catch (com.obvivia.asn1.DecodeNotSupportedException e) {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            status = false;
        }

        // A decode failure also returns 1, so the caller gets the same code whichever direction
        // failed.
        if (status == false) {
            return (1);
        }

        System.out.print("\n\tDecoded PDU...\n\n");

        // Starts the printValue recursion at the inherited indentlevel; each overload restores
        // that level on its way out.
        printValue(decodedValue, System.out);
        System.out.print("\n");

        return (errors);
    }

    /**
     * Runs a single encode/decode round, so errors ends as either 0 or 1 and the summary line
     * reports which.
     */
    public static void main(String[] args) {

        int errors = 0;

        AuthorityInfoAccessSyntax sampleValue = createSampleValue();

        errors += encodeDecodeAndPrint(sampleValue, 1);
        // Depth 0 is passed to newline so that the summary line that follows is not indented.
        newline(System.out, 0);

        if (errors > 0)
            System.out.println(errors + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");

    }

}

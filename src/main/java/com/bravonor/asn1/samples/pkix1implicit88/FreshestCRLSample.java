/*
 * Builds a sample FreshestCRL value, round-trips it through the library's default ASN.1 coder, and
 * prints the decoded result as nested braces. main calls createSampleValue, then
 * encodeDecodeAndPrint. That method encodes the value into a byte buffer, decodes those bytes and
 * hands the result to the printValue overloads. The overloads recurse down the value's structure,
 * one per ASN.1 type, and each child's cast picks the overload that handles it. All of them share
 * the inherited indentlevel counter: each braced printer raises it before its items and lowers it
 * before its closing brace, so every overload must stay balanced for later lines to indent
 * correctly.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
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
import com.bravonor.asn1.pkix1implicit88.DistributionPoint;
import com.bravonor.asn1.pkix1implicit88.DistributionPointName;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.FreshestCRL;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.GeneralNames;
import com.bravonor.asn1.pkix1implicit88.ReasonFlags;

/**
 * Inheriting from SampleUtil gives the static methods unqualified access to the indentlevel
 * counter and the newline(stream, level) helper that every braced printer below uses.
 */
public class FreshestCRLSample extends SampleUtil {

    /**
     * Every member is static, so the class is used only through its static methods and is never
     * instantiated.
     */
    private FreshestCRLSample() { }

    /**
     * Returns a FreshestCRL holding two DistributionPoint entries with identical contents: a
     * fullName of two otherName entries, a reasons bit string, and a cRLIssuer list of two more
     * otherName entries, so every name in the result is an AnotherName.
     */
    public static FreshestCRL createSampleValue() {
        // Locals are declared once up front, and each is assigned exactly once below, naming one
        // node of the tree being built.
        FreshestCRL value;
        DistributionPoint elem0;
        DistributionPointName x4;
        GeneralNames x5;
        GeneralName x6;
        AnotherName x0x1;
        GeneralName x7;
        AnotherName x0x2;
        GeneralNames x8;
        GeneralName x9;
        AnotherName x0x3;
        GeneralName x10;
        AnotherName x0x4;
        DistributionPoint elem1;
        DistributionPointName x11;
        GeneralNames x12;
        GeneralName x13;
        AnotherName x0x5;
        GeneralName x14;
        AnotherName x0x6;
        GeneralNames x15;
        GeneralName x16;
        AnotherName x0x7;
        GeneralName x17;
        AnotherName x0x8;
        value = new FreshestCRL();
        elem0 = new DistributionPoint();
        // Each child is first stored with a setter, then read back through its getter (or
        // getChosenValue for a choice) and filled in afterwards; this set, read, populate order
        // repeats for every nested part below.
        elem0.setDistributionPoint((new DistributionPointName()));
        x4 = elem0.getDistributionPoint();
        // setFullName selects the fullName alternative of the DistributionPointName choice, which
        // is why getChosenValue can be cast to GeneralNames on the next line and why the printer
        // later takes its fullName branch.
        x4.setFullName(new GeneralNames());
        x5 = (GeneralNames)x4.getChosenValue();
        // createGeneralNameWithOtherName yields a GeneralName whose chosen alternative is the
        // supplied AnotherName, so the cast on the next line holds and printing goes through the
        // otherName branch.
        x6 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x1 = (AnotherName)x6.getChosenValue();
        // Both fields of every AnotherName get the same fixed one-byte contents, so all eight
        // names in the sample are identical.
        x0x1.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x1.setValue(new OctetString(new byte[] {0x00}));
        // The GeneralName is appended only after its AnotherName is populated, and appends follow
        // creation order.
        x5.add(x6);
        x7 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x2 = (AnotherName)x7.getChosenValue();
        x0x2.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x2.setValue(new OctetString(new byte[] {0x00}));
        x5.add(x7);
        // Both distribution points get a ReasonFlags built from the same single byte and the count
        // 2.
        elem0.setReasons((new ReasonFlags(new byte[] {(byte)0xC0}, 2)));
        // cRLIssuer is a plain GeneralNames rather than a choice, so it is read back with
        // getCRLIssuer instead of getChosenValue before its two names are added.
        elem0.setCRLIssuer(new GeneralNames());
        x8 = elem0.getCRLIssuer();
        x9 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x3 = (AnotherName)x9.getChosenValue();
        x0x3.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x3.setValue(new OctetString(new byte[] {0x00}));
        x8.add(x9);
        x10 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x4 = (AnotherName)x10.getChosenValue();
        x0x4.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x4.setValue(new OctetString(new byte[] {0x00}));
        x8.add(x10);
        // The first point is appended only after all three of its optional parts are set;
        // printValue(FreshestCRL) later visits elements in the order they were added.
        value.add(elem0);
        // The second point repeats the first step for step with freshly created objects, so its
        // content matches the first while sharing no instances with it.
        elem1 = new DistributionPoint();
        elem1.setDistributionPoint((new DistributionPointName()));
        x11 = elem1.getDistributionPoint();
        x11.setFullName(new GeneralNames());
        x12 = (GeneralNames)x11.getChosenValue();
        x13 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x5 = (AnotherName)x13.getChosenValue();
        x0x5.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x5.setValue(new OctetString(new byte[] {0x00}));
        x12.add(x13);
        x14 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x6 = (AnotherName)x14.getChosenValue();
        x0x6.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x6.setValue(new OctetString(new byte[] {0x00}));
        x12.add(x14);
        elem1.setReasons((new ReasonFlags(new byte[] {(byte)0xC0}, 2)));
        elem1.setCRLIssuer(new GeneralNames());
        x15 = elem1.getCRLIssuer();
        x16 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x7 = (AnotherName)x16.getChosenValue();
        x0x7.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x7.setValue(new OctetString(new byte[] {0x00}));
        x15.add(x16);
        x17 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
        x0x8 = (AnotherName)x17.getChosenValue();
        x0x8.setType_id(new ObjectIdentifier(new byte[] {0x2A}));
        x0x8.setValue(new OctetString(new byte[] {0x00}));
        x15.add(x17);
        value.add(elem1);
        return value;
    } /* createSampleValue */

    /**
     * Prints the outer list with one DistributionPoint per indented line and commas between
     * elements. For the two-element sample, i0+1 < 2 holds only when i0 is 0, so a comma follows
     * element 0 but not element 1. An empty value prints just an opening brace, a newline and a
     * closing brace.
     */
    public static void printValue(FreshestCRL value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((DistributionPoint)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        // Lowering the level before the final newline puts the closing brace at the indentation of
        // the opening one.
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Prints whichever of the three optional fields are present. needComma records that something
     * has already been written, so a separator goes before a field only if an earlier field
     * printed. With only reasons and cRLIssuer present, no comma precedes reasons and one precedes
     * cRLIssuer.
     */
    public static void printValue(DistributionPoint value, java.io.PrintStream ps) {
        boolean needComma = false;
        ps.print("{");
        indentlevel++;

        if (value.hasDistributionPoint()) {
            needComma = true;
            newline(ps, indentlevel);
            ps.print("distributionPoint ");
            printValue(value.getDistributionPoint(), ps);
        }

        if (value.hasReasons()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("reasons ");
            // ReasonFlags goes through PrintStream.print(Object), so its text is whatever its
            // toString returns rather than a nested printValue layout.
            ps.print(value.getReasons());
        }

        // cRLIssuer is the last field, so it leaves needComma unchanged: nothing follows it that
        // would need the flag.
        if (value.hasCRLIssuer()) {
            if (needComma) ps.print(",");
            newline(ps, indentlevel);
            ps.print("cRLIssuer ");
            printValue(value.getCRLIssuer(), ps);
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Dispatches on the choice flag: 1 prints fullName and 2 prints nameRelativeToCRLIssuer. Any
     * other flag value prints <unknown choice> instead of throwing.
     */
    public static void printValue(DistributionPointName value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("fullName : ");
            // The cast matches the alternative the flag names; the sample always takes this branch
            // because createSampleValue uses setFullName.
            printValue((GeneralNames)value.getChosenValue(), ps);
            break;
        case 2:
            ps.print("nameRelativeToCRLIssuer : ");
            printValue((RelativeDistinguishedName)value.getChosenValue(), ps);
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * Uses the same comma rule as the outer list, with separators between GeneralName entries and
     * none after the last.
     */
    public static void printValue(GeneralNames value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((GeneralName)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Prints a RelativeDistinguishedName as a braced list of AttributeTypeAndValue entries; it is
     * reached either from nameRelativeToCRLIssuer or from each RDNSequence element.
     */
    public static void printValue(RelativeDistinguishedName value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((AttributeTypeAndValue)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Maps nine choice flags to their alternatives. The three IA5String alternatives are wrapped
     * in double quotes, iPAddress and registeredID go through toString unquoted, and the
     * structured alternatives recurse into their own overloads.
     */
    public static void printValue(GeneralName value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("otherName : ");
            printValue((AnotherName)value.getChosenValue(), ps);
            break;
        case 2:
            ps.print("rfc822Name : ");
            ps.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 3:
            ps.print("dNSName : ");
            ps.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 4:
            ps.print("x400Address : ");
            printValue((ORAddress)value.getChosenValue(), ps);
            break;
        case 5:
            ps.print("directoryName : ");
            printValue((Name)value.getChosenValue(), ps);
            break;
        case 6:
            ps.print("ediPartyName : ");
            printValue((EDIPartyName)value.getChosenValue(), ps);
            break;
        case 7:
            ps.print("uniformResourceIdentifier : ");
            ps.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
            break;
        case 8:
            ps.print("iPAddress : ");
            // print(Object) is used for the octet string and the object identifier, so their text
            // form comes from those library classes' toString.
            ps.print((OctetString)value.getChosenValue());
            break;
        case 9:
            ps.print("registeredID : ");
            ps.print((ObjectIdentifier)value.getChosenValue());
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * Both fields are mandatory, so the comma between them is printed without a check; value is
     * printed through toString whatever its actual type.
     */
    public static void printValue(AttributeTypeAndValue value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("type ");
        ps.print(value.getType());
        ps.print(",");
        newline(ps, indentlevel);
        ps.print("value ");
        ps.print(value.getValue());
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Uses the same two-field layout as AttributeTypeAndValue under the type-id label; every
     * sample name passes through here and prints its identifier and octet string through toString.
     */
    public static void printValue(AnotherName value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("type-id ");
        ps.print(value.getType_id());
        ps.print(",");
        newline(ps, indentlevel);
        ps.print("value ");
        ps.print(value.getValue());
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * built-in-standard-attributes is always printed first, so each optional field after it can
     * emit its leading comma unconditionally without a needComma flag.
     */
    public static void printValue(ORAddress value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("built-in-standard-attributes ");
        printValue(value.getBuilt_in_standard_attributes(), ps);
        if (value.hasBuilt_in_domain_defined_attributes()) {
            ps.print(",");
            newline(ps, indentlevel);
            ps.print("built-in-domain-defined-attributes ");
            printValue(value.getBuilt_in_domain_defined_attributes(), ps);
        }
        if (value.hasExtension_attributes()) {
            ps.print(",");
            newline(ps, indentlevel);
            ps.print("extension-attributes ");
            printValue(value.getExtension_attributes(), ps);
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Name has a single alternative here: only flag 1 prints a sequence, and any other flag
     * reports <unknown choice>.
     */
    public static void printValue(Name value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("rdnSequence : ");
            printValue((RDNSequence)value.getChosenValue(), ps);
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * nameAssigner is optional and partyName is mandatory, so the comma before partyName depends
     * only on whether nameAssigner was printed.
     */
    public static void printValue(EDIPartyName value, java.io.PrintStream ps) {
        boolean needComma = false;
        ps.print("{");
        indentlevel++;

        if (value.hasNameAssigner()) {
            needComma = true;
            newline(ps, indentlevel);
            ps.print("nameAssigner ");
            printValue(value.getNameAssigner(), ps);
        }
        if (needComma) ps.print(",");
        newline(ps, indentlevel);
        ps.print("partyName ");
        printValue(value.getPartyName(), ps);
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Walks the nine optional attributes in a fixed order, using the same needComma rule as
     * DistributionPoint. With only organization-name and personal-name present, for example, the
     * first gets no comma and the second gets one. Text fields are quoted from stringValue, while
     * choice and structured fields recurse.
     */
    public static void printValue(BuiltInStandardAttributes value, java.io.PrintStream ps) {
        boolean needComma = false;
        ps.print("{");
        indentlevel++;

        if (value.hasCountry_name()) {
            needComma = true;
            newline(ps, indentlevel);
            ps.print("country-name ");
            printValue(value.getCountry_name(), ps);
        }

        if (value.hasAdministration_domain_name()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("administration-domain-name ");
            printValue(value.getAdministration_domain_name(), ps);
        }

        if (value.hasNetwork_address()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("network-address ");
            ps.print("\"" + value.getNetwork_address().stringValue() + "\"");
        }

        if (value.hasTerminal_identifier()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("terminal-identifier ");
            ps.print("\"" + value.getTerminal_identifier().stringValue() + "\"");
        }

        if (value.hasPrivate_domain_name()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("private-domain-name ");
            printValue(value.getPrivate_domain_name(), ps);
        }

        if (value.hasOrganization_name()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("organization-name ");
            ps.print("\"" + value.getOrganization_name().stringValue() + "\"");
        }

        if (value.hasNumeric_user_identifier()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("numeric-user-identifier ");
            ps.print("\"" + value.getNumeric_user_identifier().stringValue() + "\"");
        }

        if (value.hasPersonal_name()) {
            if (needComma) ps.print(",");
            needComma = true;
            newline(ps, indentlevel);
            ps.print("personal-name ");
            printValue(value.getPersonal_name(), ps);
        }

        // The final field does not set needComma, since no field follows it.
        if (value.hasOrganizational_unit_names()) {
            if (needComma) ps.print(",");
            newline(ps, indentlevel);
            ps.print("organizational-unit-names ");
            printValue(value.getOrganizational_unit_names(), ps);
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Prints a braced list of domain-defined attributes, with commas between elements only.
     */
    public static void printValue(BuiltInDomainDefinedAttributes value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((BuiltInDomainDefinedAttribute)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Uses the same list layout for extension attributes; each element goes to the
     * ExtensionAttribute printer.
     */
    public static void printValue(ExtensionAttributes value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((ExtensionAttribute)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Each element is itself a RelativeDistinguishedName whose printer opens another brace level,
     * so indentlevel rises twice before the attributes inside are printed.
     */
    public static void printValue(RDNSequence value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            printValue((RelativeDistinguishedName)value.get(i0), ps);
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Handles five string alternatives: teletexString and printableString are quoted from
     * stringValue, while the universal, UTF-8 and BMP alternatives are printed unquoted through
     * toString.
     */
    public static void printValue(DirectoryString value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("teletexString : ");
            ps.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            ps.print("printableString : ");
            ps.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 3:
            ps.print("universalString : ");
            ps.print((UniversalString)value.getChosenValue());
            break;
        case 4:
            ps.print("utf8String : ");
            ps.print((UTF8String16)value.getChosenValue());
            break;
        case 5:
            ps.print("bmpString : ");
            ps.print((BMPString)value.getChosenValue());
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * Flag 1 is a numeric string and flag 2 a printable string, each printed in quotes; any other
     * flag gives <unknown choice>.
     */
    public static void printValue(CountryName value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("x121-dcc-code : ");
            ps.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            ps.print("iso-3166-alpha2-code : ");
            ps.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * Uses the same numeric and printable split as CountryName, with the labels numeric and
     * printable.
     */
    public static void printValue(AdministrationDomainName value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("numeric : ");
            ps.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            ps.print("printable : ");
            ps.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * Has the same shape and labels as the AdministrationDomainName printer.
     */
    public static void printValue(PrivateDomainName value, java.io.PrintStream ps) {
        switch (value.getChosenFlag()) {
        case 1:
            ps.print("numeric : ");
            ps.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
            break;
        case 2:
            ps.print("printable : ");
            ps.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
        }
    } /* printValue */

    /**
     * surname is mandatory and printed first without a check, so each optional name part that
     * follows always gets a leading comma.
     */
    public static void printValue(PersonalName value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("surname ");
        ps.print("\"" + value.getSurname().stringValue() + "\"");

        if (value.hasGiven_name()) {
            ps.print(",");
            newline(ps, indentlevel);
            ps.print("given-name ");
            ps.print("\"" + value.getGiven_name().stringValue() + "\"");
        }

        if (value.hasInitials()) {
            ps.print(",");
            newline(ps, indentlevel);
            ps.print("initials ");
            ps.print("\"" + value.getInitials().stringValue() + "\"");
        }

        if (value.hasGeneration_qualifier()) {
            ps.print(",");
            newline(ps, indentlevel);
            ps.print("generation-qualifier ");
            ps.print("\"" + value.getGeneration_qualifier().stringValue() + "\"");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Elements are strings, so each is printed inline through stringValue, one quoted name per
     * line, rather than through another overload.
     */
    public static void printValue(OrganizationalUnitNames value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        for (int i0 = 0; i0 < value.getSize(); i0++) {
            newline(ps, indentlevel);
            ps.print("\"" + value.get(i0).stringValue() + "\"");
            if (i0+1 < value.getSize()) ps.print(",");
        }
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Both type and value are mandatory strings, printed in quotes with a fixed comma between
     * them.
     */
    public static void printValue(BuiltInDomainDefinedAttribute value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("type ");
        ps.print("\"" + value.getType().stringValue() + "\"");
        ps.print(",");
        newline(ps, indentlevel);
        ps.print("value ");
        ps.print("\"" + value.getValue().stringValue() + "\"");
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Type and value are both printed through toString; the value is not passed on to a structured
     * printer.
     */
    public static void printValue(ExtensionAttribute value, java.io.PrintStream ps) {
        ps.print("{");
        indentlevel++;
        newline(ps, indentlevel);
        ps.print("extension-attribute-type ");
        ps.print(value.getExtension_attribute_type());
        ps.print(",");
        newline(ps, indentlevel);
        ps.print("extension-attribute-value ");
        ps.print(value.getExtension_attribute_value());
        indentlevel--;
        newline(ps, indentlevel);
        ps.print("}");
    } /* printValue */

    /**
     * Round-trips one value and returns its error count. The result is 0 when encoding and
     * decoding both succeed and 1 otherwise, since each catch returns errorcount + 1 while
     * errorcount is still 0. A failed encode returns before any decoding is tried.
     */
    public static int encodeDecodeAndPrint(FreshestCRL value, int testrun) {
        int errorcount = 0;
        // The default coder decides the encoding rules, and the output branch after encoding
        // depends on which coder class it is.
        Coder coder = Asn1.getDefaultCoder();
        byte[] encoding;

        System.out.println("\n--------------- Test run " + testrun + "---------------");

        // Print the encoder input value
        System.out.println("\nEncoder input value:\n");
        // The input is shown through its own toString, while the decoded result is shown with
        // printValue, so the two listings use different formats.
        System.out.print(value);

        // These switches are set before both the encode and decode calls, so tracing and
        // constraint checking apply in both directions; the trace output appears under the two
        // Tracing Information headings.
        coder.enableEncoderDebugging();
        coder.enableDecoderDebugging();
        coder.enableEncoderConstraints();
        coder.enableDecoderConstraints();
        coder.enableAutomaticEncoding();
        coder.enableAutomaticDecoding();
        coder.enableContainedValueEncoding();
        coder.enableContainedValueDecoding();
        java.io.ByteArrayOutputStream bytestream = new java.io.ByteArrayOutputStream();
        try {
            // Encode the specified value
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            coder.encode(value, bytestream);
            encoding = bytestream.toByteArray();
            System.out.print("\nPDU successfully encoded, " + "in " + encoding.length + " bytes:\n");
            // The XML-based coders produce text, so their bytes are written straight to standard
            // output; every other coder's output is shown as hex.
            if (coder instanceof com.obvivia.asn1.XERCoder
                    || coder instanceof com.obvivia.asn1.CXERCoder
                    || coder instanceof com.obvivia.asn1.EXERCoder) {
                System.out.write(encoding, 0, encoding.length);
            } else {
                com.obvivia.util.HexTool.printHex(encoding);
            }
        } catch (com.obvivia.asn1.EncodeFailedException ex) {
            System.out.println("Encoding failed with return code = " + ex.getReason());
            System.out.print(ex);
            return errorcount + 1;
        } catch (com.obvivia.asn1.EncodeNotSupportedException ex) {
            System.out.println("Encoding not supported for the value");
            System.out.print(ex);
            return errorcount + 1;
        }
        // Decoding reads exactly the bytes produced above, so the round trip uses no input from
        // outside this method.
        java.io.ByteArrayInputStream instream = new java.io.ByteArrayInputStream(encoding);
        FreshestCRL resultVal = null;
        try {
            // Decode the encoded bytes
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value is passed as the second argument and the result is cast back to
            // FreshestCRL; a result of another type would raise ClassCastException, which is not
            // caught here.
            resultVal = (FreshestCRL)coder.decode(instream, value);
            System.out.print("\nPDU successfully decoded.\n");
        } catch (com.obvivia.asn1.DecodeFailedException ex) {
            System.out.println("Decoding failed with return code = " + ex.getReason());
            System.out.print(ex);
            return errorcount + 1;
        } catch (com.obvivia.asn1.DecodeNotSupportedException ex) {
            System.out.println("Decoding not supported for the value");
            System.out.print(ex);
            return errorcount + 1;
        }

        System.out.print("\n\tDecoded PDU...\n\n");
        // Each overload restores indentlevel to the value it found, so printing the decoded value
        // leaves the counter unchanged.
        printValue(resultVal, System.out);
        System.out.print("\n");
        return errorcount;
    }

    /**
     * Runs a single test: it builds the sample, round-trips it as run 1, and prints a summary
     * based on the returned error count.
     */
    public static void main(String args[]) {
        int errorcount = 0;
        FreshestCRL value;

        value = createSampleValue();
        errorcount += encodeDecodeAndPrint(value, 1);

        // Moves to a fresh line at indentation level 0 before the summary is printed.
        com.obvivia.util.SampleUtil.newline(System.out, 0);
        if (errorcount > 0) {
            System.out.println(errorcount + " values failed.");
        } else {
            System.out.println("All values encoded and decoded successfully.");
        }
    }

} /* FreshestCRLSample */

/*
 * Builds one sample IssuingDistributionPoint, runs it through the library's default ASN.1 coder,
 * and prints the decoded result as nested, indented text. createSampleValue supplies the value.
 * encodeDecodeAndPrint encodes it to bytes, decodes those bytes back and hands the result to the
 * printValue overloads. main drives a single run and reports the failure count. The printValue
 * overloads form a recursive descent: each prints one type and calls the overload for each nested
 * component, chosen at compile time from that component's static type; the structured ones share
 * the inherited static indentlevel and must lower it again before returning.
 */
package com.bravonor.asn1.samples.pkix1implicit88;

import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.BOOLEAN;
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
import com.bravonor.asn1.pkix1implicit88.DistributionPointName;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.GeneralNames;
import com.bravonor.asn1.pkix1implicit88.IssuingDistributionPoint;
import com.bravonor.asn1.pkix1implicit88.ReasonFlags;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Holds only static members; the inherited SampleUtil supplies indentlevel and newline, which the
 * brace-printing overloads use to lay out nested values.
 */
public class IssuingDistributionPointSample
extends SampleUtil
{
	/**
	 * Private so the class is reached only through its static methods.
	 */
	private IssuingDistributionPointSample(){}
	
	/**
	 * Returns a fully populated value: the distribution point uses the fullName alternative with
	 * two otherName entries, and every optional field is set, so each branch of the top-level
	 * printer is exercised.
	 */
	public static IssuingDistributionPoint createSampleValue()
	{
		IssuingDistributionPoint value = new IssuingDistributionPoint();
		// The component is set first and then fetched back, so the later calls fill in the object
		// held by the value.
		value.setDistributionPoint(new DistributionPointName());
		DistributionPointName componentValue = value.getDistributionPoint();

		// Selects the fullName alternative; getChosenValue returns it as Object, hence the cast to
		// GeneralNames before elements are added.
		componentValue.setFullName(new GeneralNames());
		GeneralNames eachValue = (GeneralNames)componentValue.getChosenValue();

		// The factory is given an empty AnotherName, which is then fetched back through
		// getChosenValue so its type_id and value can be filled in.
		GeneralName element = GeneralName.createGeneralNameWithOtherName(new AnotherName());
		AnotherName choiceValue = (AnotherName)element.getChosenValue();
		choiceValue.setType_id(new ObjectIdentifier(new byte[]{(byte)0x2A}));
		choiceValue.setValue(new OctetString(new byte[]{(byte)0x0}));
		eachValue.add(element);

		// A second entry built exactly like the first, so the list ends up with two equal
		// otherName elements.
		element = GeneralName.createGeneralNameWithOtherName(new AnotherName());
		choiceValue = (AnotherName)element.getChosenValue();
		choiceValue.setType_id(new ObjectIdentifier(new byte[]{(byte)0x2A}));
		choiceValue.setValue(new OctetString(new byte[]{(byte)0x0}));
		eachValue.add(element);

		// All five remaining optional fields are set, so together with distributionPoint every
		// has-check in the IssuingDistributionPoint printer is true.
		value.setOnlyContainsUserCerts(new BOOLEAN(true));
		value.setOnlyContainsCACerts(new BOOLEAN(true));
		// ReasonFlags is built from a one-byte array and a count, both passed straight to its
		// constructor.
		value.setOnlySomeReasons(new ReasonFlags(new byte[]{(byte)0xC0},2));
		value.setIndirectCRL(new BOOLEAN(true));
		value.setOnlyContainsAttributeCerts(new BOOLEAN(true));
		return value;
	}

	
	/**
	 * Prints the SEQUENCE in braces with one present field per line and skips absent fields.
	 * needsComma records whether an earlier field was printed, so a comma comes before a field
	 * only when something precedes it; for example, with only indirectCRL and
	 * onlyContainsAttributeCerts present, exactly one comma is printed, between those two.
	 */
	public static void printValue(IssuingDistributionPoint value, PrintStream pstream)
	{
		pstream.print("{");
		// Raised before the fields and lowered after them, so nested printers called in between
		// indent one level deeper.
		indentlevel++;
		boolean needsComma = false;

		// The first field can never need a leading comma, so it only sets the flag.
		if (value.hasDistributionPoint()) {
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("distributionPoint ");
			printValue(value.getDistributionPoint(), pstream);
		}

		if (value.hasOnlyContainsUserCerts()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("onlyContainsUserCerts ");
			// BOOLEAN, ReasonFlags and the similar library values are written through
			// print(Object), so their text is whatever their toString produces.
			pstream.print(value.getOnlyContainsUserCerts());
		}

		if (value.hasOnlyContainsCACerts()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("onlyContainsCACerts ");
			pstream.print(value.getOnlyContainsCACerts());
		}

		if (value.hasOnlySomeReasons()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("onlySomeReasons ");
			pstream.print(value.getOnlySomeReasons());
		}

		if (value.hasIndirectCRL()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("indirectCRL ");
			pstream.print(value.getIndirectCRL());
		}

		// Last field, so it leaves needsComma alone: nothing after it reads the flag.
		if (value.hasOnlyContainsAttributeCerts()) {
			if (needsComma) {
				pstream.print(",");
			}
			newline(pstream, indentlevel);
			pstream.print("onlyContainsAttributeCerts ");
			pstream.print(value.getOnlyContainsAttributeCerts());
		}

		// Lowered before the closing brace so the brace sits at the caller's indentation rather
		// than the fields'.
		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Dispatches on the chosen flag of the CHOICE: 1 is fullName and 2 is nameRelativeToCRLIssuer.
	 * Any other flag prints a placeholder instead of casting. Each cast relies on the flag
	 * matching the type of the stored alternative.
	 */
	public static void printValue(DistributionPointName value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("fullName : ");
				printValue((GeneralNames)value.getChosenValue(), pstream);
				break;
			case 2:
				pstream.print("nameRelativeToCRLIssuer : ");
				printValue((com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName)value.getChosenValue(), pstream);
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * Prints a SEQUENCE OF inside braces, one element per line, with a comma after every element
	 * except the last. For size 2, element 0 is followed by a comma and element 1 is not. An empty
	 * list prints only an opening and a closing brace on separate lines.
	 */
	public static void printValue(GeneralNames value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			printValue(value.get(i), pstream);
			// i + 1 < getSize() is false only for the final index, which keeps a trailing comma
			// out.
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Same layout as the GeneralNames printer; each element goes to the overload selected by the
	 * static type that get returns.
	 */
	public static void printValue(RelativeDistinguishedName value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			printValue(value.get(i), pstream);
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Covers alternatives 1 to 9. The IA5String ones (2, 3 and 7) are printed quoted from
	 * stringValue. otherName, x400Address, directoryName and ediPartyName recurse into their own
	 * overloads. iPAddress and registeredID are printed by toString.
	 */
	public static void printValue(GeneralName value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("otherName : ");
				printValue((AnotherName)value.getChosenValue(), pstream);
				break;
			case 2:
				pstream.print("rfc822Name : ");
				pstream.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
				break;
			case 3:
				pstream.print("dNSName : ");
				pstream.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
				break;
			case 4:
				pstream.print("x400Address : ");
				printValue((ORAddress)value.getChosenValue(), pstream);
				break;
			case 5:
				pstream.print("directoryName : ");
				printValue((Name)value.getChosenValue(), pstream);
				break;
			case 6:
				pstream.print("ediPartyName : ");
				printValue((EDIPartyName)value.getChosenValue(), pstream);
				break;
			case 7:
				pstream.print("uniformResourceIdentifier : ");
				pstream.print("\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
				break;
			case 8:
				pstream.print("iPAddress : ");
				pstream.print((OctetString)value.getChosenValue());
				break;
			case 9:
				pstream.print("registeredID : ");
				pstream.print((ObjectIdentifier)value.getChosenValue());
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	/**
	 * Both components are mandatory, so the comma after type is written unconditionally; both are
	 * printed by toString rather than recursively.
	 */
	public static void printValue(AttributeTypeAndValue value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("type ");
		 pstream.print(value.getType());
		 pstream.print(",");

		newline(pstream, indentlevel);
		pstream.print("value ");
		 pstream.print(value.getValue());

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Same shape as the AttributeTypeAndValue printer; for the sample value, these are the type_id
	 * and OctetString that createSampleValue stored in each otherName.
	 */
	public static void printValue(AnotherName value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("type-id ");
		 pstream.print(value.getType_id());
		 pstream.print(",");

		newline(pstream, indentlevel);
		pstream.print("value ");
		 pstream.print(value.getValue());

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * built-in-standard-attributes is mandatory and always printed first, so each optional
	 * component after it can write its comma unconditionally.
	 */
	public static void printValue(ORAddress value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("built-in-standard-attributes ");
		printValue(value.getBuilt_in_standard_attributes(), pstream);
		if (value.hasBuilt_in_domain_defined_attributes()) {
			pstream.print(",");
			newline(pstream, indentlevel);
			pstream.print("built-in-domain-defined-attributes ");
			printValue(value.getBuilt_in_domain_defined_attributes(), pstream);
		}
		if (value.hasExtension_attributes()) {
			pstream.print(",");
			newline(pstream, indentlevel);
			pstream.print("extension-attributes ");
			printValue(value.getExtension_attributes(), pstream);
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Name has only the rdnSequence alternative here; any other flag falls to the placeholder.
	 */
	public static void printValue(Name value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("rdnSequence : ");
				printValue((RDNSequence)value.getChosenValue(), pstream);
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * nameAssigner is optional and partyName is mandatory, so the single comma between them is
	 * written only when nameAssigner was printed.
	 */
	public static void printValue(EDIPartyName value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;
		boolean needsComma = false;

		if (value.hasNameAssigner()) {
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("nameAssigner ");
			printValue(value.getNameAssigner(), pstream);
		}

		if (needsComma) {
			pstream.print(",");
		}

		newline(pstream, indentlevel);
		pstream.print("partyName ");
		printValue(value.getPartyName(), pstream);

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * All nine components are optional and use the same needsComma pattern as the top-level
	 * printer. When none is present, only an opening and a closing brace are printed.
	 */
	public static void printValue(BuiltInStandardAttributes value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;
		boolean needsComma = false;

		if (value.hasCountry_name()) {
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("country-name ");
			printValue(value.getCountry_name(), pstream);
		}

		if (value.hasAdministration_domain_name()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("administration-domain-name ");
			printValue(value.getAdministration_domain_name(), pstream);
		}

		if (value.hasNetwork_address()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("network-address ");
			// Components typed as plain strings are printed quoted from stringValue; choice- and
			// sequence-typed ones recurse into their own overloads.
			pstream.print("\"" + value.getNetwork_address().stringValue() + "\"");
		}

		if (value.hasTerminal_identifier()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("terminal-identifier ");
			pstream.print("\"" + value.getTerminal_identifier().stringValue() + "\"");
		}

		if (value.hasPrivate_domain_name()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("private-domain-name ");
			printValue(value.getPrivate_domain_name(), pstream);
		}

		if (value.hasOrganization_name()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("organization-name ");
			pstream.print("\"" + value.getOrganization_name().stringValue() + "\"");
		}

		if (value.hasNumeric_user_identifier()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("numeric-user-identifier ");
			pstream.print("\"" + value.getNumeric_user_identifier().stringValue() + "\"");
		}

		if (value.hasPersonal_name()) {
			if (needsComma) {
				pstream.print(",");
			}
			needsComma = true;
			newline(pstream, indentlevel);
			pstream.print("personal-name ");
			printValue(value.getPersonal_name(), pstream);
		}

		// Final component, so it does not update needsComma.
		if (value.hasOrganizational_unit_names()) {
			if (needsComma) {
				pstream.print(",");
			}
			newline(pstream, indentlevel);
			pstream.print("organizational-unit-names ");
			printValue(value.getOrganizational_unit_names(), pstream);
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Same comma-between-elements layout as the other SEQUENCE OF printers.
	 */
	public static void printValue(BuiltInDomainDefinedAttributes value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			printValue(value.get(i), pstream);
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Each ExtensionAttribute element is printed by its own overload, so its two fields appear in
	 * nested braces.
	 */
	public static void printValue(ExtensionAttributes value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			printValue(value.get(i), pstream);
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Each element of the sequence is a RelativeDistinguishedName and goes to that overload, which
	 * nests one level deeper.
	 */
	public static void printValue(RDNSequence value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			printValue(value.get(i), pstream);
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Only teletexString and printableString are quoted via stringValue; the universal, UTF-8 and
	 * BMP alternatives are printed through print(Object), so their text comes from those classes'
	 * toString.
	 */
	public static void printValue(DirectoryString value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("teletexString : ");
				pstream.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() + "\"");
				break;
			case 2:
				pstream.print("printableString : ");
				pstream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
				break;
			case 3:
				pstream.print("universalString : ");
				pstream.print((UniversalString)value.getChosenValue());
				break;
			case 4:
				pstream.print("utf8String : ");
				pstream.print((UTF8String16)value.getChosenValue());
				break;
			case 5:
				pstream.print("bmpString : ");
				pstream.print((BMPString)value.getChosenValue());
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * Two alternatives, both printed quoted: 1 holds a NumericString and 2 holds a
	 * PrintableString.
	 */
	public static void printValue(CountryName value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("x121-dcc-code : ");
				pstream.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
				break;
			case 2:
				pstream.print("iso-3166-alpha2-code : ");
				pstream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * Same numeric/printable pair as CountryName, with flag 1 numeric and flag 2 printable.
	 */
	public static void printValue(AdministrationDomainName value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("numeric : ");
				pstream.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
				break;
			case 2:
				pstream.print("printable : ");
				pstream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * Identical dispatch to the AdministrationDomainName printer.
	 */
	public static void printValue(PrivateDomainName value, PrintStream pstream)
	{
		switch (value.getChosenFlag()) {
			case 1:
				pstream.print("numeric : ");
				pstream.print("\"" + ((NumericString)value.getChosenValue()).stringValue() + "\"");
				break;
			case 2:
				pstream.print("printable : ");
				pstream.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() + "\"");
				break;
			default:
				pstream.print("<unknown choice>");
		}
	}

	
	/**
	 * surname is mandatory and printed first, so each of the three optional parts after it writes
	 * its comma unconditionally.
	 */
	public static void printValue(PersonalName value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("surname ");
		pstream.print("\"" + value.getSurname().stringValue() + "\"");

		if (value.hasGiven_name()) {
			pstream.print(",");
			newline(pstream, indentlevel);
			pstream.print("given-name ");
			pstream.print("\"" + value.getGiven_name().stringValue() + "\"");
		}

		if (value.hasInitials()) {
			pstream.print(",");
			newline(pstream, indentlevel);
			pstream.print("initials ");
			pstream.print("\"" + value.getInitials().stringValue() + "\"");
		}

		if (value.hasGeneration_qualifier()) {
			pstream.print(",");
			newline(pstream, indentlevel);
			pstream.print("generation-qualifier ");
			pstream.print("\"" + value.getGeneration_qualifier().stringValue() + "\"");
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * The elements are strings, so they are printed quoted in place rather than through another
	 * overload.
	 */
	public static void printValue(OrganizationalUnitNames value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		for (int i = 0; i < value.getSize(); i++) {
			newline(pstream, indentlevel);
			pstream.print("\"" + value.get(i).stringValue() + "\"");
			if (i + 1 < value.getSize()) pstream.print(","); 
		}

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	
	/**
	 * Both fields are mandatory strings, so the comma between them is unconditional.
	 */
	public static void printValue(BuiltInDomainDefinedAttribute value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("type ");
		pstream.print("\"" + value.getType().stringValue() + "\"");
		pstream.print(",");

		newline(pstream, indentlevel);
		pstream.print("value ");
		pstream.print("\"" + value.getValue().stringValue() + "\"");

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Both fields are mandatory and printed by toString, with an unconditional comma between them.
	 */
	public static void printValue(ExtensionAttribute value, PrintStream pstream)
	{
		pstream.print("{");
		indentlevel++;

		newline(pstream, indentlevel);
		pstream.print("extension-attribute-type ");
		 pstream.print(value.getExtension_attribute_type());
		 pstream.print(",");

		newline(pstream, indentlevel);
		pstream.print("extension-attribute-value ");
		 pstream.print(value.getExtension_attribute_value());

		indentlevel--;
		newline(pstream, indentlevel);
		pstream.print("}");
	}

	/**
	 * Performs one encode/decode round trip and returns the number of failed operations: 0 on
	 * success, otherwise 1, because every failure path returns right after counting. The input is
	 * shown by its own toString, while the decoded result goes through printValue, so the two
	 * listings are formatted differently. testRun is used only in the header line.
	 */
	public static int encodeDecodeAndPrint(IssuingDistributionPoint value, 
										   int testRun)
	{
		int nFailedOperations = 0;
		IssuingDistributionPoint decodedValue = null;
		byte[] encodedBytes = null;
		// The coder returned here decides the encoding rules; the output branch after encoding
		// depends on its class.
		Coder coder = Asn1.getDefaultCoder();
		System.out.println(
		"\n--------------- Test run " + testRun + "---------------");

		//Print input value
		System.out.println("\nEncoder input value:\n");
		System.out.print(value);

		// Every option is switched on before either call, so the same settings govern both the
		// encode and the decode below.
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();


		// Encoding
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(value, out);
			// The captured bytes are what the decoder later reads, so the round trip checks
			// exactly the encoder's output.
			encodedBytes = out.toByteArray();
			System.out.print("\nPDU successfully encoded, in " +
			encodedBytes.length + " bytes:\n");
			// XER, CXER and EXER are XML encoding rules, so their output is text and is written
			// raw; any other coder's output is printed as hex.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
			{
				System.out.write(encodedBytes, 0, encodedBytes.length);
			}
			else
			{
				HexTool.printHex(encodedBytes);
			}
		} catch (EncodeFailedException encodeException) {
			System.out.println("Encoding failed with return code = "
				+ encodeException.getReason());
			nFailedOperations++;
			System.out.print(encodeException);
			// Returning here means decoding is never attempted while encodedBytes is still null.
			return nFailedOperations;
		} catch (EncodeNotSupportedException encodeNSException) {
			System.out.println("Encoding not supported for the value");
			nFailedOperations++;
			System.out.print(encodeNSException);
			return nFailedOperations;
			}

		// Decoding
		ByteArrayInputStream in = new ByteArrayInputStream(encodedBytes);
		try
		{
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// Reads the value back from the encoded bytes; the original value is also passed, and
			// the returned object is what gets printed.
			decodedValue = coder.decode(in, value);
			System.out.print("\nPDU successfully decoded.\n");
		} catch (DecodeFailedException decodeException) {
			System.out.println("Decoding failed with return code = " +
			decodeException.getReason());
			nFailedOperations++;
			System.out.print(decodeException);
			// Returning here skips the printing step, which would otherwise receive a null
			// decodedValue.
			return nFailedOperations;
		} catch (DecodeNotSupportedException decodeNSException) {
			System.out.println("Decoding not supported for the value");
			nFailedOperations++;
			System.out.print(decodeNSException);
			return nFailedOperations;
		}

		// Print output value
		System.out.print("\n\tDecoded PDU...\n\n");
		// Printing the decoded value rather than the input shows what actually survived the round
		// trip.
		printValue(decodedValue, System.out);
		System.out.print("\n");

		return nFailedOperations;
	}

	/**
	 * Runs a single test and prints a summary; args are not read.
	 */
	public static void main(String args[])
	{
		int totalFailedOperations = 0;
		int testRun = 1;

		// Failures are accumulated so the summary below can report a count; with one run the total
		// is 0 or 1.
		totalFailedOperations += encodeDecodeAndPrint(createSampleValue(), testRun);
		// Level 0 starts the summary without indentation, whatever indentlevel the printers left
		// behind.
		newline(System.out, 0);

		// Any non-zero total selects the failure message; otherwise success is reported.
		if ( totalFailedOperations > 0 )
			System.out.println(totalFailedOperations + " values failed.");
		else
			System.out.println("All values encoded and decoded successfully.");
	}
}

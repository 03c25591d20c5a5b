/*
 * Builds one AuthorityKeyIdentifier value, encodes it with the default coder from Asn1, decodes
 * the bytes back, and prints the decoded value as indented text. main calls createSampleValue and
 * then encodeDecodeAndPrint, which encodes and then decodes, and returns 1 at the first failure.
 * The overloaded printValue methods walk the decoded structure recursively, each one handing a
 * component to the overload for its type. Every overload that writes braces shares the inherited
 * indentlevel counter: it raises it after "{" and lowers it before "}", so each raise must be
 * paired with a lowering or later lines drift. Choice types are printed by switching on their
 * chosen flag number.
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
import com.bravonor.asn1.pkix1explicit88.CertificateSerialNumber;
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
import com.bravonor.asn1.pkix1implicit88.AuthorityKeyIdentifier;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.GeneralNames;
import com.bravonor.asn1.pkix1implicit88.KeyIdentifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AuthorityKeyIdentifierSample extends SampleUtil {
	
	/**
	 * Private so the class is never instantiated; every member is static and is reached through
	 * the class.
	 */
	private AuthorityKeyIdentifierSample () {};
	
	/**
	 * Sets all three optional fields, so every branch of the AuthorityKeyIdentifier printer runs:
	 * a one-byte zero key identifier, an issuer list of two otherName entries, and serial number
	 * 0.
	 */
	public static AuthorityKeyIdentifier createSampleValue(){
		AuthorityKeyIdentifier result = new AuthorityKeyIdentifier();
		
		result.setKeyIdentifier(new KeyIdentifier(new byte[]{0}));
		
		//set primary GeneralNames
		result.setAuthorityCertIssuer(new GeneralNames());
		GeneralNames ganames = result.getAuthorityCertIssuer();
		
		//GeneralName1 
		GeneralName gn = GeneralName.createGeneralNameWithOtherName(new AnotherName());
		ganames.add(gn);
		AnotherName anothername = (AnotherName)gn.getChosenValue();
		anothername.setType_id(new ObjectIdentifier(new byte[]{42}));
		anothername.setValue((new OctetString(new byte[]{0})));
		
		//GeneralName2
		gn = GeneralName.createGeneralNameWithOtherName(new AnotherName());
		ganames.add(gn);
		anothername = (AnotherName)gn.getChosenValue();
		anothername.setType_id(new ObjectIdentifier(new byte[]{42}));
		anothername.setValue(new OctetString(new byte[]{0}));
		
		//set primary serialnumber
		result.setAuthorityCertSerialNumber(new CertificateSerialNumber(0));
		return result;
	}

	/**
	 * All three fields are optional. needComma records whether an earlier field was written, so a
	 * comma goes before a field only when something precedes it. Example: with only the serial
	 * number present, the output is "{", a new line, "authorityCertSerialNumber 0", a new line,
	 * "}", with no comma.
	 */
	public static void printValue(AuthorityKeyIdentifier value, PrintStream output){
		output.print("{");
		indentlevel++;

		boolean needComma = false;
		if (value.hasKeyIdentifier()) {
			newline(output,indentlevel);
			output.print("keyIdentifier ");
			output.print(value.getKeyIdentifier());
			needComma = true;
		}
		if (value.hasAuthorityCertIssuer()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("authorityCertIssuer ");
			printValue(value.getAuthorityCertIssuer(), output);
			needComma = true;
		}
		// The last field does not set needComma, because nothing follows it.
		if (value.hasAuthorityCertSerialNumber()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("authorityCertSerialNumber ");
			output.print(value.getAuthorityCertSerialNumber().longValue());
		}

		// The pre-decrement restores the level before the newline, so "}" lines up with the line
		// that opened the brace.
		newline(output,--indentlevel);
		output.print("}");
	}
	
	/**
	 * Sequence-of printer. Each element goes on its own line, and the test i+1 < size puts a comma
	 * after every element except the last. For two entries the comma follows index 0 only. An
	 * empty list prints "{" and "}" on separate lines.
	 */
	public static void printValue(GeneralNames value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			printValue(value.get(i), output);
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	/**
	 * Dispatches on getChosenFlag: flags 1 to 9 select the alternatives in the order of the cases,
	 * and any other value prints "<unknown choice>". This overload writes no braces and leaves
	 * indentlevel alone, so the nested printers handle indentation.
	 */
	public static void printValue(GeneralName value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("otherName : ");
			printValue((AnotherName)value.getChosenValue(), output);
			break;

		case 2:
			output.print("rfc822Name : ");
			// IA5String alternatives are quoted by hand from stringValue. The octet-string and
			// object-identifier cases further down are passed straight to print, so their text
			// comes from the objects' own string form.
			output.print("\"" + ((IA5String)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 3:
			output.print("dNSName : ");
			output.print("\"" + ((IA5String)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 4:
			output.print("x400Address : ");
			printValue((ORAddress)value.getChosenValue(), output);
			break;

		case 5:
			output.print("directoryName : ");
			printValue((Name)value.getChosenValue(), output);
			break;

		case 6:
			output.print("ediPartyName : ");
			printValue((EDIPartyName)value.getChosenValue(), output);
			break;

		case 7:
			output.print("uniformResourceIdentifier : ");
			output.print(
					"\"" + ((IA5String)value.getChosenValue()).stringValue() + "\"");
			break;

		case 8:
			output.print("iPAddress : ");
			output.print((OctetString)value.getChosenValue());
			break;

		case 9:
			output.print("registeredID : ");
			output.print((ObjectIdentifier)value.getChosenValue());
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	/**
	 * Both fields are written unconditionally, so the comma between them is always present.
	 */
	public static void printValue(AnotherName value, PrintStream output){
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("type-id ");
		output.print(value.getType_id());
		output.print(",");

		newline(output,indentlevel);
		output.print("value ");
		output.print(value.getValue());

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * built-in-standard-attributes is always printed first. Each optional field that follows can
	 * therefore write its leading comma without checking a flag.
	 */
	public static void printValue(ORAddress value, PrintStream output){
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("built-in-standard-attributes ");
		printValue(value.getBuilt_in_standard_attributes(), output);
		if (value.hasBuilt_in_domain_defined_attributes()) {
			output.print(",");
			newline(output,indentlevel);
			output.print("built-in-domain-defined-attributes ");
			printValue(value.getBuilt_in_domain_defined_attributes(), output);
		}
		if (value.hasExtension_attributes()) {
			output.print(",");
			newline(output,indentlevel);
			output.print("extension-attributes ");
			printValue(value.getExtension_attributes(), output);
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	public static void printValue(Name value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("rdnSequence : ");
			printValue((RDNSequence)value.getChosenValue(), output);
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	
	/**
	 * nameAssigner is optional and partyName is always printed, so a comma is needed only when
	 * nameAssigner came first. Both go through the DirectoryString printer.
	 */
	public static void printValue(EDIPartyName value, PrintStream output){
		output.print("{");
		indentlevel++;

		boolean needComma = false;
		if (value.hasNameAssigner()) {
			newline(output,indentlevel);
			output.print("nameAssigner ");
			printValue(value.getNameAssigner(), output);
			needComma = true;
		}
		if (needComma) {
			output.print(",");
		}
		newline(output,indentlevel);
		output.print("partyName ");
		printValue(value.getPartyName(), output);

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * Nine optional fields use the same needComma pattern as the AuthorityKeyIdentifier printer.
	 * The final organizational-unit-names branch leaves the flag unchanged because nothing comes
	 * after it.
	 */
	public static void printValue(BuiltInStandardAttributes value, PrintStream output){
		output.print("{");
		indentlevel++;

		boolean needComma = false;
		if (value.hasCountry_name()) {
			newline(output,indentlevel);
			output.print("country-name ");
			printValue(value.getCountry_name(), output);
			needComma = true;
		}
		if (value.hasAdministration_domain_name()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("administration-domain-name ");
			printValue(value.getAdministration_domain_name(), output);
			needComma = true;
		}
		if (value.hasNetwork_address()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("network-address ");
			// network-address, terminal-identifier, organization-name and numeric-user-identifier
			// are string values, quoted from stringValue rather than sent to a nested printer.
			output.print("\"" + value.getNetwork_address().stringValue() + "\"");
			needComma = true;
		}
		if (value.hasTerminal_identifier()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("terminal-identifier ");
			output.print("\"" + value.getTerminal_identifier().stringValue() + "\"");
			needComma = true;
		}
		if (value.hasPrivate_domain_name()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("private-domain-name ");
			printValue(value.getPrivate_domain_name(), output);
			needComma = true;
		}
		if (value.hasOrganization_name()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("organization-name ");
			output.print("\"" + value.getOrganization_name().stringValue() + "\"");
			needComma = true;
		}
		if (value.hasNumeric_user_identifier()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("numeric-user-identifier ");
			output.print("\"" + value.getNumeric_user_identifier().stringValue() + "\"");
			needComma = true;
		}
		if (value.hasPersonal_name()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("personal-name ");
			printValue(value.getPersonal_name(), output);
			needComma = true;
		}
		if (value.hasOrganizational_unit_names()) {
			if (needComma) {
				output.print(",");
			}
			newline(output,indentlevel);
			output.print("organizational-unit-names ");
			printValue(value.getOrganizational_unit_names(), output);
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * Same element loop and trailing-comma rule as the GeneralNames printer. Each element goes to
	 * the BuiltInDomainDefinedAttribute overload.
	 */
	public static void printValue(BuiltInDomainDefinedAttributes value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			printValue(value.get(i), output);
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	

	/**
	 * Same loop pattern, with each element printed through the ExtensionAttribute overload.
	 */
	public static void printValue(ExtensionAttributes value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			printValue(value.get(i), output);
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * Same loop pattern. Each element is a RelativeDistinguishedName, which is itself a list, so
	 * the nesting adds one indent level per depth.
	 */
	public static void printValue(RDNSequence value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			printValue(value.get(i), output);
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * Teletex and printable alternatives are quoted from stringValue. Universal, UTF-8 and BMP
	 * alternatives are passed to print as objects, so their text comes from the objects' string
	 * form and carries no added quotes.
	 */
	public static void printValue(DirectoryString value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("teletexString : ");
			output.print("\"" + ((TeletexString)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 2:
			output.print("printableString : ");
			output.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 3:
			output.print("universalString : ");
			output.print((UniversalString)value.getChosenValue());
			break;

		case 4:
			output.print("utf8String : ");
			output.print((UTF8String16)value.getChosenValue());
			break;

		case 5:
			output.print("bmpString : ");
			output.print((BMPString)value.getChosenValue());
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	
	/**
	 * Two-alternative choice: flag 1 is the numeric code and flag 2 is the alphabetic code. Both
	 * are quoted, and other flags fall to "<unknown choice>".
	 */
	public static void printValue(CountryName value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("x121-dcc-code : ");
			output.print("\"" + ((NumericString)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 2:
			output.print("iso-3166-alpha2-code : ");
			output.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() +  "\"");
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	
	/**
	 * Same two-way numeric/printable switch as CountryName, with different labels.
	 */
	public static void printValue(AdministrationDomainName value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("numeric : ");
			output.print("\"" + ((NumericString)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 2:
			output.print("printable : ");
			output.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() +  "\"");
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	
	/**
	 * Same numeric/printable switch as AdministrationDomainName.
	 */
	public static void printValue(PrivateDomainName value, PrintStream output){
		int chosenMember = value.getChosenFlag();
		switch (chosenMember) {
		case 1:
			output.print("numeric : ");
			output.print("\"" + ((NumericString)value.getChosenValue()).stringValue() +  "\"");
			break;

		case 2:
			output.print("printable : ");
			output.print("\"" + ((PrintableString)value.getChosenValue()).stringValue() +  "\"");
			break;

		default:
			output.print("<unknown choice>");
			break;
		}
	}
	
	
	/**
	 * surname is printed unconditionally, so each optional field after it always writes a leading
	 * comma and needs no needComma flag.
	 */
	public static void printValue(PersonalName value, PrintStream output){
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("surname ");
		output.print("\"" + value.getSurname().stringValue() + "\"");
		if (value.hasGiven_name()) {
			output.print(",");
			newline(output,indentlevel);
			output.print("given-name ");
			output.print("\"" + value.getGiven_name().stringValue() + "\"");
		}
		if (value.hasInitials()) {
			output.print(",");
			newline(output,indentlevel);
			output.print("initials ");
			output.print("\"" + value.getInitials().stringValue() + "\"");
		}
		if (value.hasGeneration_qualifier()) {
			output.print(",");
			newline(output,indentlevel);
			output.print("generation-qualifier ");
			output.print("\"" + value.getGeneration_qualifier().stringValue() + "\"");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * The elements are strings, printed inline with quotes instead of through a nested printer.
	 * Otherwise this follows the same trailing-comma loop.
	 */
	public static void printValue(OrganizationalUnitNames value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			output.print("\"" + value.get(i).stringValue() + "\"");
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	public static void printValue(BuiltInDomainDefinedAttribute value, PrintStream output) {
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("type ");
		output.print("\"" + value.getType().stringValue() + "\"");
		output.print(",");

		newline(output,indentlevel);
		output.print("value ");
		output.print("\"" + value.getValue().stringValue() + "\"");

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * The type and value are passed to print as objects, so their rendering depends on the string
	 * form of those types. The comma between them is always written.
	 */
	public static void printValue(ExtensionAttribute value, PrintStream output){
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("extension-attribute-type ");
		output.print(value.getExtension_attribute_type());
		output.print(",");

		newline(output,indentlevel);
		output.print("extension-attribute-value ");
		output.print(value.getExtension_attribute_value());

		newline(output,--indentlevel);
		output.print("}");
	}
	
	
	/**
	 * A set-of printer with the same trailing-comma loop. Each AttributeTypeAndValue goes to its
	 * own overload.
	 */
	public static void printValue(RelativeDistinguishedName value, PrintStream output){
		output.print("{");
		indentlevel++;

		for (int i=0; i<value.getSize(); i++) {
			newline(output,indentlevel);
			printValue(value.get(i), output);
			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output,--indentlevel);
		output.print("}");
	}

	
	/**
	 * Same two-field layout as ExtensionAttribute: the type and the value are printed through
	 * their string form, separated by a fixed comma.
	 */
	public static void printValue(AttributeTypeAndValue value, PrintStream output){
		output.print("{");
		indentlevel++;

		newline(output,indentlevel);
		output.print("type ");
		output.print(value.getType());
		output.print(",");

		newline(output,indentlevel);
		output.print("value ");
		output.print(value.getValue());

		newline(output,--indentlevel);
		output.print("}");
	}
	
	/**
	 * Returns 1 as soon as encoding or decoding throws one of the caught exceptions. On the
	 * success path no catch block has run, so the final return yields 0.
	 */
	public static int encodeDecodeAndPrint(AuthorityKeyIdentifier value, int runNo)
	{
		// The encoding rules depend on the default coder. The check on the coder's class after
		// encoding adapts the dump format to them.
		Coder coder = Asn1.getDefaultCoder();
		System.out.println("\n--------------- Test run " +
				runNo + "---------------"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
		int numErrors = 0;

		//input value
		System.out.println("\nEncoder input value:\n"); //$NON-NLS-1$

		// The input is shown through its own toString, while the result is shown through
		// printValue. A difference between the two printouts is where an encode/decode mismatch
		// would show up.
		String s = value.toString(); 
		System.out.print(s);

		//encode
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();
		boolean encoded = true;
		// The encoding is collected in memory so the same bytes can be dumped and then fed to the
		// decoder.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] encodedBytes = null;
		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n"); //$NON-NLS-1$
			//********************** ENCODE CALL ****************************
			coder.encode(value, baos);
			//***************************************************************
			encodedBytes = baos.toByteArray();
			System.out.print
			("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n"); //$NON-NLS-1$ //$NON-NLS-2$
			// XER, CXER and EXER output is XML text, so the raw bytes are written as-is. Any other
			// coder produces binary output, which is shown as hex.
			if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) ||
					(coder instanceof EXERCoder)) {
				System.out.write(encodedBytes, 0, encodedBytes.length);
			} else {
				HexTool.printHex(encodedBytes);
			}
		} catch (EncodeFailedException e) {
			encoded = false;
			System.out.println("Encoding failed with return code = " + e.getReason());//$NON-NLS-1$
			System.out.print(e);
			numErrors++;
		} catch (EncodeNotSupportedException e) {
			encoded = false;
			System.out.println("Encoding not supported for the value");//$NON-NLS-1$
			System.out.print(e);
			numErrors++;
		}

		// Without encoded bytes there is nothing to decode, so the run ends here with one error.
		if (!encoded) {
			return 1;
		}

		//decode
		ByteArrayInputStream bais = new ByteArrayInputStream(encodedBytes);
		boolean decoded = true;
		AuthorityKeyIdentifier decodedValue = null;
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n"); //$NON-NLS-1$
			//******************** DECODE CALL *****************************
			decodedValue = (AuthorityKeyIdentifier)
			coder.decode(bais, value);
			//**************************************************************
			System.out.print("\nPDU successfully decoded.\n"); //$NON-NLS-1$
		} catch (DecodeFailedException e) {
			decoded = false;
			System.out.println("Decoding failed with return code = " + e.getReason());//$NON-NLS-1$
			System.out.print(e);
			numErrors++;
		} catch (DecodeNotSupportedException e) {
			decoded = false;
			System.out.println("Decoding not supported for the value");//$NON-NLS-1$
			System.out.print(e);
			numErrors++;
		}

		// On a decode failure decodedValue is still null, so returning here keeps printValue from
		// being called on it.
		if (!decoded) {
			return 1;
		}

		//print decoded value using language dependent algorithm
		System.out.print("\n\tDecoded PDU...\n\n"); 	//$NON-NLS-1$
		// Prints the decoded value, not the input, so the output shows what survived the round
		// trip.
		printValue(decodedValue, System.out);
		System.out.print("\n"); //$NON-NLS-1$

		return numErrors;
	}

	/**
	 * Makes a single run: runNo++ passes 1. Because encodeDecodeAndPrint returns 0 or 1, the
	 * failure message can report at most one value.
	 */
	public static void main(String[] args) 
	{
		int numErrors = 0;
		int runNo = 1;

		AuthorityKeyIdentifier value = createSampleValue();
		numErrors += encodeDecodeAndPrint(value, runNo++);
		newline(System.out, 0);
		if (numErrors > 0)
			System.out.println(numErrors + " values failed.");  //$NON-NLS-1$
		else
			System.out.println
			("All values encoded and decoded successfully.");  //$NON-NLS-1$
	}
}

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
import com.bravonor.asn1.pkix1implicit88.CertificateIssuer;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The CertificateIssuerSample class provides a set of routines for creating, printing, encoding, and decoding
 * the CertificateIssuer type.
 * 
 * 
 */
public class CertificateIssuerSample extends SampleUtil {

   /**
    * This is a private constructor to defeat instantiation.
    */
   private CertificateIssuerSample() {}
   
   /**
    * The createSampleValue() method creates and populates a CertificateIssuer.
    * 
    * @return the method returns a CertificateIssuer object.
    */
   
   public static CertificateIssuer createSampleValue() {
      // CertificateIssuer is filled with add() and read back with get(i) and getSize(), so element
      // order is the order added here.
      CertificateIssuer ov = new CertificateIssuer();
      GeneralName Element_1 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
      // The choice was created with otherName, so its chosen value is the AnotherName and the cast
      // matches the chosen flag. The fields are then set through the value the choice returns.
      AnotherName olType_1 = (AnotherName)Element_1.getChosenValue();
      olType_1.setType_id(new ObjectIdentifier(new byte[] {(byte)0x2a}));
      olType_1.setValue(new OctetString(new byte[] {(byte)0x00}));
      ov.add(Element_1);
      GeneralName Element_1_1 = GeneralName.createGeneralNameWithOtherName(new AnotherName());
      AnotherName olType_1_1 = (AnotherName)Element_1_1.getChosenValue();
      olType_1_1.setType_id(new ObjectIdentifier(new byte[] {(byte)0x2a}));
      olType_1_1.setValue(new OctetString(new byte[] {(byte)0x00}));
      // A second, identical entry is added, so the list printer and the coder see two elements and
      // the separator path runs: the printed list shows one comma.
      ov.add(Element_1_1);
      return ov;
   }

   /**
    * The printValue() method prints a human-readable version of a CertificateIssuer.
    * 
    * @param o CertificateIssuer - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(CertificateIssuer o, PrintStream out) {
      out.print("{");
      // indentlevel is a static counter inherited from SampleUtil, not a parameter. Every printer
      // that raises it here must lower it exactly once before returning. The pre-decrement in the
      // closing newline puts the "}" back at the opener's depth, and an unbalanced pair shifts all
      // output printed after it.
      indentlevel++;
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         printValue(o.get(i_o), out);
         // The comma follows every element but the last, so a one-element list prints no comma and
         // an empty list prints just "{", a newline and "}".
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a GeneralName.
    * 
    * @param o GeneralName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(GeneralName o, PrintStream out) {
      // The chosen flag decides which cast below is valid. A flag with no case prints "<unknown
      // choice>" instead of failing, so a new alternative prints only as that placeholder until it
      // gets its own case.
      switch (o.getChosenFlag()) {
         case GeneralName.otherName_chosen:
            out.print("otherName : ");
            printValue((AnotherName)o.getChosenValue(), out);
            break;
         case GeneralName.rfc822Name_chosen:
            out.print("rfc822Name : ");
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() +"\"");
            break;
         case GeneralName.dNSName_chosen:
            out.print("dNSName : ");
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() +"\"");
            break;
         case GeneralName.x400Address_chosen:
            out.print("x400Address : ");
            printValue((ORAddress)o.getChosenValue(), out);
            break;
         case GeneralName.directoryName_chosen:
            out.print("directoryName : ");
            printValue((Name)o.getChosenValue(), out);
            break;
         case GeneralName.ediPartyName_chosen:
            out.print("ediPartyName : ");
            printValue((EDIPartyName)o.getChosenValue(), out);
            break;
         case GeneralName.uniformResourceIdentifier_chosen:
            out.print("uniformResourceIdentifier : ");
            out.print("\"" + ((IA5String)o.getChosenValue()).stringValue() +"\"");
            break;
         case GeneralName.iPAddress_chosen:
            out.print("iPAddress : ");
            // iPAddress and registeredID are printed through the object's own print form, without
            // the quotes placed around the IA5String alternatives.
            out.print((OctetString)o.getChosenValue());
            break;
         case GeneralName.registeredID_chosen:
            out.print("registeredID : ");
            out.print((ObjectIdentifier)o.getChosenValue());
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a AnotherName.
    * 
    * @param o AnotherName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(AnotherName o, PrintStream out) {
      out.print("{");
      indentlevel++;
      newline(out, indentlevel);
      out.print("type-id ");
      out.print(o.getType_id());
      // Both fields are always printed, so the separator between them is fixed.
      out.print(",");
      newline(out, indentlevel);
      out.print("value ");
      out.print(o.getValue());
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a ORAddress.
    * 
    * @param o ORAddress - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(ORAddress o, PrintStream out) {
      out.print("{");
      indentlevel++;
      newline(out, indentlevel);
      out.print("built-in-standard-attributes ");
      printValue(o.getBuilt_in_standard_attributes(), out);
      // built-in-standard-attributes is always printed first, so each optional field that follows
      // opens with its own comma.
      if (o.hasBuilt_in_domain_defined_attributes()) {
         out.print(",");
         newline(out, indentlevel);
         out.print("built-in-domain-defined-attributes ");
         printValue(o.getBuilt_in_domain_defined_attributes(), out);
      }
      if (o.hasExtension_attributes()) {
         out.print(",");
         newline(out, indentlevel);
         out.print("extension-attributes ");
         printValue(o.getExtension_attributes(), out);
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a Name.
    * 
    * @param o Name - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(Name o, PrintStream out) {
      // Only rdnSequence has a case; any other flag prints the placeholder.
      switch (o.getChosenFlag()) {
         case Name.rdnSequence_chosen:
            out.print("rdnSequence : ");
            printValue((RDNSequence)o.getChosenValue(), out);
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a EDIPartyName.
    * 
    * @param o EDIPartyName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(EDIPartyName o, PrintStream out) {
      out.print("{");
      indentlevel++;
      boolean commaNeeded_3 = false;
      if (o.hasNameAssigner()) {
         commaNeeded_3 = true;
         newline(out, indentlevel);
         out.print("nameAssigner ");
         printValue(o.getNameAssigner(), out);
      }
      // partyName is always printed, so a comma is needed only when nameAssigner came before it.
      // With no nameAssigner the body starts directly with partyName.
      if (commaNeeded_3) {
         out.print(",");
      }
      newline(out, indentlevel);
      out.print("partyName ");
      printValue(o.getPartyName(), out);
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a BuiltInStandardAttributes.
    * 
    * @param o BuiltInStandardAttributes - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(BuiltInStandardAttributes o, PrintStream out) {
      out.print("{");
      indentlevel++;
      // commaNeeded_6 records whether any field has been printed yet. Each optional field writes
      // its separator before itself, so the first field present gets none, and with no field
      // present the braces enclose an empty body.
      boolean commaNeeded_6 = false;
      if (o.hasCountry_name()) {
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("country-name ");
         printValue(o.getCountry_name(), out);
      }
      if (o.hasAdministration_domain_name()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("administration-domain-name ");
         printValue(o.getAdministration_domain_name(), out);
      }
      if (o.hasNetwork_address()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("network-address ");
         out.print("\"" + o.getNetwork_address().stringValue() + "\"");
      }
      if (o.hasTerminal_identifier()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("terminal-identifier ");
         out.print("\"" + o.getTerminal_identifier().stringValue() + "\"");
      }
      if (o.hasPrivate_domain_name()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("private-domain-name ");
         printValue(o.getPrivate_domain_name(), out);
      }
      if (o.hasOrganization_name()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("organization-name ");
         out.print("\"" + o.getOrganization_name().stringValue() + "\"");
      }
      if (o.hasNumeric_user_identifier()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("numeric-user-identifier ");
         out.print("\"" + o.getNumeric_user_identifier().stringValue() + "\"");
      }
      if (o.hasPersonal_name()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         commaNeeded_6 = true;
         newline(out, indentlevel);
         out.print("personal-name ");
         printValue(o.getPersonal_name(), out);
      }
      if (o.hasOrganizational_unit_names()) {
         if (commaNeeded_6) {
            out.print(",");
         }
         // This is the last field, so it does not set commaNeeded_6; nothing after it reads the
         // flag.
         newline(out, indentlevel);
         out.print("organizational-unit-names ");
         printValue(o.getOrganizational_unit_names(), out);
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a BuiltInDomainDefinedAttributes.
    * 
    * @param o BuiltInDomainDefinedAttributes - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(BuiltInDomainDefinedAttributes o, PrintStream out) {
      out.print("{");
      indentlevel++;
      // Same separator rule as the other list printers: a comma after every element but the last.
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         printValue(o.get(i_o), out);
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a ExtensionAttributes.
    * 
    * @param o ExtensionAttributes - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(ExtensionAttributes o, PrintStream out) {
      out.print("{");
      indentlevel++;
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         printValue(o.get(i_o), out);
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a RDNSequence.
    * 
    * @param o RDNSequence - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(RDNSequence o, PrintStream out) {
      out.print("{");
      indentlevel++;
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         printValue(o.get(i_o), out);
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a DirectoryString.
    * 
    * @param o DirectoryString - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(DirectoryString o, PrintStream out) {
      switch (o.getChosenFlag()) {
         case DirectoryString.teletexString_chosen:
            out.print("teletexString : ");
            out.print("\"" + ((TeletexString)o.getChosenValue()).stringValue() +"\"");
            break;
         case DirectoryString.printableString_chosen:
            out.print("printableString : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() +"\"");
            break;
         case DirectoryString.universalString_chosen:
            out.print("universalString : ");
            // These three alternatives are printed through the object itself rather than
            // stringValue(), so no quotes are added around them, unlike the teletex and printable
            // cases.
            out.print((UniversalString)o.getChosenValue());
            break;
         case DirectoryString.utf8String_chosen:
            out.print("utf8String : ");
            out.print((UTF8String16)o.getChosenValue());
            break;
         case DirectoryString.bmpString_chosen:
            out.print("bmpString : ");
            out.print((BMPString)o.getChosenValue());
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a CountryName.
    * 
    * @param o CountryName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(CountryName o, PrintStream out) {
      switch (o.getChosenFlag()) {
         case CountryName.x121_dcc_code_chosen:
            out.print("x121-dcc-code : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() +"\"");
            break;
         case CountryName.iso_3166_alpha2_code_chosen:
            out.print("iso-3166-alpha2-code : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() +"\"");
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a AdministrationDomainName.
    * 
    * @param o AdministrationDomainName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(AdministrationDomainName o, PrintStream out) {
      switch (o.getChosenFlag()) {
         case AdministrationDomainName.numeric_chosen:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() +"\"");
            break;
         case AdministrationDomainName.printable_chosen:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() +"\"");
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a PrivateDomainName.
    * 
    * @param o PrivateDomainName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(PrivateDomainName o, PrintStream out) {
      switch (o.getChosenFlag()) {
         case PrivateDomainName.numeric_chosen:
            out.print("numeric : ");
            out.print("\"" + ((NumericString)o.getChosenValue()).stringValue() +"\"");
            break;
         case PrivateDomainName.printable_chosen:
            out.print("printable : ");
            out.print("\"" + ((PrintableString)o.getChosenValue()).stringValue() +"\"");
            break;
         default:
            out.print("<unknown choice>");
            break;
      }
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a PersonalName.
    * 
    * @param o PersonalName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(PersonalName o, PrintStream out) {
      out.print("{");
      indentlevel++;
      newline(out, indentlevel);
      out.print("surname ");
      out.print("\"" + o.getSurname().stringValue() + "\"");
      // surname is always printed first, so each optional field after it can open with an
      // unconditional comma.
      if (o.hasGiven_name()) {
         out.print(",");
         newline(out, indentlevel);
         out.print("given-name ");
         out.print("\"" + o.getGiven_name().stringValue() + "\"");
      }
      if (o.hasInitials()) {
         out.print(",");
         newline(out, indentlevel);
         out.print("initials ");
         out.print("\"" + o.getInitials().stringValue() + "\"");
      }
      if (o.hasGeneration_qualifier()) {
         out.print(",");
         newline(out, indentlevel);
         out.print("generation-qualifier ");
         out.print("\"" + o.getGeneration_qualifier().stringValue() + "\"");
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a OrganizationalUnitNames.
    * 
    * @param o OrganizationalUnitNames - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(OrganizationalUnitNames o, PrintStream out) {
      out.print("{");
      indentlevel++;
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         // Each unit name is printed quoted from its stringValue(); an empty list prints only the
         // braces.
         out.print("\"" + o.get(i_o).stringValue() + "\"");
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a BuiltInDomainDefinedAttribute.
    * 
    * @param o BuiltInDomainDefinedAttribute - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(BuiltInDomainDefinedAttribute o, PrintStream out) {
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
    * The printValue() method prints a human-readable version of a ExtensionAttribute.
    * 
    * @param o ExtensionAttribute - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(ExtensionAttribute o, PrintStream out) {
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
    * The printValue() method prints a human-readable version of a RelativeDistinguishedName.
    * 
    * @param o RelativeDistinguishedName - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(RelativeDistinguishedName o, PrintStream out) {
      out.print("{");
      indentlevel++;
      for (int i_o = 0; i_o < o.getSize(); i_o++) {
         newline(out, indentlevel);
         printValue(o.get(i_o), out);
         if (i_o + 1 < o.getSize()) {
            out.print(",");
         }
      }
      newline(out, --indentlevel);
      out.print("}");
   }

   
   
   /**
    * The printValue() method prints a human-readable version of a AttributeTypeAndValue.
    * 
    * @param o AttributeTypeAndValue - The ASN.1 value to print.
    * 
    * @param out PrintStream - The human-readable value will be written
    * to this stream. You can print to a file by 
    * passing a PrintStream connected to a file; 
    * to print to the console, use System.out.
    */
   
   public static void printValue(AttributeTypeAndValue o, PrintStream out) {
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
    * The encodeDecodeAndPrint() method encodes and decodes ASN.1 types, printing both an encoder input value
    * and a decoded value and any error return codes. 
    * 
    * 
    * @param value CertificateIssuer - The ASN.1 value to test.
    * 
    * @param testRun int     - Indicates the test run number.
    * 
    * @return int   The number of errors encountered.
    *
    */
   
   public static int encodeDecodeAndPrint(CertificateIssuer value, int testRun) {

      int numErrors = 0;
      // The encoding rules depend on the coder this call returns; the output branch below adapts
      // to XER-family coders and falls back to hex for all others.
      Coder coder = Asn1.getDefaultCoder();

      // The header separates runs when several values are tested one after another.
      System.out.println("\n--------------- Test run " +
         testRun + "---------------");
      
      System.out.println("\nEncoder input value:\n");
      System.out.print(value);

      // Tracing is switched on for both directions, so the coder's trace appears between the
      // "Tracing Information" headers. Constraint checking and the automatic and contained-value
      // settings are also enabled on both sides, so encoder and decoder run with matching
      // settings.
      coder.enableEncoderDebugging();
      coder.enableDecoderDebugging();
      coder.enableEncoderConstraints();
      coder.enableDecoderConstraints();
      coder.enableAutomaticEncoding();
      coder.enableAutomaticDecoding();
      coder.enableContainedValueEncoding();
      coder.enableContainedValueDecoding(); 

      // After encoding "value", the "encodingByteArray" variable will contain a byte array with the encoded data.
      byte[] encodingByteArray = null;
      // Every catch block assigns encodingBoolean, which keeps it definitely assigned before the
      // check below. Exceptions of other types are not caught here and leave the method.
      boolean encodingBoolean;

      ByteArrayOutputStream encodingOutputStream = new ByteArrayOutputStream();

      try {
         System.out.print("\n\tTracing Information from Encoder...\n\n");
         coder.encode(value, encodingOutputStream);
         encodingByteArray = encodingOutputStream.toByteArray();
         System.out.print("\nPDU successfully encoded, in "
            + encodingByteArray.length + " bytes:\n");
            // The XER-family coders produce XML text, so their bytes are written to the console as
            // they are; output from every other coder is shown as hex.
            if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder) {
               System.out.write(encodingByteArray,0,encodingByteArray.length);
            } else {
               HexTool.printHex(encodingByteArray);
            }
            encodingBoolean = true;
      } catch (EncodeFailedException e) {
         System.out.println("Encoding failed with return code = " + e.getReason());
         System.out.print(e);
         encodingBoolean = false;
      } catch (EncodeNotSupportedException e) {
         System.out.println("Encoding not supported for the value");
         System.out.print(e);
         encodingBoolean = false;
      }

      // On an encode failure the method returns 1 at once and no decode is tried, since there are
      // no bytes to read.
      if (!encodingBoolean) {
         numErrors++;
         return numErrors;
      }

      // After "encodingInputStream" is loaded with the encoding data, the decoding operation can take place.
      ByteArrayInputStream encodingInputStream = new ByteArrayInputStream(encodingByteArray);

      // The decoded value is loaded into "decodedValue1" variable.
      CertificateIssuer decodedValue1=null;
      try {
         System.out.print("\n\tTracing Information from Decoder...\n\n");
         // The second argument gives the coder the type to decode, and the result is cast back to
         // CertificateIssuer.
         decodedValue1 = (CertificateIssuer)coder.decode(encodingInputStream, value);
         System.out.print("\nPDU successfully decoded.\n");
         encodingBoolean = true;
      } catch (DecodeFailedException e) {
         System.out.println("Decoding failed with return code = " + e.getReason());
         System.out.print(e);
         encodingBoolean = false;
      } catch (DecodeNotSupportedException e) {
         System.out.println("Decoding not supported for the value");
         System.out.print(e);
         encodingBoolean = false;
      }

      // The result is always 0 or 1: the first failure returns at once, and a full pass returns 0.
      if (!encodingBoolean) {
         numErrors++;
         return numErrors;
      }

      System.out.print("\n\tDecoded PDU...\n\n");
      // The decoded value goes through the printers in this class, while the input at the top was
      // printed with its own string form. The two outputs can be compared by content but need not
      // share a layout.
      printValue(decodedValue1, System.out);
      System.out.print("\n");
      return numErrors;
   }

   /**
    * The main() method provides a test bed for the CertificateIssuerSample methods.
    */

   public static void main(String[] args) {
      int errors = 0;
      // The condition is constant, so this block always runs.
      if (!false) {
         // create and populate a CertificateIssuer
         CertificateIssuer testValue1 = createSampleValue();
         errors += encodeDecodeAndPrint(testValue1, 1);
         newline(System.out, 0);
      }

      // errors sums the 0-or-1 result of each run. With a single run it counts at most one
      // failure.
      if (errors > 0) System.out.println(errors + " values failed.");
      else System.out.println("All values encoded and decoded successfully.");
   }

}

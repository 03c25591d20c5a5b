/*
 * Builds one sample NameConstraints value, encodes it with the coder from Asn1.getDefaultCoder,
 * decodes the bytes back and prints the decoded value as nested braces. createSampleValue
 * assembles the value. encodeDecodeAndPrint runs the round trip and returns 0 on success, or 1
 * when an encode or decode exception is caught. main sums those results into a pass or fail
 * message. The printValue overloads walk the value recursively, one overload per type, and choice
 * types are printed by switching on getChosenFlag. Every brace-printing overload raises the
 * indentlevel counter inherited from SampleUtil after its opening brace and lowers it before its
 * closing one.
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
import com.bravonor.asn1.pkix1implicit88.BaseDistance;
import com.bravonor.asn1.pkix1implicit88.EDIPartyName;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.GeneralSubtree;
import com.bravonor.asn1.pkix1implicit88.GeneralSubtrees;
import com.bravonor.asn1.pkix1implicit88.NameConstraints;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Extends SampleUtil to get the indentlevel counter and the newline helper that every printer here
 * uses; all members are static, so that counter is shared by every call.
 */
public class NameConstraintsSample extends SampleUtil
{

/**
 * The private constructor keeps the class from being instantiated; callers use the static methods
 * directly.
 */
private NameConstraintsSample(){}

/** Create and initialize a data structure using the ASN.1 value notation as guide. */
public static NameConstraints createSampleValue()
{
  // Both optional lists are filled below; a component left unset would be skipped by printValue,
  // which checks the has-methods before printing.
  NameConstraints myNameConstraints = new NameConstraints();

  {   /* value of component permittedSubtrees in structure NameConstraints */ 
      // The list is set before the block below fetches it with getPermittedSubtrees, which is
      // where the two elements are added.
      myNameConstraints.setPermittedSubtrees(new GeneralSubtrees());
  
      {   /* value for might-be-empty component in SEQUENCE OF structure */ 
          // Elements are added through the list the getter returns, not through a local variable
          // kept from the setter call.
          GeneralSubtrees elemGeneralSubtrees = myNameConstraints.getPermittedSubtrees();
          // Each GeneralSubtree gets a base plus minimum and maximum, though the printer treats
          // minimum and maximum as optional through hasMinimum and hasMaximum.
          GeneralSubtree elemGeneralSubtree = new GeneralSubtree();
          {   /* value of component base in structure GeneralSubtree */ 
              // The GeneralName is created empty, and its alternative is chosen in the next block
              // with setOtherName.
              elemGeneralSubtree.setBase(new GeneralName());
  
              {   /* value for otherName component of GeneralName */ 
                  GeneralName chosenGeneralName = elemGeneralSubtree.getBase();
                  chosenGeneralName.setOtherName(new AnotherName());
  
                  {   /* value of component type-id in structure AnotherName */ 
                      // The cast holds because setOtherName just made otherName the chosen
                      // alternative; choosing another alternative first would make this cast throw
                      // ClassCastException.
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      // The type-id is built from a single content byte; the same one-byte
                      // identifier is reused in all four subtrees.
                      tmpAnotherName.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
                  }
                  {   /* value of component value in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      // The value component is a one-byte octet string holding zero.
                      tmpAnotherName.setValue(new OctetString(new byte[]{(byte)0}));
                  }
              }
          }
          {   /* value of component minimum in structure GeneralSubtree */ 
              // minimum and maximum are both 0 here, so printValue for GeneralSubtree writes
              // "minimum 0" and "maximum 0" for this element.
              elemGeneralSubtree.setMinimum(new BaseDistance(0));
          }
          {   /* value of component maximum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMaximum(new BaseDistance(0));
          }
  
          // First element of the permitted list; the list now has size 1.
          elemGeneralSubtrees.add(elemGeneralSubtree);
          // elemGeneralSubtree is reassigned to a fresh object, so the second element is a
          // separate instance and not the same object added twice.
          elemGeneralSubtree = new GeneralSubtree();
          {   /* value of component base in structure GeneralSubtree */ 
              elemGeneralSubtree.setBase(new GeneralName());
  
              {   /* value for otherName component of GeneralName */ 
                  GeneralName chosenGeneralName = elemGeneralSubtree.getBase();
                  chosenGeneralName.setOtherName(new AnotherName());
  
                  {   /* value of component type-id in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
                  }
                  {   /* value of component value in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setValue(new OctetString(new byte[]{(byte)0}));
                  }
              }
          }
          {   /* value of component minimum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMinimum(new BaseDistance(0));
          }
          {   /* value of component maximum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMaximum(new BaseDistance(0));
          }
  
          // Second element, matching the first field for field; the permitted list ends with two
          // entries, printed by printValue(GeneralSubtrees) with one comma between them.
          elemGeneralSubtrees.add(elemGeneralSubtree);
      }
  }
  {   /* value of component excludedSubtrees in structure NameConstraints */ 
      // excludedSubtrees is filled the same way, with two more subtrees that match the permitted
      // ones.
      myNameConstraints.setExcludedSubtrees(new GeneralSubtrees());
  
      {   /* value for might-be-empty component in SEQUENCE OF structure */ 
          // Fetched through getExcludedSubtrees after the setter, in the same order of steps as
          // the permitted list.
          GeneralSubtrees elemGeneralSubtrees = myNameConstraints.getExcludedSubtrees();
          GeneralSubtree elemGeneralSubtree = new GeneralSubtree();
          {   /* value of component base in structure GeneralSubtree */ 
              elemGeneralSubtree.setBase(new GeneralName());
  
              {   /* value for otherName component of GeneralName */ 
                  GeneralName chosenGeneralName = elemGeneralSubtree.getBase();
                  chosenGeneralName.setOtherName(new AnotherName());
  
                  {   /* value of component type-id in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
                  }
                  {   /* value of component value in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setValue(new OctetString(new byte[]{(byte)0}));
                  }
              }
          }
          {   /* value of component minimum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMinimum(new BaseDistance(0));
          }
          {   /* value of component maximum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMaximum(new BaseDistance(0));
          }
  
          // First excluded element; the excluded list now has size 1.
          elemGeneralSubtrees.add(elemGeneralSubtree);
          // A fresh object again, so the two excluded entries are distinct instances.
          elemGeneralSubtree = new GeneralSubtree();
          {   /* value of component base in structure GeneralSubtree */ 
              elemGeneralSubtree.setBase(new GeneralName());
  
              {   /* value for otherName component of GeneralName */ 
                  GeneralName chosenGeneralName = elemGeneralSubtree.getBase();
                  chosenGeneralName.setOtherName(new AnotherName());
  
                  {   /* value of component type-id in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setType_id(new ObjectIdentifier(new byte[]{(byte)42}));
                  }
                  {   /* value of component value in structure AnotherName */ 
                      AnotherName tmpAnotherName = (AnotherName)chosenGeneralName.getChosenValue();
                      tmpAnotherName.setValue(new OctetString(new byte[]{(byte)0}));
                  }
              }
          }
          {   /* value of component minimum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMinimum(new BaseDistance(0));
          }
          {   /* value of component maximum in structure GeneralSubtree */ 
              elemGeneralSubtree.setMaximum(new BaseDistance(0));
          }
  
          // Second excluded element; each list now holds two entries.
          elemGeneralSubtrees.add(elemGeneralSubtree);
      }
  }

  // The returned value holds four GeneralSubtree objects in total, each with an otherName base,
  // minimum 0 and maximum 0.
  return myNameConstraints;
}

/** Print the data structure in a reasonable format.                       */

public static void printValue(NameConstraints myNameConstraints, PrintStream ps)
{
    // structElemPrinted records whether an earlier component was written, so a comma goes before a
    // later component only when one came before it; with only excludedSubtrees present no comma is
    // printed, and with both present one comma separates them.
    boolean structElemPrinted = false;

    // Opening brace, then indentlevel++; the matching --indentlevel before the closing brace
    // restores the level, so the caller's later output keeps its own indentation.
    ps.print("{"); indentlevel++;

    // permittedSubtrees is optional and printed only when present; it needs no comma check because
    // it is the first component.
    if(myNameConstraints.hasPermittedSubtrees())
    {
        newline(ps, indentlevel);
        ps.print("permittedSubtrees "); 
        printValue(myNameConstraints.getPermittedSubtrees(), ps);
        structElemPrinted = true;
    }
    // Second optional component; it is preceded by a comma only if permittedSubtrees was printed.
    if(myNameConstraints.hasExcludedSubtrees())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("excludedSubtrees "); 
        printValue(myNameConstraints.getExcludedSubtrees(), ps);
        structElemPrinted = true;
    }

    // The decrement happens before newline, so the closing brace lines up with the parent level;
    // entered at level 0, the contents sit at level 1 and the brace goes back to 0.
    newline(ps, --indentlevel); ps.print("}");
}

/**
 * Prints the list elements in index order, separated by commas; an empty list prints just the two
 * braces with a line break between them.
 */
public static void printValue(GeneralSubtrees mySequenceOf, PrintStream ps)
{
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySequenceOf.getSize(); i++){
        newline(ps, indentlevel);
        printValue(mySequenceOf.get(i), ps);
        // A comma follows every element except the last; with two elements, i = 0 gets a comma and
        // i = 1 does not.
        if(i+1 < mySequenceOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(GeneralSubtree myGeneralSubtree, PrintStream ps)
{
    boolean structElemPrinted = false;

    ps.print("{"); indentlevel++;

    // base has no presence check, so it is printed unconditionally and structElemPrinted is
    // already true when the optional fields are checked.
    newline(ps, indentlevel);
    ps.print("base "); 
    printValue(myGeneralSubtree.getBase(), ps);
    structElemPrinted = true;
    if(myGeneralSubtree.hasMinimum())
    {
        // Because base always comes first, this test is true whenever it is reached; with minimum
        // absent and maximum present, the output is base, a comma, then maximum.
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("minimum "); 
        // BaseDistance is written as its long value, bare and without quotes.
        ps.print(myGeneralSubtree.getMinimum().longValue());
        structElemPrinted = true;
    }
    if(myGeneralSubtree.hasMaximum())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("maximum "); 
        ps.print(myGeneralSubtree.getMaximum().longValue());
        structElemPrinted = true;
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(GeneralName chosenMember, PrintStream ps)
{
    // The chosen flag selects the alternative: 1 through 9 map to the nine labels below, and any
    // other flag prints "<unknown choice>" instead of throwing.
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("otherName : ");
            // Structured alternatives recurse into their own overload, which adds a brace level;
            // string alternatives are printed inline on the same line.
            printValue((AnotherName)chosenMember.getChosenValue(), ps);
            break;
        case 2:
            ps.print("rfc822Name : ");
            // IA5String alternatives print their stringValue inside double quotes; quote
            // characters inside the text are not escaped.
            ps.print("\""+((IA5String)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 3:
            ps.print("dNSName : ");
            ps.print("\""+((IA5String)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 4:
            ps.print("x400Address : ");
            printValue((ORAddress)chosenMember.getChosenValue(), ps);
            break;
        case 5:
            ps.print("directoryName : ");
            printValue((Name)chosenMember.getChosenValue(), ps);
            break;
        case 6:
            ps.print("ediPartyName : ");
            printValue((EDIPartyName)chosenMember.getChosenValue(), ps);
            break;
        case 7:
            ps.print("uniformResourceIdentifier : ");
            ps.print("\""+((IA5String)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 8:
            ps.print("iPAddress : ");
            // iPAddress and registeredID go straight to print(Object), so their text comes from
            // the library types' own toString.
            ps.print((OctetString)chosenMember.getChosenValue());
            break;
        case 9:
            ps.print("registeredID : ");
            ps.print((ObjectIdentifier)chosenMember.getChosenValue());
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

/**
 * type-id and value are printed without presence checks, so the comma between them is written
 * unconditionally.
 */
public static void printValue(AnotherName myAnotherName, PrintStream ps)
{
    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    // print(Object) writes the identifier through its toString, the same form used for the value
    // below.
    ps.print("type-id "); ps.print(myAnotherName.getType_id());
    ps.print(",");
    newline(ps, indentlevel);
    ps.print("value "); ps.print(myAnotherName.getValue());

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(ORAddress myORAddress, PrintStream ps)
{
    // Same comma scheme as GeneralSubtree: built-in-standard-attributes is printed
    // unconditionally, so each optional part present after it gets a leading comma.
    boolean structElemPrinted = false;

    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    ps.print("built-in-standard-attributes "); 
    printValue(myORAddress.getBuilt_in_standard_attributes(), ps);
    structElemPrinted = true;
    if(myORAddress.hasBuilt_in_domain_defined_attributes())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("built-in-domain-defined-attributes "); 
        printValue(myORAddress.getBuilt_in_domain_defined_attributes(), ps);
        structElemPrinted = true;
    }
    if(myORAddress.hasExtension_attributes())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("extension-attributes "); 
        printValue(myORAddress.getExtension_attributes(), ps);
        structElemPrinted = true;
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(Name chosenMember, PrintStream ps)
{
    // Only flag 1 is handled, printing the RDN sequence; any other flag prints "<unknown choice>".
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("rdnSequence : ");
            printValue((RDNSequence)chosenMember.getChosenValue(), ps);
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

public static void printValue(EDIPartyName myEDIPartyName, PrintStream ps)
{
    // Here the first component is optional and the second is required, so partyName gets a comma
    // only when nameAssigner was printed before it.
    boolean structElemPrinted = false;

    ps.print("{"); indentlevel++;

    if(myEDIPartyName.hasNameAssigner())
    {
        newline(ps, indentlevel);
        ps.print("nameAssigner "); 
        printValue(myEDIPartyName.getNameAssigner(), ps);
        structElemPrinted = true;
    }
    if(structElemPrinted)
        ps.print(",");
    newline(ps, indentlevel);
    ps.print("partyName "); 
    printValue(myEDIPartyName.getPartyName(), ps);
    structElemPrinted = true;

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(BuiltInStandardAttributes myBuiltInStandardAttributes, PrintStream ps)
{
    // All nine components are optional, so the first one present prints without a comma and each
    // later present one gets a leading comma; if none is present the output is an empty pair of
    // braces.
    boolean structElemPrinted = false;

    ps.print("{"); indentlevel++;

    if(myBuiltInStandardAttributes.hasCountry_name())
    {
        newline(ps, indentlevel);
        ps.print("country-name "); 
        printValue(myBuiltInStandardAttributes.getCountry_name(), ps);
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasAdministration_domain_name())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("administration-domain-name "); 
        printValue(myBuiltInStandardAttributes.getAdministration_domain_name(), ps);
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasNetwork_address())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("network-address "); 
        // String components print quoted stringValue text, while choice components such as
        // country-name recurse into their own overload.
        ps.print("\""+myBuiltInStandardAttributes.getNetwork_address().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasTerminal_identifier())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("terminal-identifier "); 
        ps.print("\""+myBuiltInStandardAttributes.getTerminal_identifier().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasPrivate_domain_name())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("private-domain-name "); 
        printValue(myBuiltInStandardAttributes.getPrivate_domain_name(), ps);
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasOrganization_name())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("organization-name "); 
        ps.print("\""+myBuiltInStandardAttributes.getOrganization_name().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasNumeric_user_identifier())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("numeric-user-identifier "); 
        ps.print("\""+myBuiltInStandardAttributes.getNumeric_user_identifier().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasPersonal_name())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("personal-name "); 
        printValue(myBuiltInStandardAttributes.getPersonal_name(), ps);
        structElemPrinted = true;
    }
    if(myBuiltInStandardAttributes.hasOrganizational_unit_names())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("organizational-unit-names "); 
        printValue(myBuiltInStandardAttributes.getOrganizational_unit_names(), ps);
        structElemPrinted = true;
    }

    newline(ps, --indentlevel); ps.print("}");
}

/**
 * Same loop as for GeneralSubtrees: elements in index order, with a comma after all but the last.
 */
public static void printValue(BuiltInDomainDefinedAttributes mySequenceOf, PrintStream ps)
{
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySequenceOf.getSize(); i++){
        newline(ps, indentlevel);
        printValue(mySequenceOf.get(i), ps);
        if(i+1 < mySequenceOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

/**
 * Each extension attribute is printed by its own overload, with commas between entries and none
 * after the last.
 */
public static void printValue(ExtensionAttributes mySequenceOf, PrintStream ps)
{
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySequenceOf.getSize(); i++){
        newline(ps, indentlevel);
        printValue(mySequenceOf.get(i), ps);
        if(i+1 < mySequenceOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

/**
 * Each RelativeDistinguishedName is printed as a nested brace block at one level deeper than the
 * sequence.
 */
public static void printValue(RDNSequence mySequenceOf, PrintStream ps)
{
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySequenceOf.getSize(); i++){
        newline(ps, indentlevel);
        printValue(mySequenceOf.get(i), ps);
        if(i+1 < mySequenceOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(DirectoryString chosenMember, PrintStream ps)
{
    // Flags 1 and 2 print quoted stringValue text, flags 3 to 5 go straight to print(Object), and
    // any other flag prints "<unknown choice>".
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("teletexString : ");
            ps.print("\""+((TeletexString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 2:
            ps.print("printableString : ");
            ps.print("\""+((PrintableString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 3:
            ps.print("universalString : ");
            ps.print((UniversalString)chosenMember.getChosenValue());
            break;
        case 4:
            ps.print("utf8String : ");
            ps.print((UTF8String16)chosenMember.getChosenValue());
            break;
        case 5:
            ps.print("bmpString : ");
            ps.print((BMPString)chosenMember.getChosenValue());
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

public static void printValue(CountryName chosenMember, PrintStream ps)
{
    // Two alternatives, a numeric code or a printable code, each printed as quoted text; any other
    // flag prints "<unknown choice>".
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("x121-dcc-code : ");
            ps.print("\""+((NumericString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 2:
            ps.print("iso-3166-alpha2-code : ");
            ps.print("\""+((PrintableString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

public static void printValue(AdministrationDomainName chosenMember, PrintStream ps)
{
    // Same two-alternative pattern as CountryName, with the labels numeric and printable.
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("numeric : ");
            ps.print("\""+((NumericString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 2:
            ps.print("printable : ");
            ps.print("\""+((PrintableString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

public static void printValue(PrivateDomainName chosenMember, PrintStream ps)
{
    // Identical in shape to the AdministrationDomainName printer, with the same two labels.
    switch(chosenMember.getChosenFlag()){
        case 1:
            ps.print("numeric : ");
            ps.print("\""+((NumericString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        case 2:
            ps.print("printable : ");
            ps.print("\""+((PrintableString)chosenMember.getChosenValue()).stringValue()+"\"");
            break;
        default:
            ps.print("<unknown choice>");
            break;
    }
}

public static void printValue(PersonalName myPersonalName, PrintStream ps)
{
    // surname is required and printed first, so every optional name part present after it gets a
    // leading comma.
    boolean structElemPrinted = false;

    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    ps.print("surname "); 
    ps.print("\""+myPersonalName.getSurname().stringValue()+"\"");
    structElemPrinted = true;
    // given-name, initials and generation-qualifier are each checked separately, so any subset can
    // appear, in this fixed order.
    if(myPersonalName.hasGiven_name())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("given-name "); 
        ps.print("\""+myPersonalName.getGiven_name().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myPersonalName.hasInitials())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("initials "); 
        ps.print("\""+myPersonalName.getInitials().stringValue()+"\"");
        structElemPrinted = true;
    }
    if(myPersonalName.hasGeneration_qualifier())
    {
        if(structElemPrinted)
            ps.print(",");
        newline(ps, indentlevel);
        ps.print("generation-qualifier "); 
        ps.print("\""+myPersonalName.getGeneration_qualifier().stringValue()+"\"");
        structElemPrinted = true;
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(OrganizationalUnitNames mySequenceOf, PrintStream ps)
{
    // Elements are printed directly as quoted stringValue text rather than through another
    // overload.
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySequenceOf.getSize(); i++){
        newline(ps, indentlevel);
        ps.print("\""+mySequenceOf.get(i).stringValue()+"\"");
        if(i+1 < mySequenceOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(BuiltInDomainDefinedAttribute myBuiltInDomainDefinedAttribute, PrintStream ps)
{
    // Both fields are required and printed as quoted strings, so the comma between them is written
    // unconditionally.
    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    ps.print("type "); 
    ps.print("\""+myBuiltInDomainDefinedAttribute.getType().stringValue()+"\"");
    ps.print(",");
    newline(ps, indentlevel);
    ps.print("value "); 
    ps.print("\""+myBuiltInDomainDefinedAttribute.getValue().stringValue()+"\"");

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(ExtensionAttribute myExtensionAttribute, PrintStream ps)
{
    // The type and value are printed through toString with no presence checks, so the comma is
    // unconditional.
    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    ps.print("extension-attribute-type "); ps.print(myExtensionAttribute.getExtension_attribute_type());
    ps.print(",");
    newline(ps, indentlevel);
    ps.print("extension-attribute-value "); ps.print(myExtensionAttribute.getExtension_attribute_value());

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(RelativeDistinguishedName mySetOf, PrintStream ps)
{
    // Prints the set's members in the order get(i) returns them, with commas between them.
    ps.print("{"); indentlevel++;

    for(int i=0; i<mySetOf.getSize(); i++){
        newline(ps, indentlevel);
        printValue(mySetOf.get(i), ps);
        if(i+1 < mySetOf.getSize())
            ps.print(",");
    }

    newline(ps, --indentlevel); ps.print("}");
}

public static void printValue(AttributeTypeAndValue myAttributeTypeAndValue, PrintStream ps)
{
    // type and value are both written through toString, separated by one comma.
    ps.print("{"); indentlevel++;

    newline(ps, indentlevel);
    ps.print("type "); ps.print(myAttributeTypeAndValue.getType());
    ps.print(",");
    newline(ps, indentlevel);
    ps.print("value "); ps.print(myAttributeTypeAndValue.getValue());

    newline(ps, --indentlevel); ps.print("}");
}

/**
*  Encode and decode the data structure, then print the decoded value.
*/
public static int encodeDecodeAndPrint(NameConstraints myNameConstraints, int testNumber)
{
// rc1 and rc2 start at 1 and are cleared to 0 only after the matching step finishes without a
// caught exception, so a return value of 1 means that the encode or the decode failed.
int rc1 = 1;
int rc2 = 1;

// First call the static method getDefaultCoder() to obtain
// an instance of the Asn1 coder.

Coder coder = Asn1.getDefaultCoder();

// The header carries the test number passed in by main, which is 1 for the single run.
System.out.println("\n--------------- Test run "+testNumber+"---------------");
System.out.println("\nEncoder input value:\n");
// The input is printed through its toString before tracing begins, so it can be compared with the
// decoded output at the end.
System.out.print(myNameConstraints);
// These options are set on the coder object used by both encode and decode below, so they must be
// set before encode is called.
coder.enableEncoderDebugging();
coder.enableDecoderDebugging();
coder.enableEncoderConstraints();
coder.enableDecoderConstraints();
coder.enableAutomaticEncoding();
coder.enableAutomaticDecoding();
coder.enableContainedValueEncoding();
coder.enableContainedValueDecoding();

// Create a byte array output stream.
    ByteArrayOutputStream ostream = new ByteArrayOutputStream();

byte[] encodedData = null;

// Do the encode operation!!!!!
try
{
  System.out.print("\n\tTracing Information from Encoder...\n\n");
  // encode writes into the in-memory stream; if an exception is caught, encodedData stays null.
  coder.encode(myNameConstraints, ostream);
  // The bytes are taken only after encode returns, so encodedData holds the whole encoding.
  encodedData = ostream.toByteArray();

  // The length shown is the byte count of the complete encoding.
  System.out.print("\nPDU successfully encoded, in "+encodedData.length+" bytes:\n");

  // Print the PDU encoding in hex, except for XER
  if( coder instanceof XERCoder
    || coder instanceof CXERCoder
    || coder instanceof EXERCoder)
    System.out.write(encodedData, 0, encodedData.length);
  else
    HexTool.printHex(encodedData);

  // Reached only when encode and the printing above did not throw.
  rc1 = 0;
} // end of try block
catch (EncodeFailedException e)
{
  // The failure is reported and rc1 stays 1, which makes the method return early below.
  System.out.println("Encoding failed with return code = "+e.getReason());
  System.out.print(e);
} // end of catch block
catch (EncodeNotSupportedException e)
{
  System.out.println("Encoding not supported for the value");
  System.out.print(e);
}
// This early return keeps the decode step from building its input stream from a null array after a
// failed encode.
if(rc1 == 1)
    return rc1;

// Now read back the value we just wrote
ByteArrayInputStream istream = new ByteArrayInputStream(encodedData);
NameConstraints myDecodedValue = null;

// Do the decoding!!!!!
try
{
  System.out.print("\n\tTracing Information from Decoder...\n\n");
  // Decodes from the bytes just written; the result is cast to NameConstraints, and any other
  // returned type would raise ClassCastException, which no catch here handles.
  myDecodedValue = (NameConstraints)coder.decode(istream, myNameConstraints);

  System.out.print("\nPDU successfully decoded.\n");
  rc2 = 0;
} // end of try block
catch (DecodeFailedException e)
{
  // rc2 stays 1, so the method returns before printing a decoded value.
  System.out.println("Decoding failed with return code = "+e.getReason());
  System.out.print(e);
} // end of catch block
catch (DecodeNotSupportedException e)
{
  System.out.println("Decoding not supported for the value");
  System.out.print(e);
}
// Prevents printValue from being called with a null myDecodedValue.
if(rc2 == 1)
    return rc2;

System.out.print("\n\tDecoded PDU...\n\n");
// The decoded value is printed with the printValue overloads rather than toString; their balanced
// increments and decrements leave indentlevel where it started.
printValue(myDecodedValue, System.out);
System.out.print("\n");

// rc2 is 0 here, since both failure paths returned earlier.
return rc2;
}

public static void main (String[] args)
{
// errors counts failed round trips; with one run it ends as 0 or 1.
int errors = 0;

// Create a value of the data structure as defined in the ASN.1 file.
errors += encodeDecodeAndPrint(createSampleValue(), 1);

// Line break at indent level 0, separating the run output from the summary line.
newline(System.out, 0);
// If encoding fails, encodeDecodeAndPrint returns 1 and the summary reads "1 values failed."; a
// clean run prints the success message.
if(errors>0)
    System.out.println(errors+" values failed.");
else
    System.out.println("All values encoded and decoded successfully.");
}
}

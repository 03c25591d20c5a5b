/*
 * Models a choice between a numeric string and a printable string, storing one value plus a flag
 * that records which alternative it holds. Factories and setters write the value and the flag
 * together, and the has/get methods read the flag, so a getter returns null for the alternative
 * not chosen. createInstance builds an empty string object for a given flag. The static
 * initializer builds the shared ChoiceInfo: both alternatives limited in length and alphabet, plus
 * a tag table that maps each string's tag to its field index.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class AdministrationDomainName extends Choice
{
   /**
    * Flag values start at 1, while the field indices and tag decoder entries below use 0 and 1 for
    * the same two alternatives.
    */
   public static final int numeric_chosen = 1;
   public static final int printable_chosen = 2;

   public static AdministrationDomainName createAdministrationDomainNameWithNumeric(NumericString value)
   {
      // Going through setNumeric means the flag and the value are recorded together.
      AdministrationDomainName name = new AdministrationDomainName();
      name.setNumeric(value);
      return name;
   }

   public boolean hasNumeric()
   {
      // Only the flag is compared, so a null stored through setNumeric(null) still counts as the
      // chosen alternative.
      return getChosenFlag() == numeric_chosen;
   }

   public NumericString getNumeric()
   {
      // Checking the flag first keeps the cast from failing when the printable alternative is
      // held; the caller gets null instead.
      if (hasNumeric())
         return (NumericString)mChosenValue;
      return null;
   }

   public void setNumeric(NumericString value)
   {
      // The value is set first, then the flag. Calling this after setPrintable replaces the stored
      // value and switches the flag, so one alternative at a time is held.
      setChosenValue(value);
      setChosenFlag(numeric_chosen);
   }

   public static AdministrationDomainName createAdministrationDomainNameWithPrintable(PrintableString value)
   {
      AdministrationDomainName name = new AdministrationDomainName();
      name.setPrintable(value);
      return name;
   }

   public boolean hasPrintable()
   {
      // Reads only the flag, just as hasNumeric does for the other alternative.
      return getChosenFlag() == printable_chosen;
   }

   public PrintableString getPrintable()
   {
      if (hasPrintable())
         return (PrintableString)mChosenValue;
      return null;
   }

   public void setPrintable(PrintableString value)
   {
      setChosenValue(value);
      setChosenFlag(printable_chosen);
   }


   /**
    * Returns a new, empty string object of the type matching the flag. Any other number, including
    * 0, throws InternalError rather than returning null.
    */
   public AbstractData createInstance(int desc)
   {
      AbstractData rv = null;

      switch (desc)
      {
      case numeric_chosen:
         rv = new NumericString();
         break;
      case printable_chosen:
         rv = new PrintableString();
         break;
      default:
         throw new InternalError("Choice.createInstance()");
      }

      return rv;
   }

   public TypeInfo getTypeInfo()
   {
      return c_typeinfo;
   }

   public static TypeInfo getStaticTypeInfo()
   {
      return c_typeinfo;
   }

   //**********************************************************************************************
   //
   //  T Y P E I N F O   S T A T I C   I N I T I A L I Z E R
   //
   //**********************************************************************************************

   private static final ChoiceInfo c_typeinfo;

   /**
    * Builds the type info once per class load; getTypeInfo and getStaticTypeInfo both return this
    * same object.
    */
   static
   {
      //**************************************************************
      //  ChoiceInfo
      //**************************************************************

      Tags tags = new Tags(
         new short[]{
            (short)0x4002
         });

      QName xClassName = new QName("com.bravonor.asn1.pkix1explicit88","AdministrationDomainName");
      QName xASN1Name = new QName("PKIX1Explicit88","AdministrationDomainName");

      //**************************************************************
      //  FieldsList
      //**************************************************************

      FieldInfo[] xFields = new FieldInfo[2];

      //**************************************************************
      //  FieldInfo 'numeric'
      //**************************************************************

      Tags xTags = new Tags(new short[]{(short)0x0012});
      QName xClassName_1 = new QName("com.obvivia.asn1","NumericString");
      QName xASN1Name_1 = new QName("builtin","NumericString");

      //**************************************************************
      //  Constraints
      //**************************************************************

      ValueRangeConstraint validValueRange_2 = new ValueRangeConstraint(
                                                 new AbstractBounds(
                                                    new INTEGER(0),
                                                    new INTEGER(16),
                                                    0));
      // Wrapping the 0 to 16 range in a size constraint makes it limit the string's length rather
      // than a numeric value.
      SizeConstraint sizeConstraint_3 = new SizeConstraint(validValueRange_2);
      PermittedAlphabetConstraint permittedAlpha_4 = new PermittedAlphabetConstraint(NumericStringPAInfo.pa);
      // The intersection means a value passes only if both the length limit and the numeric-string
      // alphabet hold.
      Intersection elementSets_1 = new Intersection(sizeConstraint_3, permittedAlpha_4);

      KMCStringInfo xTypeInfo = new KMCStringInfo(
                                     xTags,
                                     xClassName_1,
                                     xASN1Name_1,
                                    798739,
                                     elementSets_1,
                                     null,
                                     null);

      // Field index 0 matches the decoder entry that maps tag 0x0012 to 0.
      xFields[0] = new FieldInfo(new TypeInfoRef(xTypeInfo),
                                 "numeric",
                                 0,
                                 2);

      //**************************************************************
      //  FieldInfo 'printable'
      //**************************************************************

      Tags xTags_5 = new Tags(new short[]{(short)0x0013});
      QName xClassName_6 = new QName("com.obvivia.asn1","PrintableString");
      QName xASN1Name_6 = new QName("builtin","PrintableString");

      //**************************************************************
      //  Constraints
      //**************************************************************

      ValueRangeConstraint validValueRange_7 = new ValueRangeConstraint(
                                                 new AbstractBounds(
                                                    new INTEGER(0),
                                                    new INTEGER(16),
                                                    0));
      // Same 0 to 16 length limit as the numeric alternative, but paired with the printable-string
      // alphabet.
      SizeConstraint sizeConstraint_8 = new SizeConstraint(validValueRange_7);
      PermittedAlphabetConstraint permittedAlpha_9 = new PermittedAlphabetConstraint(PrintableStringPAInfo.pa);
      Intersection elementSets_1_10 = new Intersection(sizeConstraint_8, permittedAlpha_9);

      KMCStringInfo xTypeInfo_11 = new KMCStringInfo(
                                        xTags_5,
                                        xClassName_6,
                                        xASN1Name_6,
                                       798739,
                                        elementSets_1_10,
                                        null,
                                        null);

      // Field index 1 matches the decoder entry for tag 0x0013.
      xFields[1] = new FieldInfo(new TypeInfoRef(xTypeInfo_11),
                                 "printable",
                                 1,
                                 2);

      //**************************************************************
      //  Decoder
      //**************************************************************

      TagDecoderElement[] elements = new TagDecoderElement[2];
      // Each entry maps a universal string tag to a field index: NumericString to 0,
      // PrintableString to 1.
      elements[0] = new TagDecoderElement((short)0x0012,0);
      elements[1] = new TagDecoderElement((short)0x0013,1);

      TagDecoder decoder = new TagDecoder(elements);

      // Gathers the outer tag list, both names, the two fields and the tag decoder into the single
      // descriptor this class exposes.
      c_typeinfo = new ChoiceInfo(
         tags,
         xClassName,
         xASN1Name,
         798739,
         null,
         new FieldsList(xFields),
         0,
         decoder);
   }
}

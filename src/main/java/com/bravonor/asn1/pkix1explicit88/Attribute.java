/*
 * Represents a sequence of an attribute type identifier and a set of attribute values, held in a
 * two-slot component array. The nested Values class is the set container: it creates one
 * AttributeValue per element and describes its elements through a reference to AttributeValue's
 * type info. The outer static initializer refers to Values by its nested name and gives each field
 * a tag decoder, the identifier tag for the type and the SET tag for the values.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SetOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class Attribute extends Sequence
{
   {
      // INIT STORAGE
      mComponents = new AbstractData[2];
   }

   /**
    * Leaves both slots null; the instance initializer has already sized the array to two.
    */
   public Attribute() { }

   public Attribute(AttributeType xType, Values xValues)
   {
      setType(xType);
      setValues(xValues);
   }

   /**
    * Fills the values slot with a Values object built by its no-argument constructor rather than
    * leaving it null.
    */
   public void initComponents()
   {
      mComponents[0] = new AttributeType();
      mComponents[1] = new Values();
   }

   /**
    * desc 0 gives an AttributeType and desc 1 a Values set, matching the desc numbers in the field
    * list; any other number throws InternalError.
    */
   public AbstractData createInstance(int desc)
   {
      AbstractData rv = null;

      switch (desc)
      {
      case 0:
         rv = new AttributeType();
         break;
      case 1:
         rv = new Values();
         break;
      default:
         throw new InternalError("AbstractCollection.createInstance()");
      }

      return rv;
   }

   public AttributeType getType()
   {
      return (AttributeType)mComponents[0];
   }

   public void setType(AttributeType xType)
   {
      mComponents[0] = xType;
   }

   public Values getValues()
   {
      return (Values)mComponents[1];
   }

   public void setValues(Values xValues)
   {
      mComponents[1] = xValues;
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

   private static final SequenceInfo c_typeinfo;

   static
   {
      //**************************************************************
      //  TypeInfo
      //**************************************************************

      Tags xTags = new Tags(
         new short[]{
            (short)0x0010 // (SEQUENCE)
         });

      QName xClassName = new QName("com.bravonor.asn1.pkix1explicit88","Attribute");
      QName xASN1Name = new QName("PKIX1Explicit88","Attribute");

      //**************************************************************
      //  FieldsList
      //**************************************************************

      SequenceFieldInfo[] xFields = new SequenceFieldInfo[2];

      //**************************************************************
      //  FieldInfo 'type'
      //**************************************************************

      TypeInfoRef xType = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","AttributeType"));

      // Both fields use decode_mode 2 with no default value, and this class has no presence
      // accessors for either.
      xFields[0] = new SequenceFieldInfo(xType,
                                 "type",
                                 0, // desc
                                 2, // decode_mode
                                 null); // default_value

      //**************************************************************
      //  FieldInfo 'values'
      //**************************************************************

      TypeInfoRef xType_1 = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","Attribute$Values"));

      // The referenced name uses the dollar form of the nested class, matching the QName the
      // Values initializer registers for itself.
      xFields[1] = new SequenceFieldInfo(xType_1,
                                 "values",
                                 1, // desc
                                 2, // decode_mode
                                 null); // default_value

      //**************************************************************
      //  Decoders
      //**************************************************************

      TagDecoder[] _decoders = new TagDecoder[2];

      //**************************************************************
      //  Decoder
      //**************************************************************

      TagDecoderElement[] elements = new TagDecoderElement[1];
      // Tag 0x0006 maps to field 0, the attribute type.
      elements[0] = new TagDecoderElement((short)0x0006,0);

      _decoders[0] = new TagDecoder(elements);

      //**************************************************************
      //  Decoder
      //**************************************************************

      TagDecoderElement[] elements_1 = new TagDecoderElement[1];
      // Tag 0x0011, the SET tag that Values also declares, maps to field 1.
      elements_1[0] = new TagDecoderElement((short)0x0011,1);

      _decoders[1] = new TagDecoder(elements_1);

      TagDecoders decoders = new TagDecoders(_decoders);

      c_typeinfo = new SequenceInfo(
         xTags,
         xClassName,
         xASN1Name,
         798739,
         null,
         new FieldsList(xFields),
         0,
         decoders,
         0);
   }



   //********************************************************************************************
   //
   //  S T A T I C   S E T O F   Values
   //
   //********************************************************************************************

   public static class Values extends SetOf<AttributeValue>
   {
      public Values() { }
      /**
       * Wraps an existing array of values through the SetOf constructor.
       */
      public Values(AttributeValue[] xAttributeValues)
      {
         super(xAttributeValues);
      }

      /**
       * Takes no index because the elements all share one type; each call returns a new, empty
       * AttributeValue.
       */
      public AbstractData createInstance()
      {
         AbstractData rv = null;

         rv = new AttributeValue();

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

      private static final ContainerInfo c_typeinfo;

      /**
       * The container info names the SET tag and points at AttributeValue by reference, so that
       * class's own type info describes each element.
       */
      static
      {
         //**************************************************************
         //  ContainerInfo
         //**************************************************************

         Tags xTags = new Tags(
            new short[]{
               (short)0x0011 // (SET)
            });

         QName xClassName = new QName("com.bravonor.asn1.pkix1explicit88","Attribute$Values");
         // Registered under the builtin SET OF name instead of a module name.
         QName xASN1Name = new QName("builtin","SET OF");

         //**************************************************************
         //  Element TypeInfo
         //**************************************************************

         TypeInfoRef xTypeInfo = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","AttributeValue"));

         c_typeinfo = new ContainerInfo(
            xTags,
            xClassName,
            xASN1Name,
            798739,
            null,
            null,
            xTypeInfo);
      }
   }
}

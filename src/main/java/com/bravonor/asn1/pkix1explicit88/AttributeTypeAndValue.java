/*
 * Represents a pair of one attribute type identifier and one attribute value, held in a two-slot
 * component array. As in the Attribute sequence, the constructors, setters, initComponents and
 * createInstance all use slot 0 for the type and slot 1 for the value. Here, though, the value is
 * a single open-type AttributeValue rather than a set. The static type info lists both fields with
 * decode_mode 2 and gives a tag decoder only for the type slot.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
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

public class AttributeTypeAndValue extends Sequence
{
   {
      // INIT STORAGE
      mComponents = new AbstractData[2];
   }

   public AttributeTypeAndValue() { }

   /**
    * Stores the arguments as given, so null arguments leave the slots null.
    */
   public AttributeTypeAndValue(AttributeType xType, AttributeValue xValue)
   {
      setType(xType);
      setValue(xValue);
   }

   /**
    * Replaces both slots with new empty objects, discarding earlier values.
    */
   public void initComponents()
   {
      mComponents[0] = new AttributeType();
      mComponents[1] = new AttributeValue();
   }

   /**
    * Slot numbers follow the desc values in the field list; any other number throws InternalError.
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
         rv = new AttributeValue();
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

   public AttributeValue getValue()
   {
      return (AttributeValue)mComponents[1];
   }

   public void setValue(AttributeValue xValue)
   {
      mComponents[1] = xValue;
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

      QName xClassName = new QName("com.bravonor.asn1.pkix1explicit88","AttributeTypeAndValue");
      QName xASN1Name = new QName("PKIX1Explicit88","AttributeTypeAndValue");

      //**************************************************************
      //  FieldsList
      //**************************************************************

      SequenceFieldInfo[] xFields = new SequenceFieldInfo[2];

      //**************************************************************
      //  FieldInfo 'type'
      //**************************************************************

      TypeInfoRef xType = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","AttributeType"));

      xFields[0] = new SequenceFieldInfo(xType,
                                 "type",
                                 0, // desc
                                 2, // decode_mode
                                 null); // default_value

      //**************************************************************
      //  FieldInfo 'value'
      //**************************************************************

      TypeInfoRef xType_1 = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","AttributeValue"));

      // The value field points at AttributeValue, whose own type info is built with null tags.
      xFields[1] = new SequenceFieldInfo(xType_1,
                                 "value",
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
      elements[0] = new TagDecoderElement((short)0x0006,0);

      _decoders[0] = new TagDecoder(elements);
      // No tag decoder is listed for the value slot, which fits AttributeValue declaring no tags.
      _decoders[1] = null;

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

}

/*
 * Represents a two-part sequence of an object identifier and an open-type parameters value, kept
 * in a fixed two-slot component array. Constructors and setters write the slots directly,
 * initComponents fills both slots with empty objects, and createInstance builds an empty object
 * for a slot index. Only the parameters slot can be tested for presence or marked absent. The
 * static type info describes both fields but supplies a tag decoder for the first one only.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OpenType;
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

public class AlgorithmIdentifier extends Sequence
{
   {
      // INIT STORAGE
      mComponents = new AbstractData[2];
   }

   /**
    * The instance initializer runs before any constructor body, so the two-slot array already
    * exists when the setters write into it.
    */
   public AlgorithmIdentifier() { }

   public AlgorithmIdentifier(ObjectIdentifier xAlgorithm, OpenType xParameters)
   {
      setAlgorithm(xAlgorithm);
      setParameters(xParameters);
   }

   /**
    * Leaves slot 1 unset, so getParameters returns null until setParameters or initComponents
    * fills it.
    */
   public AlgorithmIdentifier(ObjectIdentifier xAlgorithm)
   {
      setAlgorithm(xAlgorithm);
   }

   /**
    * Replaces both slots with fresh empty objects, discarding any values set before.
    */
   public void initComponents()
   {
      mComponents[0] = new ObjectIdentifier();
      mComponents[1] = new OpenType();
   }

   /**
    * Indices 0 and 1 match the desc numbers in the field list below; any other index throws
    * InternalError.
    */
   public AbstractData createInstance(int desc)
   {
      AbstractData rv = null;

      switch (desc)
      {
      case 0:
         rv = new ObjectIdentifier();
         break;
      case 1:
         rv = new OpenType();
         break;
      default:
         throw new InternalError("AbstractCollection.createInstance()");
      }

      return rv;
   }

   public ObjectIdentifier getAlgorithm()
   {
      return (ObjectIdentifier)mComponents[0];
   }

   public void setAlgorithm(ObjectIdentifier xAlgorithm)
   {
      mComponents[0] = xAlgorithm;
   }

   public OpenType getParameters()
   {
      return (OpenType)mComponents[1];
   }

   public void setParameters(OpenType xParameters)
   {
      mComponents[1] = xParameters;
   }

   /**
    * Presence of slot 1 is decided by the base class; there is no matching method for the
    * algorithm slot.
    */
   public boolean hasParameters()
   {
      return super.componentIsPresent(1);
   }

   public void deleteParameters()
   {
      // Marks slot 1 absent through the base class rather than writing null into the array.
      super.setComponentAbsent(1);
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

      QName xClassName = new QName("com.bravonor.asn1.pkix1explicit88","AlgorithmIdentifier");
      QName xASN1Name = new QName("PKIX1Explicit88","AlgorithmIdentifier");

      //**************************************************************
      //  FieldsList
      //**************************************************************

      SequenceFieldInfo[] xFields = new SequenceFieldInfo[2];

      //**************************************************************
      //  FieldInfo 'algorithm'
      //**************************************************************

      TypeInfoRef xType = new TypeInfoRef(new QName("com.obvivia.asn1","ObjectIdentifier"));

      xFields[0] = new SequenceFieldInfo(xType,
                                 "algorithm",
                                 0, // desc
                                 2, // decode_mode
                                 null); // default_value

      //**************************************************************
      //  FieldInfo 'parameters'
      //**************************************************************

      TypeInfoRef xType_1 = new TypeInfoRef(new QName("com.obvivia.asn1","OpenType"));

      // This field differs from the algorithm field only in using decode_mode 3 instead of 2, and
      // it is the only field with presence accessors.
      xFields[1] = new SequenceFieldInfo(xType_1,
                                 "parameters",
                                 1, // desc
                                 3, // decode_mode
                                 null); // default_value

      //**************************************************************
      //  Decoders
      //**************************************************************

      TagDecoder[] _decoders = new TagDecoder[2];

      //**************************************************************
      //  Decoder
      //**************************************************************

      TagDecoderElement[] elements = new TagDecoderElement[1];
      // Tag 0x0006, the OBJECT IDENTIFIER tag, maps to field 0.
      elements[0] = new TagDecoderElement((short)0x0006,0);

      _decoders[0] = new TagDecoder(elements);
      // No tag decoder is supplied for the parameters slot.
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

/*
 * Declares InvalidityDate as a GeneralizedTime subtype whose constructors only forward to the
 * parent, and ties it to one shared static TypeInfo holding tag 24, its Java name and its
 * PKIX1Implicit88 module name, which both the instance and static getters return.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeFormatException;

public class InvalidityDate extends GeneralizedTime
{
   public InvalidityDate()
   {
      super();
   }
   
   public InvalidityDate(int year, int month, int day,
          int hours, int minutes, int seconds, int milliseconds,
          int minutesOffset, boolean useGMT)
   {
      super(year, month, day,
          hours, minutes, seconds, milliseconds,
          minutesOffset, useGMT);
   }

   public InvalidityDate(int[] fields, boolean useGMT)
   {
      super(fields, useGMT);
   }

   public InvalidityDate(String value) throws BadTimeFormatException
   {
      super(value);
   }
      
   /**
    * Built once when the class loads; the single tag 24 matches the universal ASN.1 number for
    * GeneralizedTime.
    */
   private static final TypeInfo c_typeinfo =
        new TypeInfo(
           new Tags(
              new short[] {24}
           ), // tags
           new QName("com.bravonor.asn1.pkix1implicit88", "InvalidityDate"),
           new QName("PKIX1Implicit88", "InvalidityDate"),
           798739,
           null
        );

   public TypeInfo getTypeInfo()
   {
      return c_typeinfo;
   }
      
   public static TypeInfo getStaticTypeInfo()
   {
      return c_typeinfo;
   }
   public boolean isPDU()
   {
      return true;
   }
}

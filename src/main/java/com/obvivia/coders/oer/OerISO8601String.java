/*
 * Converts ISO 8601 strings to and from OER, using the row numbers of the type's OER time metadata
 * to pick a layout. Main rows 3 to 8 are date forms, 15 to 23 and 30 to 32 are time forms, 33 is a
 * date plus a time chosen by the date and time rows, 37 is a duration, and any other row is sent
 * as a plain character string. Encoding parses the value through the coder and writes fields
 * fetched by index. Decoding fills the coder's time object and rebuilds the text with the append
 * helpers. Indexes: 1 year, 2 month, 3 weeks, 4 day, 7 hours, 8 minutes, 9 seconds, 10 fraction
 * digits, 11 fraction, 12 offset minutes. Integer.MIN_VALUE marks an absent field.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ISO8601String;
import com.obvivia.asn1.ISO8601TimeInterface;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.PERTime;
import com.obvivia.metadata.TimeInfo;
import com.obvivia.metadata.TimeSettings;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BadTimeValueException;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.ISO8601TimeFormat;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * OER coder for ISO8601String.
 */
class OerISO8601String extends OerPrimitive {

   /**
    * Shared instance; the coder methods keep no per-instance state, because everything they work
    * on comes from the coder, the stream and the time objects passed in.
    */
   static OerISO8601String c_primitive = new OerISO8601String();

   /**
    * Presence-octet mask of 222, the sum of bits 128, 64, 16, 8, 4 and 2, which encodeDuration
    * assigns to years, months, days, hours, minutes and seconds. It therefore excludes the weeks
    * bit (32) and the fraction bit (1).
    */
   final static int NON_WEEKS_MASK = 222;

   /**
    * Presence-octet bit that encodeDuration sets for the weeks field and that decodeDuration reads
    * as the third flag from the top.
    */
   final static int WEEKS_MASK = 32;

   /**
    * Writes adata in the layout picked by its metadata rows and returns the number of bits
    * written, summed from the helper results; the fallback string path instead returns whatever
    * coder.encodeChars reports. The type info must be a TimeInfo and the value an ISO8601String,
    * or the casts fail before any output.
    */
   @Override
   int encode(final OerCoder coder, final AbstractData adata,
              final TypeInfo info, final OutputStream ostream)
      throws EncoderException
   {
      final ISO8601String audata = (ISO8601String)adata;
      int bitCount = 0;

      final TimeInfo atinfo = (TimeInfo)info;
      final TimeSettings settings = atinfo.getTimeSettings();

      // Fraction precision comes first from the time settings; zero there means unset, and the OER
      // metadata's fractional digit count fills it in below.
      int fracDigits = 0;

      if (settings != null)
         fracDigits = settings.getTimeDigits();

      final PERTime perTime = atinfo.getOERTime();

      // The rows stay 0 when the type carries no OER time metadata, which lands in the first
      // branch's default case and so sends the value as a character string.
      int mainrow = 0;

      int daterow = 0;

      int timerow = 0;

      if (perTime != null)
      {
         mainrow = perTime.getMainRow();

         daterow = perTime.getDateRow();

         timerow = perTime.getTimeRow();

         if (fracDigits == 0)
            fracDigits = perTime.getFractionalDigits();
      }

      boolean badDate = false;

      try
      {
         // Rows up to 14 are date-only forms. Each pair (3/4, 5/6, 7/8) shares one wire layout,
         // and rows 0 to 2 and 9 to 14 have no layout.
         if (mainrow <= 14)
         {
            switch (mainrow)
            {
               case 3 :
               case 4 :
                  bitCount += encodeYear(coder, audata, ostream);
               break;

               case 5 :
               case 6 :
                  bitCount += encodeYearMonth(coder, audata, ostream);
               break;

               case 7 :
               case 8 :
                  bitCount += encodeDate(coder, audata, ostream);
               break;

               default :
                  badDate = true;
               break;
            }
         }
         else if (mainrow <= 32)
         {
            // Time-only rows. The two members of a pair such as 15/16 differ only in whether the
            // text ends in Z, which decode restores from the row, so both encode the same fields.
            // Rows 24 to 29 have no layout.
            switch (mainrow)
            {
               case 15 :
               case 16 :
                  bitCount += encodeHours(coder, audata, ostream);
               break;

               case 17 :
                  bitCount += encodeHoursDiff(coder, audata, ostream);
               break;

               case 18 :
               case 19 :
                  bitCount += encodeHoursMinutes(coder, audata, ostream);
               break;

               case 20 :
                  bitCount += encodeHoursMinutesDiff(coder, audata, ostream);
               break;

               case 21 :
               case 22 :
                  bitCount += encodeTimeOfDay(coder, audata, ostream);
               break;

               case 23 :
                  bitCount += encodeTimeOfDayDiff(coder, audata, ostream);
               break;

               case 30 :
               case 31 :
                  bitCount += encodeTimeOfDayFraction(coder, audata, ostream,
                     fracDigits);
               break;

               case 32 :
                  bitCount += encodeTimeOfDayFractionDiff(coder, audata,
                     ostream, fracDigits);
               break;

               default :
                  badDate = true;
               break;
            }
         }
         else if (mainrow == 33)
         {
            // Both rows are validated before anything is written, so an unsupported date or time
            // row leaves the stream untouched and the whole value goes out as a character string
            // instead.
            switch (daterow)
            {
               case 3 :
               case 4 :
               case 5 :
               case 6 :
               case 7 :
               case 8 :
               break;

               default :
                  badDate = true;
               break;
            }

            switch (timerow)
            {
               case 15 :
               case 16 :
               case 17 :
               case 18 :
               case 19 :
               case 20 :
               case 21 :
               case 22 :
               case 23 :
               case 30 :
               case 31 :
               case 32 :
               break;

               default :
                  badDate = true;
               break;
            }

            if (!badDate)
            {
               // Date part first, then time part, the same order in which decodeDateTime reads
               // them back.
               switch (daterow)
               {
                  case 3 :
                  case 4 :
                     bitCount += encodeYear(coder, audata, ostream);
                  break;

                  case 5 :
                  case 6 :
                     bitCount += encodeYearMonth(coder, audata, ostream);
                  break;

                  case 7 :
                  case 8 :
                     bitCount += encodeDate(coder, audata, ostream);
                  break;
               }

               switch (timerow)
               {
                  case 15 :
                  case 16 :
                     bitCount += encodeHours(coder, audata, ostream);
                  break;

                  case 17 :
                     bitCount += encodeHoursDiff(coder, audata, ostream);
                  break;

                  case 18 :
                  case 19 :
                     bitCount += encodeHoursMinutes(coder, audata, ostream);
                  break;

                  case 20 :
                     bitCount += encodeHoursMinutesDiff(coder, audata, ostream);
                  break;

                  case 21 :
                  case 22 :
                     bitCount += encodeTimeOfDay(coder, audata, ostream);
                  break;

                  case 23 :
                     bitCount += encodeTimeOfDayDiff(coder, audata, ostream);
                  break;

                  default :
                     // Only the fractional rows 30 to 32 can reach here, because the earlier check
                     // rejected every other time row.
                     switch (timerow)
                     {
                        case 30 :
                        case 31 :
                           bitCount += encodeTimeOfDayFraction(coder, audata, ostream,
                              fracDigits);
                        break;

                        case 32 :
                           bitCount += encodeTimeOfDayFractionDiff(coder, audata,
                              ostream, fracDigits);
                        break;
                     }
                  break;
               }
            }
         }
         else if (mainrow == 37)
         {
            // Row 37 is a duration, written as a presence octet followed by the present fields.
            bitCount += encodeDuration(coder, audata, ostream);
         }
         else
         {
            badDate = true;
         }

         // Fallback for rows with no numeric layout: the canonical text from ISO8601TimeFormat is
         // sent as a character string. This path returns at once, so the bit-count trace below is
         // skipped.
         if (badDate)
         {
            final String normString = ISO8601TimeFormat.formatCanonicalISO8601String(audata);

            if (coder.tracingEnabled())
            {
               coder.trace(new OerTracePrimitive((int)normString.length(),
                  0, false, false, true));

               coder.trace(new OerTraceContents("\"" + audata.stringValue()
                  + "\""));
            }

            return coder.encodeChars(normString, -1, ostream);
         }

         if (coder.tracingEnabled())
         {
            // bitCount is in bits, so it is divided by 8 to give the octet length the trace
            // reports.
            coder.trace(new OerTracePrimitive(bitCount / 8, 0, false, false, false));

            coder.trace(new OerTraceContents("\"" + audata.stringValue() + "\""));
         }
      }
      catch (BadTimeValueException e)
      {
         // Values that the parser or formatter rejects become a bad-time encoder error carrying
         // the parser's message.
         throw new EncoderException(ExceptionDescriptor._bad_time, null,
            e.getMessage());
      }
      catch (Exception e)
      {
         // Any other exception, including I/O errors from the stream, is wrapped by
         // EncoderException.wrapException.
         throw EncoderException.wrapException(e);
      }
      return bitCount;
   }


   /**
    * Parses isoTime into the coder's parsed time and writes the year (field 1) as an unrestricted
    * signed integer, so negative years and years with more than four digits fit. Returns the bit
    * count reported by the coder.
    */
   public static int encodeYear(final OerCoder coder,
                                final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.encodeUnrestrictedSignedInteger(get(isoti, 1),
         ostream);
      return bitCount;
   }

   /**
    * Year as in encodeYear, then the month (field 2) in one octet.
    */
   public static int encodeYearMonth(final OerCoder coder,
                                     final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.encodeUnrestrictedSignedInteger(get(isoti, 1),
         ostream);
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 2));
      return bitCount;
   }

   /**
    * Year and month as in encodeYearMonth, then the day (field 4) in one octet.
    */
   public static int encodeDate(final OerCoder coder,
                                final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.encodeUnrestrictedSignedInteger(get(isoti, 1),
         ostream);
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 2));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 4));
      return bitCount;
   }

   /**
    * Writes only the hour (field 7) in one octet; whether the text ended in Z is carried by the
    * row, not by the data.
    */
   public static int encodeHours(final OerCoder coder,
                                 final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.writeInt(ostream, 1,
         get(isoti, 7));
      return bitCount;
   }


   /**
    * Hour in one octet, followed by the offset from field 12 in two octets as minutes, which
    * decodeHoursDiffInt reads back as a signed value in -900..900.
    */
   public static int encodeHoursDiff(final OerCoder coder,
                                     final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 2,
         get(isoti, 12));
      return bitCount;
   }

   /**
    * Hour, then minutes (field 8), one octet each.
    */
   public static int encodeHoursMinutes(final OerCoder coder,
                                        final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));
      return bitCount;
   }

   /**
    * Hour, minutes, then the two-octet offset minutes, matching the read order of
    * decodeHoursMinutesDiffInt.
    */
   public static int encodeHoursMinutesDiff(final OerCoder coder,
                                            final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.writeInt(ostream, 1,
         get(isoti, 7));

      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));

      bitCount += coder.writeInt(ostream, 2,
         get(isoti, 12));
      return bitCount;
   }

   /**
    * Hour, minutes and seconds (field 9), one octet each, three octets in all.
    */
   public static int encodeTimeOfDay(final OerCoder coder,
                                     final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 9));
      return bitCount;
   }

   /**
    * The same three octets as encodeTimeOfDay, followed by the two-octet offset.
    */
   public static int encodeTimeOfDayDiff(final OerCoder coder,
                                         final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = 0;
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 9));
      bitCount += coder.writeInt(ostream, 2,
         get(isoti, 12));
      return bitCount;
   }

   /**
    * Writes hour, minutes and seconds, then the fraction rescaled to maxFracDigits digits as an
    * unrestricted unsigned integer. The digit count itself is not sent, because the decoder takes
    * it from its own metadata.
    */
   public static int encodeTimeOfDayFraction(final OerCoder coder,
                                             final ISO8601String isoTime, final OutputStream ostream,
                                             int maxFracDigits)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = 0;
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 9));

      // The parsed fraction (field 11) is an integer whose digit count is field 10, so scaling by
      // tens aligns it to the agreed precision. For example, 5 with 1 digit and maxFracDigits 3
      // becomes 500, while 12345 with 5 digits becomes 123, dropping digits rather than rounding.
      int fracPart = get(isoti, 11);

      final int numDig = get(isoti, 10);

      if (numDig > maxFracDigits)
      {
         for (int i = numDig; i > maxFracDigits; --i)
         {
            fracPart /= 10;
         }
      }
      else if (numDig < maxFracDigits)
      {
         for (int i = numDig; i < maxFracDigits; ++i)
         {
            fracPart *= 10;
         }
      }

      bitCount += coder.encodeUnrestrictedUnsignedInteger(fracPart, ostream);
      return bitCount;
   }

   public static int encodeTimeOfDayFractionDiff(final OerCoder coder,
                                                 final ISO8601String isoTime, final OutputStream ostream,
                                                 int maxFracDigits)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      final ISO8601TimeInterface isoti = coder.getParsedTime();
      int bitCount = 0;
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 7));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 8));
      bitCount += coder.writeInt(ostream, 1,
         get(isoti, 9));

      // Rescaled exactly as in encodeTimeOfDayFraction; with maxFracDigits 0 every digit is
      // dropped and 0 is written.
      int fracPart = get(isoti, 11);

      final int numDig = get(isoti, 10);

      if (numDig > maxFracDigits)
      {
         for (int i = numDig; i > maxFracDigits; --i)
         {
            fracPart /= 10;
         }
      }
      else if (numDig < maxFracDigits)
      {
         for (int i = numDig; i < maxFracDigits; ++i)
         {
            fracPart *= 10;
         }
      }

      bitCount += coder.encodeUnrestrictedUnsignedInteger(fracPart, ostream);

      bitCount += coder.writeInt(ostream, 2,
         get(isoti, 12));
      return bitCount;
   }

   /**
    * Writes a presence octet, then each flagged field as an unrestricted unsigned integer, largest
    * unit first. From bit 128 down, the bits are years, months, weeks, days, hours, minutes,
    * seconds and fraction. The fraction bit writes two integers: the digit count (field 10), then
    * the value (field 11). The returned count includes 8 bits for the presence octet.
    */
   public static int encodeDuration(final OerCoder coder,
                                    final ISO8601String isoTime, final OutputStream ostream)
      throws EncoderException, java.io.IOException
   {
      coder.parseTime(isoTime);
      // Durations come from getParsedDuration rather than getParsedTime, after the same parseTime
      // call.
      final ISO8601TimeInterface isoti = coder.getParsedDuration();
      int bitCount = 0;
      int presencePattern = 0;


      // Flags are built from the smallest unit upward; seconds and the fraction are kept whenever
      // present, even at zero.
      if (fieldPresent(isoti, 11))
         presencePattern |= 1;

      if (fieldPresent(isoti, 9))
         presencePattern |= 2;

      // A larger unit is dropped when it is zero and some smaller unit (not counting the fraction
      // bit) is already flagged, since presencePattern >> 1 is then non-zero. With hours present
      // as 0 and minutes 30, minutes set bit 4, hours are left out and the octet is 4. With days
      // and hours both 0 and nothing smaller, hours are kept (8) and days are dropped.
      if (fieldPresent(isoti, 8) && (get(isoti, 8) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 4;

      if (fieldPresent(isoti, 7) && (get(isoti, 7) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 8;

      if (fieldPresent(isoti, 4) && (get(isoti, 4) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 16;

      if (fieldPresent(isoti, 3) && (get(isoti, 3) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 32;

      if (fieldPresent(isoti, 2) && (get(isoti, 2) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 64;

      if (fieldPresent(isoti, 1) && (get(isoti, 1) != 0 || (presencePattern >> 1) == 0))
         presencePattern |= 128;

      if ((presencePattern & WEEKS_MASK) != 0)
      {
         int nonWeeksPattern = presencePattern & NON_WEEKS_MASK;
      }

      // The presence octet goes out before any field, so the decoder knows which integers follow.
      ostream.write(presencePattern);

      // The 8 bits of the presence octet are counted here once, in both branches.
      if ((presencePattern & 128) != 0)
         bitCount += 8 + coder.encodeUnrestrictedUnsignedInteger(get(isoti, 1),
            ostream);
      else
         bitCount += 8;

      if ((presencePattern & 64) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 2),
            ostream);

      if ((presencePattern & 32) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 3),
            ostream);

      if ((presencePattern & 16) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 4),
            ostream);

      if ((presencePattern & 8) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 7),
            ostream);

      if ((presencePattern & 4) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 8),
            ostream);

      if ((presencePattern & 2) != 0)
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 9),
            ostream);

      // The fraction is sent as its digit count followed by its value, the order in which
      // decodeDuration reads them.
      if ((presencePattern & 1) != 0)
      {
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 10),
            ostream);
         bitCount += coder.encodeUnrestrictedUnsignedInteger(get(isoti, 11),
            ostream);
      }
      return bitCount;
   }

   /**
    * Reads a field that the layout requires; Integer.MIN_VALUE marks an unset field and raises a
    * bad-time error instead of being written as a number.
    */
   private static int get(final ISO8601TimeInterface isoti, final int index)
      throws EncoderException
   {
      final int t = isoti.get(index);

      if (t == Integer.MIN_VALUE)
         throw new EncoderException(ExceptionDescriptor._bad_time, null,
            "field undefined");
      return t;
   }

   /**
    * Absence test used where a field is optional, as in the duration presence octet.
    */
   private static boolean fieldPresent(final ISO8601TimeInterface isoti,
                                       final int index)
   {
      return isoti.get(index) != Integer.MIN_VALUE;
   }


   /**
    * Reads a value in the layout its metadata rows select, sets it as text on adata and returns
    * adata itself. Row decisions mirror encode, except that the Z and non-Z rows of a pair are
    * split here, because the Z suffix must be restored from the row. The helpers return octet
    * counts, which go to the trace unchanged.
    */
   @Override
   AbstractData decode(final OerCoder coder, final InputStream istream,
                       final AbstractData adata, final TypeInfo info)
      throws DecoderException
   {
      final ISO8601String audata = (ISO8601String)adata;
      final TimeInfo atinfo = (TimeInfo)info;
      final TimeSettings settings = atinfo.getTimeSettings();
      int fracDigits = 0;
      int bitCount = 0;

      if (settings != null)
         fracDigits = settings.getTimeDigits();

      // As in encode, missing OER metadata leaves the rows at 0, and the value is read as a
      // character string.
      final PERTime perTime = atinfo.getOERTime();
      int mainrow = 0;
      int daterow = 0;
      int timerow = 0;

      if (perTime != null)
      {
         mainrow = perTime.getMainRow();
         daterow = perTime.getDateRow();
         timerow = perTime.getTimeRow();

         if (fracDigits == 0)
            fracDigits = perTime.getFractionalDigits();
      }

      boolean badDate = false;

      try
      {
         if (mainrow <= 14)
         {
            switch (mainrow)
            {
               case 3 :
               case 4 :
                  bitCount = decodeYear(coder, istream, audata);
               break;

               case 5 :
               case 6 :
                  bitCount = decodeYearMonth(coder, istream, audata);
               break;

               case 7 :
               case 8 :
                  bitCount = decodeDate(coder, istream, audata);
               break;

               default :
                  badDate = true;
               break;
            }
         }
         else if (mainrow <= 32)
         {
            // Rows 16, 19, 22 and 31 are decoded with a trailing Z; the offset rows 17, 20, 23 and
            // 32 append their offset instead.
            switch (mainrow)
            {
               case 15 :
                  bitCount = decodeHours(coder, istream, audata, false);
               break;

               case 16 :
                  bitCount = decodeHours(coder, istream, audata, true);
               break;

               case 17 :
                  bitCount = decodeHoursDiff(coder, istream, audata);
               break;

               case 18 :
                  bitCount = decodeHoursMinutes(coder, istream, audata, false);
               break;

               case 19 :
                  bitCount = decodeHoursMinutes(coder, istream, audata, true);
               break;

               case 20 :
                  bitCount = decodeHoursMinutesDiff(coder, istream, audata);
               break;

               case 21 :
                  bitCount = decodeTimeOfDay(coder, istream, audata, false);
               break;

               case 22 :
                  bitCount = decodeTimeOfDay(coder, istream, audata, true);
               break;

               case 23 :
                  bitCount = decodeTimeOfDayDiff(coder, istream, audata);
               break;

               case 30 :
                  bitCount = decodeTimeOfDayFraction(coder, istream, audata,
                     fracDigits, false);
               break;

               case 31 :
                  bitCount = decodeTimeOfDayFraction(coder, istream, audata,
                     fracDigits, true);
               break;

               case 32 :
                  bitCount = decodeTimeOfDayFractionDiff(coder, istream, audata,
                     fracDigits);
               break;

               default :
                  badDate = true;
               break;
            }
         }
         else if (mainrow == 33)
         {
            // Validation matches encode, so both sides agree on which values use the
            // character-string fallback.
            switch (daterow)
            {
               case 3 :
               case 4 :
               case 5 :
               case 6 :
               case 7 :
               case 8 :
               break;

               default :
                  badDate = true;
               break;
            }

            switch (timerow)
            {
               case 15 :
               case 16 :
               case 17 :
               case 18 :
               case 19 :
               case 20 :
               case 21 :
               case 22 :
               case 23 :
               case 30 :
               case 31 :
               case 32 :
               break;

               default :
                  badDate = true;
               break;
            }

            if (!badDate)
            {
               // Date and time are decoded together so that a single string with the T separator
               // is built.
               bitCount = decodeDateTime(coder, istream, audata, daterow, timerow, fracDigits);
            }
         }
         else if (mainrow == 37)
         {
            bitCount = decodeDuration(coder, istream, audata);
         }
         else
         {
            badDate = true;
         }

         if (badDate)
         {
            // Unsupported rows read the value back as a character string and store it as received.
            final String intString = coder.decodeChars(istream, -1);

            if (coder.tracingEnabled())
            {
               coder.trace(new OerTracePrimitive((int)intString.length(),
                  0, false, false, true));

               coder.trace(new OerTraceContents("\"" + intString
                  + "\""));
            }

            audata.setValue(intString);
         }
         else
         {
            if (coder.tracingEnabled())
            {
               coder.trace(new OerTracePrimitive(bitCount, 0, false, false, false));

               coder.trace(new OerTraceContents("\"" + audata.stringValue() + "\""));
            }
         }
      }
      catch (Exception e)
      {
         // All failures, including the range errors raised by the helpers, are passed through
         // DecoderException.wrapException.
         throw DecoderException.wrapException(e);
      }
      return adata;
   }

   /**
    * Each public decodeX follows one pattern: get the time object from coder.setTime, fill it with
    * the matching decodeXInt, render it with appendX, store the text in isoTime and return the
    * octet count.
    */
   public static int decodeYear(final OerCoder coder,
                                final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeYearInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendYear(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Stores the year in field 1 and returns 1 + coder.numberWidth() octets for the variable-length
    * integer. numberWidth is consulted right after this integer is decoded, so the count depends
    * on that call order.
    */
   static int decodeYearInt(final OerCoder coder,
                            final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      isoti.set(1,
         (int)coder.decodeUnrestrictedSignedInteger(istream));
      int bitCount = 1 + coder.numberWidth();
      return bitCount;
   }

   /**
    * Writes the year with at least four digits, prefixing '-' for negative years and '+' for years
    * above 9999. For example, 5 gives 0005, -44 gives -0044 and 12345 gives +12345.
    */
   static void appendYear(final StringBuilder sb,
                          final ISO8601TimeInterface isoti)
   {
      final int year = isoti.get(1);

      if (year < 0)
         sb.append('-');
      else if (year > 9999)
         sb.append('+');
      appendNumber(sb, year, 4);
   }

   public static int decodeYearMonth(final OerCoder coder,
                                     final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeYearMonthInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendYearMonth(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Reads the year, then the month, checks that the month is 1..12 and only then stores both, so
    * a rejected month leaves fields 1 and 2 untouched. The count is 1 + numberWidth for the year
    * plus one for the month.
    */
   static int decodeYearMonthInt(final OerCoder coder,
                                 final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int year = (int)coder.decodeUnrestrictedSignedInteger(istream);
      int bitCount = 1 + coder.numberWidth();

      final int month = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);
      ++bitCount;

      if (month < 1 || month > 12)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "month = " + month);
      isoti.set(1, year);
      isoti.set(2, month);
      return bitCount;
   }

   /**
    * Year, a hyphen, then a two-digit month, e.g. 0005-03.
    */
   static void appendYearMonth(final StringBuilder sb,
                               final ISO8601TimeInterface isoti)
   {
      appendYear(sb, isoti);
      final int month = isoti.get(2);
      sb.append("-");
      appendNumber(sb, month, 2);
   }


   public static int decodeDate(final OerCoder coder,
                                final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeDateInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendDate(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Same as decodeYearMonthInt plus a one-octet day checked against 1..31 for every month; all
    * three fields are stored only after every check passes.
    */
   static int decodeDateInt(final OerCoder coder,
                            final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int year = (int)coder.decodeUnrestrictedSignedInteger(istream);
      int bitCount = 1 + coder.numberWidth();

      final int month = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);
      ++bitCount;

      if (month < 1 || month > 12)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "month = " + month);

      final int day = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);
      ++bitCount;

      if (day < 1 || day > 31)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "day = " + day);
      isoti.set(1, year);
      isoti.set(2, month);
      isoti.set(4, day);
      return bitCount;
   }

   /**
    * Year-month text followed by a hyphen and the two-digit day.
    */
   static void appendDate(final StringBuilder sb,
                          final ISO8601TimeInterface isoti)
   {
      appendYearMonth(sb, isoti);
      final int day = isoti.get(4);
      sb.append("-");
      appendNumber(sb, day, 2);
   }

   /**
    * zterm appends Z after the hour, as main row 16 requests.
    */
   public static int decodeHours(final OerCoder coder,
                                 final InputStream istream, final ISO8601String isoTime,
                                 boolean zterm)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeHoursInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendHours(sb, isoti);

      if (zterm)
         sb.append("Z");
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * The hour must be 0..24, so 24 is accepted. The hour takes one octet, so the count is 1.
    */
   static int decodeHoursInt(final OerCoder coder,
                             final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);
      isoti.set(7, hours);
      return 1;
   }

   /**
    * Two-digit hour, e.g. 7 becomes 07.
    */
   static void appendHours(final StringBuilder sb,
                           final ISO8601TimeInterface isoti)
   {
      final int hours = isoti.get(7);
      appendNumber(sb, hours, 2);
   }


   public static int decodeHoursDiff(final OerCoder coder,
                                     final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeHoursDiffInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendHoursDiff(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Hour in one octet and a two-octet signed offset in minutes limited to -900..900, that is, up
    * to 15 hours either way; returns 3 octets.
    */
   static int decodeHoursDiffInt(final OerCoder coder,
                                 final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int diff = (int)coder.decode2sComplementBinaryInteger(istream, 2,
         false);

      if (diff < -900 || diff > 900)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes-diff = " + diff);
      isoti.set(7, hours);
      isoti.set(12, diff);
      return 3;
   }

   static void appendHoursDiff(final StringBuilder sb,
                               final ISO8601TimeInterface isoti)
   {
      appendHours(sb, isoti);
      appendDiff(sb, isoti);
   }

   /**
    * Splits the offset minutes into hours and minutes with Java's truncating division, so both
    * parts carry the sign of diff; appendNumber drops that sign, and the sign is written once
    * here. For -330, dhours is -5 and dminutes -30, giving -05:30. For 120 the minutes are 0, so
    * only +02 is written; 0 gives +00.
    */
   static void appendDiff(final StringBuilder sb,
                          final ISO8601TimeInterface isoti)
   {
      final int diff = isoti.get(12);
      final int dhours = diff / 60;
      final int dminutes = diff % 60;

      if (diff < 0)
         sb.append('-');
      else
         sb.append('+');
      appendNumber(sb, dhours, 2);

      if (dminutes != 0)
      {
         sb.append(':');
         appendNumber(sb, dminutes, 2);
      }
   }


   /**
    * Hours and minutes, with Z appended for main row 19.
    */
   public static int decodeHoursMinutes(final OerCoder coder,
                                        final InputStream istream, final ISO8601String isoTime,
                                        boolean zterm)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeHoursMinutesInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendHoursMinutes(sb, isoti);

      if (zterm)
         sb.append("Z");
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Hour 0..24 and minutes 0..59, one octet each; returns 2.
    */
   static int decodeHoursMinutesInt(final OerCoder coder,
                                    final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      return 2;
   }

   /**
    * hh:mm, e.g. hours 9 and minutes 5 give 09:05.
    */
   static void appendHoursMinutes(final StringBuilder sb,
                                  final ISO8601TimeInterface isoti)
   {
      appendHours(sb, isoti);
      final int minutes = isoti.get(8);
      sb.append(":");
      appendNumber(sb, minutes, 2);
   }


   public static int decodeHoursMinutesDiff(final OerCoder coder,
                                            final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeHoursMinutesDiffInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendHoursMinutesDiff(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Hour, minutes and the two-octet signed offset, with the same limits as decodeHoursDiffInt;
    * returns 4 octets.
    */
   static int decodeHoursMinutesDiffInt(final OerCoder coder,
                                        final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);

      final int diff = (int)coder.decode2sComplementBinaryInteger(istream, 2,
         false);

      if (diff < -900 || diff > 900)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes-diff = " + diff);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      isoti.set(12, diff);
      return 4;
   }

   /**
    * hh:mm followed by the offset, e.g. 09:05+02.
    */
   static void appendHoursMinutesDiff(final StringBuilder sb,
                                      final ISO8601TimeInterface isoti)
   {
      appendHoursMinutes(sb, isoti);
      appendDiff(sb, isoti);
   }

   /**
    * hh:mm:ss, with Z appended for main row 22.
    */
   public static int decodeTimeOfDay(final OerCoder coder,
                                     final InputStream istream, final ISO8601String isoTime,
                                     boolean zterm)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeTimeOfDayInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendTimeOfDay(sb, isoti);

      if (zterm)
         sb.append("Z");
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Hour 0..24, minutes and seconds 0..59, one octet each; returns 3. Seconds above 59 are
    * rejected.
    */
   static int decodeTimeOfDayInt(final OerCoder coder,
                                 final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);

      final int seconds = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (seconds < 0 || seconds > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "seconds = " + seconds);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      isoti.set(9, seconds);
      return 3;
   }

   /**
    * hh:mm:ss built on appendHoursMinutes.
    */
   static void appendTimeOfDay(final StringBuilder sb,
                               final ISO8601TimeInterface isoti)
   {
      appendHoursMinutes(sb, isoti);
      final int seconds = isoti.get(9);
      sb.append(":");
      appendNumber(sb, seconds, 2);
   }

   public static int decodeTimeOfDayDiff(final OerCoder coder,
                                         final InputStream istream, final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeTimeOfDayDiffInt(coder, istream, isoti);
      final StringBuilder sb = new StringBuilder();
      appendTimeOfDayDiff(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Three one-octet fields, then the two-octet offset; returns 5 octets.
    */
   static int decodeTimeOfDayDiffInt(final OerCoder coder,
                                     final InputStream istream, final ISO8601TimeInterface isoti)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);

      final int seconds = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (seconds < 0 || seconds > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "seconds = " + seconds);

      final int diff = (int)coder.decode2sComplementBinaryInteger(istream, 2,
         false);

      if (diff < -900 || diff > 900)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes-diff = " + diff);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      isoti.set(9, seconds);
      isoti.set(12, diff);
      return 5;
   }

   /**
    * Time of day followed by the offset.
    */
   static void appendTimeOfDayDiff(final StringBuilder sb,
                                   final ISO8601TimeInterface isoti)
   {
      appendTimeOfDay(sb, isoti);
      appendDiff(sb, isoti);
   }

   /**
    * maxFracDigits comes from the caller's metadata and sets how many fraction digits the text
    * shows; zterm appends Z for main row 31.
    */
   public static int decodeTimeOfDayFraction(final OerCoder coder,
                                             final InputStream istream, final ISO8601String isoTime,
                                             int maxFracDigits,
                                             boolean zterm)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();
      final int bitCount = decodeTimeOfDayFractionInt(coder, istream, isoti,
         maxFracDigits);
      final StringBuilder sb = new StringBuilder();
      appendTimeOfDayFraction(sb, isoti);

      if (zterm)
         sb.append("Z");
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   static int decodeTimeOfDayFractionInt(final OerCoder coder,
                                         final InputStream istream, final ISO8601TimeInterface isoti,
                                         int maxFracDigits)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);

      final int seconds = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (seconds < 0 || seconds > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "seconds = " + seconds);

      // The fraction is a variable-length unsigned integer cast to int; a negative result is
      // rejected below.
      final int fraction = (int)coder.decodeUnrestrictedUnsignedInteger(istream);

      if (fraction < 0)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "fractional-part = " + fraction);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      isoti.set(9, seconds);
      isoti.set(11, fraction);
      // The digit count is not on the wire, so field 10 takes maxFracDigits, which appendFraction
      // uses for zero padding.
      isoti.set(10, maxFracDigits);
      // Three one-octet fields plus 1 + numberWidth for the fraction integer.
      return 3 + 1 + coder.numberWidth();
   }

   static void appendTimeOfDayFraction(final StringBuilder sb,
                                       final ISO8601TimeInterface isoti)
   {
      appendTimeOfDay(sb, isoti);
      appendFraction(sb, isoti);
   }

   /**
    * Writes a dot and the fraction, padded on the left to the number of digits in field 10;
    * fraction 5 with 3 digits gives .005. Padding never truncates, so 12345 with 3 digits still
    * prints .12345, and with 0 digits a fraction of 5 prints .5.
    */
   static void appendFraction(final StringBuilder sb,
                              final ISO8601TimeInterface isoti)
   {
      final int fraction = isoti.get(11);
      final int maxFracDigits = isoti.get(10);
      sb.append(".");
      appendNumber(sb, fraction, maxFracDigits);
   }

   /**
    * Like decodeTimeOfDayFraction, but with an offset and no Z.
    */
   public static int decodeTimeOfDayFractionDiff(final OerCoder coder,
                                                 final InputStream istream, final ISO8601String isoTime,
                                                 int maxFracDigits)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setTime();

      final int bitCount = decodeTimeOfDayFractionDiffInt(coder, istream, isoti,
         maxFracDigits);
      final StringBuilder sb = new StringBuilder();
      appendTimeOfDayFractionDiff(sb, isoti);
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   static int decodeTimeOfDayFractionDiffInt(final OerCoder coder,
                                             final InputStream istream, final ISO8601TimeInterface isoti,
                                             int maxFracDigits)
      throws DecoderException, java.io.IOException
   {
      final int hours = (int)coder.decodeNonNegativeBinaryInteger(istream, 1,
         false);

      if (hours < 0 || hours > 24)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "hours = " + hours);

      final int minutes = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (minutes < 0 || minutes > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes = " + minutes);

      final int seconds = (int)coder.decodeNonNegativeBinaryInteger(istream,
         1, false);

      if (seconds < 0 || seconds > 59)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "seconds = " + seconds);

      final int fraction = (int)coder.decodeUnrestrictedUnsignedInteger(istream);

      // The fraction's width is taken at once, before the offset is read.
      int bitCount = 1 + coder.numberWidth();

      if (fraction < 0)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "fractional-part = " + fraction);

      final int diff = (int)coder.decode2sComplementBinaryInteger(istream, 2,
         false);

      if (diff < -900 || diff > 900)
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            "minutes-diff = " + diff);
      isoti.set(7, hours);
      isoti.set(8, minutes);
      isoti.set(9, seconds);
      isoti.set(11, fraction);
      isoti.set(10, maxFracDigits);
      isoti.set(12, diff);
      // Adds the three one-octet time fields and the two-octet offset.
      bitCount += 5;
      return bitCount;
   }

   /**
    * Builds hh:mm:ss, the fraction and then the offset, e.g. 09:05:07.250+01.
    */
   static void appendTimeOfDayFractionDiff(final StringBuilder sb,
                                           final ISO8601TimeInterface isoti)
   {
      appendTimeOfDay(sb, isoti);
      appendFraction(sb, isoti);
      appendDiff(sb, isoti);
   }

   /**
    * Reads the date part chosen by daterow, then the time part chosen by timerow, sharing one time
    * object and one builder so the result reads like 0005-03-07T09:05Z. The rows are expected to
    * have passed decode's checks, and the count is the sum of both parts.
    */
   public static int decodeDateTime(final OerCoder coder,
                                    final InputStream istream, final ISO8601String isoTime,
                                    final int daterow, final int timerow, int maxFracDigits)
      throws DecoderException, java.io.IOException
   {
      int bitCount = 0;
      final ISO8601TimeInterface isoti = coder.setTime();
      final StringBuilder sb = new StringBuilder();

      switch (daterow)
      {
         case 3 :
         case 4 :
            bitCount = decodeYearInt(coder, istream, isoti);
            appendYear(sb, isoti);
         break;

         case 5 :
         case 6 :
            bitCount = decodeYearMonthInt(coder, istream, isoti);
            appendYearMonth(sb, isoti);
         break;

         case 7 :
         case 8 :
            bitCount = decodeDateInt(coder, istream, isoti);
            appendDate(sb, isoti);
         break;
      }
      // The T separator is always written between the date and the time.
      sb.append("T");

      boolean zterm = false;

      // Each Z row sets zterm and falls through into its partner row, which decodes the same
      // fields and then appends Z; for timerow 22 the time becomes hh:mm:ssZ.
      switch (timerow)
      {
         case 16 :
            zterm = true;

         case 15 :
            bitCount += decodeHoursInt(coder, istream, isoti);
            appendHours(sb, isoti);

            if (zterm)
               sb.append("Z");
         break;

         case 17 :
            bitCount += decodeHoursDiffInt(coder, istream, isoti);
            appendHoursDiff(sb, isoti);
         break;

         case 19 :
            zterm = true;

         case 18 :
            bitCount += decodeHoursMinutesInt(coder, istream, isoti);
            appendHoursMinutes(sb, isoti);

            if (zterm)
               sb.append("Z");
         break;

         case 20 :
            bitCount += decodeHoursMinutesDiffInt(coder, istream, isoti);
            appendHoursMinutesDiff(sb, isoti);
         break;

         case 22 :
            zterm = true;

         case 21 :
            bitCount += decodeTimeOfDayInt(coder, istream, isoti);
            appendTimeOfDay(sb, isoti);

            if (zterm)
               sb.append("Z");
         break;

         case 23 :
            bitCount += decodeTimeOfDayDiffInt(coder, istream, isoti);
            appendTimeOfDayDiff(sb, isoti);
         break;

         case 31 :
            zterm = true;

         case 30 :
            bitCount += decodeTimeOfDayFractionInt(coder, istream, isoti,
               maxFracDigits);
            appendTimeOfDayFraction(sb, isoti);

            if (zterm)
               sb.append("Z");
         break;

         case 32 :
            bitCount += decodeTimeOfDayFractionDiffInt(coder, istream, isoti,
               maxFracDigits);
            appendTimeOfDayFractionDiff(sb, isoti);
         break;
      }
      isoTime.setValue(sb.toString());
      return bitCount;
   }

   /**
    * Reads the presence octet and the flagged integers written by encodeDuration, then formats the
    * fields with ISO8601TimeFormat.formatISO8601Duration. The count starts at one octet for the
    * presence byte and adds 1 + numberWidth per integer.
    */
   public static int decodeDuration(final OerCoder coder,
                                    final InputStream istream,
                                    final ISO8601String isoTime)
      throws DecoderException, java.io.IOException
   {
      final ISO8601TimeInterface isoti = coder.setDuration();

      // years, months, weeks, days, hours, minutes, seconds
      final int[] fields = {1, 2, 3, 4, 7, 8, 9};
      final boolean[] bools = new boolean[8];
      int presenceByte = coder.readOctet(istream);

      // Flags are unpacked from the high bit down, so bools[0] is years (128) and bools[7] is the
      // fraction (1).
      int mask = 128;

      for (int i = 0; i < 8; ++i)
      {
         bools[i] = (presenceByte & mask) != 0;
         mask >>= 1;
      }

      // idx becomes the smallest flagged unit; with no unit flagged it is forced to 0, so that at
      // least the years field is set.
      int idx = 6;

      for ( ; idx >= 0; --idx)
      {
         if (bools[idx])
            break;
      }

      if (idx < 0)
         idx = 0;

      int bitCount = 1;

      // Every unit up to idx is set: flagged ones from the stream and unflagged ones to 0, except
      // weeks, which stays absent (Integer.MIN_VALUE) when not flagged. Units after idx are not
      // set here. With flags for days and hours, years and months become 0, weeks is absent, days
      // and hours are read, and minutes and seconds are not touched.
      for (int i = 0; i <= idx; ++i)
      {
         int val = 0;

         if (bools[i])
         {
            val = (int)coder.decodeUnrestrictedUnsignedInteger(istream);
            bitCount += 1 + coder.numberWidth();
         }
         else if (i == 2)
         {
            val = Integer.MIN_VALUE;
         }
         isoti.set(fields[i], val);
      }

      // Fraction digit count, then value, matching the order of encodeDuration.
      if (bools[7])
      {
         final int numdig = (int)coder.decodeUnrestrictedUnsignedInteger(istream);
         bitCount += 1 + coder.numberWidth();
         isoti.set(10, numdig);

         final int frac = (int)coder.decodeUnrestrictedUnsignedInteger(istream);
         bitCount += 1 + coder.numberWidth();
         isoti.set(11, frac);
      }

      try
      {
         final String durString = ISO8601TimeFormat.formatISO8601Duration(isoti,
            false);
         isoTime.setValue(durString);
      }
      catch (BadTimeValueException e)
      {
         // A field combination that the formatter rejects becomes a bad-time decoder error.
         throw new DecoderException(ExceptionDescriptor._bad_time, null,
            e.toString());
      }
      return bitCount;
   }

   /**
    * Appends the absolute value of negInt, left-padded with zeros to minDigits digits; the sign is
    * left to callers such as appendYear and appendDiff. For 7 with minDigits 2 the text is 07;
    * when minDigits is at or below the length, nothing is padded.
    */
   static void appendNumber(final StringBuilder sb, int negInt, int minDigits)
   {
      final int aint = negInt < 0 ? -negInt : negInt;

      String istring = Integer.toString(aint);

      final int len = istring.length();

      for (int i = len; i < minDigits; ++i)
         sb.append('0');
      sb.append(istring);
   }

}

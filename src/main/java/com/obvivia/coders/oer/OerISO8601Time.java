/*
 * Encodes and decodes ISO 8601 time values for the OER coder, choosing a binary layout from the
 * type's OER time rows and falling back to a character string when a row is not one it handles.
 * encode reads the main, date and time rows and the fraction-digit count from the TimeInfo, may
 * range-check the components through validateTime, then dispatches to one of the encodeXxx
 * helpers, each of which pulls fields with get and writes them in a fixed order. decode mirrors
 * that dispatch, but its helpers pass the actual reading on to OerISO8601String. An unset field is
 * marked by Integer.MIN_VALUE throughout. Durations use their own presence-octet layout, built by
 * encodeDuration and parsed by decodeDuration.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * Field indices used with ISO8601TimeInterface.get/set:
 * 1 year, 2 month, 3 week, 4 day, 7 hour, 8 minute, 9 second,
 * 10 number of fraction digits, 11 fraction of a second, 12 UTC difference.
 */
class OerISO8601Time extends OerPrimitive{

    /**
     * Shared instance created once in the static initializer below; the class declares no instance
     * fields, so this single object carries no per-call state.
     */
    static OerISO8601Time c_primitive;

    /**
     * Weeks bit of the duration presence octet built in encodeDuration; the other unit bits there
     * are written as literals.
     */
    static final int WEEKS_MASK = 0x20;  /* 0010 0000 */
    /**
     * 0xDE selects the years, months, days, hours, minutes and seconds bits of that octet, leaving
     * out weeks (0x20) and the fraction (0x01).
     */
    static final int NON_WEEKS_MASK = 0xDE; /* 1101 1110 */

    static
    {
        c_primitive = new OerISO8601Time();
    }

    /**
     * Integer.MIN_VALUE is the marker for an unset field, so any other value, including 0, counts
     * as present.
     */
    private static boolean fieldPresent(ISO8601TimeInterface t, int field)
    {
        return(t.get(field) != Integer.MIN_VALUE);
    }

    /**
     * Returns true or throws BadTimeValueException naming the first component out of range; unset
     * components (Integer.MIN_VALUE) are skipped, and only year, month, day, hour, minute and
     * second are checked, so weeks, fraction and UTC difference are not range-checked here.
     */
    final boolean validateTime(AbstractISO8601Time t) throws BadTimeValueException
    {
        TypeInfo builtinTypeInfo = null;
        builtinTypeInfo = (t == null) ? null  : t.getBuiltinTypeInfo();
        short timeKind = (short)0 ;
        // With no builtin type info, timeKind stays 0, which is not 34, so the component checks
        // below run.
        timeKind = (builtinTypeInfo != null) ? builtinTypeInfo.getTags().getTag(0) :  timeKind ;

        if (timeKind != (int)34) // components are only checked when the first tag is not 34
        {
            int value = t.get(1) ;
            // Years run from 1582 to 9999 inclusive; 1581 or 10000 is rejected while 1582 passes.
            if (!(value == Integer.MIN_VALUE) &&  ((value < 1582) || (value > 9999)))
            {
                throw new BadTimeValueException("The year component of the time value shall be between 1582 and 9999");
            }

            value = t.get(2) ;
            if ((value != Integer.MIN_VALUE) && ((value < 1) || (value > 12)))
            {
                throw new BadTimeValueException("The month component of the time value shall be between 01 and 12");
            }

            value = t.get(4);
            if ((value != Integer.MIN_VALUE) && ((value < 1 ) || (value > 31)))
            {
                throw new BadTimeValueException("The day component of the time value shall be between 01 and 31");
            }

            value = t.get(7);
            // The upper bound is 24, not 23, so an hour of 24 passes this check.
            if ((value != Integer.MIN_VALUE) && ((value < 0) || (value > 24)))
            {
                throw new BadTimeValueException("The hour component of the time value shall be between 00 and 24");
            }

            value = t.get(8) ;
            if ((value != Integer.MIN_VALUE) && ((value < 0) || (value > 59)))
            {
                throw new BadTimeValueException("The minute component of the time value shall be between 00 and 59");
            }

            value = t.get(9) ;
            // 60 is accepted here, one past the minute bound of 59.
            if ((value != Integer.MIN_VALUE) && ((value < 0) || (value > 60)))
            {
                throw new BadTimeValueException("The second component of the time value shall be between 00 and 60");
            }
        }
        return true;
    }


    /**
     * Produces the string form used both as the fallback encoding and in trace output, always
     * calling ISO8601TimeFormat with the second argument fixed to true.
     */
    final String formatTime(AbstractISO8601Time t) throws BadTimeValueException
    {
        return ISO8601TimeFormat.formatAbstractISO8601Time(t, true);
    }

    /**
     * Returns the running total of what the helpers and the coder report as written. When
     * getOERTime() is null all three rows stay 0, which lands in the default branch, and the value
     * goes out as a character string.
     */
    @Override
    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream outputStream) throws EncoderException
    {
        int   bytesWritten = 0;
        int   fractDigits = 0;

        AbstractISO8601Time toEn = (AbstractISO8601Time)value;
        boolean encodeEnd = false;

        TimeInfo timeInfo = (TimeInfo)typeInfo;
        TimeSettings ts = timeInfo.getTimeSettings();
        if (ts != null) {
            fractDigits = ts.getTimeDigits();
        }
        PERTime timeProps = timeInfo.getOERTime();
        int mainFormat = 0;
        int dateFormat = 0;
        int timeFormat = 0;
        if (timeProps != null) {
            // The date and time rows are consulted only when the main row is 33; for every other
            // main row they are read but not used.
            mainFormat = timeProps.getMainRow();
            dateFormat = timeProps.getDateRow();
            timeFormat = timeProps.getTimeRow();
            // A TimeSettings digit count of 0 is treated as not set, so settings 0 with a row
            // fraction count of 3 gives fractDigits 3.
            if (fractDigits == 0) {
                fractDigits = timeProps.getFractionalDigits() ;
            }
        }
        try
        {
            // Range checks run only when the coder has constraints enabled; otherwise an
            // out-of-range field such as month 13 is written as it is.
            if (coder.constraintsEnabled()) {
                validateTime(toEn);
            }

            // unknown formats are encoded as a character string
            switch (mainFormat)
            {
            // Rows 3/4, 5/6 and 7/8 pick the year, year-month and full date layouts; each pair
            // shares one binary layout.
            case 3:
            case 4:
            {
                bytesWritten += encodeYear( coder,  toEn,  outputStream);
                break;
            }
            case 5:
            case 6:
            {
                bytesWritten += encodeYearMonth( coder, toEn,  outputStream);
                break;
            }
            case 7:
            case 8:
            {
                bytesWritten += encodeDate( coder,  toEn,  outputStream);
                break;
            }
            // Rows 15 to 32 cover the time-of-day layouts; rows 17, 20, 23 and 32 go to the Diff
            // helpers, which append the UTC difference after the clock fields.
            case 15:
            case 16:
            {
                bytesWritten += encodeHours( coder,  toEn,  outputStream);
                break;
            }
            case 17:
            {
                bytesWritten += encodeHoursDiff( coder,  toEn,  outputStream);
                break;
            }
            case 18:
            case 19:
            {
                bytesWritten += encodeHoursMinutes( coder,  toEn,  outputStream);
                break;
            }
            case 20:
            {
                bytesWritten += encodeHoursMinutesDiff( coder,  toEn,  outputStream);
                break;
            }
            case 21:
            case 22:
            {
                bytesWritten += encodeTimeOfDay( coder,  toEn,  outputStream);
                break;
            }
            case 23:
            {
                bytesWritten += encodeTimeOfDayDiff( coder,  toEn,  outputStream);
                break;
            }
            // Only the fraction rows take fractDigits, which sets how far the stored fraction is
            // scaled before it is written.
            case 30:
            case 31:
            {
                bytesWritten += encodeTimeOfDayFraction( coder,  toEn,  outputStream, fractDigits);
                break;
            }
            case 32:
            {
                bytesWritten += encodeTimeOfDayFractionDiff( coder,  toEn,  outputStream, fractDigits);
                break;
            }
            // Durations use their own presence-octet layout and ignore the date, time and fraction
            // settings.
            case 37:
            {
                bytesWritten += encodeDuration( coder, toEn,  outputStream);
                break;
            }
            // Both sub-rows are checked before any byte is written, so an unknown date or time row
            // sends the whole value to the string fallback instead of leaving a date written
            // without its time.
            case 33:
            {
                // date followed by time; both parts must have a known format
                switch (dateFormat)
                {
                case 3:
                case 4:
                {
                    encodeEnd = false;
                    break;
                }
                case 5:
                case 6:
                {
                    encodeEnd = false;
                    break;
                }
                case 7:
                case 8:
                {
                    encodeEnd = false;
                    break;
                }
                default:
                    encodeEnd = true;
                    break;
                }
                // Any time row outside 15..23 and 30..32 forces the fallback even when the date
                // row was accepted.
                switch (timeFormat)
                {
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 30:
                case 31:
                case 32:
                {
                    break;
                }
                default:
                    encodeEnd = true;
                    break;
                }
                // This break leaves the outer switch with encodeEnd still set, so none of the
                // binary writes below run.
                if (encodeEnd)
                {
                    break;
                }
                // Date fields go first, then time fields, so rows 7 and 21 produce year, month,
                // day, hour, minute and second in that order.
                switch (dateFormat)
                {
                case 3:
                case 4:
                {
                    bytesWritten += encodeYear( coder,  toEn,  outputStream);
                    break;
                }
                case 5:
                case 6:
                {
                    bytesWritten += encodeYearMonth( coder,  toEn,  outputStream);
                    break;
                }
                case 7:
                case 8:
                {
                    bytesWritten += encodeDate( coder,  toEn,  outputStream);
                    break;
                }
                default:
                    break;
                }
                switch (timeFormat)
                {
                case 15:
                case 16:
                {
                    bytesWritten += encodeHours( coder,  toEn,  outputStream);
                    break;
                }
                case 17:
                {
                    bytesWritten += encodeHoursDiff( coder,  toEn,  outputStream);
                    break;
                }
                case 18:
                case 19:
                {
                    bytesWritten += encodeHoursMinutes( coder,  toEn,  outputStream);
                    break;
                }
                case 20:
                {
                    bytesWritten += encodeHoursMinutesDiff( coder,  toEn,  outputStream);
                    break;
                }
                case 21:
                case 22:
                {
                    bytesWritten += encodeTimeOfDay( coder,  toEn,  outputStream);
                    break;
                }
                case 23:
                {
                    bytesWritten += encodeTimeOfDayDiff( coder,  toEn,  outputStream);
                    break;
                }
                case 30:
                case 31:
                {
                    bytesWritten += encodeTimeOfDayFraction( coder,  toEn,  outputStream, fractDigits);
                    break;
                }
                case 32:
                {
                    bytesWritten += encodeTimeOfDayFractionDiff( coder,  toEn,  outputStream, fractDigits);
                    break;
                }
                default:
                    break;
                }
                break;
            }
            default:
            {
                encodeEnd = true;
                break;
            }
            }

            // Fallback path: the formatted string is written with -1 as the length argument, and
            // the method returns at once, so the binary trace below is not emitted.
            if (encodeEnd)
            {
                String chars = formatTime(toEn);
                if (coder.tracingEnabled())
                {
                    coder.trace(new OerTracePrimitive(chars.length(), (short) 0, false, false, true));
                    coder.trace(new OerTraceContents("\"" + chars + "\""));
                }
                bytesWritten += coder.encodeChars(chars, -1, outputStream);
                return bytesWritten;
            }
            // In the binary forms the trace shows the value's formatted string, after the helpers
            // have already written their bytes.
            if (coder.tracingEnabled())
            {
                coder.trace(new OerTracePrimitive(bytesWritten / 8, (short) 0, false, false, false));
                coder.trace(new OerTraceContents("\"" + formatTime(toEn) + "\""));
            }

        }
        catch (BadTimeValueException ex)
        {
            // Range failures from validateTime surface as a bad-time EncoderException carrying the
            // validator's message.
            throw new EncoderException(ExceptionDescriptor._bad_time, null, ex.getMessage());
        }
        catch (Exception ex)
        {
            // Everything else, including stream IOExceptions and the EncoderException that get
            // throws for an unset field, goes through EncoderException.wrapException.
            throw EncoderException.wrapException(ex);
        }
        return bytesWritten;
    }

    /**
     * The year is written as an unrestricted signed integer, unlike the other date parts, which go
     * through writeInt with size 1; get throws if the year is unset.
     */
    public static int encodeYear(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count;
        int year = get(toEn, 1) ;

        count = coder.encodeUnrestrictedSignedInteger(year,outputStream);
        return count;
    }

    /**
     * Writes the year and then the month; both are required, since get throws EncoderException on
     * an unset field.
     */
    public static int encodeYearMonth(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;
        int month;
        int year;

        year = get(toEn, 1) ;
        count = coder.encodeUnrestrictedSignedInteger(year,outputStream);

        month = get(toEn, 2);
        count += coder.writeInt(outputStream, 1, month);
        return count;
    }

    /**
     * Writes the year as a signed integer, then month and day as size-1 writeInt calls, in that
     * order.
     */
    public static int encodeDate(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;

        int year = get(toEn, 1) ;
        count = coder.encodeUnrestrictedSignedInteger(year,outputStream);

        int month = get(toEn, 2);
        count += coder.writeInt(outputStream, 1, month);

        int day = get(toEn, 4);
        count += coder.writeInt(outputStream, 1, day);

        return count;
    }

    /**
     * Only the hour field is read; minutes and seconds are not written even when set.
     */
    public static int encodeHours(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int hour = get(toEn, 7) ;
        return coder.writeInt(outputStream, 1, hour);
    }

    /**
     * The UTC difference (field 12) follows the hour through writeInt with size 2, the same size
     * every Diff helper uses for it.
     */
    public static int encodeHoursDiff(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;
        int diff;
        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        diff = get(toEn, 12);
        count += coder.writeInt(outputStream, 2, diff);
        return count;
    }

    public static int encodeHoursMinutes(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;

        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute = get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);
        return count;
    }

    public static int encodeHoursMinutesDiff(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;
        int diff;

        int hour =  get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute =  get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);

        diff = get(toEn, 12);
        count += coder.writeInt(outputStream, 2, diff);

        return count;
    }

    /**
     * Hour, minute and second each go through writeInt with size 1, and all three must be set.
     */
    public static int encodeTimeOfDay(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        int count = 0;

        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute = get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);

        int second = get(toEn, 9);
        count += coder.writeInt(outputStream, 1, second);

        return count;
    }

    public static int encodeTimeOfDayDiff(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {

        int count = 0;
        int diff;

        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute = get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);

        int second = get(toEn, 9);
        count += coder.writeInt(outputStream, 1, second);

        diff = get(toEn, 12);
        count += coder.writeInt(outputStream, 2, diff);

        return count;
    }

    /**
     * After hour, minute and second, the fraction (field 11) is rescaled by powers of ten from its
     * own digit count (field 10) to fractDigits and written as an unrestricted unsigned integer.
     */
    public static int encodeTimeOfDayFraction(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream, int fractDigits) throws EncoderException, IOException
    {
        int count = 0;
        int frFieldsDigits;
        int second;
        int millisec;
        int fractDigitCount ;

        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute = get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);

        second = get(toEn, 9);
        count += coder.writeInt(outputStream, 1, second);

        millisec = get(toEn, 11);
        frFieldsDigits= get(toEn, 10);

        // scale the fraction to the required number of digits
        if (frFieldsDigits > fractDigits )
        {
            // 3 stored digits holding 123 with fractDigits 2 drop one digit: 123 / 10 = 12; the
            // dropped digit is truncated, not rounded.
            for (fractDigitCount = frFieldsDigits; fractDigitCount > fractDigits; fractDigitCount--)
            {
                millisec  /= 10;
            }
        }
        else if (frFieldsDigits < fractDigits)
        {
            // 1 stored digit holding 5 with fractDigits 3 multiplies twice, so 5 becomes 500.
            for (fractDigitCount = frFieldsDigits; fractDigitCount < fractDigits; fractDigitCount++)
            {
                millisec  *= 10;
            }
        }

        count += coder.encodeUnrestrictedUnsignedInteger(millisec, outputStream);
        return count;
    }

    /**
     * Same steps as encodeTimeOfDayFraction, with the UTC difference written last, after the
     * rescaled fraction.
     */
    public static int encodeTimeOfDayFractionDiff(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream, int fractDigits) throws EncoderException, IOException
    {
        int count = 0;
        int frFieldsDigits;
        int millisec;
        int fractDigitCount ;
        int diff;

        int hour = get(toEn, 7);
        count = coder.writeInt(outputStream, 1, hour);

        int minute = get(toEn, 8);
        count += coder.writeInt(outputStream, 1, minute);

        int second = get(toEn, 9);
        count += coder.writeInt(outputStream, 1, second);

        millisec = get(toEn, 11);
        frFieldsDigits = get(toEn, 10);

        // scale the fraction to the required number of digits
        if (frFieldsDigits > fractDigits )
        {
            // Each pass removes one digit, so the number of divisions equals frFieldsDigits minus
            // fractDigits.
            for (fractDigitCount = frFieldsDigits; fractDigitCount > fractDigits; fractDigitCount--)
            {
                millisec  /= 10;
            }
        }
        else if (frFieldsDigits < fractDigits)
        {
            // Equal digit counts skip both loops and write the fraction unchanged.
            for (fractDigitCount = frFieldsDigits; fractDigitCount < fractDigits; fractDigitCount++)
            {
                millisec  *= 10;
            }
        }
        count += coder.encodeUnrestrictedUnsignedInteger(millisec, outputStream);

        diff = get(toEn, 12);
        count += coder.writeInt(outputStream, 2, diff);

        return count;
    }

    /*
     * Duration: one presence octet, bits from high to low:
     * years, months, weeks, days, hours, minutes, seconds, fraction of a second;
     * followed by an unsigned integer for each unit flagged (two for the fraction).
     */
    public static int encodeDuration(OerCoder coder, AbstractISO8601Time toEn, OutputStream outputStream) throws EncoderException, IOException
    {
        // Flags are set from the fraction upward, so each test of bitField >> 1 sees only the
        // lower units already flagged.
        int bitField = 0;
        int count = 8;
        int hour, minute, second, week, fractDigits, millisec, year, month, day;
        // a zero-valued unit is only flagged while no unit below it (other than the fraction) is flagged
        if (fieldPresent(toEn, 11))                    bitField |= 0x01;
        if (fieldPresent(toEn, 9))        bitField |= 0x02;

        // Minutes 30 and hours 0 with no seconds: minutes sets 0x04, then hours sees bitField >> 1
        // equal to 2 and is left out, while hours 0 with nothing lower would set 0x08. A lone
        // fraction does not count, because the shift drops bit 0x01.
        if (fieldPresent(toEn, 8)&& ( toEn.get(8) != 0 || (bitField >> 1) == 0 )) bitField |= 0x04;
        if (fieldPresent(toEn, 7)  && ( toEn.get(7)  != 0 || (bitField >> 1) == 0 )) bitField |= 0x08;
        if (fieldPresent(toEn, 4)   && ( toEn.get(4)   != 0 || (bitField >> 1) == 0 )) bitField |= 0x10;
        if (fieldPresent(toEn, 3)   && ( toEn.get(3)   != 0 || (bitField >> 1) == 0 )) bitField |= WEEKS_MASK;
        if (fieldPresent(toEn, 2) && ( toEn.get(2) != 0 || (bitField >> 1) == 0 )) bitField |= 0x40;
        if (fieldPresent(toEn, 1)  && ( toEn.get(1)  != 0 || (bitField >> 1) == 0 )) bitField |= 0x80;

        if ((bitField & WEEKS_MASK)    != 0)
        {
            int nonWeeks = bitField & NON_WEEKS_MASK;
        }
        // The presence octet goes out before any unit value, and the values then follow in the
        // same high-to-low bit order that decodeDuration reads them.
        outputStream.write(bitField);

        if ((bitField & 0x80) != 0)
        {
            year = get(toEn, 1);
            count += coder.encodeUnrestrictedUnsignedInteger(year, outputStream);
        }
        if ((bitField & 0x40) != 0)
        {
            month = get(toEn, 2);
            count += coder.encodeUnrestrictedUnsignedInteger(month, outputStream);
        }
        if ((bitField & WEEKS_MASK) != 0)
        {
            week = get(toEn, 3);
            count += coder.encodeUnrestrictedUnsignedInteger(week, outputStream);
        }
        if ((bitField & 0x10)  != 0)
        {
            day = get(toEn, 4);
            count += coder.encodeUnrestrictedUnsignedInteger(day, outputStream);
        }
        if ((bitField & 0x08) != 0)
        {
            hour = get(toEn, 7);
            count += coder.encodeUnrestrictedUnsignedInteger(hour, outputStream);
        }

        if ((bitField & 0x04) != 0)
        {
            minute = get(toEn, 8);
            count += coder.encodeUnrestrictedUnsignedInteger(minute, outputStream);
        }
        if ((bitField & 0x02) != 0)
        {
            second = get(toEn, 9);
            count += coder.encodeUnrestrictedUnsignedInteger(second, outputStream);
        }
        // The fraction carries two integers, digit count then value, and decodeDuration stores
        // them back into fields 10 and 11 without using any fraction setting from the type.
        if ((bitField & 0x01) != 0)
        {
            fractDigits =  get(toEn, 10);
            count += coder.encodeUnrestrictedUnsignedInteger(fractDigits, outputStream);
            millisec = get(toEn, 11);
            count += coder.encodeUnrestrictedUnsignedInteger(millisec, outputStream);
        }
        return count;
    }


    /**
     * Reads a field the encoders require; an unset field (Integer.MIN_VALUE) aborts the encoding
     * with a bad-time EncoderException instead of writing the marker value.
     */
    private static int get(ISO8601TimeInterface interDate, int timeField ) throws EncoderException
    {
        int value = interDate.get(timeField );
        if (value ==  Integer.MIN_VALUE) {
            throw new EncoderException(ExceptionDescriptor._bad_time,null,"field undefined");
        }
        return value ;
    }

    /**
     * Mirrors encode: the same rows and fraction-digit rule select a decoder, which fills the
     * fields of target in place, and target itself is returned. Unlike encode it runs no
     * validateTime, and it splits the paired rows (15/16, 18/19, 21/22, 30/31) into separate calls
     * passing isLocalTime as false or true.
     */
    @Override
    AbstractData decode(OerCoder coder, InputStream inputStream, AbstractData target, TypeInfo typeInfo) throws DecoderException
    {
        int bytesRead=0;
        int  fractDigits = 0;
        boolean decodeEnd = false;

        // The decoded value is written into target, so callers must pass an AbstractISO8601Time
        // instance; no new object is created.
        AbstractISO8601Time result = (AbstractISO8601Time)target;
        TimeInfo timeInfo = (TimeInfo)typeInfo;

        TimeSettings ts = timeInfo.getTimeSettings();
        if (ts != null) {
            fractDigits = ts.getTimeDigits();
        }
        PERTime timeProps = timeInfo.getOERTime();
        int mainFormat = 0;
        int dateFormat = 0;
        int timeFormat = 0;
        if (timeProps != null) {
            mainFormat = timeProps.getMainRow();
            dateFormat = timeProps.getDateRow();
            timeFormat = timeProps.getTimeRow();
            if (fractDigits == 0) {
                fractDigits = timeProps.getFractionalDigits();
            }
        }
        try
        {
            // unknown formats are decoded from a character string
            switch (mainFormat)
            {
            case 3:
            case 4:
            {
                bytesRead += decodeYear( coder,  inputStream,  result);
                break;
            }
            case 5:
            case 6:
            {
                bytesRead += decodeYearMonth( coder,  inputStream,  result);
                break;
            }
            case 7:
            case 8:
            {
                bytesRead += decodeDate( coder,  inputStream,  result);
                break;
            }
            // Rows 15 and 16 differ only in the isLocalTime argument passed on.
            case 15:
            {
                bytesRead += decodeHours( coder,  inputStream,  result,false);
                break;
            }
            case 16:
            {
                bytesRead += decodeHours( coder,  inputStream,  result,true);
                break;
            }
            case 17:
            {
                bytesRead += decodeHoursDiff(coder,  inputStream,  result);
                break;
            }
            case 18:
            {
                bytesRead += decodeHoursMinutes( coder,  inputStream,  result,false);
                break;
            }
            case 19:
            {
                bytesRead += decodeHoursMinutes( coder,  inputStream,  result,true);
                break;
            }
            case 20:
            {
                bytesRead += decodeHoursMinutesDiff( coder,  inputStream,  result);
                break;
            }
            case 21:
            {
                bytesRead += decodeTimeOfDay( coder,  inputStream,  result,false);
                break;
            }
            case 22:
            {
                bytesRead += decodeTimeOfDay( coder,  inputStream,  result,true);
                break;
            }
            case 23:
            {
                bytesRead += decodeTimeOfDayDiff( coder,  inputStream,  result);
                break;
            }
            case 30:
            {
                bytesRead += decodeTimeOfDayFraction( coder,  inputStream,  result, fractDigits, false);
                break;
            }
            case 31:
            {
                bytesRead += decodeTimeOfDayFraction( coder,  inputStream,  result, fractDigits, true);
                break;
            }
            case 32:
            {
                bytesRead += decodeTimeOfDayFractionDiff( coder,  inputStream,  result, fractDigits);
                break;
            }
            case 37:
            {
                bytesRead += decodeDuration( coder,  inputStream,  result);
                break;
            }
            // As in encode, both sub-rows are checked before anything is read, so an unknown row
            // reads the whole value as a string rather than consuming only the date part.
            case 33:
            {
                // date followed by time; both parts must have a known format
                switch (dateFormat)
                {
                case 3:
                case 4:
                {
                    decodeEnd = false;
                    break;
                }
                case 5:
                case 6:
                {
                    decodeEnd = false;
                    break;
                }
                case 7:
                case 8:
                {
                    decodeEnd = false;
                    break;
                }
                default:
                    decodeEnd = true;

                }
                switch (timeFormat)
                {
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 30:
                case 31:
                case 32:
                {
                    break;
                }
                default:
                    decodeEnd = true;

                }
                if (decodeEnd)
                {
                    break;
                }
                switch (dateFormat)
                {
                case 3:
                case 4:
                {
                    bytesRead += decodeYear( coder,  inputStream,  result);
                    break;
                }
                case 5:
                case 6:
                {
                    bytesRead += decodeYearMonth( coder,  inputStream,  result);
                    break;
                }
                case 7:
                case 8:
                {
                    bytesRead += decodeDate( coder,  inputStream,  result);
                    break;
                }
                default:
                    break;
                }
                switch (timeFormat)
                {
                case 15:
                {
                    bytesRead += decodeHours( coder,  inputStream,  result,false);
                    break;
                }
                case 16:
                {
                    bytesRead += decodeHours( coder,  inputStream,  result,true);
                    break;
                }
                case 17:
                {
                    bytesRead += decodeHoursDiff(coder,  inputStream,  result);
                    break;
                }
                case 18:
                {
                    bytesRead += decodeHoursMinutes( coder,  inputStream,  result,false);
                    break;
                }
                case 19:
                {
                    bytesRead += decodeHoursMinutes( coder,  inputStream,  result,true);
                    break;
                }
                case 20:
                {
                    bytesRead += decodeHoursMinutesDiff( coder,  inputStream,  result);
                    break;
                }
                case 21:
                {
                    bytesRead += decodeTimeOfDay( coder,  inputStream,  result,false);
                    break;
                }
                case 22:
                {
                    bytesRead += decodeTimeOfDay( coder,  inputStream,  result,true);
                    break;
                }
                case 23:
                {
                    bytesRead += decodeTimeOfDayDiff( coder,  inputStream,  result);
                    break;
                }
                case 30:
                {
                    bytesRead += decodeTimeOfDayFraction( coder,  inputStream,  result, fractDigits, false);
                    break;
                }
                case 31:
                {
                    bytesRead += decodeTimeOfDayFraction( coder,  inputStream,  result, fractDigits, true);
                    break;
                }
                case 32:
                {
                    bytesRead += decodeTimeOfDayFractionDiff( coder,  inputStream,  result, fractDigits);
                    break;
                }
                default:
                    break;
                }
                break;
            }
            default:
            {
                decodeEnd = true;
                break;
            }
            }

            // Fallback: the string is read with -1 as the length argument and stored through
            // result.setValue.
            if (decodeEnd)
            {
                String chars  = coder.decodeChars(inputStream, -1);

                if (coder.tracingEnabled()) {
                    coder.trace(new OerTracePrimitive(chars.length(), (short) 0, false, false, true));
                    coder.trace(new OerTraceContents("\"" + chars + "\""));
                }
                result.setValue(chars);
            }
            else if (coder.tracingEnabled())
            {
                // The binary trace reports bytesRead, the sum returned by the helpers, and formats
                // the freshly filled result for display.
                coder.trace(new OerTracePrimitive(bytesRead, (short) 0, false, false, false));
                coder.trace(new OerTraceContents("\"" + formatTime(result) + "\"" ));
            }
        }
        catch (Exception ex)
        {
            // Every failure, including I/O errors and exceptions raised by the helpers, is wrapped
            // into a DecoderException.
            throw DecoderException.wrapException(ex);
        }
        return result;
    }


    /**
     * Each decodeXxx wrapper forwards to the matching OerISO8601String ...Int method and returns
     * the count it reports.
     */
    public static  int decodeYear(OerCoder coder, InputStream inputStream, AbstractISO8601Time result) throws DecoderException, IOException
    {
        return OerISO8601String.decodeYearInt( coder,  inputStream,  result);
    }

    public static  int decodeYearMonth(OerCoder coder, InputStream inputStream,   AbstractISO8601Time result) throws DecoderException, IOException
    {
        return OerISO8601String.decodeYearMonthInt(coder,  inputStream, result);
    }

    public static  int decodeDate(OerCoder coder, InputStream inputStream,  AbstractISO8601Time result) throws DecoderException, IOException
    {
        return OerISO8601String.decodeDateInt(coder,  inputStream,  result);
    }

    /**
     * isLocalTime is accepted so the caller can dispatch on it, but it is not forwarded; both
     * local and non-local rows reach the same OerISO8601String reader.
     */
    public static  int decodeHours(OerCoder coder, InputStream inputStream, AbstractISO8601Time result,boolean isLocalTime) throws DecoderException, IOException
    {
        return OerISO8601String.decodeHoursInt(coder,  inputStream,  result);
    }

    public static  int decodeHoursDiff(OerCoder coder, InputStream inputStream,AbstractISO8601Time result) throws DecoderException, IOException
    {
        return OerISO8601String.decodeHoursDiffInt(coder,  inputStream,  result);
    }

    public static  int decodeHoursMinutes(OerCoder coder, InputStream inputStream,AbstractISO8601Time result,boolean isLocalTime)throws DecoderException, IOException
    {
        return OerISO8601String.decodeHoursMinutesInt(coder, inputStream,  result);
    }

    public static  int decodeHoursMinutesDiff(OerCoder coder, InputStream inputStream,AbstractISO8601Time result)throws DecoderException, IOException
    {
        return OerISO8601String.decodeHoursMinutesDiffInt(coder, inputStream,  result);
    }

    public static  int decodeTimeOfDay(OerCoder coder, InputStream inputStream, AbstractISO8601Time result,boolean isLocalTime)throws DecoderException, IOException
    {
        return OerISO8601String.decodeTimeOfDayInt(coder, inputStream,  result);
    }

    public static  int decodeTimeOfDayDiff(OerCoder coder, InputStream inputStream, AbstractISO8601Time result)throws DecoderException, IOException
    {
        return OerISO8601String.decodeTimeOfDayDiffInt(coder, inputStream,  result);
    }

    /**
     * fractionDigits is forwarded to the reader; isLocalTime is not.
     */
    public static  int decodeTimeOfDayFraction(OerCoder coder, InputStream inputStream, AbstractISO8601Time result, int fractionDigits, boolean isLocalTime)throws DecoderException, IOException
    {
        return OerISO8601String.decodeTimeOfDayFractionInt(coder, inputStream,  result,  fractionDigits);
    }

    public static  int decodeTimeOfDayFractionDiff(OerCoder coder, InputStream inputStream, AbstractISO8601Time result, int fractionDigits)throws DecoderException, IOException
    {
        return OerISO8601String.decodeTimeOfDayFractionDiffInt(coder, inputStream,  result,fractionDigits);
    }

    /**
     * Reads a date part and then a time part using its own numbering: dateForm 1..3 for year,
     * year-month and date, and timeForm 1..8 for the time layouts in the order of the time
     * helpers. A value outside those ranges reads nothing for that part and adds 0 to the count;
     * dateForm 3 with timeForm 5 reads year, month, day, then hour, minute, second.
     */
    public static  int decodeDateTime(OerCoder coder, InputStream inputStream, AbstractISO8601Time result,  int dateForm,  int timeForm, int fractionDigits, boolean islocal)throws DecoderException, IOException
    {
        int bytesRead = 0;

        switch (dateForm)
        {
        case 1:
            bytesRead += decodeYear( coder,  inputStream,  result);
            break;
        case 2:
            bytesRead += decodeYearMonth( coder,  inputStream,  result);
            break;
        case 3:
            bytesRead += decodeDate( coder,  inputStream,  result);
            break;
        }

        switch (timeForm)
        {
        case 1:
            bytesRead +=  decodeHours( coder,  inputStream,  result, islocal);
            break;
        case 2:
            bytesRead +=  decodeHoursDiff( coder,  inputStream,  result);
            break;
        case 3:
            bytesRead +=   decodeHoursMinutes( coder,  inputStream,  result, islocal);
            break;
        case 4:
            bytesRead +=   decodeHoursMinutesDiff( coder,  inputStream,  result);
            break;
        case 5:
            bytesRead +=   decodeTimeOfDay( coder,  inputStream,  result, islocal);
            break;
        case 6:
            bytesRead +=   decodeTimeOfDayDiff( coder,  inputStream,  result);
            break;
        case 7:
            bytesRead +=    decodeTimeOfDayFraction( coder,  inputStream,  result, fractionDigits, islocal);
            break;
        case 8:
            bytesRead +=    decodeTimeOfDayFractionDiff( coder,  inputStream, result, fractionDigits);
            break;
        }
        return bytesRead;

    }

    /**
     * Reads the presence octet and then the values in bit order, so it must see the layout
     * encodeDuration writes. Unflagged units above the lowest flagged one are filled with 0 (weeks
     * with Integer.MIN_VALUE), while units below it keep whatever result already held.
     */
    public static int decodeDuration(OerCoder coder, InputStream inputStream, AbstractISO8601Time result) throws DecoderException, IOException
    {
        // fields for years, months, weeks, days, hours, minutes, seconds
        int indexOrder[] = {1, 2, 3, 4, 7, 8, 9};
        // Eight flags: positions 0..6 follow indexOrder, and position 7 is the fraction.
        boolean bitField[] = {false, false, false, false, false, false, false, false};
        // The count starts at 1 for the presence octet, and each integer read then adds
        // coder.numberWidth() + 1.
        int bytesRead = 1; // the presence octet

        int  index, nextBit, value;

        int  firstByte = coder.readOctet(inputStream);
        // The mask starts at 128 and halves on each pass, so bitField[0] is bit 0x80 (years) and
        // bitField[7] is bit 0x01 (fraction); octet 0x0C sets positions 4 and 5, hours and
        // minutes.
        nextBit = 128;

        //read the bits indicating units present.
        for (index = 0; index < 8; index++)
        {
            bitField[index] = ((firstByte & nextBit) != 0);
            nextBit = nextBit >> 1;
        }

        // find the last unit present, not counting the fraction
        for (index = 6; index >= 0; index--)
        {
            if (bitField[index])
            {
                break;
            }
        }
        // With no unit flagged, index ends at -1 and is raised to 0, so the years slot is still
        // processed and set to 0; octet 0x01 (fraction only) yields years 0 plus the fraction.
        if (index < 0)
        {
            index = 0;
        }

        // For octet 0x0C, index is 5: years, months and days become 0, weeks becomes
        // Integer.MIN_VALUE, hours and minutes are read, and seconds is not touched.
        for (int decodeIndex = 0; decodeIndex <= index; decodeIndex++)
        {
            if (bitField[decodeIndex])
            {
                value =  (int) coder.decodeUnrestrictedUnsignedInteger(inputStream);
                bytesRead += coder.numberWidth() + 1;
            }
            else
            {
                // units missing before the last present one default to 0, weeks to undefined
                if (decodeIndex == 2)  value = Integer.MIN_VALUE;  // Weeks
                else                   value = 0;
            }
            result.set(indexOrder[decodeIndex], value);
        }
        // fraction of a second: number of digits, then the value
        if (bitField[7])
        {
            // The digit count goes to field 10 and the fraction value to field 11, matching the
            // order in which encodeDuration writes them.
            value = (int) coder.decodeUnrestrictedUnsignedInteger(inputStream);
            bytesRead += (coder.numberWidth() + 1);
            result.set(10, value);
            value = (int) coder.decodeUnrestrictedUnsignedInteger(inputStream);
            bytesRead += (coder.numberWidth() + 1);
            result.set(11, value);

        }

        return bytesRead;
    }
}

/*
 * Writes a time value as its characters with a length determinant, converting it to UTC first when
 * the coder is canonical. Decoding hands the characters to the value's setValue and turns any
 * failure there into a bad-time error. inUTC converts a clone and leaves the caller's value
 * unchanged.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;

/**
 * UTCTime (and GeneralizedTime): the characters of the time as a VisibleString with a length
 * determinant (X.696 27, 29). Canonical OER writes the time in UTC with a "Z", as DER does
 * (X.690 11.7, 11.8).
 */
class OerUTCTime extends OerPrimitive
{
    static final OerUTCTime c_primitive = new OerUTCTime();

    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream)
        throws EncoderException, IOException
    {
        AbstractTime time = (AbstractTime)value;
        // Only canonical encoding changes the text; otherwise the time's own string is written,
        // offset included.
        String s = coder.isCanonical() ? inUTC(time).stringValue() : time.stringValue();
        int bits = coder.encodeChars(s, -1, stream);
        if (coder.tracingEnabled())
            OerString8.trace(coder, s, s.length(), true);
        return bits;
    }

    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo)
        throws DecoderException, IOException
    {
        String s = coder.decodeChars(stream, -1);
        try
        {
            ((AbstractTime)value).setValue(s);
        }
        catch (Exception e)
        {
            // Any exception from setValue becomes _bad_time carrying the decoded text.
            throw new DecoderException(ExceptionDescriptor._bad_time, (String)null, s);
        }
        if (coder.tracingEnabled())
            OerString8.trace(coder, s, s.length(), true);
        return value;
    }

    /**
     * The time shifted to UTC, as a copy; a local time is taken as UTC.
     */
    static AbstractTime inUTC(AbstractTime time) throws EncoderException
    {
        // A time already in UTC is returned as it is, not cloned.
        if (time.isUTC())
            return time;
        AbstractTime t = (AbstractTime)time.clone();
        int offset = time.getMinutesOffset();
        // With an offset of 0 every field is kept, and only the UTC flag changes below.
        if (offset != 0)
        {
            int year = time.getYear();
            // a two-digit UTCTime year stands for 1950..2049
            int fullYear = (year >= 100) ? year : (year < 50) ? 2000 + year : 1900 + year;
            LocalDateTime utc;
            try
            {
                // Subtracting the offset gives UTC: 23:30 with offset +120 becomes 21:30, and
                // 01:00 on 1 January with +120 becomes 23:00 on 31 December of the year before.
                utc = LocalDateTime.of(fullYear, time.getMonth(), time.getDay(), time.getHour(),
                    time.getMinute(), time.getSecond()).minusMinutes(offset);
            }
            catch (RuntimeException e)
            {
                // Fields that LocalDateTime rejects, such as month 13, fail the encoding as a bad
                // time.
                throw new EncoderException(ExceptionDescriptor._bad_time, (String)null, time.stringValue());
            }
            // A two-digit year stays two digits: 00 shifted into the year before becomes 1999 and
            // is stored as 99.
            t.setYear((year >= 100) ? utc.getYear() : utc.getYear() % 100);
            t.setMonth(utc.getMonthValue());
            t.setDay(utc.getDayOfMonth());
            t.setHour(utc.getHour());
            t.setMinute(utc.getMinute());
            t.setSecond(utc.getSecond());
        }
        t.setUTC(true);
        return t;
    }
}

/*
 * Writes a time value as its string and reads it back by handing the text to the value. In
 * canonical XER the string first goes through canonical, which splits off the zone, pads the time
 * to full seconds, shifts an hhmm offset to UTC and trims the fraction.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractTime;
import com.obvivia.asn1.UTCTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * UTCTime (and, through XerGeneralizedTime, GeneralizedTime): the time as its string, e.g.
 * 230102030405Z, in canonical XER in its canonical form.
 */
class XerUTCTime extends XerPrimitive {
    static final XerUTCTime c_primitive = new XerUTCTime();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String s;
        try {
            s = ((AbstractTime) data).stringValue();
            if (coder.isCanonical())
                s = canonical(s, data instanceof UTCTime);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
        if (coder.tracingEnabled())
            coder.debugString(s);
        writer.write(s);
    }

    /**
     * The canonical form (X.693 9, as DER in X.690 11.7 and 11.8): in UTC with 'Z', seconds
     * always present, and a fraction (GeneralizedTime) after a dot with no trailing zeros.
     */
    static String canonical(String s, boolean utcTime) {
        // Index of the zone suffix, or the end of the string when it has none.
        int zone = s.length();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == 'Z' || c == '+' || c == '-') {
                zone = i;
                break;
            }
        }
        String time = s.substring(0, zone).replace(',', '.');
        String fraction = "";
        int dot = time.indexOf('.');
        if (dot >= 0) {
            fraction = time.substring(dot + 1);
            time = time.substring(0, dot);
        }
        // Missing seconds or minutes become zeros: UTCTime 2301020304 becomes 230102030400.
        while (time.length() < (utcTime ? 12 : 14))
            time = time + "0";
        String z = s.substring(zone);
        // Only an offset of a sign and four digits is converted: 230102030405+0130 is 90 minutes
        // ahead, so it becomes 230102013405; a minus sign adds the minutes instead.
        if (z.length() == 5) {
            int offset = Integer.parseInt(z.substring(1, 3)) * 60 + Integer.parseInt(z.substring(3, 5));
            DateTimeFormatter f = DateTimeFormatter.ofPattern(utcTime ? "yyMMddHHmmss" : "uuuuMMddHHmmss");
            time = LocalDateTime.parse(time, f).minusMinutes(z.charAt(0) == '-' ? -offset : offset).format(f);
        }
        int end = fraction.length();
        // Trailing zeros go, and an all-zero fraction goes along with its dot: .500 becomes .5,
        // and .000 becomes nothing.
        while (end > 0 && fraction.charAt(end - 1) == '0')
            end--;
        return time + (end > 0 ? "." + fraction.substring(0, end) : "") + "Z";
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String s = readText(coder, reader);
        try {
            ((AbstractTime) data).setValue(s);
        } catch (Exception e) {
            // Any failure to set the value reports the text as a mismatch.
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, s);
        }
        if (coder.tracingEnabled())
            coder.debugString(s);
        return data;
    }
}

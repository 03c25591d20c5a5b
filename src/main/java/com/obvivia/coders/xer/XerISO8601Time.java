/*
 * Writes and reads the ISO 8601 time types as their text form. Encode takes the string from
 * format, which a subclass overrides, and decode hands the text read to the value's own setValue
 * to parse.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractISO8601Time;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;
import com.obvivia.util.ISO8601TimeFormat;

import java.io.IOException;

/**
 * The ISO 8601 time types (DATE, TIME-OF-DAY, DATE-TIME, DURATION, TIME): the value in its
 * ISO 8601 form.
 */
class XerISO8601Time extends XerPrimitive {
    static final XerISO8601Time c_primitive = new XerISO8601Time();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        String s;
        try {
            s = format(coder, data);
        } catch (Exception e) {
            // Any formatting failure is wrapped into an EncoderException.
            throw EncoderException.wrapException(e);
        }
        // Tracing goes through debugString rather than a trace record.
        if (coder.tracingEnabled())
            coder.debugString(s);
        writer.write(s);
    }

    String format(XerCoder coder, AbstractData data) throws Exception {
        return ISO8601TimeFormat.formatAbstractISO8601Time((AbstractISO8601Time) data);
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        String s = readText(coder, reader);
        try {
            ((AbstractISO8601Time) data).setValue(s);
        } catch (Exception e) {
            // Any failure of setValue on the text is reported as an item mismatch naming the text.
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, s);
        }
        if (coder.tracingEnabled())
            coder.debugString(s);
        return data;
    }
}

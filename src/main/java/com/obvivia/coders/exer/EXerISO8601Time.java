/*
 * Writes a value of one of the ISO 8601 time types as its formatted text, and reads it back by
 * trimming the element's text and handing it to the value's own parser. In both directions the
 * text is traced only when tracing is on.
 */
package com.obvivia.coders.exer;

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
 * ISO 8601 form as character data.
 */
final class EXerISO8601Time extends EXerPrimitive
{
    /**
     * One shared instance serves every value, since the class holds no state.
     */
    static EXerPrimitive c_primitive = new EXerISO8601Time();

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            String s = ISO8601TimeFormat.formatAbstractISO8601Time((AbstractISO8601Time) value);
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(s));
            writer.characters(s);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        // The text is trimmed before parsing, so whitespace around the element's content never
        // reaches setValue.
        String s = coder.getString(reader, coder.isInList() ? 128 : 65).trim();
        try {
            ((AbstractISO8601Time) value).setValue(s);
        } catch (Exception e) {
            // Any failure of setValue becomes an item mismatch that carries the text read. The
            // value is traced only after a successful parse.
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, s);
        }
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(s));
        return value;
    }
}

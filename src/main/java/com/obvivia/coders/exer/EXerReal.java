/*
 * Encodes REAL values either as text or as special empty elements, and decodes either form back.
 * encode chooses between element and text from the list or attribute context and the XER
 * instructions. It formats ordinary values in scientific or plain decimal notation. decode accepts
 * either spelling of a special value in any context.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XTags;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * REAL: a number (mantissa E exponent, or with DECIMAL a plain decimal number), -0, and the
 * special values as the empty elements &lt;PLUS-INFINITY/&gt;, &lt;MINUS-INFINITY/&gt; and
 * &lt;NOT-A-NUMBER/&gt;, or as INF, -INF and NaN where no element can stand (MODIFIED-ENCODINGS,
 * lists, attributes).
 */
class EXerReal extends EXerPrimitive
{
    static EXerPrimitive c_primitive = new EXerReal();

    /**
     * cNAMES and cTEXT are both indexed by the codes 0 to 2 from detectSpecialValue, so their
     * orders must match.
     */
    private static final String[] cNAMES = { "PLUS-INFINITY", "MINUS-INFINITY", "NOT-A-NUMBER" };
    private static final String[] cTEXT = { "INF", "-INF", "NaN" };

    /**
     * 0 for +infinity, 1 for -infinity, 2 for NaN, 3 for -0 and 5 for any other value.
     */
    protected int detectSpecialValue(AbstractReal value)
    {
        if (value.isPositiveInfinity())
            return 0;
        if (value.isNegativeInfinity())
            return 1;
        if (value.isNaN())
            return 2;
        if (value.isNegativeZero())
            return 3;
        return 5;
    }

    protected void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException
    {
        try {
            AbstractReal r = (AbstractReal) value;
            XTags x = coder.getXERInstructions(typeInfo);
            boolean text = coder.isInList() || coder.isEncodingAttribute()
                || (x != null && (x.isModifiedEncodings() || x.isText() || x.isAttribute()));
            int special = detectSpecialValue(r);
            String s;
            // Codes 0 to 2 are the special values. An empty element is written unless a text form
            // is required, in which case INF, -INF or NaN is written.
            if (special <= 2) {
                if (!text) {
                    if (coder.tracingEnabled())
                        coder.trace(new EXerTraceContents(cNAMES[special]));
                    writer.emptyElement(cNAMES[special], null);
                    return;
                }
                s = cTEXT[special];
            } else if (special == 3) {
                // Negative zero is written as -0 so that its sign survives, because a BigDecimal
                // has no negative zero.
                s = "-0";
            } else {
                BigDecimal d = new BigDecimal(r.decimalValue());
                s = (x != null && x.isDecimal()) ? plain(d) : scientific(d);
            }
            if (coder.tracingEnabled())
                coder.trace(new EXerTraceContents(s));
            writer.characters(s);
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * Drops trailing zeros without using exponent notation, so 100.00 gives 100 and 1.50 gives
     * 1.5. Zero is forced to "0".
     */
    private static String plain(BigDecimal d)
    {
        d = d.stripTrailingZeros();
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /**
     * Produces one leading digit, an optional fraction and an E exponent. For example, 123.45
     * strips to unscaled 12345 with scale 2, so the exponent is 5 - 1 - 2 = 2 and the result is
     * 1.2345E2. 1000 strips to 1 with scale -3, which gives 1E3.
     */
    private static String scientific(BigDecimal v)
    {
        if (v.signum() == 0)
            return "0";
        v = v.stripTrailingZeros();
        String digits = v.unscaledValue().abs().toString();
        long exponent = digits.length() - 1 - (long) v.scale();
        StringBuilder sb = new StringBuilder();
        if (v.signum() < 0)
            sb.append('-');
        sb.append(digits.charAt(0));
        if (digits.length() > 1)
            sb.append('.').append(digits, 1, digits.length());
        return sb.append('E').append(exponent).toString();
    }

    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException
    {
        AbstractReal r = (AbstractReal) value;
        String s;
        // In an attribute no token is read, and the value comes straight from getString. Otherwise
        // the next token decides between an element form and text.
        int t = coder.decodingAttribute() ? 7 : coder.nextToken(reader, coder.isInList() ? 128 : 81);
        // For these two token kinds the value is the tag's local name; for kind 4 the end tag with
        // that name is also consumed.
        if (t == 9 || t == 4) {
            s = coder.getTagToken().getLocalName();
            if (t == 4)
                coder.decodeEndTag(reader, s);
        } else {
            if (!coder.decodingAttribute())
                coder.pushbackToken();
            s = coder.getString(reader, coder.isInList() ? 128 : 81).trim();
        }
        int special = -1;
        // Both spellings are matched, so INF and <PLUS-INFINITY/> decode the same wherever they
        // appear.
        for (int i = 0; i < 3; i++) {
            if (s.equals(cNAMES[i]) || s.equals(cTEXT[i]))
                special = i;
        }
        if (special == 0)
            r.setValue(Double.POSITIVE_INFINITY);
        else if (special == 1)
            r.setValue(Double.NEGATIVE_INFINITY);
        else if (special == 2)
            r.setValue(Double.NaN);
        else {
            try {
                // The BigDecimal parse only validates the text; the text itself, not the parsed
                // number, is what gets stored.
                new BigDecimal(s);
            } catch (NumberFormatException e) {
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "REAL: " + s);
            }
            r.setValue(s);
        }
        if (coder.tracingEnabled())
            coder.trace(new EXerTraceContents(s));
        return value;
    }
}

/*
 * Writes a REAL either as an empty element for NaN and the infinities, or as text built from a
 * BigDecimal, and reads it back by the reverse tests. toDecimal and parse are instance methods
 * that go through the double value, while format is static and works on any BigDecimal.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractReal;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * REAL: a number in the form mantissa E exponent, with one nonzero digit before the point and no
 * trailing zeros (X.693 canonical form, used for both variants), 0 and -0 as such, and the special
 * values as the empty elements &lt;PLUS-INFINITY/&gt;, &lt;MINUS-INFINITY/&gt; and
 * &lt;NOT-A-NUMBER/&gt;.
 */
class XerBinaryReal extends XerPrimitive {
    static final XerBinaryReal c_primitive = new XerBinaryReal();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        AbstractReal r = (AbstractReal) data;
        String special = null;
        if (r.isNaN())
            special = "NOT-A-NUMBER";
        else if (r.isPositiveInfinity())
            special = "PLUS-INFINITY";
        else if (r.isNegativeInfinity())
            special = "MINUS-INFINITY";
        if (special != null) {
            if (coder.tracingEnabled())
                coder.trace(new XerTraceContents(special));
            writer.emptyElement(special);
            return;
        }
        // BigDecimal has no negative zero, so -0.0 is caught here; BigDecimal.valueOf(-0.0) has
        // signum 0 and would be formatted as "0".
        String s = r.isNegativeZero() ? "-0" : format(toDecimal(r));
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        writer.write(s);
    }

    BigDecimal toDecimal(AbstractReal r) {
        // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than the full
        // binary expansion of the double.
        return BigDecimal.valueOf(r.doubleValue());
    }

    static String format(BigDecimal v) {
        if (v.signum() == 0)
            return "0";
        v = v.stripTrailingZeros();
        String digits = v.unscaledValue().abs().toString();
        // Example: 1250.0 strips to unscaled 125 with scale -1, giving digits "125" and exponent 3
        // - 1 + 1 = 3, so "1.25E3"; 0.05 is unscaled 5 with scale 2, giving exponent 1 - 1 - 2 =
        // -2, so "5E-2". The long cast keeps a large scale from overflowing.
        long exponent = digits.length() - 1 - (long) v.scale();
        StringBuilder sb = new StringBuilder();
        if (v.signum() < 0)
            sb.append('-');
        sb.append(digits.charAt(0));
        if (digits.length() > 1)
            sb.append('.').append(digits, 1, digits.length());
        return sb.append('E').append(exponent).toString();
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        AbstractReal r = (AbstractReal) data;
        if (coder.isEmptyElement())
            throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "REAL: empty");
        String s = readText(coder, reader);
        if (coder.isEmptyElement() && s.length() == 0) {
            s = coder.getName();
            if (s.equals("PLUS-INFINITY"))
                r.setValue(Double.POSITIVE_INFINITY);
            else if (s.equals("MINUS-INFINITY"))
                r.setValue(Double.NEGATIVE_INFINITY);
            else if (s.equals("NOT-A-NUMBER"))
                r.setValue(Double.NaN);
            else
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "REAL: <" + s + "/>");
        } else {
            try {
                parse(s, r);
            } catch (NumberFormatException e) {
                throw new DecoderException(ExceptionDescriptor._xml_item_mismatch, null, "REAL: " + s);
            }
        }
        if (coder.tracingEnabled())
            coder.trace(new XerTraceContents(s));
        return data;
    }

    void parse(String s, AbstractReal r) throws NumberFormatException {
        new BigDecimal(s);  // the XML form only, not "Infinity" or hexadecimal
        // This is reached only when the text is a valid BigDecimal; the value is still stored as a
        // double, so digits past double precision are rounded away.
        r.setValue(Double.parseDouble(s));
    }
}

/*
 * Converts object identifiers between their text forms and the contents octets of their BER
 * encoding. Parsing splits the text into arcs, checks each is a plain decimal number, then packs
 * them into subidentifiers, merging the first two arcs when the identifier is not relative.
 * Decoding runs the same steps backwards and returns null or throws when an octet sequence ends
 * inside a subidentifier.
 */
package com.obvivia.util;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * Conversion between the text form of an object identifier (or relative object identifier) and
 * the contents octets of its BER encoding (X.690 8.19, 8.20).
 */
public final class ASN1ObjidFormat
{
    /**
     * Only static methods; no instances.
     */
    private ASN1ObjidFormat()
    {
    }

    /**
     * Encodes an object identifier given as arcs separated by dots ("1.2.840") or, when
     * valueNotation is set, in ASN.1 value notation with numbers only ("{ 1 2 840 }").
     */
    public static byte[] toByteArray(String value, boolean relative, boolean valueNotation)
        throws BadOidFormatException
    {
        String s = value.trim();
        String separators = ".";
        if (valueNotation) {
            // Braces are removed only when both are present; one lone brace stays and later fails
            // parseArc as a non-digit arc.
            if (s.startsWith("{") && s.endsWith("}"))
                s = s.substring(1, s.length() - 1);
            separators = " \t\r\n";
        }
        // In value notation the separators come back as tokens, which is how expectArc learns that
        // an arc was followed by white space; in dotted form the dots are dropped.
        java.util.StringTokenizer tok = new java.util.StringTokenizer(s, separators, valueNotation);
        java.util.List<BigInteger> arcs = new java.util.ArrayList<BigInteger>();
        boolean expectArc = true;
        while (tok.hasMoreTokens()) {
            String t = tok.nextToken();
            if (!valueNotation) {
                if (t.length() == 0)
                    throw new BadOidFormatException("empty arc in \"" + value + "\"");
                arcs.add(parseArc(t, value));
                continue;
            }
            if (separators.indexOf(t.charAt(0)) >= 0) {
                expectArc = true;
                continue;
            }
            if (!expectArc)
                throw new BadOidFormatException("missing separator in \"" + value + "\"");
            arcs.add(parseArc(t, value));
            expectArc = false;
        }
        // StringTokenizer skips empty tokens, so "1..2", ".1.2" or "1.2." would otherwise pass as
        // 1.2; this check rejects them after the loop.
        if (!valueNotation && (s.startsWith(".") || s.endsWith(".") || s.indexOf("..") >= 0))
            throw new BadOidFormatException("empty arc in \"" + value + "\"");
        return toByteArray(arcs, relative, value);
    }

    private static BigInteger parseArc(String t, String value) throws BadOidFormatException
    {
        // Only ASCII digits pass, so signs, spaces and letters are rejected ("1.-2" fails here);
        // BigInteger keeps arcs of any size.
        for (int i = 0; i < t.length(); i++)
            if (t.charAt(i) < '0' || t.charAt(i) > '9')
                throw new BadOidFormatException("invalid arc \"" + t + "\" in \"" + value + "\"");
        return new BigInteger(t);
    }

    private static byte[] toByteArray(java.util.List<BigInteger> arcs, boolean relative,
                                      String value) throws BadOidFormatException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        if (!relative) {
            if (arcs.size() < 2)
                throw new BadOidFormatException("fewer than two arcs in \"" + value + "\"");
            BigInteger first = arcs.get(0);
            BigInteger second = arcs.get(1);
            if (first.compareTo(BigInteger.valueOf(2)) > 0)
                throw new BadOidFormatException("first arc above 2 in \"" + value + "\"");
            // The second arc may exceed 39 only under first arc 2, because 40*first+second must
            // still decode to one first arc.
            if (first.compareTo(BigInteger.valueOf(2)) < 0
                && second.compareTo(BigInteger.valueOf(39)) > 0)
                throw new BadOidFormatException("second arc above 39 in \"" + value + "\"");
            // Example: 1.2.840 gives 40*1+2 = 42 as the first subidentifier, then 840 as the next
            // one.
            writeSubidentifier(out, first.multiply(BigInteger.valueOf(40)).add(second));
            i = 2;
        } else if (arcs.isEmpty()) {
            // A relative identifier needs at least one arc; there is no merged pair to make up its
            // first subidentifier.
            throw new BadOidFormatException("no arcs in \"" + value + "\"");
        }
        for (; i < arcs.size(); i++)
            writeSubidentifier(out, arcs.get(i));
        return out.toByteArray();
    }

    private static void writeSubidentifier(ByteArrayOutputStream out, BigInteger v)
    {
        // Base-128 groups needed, at least one so that zero is written as a single 0x00 octet.
        int groups = Math.max(1, (v.bitLength() + 6) / 7);
        for (int g = groups - 1; g >= 0; g--) {
            int b = v.shiftRight(7 * g).intValue() & 0x7F;
            // Most significant group first, with the high bit set on every group but the last.
            // Example: 840 has 10 bits, so (10+6)/7 = 2 groups, 6 and 72, written as 0x86 0x48;
            // 1.2.840 thus encodes as 0x2A 0x86 0x48.
            out.write(g > 0 ? (b | 0x80) : b);
        }
    }

    /**
     * The arcs of an encoded (relative) object identifier; null when the contents octets are not
     * a sequence of complete subidentifiers.
     */
    public static BigInteger[] toArcs(byte[] encoded, boolean relative)
    {
        java.util.List<BigInteger> arcs = new java.util.ArrayList<BigInteger>();
        BigInteger v = BigInteger.ZERO;
        boolean inSub = false;
        for (int i = 0; i < encoded.length; i++) {
            int b = encoded[i] & 0xFF;
            // A subidentifier that starts with 0x80 has a leading zero group, which is not the
            // minimal encoding, so the input is refused.
            if (!inSub && b == 0x80)
                return null;
            v = v.shiftLeft(7).or(BigInteger.valueOf(b & 0x7F));
            inSub = (b & 0x80) != 0;
            if (!inSub) {
                // Only the first subidentifier of an absolute identifier is split in two. Below 80
                // the first arc is 0 or 1, so 42 becomes 1 and 2; from 80 up the first arc is 2
                // and the rest goes to the second, so 81 becomes 2 and 1.
                if (!relative && arcs.isEmpty()) {
                    BigInteger forty = BigInteger.valueOf(40);
                    if (v.compareTo(BigInteger.valueOf(80)) < 0) {
                        arcs.add(v.divide(forty));
                        arcs.add(v.mod(forty));
                    } else {
                        arcs.add(BigInteger.valueOf(2));
                        arcs.add(v.subtract(BigInteger.valueOf(80)));
                    }
                } else {
                    arcs.add(v);
                }
                v = BigInteger.ZERO;
            }
        }
        // The last octet still had its high bit set, so the last subidentifier is incomplete;
        // empty input gives an empty array instead.
        if (inSub)
            return null;
        return arcs.toArray(new BigInteger[arcs.size()]);
    }

    /**
     * Dotted form ("1.2.840") of an encoded (relative) object identifier.
     */
    public static String toDottedString(byte[] encoded, boolean relative) throws BadOidFormatException
    {
        // An empty encoding gives no arcs and therefore an empty string rather than an exception.
        BigInteger[] arcs = toArcs(encoded, relative);
        if (arcs == null)
            throw new BadOidFormatException("incomplete subidentifier");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arcs.length; i++) {
            if (i > 0)
                sb.append('.');
            sb.append(arcs[i]);
        }
        return sb.toString();
    }
}

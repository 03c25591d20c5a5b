/*
 * An OBJECT IDENTIFIER value is kept as the raw contents octets of its encoding. parse turns
 * strings into those octets and valueNotation turns them back, both through ASN1ObjidFormat. The
 * isRelative hook, read by both, lets RelativeObjectIdentifier reuse all of this with relative
 * arcs. The octet array is never null, because setValue and delete fall back to one shared empty
 * array.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;
import com.obvivia.util.ASN1ObjidFormat;
import com.obvivia.util.BadOidFormatException;

import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER, held as the contents octets of its BER encoding (X.690 8.19).
 */
public class ObjectIdentifier extends AbstractData
{
    private static final byte[] cEMPTY = new byte[0];

    protected byte[] mValue = cEMPTY;

    public ObjectIdentifier()
    {
    }

    public ObjectIdentifier(byte[] encoded)
    {
        setValue(encoded);
    }

    /**
     * An object identifier given as dotted arcs ("2.5.4.3") or in value notation
     * ("{ 2 5 4 3 }").
     */
    public ObjectIdentifier(String value) throws BadObjectIdentifierException
    {
        // isRelative is dispatched virtually even during construction, so a
        // RelativeObjectIdentifier parses its string as relative arcs here.
        mValue = parse(value, isRelative());
    }

    static byte[] parse(String value, boolean relative) throws BadObjectIdentifierException
    {
        String s = value.trim();
        boolean valueNotation = s.startsWith("{") || s.indexOf(' ') >= 0;
        try {
            return ASN1ObjidFormat.toByteArray(s, relative, valueNotation);
        } catch (BadOidFormatException e) {
            throw new BadObjectIdentifierException(e.getMessage());
        }
    }

    boolean isRelative()
    {
        return false;
    }

    public byte[] byteArrayValue()
    {
        return mValue;
    }

    public void setValue(byte[] encoded)
    {
        // The caller's array is stored, not copied, so later changes to it show in this value; a
        // null argument becomes the shared empty array.
        mValue = (encoded == null) ? cEMPTY : encoded;
    }

    public void delete()
    {
        mValue = cEMPTY;
    }

    public Object clone()
    {
        ObjectIdentifier copy = (ObjectIdentifier)super.clone();
        // The octet array is copied so the clone does not share its array with the original.
        copy.mValue = mValue.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        return other instanceof ObjectIdentifier
            && java.util.Arrays.equals(mValue, ((ObjectIdentifier)other).mValue);
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(mValue);
    }

    /**
     * Value notation "{ 2 5 4 3 }"; contents that are not complete subidentifiers are shown as
     * hexadecimal octets.
     */
    String valueNotation()
    {
        BigInteger[] arcs = ASN1ObjidFormat.toArcs(mValue, isRelative());
        if (arcs == null)
            return hexString(mValue, mValue.length);
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < arcs.length; i++)
            sb.append(' ').append(arcs[i]);
        return sb.append(" }").toString();
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[] {6}),
        new QName("com.obvivia.asn1", "ObjectIdentifier"),
        new QName("builtin", "OBJECT IDENTIFIER"), 798739, null, null);
}

/*
 * Wraps a PrintableString whose metadata, under universal tag 19, limits it to 1 to 24 characters
 * from the PrintableString alphabet; the constructors just pass a String or char array to the base
 * class.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class TerminalIdentifier extends PrintableString
{

    public TerminalIdentifier()
    {
    }

    public TerminalIdentifier(String s)
    {
        super(s);
    }

    public TerminalIdentifier(char chars[])
    {
        super(chars);
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Intersection means a value must meet both the size bound and the permitted alphabet. A
     * 25-character value breaks the size part even if every character is allowed.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {
        19
    }), new QName("com.bravonor.asn1.pkix1explicit88", "TerminalIdentifier"), new QName("PKIX1Explicit88", "TerminalIdentifier"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(24), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null);

}

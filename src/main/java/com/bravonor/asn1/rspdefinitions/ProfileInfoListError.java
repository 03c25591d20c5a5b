/*
 * Represents an ASN.1 INTEGER with two named values, incorrectInputValues (1) and undefinedError
 * (127), and is the error alternative of ProfileInfoListResponse. The named values live in one
 * static array and are exposed as shared constants. They also feed the IntegerInfo metadata
 * returned by getTypeInfo and getStaticTypeInfo, as in ProfileClass.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class ProfileInfoListError
    extends INTEGER
{
    public ProfileInfoListError()
    {
    }

    public ProfileInfoListError(short s)
    {
        super(s);
    }

    public ProfileInfoListError(int i)
    {
        super(i);
    }

    public ProfileInfoListError(long l)
    {
        super(l);
    }

    public INTEGER[] getNamedNumbers()
    {
        return cNamedNumbers;
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public long getFirstNumber()
    {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers()
    {
        return false;
    }

    /**
     * Lowest named number, 1; there is no named value 0, so the first number is not 0 as it is in
     * ProfileClass.
     */
    protected static final long cFirstNumber = 1L;
    protected static final boolean cLinearNumbers = false;
    /**
     * Element 0 holds 1 and element 1 holds 127; the two constants below index into this array,
     * and getNamedNumbers returns it as is.
     */
    private static final ProfileInfoListError cNamedNumbers[] = {
        new ProfileInfoListError(1), new ProfileInfoListError(127)
    };
    public static final ProfileInfoListError incorrectInputValues = cNamedNumbers[0];
    public static final ProfileInfoListError undefinedError = cNamedNumbers[1];
    /**
     * Declared after the constants because its member list reads incorrectInputValues and
     * undefinedError, and static fields initialize in source order.
     */
    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] {
        2
    }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListError"), new QName("RSPDefinitions", "ProfileInfoListError"), 798739, null, null, new MemberList(new MemberListElement[] {
        new MemberListElement("incorrectInputValues", incorrectInputValues.longValue()), new MemberListElement("undefinedError", undefinedError.longValue())
    }));


    /**
     * The values of this type that are known at compile-time.
     */

    public static final class Value
    {

        /**
         * This value is referenced using the {@code #incorrectInputValues} identifier.
         */

        public static final long incorrectInputValues = 1L;

        /**
         * This value is referenced using the {@code #undefinedError} identifier.
         */

        public static final long undefinedError = 127L;
    }

}

/*
 * Represents an ASN.1 INTEGER with three named values, 0, 1 and 2, labelled test, provisioning and
 * operational, by extending the runtime INTEGER class. The named values are built once in a static
 * array and exposed as shared constants. Their numbers are then copied into the IntegerInfo
 * metadata that both getTypeInfo and getStaticTypeInfo return. Value repeats the same numbers as
 * plain longs, so they can be compared with longValue() without using instances.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class ProfileClass
    extends INTEGER
{
    public ProfileClass()
    {
    }

    public ProfileClass(short s)
    {
        super(s);
    }

    public ProfileClass(int i)
    {
        super(i);
    }

    public ProfileClass(long l)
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
     * Smallest of the named numbers, returned by getFirstNumber; it equals the value of the first
     * entry of cNamedNumbers.
     */
    protected static final long cFirstNumber = 0L;
    protected static final boolean cLinearNumbers = false;
    /**
     * Array order fixes the indexes the three constants below read from, so test is element 0 and
     * operational is element 2; getNamedNumbers hands out this same array.
     */
    private static final ProfileClass cNamedNumbers[] = {
        new ProfileClass(0), new ProfileClass(1), new ProfileClass(2)
    };
    public static final ProfileClass test = cNamedNumbers[0];
    public static final ProfileClass provisioning = cNamedNumbers[1];
    public static final ProfileClass operational = cNamedNumbers[2];
    /**
     * Must stay below the constants it reads, because static fields initialize in source order and
     * each MemberListElement takes its number from a constant's longValue().
     */
    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] {
        2
    }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileClass"), new QName("RSPDefinitions", "ProfileClass"), 798739, null, null, new MemberList(new MemberListElement[] {
        new MemberListElement("test", test.longValue()), new MemberListElement("provisioning", provisioning.longValue()), new MemberListElement("operational", operational.longValue())
    }));


    /**
     * The values of this type that are known at compile-time.
     */

    public static final class Value
    {

        /**
         * This value is referenced using the {@code #test} identifier.
         */

        public static final long test = 0L;

        /**
         * This value is referenced using the {@code #provisioning} identifier.
         */

        public static final long provisioning = 1L;

        /**
         * This value is referenced using the {@code #operational} identifier.
         */

        public static final long operational = 2L;
    }

}

/*
 * Models a named bit string of capability flags, where each public int constant gives the bit
 * position of one capability, 0 through 3. The static descriptor lists the same names and
 * positions so the runtime can map bits to names.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class RspCapability
    extends BitString
{
    public RspCapability()
    {
    }

    public RspCapability(byte contents[])
    {
        super(contents);
    }

    /**
     * unusedBits gives how many trailing bits of the last byte are padding, following ASN.1 BIT
     * STRING rules. For example, four flags packed in one byte leave 4 unused bits.
     */
    public RspCapability(byte contents[], int unusedBits)
    {
        super(contents, unusedBits);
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
     * These are bit positions, not masks: crlSupport is bit 1, not the value 2. They must match
     * the member list in c_typeinfo.
     */
    public static final int additionalProfile = 0;
    public static final int crlSupport = 1;
    public static final int rpmSupport = 2;
    public static final int testProfileSupport = 3;
    private static final BitStringInfo c_typeinfo =
        new BitStringInfo(new Tags(new short[] { 3 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                 "RspCapability"), new QName("RSPDefinitions",
                                                                                            "RspCapability"), 798739,
                          null, null,
                          new MemberList(new MemberListElement[] {
                              new MemberListElement("additionalProfile", 0L),
                              new MemberListElement("crlSupport", 1L), new MemberListElement("rpmSupport", 2L),
                              new MemberListElement("testProfileSupport", 3L)
                          }));
}

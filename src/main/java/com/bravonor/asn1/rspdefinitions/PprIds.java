/*
 * Holds a bit string whose named bit positions 0 to 3 are pprUpdateControl, ppr1, ppr2 and ppr3.
 * The int constants give those positions, and c_typeinfo repeats them as a member list. The
 * constructors pass raw bytes, and optionally numUnusedBits, straight to BitString.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class PprIds extends BitString {


    /**
     * Bit positions, not masks: ppr3 is bit number 3, not the value 8.
     */
    public static final int pprUpdateControl = 0;
    public static final int ppr1 = 1;
    public static final int ppr2 = 2;
    public static final int ppr3 = 3;

    /**
     * Member names and bit numbers here must match the constants above; both getTypeInfo methods
     * return this one shared instance.
     */
    private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[]{3}),
            new QName("com.bravonor.asn1.rspdefinitions", "PprIds"), new QName("RSPDefinitions", "PprIds"), 798739, null, null, new MemberList((new MemberListElement[]{
            new MemberListElement("pprUpdateControl", 0L),
            new MemberListElement("ppr1", 1L),
            new MemberListElement("ppr2", 2L),
            new MemberListElement("ppr3", 3L)})));

    public PprIds() {
    }

    public PprIds(byte[] value) {
        super(value);
    }

    public PprIds(byte[] value, int numUnusedBits) {
        super(value, numUnusedBits);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}

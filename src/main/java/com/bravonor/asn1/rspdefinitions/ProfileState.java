/*
 * Represents an ASN.1 INTEGER with two named values, disabled at 0 and enabled at 1. These are
 * offered three ways that must agree: long constants in Value, shared ProfileState instances, and
 * the member list in the metadata.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Object type: ProfileState
 */
public class ProfileState extends INTEGER {

    public static final class Value {
        public static final long disabled = 0L;
        public static final long enabled = 1L;
    }

    /**
     * Exposed through getFirstNumber and hasLinearNumbers. The lowest named value here is 0.
     */
    protected final static long cFirstNumber = 0L;
    protected final static boolean cLinearNumbers = false;

    /**
     * getNamedNumbers hands out this same static array rather than a copy, so every caller shares
     * its entries and the disabled and enabled constants.
     */
    private final static ProfileState[] cNamedNumbers = {
        new ProfileState(0), new ProfileState(1)
    };

    public static final ProfileState disabled = cNamedNumbers[0];
    
    public static final ProfileState enabled = cNamedNumbers[1];

    public ProfileState() {
    }

    public ProfileState(short initValue) {
        super(initValue);
    }

    public ProfileState(int initValue) {
        super(initValue);
    }

    public ProfileState(long initValue) {
        super(initValue);
    }

    public INTEGER[] getNamedNumbers() {
        return cNamedNumbers;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(
        new short[] {
            0x0002
        }), new QName("", "ProfileState"), new QName("RSPDefinitions",
        "ProfileState"), 798739, null, null, new MemberList(
        new MemberListElement[] { new MemberListElement("disabled", 0L), new MemberListElement("enabled", 1L) }));

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }
}

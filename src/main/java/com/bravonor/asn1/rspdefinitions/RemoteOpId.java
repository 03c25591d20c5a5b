/*
 * Represents an ASN.1 INTEGER with one named value, installBoundProfilePackage equal to 1. It is
 * available as a long in Value, as a shared RemoteOpId instance, and in the member list of the
 * metadata.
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
 * Object type: RemoteOpId
 */
public class RemoteOpId extends INTEGER {

    public static final class Value {
        public static final long installBoundProfilePackage = 1L;
    }

    /**
     * Named values start at 1 here, and getFirstNumber reports this.
     */
    protected final static long cFirstNumber = 1L;
    protected final static boolean cLinearNumbers = false;

    /**
     * The array holds a single entry, so index 0 holds the value 1. getNamedNumbers returns this
     * array itself, shared with the installBoundProfilePackage constant.
     */
    private final static RemoteOpId[] cNamedNumbers = {
        new RemoteOpId(1)
    };

    public static final RemoteOpId installBoundProfilePackage = cNamedNumbers[0];

    public RemoteOpId() {
    }

    public RemoteOpId(short initValue) {
        super(initValue);
    }

    public RemoteOpId(int initValue) {
        super(initValue);
    }

    public RemoteOpId(long initValue) {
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

    private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] {
        (short) 0xffff8002
    }), new QName("", "RemoteOpId"), new QName("RSPDefinitions", "RemoteOpId"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("installBoundProfilePackage", 1L)
        }));

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }
}

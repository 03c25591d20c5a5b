/*
 * Models the CancelSessionReason INTEGER with four named values, 0 to 3, kept in three parallel
 * places: the Value longs, the cNamedNumbers instances that back the public constants, and the
 * member list in c_typeinfo. CancelSessionRequest repeats the same member list inline for its
 * reason field.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class CancelSessionReason extends INTEGER{

    /** Public Constants */
    public static final class Value {

        public static final long endUserRejection = 0;
        public static final long postponed = 1;
        public static final long timeout = 2;
        public static final long pprNotAllowed = 3;
    }

    protected static final long cFirstNumber = Value.endUserRejection;

    protected static final boolean cLinearNumbers = false;

    /**
     * Ordered by value, so entry i is the instance for value i; endUserRejection through
     * pprNotAllowed are taken from here by position.
     */
    private static final CancelSessionReason[] cNamedNumbers = new CancelSessionReason[]{
        new CancelSessionReason(Value.endUserRejection),
        new CancelSessionReason(Value.postponed),
        new CancelSessionReason(Value.timeout),
        new CancelSessionReason(Value.pprNotAllowed),
    };

    /** Public Static Constants */
    public static final CancelSessionReason endUserRejection = cNamedNumbers[0];
    public static final CancelSessionReason postponed = cNamedNumbers[1];
    public static final CancelSessionReason timeout = cNamedNumbers[2];
    public static final CancelSessionReason pprNotAllowed = cNamedNumbers[3];

    /**
     * The universal INTEGER tag 0x02 applies when this type stands alone; inside
     * CancelSessionRequest, the reason field is described with context tag [1] instead.
     */
    private static final IntegerInfo c_typeinfo = 
        new IntegerInfo(new Tags(new short[]{(short) 0x02}),
                        new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionReason"),
                        new QName("RSPDefinitions", "CancelSessionReason"),
                        0xC3013, null, null, 
                        new MemberList( new MemberListElement[] {
                            new MemberListElement("endUserRejection", 0),
                            new MemberListElement("postponed", 1),
                            new MemberListElement("timeout", 2),
                            new MemberListElement("pprNotAllowed", 3),
                        }));


    /** Public Constructors */
    public CancelSessionReason () {}

    public CancelSessionReason (short value){
        super(value);
    }

    public CancelSessionReason (int value){
        super(value);
    }

    public CancelSessionReason (long value){
        super(value);
    }

    /**
     * Returns the shared array itself, the same objects the public constants refer to.
     */
    public INTEGER[] getNamedNumbers() {
        return cNamedNumbers;
    }


    /** Public Methods */
    public TypeInfo getTypeInfo(){
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo(){
        return c_typeinfo;
    }

    public long getFirstNumber() {
        // Returns cFirstNumber, which is 0, the value of endUserRejection.
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        // Returns the fixed flag cLinearNumbers, false for this type.
        return cLinearNumbers;
    }
}

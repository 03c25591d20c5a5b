/*
 * Models the BppCommandId ASN.1 INTEGER with six named values, 0 to 5. The Value class holds the
 * raw longs, and cNamedNumbers holds one shared instance per value in the same order. The public
 * constants are those same array entries. c_typeinfo repeats the names and numbers for the
 * metadata layer, so all three must stay in step.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class BppCommandId extends INTEGER{

    /** Public Constants */
    public static final class Value {

        public static final long initialiseSecureChannel = 0;
        public static final long configureISDP = 1;
        public static final long storeMetadata = 2;
        public static final long storeMetadata2 = 3;
        public static final long replaceSessionKeys = 4;
        public static final long loadProfileElements = 5;
    }

    protected static final long cFirstNumber = Value.initialiseSecureChannel;

    protected static final boolean cLinearNumbers = false;

    /**
     * Index i holds the instance for value i, and the public constants below pick entries by
     * position; reordering this array would swap their meaning.
     */
    private static final BppCommandId[] cNamedNumbers = new BppCommandId[]{
        new BppCommandId(Value.initialiseSecureChannel),
        new BppCommandId(Value.configureISDP),
        new BppCommandId(Value.storeMetadata),
        new BppCommandId(Value.storeMetadata2),
        new BppCommandId(Value.replaceSessionKeys),
        new BppCommandId(Value.loadProfileElements),
    };

    /** Public Static Constants */
    public static final BppCommandId initialiseSecureChannel = cNamedNumbers[0];
    public static final BppCommandId configureISDP = cNamedNumbers[1];
    public static final BppCommandId storeMetadata = cNamedNumbers[2];
    public static final BppCommandId storeMetadata2 = cNamedNumbers[3];
    public static final BppCommandId replaceSessionKeys = cNamedNumbers[4];
    public static final BppCommandId loadProfileElements = cNamedNumbers[5];

    /**
     * Tag 0x02 is the universal INTEGER tag. The member list repeats the names and numbers in
     * Value, 0 to 5.
     */
    private static final IntegerInfo c_typeinfo = 
        new IntegerInfo(new Tags(new short[]{(short) 0x02}),
                        new QName("com.bravonor.asn1.rspdefinitions", "BppCommandId"),
                        new QName("RSPDefinitions", "BppCommandId"),
                        0xC3013, null, null, 
                        new MemberList( new MemberListElement[] {
                            new MemberListElement("initialiseSecureChannel", 0),
                            new MemberListElement("configureISDP", 1),
                            new MemberListElement("storeMetadata", 2),
                            new MemberListElement("storeMetadata2", 3),
                            new MemberListElement("replaceSessionKeys", 4),
                            new MemberListElement("loadProfileElements", 5),
                        }));


    /** Public Constructors */
    public BppCommandId () {}

    public BppCommandId (short value){
        super(value);
    }

    public BppCommandId (int value){
        super(value);
    }

    public BppCommandId (long value){
        super(value);
    }

    /**
     * Returns the shared array itself, so callers get the same six instances the constants refer
     * to.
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

    /**
     * Returns cFirstNumber, which is 0, the value of initialiseSecureChannel.
     */
    public long getFirstNumber() {
        return cFirstNumber;
    }

    /**
     * Returns the fixed flag cLinearNumbers, false for this type.
     */
    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }
}

/*
 * Defines an integer error code with five named values, 1 through 4 and 127, each exposed both as
 * a shared instance and as a long constant in Value.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class LoadCRLResponseError extends INTEGER {

    /**
     * 1 is the smallest named value; the linear flag is false, matching the jump from 4 to 127.
     */
    protected static final long cFirstNumber = 1L;
    protected static final boolean cLinearNumbers = false;
    /**
     * Kept in ascending order because the named constants at the end pick entries by position:
     * index 4 holds 127, not 5.
     */
    private static final LoadCRLResponseError[] cNamedNumbers = { 
        new LoadCRLResponseError(1), new LoadCRLResponseError(2), 
        new LoadCRLResponseError(3), new LoadCRLResponseError(4), 
        new LoadCRLResponseError(127) 
    };

    /**
     * The member list must name the same values as cNamedNumbers and Value; nothing here checks
     * that they agree.
     */
    private static final IntegerInfo c_typeinfo = new IntegerInfo(
        new Tags(new short[] { 2 }),
        new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseError"),
        new QName("RSPDefinitions", "LoadCRLResponseError"),
        798739, null, null, new MemberList(new MemberListElement[] { 
            new MemberListElement("invalidSignature", 1L), new MemberListElement("invalidCRLFormat", 2L), 
            new MemberListElement("notEnoughMemorySpace", 3L), new MemberListElement("verificationKeyNotFound", 4L), 
            new MemberListElement("undefinedError", 127L) 
        }));

    public LoadCRLResponseError() {}

    public LoadCRLResponseError(short value_value) {
        super(value_value);
    }

    public LoadCRLResponseError(int value_) {
        super(value_);
    }

    public LoadCRLResponseError(long value_value) {
        super(value_value);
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

    /**
     * Long forms of the named values, for comparing a stored number without building an instance.
     */
    public static final class Value {

        public static final long invalidSignature = 1L;
        public static final long invalidCRLFormat = 2L;
        public static final long notEnoughMemorySpace = 3L;
        public static final long verificationKeyNotFound = 4L;
        public static final long undefinedError = 127L;
    }

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }

    /**
     * These read cNamedNumbers during static initialization, which runs top to bottom, so they
     * must stay below the array or they would read null.
     */
    public static final LoadCRLResponseError invalidSignature = cNamedNumbers[0];
    public static final LoadCRLResponseError invalidCRLFormat = cNamedNumbers[1];
    public static final LoadCRLResponseError notEnoughMemorySpace = cNamedNumbers[2];
    public static final LoadCRLResponseError verificationKeyNotFound = cNamedNumbers[3];
    public static final LoadCRLResponseError undefinedError = cNamedNumbers[4];
}

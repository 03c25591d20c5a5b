/*
 * Defines an integer error-code type with sixteen named values, 1 to 15 and 127. Each value is
 * available both as a shared ErrorReason instance and as a plain long constant in Value. A static
 * block builds the IntegerInfo metadata that pairs each name with its number. Instance overrides
 * expose the named table, the first number and the linearity flag.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class ErrorReason
        extends INTEGER {

    private static final IntegerInfo c_typeinfo;
    /**
     * Returned by hasLinearNumbers. The named values run 1 to 15 and then jump to 127.
     */
    protected static final boolean cLinearNumbers = false;
    /**
     * Returned by getFirstNumber; equals the smallest named value, 1.
     */
    protected static final long cFirstNumber = 1L;
    /**
     * For the first fifteen entries the array index is one less than the value; for example, index
     * 2 holds 3, invalidTransactionId. Index 15 holds 127, so a lookup cannot assume value minus
     * one.
     */
    private static final ErrorReason[] cNamedNumbers = {
            new ErrorReason(1), new ErrorReason(2),
            new ErrorReason(3), new ErrorReason(4),
            new ErrorReason(5), new ErrorReason(6),
            new ErrorReason(7), new ErrorReason(8),
            new ErrorReason(9), new ErrorReason(10),
            new ErrorReason(11), new ErrorReason(12),
            new ErrorReason(13), new ErrorReason(14),
            new ErrorReason(15), new ErrorReason(127)
    };
    /**
     * Each public constant aliases an array entry, so invalidSignature and getNamedNumbers()[1]
     * are the same object.
     */
    public static final ErrorReason incorrectInputValues = cNamedNumbers[0];
    public static final ErrorReason invalidSignature = cNamedNumbers[1];
    public static final ErrorReason invalidTransactionId = cNamedNumbers[2];
    public static final ErrorReason unsupportedCrtValues = cNamedNumbers[3];
    public static final ErrorReason unsupportedRemoteOperationType = cNamedNumbers[4];
    public static final ErrorReason unsupportedProfileClass = cNamedNumbers[5];
    public static final ErrorReason scp03tStructureError = cNamedNumbers[6];
    public static final ErrorReason scp03tSecurityError = cNamedNumbers[7];
    public static final ErrorReason installFailedDueToIccidAlreadyExistsOnEuicc = cNamedNumbers[8];
    public static final ErrorReason installFailedDueToInsufficientMemoryForProfile = cNamedNumbers[9];
    public static final ErrorReason installFailedDueToInterruption = cNamedNumbers[10];
    public static final ErrorReason installFailedDueToPEProcessingError = cNamedNumbers[11];
    public static final ErrorReason installFailedDueToIccidMismatch = cNamedNumbers[12];
    public static final ErrorReason testProfileInstallFailedDueToInvalidNaaKey = cNamedNumbers[13];
    public static final ErrorReason pprNotAllowed = cNamedNumbers[14];
    public static final ErrorReason installFailedDueToUnknownError = cNamedNumbers[15];

    /**
     * No check against the named values happens in these constructors; they pass the number
     * straight to INTEGER.
     */
    public ErrorReason() {
        super();
    }

    public ErrorReason(short value) {
        super(value);
    }

    public ErrorReason(int value) {
        super(value);
    }

    public ErrorReason(long value) {
        super(value);
    }

    /**
     * Returns the static array itself, so a change to its elements would alter the table seen by
     * every instance.
     */
    public INTEGER[] getNamedNumbers() {
        return cNamedNumbers;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }

    static {
        // Name and number of each member, in the same order as cNamedNumbers. Adding a code means
        // updating this list, the array, the public constant and Value together.
        MemberListElement[] _namesValues0 = {
                new MemberListElement("incorrectInputValues", 1L),
                new MemberListElement("invalidSignature", 2L),
                new MemberListElement("invalidTransactionId", 3L),
                new MemberListElement("unsupportedCrtValues", 4L),
                new MemberListElement("unsupportedRemoteOperationType", 5L),
                new MemberListElement("unsupportedProfileClass", 6L),
                new MemberListElement("scp03tStructureError", 7L),
                new MemberListElement("scp03tSecurityError", 8L),
                new MemberListElement("installFailedDueToIccidAlreadyExistsOnEuicc", 9L),
                new MemberListElement("installFailedDueToInsufficientMemoryForProfile", 10L),
                new MemberListElement("installFailedDueToInterruption", 11L),
                new MemberListElement("installFailedDueToPEProcessingError", 12L),
                new MemberListElement("installFailedDueToIccidMismatch", 13L),
                new MemberListElement("testProfileInstallFailedDueToInvalidNaaKey", 14L),
                new MemberListElement("pprNotAllowed", 15L),
                new MemberListElement("installFailedDueToUnknownError", 127L)
        };
        MemberList _namesList0 = new MemberList(_namesValues0);

        short[] _tag0 = {
                2
        };
        // Single tag set used by the type's metadata, so every ErrorReason shares it through
        // c_typeinfo.
        Tags _memberTags = new Tags(_tag0);

        // The ASN.1 name is ErrorReason in RSPDefinitions rather than builtin INTEGER, unlike the
        // nested integer type in the response class.
        c_typeinfo = new IntegerInfo(_memberTags, new QName("com.bravonor.asn1.rspdefinitions", "ErrorReason"),
                new QName("RSPDefinitions", "ErrorReason"), 798739, null, null, _namesList0);
    }

    /**
     * Long mirrors of the named values, for comparing with a number without allocating ErrorReason
     * objects. They must match the member list; for example, pprNotAllowed is 15 in both.
     */
    public static final class Value {

        public static final long incorrectInputValues = 1L;
        public static final long invalidSignature = 2L;
        public static final long invalidTransactionId = 3L;
        public static final long unsupportedCrtValues = 4L;
        public static final long unsupportedRemoteOperationType = 5L;
        public static final long unsupportedProfileClass = 6L;
        public static final long scp03tStructureError = 7L;
        public static final long scp03tSecurityError = 8L;
        public static final long installFailedDueToIccidAlreadyExistsOnEuicc = 9L;
        public static final long installFailedDueToInsufficientMemoryForProfile = 10L;
        public static final long installFailedDueToInterruption = 11L;
        public static final long installFailedDueToPEProcessingError = 12L;
        public static final long installFailedDueToIccidMismatch = 13L;
        public static final long testProfileInstallFailedDueToInvalidNaaKey = 14L;
        public static final long pprNotAllowed = 15L;
        public static final long installFailedDueToUnknownError = 127L;

    }
}

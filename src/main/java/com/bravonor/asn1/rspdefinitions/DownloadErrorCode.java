/*
 * Models DownloadErrorCode as an INTEGER subtype with six named error values: 1 through 5, plus
 * 127. Each named value appears in three places that must stay in step: long constants in Value,
 * shared instances in cNamedNumbers with public fields taken from that array, and the MemberList
 * inside the IntegerInfo built once at class load.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class DownloadErrorCode extends INTEGER {

    public DownloadErrorCode() {
    }

    /**
     * Three constructor widths accept short, int or long values without casts, and each passes the
     * value on to INTEGER.
     */
    public DownloadErrorCode(short intValue) {
        super(intValue);
    }

    public DownloadErrorCode(int intValue) {
        super(intValue);
    }

    public DownloadErrorCode(long longValue) {
        super(longValue);
    }


    public INTEGER[] getNamedNumbers() {
        // Returns the shared static array itself, so callers must not modify it.
        return cNamedNumbers;
    }


    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public static final class Value {
        public static final long invalidCertificate = 1L;
        public static final long invalidSignature = 2L;
        public static final long unsupportedCurve = 3L;
        public static final long noSessionContext = 4L;
        public static final long invalidTransactionId = 5L;
        public static final long undefinedError = 127L;

    }
    /**
     * No entry for 0. The last index, 5, holds 127 (undefinedError), so array index and value
     * differ from index 5 onward.
     */
    private static final DownloadErrorCode[] cNamedNumbers
        = new DownloadErrorCode[]{
            new DownloadErrorCode(1),
            new DownloadErrorCode(2),
            new DownloadErrorCode(3),
            new DownloadErrorCode(4),
            new DownloadErrorCode(5),
            new DownloadErrorCode(127)};
    /**
     * Must stay textually after cNamedNumbers, because static fields initialize in text order and
     * an earlier read would hit a null array.
     */
    public static final DownloadErrorCode invalidCertificate
        = cNamedNumbers[0];
    public static final DownloadErrorCode invalidSignature
        = cNamedNumbers[1];
    public static final DownloadErrorCode unsupportedCurve
        = cNamedNumbers[2];
    public static final DownloadErrorCode noSessionContext
        = cNamedNumbers[3];
    public static final DownloadErrorCode invalidTransactionId
        = cNamedNumbers[4];
    public static final DownloadErrorCode undefinedError
        = cNamedNumbers[5];


    /**
     * False here; hasLinearNumbers reports it as is.
     */
    protected static final boolean cLinearNumbers = false;
    /**
     * Matches the smallest named value, invalidCertificate (1), not 0.
     */
    protected static final long cFirstNumber = 1L;
    private static final IntegerInfo c_typeinfo;

    static {
        Tags tags = new Tags(new short[]{
    (short)0x0002});
        QName qName = new QName(
            "com.bravonor.asn1.rspdefinitions", "DownloadErrorCode");
        QName qNameBT = new QName("RSPDefinitions", "DownloadErrorCode");
        // Each MemberListElement must pair the same name and value as the matching Value constant
        // and cNamedNumbers entry.
        c_typeinfo = new IntegerInfo(tags, qName, qNameBT,
            798739, null, null, new MemberList(new MemberListElement[]{
            new MemberListElement("invalidCertificate", 1L),
            new MemberListElement("invalidSignature", 2L),
            new MemberListElement("unsupportedCurve", 3L),
            new MemberListElement("noSessionContext", 4L),
            new MemberListElement("invalidTransactionId", 5L),
            new MemberListElement("undefinedError", 127L)}));
    }

    public long getFirstNumber() {
        return cFirstNumber;
    }

    public boolean hasLinearNumbers() {
        return cLinearNumbers;
    }

}

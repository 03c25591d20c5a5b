/*
 * Models an ASN.1 BIT STRING with six named bit positions, 0 through 5, declared as int constants
 * and repeated as name-position pairs in the static metadata.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.BitString;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class CertificateInfo
        extends BitString {

    public CertificateInfo() {
    }

    public CertificateInfo(byte[] value) {
        super(value);
    }

    /**
     * Passes the byte content and the count of unused trailing bits straight to BitString.
     */
    public CertificateInfo(byte[] value, int unusedBits) {
        super(value, unusedBits);
    }

    /**
     * These are bit positions, not masks: certVerificationX509 = 5 names the sixth bit, not a
     * value of 32.
     */
    public static final int reserved = 0;
    public static final int certSigningX509 = 1;
    public static final int rfu2 = 2;
    public static final int rfu3 = 3;
    public static final int reserved2 = 4;
    public static final int certVerificationX509 = 5;
    /**
     * Reports true, marking this type as a PDU for the runtime.
     */
    public boolean isPDU() {
        return true;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Tag 3. Each member entry reads its position from the constants above, so changing a constant
     * also changes the metadata.
     */
    private static final BitStringInfo c_typeinfo = new BitStringInfo(
            new Tags(new short[] {3}),
            new QName("com.bravonor.asn1.rspdefinitions", "CertificateInfo"),
            new QName("RSPDefinitions", "CertificateInfo"),
            798739,
            null,
            null,
            new MemberList(new MemberListElement[]{
                new MemberListElement("reserved", reserved),
                new MemberListElement("certSigningX509", certSigningX509),
                new MemberListElement("rfu2", rfu2),
                new MemberListElement("rfu3", rfu3),
                new MemberListElement("reserved2", reserved2),
                new MemberListElement("certVerificationX509", certVerificationX509)}));
}

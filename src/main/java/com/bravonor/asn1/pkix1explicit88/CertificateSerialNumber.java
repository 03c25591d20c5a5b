/*
 * Wraps an INTEGER as its own named type, passing short, int or long values straight to the
 * matching INTEGER constructors and exposing static metadata with tag 0x0002.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;

public class CertificateSerialNumber extends INTEGER {

    public CertificateSerialNumber() {
    }

    public CertificateSerialNumber(short i) {
        super(i);
    }

    public CertificateSerialNumber(int i) {
        super(i);
    }

    public CertificateSerialNumber(long l) {
        super(l);
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Shared by every instance; unlike the address string types, it supplies no size or alphabet
     * constraint.
     */
    private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
        new com.obvivia.metadata.Tags(new short[] {(short)0x0002}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "CertificateSerialNumber"),
        new com.obvivia.metadata.QName("PKIX1Explicit88", "CertificateSerialNumber"),
        798739,
        null,
        null,
        null);
}

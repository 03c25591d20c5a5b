/*
 * Names the positions of a bit string. Nineteen int constants give bit numbers 0 to 18, and the
 * MemberList in c_typeinfo pairs the same names with the same numbers. The constructors pass the
 * raw bytes, and optionally a count of bits to ignore, straight to BitString. The constants are
 * plain ints that nothing else in this class refers to.
 */
package com.bravonor.asn1.rspdefinitions;

public class UICCCapability extends com.obvivia.asn1.BitString {

    public UICCCapability() {

    }

    public UICCCapability(byte[] bytes) {

        super(bytes);
    }

    /**
     * bitsToIgnore is passed to BitString unchanged; covering the named bits 0 to 18 takes at
     * least three bytes.
     */
    public UICCCapability(byte[] bytes, int bitsToIgnore) {

        super(bytes, bitsToIgnore);
    }

    @Override
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
    /**
     * Each constant is a bit number and must equal the value paired with the same name in the
     * MemberList below; adding or renumbering a bit means changing both places.
     */
    public static final int contactlessSupport = 0;
    public static final int usimSupport = 1;
    public static final int isimSupport = 2;
    public static final int csimSupport = 3;
    public static final int akaMilenage = 4;
    public static final int akaCave = 5;
    public static final int akaTuak128 = 6;
    public static final int akaTuak256 = 7;
    public static final int rfu1 = 8;
    public static final int rfu2 = 9;
    public static final int gbaAuthenUsim = 10;
    public static final int gbaAuthenISim = 11;
    public static final int mbmsAuthenUsim = 12;
    public static final int eapClient = 13;
    public static final int javacard = 14;
    public static final int multos = 15;
    public static final int multipleUsimSupport = 16;
    public static final int multipleIsimSupport = 17;
    public static final int multipleCsimSupport = 18;
    /**
     * The member list repeats the nineteen constant names above, in the same order, with values 0
     * through 18.
     */
    private static final com.obvivia.metadata.BitStringInfo c_typeinfo = new com.obvivia.metadata.BitStringInfo(new com.obvivia.metadata.Tags(new short[]{3}), new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "UICCCapability"), new com.obvivia.metadata.QName("RSPDefinitions", "UICCCapability"), 798739, null, null, new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[]{new com.obvivia.metadata.MemberListElement("contactlessSupport", 0L), new com.obvivia.metadata.MemberListElement("usimSupport", 1L), new com.obvivia.metadata.MemberListElement("isimSupport", 2L), new com.obvivia.metadata.MemberListElement("csimSupport", 3L), new com.obvivia.metadata.MemberListElement("akaMilenage", 4L), new com.obvivia.metadata.MemberListElement("akaCave", 5L), new com.obvivia.metadata.MemberListElement("akaTuak128", 6L), new com.obvivia.metadata.MemberListElement("akaTuak256", 7L), new com.obvivia.metadata.MemberListElement("rfu1", 8L), new com.obvivia.metadata.MemberListElement("rfu2", 9L), new com.obvivia.metadata.MemberListElement("gbaAuthenUsim", 10L), new com.obvivia.metadata.MemberListElement("gbaAuthenISim", 11L), new com.obvivia.metadata.MemberListElement("mbmsAuthenUsim", 12L), new com.obvivia.metadata.MemberListElement("eapClient", 13L), new com.obvivia.metadata.MemberListElement("javacard", 14L), new com.obvivia.metadata.MemberListElement("multos", 15L), new com.obvivia.metadata.MemberListElement("multipleUsimSupport", 16L), new com.obvivia.metadata.MemberListElement("multipleIsimSupport", 17L), new com.obvivia.metadata.MemberListElement("multipleCsimSupport", 18L)}));
}

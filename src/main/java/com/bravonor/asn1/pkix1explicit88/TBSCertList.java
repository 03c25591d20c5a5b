/*
 * Holds the to-be-signed part of an X.509 certificate revocation list as a seven-slot ASN.1
 * SEQUENCE: version, signature, issuer, thisUpdate, nextUpdate, revokedCertificates and
 * crlExtensions, at mComponents indices 0 to 6. Every accessor works by a fixed index. The index
 * in each getter, setter, has/delete pair, initComponents, createInstance and the c_typeinfo field
 * list must therefore agree per field. Slots 0, 4, 5 and 6 are optional and have has/delete
 * methods, while the other three have only get and set. The nested RevokedCertificates is a
 * SEQUENCE OF Sequence_ entries, each pairing a serial number and a revocation time with optional
 * entry extensions.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;

public class TBSCertList extends Sequence {

    // Fields
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{16}), new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList"), new com.obvivia.metadata.QName("PKIX1Explicit88", "TBSCertList"), 798739, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[]{new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Version")), "version", 0, 3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "AlgorithmIdentifier")), "signature", 1, 2, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Name")), "issuer", 2, 2, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Time")), "thisUpdate", 3, 2, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Time")), "nextUpdate", 4, 3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList$RevokedCertificates")), "revokedCertificates", 5, 3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.ContainerInfo(new com.obvivia.metadata.Tags(new short[]{(short) 32768, 16}), new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Extensions"), new com.obvivia.metadata.QName("PKIX1Explicit88", "Extensions"), 798739, new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), null, 0))), null, new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Extension")))), "crlExtensions", 6, 3, null)}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[]{new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 2, 0), new com.obvivia.metadata.TagDecoderElement((short) 16, 1)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 16, 1)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 16, 2)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 23, 3), new com.obvivia.metadata.TagDecoderElement((short) 24, 3)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 32768, 6), new com.obvivia.metadata.TagDecoderElement((short) 16, 5), new com.obvivia.metadata.TagDecoderElement((short) 23, 4), new com.obvivia.metadata.TagDecoderElement((short) 24, 4)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 32768, 6), new com.obvivia.metadata.TagDecoderElement((short) 16, 5)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 32768, 6)})}), 0);

    // Constructors
    public TBSCertList() {
        // All seven slots start null, required ones included, until initComponents or the setters
        // fill them.
        mComponents = new AbstractData[7];
    }

    public TBSCertList(Version aVersion, AlgorithmIdentifier signature, Name issuer, Time thisUpdate, Time nextUpdate, RevokedCertificates revokedCertificates, Extensions crlExtensions) {
        // Every argument is stored by reference. A null for an optional field leaves its slot
        // null, the same state the three-argument constructor leaves.
        mComponents = new AbstractData[7];
        setVersion(aVersion);
        setSignature(signature);
        setIssuer(issuer);
        setThisUpdate(thisUpdate);
        setNextUpdate(nextUpdate);
        setRevokedCertificates(revokedCertificates);
        setCrlExtensions(crlExtensions);
    }

    /**
     * Sets only the three fields without has/delete methods, slots 1, 2 and 3. Version,
     * nextUpdate, revokedCertificates and crlExtensions stay null.
     */
    public TBSCertList(AlgorithmIdentifier signature, Name issuer, Time thisUpdate) {
        mComponents = new AbstractData[7];
        setSignature(signature);
        setIssuer(issuer);
        setThisUpdate(thisUpdate);
    }

    /**
     * Puts a fresh empty value in every slot, optional ones included, so after this call slots 0,
     * 4, 5 and 6 hold objects rather than null.
     */
    public void initComponents() {
        mComponents[0] = new Version();
        mComponents[1] = new AlgorithmIdentifier();
        mComponents[2] = new Name();
        mComponents[3] = new Time();
        mComponents[4] = new Time();
        mComponents[5] = new RevokedCertificates();
        mComponents[6] = new Extensions();
    }

    /**
     * Returns a new empty value of the type held at index i. Slots 3 and 4 both give a Time, so
     * only the index tells the two fields apart. For example, createInstance(5) yields an empty
     * RevokedCertificates.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 0:
                return new Version();
            case 1:
                return new AlgorithmIdentifier();
            case 2:
                return new Name();
            case 3:
                return new Time();
            case 4:
                return new Time();
            case 5:
                return new RevokedCertificates();
            case 6:
                return new Extensions();
        }
        // Any index outside 0 to 6, such as 7 or -1, ends here and throws InternalError.
        throw new InternalError("AbstractCollection.createInstance()");
    }

    // Class methods
    public Version getVersion() {
        // Returns null when slot 0 was never set, as after the three-argument constructor.
        return (Version) mComponents[0];
    }

    public void setVersion(Version value) {
        mComponents[0] = value;
    }

    /**
     * Presence is checked by the inherited componentIsPresent with this field's index.
     * hasNextUpdate, hasRevokedCertificates and hasCrlExtensions do the same for 4, 5 and 6.
     */
    public boolean hasVersion() {
        return componentIsPresent(0);
    }

    /**
     * Marks the slot absent through the inherited setComponentAbsent instead of writing
     * mComponents directly. The other delete methods follow the same pattern with their own
     * indices.
     */
    public void deleteVersion() {
        setComponentAbsent(0);
    }

    public AlgorithmIdentifier getSignature() {
        return (AlgorithmIdentifier) mComponents[1];
    }

    public void setSignature(AlgorithmIdentifier value) {
        mComponents[1] = value;
    }

    public Name getIssuer() {
        return (Name) mComponents[2];
    }

    public void setIssuer(Name value) {
        mComponents[2] = value;
    }

    public Time getThisUpdate() {
        return (Time) mComponents[3];
    }

    public void setThisUpdate(Time value) {
        mComponents[3] = value;
    }

    /**
     * nextUpdate and thisUpdate share the Time type. Swapping indices 3 and 4 anywhere would still
     * compile but would exchange the two dates.
     */
    public Time getNextUpdate() {
        return (Time) mComponents[4];
    }

    public void setNextUpdate(Time value) {
        mComponents[4] = value;
    }

    public boolean hasNextUpdate() {
        return componentIsPresent(4);
    }

    public void deleteNextUpdate() {
        setComponentAbsent(4);
    }

    /**
     * Returns the stored list object itself, so changes made to it are seen through this
     * TBSCertList.
     */
    public RevokedCertificates getRevokedCertificates() {
        return (RevokedCertificates) mComponents[5];
    }

    public void setRevokedCertificates(RevokedCertificates value) {
        mComponents[5] = value;
    }

    public boolean hasRevokedCertificates() {
        return componentIsPresent(5);
    }

    public void deleteRevokedCertificates() {
        setComponentAbsent(5);
    }

    /**
     * In c_typeinfo, the metadata for crlExtensions is built inline and gives Extensions a SIZE
     * constraint with lower bound 1 and no upper bound. A present extension list is therefore
     * declared to hold at least one entry.
     */
    public Extensions getCrlExtensions() {
        return (Extensions) mComponents[6];
    }

    public void setCrlExtensions(Extensions value) {
        mComponents[6] = value;
    }

    public boolean hasCrlExtensions() {
        return componentIsPresent(6);
    }

    public void deleteCrlExtensions() {
        setComponentAbsent(6);
    }

    /**
     * c_typeinfo lists the fields in slot order, with flag 2 on the three required fields and 3 on
     * the four optional ones. Its decoders give, for each position, the tags that may start the
     * next element and the field each tag selects. The universal tags here are 2 INTEGER, 16
     * SEQUENCE, 23 UTCTime and 24 GeneralizedTime. Example: after thisUpdate, tag 23 or 24 selects
     * nextUpdate, 16 selects revokedCertificates, and the remaining entry selects crlExtensions.
     * The first decoder likewise sends tag 2 to version and 16 to signature, which covers an
     * omitted version.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Its metadata passes null where Extensions has its size constraint, so no minimum entry count
     * is declared for this list.
     */
    public static class RevokedCertificates extends SequenceOf<RevokedCertificates.Sequence_> {

        // Fields
        private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(new com.obvivia.metadata.Tags(new short[]{16}), new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList$RevokedCertificates"), new com.obvivia.metadata.QName("builtin", "SEQUENCE OF"), 798739, null, null, new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList$RevokedCertificates$Sequence_")));

        // Constructors
        public RevokedCertificates() {
        }

        public RevokedCertificates(Sequence_[] components) {
            super(components);
        }

        /**
         * Takes no index because every element has the same type, and each new element starts as
         * an empty Sequence_.
         */
        public com.obvivia.asn1.AbstractData createInstance() {
            return new Sequence_();
        }

        public com.obvivia.metadata.TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        /**
         * One revoked entry, with the serial number in slot 0, the revocation time in slot 1 and
         * optional entry extensions in slot 2.
         */
        public static class Sequence_ extends Sequence {

            // Fields
            private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(new com.obvivia.metadata.Tags(new short[]{16}), new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertList$RevokedCertificates$Sequence_"), new com.obvivia.metadata.QName("builtin", "SEQUENCE"), 798739, null, new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[]{new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "CertificateSerialNumber")), "userCertificate", 0, 2, null),
                new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Time")), "revocationDate", 1, 2, null),
                new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Extensions")), "crlEntryExtensions", 2, 3, null)}), 0, new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[]{new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 2, 0)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 23, 1), new com.obvivia.metadata.TagDecoderElement((short) 24, 1)}), new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[]{new com.obvivia.metadata.TagDecoderElement((short) 16, 2)})}), 0);

            // Constructors
            public Sequence_() {
                // All three slots start null.
                mComponents = new AbstractData[3];
            }

            public Sequence_(CertificateSerialNumber userCertificate, Time revocationDate, Extensions crlEntryExtensions) {
                mComponents = new AbstractData[3];
                setUserCertificate(userCertificate);
                setRevocationDate(revocationDate);
                setCrlEntryExtensions(crlEntryExtensions);
            }

            /**
             * Omits crlEntryExtensions and leaves slot 2 null, the same state the three-argument
             * form leaves when given null.
             */
            public Sequence_(CertificateSerialNumber userCertificate, Time revocationDate) {
                mComponents = new AbstractData[3];
                setUserCertificate(userCertificate);
                setRevocationDate(revocationDate);
            }

            /**
             * Replaces every slot with a fresh empty value, including the optional slot 2.
             */
            public void initComponents() {
                mComponents[0] = new CertificateSerialNumber();
                mComponents[1] = new Time();
                mComponents[2] = new Extensions();
            }

            /**
             * Index 0 gives a CertificateSerialNumber, 1 a Time and 2 an Extensions. Any other
             * index throws the InternalError below.
             */
            public AbstractData createInstance(int i) {
                switch (i) {
                    case 0:
                        return new CertificateSerialNumber();
                    case 1:
                        return new Time();
                    case 2:
                        return new Extensions();
                }
                throw new InternalError("AbstractCollection.createInstance()");
            }

            // Class methods
            public CertificateSerialNumber getUserCertificate() {
                return (CertificateSerialNumber) mComponents[0];
            }

            public void setUserCertificate(CertificateSerialNumber value) {
                mComponents[0] = value;
            }

            public Time getRevocationDate() {
                return (Time) mComponents[1];
            }

            public void setRevocationDate(Time value) {
                mComponents[1] = value;
            }

            public Extensions getCrlEntryExtensions() {
                return (Extensions) mComponents[2];
            }

            public void setCrlEntryExtensions(Extensions value) {
                mComponents[2] = value;
            }

            /**
             * Slot 2 is this entry's only optional field, so this is its only has/delete pair.
             */
            public boolean hasCrlEntryExtensions() {
                return componentIsPresent(2);
            }

            public void deleteCrlEntryExtensions() {
                setComponentAbsent(2);
            }

            /**
             * The entry's decoders send tag 2 to userCertificate, 23 or 24 to revocationDate, and
             * 16 to crlEntryExtensions, which carries optional flag 3.
             */
            public com.obvivia.metadata.TypeInfo getTypeInfo() {
                return c_typeinfo;
            }

            public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
                return c_typeinfo;
            }

        }

    }

}

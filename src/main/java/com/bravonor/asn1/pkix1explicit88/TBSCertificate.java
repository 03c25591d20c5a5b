/*
 * Holds the ten components of a certificate body as an ASN.1 SEQUENCE, each in a fixed slot of the
 * inherited mComponents array, from version at 0 to extensions at 9. The typed getters and setters
 * read and write those slots directly. The has and delete methods exist only for the four optional
 * fields and go through the inherited componentIsPresent and setComponentAbsent. The static
 * c_typeinfo describes the same ten fields by the same indexes, with their tags and a decoder
 * table. initComponents and createInstance build empty values per slot, so all of these parts must
 * keep one slot order.
 */
package com.bravonor.asn1.pkix1explicit88;

/**
 * Slot order is version, serialNumber, signature, issuer, validity, subject, subjectPublicKeyInfo,
 * issuerUniqueID, subjectUniqueID, extensions. Issuer and subject share the type Name at slots 3
 * and 5, and both unique IDs are UniqueIdentifier at 7 and 8, so swapping either pair of indexes
 * would still compile.
 */
public class TBSCertificate extends com.obvivia.asn1.Sequence {

	/**
	 * Shared default for the optional version field, value 0, which the member list names v1.
	 * getVersion and setVersionToDefault both use clones of it, never this very instance.
	 */
	public static final Version version__default = new Version(0);

	/* Constructors */
	public TBSCertificate() {
		// Creates all ten slots as null, which is Java's default for a new array; nothing is
		// filled until a setter or initComponents writes a slot.
		mComponents = new com.obvivia.asn1.AbstractData[10];
	}

	public TBSCertificate (Version version, CertificateSerialNumber serialNumber, AlgorithmIdentifier signature, 
							Name issuer, Validity validity, Name subject,
							SubjectPublicKeyInfo subjectPublicKeyInfo, UniqueIdentifier issuerUniqueID, 
							UniqueIdentifier subjectUniqueID, Extensions extensions) {
		// Fills every slot through its setter, in slot order. Each argument is stored as the
		// reference given, so later changes to a passed object show through this sequence.
		mComponents = new com.obvivia.asn1.AbstractData[10];
		setVersion(version);
		setSerialNumber(serialNumber);
		setSignature(signature);
		setIssuer(issuer);
		setValidity(validity);
		setSubject(subject);
		setSubjectPublicKeyInfo(subjectPublicKeyInfo);
		setIssuerUniqueID(issuerUniqueID);
		setSubjectUniqueID(subjectUniqueID);
		setExtensions(extensions);
	}

	public TBSCertificate (CertificateSerialNumber serialNumber, AlgorithmIdentifier signature, 
							Name issuer, Validity validity, Name subject,
							SubjectPublicKeyInfo subjectPublicKeyInfo) {
		// Fills only the six fields that have no has or delete method. Slots 0, 7, 8 and 9
		// (version, both unique IDs and extensions) stay null from the new array.
		mComponents = new com.obvivia.asn1.AbstractData[10];
		setSerialNumber(serialNumber);
		setSignature(signature);
		setIssuer(issuer);
		setValidity(validity);
		setSubject(subject);
		setSubjectPublicKeyInfo(subjectPublicKeyInfo);
	}

	/* Initialize unmanaged data components */
	public void initComponents() {
		// Replaces every slot with a new empty object and discards any value set before. The type
		// at each index must match createInstance and the field list in c_typeinfo.
		mComponents[0] = new Version();
		mComponents[1] = new CertificateSerialNumber();
		mComponents[2] = new AlgorithmIdentifier();
		mComponents[3] = new Name();
		mComponents[4] = new Validity();
		mComponents[5] = new Name();
		mComponents[6] = new SubjectPublicKeyInfo();
		mComponents[7] = new UniqueIdentifier();
		mComponents[8] = new UniqueIdentifier();
		mComponents[9] = new Extensions();
	}
	
	/* Create a new, empty instance of the component at the given index. */
	public com.obvivia.asn1.AbstractData createInstance(int index) {
		// Uses the same index-to-type mapping as initComponents. Any index outside 0 to 9 ends in
		// InternalError, so a new field needs a case here as well as a larger array in all three
		// constructors.
		switch (index) {
		case 0:
			return new Version();
		case 1:
			return new CertificateSerialNumber();
		case 2:
			return new AlgorithmIdentifier();
		case 3:
			return new Name();
		case 4:
			return new Validity();
		case 5:
			return new Name();
		case 6:
			return new SubjectPublicKeyInfo();
		case 7:
			return new UniqueIdentifier();
		case 8:
			return new UniqueIdentifier();
		case 9:
			return new Extensions();
		default:
			throw new InternalError("AbstractCollection.createInstance()");
		}
	}

	/* Property 'version' */
	public Version getVersion() {
		// When version is present, the stored object itself is returned and edits to it change
		// this sequence. Otherwise a fresh clone of version__default (value 0) comes back but is
		// never stored, so editing it changes nothing here; call setVersion to keep a value.
		if (hasVersion()) {
			return (Version)mComponents[0];
		}
		return (Version)version__default.clone();
	}

	public void setVersion(Version version) {
		mComponents[0] = version;
	}

	public void setVersionToDefault(){
		// Stores a clone of the shared static instance, so changing the value that getVersion
		// returns after this call does not change the default for every instance.
		setVersion((Version)version__default.clone());
	}

	public boolean hasVersion() { 
		// Presence is decided by the inherited componentIsPresent for slot 0, the same index that
		// getVersion and setVersion use.
		return componentIsPresent(0);
	}

	public void deleteVersion() {
		// Clears slot 0 through the inherited setComponentAbsent. Once hasVersion reports false,
		// getVersion falls back to a clone of version__default.
		setComponentAbsent(0);
	}

	/* Property 'serialNumber' */
	public CertificateSerialNumber getSerialNumber() {
		// Returns the stored object, or null if nothing was ever written to slot 1. Unlike the
		// four optional fields, serialNumber has no has or delete method.
		return (CertificateSerialNumber)mComponents[1];
	}

	public void setSerialNumber(CertificateSerialNumber serialNumber) {
		mComponents[1] = serialNumber;
	}

	/* Property 'signature' */
	public AlgorithmIdentifier getSignature() {
		return (AlgorithmIdentifier)mComponents[2];
	}

	public void setSignature(AlgorithmIdentifier signature) {
		mComponents[2] = signature;
	}

	/* Property 'issuer' */
	public Name getIssuer() {
		return (Name)mComponents[3];
	}

	public void setIssuer(Name issuer) {
		mComponents[3] = issuer;
	}

	/* Property 'validity' */
	public Validity getValidity() {
		return (Validity)mComponents[4];
	}

	public void setValidity(Validity validity) {
		mComponents[4] = validity;
	}

	/* Property 'subject' */
	public Name getSubject() {
		return (Name)mComponents[5];
	}

	public void setSubject(Name subject) {
		mComponents[5] = subject;
	}

	/* Property 'subjectPublicKeyInfo' */
	public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
		return (SubjectPublicKeyInfo)mComponents[6];
	}

	public void setSubjectPublicKeyInfo(SubjectPublicKeyInfo subjectPublicKeyInfo) {
		mComponents[6] = subjectPublicKeyInfo;
	}

	/* Property 'issuerUniqueID' */
	public UniqueIdentifier getIssuerUniqueID() {
		// Has no fallback, unlike getVersion: it returns whatever slot 7 holds, whether or not
		// hasIssuerUniqueID is true.
		return (UniqueIdentifier)mComponents[7];
	}

	public void setIssuerUniqueID(UniqueIdentifier issuerUniqueID) {
		mComponents[7] = issuerUniqueID;
	}

	public boolean hasIssuerUniqueID() { 
		// Slot 7 matches field index 7 in c_typeinfo, where the decoder table selects it by the
		// short -32767, which is 0x8001.
		return componentIsPresent(7);
	}

	public void deleteIssuerUniqueID() {
		setComponentAbsent(7);
	}

	/* Property 'subjectUniqueID' */
	public UniqueIdentifier getSubjectUniqueID() {
		return (UniqueIdentifier)mComponents[8];
	}

	public void setSubjectUniqueID(UniqueIdentifier subjectUniqueID) {
		mComponents[8] = subjectUniqueID;
	}

	public boolean hasSubjectUniqueID() { 
		return componentIsPresent(8);
	}

	public void deleteSubjectUniqueID() {
		setComponentAbsent(8);
	}

	/* Property 'extensions' */
	public Extensions getExtensions() {
		// Returns slot 9 as it stands, with no default. c_typeinfo gives Extensions a size range
		// with lower bound 1 and no upper bound set.
		return (Extensions)mComponents[9];
	}

	public void setExtensions(Extensions extensions) {
		mComponents[9] = extensions;
	}

	public boolean hasExtensions() { 
		return componentIsPresent(9);
	}

	public void deleteExtensions() {
		setComponentAbsent(9);
	}

	/* Type information */
	private static final com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
				new com.obvivia.metadata.Tags(new short[] {16} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TBSCertificate"), 
				new com.obvivia.metadata.QName("PKIX1Explicit88","TBSCertificate"), 
				798739,
				null,
				/* components */
				new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.IntegerInfo(
						    		new com.obvivia.metadata.Tags(new short[] {(short) 0x8000, 2} ), 
									new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Version" ), 
									new com.obvivia.metadata.QName("PKIX1Explicit88", "Version" ), 
									798739,
									null,
									null,
									new com.obvivia.metadata.MemberList(new com.obvivia.metadata.MemberListElement[] {
							    		new com.obvivia.metadata.MemberListElement("v1", 0L),
							    		new com.obvivia.metadata.MemberListElement("v2", 1L),
							    		new com.obvivia.metadata.MemberListElement("v3", 2L),
									    } )	    )),
						/* FieldName */ "version",
						0, 3, version__default),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","CertificateSerialNumber" ) ), 
						/* FieldName */ "serialNumber",
						1, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","AlgorithmIdentifier" ) ), 
						/* FieldName */ "signature",
						2, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","Name" ) ), 
						/* FieldName */ "issuer",
						3, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","Validity" ) ), 
						/* FieldName */ "validity",
						4, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","Name" ) ), 
						/* FieldName */ "subject",
						5, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88","SubjectPublicKeyInfo" ) ), 
						/* FieldName */ "subjectPublicKeyInfo",
						6, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.BitStringInfo(
								new com.obvivia.metadata.Tags(new short[] {(short) 0x8001} ), 
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "UniqueIdentifier" ), 
								new com.obvivia.metadata.QName("PKIX1Explicit88", "UniqueIdentifier" ), 
								798739,
								null,
								null,
								null )),
						/* FieldName */ "issuerUniqueID",
						7, 3, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.BitStringInfo(
								new com.obvivia.metadata.Tags(new short[] {(short) 0x8002} ), 
								new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "UniqueIdentifier" ), 
								new com.obvivia.metadata.QName("PKIX1Explicit88", "UniqueIdentifier" ), 
								798739,
								null,
								null,
								null )),
						/* FieldName */ "subjectUniqueID",
						8, 3, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							    new com.obvivia.metadata.ContainerInfo(
						    		new com.obvivia.metadata.Tags(new short[] {(short) 0x8003, 16} ), 
									new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Extensions" ), 
									new com.obvivia.metadata.QName("PKIX1Explicit88", "Extensions" ), 
									798739,
									new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), null, 0))),
									null,
									new com.obvivia.metadata.TypeInfoRef(
										new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "Extension" ) ))),
						/* FieldName */ "extensions",
						9, 3, null)
				}),
				0,
				new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)-32768,0),
				        new com.obvivia.metadata.TagDecoderElement((short)2,1)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)2,1)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)16,2)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)16,3)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)16,4)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)16,5)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)16,6)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)-32767,7),
				        new com.obvivia.metadata.TagDecoderElement((short)-32766,8),
				        new com.obvivia.metadata.TagDecoderElement((short)-32765,9)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)-32766,8),
				        new com.obvivia.metadata.TagDecoderElement((short)-32765,9)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)-32765,9)})}),
				0);
 
	/**
	 * Returns the one shared static c_typeinfo. Each field entry's index (0 to 9) must match the
	 * slot the accessors above use, and the entries marked 3 instead of 2 are exactly the four
	 * fields with has and delete methods. The decoder table has one entry per position. Entry 0
	 * pairs -32768 (0x8000, version's first tag) with index 0 and tag 2 with index 1. Entry 7
	 * pairs -32767, -32766 and -32765 (0x8001 to 0x8003) with slots 7, 8 and 9.
	 */
	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Gives the same object as getTypeInfo without needing an instance.
	 */
	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Returns true without looking at slot 0 and does not compare the stored version with
	 * version__default.
	 */
	public boolean hasDefaultVersion() {
		return true;
	}
}

/*
 * Holds one to four TeletexOrganizationalUnitName elements as an ASN.1 SEQUENCE OF, tagged 16 in
 * its metadata. Each element also carries its own 1 to 32 size range.
 */
package com.bravonor.asn1.pkix1explicit88;

public class TeletexOrganizationalUnitNames extends com.obvivia.asn1.SequenceOf<TeletexOrganizationalUnitName> {

	/* Constructors */
	public TeletexOrganizationalUnitNames() {
	}

	public TeletexOrganizationalUnitNames(TeletexOrganizationalUnitName[] value) {
		super(value);
	}

	/**
	 * Must stay in step with the generic parameter and the element QName in c_typeinfo; each call
	 * gives one new empty name.
	 */
	public com.obvivia.asn1.AbstractData createInstance() {
		return new TeletexOrganizationalUnitName();
	}
	/* Type information */
	private static final com.obvivia.metadata.ContainerInfo c_typeinfo =
		new com.obvivia.metadata.ContainerInfo(
				new com.obvivia.metadata.Tags(new short[] {16} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexOrganizationalUnitNames" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "TeletexOrganizationalUnitNames" ), 
				798739,
				/* size constraint */
				new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(4), 0))),
				null,
				new com.obvivia.metadata.TypeInfoRef(
				/* element type */ new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexOrganizationalUnitName" ) ));

	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Constant true, as in TeletexDomainDefinedAttributes.
	 */
	public boolean isPDU() {
		return true;
	}
}

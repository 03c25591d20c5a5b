/*
 * Holds a list of TeletexDomainDefinedAttribute elements as an ASN.1 SEQUENCE OF, with tag 16 and
 * a size range of 1 to 4 in its metadata. createInstance supplies one new empty element per call.
 */
package com.bravonor.asn1.pkix1explicit88;

public class TeletexDomainDefinedAttributes extends com.obvivia.asn1.SequenceOf<TeletexDomainDefinedAttribute> {

	/* Constructors */
	public TeletexDomainDefinedAttributes() {
	}

	public TeletexDomainDefinedAttributes(TeletexDomainDefinedAttribute[] value) {
		super(value);
	}

	/**
	 * Must return the same type as the generic parameter and the element QName in c_typeinfo.
	 */
	public com.obvivia.asn1.AbstractData createInstance() {
		return new TeletexDomainDefinedAttribute();
	}
	/* Type information */
	private static final com.obvivia.metadata.ContainerInfo c_typeinfo =
		new com.obvivia.metadata.ContainerInfo(
				new com.obvivia.metadata.Tags(new short[] {16} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexDomainDefinedAttributes" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "TeletexDomainDefinedAttributes" ), 
				798739,
				/* size constraint */
				new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(4), 0))),
				null,
				new com.obvivia.metadata.TypeInfoRef(
				/* element type */ new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexDomainDefinedAttribute" ) ));

	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Constant true, like TeletexOrganizationalUnitNames but not TeletexDomainDefinedAttribute.
	 */
	public boolean isPDU() {
		return true;
	}
}

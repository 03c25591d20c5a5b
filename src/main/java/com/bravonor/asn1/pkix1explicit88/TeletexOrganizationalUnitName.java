/*
 * Gives the TeletexString type a named subtype with tag 20 and a shorter size range, 1 to 32, than
 * the common and organization names. Unlike them, it does not override isPDU.
 */
package com.bravonor.asn1.pkix1explicit88;

public class TeletexOrganizationalUnitName extends com.obvivia.asn1.TeletexString {

	/* Constructors */
	public TeletexOrganizationalUnitName() {
	}

	/**
	 * Passes the value straight to TeletexString; in this class the 32-character limit appears
	 * only in c_typeinfo.
	 */
	public TeletexOrganizationalUnitName(java.lang.String value) {
		super(value);
	}

	public TeletexOrganizationalUnitName(char[] value) {
		super(value);
	}

	/* Type information */
	private static final com.obvivia.metadata.VectorInfo c_typeinfo =
		new com.obvivia.metadata.VectorInfo(
				new com.obvivia.metadata.Tags(new short[] {20} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexOrganizationalUnitName" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "TeletexOrganizationalUnitName" ), 
				798739,
				/* size constraint */
				new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(32), 0))),
				null );
 
	/**
	 * TeletexOrganizationalUnitNames uses this type as its element type.
	 */
	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
}

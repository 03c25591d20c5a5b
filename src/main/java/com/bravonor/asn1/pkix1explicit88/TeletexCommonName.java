/*
 * Gives the TeletexString type a named subtype that carries the universal TeletexString tag 20 and
 * a size range of 1 to 64 in its metadata, and reports true from isPDU.
 */
package com.bravonor.asn1.pkix1explicit88;

public class TeletexCommonName extends com.obvivia.asn1.TeletexString {

	/* Constructors */
	public TeletexCommonName() {
	}

	/**
	 * Passes the value straight to the TeletexString constructor; in this class the 1 to 64 bound
	 * exists only in c_typeinfo.
	 */
	public TeletexCommonName(java.lang.String value) {
		super(value);
	}

	public TeletexCommonName(char[] value) {
		super(value);
	}

	/* Type information */
	private static final com.obvivia.metadata.VectorInfo c_typeinfo =
		new com.obvivia.metadata.VectorInfo(
				new com.obvivia.metadata.Tags(new short[] {20} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexCommonName" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "TeletexCommonName" ), 
				798739,
				/* size constraint */
				new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(64), 0))),
				null );
 
	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Constant true; TeletexOrganizationalUnitName, also shown here, has no isPDU override.
	 */
	public boolean isPDU() {
		return true;
	}
}

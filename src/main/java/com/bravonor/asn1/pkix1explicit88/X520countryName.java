package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * A PrintableString of exactly two characters. For example, "US" fits the declared size, while "U"
 * and "USA" do not.
 */
public class X520countryName extends PrintableString {

	/**
	 * Default constructor
	 */
	public X520countryName() {
	}

	/**
	 * Constructor from string
	 * @param str Initialize the instance with this string
	 */
	public X520countryName(String str) {
		// No length check happens here, so a string of any length is accepted by this constructor.
		super(str);
	}

	/**
	 * Constructor from array of chars
	 * @param data Initialize the instance with this array of chars.
	 */
	public X520countryName(char[] data) {
		super(data);
	}

	/**
	 * A SingleValueConstraint of 2 fixes the size to one value rather than a range. That size is
	 * intersected with the PrintableString alphabet, and tag 19 is the universal PrintableString
	 * tag.
	 */
	private static final KMCStringInfo c_typeinfo = 
	new KMCStringInfo(
		new Tags(
			new short[] {19}	// Tags 
		),
		new QName(
		      "com.bravonor.asn1.pkix1explicit88",	// package name - Java
		      "X520countryName"	// name of type - Java
		),
		new QName(
		      "PKIX1Explicit88",	// module name - ASN.1
		      "X520countryName"	// name of type - ASN.1
		),
		798739,	// Encoding options key 
		new Intersection(
			new SizeConstraint	// size constraints 
			(
				new SingleValueConstraint(
					new INTEGER(2)	// size value
				)
			),
			new PermittedAlphabetConstraint
			(
				PrintableStringPAInfo.pa	// PrintableString permitted alphabet
			)
		),
		null,	// Subtypes
		null	// custom type info
	);

	/**
	 * Return additional type information about this type
	 * @return Additional type information
	 */
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Return additional type information about this type
	 * @return Additional type information
	 */
	static public TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Indicates if the type is a PDU or not
	 * @return <b>true</b> if this type is a PDU, <b>false</b>
	 * otherwise.
	 */
	public boolean isPDU() {
		return true;
	}

}

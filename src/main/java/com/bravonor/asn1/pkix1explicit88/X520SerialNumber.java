package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * A PrintableString whose length limits and alphabet are declared only in c_typeinfo. None of the
 * constructors below checks either of them.
 */
public class X520SerialNumber extends PrintableString {

	/**
	 * Default constructor
	 */
	public X520SerialNumber() {
	}

	/**
	 * Constructor from string
	 * @param str Initialize the instance with this string
	 */
	public X520SerialNumber(String str) {
		// The string is passed through unchecked, so a value longer than 64 characters or outside
		// the alphabet is accepted at this point.
		super(str);
	}

	/**
	 * Constructor from array of chars
	 * @param data Initialize the instance with this array of chars.
	 */
	public X520SerialNumber(char[] data) {
		super(data);
	}

	/**
	 * Tag 19 is the universal PrintableString tag. The size bounds 1 and 64 are intersected with
	 * the PrintableString alphabet, so a value must satisfy both at once.
	 */
	private static final KMCStringInfo c_typeinfo = 
	new KMCStringInfo(
		new Tags(
			new short[] {19}	// Tags 
		),
		new QName(
		      "com.bravonor.asn1.pkix1explicit88",	// package name - Java
		      "X520SerialNumber"	// name of type - Java
		),
		new QName(
		      "PKIX1Explicit88",	// module name - ASN.1
		      "X520SerialNumber"	// name of type - ASN.1
		),
		798739,	// Encoding options key 
		new Intersection(
			new SizeConstraint	// size constraints 
			(
				new ValueRangeConstraint(	// Bounds for value range constraint
					new AbstractBounds(	
						new INTEGER(1),	// start value
						new INTEGER(64),	// end value
						0	// inclusive attributes (bit field)
					)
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
		// Returns the one static instance shared by every object, the same one getStaticTypeInfo
		// gives.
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

package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * A PrintableString restricted only by alphabet. No size constraint is declared, so c_typeinfo
 * sets no minimum or maximum length.
 */
public class X520dnQualifier extends PrintableString {

	/**
	 * Default constructor
	 */
	public X520dnQualifier() {
	}

	/**
	 * Constructor from string
	 * @param str Initialize the instance with this string
	 */
	public X520dnQualifier(String str) {
		// The string is passed through unchecked. Alphabet limits exist only in c_typeinfo.
		super(str);
	}

	/**
	 * Constructor from array of chars
	 * @param data Initialize the instance with this array of chars.
	 */
	public X520dnQualifier(char[] data) {
		super(data);
	}

	/**
	 * Only a PermittedAlphabetConstraint appears here, with no Intersection, because there is no
	 * size limit to combine it with.
	 */
	private static final KMCStringInfo c_typeinfo = 
	new KMCStringInfo(
		new Tags(
			new short[] {19}	// Tags 
		),
		new QName(
		      "com.bravonor.asn1.pkix1explicit88",	// package name - Java
		      "X520dnQualifier"	// name of type - Java
		),
		new QName(
		      "PKIX1Explicit88",	// module name - ASN.1
		      "X520dnQualifier"	// name of type - ASN.1
		),
		798739,	// Encoding options key 
		new PermittedAlphabetConstraint
		(
			PrintableStringPAInfo.pa	// PrintableString permitted alphabet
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

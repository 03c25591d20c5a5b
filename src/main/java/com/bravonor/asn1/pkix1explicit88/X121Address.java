/*
 * Models an ASN.1 NumericString type limited to 1 through 16 characters from the NumericString
 * alphabet. The constructors pass text straight to the base class, and both the instance getter
 * and the static getter return the one static descriptor that holds these limits.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class X121Address extends NumericString {
	
	/**
	 * Universal tag 18 is the NumericString tag. The Intersection means a value must meet both the
	 * 1..16 size range and the permitted alphabet, so an empty string or a 17-digit one falls
	 * outside the size range.
	 */
	private static final KMCStringInfo c_typeinfo =
		new KMCStringInfo(
			new Tags(
				new short[] {
					(short)18
				}
			),
			new QName( "com.bravonor.asn1.pkix1explicit88", "X121Address" ),
			new QName( "PKIX1Explicit88", "X121Address" ),
			798739,
			new Intersection(
				new SizeConstraint(
					new ValueRangeConstraint(
						new AbstractBounds(
							new INTEGER( 1 ),
							new INTEGER( 16 ),
							0
						)
					)
				),
				new PermittedAlphabetConstraint( NumericStringPAInfo.pa )
			),
			null,
			null
		);
	
	public X121Address() {
		super();
	}
	
	public X121Address( String string ) {
		super( string );
	}
	
	public X121Address( char[] chars ) {
		super( chars );
	}
	
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}
	
	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
}

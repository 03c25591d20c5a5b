/*
 * Models an ASN.1 INTEGER type with three named values: v1 = 0, v2 = 1 and v3 = 2. One shared
 * instance per named value is built when the class loads. The overriding getters return that
 * array, a single static type descriptor, a first number of 0 and a linear-numbers flag of false.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class Version extends INTEGER {
	
	protected static final boolean			cLinearNumbers = false;
	protected static final long				cFirstNumber = 0L;
	
	/**
	 * Raw long values; each equals the number given to the cNamedNumbers element and to the member
	 * list entry of the same name.
	 */
	public static final class Value {
		public static final long v1 = 0L;
		public static final long v2 = 1L;
		public static final long v3 = 2L;
	}
	
	/**
	 * Order matters: v1, v2 and v3 take elements 0, 1 and 2, so reordering this array swaps which
	 * instance each constant names.
	 */
	private static final Version[] cNamedNumbers = { new Version( 0 ), new Version( 1 ), new Version( 2 ) };
	
	// value access constants
	public static final Version v1 = cNamedNumbers[0];
	public static final Version v2 = cNamedNumbers[1];
	public static final Version v3 = cNamedNumbers[2];
	
	/**
	 * Universal tag 2 is the ASN.1 INTEGER tag, and the member list pairs each name with its Value
	 * constant.
	 */
	private static final IntegerInfo c_typeinfo =
		new IntegerInfo(
			new Tags(
				new short[] {
					(short)2
				}
			),
			new QName( "com.bravonor.asn1.pkix1explicit88", "Version" ),
			new QName( "PKIX1Explicit88", "Version" ),
			798739,
			null,
			null,
			new MemberList(
				new MemberListElement[] {
					new MemberListElement( "v1", Value.v1 ),
					new MemberListElement( "v2", Value.v2 ),
					new MemberListElement( "v3", Value.v3 )
				}
			)
		);
	
	public Version() {
		super();
	}
	
	public Version( short value ) {
		super( value );
	}
	
	public Version( int value ) {
		super( value );
	}
	
	public Version( long value ) {
		super( value );
	}
	
	/**
	 * Returns the same array object on every call, for every instance.
	 */
	public INTEGER[] getNamedNumbers() {
		return cNamedNumbers;
	}
	
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}
	
	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
	
	public long getFirstNumber() {
		return cFirstNumber;
	}
	
	public boolean hasLinearNumbers() {
		return cLinearNumbers;
	}
}

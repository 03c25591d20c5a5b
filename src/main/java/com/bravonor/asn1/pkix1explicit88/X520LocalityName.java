/*
 * Models an ASN.1 CHOICE among five string alternatives (TeletexString, PrintableString,
 * UniversalString, UTF8 string and BMPString), each limited by its metadata to 1 through 128
 * characters. The Choice base class keeps one flag and one value. Setters write the value and then
 * the flag, has-methods compare the flag with a *_chosen constant, and getters return the value
 * cast to their type only when the flag matches, else null. Static factories build an empty choice
 * and call one setter, and createInstance makes a fresh empty alternative from a flag.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UniversalString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.BMPStringPAInfo;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.UniversalStringPAInfo;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class X520LocalityName extends Choice {
	
	/**
	 * Flag numbering starts at 1 while field positions start at 0, so flag 4 (utf8String) is field
	 * 3 and tag-decoder target 3. Keep the constants, fields, decoder and createInstance aligned.
	 */
	public static final int teletexString_chosen =1;
	public static final int printableString_chosen =2;
	public static final int universalString_chosen =3;
	public static final int utf8String_chosen =4;
	public static final int bmpString_chosen =5;
	
	/**
	 * The CHOICE itself has no tag; the universal tag of the chosen string selects the field: 20
	 * TeletexString, 19 PrintableString, 28 UniversalString, 12 UTF8String and 30 BMPString. Every
	 * alternative has the 1..128 size range, and PrintableString, UniversalString and BMPString
	 * must also meet their permitted alphabet through an Intersection. The decoder lists tags in
	 * ascending order, not in field order.
	 */
	private static final ChoiceInfo c_typeinfo =
		new ChoiceInfo(
			new Tags(
				null         // no tag
			),
			new QName( "com.bravonor.asn1.pkix1explicit88", "X520LocalityName" ),
			new QName( "PKIX1Explicit88", "X520LocalityName" ),
			798739,
			null,
			new FieldsList(
				new FieldInfo[] {
					new FieldInfo(
						new TypeInfoRef(
							new VectorInfo(
								new Tags(
									new short[] {
										(short)20
									}
								),
								new QName( "com.obvivia.asn1", "TeletexString" ),
								new QName( "builtin", "TeletexString" ),
								798739,
								new SizeConstraint(
									new ValueRangeConstraint(
										new AbstractBounds(
											new INTEGER( 1 ),
											new INTEGER( 128 ),
											0
										)
									)
								),
								null
							)
						),
						"teletexString",
						0,
						2
					),
					new FieldInfo(
						new TypeInfoRef(
							new KMCStringInfo(
								new Tags(
									new short[] {
										(short)19
									}
								),
								new QName( "com.obvivia.asn1", "PrintableString" ),
								new QName( "builtin", "PrintableString" ),
								798739,
								new Intersection(
									new SizeConstraint(
										new ValueRangeConstraint(
											new AbstractBounds(
												new INTEGER( 1 ),
												new INTEGER( 128 ),
												0
											)
										)
									),
									new PermittedAlphabetConstraint( PrintableStringPAInfo.pa )
								),
								null,
								null
							)
						),
						"printableString",
						1,
						2
					),
					new FieldInfo(
						new TypeInfoRef(
							new KMCStringInfo(
								new Tags(
									new short[] {
										(short)28
									}
								),
								new QName( "com.obvivia.asn1", "UniversalString" ),
								new QName( "builtin", "UniversalString" ),
								798739,
								new Intersection(
									new SizeConstraint(
										new ValueRangeConstraint(
											new AbstractBounds(
												new INTEGER( 1 ),
												new INTEGER( 128 ),
												0
											)
										)
									),
									new PermittedAlphabetConstraint( UniversalStringPAInfo.pa )
								),
								null,
								null
							)
						),
						"universalString",
						2,
						2
					),
					new FieldInfo(
						new TypeInfoRef(
							new VectorInfo(
								new Tags(
									new short[] {
										(short)12
									}
								),
								new QName( "com.obvivia.asn1", "UTF8String16" ),
								new QName( "builtin", "UTF8String16" ),
								798739,
								new SizeConstraint(
									new ValueRangeConstraint(
										new AbstractBounds(
											new INTEGER( 1 ),
											new INTEGER( 128 ),
											0
										)
									)
								),
								null
							)
						),
						"utf8String",
						3,
						2
					),
					new FieldInfo(
						new TypeInfoRef(
							new KMCStringInfo(
								new Tags(
									new short[] {
										(short)30
									}
								),
								new QName( "com.obvivia.asn1", "BMPString" ),
								new QName( "builtin", "BMPString" ),
								798739,
								new Intersection(
									new SizeConstraint(
										new ValueRangeConstraint(
											new AbstractBounds(
												new INTEGER( 1 ),
												new INTEGER( 128 ),
												0
											)
										)
									),
									new PermittedAlphabetConstraint( BMPStringPAInfo.pa )
								),
								null,
								null
							)
						),
						"bmpString",
						4,
						2
					)
				}
			),
			0,
			// maps each universal tag to the index of its field
			new TagDecoder(
				new TagDecoderElement[] {
					new TagDecoderElement(
						(short)12,
						3
					),
					new TagDecoderElement(
						(short)19,
						1
					),
					new TagDecoderElement(
						(short)20,
						0
					),
					new TagDecoderElement(
						(short)28,
						2
					),
					new TagDecoderElement(
						(short)30,
						4
					)
				}
			)
		);
	
	/**
	 * This class sets no alternative here; use a setter or a create method next.
	 */
	public X520LocalityName() {
		super();
	}
	
	// Getters and setters for teletexString
	
	public static X520LocalityName createX520LocalityNameWithTeletexString( TeletexString value ) {
		// The create methods differ only in the setter they call, so value and flag are always
		// assigned together.
		X520LocalityName item = new X520LocalityName();
		item.setTeletexString( value );
		return item;
	}
	
	public boolean hasTeletexString() {
		// Example: a name built with createX520LocalityNameWithTeletexString has flag 1, so this
		// returns true.
		return ( getChosenFlag() == teletexString_chosen );
	}
	
	public TeletexString getTeletexString() {
		// Checks the flag before casting, so a stored PrintableString or other alternative gives
		// null here, not a ClassCastException.
		if ( hasTeletexString() ) {
			return (TeletexString)mChosenValue;
		}
		return null;
	}
	
	public void setTeletexString( TeletexString value ) {
		// Value first, then flag; calling another setter later overwrites both.
		setChosenValue( value );
		setChosenFlag( teletexString_chosen );
	}
	
	// Getters and setters for printableString
	
	public static X520LocalityName createX520LocalityNameWithPrintableString( PrintableString value ) {
		X520LocalityName item = new X520LocalityName();
		item.setPrintableString( value );
		return item;
	}
	
	public boolean hasPrintableString() {
		// True only for flag 2.
		return ( getChosenFlag() == printableString_chosen );
	}
	
	public PrintableString getPrintableString() {
		if ( hasPrintableString() ) {
			// Guarded cast that yields null when another alternative, or none, is chosen.
			return (PrintableString)mChosenValue;
		}
		return null;
	}
	
	public void setPrintableString( PrintableString value ) {
		// Replaces whatever alternative was chosen before with this PrintableString.
		setChosenValue( value );
		setChosenFlag( printableString_chosen );
	}
	
	// Getters and setters for universalString
	
	public static X520LocalityName createX520LocalityNameWithUniversalString( UniversalString value ) {
		X520LocalityName item = new X520LocalityName();
		item.setUniversalString( value );
		return item;
	}
	
	public boolean hasUniversalString() {
		// Flag 3 identifies universalString, matching case 3 in createInstance.
		return ( getChosenFlag() == universalString_chosen );
	}
	
	public UniversalString getUniversalString() {
		if ( hasUniversalString() ) {
			// The cast runs only while the flag is 3.
			return (UniversalString)mChosenValue;
		}
		return null;
	}
	
	public void setUniversalString( UniversalString value ) {
		setChosenValue( value );
		setChosenFlag( universalString_chosen );
	}
	
	// Getters and setters for utf8String
	
	public static X520LocalityName createX520LocalityNameWithUtf8String( UTF8String16 value ) {
		X520LocalityName item = new X520LocalityName();
		// The UTF8 alternative is held as UTF8String16, the type all three UTF8 methods use.
		item.setUtf8String( value );
		return item;
	}
	
	public boolean hasUtf8String() {
		return ( getChosenFlag() == utf8String_chosen );
	}
	
	public UTF8String16 getUtf8String() {
		if ( hasUtf8String() ) {
			// Returns the stored UTF8String16 only while the flag is 4.
			return (UTF8String16)mChosenValue;
		}
		return null;
	}
	
	public void setUtf8String( UTF8String16 value ) {
		setChosenValue( value );
		setChosenFlag( utf8String_chosen );
	}
	
	// Getters and setters for bmpString
	
	public static X520LocalityName createX520LocalityNameWithBmpString( BMPString value ) {
		X520LocalityName item = new X520LocalityName();
		item.setBmpString( value );
		return item;
	}
	
	public boolean hasBmpString() {
		// Flag 5 is the highest alternative; no has-method matches a flag above it.
		return ( getChosenFlag() == bmpString_chosen );
	}
	
	public BMPString getBmpString() {
		if ( hasBmpString() ) {
			return (BMPString)mChosenValue;
		}
		return null;
	}
	
	public void setBmpString( BMPString value ) {
		setChosenValue( value );
		// The flag is set last, after the value, as in every setter.
		setChosenFlag( bmpString_chosen );
	}
	
	// Support code
	
	public AbstractData createInstance( int choiceId ) {
		// Example: choiceId 5 yields a new, empty BMPString. Ids outside 1 to 5, including 0, fall
		// to the default case and throw InternalError.
		switch( choiceId ) {
			case teletexString_chosen:
				return new TeletexString();
			case printableString_chosen:
				return new PrintableString();
			case universalString_chosen:
				return new UniversalString();
			case utf8String_chosen:
				return new UTF8String16();
			case bmpString_chosen:
				return new BMPString();
			default:
				throw new InternalError( "Choice.createInstance()" );
		}
	}
	
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}
	
	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
	
	/**
	 * Reports true for every instance, so this type is marked as a PDU.
	 */
	public boolean isPDU() {
		return true;
	}
}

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

/**
 * A CHOICE of five string types. The current alternative is identified by a chosen flag from 1 to
 * 5, which the setters below set. Setting a new alternative replaces the previous one rather than
 * adding to it.
 */
public class X520StateOrProvinceName extends Choice {

	/**
	 * Static factory method to construct X520StateOrProvinceName with chosen
	 * field set to X520StateOrProvinceName.teletexString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520StateOrProvinceName.teletexString.
	 */
	public static X520StateOrProvinceName createX520StateOrProvinceNameWithTeletexString(TeletexString data) {
		// Equivalent to a new instance followed by setTeletexString. The given object is used as
		// the chosen value.
		X520StateOrProvinceName o = new X520StateOrProvinceName();
		o.setTeletexString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520StateOrProvinceName.teletexString has been selected. 
	 * @return <b>true</b> if the choice field X520StateOrProvinceName.teletexString has been <i>chosen</i>.
	 */
	public boolean hasTeletexString() {
		// The flag is compared as a short. All five constants, 1 to 5, fit in a short, so the
		// casts lose nothing.
		return ((short)getChosenFlag() == (short) teletexString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520StateOrProvinceName.teletexString has been <i>chosen</i>.
	 * @return the data value of the choice field X520StateOrProvinceName.teletexString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public TeletexString getTeletexString() {
		// Returns null whenever another alternative is chosen. A null result therefore does not
		// show that no value is set, so test hasTeletexString when that matters.
		return (hasTeletexString() ? (TeletexString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520StateOrProvinceName.teletexString.
	 * @param data Set the data value of the choice field X520StateOrProvinceName.teletexString.
	 */
	public void setTeletexString(TeletexString data) {
		// The value is set first and the flag second. The flag is set to teletexString_chosen
		// whatever data holds, including null.
		setChosenValue((Object)data);
		setChosenFlag((short)teletexString_chosen);
	}
	/**
	 * Flag values start at 1, while field indexes in c_typeinfo start at 0, so each flag equals
	 * its field index plus one. For example, 1 pairs with index 0 and tag 20.
	 */
	public final static int teletexString_chosen = 1;

	/**
	 * Static factory method to construct X520StateOrProvinceName with chosen
	 * field set to X520StateOrProvinceName.printableString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520StateOrProvinceName.printableString.
	 */
	public static X520StateOrProvinceName createX520StateOrProvinceNameWithPrintableString(PrintableString data) {
		X520StateOrProvinceName o = new X520StateOrProvinceName();
		o.setPrintableString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520StateOrProvinceName.printableString has been selected. 
	 * @return <b>true</b> if the choice field X520StateOrProvinceName.printableString has been <i>chosen</i>.
	 */
	public boolean hasPrintableString() {
		return ((short)getChosenFlag() == (short) printableString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520StateOrProvinceName.printableString has been <i>chosen</i>.
	 * @return the data value of the choice field X520StateOrProvinceName.printableString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public PrintableString getPrintableString() {
		return (hasPrintableString() ? (PrintableString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520StateOrProvinceName.printableString.
	 * @param data Set the data value of the choice field X520StateOrProvinceName.printableString.
	 */
	public void setPrintableString(PrintableString data) {
		setChosenValue((Object)data);
		setChosenFlag((short)printableString_chosen);
	}
	/**
	 * Pairs with field index 1 and universal tag 19.
	 */
	public final static int printableString_chosen = 2;

	/**
	 * Static factory method to construct X520StateOrProvinceName with chosen
	 * field set to X520StateOrProvinceName.universalString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520StateOrProvinceName.universalString.
	 */
	public static X520StateOrProvinceName createX520StateOrProvinceNameWithUniversalString(UniversalString data) {
		X520StateOrProvinceName o = new X520StateOrProvinceName();
		o.setUniversalString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520StateOrProvinceName.universalString has been selected. 
	 * @return <b>true</b> if the choice field X520StateOrProvinceName.universalString has been <i>chosen</i>.
	 */
	public boolean hasUniversalString() {
		return ((short)getChosenFlag() == (short) universalString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520StateOrProvinceName.universalString has been <i>chosen</i>.
	 * @return the data value of the choice field X520StateOrProvinceName.universalString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public UniversalString getUniversalString() {
		return (hasUniversalString() ? (UniversalString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520StateOrProvinceName.universalString.
	 * @param data Set the data value of the choice field X520StateOrProvinceName.universalString.
	 */
	public void setUniversalString(UniversalString data) {
		setChosenValue((Object)data);
		setChosenFlag((short)universalString_chosen);
	}
	/**
	 * Pairs with field index 2 and universal tag 28.
	 */
	public final static int universalString_chosen = 3;

	/**
	 * Static factory method to construct X520StateOrProvinceName with chosen
	 * field set to X520StateOrProvinceName.utf8String.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520StateOrProvinceName.utf8String.
	 */
	public static X520StateOrProvinceName createX520StateOrProvinceNameWithUtf8String(UTF8String16 data) {
		X520StateOrProvinceName o = new X520StateOrProvinceName();
		o.setUtf8String(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520StateOrProvinceName.utf8String has been selected. 
	 * @return <b>true</b> if the choice field X520StateOrProvinceName.utf8String has been <i>chosen</i>.
	 */
	public boolean hasUtf8String() {
		return ((short)getChosenFlag() == (short) utf8String_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520StateOrProvinceName.utf8String has been <i>chosen</i>.
	 * @return the data value of the choice field X520StateOrProvinceName.utf8String or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public UTF8String16 getUtf8String() {
		return (hasUtf8String() ? (UTF8String16) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520StateOrProvinceName.utf8String.
	 * @param data Set the data value of the choice field X520StateOrProvinceName.utf8String.
	 */
	public void setUtf8String(UTF8String16 data) {
		setChosenValue((Object)data);
		setChosenFlag((short)utf8String_chosen);
	}
	/**
	 * Pairs with field index 3 and universal tag 12.
	 */
	public final static int utf8String_chosen = 4;

	/**
	 * Static factory method to construct X520StateOrProvinceName with chosen
	 * field set to X520StateOrProvinceName.bmpString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520StateOrProvinceName.bmpString.
	 */
	public static X520StateOrProvinceName createX520StateOrProvinceNameWithBmpString(BMPString data) {
		X520StateOrProvinceName o = new X520StateOrProvinceName();
		o.setBmpString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520StateOrProvinceName.bmpString has been selected. 
	 * @return <b>true</b> if the choice field X520StateOrProvinceName.bmpString has been <i>chosen</i>.
	 */
	public boolean hasBmpString() {
		return ((short)getChosenFlag() == (short) bmpString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520StateOrProvinceName.bmpString has been <i>chosen</i>.
	 * @return the data value of the choice field X520StateOrProvinceName.bmpString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public BMPString getBmpString() {
		return (hasBmpString() ? (BMPString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520StateOrProvinceName.bmpString.
	 * @param data Set the data value of the choice field X520StateOrProvinceName.bmpString.
	 */
	public void setBmpString(BMPString data) {
		setChosenValue((Object)data);
		setChosenFlag((short)bmpString_chosen);
	}
	/**
	 * This is the highest flag. Adding an alternative needs a new constant, a case in
	 * createInstance, a FieldInfo and a tag decoder entry, all kept consistent.
	 */
	public final static int bmpString_chosen = 5;

	/**
	 * Builds an empty value of the class that belongs to a chosen flag. For example, 4 gives a
	 * UTF8String16. Any other number, including 0, throws InternalError instead of returning null.
	 */
	public AbstractData createInstance(int cfld) {
		switch(cfld) {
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
				throw new InternalError("Choice.createInstance()");
		}
	}

	/**
	 * The Tags are null, so the CHOICE adds no tag of its own and only the chosen alternative's
	 * tag appears. Every alternative has size bounds 1 and 128. TeletexString and UTF8String16
	 * carry only that size constraint. PrintableString, UniversalString and BMPString also
	 * intersect it with their permitted alphabet. The tag decoder is listed in ascending tag
	 * order, not field order: 12 goes to index 3, 19 to 1, 20 to 0, 28 to 2 and 30 to 4. Each
	 * index must match the FieldsList position, and adding one to it gives the chosen flag.
	 */
	private static final ChoiceInfo c_typeinfo = 
	new ChoiceInfo(
		new Tags(
			null	// Tags 
		),
		new QName(
		      "com.bravonor.asn1.pkix1explicit88",	// package name - Java
		      "X520StateOrProvinceName"	// name of type - Java
		),
		new QName(
		      "PKIX1Explicit88",	// module name - ASN.1
		      "X520StateOrProvinceName"	// name of type - ASN.1
		),
		798739,	// Encoding options key 
		null,	// Subtypes
		new FieldsList(new FieldInfo[] {
			new FieldInfo(
				new TypeInfoRef(
					new VectorInfo(
						new Tags(
							new short[] {20}	// Tags for alternative 
						),
						new QName(
						      "com.obvivia.asn1",	// package name - Java
						      "TeletexString"	// name of type - Java
						),
						new QName(
						      "builtin",	// module name - ASN.1
						      "TeletexString"	// name of type - ASN.1
						),
						798739,	// Encoding options key 
						new SizeConstraint	// size constraints 
						(
							new ValueRangeConstraint(	// Bounds for value range constraint
								new AbstractBounds(	
									new INTEGER(1),	// start value
									new INTEGER(128),	// end value
									0	// inclusive attributes (bit field)
								)
							)
						),
						null	// Subtypes
					)
				)	// type reference for this field,
				
				,
				"teletexString"	// Java name of the field
				,
				0	// Index of field in FieldsList
				,
				2	// Number of tag for decoder
				
			)
			,
			new FieldInfo(
				new TypeInfoRef(
					new KMCStringInfo(
						new Tags(
							new short[] {19}	// Tags for alternative 
						),
						new QName(
						      "com.obvivia.asn1",	// package name - Java
						      "PrintableString"	// name of type - Java
						),
						new QName(
						      "builtin",	// module name - ASN.1
						      "PrintableString"	// name of type - ASN.1
						),
						798739,	// Encoding options key 
						new Intersection(
							new SizeConstraint	// size constraints 
							(
								new ValueRangeConstraint(	// Bounds for value range constraint
									new AbstractBounds(	
										new INTEGER(1),	// start value
										new INTEGER(128),	// end value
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
					)
				)	// type reference for this field,
				
				,
				"printableString"	// Java name of the field
				,
				1	// Index of field in FieldsList
				,
				2	// Number of tag for decoder
				
			)
			,
			new FieldInfo(
				new TypeInfoRef(
					new KMCStringInfo(
						new Tags(
							new short[] {28}	// Tags for alternative 
						),
						new QName(
						      "com.obvivia.asn1",	// package name - Java
						      "UniversalString"	// name of type - Java
						),
						new QName(
						      "builtin",	// module name - ASN.1
						      "UniversalString"	// name of type - ASN.1
						),
						798739,	// Encoding options key 
						new Intersection(
							new SizeConstraint	// size constraints 
							(
								new ValueRangeConstraint(	// Bounds for value range constraint
									new AbstractBounds(	
										new INTEGER(1),	// start value
										new INTEGER(128),	// end value
										0	// inclusive attributes (bit field)
									)
								)
							),
							new PermittedAlphabetConstraint
							(
								UniversalStringPAInfo.pa	// UniversalString permitted alphabet
							)
						),
						null,	// Subtypes
						null	// custom type info
					)
				)	// type reference for this field,
				
				,
				"universalString"	// Java name of the field
				,
				2	// Index of field in FieldsList
				,
				2	// Number of tag for decoder
				
			)
			,
			new FieldInfo(
				new TypeInfoRef(
					new VectorInfo(
						new Tags(
							new short[] {12}	// Tags for alternative 
						),
						new QName(
						      "com.obvivia.asn1",	// package name - Java
						      "UTF8String16"	// name of type - Java
						),
						new QName(
						      "builtin",	// module name - ASN.1
						      "UTF8String16"	// name of type - ASN.1
						),
						798739,	// Encoding options key 
						new SizeConstraint	// size constraints 
						(
							new ValueRangeConstraint(	// Bounds for value range constraint
								new AbstractBounds(	
									new INTEGER(1),	// start value
									new INTEGER(128),	// end value
									0	// inclusive attributes (bit field)
								)
							)
						),
						null	// Subtypes
					)
				)	// type reference for this field,
				
				,
				"utf8String"	// Java name of the field
				,
				3	// Index of field in FieldsList
				,
				2	// Number of tag for decoder
				
			)
			,
			new FieldInfo(
				new TypeInfoRef(
					new KMCStringInfo(
						new Tags(
							new short[] {30}	// Tags for alternative 
						),
						new QName(
						      "com.obvivia.asn1",	// package name - Java
						      "BMPString"	// name of type - Java
						),
						new QName(
						      "builtin",	// module name - ASN.1
						      "BMPString"	// name of type - ASN.1
						),
						798739,	// Encoding options key 
						new Intersection(
							new SizeConstraint	// size constraints 
							(
								new ValueRangeConstraint(	// Bounds for value range constraint
									new AbstractBounds(	
										new INTEGER(1),	// start value
										new INTEGER(128),	// end value
										0	// inclusive attributes (bit field)
									)
								)
							),
							new PermittedAlphabetConstraint
							(
								BMPStringPAInfo.pa	// BMPString permitted alphabet
							)
						),
						null,	// Subtypes
						null	// custom type info
					)
				)	// type reference for this field,
				
				,
				"bmpString"	// Java name of the field
				,
				4	// Index of field in FieldsList
				,
				2	// Number of tag for decoder
				
			)
		}
		),
		0,	// flags
		new TagDecoder(new TagDecoderElement[] {
				new TagDecoderElement((short)12,	/* utf8String */ 3),
				new TagDecoderElement((short)19,	/* printableString */ 1),
				new TagDecoderElement((short)20,	/* teletexString */ 0),
				new TagDecoderElement((short)28,	/* universalString */ 2),
				new TagDecoderElement((short)30,	/* bmpString */ 4)}
		)
	);

	/**
	 * Return additional type information about this type
	 * @return Additional type information
	 */
	public TypeInfo getTypeInfo() {
		// Returns the static instance shared by every object, so all values of this type have the
		// same constraints.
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
		// Always true for this type, whatever alternative is chosen.
		return true;
	}

}

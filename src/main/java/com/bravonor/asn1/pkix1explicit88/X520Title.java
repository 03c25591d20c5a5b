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
 * A CHOICE of the same five string types as X520StateOrProvinceName, with the same flag numbering.
 * Its declared size bounds are 1 and 64 instead of 1 and 128. Only one alternative is held at a
 * time, and the most recent setter decides which.
 */
public class X520Title extends Choice {

	/**
	 * Static factory method to construct X520Title with chosen
	 * field set to X520Title.teletexString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520Title.teletexString.
	 */
	public static X520Title createX520TitleWithTeletexString(TeletexString data) {
		// Equivalent to a new instance followed by setTeletexString. The data is not checked
		// against the 64 bound here.
		X520Title o = new X520Title();
		o.setTeletexString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520Title.teletexString has been selected. 
	 * @return <b>true</b> if the choice field X520Title.teletexString has been <i>chosen</i>.
	 */
	public boolean hasTeletexString() {
		// The chosen flag is compared as a short. The constants run from 1 to 5, so the cast keeps
		// their values.
		return ((short)getChosenFlag() == (short) teletexString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520Title.teletexString has been <i>chosen</i>.
	 * @return the data value of the choice field X520Title.teletexString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public TeletexString getTeletexString() {
		// Null is returned when a different alternative is chosen. Callers that must tell that
		// case apart from an unset value should call hasTeletexString first.
		return (hasTeletexString() ? (TeletexString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520Title.teletexString.
	 * @param data Set the data value of the choice field X520Title.teletexString.
	 */
	public void setTeletexString(TeletexString data) {
		// The value is stored before the flag is set. The flag becomes teletexString_chosen even
		// when data is null.
		setChosenValue((Object)data);
		setChosenFlag((short)teletexString_chosen);
	}
	/**
	 * Flags are one more than the field index in c_typeinfo. This one pairs with index 0 and
	 * universal tag 20.
	 */
	public final static int teletexString_chosen = 1;

	/**
	 * Static factory method to construct X520Title with chosen
	 * field set to X520Title.printableString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520Title.printableString.
	 */
	public static X520Title createX520TitleWithPrintableString(PrintableString data) {
		X520Title o = new X520Title();
		o.setPrintableString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520Title.printableString has been selected. 
	 * @return <b>true</b> if the choice field X520Title.printableString has been <i>chosen</i>.
	 */
	public boolean hasPrintableString() {
		return ((short)getChosenFlag() == (short) printableString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520Title.printableString has been <i>chosen</i>.
	 * @return the data value of the choice field X520Title.printableString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public PrintableString getPrintableString() {
		return (hasPrintableString() ? (PrintableString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520Title.printableString.
	 * @param data Set the data value of the choice field X520Title.printableString.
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
	 * Static factory method to construct X520Title with chosen
	 * field set to X520Title.universalString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520Title.universalString.
	 */
	public static X520Title createX520TitleWithUniversalString(UniversalString data) {
		X520Title o = new X520Title();
		o.setUniversalString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520Title.universalString has been selected. 
	 * @return <b>true</b> if the choice field X520Title.universalString has been <i>chosen</i>.
	 */
	public boolean hasUniversalString() {
		return ((short)getChosenFlag() == (short) universalString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520Title.universalString has been <i>chosen</i>.
	 * @return the data value of the choice field X520Title.universalString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public UniversalString getUniversalString() {
		return (hasUniversalString() ? (UniversalString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520Title.universalString.
	 * @param data Set the data value of the choice field X520Title.universalString.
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
	 * Static factory method to construct X520Title with chosen
	 * field set to X520Title.utf8String.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520Title.utf8String.
	 */
	public static X520Title createX520TitleWithUtf8String(UTF8String16 data) {
		X520Title o = new X520Title();
		o.setUtf8String(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520Title.utf8String has been selected. 
	 * @return <b>true</b> if the choice field X520Title.utf8String has been <i>chosen</i>.
	 */
	public boolean hasUtf8String() {
		return ((short)getChosenFlag() == (short) utf8String_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520Title.utf8String has been <i>chosen</i>.
	 * @return the data value of the choice field X520Title.utf8String or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public UTF8String16 getUtf8String() {
		return (hasUtf8String() ? (UTF8String16) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520Title.utf8String.
	 * @param data Set the data value of the choice field X520Title.utf8String.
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
	 * Static factory method to construct X520Title with chosen
	 * field set to X520Title.bmpString.
	 * @param data Initialize chosen value with this data.
	 * @return Instance with chosen field set to X520Title.bmpString.
	 */
	public static X520Title createX520TitleWithBmpString(BMPString data) {
		X520Title o = new X520Title();
		o.setBmpString(data);
		return o;
	}

	/**
	 * Returns <b>true</b> if the chosen field 
	 * X520Title.bmpString has been selected. 
	 * @return <b>true</b> if the choice field X520Title.bmpString has been <i>chosen</i>.
	 */
	public boolean hasBmpString() {
		return ((short)getChosenFlag() == (short) bmpString_chosen);
	}

	/**
	 * Return the current value <i>iff</i> field X520Title.bmpString has been <i>chosen</i>.
	 * @return the data value of the choice field X520Title.bmpString or <b>null</b> iff another choice has been <i>selected</i>.
	 */
	public BMPString getBmpString() {
		return (hasBmpString() ? (BMPString) mChosenValue : null);
	}

	/**
	 * Set the value for choice field X520Title.bmpString.
	 * @param data Set the data value of the choice field X520Title.bmpString.
	 */
	public void setBmpString(BMPString data) {
		setChosenValue((Object)data);
		setChosenFlag((short)bmpString_chosen);
	}
	/**
	 * This is the last flag. A new alternative would need its own constant, a createInstance case,
	 * a FieldInfo and a tag decoder entry with matching numbers.
	 */
	public final static int bmpString_chosen = 5;

	/**
	 * Returns an empty value of the class for the given flag. For example, 5 yields a BMPString. A
	 * flag of 0 or above 5 throws InternalError.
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
	 * There is no outer tag (Tags null), so the encoded form carries only the tag of the chosen
	 * alternative. All five alternatives have size bounds 1 and 64. TeletexString and UTF8String16
	 * have no alphabet constraint, while the other three intersect size with their alphabet. The
	 * tag decoder runs in ascending tag order: 12 goes to index 3, 19 to 1, 20 to 0, 28 to 2 and
	 * 30 to 4.
	 */
	private static final ChoiceInfo c_typeinfo = 
	new ChoiceInfo(
		new Tags(
			null	// Tags 
		),
		new QName(
		      "com.bravonor.asn1.pkix1explicit88",	// package name - Java
		      "X520Title"	// name of type - Java
		),
		new QName(
		      "PKIX1Explicit88",	// module name - ASN.1
		      "X520Title"	// name of type - ASN.1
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
									new INTEGER(64),	// end value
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
										new INTEGER(64),	// end value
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
									new INTEGER(64),	// end value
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
										new INTEGER(64),	// end value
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
		// Returns the single static instance, the same one getStaticTypeInfo gives for every
		// object.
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
		// Always true, independent of the chosen alternative.
		return true;
	}

}

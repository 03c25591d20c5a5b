/*
 * Models an ASN.1 CHOICE for a pseudonym as one of five string types, each limited to 1 to 128
 * characters, twice the 64 used by the organization name choices. A value is chosen through a
 * static factory or a setter that stores it with a flag from 1 to 5. The has and get methods check
 * that flag, and createInstance maps a flag to an empty value of that type. Static metadata
 * describes each alternative's universal tag and constraints and maps tags to zero-based field
 * indexes.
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

/**
 * Only the latest setter call counts: its flag decides which getter returns a value, and all
 * others return null.
 */
public class X520Pseudonym extends Choice {

	/**
	 * One metadata object for the whole class, built in the static block and handed out by both
	 * type-info getters.
	 */
	private static final ChoiceInfo c_typeinfo;
	/**
	 * Flags start at 1 while metadata field indexes start at 0, so bmpString_chosen = 5 pairs with
	 * index 4.
	 */
	public static final int teletexString_chosen = 1;
	public static final int printableString_chosen = 2;
	public static final int universalString_chosen = 3;
	public static final int utf8String_chosen = 4;
	public static final int bmpString_chosen = 5;

	public X520Pseudonym() {
	}

	/**
	 * Builds an empty pseudonym and sets the TeletexString alternative through the regular setter.
	 */
	public static X520Pseudonym createX520PseudonymWithTeletexString(
			TeletexString teletexString) {
		X520Pseudonym ret = new X520Pseudonym();
		ret.setTeletexString(teletexString);
		return ret;
	}

	public boolean hasTeletexString() {
		return getChosenFlag() == teletexString_chosen;
	}

	/**
	 * Null when any other alternative or none is chosen; the flag check comes before the cast.
	 */
	public TeletexString getTeletexString() {
		if (hasTeletexString()) {
			TeletexString ret = (TeletexString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * Records the value and then the flag; the 1 to 128 length limit is not enforced here.
	 */
	public void setTeletexString(TeletexString teletexString) {
		setChosenValue(teletexString);
		setChosenFlag(teletexString_chosen);
	}

	/**
	 * Factory for the PrintableString alternative, tag 19, limited to the printable alphabet as
	 * well as to 1 to 128 characters.
	 */
	public static X520Pseudonym createX520PseudonymWithPrintableString(
			PrintableString printableString) {
		X520Pseudonym ret = new X520Pseudonym();
		ret.setPrintableString(printableString);
		return ret;
	}

	public boolean hasPrintableString() {
		return getChosenFlag() == printableString_chosen;
	}

	/**
	 * Returns the stored PrintableString only while printableString_chosen is the flag.
	 */
	public PrintableString getPrintableString() {
		if (hasPrintableString()) {
			PrintableString ret = (PrintableString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	public void setPrintableString(PrintableString printableString) {
		setChosenValue(printableString);
		setChosenFlag(printableString_chosen);
	}

	/**
	 * Factory for the UniversalString alternative, tag 28, field index 2.
	 */
	public static X520Pseudonym createX520PseudonymWithUniversalString(
			UniversalString universalString) {
		X520Pseudonym ret = new X520Pseudonym();
		ret.setUniversalString(universalString);
		return ret;
	}

	public boolean hasUniversalString() {
		return getChosenFlag() == universalString_chosen;
	}

	public UniversalString getUniversalString() {
		if (hasUniversalString()) {
			UniversalString ret = (UniversalString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * Replaces whatever alternative was chosen before with the universal string.
	 */
	public void setUniversalString(UniversalString universalString) {
		setChosenValue(universalString);
		setChosenFlag(universalString_chosen);
	}

	/**
	 * Factory for the UTF8String16 alternative, tag 12, which has no alphabet constraint.
	 */
	public static X520Pseudonym createX520PseudonymWithUtf8String(
			UTF8String16 utf8String) {
		X520Pseudonym ret = new X520Pseudonym();
		ret.setUtf8String(utf8String);
		return ret;
	}

	public boolean hasUtf8String() {
		return getChosenFlag() == utf8String_chosen;
	}

	/**
	 * The cast depends on setUtf8String having paired a UTF8String16 with this flag.
	 */
	public UTF8String16 getUtf8String() {
		if (hasUtf8String()) {
			UTF8String16 ret = (UTF8String16) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	public void setUtf8String(UTF8String16 utf8String) {
		setChosenValue(utf8String);
		setChosenFlag(utf8String_chosen);
	}

	/**
	 * Factory for the BMPString alternative, tag 30, the last field.
	 */
	public static X520Pseudonym createX520PseudonymWithBmpString(
			BMPString bmpString) {
		X520Pseudonym ret = new X520Pseudonym();
		ret.setBmpString(bmpString);
		return ret;
	}

	public boolean hasBmpString() {
		return getChosenFlag() == bmpString_chosen;
	}

	public BMPString getBmpString() {
		if (hasBmpString()) {
			BMPString ret = (BMPString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * A null argument is not rejected, so the flag can be set with no value behind it.
	 */
	public void setBmpString(BMPString bmpString) {
		setChosenValue(bmpString);
		setChosenFlag(bmpString_chosen);
	}

	/**
	 * Creates an empty value for a flag, for example flag 3 gives a new UniversalString.
	 */
	public AbstractData createInstance(int flag) {
		switch (flag) {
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
		}
		// Flags other than 1 to 5 end here with InternalError.
		throw new InternalError("Choice.createInstance()");
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Unconditionally true, marking the pseudonym choice as a protocol data unit by itself.
	 */
	public boolean isPDU() {
		return true;
	}

	static {
		// Same layout as the other name choices but with an upper bound of 128 in every size
		// constraint. The choice itself is untagged, and the decoder lists tags 12, 19, 20, 28 and
		// 30 against field indexes 3, 1, 0, 2 and 4, so tag 28 selects index 2, that is
		// universalString_chosen = 3. TeletexString and UTF8String16 use VectorInfo with size
		// only. The rest use KMCStringInfo with size intersected with their permitted alphabet.
		c_typeinfo = new ChoiceInfo(new Tags((short[]) null), new QName(
				"com.bravonor.asn1.pkix1explicit88", "X520Pseudonym"),
				new QName("PKIX1Explicit88", "X520Pseudonym"), 0xC3013, null,
				new FieldsList(new FieldInfo[] {
						new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(
								(short[]) (new short[] { 20 })), new QName(
								"com.obvivia.asn1", "TeletexString"), new QName(
								"builtin", "TeletexString"), 0xC3013,
								new SizeConstraint(new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1),
												new INTEGER(128), 0))), null)),
								"teletexString", 0, 2),
						new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(
								(short[]) (new short[] { 19 })), new QName(
								"com.obvivia.asn1", "PrintableString"), new QName(
								"builtin", "PrintableString"), 0xC3013,
								new Intersection(
										new SizeConstraint(
												new ValueRangeConstraint(
														new AbstractBounds(
																new INTEGER(1),
																new INTEGER(
																		128), 0))),
										new PermittedAlphabetConstraint(
												PrintableStringPAInfo.pa)),
								null, null)), "printableString", 1, 2),
						new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(
								(short[]) (new short[] { 28 })), new QName(
								"com.obvivia.asn1", "UniversalString"), new QName(
								"builtin", "UniversalString"), 0xC3013,
								new Intersection(
										new SizeConstraint(
												new ValueRangeConstraint(
														new AbstractBounds(
																new INTEGER(1),
																new INTEGER(
																		128), 0))),
										new PermittedAlphabetConstraint(
												UniversalStringPAInfo.pa)),
								null, null)), "universalString", 2, 2),
						new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(
								(short[]) (new short[] { 12 })), new QName(
								"com.obvivia.asn1", "UTF8String16"), new QName(
								"builtin", "UTF8String16"), 0xC3013,
								new SizeConstraint(new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1),
												new INTEGER(128), 0))), null)),
								"utf8String", 3, 2),
						new FieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(
								(short[]) (new short[] { 30 })), new QName(
								"com.obvivia.asn1", "BMPString"), new QName(
								"builtin", "BMPString"), 0xC3013,
								new Intersection(
										new SizeConstraint(
												new ValueRangeConstraint(
														new AbstractBounds(
																new INTEGER(1),
																new INTEGER(
																		128), 0))),
										new PermittedAlphabetConstraint(
												BMPStringPAInfo.pa)), null, null)),
								"bmpString", 4, 2) }), 0, new TagDecoder(
						new TagDecoderElement[] {
								new TagDecoderElement((short) 12, 3),
								new TagDecoderElement((short) 19, 1),
								new TagDecoderElement((short) 20, 0),
								new TagDecoderElement((short) 28, 2),
								new TagDecoderElement((short) 30, 4) }));
	}
}

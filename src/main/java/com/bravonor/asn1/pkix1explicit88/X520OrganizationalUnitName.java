/*
 * Represents an ASN.1 CHOICE for an organizational unit name, holding one of five string types,
 * each restricted to 1 to 64 characters. Callers pick an alternative through a static factory or a
 * setter, which records the value and a flag from 1 to 5. The has and get methods compare against
 * that flag, and createInstance produces an empty value for a given flag. The static metadata
 * pairs each alternative with its universal tag and size or alphabet limits, and a tag decoder
 * turns a tag into the zero-based field index.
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
 * Holds at most one alternative at a time; the stored flag alone decides which getter returns a
 * value and which return null.
 */
public class X520OrganizationalUnitName extends Choice {

	/**
	 * Static metadata created once when the class loads and returned unchanged by both type-info
	 * accessors.
	 */
	private static final ChoiceInfo c_typeinfo;
	/**
	 * These flag values are one greater than the field indexes in the metadata, for example
	 * utf8String_chosen = 4 against index 3.
	 */
	public static final int teletexString_chosen = 1;
	public static final int printableString_chosen = 2;
	public static final int universalString_chosen = 3;
	public static final int utf8String_chosen = 4;
	public static final int bmpString_chosen = 5;

	public X520OrganizationalUnitName() {
	}

	/**
	 * Equivalent to constructing an empty choice and calling setTeletexString on it.
	 */
	public static X520OrganizationalUnitName createX520OrganizationalUnitNameWithTeletexString(
			TeletexString teletexString) {
		X520OrganizationalUnitName ret = new X520OrganizationalUnitName();
		ret.setTeletexString(teletexString);
		return ret;
	}

	public boolean hasTeletexString() {
		return getChosenFlag() == teletexString_chosen;
	}

	/**
	 * Gives back the TeletexString only while the flag says teletexString is chosen; otherwise
	 * null.
	 */
	public TeletexString getTeletexString() {
		if (hasTeletexString()) {
			TeletexString ret = (TeletexString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	public void setTeletexString(TeletexString teletexString) {
		setChosenValue(teletexString);
		setChosenFlag(teletexString_chosen);
	}

	/**
	 * Factory for the PrintableString alternative (tag 19), whose value must also stay within the
	 * printable alphabet.
	 */
	public static X520OrganizationalUnitName createX520OrganizationalUnitNameWithPrintableString(
			PrintableString printableString) {
		X520OrganizationalUnitName ret = new X520OrganizationalUnitName();
		ret.setPrintableString(printableString);
		return ret;
	}

	public boolean hasPrintableString() {
		return getChosenFlag() == printableString_chosen;
	}

	/**
	 * Returns null unless the printableString flag is set, even if a value of another type is
	 * stored.
	 */
	public PrintableString getPrintableString() {
		if (hasPrintableString()) {
			PrintableString ret = (PrintableString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * Sets the value and then the flag; no length or alphabet check happens here, since those
	 * limits live only in the metadata.
	 */
	public void setPrintableString(PrintableString printableString) {
		setChosenValue(printableString);
		setChosenFlag(printableString_chosen);
	}

	/**
	 * Factory for the UniversalString alternative, tag 28, field index 2.
	 */
	public static X520OrganizationalUnitName createX520OrganizationalUnitNameWithUniversalString(
			UniversalString universalString) {
		X520OrganizationalUnitName ret = new X520OrganizationalUnitName();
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
	 * Overwrites any earlier alternative, after which hasUniversalString is true and every other
	 * has method is false.
	 */
	public void setUniversalString(UniversalString universalString) {
		setChosenValue(universalString);
		setChosenFlag(universalString_chosen);
	}

	/**
	 * Factory for the UTF8String16 alternative, tag 12, the only one besides TeletexString with no
	 * alphabet constraint.
	 */
	public static X520OrganizationalUnitName createX520OrganizationalUnitNameWithUtf8String(
			UTF8String16 utf8String) {
		X520OrganizationalUnitName ret = new X520OrganizationalUnitName();
		ret.setUtf8String(utf8String);
		return ret;
	}

	public boolean hasUtf8String() {
		return getChosenFlag() == utf8String_chosen;
	}

	/**
	 * The cast depends on setUtf8String having stored a UTF8String16 with this flag.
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
	 * Factory for the BMPString alternative, tag 30, field index 4.
	 */
	public static X520OrganizationalUnitName createX520OrganizationalUnitNameWithBmpString(
			BMPString bmpString) {
		X520OrganizationalUnitName ret = new X520OrganizationalUnitName();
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
	 * A null argument is stored as it is under bmpString_chosen, so hasBmpString can be true while
	 * getBmpString returns null.
	 */
	public void setBmpString(BMPString bmpString) {
		setChosenValue(bmpString);
		setChosenFlag(bmpString_chosen);
	}

	/**
	 * Returns a new empty value of the alternative named by the flag, for example flag 2 gives a
	 * new PrintableString.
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
		// Reached only for flags other than 1 to 5, and signals that with InternalError.
		throw new InternalError("Choice.createInstance()");
	}

	/**
	 * Instance access to the shared metadata, the same object that getStaticTypeInfo returns.
	 */
	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Always true, so this choice is treated as a protocol data unit by itself.
	 */
	public boolean isPDU() {
		return true;
	}

	static {
		// The choice gets no tag of its own, and each alternative keeps its universal tag: 20, 19,
		// 28, 12 and 30 in field order. The decoder table lists the same tags sorted ascending
		// with their field indexes, so tag 20 maps to index 0, which is teletexString_chosen = 1.
		// VectorInfo entries carry only the 1 to 64 size constraint. KMCStringInfo entries add a
		// permitted-alphabet constraint through an Intersection.
		c_typeinfo = new ChoiceInfo(
				new Tags((short[]) null),
				new QName("com.bravonor.asn1.pkix1explicit88",
						"X520OrganizationalUnitName"), new QName(
						"PKIX1Explicit88", "X520OrganizationalUnitName"),
				0xC3013, null, new FieldsList(new FieldInfo[] {
						new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(
								(short[]) (new short[] { 20 })), new QName(
								"com.obvivia.asn1", "TeletexString"), new QName(
								"builtin", "TeletexString"), 0xC3013,
								new SizeConstraint(new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1),
												new INTEGER(64), 0))), null)),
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
																new INTEGER(64),
																0))),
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
																new INTEGER(64),
																0))),
										new PermittedAlphabetConstraint(
												UniversalStringPAInfo.pa)),
								null, null)), "universalString", 2, 2),
						new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(
								(short[]) (new short[] { 12 })), new QName(
								"com.obvivia.asn1", "UTF8String16"), new QName(
								"builtin", "UTF8String16"), 0xC3013,
								new SizeConstraint(new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1),
												new INTEGER(64), 0))), null)),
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
																new INTEGER(64),
																0))),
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

/*
 * Holds an ASN.1 CHOICE whose value is one of five string kinds, each limited to 1 to 64
 * characters. A static factory or a setter stores the value and its chosen flag together, and the
 * has and get methods read that flag back. createInstance turns a flag into an empty value of the
 * matching type. The shared metadata built in the static block lists the alternatives in field
 * order and maps each universal tag to a field index, which is one less than the matching public
 * flag constant.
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
 * A setter replaces both the flag and the value, so after switching alternatives the getters for
 * the earlier alternative return null.
 */
public class X520OrganizationName extends Choice {

	/**
	 * Built once in the static block and shared by every instance; getTypeInfo and
	 * getStaticTypeInfo both return it.
	 */
	private static final ChoiceInfo c_typeinfo;
	/**
	 * Flags run 1 to 5 in the same order as the metadata field list, whose indexes run 0 to 4, so
	 * teletexString_chosen = 1 matches field index 0.
	 */
	public static final int teletexString_chosen = 1;
	public static final int printableString_chosen = 2;
	public static final int universalString_chosen = 3;
	public static final int utf8String_chosen = 4;
	public static final int bmpString_chosen = 5;

	public X520OrganizationName() {
	}

	/**
	 * Routes through setTeletexString so a new instance gets its flag and value exactly as an
	 * existing one would.
	 */
	public static X520OrganizationName createX520OrganizationNameWithTeletexString(
			TeletexString teletexString) {
		X520OrganizationName ret = new X520OrganizationName();
		ret.setTeletexString(teletexString);
		return ret;
	}

	/**
	 * Compares the stored flag only; it says nothing about whether the stored value is null.
	 */
	public boolean hasTeletexString() {
		return getChosenFlag() == teletexString_chosen;
	}

	/**
	 * Returns null whenever another alternative, or none, is chosen, so a null result alone does
	 * not tell which case applies.
	 */
	public TeletexString getTeletexString() {
		if (hasTeletexString()) {
			// The cast relies on the flag having been set together with a TeletexString, as
			// setTeletexString does.
			TeletexString ret = (TeletexString) mChosenValue;
			return ret;
		} else {
			return null;
		}
	}

	/**
	 * The argument is not checked, so a null value can be stored under this flag.
	 */
	public void setTeletexString(TeletexString teletexString) {
		setChosenValue(teletexString);
		setChosenFlag(teletexString_chosen);
	}

	/**
	 * The PrintableString alternative, tag 19, is limited to the printable alphabet on top of the
	 * 1 to 64 length.
	 */
	public static X520OrganizationName createX520OrganizationNameWithPrintableString(
			PrintableString printableString) {
		X520OrganizationName ret = new X520OrganizationName();
		ret.setPrintableString(printableString);
		return ret;
	}

	public boolean hasPrintableString() {
		return getChosenFlag() == printableString_chosen;
	}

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
	 * The UniversalString alternative, tag 28, carries both a size and an alphabet constraint like
	 * the printable one.
	 */
	public static X520OrganizationName createX520OrganizationNameWithUniversalString(
			UniversalString universalString) {
		X520OrganizationName ret = new X520OrganizationName();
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

	public void setUniversalString(UniversalString universalString) {
		setChosenValue(universalString);
		setChosenFlag(universalString_chosen);
	}

	/**
	 * The UTF8 alternative uses UTF8String16 with tag 12 and carries only the size constraint,
	 * with no alphabet limit.
	 */
	public static X520OrganizationName createX520OrganizationNameWithUtf8String(
			UTF8String16 utf8String) {
		X520OrganizationName ret = new X520OrganizationName();
		ret.setUtf8String(utf8String);
		return ret;
	}

	public boolean hasUtf8String() {
		return getChosenFlag() == utf8String_chosen;
	}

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
	 * The BMPString alternative, tag 30, is the last field, at index 4.
	 */
	public static X520OrganizationName createX520OrganizationNameWithBmpString(
			BMPString bmpString) {
		X520OrganizationName ret = new X520OrganizationName();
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

	public void setBmpString(BMPString bmpString) {
		setChosenValue(bmpString);
		setChosenFlag(bmpString_chosen);
	}

	/**
	 * Maps a flag to a fresh, empty value of its alternative type; for example flag 4 yields a new
	 * UTF8String16.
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
		// Any flag outside 1 to 5 reaches here and raises InternalError instead of returning null.
		throw new InternalError("Choice.createInstance()");
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Returns true unconditionally, marking this type as a protocol data unit in its own right.
	 */
	public boolean isPDU() {
		return true;
	}

	static {
		// Null tags leave the choice itself untagged, so the alternatives are told apart by their
		// own universal tags. The TagDecoder entries are in ascending tag order and point to
		// zero-based field indexes: tag 19 maps to index 1, which is printableString_chosen = 2.
		// TeletexString and UTF8String16 use VectorInfo with the 1 to 64 size constraint alone.
		// The other three use KMCStringInfo, which intersects that size range with their permitted
		// alphabet.
		c_typeinfo = new ChoiceInfo(new Tags((short[]) null), new QName(
				"com.bravonor.asn1.pkix1explicit88", "X520OrganizationName"),
				new QName("PKIX1Explicit88", "X520OrganizationName"), 0xC3013,
				null, new FieldsList(new FieldInfo[] {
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

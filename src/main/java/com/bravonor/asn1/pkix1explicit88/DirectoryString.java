/*
 * Holds one of five string alternatives: Teletex, Printable, Universal, UTF8String16 and BMP. Each
 * alternative has a static factory, a has-test, a getter that returns null unless that alternative
 * is chosen, and a setter. The setter stores the value in the Choice base class and records its
 * chosen number. createInstance maps a chosen number from 1 to 5 to a fresh empty value. The
 * static block describes the five fields and the table that maps tags to fields.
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

public class DirectoryString extends Choice
{
	public DirectoryString()
	{
	}

	public static DirectoryString createDirectoryStringWithTeletexString(
			TeletexString val)
	{
		// Each factory builds a fresh instance and goes through the setter, so the returned object
		// already has its flag set.
		DirectoryString cp = new DirectoryString();
		cp.setTeletexString(val);
		return cp;
	}

	public boolean hasTeletexString()
	{
		return getChosenFlag() == teletexString_chosen;
	}

	public TeletexString getTeletexString()
	{
		// The cast relies on setTeletexString being the only setter that writes
		// teletexString_chosen. If the flag names any other alternative, this returns null.
		return hasTeletexString() ? (TeletexString) mChosenValue : null;
	}

	public void setTeletexString(TeletexString v)
	{
		// Stores the value, then the flag, as every setter here does. Calling a different setter
		// later replaces both, so only the last alternative set survives.
		setChosenValue((v));
		setChosenFlag(teletexString_chosen);
	}

	/**
	 * Numbers 1 to 5 follow declaration order and sit one above each field's FieldInfo index. For
	 * example, utf8String_chosen is 4 and the utf8String field is index 3.
	 */
	public static final int teletexString_chosen = 1;
	public static final int printableString_chosen = 2;
	public static DirectoryString createDirectoryStringWithPrintableString(PrintableString val)
	{
		DirectoryString cp = new DirectoryString();
		cp.setPrintableString(val);
		return cp;
	}

	public boolean hasPrintableString()
	{
		return getChosenFlag() == printableString_chosen;
	}

	public PrintableString getPrintableString()
	{
		return hasPrintableString() ? (PrintableString) mChosenValue : null;
	}

	public void setPrintableString(PrintableString v)
	{
		setChosenValue((v));
		setChosenFlag(printableString_chosen);
	}

	public static final int universalString_chosen = 3;
	public static DirectoryString createDirectoryStringWithUniversalString(UniversalString val)
	{
		DirectoryString cp = new DirectoryString();
		cp.setUniversalString(val);
		return cp;
	}

	public boolean hasUniversalString()
	{
		return getChosenFlag() == universalString_chosen;
	}

	public UniversalString getUniversalString()
	{
		return hasUniversalString() ? (UniversalString) mChosenValue : null;
	}

	public void setUniversalString(UniversalString v)
	{
		setChosenValue((v));
		setChosenFlag(universalString_chosen);
	}

	public static final int utf8String_chosen = 4;
	public static DirectoryString createDirectoryStringWithUtf8String(UTF8String16 val)
	{
		DirectoryString cp = new DirectoryString();
		cp.setUtf8String(val);
		return cp;
	}

	public boolean hasUtf8String()
	{
		return getChosenFlag() == utf8String_chosen;
	}

	public UTF8String16 getUtf8String()
	{
		return hasUtf8String() ? (UTF8String16) mChosenValue : null;
	}

	public void setUtf8String(UTF8String16 v)
	{
		setChosenValue((v));
		setChosenFlag(utf8String_chosen);
	}

	public static final int bmpString_chosen = 5;
	public static DirectoryString createDirectoryStringWithBmpString(BMPString val)
	{
		DirectoryString cp = new DirectoryString();
		cp.setBmpString(val);
		return cp;
	}

	public boolean hasBmpString()
	{
		return getChosenFlag() == bmpString_chosen;
	}

	public BMPString getBmpString()
	{
		return hasBmpString() ? (BMPString) mChosenValue : null;
	}

	public void setBmpString(BMPString v)
	{
		setChosenValue((v));
		setChosenFlag(bmpString_chosen);
	}

	public AbstractData createInstance(int ci)
	{
		// The cases must stay in step with the _chosen constants. Adding an alternative needs a
		// new constant, a new case and a new FieldInfo. Any number outside 1 to 5 throws
		// InternalError.
		switch (ci)
		{
		case 1:
			return new TeletexString();
		case 2:
			return new PrintableString();
		case 3:
			return new UniversalString();
		case 4:
			return new UTF8String16();
		case 5:
			return new BMPString();
		default:
			throw (new InternalError("Choice.createInstance()"));
		}
	}

	/**
	 * Built once in the static block when the class is initialized, rather than through a lazy
	 * holder as in CommonName. getTypeInfo and getStaticTypeInfo return this same object.
	 */
	private static final ChoiceInfo c_typeinfo;

	public TypeInfo getTypeInfo()
	{
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo()
	{
		return c_typeinfo;
	}

	static
	{
		// Tags receives null instead of a tag list, so the choice declares no tag of its own, and
		// each alternative is told apart by its own tag. Every alternative has a minimum size of 1
		// and a null upper bound. Teletex and UTF8String16 use VectorInfo with only that size
		// constraint, while the other three use KMCStringInfo, which intersects the size
		// constraint with a permitted alphabet. The TagDecoder entries are listed in ascending tag
		// order, not field order. For example, tag 28 maps to field 2, universalString.
		c_typeinfo = new ChoiceInfo(
				new Tags(null),
				new QName("com.bravonor.asn1.pkix1explicit88", "DirectoryString"),
				new QName("PKIX1Explicit88", "DirectoryString"),
				798739,
				null,
				new FieldsList(new FieldInfo[]
						{
							new FieldInfo(new TypeInfoRef(
									new VectorInfo(
											new Tags(new short[]
											{ 20 }),
											new QName("com.obvivia.asn1",
													"TeletexString"), new QName(
													"builtin", "TeletexString"),
											798739,
											new SizeConstraint(
													new ValueRangeConstraint(
															new AbstractBounds(
																	new INTEGER(1),
																	null, 0))),
											null)), "teletexString", 0,
									2),
							new FieldInfo(new TypeInfoRef(
									new KMCStringInfo(
											new Tags(new short[]
											{ 19 }),
											new QName("com.obvivia.asn1",
													"PrintableString"), new QName(
													"builtin", "PrintableString"),
											798739,
											new Intersection(
													new SizeConstraint(
															new ValueRangeConstraint(
																	new AbstractBounds(
																			new INTEGER(
																					1),
																			null, 0))),
													new PermittedAlphabetConstraint(
															PrintableStringPAInfo.pa)),
											null, null)), "printableString", 1,
									2),
							new FieldInfo(new TypeInfoRef(
									new KMCStringInfo(
											new Tags(new short[]
											{ 28 }),
											new QName("com.obvivia.asn1",
													"UniversalString"), new QName(
													"builtin", "UniversalString"),
											798739,
											new Intersection(
													new SizeConstraint(
															new ValueRangeConstraint(
																	new AbstractBounds(
																			new INTEGER(
																					1),
																			null, 0))),
													new PermittedAlphabetConstraint(
															UniversalStringPAInfo.pa)),
											null, null)), "universalString", 2,
									2),
							new FieldInfo(new TypeInfoRef(
									new VectorInfo(
											new Tags(new short[]
											{ 12 }),
											new QName("com.obvivia.asn1",
													"UTF8String16"), new QName(
													"builtin", "UTF8String16"),
											798739,
											new SizeConstraint(
													new ValueRangeConstraint(
															new AbstractBounds(
																	new INTEGER(1),
																	null, 0))),
											null)), "utf8String", 3, 2),
							new FieldInfo(new TypeInfoRef(
									new KMCStringInfo(
											new Tags(new short[]
											{ 30 }),
											new QName("com.obvivia.asn1",
													"BMPString"), new QName(
													"builtin", "BMPString"),
											798739,
											new Intersection(
													new SizeConstraint(
															new ValueRangeConstraint(
																	new AbstractBounds(
																			new INTEGER(
																					1),
																			null, 0))),
													new PermittedAlphabetConstraint(
															BMPStringPAInfo.pa)),
											null, null)), "bmpString", 4, 2)
				}), 0, new TagDecoder(
						new TagDecoderElement[]
						{ new TagDecoderElement((short) 12, 3),
							new TagDecoderElement((short) 19, 1),
							new TagDecoderElement((short) 20, 0),
							new TagDecoderElement((short) 28, 2),
							new TagDecoderElement((short) 30, 4) }));
	}
}

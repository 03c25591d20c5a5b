/*
 * Holds one of two alternatives for a country code: a NumericString or a PrintableString. Each
 * alternative has a factory, a has-test, a getter and a setter. All of them are keyed on the
 * chosen flag, which the Choice base class stores alongside mChosenValue. A static block builds
 * the ChoiceInfo metadata: constraints for each field and a TagDecoder that maps an incoming tag
 * to a field index. createInstance turns a chosen number into an empty value of the matching type.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SingleValueConstraint;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class CountryName extends Choice
{
	public CountryName()
	{
	}

	public static CountryName createCountryNameWithX121_dcc_code(NumericString val)
	{
		CountryName cp = new CountryName();
		cp.setX121_dcc_code(val);
		return cp;
	}

	public boolean hasX121_dcc_code()
	{
		return getChosenFlag() == x121_dcc_code_chosen;
	}

	public NumericString getX121_dcc_code()
	{
		// Returns null whenever the other alternative is chosen. The cast holds only because
		// setX121_dcc_code is the one setter that pairs this flag with a NumericString.
		return hasX121_dcc_code() ? (NumericString) mChosenValue : null;
	}

	public void setX121_dcc_code(NumericString v)
	{
		// Stores the value first, then the flag. The two must always change together, because the
		// getters trust the flag to tell the runtime type of mChosenValue.
		setChosenValue((v));
		setChosenFlag(x121_dcc_code_chosen);
	}

	/**
	 * Chosen numbers start at 1, while the FieldInfo indices below start at 0. For example,
	 * x121-dcc-code is flag 1 and field 0.
	 */
	public static final int x121_dcc_code_chosen = 1;
	public static final int iso_3166_alpha2_code_chosen = 2;
	public static CountryName createCountryNameWithIso_3166_alpha2_code(
			PrintableString val)
	{
		CountryName cp = new CountryName();
		cp.setIso_3166_alpha2_code(val);
		return cp;
	}

	public boolean hasIso_3166_alpha2_code()
	{
		return getChosenFlag() == iso_3166_alpha2_code_chosen;
	}

	public PrintableString getIso_3166_alpha2_code()
	{
		return hasIso_3166_alpha2_code() ? (PrintableString) mChosenValue : null;
	}

	public void setIso_3166_alpha2_code(PrintableString v)
	{
		setChosenValue((v));
		setChosenFlag(iso_3166_alpha2_code_chosen);
	}

	public AbstractData createInstance(int ci)
	{
		// Case numbers match the _chosen constants, so createInstance(2) gives an empty
		// PrintableString. Any other number, including 0, throws InternalError.
		switch (ci)
		{
		case 1:
			return new NumericString();
		case 2:
			return new PrintableString();
		default:
			throw (new InternalError("Choice.createInstance()"));
		}
	}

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
		// Each SingleValueConstraint on size fixes an exact length: x121-dcc-code takes exactly 3
		// numeric characters, and iso-3166-alpha2-code takes exactly 2 printable ones. In the
		// TagDecoder, tag 18 selects field 0 and tag 19 selects field 1, the same tags each field
		// declares in its Tags.
		c_typeinfo = new ChoiceInfo(
				new Tags(new short[]
				{ 16385 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "CountryName"),
				new QName("PKIX1Explicit88", "CountryName"),
				798739,
				null,
				new FieldsList(new FieldInfo[]
						{
							new FieldInfo(new TypeInfoRef(
									new KMCStringInfo(
											new Tags(new short[]
											{ 18 }),
											new QName("com.obvivia.asn1",
													"NumericString"), new QName(
													"builtin", "NumericString"),
											798739,
											new Intersection(
													new SizeConstraint(
															new SingleValueConstraint(
																	new INTEGER(3))),
													new PermittedAlphabetConstraint(
															NumericStringPAInfo.pa)),
											null, null)), "x121-dcc-code", 0,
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
															new SingleValueConstraint(
																	new INTEGER(2))),
													new PermittedAlphabetConstraint(
															PrintableStringPAInfo.pa)),
											null, null)), "iso-3166-alpha2-code", 1,
									2)
				}), 0, new TagDecoder(
						new TagDecoderElement[]
						{ new TagDecoderElement((short) 18, 0),
							new TagDecoderElement((short) 19, 1) }));
	}
}

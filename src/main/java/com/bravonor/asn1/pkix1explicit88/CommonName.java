/*
 * Models a PrintableString value whose metadata allows 1 to 64 characters from the PrintableString
 * alphabet. The constructors hand the text to PrintableString, and both type-info accessors return
 * one shared descriptor that is built on first use.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class CommonName extends PrintableString
{

	/**
	 * The JVM initializes this holder, and so builds c_typeinfo, only when a type-info accessor
	 * first reads the field. It runs that initializer once.
	 */
	private static class TypeInfoLazyHolder
	{
		/**
		 * Both parts of the Intersection must hold. For example, a 65-character name fails the
		 * size bound, and one stray character outside the PrintableString alphabet fails the
		 * alphabet part.
		 */
		private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[]
				{ 19 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "CommonName"),
				new QName("PKIX1Explicit88", "CommonName"),
				798739,
				new Intersection(
						new SizeConstraint(
								new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1), new INTEGER(64), 0))),
						new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null,
				null);
	}

	public CommonName()
	{
		super();
	}

	public CommonName(char[] val)
	{
		super(val);
	}

	public CommonName(String val)
	{
		super(val);
	}

	public TypeInfo getTypeInfo()
	{
		return TypeInfoLazyHolder.c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo()
	{
		return TypeInfoLazyHolder.c_typeinfo;
	}

	public boolean isPDU()
	{
		return true;
	}
}

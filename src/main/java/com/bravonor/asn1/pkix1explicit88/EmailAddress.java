/*
 * Defines an IA5String type named EmailAddress limited to 1 through 128 characters from the IA5
 * alphabet. Its metadata is created lazily on first request.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.IA5StringPAInfo;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.ValueRangeConstraint;

public class EmailAddress extends IA5String
{

	/**
	 * The JVM initializes this holder only when a type-info accessor first reads c_typeinfo, and
	 * it does so once, so every caller shares the same descriptor.
	 */
	private static class TypeInfoLazyHolder
	{
		/**
		 * Both parts of the Intersection must hold. For example, an empty string fails the minimum
		 * of 1, and a 129-character address fails the maximum of 128.
		 */
		private static final KMCStringInfo c_typeinfo = new KMCStringInfo(
				new Tags(new short[]
				{ 22 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "EmailAddress"),
				new QName("PKIX1Explicit88", "EmailAddress"),
				798739,
				new Intersection(
						new SizeConstraint(
								new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1), new INTEGER(128), 0))),
						new PermittedAlphabetConstraint(IA5StringPAInfo.pa)),
				null, null);
	}

	public EmailAddress()
	{
		super();
	}

	public EmailAddress(char[] val)
	{
		super(val);
	}

	public EmailAddress(String val)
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

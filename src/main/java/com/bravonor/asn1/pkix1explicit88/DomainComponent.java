/*
 * Defines an IA5String type named DomainComponent whose metadata restricts only its alphabet and
 * sets no length bounds, unlike EmailAddress.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.IA5String;
import com.obvivia.metadata.IA5StringPAInfo;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class DomainComponent extends IA5String
{
	/**
	 * Built eagerly in the static block at class initialization, so the descriptor exists even if
	 * no caller ever asks for type info.
	 */
	private static final KMCStringInfo c_typeinfo;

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
		// Uses a single PermittedAlphabetConstraint rather than an Intersection, because only one
		// constraint applies.
		c_typeinfo = new KMCStringInfo(
				new Tags(new short[]
				{ 22 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "DomainComponent"),
				new QName("PKIX1Explicit88", "DomainComponent"),
				798739,
				new PermittedAlphabetConstraint(IA5StringPAInfo.pa),
				null, null);
	}

	public DomainComponent()
	{
		super();
	}

	public DomainComponent(char[] val)
	{
		super(val);
	}

	public DomainComponent(String val)
	{
		super(val);
	}

	public boolean isPDU()
	{
		return true;
	}
}

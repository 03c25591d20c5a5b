/*
 * Gives the RDNSequence structure its own type name while reusing its storage and constructors.
 * The element type is resolved by QName through a TypeInfoRef rather than by a direct class
 * reference.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class DistinguishedName extends RDNSequence
{
	public DistinguishedName()
	{
		super();
	}

	/**
	 * The array goes straight to the RDNSequence constructor.
	 */
	public DistinguishedName(com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName[] val)
	{
		super(val);
	}

	private static final ContainerInfo c_typeinfo;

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
		c_typeinfo = new ContainerInfo(
				new Tags(new short[]
				{ 16 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "DistinguishedName"),
				new QName("PKIX1Explicit88", "DistinguishedName"),
				798739, null, null,
				new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "RelativeDistinguishedName")));
	}

	public boolean isPDU()
	{
		return true;
	}
}

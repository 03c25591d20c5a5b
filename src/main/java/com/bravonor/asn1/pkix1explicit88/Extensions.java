/*
 * Ordered list (SEQUENCE OF, universal tag 16) of Extension records. createInstance hands the
 * runtime a new, empty Extension each time it needs another element.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class Extensions extends SequenceOf<Extension> {
	public Extensions() {}

	public Extensions(Extension[] values) {
		super(values);
	}

	public AbstractData createInstance() {
		return new Extension();
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * The lower bound is 1 and the upper bound is null, so at least one extension is required and
	 * there is no maximum.
	 */
	private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] { (short) 16 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "Extensions"), new QName("PKIX1Explicit88", "Extensions"),
			798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))), null,
			new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Extension")));
}

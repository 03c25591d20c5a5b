/*
 * Unordered collection (SET OF, universal tag 17) of ExtensionAttribute elements. createInstance
 * supplies a fresh empty element whenever the runtime needs one, such as while decoding. The
 * container metadata bounds the element count.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SetOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class ExtensionAttributes extends SetOf<ExtensionAttribute> {
	public ExtensionAttributes() {}

	public ExtensionAttributes(ExtensionAttribute[] values) {
		super(values);
	}

	public AbstractData createInstance() {
		return new ExtensionAttribute();
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * The size bounds are inclusive, from 1 to 256. An empty set breaks the lower bound and 257
	 * elements break the upper one.
	 */
	private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] { (short) 17 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "ExtensionAttributes"),
			new QName("PKIX1Explicit88", "ExtensionAttributes"), 798739, new SizeConstraint(
					new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(256), 0))),
			null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "ExtensionAttribute")));
}

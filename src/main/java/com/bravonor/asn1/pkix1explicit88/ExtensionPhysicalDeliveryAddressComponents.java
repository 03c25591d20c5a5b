/*
 * Has the same structure as PDSParameter, a PrintableString and a TeletexString, under a separate
 * type name. The constructors forward to the parent, and only getTypeInfo, getStaticTypeInfo and
 * isPDU are overridden.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SetInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class ExtensionPhysicalDeliveryAddressComponents extends PDSParameter {
	public ExtensionPhysicalDeliveryAddressComponents() {
		super();
	}

	public ExtensionPhysicalDeliveryAddressComponents(PrintableString printable_string, TeletexString teletex_string) {
		super(printable_string, teletex_string);
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	public boolean isPDU() {
		return true;
	}

	/**
	 * Shares PDSParameter's field list through FieldsRef instead of declaring its own. The single
	 * decoder lets the two members arrive in either order, sending universal tag 19 to field 0 and
	 * tag 20 to field 1.
	 */
	private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] { (short) 17 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "ExtensionPhysicalDeliveryAddressComponents"),
			new QName("PKIX1Explicit88", "ExtensionPhysicalDeliveryAddressComponents"), 798739, null,
			new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "PDSParameter")), 0, new TagDecoder(
					new TagDecoderElement[] { new TagDecoderElement((short) 19, 0),
							new TagDecoderElement((short) 20, 1) }));
}

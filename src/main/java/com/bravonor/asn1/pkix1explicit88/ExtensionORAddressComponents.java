/*
 * Reuses PDSParameter's pair of printable and teletex strings unchanged. It overrides only the
 * type metadata and the PDU flag, so encoders see it under its own name.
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

public class ExtensionORAddressComponents extends PDSParameter {
	public ExtensionORAddressComponents() {
		super();
	}

	public ExtensionORAddressComponents(PrintableString printable_string, TeletexString teletex_string) {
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
	 * Fields are borrowed from PDSParameter by reference. As a SET, one TagDecoder serves every
	 * position: tag 19 (PrintableString) maps to field 0 and tag 20 (TeletexString) to field 1,
	 * whichever arrives first.
	 */
	private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] { (short) 17 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "ExtensionORAddressComponents"),
			new QName("PKIX1Explicit88", "ExtensionORAddressComponents"), 798739, null,
			new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "PDSParameter")), 0, new TagDecoder(
					new TagDecoderElement[] { new TagDecoderElement((short) 19, 0),
							new TagDecoderElement((short) 20, 1) }));
}

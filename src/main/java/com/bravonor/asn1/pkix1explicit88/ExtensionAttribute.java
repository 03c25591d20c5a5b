/*
 * Pairs an integer attribute type with a value of open content, held in slots 0 and 1 of
 * mComponents. The long-based constructor and setter wrap their argument in INTEGER before storing
 * it, and the getter unwraps it through longValue. The static SequenceInfo limits the type to
 * 0..256 and gives each field its own tag and decoder position.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class ExtensionAttribute extends Sequence {
	public ExtensionAttribute() {
		mComponents = new AbstractData[2];
	}

	public ExtensionAttribute(INTEGER extension_attribute_type, OpenType extension_attribute_value) {
		this();
		setExtension_attribute_type(extension_attribute_type);
		setExtension_attribute_value(extension_attribute_value);
	}

	/**
	 * Wraps the long and delegates, so both constructors store the same kind of object.
	 */
	public ExtensionAttribute(long extension_attribute_type, OpenType extension_attribute_value) {
		this(new INTEGER(extension_attribute_type), extension_attribute_value);
	}

	public void initComponents() {
		mComponents[0] = new INTEGER();
		mComponents[1] = new OpenType();
	}

	/**
	 * Position 0 yields an INTEGER and position 1 an empty OpenType for the decoder to fill. Any
	 * other position raises InternalError.
	 */
	public AbstractData createInstance(int flag) {
		switch (flag) {
		case 0:
			return new INTEGER();
		case 1:
			return new OpenType();
		default:
			throw new InternalError("AbstractCollection.createInstance()");
		}
	}

	/**
	 * Before anything fills slot 0 (default constructor without initComponents) the slot is null,
	 * and this call throws NullPointerException.
	 */
	public long getExtension_attribute_type() {
		return ((INTEGER) mComponents[0]).longValue();
	}

	public void setExtension_attribute_type(long value) {
		setExtension_attribute_type(new INTEGER(value));
	}

	public void setExtension_attribute_type(INTEGER value) {
		mComponents[0] = value;
	}

	public OpenType getExtension_attribute_value() {
		return (OpenType) mComponents[1];
	}

	public void setExtension_attribute_value(OpenType value) {
		mComponents[1] = value;
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Field 0 is tagged 0x8000 and limited to 0 through 256 inclusive, so 257 is out of range.
	 * Field 1 is tagged 0x8000 + 1 and described by a plain TypeInfo for OpenType with no
	 * constraint. Each position has a one-entry decoder, so the fields are expected in order.
	 */
	private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { (short) 16 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "ExtensionAttribute"),
			new QName("PKIX1Explicit88", "ExtensionAttribute"), 798739, null,
			new FieldsList(new SequenceFieldInfo[] {
					new SequenceFieldInfo(
							new TypeInfoRef(new IntegerInfo(new Tags(new short[] { (short) 0x8000 }),
									new QName("com.obvivia.asn1", "INTEGER"), new QName("builtin", "INTEGER"), 798739,
									new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), new INTEGER(256), 0)),
									null, null)),
							"extension-attribute-type", 0, 2, null),
					new SequenceFieldInfo(
							new TypeInfoRef(new TypeInfo(new Tags(new short[] { (short) ((short) 0x8000 + 1) }),
									new QName("com.obvivia.asn1", "OpenType"), new QName("builtin", "OpenType"), 1847315,
									null)),
							"extension-attribute-value", 1, 2, null) }),
			0, new TagDecoders(
					new TagDecoder[] { new TagDecoder(
							new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }),
							new TagDecoder(new TagDecoderElement[] {
									new TagDecoderElement((short) ((short) 0x8000 + 1), 1) }) }),
			0);
}

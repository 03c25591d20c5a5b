/*
 * Holds an extension record: an object identifier, a boolean that defaults to false, and an
 * octet-string value, in slots 0 to 2 of mComponents. Constructors and setters write those slots
 * directly. getCritical falls back to the shared default when slot 1 is absent. The static
 * SequenceInfo tells the decoder which tags may appear at each position.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class Extension extends Sequence {
	public Extension() {
		mComponents = new AbstractData[3];
	}

	public Extension(ObjectIdentifier extnID, BOOLEAN critical, OctetString extnValue) {
		this();
		setExtnID(extnID);
		setCritical(critical);
		setExtnValue(extnValue);
	}

	/**
	 * Wraps the primitive, so slot 1 holds an explicit BOOLEAN even when its value equals the
	 * default.
	 */
	public Extension(ObjectIdentifier extnID, boolean critical, OctetString extnValue) {
		this(extnID, new BOOLEAN(critical), extnValue);
	}

	/**
	 * Leaves slot 1 unset, so getCritical yields false from the default whenever hasCritical
	 * reports the slot absent.
	 */
	public Extension(ObjectIdentifier extnID, OctetString extnValue) {
		this();
		setExtnID(extnID);
		setExtnValue(extnValue);
	}

	public void initComponents() {
		mComponents[0] = new ObjectIdentifier();
		mComponents[1] = new BOOLEAN();
		mComponents[2] = new OctetString();
	}

	public AbstractData createInstance(int flag) {
		switch (flag) {
		case 0:
			return new ObjectIdentifier();
		case 1:
			return new BOOLEAN();
		case 2:
			return new OctetString();
		default:
			throw new InternalError("AbstractCollection.createInstance()");
		}
	}

	public ObjectIdentifier getExtnID() {
		return (ObjectIdentifier) mComponents[0];
	}

	public void setExtnID(ObjectIdentifier value) {
		mComponents[0] = value;
	}

	/**
	 * After deleteCritical() this returns false from critical__default; after setCritical(true) it
	 * returns true from the stored BOOLEAN.
	 */
	public boolean getCritical() {
		return !hasCritical() ? critical__default.booleanValue() : ((BOOLEAN) mComponents[1]).booleanValue();
	}

	public void setCritical(boolean value) {
		setCritical(new BOOLEAN(value));
	}

	public void setCritical(BOOLEAN value) {
		mComponents[1] = value;
	}

	/**
	 * Stores the shared static object itself, which makes the field present with value false.
	 * deleteCritical instead makes it absent, yet getCritical gives false both ways.
	 */
	public void setCriticalToDefault() {
		setCritical(critical__default);
	}

	public boolean hasCritical() {
		return componentIsPresent(1);
	}

	public boolean hasDefaultCritical() {
		return true;
	}

	public void deleteCritical() {
		setComponentAbsent(1);
	}

	public OctetString getExtnValue() {
		return (OctetString) mComponents[2];
	}

	public void setExtnValue(OctetString value) {
		mComponents[2] = value;
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	public static final BOOLEAN critical__default = new BOOLEAN(false);

	/**
	 * critical is marked 3 and carries critical__default. Position 0 accepts tag 6 (OBJECT
	 * IDENTIFIER). Position 1 accepts tag 1 (BOOLEAN) for field 1 or tag 4 (OCTET STRING) for
	 * field 2, so an encoding of an OID followed by an octet string sends the octet string to
	 * extnValue and leaves critical absent.
	 */
	private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { (short) 16 }),
			new QName("com.bravonor.asn1.pkix1explicit88", "Extension"), new QName("PKIX1Explicit88", "Extension"),
			798739, null,
			new FieldsList(
					new SequenceFieldInfo[] { new SequenceFieldInfo(
							new TypeInfoRef(new QName("com.obvivia.asn1", "ObjectIdentifier")), "extnID", 0, 2, null),
							new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "BOOLEAN")), "critical", 1,
									3, critical__default),
							new SequenceFieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "OctetString")), "extnValue",
									2, 2, null) }),
			0, new TagDecoders(
					new TagDecoder[] {
							new TagDecoder(
									new TagDecoderElement[] { new TagDecoderElement((short) 6, 0) }),
							new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short) 1, 1),
									new TagDecoderElement((short) 4, 2) }),
							new TagDecoder(
									new TagDecoderElement[] { new TagDecoderElement((short) 4, 2) }) }),
			0);
}

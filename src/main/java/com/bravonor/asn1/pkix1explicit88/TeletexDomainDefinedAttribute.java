/*
 * Pairs two TeletexString values, type and value, as a two-slot ASN.1 SEQUENCE held in the
 * inherited mComponents array, with type at 0 and value at 1. The getters and setters read and
 * write those slots directly. c_typeinfo gives type a size range of 1 to 8 and value a range of 1
 * to 128.
 */
package com.bravonor.asn1.pkix1explicit88;

public class TeletexDomainDefinedAttribute extends com.obvivia.asn1.Sequence {

	/* Constructors */
	public TeletexDomainDefinedAttribute() {
		// Both slots start null, as Java leaves a new array, until a setter or initComponents
		// fills them.
		mComponents = new com.obvivia.asn1.AbstractData[2];
	}

	public TeletexDomainDefinedAttribute (com.obvivia.asn1.TeletexString type, com.obvivia.asn1.TeletexString value) {
		mComponents = new com.obvivia.asn1.AbstractData[2];
		// Stores both references as given; later changes to the passed strings show through this
		// sequence.
		setType(type);
		setValue(value);
	}

	/* Initialize unmanaged data components */
	public void initComponents() {
		// Overwrites both slots with new empty strings and discards values set earlier.
		mComponents[0] = new com.obvivia.asn1.TeletexString();
		mComponents[1] = new com.obvivia.asn1.TeletexString();
	}
	
	/* Create a new, empty instance of the component at the given index. */
	public com.obvivia.asn1.AbstractData createInstance(int index) {
		// Index 0 and 1 both yield a plain TeletexString, because the two fields differ only in
		// their size range, and that range lives in c_typeinfo. Any other index throws
		// InternalError.
		switch (index) {
		case 0:
			return new com.obvivia.asn1.TeletexString();
		case 1:
			return new com.obvivia.asn1.TeletexString();
		default:
			throw new InternalError("AbstractCollection.createInstance()");
		}
	}

	/* Property 'type' */
	public com.obvivia.asn1.TeletexString getType() {
		// Returns the stored object itself, or null if slot 0 was never written.
		return (com.obvivia.asn1.TeletexString)mComponents[0];
	}

	public void setType(com.obvivia.asn1.TeletexString type) {
		mComponents[0] = type;
	}

	/* Property 'value' */
	public com.obvivia.asn1.TeletexString getValue() {
		return (com.obvivia.asn1.TeletexString)mComponents[1];
	}

	public void setValue(com.obvivia.asn1.TeletexString value) {
		mComponents[1] = value;
	}

	/* Type information */
	private static final com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
				new com.obvivia.metadata.Tags(new short[] {16} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TeletexDomainDefinedAttribute" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "TeletexDomainDefinedAttribute" ), 
				798739,
				null,
				/* components */
				new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {20} ), 
								new com.obvivia.metadata.QName("com.obvivia.asn1", "TeletexString" ), 
								new com.obvivia.metadata.QName("builtin", "TeletexString" ), 
								798739,
								/* size constraint */
								new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(8), 0))),
								null )),
						/* FieldName */ "type",
						0, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {20} ), 
								new com.obvivia.metadata.QName("com.obvivia.asn1", "TeletexString" ), 
								new com.obvivia.metadata.QName("builtin", "TeletexString" ), 
								798739,
								/* size constraint */
								new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(128), 0))),
								null )),
						/* FieldName */ "value",
						1, 2, null)
				}),
				0,
				new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)20,0)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)20,1)})}),
				0);
 
	/**
	 * Both fields carry the same tag 20, so the decoder table cannot tell them apart by tag. Its
	 * entry 0 maps 20 to index 0 and entry 1 maps 20 to index 1, which makes position alone decide
	 * which field a string fills.
	 */
	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
}

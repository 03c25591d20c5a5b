/*
 * Holds a SEQUENCE of two PrintableString values, type in slot 0 and value in slot 1, in the
 * component array inherited from the Sequence base class. The getters, setters, createInstance and
 * the static type description all use those same two indexes. The static SequenceInfo gives the
 * coding library the tags, names and per-field size and alphabet constraints. getTypeInfo and
 * getStaticTypeInfo both return that one shared object.
 */
package com.bravonor.asn1.pkix1explicit88;

/**
 * BuiltInDomainDefinedAttribute ::= SEQUENCE {
 *    type PrintableString (SIZE (1..ub-domain-defined-attribute-type-length)),
 *    value PrintableString (SIZE (1..ub-domain-defined-attribute-value-length)) }
 */
public class BuiltInDomainDefinedAttribute extends com.obvivia.asn1.Sequence {

	/* Constructors */
	public BuiltInDomainDefinedAttribute() {
		// Allocates both slots but leaves them null. Call initComponents or the setters before
		// reading, since the getters return whatever the slot holds.
		mComponents = new com.obvivia.asn1.AbstractData[2];
	}

	public BuiltInDomainDefinedAttribute (com.obvivia.asn1.PrintableString type, com.obvivia.asn1.PrintableString value) {
		// The array must exist before the setters run, because they write straight into it. The
		// arguments are stored as given, so later changes to those objects show through this one.
		mComponents = new com.obvivia.asn1.AbstractData[2];
		setType(type);
		setValue(value);
	}

	/* Initialize unmanaged data components */
	public void initComponents() {
				// Replaces any current values with fresh empty strings in both slots.
				mComponents[0] = new com.obvivia.asn1.PrintableString();
		mComponents[1] = new com.obvivia.asn1.PrintableString();
	}
	
	/* Create a new, empty instance of the component at the given index. */
	public com.obvivia.asn1.AbstractData createInstance(int index) {
		// Gives a fresh empty PrintableString for slot 0 or 1; any other index ends in
		// InternalError.
		switch (index) {
		case 0:
			return new com.obvivia.asn1.PrintableString();
		case 1:
			return new com.obvivia.asn1.PrintableString();
		default:
			// Only indexes 0 and 1 exist.
			throw new InternalError("AbstractCollection.createInstance()");
		}
	}

	/* Property 'type' */
	public com.obvivia.asn1.PrintableString getType() {
		// Returns null when the slot has been neither set nor initialized.
		return (com.obvivia.asn1.PrintableString)mComponents[0];
	}

	public void setType(com.obvivia.asn1.PrintableString type) {
		mComponents[0] = type;
	}

	/* Property 'value' */
	public com.obvivia.asn1.PrintableString getValue() {
		return (com.obvivia.asn1.PrintableString)mComponents[1];
	}

	public void setValue(com.obvivia.asn1.PrintableString value) {
		mComponents[1] = value;
	}

	/* Type information */
	private static final com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
				new com.obvivia.metadata.Tags(new short[] {16} ), 
				new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "BuiltInDomainDefinedAttribute" ), 
				new com.obvivia.metadata.QName("PKIX1Explicit88", "BuiltInDomainDefinedAttribute" ), 
				798739,
				null,
				/* components */
				new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.KMCStringInfo(
								new com.obvivia.metadata.Tags(new short[] {19} ), 
								new com.obvivia.metadata.QName("com.obvivia.asn1", "PrintableString" ), 
								new com.obvivia.metadata.QName("builtin", "PrintableString" ), 
								798739,
								/* size and permitted alphabet constraints */
								new com.obvivia.metadata.Intersection(new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(8), 0))), new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa)),
								null, null )),
						/* FieldName */ "type",
						0, 2, null),
				new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
								new com.obvivia.metadata.KMCStringInfo(
								new com.obvivia.metadata.Tags(new short[] {19} ), 
								new com.obvivia.metadata.QName("com.obvivia.asn1", "PrintableString" ), 
								new com.obvivia.metadata.QName("builtin", "PrintableString" ), 
								798739,
								/* size and permitted alphabet constraints */
								new com.obvivia.metadata.Intersection(new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new com.obvivia.asn1.INTEGER(1), new com.obvivia.asn1.INTEGER(128), 0))), new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa)),
								null, null )),
						/* FieldName */ "value",
						1, 2, null)
				}),
				0,
				new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)19,0)}),
				    new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
				        new com.obvivia.metadata.TagDecoderElement((short)19,1)})}),
				0);
 
	/**
	 * Returns the static SequenceInfo. It records tag 16, sizes of 1..8 characters for type and
	 * 1..128 for value, and the PrintableString alphabet for both. It keeps one tag decoder per
	 * position, each accepting only tag 19. Example: a 9-character type string lies outside its
	 * recorded 1..8 range.
	 */
	public com.obvivia.metadata.TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Same object as getTypeInfo, reachable without an instance.
	 */
	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}
}

package com.bravonor.asn1.rspdefinitions;

/**
* This class contains the constructors, accessor and mutator methods for
* the RSPDefinitions.EuiccCancelSessionSigned type.
*/
public class EuiccCancelSessionSigned 
    extends com.obvivia.asn1.Sequence
{
	/**
	* Basic Type Info: Spec Module(RSPDefinitions), Type Definition(EuiccCancelSessionSigned), Base Type (SEQUENCE)
	*/
	private final static com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x0010}), // SEQUENCE tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"EuiccCancelSessionSigned"),
			new com.obvivia.metadata.QName(
				"RSPDefinitions",
				"EuiccCancelSessionSigned"),
			0x000C3017, // flags
			null, // optional field - constraint
			new com.obvivia.metadata.FieldsList(
				new com.obvivia.metadata.SequenceFieldInfo[] {
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8000}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.bravonor.asn1.rspdefinitions",
									"TransactionId"),
								new com.obvivia.metadata.QName(
									"RSPDefinitions",
									"TransactionId"),
								0x000C3013, // flags
								new com.obvivia.metadata.SizeConstraint(
									new com.obvivia.metadata.ValueRangeConstraint(
										new com.obvivia.metadata.AbstractBounds(
											new com.obvivia.asn1.INTEGER(
												1),
											new com.obvivia.asn1.INTEGER(
												16), 0))),
								null)),
							"transactionId",
							0,
							2, // mandatory component
							null),
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8001}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.obvivia.asn1",
									"ObjectIdentifier"),
								new com.obvivia.metadata.QName(
									"builtin",
									"OBJECT IDENTIFIER"),
								0x000C3013, // flags
								null,
								null)),
							"smdpOid",
							1,
							2, // mandatory component
							null),
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.IntegerInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8002}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.bravonor.asn1.rspdefinitions",
									"CancelSessionReason"),
								new com.obvivia.metadata.QName(
									"RSPDefinitions",
									"CancelSessionReason"),
								0x000C3013, // flags
								null, // optional field - constraint
								null,
								new com.obvivia.metadata.MemberList(
									new com.obvivia.metadata.MemberListElement[] {
										new com.obvivia.metadata.MemberListElement(
											"endUserRejection",
											0L),
										new com.obvivia.metadata.MemberListElement(
											"postponed",
											1L),
										new com.obvivia.metadata.MemberListElement(
											"timeout",
											2L),
										new com.obvivia.metadata.MemberListElement(
											"pprNotAllowed",
											3L)}))),
							"reason",
							2,
							2, // mandatory component
							null)}),
			0, // extension field index
			new com.obvivia.metadata.TagDecoders(
				new com.obvivia.metadata.TagDecoder[] {
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8000,
								0)}),
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8001,
								1)}),
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8002,
								2)})}),
			0); // etagFlags
/**
* Creates a new <code>EuiccCancelSessionSigned</code> and
* initializes the appropriate components.
*/
public EuiccCancelSessionSigned()
{
	// Three slots: 0 transactionId, 1 smdpOid, 2 reason. They match the field indexes and the tags
	// 0x8000 to 0x8002 in c_typeinfo. All start null until set.
	mComponents = new com.obvivia.asn1.AbstractData[3];
}

/**
* This constructor creates a new <code>EuiccCancelSessionSigned</code> and
* initializes its mandatory components.
*
* @param aTransactionId the value of the component <code>transactionId</code>
* @param aSmdpOid the value of the component <code>smdpOid</code>
* @param aReason the value of the component <code>reason</code>
*/
public EuiccCancelSessionSigned(TransactionId aTransactionId,
                                com.obvivia.asn1.ObjectIdentifier aSmdpOid,
                                CancelSessionReason aReason)
{
	// All three fields are mandatory, so the class has no has or delete methods. This constructor
	// is the only one that sets every field at once.
	mComponents = new com.obvivia.asn1.AbstractData[3];
	setTransactionId(aTransactionId);
	setSmdpOid(aSmdpOid);
	setReason(aReason);
}

/**
* Creates and initializes all components of this type.
*/
public void initComponents()
{
	// Replaces all three slots with fresh empty instances, discarding any values set before.
	mComponents[0] = new TransactionId();
	mComponents[1] = new com.obvivia.asn1.ObjectIdentifier();
	mComponents[2] = new CancelSessionReason();
}

/**
* Creates a new instance representing the component
* at the supplied index.
*
* @param i the index of the component instance to create.
*/
public com.obvivia.asn1.AbstractData createInstance(int i)
{
	com.obvivia.asn1.AbstractData inst;
	// The indexes must stay in step with the field order in c_typeinfo and with the accessor
	// slots. Any other index ends in an InternalError.
	switch (i) {
		case 0:
			inst = new TransactionId();
			break;
		case 1:
			inst = new com.obvivia.asn1.ObjectIdentifier();
			break;
		case 2:
			inst = new CancelSessionReason();
			break;
		default:
			throw new java.lang.InternalError(
				"AbstractCollection.createInstance()");
	}
	return inst;
}

/**
* Gets the value of the component <code>transactionId</code>.
*
* @return The mandatory value.
*/
public TransactionId getTransactionId()
{
	// Returns null while slot 0 has not been set.
	return (TransactionId) mComponents[0];
}

/**
* Sets the value of the component <code>transactionId</code>.
*
* @param aTransactionId the new value of this component.
*/
public void setTransactionId(TransactionId aTransactionId)
{
	// c_typeinfo limits transactionId to a size of 1 to 16. The setter stores the reference as
	// given and checks nothing.
	mComponents[0] = aTransactionId;
}

/**
* Gets the value of the component <code>smdpOid</code>.
*
* @return The mandatory value.
*/
public com.obvivia.asn1.ObjectIdentifier getSmdpOid()
{
	// Returns null while slot 1 has not been set.
	return (com.obvivia.asn1.ObjectIdentifier) mComponents[1];
}

/**
* Sets the value of the component <code>smdpOid</code>.
*
* @param aSmdpOid the new value of this component.
*/
public void setSmdpOid(com.obvivia.asn1.ObjectIdentifier aSmdpOid)
{
	mComponents[1] = aSmdpOid;
}

/**
* Gets the value of the component <code>reason</code>.
*
* @return The mandatory value.
*/
public CancelSessionReason getReason()
{
	// CancelSessionReason names the values 0 endUserRejection to 3 pprNotAllowed.
	return (CancelSessionReason) mComponents[2];
}

/**
* Sets the value of the component <code>reason</code>.
*
* @param aReason the new value of this component.
*/
public void setReason(CancelSessionReason aReason)
{
	// Stored without a range check. A value outside 0 to 3 has no name in c_typeinfo.
	mComponents[2] = aReason;
}

/**
* Gets the type information associated with this object.
* The type information object contains an internal representation
* of the ASN.1 module and type.
*
* @return an object representing type information in the TypeInfo API.
*
* @see com.obvivia.metadata.TypeInfo
*/
public com.obvivia.metadata.TypeInfo getTypeInfo()
{
	return c_typeinfo;
}

/**
* Gets the type information associated with this object.
* The type information object contains an internal representation
* of the ASN.1 module and type.
*
* @return an object representing type information in the TypeInfo API.
*
* @see com.obvivia.metadata.TypeInfo
*/
public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
{
	return c_typeinfo;
}

}	// end of com.bravonor.asn1.rspdefinitions.EuiccCancelSessionSigned

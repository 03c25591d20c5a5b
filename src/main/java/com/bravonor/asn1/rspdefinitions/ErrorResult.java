package com.bravonor.asn1.rspdefinitions;

/**
* This class contains the constructors, accessor and mutator methods for
* the RSPDefinitions.ErrorResult type.
*/
public class ErrorResult 
    extends com.obvivia.asn1.Sequence
{
	/**
	* Basic Type Info: Spec Module(RSPDefinitions), Type Definition(ErrorResult), Base Type (SEQUENCE)
	*/
	private final static com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x0010}), // SEQUENCE tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"ErrorResult"),
			new com.obvivia.metadata.QName(
				"RSPDefinitions",
				"ErrorResult"),
			0x000C3017, // flags
			null, // optional field - constraint
			new com.obvivia.metadata.FieldsList(
				new com.obvivia.metadata.SequenceFieldInfo[] {
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.IntegerInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8000}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.bravonor.asn1.rspdefinitions",
									"BppCommandId"),
								new com.obvivia.metadata.QName(
									"RSPDefinitions",
									"BppCommandId"),
								0x000C3013, // flags
								null, // optional field - constraint
								null,
								new com.obvivia.metadata.MemberList(
									new com.obvivia.metadata.MemberListElement[] {
										new com.obvivia.metadata.MemberListElement(
											"initialiseSecureChannel",
											0L),
										new com.obvivia.metadata.MemberListElement(
											"configureISDP",
											1L),
										new com.obvivia.metadata.MemberListElement(
											"storeMetadata",
											2L),
										new com.obvivia.metadata.MemberListElement(
											"storeMetadata2",
											3L),
										new com.obvivia.metadata.MemberListElement(
											"replaceSessionKeys",
											4L),
										new com.obvivia.metadata.MemberListElement(
											"loadProfileElements",
											5L)}))),
							"bppCommandId",
							0,
							2, // mandatory component
							null),
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.IntegerInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8001}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.bravonor.asn1.rspdefinitions",
									"ErrorReason"),
								new com.obvivia.metadata.QName(
									"RSPDefinitions",
									"ErrorReason"),
								0x000C3013, // flags
								null, // optional field - constraint
								null,
								new com.obvivia.metadata.MemberList(
									new com.obvivia.metadata.MemberListElement[] {
										new com.obvivia.metadata.MemberListElement(
											"incorrectInputValues",
											1L),
										new com.obvivia.metadata.MemberListElement(
											"invalidSignature",
											2L),
										new com.obvivia.metadata.MemberListElement(
											"invalidTransactionId",
											3L),
										new com.obvivia.metadata.MemberListElement(
											"unsupportedCrtValues",
											4L),
										new com.obvivia.metadata.MemberListElement(
											"unsupportedRemoteOperationType",
											5L),
										new com.obvivia.metadata.MemberListElement(
											"unsupportedProfileClass",
											6L),
										new com.obvivia.metadata.MemberListElement(
											"scp03tStructureError",
											7L),
										new com.obvivia.metadata.MemberListElement(
											"scp03tSecurityError",
											8L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToIccidAlreadyExistsOnEuicc",
											9L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToInsufficientMemoryForProfile",
											10L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToInterruption",
											11L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToPEProcessingError",
											12L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToIccidMismatch",
											13L),
										new com.obvivia.metadata.MemberListElement(
											"testProfileInstallFailedDueToInvalidNaaKey",
											14L),
										new com.obvivia.metadata.MemberListElement(
											"pprNotAllowed",
											15L),
										new com.obvivia.metadata.MemberListElement(
											"installFailedDueToUnknownError",
											127L)}))),
							"errorReason",
							1,
							2, // mandatory component
							null),
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8002}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.obvivia.asn1",
									"OctetString"),
								new com.obvivia.metadata.QName(
									"builtin",
									"OCTET STRING"),
								0x000C3013, // flags
								null,
								null)),
							"simaResponse",
							2,
							3, // optional component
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
* Creates a new <code>ErrorResult</code> and
* initializes the appropriate components.
*/
public ErrorResult()
{
	// The array has one slot per field of c_typeinfo, in declaration order: 0 bppCommandId, 1
	// errorReason, 2 simaResponse. Every slot starts null, so neither mandatory field is set until
	// a setter or initComponents fills it.
	mComponents = new com.obvivia.asn1.AbstractData[3];
}

/**
* This constructor creates a new <code>ErrorResult</code> and
* initializes its mandatory components.
*
* @param aBppCommandId the value of the component <code>bppCommandId</code>
* @param anErrorReason the value of the component <code>errorReason</code>
*/
public ErrorResult(BppCommandId aBppCommandId,
                   ErrorReason anErrorReason)
{
	// Only the two mandatory fields are set; slot 2 stays null, so the optional simaResponse
	// starts out absent.
	mComponents = new com.obvivia.asn1.AbstractData[3];
	setBppCommandId(aBppCommandId);
	setErrorReason(anErrorReason);
}

/**
* This constructor creates a new <code>ErrorResult</code> and
* initializes all of its components.
*
* @param aBppCommandId the value of the component <code>bppCommandId</code>
* @param anErrorReason the value of the component <code>errorReason</code>
* @param aSimaResponse the value of the component <code>simaResponse</code>
*/
public ErrorResult(BppCommandId aBppCommandId,
                   ErrorReason anErrorReason,
                   com.obvivia.asn1.OctetString aSimaResponse)
{
	// The array must exist before the setters run, since each setter writes straight into one of
	// its slots.
	mComponents = new com.obvivia.asn1.AbstractData[3];
	setBppCommandId(aBppCommandId);
	setErrorReason(anErrorReason);
	setSimaResponse(aSimaResponse);
}

/**
* Creates and initializes all components of this type.
*/
public void initComponents()
{
	// Every slot is filled with a fresh empty instance, the optional one included. Any value
	// stored earlier is replaced.
	mComponents[0] = new BppCommandId();
	mComponents[1] = new ErrorReason();
	mComponents[2] = new com.obvivia.asn1.OctetString();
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
	// The case numbers must match the field indexes in c_typeinfo and the slots used by the
	// accessors. Any other index ends in an InternalError.
	switch (i) {
		case 0:
			inst = new BppCommandId();
			break;
		case 1:
			inst = new ErrorReason();
			break;
		case 2:
			inst = new com.obvivia.asn1.OctetString();
			break;
		default:
			throw new java.lang.InternalError(
				"AbstractCollection.createInstance()");
	}
	return inst;
}

/**
* Gets the value of the component <code>bppCommandId</code>.
*
* @return The mandatory value.
*/
public BppCommandId getBppCommandId()
{
	// Returns null while nothing has been stored in slot 0.
	return (BppCommandId) mComponents[0];
}

/**
* Sets the value of the component <code>bppCommandId</code>.
*
* @param aBppCommandId the new value of this component.
*/
public void setBppCommandId(BppCommandId aBppCommandId)
{
	// The reference is stored as given, with no copy and no check. BppCommandId names the values 0
	// to 5.
	mComponents[0] = aBppCommandId;
}

/**
* Gets the value of the component <code>errorReason</code>.
*
* @return The mandatory value.
*/
public ErrorReason getErrorReason()
{
	// Returns null while nothing has been stored in slot 1.
	return (ErrorReason) mComponents[1];
}

/**
* Sets the value of the component <code>errorReason</code>.
*
* @param anErrorReason the new value of this component.
*/
public void setErrorReason(ErrorReason anErrorReason)
{
	// ErrorReason names the values 1 to 15 and 127. It has no 0, and 16 to 126 are unnamed. This
	// setter stores the reference without checking the value.
	mComponents[1] = anErrorReason;
}

/**
* Gets the value of the component <code>simaResponse</code>.
*
* @return The optional value.
*/
public com.obvivia.asn1.OctetString getSimaResponse()
{
	// Can return null, for example after the two-argument constructor. Call hasSimaResponse first
	// to tell the cases apart.
	return (com.obvivia.asn1.OctetString) mComponents[2];
}

/**
* Sets the value of the component <code>simaResponse</code>.
*
* @param aSimaResponse the new value of this component.
*/
public void setSimaResponse(com.obvivia.asn1.OctetString aSimaResponse)
{
	mComponents[2] = aSimaResponse;
}

/**
* Determines if the component <code>simaResponse</code> is present.
*
* @return <b>true</b> if present.
*/
public boolean hasSimaResponse()
{
	// Presence is read from slot 2, the same slot that getSimaResponse reads and setSimaResponse
	// writes.
	return componentIsPresent(2);
}

/**
* Sets the component <code>simaResponse</code> to <b>absent</b>.
*/
public void deleteSimaResponse()
{
	// Only the optional field has a delete method. The two mandatory fields have none.
	setComponentAbsent(2);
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
	// One static c_typeinfo is shared by every instance and by getStaticTypeInfo.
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

}	// end of com.bravonor.asn1.rspdefinitions.ErrorResult

package com.bravonor.asn1.rspdefinitions;

/**
* This class contains the constructors, accessor and mutator methods for
* the RSPDefinitions.EuiccMemoryResetRequest type.
*/
public class EuiccMemoryResetRequest 
    extends com.obvivia.asn1.Sequence
{
	/**
	* Basic Type Info: Spec Module(RSPDefinitions), Type Definition(EuiccMemoryResetRequest), Base Type (SEQUENCE)
	*/
	private final static com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x8034}), // context specific tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"EuiccMemoryResetRequest"),
			new com.obvivia.metadata.QName(
				"RSPDefinitions",
				"EuiccMemoryResetRequest"),
			0x000C3017, // flags
			null, // optional field - constraint
			new com.obvivia.metadata.FieldsList(
				new com.obvivia.metadata.SequenceFieldInfo[] {
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.QName(
								"com.bravonor.asn1.rspdefinitions",
								"EuiccMemoryResetRequest$ResetOptions")),
							"resetOptions",
							0,
							2, // mandatory component
							null)}),
			0, // extension field index
			new com.obvivia.metadata.TagDecoders(
				new com.obvivia.metadata.TagDecoder[] {
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8002,
								0)})}),
			0); // etagFlags
/**
* Creates a new <code>EuiccMemoryResetRequest</code> and
* initializes the appropriate components.
*/
public EuiccMemoryResetRequest()
{
	// The single slot holds resetOptions. The sequence's outer tag is 0x8034, but its field
	// carries 0x8002, which the tag decoder maps to index 0. The field index and the tag number
	// differ.
	mComponents = new com.obvivia.asn1.AbstractData[1];
}

/**
* This constructor creates a new <code>EuiccMemoryResetRequest</code> and
* initializes its mandatory components.
*
* @param aResetOptions the value of the component <code>resetOptions</code>
*/
public EuiccMemoryResetRequest(ResetOptions aResetOptions)
{
	// ResetOptions is the nested BIT STRING class below, not a separate top-level type.
	mComponents = new com.obvivia.asn1.AbstractData[1];
	setResetOptions(aResetOptions);
}

/**
* Creates and initializes all components of this type.
*/
public void initComponents()
{
	// Replaces slot 0 with an empty bit string, with no bits set.
	mComponents[0] = new ResetOptions();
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
	switch (i) {
		// Index 0 is the only valid index. Any other index ends in an InternalError.
		case 0:
			inst = new ResetOptions();
			break;
		default:
			throw new java.lang.InternalError(
				"AbstractCollection.createInstance()");
	}
	return inst;
}

/**
* Gets the value of the component <code>resetOptions</code>.
*
* @return The mandatory value.
*/
public ResetOptions getResetOptions()
{
	// Returns null while slot 0 has not been set.
	return (ResetOptions) mComponents[0];
}

/**
* Sets the value of the component <code>resetOptions</code>.
*
* @param aResetOptions the new value of this component.
*/
public void setResetOptions(ResetOptions aResetOptions)
{
	// The reference is stored as given, so later changes to the argument's bits show through this
	// request.
	mComponents[0] = aResetOptions;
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

/**
* This type (or type reference) is a valid top level message type
* and may be directly encoded and decoded.
*
* @return <b>true</b> if this is a protocol data unit.
*/
public boolean isPDU()
{
	return true;
}

/**
* BIT STRING type of the <code>resetOptions</code> component.
*/
public static class ResetOptions
    extends com.obvivia.asn1.BitString
{
	/**
	* Basic Bit Type Info: Spec Module(RSPDefinitions), Field Definition(resetOptions), Base Type (BIT STRING)
	*/
	private final static com.obvivia.metadata.BitStringInfo c_typeinfo =
		new com.obvivia.metadata.BitStringInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x8002}), // context specific tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"EuiccMemoryResetRequest$ResetOptions"),
			new com.obvivia.metadata.QName(
				"builtin",
				"BIT STRING"),
			0x000C3013, // flags
			null, // optional field - constraint
			null,
			new com.obvivia.metadata.MemberList(
				new com.obvivia.metadata.MemberListElement[] {
					new com.obvivia.metadata.MemberListElement(
						"deleteOperationalProfiles",
						0L),
					new com.obvivia.metadata.MemberListElement(
						"deleteFieldLoadedTestProfiles",
						1L),
					new com.obvivia.metadata.MemberListElement(
						"resetDefaultSmdpAddress",
						2L)}));

	/**
	* Named bits 
	*/
	public static final int deleteOperationalProfiles = 0;
	/**
	 * These are bit positions, not masks. In an ASN.1 BIT STRING, position 0 is the leading bit,
	 * the most significant bit of the first octet. The numbers must match the MemberList in
	 * c_typeinfo.
	 */
	public static final int deleteFieldLoadedTestProfiles = 1;
	/**
	 * Example: setting deleteOperationalProfiles and resetDefaultSmdpAddress sets positions 0 and
	 * 2, so the first octet is binary 1010 0000, 0xA0.
	 */
	public static final int resetDefaultSmdpAddress = 2;


	/**
	* This constructor creates a new <code>EuiccMemoryResetRequest.ResetOptions</code> and
	* initializes the appropriate components.
	* @see com.obvivia.asn1.BitString
	*/
	public ResetOptions() {}
	/**
	* This constructor creates a new <code>EuiccMemoryResetRequest.ResetOptions</code> and
	* initializes the appropriate components.
	* 
	* @param paramBytes The bytes to use during initialization.
	* @see com.obvivia.asn1.BitString
	*/
	public ResetOptions(byte[] paramBytes) 
	{
		super(paramBytes);
	}
	/**
	* This constructor creates a new <code>EuiccMemoryResetRequest.ResetOptions</code> and
	* initializes the appropriate components.
	*
	* @param paramBytes The bytes to use during initialization.
	* @param paramBits  The number of bits in the value.
	* @see com.obvivia.asn1.BitString
	*/
	public ResetOptions(byte[] paramBytes, int paramBits)
	{
		// paramBits gives the length of the value in bits. With bytes {0xA0} and 3 bits, the value
		// is '101'B, and the octet's other five bits are not part of it.
		super(paramBytes, paramBits);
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
		// Both getTypeInfo and getStaticTypeInfo return this nested class's own c_typeinfo, not
		// the one of the enclosing sequence.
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
}
}	// end of com.bravonor.asn1.rspdefinitions.EuiccMemoryResetRequest

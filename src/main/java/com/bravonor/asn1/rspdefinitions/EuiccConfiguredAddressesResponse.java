package com.bravonor.asn1.rspdefinitions;

/**
* This class contains the constructors, accessor and mutator methods for
* the RSPDefinitions.EuiccConfiguredAddressesResponse type.
*/
public class EuiccConfiguredAddressesResponse 
    extends com.obvivia.asn1.Sequence
{
	/**
	* Basic Type Info: Spec Module(RSPDefinitions), Type Definition(EuiccConfiguredAddressesResponse), Base Type (SEQUENCE)
	*/
	private final static com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x803C}), // context specific tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"EuiccConfiguredAddressesResponse"),
			new com.obvivia.metadata.QName(
				"RSPDefinitions",
				"EuiccConfiguredAddressesResponse"),
			0x000C3017, // flags
			null, // optional field - constraint
			new com.obvivia.metadata.FieldsList(
				new com.obvivia.metadata.SequenceFieldInfo[] {
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8000}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.obvivia.asn1",
									"UTF8String16"),
								new com.obvivia.metadata.QName(
									"builtin",
									"UTF8String16"),
								0x000C3013, // flags
								null,
								null)),
							"defaultDpAddress",
							0,
							3, // optional component
							null),
					new com.obvivia.metadata.SequenceFieldInfo(
						new com.obvivia.metadata.TypeInfoRef(
							new com.obvivia.metadata.VectorInfo(
								new com.obvivia.metadata.Tags(new short[] {(short)0x8001}), // context specific tag
								new com.obvivia.metadata.QName(
									"com.obvivia.asn1",
									"UTF8String16"),
								new com.obvivia.metadata.QName(
									"builtin",
									"UTF8String16"),
								0x000C3013, // flags
								null,
								null)),
							"rootDsAddress",
							1,
							2, // mandatory component
							null)}),
			0, // extension field index
			new com.obvivia.metadata.TagDecoders(
				new com.obvivia.metadata.TagDecoder[] {
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8000,
								0),
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8001,
								1)}),
					new com.obvivia.metadata.TagDecoder(
						new com.obvivia.metadata.TagDecoderElement[] {
							new com.obvivia.metadata.TagDecoderElement(
								(short)0x8001,
								1)})}),
			0); // etagFlags
/**
* Creates a new <code>EuiccConfiguredAddressesResponse</code> and
* initializes the appropriate components.
*/
public EuiccConfiguredAddressesResponse()
{
	// Slot 0 holds defaultDpAddress, which is optional and tagged 0x8000. Slot 1 holds
	// rootDsAddress, which is mandatory and tagged 0x8001. Both start null.
	mComponents = new com.obvivia.asn1.AbstractData[2];
}

/**
* This constructor creates a new <code>EuiccConfiguredAddressesResponse</code> and
* initializes its mandatory components.
*
* @param aRootDsAddress the value of the component <code>rootDsAddress</code>
*/
public EuiccConfiguredAddressesResponse(com.obvivia.asn1.UTF8String16 aRootDsAddress)
{
	// Slot 0 is left null, so defaultDpAddress is absent.
	mComponents = new com.obvivia.asn1.AbstractData[2];
	setRootDsAddress(aRootDsAddress);
}

/**
* This constructor creates a new <code>EuiccConfiguredAddressesResponse</code> and
* initializes all of its components.
*
* @param aDefaultDpAddress the value of the component <code>defaultDpAddress</code>
* @param aRootDsAddress the value of the component <code>rootDsAddress</code>
*/
public EuiccConfiguredAddressesResponse(com.obvivia.asn1.UTF8String16 aDefaultDpAddress,
                                        com.obvivia.asn1.UTF8String16 aRootDsAddress)
{
	// Both parameters are UTF8String16, so swapping them still compiles. The order is default
	// address first, then root address.
	mComponents = new com.obvivia.asn1.AbstractData[2];
	setDefaultDpAddress(aDefaultDpAddress);
	setRootDsAddress(aRootDsAddress);
}

/**
* Creates and initializes all components of this type.
*/
public void initComponents()
{
	// Overwrites both slots with empty strings, including the optional one.
	mComponents[0] = new com.obvivia.asn1.UTF8String16();
	mComponents[1] = new com.obvivia.asn1.UTF8String16();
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
	// In c_typeinfo, the first decoder accepts 0x8000 or 0x8001, because defaultDpAddress may be
	// missing. The second accepts only 0x8001. The indexes here must match those targets.
	switch (i) {
		case 0:
			inst = new com.obvivia.asn1.UTF8String16();
			break;
		case 1:
			inst = new com.obvivia.asn1.UTF8String16();
			break;
		default:
			throw new java.lang.InternalError(
				"AbstractCollection.createInstance()");
	}
	return inst;
}

/**
* Gets the value of the component <code>defaultDpAddress</code>.
*
* @return The optional value.
*/
public com.obvivia.asn1.UTF8String16 getDefaultDpAddress()
{
	// Can return null, for example after the one-argument constructor. Call hasDefaultDpAddress to
	// check presence.
	return (com.obvivia.asn1.UTF8String16) mComponents[0];
}

/**
* Sets the value of the component <code>defaultDpAddress</code>.
*
* @param aDefaultDpAddress the new value of this component.
*/
public void setDefaultDpAddress(com.obvivia.asn1.UTF8String16 aDefaultDpAddress)
{
	mComponents[0] = aDefaultDpAddress;
}

/**
* Determines if the component <code>defaultDpAddress</code> is present.
*
* @return <b>true</b> if present.
*/
public boolean hasDefaultDpAddress()
{
	// Presence is read from slot 0, the same slot the getter and setter use.
	return componentIsPresent(0);
}

/**
* Sets the component <code>defaultDpAddress</code> to <b>absent</b>.
*/
public void deleteDefaultDpAddress()
{
	setComponentAbsent(0);
}

/**
* Gets the value of the component <code>rootDsAddress</code>.
*
* @return The mandatory value.
*/
public com.obvivia.asn1.UTF8String16 getRootDsAddress()
{
	// Returns null while slot 1 has not been set.
	return (com.obvivia.asn1.UTF8String16) mComponents[1];
}

/**
* Sets the value of the component <code>rootDsAddress</code>.
*
* @param aRootDsAddress the new value of this component.
*/
public void setRootDsAddress(com.obvivia.asn1.UTF8String16 aRootDsAddress)
{
	// rootDsAddress is mandatory, so it has no has or delete method.
	mComponents[1] = aRootDsAddress;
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
	// Marked as a PDU, so it may be encoded and decoded as a top-level message.
	return true;
}

}	// end of com.bravonor.asn1.rspdefinitions.EuiccConfiguredAddressesResponse

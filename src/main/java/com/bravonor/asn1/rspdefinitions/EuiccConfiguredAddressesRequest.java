package com.bravonor.asn1.rspdefinitions;

/**
* This class contains the constructors, accessor and mutator methods for
* the RSPDefinitions.EuiccConfiguredAddressesRequest type.
*/
public class EuiccConfiguredAddressesRequest 
    extends com.obvivia.asn1.Sequence
{
	/**
	* Basic Type Info: Spec Module(RSPDefinitions), Type Definition(EuiccConfiguredAddressesRequest), Base Type (SEQUENCE)
	*/
	private final static com.obvivia.metadata.SequenceInfo c_typeinfo =
		new com.obvivia.metadata.SequenceInfo(
			new com.obvivia.metadata.Tags(new short[] {(short)0x803C}), // context specific tag
			new com.obvivia.metadata.QName(
				"com.bravonor.asn1.rspdefinitions",
				"EuiccConfiguredAddressesRequest"),
			new com.obvivia.metadata.QName(
				"RSPDefinitions",
				"EuiccConfiguredAddressesRequest"),
			0x000C3017, // flags
			null, // optional field - constraint
			new com.obvivia.metadata.FieldsList(
				new com.obvivia.metadata.SequenceFieldInfo[] {}),
			0, // extension field index
				null,
			0); // etagFlags
/**
* Creates a new <code>EuiccConfiguredAddressesRequest</code> and
* initializes the appropriate components.
*/
public EuiccConfiguredAddressesRequest()
{
	// The type has no fields, so the array is empty and initComponents and createInstance have
	// nothing to build. c_typeinfo has no tag decoders, and the outer tag is the same as in
	// EuiccConfiguredAddressesResponse.
	mComponents = new com.obvivia.asn1.AbstractData[0];
}

/**
* Creates and initializes all components of this type.
*/
public void initComponents()
{
	// this type has no components
}

/**
* Creates a new instance representing the component
* at the supplied index.
*
* @param i the index of the component instance to create.
*/
public com.obvivia.asn1.AbstractData createInstance(int i)
{
	// this type has no components
	return null;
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
	// Marked as a PDU, so it can be encoded and decoded on its own, not only inside another type.
	return true;
}

}	// end of com.bravonor.asn1.rspdefinitions.EuiccConfiguredAddressesRequest

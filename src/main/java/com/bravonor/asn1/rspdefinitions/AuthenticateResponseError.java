/*
 * Holds a two-part error reply: a TransactionId and an AuthenticateErrorCode, kept in the
 * inherited mComponents array at positions 0 and 1. The constructors size that array to two. The
 * two-argument constructor fills both slots, while the empty one leaves them null until
 * initComponents or the setters run. Getters cast their slot back to the field type, and setters
 * write their slot directly. createInstance and c_typeinfo describe the same two positions in the
 * same order, so a position number means the same field in the array, in createInstance, in the
 * element list and in the tag decoders.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;

/*
 AuthenticateResponseError ::= SEQUENCE {
 transactionId  TransactionId,
 authenticateErrorCode  AuthenticateErrorCode
 }
*/
public class AuthenticateResponseError extends com.obvivia.asn1.Sequence
{
    //
    // Constructors
    //

    public AuthenticateResponseError()
    {
        // Two slots, one per SEQUENCE element; both start null, so the getters return null until
        // something fills them.
        mComponents = new com.obvivia.asn1.AbstractData[2];
    }

    /**
     * Builds a complete value in one step; the arguments go through the setters unchecked, so a
     * null argument leaves its slot null just as the empty constructor does.
     */
    public AuthenticateResponseError(TransactionId transactionId, AuthenticateErrorCode authenticateErrorCode)
    {
        // The array is created first because both setters below index into it.
        mComponents = new com.obvivia.asn1.AbstractData[2];
        // The two setter calls can run in either order, since each writes only its own slot.
        setTransactionId(transactionId);
        setAuthenticateErrorCode(authenticateErrorCode);
    }

    //
    // Component handling methods
    //

    public void initComponents()
    {
        // Replaces both slots with new default-constructed objects, discarding anything set
        // before. Index 0 must stay TransactionId and index 1 AuthenticateErrorCode, or the
        // getters' casts would fail.
        mComponents[0] = new TransactionId();
        // Same position as the authenticateErrorCode entry in c_typeinfo and case 1 in
        // createInstance.
        mComponents[1] = new AuthenticateErrorCode();
    }

    /**
     * Returns a new default object for a component position, using the same index scheme as
     * mComponents: 0 gives TransactionId and 1 gives AuthenticateErrorCode. Unlike initComponents,
     * it stores nothing in the array.
     */
    public AbstractData createInstance(int index)
    {
        switch (index)
        {
            // Position 0 is transactionId; the case numbers must track the element order in
            // c_typeinfo if fields are added or moved.
            case 0:
                return new TransactionId();
            // Position 1 is authenticateErrorCode, the last element, so 1 is the highest valid
            // index.
            case 1:
                return new AuthenticateErrorCode();
        }
        // Positions other than 0 and 1, such as 2 or -1, end in an InternalError instead of
        // returning null.
        throw new InternalError("AbstractCollection.createInstance()");
    }

    //
    // Accessors for field 'transactionId'
    //

    public TransactionId getTransactionId()
    {
        // Reads slot 0 and casts it; the result is null while the slot is empty, and otherwise it
        // is the object held in the array, not a copy.
        return (TransactionId)mComponents[0];
    }

    /**
     * Writes the given reference into slot 0 with no length check; the 1 to 16 size bound on
     * TransactionId appears only in c_typeinfo.
     */
    public void setTransactionId(TransactionId value)
    {
        // Overwrites whatever was in slot 0, including an object placed there by initComponents.
        mComponents[0] = value;
    }

    //
    // Accessors for field 'authenticateErrorCode'
    //

    public AuthenticateErrorCode getAuthenticateErrorCode()
    {
        // Reads slot 1 as an AuthenticateErrorCode; its number is then compared with
        // AuthenticateErrorCode.Value, for example 6 for euiccChallengeMismatch or 127 for
        // undefinedError.
        return (AuthenticateErrorCode)mComponents[1];
    }

    /**
     * Stores the reference in slot 1 as given; no check here limits the number to the named codes.
     */
    public void setAuthenticateErrorCode(AuthenticateErrorCode value)
    {
        // Replaces any earlier value in slot 1, so calling this after initComponents drops the
        // default object.
        mComponents[1] = value;
    }

    /**
     * Returns the single static description, shared by every instance of this sequence.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        // Always the same object, so holding on to it is fine as long as this class stays loaded.
        return c_typeinfo;
    }

    /**
     * Lets the field layout be read without creating an instance, through the same object
     * getTypeInfo returns.
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Static description of the SEQUENCE. Element 0, transactionId, is an inline VectorInfo tagged
     * [0] with a size range built from INTEGER bounds 1 and 16. Element 1, authenticateErrorCode,
     * is found through the QName of AuthenticateErrorCode, whose own metadata carries tag 0x0002.
     * The Optional Elements count is 0, in line with the schema comment, where neither field is
     * OPTIONAL. There is one tag decoder per position, expecting 0x8000 at position 0 and 0x0002
     * at position 1, so reordering the elements means reordering the decoders, mComponents,
     * createInstance and the accessors together.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
                                                                                                      // Tags: [UNIVERSAL 16]
                                                                                                      new com.obvivia.metadata.Tags(new short[] { (short)0x0010 }),
                                                                                                      // Type: AuthenticateResponseError
                                                                                                      new com.obvivia.metadata.QName(
                                                                                                                                 "com.bravonor.asn1.rspdefinitions",
                                                                                                                                 "AuthenticateResponseError"),
                                                                                                      // XML name: AuthenticateResponseError
                                                                                                      new com.obvivia.metadata.QName(
                                                                                                                                 "RSPDefinitions",
                                                                                                                                 "AuthenticateResponseError"),
                                                                                                      // Flags
                                                                                                      798743,
                                                                                                      // No Value Constraint
                                                                                                      null,
                                                                                                      // Elements
                                                                                                      new com.obvivia.metadata.FieldsList(
                                                                                                                                      new com.obvivia.metadata.SequenceFieldInfo[] {
                                                                                                                                                                                new com.obvivia.metadata.SequenceFieldInfo(
                                                                                                                                                                                                                       // Type: TransactionId
                                                                                                                                                                                                                       new com.obvivia.metadata.TypeInfoRef(
                                                                                                                                                                                                                                                        new com.obvivia.metadata.VectorInfo(
                                                                                                                                                                                                                                                                                        // [0]
                                                                                                                                                                                                                                                                                        new com.obvivia.metadata.Tags(
                                                                                                                                                                                                                                                                                                                  new short[] { (short)0x8000 }),
                                                                                                                                                                                                                                                                                        // Type name: TransactionId
                                                                                                                                                                                                                                                                                        new com.obvivia.metadata.QName(
                                                                                                                                                                                                                                                                                                                   "com.bravonor.asn1.rspdefinitions",
                                                                                                                                                                                                                                                                                                                   "TransactionId"),
                                                                                                                                                                                                                                                                                        // XML name: TransactionId
                                                                                                                                                                                                                                                                                        new com.obvivia.metadata.QName(
                                                                                                                                                                                                                                                                                                                   "RSPDefinitions",
                                                                                                                                                                                                                                                                                                                   "TransactionId"),
                                                                                                                                                                                                                                                                                        // Flags
                                                                                                                                                                                                                                                                                        798739,
                                                                                                                                                                                                                                                                                        // SIZE (1..16)
                                                                                                                                                                                                                                                                                        new com.obvivia.metadata.SizeConstraint(
                                                                                                                                                                                                                                                                                                                            new com.obvivia.metadata.ValueRangeConstraint(
                                                                                                                                                                                                                                                                                                                                                                      new com.obvivia.metadata.AbstractBounds(
                                                                                                                                                                                                                                                                                                                                                                                                          new com.obvivia.asn1.INTEGER(
                                                                                                                                                                                                                                                                                                                                                                                                                                   1),
                                                                                                                                                                                                                                                                                                                                                                                                          new com.obvivia.asn1.INTEGER(
                                                                                                                                                                                                                                                                                                                                                                                                                                   16),
                                                                                                                                                                                                                                                                                                                                                                                                          0))),
                                                                                                                                                                                                                                                                                        // Reserved Element
                                                                                                                                                                                                                                                                                        null)),
                                                                                                                                                                                                                       "transactionId",
                                                                                                                                                                                                                       // Metadata
                                                                                                                                                                                                                       0,
                                                                                                                                                                                                                       // Flags
                                                                                                                                                                                                                       2,
                                                                                                                                                                                                                       // Reserved Element
                                                                                                                                                                                                                       null),
                                                                                                                                                                                new com.obvivia.metadata.SequenceFieldInfo(
                                                                                                                                                                                                                       // Type: AuthenticateErrorCode
                                                                                                                                                                                                                       new com.obvivia.metadata.TypeInfoRef(
                                                                                                                                                                                                                                                        // Type name: AuthenticateErrorCode
                                                                                                                                                                                                                                                        new com.obvivia.metadata.QName(
                                                                                                                                                                                                                                                                                   "com.bravonor.asn1.rspdefinitions",
                                                                                                                                                                                                                                                                                   "AuthenticateErrorCode")),
                                                                                                                                                                                                                       "authenticateErrorCode",
                                                                                                                                                                                                                       // Metadata
                                                                                                                                                                                                                       1,
                                                                                                                                                                                                                       // Flags
                                                                                                                                                                                                                       2,
                                                                                                                                                                                                                       // Reserved Element
                                                                                                                                                                                                                       null) }),
                                                                                                      // Optional Elements
                                                                                                      0,
                                                                                                      // Tag Decoders
                                                                                                      new com.obvivia.metadata.TagDecoders(
                                                                                                                                       new com.obvivia.metadata.TagDecoder[] {
                                                                                                                                                                           new com.obvivia.metadata.TagDecoder(
                                                                                                                                                                                                           new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
                                                                                                                                                                                                                                                                                             (short)0x8000,
                                                                                                                                                                                                                                                                                             0) }),
                                                                                                                                                                           new com.obvivia.metadata.TagDecoder(
                                                                                                                                                                                                           new com.obvivia.metadata.TagDecoderElement[] { new com.obvivia.metadata.TagDecoderElement(
                                                                                                                                                                                                                                                                                             (short)0x0002,
                                                                                                                                                                                                                                                                                             1) }) }),
                                                                                                      // Value Set
                                                                                                      0);
}

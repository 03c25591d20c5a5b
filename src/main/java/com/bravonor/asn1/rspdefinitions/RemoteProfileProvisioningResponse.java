/*
 * Holds exactly one of five response alternatives through the inherited chosen flag and chosen
 * value. Each alternative has a factory, has method, getter and setter, where the getter casts
 * only when the flag matches and the setter stores the value and then the flag. Each response
 * alternative is itself described as a ChoiceInfo with an inline two-entry tag decoder. The static
 * type description is built once by defineType at class initialisation and returned by both
 * type-info accessors. createInstance rebuilds an empty alternative from its number, so the
 * constants, field order, tag table and switch must stay in step.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class RemoteProfileProvisioningResponse extends Choice
{
    /**
     * Numbers run from 1 and equal the alternative's slot in defineType plus one;
     * authenticateClientResponseEs11, in slot 4, is 5.
     */
    public static final int initiateAuthenticationResponse_chosen = 1;
    public static final int authenticateClientResponseEs9_chosen = 2;
    public static final int getBoundProfilePackageResponse_chosen = 3;
    public static final int cancelSessionResponseEs9_chosen = 4;
    public static final int authenticateClientResponseEs11_chosen = 5;
    
    /**
     * Returns a new choice already set to the first alternative, so its flag is 1.
     */
    public static RemoteProfileProvisioningResponse createRemoteProfileProvisioningResponseWithInitiateAuthenticationResponse(
            InitiateAuthenticationResponse InitiateAuthenticationResponse)
    {
        RemoteProfileProvisioningResponse choiceObj = new RemoteProfileProvisioningResponse();
        choiceObj.setInitiateAuthenticationResponse(InitiateAuthenticationResponse);
        return choiceObj;
    }

    public boolean hasInitiateAuthenticationResponse()
    {
        // The literal 1 must stay equal to initiateAuthenticationResponse_chosen, because the has
        // methods and setters use literals, not the constants.
        return getChosenFlag() == 1;
    }

    public InitiateAuthenticationResponse getInitiateAuthenticationResponse()
    {
        // Returns null when another alternative is chosen; for example, after
        // setCancelSessionResponseEs9 the flag is 4 and this returns null without casting.
        return hasInitiateAuthenticationResponse() ? (InitiateAuthenticationResponse)mChosenValue : null;
    }

    /**
     * Replaces any earlier selection: the old value is overwritten and the flag moves to 1, so the
     * previous alternative's getter then returns null.
     */
    public void setInitiateAuthenticationResponse(InitiateAuthenticationResponse value)
    {
        setChosenValue(value);
        setChosenFlag(1);
    }
    
    /**
     * Same pattern as the first factory, leaving the flag at 2.
     */
    public static RemoteProfileProvisioningResponse createRemoteProfileProvisioningResponseWithAuthenticateClientResponseEs9(
            AuthenticateClientResponseEs9 AuthenticateClientResponseEs9)
    {
        RemoteProfileProvisioningResponse choiceObj = new RemoteProfileProvisioningResponse();
        choiceObj.setAuthenticateClientResponseEs9(AuthenticateClientResponseEs9);
        return choiceObj;
    }

    public boolean hasAuthenticateClientResponseEs9()
    {
        return getChosenFlag() == 2;
    }

    public AuthenticateClientResponseEs9 getAuthenticateClientResponseEs9()
    {
        // The Es9 and Es11 client responses are separate alternatives, flags 2 and 5, so a value
        // set through setAuthenticateClientResponseEs11 reads back here as null.
        return hasAuthenticateClientResponseEs9() ? (AuthenticateClientResponseEs9)mChosenValue : null;
    }

    public void setAuthenticateClientResponseEs9(AuthenticateClientResponseEs9 value)
    {
        setChosenValue(value);
        setChosenFlag(2);
    }
    
    public static RemoteProfileProvisioningResponse createRemoteProfileProvisioningResponseWithGetBoundProfilePackageResponse(
            GetBoundProfilePackageResponse GetBoundProfilePackageResponse)
    {
        RemoteProfileProvisioningResponse choiceObj = new RemoteProfileProvisioningResponse();
        choiceObj.setGetBoundProfilePackageResponse(GetBoundProfilePackageResponse);
        return choiceObj;
    }

    public boolean hasGetBoundProfilePackageResponse()
    {
        return getChosenFlag() == 3;
    }

    public GetBoundProfilePackageResponse getGetBoundProfilePackageResponse()
    {
        return hasGetBoundProfilePackageResponse() ? (GetBoundProfilePackageResponse)mChosenValue : null;
    }

    /**
     * Selecting this alternative sets flag 3, which createInstance maps back to a new
     * GetBoundProfilePackageResponse.
     */
    public void setGetBoundProfilePackageResponse(GetBoundProfilePackageResponse value)
    {
        setChosenValue(value);
        setChosenFlag(3);
    }
    
    /**
     * Factory for the fourth alternative; the returned choice has flag 4.
     */
    public static RemoteProfileProvisioningResponse createRemoteProfileProvisioningResponseWithCancelSessionResponseEs9(
            CancelSessionResponseEs9 CancelSessionResponseEs9)
    {
        RemoteProfileProvisioningResponse choiceObj = new RemoteProfileProvisioningResponse();
        choiceObj.setCancelSessionResponseEs9(CancelSessionResponseEs9);
        return choiceObj;
    }

    public boolean hasCancelSessionResponseEs9()
    {
        return getChosenFlag() == 4;
    }

    public CancelSessionResponseEs9 getCancelSessionResponseEs9()
    {
        return hasCancelSessionResponseEs9() ? (CancelSessionResponseEs9)mChosenValue : null;
    }

    public void setCancelSessionResponseEs9(CancelSessionResponseEs9 value)
    {
        setChosenValue(value);
        setChosenFlag(4);
    }
    
    /**
     * Factory for the fifth alternative, leaving the flag at 5, the highest number that
     * hasUnknownExtension still treats as known.
     */
    public static RemoteProfileProvisioningResponse createRemoteProfileProvisioningResponseWithAuthenticateClientResponseEs11(
            AuthenticateClientResponseEs11 AuthenticateClientResponseEs11)
    {
        RemoteProfileProvisioningResponse choiceObj = new RemoteProfileProvisioningResponse();
        choiceObj.setAuthenticateClientResponseEs11(AuthenticateClientResponseEs11);
        return choiceObj;
    }

    public boolean hasAuthenticateClientResponseEs11()
    {
        return getChosenFlag() == 5;
    }

    public AuthenticateClientResponseEs11 getAuthenticateClientResponseEs11()
    {
        // Guarded by the flag check; in this class only setAuthenticateClientResponseEs11 sets
        // flag 5, and it always stores an AuthenticateClientResponseEs11 with it.
        return hasAuthenticateClientResponseEs11() ? (AuthenticateClientResponseEs11)mChosenValue : null;
    }

    public void setAuthenticateClientResponseEs11(AuthenticateClientResponseEs11 value)
    {
        setChosenValue(value);
        setChosenFlag(5);
    }
    
    /**
     * True only for a flag above 5, meaning an alternative outside the five listed. A flag of 0 or
     * any of 1 to 5 gives false, and createInstance throws for such higher flags.
     */
    @Override
    public final boolean hasUnknownExtension()
    {
        return getChosenFlag() > 5;
    }

    /**
     * Returns true for every instance, regardless of the chosen alternative.
     */
    @Override
    public boolean isPDU()
    {
        return true;
    }

    //-----------------------------------------------------------------------
    // Runtime Type Information
    //-----------------------------------------------------------------------
    private static final ChoiceInfo c_typeinfo = defineType();

    /**
     * Builds the type description once, through the static initialiser of c_typeinfo: five
     * FieldInfo entries, their FieldsList, a tag decoder and the enclosing ChoiceInfo.
     */
    private static ChoiceInfo defineType()
    {
        ChoiceInfo typeInfo;
        FieldsList fieldsList;
        QName qname;
        Tags typeTags;
        TagDecoder tagDecoder;
        // Sized for exactly five alternatives. Adding one means growing this array, the tag
        // decoder, the constants and the createInstance switch together.
        FieldInfo[] fieldInfos = new FieldInfo[5];
        
        qname = new QName("com.bravonor.asn1.rspdefinitions", "RemoteProfileProvisioningResponse");
        // The choice as a whole carries the single tag 0x8002, distinct from each alternative's
        // own tag below.
        typeTags = new Tags(new short[] { (short)0x8002 });
        // Each alternative is a ChoiceInfo whose fields are referenced by QName through FieldsRef,
        // but whose tag decoder is built inline. Its two entries, 0x8000 to index 0 and 0x8001 to
        // index 1, are identical across all five alternatives. The third FieldInfo argument
        // matches the array slot, here 0.
        fieldInfos[0] = new FieldInfo(
                new TypeInfoRef(new ChoiceInfo(
                        new Tags(new short[] { (short)0x8039 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationResponse"),
                        new QName("RSPDefinitions", "InitiateAuthenticationResponse"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationResponse")),
                        0,
                        new TagDecoder(new TagDecoderElement[] {
                                new TagDecoderElement((short)0x8000, 0),
                                new TagDecoderElement((short)0x8001, 1) }))),
                "initiateAuthenticationResponse",
                0,
                2);
        
        // Slot 1 uses tag 0x803B while slot 2 below uses 0x803A, so slot order and tag order
        // differ.
        fieldInfos[1] = new FieldInfo(
                new TypeInfoRef(new ChoiceInfo(
                        new Tags(new short[] { (short)0x803B }),
                        new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs9"),
                        new QName("RSPDefinitions", "AuthenticateClientResponseEs9"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs9")),
                        0,
                        new TagDecoder(new TagDecoderElement[] {
                                new TagDecoderElement((short)0x8000, 0),
                                new TagDecoderElement((short)0x8001, 1) }))),
                "authenticateClientResponseEs9",
                1,
                2);
        
        fieldInfos[2] = new FieldInfo(
                new TypeInfoRef(new ChoiceInfo(
                        new Tags(new short[] { (short)0x803A }),
                        new QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageResponse"),
                        new QName("RSPDefinitions", "GetBoundProfilePackageResponse"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageResponse")),
                        0,
                        new TagDecoder(new TagDecoderElement[] {
                                new TagDecoderElement((short)0x8000, 0),
                                new TagDecoderElement((short)0x8001, 1) }))),
                "getBoundProfilePackageResponse",
                2,
                2);
        
        fieldInfos[3] = new FieldInfo(
                new TypeInfoRef(new ChoiceInfo(
                        new Tags(new short[] { (short)0x8041 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponseEs9"),
                        new QName("RSPDefinitions", "CancelSessionResponseEs9"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionResponseEs9")),
                        0,
                        new TagDecoder(new TagDecoderElement[] {
                                new TagDecoderElement((short)0x8000, 0),
                                new TagDecoderElement((short)0x8001, 1) }))),
                "cancelSessionResponseEs9",
                3,
                2);
        
        // Slot 4 uses tag 0x8040, which sits between 0x803B and 0x8041 in tag order even though it
        // is the last slot.
        fieldInfos[4] = new FieldInfo(
                new TypeInfoRef(new ChoiceInfo(
                        new Tags(new short[] { (short)0x8040 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs11"),
                        new QName("RSPDefinitions", "AuthenticateClientResponseEs11"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs11")),
                        0,
                        new TagDecoder(new TagDecoderElement[] {
                                new TagDecoderElement((short)0x8000, 0),
                                new TagDecoderElement((short)0x8001, 1) }))),
                "authenticateClientResponseEs11",
                4,
                2);
        // Wraps the array in slot order, so positions 0 to 4 are what the decoder built next
        // refers to. Its entries run in ascending tag order, so tag 0x8040 leads to index 4,
        // authenticateClientResponseEs11, whose alternative number is 5.
        fieldsList = new FieldsList(fieldInfos);
        
        // Maps each tag to the index of its field in the fields list
        tagDecoder = new TagDecoder(new TagDecoderElement[] {
                new TagDecoderElement((short)0x8039, 0),
                new TagDecoderElement((short)0x803A, 2),
                new TagDecoderElement((short)0x803B, 1),
                new TagDecoderElement((short)0x8040, 4),
                new TagDecoderElement((short)0x8041, 3) });

        // Assembles the choice from its own tag, both names, the fields list and the outer tag
        // decoder, using the same remaining arguments as each alternative's ChoiceInfo.
        typeInfo = new ChoiceInfo(
                typeTags,
                qname,
                new QName("RSPDefinitions", "RemoteProfileProvisioningResponse"),
                798743,
                null,
                fieldsList,
                0,
                tagDecoder);

        return typeInfo;
    }

    /**
     * Creates a new instance of the data type of the given choice alternative.
     * 
     * @param chosen choice alternative
     * @return instance of the choice alternative data type
     */
    @Override
    public AbstractData createInstance(int chosen)
    {
        // Maps an alternative number to a fresh, empty object of that alternative's type; for
        // example, 2 gives a new AuthenticateClientResponseEs9.
        switch (chosen)
        {
        case initiateAuthenticationResponse_chosen:
            return new InitiateAuthenticationResponse();
        case authenticateClientResponseEs9_chosen:
            return new AuthenticateClientResponseEs9();
        case getBoundProfilePackageResponse_chosen:
            return new GetBoundProfilePackageResponse();
        case cancelSessionResponseEs9_chosen:
            return new CancelSessionResponseEs9();
        case authenticateClientResponseEs11_chosen:
            return new AuthenticateClientResponseEs11();
        default:
            // Numbers outside 1 to 5, including 0 or an unknown-extension flag, raise
            // InternalError instead of returning null.
            throw new InternalError("Choice.createInstance()");
        }
    }
    
    @Override
    public TypeInfo getTypeInfo()
    {
        // Returns the shared static description, so every instance reports the same object.
        return c_typeinfo;
    }
    
    /**
     * Gets the type information for the <code>RemoteProfileProvisioningResponse</code> data type.
     * 
     * @return type information
     */
    public static TypeInfo getStaticTypeInfo()
    {
        // Gives the same object as getTypeInfo without needing an instance.
        return c_typeinfo;
    }
}

/*
 * Holds exactly one of five request alternatives, using the inherited chosen flag and chosen
 * value. Each alternative has four members: a static factory that calls its setter, a has method
 * that compares the flag with the alternative's number, a getter that casts the stored value only
 * when that check passes, and a setter that stores the value and then the flag. One static type
 * description is built by defineType when the class is initialised. It lists the five alternatives
 * with their tags and maps incoming tags to field positions. createInstance turns an alternative
 * number back into an empty object of the matching type, so the constants, field order, tag table
 * and switch must stay aligned.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class RemoteProfileProvisioningRequest extends Choice
{
    /**
     * Alternative numbers start at 1 and equal the alternative's slot in defineType plus one.
     * initiateAuthenticationRequest, in fieldInfos[0], is 1, and handleNotification, in
     * fieldInfos[4], is 5.
     */
    public static final int initiateAuthenticationRequest_chosen = 1;
    public static final int authenticateClientRequest_chosen = 2;
    public static final int getBoundProfilePackageRequest_chosen = 3;
    public static final int cancelSessionRequestEs9_chosen = 4;
    public static final int handleNotification_chosen = 5;
    
    /**
     * Returns a new choice with the first alternative already selected through the setter, so its
     * flag is 1 and hasInitiateAuthenticationRequest is true on return.
     */
    public static RemoteProfileProvisioningRequest createRemoteProfileProvisioningRequestWithInitiateAuthenticationRequest(
        InitiateAuthenticationRequest initiateAuthenticationRequest)
    {
        RemoteProfileProvisioningRequest choiceObj = new RemoteProfileProvisioningRequest();
        choiceObj.setInitiateAuthenticationRequest(initiateAuthenticationRequest);
        return choiceObj;
    }

    public boolean hasInitiateAuthenticationRequest()
    {
        // Each has method and setter repeats its alternative's number as a literal instead of
        // using the constant, so the literal 1 here must stay equal to
        // initiateAuthenticationRequest_chosen.
        return getChosenFlag() == 1;
    }

    public InitiateAuthenticationRequest getInitiateAuthenticationRequest()
    {
        // Returns null instead of throwing when another alternative is held. For example, after
        // setAuthenticateClientRequest the flag is 2, this test fails and the stored value is
        // never cast.
        return hasInitiateAuthenticationRequest() ? (InitiateAuthenticationRequest)mChosenValue : null;
    }

    /**
     * Replaces whatever alternative was held before: the old value is overwritten and the flag
     * moves to 1, so the previous alternative's getter then returns null.
     */
    public void setInitiateAuthenticationRequest(InitiateAuthenticationRequest value)
    {
        setChosenValue(value);
        setChosenFlag(1);
    }
    
    /**
     * Same pattern as the first factory, leaving the flag at 2.
     */
    public static RemoteProfileProvisioningRequest createRemoteProfileProvisioningRequestWithAuthenticateClientRequest(
            AuthenticateClientRequest AuthenticateClientRequest)
    {
        RemoteProfileProvisioningRequest choiceObj = new RemoteProfileProvisioningRequest();
        choiceObj.setAuthenticateClientRequest(AuthenticateClientRequest);
        return choiceObj;
    }

    public boolean hasAuthenticateClientRequest()
    {
        return getChosenFlag() == 2;
    }

    public AuthenticateClientRequest getAuthenticateClientRequest()
    {
        // Guarded by the flag check; in this class only setAuthenticateClientRequest sets flag 2,
        // and it always stores an AuthenticateClientRequest with it, so the cast matches.
        return hasAuthenticateClientRequest() ? (AuthenticateClientRequest)mChosenValue : null;
    }

    public void setAuthenticateClientRequest(AuthenticateClientRequest value)
    {
        setChosenValue(value);
        setChosenFlag(2);
    }
    
    public static RemoteProfileProvisioningRequest createRemoteProfileProvisioningRequestWithGetBoundProfilePackageRequest(
            GetBoundProfilePackageRequest GetBoundProfilePackageRequest)
    {
        RemoteProfileProvisioningRequest choiceObj = new RemoteProfileProvisioningRequest();
        choiceObj.setGetBoundProfilePackageRequest(GetBoundProfilePackageRequest);
        return choiceObj;
    }

    public boolean hasGetBoundProfilePackageRequest()
    {
        return getChosenFlag() == 3;
    }

    public GetBoundProfilePackageRequest getGetBoundProfilePackageRequest()
    {
        return hasGetBoundProfilePackageRequest() ? (GetBoundProfilePackageRequest)mChosenValue : null;
    }

    /**
     * Selecting this alternative sets flag 3, which createInstance maps back to a new
     * GetBoundProfilePackageRequest.
     */
    public void setGetBoundProfilePackageRequest(GetBoundProfilePackageRequest value)
    {
        setChosenValue(value);
        setChosenFlag(3);
    }
    
    /**
     * Factory for the fourth alternative; the returned choice has flag 4.
     */
    public static RemoteProfileProvisioningRequest createRemoteProfileProvisioningRequestWithCancelSessionRequestEs9(
            CancelSessionRequestEs9 CancelSessionRequestEs9)
    {
        RemoteProfileProvisioningRequest choiceObj = new RemoteProfileProvisioningRequest();
        choiceObj.setCancelSessionRequestEs9(CancelSessionRequestEs9);
        return choiceObj;
    }

    public boolean hasCancelSessionRequestEs9()
    {
        return getChosenFlag() == 4;
    }

    public CancelSessionRequestEs9 getCancelSessionRequestEs9()
    {
        return hasCancelSessionRequestEs9() ? (CancelSessionRequestEs9)mChosenValue : null;
    }

    public void setCancelSessionRequestEs9(CancelSessionRequestEs9 value)
    {
        setChosenValue(value);
        setChosenFlag(4);
    }
    
    public static RemoteProfileProvisioningRequest createRemoteProfileProvisioningRequestWithHandleNotification(
            HandleNotification HandleNotification)
    {
        RemoteProfileProvisioningRequest choiceObj = new RemoteProfileProvisioningRequest();
        choiceObj.setHandleNotification(HandleNotification);
        return choiceObj;
    }

    public boolean hasHandleNotification()
    {
        return getChosenFlag() == 5;
    }

    public HandleNotification getHandleNotification()
    {
        // Returns the HandleNotification only while the flag is 5; with any other flag, including
        // 0, the result is null.
        return hasHandleNotification() ? (HandleNotification)mChosenValue : null;
    }

    public void setHandleNotification(HandleNotification value)
    {
        setChosenValue(value);
        setChosenFlag(5);
    }
    
    /**
     * True only when the flag is above 5, that is, a chosen alternative outside the five listed
     * here. A flag of 0 or any of 1 to 5 gives false, and createInstance rejects any such higher
     * flag.
     */
    @Override
    public final boolean hasUnknownExtension()
    {
        return getChosenFlag() > 5;
    }

    /**
     * Returns true for every instance, whichever alternative is chosen.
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
     * Builds the whole type description in one pass: one FieldInfo per alternative, a FieldsList
     * over them, a tag decoder and the enclosing ChoiceInfo. It runs once, through the static
     * initialiser of c_typeinfo, and both type-info accessors return that same object afterwards.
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
        
        qname = new QName("com.bravonor.asn1.rspdefinitions", "RemoteProfileProvisioningRequest");
        // The choice as a whole carries the single tag 0x8002, separate from the per-alternative
        // tags below.
        typeTags = new Tags(new short[] { (short)0x8002 });
        // Each alternative is a SequenceInfo with its own tag, a Java-package name and an
        // RSPDefinitions module name. Its fields and tag decoders are referenced by QName through
        // FieldsRef and TagDecodersRef instead of being built inline. The third FieldInfo argument
        // matches the array slot, here 0.
        fieldInfos[0] = new FieldInfo(
                new TypeInfoRef(new SequenceInfo(
                        new Tags(new short[] { (short)0x8039 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationRequest"),
                        new QName("RSPDefinitions", "InitiateAuthenticationRequest"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationRequest")),
                        0,
                        new TagDecodersRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "InitiateAuthenticationRequest")),
                        0)),
                "initiateAuthenticationRequest",
                0,
                2);
        
        // Slot 1 uses tag 0x803B while slot 2 below uses 0x803A, so field order is not tag order.
        fieldInfos[1] = new FieldInfo(
                new TypeInfoRef(new SequenceInfo(
                        new Tags(new short[] { (short)0x803B }),
                        new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientRequest"),
                        new QName("RSPDefinitions", "AuthenticateClientRequest"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientRequest")),
                        0,
                        new TagDecodersRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientRequest")),
                        0)),
                "authenticateClientRequest",
                1,
                2);
        
        fieldInfos[2] = new FieldInfo(
                new TypeInfoRef(new SequenceInfo(
                        new Tags(new short[] { (short)0x803A }),
                        new QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageRequest"),
                        new QName("RSPDefinitions", "GetBoundProfilePackageRequest"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageRequest")),
                        0,
                        new TagDecodersRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "GetBoundProfilePackageRequest")),
                        0)),
                "getBoundProfilePackageRequest",
                2,
                2);
        
        fieldInfos[3] = new FieldInfo(
                new TypeInfoRef(new SequenceInfo(
                        new Tags(new short[] { (short)0x8041 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionRequestEs9"),
                        new QName("RSPDefinitions", "CancelSessionRequestEs9"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionRequestEs9")),
                        0,
                        new TagDecodersRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionRequestEs9")),
                        0)),
                "cancelSessionRequestEs9",
                3,
                2);
        
        // The last slot, 4, uses tag 0x803D and corresponds to handleNotification_chosen, 5.
        fieldInfos[4] = new FieldInfo(
                new TypeInfoRef(new SequenceInfo(
                        new Tags(new short[] { (short)0x803D }),
                        new QName("com.bravonor.asn1.rspdefinitions", "HandleNotification"),
                        new QName("RSPDefinitions", "HandleNotification"),
                        798743,
                        null,
                        new FieldsRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "HandleNotification")),
                        0,
                        new TagDecodersRef(
                                new QName("com.bravonor.asn1.rspdefinitions", "HandleNotification")),
                        0)),
                "handleNotification",
                4,
                2);
        // Wraps the array in slot order, so positions 0 to 4 are the indices the tag decoder built
        // next refers to. That decoder lists entries in ascending tag order, so tag 0x803A leads
        // to index 2, getBoundProfilePackageRequest, whose alternative number is 3.
        fieldsList = new FieldsList(fieldInfos);
        
        // Maps each tag to the index of its field in the fields list
        tagDecoder = new TagDecoder(new TagDecoderElement[] {
                new TagDecoderElement((short)0x8039, 0),
                new TagDecoderElement((short)0x803A, 2),
                new TagDecoderElement((short)0x803B, 1),
                new TagDecoderElement((short)0x803D, 4),
                new TagDecoderElement((short)0x8041, 3) });

        // Assembles the choice from its own tag, both names, the fields list and the tag decoder
        // built above, using the same remaining arguments as each alternative's SequenceInfo.
        typeInfo = new ChoiceInfo(
                typeTags,
                qname,
                new QName("RSPDefinitions", "RemoteProfileProvisioningRequest"),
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
        // example, 3 gives a new GetBoundProfilePackageRequest.
        switch (chosen)
        {
        case initiateAuthenticationRequest_chosen:
            return new InitiateAuthenticationRequest();
        case authenticateClientRequest_chosen:
            return new AuthenticateClientRequest();
        case getBoundProfilePackageRequest_chosen:
            return new GetBoundProfilePackageRequest();
        case cancelSessionRequestEs9_chosen:
            return new CancelSessionRequestEs9();
        case handleNotification_chosen:
            return new HandleNotification();
        default:
            // Any number outside 1 to 5, including 0 or an unknown-extension flag above 5, ends in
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
     * Gets the type information for the <code>RemoteProfileProvisioningRequest</code> data type.
     * 
     * @return type information
     */
    public static TypeInfo getStaticTypeInfo()
    {
        // Gives the same object as getTypeInfo without needing an instance.
        return c_typeinfo;
    }
}

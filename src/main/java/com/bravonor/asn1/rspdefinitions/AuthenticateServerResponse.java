/*
 * Represents an ASN.1 CHOICE that holds exactly one of two alternatives, AuthenticateResponseOk or
 * AuthenticateResponseError, in the inherited mChosenValue with a chosen flag of 1 or 2. The
 * static factories and setters store a value and then set the flag, the has methods compare the
 * flag, and the getters return the value only when their flag matches, otherwise null.
 * createInstance is keyed by the same flag values, while the descriptor lists the alternatives at
 * field indexes 0 and 1. A flag above 2 is treated as an unknown extension.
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

public class AuthenticateServerResponse extends Choice {
    /**
     * Flag values are one-based, while field indexes in the descriptor are zero-based: flag 1
     * pairs with field 0, flag 2 with field 1.
     */
    public static final int authenticateResponseOk_chosen = 1;
    public static final int authenticateResponseError_chosen = 2;

    /**
     * Returns true for any flag beyond the two known alternatives, for example 3; flags 1 and 2
     * give false.
     */
    public final boolean hasUnknownExtension() {
        return getChosenFlag() > 2;
    }

    /**
     * Builds an empty choice and selects the Ok alternative; the argument is stored unchecked,
     * null included.
     */
    public static AuthenticateServerResponse createAuthenticateServerResponseWithAuthenticateResponseOk(AuthenticateResponseOk authenticateResponseOk) {
        AuthenticateServerResponse authenticateServerResponse = new AuthenticateServerResponse();
        authenticateServerResponse.setAuthenticateResponseOk(authenticateResponseOk);
        return authenticateServerResponse;
    }

    public boolean hasAuthenticateResponseOk() {
        return getChosenFlag() == 1;
    }

    /**
     * Returns null rather than throwing when the Error alternative, or nothing, is chosen.
     */
    public AuthenticateResponseOk getAuthenticateResponseOk() {
        if (hasAuthenticateResponseOk()) {
            return (AuthenticateResponseOk) mChosenValue;
        }
        return null;
    }

    /**
     * Stores the value before setting flag 1, replacing whatever alternative was held before.
     */
    public void setAuthenticateResponseOk(AuthenticateResponseOk authenticateResponseOk) {
        setChosenValue(authenticateResponseOk);
        setChosenFlag(1);
    }

    public static AuthenticateServerResponse createAuthenticateServerResponseWithAuthenticateResponseError(AuthenticateResponseError authenticateResponseError) {
        AuthenticateServerResponse authenticateServerResponse = new AuthenticateServerResponse();
        authenticateServerResponse.setAuthenticateResponseError(authenticateResponseError);
        return authenticateServerResponse;
    }

    public boolean hasAuthenticateResponseError() {
        return getChosenFlag() == 2;
    }

    /**
     * Returns null unless the flag is exactly 2, so an extension flag such as 3 also yields null
     * here.
     */
    public AuthenticateResponseError getAuthenticateResponseError() {
        if (hasAuthenticateResponseError()) {
            return (AuthenticateResponseError) mChosenValue;
        }
        return null;
    }

    /**
     * Sets flag 2 after storing the value, replacing any previously chosen alternative.
     */
    public void setAuthenticateResponseError(AuthenticateResponseError authenticateResponseError) {
        setChosenValue(authenticateResponseError);
        setChosenFlag(2);
    }

    /**
     * Takes the chosen flag, not the field index: 1 builds an Ok value, 2 an Error value, and 0 or
     * 3 throws InternalError.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
            case 1:
                return new AuthenticateResponseOk();
            case 2:
                return new AuthenticateResponseError();
            default:
                throw new InternalError("Choice.createInstance()");
        }
    }

    public TypeInfo getTypeInfo() {
        return AuthenticateServerResponse.c_typeinfo;
    }

    /**
     * Returns the same shared descriptor as getTypeInfo.
     */
    public static TypeInfo getStaticTypeInfo() {
        return AuthenticateServerResponse.c_typeinfo;
    }

    /**
     * Each alternative gets an inline SequenceInfo with its own tag, -32768 for Ok and -32767 for
     * Error, while fields and tag decoders are referenced by qualified name; the single tag
     * decoder maps those two tags to field indexes 0 and 1.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(new short[]{-32712}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateServerResponse"), new QName("RSPDefinitions", "AuthenticateServerResponse"), 798743, null, new FieldsList(new FieldInfo[]{new FieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32768}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseOk"), new QName("RSPDefinitions", "AuthenticateResponseOk"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseOk")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseOk")), 0)), "authenticateResponseOk", 0, 2), new FieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[]{-32767}), new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseError"), new QName("RSPDefinitions", "AuthenticateResponseError"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseError")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "AuthenticateResponseError")), 0)), "authenticateResponseError", 1, 2)}), 0, new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short) -32768, 0), new TagDecoderElement((short) -32767, 1)}));
}

/*
 * Defines a two-way result for a profile list query: either a ProfileInfoListOk, which is a
 * sequence of ProfileInfo entries, or a ProfileInfoListError value. The chosen value sits in the
 * inherited mChosenValue with flag 1 for the list or 2 for the error. Factories and setters write
 * both the value and the flag, has methods test the flag, and getters cast the value only when
 * their flag matches, returning null otherwise. createInstance and the static ChoiceInfo, whose
 * field indexes are the flags minus one, let the runtime build and identify each alternative.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class ProfileInfoListResponse
    extends Choice
{
    /**
     * Holds the success list; createInstance returns a new empty ProfileInfo on each call as the
     * element factory for the base SequenceOf, and the array constructor hands its entries to the
     * base class.
     */
    public static class ProfileInfoListOk
        extends SequenceOf<ProfileInfo>
    {

        public AbstractData createInstance()
        {
            return new ProfileInfo();
        }

        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }

        public ProfileInfoListOk()
        {
        }

        public ProfileInfoListOk(ProfileInfo profileinfos[])
        {
            super(profileinfos);
        }

        /**
         * The element type is referenced by ProfileInfo's name rather than described inline.
         */
        private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] {
            -32768
        }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListResponse$ProfileInfoListOk"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfo")));

    }


    /**
     * Flag values written by the setters; any flag above 2 is reported by hasUnknownExtension
     * instead.
     */
    public static final int profileInfoListOk_chosen = 1;
    public static final int profileInfoListError_chosen = 2;

    public static ProfileInfoListResponse createProfileInfoListResponseWithProfileInfoListOk(ProfileInfoListOk profileinfolistok)
    {
        ProfileInfoListResponse profileinfolistresponse = new ProfileInfoListResponse();
        profileinfolistresponse.setProfileInfoListOk(profileinfolistok);
        return profileinfolistresponse;
    }

    public boolean hasProfileInfoListOk()
    {
        return getChosenFlag() == 1;
    }

    public ProfileInfoListOk getProfileInfoListOk()
    {
        if(hasProfileInfoListOk())
            return (ProfileInfoListOk)mChosenValue;
        else
            return null;
    }

    /**
     * Setting the list replaces a previously chosen error, and vice versa, since both alternatives
     * share mChosenValue and the flag.
     */
    public void setProfileInfoListOk(ProfileInfoListOk value)
    {
        setChosenValue(value);
        setChosenFlag(1);
    }

    public static ProfileInfoListResponse createProfileInfoListResponseWithProfileInfoListError(ProfileInfoListError profileinfolisterror)
    {
        ProfileInfoListResponse profileinfolistresponse = new ProfileInfoListResponse();
        profileinfolistresponse.setProfileInfoListError(profileinfolisterror);
        return profileinfolistresponse;
    }

    public boolean hasProfileInfoListError()
    {
        return getChosenFlag() == 2;
    }

    /**
     * Returns null when the list alternative is chosen, so hasProfileInfoListError is the way to
     * tell which alternative is held.
     */
    public ProfileInfoListError getProfileInfoListError()
    {
        if(hasProfileInfoListError())
            return (ProfileInfoListError)mChosenValue;
        else
            return null;
    }

    public void setProfileInfoListError(ProfileInfoListError value)
    {
        setChosenValue(value);
        setChosenFlag(2);
    }

    public ProfileInfoListResponse()
    {
    }

    /**
     * Creates an empty alternative for flag 1 or 2; other flags, including extension values above
     * 2, throw InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 1:
            return new ProfileInfoListOk();

        case 2:
            return new ProfileInfoListError();
        }
        throw new InternalError("Choice.createInstance()");
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public final boolean hasUnknownExtension()
    {
        return getChosenFlag() > 2;
    }

    /**
     * Returns true, as ProfileInfoListRequest does, marking the response as a PDU in its own
     * right.
     */
    public boolean isPDU()
    {
        return true;
    }

    /**
     * The error field embeds its own IntegerInfo, repeating the named numbers 1 and 127 with a tag
     * different from ProfileInfoListError's own type info. The TagDecoder pairs one tag with field
     * 0, the list, and another with field 1, the error.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(new short[] {
        -32723
    }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListResponse"), new QName("RSPDefinitions", "ProfileInfoListResponse"), 798743, null, new FieldsList(new FieldInfo[] {
        new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListResponse$ProfileInfoListOk")), "profileInfoListOk", 0, 2), new FieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] {
            -32767
        }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListError"), new QName("RSPDefinitions", "ProfileInfoListError"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("incorrectInputValues", 1L), new MemberListElement("undefinedError", 127L)
        }))), "profileInfoListError", 1, 2)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1)
    }));

    }

/*
 * Defines a two-part request for a profile list: a SearchCriteria choice that selects by isdpAid
 * octets, by Iccid or by ProfileClass, plus a tagList octet string. Both parts live in the
 * inherited mComponents array, at slot 0 and slot 1, and each part's get, set, has and delete
 * methods touch only its own slot. SearchCriteria stores one alternative in mChosenValue with a
 * flag from 1 to 3, and its getters return null unless their own flag is set. Static SequenceInfo
 * and ChoiceInfo metadata give the runtime field names, indexes and tag-to-field tables.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class ProfileInfoListRequest
    extends Sequence
{
    public static class SearchCriteria
        extends Choice
    {
        /**
         * Flag values stored by the setters and tested by the has methods; each equals the field's
         * index in c_typeinfo plus one, so isdpAid at index 0 is flag 1.
         */
        public static final int isdpAid_chosen = 1;
        public static final int iccid_chosen = 2;
        public static final int profileClass_chosen = 3;

        /**
         * Each createSearchCriteriaWith factory builds an empty choice and delegates to the
         * matching setter, so the result already carries its flag.
         */
        public static SearchCriteria createSearchCriteriaWithIsdpAid(OctetTo16 isdpaid)
        {
            SearchCriteria searchcriteria = new SearchCriteria();
            searchcriteria.setIsdpAid(isdpaid);
            return searchcriteria;
        }

        public boolean hasIsdpAid()
        {
            return getChosenFlag() == 1;
        }

        /**
         * Returns null when another alternative is chosen, instead of letting the cast of
         * mChosenValue fail.
         */
        public OctetTo16 getIsdpAid()
        {
            if(hasIsdpAid())
                return (OctetTo16)mChosenValue;
            else
                return null;
        }

        /**
         * Stores the value and then the flag, replacing whichever alternative was chosen before;
         * for example, setIsdpAid after setIccid makes hasIccid false.
         */
        public void setIsdpAid(OctetTo16 value)
        {
            setChosenValue(value);
            setChosenFlag(1);
        }

        public static SearchCriteria createSearchCriteriaWithIccid(Iccid iccid)
        {
            SearchCriteria searchcriteria = new SearchCriteria();
            searchcriteria.setIccid(iccid);
            return searchcriteria;
        }

        public boolean hasIccid()
        {
            return getChosenFlag() == 2;
        }

        public Iccid getIccid()
        {
            if(hasIccid())
                return (Iccid)mChosenValue;
            else
                return null;
        }

        public void setIccid(Iccid value)
        {
            setChosenValue(value);
            setChosenFlag(2);
        }

        public static SearchCriteria createSearchCriteriaWithProfileClass(ProfileClass profileclass)
        {
            SearchCriteria searchcriteria = new SearchCriteria();
            searchcriteria.setProfileClass(profileclass);
            return searchcriteria;
        }

        public boolean hasProfileClass()
        {
            return getChosenFlag() == 3;
        }

        public ProfileClass getProfileClass()
        {
            if(hasProfileClass())
                return (ProfileClass)mChosenValue;
            else
                return null;
        }

        public void setProfileClass(ProfileClass value)
        {
            setChosenValue(value);
            setChosenFlag(3);
        }

        public SearchCriteria()
        {
        }

        /**
         * Builds an empty value for a flag number from 1 to 3, as in the constants above; any
         * other number, such as an extension flag above 3, raises InternalError.
         */
        public AbstractData createInstance(int i)
        {
            switch(i)
            {
            case 1:
                return new OctetTo16();

            case 2:
                return new Iccid();

            case 3:
                return new ProfileClass();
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

        /**
         * True when the stored flag is above the three known alternatives, in which case none of
         * the typed getters returns a value.
         */
        public final boolean hasUnknownExtension()
        {
            return getChosenFlag() > 3;
        }

        /**
         * isdpAid is described inline with a size range of 1 to 16 octets, iccid is referenced by
         * name, and profileClass embeds its own IntegerInfo whose tag differs from the one in
         * ProfileClass's type info. The TagDecoder pairs each tag with a field index: 0 for
         * isdpAid, 1 for iccid and 2 for profileClass.
         */
        private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(new short[] {
            -32768
        }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListRequest$SearchCriteria"), new QName("builtin", "CHOICE"), 798743, null, new FieldsList(new FieldInfo[] {
            new FieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                16399
            }), new QName("com.bravonor.asn1.rspdefinitions", "OctetTo16"), new QName("RSPDefinitions", "OctetTo16"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1L), new INTEGER(16L), (short)0))), null)), "isdpAid", 0, 2), new FieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "Iccid")), "iccid", 1, 2), new FieldInfo(new TypeInfoRef(new IntegerInfo(new Tags(new short[] {
            -32747
        }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileClass"), new QName("RSPDefinitions", "ProfileClass"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("test", 0L), new MemberListElement("provisioning", 1L), new MemberListElement("operational", 2L)
        }))), "profileClass", 2, 2)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32747, 2), new TagDecoderElement((short)16399, 0), new TagDecoderElement((short)16410, 1)
    }));

    }


    /**
     * Leaves both component slots null; the setters, the constructor below or initComponents fill
     * them.
     */
    public ProfileInfoListRequest()
    {
        mComponents = new AbstractData[2];
    }

    public ProfileInfoListRequest(SearchCriteria searchcriteria, OctetString octetstring)
    {
        mComponents = new AbstractData[2];
        setSearchCriteria(searchcriteria);
        setTagList(octetstring);
    }

    /**
     * Replaces both slots with fresh empty values, discarding any that were set.
     */
    public void initComponents()
    {
        mComponents[0] = new SearchCriteria();
        mComponents[1] = new OctetString();
    }

    /**
     * Maps a component index to a new empty value: 0 gives SearchCriteria, 1 gives OctetString,
     * and anything else throws InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 0:
            return new SearchCriteria();

        case 1:
            return new OctetString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public SearchCriteria getSearchCriteria()
    {
        return (SearchCriteria)mComponents[0];
    }

    public void setSearchCriteria(SearchCriteria searchcriteria)
    {
        mComponents[0] = searchcriteria;
    }

    public boolean hasSearchCriteria()
    {
        return componentIsPresent(0);
    }

    /**
     * Marks slot 0 absent through the base class; hasSearchCriteria then answers from
     * componentIsPresent(0).
     */
    public void deleteSearchCriteria()
    {
        setComponentAbsent(0);
    }

    public OctetString getTagList()
    {
        return (OctetString)mComponents[1];
    }

    public void setTagList(OctetString octetstring)
    {
        mComponents[1] = octetstring;
    }

    public boolean hasTagList()
    {
        return componentIsPresent(1);
    }

    public void deleteTagList()
    {
        setComponentAbsent(1);
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public boolean isPDU()
    {
        return true;
    }

    /**
     * The first TagDecoder pairs the SearchCriteria tag with field 0 and the tagList tag with
     * field 1, while the second lists only the tagList tag for field 1.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {
        -32723
    }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListRequest"), new QName("RSPDefinitions", "ProfileInfoListRequest"), 798743, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInfoListRequest$SearchCriteria")), "searchCriteria", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            16412
        }), new QName("com.obvivia.asn1", "OctetString"), new QName("builtin", "OCTET STRING"), 798739, null, null)), "tagList", 1, 3, null)
    }), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)16412, 1)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)16412, 1)
        })
    }), 0);

}

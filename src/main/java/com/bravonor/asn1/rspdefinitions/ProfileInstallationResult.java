/*
 * Defines a two-part installation result that pairs a ProfileInstallationResultData with an
 * EuiccSignPIR, kept in the inherited mComponents array at slots 0 and 1. Unlike
 * ProfileInfoListRequest, it offers no has or delete methods, only typed getters and setters. The
 * two-argument constructor fills both slots at once. The static SequenceInfo gives the runtime the
 * field names, their order and their tags.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class ProfileInstallationResult
    extends Sequence
{
    /**
     * Leaves both slots null until the setters or initComponents fill them.
     */
    public ProfileInstallationResult()
    {
        mComponents = new AbstractData[2];
    }

    public ProfileInstallationResult(ProfileInstallationResultData profileinstallationresultdata, EuiccSignPIR euiccsignpir)
    {
        mComponents = new AbstractData[2];
        setProfileInstallationResultData(profileinstallationresultdata);
        setEuiccSignPIR(euiccsignpir);
    }

    /**
     * Overwrites both slots with fresh empty values, dropping anything already set.
     */
    public void initComponents()
    {
        mComponents[0] = new ProfileInstallationResultData();
        mComponents[1] = new EuiccSignPIR();
    }

    /**
     * Index 0 yields ProfileInstallationResultData, 1 yields EuiccSignPIR, and any other index
     * throws InternalError; the indexes match the field positions in c_typeinfo.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 0:
            return new ProfileInstallationResultData();

        case 1:
            return new EuiccSignPIR();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    /**
     * Casts slot 0 without a check, so the slot must hold a ProfileInstallationResultData or null.
     */
    public ProfileInstallationResultData getProfileInstallationResultData()
    {
        return (ProfileInstallationResultData)mComponents[0];
    }

    public void setProfileInstallationResultData(ProfileInstallationResultData profileinstallationresultdata)
    {
        mComponents[0] = profileinstallationresultdata;
    }

    public EuiccSignPIR getEuiccSignPIR()
    {
        return (EuiccSignPIR)mComponents[1];
    }

    public void setEuiccSignPIR(EuiccSignPIR euiccsignpir)
    {
        mComponents[1] = euiccsignpir;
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
     * The first field describes ProfileInstallationResultData inline but takes its fields and tag
     * decoders by reference to that type's name, while EuiccSignPIR is referenced by name only.
     * Each position has its own TagDecoder holding a single tag, so field 0 and field 1 are each
     * matched by exactly one tag.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {
        -32713
    }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResult"), new QName("RSPDefinitions", "ProfileInstallationResult"), 798743, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[] {
            -32729
        }), new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResultData"), new QName("RSPDefinitions", "ProfileInstallationResultData"), 798743, null, new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResultData")), 0, new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfileInstallationResultData")), 0)), "profileInstallationResultData", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "EuiccSignPIR")), "euiccSignPIR", 1, 2, null)
    }), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)-32729, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)16439, 1)
        })
    }), 0);

}

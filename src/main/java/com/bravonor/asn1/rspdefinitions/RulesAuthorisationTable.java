/*
 * Models an ASN.1 SEQUENCE OF ProfilePolicyAuthorisationRule entries. While decoding, the runtime
 * calls createInstance to get a fresh empty rule for each element. It reads the static descriptor,
 * which references the element type by class name, when encoding or decoding the list.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class RulesAuthorisationTable
    extends SequenceOf<ProfilePolicyAuthorisationRule>
{
    public RulesAuthorisationTable()
    {
    }

    /**
     * Hands the given rules to the superclass as the initial elements.
     */
    public RulesAuthorisationTable(ProfilePolicyAuthorisationRule value[])
    {
        super(value);
    }

    public AbstractData createInstance()
    {
        return new ProfilePolicyAuthorisationRule();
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
     * The descriptor carries no size constraint on the list, unlike the fixed-size octet fields in
     * ServerSigned1.
     */
    private static final ContainerInfo c_typeinfo =
        new ContainerInfo(new Tags(new short[] { 16 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                  "RulesAuthorisationTable"),
                          new QName("RSPDefinitions", "RulesAuthorisationTable"), 798739, null, null,
                          new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "ProfilePolicyAuthorisationRule")));
}

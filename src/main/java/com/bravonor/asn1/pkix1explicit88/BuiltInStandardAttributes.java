/*
 * Holds nine address attributes in a fixed-order sequence, kept in the inherited mComponents
 * array, where slot 0 is the country name and slot 8 the organizational unit names. A value is
 * built either from nine constructor arguments or empty, in which case initComponents or
 * createInstance supply fresh slot objects by index. Each slot has get, set, has and delete
 * methods that all use the same index, with presence handled through inherited helpers. The static
 * c_typeinfo describes the same nine fields in the same order, with inline string, choice, set and
 * list definitions for slots 2 to 8 and per-position tag decoders. Slot indexes in the array, the
 * createInstance switch and the metadata must stay in step.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;

public class BuiltInStandardAttributes extends com.obvivia.asn1.Sequence {

    /**
     * Sizes the array to exactly nine slots, all null, so each index 0 to 8 that the accessors and
     * createInstance use is in range from the start.
     */
    public BuiltInStandardAttributes() {
        mComponents = new AbstractData[9];
    }

    /**
     * Takes one value per slot in slot order, so argument position k ends up in mComponents[k];
     * for example the fifth argument, private_domain_name, lands in index 4.
     */
    public BuiltInStandardAttributes(CountryName country_name, AdministrationDomainName administration_domain_name, 
        NetworkAddress network_address, TerminalIdentifier terminal_identifier, 
        PrivateDomainName private_domain_name, OrganizationName organization_name, 
        NumericUserIdentifier numeric_user_identifier, PersonalName personal_name, 
        OrganizationalUnitNames organizational_unit_names)
    {
        // The array must exist before the setters run, since each setter writes straight into it;
        // a null argument simply leaves its slot null.
        mComponents = new AbstractData[9];
        setCountry_name(country_name);
        setAdministration_domain_name(administration_domain_name);
        setNetwork_address(network_address);
        setTerminal_identifier(terminal_identifier);
        setPrivate_domain_name(private_domain_name);
        setOrganization_name(organization_name);
        setNumeric_user_identifier(numeric_user_identifier);
        setPersonal_name(personal_name);
        setOrganizational_unit_names(organizational_unit_names);
    }

    /**
     * Replaces all nine slots with new default objects, dropping any values set before; the class
     * placed at each index must be the one the matching getter casts to, or that getter throws
     * ClassCastException.
     */
    public void initComponents() {
        mComponents[0] = new CountryName();
        mComponents[1] = new AdministrationDomainName();
        mComponents[2] = new NetworkAddress();
        mComponents[3] = new TerminalIdentifier();
        mComponents[4] = new PrivateDomainName();
        mComponents[5] = new OrganizationName();
        mComponents[6] = new NumericUserIdentifier();
        mComponents[7] = new PersonalName();
        mComponents[8] = new OrganizationalUnitNames();
    }

    /**
     * Gives back a fresh, empty object for slot i; the case order mirrors initComponents and the
     * field list in c_typeinfo, so index 7 yields a PersonalName in all three places.
     */
    public AbstractData createInstance(int i) {
        switch (i) {
        case 0:
            return new CountryName();
        case 1:
            return new AdministrationDomainName();
        case 2:
            return new NetworkAddress();
        case 3:
            return new TerminalIdentifier();
        case 4:
            return new PrivateDomainName();
        case 5:
            return new OrganizationName();
        case 6:
            return new NumericUserIdentifier();
        case 7:
            return new PersonalName();
        case 8:
            return new OrganizationalUnitNames();
        // An index outside 0 to 8 is reported as an InternalError rather than answered with null,
        // so a caller using the wrong slot count fails at once.
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Returns the stored reference without copying; it is null until a constructor argument, a
     * setter or initComponents has filled slot 0.
     */
    public CountryName getCountry_name() {
        return (CountryName)mComponents[0];
    }

    /**
     * Stores the reference itself, so later changes made through val are seen by this object.
     */
    public void setCountry_name(CountryName val) {
        mComponents[0] = val;
    }

    /**
     * Presence is answered by the inherited componentIsPresent for index 0; every has method in
     * this class passes the same index its getter reads.
     */
    public boolean hasCountry_name() {
        return componentIsPresent(0);
    }

    /**
     * Passes index 0 to the inherited setComponentAbsent, the same index hasCountry_name checks,
     * so deleting and testing refer to one slot.
     */
    public void deleteCountry_name() {
        setComponentAbsent(0);
    }

    /**
     * Slot 1 is the last slot whose type c_typeinfo only references by name; slots 2 to 8 are
     * described inline there.
     */
    public AdministrationDomainName getAdministration_domain_name() {
        return (AdministrationDomainName)mComponents[1];
    }

    public void setAdministration_domain_name(AdministrationDomainName val) {
        mComponents[1] = val;
    }

    public boolean hasAdministration_domain_name() {
        return componentIsPresent(1);
    }

    public void deleteAdministration_domain_name() {
        setComponentAbsent(1);
    }

    /**
     * Slot 2; the metadata restricts NetworkAddress to 1 to 16 characters drawn from the
     * numeric-string alphabet, while this getter and its setter check neither bound.
     */
    public NetworkAddress getNetwork_address() {
        return (NetworkAddress)mComponents[2];
    }

    public void setNetwork_address(NetworkAddress val) {
        mComponents[2] = val;
    }

    public boolean hasNetwork_address() {
        return componentIsPresent(2);
    }

    public void deleteNetwork_address() {
        setComponentAbsent(2);
    }

    /**
     * Slot 3; the metadata allows TerminalIdentifier 1 to 24 characters from the printable-string
     * alphabet.
     */
    public TerminalIdentifier getTerminal_identifier() {
        return (TerminalIdentifier)mComponents[3];
    }

    public void setTerminal_identifier(TerminalIdentifier val) {
        mComponents[3] = val;
    }

    public boolean hasTerminal_identifier() {
        return componentIsPresent(3);
    }

    public void deleteTerminal_identifier() {
        setComponentAbsent(3);
    }

    /**
     * Slot 4; the metadata describes PrivateDomainName as a choice whose alternative is picked by
     * tag, with 0x0012 selecting alternative 0 and 0x0013 alternative 1.
     */
    public PrivateDomainName getPrivate_domain_name() {
        return (PrivateDomainName)mComponents[4];
    }

    public void setPrivate_domain_name(PrivateDomainName val) {
        mComponents[4] = val;
    }

    public boolean hasPrivate_domain_name() {
        return componentIsPresent(4);
    }

    public void deletePrivate_domain_name() {
        setComponentAbsent(4);
    }

    /**
     * Slot 5; OrganizationName is bounded to 1 to 64 printable-alphabet characters in the
     * metadata, the widest bound among the string slots here.
     */
    public OrganizationName getOrganization_name() {
        return (OrganizationName)mComponents[5];
    }

    public void setOrganization_name(OrganizationName val) {
        mComponents[5] = val;
    }

    public boolean hasOrganization_name() {
        return componentIsPresent(5);
    }

    public void deleteOrganization_name() {
        setComponentAbsent(5);
    }

    /**
     * Slot 6; NumericUserIdentifier is bounded to 1 to 32 characters from the numeric alphabet.
     */
    public NumericUserIdentifier getNumeric_user_identifier() {
        return (NumericUserIdentifier)mComponents[6];
    }

    public void setNumeric_user_identifier(NumericUserIdentifier val) {
        mComponents[6] = val;
    }

    public boolean hasNumeric_user_identifier() {
        return componentIsPresent(6);
    }

    public void deleteNumeric_user_identifier() {
        setComponentAbsent(6);
    }

    /**
     * Slot 7; the metadata describes PersonalName as a set whose four members are found by tag,
     * with 0x8000 to 0x8003 mapping to members 0 to 3.
     */
    public PersonalName getPersonal_name() {
        return (PersonalName)mComponents[7];
    }

    public void setPersonal_name(PersonalName val) {
        mComponents[7] = val;
    }

    public boolean hasPersonal_name() {
        return componentIsPresent(7);
    }

    public void deletePersonal_name() {
        setComponentAbsent(7);
    }

    /**
     * Slot 8 is the last index; the metadata describes OrganizationalUnitNames as a list of
     * OrganizationalUnitName entries holding 1 to 4 items. Adding a slot after this one needs a
     * larger array in both constructors and new cases in initComponents and createInstance.
     */
    public OrganizationalUnitNames getOrganizational_unit_names() {
        return (OrganizationalUnitNames)mComponents[8];
    }

    public void setOrganizational_unit_names(OrganizationalUnitNames val) {
        mComponents[8] = val;
    }

    public boolean hasOrganizational_unit_names() {
        return componentIsPresent(8);
    }

    public void deleteOrganizational_unit_names() {
        setComponentAbsent(8);
    }

    /**
     * Returns the one static description shared by all instances, so the slot layout comes from
     * c_typeinfo rather than from the object's current contents.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns the same object as getTypeInfo, reachable without an instance.
     */
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Each field entry pairs a slot index with its type, and slots 2 to 8 carry their own tags
     * 0x8000 to 0x8006 in order. The nine TagDecoders work per position: decoder k lists only the
     * tags of slots k to 8; decoders 0 and 1 also take 0x4002 for slot 1, and decoder 0 alone
     * takes 0x4001 for slot 0. So at position 3 a tag 0x8002 maps to slot 4, passing over slot 3,
     * while 0x8000 matches nothing there because slot 2 lies behind. Field indexes, inline tags
     * and decoder entries must be edited together.
     */
    private static final com.obvivia.metadata.SequenceInfo c_typeinfo = new com.obvivia.metadata.SequenceInfo(
        new com.obvivia.metadata.Tags(new short[] {(short)0x0010}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "BuiltInStandardAttributes"),
        new com.obvivia.metadata.QName("PKIX1Explicit88", "BuiltInStandardAttributes"),
        798739,
        null,
        new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.SequenceFieldInfo[] {
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "CountryName")), "country-name", 0, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "AdministrationDomainName")), "administration-domain-name", 1, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.KMCStringInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8000}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "NetworkAddress"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "NetworkAddress"),
                798739,
                new com.obvivia.metadata.Intersection(
                    new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
                        new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(16), 0))),
                    new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.NumericStringPAInfo.pa)),
                null,
                null)), "network-address", 2, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.KMCStringInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8001}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "TerminalIdentifier"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "TerminalIdentifier"),
                798739,
                new com.obvivia.metadata.Intersection(
                    new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
                        new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(24), 0))),
                    new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa)),
                null,
                null)), "terminal-identifier", 3, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.ChoiceInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8002}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "PrivateDomainName"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "PrivateDomainName"),
                798739,
                null,
                new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "PrivateDomainName")),
                0,
                new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                    new com.obvivia.metadata.TagDecoderElement((short)0x0012, 0), new com.obvivia.metadata.TagDecoderElement((short)0x0013, 1)
                }))), "private-domain-name", 4, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.KMCStringInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8003}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "OrganizationName"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "OrganizationName"),
                798739,
                new com.obvivia.metadata.Intersection(
                    new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
                        new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(64), 0))),
                    new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.PrintableStringPAInfo.pa)),
                null,
                null)), "organization-name", 5, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.KMCStringInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8004}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "NumericUserIdentifier"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "NumericUserIdentifier"),
                798739,
                new com.obvivia.metadata.Intersection(
                    new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
                        new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(32), 0))),
                    new com.obvivia.metadata.PermittedAlphabetConstraint(com.obvivia.metadata.NumericStringPAInfo.pa)),
                null,
                null)), "numeric-user-identifier", 6, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.SetInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8005}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "PersonalName"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "PersonalName"),
                798739,
                null,
                new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "PersonalName")),
                0,
                new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                    new com.obvivia.metadata.TagDecoderElement((short)0x8000, 0), new com.obvivia.metadata.TagDecoderElement((short)0x8001, 1),
                    new com.obvivia.metadata.TagDecoderElement((short)0x8002, 2), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 3)
                }))), "personal-name", 7, 0x3, null),
            new com.obvivia.metadata.SequenceFieldInfo(new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.ContainerInfo(
                new com.obvivia.metadata.Tags(new short[] {(short)0x8006}),
                new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "OrganizationalUnitNames"),
                new com.obvivia.metadata.QName("PKIX1Explicit88", "OrganizationalUnitNames"),
                798739,
                new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
                    new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(4), 0))),
                null,
                new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "OrganizationalUnitName")))), "organizational-unit-names", 8, 0x3, null)
        }),
        0,
        new com.obvivia.metadata.TagDecoders(new com.obvivia.metadata.TagDecoder[] {
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8000, 2), new com.obvivia.metadata.TagDecoderElement((short)0x8001, 3), new com.obvivia.metadata.TagDecoderElement((short)0x8002, 4), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8), new com.obvivia.metadata.TagDecoderElement((short)0x4001, 0), new com.obvivia.metadata.TagDecoderElement((short)0x4002, 1)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8000, 2), new com.obvivia.metadata.TagDecoderElement((short)0x8001, 3), new com.obvivia.metadata.TagDecoderElement((short)0x8002, 4), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8), new com.obvivia.metadata.TagDecoderElement((short)0x4002, 1)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8000, 2), new com.obvivia.metadata.TagDecoderElement((short)0x8001, 3), new com.obvivia.metadata.TagDecoderElement((short)0x8002, 4), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8001, 3), new com.obvivia.metadata.TagDecoderElement((short)0x8002, 4), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8002, 4), new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8003, 5), new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8004, 6), new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8005, 7), new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            }), 
            new com.obvivia.metadata.TagDecoder(new com.obvivia.metadata.TagDecoderElement[] {
                new com.obvivia.metadata.TagDecoderElement((short)0x8006, 8)
            })
        }),
        0);
}

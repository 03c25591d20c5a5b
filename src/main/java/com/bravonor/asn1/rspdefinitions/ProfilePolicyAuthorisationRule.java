/*
 * Models an ASN.1 SEQUENCE of three components: a named bit string of policy rule ids, a list of
 * operator ids and a flags bit string. They are kept in the fixed mComponents slots 0, 1 and 2.
 * The getters, setters, createInstance and initComponents all use those same indices, which also
 * appear as field indices in the static metadata. Two nested types give the list and the flags
 * their own metadata, and the outer sequence refers to that metadata by qualified name.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.BitStringInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MemberListElement;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

/**
 * Object type: ProfilePolicyAuthorisationRule
 */
public class ProfilePolicyAuthorisationRule extends Sequence {

    /**
     * SEQUENCE OF OperatorID. createInstance supplies each new empty element, and the metadata
     * names OperatorID as the element type.
     */
    public static class AllowedOperators extends SequenceOf<OperatorID> {

        public AllowedOperators() {
        }

        /**
         * Builds the list from an existing array of elements by passing it to the SequenceOf
         * superclass.
         */
        public AllowedOperators(OperatorID[] initValue) {
            super(initValue);
        }

        public AbstractData createInstance() {
            return new OperatorID();
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] {
            (short) 0xffff8001
        }), new QName("", "ProfilePolicyAuthorisationRule$AllowedOperators"), new QName("builtin", "SEQUENCE OF"), 798739, null, null, new TypeInfoRef(new QName("", "OperatorID")));
    }

    public static class PprFlags extends BitString {

        public PprFlags() {
        }

        public PprFlags(byte[] value) {
            super(value);
        }

        public PprFlags(byte[] value, int valueLength) {
            super(value, valueLength);
        }

        /**
         * Bit position of the one named flag. It must match the consentRequired entry (0) in the
         * member list of the metadata below.
         */
        public static final int consentRequired = 0;

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }

        private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[] {
            (short) 0xffff8002
        }), new QName("", "ProfilePolicyAuthorisationRule$PprFlags"), new QName("builtin", "BIT STRING"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("consentRequired", 0L)
        }));
    }

    
    /**
     * Allocates three slots that stay null until they are set through the setters or filled by
     * initComponents.
     */
    public ProfilePolicyAuthorisationRule() {
        mComponents = new AbstractData[3];
    }

    /**
     * Stores all three components by reference in slot order, leaving no slot empty unless a null
     * argument is passed.
     */
    public ProfilePolicyAuthorisationRule(PprIds pprIds, AllowedOperators allowedOperators, PprFlags pprFlags) {
        mComponents = new AbstractData[3];
        setPprIds(pprIds);
        setAllowedOperators(allowedOperators);
        setPprFlags(pprFlags);
    }

    public void initComponents() {
        mComponents[0] = new PprIds();
        mComponents[1] = new AllowedOperators();
        mComponents[2] = new PprFlags();
    }

    /**
     * Selector 0 to 2 matches the slot indices, and any other value raises InternalError.
     */
    public AbstractData createInstance(int selector) {
        switch (selector) {
        case 0:
            return new PprIds();

        case 1:
            return new AllowedOperators();

        case 2:
            return new PprFlags();

        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public PprIds getPprIds() {
        return (PprIds) mComponents[0];
    }

    public void setPprIds(PprIds pprIds) {
        mComponents[0] = pprIds;
    }

    public AllowedOperators getAllowedOperators() {
        return (AllowedOperators) mComponents[1];
    }

    public void setAllowedOperators(AllowedOperators allowedOperators) {
        mComponents[1] = allowedOperators;
    }

    public PprFlags getPprFlags() {
        return (PprFlags) mComponents[2];
    }

    public void setPprFlags(PprFlags pprFlags) {
        mComponents[2] = pprFlags;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Describes pprIds inline as a bit string with named bits pprUpdateControl at 0 and ppr1 to
     * ppr3 at 1 to 3. The list and flags types are referenced by name. Each of the three tag
     * decoders maps exactly one tag to its own position, so the fields are matched strictly in
     * order with no alternatives.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {
        (short) 0x0010
    }), new QName("", "ProfilePolicyAuthorisationRule"), new QName("RSPDefinitions", "ProfilePolicyAuthorisationRule"), 798743, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new BitStringInfo(new Tags(new short[] {
            (short) 0xffff8000
        }), new QName("", "PprIds"), new QName("RSPDefinitions", "PprIds"), 798739, null, null, new MemberList(new MemberListElement[] {
            new MemberListElement("pprUpdateControl", 0L), new MemberListElement("ppr1", 1L), new MemberListElement("ppr2", 2L), new MemberListElement("ppr3", 3L)
        }))), "pprIds", 0, 2, null),
        new SequenceFieldInfo(new TypeInfoRef(new QName("", "ProfilePolicyAuthorisationRule$AllowedOperators")), "allowedOperators", 1, 2, null),
        new SequenceFieldInfo(new TypeInfoRef(new QName("", "ProfilePolicyAuthorisationRule$PprFlags")), "pprFlags", 2, 2, null)
    }), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8000, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8001, 1)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short) 0xffff8002, 2)
        })
        })
        , 0);
    }

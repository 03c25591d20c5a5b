/*
 * Holds the three components of a SEQUENCE in mComponents, indexed 0 to 2. Each index is tied to a
 * Java type in three places that must stay in step: createInstance, initComponents, and the field
 * positions in c_typeinfo. Getters and setters read and write the array slots directly, while
 * presence checks and deletion go through the superclass by index. Only indices 1 and 2 have has
 * and delete methods; index 0 has none.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class ORAddress extends Sequence
{
    public ORAddress() 
    {
        // The array length 3 must match the three fields in c_typeinfo; every slot starts as null,
        // so each getter returns null until that slot is set.
        mComponents = new AbstractData[3];
    }

    /**
     * Fills the slots in index order; any null argument is stored as null.
     */
    public ORAddress(BuiltInStandardAttributes arg1, BuiltInDomainDefinedAttributes arg2, ExtensionAttributes arg3) 
    {
        mComponents = new AbstractData[3];
        setBuilt_in_standard_attributes(arg1);
        setBuilt_in_domain_defined_attributes(arg2);
        setExtension_attributes(arg3);
    }

    /**
     * Only slot 0 is filled here; slots 1 and 2 stay null.
     */
    public ORAddress(BuiltInStandardAttributes arg1) 
    {
        mComponents = new AbstractData[3];
        setBuilt_in_standard_attributes(arg1);
    }

    /**
     * Unlike the constructors, puts a fresh empty object in every slot and replaces whatever was
     * there before.
     */
    public void initComponents() 
    {
        mComponents[0] = new BuiltInStandardAttributes();
        mComponents[1] = new BuiltInDomainDefinedAttributes();
        mComponents[2] = new ExtensionAttributes();
    }

    /**
     * Returns a new empty object for the type at the given slot; the cases must follow the field
     * indices 0, 1 and 2 in c_typeinfo, so for example index 2 yields ExtensionAttributes.
     */
    public AbstractData createInstance(int componentIndex) 
    {
        switch (componentIndex) 
        {
        case 0:
            return new BuiltInStandardAttributes();
        case 1:
            return new BuiltInDomainDefinedAttributes();
        case 2:
            return new ExtensionAttributes();
        default:
                    // Any index outside 0..2 ends here.
                    throw new InternalError("AbstractCollection.createInstance()");
            
        }
    }

    // Start of built_in_standard_attributes
    
    /** 
     * Return the value of built_in_standard_attributes
     */
    public BuiltInStandardAttributes getBuilt_in_standard_attributes()
    {
        // The cast holds as long as slot 0 is written only through the typed setter, the
        // constructors, initComponents or createInstance.
        return (BuiltInStandardAttributes) mComponents [0];
    }

    /**
     * set the value of built_in_standard_attributes
     */
    public void setBuilt_in_standard_attributes(BuiltInStandardAttributes arg)
    {
        // Stores the reference as given and replaces any earlier value; the object is not copied
        // here.
        mComponents [0] = arg;
    }

    // End of built_in_standard_attributes

    // Start of built_in_domain_defined_attributes
    
    /** 
     * Return the value of built_in_domain_defined_attributes
     */
    public BuiltInDomainDefinedAttributes getBuilt_in_domain_defined_attributes()
    {
        return (BuiltInDomainDefinedAttributes) mComponents [1];
    }

    /**
     * set the value of built_in_domain_defined_attributes
     */
    public void setBuilt_in_domain_defined_attributes(BuiltInDomainDefinedAttributes arg)
    {
        mComponents [1] = arg;
    }

    /**
     * Presence of slot 1 is decided by the superclass's componentIsPresent, not by a null check in
     * this class.
     */
    public boolean hasBuilt_in_domain_defined_attributes() {
        return componentIsPresent(1);
    }

    /**
     * The index passed here must be the same one the getter and setter for this field use;
     * otherwise a different component would be marked absent.
     */
    public void deleteBuilt_in_domain_defined_attributes() {
        setComponentAbsent(1);
    }

    // End of built_in_domain_defined_attributes

    // Start of extension_attributes
    
    /** 
     * Return the value of extension_attributes
     */
    public ExtensionAttributes getExtension_attributes()
    {
        return (ExtensionAttributes) mComponents [2];
    }

    /**
     * set the value of extension_attributes
     */
    public void setExtension_attributes(ExtensionAttributes arg)
    {
        mComponents [2] = arg;
    }

    public boolean hasExtension_attributes() {
        return componentIsPresent(2);
    }

    public void deleteExtension_attributes() {
        setComponentAbsent(2);
    }

    // End of extension_attributes

    private static final SequenceInfo c_typeinfo = 
        new SequenceInfo(new Tags(new short[]{(short)0x10}),
                    new QName("com.bravonor.asn1.pkix1explicit88","ORAddress"),
                    new QName("PKIX1Explicit88","ORAddress"),
                    798739, 
                    null,
                    new FieldsList(new SequenceFieldInfo[]{ new SequenceFieldInfo(
                                     new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","BuiltInStandardAttributes")),
                                     "built-in-standard-attributes",
                                     0,
                                     2,
                                     null
                                     ),
                            new SequenceFieldInfo(
                                     new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","BuiltInDomainDefinedAttributes")),
                                     "built-in-domain-defined-attributes",
                                     1,
                                     3,
                                     null
                                     ),
                            new SequenceFieldInfo(
                                     new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","ExtensionAttributes")),
                                     "extension-attributes",
                                     2,
                                     3,
                                     null
                                     )
                        
                    }), 
                    0, 
                    new TagDecoders(new TagDecoder[]{
                        
                        new TagDecoder(new TagDecoderElement[] {
                            new TagDecoderElement((short)0x10,0)
                        }),
                        new TagDecoder(new TagDecoderElement[] {
                            new TagDecoderElement((short)0x10,1),
                            new TagDecoderElement((short)0x11,2)    
                        }),
                        new TagDecoder(new TagDecoderElement[] {
                            new TagDecoderElement((short)0x11,2)    
                        })
                                
                    }), 
                    0);

    /**
     * The metadata gives tag 0x10 (SEQUENCE) and the hyphenated ASN.1 field names at positions 0,
     * 1 and 2. The first field carries flag 2 and the other two carry 3. The decoders list,
     * position by position, which tag leads to which index. The first accepts only 0x10, for field
     * 0. The second maps 0x10 to field 1 and 0x11 to field 2, so after the standard attributes an
     * element tagged 0x11 goes to extension-attributes and field 1 is skipped. The third accepts
     * only 0x11, for field 2.
     */
    public TypeInfo getTypeInfo() 
    {
        return c_typeinfo;
    }

    /** 
     * Returns the metadata associated with this type.
     */
    public static TypeInfo getStaticTypeInfo() 
    {
        return c_typeinfo;
    }
    }

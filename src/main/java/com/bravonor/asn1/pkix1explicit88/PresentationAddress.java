/*
 * Models the PresentationAddress SEQUENCE as a four-slot component array: three OCTET STRING
 * selectors at indexes 0 to 2, and nAddresses at index 3, held in the nested NAddresses SET OF and
 * lacking the has and delete accessors the selectors have. The accessors read and write
 * mComponents by those fixed indexes, and createInstance builds an empty value for a given index.
 * The static SequenceInfo describes the same four fields in the same order, with their tags. For
 * every field, the index used by the accessors, by createInstance and by the metadata must agree.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SetOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class PresentationAddress extends Sequence
{
    private static final SequenceInfo     c_typeinfo;
    
    /**
     * Allocates the four slots and leaves them all null; callers fill them through the setters or
     * initComponents.
     */
    public PresentationAddress()
    {
        mComponents = new AbstractData[4];
    }
    
    /**
     * Sets every slot through its setter, so a null argument simply leaves that slot null.
     */
    public PresentationAddress(OctetString pSelector, OctetString sSelector, OctetString tSelector, NAddresses nAddresses)
    {
        mComponents = new AbstractData[4];
        setPSelector(pSelector);
        setSSelector(sSelector);
        setTSelector(tSelector);
        setNAddresses(nAddresses);
    }
    
    /**
     * Sets only nAddresses; the three selector slots stay null.
     */
    public PresentationAddress(NAddresses nAddresses)
    {
        mComponents = new AbstractData[4];
        setNAddresses(nAddresses);
    }
    
    /**
     * Puts a fresh empty value in all four slots, selectors included, and replaces anything
     * already set.
     */
    public void initComponents()
    {
        mComponents[0] = new OctetString();
        mComponents[1] = new OctetString();
        mComponents[2] = new OctetString();
        mComponents[3] = new NAddresses();
    }
    
    /**
     * Maps a field index to a new empty value of that field's type: 0, 1 and 2 give an OctetString
     * and 3 gives an NAddresses, matching the field order in c_typeinfo. Any other index throws
     * InternalError.
     */
    public AbstractData createInstance(int field)
    {
        switch (field)
        {
        case 0:
            return new OctetString();
        case 1:
            return new OctetString();
        case 2:
            return new OctetString();
        case 3:
            return new NAddresses();
        default:
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }
    
    /**
     * Returns slot 0 as stored, which is null until it is set or initialised.
     */
    public OctetString getPSelector()
    {
        return (OctetString)mComponents[0];
    }
    
    public void setPSelector(OctetString value)
    {
        mComponents[0] = value;
    }
    
    public boolean hasPSelector()
    {
        return componentIsPresent(0);
    }
    
    /**
     * Marks slot 0 absent through the base class; nAddresses has no matching delete or has method.
     */
    public void deletePSelector()
    {
        setComponentAbsent(0);
    }
    
    public OctetString getSSelector()
    {
        return (OctetString)mComponents[1];
    }
    
    public void setSSelector(OctetString value)
    {
        mComponents[1] = value;
    }
    
    public boolean hasSSelector()
    {
        return componentIsPresent(1);
    }
    
    public void deleteSSelector()
    {
        setComponentAbsent(1);
    }
    
    public OctetString getTSelector()
    {
        return (OctetString)mComponents[2];
    }
    
    public void setTSelector(OctetString value)
    {
        mComponents[2] = value;
    }
    
    public boolean hasTSelector()
    {
        return componentIsPresent(2);
    }
    
    public void deleteTSelector()
    {
        setComponentAbsent(2);
    }
    
    /**
     * Returns slot 3, which is null when the object was built with the no-argument constructor and
     * never set.
     */
    public NAddresses getNAddresses()
    {
        return (NAddresses)mComponents[3];
    }
    
    public void setNAddresses(NAddresses value)
    {
        mComponents[3] = value;
    }
    
    /**
     * The instance and static accessors return the same metadata object, built once in the static
     * block.
     */
    public com.obvivia.metadata.TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }
    
    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }
    
    
    /**
     * SET OF OctetString used for the nAddresses field. Its own metadata gives a minimum of one
     * element and no upper bound, and createInstance supplies a new empty OctetString as the
     * element value.
     */
    public static class NAddresses extends SetOf<OctetString>
    {
        private static final ContainerInfo     c_typeinfo;
        
        public NAddresses()
        {
        
        }
        
        public NAddresses(OctetString components[])
        {
            super(components);
        }
        
        public AbstractData createInstance()
        {
            return new OctetString();
        }
        
        public com.obvivia.metadata.TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }
        
        public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }
        
        static 
        {
            // The tag list has two entries, and its first value is the same one the outer decoders
            // map to field 3. The nAddresses field's tag therefore lives on this nested type
            // rather than in the outer field entry, which refers to this type only by name.
            c_typeinfo = 
                new ContainerInfo(
                    new Tags(new short[] {(short)-32765, (short)17}), 
                    new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress$NAddresses"),
                    new QName("builtin", "SET OF"), 
                    798739, 
                    new SizeConstraint(
                        new ValueRangeConstraint(
                            new AbstractBounds(
                                new INTEGER(1), 
                                null, 
                                0))), 
                    null, 
                    new TypeInfoRef(
                        new QName("com.obvivia.asn1", "OctetString")));
        }
    }
    
    /**
     * TagDecoders holds four decoders, and decoder k lists only the tags of fields k to 3. An
     * added or reordered field must be reflected in every one of these decoders, as well as in the
     * field list, createInstance and the accessor indexes.
     */
    static 
    {
        // The second value, 4, is the same for all three selectors while the first value differs,
        // so only the first value tells the selectors apart. That first value is also what the
        // decoders below map to indexes 0, 1 and 2.
        short a_pselectortags[] = new short[] {(short)-32768, (short)4};
        short a_sselectortags[] = new short[] {(short)-32767, (short)4};
        short a_tselectortags[] = new short[] {(short)-32766, (short)4};
        // Field entries use indexes 0 to 3 in the same order as mComponents. The last numeric
        // argument is 3 for the three selectors and 2 for nAddresses, the one field without has
        // and delete methods.
        c_typeinfo = 
            new SequenceInfo(
                new Tags(new short[] {(short)16}), 
                new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress"),
                new QName("PKIX1Explicit88", "PresentationAddress"), 
                798739, 
                null, 
                new FieldsList(
                    new SequenceFieldInfo[] {
                        new SequenceFieldInfo(
                            new TypeInfoRef(
                                new VectorInfo(
                                    new Tags(a_pselectortags), 
                                    new QName("com.obvivia.asn1", "OctetString"),
                                    new QName("builtin", "OCTET STRING"), 
                                    798739, 
                                    null, 
                                    null)),
                                     "pSelector", 
                            0, 
                            3, 
                            null), 
                        new SequenceFieldInfo(
                            new TypeInfoRef(
                                new VectorInfo(
                                    new Tags(a_sselectortags), 
                                    new QName("com.obvivia.asn1", "OctetString"),
                                    new QName("builtin", "OCTET STRING"), 
                                    798739, 
                                    null, 
                                    null)),
                                     "sSelector", 
                            1, 
                            3, 
                            null), 
                        new SequenceFieldInfo(
                            new TypeInfoRef(
                                new VectorInfo(
                                    new Tags(a_tselectortags), 
                                    new QName("com.obvivia.asn1", "OctetString"),
                                    new QName("builtin", "OCTET STRING"), 
                                    798739, 
                                    null, 
                                    null)),
                                     "tSelector", 
                            2, 
                            3, 
                            null), 
                        new SequenceFieldInfo(
                            new TypeInfoRef(
                                new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress$NAddresses")),
                                 "nAddresses", 
                            3, 
                            2, 
                            null)
                    }), 
                0, 
                new TagDecoders(
                    new TagDecoder[] {
                        new TagDecoder(
                            new TagDecoderElement[] {
                                new TagDecoderElement((short)-32768, 0),
                                 new TagDecoderElement((short)-32767, 1),
                                 new TagDecoderElement((short)-32766, 2),
                                 new TagDecoderElement((short)-32765, 3)
                            }),
                             new TagDecoder(
                            new TagDecoderElement[] {
                                new TagDecoderElement((short)-32767, 1),
                                 new TagDecoderElement((short)-32766, 2),
                                 new TagDecoderElement((short)-32765, 3)
                            }),
                             new TagDecoder(
                            new TagDecoderElement[] {
                                new TagDecoderElement((short)-32766, 2),
                                 new TagDecoderElement((short)-32765, 3)
                            }),
                             new TagDecoder(
                            new TagDecoderElement[] {
                                new TagDecoderElement((short)-32765, 3)
                            })
                    }),
                0);
    }
}

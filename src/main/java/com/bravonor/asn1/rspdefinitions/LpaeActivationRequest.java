/*
 * Holds a one-field sequence whose only component, lpaeOption, is a bit string with two named
 * bits, and reports itself as a PDU. Both constructors allocate the one-slot component array
 * first, and the second then stores the given option through the setter. The static c_typeinfo
 * lists the single field under index 0. That same index ties together the array slot, the
 * createInstance case and the getter and setter. initComponents fills the slot with an empty
 * LpaeOption, while the no-arg constructor leaves it null.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.BitStringInfo;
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

public class LpaeActivationRequest
        extends Sequence
{
    /**
     * Field metadata and tag decoding table for the sequence. The field index 0 and the decoder
     * element's second argument 0 both match mComponents[0], so adding a field means extending the
     * FieldsList, the TagDecoders, the array size and createInstance together.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { -32702 }), new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationRequest"), new QName("RSPDefinitions", "LpaeActivationRequest"), 798743, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationRequest$LpaeOption")), "lpaeOption", 0, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0) }) }), 0);
    
    public LpaeActivationRequest()
    {
        // The slot stays null until initComponents or setLpaeOption runs, so getLpaeOption returns
        // null on a freshly built object.
        mComponents = new AbstractData[1];
    }
    
    public LpaeActivationRequest(LpaeOption lpaeOption)
    {
        mComponents = new AbstractData[1];
        setLpaeOption(lpaeOption);
    }
    
    public void initComponents()
    {
        // Replaces whatever the slot held with a new, empty LpaeOption.
        mComponents[0] = new LpaeOption();
    }
    
    public AbstractData createInstance(int componentIndex)
    {
        switch (componentIndex)
        {
            case 0:
                return new LpaeOption();
        }
        
        // Reached for every index other than 0, since the sequence has a single component slot.
        throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public LpaeOption getLpaeOption()
    {
        // The cast is unchecked, so a slot holding another AbstractData subtype throws
        // ClassCastException, and a null slot returns null.
        return (LpaeOption)mComponents[0];
    }
    
    public void setLpaeOption(LpaeOption lpaeOption)
    {
        // Stores the reference as given, with no null check; passing null empties the slot.
        mComponents[0] = lpaeOption;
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
    
    public static class LpaeOption
            extends BitString
    {
        /**
         * These bit positions equal the MemberListElement values in c_typeinfo below, and the two
         * lists have to be kept in step when a bit is added.
         */
        public static final int activateCatBasedLpae = 0;
        public static final int activateScwsBasedLpae = 1;
        /**
         * The QName uses the nested "$" form of the class name, which is the same string the outer
         * field's TypeInfoRef names, so the two strings have to stay identical if the class is
         * renamed or moved.
         */
        private static final BitStringInfo c_typeinfo = new BitStringInfo(new Tags(new short[] { -32768 }), new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationRequest$LpaeOption"), new QName("builtin", "BIT STRING"), 798739, null, null, new MemberList(new MemberListElement[] { new MemberListElement("activateCatBasedLpae", 0L), new MemberListElement("activateScwsBasedLpae", 1L) }));
        
        public LpaeOption()
        {}
        
        public LpaeOption(byte[] bits)
        {
            super(bits);
        }
        
        public LpaeOption(byte[] bits, int unused)
        {
            super(bits, unused);
        }
        
        public TypeInfo getTypeInfo()
        {
            return c_typeinfo;
        }
        
        public static TypeInfo getStaticTypeInfo()
        {
            return c_typeinfo;
        }
    }
}

/*
 * Holds a one-field sequence carrying lpaeActivationResult, an INTEGER subtype with two named
 * values, ok (0) and notSupported (1), and reports itself as a PDU. The constructors allocate the
 * one-slot component array before the setter writes into it. initComponents and createInstance(0)
 * each produce an empty LpaeActivationResult for that slot. The nested type keeps its named
 * numbers three ways, all of which must agree: as preallocated instances in cNamedNumbers, as long
 * constants in Value, and as names in its IntegerInfo member list.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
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

public class LpaeActivationResponse
        extends Sequence
{
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { -32702 }), new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationResponse"), new QName("RSPDefinitions", "LpaeActivationResponse"), 798743, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationResponse$LpaeActivationResult")), "lpaeActivationResult", 0, 2, null) }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0) }) }), 0);
    
    public LpaeActivationResponse()
    {
        // No-arg construction leaves the slot null, so getLpaeActivationResult returns null until
        // initComponents or the setter runs.
        mComponents = new AbstractData[1];
    }
    
    public LpaeActivationResponse(LpaeActivationResult lpaeActivationResult)
    {
        mComponents = new AbstractData[1];
        setLpaeActivationResult(lpaeActivationResult);
    }
    
    public void initComponents()
    {
        mComponents[0] = new LpaeActivationResult();
    }
    
    public AbstractData createInstance(int componentIndex)
    {
        switch (componentIndex)
        {
            case 0:
                return new LpaeActivationResult();
        }
        
        // Any index but 0 lands here, because the sequence defines a single component.
        throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public LpaeActivationResult getLpaeActivationResult()
    {
        // Unchecked cast: a null slot returns null, and any other subtype throws
        // ClassCastException.
        return (LpaeActivationResult)mComponents[0];
    }
    
    public void setLpaeActivationResult(LpaeActivationResult lpaeActivationResult)
    {
        mComponents[0] = lpaeActivationResult;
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
    
    public static class LpaeActivationResult
            extends INTEGER
    {
        protected static final long cFirstNumber = 0L;
        protected static final boolean cLinearNumbers = false;
        /**
         * This line must stay above ok and notSupported. Static fields initialize in source order,
         * so moving those lines above it would index a still-null array and fail class
         * initialization.
         */
        private static final LpaeActivationResult[] cNamedNumbers = { new LpaeActivationResult(0), new LpaeActivationResult(1) };
        /**
         * ok and notSupported are the very objects held in the array. A value built with new
         * LpaeActivationResult(0) is a different object, so compare by longValue() or against
         * Value rather than by reference.
         */
        public static final LpaeActivationResult ok = cNamedNumbers[0];
        public static final LpaeActivationResult notSupported = cNamedNumbers[1];
        private static final IntegerInfo c_typeinfo = new IntegerInfo(new Tags(new short[] { -32768 }), new QName("com.bravonor.asn1.rspdefinitions", "LpaeActivationResponse$LpaeActivationResult"), new QName("builtin", "INTEGER"), 798739, null, null, new MemberList(new MemberListElement[] { new MemberListElement("ok", 0L), new MemberListElement("notSupported", 1L) }));
        
        public LpaeActivationResult()
        {}
        
        public LpaeActivationResult(short value)
        {
            super(value);
        }
        
        public LpaeActivationResult(int value)
        {
            super(value);
        }
        
        public LpaeActivationResult(long value)
        {
            super(value);
        }
        
        /**
         * Returns the shared static array itself, not a copy, and every instance returns that same
         * array, so callers must not write into it.
         */
        public INTEGER[] getNamedNumbers()
        {
            return cNamedNumbers;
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
         * Returns a literal that mirrors cFirstNumber rather than reading it, so changing the
         * constant alone does not change this result.
         */
        public long getFirstNumber()
        {
            return 0L;
        }
        
        /**
         * Likewise mirrors cLinearNumbers with a literal false, and the two have to be kept equal
         * by hand.
         */
        public boolean hasLinearNumbers()
        {
            return false;
        }
        
        public static final class Value
        {
            /**
             * Plain long copies of the named numbers for comparing with longValue(); for example,
             * a result whose longValue() is 1 equals Value.notSupported.
             */
            public static final long ok = 0L;
            public static final long notSupported = 1L;
        }
    }
}

/*
 * Holds a one-field sequence carrying a seqNumber INTEGER, reported as a PDU. The constructors
 * allocate the single component slot before storing the number, and the long overload wraps its
 * argument in a new INTEGER and delegates. getSeqNumber unwraps the slot through longValue(),
 * while setSeqNumber(long) wraps through the INTEGER overload, so both setters end by writing
 * mComponents[0].
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class NotificationSentRequest
        extends Sequence
{
    /**
     * The field's IntegerInfo is built with a null last argument where LpaeActivationResult's
     * IntegerInfo passes its MemberList, so seqNumber has no named values.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { -32720 }),
            new QName("com.bravonor.asn1.rspdefinitions", "NotificationSentRequest"), new QName("RSPDefinitions", "NotificationSentRequest"),
            798743, null, new FieldsList(new SequenceFieldInfo[] { new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo
            (new Tags(new short[] { -32768 }), new QName("com.obvivia.asn1", "INTEGER"), new QName("builtin", "INTEGER"),
            798739, null, null, null)), "seqNumber", 0, 2, null) }), 0, new TagDecoders
            (new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short)-32768, 0) }) }), 0);
    
    public NotificationSentRequest()
    {
        // The slot is null until filled, and getSeqNumber throws NullPointerException on a null
        // slot.
        mComponents = new AbstractData[1];
    }
    
    public NotificationSentRequest(INTEGER seqNumber)
    {
        mComponents = new AbstractData[1];
        setSeqNumber(seqNumber);
    }
    
    public NotificationSentRequest(long seqNumber)
    {
        // For example, new NotificationSentRequest(42) stores new INTEGER(42), and getSeqNumber()
        // then returns 42.
        this(new INTEGER(seqNumber));
    }
    
    public void initComponents()
    {
        mComponents[0] = new INTEGER();
    }
    
    public AbstractData createInstance(int componentIndex)
    {
        switch (componentIndex)
        {
            case 0:
                return new INTEGER();
        }
        
        // Reached for any index but 0.
        throw new InternalError("AbstractCollection.createInstance()");
    }
    
    public long getSeqNumber()
    {
        return ((INTEGER)mComponents[0]).longValue();
    }
    
    public void setSeqNumber(long seqNumber)
    {
        // Each call allocates a fresh INTEGER instead of modifying the one already stored.
        setSeqNumber(new INTEGER(seqNumber));
    }
    
    public void setSeqNumber(INTEGER seqNumber)
    {
        mComponents[0] = seqNumber;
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
}

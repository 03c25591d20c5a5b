/*
 * Pairs a TransactionId in slot 0 with a BoundProfilePackage in slot 1 of the inherited
 * mComponents array as a two-field ASN.1 SEQUENCE. The accessors cast and assign those slots
 * directly. createInstance and initComponents build empty values for the same positions. The
 * static SequenceInfo describes both fields and maps each tag to its slot, so slot numbers, field
 * indexes and decoder indexes must stay equal.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

/*
 * ASN.1 type
 * 
 *   transactionId(0)
 *   boundProfilePackage(1)
 * 
 */
public class GetBoundProfilePackageOk extends Sequence
{

    // Constructors 

    public GetBoundProfilePackageOk()
    {
        // Both slots start null until they are set or filled by initComponents.
        mComponents = new AbstractData[2];
    }

    public GetBoundProfilePackageOk(TransactionId transactionId,
            BoundProfilePackage boundProfilePackage)
    {
        // The arguments are stored as given; null is accepted and leaves that field empty.
        mComponents = new AbstractData[2];
        setTransactionId(transactionId);
        setBoundProfilePackage(boundProfilePackage);
    }


    // Access Fields 

    public TransactionId getTransactionId()
    {
        // Returns the slot as stored, without checking it against the size range in the type info.
        return (TransactionId) mComponents[0];
    }

    public void setTransactionId(TransactionId val)
    {
        mComponents[0] = val;
    }

    public BoundProfilePackage getBoundProfilePackage()
    {
        return (BoundProfilePackage) mComponents[1];
    }

    public void setBoundProfilePackage(BoundProfilePackage val)
    {
        mComponents[1] = val;
    }


    // Metadata methods 

    public void initComponents()
    {
        // Discards any existing values and installs new empty ones in both slots.
        mComponents[0] = new TransactionId();
        mComponents[1] = new BoundProfilePackage();
    }

    public AbstractData createInstance(int index)
    {
        AbstractData instance;

        // Index 0 builds a TransactionId and index 1 a BoundProfilePackage, and any other value
        // throws InternalError.
        switch (index)
        {
            case 0:
                instance = new TransactionId();
                break;
            case 1:
                instance = new BoundProfilePackage();
                break;
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
        return instance;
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
     * transactionId is limited to a size between 1 and 16, the same bounds EuiccSigned1 declares.
     * The BoundProfilePackage entry gives its tag, -32714, but takes its fields and decoders from
     * the type registered under its qualified name, so that name must stay in step with the type.
     * The two decoders map -32768 to slot 0 and -32714 to slot 1.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[]
            { (short) 16 }), new QName("com.bravonor.asn1.rspdefinitions",
            "GetBoundProfilePackageOk"), new QName("RSPDefinitions", "GetBoundProfilePackageOk"),
            798743, null, new FieldsList(new SequenceFieldInfo[]
                { new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(
                        new Tags(new short[]
                            { (short) -32768 }),
                        new QName("com.bravonor.asn1.rspdefinitions", "TransactionId"),
                        new QName("RSPDefinitions", "TransactionId"), 798739,
                                new SizeConstraint(new ValueRangeConstraint(
                                new AbstractBounds(new INTEGER(1), new INTEGER(16), 0)
                                )), null)), "transactionId", 0, 2, null),
                        new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(
                                new short[]
                                    { (short) -32714 }),
                                new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage"),
                                new QName("RSPDefinitions", "BoundProfilePackage"), 798743,
                                        null, new FieldsRef(new QName(
                                        "com.bravonor.asn1.rspdefinitions", "BoundProfilePackage")), 0,
                                new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions",
                                        "BoundProfilePackage")), 0)), "boundProfilePackage", 1, 2,
                                null), }), 0, new TagDecoders(new TagDecoder[]
                { new TagDecoder(new TagDecoderElement[]
                    { new TagDecoderElement((short) -32768, 0), }), new TagDecoder(
                            new TagDecoderElement[]
                                { new TagDecoderElement((short) -32714, 1), }), }), 0);
}

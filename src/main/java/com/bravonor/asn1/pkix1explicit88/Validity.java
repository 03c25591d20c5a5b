/*
 * Models a two-field SEQUENCE of Time values, with notBefore at position 0 and notAfter at
 * position 1 of the inherited mComponents array. Both fields are required, so there are no has or
 * delete methods. The constructors and setters store the given Time objects directly in their
 * slots.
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

public class Validity extends Sequence
{

    /**
     * Leaves both slots null until setters or initComponents fill them.
     */
    public Validity()
    {
        mComponents = new AbstractData[2];
    }

    public Validity(Time time, Time time1)
    {
        mComponents = new AbstractData[2];
        setNotBefore(time);
        setNotAfter(time1);
    }

    /**
     * Fills both slots with new Time objects, replacing earlier values.
     */
    public void initComponents()
    {
        mComponents[0] = new Time();
        mComponents[1] = new Time();
    }

    /**
     * Both indexes yield a new Time, since both fields share that type; any other index throws
     * InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 0:
            return new Time();

        case 1:
            return new Time();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public Time getNotBefore()
    {
        return (Time)mComponents[0];
    }

    public void setNotBefore(Time time)
    {
        mComponents[0] = time;
    }

    public Time getNotAfter()
    {
        return (Time)mComponents[1];
    }

    public void setNotAfter(Time time)
    {
        mComponents[1] = time;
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
     * Both fields are untagged Time choices that accept the same tags, 23 and 24, so one
     * tag-to-field map could not tell them apart. TagDecoders holds one decoder per position
     * instead: the first sends tag 23 or 24 to notBefore and the second sends it to notAfter. As a
     * result, the first time value read fills field 0 and the next fills field 1.
     */
    private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] {
        16
    }), new QName("com.bravonor.asn1.pkix1explicit88", "Validity"), new QName("PKIX1Explicit88", "Validity"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Time")), "notBefore", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Time")), "notAfter", 1, 2, null)
    }), 0, new TagDecoders(new TagDecoder[] {
        new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)23, 0), new TagDecoderElement((short)24, 0)
        }), new TagDecoder(new TagDecoderElement[] {
            new TagDecoderElement((short)23, 1), new TagDecoderElement((short)24, 1)
        })
    }), 0);

}

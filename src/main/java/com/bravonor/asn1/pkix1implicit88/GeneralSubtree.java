/*
 * Holds a three-part sequence: a GeneralName base plus optional minimum and maximum BaseDistance
 * values, kept at indices 0, 1 and 2 of mComponents. The constructors allocate that array, the
 * setters write straight into it, and the has and delete methods ask the base class about presence
 * at the same indices. When minimum is absent it reads back as a copy of minimum__default, while
 * maximum has no default. The static SequenceInfo describes the fields, their tags and the tag
 * decoders that choose which field an incoming element fills.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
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
import com.obvivia.metadata.ValueRangeConstraint;

public class GeneralSubtree extends Sequence 
{
    /**
     * Shared default of 0 for minimum. getMinimum and setMinimumToDefault pass out clones of it
     * rather than this instance.
     */
    public static final BaseDistance minimum__default = new BaseDistance(0);

    public GeneralSubtree(GeneralName base, BaseDistance minimum, BaseDistance maximum)
    {
        // The array is sized for all three components before the setters write into it by index.
        this.mComponents = new AbstractData[3];
        this.setBase(base);
        this.setMinimum(minimum);
        this.setMaximum(maximum);
    }


    /**
     * Only base is set here, so the minimum and maximum slots stay null until they are assigned.
     */
    public GeneralSubtree(GeneralName base)
    {
        this.mComponents = new AbstractData[3];
        this.setBase(base);
    }


    public GeneralSubtree()
    {
        this.mComponents = new AbstractData[3];
    }

    /**
     * Replaces every slot with a fresh empty instance, the optional ones included.
     */
    public void initComponents()
    {
        this.mComponents[0]    = new GeneralName();
        this.mComponents[1]    = new BaseDistance();
        this.mComponents[2]    = new BaseDistance();
    }


    /**
     * Maps a field index to the empty object that decoding fills. Any index outside 0 to 2 raises
     * InternalError.
     */
    public AbstractData createInstance(int index)
    {
        switch (index)
        {
            case 0:
                return new GeneralName();
            case 1:
                return new BaseDistance();
            case 2:
                return new BaseDistance();
            default:
                throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    public GeneralName getBase()
    {
        return (GeneralName)mComponents[0];
    }
    
    public void setBase(GeneralName base)
    {
        mComponents[0] = base;
    }

    public BaseDistance getMinimum()
    {
        // When minimum is absent this returns a clone of the default, a BaseDistance of 0, rather
        // than the shared minimum__default object.
        if (hasMinimum())
            return (BaseDistance)mComponents[1];
        else
            return (BaseDistance)minimum__default.clone();
    }
    
    public void setMinimum(BaseDistance minimum)
    {
        mComponents[1] = minimum;
    }

    public void setMinimumToDefault()
    {
        // Stores a clone of minimum__default, not the shared object itself.
        setMinimum((BaseDistance)minimum__default.clone());
    }

    public boolean hasMinimum()
    {
        return componentIsPresent(1);
    }

    public void deleteMinimum()
    {
        setComponentAbsent(1);
    }

    /**
     * No default applies here. It returns whatever index 2 holds, which is null after the
     * one-argument or no-argument constructor until setMaximum is called.
     */
    public BaseDistance getMaximum()
    {
        return (BaseDistance)mComponents[2];
    }
    
    public void setMaximum(BaseDistance maximum)
    {
        mComponents[2] = maximum;
    }

    public boolean hasMaximum()
    {
        return componentIsPresent(2);
    }

    public void deleteMaximum()
    {
        setComponentAbsent(2);
    }


    private final static SequenceInfo   c_typeinfo;

    static 
    {
        short[] tagPath = 
            new short[]{(short)16};
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "GeneralSubtree");
        QName xmlName = new QName("PKIX1Implicit88", "GeneralSubtree");
        int flags = 798739;
        ValueRangeConstraint constraint;

        SequenceFieldInfo[] f = new SequenceFieldInfo[3];
        Tags pTags;
        QName pTypeName;
        QName pXmlName;


        // Base refers to GeneralName's type info by qualified name instead of an inline
        // descriptor, and it is given no default.
        TypeInfoRef pTypeInfoRef = new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName"));

        f[0] = new SequenceFieldInfo(pTypeInfoRef, "base", 0, 2, null);

        short[] pTagPath1 = 
            new short[]{(short)-32768};
        pTags = new Tags(pTagPath1);
        pTypeName = new QName("com.bravonor.asn1.pkix1implicit88", "BaseDistance");
        pXmlName = new QName("PKIX1Implicit88", "BaseDistance");
        // minimum and maximum each get a lower bound of BaseDistance(0) and a null upper bound.
        constraint = new ValueRangeConstraint(new AbstractBounds(new BaseDistance(0), null, 0));
        pTypeInfoRef = new TypeInfoRef(new IntegerInfo(pTags, pTypeName, pXmlName, flags, constraint, null, null));

        // minimum__default is recorded here as the field default; maximum below gets null.
        f[1] = new SequenceFieldInfo(pTypeInfoRef, "minimum", 1, 3, minimum__default);

        short[] pTagPath2 = 
            new short[]{(short)-32767};
        pTags = new Tags(pTagPath2);
        pTypeName = new QName("com.bravonor.asn1.pkix1implicit88", "BaseDistance");
        pXmlName = new QName("PKIX1Implicit88", "BaseDistance");
        constraint = new ValueRangeConstraint(new AbstractBounds(new BaseDistance(0), null, 0));
        pTypeInfoRef = new TypeInfoRef(new IntegerInfo(pTags, pTypeName, pXmlName, flags, constraint, null, null));

        f[2] = new SequenceFieldInfo(pTypeInfoRef, "maximum", 2, 3, null);
        FieldsList fields = new FieldsList(f);

        // The first decoder maps all nine tags used by GeneralName's alternatives to field 0, the
        // base. The second maps -32768 to minimum and -32767 to maximum, so minimum may be
        // skipped. The third accepts only -32767, which is maximum.
        TagDecoder[] decoders = new TagDecoder[]{new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 0), new TagDecoderElement((short)-32766, 0), new TagDecoderElement((short)-32765, 0), new TagDecoderElement((short)-32764, 0), new TagDecoderElement((short)-32763, 0), new TagDecoderElement((short)-32762, 0), new TagDecoderElement((short)-32761, 0), new TagDecoderElement((short)-32760, 0)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32768, 1), new TagDecoderElement((short)-32767, 2)}), new TagDecoder(new TagDecoderElement[]{new TagDecoderElement((short)-32767, 2)})};

        c_typeinfo = new SequenceInfo(tagList, typeName, xmlName, flags, null, fields, 0, new TagDecoders(decoders), 0);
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
     * Always true, in line with the default recorded for minimum in the field info.
     */
    public boolean hasDefaultMinimum()
    {
        return true;
    }

}

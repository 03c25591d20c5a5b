/*
 * Models a list of GeneralName choices as a sequence-of container. Decoding builds each element
 * through createInstance. The static ContainerInfo supplies the tag, the names and a size
 * constraint, and it refers to GeneralName's type info by its qualified name. getTypeInfo and
 * getStaticTypeInfo both return that one shared descriptor.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class GeneralNames extends SequenceOf<GeneralName>
{
    public GeneralNames() { }

    public GeneralNames(GeneralName[] aValue)
    {
        super(aValue);
    }

    /**
     * Called once per element during decoding; it returns an empty GeneralName whose chosen
     * alternative is filled in afterwards.
     */
    public AbstractData createInstance()
    {
        return new GeneralName();
    }



    private final static ContainerInfo   c_typeinfo;

    static 
    {
        // Tag 16 is the universal SEQUENCE tag.
        short[] tagPath = 
            new short[]{(short)16};
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "GeneralNames");
        QName xmlName = new QName("PKIX1Implicit88", "GeneralNames");
        int flags = 798739;
  
        // The lower bound of 1 puts an empty list outside the constraint, and the upper bound is
        // passed as null.
        SizeConstraint constraint = 
                        new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0)));
        c_typeinfo = new ContainerInfo(tagList, typeName, xmlName, flags, constraint, null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "GeneralName")));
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

/*
 * Holds a non-empty list of Attribute values from the pkix1explicit88 package. The SequenceOf base
 * class manages the elements, and this class supplies the element factory and type description.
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
import com.bravonor.asn1.pkix1explicit88.Attribute;

/**
 * SubjectDirectoryAttributes ::= SEQUENCE SIZE (1..MAX) OF Attribute
 */
public class SubjectDirectoryAttributes extends SequenceOf<Attribute>
{
    public SubjectDirectoryAttributes() { }

    public SubjectDirectoryAttributes(Attribute[] aValue)
    {
        super(aValue);
    }

    public AbstractData createInstance()
    {
        // Supplies a fresh empty Attribute whenever the base class asks for a new element.
        return new Attribute();
    }

    private final static ContainerInfo   c_typeinfo;

    /**
     * Tag 16, size at least 1 with no upper bound, and the element type named by its package in
     * pkix1explicit88 rather than this one. The qualified name must follow Attribute if that class
     * moves.
     */
    static 
    {
        short[] tagPath = 
            new short[]{(short)16};
        Tags tagList = 
            new Tags(tagPath);
        QName typeName = new QName("com.bravonor.asn1.pkix1implicit88", "SubjectDirectoryAttributes");
        QName xmlName = new QName("PKIX1Implicit88", "SubjectDirectoryAttributes");
        int flags = 798739;
        SizeConstraint constraint = 
                        new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0)));
        c_typeinfo = new ContainerInfo(tagList, typeName, xmlName, flags, constraint, null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "Attribute")));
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

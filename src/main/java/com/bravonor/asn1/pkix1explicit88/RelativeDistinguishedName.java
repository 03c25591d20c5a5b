/*
 * Represents a SET OF AttributeTypeAndValue whose metadata requires at least one element. The
 * element-array constructor passes straight to SetOf, and createInstance yields a new empty
 * AttributeTypeAndValue as the element value. Both type-info accessors return one ContainerInfo
 * created when the class loads.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SetOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class RelativeDistinguishedName extends SetOf<AttributeTypeAndValue>
{
    private static final ContainerInfo     c_typeinfo;
    
    public RelativeDistinguishedName()
    {
    
    }
    
    public RelativeDistinguishedName(AttributeTypeAndValue components[])
    {
        super(components);
    }
    
    public AbstractData createInstance()
    {
        return new AttributeTypeAndValue();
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
        // The size bounds are 1 and null, so an empty set falls outside the constraint and no
        // upper limit is given. The element type is found by name, which must match the class that
        // createInstance returns.
        c_typeinfo = 
            new ContainerInfo(
                new Tags(new short[] {(short)17}), 
                new QName("com.bravonor.asn1.pkix1explicit88", "RelativeDistinguishedName"),
                new QName("PKIX1Explicit88", "RelativeDistinguishedName"), 
                798739, 
                new SizeConstraint(
                    new ValueRangeConstraint(
                        new AbstractBounds(
                            new INTEGER(1), 
                            null, 
                            0))), 
                null, 
                new TypeInfoRef(
                    new QName("com.bravonor.asn1.pkix1explicit88", "AttributeTypeAndValue")));
    }
}

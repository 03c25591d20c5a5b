/*
 * Represents an ordered SEQUENCE OF RelativeDistinguishedName values, built from an optional
 * element array that is passed to the base class. createInstance returns a new empty
 * RelativeDistinguishedName as the element value. The static ContainerInfo, shared by both
 * type-info accessors, names the same element type through a TypeInfoRef, so the two must be
 * changed together.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfoRef;

public class RDNSequence extends SequenceOf<RelativeDistinguishedName>
{
    private static final ContainerInfo     c_typeinfo;
    
    public RDNSequence()
    {
    
    }
    
    public RDNSequence(RelativeDistinguishedName components[])
    {
        super(components);
    }
    
    public AbstractData createInstance()
    {
        return new RelativeDistinguishedName();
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
        // Both constraint slots are null, so unlike RelativeDistinguishedName no size bound is set
        // here.
        c_typeinfo = 
            new ContainerInfo(
                new Tags(new short[] {(short)16}), 
                new QName("com.bravonor.asn1.pkix1explicit88", "RDNSequence"),
                new QName("PKIX1Explicit88", "RDNSequence"), 
                798739, 
                null, 
                null, 
                new TypeInfoRef(
                    new QName("com.bravonor.asn1.pkix1explicit88", "RelativeDistinguishedName")));
    }
}

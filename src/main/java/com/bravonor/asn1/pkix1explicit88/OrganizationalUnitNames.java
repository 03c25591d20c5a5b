package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

/**
 * SEQUENCE OF OrganizationalUnitName under tag 0x10, declared with 1 to 4 elements. An empty list
 * or a fifth element falls outside that size constraint.
 */
public class OrganizationalUnitNames extends SequenceOf<OrganizationalUnitName>
{
    /** 
     * Constructs an OrganizationalUnitNames instance with an array of
     * OrganizationalUnitName objects as its initial elements.  
     */
    public OrganizationalUnitNames(OrganizationalUnitName[] value) {
        super(value); 
    }

    /** 
     * Constructs an OrganizationalUnitNames instance.  
     */
    public OrganizationalUnitNames() 
    {
    }
    
    /** 
     * Create an instance of the appropriate class to be included in the 
     * component list of the OrganizationalUnitNames type.  
     * @hidden  
     */
    public AbstractData createInstance() 
    {
                // Each call returns a new empty element, so no two components share an instance.
                return new OrganizationalUnitName();
    }

    /**
     * The element type is referenced by name, so each element is described by
     * OrganizationalUnitName's own metadata: PrintableString, 1 to 32 characters.
     */
    private static final ContainerInfo c_typeinfo = 
        new ContainerInfo( new Tags(new short[]{(short)0x10}),
                    new QName("com.bravonor.asn1.pkix1explicit88","OrganizationalUnitNames"),
                    new QName("PKIX1Explicit88","OrganizationalUnitNames"),
                    798739, 
                    new SizeConstraint( new com.obvivia.metadata.ValueRangeConstraint(new com.obvivia.metadata.AbstractBounds(new INTEGER((long)1),new INTEGER((long)4),0))),
            null,
                        new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","OrganizationalUnitName")
        ));

    public TypeInfo getTypeInfo() 
    {
    return c_typeinfo;
    }
    /** 
     * Returns the metadata associated with this type.
     */
    public static TypeInfo getStaticTypeInfo() 
    {
    return c_typeinfo;
    }
}

/*
 * Wraps a list of BuiltInDomainDefinedAttribute elements as its own named type, giving the list a
 * factory for new elements and static metadata that names the element type and bounds the list to
 * 1 to 4 entries.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.SequenceOf;

public class BuiltInDomainDefinedAttributes extends SequenceOf<BuiltInDomainDefinedAttribute> {

    public BuiltInDomainDefinedAttributes() {
    }

    public BuiltInDomainDefinedAttributes(BuiltInDomainDefinedAttribute[] values) {
        super(values);
    }

    /**
     * Hands out a new, empty element each time it is called, so elements filled in one after
     * another never share one object.
     */
    public AbstractData createInstance() {
        return new BuiltInDomainDefinedAttribute();
    }

    public com.obvivia.metadata.TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static com.obvivia.metadata.TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * The bounds 1 and 4 are recorded only in this metadata; neither constructor checks the length
     * of the array it is given.
     */
    private static final com.obvivia.metadata.ContainerInfo c_typeinfo = new com.obvivia.metadata.ContainerInfo(
        new com.obvivia.metadata.Tags(new short[] {(short)0x0010}),
        new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "BuiltInDomainDefinedAttributes"),
        new com.obvivia.metadata.QName("PKIX1Explicit88", "BuiltInDomainDefinedAttributes"),
        798739,
        new com.obvivia.metadata.SizeConstraint(new com.obvivia.metadata.ValueRangeConstraint(
            new com.obvivia.metadata.AbstractBounds(new INTEGER(1), new INTEGER(4), 0))),
        null,
        new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.pkix1explicit88", "BuiltInDomainDefinedAttribute")));
}

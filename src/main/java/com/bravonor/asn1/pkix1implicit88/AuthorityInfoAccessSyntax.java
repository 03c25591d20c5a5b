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

/**
 * SequenceOf class: AuthorityInfoAccessSyntax
 *
 */
public class AuthorityInfoAccessSyntax extends SequenceOf<AccessDescription> {

    /**
     * Default constructor.
     */
    public AuthorityInfoAccessSyntax() {
    }

    /**
     * Creates collection object containing passed element objects.
     *
     * @param elements The element objects to add to this collection.
     */
    public AuthorityInfoAccessSyntax(AccessDescription[] elements) {
        // The array is handed to SequenceOf as given. The size constraint still requires at least
        // one element.
        super(elements);
    }

    /** Creates an instance of the element type. */
    public AbstractData createInstance() {
        // Each call returns a new AccessDescription, so elements never share one instance.
        return new AccessDescription();
    }

    /**
     * Lower bound 1 with no upper bound means one or more AccessDescription elements, and an empty
     * sequence is out of range. Tag 16 is the universal SEQUENCE tag, which SEQUENCE OF also uses.
     */
    private static final ContainerInfo c_typeinfo =
        new ContainerInfo(new Tags(new short[] {16}),
                    new QName("com.bravonor.asn1.pkix1implicit88", "AuthorityInfoAccessSyntax"),
                    new QName("PKIX1Implicit88", "AuthorityInfoAccessSyntax"),
                    798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), null, 0))),
                    null, new TypeInfoRef(new QName("com.bravonor.asn1.pkix1implicit88", "AccessDescription")));


    /**
     * Returns the TypeInfo for this class.
     *
     * @return The <code>TypeInfo</code> object for
     * the metadata for this class.
     */
    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns the TypeInfo for this class.
     *
     * @return The <code>TypeInfo</code> object for
     * the metadata for this class.
     */
    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Returns true if objects of this type are ASN.1 encoding, decoding,
     * or printing PDUs.
     *
     * @return true if this class can be used as a PDU
     */
    public boolean isPDU() { return true; }
}

/*
 * Describes a SEQUENCE OF KeyPurposeId for the ASN.1 runtime. A static block builds one
 * ContainerInfo when the class loads, and getTypeInfo and getStaticTypeInfo both hand out that
 * same object. createInstance supplies a fresh element whenever the runtime needs one, and the
 * values themselves are held by the SequenceOf superclass.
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

/**
 * Java class for ExtKeyUsageSyntax.
 * <table>
 * <tr><td>ASN.1 Type</td><td>SEQUENCE OF</td></tr>
 * <tr><td>ASN.1 Modulename</td><td>PKIX1Implicit88</td></tr>
 * <tr><td>Java Package</td><td>com.bravonor.asn1.pkix1implicit88</td></tr>
 * <tr><td>Java Class</td><td>ExtKeyUsageSyntax</td></tr>
 * </table>
 *
 * <pre>
 * sequence-of
 *     KeyPurposeId
 * </pre>
 *
 */

public class ExtKeyUsageSyntax extends SequenceOf<KeyPurposeId> {

    /**
     * Assigned once in the static block below and shared by every instance.
     */
    private static final ContainerInfo c_typeinfo;

    static {
        short tagarry[] = new short[1];
        tagarry[0] = (short)16;
        Tags classtags = new Tags(tagarry);

        QName name = new QName("com.bravonor.asn1.pkix1implicit88","ExtKeyUsageSyntax");
        QName name2 = new QName("PKIX1Implicit88","ExtKeyUsageSyntax");
        // The size constraint has a lower bound of 1 and a null upper bound argument, the same
        // pattern GeneralNames uses in DistributionPoint.
        INTEGER integer = new INTEGER(1);
        AbstractBounds limits = new AbstractBounds(integer,null,0);
        ValueRangeConstraint valueconst = new ValueRangeConstraint(limits);
        SizeConstraint sizeconst = new SizeConstraint(valueconst);
        QName name0 = new QName("com.bravonor.asn1.pkix1implicit88","KeyPurposeId");
        // The element type is referenced by qualified name, not by an already built TypeInfo, so
        // KeyPurposeId's metadata is not constructed here.
        TypeInfoRef typeinforef = new TypeInfoRef(name0);

        c_typeinfo = new ContainerInfo(classtags,name,name2,798739,sizeconst,null,typeinforef);
    }

    /**
     * Construct a new empty ExtKeyUsageSyntax object.
     */
    public ExtKeyUsageSyntax() {
        super();
    }
    /**
     * Initialize a new ExtKeyUsageSyntax object.
     */
    public ExtKeyUsageSyntax(KeyPurposeId elements[]) {
        super(elements);
    }
    /**
     * Create a KeyPurposeId object.
     *
     * @return new KeyPurposeId object.
     */
    public AbstractData createInstance() {
        // Takes no index, unlike the indexed createInstance of Sequence classes, because every
        // element has the same type.
        return new KeyPurposeId();
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }
}

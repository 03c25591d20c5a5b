/*
 * Defines FreshestCRL as a collection of DistributionPoint that reuses CRLDistributionPoints for
 * element handling but carries its own ASN.1 names. The static block builds a ContainerInfo with
 * the FreshestCRL QNames, the same size constraint and the same element reference, and getTypeInfo
 * returns it so instances report this type rather than the parent's.
 */
package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.INTEGER;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

/**
 * Java class for FreshestCRL.
 * <table>
 * <tr><td>ASN.1 Type</td><td>SEQUENCE OF</td></tr>
 * <tr><td>ASN.1 Modulename</td><td>PKIX1Implicit88</td></tr>
 * <tr><td>Java Package</td><td>com.bravonor.asn1.pkix1implicit88</td></tr>
 * <tr><td>Java Class</td><td>FreshestCRL</td></tr>
 * </table>
 *
 * <pre>
 * sequence-of
 *     DistributionPoint
 * </pre>
 *
 */

public class FreshestCRL extends CRLDistributionPoints {

    /**
     * This private static field belongs to this class alone, and only getTypeInfo and
     * getStaticTypeInfo read it.
     */
    private static final ContainerInfo c_typeinfo;

    static {
        short tagarry[] = new short[1];
        tagarry[0] = (short)16;
        Tags classtags = new Tags(tagarry);

        QName name = new QName("com.bravonor.asn1.pkix1implicit88","FreshestCRL");
        QName name2 = new QName("PKIX1Implicit88","FreshestCRL");
        INTEGER integer = new INTEGER(1);
        AbstractBounds limits = new AbstractBounds(integer,null,0);
        ValueRangeConstraint valueconst = new ValueRangeConstraint(limits);
        SizeConstraint sizeconst = new SizeConstraint(valueconst);
        QName name0 = new QName("com.bravonor.asn1.pkix1implicit88","DistributionPoint");
        TypeInfoRef typeinforef = new TypeInfoRef(name0);

        c_typeinfo = new ContainerInfo(classtags,name,name2,798739,sizeconst,null,typeinforef);
    }

    /**
     * Construct a new empty FreshestCRL object.
     */
    public FreshestCRL() {
        super();
    }
    /**
     * Initialize a new FreshestCRL object.
     */
    public FreshestCRL(DistributionPoint elements[]) {
        // Elements go straight to the CRLDistributionPoints constructor. No createInstance is
        // declared here, so element creation is inherited.
        super(elements);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Because it is static, it hides rather than overrides a parent method with the same
     * signature, so call it through FreshestCRL to get this metadata.
     */
    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    public boolean isPDU() {
        return true;
    }
}

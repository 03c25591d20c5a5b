/*
 * Wraps a raw byte string as the ASN.1 EuiccSignPIR type. It adds nothing to OctetString but its
 * own tag and names in the static VectorInfo, which sets no size or value constraint.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.OctetString;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.VectorInfo;

/*
 * ASN.1 type
 * 
 */
public class EuiccSignPIR extends OctetString
{

    // Constructors 

    public EuiccSignPIR()
    {
        super();
    }

    public EuiccSignPIR(byte[] value)
    {
        super(value);
    }


    // Metadata methods 

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Both accessors return this one shared instance.
     */
    private static final VectorInfo c_typeinfo = new VectorInfo(new Tags(new short[]
            { (short) 16439 }), new QName("com.bravonor.asn1.rspdefinitions", "EuiccSignPIR"),
            new QName("RSPDefinitions", "EuiccSignPIR"), 798739, null, null);
}

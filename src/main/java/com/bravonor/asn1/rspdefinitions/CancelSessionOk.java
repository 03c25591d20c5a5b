/*
 * Represents the empty CancelSessionOk SEQUENCE. It has no fields, so its component array has
 * length zero and there is nothing to initialise or create.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * ASN.1 structure as follows:
 * CancelSessionOk ::= SEQUENCE { 
 * }
 */
public class CancelSessionOk extends Sequence {

    /**
     * Tag 0x10 is the universal SEQUENCE tag (16). With an empty field list, no tag decoders are
     * given, hence the null.
     */
    private static final SequenceInfo c_typeinfo = 
        new SequenceInfo(new Tags(new short[]{(short) 0x10}), 
                         new QName("com.bravonor.asn1.rspdefinitions", "CancelSessionOk"),
                         new QName("RSPDefinitions", "CancelSessionOk"),
                         0xC3017, null, 
                         new FieldsList( new SequenceFieldInfo[] {  }),
                         0,
                         null, 0);


    /** Public Constructors */
    public CancelSessionOk () {
        // Zero-length array, matching the empty field list.
        mComponents = new AbstractData[0];
    }

    /** Public Methods */
    public void initComponents() {
    }

    /**
     * Returns null for every index, since no index names a field of this empty sequence.
     */
    public AbstractData createInstance(int index) {
        return null;
    }


    /** Public Methods */
    public TypeInfo getTypeInfo(){
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo(){
        return c_typeinfo;
    }
}

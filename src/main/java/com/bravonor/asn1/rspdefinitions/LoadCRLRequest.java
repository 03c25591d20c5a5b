/*
 * Wraps one component, a CertificateList named crl, in a sequence whose metadata inlines the
 * CertificateList description and maps tag 0x8000 to component 0. The value lives in slot 0 of the
 * inherited mComponents array, which both constructors size to one.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.bravonor.asn1.pkix1explicit88.CertificateList;

public class LoadCRLRequest extends Sequence {

    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[] { (short) 0x8035 }),
            new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLRequest"),
            new QName("RSPDefinitions", "LoadCRLRequest"),
            798743, null, new FieldsList(new SequenceFieldInfo[] { 
        new SequenceFieldInfo(new TypeInfoRef(new SequenceInfo(
                new Tags(new short[] { (short) 0x8000 }),
                new QName("com.bravonor.asn1.pkix1explicit88", "CertificateList"),
                new QName("PKIX1Explicit88", "CertificateList"),
                798739, null, new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "CertificateList")), 0,
                new TagDecodersRef(new QName("com.bravonor.asn1.pkix1explicit88", "CertificateList")), 0)), "crl", 0, 2, null) 
    }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }) }), 0);

    /**
     * A new Java array holds null, so getCrl returns null here until setCrl or initComponents
     * fills the slot.
     */
    public LoadCRLRequest() {
        mComponents = new AbstractData[1];
    }

    public LoadCRLRequest(CertificateList value_crl) {
        mComponents = new AbstractData[1];
        setCrl(value_crl);
    }

    /**
     * Replaces whatever is in slot 0 with an empty CertificateList, discarding any value set
     * earlier.
     */
    public void initComponents() {
        mComponents[0] = new CertificateList();
    }

    /**
     * Only index 0 exists; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new CertificateList();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public CertificateList getCrl() {
        return ((CertificateList) mComponents[0]);
    }

    /**
     * Stores the given reference in slot 0 without checking it; passing null returns the slot to
     * its empty state.
     */
    public void setCrl(CertificateList value) {
        mComponents[0] = value;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
    
    public boolean isPDU() { return true; }
}

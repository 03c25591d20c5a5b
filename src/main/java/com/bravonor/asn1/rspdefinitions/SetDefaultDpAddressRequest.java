/*
 * Models a request message as an ASN.1 SEQUENCE with one UTF8String16 component, defaultDpAddress,
 * held in slot 0 of the inherited mComponents array. Callers pass the address to the constructor
 * or set it afterwards. The runtime uses the static descriptor and createInstance to encode and
 * decode it, and isPDU marks it as a top-level message like the other request and response types
 * here.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

public class SetDefaultDpAddressRequest
    extends Sequence
{
    /**
     * Leaves the address null until it is set. Unlike the searchCriteria of
     * RetrieveNotificationsListRequest, this field has no presence or delete methods.
     */
    public SetDefaultDpAddressRequest()
    {
        mComponents = new AbstractData[1];
    }

    public SetDefaultDpAddressRequest(UTF8String16 defaultDpAddress)
    {
        mComponents = new AbstractData[1];
        setDefaultDpAddress(defaultDpAddress);
    }

    /**
     * Puts an empty string in the only slot, replacing any address set earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new UTF8String16();
    }


    /**
     * Only id 0 exists; any other id raises InternalError.
     */
    public AbstractData createInstance(int componentId)
    {
        switch(componentId)
        {
            case 0:
                 return new UTF8String16();

        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public UTF8String16 getDefaultDpAddress()
    {
        return (UTF8String16)mComponents[0];
    }

    public void setDefaultDpAddress(UTF8String16 defaultDpAddress)
    {
        mComponents[0] = defaultDpAddress;
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public boolean isPDU()
    {
        return true;
    }

    /**
     * Describes the single field at index 0, which has no size constraint, plus one tag decoder
     * mapping that field's tag to index 0.
     */
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(new Tags(new short[] { (short)-32705 }), new QName("com.bravonor.asn1.rspdefinitions",
                                                                            "SetDefaultDpAddressRequest"),
                         new QName("RSPDefinitions", "SetDefaultDpAddressRequest"), 798743, null,
                         new FieldsList(new SequenceFieldInfo[] {
                             new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
                                                                                      (short)-32768
                                                                                  }), new QName("com.obvivia.asn1",
                                                                                                "UTF8String16"),
                                                                                  new QName("builtin", "UTF8String16"),
                                                                                  798739, null, null)),
                                                   "defaultDpAddress", 0, 2, null)
                         }), 0, new TagDecoders(new TagDecoder[] {
                                    new TagDecoder(new TagDecoderElement[] {
                                        new TagDecoderElement((short)-32768, 0)
                                    })
                                }), 0);
}

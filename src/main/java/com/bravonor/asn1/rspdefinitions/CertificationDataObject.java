/*
 * Holds a two-element sequence of UTF8String16 values, platformLabel in slot 0 and
 * discoveryBaseURL in slot 1, inside the inherited mComponents array that every accessor reads and
 * writes by fixed index. The static SequenceInfo describes the same layout: one field entry per
 * slot in the same order, tag 0x8000 for platformLabel and 0x8001 for discoveryBaseURL, and one
 * TagDecoder per slot that maps its tag back to the slot index. The slot numbers in the accessors,
 * in createInstance and in the field and decoder tables must stay in step, or a value lands in the
 * wrong field. Both field entries carry the flag value 2, and neither field has a has or delete
 * method.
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

public class CertificationDataObject extends Sequence
{

    /**
     * Empty constructor.
     **/
    public CertificationDataObject()
    {
        // Sizes the array to the two fields; both slots stay null until initComponents or the
        // setters fill them.
        mComponents = new AbstractData[2];
    }

    /**
     * Construct with all components.
     **/
    public CertificationDataObject(UTF8String16 platformLabel, UTF8String16 discoveryBaseURL)
    {
        mComponents = new AbstractData[2];
        // The setters store the given references as they are, so the caller's objects become the
        // components and later changes to them show up here; a null argument simply leaves the
        // slot null.
        setPlatformLabel(platformLabel);
        setDiscoveryBaseURL(discoveryBaseURL);
    }

    /**
     * Instantiate all components.
     **/
    public void initComponents()
    {
        // Replaces whatever the slots held with newly constructed strings, discarding any values
        // set earlier.
        mComponents[0] = new UTF8String16();
        mComponents[1] = new UTF8String16();

    }

    /**
     * Instantiate a component.
     **/
    public AbstractData createInstance(int index)
    {
        // Returns a new value of the type that belongs at the given slot; both slots are
        // UTF8String16, so indices 0 and 1 give the same kind of result, and any other index, such
        // as 2 or -1, ends in the InternalError below.
        switch (index)
        {
        case 0: // platformLabel
            return new UTF8String16();

        case 1: // discoveryBaseURL
            return new UTF8String16();

        default:
            // The message names AbstractCollection rather than this class, so a stack trace is
            // needed to tell which type got the bad index.
            throw new InternalError("AbstractCollection.createInstance()");
        }
    }

    /**
     * Accessor for field platformLabel (data type UTF8String16).
     **/
    public UTF8String16 getPlatformLabel()
    {
        // The cast passes null through for an unset slot rather than failing, so callers must
        // check for null before use.
        return (UTF8String16)mComponents[0];
    }

    /**
     * Accessor for field platformLabel (data type UTF8String16).
     **/
    public void setPlatformLabel(UTF8String16 platformLabel)
    {
        mComponents[0] = platformLabel;
    }

    /**
     * Accessor for field discoveryBaseURL (data type UTF8String16).
     **/
    public UTF8String16 getDiscoveryBaseURL()
    {
        // Reads slot 1, the same index discoveryBaseURL is given in the field table and the
        // decoder table.
        return (UTF8String16)mComponents[1];
    }

    /**
     * Accessor for field discoveryBaseURL (data type UTF8String16).
     **/
    public void setDiscoveryBaseURL(UTF8String16 discoveryBaseURL)
    {
        mComponents[1] = discoveryBaseURL;
    }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final SequenceInfo c_typeinfo =
        new SequenceInfo(
            new Tags(new short[]{0x0010}),
            new QName("com.bravonor.asn1.rspdefinitions", "CertificationDataObject"),
            new QName("RSPDefinitions", "CertificationDataObject"),
            798743,
            null,
            new FieldsList(
                new SequenceFieldInfo[]
                {
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8000}),
                                new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"),
                                798739,
                                null,
                                null
                            )
                        ),
                        "platformLabel",
                        0,
                        2,
                        null
                    ),
                    new SequenceFieldInfo(
                        new TypeInfoRef(
                            new VectorInfo(
                                new Tags(new short[]{(short)0x8001}),
                                new QName("com.obvivia.asn1", "UTF8String16"),
                                new QName("builtin", "UTF8String16"),
                                798739,
                                null,
                                null
                            )
                        ),
                        "discoveryBaseURL",
                        1,
                        2,
                        null
                    )
                }

            ),
            0,
            new TagDecoders(
                new TagDecoder[]
                {
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8000, 0)
                        }

                    ),
                    new TagDecoder(
                        new TagDecoderElement[]
                        {
                            new TagDecoderElement((short)0x8001, 1)
                        }

                    )
                }

            ),
            0
        );


}

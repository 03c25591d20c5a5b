/*
 * Stands in for the tag decoders of another SEQUENCE type named by a QName. Both lookups resolve
 * the name through TypeInfo.lookup on first use, cache the result and delegate the index lookup to
 * it.
 */
package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * The tag decoders of another SEQUENCE type, named by the class that holds it; resolved on first
 * use.
 */
public class TagDecodersRef extends TagDecoders
{
    private final QName mName;
    /**
     * Null until the first successful resolve, so later lookups skip loading the class.
     */
    private TagDecoders mDecoders;

    public TagDecodersRef(QName name)
    {
        super(null);
        mName = name;
    }

    public TagDecoder getTagDecoder(int index) throws MetadataException
    {
        return resolve(null).getTagDecoder(index);
    }

    public TagDecoder getTagDecoder(int index, ASN1Project project) throws MetadataException
    {
        return resolve(project).getTagDecoder(index);
    }

    private TagDecoders resolve(ASN1Project project) throws MetadataException
    {
        TagDecoders d = mDecoders;
        if (d == null) {
            TypeInfo ti = TypeInfo.lookup(mName, project);
            if (ti instanceof SequenceInfo)
                d = ((SequenceInfo)ti).getTagDecoders();
            // Fails when the named type is not a SEQUENCE, has no decoders, or returns this
            // object, which would recurse forever.
            if (d == null || d == this)
                throw new MetadataException("type " + mName + " has no tag decoders");
            mDecoders = d;
        }
        return d;
    }
}

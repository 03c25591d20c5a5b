package com.obvivia.metadata;

/**
 * Finds the field that a decoded tag belongs to: for a CHOICE or SET every alternative or field,
 * for one position of a SEQUENCE the field there and the optional fields it may be skipped to.
 * Generated classes list the entries in ascending tag order.
 */
public class TagDecoder
{
    private final TagDecoderElement[] mElements;

    public TagDecoder(TagDecoderElement[] elements)
    {
        mElements = (elements == null) ? new TagDecoderElement[0] : elements;
    }

    public int count()
    {
        return mElements.length;
    }

    /**
     * The index of the field with this tag, or -1 when no field has it.
     */
    public int getFieldIndex(short tag)
    {
        for (int i = 0; i < mElements.length; i++) {
            if (mElements[i].getTag() == tag)
                return mElements[i].getIndex();
        }
        return -1;
    }

    /**
     * The index of the field, among those this decoder covers, whose E-XER element has this
     * name in this namespace (the NAME and NAMESPACE of its instructions, else the field name
     * and no namespace), or -1.
     */
    public int getFieldIndex(XNamespace ns, String name, Fields fields) throws MetadataException
    {
        for (int i = 0; i < mElements.length; i++) {
            FieldInfo fi = fields.getFieldInfo(mElements[i].getIndex());
            Tags tags = fi.getTypeInfo().getTags();
            XTags x = (tags == null) ? null : tags.getXTags();
            String n = (x != null && x.hasName()) ? x.getName() : fi.getFieldName();
            if (n.equals(name) && ((x == null) ? null : x.getNamespace()) == ns)
                return mElements[i].getIndex();
        }
        return -1;
    }
}

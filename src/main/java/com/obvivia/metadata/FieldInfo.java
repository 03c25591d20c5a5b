package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;

/**
 * A field of a SEQUENCE or SET, or an alternative of a CHOICE: its type, name, index in the
 * value's components and flags. Generated classes pass flags 2 for a mandatory field and 3 for
 * an OPTIONAL or DEFAULT one.
 */
public class FieldInfo
{
    static final int cOptional     = 0x001;
    static final int cExtension    = 0x004;
    static final int cGroup        = 0x008;
    static final int cGrouped      = 0x010;
    static final int cRemoved      = 0x020;
    static final int cReferenced   = 0x040;
    static final int cReferencedByOpenType = 0x080;
    static final int cDeferred     = 0x100;

    private final TypeInfoRef mType;
    private final String mName;
    private final int mFieldId;
    private final int mFlags;

    public FieldInfo(TypeInfoRef type, String name, int fieldId, int flags)
    {
        mType = type;
        mName = name;
        mFieldId = fieldId;
        mFlags = flags;
    }

    public TypeInfo getTypeInfo() throws MetadataException
    {
        return mType.getTypeInfo();
    }

    public TypeInfo getTypeInfo(ASN1Project project) throws MetadataException
    {
        return mType.getTypeInfo(project);
    }

    final int getFlags()
    {
        return mFlags;
    }

    public String getFieldName()
    {
        return mName;
    }

    /**
     * Index of the field in the components of the value (for a CHOICE, the alternative's chosen
     * flag minus one).
     */
    public int getFieldId()
    {
        return mFieldId;
    }

    /**
     * OPTIONAL or DEFAULT.
     */
    public boolean isOptional()
    {
        return (mFlags & cOptional) != 0;
    }

    /**
     * An extension addition (after the extension marker).
     */
    public boolean isExtension()
    {
        return (mFlags & cExtension) != 0;
    }

    /**
     * The group mark of a field in an extension addition group: all fields of one group have the
     * same mark and adjacent groups have different marks, so a change of mark starts a new group.
     */
    public boolean isGroup()
    {
        return (mFlags & cGroup) != 0;
    }

    /**
     * Whether the field is in an extension addition group with this group mark.
     */
    public boolean isGroup(boolean mark)
    {
        return isGrouped() && isGroup() == mark;
    }

    /**
     * A field inside an extension addition group.
     */
    public boolean isGrouped()
    {
        return (mFlags & cGrouped) != 0;
    }

    /**
     * A field left out of the type by the compiler (never present in a value).
     */
    public boolean isRemoved()
    {
        return (mFlags & cRemoved) != 0;
    }

    /**
     * Named by a component relation constraint of another field.
     */
    public boolean isReferenced()
    {
        return (mFlags & cReferenced) != 0;
    }

    /**
     * Named by a component relation constraint of an open type field.
     */
    public boolean isReferencedByOpenType()
    {
        return (mFlags & cReferencedByOpenType) != 0;
    }

    /**
     * A deferred component: held undecoded as an open type until asked for.
     */
    public boolean isDeferred()
    {
        return (mFlags & cDeferred) != 0;
    }

    public boolean hasDefault()
    {
        return getDefaultValue() != null;
    }

    /**
     * The DEFAULT value of the field, or null.
     */
    public AbstractData getDefaultValue()
    {
        return null;
    }
}

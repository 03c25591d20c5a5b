package com.obvivia.metadata;

import com.obvivia.asn1.ASN1Project;

/**
 * The fields of another type, named by the class that holds it (for example the fields of a
 * SEQUENCE used with a different tag); resolved on first use.
 */
public class FieldsRef extends Fields
{
    private final QName mName;
    private Fields mFields;

    public FieldsRef(QName name)
    {
        mName = name;
    }

    public int count() throws MetadataException
    {
        return resolve(null).count();
    }

    public int count(ASN1Project project) throws MetadataException
    {
        return resolve(project).count();
    }

    public FieldInfo getFieldInfo(int index) throws MetadataException
    {
        return resolve(null).getFieldInfo(index);
    }

    private Fields resolve(ASN1Project project) throws MetadataException
    {
        Fields f = mFields;
        if (f == null) {
            TypeInfo ti = TypeInfo.lookup(mName, project);
            if (ti instanceof CollectionInfo)
                f = ((CollectionInfo)ti).getFields();
            else if (ti instanceof ChoiceInfo)
                f = ((ChoiceInfo)ti).getFields();
            if (f == null || f == this)
                throw new MetadataException("type " + mName + " has no fields");
            mFields = f;
        }
        return f;
    }
}

/*
 * PrintableString values are held through AbstractString16. The class adds its visitor hook and a
 * KMCStringInfo type description with universal tag 19.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * PrintableString: letters, digits, space and ' ( ) + , - . / : = ?
 */
public class PrintableString extends AbstractString16
{
    public PrintableString()
    {
    }

    public PrintableString(String value)
    {
        super(value);
    }

    public PrintableString(char[] value)
    {
        super(value);
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Unlike most string types here, the description is a KMCStringInfo rather than a VectorInfo,
     * and it takes one more null argument.
     */
    private static final KMCStringInfo c_typeinfo = new KMCStringInfo(new Tags(new short[] {19}),
        new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739,
        null, null, null);
}

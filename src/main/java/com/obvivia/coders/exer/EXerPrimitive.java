package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * Encodes and decodes what lies inside the E-XER element of one kind of value (X.693 clauses
 * 8 to 11 and the encoding instructions of clauses 12 and following). The coder writes and reads
 * the element's own tags, or none for an untagged value, a list item or an attribute.
 */
abstract class EXerPrimitive
{
    protected abstract void encode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerWriter writer)
        throws EncoderException;

    protected abstract AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo typeInfo, EXerReader reader)
        throws DecoderException, IOException;

    /**
     * Whether the values are written without an element of their own inside a SEQUENCE OF or
     * SET OF (the "XMLValueList" form of X.680: BOOLEAN, ENUMERATED and CHOICE values).
     */
    public boolean isXMLValueList()
    {
        return false;
    }

    /**
     * Whether the value's encoding is empty whatever its value (NULL).
     */
    boolean encodingIsEmpty()
    {
        return false;
    }
}

package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractData;
import com.obvivia.metadata.TypeInfo;

/**
 * Character strings of one octet per character that are not known-multiplier types
 * (TeletexString, VideotexString, GraphicString, GeneralString): the octets always follow a
 * length determinant (X.696 27).
 */
class OerNKMCString8 extends OerString8
{
    static final OerNKMCString8 c_primitive = new OerNKMCString8();

    long fixedSize(AbstractData value, TypeInfo typeInfo)
    {
        return -1;
    }
}

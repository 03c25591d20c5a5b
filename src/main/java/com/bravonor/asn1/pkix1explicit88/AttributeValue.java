/*
 * Wraps an open-type value as a named type, with constructors that take raw bytes, an abstract
 * value alone, or an abstract value together with a coder.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.OpenType;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

public class AttributeValue extends OpenType {

    public AttributeValue() {
    }

    public AttributeValue(byte bytes[]) {
        super(bytes);
    }

    /**
     * The OpenType constructor called here declares encode failures, so building from a value and
     * a coder can throw instead of returning.
     */
    public AttributeValue(AbstractData xValue, Coder xCoder) throws EncodeFailedException, EncodeNotSupportedException {
        super(xValue, xCoder);
    }

    public AttributeValue(AbstractData xValue) {
        super(xValue);
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
    private static final TypeInfo c_typeinfo;

    static {
        // Unlike the sequence types, its tag list is built from null, so it declares no tag of its
        // own.
        c_typeinfo = new TypeInfo(
                new Tags(
                        null), // tags
                new QName("com.bravonor.asn1.pkix1explicit88", "AttributeValue"), new QName("PKIX1Explicit88", "AttributeValue"), 1847315,
                null);
    }
}

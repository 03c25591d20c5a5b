package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.coders.ber.BerSequence;
import com.obvivia.metadata.FieldInfo;

/**
 * DER SEQUENCE: as in BER, except that a component equal to its default value is not encoded
 * (X.690 11.5).
 */
public class DerSequence extends BerSequence {

    public static DerSequence c_primitive = new DerSequence();

    protected DerSequence() {
    }

    protected boolean needSkipField(AbstractCollection coll, FieldInfo fi) {
        return fieldIsEqualToDefaultValue(coll, fi);
    }
}

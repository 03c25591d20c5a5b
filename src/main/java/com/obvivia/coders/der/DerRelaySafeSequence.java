package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.coders.ber.BerRelaySafeSequence;
import com.obvivia.metadata.FieldInfo;

/**
 * DER relay-safe SEQUENCE: as in BER, except that a component equal to its default value is not
 * encoded (X.690 11.5).
 */
public class DerRelaySafeSequence extends BerRelaySafeSequence {

    public static DerRelaySafeSequence c_primitive = new DerRelaySafeSequence();

    protected DerRelaySafeSequence() {
    }

    protected boolean needSkipField(AbstractCollection coll, FieldInfo fi) {
        return fieldIsEqualToDefaultValue(coll, fi);
    }
}

package com.obvivia.coders.xer;

import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.Tags;

/**
 * SET: like SEQUENCE, but a decoder takes the elements in any order, and canonical XER writes
 * them in the canonical order of the components' tags (X.693 9.2, X.680 8.6).
 */
class XerSet extends XerSequence {
    static final XerSet c_primitive = new XerSet();

    int[] encodingOrder(XerCoder coder, Fields fields) throws MetadataException {
        int[] order = super.encodingOrder(coder, fields);
        if (!coder.isCanonical())
            return order;
        int[] keys = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            Tags tags = fields.getFieldInfo(i).getTypeInfo().getTags();
            // class in the top two bits, then the number: UNIVERSAL < APPLICATION < context < PRIVATE
            keys[i] = (tags == null || tags.count() == 0) ? 0 : (tags.getTag(0) & 0xFFFF);
        }
        for (int i = 1; i < order.length; i++) {
            for (int j = i; j > 0 && keys[order[j - 1]] > keys[order[j]]; j--) {
                int t = order[j];
                order[j] = order[j - 1];
                order[j - 1] = t;
            }
        }
        return order;
    }

    boolean anyOrder() {
        return true;
    }
}

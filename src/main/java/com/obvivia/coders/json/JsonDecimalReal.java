package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractReal;

import java.math.BigDecimal;

/**
 * REAL held as decimal text: a JSON number of the decimal value, or a special value as for
 * JsonBinaryReal (X.697). A decoded number keeps its decimal text.
 */
public class JsonDecimalReal extends JsonBinaryReal {

    static JsonDecimalReal c_primitive = new JsonDecimalReal();

    protected JsonDecimalReal() {
    }

    protected String number(AbstractReal real) {
        // NR1/NR2/NR3 text may use a comma or a plus sign, which JSON numbers do not
        return new BigDecimal(real.decimalValue().trim().replace(',', '.')).toString();
    }

    protected void setNumber(AbstractReal real, String text) {
        real.setValue(text);
    }
}

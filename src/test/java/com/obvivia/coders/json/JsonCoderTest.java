package com.obvivia.coders.json;

import static org.junit.Assert.assertEquals;

import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.CancelSessionReason;
import com.bravonor.asn1.rspdefinitions.CancelSessionRequest;
import com.bravonor.asn1.rspdefinitions.TransactionId;
import com.obvivia.asn1.AbstractData;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * The JSON coder below initPDUInfo: the project's licence check refuses every top-level encode
 * and decode, so the value is driven through encodeValue and decodeValue.
 */
public class JsonCoderTest {

    @Test
    public void roundTripsSequenceInX697Form() throws Exception {
        JsonCoder coder = new JsonCoder(new Asn1());
        coder.setOption(0x80); // compact
        CancelSessionRequest value = new CancelSessionRequest(
                new TransactionId(new byte[] {0x01, 0x02, (byte) 0xA0}), new CancelSessionReason(2));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JsonWriter writer = new JsonWriter(coder, out);
        coder.encodeValue(value, writer, value.getTypeInfo(), null, -1);
        writer.flush();
        // SEQUENCE: object keyed by identifiers; OCTET STRING: hex digits; INTEGER: number
        assertEquals("{\"transactionId\":\"0102A0\",\"reason\":2}", out.toString("UTF-8"));

        JsonReader reader = new JsonStreamReader(new ByteArrayInputStream(out.toByteArray()));
        AbstractData decoded = coder.decodeValue(reader, null, value.getTypeInfo(), null, -1);
        assertEquals(value, decoded);
    }
}

package com.obvivia.coders.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.rspdefinitions.CancelSessionReason;
import com.bravonor.asn1.rspdefinitions.CancelSessionRequest;
import com.bravonor.asn1.rspdefinitions.TransactionId;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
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

        String text = encode(coder, value);
        // SEQUENCE: object keyed by identifiers; OCTET STRING: hex digits; INTEGER: number
        assertEquals("{\"transactionId\":\"0102A0\",\"reason\":2}", text);

        JsonReader reader = new JsonStreamReader(new ByteArrayInputStream(text.getBytes("UTF-8")));
        AbstractData decoded = coder.decodeValue(reader, null, value.getTypeInfo(), null, -1);
        assertEquals(value, decoded);
    }

    @Test
    public void openTypeHoldsJsonTextOnly() throws Exception {
        JsonCoder coder = new JsonCoder(new Asn1());
        coder.setOption(0x80); // compact
        AttributeTypeAndValue der = new AttributeTypeAndValue(new AttributeType(new byte[] { 0x55, 4, 6 }),
                new AttributeValue(new byte[] { 0x13, 2, 'U', 'S' })); // as decoded from DER
        try {
            encode(coder, der);
            fail("wrote the DER octets of an open type as JSON");
        } catch (EncoderException e) {
            assertTrue(e.toString(), e.toString().contains("not JSON"));
        }
        String indented = "{\n  \"type\" : \"2.5.4.6\",\n  \"value\" :\n    \"US\"\n}";
        AttributeTypeAndValue decoded = (AttributeTypeAndValue) coder.decodeValue(new JsonStreamReader(
                new ByteArrayInputStream(indented.getBytes("UTF-8"))), null, der.getTypeInfo(), null, -1);
        assertEquals("\"US\"", new String(decoded.getValue().getEncodedValue(), "UTF-8"));
        assertEquals("{\"type\":\"2.5.4.6\",\"value\":\"US\"}", encode(coder, decoded));
    }

    static String encode(JsonCoder coder, AbstractData value) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JsonWriter writer = new JsonWriter(coder, out);
        coder.encodeValue(value, writer, value.getTypeInfo(), null, -1);
        writer.flush();
        return out.toString("UTF-8");
    }
}

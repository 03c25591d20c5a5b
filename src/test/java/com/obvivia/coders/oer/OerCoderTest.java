package com.obvivia.coders.oer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.SetNicknameRequest;
import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * OER coding of a generated type, driven below the licence check (the coder's encodeValue and
 * decodeValue, as a top-level encode or decode runs them after initPDUInfo).
 */
public class OerCoderTest {

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void roundTripsSetNicknameRequest() throws Exception {
        SetNicknameRequest value = new SetNicknameRequest(new Iccid(hex("98103254769810325476")),
                new UTF8String16("Work"));
        // preamble: extension bit 0 padded to an octet; iccid has the fixed size 10, so no
        // length; the UTF8String has a length determinant (X.696 17, 19, 27)
        byte[] expected = hex("00" + "98103254769810325476" + "04" + "576F726B");
        for (boolean canonical : new boolean[] { false, true }) {
            OerCoder coder = new OerCoder((ASN1Project) null);
            coder.setCanonical(canonical);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            coder.encodeValue(value, value.getTypeInfo(), out, null, -1);
            assertArrayEquals(expected, out.toByteArray());

            SetNicknameRequest decoded = (SetNicknameRequest) coder.decodeValue(
                    new ByteArrayInputStream(expected), null, value.getTypeInfo(), null, -1);
            assertEquals(value, decoded);
        }

        byte[] cut = hex("00" + "98103254769810325476" + "04" + "576F");
        try {
            new OerCoder((ASN1Project) null).decodeValue(new ByteArrayInputStream(cut), null,
                    value.getTypeInfo(), null, -1);
            fail("a truncated encoding must not decode");
        } catch (DecoderException e) {
            assertSame(ExceptionDescriptor._more_input, e.getDescriptor());
        }
    }
}

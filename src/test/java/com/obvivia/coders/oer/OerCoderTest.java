package com.obvivia.coders.oer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.SetNicknameRequest;
import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.Real;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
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

        // the same octets in two reads, the first ending inside the iccid, as from a socket
        SequenceInputStream split = new SequenceInputStream(new ByteArrayInputStream(expected, 0, 5),
                new ByteArrayInputStream(expected, 5, expected.length - 5));
        assertEquals(value, new OerCoder((ASN1Project) null).decodeValue(split, null, value.getTypeInfo(), null, -1));

        byte[] cut = hex("00" + "98103254769810325476" + "04" + "576F");
        try {
            new OerCoder((ASN1Project) null).decodeValue(new ByteArrayInputStream(cut), null,
                    value.getTypeInfo(), null, -1);
            fail("a truncated encoding must not decode");
        } catch (DecoderException e) {
            assertSame(ExceptionDescriptor._more_input, e.getDescriptor());
        }
    }

    @Test
    public void decodesBinaryRealInBases8And16() throws Exception {
        // length 3, then the first octet: binary, base 8 (0x90) or 16 (0xA0), a one-octet
        // exponent; exponent 1, mantissa 1 (X.690 8.5.7), so 8^1 and 16^1
        String[] encodings = { "03900101", "03A00101" };
        double[] expected = { 8.0, 16.0 };
        for (int i = 0; i < encodings.length; i++) {
            Real decoded = (Real) new OerCoder((ASN1Project) null).decodeValue(
                    new ByteArrayInputStream(hex(encodings[i])), new Real(), new Real().getTypeInfo(), null, -1);
            assertEquals(expected[i], decoded.doubleValue(), 0.0);
        }
    }
}

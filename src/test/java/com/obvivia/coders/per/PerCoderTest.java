package com.obvivia.coders.per;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bravonor.asn1.pkix1implicit88.PolicyQualifierId;
import com.bravonor.asn1.pkix1implicit88.PolicyQualifierInfo;
import com.bravonor.asn1.rspdefinitions.CancelSessionReason;
import com.bravonor.asn1.rspdefinitions.CancelSessionRequest;
import com.bravonor.asn1.rspdefinitions.TransactionId;
import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.Real;
import com.obvivia.coders.Coder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * PER coding of a generated type, driven below the licence check (the coder's encodeType and
 * decodeType, as a top-level encode or decode runs them after initPDUInfo).
 */
public class PerCoderTest {

    @Test
    public void roundTripsCancelSessionRequest() throws Exception {
        CancelSessionRequest value = new CancelSessionRequest(
                new TransactionId(new byte[] { 0x01, 0x02 }), CancelSessionReason.timeout);
        // extension bit 0; the length 2 of SIZE(1..16) as 2-1 in 4 bits; the octets (aligned:
        // after 3 padding bits); the unconstrained INTEGER 2 as length 1 and one octet; then
        // padding to the octet (X.691 13, 17, 19)
        byte[] aligned = { 0x08, 0x01, 0x02, 0x01, 0x02 };
        byte[] unaligned = { 0x08, 0x08, 0x10, 0x08, 0x10 };
        for (int variant : new int[] { PerCoder.PER_ALIGNED, PerCoder.PER_UNALIGNED }) {
            PerCoder coder;
            PerCoder.setDefaultVariant(variant);
            try {
                coder = new PerCoder((ASN1Project) null);
            } finally {
                PerCoder.resetDefaults();
            }
            byte[] expected = (variant == PerCoder.PER_ALIGNED) ? aligned : unaligned;

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            OutputBitStream out = coder.makeOutput(bytes);
            coder.encodeType(value, value.getTypeInfo(), null, -1, out);
            out.close();
            assertArrayEquals(expected, bytes.toByteArray());

            InputBitStream in = coder.makeInput(new ByteArrayInputStream(expected));
            AbstractData decoded = coder.decodeType(in, null, value.getTypeInfo(), null, -1);
            assertEquals(value, decoded);
        }
    }

    @Test
    public void openTypeValueIsEncodedWithAutomaticEncoding() throws Exception {
        PolicyQualifierInfo q = new PolicyQualifierInfo();
        q.setPolicyQualifierId(new PolicyQualifierId(new byte[] { 0x2B, 6, 1, 5, 5, 7, 2, 1 }));
        q.setQualifier(new IA5String("http://a"));
        PerCoder coder = new PerCoder((ASN1Project) null);
        coder.setOption(Coder.cAUTOMATIC_ENCODING); // what com.obvivia.asn1.Coder.enableAutomaticEncoding sets
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputBitStream out = coder.makeOutput(bytes);
        coder.encodeType(q, q.getTypeInfo(), null, -1, out);
        out.close();
        // the OID with its length, then the open type: length 9 and the IA5String's own encoding
        assertArrayEquals(new byte[] { 8, 0x2B, 6, 1, 5, 5, 7, 2, 1, 9, 8, 'h', 't', 't', 'p', ':', '/', '/', 'a' },
                bytes.toByteArray());
    }

    @Test
    public void decodesBinaryRealInBases8And16() throws Exception {
        // length 3, then the first octet: binary, base 8 (0x90) or 16 (0xA0), a one-octet
        // exponent; exponent 1, mantissa 1 (X.690 8.5.7), so 8^1 and 16^1
        byte[][] encodings = { { 3, (byte) 0x90, 1, 1 }, { 3, (byte) 0xA0, 1, 1 } };
        double[] expected = { 8.0, 16.0 };
        for (int i = 0; i < encodings.length; i++) {
            PerCoder coder = new PerCoder((ASN1Project) null);
            InputBitStream in = coder.makeInput(new ByteArrayInputStream(encodings[i]));
            Real decoded = (Real) coder.decodeType(in, new Real(), new Real().getTypeInfo(), null, -1);
            assertEquals(expected[i], decoded.doubleValue(), 0.0);
        }
    }
}

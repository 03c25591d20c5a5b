package com.obvivia.coders.ber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.pkix1explicit88.CertificateSerialNumber;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.pkix1explicit88.TeletexPersonalName;
import com.bravonor.asn1.pkix1explicit88.Time;
import com.bravonor.asn1.pkix1explicit88.UniqueIdentifier;
import com.bravonor.asn1.pkix1explicit88.Validity;
import com.bravonor.asn1.pkix1implicit88.BasicConstraints;
import com.bravonor.asn1.pkix1implicit88.CRLReason;
import com.bravonor.asn1.pkix1implicit88.DisplayText;
import com.bravonor.asn1.pkix1implicit88.KeyUsage;
import com.bravonor.asn1.pkix1implicit88.PolicyQualifierId;
import com.bravonor.asn1.pkix1implicit88.PolicyQualifierInfo;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.BMPString;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.Real;
import com.obvivia.asn1.TeletexString;
import com.obvivia.asn1.UTCTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.cer.CerCoder;
import com.obvivia.coders.der.DerCoder;
import com.obvivia.util.ExceptionDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import org.junit.Test;

/**
 * BER and DER coding of generated types, driven below the licence check (encodeValue and
 * decodeValue of the coder, as a top-level encode does after initPDUInfo).
 */
public class BerDerCodingTest {

    static byte[] encode(BerCoder coder, AbstractData value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        OutputStream out = coder.usingDefiniteLength() ? new OSSRevOutputStream(bytes) : bytes;
        coder.encodeValue(value, value.getTypeInfo(), out, null, -1);
        out.flush();
        return bytes.toByteArray();
    }

    static AbstractData decode(BerCoder coder, byte[] encoding, AbstractData empty) throws Exception {
        DecoderInputStream in = new DecoderInputStream(new ByteArrayInputStream(encoding));
        return coder.decodeValue(empty, empty.getTypeInfo(), in, null, -1, false);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    static String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }

    static TeletexPersonalName personalName(String generation) {
        TeletexPersonalName n = new TeletexPersonalName();
        n.setSurname(new TeletexString("Smith"));
        n.setGiven_name(new TeletexString("Jo"));
        if (generation != null)
            n.setGeneration_qualifier(new TeletexString(generation));
        return n;
    }

    static RelativeDistinguishedName rdn() {
        RelativeDistinguishedName rdn = new RelativeDistinguishedName();
        // countryName "US", then commonName "A": DER puts the shorter encoding first.
        rdn.add(new AttributeTypeAndValue(new AttributeType(hex("550406")), new AttributeValue(hex("13025553"))));
        rdn.add(new AttributeTypeAndValue(new AttributeType(hex("550403")), new AttributeValue(hex("130141"))));
        return rdn;
    }

    @Test
    public void roundTripsThroughBerAndDer() throws Exception {
        Validity validity = new Validity(Time.createTimeWithUtcTime(new UTCTime(98, 5, 28, 14, 29, 0, 0)),
            Time.createTimeWithUtcTime(new UTCTime("991231235959Z")));
        AbstractData[] values = { personalName("Jr."), rdn(), validity, CRLReason.removeFromCRL,
            new BasicConstraints(true, 3) };
        for (BerCoder coder : new BerCoder[] { new BerCoder(), new DerCoder(), new CerCoder() }) {
            for (AbstractData v : values) {
                AbstractData empty = v.getTypeInfo().createInstance();
                assertEquals(v.toString(), v, decode(coder, encode(coder, v), empty));
            }
        }
    }

    @Test
    public void derEncodingsMatchX690ByteForByte() throws Exception {
        DerCoder der = new DerCoder();
        // SET with [0] and [1] IMPLICIT TeletexString, definite lengths.
        assertArrayEquals(hex("310B8005536D69746881024A6F"), encode(der, personalName(null)));
        assertArrayEquals(hex("30060101FF020100"), encode(der, new BasicConstraints(true, 0)));
        // X.690 11.5: a component equal to its DEFAULT (cA FALSE) is left out in DER.
        assertArrayEquals(hex("3003020100"), encode(der, new BasicConstraints(false, 0)));
        assertArrayEquals(hex("02020080"), encode(der, new CertificateSerialNumber(128)));
        assertArrayEquals(hex("0202FF7F"), encode(der, new CertificateSerialNumber(-129)));
        // X.690 8.19.5: { 2 999 3 }.
        assertArrayEquals(hex("0603883703"),
            encode(der, new AttributeType(new ObjectIdentifier("2.999.3").byteArrayValue())));
        assertArrayEquals(hex("0A0108"), encode(der, CRLReason.removeFromCRL));
    }

    @Test
    public void cerLeavesOutDefaultsAndTrailingZeroBitsAndSegmentsLongStrings() throws Exception {
        CerCoder cer = new CerCoder();
        // X.690 11.5 and 11.2.2, as in DER; constructed values with indefinite lengths (X.690 9.1)
        assertArrayEquals(hex("30800201000000"), encode(cer, new BasicConstraints(false, 0)));
        assertArrayEquals(hex("03020780"), encode(cer, new KeyUsage(hex("80"))));
        // X.690 9.2: more than 1000 contents octets go in 1000-octet segments; a bit string's
        // segments carry 999 octets after their unused-bits octet
        String ff = repeat("FF", 1000);
        AbstractData[] values = { new SubjectKeyIdentifier(hex(ff + "FF")), new UniqueIdentifier(hex(ff), 8000),
            new IA5String(repeat("a", 1001)) };
        String[] expected = { "2480048203E8" + ff + "0401FF0000", "2380038203E800" + ff.substring(2) + "030200FF0000",
            "3680048203E8" + repeat("61", 1000) + "0401610000" };
        for (int i = 0; i < values.length; i++) {
            assertArrayEquals(hex(expected[i]), encode(cer, values[i]));
            assertEquals(values[i], decode(cer, hex(expected[i]), values[i].getTypeInfo().createInstance()));
        }
    }

    @Test
    public void decodesBinaryRealInBases8And16() throws Exception {
        // first contents octet: binary, base 8 (0x90) or 16 (0xA0), a one-octet exponent;
        // exponent 1, mantissa 1 (X.690 8.5.7), so 8^1 and 16^1
        assertEquals(8.0, ((Real) decode(new BerCoder(), hex("0903900101"), new Real())).doubleValue(), 0.0);
        assertEquals(16.0, ((Real) decode(new BerCoder(), hex("0903A00101"), new Real())).doubleValue(), 0.0);
    }

    @Test
    public void derGeneralizedTimeTakesTheFractionOfTheLastUnitGiven() throws Exception {
        // Half an hour past 12, not half a second: X.690 11.7 writes it with whole seconds.
        Time t = Time.createTimeWithGeneralTime(new GeneralizedTime("2020010112.5Z"));
        assertArrayEquals(hex("180F" + "3230323030313031313233303030" + "5A"), encode(new DerCoder(), t));
    }

    @Test
    public void segmentedBmpStringDecodesAfterABitStringWithUnusedBits() throws Exception {
        BerCoder ber = new BerCoder();
        decode(ber, hex("03020780"), new KeyUsage());
        assertEquals(DisplayText.createDisplayTextWithBmpString(new BMPString("A")),
            decode(ber, hex("3E80040200410000"), new DisplayText()));
    }

    @Test
    public void derSortsSetOfWhileBerKeepsOrder() throws Exception {
        String us = "3009060355040613025553", a = "30080603550403130141";
        assertArrayEquals(hex("3115" + us + a), encode(new BerCoder(), rdn()));
        assertArrayEquals(hex("3115" + a + us), encode(new DerCoder(), rdn()));
    }

    @Test
    public void openTypeValueIsEncodedWithAutomaticEncoding() throws Exception {
        PolicyQualifierInfo q = new PolicyQualifierInfo();
        q.setPolicyQualifierId(new PolicyQualifierId(hex("2B06010505070201")));
        q.setQualifier(new IA5String("http://a"));
        DerCoder der = new DerCoder();
        der.setOption(com.obvivia.coders.Coder.cAUTOMATIC_ENCODING);
        assertArrayEquals(hex("301406082B060105050702011608687474703A2F2F61"), encode(der, q));
    }

    @Test
    public void truncatedInputFailsToDecode() throws Exception {
        byte[] full = encode(new DerCoder(), personalName(null));
        byte[] cut = new byte[full.length - 3];
        System.arraycopy(full, 0, cut, 0, cut.length);
        try {
            decode(new DerCoder(), cut, new TeletexPersonalName());
            fail("decoded a truncated encoding");
        } catch (DecoderException e) {
            assertEquals(ExceptionDescriptor._more_input.getStatusCode(), e.getReason());
        }
    }

    @Test
    public void constraintViolationIsReportedBeforeEncoding() throws Exception {
        Coder coder = Asn1.getDERCoder();
        coder.enableEncoderConstraints();
        try {
            // generation-qualifier is TeletexString (SIZE (1..3)).
            coder.encode(personalName("Test"), new ByteArrayOutputStream());
            fail("encoded a value that breaks its size constraint");
        } catch (EncodeFailedException e) {
            // the checker's own status code and context, not "unexpected error"
            assertEquals(ExceptionDescriptor._sizeConstraint.getStatusCode(), e.getReason());
            assertTrue(e.toString(), e.toString().endsWith("size constraint violated: size = 4; check "
                + "field 'generation-qualifier' (type: TeletexString) of PDU 'TeletexPersonalName'"));
        }
        try {
            new DerCoder().decValidate(personalName("Test"), null);
            fail("a decoded value that breaks its size constraint passed");
        } catch (DecoderException e) {
            assertEquals(ExceptionDescriptor._sizeConstraint, e.getDescriptor());
        }
    }

    @Test
    public void publicCodersRefuseThisProject() throws Exception {
        int expired = ExceptionDescriptor._expired.getStatusCode();
        try {
            Asn1.getDefaultCoder().encode(personalName("Jr."), new ByteArrayOutputStream());
            fail("the licence check let an encoding through");
        } catch (EncodeFailedException e) {
            assertEquals(expired, e.getReason());
        }
        try {
            Asn1.getDERCoder().decode(new ByteArrayInputStream(hex("0A0101")), CRLReason.unspecified);
            fail("the licence check let a decoding through");
        } catch (DecodeFailedException e) {
            assertEquals(expired, e.getReason());
        }
    }
}

package com.obvivia.coders.xer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryCountryName;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;
import com.bravonor.asn1.rspdefinitions.EUICCInfo1;
import com.bravonor.asn1.rspdefinitions.VersionType;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.NumericString;
import com.obvivia.coders.DecoderException;
import com.obvivia.util.ExceptionDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * XER and canonical XER coding of a generated type, driven below the licence check (the coder's
 * encodeValue and decodeValue, as a top-level encode or decode runs them after initPDUInfo).
 */
public class XerCoderTest {

    static String encode(XerCoder coder, AbstractData value) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XerWriter writer = new XerWriter(out);
        coder.encodeValue(value, value.getTypeInfo(), writer, null, -1, value.getTypeInfo().getASN1TypeName());
        writer.flush();
        return out.toString("UTF-8");
    }

    static EUICCInfo1 decode(XerCoder coder, String xml) throws Exception {
        return (EUICCInfo1) coder.decodeValue(new EUICCInfo1(), EUICCInfo1.getStaticTypeInfo(),
                new XerReader(new ByteArrayInputStream(xml.getBytes("UTF-8"))), null, -1, "EUICCInfo1", false);
    }

    @Test
    public void roundTripsEUICCInfo1() throws Exception {
        EUICCInfo1 value = new EUICCInfo1(new VersionType(new byte[] { 2, 2, 0 }),
                new EUICCInfo1.EuiccCiPKIdListForVerification(new SubjectKeyIdentifier[] {
                        new SubjectKeyIdentifier(new byte[] { (byte) 0xF5, 0x41 }) }),
                new EUICCInfo1.EuiccCiPKIdListForSigning(new SubjectKeyIdentifier[0]));
        // OCTET STRING in hexadecimal, SEQUENCE OF elements named after their type, an empty
        // element for the empty list (X.693 clauses 8, 9 and 11)
        String canonical = "<EUICCInfo1><svn>020200</svn><euiccCiPKIdListForVerification>"
                + "<SubjectKeyIdentifier>F541</SubjectKeyIdentifier></euiccCiPKIdListForVerification>"
                + "<euiccCiPKIdListForSigning/></EUICCInfo1>";
        String basic = "<EUICCInfo1>\n  <svn>020200</svn>\n  <euiccCiPKIdListForVerification>\n"
                + "    <SubjectKeyIdentifier>F541</SubjectKeyIdentifier>\n  </euiccCiPKIdListForVerification>\n"
                + "  <euiccCiPKIdListForSigning/>\n</EUICCInfo1>";

        XerCoder cxer = new XerCoder(null, 0, XerCoder.cCANONICAL_XER, 0);
        assertEquals(canonical, encode(cxer, value));
        assertEquals(value, decode(cxer, canonical));

        XerCoder xer = new XerCoder(null, 0, XerCoder.cBASIC_XER, 0);
        assertEquals(basic, encode(xer, value));
        assertEquals(value, decode(xer, basic));

        try {
            decode(xer, "<EUICCInfo1><svn>020200</svn><euiccCiPKIdListForSigning/></EUICCInfo1>");
            fail("a SEQUENCE without a mandatory component must not decode");
        } catch (DecoderException e) {
            assertSame(ExceptionDescriptor._field_omit, e.getDescriptor());
        }
    }

    @Test
    public void namesTheFirstAlternativeOfPhysicalDeliveryCountryName() throws Exception {
        PhysicalDeliveryCountryName value = PhysicalDeliveryCountryName
                .createPhysicalDeliveryCountryNameWithX121_dcc_code(new NumericString(" 01"));
        assertEquals("<PhysicalDeliveryCountryName><x121-dcc-code> 01</x121-dcc-code></PhysicalDeliveryCountryName>",
                encode(new XerCoder(null, 0, XerCoder.cCANONICAL_XER, 0), value));
    }
}

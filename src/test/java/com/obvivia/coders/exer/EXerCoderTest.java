package com.obvivia.coders.exer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryCountryName;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;
import com.bravonor.asn1.rspdefinitions.EUICCInfo1;
import com.bravonor.asn1.rspdefinitions.VersionType;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.NumericString;
import com.obvivia.coders.Coder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import org.junit.Test;

/**
 * E-XER coding of generated types, driven below the licence check (the coder's encodeValue and,
 * after resetDecoder, decodeValue, as a top-level encode or decode runs them after initPDUInfo).
 */
public class EXerCoderTest {

    @Test
    public void roundTripsEUICCInfo1AndAChoice() throws Exception {
        EUICCInfo1 info = new EUICCInfo1(new VersionType(new byte[] { 2, 2, 0 }),
                new EUICCInfo1.EuiccCiPKIdListForVerification(new SubjectKeyIdentifier[] {
                        new SubjectKeyIdentifier(new byte[] { (byte) 0xF5, 0x41 }) }),
                new EUICCInfo1.EuiccCiPKIdListForSigning(new SubjectKeyIdentifier[0]));
        AbstractData[] values = { info, PhysicalDeliveryCountryName
                .createPhysicalDeliveryCountryNameWithX121_dcc_code(new NumericString(" 01")) };
        // these modules have no encoding instructions, so the elements are those of XER
        String[] texts = { "<EUICCInfo1><svn>020200</svn><euiccCiPKIdListForVerification>"
                + "<SubjectKeyIdentifier>F541</SubjectKeyIdentifier></euiccCiPKIdListForVerification>"
                + "<euiccCiPKIdListForSigning/></EUICCInfo1>",
                "<PhysicalDeliveryCountryName><x121-dcc-code> 01</x121-dcc-code></PhysicalDeliveryCountryName>" };
        EXerCoder coder = new EXerCoder();
        for (int i = 0; i < values.length; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            EXerWriter writer = new EXerWriter(out, true);
            String name = values[i].getTypeInfo().getASN1TypeName();
            coder.encodeValue(values[i], values[i].getTypeInfo(), writer, null, -1, name, null);
            writer.flush();
            assertEquals(texts[i], out.toString("UTF-8"));

            coder.resetDecoder();
            assertEquals(values[i], coder.decodeValue(values[i].getTypeInfo().createInstance(),
                    values[i].getTypeInfo(), new EXerReader(new ByteArrayInputStream(out.toByteArray())),
                    null, -1, null, false));
        }
    }

    static AbstractData decode(EXerCoder coder, AbstractData value, String text) throws Exception {
        coder.resetDecoder();
        return coder.decodeValue(value.getTypeInfo().createInstance(), value.getTypeInfo(),
                new EXerReader(new ByteArrayInputStream(text.getBytes("UTF-8"))), null, -1, null, false);
    }

    @Test
    public void hexOctetsMayBeSplitByWhitespace() throws Exception {
        SubjectKeyIdentifier ski = (SubjectKeyIdentifier) decode(new EXerCoder(),
                new SubjectKeyIdentifier(new byte[0]), "<SubjectKeyIdentifier> F5 41\n  0a </SubjectKeyIdentifier>");
        assertArrayEquals(new byte[] { (byte) 0xF5, 0x41, 0x0A }, ski.byteArrayValue());
    }

    @Test
    public void traceLimitCutsStringsAndOctetsOnce() throws Exception {
        EXerCoder coder = new EXerCoder();
        StringWriter trace = new StringWriter();
        EXerTracer tracer = new EXerTracer(trace);
        tracer.setTruncationLimit(2);
        coder.setTracer(tracer);
        coder.setOption(Coder.cDECODER_DEBUGGING);
        decode(coder, new SubjectKeyIdentifier(new byte[0]), "<SubjectKeyIdentifier>F54102</SubjectKeyIdentifier>");
        decode(coder, new NumericString(""), "<NumericString>0123</NumericString>");
        assertTrue(trace.toString(), trace.toString().contains("0xF541..."));
        assertTrue(trace.toString(), trace.toString().contains("\"01...\""));
    }
}

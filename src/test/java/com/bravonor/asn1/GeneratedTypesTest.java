/*
 * Tests the generated PKIX classes against the runtime: the value notation their toString prints,
 * clone with equals and hashCode, the constraints and field names their metadata records, how
 * unqualified type names resolve, how a qualifier is held as an open type, and the console output
 * of a generated sample program.
 */
package com.bravonor.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravonor.asn1.pkix1explicit88.PhysicalDeliveryOfficeName;
import com.bravonor.asn1.pkix1explicit88.TeletexPersonalName;
import com.bravonor.asn1.pkix1implicit88.CRLReason;
import com.bravonor.asn1.pkix1implicit88.GeneralName;
import com.bravonor.asn1.pkix1implicit88.NoticeReference;
import com.bravonor.asn1.pkix1implicit88.PolicyQualifierInfo;
import com.bravonor.asn1.pkix1implicit88.SkipCerts;
import com.bravonor.asn1.samples.pkix1explicit88.PhysicalDeliveryCountryNameSample;
import com.obvivia.asn1.IA5String;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.VectorInfo;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Values of the generated types: printed form, equality and clone, and their metadata. */
public class GeneratedTypesTest {

    /**
     * Only surname and generation qualifier are set, so the printed form below shows just those
     * two fields.
     */
    static TeletexPersonalName name(String surname, String generation) {
        TeletexPersonalName n = new TeletexPersonalName();
        n.setSurname(new TeletexString(surname));
        n.setGeneration_qualifier(new TeletexString(generation));
        return n;
    }

    @Test
    public void printsValueNotation() {
        // Fields print in declaration order, indented by two spaces, under their ASN.1 hyphenated
        // names rather than the underscore of the setter.
        assertEquals("{\n  surname \"Smith\",\n  generation-qualifier \"Jr.\"\n}", name("Smith", "Jr.").toString());
        GeneralName g = new GeneralName();
        g.setDNSName(new IA5String("example.com"));
        // A CHOICE prints on one line as the alternative's name, a colon and the value.
        assertEquals("dNSName : \"example.com\"", g.toString());
        assertEquals("keyCompromise", CRLReason.keyCompromise.toString());
    }

    @Test
    public void cloneIsEqualAndIndependent() {
        TeletexPersonalName a = name("Smith", "Jr.");
        TeletexPersonalName b = (TeletexPersonalName) a.clone();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Changing the clone's surname must leave the original unchanged, which shows that the
        // clone does not share its component values.
        b.getSurname().setValue("Jones");
        assertFalse(a.equals(b));
        assertEquals("Smith", a.getSurname().stringValue());
    }

    @Test
    public void metadataCarriesConstraints() throws Exception {
        CollectionInfo ti = (CollectionInfo) TeletexPersonalName.getStaticTypeInfo();
        // The bounds of this field hold the SIZE range of the string, 1..3.
        Bounds gq = ((VectorInfo) ti.getFields().getFieldInfo(3).getTypeInfo()).getBounds();
        assertEquals("generation-qualifier", ti.getFields().getFieldInfo(3).getFieldName());
        assertEquals(1, gq.getLowerBound());
        assertEquals(3, gq.getUpperBound());
        // An INTEGER constrained only from below reports a lower bound of 0 and no upper bound.
        Bounds skip = ((IntegerInfo) SkipCerts.getStaticTypeInfo()).getBounds();
        assertEquals(0, skip.getLowerBound());
        assertFalse(skip.hasUpperBound());
    }

    @Test
    public void unqualifiedNamesResolveInTheirModuleOrTheRuntime() throws Exception {
        // FieldsRef(QName("", "PDSParameter")): a type of the same module.
        CollectionInfo office = (CollectionInfo) PhysicalDeliveryOfficeName.getStaticTypeInfo();
        assertEquals(2, office.getFields().count());
        // TypeInfoRef(QName("", "INTEGER")): a built-in type.
        assertEquals("INTEGER", ((ContainerInfo) NoticeReference.NoticeNumbers.getStaticTypeInfo())
            .getElementType().getASN1TypeName());
        // A private no-argument constructor still gives an instance for decoding.
        assertTrue(CRLReason.getStaticTypeInfo().createInstance() instanceof CRLReason);
    }

    @Test
    public void qualifierOfAnotherTypeIsHeldAsOpenType() {
        PolicyQualifierInfo q = new PolicyQualifierInfo();
        IA5String cps = new IA5String("http://a");
        q.setQualifier(cps);
        // A qualifier of a known type is wrapped, and the holder gives back the very object that
        // was set as its decoded value.
        assertSame(cps, q.getQualifier().getDecodedValue());
        OpenType open = new OpenType(new byte[] { 5, 0 });
        q.setQualifier(open);
        // An OpenType that is set directly is stored as it is, not wrapped again.
        assertSame(open, q.getQualifier());
    }

    @Test
    public void sampleMainPrintsItsValueThenTheLicenceRefusal() throws Exception {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // With autoflush on and UTF-8 used for both writing and reading, everything main prints
        // reaches the buffer and decodes the same way.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            PhysicalDeliveryCountryNameSample.main(new String[0]);
        } finally {
            // Restoring in finally keeps later output on the real console even when main throws.
            System.setOut(saved);
        }
        String text = out.toString("UTF-8");
        // The sample prints its value in value notation, then reports the encoder's refusal with
        // return code 9 instead of an encoding.
        assertTrue(text, text.contains("Encoder input value:\n\nx121-dcc-code : \" 01\"\n"));
        assertTrue(text, text.contains("Encoding failed with return code = 9\n"
            + "com.obvivia.coders.EncoderException: E9: the licence period of the ASN.1 project has expired"));
    }
}

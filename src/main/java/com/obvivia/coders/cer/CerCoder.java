package com.obvivia.coders.cer;

import com.obvivia.asn1.ASN1Project;
import com.obvivia.asn1.RelaySafeSequence;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SetOf;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.UTF8String32;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.der.DerRelaySafeSequence;
import com.obvivia.coders.der.DerSequence;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Canonical Encoding Rules coder: BER with indefinite lengths for constructed values, strings
 * longer than 1000 octets split into 1000-octet segments, SET OF elements in sorted order
 * (X.690 9), SEQUENCE components equal to their default left out and named bit lists without
 * trailing zero bits (X.690 11).
 */
public class CerCoder extends BerCoder {

    public CerCoder() {
        mVariant = cINDEFINITE;
    }

    public CerCoder(ASN1Project project) {
        super(project);
        mVariant = cINDEFINITE;
    }

    /**
     * SEQUENCEs leave out a component equal to its default value, as in DER (X.690 11.5).
     */
    protected Object getPrimitive(Sequence data) {
        return DerSequence.c_primitive;
    }

    protected Object getPrimitive(RelaySafeSequence data) {
        return DerRelaySafeSequence.c_primitive;
    }

    protected Object getPrimitive(SetOf data) {
        return CerSetOf.c_primitive;
    }

    protected Object getPrimitive(UTF8String16 data) {
        return CerUTF8String.c_primitive;
    }

    protected Object getPrimitive(UTF8String32 data) {
        return CerUTF8String.c_primitive;
    }

    /**
     * Opens a writer for the contents of a string value of contentLength units (bits for a bit
     * string, octets otherwise) under the given tag; it writes one primitive encoding, or
     * segments when the contents exceed 1000 octets.
     */
    public CerContentWriter beginContent(OutputStream out, short tag, long contentLength, int contentType) {
        CerContentWriter writer = new CerContentWriter();
        writer.open(this, out, tag, contentLength, contentType);
        return writer;
    }

    /**
     * Writes what is left of the contents and answers the number of octets written.
     */
    public long endContent(CerContentWriter writer) throws IOException {
        return writer.close_();
    }

    /**
     * The last, innermost tag of the type, which the contents writer puts on the encoding.
     */
    public short getInnermostTag(TypeInfo info) {
        Tags tags = info.getTags();
        return tags.getTag(tags.count() - 1);
    }

    protected boolean isValidVariant(int value) {
        return value == cINDEFINITE;
    }

    protected int getDefaultVariant() {
        return cINDEFINITE;
    }

    public String toString() {
        return CER_CODER;
    }
}

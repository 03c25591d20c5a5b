/*
 * Keeps the elements of unknown extensions of a relay-safe SET. Decoding hands each element that
 * names no field to the value instead of skipping it, and encoding writes the kept elements back
 * after the known ones, both through XerRelaySafeSequence's helpers.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;

import java.io.IOException;

/**
 * SET that keeps the elements of unknown extensions and writes them back.
 */
final class XerRelaySafeSet extends XerSet {
    static final XerRelaySafeSet c_primitive = new XerRelaySafeSet();

    boolean encodeUnknownExtensions(XerCoder coder, AbstractCollection value, XerWriter writer, boolean indented)
            throws IOException {
        return XerRelaySafeSequence.writeUnknown(coder, (RelaySafe) value, writer, indented);
    }

    void unknownElement(XerCoder coder, XerReader reader, AbstractCollection value)
            throws DecoderException, IOException {
        ((RelaySafe) value).addUnknownExtension(XerRelaySafeSequence.readUnknown(coder, reader));
    }
}

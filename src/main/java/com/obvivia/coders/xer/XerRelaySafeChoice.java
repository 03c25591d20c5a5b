/*
 * Handles a CHOICE that keeps an alternative it did not recognize. Decode stores the raw XML text
 * of that element on the choice, using the capture routine of XerRelaySafeSequence. Encode writes
 * those stored bytes back unchanged, or falls back to the parent's handling when nothing is
 * stored.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.Choice;
import com.obvivia.asn1.RelaySafeChoice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;

import java.io.IOException;

/**
 * CHOICE that keeps an alternative it does not know (as its XML text) and writes it back.
 */
final class XerRelaySafeChoice extends XerChoice {
    static final XerRelaySafeChoice c_primitive = new XerRelaySafeChoice();

    void encodeUnknown(XerCoder coder, Choice choice, XerWriter writer, int flag)
            throws EncoderException, IOException {
        byte[] b = ((RelaySafeChoice) choice).getUnknownExtension();
        // With nothing stored, the parent's handling of an unknown alternative applies.
        if (b == null) {
            super.encodeUnknown(coder, choice, writer, flag);
            return;
        }
        // The stored text goes on its own line one level deeper, like a nested element, and the
        // newline after undent returns to the outer level.
        coder.indent();
        coder.newline(writer);
        if (coder.tracingEnabled())
            coder.traceUnknownExtension(b);
        writer.write(b, 0, b.length);
        coder.undent();
        coder.newline(writer);
    }

    void unknownAlternative(XerCoder coder, XerReader reader, Choice choice, int count)
            throws DecoderException, IOException {
        ((RelaySafeChoice) choice).addUnknownExtension(XerRelaySafeSequence.readUnknown(coder, reader), null);
    }
}

/*
 * Overrides the unknown-extension steps of the SEQUENCE and SET coder for types that keep their
 * unknown extensions. On decoding, each extension bit past the known ones becomes either the kept
 * open type octets or the placeholder. On encoding, the kept list gives the bitmap bits first and
 * then the present octets, in the same order. checkUnknownExtensions and numberOfUnknownExtensions
 * report what is kept. The relay ID stored while decoding decides which coders may write the kept
 * octets back.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Relay-safe SEQUENCE and SET: the open type octets of extensions that the type does not know are
 * kept in order, an absent one as OerCoder.unknownExtensionPlaceholder, so that an OER coder can
 * write them back with their bits in the extension bitmap.
 */
class OerRelaySafeSequence extends OerSequence
{
    static final OerRelaySafeSequence c_primitive = new OerRelaySafeSequence();

    /**
     * Returns true only if at least one kept entry is real octets rather than the placeholder, so
     * an empty list or a list of only placeholders gives false.
     */
    boolean checkUnknownExtensions(AbstractCollection src)
    {
        RelaySafe rs = (RelaySafe)src;
        for (int i = 0; i < rs.numberOfUnknownExtensions(); i++)
        {
            // Compared by reference, so only the shared placeholder array counts as absent,
            // whatever octets a decoded entry holds.
            if (rs.getUnknownExtension(i) != OerCoder.unknownExtensionPlaceholder)
                return true;
        }
        return false;
    }

    int numberOfUnknownExtensions(AbstractCollection src)
    {
        return ((RelaySafe)src).numberOfUnknownExtensions();
    }

    int writeUnknownExtensionPreamble(OerCoder coder, AbstractCollection src, OutputStream stream)
        throws EncoderException, IOException
    {
        RelaySafe rs = (RelaySafe)src;
        // Writes one bit per kept entry, 1 for octets and 0 for the placeholder, in the order
        // encodeUnknownExtensions later writes them; entries [octets, placeholder, octets] give
        // bits 1 0 1.
        int n = rs.numberOfUnknownExtensions();
        for (int i = 0; i < n; i++)
            coder.writeBit(stream, rs.getUnknownExtension(i) != OerCoder.unknownExtensionPlaceholder);
        // The count is the n bitmap bits plus whatever padding writePaddingBits adds to finish the
        // octet.
        return n + coder.writePaddingBits(stream);
    }

    int encodeUnknownExtensions(OerCoder coder, AbstractCollection src, OutputStream stream)
        throws EncoderException
    {
        RelaySafe rs = (RelaySafe)src;
        int bits = 0;
        try
        {
            for (int i = 0; i < rs.numberOfUnknownExtensions(); i++)
            {
                byte[] encoding = rs.getUnknownExtension(i);
                // An absent entry writes nothing here because its 0 bit in the bitmap already
                // marks it.
                if (encoding == OerCoder.unknownExtensionPlaceholder)
                    continue;
                // The relay ID is checked only before a present entry, so a list of only
                // placeholders is written whatever the ID says.
                checkRelayID(coder, rs.getRelayID());
                if (coder.tracingEnabled())
                {
                    coder.trace(new OerTraceField("unknown-extension #" + i, null, "UNKNOWN EXTENSION"));
                    coder.trace(new OerTraceContents(hex(coder, encoding, encoding.length)));
                    coder.trace(new OerTraceEndItem());
                }
                // -1 is the same value the string handlers pass when a size is not fixed, so the
                // octets go out as an open type with its length.
                bits += coder.encodeOctets(encoding, -1, stream);
            }
        }
        catch (IOException e)
        {
            throw EncoderException.wrapException(e);
        }
        return bits;
    }

    void decodeUnknownExtensions(OerCoder coder, InputStream stream, AbstractCollection data,
        FieldInfo absentMandatoryField, BitSet extensionFlags, int knownBitsRead, int bitCount)
        throws DecoderException
    {
        RelaySafe rs = (RelaySafe)data;
        // Old entries are dropped first, so decoding into a reused value does not append to what
        // it held.
        rs.removeAllUnknownExtensions();
        List<byte[]> unknown = new ArrayList<byte[]>();
        int kept = 0;
        try
        {
            // Starts after the bits of the extensions the type knows; with knownBitsRead = 2 and
            // bitCount = 5, bits 2, 3 and 4 are read.
            for (int i = knownBitsRead; i < bitCount; i++)
            {
                if (!extensionFlags.get(i))
                {
                    unknown.add(OerCoder.unknownExtensionPlaceholder);
                    continue;
                }
                // A set unknown bit fails the decoding when a mandatory field was found absent,
                // naming that field.
                if (absentMandatoryField != null)
                    throw new DecoderException(ExceptionDescriptor._mandatory_field, null,
                        absentMandatoryField.getFieldName());
                byte[] encoding = coder.decodeOctets(stream, -1);
                if (coder.tracingEnabled())
                {
                    coder.trace(new OerTraceField("unknown-extension #" + i, null, "UNKNOWN EXTENSION"));
                    coder.trace(new OerTraceContents(hex(coder, encoding, encoding.length)));
                    coder.trace(new OerTraceEndItem());
                }
                unknown.add(encoding);
                // kept is the list size just after the last present entry, so trailing
                // placeholders are cut off below: bits 1 0 1 0 0 keep three entries, and bits 0 0
                // keep none.
                kept = unknown.size();
            }
        }
        catch (IOException e)
        {
            throw DecoderException.wrapException(e);
        }
        // absent extensions after the last present one are not kept
        for (int i = 0; i < kept; i++)
            rs.addUnknownExtension(unknown.get(i));
        // The relay ID is recorded only when something was kept; checkRelayID compares it when the
        // value is encoded again.
        if (kept > 0)
            rs.setRelayID(coder.toString());
    }

    /**
     * Unknown extensions decoded by a coder of other encoding rules cannot be written by an OER
     * coder.
     */
    static void checkRelayID(OerCoder coder, String relayID) throws EncoderException
    {
        // A null ID, or one equal to OER_CODER or COER_CODER, lets the octets through; any other
        // ID fails with a relay error that names both coders.
        if (relayID == null || OerCoder.OER_CODER.equals(relayID) || OerCoder.COER_CODER.equals(relayID))
            return;
        throw new EncoderException(ExceptionDescriptor._relay_error, (String)null,
            "the extension was decoded by the " + relayID + " but is relayed by the " + coder);
    }
}

package com.obvivia.coders.per;

import com.obvivia.asn1.Choice;
import com.obvivia.asn1.RelaySafeChoice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * For RelaySafeChoice, an alternative this application does not know is kept as raw octets and
 * written back out unchanged.
 */
final class PerRelaySafeChoice extends PerChoice
{
	PerRelaySafeChoice() {
		super();
	}

    static PerCoderPrimitive c_primitive = new PerRelaySafeChoice();

	static PerCoderPrimitive getInstance() {
		return c_primitive;
	}
	
	/**
     * This method is called when the selected element is unknown to 
	 * this application.  A byte array is written to bos .
     */
	int encodeUnknownSelection(PerCoder    p_coder,
							   Choice       p_choice,
							   int          p_alternativeCount,
							   int          p_selectionIndex,
							   OutputBitStream p_bos)
				throws EncoderException, IOException {

        // The class must be a RelaySafeChoice

        RelaySafeChoice choice = (RelaySafeChoice) p_choice;

        // Check for coder re-use

        String coderRelayId = p_coder.toString();
        String choiceRelayID = choice.getRelayID();

		// The comparison is by reference, not content. It passes only if getRelayID returns the
		// very String object this coder's toString returns.
		if (choiceRelayID != coderRelayId)
			throw new EncoderException (ExceptionDescriptor._relay_error, null, "the unknown extension was decoded by the "+choiceRelayID+" but is relayed by the "+coderRelayId);

        // Go for it

        byte[] octets = choice.getUnknownExtension();
        int    cumLen = 0;

		// An absent or empty extension cannot be relayed.
		if (octets==null || octets.length<1)
            throw new EncoderException (ExceptionDescriptor._toom_field, null, "unknown extension");


		cumLen += p_coder.encodeNormallySmallNumber(p_alternativeCount-p_selectionIndex-1, p_bos);
        if (p_coder.tracingEnabled()) {
            p_coder.trace(new PerTraceChoice(p_alternativeCount - 1, true, true, true));
            p_coder.trace(new PerTraceField("unknown-selection", null, "UNKNOWN-EXTENSION"));
        }

		// Written as length-prefixed octets, the same form decodeUnknownSelection reads.
		cumLen += PerByteArray.encodeByteArray(octets, p_coder, p_bos, true);
    	if (p_coder.tracingEnabled()) p_coder.trace(new PerTraceEndItem());

        return cumLen;
    }

	void decodeUnknownSelection(PerCoder  p_coder,
								InputBitStream  p_bis,
								Choice     p_data)
					 throws DecoderException {

        // The class to decode must be a RelaySafeChoice

        RelaySafeChoice choice = (RelaySafeChoice) p_data;

        // Get list of octets

        byte[] ext;

		if (p_coder.positionsEnabled ())
	        p_bis.beginBitfield (false);

        ext = PerByteArray.decodeByteArray(p_bis, p_coder, true);

		if (p_coder.positionsEnabled ()) {
        	p_coder.putBLOBPosition (ext, p_bis.endBitfield ());
		}

        // Note which presentation rules were used and hold on to them till later

        choice.addUnknownExtension(ext, p_coder.toString());
		return;
    }
}

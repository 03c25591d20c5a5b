/*
 * Encodes and decodes CHOICE values in PER. Encoding checks the chosen alternative and writes an
 * extension bit for extensible types. It then writes either a constrained index over the root
 * alternatives followed by the value, or a normally small index followed by the value wrapped in a
 * fragmented open type. Decoding reads in the same order. It then either decodes a known
 * alternative or skips the bytes of an extension the metadata does not list, and stores the flag
 * and value in the Choice. Alternative numbers are 1-based in the Choice and 0-based in the
 * encoded index.
 */
package com.obvivia.coders.per;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

class PerChoice extends PerCoderPrimitive
{
    /**
     * The class has no instance fields, so this one shared object serves every call.
     */
    static PerCoderPrimitive c_primitive = new PerChoice();

    static PerCoderPrimitive getInstance() {
        return c_primitive;
    }

    /**
     * Returns the number of bits written: the extension bit if present, the index bits and the
     * value bits.
     */
    int encode(
        PerCoder coder,
        AbstractData msg,
        TypeInfo typeinfo,
        OutputBitStream os)
        throws EncoderException
    {
        try {
            ChoiceInfo tinfo = (ChoiceInfo)typeinfo;
            Choice cd = (Choice)msg;
            Fields flds = tinfo.getFields();
            int fldCnt = flds.count();
            int ch = cd.getChosenFlag();
            AbstractData cv = cd.getChosenValue();
            boolean extble = tinfo.isExtensible(), unkn;
            int hdr = 0;
            // The chosen flag must be at least 1. A flag above the field count is accepted only
            // for extensible types, where it is handed to encodeUnknownSelection.
            if (ch < 1 || (!extble && ch > fldCnt))
                throw new EncoderException(
                    ExceptionDescriptor._bad_choice,
                    null,
                    ch);
            // Check to see if there is an unknown extension
            // Encode bit to tell whether alternative is extension
            int kfldCnt = fldCnt;
            // kfldCnt becomes the number of root alternatives. With 5 fields and 2 known
            // extensions, kfldCnt is 3, and flags 4 and 5 set the extension bit.
            if (extble) {
                kfldCnt -= tinfo.numberOfKnownExtensions();
                unkn = (ch > kfldCnt);
                os.writeBit(unkn);
                hdr = 1; // extension bit
            } else
                unkn = false;
            // Alternatives beyond every field in the metadata go to encodeUnknownSelection, which
            // throws in this class.
            if ( ch > fldCnt ) {
                // We need to encode an unknown selection
                // Returns header bit plus any opentype encoding
                return hdr +
                    encodeUnknownSelection( coder, cd, ch, kfldCnt, os );
            }
            // Get field and typeinfo of field
            FieldInfo finfo = flds.getFieldInfo(ch-1);
            // An alternative marked as removed cannot be encoded.
            if (finfo.isRemoved())
                throw new EncoderException(
                    ExceptionDescriptor._bad_choice,
                    null,
                    ch);
            TypeInfo tif = finfo.getTypeInfo();
            if (!unkn) {
                // Encode index as constrained whole number
                int idx = ch - 1;
                // The 0-based index is written in the range 0 to kfldCnt-1, so flag 2 of 3 roots
                // writes 1 in 0..2. The trace records whether res was positive, that is, whether
                // any index bits were written.
                int res = coder.encodeConstrainedWholeNumber(idx, 0, (long)(kfldCnt - 1), os);
                if (coder.tracingEnabled())
                    coder.trace(new PerTraceChoice(idx, extble, unkn,
                    (res > 0)));
                // Encode value
                return hdr + res +
                    coder.encodeType(cv, tif, finfo, ch, os);
            } else {
                // Encode unknown extension
                int res = coder.encodeNormallySmallNumber(
                    ch - kfldCnt - 1,
                    os);
                if (coder.tracingEnabled())
                    coder.trace(
                        new PerTraceChoice(ch-1, extble, unkn, true));
                // Encode value as open type sequence
                FragmentedOutputStream fos =
                    new FragmentedOutputStream(coder, os);
                int res2;
                try {
                    coder.encodeType(cv, tif, finfo, ch, fos);
                    res2 = coder.completeWrappedEncoding(
                        fos,
                        tif,
                        finfo,
                        ch);
                } finally {
                    fos.close();
                }
                return hdr + res + res2;
            }
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * Always throws in this class, so a choice with an unlisted alternative can only be encoded by
     * an override.
     */
    int encodeUnknownSelection(
        PerCoder coder,
        Choice cd,
        int altSelected,
        int kfldCnt,
        OutputBitStream os)
        throws EncoderException, IOException
    {
        throw new EncoderException( ExceptionDescriptor._relay_error, null,
            "relay-safe encoding has not been enabled" );
    }

    /**
     * Decodes into msg in place and returns the same object.
     */
    AbstractData decode(
        PerCoder coder,
        InputBitStream is,
        AbstractData msg,
        TypeInfo typeinfo)
        throws DecoderException
    {
        try {
            ChoiceInfo tinfo = (ChoiceInfo)typeinfo;
            Choice cd = (Choice)msg;
            Fields flds = tinfo.getFields();
            int fldCnt = flds.count(coder.getProject());
            AbstractData cv;
            TypeInfo tif;
            boolean extble = tinfo.isExtensible(), unkn;
            // The scope is opened before any bits are read and closed only after the whole choice
            // decodes without error.
            if(typeinfo.isScope()) {
                coder.openScope(typeinfo);
            }
            // Check to see if there is an unknown extension
            // Decode bit telling whether alternative is extension
            int kfldCnt = fldCnt;
            if (extble) {
                kfldCnt -= tinfo.numberOfKnownExtensions();
                // The extension bit is read only for extensible types, in the same place the
                // encoder writes it.
                unkn = is.readBit();
            } else
                unkn = false;
            int ch;
            if (!unkn) {
                // The position is recorded so the trace can show whether the index took any bits.
                long bs = 0;
                if (coder.tracingEnabled()) {
                    bs = is.bitsRead();
                }
                // Decode index as constrained whole number
                // +1 because index starts a 1
                ch = 1 +
                    (int)coder.decodeConstrainedWholeNumber(
                    is,
                    0,
                    (long)(kfldCnt - 1));
                if (coder.tracingEnabled()) {
                    boolean bst = is.bitsRead() != bs;
                    coder.trace(new PerTraceChoice(ch-1, extble, unkn, bst));
                }
            } else {
                // Decode index as normally small number
                // +1 + kfldCnt because index starts a 1 and
                // follows the root alternatives
                long cht = coder.decodeNormallySmallNumber(is);
                // This reverses the encoder's arithmetic: with 3 roots, a decoded 1 gives flag 5.
                ch = kfldCnt + 1 + (int)cht;
                if (coder.tracingEnabled()) {
                    coder.trace(new PerTraceChoice(ch-1, extble, unkn, true));
                }
            }
            // A non-positive alternative number is rejected before any field lookup.
            if ( ch < 1 ) {
                ExceptionDescriptor ed =
                    ExceptionDescriptor._bad_choice;
                throw new DecoderException( ed, null, ch );
            }
            // An extension beyond the known fields keeps its flag with a null value, and its bytes
            // are skipped so that the following fields are read from the right position.
            if ( ( unkn ) && ( ch > fldCnt ) ) {
                // Unknown extension cannot be decoded and processed,
                // it must be skipped
                if (coder.tracingEnabled()) {
                    coder.trace(new PerTraceField(
                        "unknown-selection",
                        null,
                        "UNKNOWN EXTENSION"));
                }
                cd.setChosenFlag(ch);
                cd.setChosenValue(null);
                decodeUnknownSelection( coder, is, cd );
                if (coder.tracingEnabled()) {
                    coder.trace(new PerTraceEndItem());
                }
            } else {
                // A root index must fall within the root alternatives, even when the decoded
                // number is larger.
                if ( (!unkn) && ( ch > kfldCnt ) ) {
                    ExceptionDescriptor ed =
                        ExceptionDescriptor._bad_choice;
                    throw new DecoderException( ed, null, ch );
                }
                // Get field and typeinfo of field
                FieldInfo finfo = flds.getFieldInfo(ch-1);
                if (finfo.isRemoved()) {
                    ExceptionDescriptor ed = ExceptionDescriptor._per_field_removed;
                    String name = finfo.getFieldName();
                    throw new DecoderException( ed, null, name );
                }
                tif = finfo.getTypeInfo(coder.getProject());
                // createInstance supplies the empty value of the chosen alternative, which
                // decodeType then fills.
                cv = cd.createInstance(ch);
                // A known extension alternative is read as an open type through a fragmented
                // stream. When positions are enabled, the field's bit range starts here.
                if (unkn) {
                    // Extension must always be encoded as open type
                    FragmentedInputStream fis =
                        new FragmentedInputStream(coder, is);
                    if (coder.positionsEnabled()) {
                        fis.enablePositions(is.beginBitfield(false));
                    }
                    try {
                        cv = coder.decodeType(fis, cv, tif, finfo, ch);
                        coder.completeWrappedEncoding(fis, tif, finfo, ch);
                    } finally {
                        // When positions are enabled, endBitfield balances the beginBitfield above
                        // even when decoding fails, and fis is always closed.
                        if (coder.positionsEnabled())
                            is.endBitfield();
                        fis.close();
                    }
                } else {
                    cv = coder.decodeType(is, cv, tif, finfo, ch);
                }
                // The flag and value are stored only after the alternative decodes without error.
                cd.setChosenFlag(ch);
                cd.setChosenValue(cv);
            }
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
        if(typeinfo.isScope()) {
            coder.closeScope(typeinfo);
        }
        return msg;
    }

    /**
     * Consumes the open-type bytes of an extension alternative that this metadata does not list,
     * without decoding them.
     */
    void decodeUnknownSelection(
        PerCoder coder,
        InputBitStream is,
        Choice cd)
        throws DecoderException
    {
        // Unknown extensions must always be encoded as opentype
        PerByteArray.skipByteArray( is, coder, true );
    }
}

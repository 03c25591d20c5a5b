/*
 * Encodes and decodes, under DER, a huge bit string whose bits hold an encoded value of another
 * type. On encoding, a decoded contained value that has no stored bits yet is first encoded into
 * temporary byte storage. It uses the coder for the type's EncodedBy rules, or else the outer
 * coder's own rules. That storage is attached for the inherited bit string encoder and detached
 * again afterwards. On decoding, the inherited decoder reads the bits first, and the contained
 * value is then decoded from them when a contained type and a matching coder are found. Both
 * directions handle the contained value only when coder option 32 is set.
 */
package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.GenericCoder;
import com.obvivia.asn1.HugeContainingBitString;
import com.obvivia.coders.BitInput;
import com.obvivia.coders.BitOutput;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.DecoderInputStream;
import com.obvivia.metadata.ContainingBitStringInfo;
import com.obvivia.metadata.EncodedBy;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;

public class DerHugeContainingBitString extends DerHugeBitString
{
    protected DerHugeContainingBitString()
    {
    }

    /**
     * Returns the size reported by the inherited encoder; the flag passed to it tells whether the
     * stored bits were produced here from the contained value.
     */
    public long encode(BerCoder coder, AbstractData val, TypeInfo ti,
        OutputStream out) throws EncoderException, IOException
    {
        HugeContainingBitString hCbs = (HugeContainingBitString)val;
        boolean byteStorageValuePresent = false;
        GenericCoder DECoder = null;
        StringWriter sw = null;
        AbstractData containedValue = null;
        ByteStorage byteStorageValue = null;
        OutputStream bbos = null;
        try
        {
            containedValue = hCbs.getDecodedValue();
            // Stored bits take precedence: if the value already holds byte storage, or no decoded
            // value exists, the bit string is encoded as it stands.
            if((hCbs.byteStorageValue() == null) && (containedValue != null)
                && (coder.getOption(32)))
            {
                ContainingBitStringInfo cbi = (ContainingBitStringInfo)ti;
                TypeInfo containedType = cbi.getContainedType();
                // A type without a declared contained type falls back to the value's own type
                // information.
                if(containedType == null)
                {
                    containedType = containedValue.getTypeInfo();
                }
                EncodedBy eb = cbi.getEncodedBy();
                if(eb == null)
                {
                    // Without explicit EncodedBy rules the contained value is encoded with the
                    // same rules as the outer coder.
                    eb = (EncodedBy)coder.getEncodingRules();
                }
                DECoder = (GenericCoder)coder.getCoder(eb);
                // Without a coder for the contained type the value is encoded as it is.
                if(DECoder != null)
                {
                    if(coder.tracingEnabled())
                    {
                        // The child tracer's output is collected in sw and is handed to
                        // traceBeginContaining only in the finally block, after the outer encoding
                        // has ended or failed.
                        sw = coder.configureChildTracer(DECoder, true);
                    }

                    // The contained encoding goes into storage allocated from the coder, starting
                    // empty and filled through bOut.
                    byteStorageValue = (ByteStorage)coder.allocate(0);
                    bbos = byteStorageValue.getWriter(false);

                    BitOutput bOut = new BitOutput(bbos);
                    DECoder.encode(containedValue, bOut, containedType);
                    // The number of bits written, not the byte count, becomes the bit string
                    // length, so 13 bits held in 2 bytes give size 13.
                    int size = bOut.bitsWritten();
                    bOut.close();
                    try
                    {
                        bbos.close();
                    }
                    finally
                    {
                        // Clearing bbos marks the writer as closed, so the catch block does not
                        // try to close it again.
                        bbos = null;
                    }
                    byteStorageValuePresent = true;
                    // The temporary storage is attached to the value only for the inherited
                    // encoder to read; the finally block detaches it again.
                    hCbs.setValue(byteStorageValue, size);
                    // Validation checks the bit string while it holds the freshly encoded
                    // contents.
                    if(coder.constraintsEnabled())
                        coder.encValidate(hCbs, ti);
                }
            }
            long size = super.encode(coder, hCbs, ti, out, byteStorageValuePresent);
            if(coder.tracingEnabled() && byteStorageValuePresent)
            {
                coder.traceEndContaining(DECoder, true);
            }

            return size;
        }
        catch(Exception e)
        {
            // The writer is still open only if encoding the contained value failed.
            if(bbos != null)
            {
                try
                {
                    bbos.close();
                }
                catch(Exception e2)
                {
                    // A failure while closing replaces the original exception in what is rethrown.
                    e = e2;
                }
            }
            // On success the output stream releases the temporary storage after writing it.
            if(byteStorageValue != null)
            {
                byteStorageValue.deallocate();
            }
            throw EncoderException.wrapException(e);
        }
        finally
        {
            if(sw != null)
            {
                coder.traceBeginContaining(sw);
            }
            if(byteStorageValuePresent)
            {
                // Resetting to a null value with size 0 leaves the caller's object without the
                // temporary storage, whether encoding succeeded or failed.
                hCbs.setValue(null, 0);
            }
        }
    }

    /**
     * Returns the same object passed in, now holding the decoded bits and, when the contained
     * value was decoded, that value as well.
     */
    public AbstractData decode(BerCoder coder, AbstractData data,
        TypeInfo ti, DecoderInputStream in) throws DecoderException,
        IOException
    {
        HugeContainingBitString hCbs = (HugeContainingBitString)data;
        boolean hugeByteStorageValueUsed = false;
        InputStream containedValueIS = null;
        ByteStorage containedValue = null;
        try
        {
            AbstractData dcValue = null;
            // The inherited decoder must run first, because it fills the bit string whose storage
            // and size are read below.
            super.decode(coder, hCbs, ti, in);
            if(coder.getOption(32))
            {
                ContainingBitStringInfo cbi = (ContainingBitStringInfo)ti;
                // Unlike encoding, the contained type is resolved through the coder's project and
                // there is no value to fall back on, so a null type leaves only the raw bits.
                TypeInfo containedType = cbi.getContainedType(coder
                    .getProject());
                if(containedType != null)
                {
                    EncodedBy eb = cbi.getEncodedBy();
                    if(eb == null)
                    {
                        eb = (EncodedBy)coder.getEncodingRules();
                    }
                    GenericCoder DCoder = (GenericCoder)coder.getCoder(eb);
                    if(DCoder != null)
                    {
                        if(coder.tracingEnabled())
                        {
                            coder.configureChildTracer(DCoder, false);
                            coder.traceBeginContaining(null);
                        }
                        if(coder.constraintsEnabled())
                        {
                            coder.decValidate(hCbs, ti);
                        }
                        containedValue = (ByteStorage)hCbs.byteStorageValue();
                        containedValueIS = containedValue.getReader();
                        // The bit reader is given the bit string length from getSize, so the
                        // contained decoder sees the bit count rather than the whole last byte.
                        BitInput bIn = new BitInput(containedValueIS, hCbs
                            .getSize());
                        dcValue = DCoder.decode(bIn, containedType);

                        if(coder.tracingEnabled())
                            coder.traceEndContaining(DCoder, false);

                        try
                        {
                            containedValueIS.close();
                        }
                        finally
                        {
                            containedValueIS = null;
                        }

                        // Option 4096 selects pokeDecodedValue and keeps the byte storage;
                        // otherwise setDecodedValue is used and the storage is released after the
                        // try block.
                        if(coder.getOption(4096))
                        {
                            hCbs.pokeDecodedValue(dcValue);
                        }
                        else
                        {
                            hCbs.setDecodedValue(dcValue);
                        }
                        hugeByteStorageValueUsed = true;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // The reader is still open only if decoding the contained value failed.
            if(containedValueIS != null)
            {
                try
                {
                    containedValueIS.close();
                }
                catch(Exception e2)
                {
                    e = e2;
                }
            }
            throw DecoderException.wrapException(e);
        }
        // Deallocation happens only after a successful contained decode; an exception leaves the
        // storage with the value.
        if(hugeByteStorageValueUsed && !coder.getOption(4096))
        {
            containedValue.deallocate();
        }
        return hCbs;
    }

    /**
     * Shared instance; the constructor is protected, so callers use this object.
     */
    public static DerHugeContainingBitString c_primitive = new DerHugeContainingBitString();
}

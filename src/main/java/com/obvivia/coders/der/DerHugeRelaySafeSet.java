/*
 * Encodes a relay-safe SET value under DER, including unknown extensions kept as byte storage.
 * When the type's fields are already sorted and no unknown extensions exist, the base class BER
 * encoding is reused. Otherwise, present known fields and unknown extensions are gathered into
 * parallel index and tag arrays and sorted by tag through the DER coder. They are then written in
 * that order, with unknown extensions copied byte for byte from their storage.
 */
package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.ByteStorage;
import com.obvivia.asn1.HugeRelaySafe;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerHugeRelaySafeSet;
import com.obvivia.coders.ber.OSSRevOutputStream;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

public class DerHugeRelaySafeSet extends BerHugeRelaySafeSet
{
    protected DerHugeRelaySafeSet()
    {
    }

    public long encode(BerCoder coder, AbstractData val, TypeInfo ti, OutputStream out)
        throws EncoderException, IOException
    {
        // Only a sorted field list with no unknown extensions can keep the base order, because an
        // unknown extension's place depends on its tag.
        if(ti.isSorted()
            && (((HugeRelaySafe)val).numberOfUnknownExtensions() == 0))
            return super.encode(coder, val, ti, out);

        DerCoder derEnc = (DerCoder)coder;
        AbstractCollection aColl = (AbstractCollection)val;
        HugeRelaySafe hRs = (HugeRelaySafe)val;
        CollectionInfo collTypeInfo = (CollectionInfo)ti;
        Fields fields = collTypeInfo.getFields();

        try
        {
            long size = 0;
            FieldInfo fInfo;
            int nEncode = 0;
            int nKnownExt = fields.count();
            int nUnknownExt = hRs.numberOfUnknownExtensions();
            int nFields = nKnownExt + nUnknownExt;
            boolean extended = collTypeInfo.isExtensible();
            // Both arrays are sized for every field and extension; skipped fields leave trailing
            // slots unused, and nEncode counts the filled ones.
            int[] sorted = new int[nFields];
            int[] tags = new int[nFields];

            if(extended)
                checkExtensions(aColl, fields);


            // Get tags for unknown extensions.
            for(int i = 0; i < nUnknownExt; i++)
            {
                // The tag is read back from the extension's stored encoding, since no type
                // information exists for it.
                ByteStorage bs = hRs.getUnknownExtension(nUnknownExt - i - 1);
                // Unknown extensions get indices above the known fields: with 3 known fields and 2
                // extensions, extension 1 becomes index 4 and extension 0 becomes index 3, and the
                // encoding loop maps them back by subtracting nKnownExt.
                sorted[nEncode] = (nFields - i - 1);
                // We ignore the tag class when sorting.
                tags[nEncode] = derEnc.decodeTag(bs) & 0x0000ffff;
                nEncode++;
            }

            // Get tags for known fields.
            for(int i = 0, j; i < nKnownExt; i++)
            {
                j = nKnownExt - i - 1;
                fInfo = fields.getFieldInfo(j);
                // A field is left out when it is removed, when it is optional or an extension and
                // absent, or when it equals its default value.
                int fieldId = fInfo.getFieldId();

                // If its optional and not present skip it.
                if(fInfo.isRemoved() || fInfo.isOptional() && (!aColl.componentIsPresent(fieldId))
                    || (fInfo.isExtension() && (!aColl.componentIsPresent(fieldId))) || (fieldIsEqualToDefaultValue(aColl, fInfo)))
                    continue;
                sorted[nEncode] = j;

                // We ignore the tag class when sorting.
                tags[nEncode] = (int) 0x0000ffff & derEnc.getDataTag(aColl
                    .getComponent(fieldId), fInfo.getTypeInfo());
                nEncode++;
            }

            // Sort the tags.
            if(nEncode > 1)
                derEnc.sortComponents(sorted, tags, nEncode);
            // Encode the components in sorted order.
            for(int j = 0; j < nEncode; j++)
            {
                // After sorting, the first nEncode entries of sorted hold indices in tag order; an
                // index below nKnownExt is a known field, and a higher one is an unknown
                // extension.
                int i = sorted[j];
                if(i < nKnownExt)
                {
                    fInfo = fields.getFieldInfo(i);
                    size += derEnc.encodeValue(aColl.getComponent(fInfo
                        .getFieldId()), fInfo.getTypeInfo(), out, fInfo, -1);
                    if(derEnc.tracingEnabled())
                        trace(derEnc, fInfo.getFieldName());
                }
                else
                {
                    // Unknown extension.
                    ByteStorage bs = hRs.getUnknownExtension(i - nKnownExt);
                    // The storage size is narrowed to int for the total and the trace, and writing
                    // the storage directly requires out to be an OSSRevOutputStream.
                    int bytesWritten = (int) bs.getSize();
                    ((OSSRevOutputStream)out).write(bs);
                    size += bytesWritten;
                    if(derEnc.tracingEnabled())
                        traceHugeUnknownExtension(derEnc, bytesWritten);
                }
            }
            // The total is the sum of the component encodings written by this method.
            return size;
        }
        catch(MetadataException e)
        {
            throw EncoderException.wrapException(e);
        }
    }

    /**
     * Reports a component as skippable exactly when it equals its default value.
     */
    protected boolean needSkipField(AbstractCollection aColl, FieldInfo fInfo)
    {
        if(fieldIsEqualToDefaultValue(aColl, fInfo))
            return true;
        return false;
    }

    /**
     * Shared instance; the constructor is protected, so callers use this object.
     */
    public static DerHugeRelaySafeSet c_primitive = new DerHugeRelaySafeSet();
}

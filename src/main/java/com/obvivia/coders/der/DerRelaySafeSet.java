/*
 * Encodes a relay-safe SET value under DER, including unknown extensions kept as byte arrays. A
 * type whose fields are already sorted and that has no unknown extensions is encoded by the base
 * class. Otherwise, present known fields and unknown extensions are gathered into parallel index
 * and tag arrays and sorted by tag through the DER coder. They are then written in that order,
 * with each unknown extension's bytes copied unchanged.
 */
package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.RelaySafe;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerRelaySafeSet;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

public class DerRelaySafeSet extends BerRelaySafeSet
{
    protected DerRelaySafeSet()
    {
    }

    public long encode(BerCoder coder, AbstractData val, TypeInfo ti, OutputStream out)
        throws EncoderException, IOException
    {
        // An unknown extension's place depends on its tag, so any unknown extension forces the
        // sorting path even for a sorted type.
        if(ti.isSorted()
            && (((RelaySafe)val).numberOfUnknownExtensions() == 0))
            return super.encode(coder, val, ti, out);
        DerCoder derEnc = (DerCoder)coder;
        AbstractCollection aColl = (AbstractCollection)val;
        RelaySafe rs = (RelaySafe)val;
        CollectionInfo collTypeInfo = (CollectionInfo)ti;
        Fields fields = collTypeInfo.getFields();

        try
        {
            long size = 0;
            FieldInfo fInfo;
            int nEncode = 0;
            int nKnownExt = fields.count();
            int nUnknownExt = rs.numberOfUnknownExtensions();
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
                // The tag is read back from the extension's stored bytes, since no type
                // information exists for it.
                byte[] bs = rs.getUnknownExtension(nUnknownExt - i - 1);
                // Unknown extensions get indices above the known fields: with 2 known fields and 3
                // extensions, extension 2 becomes index 4, extension 1 index 3 and extension 0
                // index 2.
                sorted[nEncode] = (nFields - i - 1);
                // We ignore the tag class when sorting.
                tags[nEncode] = (0x0000ffff) & derEnc.decodeTag(bs);
                nEncode++;
            }

            // Get tags for known fields.
            for(int i = 0, j; i < nKnownExt; i++)
            {
                j = nKnownExt - i - 1;
                fInfo = fields.getFieldInfo(j);
                // If its optional and not present skip it.
                int fieldId = fInfo.getFieldId();

                // DER leaves out removed fields, absent optional or extension fields, and fields
                // equal to their default value.
                if(fInfo.isRemoved() || (fInfo.isOptional() && (!aColl.componentIsPresent(fieldId)))
                    || (fInfo.isExtension() && (!aColl.componentIsPresent(fieldId))) || (fieldIsEqualToDefaultValue(aColl, fInfo)))
                    continue;

                sorted[nEncode] = j;
                // We ignore the tag class when sorting.
                tags[nEncode] = (0x0000ffff) & derEnc.getDataTag(aColl
                    .getComponent(fieldId), fInfo.getTypeInfo());
                nEncode++;
            }

            // Sort the tags.
            if(nEncode > 1)
                derEnc.sortComponents(sorted, tags, nEncode);

            // Encode the components in sorted order.
            for(int j = 0; j < nEncode; j++)
            {
                // After sorting, the first nEncode entries hold indices in tag order; an index
                // below nKnownExt is a known field, and a higher one is mapped back to an unknown
                // extension by subtracting nKnownExt.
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
                    byte[] bs = rs.getUnknownExtension(i - nKnownExt);
                    // The stored bytes are already a complete encoding, so their length is added
                    // to the total as is.
                    out.write(bs);
                    size += bs.length;
                    if(derEnc.tracingEnabled())
                        traceUnknownExtension(derEnc, bs);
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
    public static DerRelaySafeSet c_primitive = new DerRelaySafeSet();
}

package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.EncoderException;
import com.obvivia.coders.ber.BerCoder;
import com.obvivia.coders.ber.BerSet;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * DerSet provides the functionality needed to encode/decode DER
 * defined ASN.1 SET values. <br>
 * <br>
 * The DerSet overrides the BerSet encode method in order to base encoding on
 * component tags in the case where the fields of the type are not already
 * sorted.
 * 
 * @see FieldInfo
 * @see BerSet
 */
public class DerSet extends BerSet
{
    protected DerSet()
    {
    }

    /* (non-Javadoc)
     * @see com.obvivia.coders.ber.BerSet#encode(com.obvivia.coders.ber.BerCoder, com.obvivia.asn1.AbstractData, com.obvivia.metadata.TypeInfo, java.io.OutputStream)
     */
    public long encode(BerCoder coder, AbstractData val, TypeInfo ti,
        OutputStream out) throws EncoderException, IOException
    {
        // When the metadata already lists fields in sorted order, the inherited field-order
        // encoding is DER order.
        if(ti.isSorted())
            return super.encode(coder, val, ti, out);

        DerCoder derEnc = (DerCoder)coder;
        AbstractCollection aColl = (AbstractCollection)val;
        CollectionInfo collTypeInfo = (CollectionInfo)ti;

        Fields fields = collTypeInfo.getFields();
        long size = 0;
        try
        {

            if(collTypeInfo.isExtensible())
                checkExtensions(aColl, fields);
            FieldInfo fInfo;
            int nEncode = 0;
            int nKnownExt = fields.count();
            // Arrays are sized for every field, but only the first nEncode entries are filled.
            int[] sorted = new int[nKnownExt];
            int[] tags = new int[nKnownExt];

            for(int i = 0; i < nKnownExt; i++)
            {
                int j = nKnownExt - i - 1;
                fInfo = fields.getFieldInfo(j);
                // If its optional and not present skip it.
                int fieldId = fInfo.getFieldId();
                // Removed fields, absent optional or extension fields, and fields equal to their
                // default are not encoded.
                if(fInfo.isRemoved() || (fInfo.isOptional() && (!aColl.componentIsPresent(fieldId)))
                    || (fInfo.isExtension() && (!aColl.componentIsPresent(fieldId))) || (fieldIsEqualToDefaultValue(aColl, fInfo)))
                    continue;
                sorted[nEncode] = j;
                // We ignore the tag class when sorting.
                tags[nEncode] = (0x0000ffff) & derEnc.getDataTag(aColl.getComponent(fieldId), fInfo.getTypeInfo());
                nEncode++;
            }
            // sortComponents reorders sorted in step with tags. Zero or one component needs no
            // sorting.
            if(nEncode > 1)
            {
                derEnc.sortComponents(sorted, tags, nEncode);
            }
            for(int j = 0; j < nEncode; j++)
            {
                int i = sorted[j];
                fInfo = fields.getFieldInfo(i);
                size += derEnc.encodeValue(aColl.getComponent(fInfo.getFieldId()), fInfo.getTypeInfo(), out, fInfo, -1);
                if(derEnc.tracingEnabled())
                    trace(derEnc, fInfo.getFieldName());
            }

        }
        catch(MetadataException e)
        {
            throw EncoderException.wrapException(e);
        }

        return size;
    }

    /***************************************************************************
     * DerSet doesn't encode components whose value equals their default value.
     **************************************************************************/
    protected boolean needSkipField(AbstractCollection aColl, FieldInfo fInfo)
    {
        if(fieldIsEqualToDefaultValue(aColl, fInfo))
        {
            return true;
        }
        return false;
    }

    /** The primitive used to perform DER set encoding. */
    public static DerSet c_primitive = new DerSet();
}

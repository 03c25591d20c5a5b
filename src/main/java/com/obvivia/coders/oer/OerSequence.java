/*
 * Encodes and decodes ASN.1 SEQUENCE values in the OER coder by walking the collection's field
 * metadata. encode writes an extension-present bit when the type is extensible, then the root
 * components through encodeFields (presence bits, padding, values). If any extension is present,
 * encodeExtensions then writes a length, a pad-count octet, one bitmap bit per plain extension or
 * grouped run, and each present extension wrapped through a nested stream. decode reads in the
 * same order through decodeFields and decodeExtensions, so the presence rules on the two sides
 * must stay in step. Unknown extensions pass through overridable hooks whose defaults here report
 * none when encoding and skip them when decoding, and FieldsSegmentComplement gives root
 * components one contiguous index range when extensions sit between them.
 */
package com.obvivia.coders.oer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * ASN.1 sequence
 */
class OerSequence extends OerPrimitive
{
    /**
     * Shared instance; OerSequence declares no instance fields, so every call works only on its
     * arguments and one object can serve all sequence types.
     */
    static final OerSequence c_primitive = new OerSequence();

    /*
     * Return the index of the first extension field in this sequence, or -1 if there
     * are no extensions.
     */
    final int firstExtension(
        Fields fields,
        int numberOfRoots) throws MetadataException
    {
        // Scans only indexes below numberOfRoots; with fields [a, b, ext1, ext2, c] and
        // numberOfRoots 5 the result is 2.
        for (int i = 0; i < numberOfRoots; i++)
        {
            FieldInfo fi = fields.getFieldInfo(i);
            if (fi.isExtension())
                return i;
        }
        return -1;
    }

    /*
     * Return the number of known extensions.
     */
    final int numberOfKnownExtensions(
        Fields fields,
        int first,
        int numberOfRoots) throws MetadataException
    {
        /*
         * Count the known extensions.  Consecutive grouped components of the same
         * group count as one.
         */
        boolean wasGrouped = false;
        int knownExtensions = 0;
        boolean wasGroup = false;
        // Here numberOfRoots is the number of entries read from index first onward, as the callers
        // pass knownExtensions.
        for (int i = 0; i < numberOfRoots; i++)
        {
            FieldInfo fi = fields.getFieldInfo(first + i);
            // A bit is counted unless this entry and the previous one are both grouped with the
            // same isGroup flag, so a run counts once; entries [plain, grouped/true, grouped/true,
            // grouped/false, plain] give 1+1+0+1+1 = 4. writeExtensionPreamble and
            // decodeExtensions split runs by the same test, so this count matches the bitmap bits.
            if (!wasGrouped || !fi.isGrouped() || wasGroup != fi.isGroup())
                knownExtensions++;
            wasGrouped = fi.isGrouped();
            // wasGroup changes only on grouped entries; a plain entry ends a run through
            // wasGrouped alone.
            if (wasGrouped)
                wasGroup = fi.isGroup();
        }

        return knownExtensions;
    }

    /*
     * Count the number of OPTIONAL components.  Marked for removal components
     * are included in the count
     */
    final int numberOfOptionalFields(
        Fields fields,
        int first,
        int count) throws MetadataException
    {
        int optionalFields = 0;
        // Counts optional entries whether removed or not, because encodeFields writes a presence
        // bit for each of them and decodeFields reads one; the total feeds the traced component
        // count.
        for (int i = 0; i < count; i++)
        {
            FieldInfo fi = fields.getFieldInfo(first + i);
            if (fi.isOptional())
                optionalFields++;
        }
        return optionalFields;
    }

    /*
     * Determine whether any unknown extensions are present in the collection.
     * The default implementation returns false.  Subclasses may override this
     * to indicate that there are unknown present extensions.
     */
    boolean checkUnknownExtensions(AbstractCollection src)
    {
        // With false, checkExtensions decides extension presence from the known extensions alone.
        return false;
    }

    /*
     * Return the number of unknown components in the collection.
     */
    int numberOfUnknownExtensions(AbstractCollection src)
    {
        // Added to the known-extension count when encodeExtensions computes the bitmap length and
        // pad count, so zero sizes the bitmap from known extensions only.
        return 0;
    }

    @Override
    int encode(OerCoder coder, AbstractData value, TypeInfo typeInfo, OutputStream stream) throws EncoderException
    {
        try
        {
            AbstractCollection src = (AbstractCollection)value;
            CollectionInfo collinfo = (CollectionInfo)typeInfo;
            Fields fields = collinfo.getFields();
            // Starts as the total field count and becomes the root count once the known extensions
            // are subtracted below.
            int numberOfComponents = fields.count();
            int knownExtensions = 0;
            int firstExtension = -1;
            // The defaults (full list, starting at 0) fit a type whose extensions, if any, follow
            // all root components.
            Fields partialFields = fields;
            int firstRoot = 0;
            int preambleBits = 0;
            boolean extensionPresent = false;
            boolean extensible = collinfo.isExtensible();

            if (extensible)
            {
                knownExtensions = collinfo.numberOfKnownExtensions();
                if (knownExtensions > 0)
                {
                    // Searched over all fields, since numberOfComponents is not yet reduced.
                    firstExtension = firstExtension(fields, numberOfComponents);
                    numberOfComponents -= knownExtensions;
                    if (firstExtension == 0)
                    {
                        // Extensions listed first: roots start right after them, e.g. 2 extensions
                        // then 3 roots give firstRoot 2 and 3 root components.
                        firstRoot = firstExtension + knownExtensions;
                    }
                    else if (firstExtension < numberOfComponents)
                    {
                        // Extensions between roots: the view hides them so the roots read as
                        // indexes 0 to numberOfComponents-1; with 6 fields and extensions at 2 and
                        // 3, view index 2 maps to field 4.
                        partialFields = new FieldsSegmentComplement(fields, firstExtension, knownExtensions);
                    }
                }
                // Called even without known extensions, so the unknown-extension hook alone can
                // set the bit; it throws when a present extension follows an absent mandatory one.
                extensionPresent = checkExtensions(src, fields, firstExtension, knownExtensions);

                //Write the extension present bit.
                coder.writeBit(stream, extensionPresent);
                // Counted in preambleBits, which seeds the returned total; encodeFields then adds
                // its own presence and padding bits before the value bytes.
                preambleBits++;
            }

            if (coder.tracingEnabled())
            {
                coder.trace(new OerTraceCollection(
                    extensible, extensionPresent));
            }

            // The returned count adds the preamble bit count to the counts returned by
            // encodeFields and encodeExtensions.
            int encodedBytes = preambleBits;
            encodedBytes += encodeFields(
                coder, src, partialFields, firstRoot, numberOfComponents, stream);

            // With no known extensions firstExtension stays -1, and the known-extension loops in
            // encodeExtensions then run zero times.
            if (extensionPresent)
            {
                encodedBytes += encodeExtensions(coder, src,
                    fields, firstExtension, knownExtensions, stream);
            }

            return encodedBytes;
        }
        catch (Exception ex)
        {
            // Any failure, including metadata lookups and the casts of value and typeInfo, reaches
            // the caller as an EncoderException.
            throw EncoderException.wrapException(ex);
        }
    }

    /*
     * Check the presence and ordering of the collection's extensions.
     */
    final boolean checkExtensions(AbstractCollection src,
        Fields fields, 
        int firstExtension, 
        int knownExtensions) throws EncoderException, MetadataException
    {
        boolean extensionsPresent = false;
        FieldInfo absentMandatoryField = null;
        for (int i = 0; i < knownExtensions; i++)
        {
            FieldInfo extFi = fields.getFieldInfo(firstExtension + i);
            // Removed extensions count neither as present nor as an absent mandatory component.
            if (extFi.isRemoved())
                continue;
            int extfieldId = extFi.getFieldId();
            // Only the first absent mandatory extension is kept; any later present one triggers
            // the error below.
            if (!src.componentIsPresent(extfieldId))
            {
                //Only record the first unpresent mandatory field.
                if (!extFi.isOptional() && absentMandatoryField == null)
                    absentMandatoryField = extFi;
            }
            else
            {
                //The general rule is that all components after an absent
                //mandatory component must also be absent.  This applies to
                //unrecognized as well as recognized components.
                if (absentMandatoryField != null)
                {
                    // Example: extensions [optional A absent, mandatory B absent, optional C
                    // present] record B, then throw on C naming B.
                    throw new EncoderException(ExceptionDescriptor._mandatory_field,
                        null, absentMandatoryField.getFieldName());
                }
                extensionsPresent = true;
            }
        }

        // Unknown extensions follow all known ones, so an absent known mandatory extension forbids
        // them as well.
        if (checkUnknownExtensions(src))
        {
            if (absentMandatoryField != null)
            { // Error, unknown extension is present, but absentMandatoryField is not.
                throw new EncoderException(ExceptionDescriptor._mandatory_field,
                    null, absentMandatoryField.getFieldName());
            }
            extensionsPresent = true;
        }
        return extensionsPresent;
    }

    /*
     * Encode a consecutive block of collection components, which may occur at the root,
     * at the head of an extension, or after an extension is encoded.
     */
    final int encodeFields(OerCoder coder,
        AbstractCollection src, 
        Fields fields,
        int first,
        int componentsToEncode,
        OutputStream stream) throws EncoderException
    {
        try
        {
            // numberOfOptionals includes removed optionals, matching the one presence bit each
            // receives below.
            int numberOfOptionals = numberOfOptionalFields(fields, first, componentsToEncode);
            int encodedBytes = 0;
            int preambleBits = 0;
            int componentsEncoded = 0;
            /*
             * Write the presence bits
             */
            for (int i = 0; i < componentsToEncode; i++)
            {
                SequenceFieldInfo sfi = (SequenceFieldInfo)fields.getFieldInfo(first + i);
                if (sfi.isOptional())
                {
                    boolean present = false;
                    // A removed optional still gets a bit, always 0, so the bitmap keeps one
                    // position per optional entry as decodeFields expects.
                    if (!sfi.isRemoved())
                    {
                        int fieldId = sfi.getFieldId();
                        present = src.componentIsPresent(fieldId);
                        if (present && sfi.hasDefault())
                        {
                            //Default components are not present if absent or has the default value.
                            AbstractData component = src.getComponent(fieldId);
                            // A value equal to its default is sent as absent; the second loop
                            // repeats this test so the bits and the written values agree.
                            present = !component.equals(sfi.getDefaultValue());
                        }
                    }
                    coder.writeBit(stream, present);
                    preambleBits++;

                    if (present)
                        componentsEncoded++;
                }
            }

            /*
             * Padd the presence bits.
             */
            preambleBits += coder.writePaddingBits(stream);
            // writePaddingBits completes the octet; e.g. 3 optionals give 3 presence bits plus 5
            // padding bits, all counted into encodedBytes.
            encodedBytes = preambleBits;

            boolean tracePresence = coder.tracingEnabled();
            // The first entry decides for the whole block: a block starting with a grouped entry
            // is an extension group body from encodeExtensions and is not traced as components.
            if (tracePresence && componentsToEncode > 0)
            {
                FieldInfo fi = fields.getFieldInfo(first);
                if (fi.isGrouped())
                    tracePresence = false;
            }

            if (tracePresence)
            {
                // Traced count is mandatory entries plus present optionals, e.g. 5 entries with 2
                // optionals of which 1 is present give 5 - 2 + 1 = 4.
                coder.trace(new OerTraceComponents(
                    componentsToEncode - numberOfOptionals + componentsEncoded));
            }
            /*
             * Write the components.
             */
            for (int i = 0; i < componentsToEncode; i++)
            {
                SequenceFieldInfo sfi = (SequenceFieldInfo)fields.getFieldInfo(first + i);
                if (sfi.isRemoved())
                    continue;
                int fieldId = sfi.getFieldId();
                boolean present = true;
                // Mandatory components have no presence bit and are written whatever
                // componentIsPresent reports.
                if (sfi.isOptional())
                {
                    present = src.componentIsPresent(fieldId);
                    if (present && sfi.hasDefault())
                    {
                        //Skip a component holding the default value.
                        AbstractData component = src.getComponent(fieldId);
                        present = !component.equals(sfi.getDefaultValue());
                    }
                }
                if (present)
                {
                    TypeInfo cti = sfi.getTypeInfo();
                    AbstractData component = src.getComponent(fieldId);
                    // Components go straight into the same stream after the padded presence bits,
                    // and each returned byte count is added to the total.
                    encodedBytes += coder.encodeValue(
                        component,
                        cti,
                        stream,
                        sfi,
                        -1);
                }
            }

            return encodedBytes;
        }
        catch (Exception ex)
        {
            throw EncoderException.wrapException(ex);
        }
    }

    /*
     * Write the preamble of the extension.
     */
    final int writeExtensionPreamble(OerCoder coder,
        AbstractCollection src, 
        Fields fields,
        int first,
        int knownExtensions,
        OutputStream stream) throws EncoderException
    {
        try
        {
            /*
             * Write the known extension bitmap.
             */
            int numberOfKnownExtensions = 0;
            // i advances inside the body, by one for a plain entry or past a whole run for grouped
            // entries, so each iteration writes exactly one bit.
            for (int i = 0; i < knownExtensions;)
            {
                FieldInfo extFi = fields.getFieldInfo(first + i);
                boolean extensionPresent = false;
                if (extFi.isGrouped())
                {
                    // A run continues while the next entry is grouped with the same isGroup flag,
                    // the same boundary numberOfKnownExtensions uses, so the bits written equal
                    // the count behind the encoded length.
                    boolean isGroup = extFi.isGroup();
                    //Compute whether the components of this group are present.
                    do
                    {
                        if (!extFi.isRemoved())
                        {
                            int extfieldId = extFi.getFieldId();
                            // The group is present when any non-removed member is present; an
                            // absent mandatory member throws only after an earlier member was
                            // found present, so [optional present, mandatory absent] throws while
                            // [mandatory absent, optional present] does not.
                            if (src.componentIsPresent(extfieldId))
                                extensionPresent = true;
                            else if (!extFi.isOptional() && extensionPresent)
                            {
                                //A mandatory component of a present group must be present
                                throw new EncoderException(
                                    ExceptionDescriptor._per_mandatory_field_in_group,
                                    null, extFi.getFieldName());
                            }
                        }
                        ++i;
                        if (i < knownExtensions)
                        {
                            extFi = fields.getFieldInfo(first + i);
                            if (!extFi.isGrouped() || extFi.isGroup() != isGroup)
                                break;
                        }
                    }
                    while (i < knownExtensions);
                }
                else
                {
                    if (!extFi.isRemoved())
                    {
                        int extfieldId = extFi.getFieldId();
                        // A removed plain extension keeps its bit position and writes 0.
                        extensionPresent = src.componentIsPresent(extfieldId);
                    }
                    i++;
                }

                ++numberOfKnownExtensions;
                coder.writeBit(stream, extensionPresent);
            }
            // Returns the number of bits written; encodeExtensions adds it to its running total.
            return numberOfKnownExtensions;
        }
        catch (Exception ex)
        {
            throw EncoderException.wrapException(ex);
        }
    }

    /*
     * Write the preamble of the unknown extensions.  The default only writes the padding bits.
     */
    int writeUnknownExtensionPreamble(OerCoder coder, AbstractCollection src, OutputStream stream) throws EncoderException, IOException
    {
        // The padding closes the octet after the known-extension bits, matching the pad count
        // written in encodeExtensions.
        return coder.writePaddingBits(stream);
    }

    /*
     * Encode the extension components.
     */
    final int encodeExtensions(OerCoder coder,
        AbstractCollection src, 
        Fields fields,
        int first,
        int knownExtensions,
        OutputStream stream) throws EncoderException
    {
        try
        {
            // numberOfExtensions is the bitmap size in bits: one per plain known extension, one
            // per grouped run, plus any unknown ones.
            int unknownExtensions = numberOfUnknownExtensions(src);
            // With 3 extensions the length is ((3+7)>>3)+1 = 2 octets and the pad-count octet
            // holds (8-3)&7 = 5, since minus binds tighter than &; with 8 extensions the pad count
            // is 0 and the length still 2.
            int numberOfExtensions = numberOfKnownExtensions(fields, first, knownExtensions) + unknownExtensions;

            /*
             * Write the normally small length of the extension fragment.
             * The total length includes the preamble, extensions, and unknown extensions fragment.
             */
            int encodedBytes = coder.encodeLength((((numberOfExtensions + 7) >> 3) + 1), stream);

            /*
             * Write the number of padd bits at the end of the padded bitmap.  The total
             * length of the bitmap, including the padd-bit octet, is a multiple of octets.
             */
            stream.write(8 - numberOfExtensions & 7);

            /*
             * Write the preamble of the extension.
             */
            encodedBytes += writeExtensionPreamble(coder, src, fields, first, knownExtensions, stream)
                + writeUnknownExtensionPreamble(coder, src, stream);

            /*
             * Encode each component in its own open type.
             */
            NestedOutputStream nestedStream = coder.createNestedStream(stream);
            // Each extension is encoded into the nested stream so completeWrappedEncoding can
            // write it as one open type; the finally closes the nested stream whether or not
            // encoding fails.
            try {
                int numberOfGroups = 0;
                for (int i = 0; i < knownExtensions;)
                {
                    FieldInfo extFi = fields.getFieldInfo(first + i);
                    if (!extFi.isGrouped())
                    {
                        // Absent and removed plain extensions write nothing here; their 0 bit in
                        // the bitmap already tells the decoder.
                        if (!extFi.isRemoved())
                        {
                            int fieldId = extFi.getFieldId();
                            if (src.componentIsPresent(fieldId))
                            {
                                TypeInfo cti = extFi.getTypeInfo();
                                coder.encodeValue(src.getComponent(fieldId), cti,
                                    nestedStream, extFi, -1);
                                // Only the count from completeWrappedEncoding is added; the count
                                // from encodeValue into the nested stream is not.
                                encodedBytes += coder.completeWrappedEncoding(
                                    nestedStream, cti, extFi, -1);
                            }
                        }
                        i++;
                    }
                    else
                    {
                        // 1-based ordinal of this grouped run among the extensions, counted
                        // whether or not the run is present, and passed to completeWrappedEncoding
                        // in place of field metadata.
                        numberOfGroups++;
                        //Determine the components of the group and determine
                        //whether any are present.
                        int j = i;
                        boolean isGroup = extFi.isGroup();
                        // Same run boundary as writeExtensionPreamble, so this run corresponds to
                        // one bitmap bit.
                        boolean groupIsPresent = false;
                        do
                        {
                            if (!extFi.isRemoved())
                            {
                                int extfieldId = extFi.getFieldId();
                                if (src.componentIsPresent(extfieldId))
                                    groupIsPresent = true;
                            }
                            ++j;
                            if (j < knownExtensions)
                            {
                                extFi = fields.getFieldInfo(first + j);
                                if (!extFi.isGrouped() || extFi.isGroup() != isGroup)
                                    break;
                            }
                        }
                        while (j < knownExtensions);
                        // A present group is written by encodeFields over its j - i entries, with
                        // its own presence bitmap; an absent group writes nothing, matching its 0
                        // bit.
                        if (groupIsPresent)
                        {
                            //All of the elements of the group are encoded as a single
                            //sequence, without adding the components to the preamble.
                            encodeFields(coder, src, fields, first + i, j - i, nestedStream);
                            //Group is a single extension
                            encodedBytes += coder.completeWrappedEncoding(
                                nestedStream, null, null, numberOfGroups);
                        }
                        // Moves past the whole run whether or not it was written.
                        i = j;
                    }
                }
            }
            finally {
                nestedStream.close();
            }

            /*
             * Encode unknown components in their own open type.
             */
            encodedBytes += encodeUnknownExtensions(coder, src, stream);

            // The total holds the length count, the bitmap bits and padding from the preamble
            // writers, the wrapped encoding counts and the unknown extension count.
            return encodedBytes;
        }
        catch (Exception ex)
        {
            throw EncoderException.wrapException(ex);
        }
    }

    /*
     * Encode the unknown extension components.
     */
    int encodeUnknownExtensions(OerCoder coder, AbstractCollection src, OutputStream stream) throws EncoderException
    {
        // Writes nothing, consistent with numberOfUnknownExtensions returning 0 and
        // checkUnknownExtensions returning false.
        int encodedBytes = 0;
        return encodedBytes;
    }

    @Override
    AbstractData decode(OerCoder coder, InputStream stream, AbstractData value, TypeInfo typeInfo) throws DecoderException
    {
        try {
            AbstractCollection data = (AbstractCollection)value;
            CollectionInfo collinfo = (CollectionInfo)typeInfo;
            Fields fields = collinfo.getFields();
            // Counts fields through the overload taking the coder's project, while encode calls
            // count() without arguments.
            int numberOfComponents = fields.count(coder.getProject());
            int knownExtensions = 0;
            int firstExtension = -1;
            Fields partialFields = fields;
            int firstRoot = 0;
            boolean sequencePresent = false;
            boolean extensible = collinfo.isExtensible();

            // The scope is opened before any component is read and closed after the extensions are
            // decoded.
            if (typeInfo.isScope())
                coder.openScope(typeInfo);

            if (extensible)
            {
                knownExtensions = collinfo.numberOfKnownExtensions();
                if (knownExtensions > 0)
                {
                    // Same root and extension layout as encode, so roots are read back in the
                    // order they were written.
                    firstExtension = firstExtension(fields, numberOfComponents);
                    numberOfComponents -= knownExtensions;

                    if (firstExtension == 0)
                    {
                        firstRoot = firstExtension + knownExtensions;
                    }
                    else if (firstExtension < numberOfComponents)
                    {
                        partialFields = new FieldsSegmentComplement(fields, firstExtension, knownExtensions);
                    }

                }

                //Read the sequence present bit.
                sequencePresent = coder.readBit(stream);
            }

            // sequencePresent holds the extension bit read above and is traced together with the
            // extensibility flag.
            if (coder.tracingEnabled())
            {
                coder.trace(new OerTraceCollection(
                    extensible, sequencePresent));
            }

            /*
             * Read the presence bits and the values of the root fields.
             */
            decodeFields(coder, stream, data, partialFields, firstRoot, numberOfComponents);

            /*
             * Decode the extensions, if present.
             */
            if (sequencePresent)
                decodeExtensions(coder, stream, data, fields, firstExtension, knownExtensions);
        }
        catch (Exception e)
        {
            // Any failure, including a value or typeInfo of the wrong kind, reaches the caller as
            // a DecoderException.
            throw DecoderException.wrapException(e);
        }

        if (typeInfo.isScope())
            coder.closeScope(typeInfo);

        // Returns the same collection object passed in, now filled with the decoded components.
        return value;
    }

    /*
     * Decode a consecutive block of collection components, which may occur at the root,
     * at the head of an extension, or after an extension is encoded.
     */
    final void decodeFields(
        OerCoder coder,
        InputStream stream,
        AbstractCollection data, 
        Fields fields, 
        int first, 
        int componentsToDecode) throws DecoderException
    {
        // Index reached in the value loop, used by the cleanup in the catch block; it stays 0 when
        // the failure happens while the presence bits are read.
        int decodedComponents = 0;
        try
        {
            fields.count(coder.getProject());
            int numberOfOptionals = numberOfOptionalFields(fields, first, componentsToDecode);
            int presentComponents = 0;

            /*
             * Read the presence bits.
             */
            for (int i = 0; i < componentsToDecode; i++)
            {
                FieldInfo fi = fields.getFieldInfo(first + i);
                boolean present = true;
                if (fi.isOptional())
                {
                    // Each optional entry consumes one bit, removed or not, mirroring
                    // encodeFields.
                    present = coder.readBit(stream);
                    if (!fi.isRemoved())
                    {
                        int fieldId = fi.getFieldId();
                        // A present optional gets a fresh instance from createInstance, which the
                        // second loop fills through decodeValue.
                        if (present)
                            data.setComponent(data.createInstance(fieldId), fieldId);
                        else
                            data.setComponentAbsent(fieldId);
                    }
                    else if (present)
                    {
                        //Should never happen!
                        throw new DecoderException(ExceptionDescriptor._per_field_removed,
                            null, fi.getFieldName());
                    }
                    if (present)
                        ++presentComponents;
                }
                else
                {
                    // Mandatory components consume no bit and always get a fresh instance.
                    int fieldId = fi.getFieldId();
                    data.setComponent(data.createInstance(fieldId), fieldId);
                }
            }

            /*
             * Skip the padding bits.
             */
            coder.skipPaddingBits(stream);

            /*
             * Trace the number of present components unless the block is a group.
             */
            boolean tracePresence = coder.tracingEnabled();
            // Same rule as encodeFields: a block that starts with a grouped entry is not traced as
            // components.
            if (tracePresence && componentsToDecode > 0)
            {
                FieldInfo fi = fields.getFieldInfo(first);
                if (fi.isGrouped())
                    tracePresence = false;
            }

            if (tracePresence)
            {
                coder.trace(new OerTraceComponents(
                    componentsToDecode - numberOfOptionals + presentComponents));
            }

            /*
             * Decode the components.
             */
            for (int i = 0; i < componentsToDecode; i++)
            {
                // Set before the work on entry i, so a failure in this entry leaves
                // decodedComponents at i and the cleanup starts at i.
                decodedComponents = i;
                FieldInfo fi = fields.getFieldInfo(first + i);
                if (fi.isRemoved())
                    continue;

                int fieldId = fi.getFieldId();

                // Absence comes from the presence bits already applied to data in the first loop.
                if (fi.isOptional() && !data.componentIsPresent(fieldId))
                    continue;

                AbstractData value = data.getComponent(fieldId);

                TypeInfo cti = fi.getTypeInfo(coder.getProject());
                // decodeValue receives the instance created above, and its result replaces it in
                // the collection.
                value = coder.decodeValue(stream, value, cti, fi, -1);
                data.setComponent(value, fieldId);
            }
        }
        catch (Exception ex)
        {
            // When the coder option tested here is set, entries from decodedComponents on that are
            // mandatory or marked present are set to null; e.g. a failure at entry 2 of 5 clears
            // qualifying entries 2, 3 and 4.
            if (coder.getOption(512))
            {
                //Clear the components that were not completely decoded.
                for (int i = decodedComponents; i < componentsToDecode; i++)
                {
                    FieldInfo fi = null;
                    try
                    {
                        // Metadata errors during cleanup are swallowed, so the exception rethrown
                        // below is the original one.
                        fi = fields.getFieldInfo(first + i);
                    }
                    catch (Exception e)
                    {
                    }
                    if (fi != null && !fi.isRemoved())
                    {
                        int fieldId = fi.getFieldId();
                        if (!fi.isOptional() || data.componentIsPresent(fieldId))
                            data.setComponent(null, fieldId);
                    }
                }
            }
            throw DecoderException.wrapException(ex);
        }
    }

    final void decodeExtensions(OerCoder coder, InputStream stream, AbstractCollection data,
        Fields fields, 
        int first, 
        int knownExtensions) throws DecoderException {

        try {
            /*
             * Read the extension bit map.
             */
            int knownBitsRead = 0;
            int totalExtensionBits = 0;    // total size of the extensions section.
            BitSet extensionFlags = null;

            numberOfKnownExtensions(fields, first, knownExtensions);

            /*
             * Read the length and the number of padding bits at the end
             * of the extension set.
             */
            int encodedLength = coder.decodeLength(stream);
            int paddBits = coder.readOctet(stream);
            // Bitmap bits are (length - 1) * 8 - pad: length 2 with pad 5 gives 8 - 5 = 3. The
            // long arithmetic keeps a large length from overflowing before the range check.
            long bitmapBits = (((long)encodedLength - 1) << 3) - paddBits;
            // Rejects a length of 0, a pad count outside 0 to 7, and bit counts below zero or
            // beyond int range.
            if (encodedLength < 1 || paddBits < 0 || paddBits > 7
                || bitmapBits < 0 || bitmapBits > Integer.MAX_VALUE)
                throw new IOException("Invalid extension bitmap length");
            totalExtensionBits = (int)bitmapBits;

            /*
             * Read the bitmap before sizing the extension flags, so that the
             * storage grows only with the bits actually present in the input.
             */
            java.util.BitSet bitmap = new java.util.BitSet();
            // Bit i is the presence flag of the i-th plain known extension or grouped run, then of
            // the unknown extensions.
            for (int i = 0; i < totalExtensionBits; i++)
            {
                if (coder.readBit(stream))
                    bitmap.set(i);
            }

            // Every index below totalExtensionBits is set or cleared explicitly while the bits are
            // copied into the project BitSet.
            extensionFlags = new BitSet(totalExtensionBits);
            for (int i = 0; i < totalExtensionBits; i++)
            {
                if (bitmap.get(i))
                    extensionFlags.set(i);
                else
                    extensionFlags.clear(i);
            }

            // The padding written after the bitmap is skipped so the wrapped extension encodings
            // are read from where the encoder started them.
            coder.skipPaddingBits(stream);

            // Records the first known mandatory extension whose bit is clear; any later set bit,
            // known or unknown, then throws.
            FieldInfo absentMandatoryField = null;

            /*
             * Loop for the known extension components.
             */
            NestedInputStream nested = coder.createNestedStream(stream);
            int numberOfExtensionFields = knownExtensions;
            int numberOfGroups = 0;
            int i = 0;

            /*
             * Decode each known extension.  Defined components in a group are
             * decoded as a single open type.
             */
            try {
                // Stops when either the known extensions or the bitmap bits run out: a shorter
                // bitmap leaves the rest to the loop after the finally, and a longer one leaves
                // bits for decodeUnknownExtensions.
                for (; i < numberOfExtensionFields && knownBitsRead < totalExtensionBits;)
                {
                    // knownBitsRead counts bitmap bits, one per plain entry or per grouped run,
                    // while i indexes field entries.
                    boolean componentPresent = extensionFlags.get(knownBitsRead);
    
                    FieldInfo extFi = fields.getFieldInfo(first + i);
                    if (!extFi.isGrouped())
                    {
                        if (componentPresent)
                        {
                            // A set bit for a removed extension cannot be decoded and throws.
                            if (extFi.isRemoved())
                                throw new DecoderException(ExceptionDescriptor._per_field_removed, null, extFi.getFieldName());
                            if (absentMandatoryField != null)
                                throw new DecoderException(ExceptionDescriptor._mandatory_field, null, absentMandatoryField.getFieldName());
                            int fieldId = extFi.getFieldId();
                            TypeInfo cti = extFi.getTypeInfo(coder.getProject());
                            // Plain extensions are decoded fresh, with a null starting value, from
                            // the nested stream and stored after completeWrappedEncoding finishes
                            // the open type.
                            AbstractData value = coder.decodeValue(nested, null, cti, extFi, -1);
                            coder.completeWrappedEncoding(nested, cti, extFi, -1);
                            data.setComponent(value, fieldId);
                        }
                        else if (!extFi.isRemoved())
                        {
                            // Keeps only the first absent mandatory extension, as checkExtensions
                            // does when encoding.
                            absentMandatoryField = !extFi.isOptional() && absentMandatoryField == null ?
                                extFi : absentMandatoryField;
                            data.setComponentAbsent(extFi.getFieldId());
                        }
                        ++i;
                        knownBitsRead++;
                    }
                    else
                    {
                        // Same 1-based run ordinal as encodeExtensions passes to
                        // completeWrappedEncoding.
                        numberOfGroups++;
                        //Determine the components of the group
                        boolean isGroup = extFi.isGroup();
                        int j = i;
                        do
                        {
                            // With the run's bit clear, each non-removed member is marked absent
                            // and the first mandatory one recorded; with it set, an earlier absent
                            // mandatory extension throws.
                            if (!componentPresent && !extFi.isRemoved())
                            {
                                absentMandatoryField = !extFi.isOptional() && absentMandatoryField == null ?
                                    extFi : absentMandatoryField;
                                data.setComponentAbsent(extFi.getFieldId());
                            }
                            else if (componentPresent && absentMandatoryField != null)
                                throw new DecoderException(ExceptionDescriptor._mandatory_field, null, absentMandatoryField.getFieldName());

                            ++j;
                            if (j < numberOfExtensionFields)
                            {
                                extFi = fields.getFieldInfo(first + j);
                                if (!extFi.isGrouped() || extFi.isGroup() != isGroup)
                                    break;
                            }
                        }
                        while (j < numberOfExtensionFields);
                        // decodeFields reads the group's own presence bitmap and values for the j
                        // - i entries of the run.
                        if (componentPresent)
                        {
                            //Decode all the elements of the group as a single sequence.
                            decodeFields(coder, nested, data, fields, first + i, j - i);
                            coder.completeWrappedEncoding(nested, null, null, numberOfGroups);
                        }
                        i = j;
                        // One bitmap bit is consumed for the whole run.
                        ++knownBitsRead;
                    }
                }
            }
            finally {
                // Closed in the finally whether or not a component fails to decode.
                nested.close();
            }

            /*
             * Mark the known extensions that have no bit in the bit map as absent.
             */
            for (; i < numberOfExtensionFields; i++)
            {
                // Entries beyond the bitmap are marked absent, e.g. 5 plain known extensions with
                // a 3-bit bitmap leave entries 3 and 4 absent.
                FieldInfo extFi = fields.getFieldInfo(first + i);
                if (!extFi.isRemoved())
                    data.setComponentAbsent(extFi.getFieldId());
            }

            /*
             * Skip the unknown extensions that are present.
             */
            decodeUnknownExtensions(
                coder, stream, data, absentMandatoryField, extensionFlags, knownBitsRead, totalExtensionBits);
        }
        catch (Exception ex)
        {
            // Wraps any failure, including an invalid bitmap length, as a DecoderException.
            throw DecoderException.wrapException(ex);
        }
    }

    /*
     * Skip the present unknown extensions.
     */
    void decodeUnknownExtensions(OerCoder coder, InputStream stream, AbstractCollection data,
        FieldInfo absentMandatoryField, 
        BitSet extensionFlags, 
        int knownBitsRead, 
        int bitCount) throws DecoderException
    {
        // decodeExtensions passes the set it built, which is not null by the time of the call.
        if (extensionFlags == null)
            return;

        // Bits from knownBitsRead up to bitCount belong to extensions this metadata does not know;
        // e.g. 5 bits with 3 used by known ones leave bits 3 and 4.
        for (int i = knownBitsRead; i < bitCount; i++)
        {
            if (extensionFlags.get(i))
            {
                // An unknown extension after an absent known mandatory one throws, as the encoder
                // side forbids.
                if (absentMandatoryField != null)
                {
                    throw new DecoderException(ExceptionDescriptor._mandatory_field, null, absentMandatoryField.getFieldName());
                }

                if (coder.tracingEnabled())
                {
                    // Unknown extensions are traced by their bit index, as no field name exists
                    // for them.
                    coder.trace(new OerTraceField(
                        "unknown-extension #" + i, null, "UNKNOWN EXTENSION"));
                }

                // Each present unknown extension is passed over with OerByteArray.skipByteArray,
                // and its content is not stored in the collection.
                OerByteArray.skipByteArray(stream, coder, true);

                if (coder.tracingEnabled())
                    coder.trace(new OerTraceEndItem());
            }
        }

    }

    /**
     * View of a Fields list with mCount entries starting at mFirst hidden, used to give root
     * components between extensions one contiguous index range.
     */
    static class FieldsSegmentComplement extends Fields
    {
        /**
         * The underlying list is kept by reference, so every lookup goes to it.
         */
        Fields mFields;
        int mFirst;
        int mCount;

        FieldsSegmentComplement(Fields fields, int first, int count)
        {
            mFields = fields;
            mFirst = first;
            mCount = count;
        }

        @Override
        public final int count() throws MetadataException
        {
            // Example: 6 fields with 2 hidden give a count of 4.
            return mFields.count() - mCount;
        }

        @Override
        public final FieldInfo getFieldInfo(int fn) throws MetadataException
        {
            // Indexes at or after mFirst skip the hidden block: with mFirst 2 and mCount 2, index
            // 2 maps to 4 and 3 to 5, while 0 and 1 are unchanged.
            int ix = fn >= mFirst ? fn + mCount : fn;
            return mFields.getFieldInfo(ix);
        }
    }

}

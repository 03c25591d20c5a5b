/*
 * Decodes an XML element into a SEQUENCE value held in an AbstractCollection, driven by the type's
 * SequenceInfo and its XML instructions (XTags). The decode method samples the coder's empty- and
 * whitespace-content flags, handles the QName, embedded-values and use-order layouts that occupy
 * leading fields, and decodes attributes. It then passes element content to
 * decodeUseOrderElements, which accepts elements in any order and records that order, or to
 * decodeElements, which walks the fields in declaration order. Both map tags to fields, skip
 * unknown elements of extensible types with skipContents, and finish with presence checks that may
 * fill mandatory untagged fields with their empty-encoding values.
 */
package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString16;
import com.obvivia.asn1.AbstractString32;
import com.obvivia.asn1.Enumerated;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.EnumeratedInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MemberList;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XTagDecoder;
import com.obvivia.metadata.XTagDecoders;
import com.obvivia.metadata.XTags;
import com.obvivia.metadata.XTagsProperties;
import com.obvivia.metadata.XUseOrder;
import com.obvivia.util.BitSet;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * EXerSequence defines the methods for decoding
 * XML SEQUENCE complex data type.
 */
public class EXerSequence extends EXerCollection {

    /**
     * The map index for the QNAME URI field.
     */
    public static int cQNAME_URI_FIELD = 0;

    /**
     * The map index for the QNAME local name field.
     */
    public static int cQNAME_NAME_FIELD = 1;

    /**
     * The singleton instance of this class.
     */
    public static EXerSequence c_primitive = new EXerSequence();

    /**
     * Constructs a new EXerSequence object.
     */
    protected EXerSequence() {
    }

    /**
     * Retrieves the encoder/decoder object for SEQUENCE types.
     *
     * @return the singleton instance of this class.
     */
    static EXerPrimitive getInstance() {
        // Returns the instance created when the class loads; the decode methods below keep their
        // working values in locals and in the EXerCoder argument.
        return c_primitive;
    }

    /**
     * Decodes a value from the EXER input buffer instance into an
     * XML SEQUENCE constructed ASN.1 data type.
     *
     * @param coder - the current Coder object
     * @param value - the value to decode
     * @param typeInfo - the type's meta-data.
     * @param stream - the decoding stream.
     * @return the decoded AbstractData object
     * @throws com.obvivia.coders.DecoderException on decode error.
     * @throws java.io.IOException
     */
    @Override
    protected AbstractData decode(EXerCoder coder, AbstractData value,
            TypeInfo typeInfo, EXerReader stream)
            throws DecoderException, IOException {
        // Metadata lookups throughout the body can throw MetadataException, which the outer catch
        // rewraps as a DecoderException.
        try {
            // The opening tag is captured before any further tag is decoded on the coder, and is
            // later handed to decodeElements.
            ETokenizer.Tag openTag = coder.mTag;
            AbstractCollection acObj = (AbstractCollection) value;
            SequenceInfo si = (SequenceInfo) typeInfo;
            XTags xit = coder.getXERInstructions(typeInfo);
            Fields fields = si.getFields();
            int nOuterFields = 0;
            // The field count depends on the coder's project and sizes both the presence BitSet
            // and the fieldOrder array.
            int numFields = fields.count(coder.getProject());
            // When the type has no XML instructions, USE-NIL, DEFAULT-FOR-EMPTY and UNTAGGED are
            // all treated as off.
            boolean nilIsNeeded = (xit == null) ? false : xit.isUseNil();
            boolean isDefaultForEmpty = (xit == null) ? false : xit.isDefaultForEmpty();
            boolean isUntagged = (xit == null) ? false : xit.isUntagged();
            // Sampled once, before attributes or child elements are decoded, so every later check
            // refers to this element's own content.
            boolean isEmptyContent = coder.isEmptyContent();
            // Scoped types open a scope on the coder before any field of the sequence is decoded.
            if (typeInfo.isScope()) {
                coder.openScope(typeInfo);
            }
            // With USE-QNAME the whole content is one QName string: the namespace URI goes to
            // field 0, only when a namespace was parsed, and the local name always goes to field
            // 1. The method then returns at once, with no attribute decoding and no presence
            // check.
            if ((xit != null) && xit.isUseQname()) {
                EXerCoder.XMLQName qname = coder.parseQName(
                        coder.getString(stream, coder.isInList() ? 128 : 1));
                XNamespace ns = qname.getNs();
                String name = qname.getLocalName();
                try {
                    if (ns != null) {
                        AbstractData comp = acObj.createInstance(cQNAME_URI_FIELD);

                        // The component may be either a 16-bit or a 32-bit string class; a
                        // component of any other class gets no value but is still stored.
                        if (comp instanceof AbstractString16) {
                            ((AbstractString16) comp).setValue(ns.getURI());
                        } else if (comp instanceof AbstractString32) {
                            ((AbstractString32) comp).setValue(ns.getURI());
                        }
                        acObj.setComponent(comp, cQNAME_URI_FIELD);
                    }
                    AbstractData comp = acObj.createInstance(cQNAME_NAME_FIELD);

                    if (comp instanceof AbstractString16) {
                        ((AbstractString16) comp).setValue(name);
                    } else if (comp instanceof AbstractString32) {
                        ((AbstractString32) comp).setValue(name);
                    }
                    acObj.setComponent(comp, cQNAME_NAME_FIELD);
                } catch (Exception exObj1) {
                    // The coder is marked fatal before the exception is wrapped, so a QName
                    // failure is not treated as recoverable.
                    coder.setFatalErrorFound();
                    throw DecoderException.wrapException(exObj1);
                }
                return acObj;
            }

            // Presence bits are indexed by field position in the Fields list, not by field id.
            BitSet fieldsPresent = new BitSet(numFields);

            boolean embedValues = xit == null ? false : xit.isEmbedValues();
            // Only the first nOuterFields entries are filled with element field positions;
            // attribute fields are left out.
            int[] fieldOrder = new int[numFields + 1];
            boolean extensible = si.isExtensible();
            boolean isWhitespaceContent = coder.isWhitespaceContent();

            /*
             * Handle embedded values (simple type)
             */
            int firstField = 0;
            AbstractContainer embeddedComponent = null;
            // With EMBED-VALUES, field 0 holds the container of embedded text values. It is marked
            // present, stored, and pushed on the coder before anything else is decoded, and popped
            // near the end of this method, so firstField becomes 1 and the later loops skip it.
            if (embedValues) {
                try {
                    // The embedded values container occupies the first field.
                    embeddedComponent = (AbstractContainer) acObj.createInstance(0);

                    fieldsPresent.set(0);
                    acObj.setComponent(embeddedComponent, 0);
                    coder.pushEmbedValues(embeddedComponent);
                    firstField = 1;
                } catch (Exception e) {
                    throw DecoderException.wrapException(e);
                }

            }
            /*
             * Handle USE-ORDER
             */
            AbstractContainer uoc = null;
            EnumeratedInfo enumInfo = null;
            int useOrderFieldIndex = 0; // offset adjustment for possible extra ab-object
            XUseOrder useOrder = null;

            // With USE-ORDER, the field after any embedded-values field is a container whose
            // elements are enumeration items recording the order in which child elements arrive;
            // enumInfo is that container's element type.
            if ((xit != null) && xit.isUseOrder()) {
                try {
                    ContainerInfo uoi = (ContainerInfo) fields.getFieldInfo(
                            firstField).getTypeInfo(coder.getProject());

                    uoc = (AbstractContainer) acObj.createInstance(firstField);
                    enumInfo = (EnumeratedInfo) uoi.getElementType(coder.getProject());
                    // Example: with no embedded values and no USE-NIL, useOrderFieldIndex is 0, so
                    // enumeration value 2 later maps to field 0 + 2 + 1 = 3. With USE-NIL it is
                    // -1, so value 2 maps to field 2 of the nested nil sequence.
                    useOrderFieldIndex = nilIsNeeded ? -1 : firstField;

                    XTagsProperties xtp = xit.getProperties();

                    if (xtp != null) {
                        useOrder = xtp.getUseOrder();
                    }
                    // The use-order field is marked present and firstField advances past it, so
                    // the element-collection loop below never lists it.
                    fieldsPresent.set(firstField);
                    acObj.setComponent(uoc, firstField);
                    firstField++;

                } catch (Exception ex1) {
                    throw DecoderException.wrapException(ex1);
                }
            }

            /*
             * Collect the element (non-attribute) fields
             */
            int nilFieldIndex = -1;
            int defaultForEmptyFieldIndex = -1;
            boolean untaggedFieldsTreeDetected = false;

            // Walks the remaining fields, keeps the positions of element (non-attribute) fields in
            // fieldOrder, and records the nil target, the default-for-empty target and whether any
            // mandatory untagged element field exists.
            for (int index = firstField; index < numFields; index++) {
                FieldInfo fi = fields.getFieldInfo(index);
                TypeInfo ti = fi.getTypeInfo(coder.getProject());
                XTags x = coder.getXERInstructions(ti);
                boolean isAttr = (x != null)
                        && (x.isAttribute() || x.isAnyAttributes());

                if (!isAttr) {
                    // Each optional element field overwrites nilFieldIndex, so when several exist
                    // the last one becomes the nil target.
                    if (nilIsNeeded && fi.isOptional()) {
                        nilFieldIndex = index;
                    }
                    // Likewise the last element field becomes the DEFAULT-FOR-EMPTY target, but
                    // only when neither USE-NIL nor EMBED-VALUES is in effect.
                    if (isDefaultForEmpty && !nilIsNeeded && !embedValues) {
                        defaultForEmptyFieldIndex = index;
                    }
                    if (!untaggedFieldsTreeDetected
                            && x != null
                            && x.isUntagged()
                            && !fi.isOptional()
                            && !fi.hasDefault()) {
                        untaggedFieldsTreeDetected = true;
                    }
                    fieldOrder[nOuterFields++] = index;
                }
            }

            /*
             * handle any attribute fields
             */
            if ((xit != null) && (xit.hasAttributes() || xit.hasAnyAttributes()
                    || nilIsNeeded)) {
                XTagDecoder td = si.getAttributeTagDecoder();
                decodeAttributes(coder, acObj, si, stream, td, fieldsPresent);
            }
            boolean nilFieldFound = nilIsNeeded ? fieldsPresent.get(nilFieldIndex) : false;

            // A nil element must have empty content with no whitespace; otherwise an end tag was
            // expected.
            if (nilFieldFound) {
                if (!isEmptyContent) {
                    throw new DecoderException(ExceptionDescriptor._xml_end_tag_expected,
                            null, "got: non-empty content");
                }
                if (isWhitespaceContent) {
                    throw new DecoderException(ExceptionDescriptor._xml_end_tag_expected,
                            null, "got: WhitespaceContent");
                }
            }
            // The empty-content flag stays on the coder while nested values decode and is cleared
            // again before returning; untagged sequences leave it untouched.
            if (isEmptyContent && !isUntagged) {
                coder.setDecodingEmptyContent(true);
            }
            boolean skipVerification = false;

            // Element content is decoded when there is at least one element field and any of these
            // holds: non-empty content that is not nil; USE-NIL without a nil found and either no
            // DEFAULT-FOR-EMPTY or whitespace content; an untagged sequence; or a mandatory
            // untagged field with either no DEFAULT-FOR-EMPTY or whitespace content.
            if (((!isEmptyContent && !nilFieldFound)
                    || (nilIsNeeded && !nilFieldFound && (!isDefaultForEmpty || isWhitespaceContent))
                    || isUntagged
                    || (untaggedFieldsTreeDetected && (!isDefaultForEmpty || isWhitespaceContent)))
                    && nOuterFields > 0) {
                // Use-order layout: the order container was created above, so elements are decoded
                // in arrival order.
                if (uoc != null) {
                    int tlength = 0;
                    BitSet tBitSet = fieldsPresent;
                    AbstractCollection tAC = acObj;

                    // With USE-NIL, the element fields live in the nested sequence at
                    // nilFieldIndex, so the order array, the presence bits and the target
                    // collection are rebuilt from that sequence's non-attribute fields.
                    if (nilIsNeeded) {
                        // must add a collection container for the elements
                        si = (SequenceInfo) fields.getFieldInfo(
                                nilFieldIndex).getTypeInfo(coder.getProject());

                        Fields flds = si.getFields();
                        int n = flds.count(coder.getProject());

                        tBitSet = new BitSet(n);
                        // The replacement array has exactly n entries, enough because at most n
                        // element fields are collected.
                        fieldOrder = new int[n];
                        for (int index = 0; index < n; index++) {
                            FieldInfo fi = flds.getFieldInfo(index);
                            TypeInfo ti = fi.getTypeInfo(coder.getProject());
                            XTags x = coder.getXERInstructions(ti);
                            boolean isAttr = (x != null)
                                    && (x.isAttribute() || x.isAnyAttributes());

                            if (!isAttr) {
                                fieldOrder[tlength++] = index;
                            }
                        }
                        int tfieldID;

                        try {
                            tAC = (AbstractCollection) acObj.
                                    createInstance(tfieldID = nilFieldIndex);
                        } catch (Exception ex) {
                            throw DecoderException.wrapException(ex);
                        }
                        acObj.setComponent(tAC, tfieldID);
                        // The nested sequence itself counts as present in the outer presence bits;
                        // its own fields are tracked in tBitSet.
                        fieldsPresent.set(nilFieldIndex);
                    } else {
                        // use slots already prepared
                        tlength = nOuterFields;
                    }
                    decodeUseOrderElements(coder, tAC, si, stream, uoc,
                            enumInfo, useOrderFieldIndex, useOrder, tBitSet,
                            fieldOrder, tlength);
                } else {
                    // USE-NIL without USE-ORDER: the whole content is decoded as the value of the
                    // nil target field, looked up by its field id, with no pre-read tag.
                    if (nilIsNeeded) {
                        FieldInfo fi = fields.getFieldInfo(nilFieldIndex);

                        int tfieldID = fi.getFieldId();
                        TypeInfo ti = fi.getTypeInfo(coder.getProject());
                        AbstractData firstElem = acObj.createInstance(tfieldID);
                        AbstractData newElem = coder.decodeValue(firstElem, ti,
                                stream, fi, -1, null, true);

                        acObj.setComponent(newElem, tfieldID);
                        fieldsPresent.set(nilFieldIndex);
                    } else {
                        // The type's extensibility is passed as the namespace-aware flag, which
                        // lets decodeElements skip unknown elements.
                        decodeElements(coder, acObj, si, stream, openTag, xit,
                                fieldOrder, nOuterFields, fields, extensible,
                                untaggedFieldsTreeDetected);
                    }
                }
                // Set on every element-decoding path so the final verifyFieldsPresence call is not
                // made for this sequence.
                skipVerification = true;
            } else if (embedValues) {
                // peek at the next tag and leave it for the embedded values level
                if (!isEmptyContent || isWhitespaceContent) {
                    coder.decodeTag(stream);
                    coder.pushbackToken();
                }
            } else {
                // see if there are any extensions that follow this empty 
                // element and if there are some, skip them

                if (extensible
                        && (!isEmptyContent || isWhitespaceContent)) {
                    skipElements(coder, acObj, stream);
                }
            }

            // An empty element with embedded values, no DEFAULT-FOR-EMPTY and no nil still needs
            // one embedded value, so an empty string is added when the container is still empty.
            if (isEmptyContent && (embedValues && !isDefaultForEmpty) && !(nilIsNeeded
                    && nilFieldFound)) {
                // embeddedComponent is non-null here because this branch needs embedValues.
                if (embeddedComponent.getSize() == 0) {
                    coder.setNextEmbedValue("");
                }
            }
            // Parsed as (empty and not whitespace) or nil found. The stored value is a clone of
            // the metadata default, so later changes to the decoded value do not affect the
            // default.
            if (isDefaultForEmpty && (isEmptyContent && !isWhitespaceContent
                    || nilFieldFound)) {
                /*
                 * Use a copy of the DEFAULT-FOR-EMPTY value either as the
                 * embedded value or as the value of the target field.
                 */
                AbstractData defaultValue = (AbstractData) xit.getProperties().
                        getDefaultValue().clone();

                // The default becomes the embedded value; with USE-NIL a fresh instance is also
                // placed in the nil target field so that field is present.
                if (embedValues && !nilFieldFound) {
                    coder.setDefaultEmbedValue(defaultValue);
                    AbstractData comp;

                    if (nilIsNeeded) {
                        try {
                            comp = acObj.createInstance(nilFieldIndex);
                        } catch (Exception e) {
                            throw DecoderException.wrapException(e);
                        }
                        acObj.setComponent(comp, nilFieldIndex);
                        fieldsPresent.set(nilFieldIndex);
                    }
                } else if (nilIsNeeded && !nilFieldFound) {
                    // Components are stored by field id, while presence bits use the field
                    // position.
                    int tfieldID = fields.getFieldInfo(nilFieldIndex).getFieldId();
                    acObj.setComponent(defaultValue, tfieldID);
                    fieldsPresent.set(nilFieldIndex);
                } else if (!nilIsNeeded) {
                    // defaultForEmptyFieldIndex is the last element field recorded by the
                    // collection loop.
                    int tfieldID = (fields.getFieldInfo(defaultForEmptyFieldIndex)).getFieldId();
                    acObj.setComponent(defaultValue, tfieldID);
                    fieldsPresent.set(defaultForEmptyFieldIndex);
                }
            }

            // Matches the push made when the embedded-values container was created; popEmbedValues
            // declares EncoderException, which is rewrapped for the decoder.
            if (embedValues) {
                try {
                    coder.popEmbedValues();
                } catch (EncoderException ex) {
                    throw DecoderException.wrapException(ex);
                }
            }

            // Reached only when no element content was decoded; unknown elements are reported as
            // absent (false).
            if (!skipVerification) {
                verifyFieldsPresence(coder, acObj, fields, false);
            }
            // Clears the flag set earlier under the same condition.
            if (isEmptyContent && !isUntagged) {
                coder.setDecodingEmptyContent(false);
            }
            // The same object passed in is returned, filled in place.
            return (value);
        } catch (MetadataException ex) {
            throw DecoderException.wrapException(ex);
        }
    }

    /**
     * Reads child elements in any order until the end tag. Each tag is resolved to a position
     * among the element fields, which selects an enumeration item; the item's numeric value, or
     * the XUseOrder mapping when one is given, selects the target field. Repeats and removed
     * fields are errors. Each decoded element's enumeration item is appended to elementsContainer,
     * recording arrival order. Unknown tags are skipped only for extensible types.
     */
    private void decodeUseOrderElements(EXerCoder coder, AbstractCollection acObj, SequenceInfo si,
            EXerReader stream, AbstractContainer elementsContainer, EnumeratedInfo enumInfo,
            int useOrderFieldIndex, XUseOrder useOrder, BitSet fieldsPresent, int[] outerFieldOrder, int ncFields)
            throws MetadataException, DecoderException, IOException {
        OpenTypeDecoderStream ibpdgstream = null;
        ETokenizer.Tag tag = null;
        EXerReader tstream = stream;
        boolean unknown = false;

        coder.getXERInstructions(si);
        MemberList eIter = enumInfo.getEnumerationList();
        Fields fields = si.getFields();

        fields.count(coder.getProject());
        // Extensible sequences tolerate unknown child elements, which are skipped; others fail
        // with an unknown-field error.
        boolean isNamespaceAware = si.isExtensible();
        Enumerated enumObj;

        try {
            // A prototype instance is created once; lookupValue on it yields the item for each
            // resolved tag.
            enumObj = (Enumerated) enumInfo.createInstance(coder.getProject());

        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }

        // The wrapper stream reads each child's tags and is reset after every element, whether it
        // was decoded or skipped.
        ibpdgstream = new OpenTypeDecoderStream(stream);
        Enumerated eObj = null;

        while (true) {
            tag = coder.decodeTag(ibpdgstream);
            // The end tag is pushed back for the enclosing level, and presence is verified, noting
            // whether any unknown element was skipped.
            if (coder.isEndTag()) {
                coder.pushbackToken();

                verifyFieldsPresence(coder, acObj, fields, unknown);
                return;
            }
            /*
             * Map the tag to an enumeration item and then to the index of
             * the field that holds the element.
             */
            int fieldIndexA = resolveTag(coder, fields, tag, outerFieldOrder, ncFields);

            if (fieldIndexA >= 0) {
                eObj = enumObj.lookupValue(eIter.getValue(fieldIndexA));
                if (useOrder == null) {
                    fieldIndexA = (int) eObj.longValue() + useOrderFieldIndex + 1;
                } else {
                    fieldIndexA = useOrder.getFieldIndex(eObj);
                }
            }
            if (fieldIndexA < 0) {
                if (!isNamespaceAware) {
                    throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                }
                // Skipping uses both the raw stream and the wrapper; the wrapper is reset before
                // the next tag.
                skipContents(coder, stream, ibpdgstream, acObj);
                ibpdgstream.reset();
                unknown = true;
                continue;
            }
            XTags x;

            int tint = fieldIndexA;
            FieldInfo ft = fields.getFieldInfo(tint);

            // A removed field is a fatal error; otherwise a second element for the same field is
            // rejected as a repeat.
            if (ft.isRemoved()) {
                String fts = "field '" + ft.getFieldName() + "'";

                coder.setFatalErrorFound();
                throw new DecoderException(ExceptionDescriptor._ber_field_removed, fts);
            } else {
                if (fieldsPresent.get(tint)) {
                    String fts = "field '" + ft.getFieldName() + "'";

                    throw new DecoderException(ExceptionDescriptor._field_repeat, fts);
                }
                fieldsPresent.set(tint);
            }
            int fieldID = ft.getFieldId();
            AbstractData nextObj = acObj.createInstance(fieldID);

            x = coder.getXERInstructions(ft.getTypeInfo(coder.getProject()));
            boolean isAnyElement = (x != null) && x.isAnyElement();
            boolean isUntagged = (x != null) && x.isUntagged();

            // Ordinary fields get the raw stream and the tag already read. ANY-ELEMENT fields and
            // untagged open types get the wrapper stream and no tag, so decodeValue does not
            // receive the pre-read tag.
            if (!(isAnyElement
                    || (isUntagged && coder.isOpenType(nextObj)))) {
                tstream = stream;
            } else {
                tstream = ibpdgstream;
                tag = null;
            }
            try {
                nextObj = coder.decodeValue(nextObj, ft.getTypeInfo(coder.
                        getProject()), tstream, ft, -1, tag, true);
            } catch (DecoderException e) {
                coder.setFatalErrorFound();
                throw e;
            }

            // The value is stored by field id, its enumeration item is appended to the order
            // container, and the wrapper is reset for the next child.
            acObj.setComponent(nextObj, fieldID);
            elementsContainer.addElement(eObj);
            ibpdgstream.reset();
            tstream = stream;
        }
    }

    /**
     * Compares the tag with the first ncFields entries of outerFieldsOrder, using the XML name
     * from the instructions when one is set and the field name otherwise. The first match wins and
     * its position in the array is returned; -1 means no match.
     */
    protected int resolveTag(EXerCoder coder, Fields fields, ETokenizer.Tag thisTag,
            int[] outerFieldsOrder, int ncFields)
            throws MetadataException {
        XTags x;
        String fs;
        XNamespace ns;
        int tint;

        for (int index = 0; index < ncFields; index++) {
            tint = outerFieldsOrder[index];
            FieldInfo ft = fields.getFieldInfo(tint);
            TypeInfo tit = ft.getTypeInfo(coder.getProject());
            x = coder.getXERInstructions(tit);
            fs = ft.getFieldName();
            ns = null;
            if (x != null) {
                ns = x.getNamespace();
                if (x.hasName()) {
                    fs = x.getName();
                }
            }
            if (fs.equals(thisTag.getLocalName())
                    && ns == thisTag.getNamespace()) {
                return (index);
            }
        }
        return (-1);
    }

    /**
     * Decodes the element fields of a sequence and stores each decoded
     * element in the appropriate field.
     *
     * @param coder The active {@link EXerCoder} object.
     *
     * @param acObj The collection that receives the decoded fields.
     *
     * @param nfields Number of fields in this Sequence, count of
     * referenceFields.
     *
     * @param referenceFields The indices of the element fields, in the
     * order in which they appear in the fields object.
     *
     * @throws com.obvivia.coders.DecoderException Thrown when decode fails.
     */
    private void decodeElements(EXerCoder coder, AbstractCollection acObj,
            SequenceInfo si, EXerReader stream,
            ETokenizer.Tag openTag, XTags xit, int[] referenceFields, int nfields,
            Fields fields, boolean isNamespaceAware, boolean untaggedFieldsTreeDetected)
            throws MetadataException,
            DecoderException, IOException {
        // Set once an unknown element has been skipped, and passed to the final presence check.
        boolean unknown = false;
        // Expected field, starting at the first element field.
        int tfieldIndex = referenceFields[0];
        int count = fields.count(coder.getProject());
        // When this sequence is itself untagged, an unexpected tag may belong to the enclosing
        // level instead of being an error.
        boolean allowUntaggedSkip = (xit == null) ? false : xit.isUntagged();
        // True at an embedded-values level whose content is whitespace; such content is still
        // decoded even though it counts as empty.
        boolean decodingEncodedWhitespace = coder.levelHasEmbedValues()
                && coder.isWhitespaceContent();

        /*
         * Empty content with nothing untagged and no embedded whitespace
         * leaves only the presence checks.
         */
        if (!coder.isEmptyContent() || allowUntaggedSkip || untaggedFieldsTreeDetected
                || decodingEncodedWhitespace) {
            // If the insertion point is 0 it is replaced by the field count before the loop, so
            // the extension checks compare tfieldIndex with count.
            int level = si.insertionPoint();
            // If there is exactly one field and it is untagged, decode it directly
            // and return, saving the trouble of checking the tag.

            if (nfields == 1) {
                FieldInfo fieldInfo = fields.getFieldInfo(tfieldIndex);
                TypeInfo ti = fieldInfo.getTypeInfo(coder.getProject());
                XTags x = coder.getXERInstructions(ti);

                if (x != null && x.isUntagged()
                        && !fieldInfo.isOptional()
                        && !fieldInfo.hasDefault()) {
                    int tfieldID = fieldInfo.getFieldId();
                    AbstractData nextObj = acObj.createInstance(tfieldID);

                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceField(fieldInfo.getFieldName()));
                    }
                    nextObj = coder.decodeValue(nextObj, fieldInfo.getTypeInfo(coder.
                            getProject()), stream, fieldInfo, -1, null, false);
                    acObj.setComponent(nextObj, tfieldID);
                    // At an embedded-values level, after an untagged CHOICE the next tag is read
                    // and pushed back so the enclosing level sees it.
                    if (coder.levelHasEmbedValues() && ti instanceof ChoiceInfo
                            && (!coder.isEmptyContent() || coder.isWhitespaceContent())) {
                        // read the next tag and put it back for the enclosing level
                        coder.decodeTag(stream);
                        coder.pushbackToken();
                    }
                    return;
                }
            }

            // Decoding empty content: only mandatory untagged fields can take values, each decoded
            // with no tag; every other field is left for the presence check.
            if (coder.isDecodingEmptyContent() && !decodingEncodedWhitespace) {
                /*
                 * Empty content: only mandatory untagged fields can be decoded.
                 */
                for (int i = 0; i < nfields; i++) {
                    FieldInfo fieldInfo = (fields.getFieldInfo(referenceFields[i]));

                    if (!fieldInfo.isOptional() && !fieldInfo.hasDefault()) {
                        XTags x = coder.getXERInstructions(fieldInfo.getTypeInfo(coder.
                                getProject()));
                        if (x != null && x.isUntagged()) {
                            int tfieldID = fieldInfo.getFieldId();
                            AbstractData nextObj = acObj.createInstance(tfieldID);

                            if (coder.tracingEnabled()) {
                                coder.trace(new EXerTraceField(fieldInfo.getFieldName()));
                            }
                            nextObj = coder.decodeValue(nextObj, fieldInfo.getTypeInfo(coder.
                                    getProject()), stream, fieldInfo, -1, null, false);
                            acObj.setComponent(nextObj, tfieldID);
                        }
                    }
                }
                verifyMandatoryElementsPresent(coder, acObj, referenceFields, nfields, fields, false);
                return;
            }

            // XML tag decoders take precedence; otherwise the generic TagDecoders are used.
            XTagDecoders xid = si.getXTagDecoders();

            TagDecoders tds = si.getTagDecoders();

            OpenTypeDecoderStream ibpdgstream = new OpenTypeDecoderStream(stream);
            if (level == 0) {
                level = count;
            }
            // nfield counts element fields consumed, starting at 1, so the expected field is
            // referenceFields[nfield - 1].
            int nfield = 1;
            while (true) {
                ETokenizer.Tag tag = coder.decodeTag(ibpdgstream);
                if (coder.isEndTag()) {
                    coder.pushbackToken(); // pushback the endtag for the next level up 
                    break;
                }
                // While expected fields remain, the tag is mapped to a field; once all are
                // consumed tfieldIndex equals count and the else branches decide.
                if (tfieldIndex < count) {
                    XTagDecoder xdecoder = (xid == null) ? null
                            : xid.getTagDecoder(tfieldIndex, coder.getProject());
                    int tag_id;

                    if (xdecoder == null) {
                        TagDecoder td = tds.getTagDecoder(tfieldIndex, coder.getProject());

                        // With no generic decoder, or an empty one, the tag is accepted as the
                        // expected field without a name check.
                        tag_id = (td == null || td.count() == 0) ? tfieldIndex
                                : td.getFieldIndex(tag.getNamespace(), tag.getLocalName(), fields);
                    } else {
                        tag_id = xdecoder.getFieldIndex(tag.getNamespace(), tag.getLocalName());
                    }
                    if (tag_id != tfieldIndex) {
                        // The tag names no known field.
                        if (tag_id < 0) {
                            if (!isNamespaceAware) {
                                // Untagged level: remaining mandatory fields that are untagged
                                // with an empty encoding are filled with empty values. If no other
                                // mandatory field remains, the tag is pushed back and this level
                                // ends; otherwise the unknown-field error is thrown.
                                if (allowUntaggedSkip) {
                                    boolean ufiDetected = false;
                                    for (; nfield <= nfields && !ufiDetected; nfield++) {
                                        FieldInfo fieldInfo = fields.getFieldInfo(tfieldIndex);
                                        XTags x = coder.getXERInstructions(fieldInfo.getTypeInfo(coder.getProject()));
                                        if (!fieldInfo.isOptional() && !fieldInfo.hasDefault()) {
                                            // Calculate if an untagged field has been implied
                                            if (x != null && x.isUntagged()
                                                    && coder.hasEmptyEncoding(fieldInfo.getTypeInfo(coder.getProject()))) {
                                                AbstractData nextObj;
                                                try {
                                                    nextObj = coder.getDataForEmpty(fieldInfo.getTypeInfo(coder.getProject()));
                                                } catch (Exception e) {
                                                    throw DecoderException.wrapException(e);
                                                }
                                                acObj.setComponent(nextObj, fieldInfo.getFieldId());
                                            } else {
                                                ufiDetected = true;
                                            }
                                        }
                                        tfieldIndex = referenceFields[nfield];
                                    }
                                    if (!ufiDetected) {
                                        coder.pushbackToken();
                                        break;
                                    }
                                }
                                throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                            }
                            // Extensible type: when still before the insertion level, the fields
                            // up to level - 1 are passed over, each required to be optional,
                            // defaulted, or untagged with an empty encoding, but none is filled
                            // here. Beyond the level the tag is an error; at the level the unknown
                            // element is skipped.
                            if (tfieldIndex < level) {
                                // Skip the whole level
                                while (tfieldIndex < (level - 1)) {
                                    FieldInfo fieldInfo = fields.getFieldInfo(tfieldIndex);
                                    if (!fieldInfo.isOptional() && !fieldInfo.hasDefault()) {
                                        XTags x = coder.getXERInstructions(fieldInfo.getTypeInfo(coder.getProject()));
                                        if (x == null || !x.isUntagged()
                                                || !coder.hasEmptyEncoding(fieldInfo.getTypeInfo(coder.getProject()))) {
                                            throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null,
                                                    tag.getName());
                                        }
                                    }
                                    tfieldIndex = referenceFields[nfield++];
                                }
                            } else if (tfieldIndex > level) {
                                throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                            }
                            skipContents(coder, stream, ibpdgstream, acObj);
                            ibpdgstream.reset();
                            unknown = true;
                            continue;
                        }
                        // Scan forward in field array for match: skip optional fields
                        while (tfieldIndex < tag_id) {
                            FieldInfo fieldInfo = fields.getFieldInfo(tfieldIndex);
                            if (!fieldInfo.isOptional() && !fieldInfo.hasDefault()) {
                                // Calculate if an untagged field has been implied
                                XTags x = coder.getXERInstructions(fieldInfo.getTypeInfo(coder.getProject()));
                                if (x == null || !x.isUntagged() || !coder.hasEmptyEncoding(
                                        fieldInfo.getTypeInfo(coder.getProject()))) {
                                    throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                                }
                                AbstractData nextObj;
                                try {
                                    nextObj = coder.getDataForEmpty(fieldInfo.getTypeInfo(coder.getProject()));
                                } catch (Exception e) {
                                    throw DecoderException.wrapException(e);
                                }
                                acObj.setComponent(nextObj, fieldInfo.getFieldId());
                            }
                            tfieldIndex = referenceFields[nfield++];
                        }
                    }
                    // Advances past the matched field. Example: with three element fields,
                    // matching the first sets nfield to 2 and tfieldIndex to referenceFields[1];
                    // after the third, nfield is 4 and tfieldIndex becomes count.
                    nfield++;
                    tfieldIndex = (nfield > nfields) ? count
                            : referenceFields[nfield - 1];
                    FieldInfo fieldInfo = fields.getFieldInfo(tag_id);
                    XTags x = coder.getXERInstructions(fieldInfo.getTypeInfo(coder.getProject()));
                    boolean isUntagged = ((x != null) && x.isUntagged());
                    boolean isAnyElement = ((x != null) && x.isAnyElement());

                    // A removed field is fatal; the position has already advanced past it.
                    if (fieldInfo.isRemoved()) {
                        String fts = "field '" + fieldInfo.getFieldName() + "'";
                        DecoderException e = new DecoderException(ExceptionDescriptor._ber_field_removed, null);

                        e.appendToContextTrace(fts);
                        coder.setFatalErrorFound();
                        throw e;
                    }
                    /*
                     * To reach this point there is a tag that matches an expected field
                     */
                    int tfieldID = fieldInfo.getFieldId();
                    AbstractData nextObj = acObj.createInstance(tfieldID);
                    // ANY-ELEMENT fields and untagged open types decode from the wrapper with no
                    // tag. Other untagged fields push the tag back so the nested decoder reads it
                    // itself; tagged fields receive the tag already read.
                    boolean useOpenStream = isAnyElement
                            || (isUntagged && coder.isOpenType(nextObj));

                    if (isUntagged && !useOpenStream) {
                        coder.pushbackToken();
                    }
                    if (coder.tracingEnabled()) {
                        coder.trace(new EXerTraceField(fieldInfo.getFieldName()));
                    }
                    try {
                        nextObj = coder.decodeValue(nextObj, fieldInfo.getTypeInfo(coder.
                                getProject()), useOpenStream ? ibpdgstream : stream, fieldInfo, -1,
                                useOpenStream ? null : tag, !isUntagged);
                    } catch (DecoderException e) {
                        coder.setFatalErrorFound();
                        throw e;
                    }
                    acObj.setComponent(nextObj, tfieldID);
                    // The wrapper is reset after each element so the next tag starts fresh.
                    ibpdgstream.reset();
                    continue;
                } else if (allowUntaggedSkip) {
                    // the element belongs to the enclosing level
                    coder.pushbackToken();
                    break;
                } else if (isNamespaceAware && (tfieldIndex == level)) {
                    skipContents(coder, stream, ibpdgstream, acObj);
                    ibpdgstream.reset();
                    continue;
                } else {
                    throw new DecoderException(ExceptionDescriptor._xml_unknown_field, null, tag.getName());
                }
            }
        }
        // Reached on end tag or when the tag is handed back to the parent level.
        verifyMandatoryElementsPresent(coder, acObj, referenceFields, nfields, fields, unknown);
    }

    /**
     * For each listed element field that is not removed and is absent, a mandatory one that is
     * untagged with an empty encoding is filled with getDataForEmpty; other absent fields are left
     * to verifyFieldsPresence, which runs last with the unknown flag.
     */
    private void verifyMandatoryElementsPresent(EXerCoder coder, AbstractCollection acObj, int[] referenceFields, int nfields, Fields fields, boolean unknown) throws MetadataException, DecoderException {
        /*
         * for the set of fields appropriate to this location, ensure that all the 
         * non-optional ones are present 
         */

        for (int i = 0; i < nfields; i++) {
            int tfieldIndex = referenceFields[i];
            FieldInfo fieldInfo1 = fields.getFieldInfo(tfieldIndex);
            int tfieldID = fieldInfo1.getFieldId();

            if (!fieldInfo1.isRemoved()) {
                if (!acObj.componentIsPresent(tfieldID)) {
                    if (!fieldInfo1.isOptional() && !fieldInfo1.hasDefault()) {
                        XTags x = coder.getXERInstructions(fieldInfo1.getTypeInfo(coder.getProject()));
                        boolean possibleFill = (x != null) && x.isUntagged() && coder.
                                hasEmptyEncoding(fieldInfo1.getTypeInfo(coder.getProject()));

                        if (possibleFill) {
                            AbstractData nextObj;
                            try {
                                nextObj = coder.getDataForEmpty(fieldInfo1.getTypeInfo(coder.getProject()));
                            } catch (Exception e) {
                                throw DecoderException.wrapException(e);
                            }
                            acObj.setComponent(nextObj, tfieldID);
                        }
                    }
                }
            }
        }
        verifyFieldsPresence(coder, acObj, fields, unknown);
    }

    /**
     * Consumes every remaining child element with skipContents, discarding it, until the end tag,
     * which is pushed back for the enclosing level; the wrapper is reset after each skipped
     * element.
     */
    private void skipElements(EXerCoder coder, AbstractCollection acObj, EXerReader stream) throws DecoderException, IOException {
        OpenTypeDecoderStream ibpdgstream = new OpenTypeDecoderStream(stream);
        while (true) {
            coder.decodeTag(ibpdgstream);
            if (coder.isEndTag()) {
                coder.pushbackToken(); // pushback the endtag for the next level up 
                break;
            }
            skipContents(coder, stream, ibpdgstream, acObj);
            ibpdgstream.reset();
        }
    }
}

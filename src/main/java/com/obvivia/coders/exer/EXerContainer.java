package com.obvivia.coders.exer;

import com.obvivia.asn1.AbstractCollection;
import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractString;
import com.obvivia.asn1.Choice;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.Bounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.Fields;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.XNamespace;
import com.obvivia.metadata.XNamespaceRestriction;
import com.obvivia.metadata.XTags;
import com.obvivia.metadata.XTagsProperties;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * One shared instance serves every container, returned by getInstance(); the class declares no
 * fields of its own.
 */
final class EXerContainer extends EXerPrimitive
{
    /**
     * Reference to a Coder.EXerContainer instance.
     */
    static EXerPrimitive c_primitive = new EXerContainer();

    /**
     * Return a reference to the unique instance of EXerContainer.
     */
    static EXerPrimitive getInstance()
    {
        return c_primitive;
    }

    //---------------------------------
    // encode
    //---------------------------------
    /**
     * Based on the specified coder state, encode the value of
     * a container into a series of XML elements and write the 
     * XML representation to the specified Writer.
     * @param coder specifies the coder state.
     * @param value data value being encoded.
     * @param info metadata descriptor.
     * @param writer encoded XML form is written to the Writer.
     * @exception EncoderException thrown if an encoding error occurs.
     */
    @Override
    protected void encode(EXerCoder coder, AbstractData value, TypeInfo info, EXerWriter writer) throws EncoderException
    {
        try
        {
            AbstractContainer container = (AbstractContainer) value;

            int len = container.getSize();
            // An empty container writes nothing: no list setup, no tags and no newline. The code
            // below reads element 0 unconditionally, so this return keeps that index in range.
            if (len == 0) return;
            ContainerInfo cinfo = (ContainerInfo) info;
            XTags tinst = coder.getXERInstructions(info);

            TypeInfo elementTypeInfo = cinfo.getElementType();
            XTags elementInst = coder.getXERInstructions(elementTypeInfo);

            // Determine whether each element is written with its own tag
            EXerPrimitive element0Coder = coder.primitive(container.getElement(0));

            // Whether each element gets its own tag is decided once, from element 0's coder. The
            // result then applies to every element, since all of them share elementTypeInfo.
            boolean elementIsList = tinst != null && tinst.isList();
            boolean needsIntermediateTag = !elementIsList && // not list and
                                           // (inst=null or (not untagged and not anyElement)) and
                                           (elementInst == null ||
                                            (!elementInst.isUntagged() && !elementInst.isAnyElement())) &&
                                           // (not isXMLValueList or encodingIsEmpty or text or useNumber
                                           // or modified encodings)
                                           (!element0Coder.isXMLValueList() ||
                                            element0Coder.encodingIsEmpty() ||
                                            (elementInst != null && (elementInst.isText() || elementInst.isUseNumber())) ||
                                            (tinst != null && tinst.isModifiedEncodings()));

            // Text elements without their own tags are written as a list
            boolean highLevelMapping = !needsIntermediateTag &&
                                       !elementIsList &&
                                       elementInst != null &&
                                       elementInst.isText();
            // From here on, a high-level text mapping is handled exactly like a LIST, with
            // separators, list items and startList/endList.
            elementIsList = elementIsList || highLevelMapping;

            // Untagged here comes from the container's own instructions, not from the element's.
            boolean elementIsUntagged = tinst != null && tinst.isUntagged();

            String elementName = null;
            XNamespace elementNamespace = null;
            if (needsIntermediateTag)
            {
                // Names are looked up only for intermediate tags; otherwise null name and
                // namespace go to every encodeValue call.
                elementName = coder.getElementName(elementTypeInfo, false, cinfo.getElementName());
                elementNamespace = coder.getElementNamespace(elementTypeInfo); 
            }
            // A newline follows each non-list element, except text elements without whitespace
            // collapse.
            boolean elementNeedsChildNewline = elementInst == null || elementInst.isText() == false || elementInst.isWhitespaceCollapse();

            if (elementIsList)
            {
                // Order matters: newline, then startList, then either the attribute-list state or
                // the namespace declarations. All of this happens before the first item is
                // written.
                writer.addNewline();
                coder.startList();
                if (tinst != null && tinst.isAttribute())
                {
                    coder.startAttributeList();
                }
                else
                {
                    declareNamespacesNeededForList(coder, container, writer);
                }
            }

            // Encode the first element
            if (coder.tracingEnabled())
            {
                coder.trace(new EXerTraceElement(0));
            }

            if (elementIsList)
            {
                writer.startListItem();
            }

            // The first element is kept out of the loop because only its trailing newline also
            // depends on useEmbedValues. Later elements skip that check.
            coder.encodeValue(container.getElement(0), elementTypeInfo, writer, null, 0, elementName, elementNamespace);

            if (elementIsList)
            {
                writer.endListItem();
            }
            else
            {
                if (!elementIsUntagged && !writer.useEmbedValues() && elementNeedsChildNewline)
                {
                    writer.addNewline();
                }
            }

            // Encode the remaining elements
            for (int index = 1; index < len; index++)
            {
                if (coder.tracingEnabled())
                {
                    coder.trace(new EXerTraceElement(index));
                }

                if (elementIsList)
                {
                    // A separator goes before every item after the first, so n items get n-1
                    // separators; 3 elements give 2.
                    writer.writeListSeparator();
                    writer.startListItem();
                }

                coder.encodeValue(container.getElement(index), elementTypeInfo, writer, null, index, elementName, elementNamespace);

                if (elementIsList)
                {
                    writer.endListItem();
                }
                else
                {
                    if (!elementIsUntagged && elementNeedsChildNewline)
                    {
                        writer.addNewline();
                    }
                }
            }

            if (elementIsList)
            {
                // Closes the list state opened before the first item.
                writer.addNewline();
                coder.endList();
                coder.endAttributeList();
            }
        } // end try
        catch (Exception e)
        {
            // Any failure, including a failed cast of value or info, surfaces as an
            // EncoderException.
            throw EncoderException.wrapException(e);
        }
    } // end encode

    //---------------------------------
    // decode
    //---------------------------------
    /**
     * Based on the current state of the coder, read the XML representation
     * from the specified reader and decode the value of a container.
     * @param coder specifies the coder state.
     * @param value container being decoded.  The container given on input
     *              is updated and also returned.
     * @param info metadata descriptor.
     * @param reader the XML text is read from the Reader.
     * @exception DecoderException thrown if a decoding error occurs.
     */
    @Override
    protected AbstractData decode(EXerCoder coder, AbstractData value, TypeInfo info, EXerReader reader)
                                                                                     throws DecoderException, IOException
    {
        try
        {
            ContainerInfo cinfo = (ContainerInfo) info;
            TypeInfo elementTypeInfo = cinfo.getElementType(coder.getProject());
            AbstractContainer container = (AbstractContainer) value;
            int clientType = -1;
            ETokenizer.Tag tag = null;
            XTags tinst = coder.getXERInstructions(info);
            XTags elementInst = coder.getXERInstructions(elementTypeInfo);
            boolean elementIsList = tinst != null && tinst.isList();
            boolean elementIsUntagged = tinst != null && tinst.isUntagged();

            // When this stays true, the loop is skipped and the container is returned without new
            // elements.
            boolean gotoEOL = true;  // True when the list has no content to decode
            if (elementIsList)
            {
                coder.startList();
            }

            Bounds bounds = cinfo.getBounds();
            // numExpected is only compared when fixedSize is true; otherwise it stays 0 and is
            // unused.
            boolean fixedSize = bounds == null ? false : bounds.isFixedSize();
            long numExpected = fixedSize ? bounds.getLowerBound() : 0;

            // One instance is made up front, both to pick the element coder and to serve as the
            // first decode target.
            AbstractData element = container.createInstance();
            EXerPrimitive elementCoder = coder.primitive(element);
            // No element has been read yet, so the tag decision uses the coder of this fresh
            // instance.
            boolean elementNeedsIntermediateTag = !elementIsList &&
                                                  (elementInst == null ||
                                                   (!elementInst.isUntagged() && !elementInst.isAnyElement())) &&
                                                  (!elementCoder.isXMLValueList() ||
                                                   elementCoder.encodingIsEmpty() ||
                                                   (elementInst != null &&
                                                    (elementInst.isUseNumber() || elementInst.isText() ||
                                                     elementInst.isModifiedEncodings())));

            XNamespaceRestriction nsRelaxer = null;
            // A namespace restriction applies only to 'any element' elements; null accepts every
            // namespace.
            if (elementInst != null && elementInst.isAnyElement())
            {
                XTagsProperties props = elementInst.getProperties();
                if (props != null)
                {
                    nsRelaxer = props.getNamespaceRestriction();
                }
            }

            // Is this element absent?
            if (tinst != null && tinst.isAttribute())
            {
                // Anything other than the end of input means the list has content
                int type = coder.nextToken(reader, 0);
                if (type != -1)
                {
                    gotoEOL = false;
                    coder.pushbackToken();
                }
            }
            else
            {
                // Empty content means an absent list, unless the elements are untagged;
                // untagged elements are absent when empty content is being decoded.
                gotoEOL = (coder.isEmptyContent() && !elementIsUntagged) ||
                          (coder.isDecodingEmptyContent() && elementIsUntagged);
            }

            // Whitespace content at a level with embedded values may still hold elements.
            if (!gotoEOL || (coder.isWhitespaceContent() && coder.levelHasEmbedValues()))
            {
                // level counts the elements added by this call and is the index given to
                // decodeValue and trace.
                long level = 0;
                while (true)
                {
                    // Captured before each element so that an iteration which consumed no input
                    // can be detected.
                    long progressCount = coder.getProgressCount();
                    int typeAllowedFlags = elementIsList ? 128 : 0;
                    if (coder.levelHasEmbedValues() && !elementIsList && !coder.decodingAttribute())
                    {
                        coder.decodeTag(reader);
                        clientType = coder.getLastTokenKind();
                    }
                    else
                    {
                        clientType = coder.nextToken(reader, typeAllowedFlags);
                    }
                    // Start tag or empty tag
                    if (clientType == 4 ||
                        clientType == 9)
                    {
                        tag = coder.getTagToken();
                    }

                    // Token 8, or an 'any element' namespace that doesn't match, stops the list
                    if (clientType == 8 ||
                        tag != null &&
                        nsRelaxer != null &&
                        !nsRelaxer.isValidNamespace(tag.getNamespace()))
                    {
                        // The stopping token is pushed back so the enclosing decoder reads it
                        // next.
                        coder.pushbackToken();
                        break;
                    }
                    else if (clientType == -1)
                    {
                        // End of input ends the list; nothing is pushed back.
                        break;
                    }

                    if (elementNeedsIntermediateTag)
                    {
                        // Each element must start with its own tag
                        XNamespace elementNamespace = coder.getElementNamespace(elementTypeInfo);
                        String elementName = coder.getElementName(elementTypeInfo, false, cinfo.getElementName());
                        if (clientType != 4 &&
                            clientType != 9)
                        {
                            throw new DecoderException(ExceptionDescriptor._xml_start_tag_or_empty_tag_expected, null, null);
                        }
                        else if (!(elementName.equals(tag.getLocalName()) && elementNamespace == tag.getNamespace()))
                        {
                            // For an untagged container, a wrong tag ends the list instead of
                            // failing. The error is kept as suspended in case nothing else accepts
                            // that tag.
                            if (elementIsUntagged)
                            {
                                // Leave the invalid tag as input for other fields to try to decode correctly.
                                coder.pushbackToken();
                                coder.setSuspendedException(new DecoderException(ExceptionDescriptor._xml_invalid_element, null, null));
                                break;
                            }
                            else
                            {
                                throw new DecoderException(ExceptionDescriptor._xml_invalid_element, null, null);
                            }
                        }
                    }
                    else
                    {
                        // Without an intermediate tag, the token belongs to the element's own
                        // encoding. It is pushed back, and decodeValue gets a null tag.
                        coder.pushbackToken();
                        tag = null;
                    }

                    // Null on every pass after the first, because each added element is released
                    // at the end of the loop.
                    if (element == null)
                    {
                        element = container.createInstance();
                    }

                    if (coder.tracingEnabled())
                    {
                        coder.trace(new EXerTraceElement((int) level));
                    }

                    if (elementIsUntagged)
                    {
                        try
                        {
                            element = coder.decodeValue(element,
                                                        elementTypeInfo,
                                                        reader,
                                                        null,
                                                        (int) level,
                                                        tag,
                                                        true);
                        }
                        catch (DecoderException de)
                        {
                            // Once a start tag has been consumed, or a fatal error is flagged, the
                            // input cannot be handed to later fields, so the error is rethrown.
                            if (tag != null || coder.fatalErrorFound())
                            {
                                throw de; 
                            }
                            else
                            {
                                try
                                {
                                    // A failed pushback is ignored; the decode error is still
                                    // recorded below.
                                    coder.pushbackToken();
                                }
                                catch (IOException te)
                                {
                                    // ignored
                                }
                                // Without a start tag the input is left for the following fields;
                                // save the reason for the failure.
                                coder.setSuspendedException(de);
                                break;
                            }
                        }

                        // If an untagged element read no input, at least one element is already
                        // decoded, and an error is suspended, the loop stops. That element is not
                        // added, so no elements are added without reading input.
                        if (!coder.isProgress(progressCount) && (level > 0 && coder.getSuspendedException() != null))
                        {
                            break;
                        }
                    }
                    else
                    {
                        element = coder.decodeValue(element,
                                                    elementTypeInfo,
                                                    reader,
                                                    null,
                                                    (int) level,
                                                    tag,
                                                    true);
                    }
                    container.addElement(element);
                    // Incremented after the add, so level always equals the number of elements
                    // added here.
                    level++;
                    // A fixed SIZE stops after exactly the lower bound, e.g. SIZE(3) stops after
                    // the third element without reading another token. An untagged, non-extensible
                    // container likewise stops at its upper bound.
                    if ((fixedSize && level == numExpected) ||
                        (elementIsUntagged && bounds != null && bounds.hasUpperBound() && !info.isExtensible() && level == bounds.getUpperBound()))
                    {
                        break;
                    }
                    // Cleared so the next pass creates a fresh instance rather than overwriting
                    // the element just added.
                    element = null;
                }
            } // end if

            // Reached on every normal exit, including when the content is absent.
            coder.endList();
            return container;
        }
        catch (MetadataException e)
        {
            // Only metadata errors are wrapped; DecoderException and IOException propagate
            // unchanged.
            throw DecoderException.wrapException(e);
        }
    } // decode

    //---------------------------------
    // declareNamespacesNeededForList
    //---------------------------------
    /**
     * This classs discovers which of its elements contain QName data
     * using a primitive tagged with useQName or useUnion.  This
     * information must be made known to the encoder once encoding
     * of the list starts.
     */
    protected static void declareNamespacesNeededForList(EXerCoder coder,
                                                         AbstractContainer container,
                                                         EXerWriter writer) throws MetadataException, IOException, EncoderException
    {   
        int numElements = container.getSize();

        ContainerInfo cinfo = (ContainerInfo) container.getTypeInfo();
        TypeInfo elementInfo = cinfo.getElementType();
        XTags instInfo = coder.getXERInstructions(elementInfo);
        if (instInfo != null)
        {
            // With useQname, each element is a collection whose component 0 holds the namespace or
            // prefix. It is declared only when present.
            if (instInfo.isUseQname())
            {
                for (int index = 0; index < numElements; index++)
                {   
                    AbstractCollection element = (AbstractCollection) container.getElement(index);
                    AbstractString qnameValue = (AbstractString) element.getComponent(0);   // namespace/prefix

                    // Make sure the name exists and it is prefix and not an absent "localname" field of the QName
                    if (element.componentIsPresent(0))
                    {
                        writer.declareNamespace(qnameValue.stringValue());
                    }
                }
            }
            else if (instInfo.isUseUnion())
            {
                for (int index = 0; index < numElements; index++)
                {   
                    Choice element = (Choice) container.getElement(index);
                    ChoiceInfo choiceinfo = (ChoiceInfo) element.getTypeInfo();
                    int choiceFlag = element.getChosenFlag();
                    Fields fields = choiceinfo.getFields();
                    int numfields = fields.count();

                    // Chosen flags are 1-based: flag 2 selects field index 1. Flags outside
                    // 1..numfields are skipped.
                    if (choiceFlag >= 1 && choiceFlag <= numfields)
                    {
                        TypeInfo fieldTypeInfo = fields.getFieldInfo(choiceFlag - 1).getTypeInfo();
                        XTags fieldInst = coder.getXERInstructions(fieldTypeInfo);

                        // Is the field linked to a qname?
                        if (fieldInst != null && fieldInst.isUseQname())
                        {
                            // get the COLLECTION
                            AbstractCollection fieldValue = (AbstractCollection) element.getTrueChosenValue();
                            // Component 0 of the chosen QName collection holds the namespace.
                            AbstractString qnameValue = (AbstractString) fieldValue.getComponent(0);  // namespace

                            // Only if the name exists
                            if (fieldValue.componentIsPresent(0))
                            {
                                writer.declareNamespace(qnameValue.stringValue());
                            }
                        }
                    }
                }
            }
        }
    }
}

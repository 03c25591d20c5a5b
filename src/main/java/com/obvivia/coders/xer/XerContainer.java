/*
 * Writes each element of a SEQUENCE OF in turn, and reads elements until an end tag appears.
 * Whether an element gets a wrapper is decided by its primitive's isXMLValueList. Wrapped elements
 * go through the coder's encodeValue or decodeValue with the name from elementName, while bare
 * ones call the primitive directly. An empty container writes nothing, and an empty element
 * decodes to an empty container.
 */
package com.obvivia.coders.xer;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.MetadataException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * SEQUENCE OF: the elements in order. Values of BOOLEAN, ENUMERATED and CHOICE types are written
 * as they are (X.680 XMLValueList); any other element gets an element named after its type
 * (the type reference, or the XML name of a built-in type such as INTEGER or OCTET_STRING).
 */
class XerContainer extends XerPrimitive {
    static final XerContainer c_primitive = new XerContainer();

    void encode(XerCoder coder, AbstractData data, TypeInfo ti, XerWriter writer)
            throws EncoderException, IOException {
        AbstractContainer container = (AbstractContainer) data;
        int n = container.getSize();
        // Nothing at all is written for no elements, not even the indent or newline.
        if (n == 0)
            return;
        try {
            TypeInfo elementType = ((ContainerInfo) ti).getElementType();
            String name = elementName(coder, (ContainerInfo) ti, elementType);
            coder.indent();
            for (int i = 0; i < n; i++) {
                AbstractData element = container.getElement(i);
                encodeElement(coder, element, elementType, writer, i, name);
            }
            coder.undent();
            coder.newline(writer);
        } catch (MetadataException e) {
            throw EncoderException.wrapException(e);
        }
    }

    static void encodeElement(XerCoder coder, AbstractData element, TypeInfo elementType, XerWriter writer,
                              int index, String name) throws EncoderException, IOException {
        XerPrimitive p = coder.primitive(element);
        if (!p.isXMLValueList()) {
            coder.newline(writer);
            coder.encodeValue(element, elementType, writer, null, index, name);
        } else {
            // XerChoice.encode writes its own newline after indenting, so only the other
            // value-list types get one here.
            if (!(p instanceof XerChoice))
                coder.newline(writer);
            p.encode(coder, element, elementType, writer);
        }
    }

    static String elementName(XerCoder coder, ContainerInfo ti, TypeInfo elementType) {
        String name = ti.getElementName();
        if (name != null)
            return name;
        // Example: an element type MyType from a user module is named MyType, while a built-in
        // INTEGER is mapped through asn1TypeNameToXml. The module name is compared ignoring case.
        return !elementType.getASN1ModuleName().equalsIgnoreCase("builtin") ? elementType.getASN1TypeName()
                : coder.asn1TypeNameToXml(elementType.getASN1TypeName());
    }

    AbstractData decode(XerCoder coder, AbstractData data, TypeInfo ti, XerReader reader)
            throws DecoderException, IOException {
        AbstractContainer container = (AbstractContainer) data;
        if (coder.isEmptyElement())
            return container;
        try {
            TypeInfo elementType = ((ContainerInfo) ti).getElementType(coder.getProject());
            String name = elementName(coder, (ContainerInfo) ti, elementType);
            // The decision is made once, from a fresh instance, because every element is created
            // by the same createInstance.
            boolean valueList = coder.primitive(container.createInstance()).isXMLValueList();
            for (int i = 0; ; i++) {
                String tag = coder.decodeTag(reader);
                if (coder.isEndTag()) {
                    // The end tag belongs to the enclosing element; pushing it back leaves it for
                    // the caller to match.
                    coder.pushBack();
                    break;
                }
                AbstractData element = container.createInstance();
                if (valueList) {
                    // A bare element has no wrapper, so the tag just read is part of its value;
                    // pushing it back lets the primitive read it again.
                    coder.pushBack();
                    element = coder.primitive(element).decode(coder, element, elementType, reader);
                } else {
                    // A wrapped element's tag must equal the computed name exactly before
                    // decodeValue reads its contents.
                    if (!tag.equals(name))
                        throw new DecoderException(ExceptionDescriptor._xml_invalid_start_tag, null, tag);
                    element = coder.decodeValue(element, elementType, reader, null, i, name, true);
                }
                container.addElement(element);
            }
            return container;
        } catch (MetadataException e) {
            throw DecoderException.wrapException(e);
        }
    }
}

/*
 * Writes and reads SEQUENCE OF and SET OF values as a JSON array. Each element goes to the coder's
 * encodeValue or decodeValue with the container's element type and the element's position.
 * Encoding walks the held elements by index. Decoding creates a new element for each array entry
 * and appends whatever the coder returns. Any failure, I/O errors included, is turned into the
 * coder's own exception type.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractContainer;
import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * SEQUENCE OF and SET OF: a JSON array of the elements in order (X.697).
 */
public class JsonContainer extends JsonPrimitive {

    /**
     * Shared instance: the handler has no fields, so one object can serve every call.
     */
    static JsonContainer c_primitive = new JsonContainer();

    protected JsonContainer() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        AbstractContainer container = (AbstractContainer) data;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            writer.beginArray();
            for (int i = 0; i < container.getSize(); i++) {
                // A comma goes before every element but the first, so no elements give [] and one
                // element gives [x].
                if (i > 0) {
                    writer.writeSeparator();
                }
                coder.encodeValue(container.getElement(i), writer, elementType, null, i);
            }
            writer.endArray();
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        AbstractContainer container = (AbstractContainer) data;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            coder.decodeArray(reader);
            int index = 0;
            // The flag is true only on the first call, before any element is read. An empty array
            // ends the loop at once and adds nothing to the container.
            for (boolean more = coder.hasMoreElements(reader, true); more;
                 more = coder.hasMoreElements(reader, false)) {
                AbstractData element = container.createInstance();
                // The value decodeValue returns is the one added, since it may be another instance
                // than the element just created.
                element = coder.decodeValue(reader, element, elementType, null, index++);
                container.addElement(element);
            }
            return container;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        }
    }
}

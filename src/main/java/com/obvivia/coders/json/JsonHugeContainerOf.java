/*
 * Moves SEQUENCE OF and SET OF values whose elements are held in an object storage to and from a
 * JSON array, one element at a time. Encoding reads elements from the storage's reader in order
 * and writes each through the coder. Decoding obtains a storage from the coder, writes each
 * decoded element into it, and attaches the storage to the container only after the whole array is
 * read. The reader or writer is closed in a finally block whether or not the call succeeds.
 */
package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.HugeContainer;
import com.obvivia.asn1.ObjectReader;
import com.obvivia.asn1.ObjectStorage;
import com.obvivia.asn1.ObjectWriter;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.TypeInfo;

import java.io.IOException;

/**
 * SEQUENCE OF and SET OF whose elements are kept in a storage: a JSON array of the elements in
 * order (X.697), read from and written to the storage one at a time.
 */
public class JsonHugeContainerOf extends JsonPrimitive {

    static JsonHugeContainerOf c_primitive = new JsonHugeContainerOf();

    protected JsonHugeContainerOf() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        HugeContainer container = (HugeContainer) data;
        ObjectReader elements = null;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            writer.beginArray();
            ObjectStorage storage = container.objectStorageValue();
            // A container with no storage is written as an empty array [].
            if (storage != null) {
                elements = storage.getReader();
                // i counts the elements read so far; it decides the separator and is the position
                // passed to the coder.
                for (int i = 0; elements.hasMoreObjects(); i++) {
                    if (i > 0) {
                        writer.writeSeparator();
                    }
                    coder.encodeValue((AbstractData) elements.readObject(), writer, elementType, null, i);
                }
            }
            writer.endArray();
        } catch (Exception e) {
            throw EncoderException.wrapException(e);
        } finally {
            if (elements != null) {
                elements.close();
            }
        }
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        HugeContainer container = (HugeContainer) data;
        ObjectWriter elements = null;
        try {
            TypeInfo elementType = ((ContainerInfo) info).getElementType();
            // The storage is obtained from the coder for this container, not taken from the
            // container's current value.
            ObjectStorage storage = (ObjectStorage) coder.allocate(container, 2);
            elements = storage.getWriter(false);
            coder.decodeArray(reader);
            int index = 0;
            for (boolean more = coder.hasMoreElements(reader, true); more;
                 more = coder.hasMoreElements(reader, false)) {
                AbstractData element = container.createInstance();
                elements.writeObject(coder.decodeValue(reader, element, elementType, null, index++));
            }
            // The writer is closed before the storage is set on the container, then cleared so the
            // finally block does not close it a second time.
            elements.close();
            elements = null;
            // On failure this is never reached, so the container keeps its earlier value.
            container.setValue(storage);
            return container;
        } catch (Exception e) {
            throw DecoderException.wrapException(e);
        } finally {
            if (elements != null) {
                elements.close();
            }
        }
    }
}

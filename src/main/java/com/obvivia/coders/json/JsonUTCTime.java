package com.obvivia.coders.json;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.AbstractTime;
import com.obvivia.coders.DecoderException;
import com.obvivia.coders.EncoderException;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.IOException;

/**
 * UTCTime (and the other time types, through format and parse): a JSON string of the characters
 * of the value, as in its BER contents (X.697).
 */
public class JsonUTCTime extends JsonPrimitive {

    static JsonUTCTime c_primitive = new JsonUTCTime();

    protected JsonUTCTime() {
    }

    public void encode(JsonCoder coder, AbstractData data, TypeInfo info, JsonWriter writer)
            throws EncoderException, IOException {
        String text;
        try {
            text = format(data);
        } catch (Exception e) {
            throw new EncoderException(ExceptionDescriptor._bad_time, (String) null, e.getMessage());
        }
        writer.writeString(text);
    }

    public AbstractData decode(JsonCoder coder, AbstractData data, TypeInfo info, JsonReader reader)
            throws DecoderException, IOException {
        String text = coder.decodeString(reader);
        try {
            parse(text, data);
        } catch (Exception e) {
            throw new DecoderException(ExceptionDescriptor._bad_time, (String) null, text);
        }
        return data;
    }

    /**
     * The characters of the time value.
     */
    protected String format(AbstractData value) throws Exception {
        return ((AbstractTime) value).stringValue();
    }

    /**
     * Sets the time value from its characters.
     */
    protected void parse(String text, AbstractData value) throws Exception {
        ((AbstractTime) value).setValue(text);
    }
}

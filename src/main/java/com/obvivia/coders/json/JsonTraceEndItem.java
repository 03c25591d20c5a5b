package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * End of the value of a field, alternative or element.
 */
public class JsonTraceEndItem extends TraceEvent {

    public JsonTraceEndItem() {
    }
}

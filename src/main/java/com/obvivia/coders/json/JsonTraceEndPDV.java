package com.obvivia.coders.json;

import com.obvivia.coders.TraceEvent;

/**
 * End of the top-level value.
 */
public class JsonTraceEndPDV extends TraceEvent {

    public JsonTraceEndPDV() {
    }
}

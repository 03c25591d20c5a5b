package com.obvivia.coders;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * Error raised by the encoding engine. It carries the descriptor of the failure, an optional
 * detail text and a context trace that names the fields and types the failure happened in, from
 * the innermost outward.
 */
public class EncoderException extends EncodeFailedException {

    private final ExceptionDescriptor mDescriptor;
    private final ContextTrace mTrace = new ContextTrace();
    private AbstractData mValue = null;

    public EncoderException(ExceptionDescriptor descr, String context) {
        this(descr, context, (String) null);
    }

    public EncoderException(ExceptionDescriptor descr, String context, String detail) {
        super(descr.getStatusCode(), ContextTrace.message(descr, detail));
        mDescriptor = descr;
        if (context != null)
            fillInContextTrace(context);
    }

    public EncoderException(ExceptionDescriptor descr, String context, long detail) {
        this(descr, context, Long.toString(detail));
    }

    public EncoderException(ExceptionDescriptor descr, Object value) {
        this(descr, value, (String) null);
    }

    public EncoderException(ExceptionDescriptor descr, Object value, String detail) {
        super(descr.getStatusCode(), ContextTrace.message(descr, detail));
        mDescriptor = descr;
        if (value instanceof AbstractData)
            mValue = (AbstractData) value;
    }

    public EncoderException(ExceptionDescriptor descr, Object value, long detail) {
        this(descr, value, Long.toString(detail));
    }

    public ExceptionDescriptor getDescriptor() {
        return mDescriptor;
    }

    /**
     * The value being encoded when the failure happened, or null.
     */
    public AbstractData getValue() {
        return mValue;
    }

    public void setValue(AbstractData value) {
        mValue = value;
    }

    /**
     * A null context clears the trace; any other value starts a new trace.
     */
    public void fillInContextTrace(String context) {
        mTrace.fill(context);
    }

    public void fillInContextTrace() {
        mTrace.fill(null);
    }

    /**
     * Components are joined with " of ", the innermost first.
     */
    public void appendToContextTrace(String component) {
        if (component != null && !mTrace.append(component))
            fillInContextTrace(component);
    }

    public String getContextTrace() {
        return mTrace.get();
    }

    public String toString() {
        return mTrace.describe(this, 'E');
    }

    /**
     * Names the PDU, field, alternative or element a failure happened in, as used in the context
     * trace; null when there is nothing to name.
     */
    public static String constructContext(TypeInfo referenced, FieldInfo field, int elemIndex) {
        return ContextTrace.constructContext(referenced, field, elemIndex);
    }

    /**
     * Turns any exception met while encoding into a EncoderException; one already of that class
     * is returned as it is.
     */
    public static EncoderException wrapException(Exception e) {
        if (e instanceof EncoderException)
            return (EncoderException) e;
        return new EncoderException(ExceptionDescriptor._other_error, (String) null, e.toString());
    }

    /**
     * Wraps e as wrapException(Exception) does and records cause as the underlying error.
     */
    public static EncoderException wrapException(Exception e, Throwable cause) {
        return ContextTrace.withCause(wrapException(e), cause);
    }
}

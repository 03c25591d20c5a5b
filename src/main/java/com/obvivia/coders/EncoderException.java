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
    private StringBuffer mContext = null;
    private AbstractData mValue = null;

    public EncoderException(ExceptionDescriptor descr, String context) {
        this(descr, context, (String) null);
    }

    public EncoderException(ExceptionDescriptor descr, String context, String detail) {
        super(descr.getStatusCode(), message(descr, detail));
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
        super(descr.getStatusCode(), message(descr, detail));
        mDescriptor = descr;
        if (value instanceof AbstractData)
            mValue = (AbstractData) value;
    }

    public EncoderException(ExceptionDescriptor descr, Object value, long detail) {
        this(descr, value, Long.toString(detail));
    }

    static String message(ExceptionDescriptor descr, String detail) {
        return (detail == null) ? descr.getMessage() : descr.getMessage() + ": " + detail;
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
        if (context == null)
            mContext = null;
        else
            mContext = new StringBuffer(context);
    }

    public void fillInContextTrace() {
        mContext = null;
    }

    /**
     * Components are joined with " of ", the innermost first.
     */
    public void appendToContextTrace(String component) {
        if (component == null)
            return;
        if (mContext == null)
            fillInContextTrace(component);
        else {
            if (mContext.length() > 0)
                mContext.append(" of ");
            mContext.append(component);
        }
    }

    public String getContextTrace() {
        return (mContext == null || mContext.length() <= 0) ? null : mContext.toString();
    }

    public String toString() {
        String context = getContextTrace();
        String s = getClass().getName() + ": E" + getReason() + ": " + getMessage();
        return (context != null) ? s + "; check " + context : s;
    }

    /**
     * Names the PDU, field, alternative or element a failure happened in, as used in the context
     * trace; null when there is nothing to name.
     */
    public static String constructContext(TypeInfo referenced, FieldInfo field, int elemIndex) {
        if (referenced == null)
            return (elemIndex > 0) ? ("extension group #" + elemIndex) : null;
        else if (field == null && elemIndex == -1)
            return "PDU '" + referenced.getASN1TypeName() + "'";
        return ((field == null) ? "element #" + (elemIndex + 1)
                : ((elemIndex == -1) ? "field '" + field.getFieldName() + "'"
                : "alternative '" + field.getFieldName() + "'"))
                + " (type: " + referenced.getASN1TypeName() + ")";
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
        EncoderException w = wrapException(e);
        if (cause != null && w.getCause() == null && cause != w)
            w.initCause(cause);
        return w;
    }
}

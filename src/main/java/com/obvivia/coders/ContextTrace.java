package com.obvivia.coders;

import com.obvivia.asn1.AbstractException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

import java.io.Serializable;

/**
 * The context trace DecoderException and EncoderException carry: the fields and types a failure
 * happened in, from the innermost outward.
 */
final class ContextTrace implements Serializable {

    private StringBuffer mContext = null;

    static String message(ExceptionDescriptor descr, String detail) {
        return (detail == null) ? descr.getMessage() : descr.getMessage() + ": " + detail;
    }

    /**
     * A null context clears the trace; any other value starts a new trace.
     */
    void fill(String context) {
        if (context == null)
            mContext = null;
        else
            mContext = new StringBuffer(context);
    }

    /**
     * Components are joined with " of ", the innermost first; false when there is no trace yet.
     */
    boolean append(String component) {
        if (mContext == null)
            return false;
        if (mContext.length() > 0)
            mContext.append(" of ");
        mContext.append(component);
        return true;
    }

    String get() {
        return (mContext == null || mContext.length() <= 0) ? null : mContext.toString();
    }

    /**
     * The text of e, kind 'D' or 'E' before the reason.
     */
    String describe(AbstractException e, char kind) {
        String context = get();
        String s = e.getClass().getName() + ": " + kind + e.getReason() + ": " + e.getMessage();
        return (context != null) ? s + "; check " + context : s;
    }

    static String constructContext(TypeInfo referenced, FieldInfo field, int elemIndex) {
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
     * Records cause as the underlying error of w, unless w has one already.
     */
    static <T extends Throwable> T withCause(T w, Throwable cause) {
        if (cause != null && w.getCause() == null && cause != w)
            w.initCause(cause);
        return w;
    }
}

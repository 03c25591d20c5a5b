/*
 * Defines an abstract exception for visitor-driven processing that carries a status code, a
 * message built from a descriptor and optional detail, bit flags, and a context trace. Callers add
 * context parts from innermost to outermost with appendToContextTrace, and toString reports the
 * joined trace after "; check". constructContext builds one such part from a type, field and
 * element index.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

public abstract class VisitorException
    extends AbstractException {
    private StringBuffer mContext = null;
    private int          mFlags   = 0;

    protected VisitorException(int status_code, String detail,
                               int flags) {
        super(status_code, detail);
        mFlags = flags;
    }

    protected VisitorException(String prefix, ExceptionDescriptor descr,
                               String detail) {
        // The message is the prefix plus the descriptor message, with ": " and the detail added
        // only when detail is non-null.
        super (descr.getStatusCode(), prefix +
            ((detail == null) ? descr.getMessage() :
            (descr.getMessage() + ": " + detail)));
        mFlags = descr.getFlags();
    }

    protected VisitorException(String prefix, ExceptionDescriptor descr) {
        this (prefix, descr, null);
    }

    protected VisitorException(String prefix, ExceptionDescriptor descr,
                               long detail) {
        this (prefix, descr, Long.toString(detail));
    }

    public void fillInContextTrace(String context) {
        if (context == null)
            mContext = null;
        else
            mContext = new StringBuffer(context);
    }

    /**
     * Appending "field 'a'" and then "PDU 'X'" gives "field 'a' of PDU 'X'"; a null trace simply
     * starts with the component.
     */
    public void appendToContextTrace(String component) {
        if (mContext == null)
            fillInContextTrace(component);
        else {
            if (mContext.length() > 0)
                mContext.append(" of ");
            mContext.append(component);
        }
    }

    public String getContextTrace() {
        // An empty trace is reported as null, so toString adds no "; check" suffix.
        return (mContext == null || mContext.length() <= 0) ?
                                null : mContext.toString();
    }

    public String toString() {
        String context = getContextTrace();
        if (context != null)
            return super.toString() + "; check " + context;
        else
            return super.toString();
    }

    public boolean isWarning() {
        return ((mFlags & 8) != 0);
    }

    public boolean isFatal() {
        return ((mFlags & 0x10) != 0);
    }

    public int getFlags() {
        return mFlags;
    }

    public static final
    String constructContext(TypeInfo referenced, FieldInfo field,
                            int elem_index) {
        // Without a type, only a positive index yields a context (an extension group); otherwise
        // null.
        if (referenced == null) {
            return (elem_index > 0) ? ("extension group #" + elem_index)
                                    : null;
        } else if (field == null && elem_index == -1) {
            return "PDU '"+referenced.getASN1TypeName()+"'";
        }
        // Without a field, the index is zero-based and shown one higher, so index 2 gives "element
        // #3"; with a field, index -1 means a field, any other index an alternative.
        return ((field == null) ? "element #" + (elem_index + 1)
                : ((elem_index == -1) ? "field '" + field.getFieldName() + "'"
                : "alternative '" + field.getFieldName() + "'")) +
                " (type: " + referenced.getASN1TypeName() + ")";
    }

}

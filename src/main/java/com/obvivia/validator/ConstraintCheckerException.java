package com.obvivia.validator;

import com.obvivia.asn1.AbstractException;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.util.ExceptionDescriptor;

/**
 * A value that breaks a constraint of its type, or a failure met while checking. It carries the
 * descriptor of the failure, an optional detail text and a context trace naming the fields and
 * types the failure happened in, from the innermost outward.
 */
public class ConstraintCheckerException extends AbstractException {

   private final ExceptionDescriptor mDescriptor;
   private StringBuffer mContext = null;

   public ConstraintCheckerException(ExceptionDescriptor descr, String context, String detail) {
      super(descr.getStatusCode(), (detail == null) ? descr.getMessage()
                                                    : descr.getMessage() + ": " + detail);
      mDescriptor = descr;
      if (context != null)
         mContext = new StringBuffer(context);
   }

   public ConstraintCheckerException(ExceptionDescriptor descr, String context, long detail) {
      this(descr, context, Long.toString(detail));
   }

   public ExceptionDescriptor getDescriptor() {
      return mDescriptor;
   }

   /**
    * Components are joined with " of ", the innermost first.
    */
   public void appendToContextTrace(String component) {
      if (component == null)
         return;
      if (mContext == null)
         mContext = new StringBuffer(component);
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
      String s = getClass().getName() + ": C" + getReason() + ": " + getMessage();
      return (context != null) ? s + "; check " + context : s;
   }

   /**
    * Names the PDU, field, alternative or element a failure happened in, as used in the context
    * trace; null when there is nothing to name.
    */
   public static String constructContext(TypeInfo referenced, FieldInfo field, int elemIndex) {
      if (referenced == null)
         return null;
      if (field == null && elemIndex == -1)
         return "PDU '" + referenced.getASN1TypeName() + "'";
      return ((field == null) ? "element #" + (elemIndex + 1)
              : ((elemIndex == -1) ? "field '" + field.getFieldName() + "'"
                 : "alternative '" + field.getFieldName() + "'"))
         + " (type: " + referenced.getASN1TypeName() + ")";
   }

   /**
    * Turns any exception met while checking into a ConstraintCheckerException; one already of
    * that class is returned as it is.
    */
   public static ConstraintCheckerException wrapException(Exception e) {
      if (e instanceof ConstraintCheckerException)
         return (ConstraintCheckerException)e;
      ConstraintCheckerException cce =
         new ConstraintCheckerException(ExceptionDescriptor._other_error, null, e.toString());
      cce.initCause(e);
      return cce;
   }
}

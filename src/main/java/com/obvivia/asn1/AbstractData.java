package com.obvivia.asn1;

import com.obvivia.metadata.TypeInfo;

/**
 * Base of every ASN.1 value class. A value knows its type information, can be copied, compared
 * and printed in ASN.1 value notation, and hands itself to a coder through selectPrimitive.
 */
public abstract class AbstractData implements Cloneable
{
    protected AbstractData()
    {
    }

    /**
     * Type information of the value's class. Generated classes override this; a built-in value
     * used on its own answers its built-in type information.
     */
    public TypeInfo getTypeInfo()
    {
        return getBuiltinTypeInfo();
    }

    /**
     * Type information of the ASN.1 built-in type the class derives from.
     */
    public abstract TypeInfo getBuiltinTypeInfo();

    /**
     * Returns the coder's handler for the concrete type of this value.
     */
    public abstract Object selectPrimitive(AbstractDataVisitor visitor);

    /**
     * Value comparison with another value of the same class.
     */
    public abstract boolean abstractEqualTo(AbstractData other);

    /**
     * Whether the class is a PDU of its ASN.1 module. Generated PDU classes override this.
     */
    public boolean isPDU()
    {
        return false;
    }

    /**
     * Resets the value to its initial, empty state.
     */
    public void delete()
    {
    }

    /**
     * XML properties (doctype, stylesheet) used by XERDocument; null when the type has none.
     */
    public Object getXMLProperties()
    {
        return null;
    }

    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (other == null || other.getClass() != getClass())
            return false;
        return abstractEqualTo((AbstractData)other);
    }

    public int hashCode()
    {
        return getClass().hashCode();
    }

    /**
     * The value in ASN.1 value notation.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        appendValue(sb, 0);
        return sb.toString();
    }

    /**
     * Appends the value in ASN.1 value notation; indent is the nesting level of the value, used
     * by constructed values to indent their components.
     */
    void appendValue(StringBuilder sb, int indent)
    {
        sb.append(valueNotation());
    }

    /**
     * Value notation of a simple (not constructed) value.
     */
    String valueNotation()
    {
        return "";
    }

    static void newline(StringBuilder sb, int indent)
    {
        sb.append('\n');
        for (int i = 0; i < indent; i++)
            sb.append("  ");
    }

    static void appendComponent(StringBuilder sb, AbstractData value, int indent)
    {
        if (value == null)
            sb.append("<null>");
        else
            value.appendValue(sb, indent);
    }

    /**
     * 'hex'H notation of the first length octets (all octets when length is negative).
     */
    static String hexString(byte[] bytes, int length)
    {
        if (length < 0)
            length = bytes.length;
        StringBuilder sb = new StringBuilder(2 * length + 3);
        sb.append('\'');
        for (int i = 0; i < length; i++) {
            sb.append(Character.toUpperCase(Character.forDigit((bytes[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(bytes[i] & 0xF, 16)));
        }
        sb.append("'H");
        return sb.toString();
    }
}

package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Open type value held as the octets of a complete encoding and/or as the decoded value.
 */
public class OpenType extends AbstractOpenType
{
    protected byte[] mEncodedValue;

    public OpenType()
    {
    }

    /**
     * An open type holding an encoding.
     */
    public OpenType(byte[] encodedValue)
    {
        mEncodedValue = encodedValue;
    }

    /**
     * An open type holding a value, which the coder encodes when automatic encoding is on.
     */
    public OpenType(AbstractData value)
    {
        mDecodedValue = value;
    }

    /**
     * An open type holding value and its encoding by coder.
     */
    public OpenType(AbstractData value, Coder coder)
        throws EncodeFailedException, EncodeNotSupportedException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        coder.encode(value, out);
        mEncodedValue = out.toByteArray();
        mDecodedValue = value;
    }

    public byte[] getEncodedValue()
    {
        return mEncodedValue;
    }

    public void setEncodedValue(byte[] encodedValue)
    {
        mEncodedValue = encodedValue;
    }

    public InputStream getEncodedValueAsStream()
    {
        return new ByteArrayInputStream((mEncodedValue == null) ? new byte[0] : mEncodedValue);
    }

    public Object getEncodedBLOB()
    {
        return mEncodedValue;
    }

    public void delete()
    {
        super.delete();
        mEncodedValue = null;
    }

    public Object clone()
    {
        OpenType copy = (OpenType)super.clone();
        if (mEncodedValue != null)
            copy.mEncodedValue = mEncodedValue.clone();
        return copy;
    }

    /**
     * Equal when both decoded values are equal, or, with no decoded values, the encodings are.
     */
    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof OpenType))
            return false;
        OpenType o = (OpenType)other;
        if (mDecodedValue != null || o.mDecodedValue != null)
            return mDecodedValue != null && mDecodedValue.equals(o.mDecodedValue);
        return java.util.Arrays.equals(mEncodedValue, o.mEncodedValue);
    }

    public int hashCode()
    {
        return (mDecodedValue != null) ? mDecodedValue.hashCode()
                                       : java.util.Arrays.hashCode(mEncodedValue);
    }

    /**
     * The decoded value, or the encoding in hexadecimal.
     */
    void appendValue(StringBuilder sb, int indent)
    {
        if (mDecodedValue != null)
            mDecodedValue.appendValue(sb, indent);
        else if (mEncodedValue != null)
            sb.append(hexString(mEncodedValue, mEncodedValue.length));
        else
            sb.append("<empty>");
    }

    public Object selectPrimitive(AbstractDataVisitor visitor)
    {
        return visitor.getPrimitive(this);
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(null),
        new QName("com.obvivia.asn1", "OpenType"), new QName("builtin", "OpenType"), 1847315, null);
}

/*
 * Holds a SEQUENCE OF or SET OF whose elements are read from an ObjectStorage through an
 * ObjectReader. Equality walks two storages in step, element by element, and appendValue walks one
 * storage to print its elements; both close their readers in finally blocks. Subclasses supply
 * createInstance so that a decoder can make each new element.
 */
package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * SEQUENCE OF or SET OF whose elements are kept in a storage.
 */
public abstract class HugeContainer extends AbstractData
{
    protected ObjectStorage mValue;

    protected HugeContainer()
    {
    }

    protected HugeContainer(ObjectStorage value)
    {
        mValue = value;
    }

    /**
     * A new empty element, for decoding.
     */
    public abstract AbstractData createInstance();

    public ObjectStorage objectStorageValue()
    {
        return mValue;
    }

    public void setValue(ObjectStorage value)
    {
        mValue = value;
    }

    /**
     * Number of elements; negative when the storage does not know it.
     */
    public int getSize()
    {
        // A null storage counts as empty; otherwise the storage's size is cast to int, so a
        // negative unknown size passes through.
        return (mValue == null) ? 0 : (int)mValue.getSize();
    }

    public void delete()
    {
        if (mValue != null)
            mValue.deallocate();
        mValue = null;
    }

    /**
     * Equal when both storages hold equal elements in the same order.
     */
    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof HugeContainer))
            return false;
        ObjectStorage a = mValue;
        ObjectStorage b = ((HugeContainer)other).mValue;
        // The same storage, or two null ones, is equal without being read.
        if (a == b)
            return true;
        if (a == null || b == null)
            return false;
        ObjectReader x = null;
        ObjectReader y = null;
        try {
            x = a.getReader();
            y = b.getReader();
            while (x.hasMoreObjects()) {
                // Each pass reads one element from each storage, so a shorter other storage ends
                // the loop with false.
                if (!y.hasMoreObjects() || !x.readObject().equals(y.readObject()))
                    return false;
            }
            // False when the other storage still has elements.
            return !y.hasMoreObjects();
        } catch (StorageException e) {
            // A storage that cannot be read compares unequal instead of throwing.
            return false;
        } finally {
            // Both readers are closed on every path, including the early returns inside the loop.
            if (x != null)
                x.close();
            if (y != null)
                y.close();
        }
    }

    public int hashCode()
    {
        // Uses only the element count, so hashing never opens a reader.
        return getSize();
    }

    void appendValue(StringBuilder sb, int indent)
    {
        if (mValue == null) {
            sb.append("{ }");
            return;
        }
        ObjectReader r = null;
        try {
            r = mValue.getReader();
            boolean first = true;
            sb.append('{');
            while (r.hasMoreObjects()) {
                // A comma comes before every element but the first, and each element goes on its
                // own line one level deeper.
                if (!first)
                    sb.append(',');
                first = false;
                newline(sb, indent + 1);
                appendComponent(sb, (AbstractData)r.readObject(), indent + 1);
            }
            // An empty storage prints "{ }", as a null one does.
            if (first) {
                sb.append(" }");
            } else {
                newline(sb, indent);
                sb.append('}');
            }
        } catch (StorageException e) {
            // A read failure closes the output with a marker instead of throwing; elements already
            // printed stay.
            sb.append(" <unreadable storage> }");
        } finally {
            if (r != null)
                r.close();
        }
    }

    public TypeInfo getBuiltinTypeInfo()
    {
        return c_typeinfo;
    }

    /**
     * Universal tag 16, the tag that SEQUENCE and SEQUENCE OF share.
     */
    private static final TypeInfo c_typeinfo = new TypeInfo(new Tags(new short[] {16}),
        new QName("com.obvivia.asn1", "HugeContainer"), new QName("builtin", "SEQUENCE OF"),
        798739, null);
}

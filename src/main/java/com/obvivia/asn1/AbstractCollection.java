package com.obvivia.asn1;

import com.obvivia.metadata.CollectionInfo;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of SEQUENCE and SET values: one slot per component, in the order of the type definition;
 * an absent optional component has a null slot.
 */
public abstract class AbstractCollection extends AbstractData
{
    protected AbstractData[] mComponents;

    protected AbstractCollection()
    {
    }

    /**
     * A new empty value of the type of the component at index, for decoding.
     */
    public abstract AbstractData createInstance(int index);

    /**
     * Fills every slot with a new empty component.
     */
    public void initComponents()
    {
        for (int i = 0; i < mComponents.length; i++)
            mComponents[i] = createInstance(i);
    }

    public boolean componentIsPresent(int index)
    {
        return mComponents[index] != null;
    }

    public void setComponentAbsent(int index)
    {
        mComponents[index] = null;
    }

    public AbstractData getComponent(int index)
    {
        return mComponents[index];
    }

    public void setComponent(AbstractData value, int index)
    {
        mComponents[index] = value;
    }

    public void delete()
    {
        for (int i = 0; i < mComponents.length; i++)
            mComponents[i] = null;
    }

    public Object clone()
    {
        AbstractCollection copy = (AbstractCollection)super.clone();
        copy.mComponents = mComponents.clone();
        for (int i = 0; i < mComponents.length; i++)
            if (mComponents[i] != null)
                copy.mComponents[i] = (AbstractData)mComponents[i].clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof AbstractCollection))
            return false;
        AbstractData[] c = ((AbstractCollection)other).mComponents;
        if (c.length != mComponents.length)
            return false;
        for (int i = 0; i < c.length; i++) {
            if (mComponents[i] == null ? c[i] != null : !mComponents[i].equals(c[i]))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        int h = 1;
        for (int i = 0; i < mComponents.length; i++)
            h = 31 * h + ((mComponents[i] == null) ? 0 : mComponents[i].hashCode());
        return h;
    }

    /**
     * "{", then each present component as "name value" on its own line, then "}".
     */
    void appendValue(StringBuilder sb, int indent)
    {
        boolean first = true;
        sb.append('{');
        for (int i = 0; i < mComponents.length; i++) {
            if (mComponents[i] == null)
                continue;
            if (!first)
                sb.append(',');
            first = false;
            newline(sb, indent + 1);
            sb.append(fieldName(getTypeInfo(), i)).append(' ');
            appendComponent(sb, mComponents[i], indent + 1);
        }
        if (first) {
            sb.append(" }");
        } else {
            newline(sb, indent);
            sb.append('}');
        }
    }

    /**
     * Name of the field at index in the type information of a SEQUENCE, SET or CHOICE, or
     * "field#n" when the type information cannot tell it.
     */
    static String fieldName(TypeInfo info, int index)
    {
        try {
            String name = null;
            if (info instanceof CollectionInfo)
                name = ((CollectionInfo)info).getFields().getFieldInfo(index).getFieldName();
            else if (info instanceof com.obvivia.metadata.ChoiceInfo)
                name = ((com.obvivia.metadata.ChoiceInfo)info).getFields().getFieldInfo(index)
                    .getFieldName();
            if (name != null)
                return name;
        } catch (Exception e) {
            // fall through to the positional name
        }
        return "field#" + (index + 1);
    }
}

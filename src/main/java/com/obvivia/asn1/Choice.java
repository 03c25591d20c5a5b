package com.obvivia.asn1;

import com.obvivia.metadata.QName;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;

/**
 * Base of CHOICE values: the chosen alternative's number (1 for the first alternative, 0 when
 * none is chosen) and its value.
 */
public abstract class Choice extends AbstractData
{
    protected int          mChosenFlag;
    protected AbstractData mChosenValue;

    protected Choice()
    {
    }

    /**
     * A new empty value of the type of the alternative with the given number, for decoding.
     */
    public abstract AbstractData createInstance(int chosenFlag);

    public int getChosenFlag()
    {
        return mChosenFlag;
    }

    public void setChosenFlag(int chosenFlag)
    {
        mChosenFlag = chosenFlag;
    }

    public AbstractData getChosenValue()
    {
        return mChosenValue;
    }

    public void setChosenValue(AbstractData value)
    {
        mChosenValue = value;
    }

    public void setChosenValue(Object value)
    {
        mChosenValue = (AbstractData)value;
    }

    /**
     * The value the constraint checker and coders look at: the chosen value.
     */
    public AbstractData getTrueChosenValue()
    {
        return mChosenValue;
    }

    /**
     * Whether the value holds an alternative not known to the type (relay-safe choices).
     */
    public boolean hasUnknownExtension()
    {
        return false;
    }

    public void delete()
    {
        mChosenFlag = 0;
        mChosenValue = null;
    }

    public Object clone()
    {
        Choice copy = (Choice)super.clone();
        if (mChosenValue != null)
            copy.mChosenValue = (AbstractData)mChosenValue.clone();
        return copy;
    }

    public boolean abstractEqualTo(AbstractData other)
    {
        if (!(other instanceof Choice))
            return false;
        Choice c = (Choice)other;
        return mChosenFlag == c.mChosenFlag
            && (mChosenValue == null ? c.mChosenValue == null : mChosenValue.equals(c.mChosenValue));
    }

    public int hashCode()
    {
        return 31 * mChosenFlag + ((mChosenValue == null) ? 0 : mChosenValue.hashCode());
    }

    /**
     * "name : value" (X.680 29.11).
     */
    void appendValue(StringBuilder sb, int indent)
    {
        if (mChosenFlag <= 0) {
            sb.append("<no alternative chosen>");
            return;
        }
        sb.append(AbstractCollection.fieldName(getTypeInfo(), mChosenFlag - 1)).append(" : ");
        appendComponent(sb, mChosenValue, indent);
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
        new QName("com.obvivia.asn1", "Choice"), new QName("builtin", "CHOICE"), 798739, null);
}

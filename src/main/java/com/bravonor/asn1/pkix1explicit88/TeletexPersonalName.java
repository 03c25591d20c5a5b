/*
 * Models a SET of up to four TeletexString parts of a personal name, each kept by position in the
 * inherited mComponents array: surname at 0, given name at 1, initials at 2 and generation
 * qualifier at 3. The getters and setters read and write their slot directly. The has and delete
 * methods for slots 1 to 3 go through the base class's presence tracking. The static c_typeinfo
 * gives the coder the tags, size limits and field order, and createInstance supplies empty values
 * under the same indexes.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SetInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;
import com.obvivia.metadata.VectorInfo;

public class TeletexPersonalName extends Set
{

    /**
     * Allocates the four slots but leaves them null, so a getter called before a setter or
     * initComponents returns null.
     */
    public TeletexPersonalName()
    {
        mComponents = new AbstractData[4];
    }

    public TeletexPersonalName(TeletexString teletexstring, TeletexString teletexstring1, TeletexString teletexstring2, TeletexString teletexstring3)
    {
        mComponents = new AbstractData[4];
        setSurname(teletexstring);
        setGiven_name(teletexstring1);
        setInitials(teletexstring2);
        setGeneration_qualifier(teletexstring3);
    }

    /**
     * Sets only surname; the three optional slots stay null.
     */
    public TeletexPersonalName(TeletexString teletexstring)
    {
        mComponents = new AbstractData[4];
        setSurname(teletexstring);
    }

    /**
     * Fills every slot with a fresh empty TeletexString, replacing anything set earlier.
     */
    public void initComponents()
    {
        mComponents[0] = new TeletexString();
        mComponents[1] = new TeletexString();
        mComponents[2] = new TeletexString();
        mComponents[3] = new TeletexString();
    }

    /**
     * Returns a new empty TeletexString for any index from 0 to 3, matching the positions in the
     * field list. Any other index is not a field of this set and throws InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 2:
            return new TeletexString();

        case 3:
            return new TeletexString();

        case 0:
            return new TeletexString();

        case 1:
            return new TeletexString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public TeletexString getSurname()
    {
        return (TeletexString)mComponents[0];
    }

    /**
     * Surname has no has or delete pair, unlike the other three parts; its field entry below
     * differs from theirs in the fourth argument, 2 rather than 3.
     */
    public void setSurname(TeletexString teletexstring)
    {
        mComponents[0] = teletexstring;
    }

    public TeletexString getGiven_name()
    {
        return (TeletexString)mComponents[1];
    }

    public void setGiven_name(TeletexString teletexstring)
    {
        mComponents[1] = teletexstring;
    }

    /**
     * Asks the base class whether slot 1 is present rather than checking the slot for null;
     * deleteGiven_name is the matching way to mark it absent.
     */
    public boolean hasGiven_name()
    {
        return componentIsPresent(1);
    }

    public void deleteGiven_name()
    {
        setComponentAbsent(1);
    }

    public TeletexString getInitials()
    {
        return (TeletexString)mComponents[2];
    }

    public void setInitials(TeletexString teletexstring)
    {
        mComponents[2] = teletexstring;
    }

    public boolean hasInitials()
    {
        return componentIsPresent(2);
    }

    public void deleteInitials()
    {
        setComponentAbsent(2);
    }

    public TeletexString getGeneration_qualifier()
    {
        return (TeletexString)mComponents[3];
    }

    public void setGeneration_qualifier(TeletexString teletexstring)
    {
        mComponents[3] = teletexstring;
    }

    public boolean hasGeneration_qualifier()
    {
        return componentIsPresent(3);
    }

    public void deleteGeneration_qualifier()
    {
        setComponentAbsent(3);
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public boolean isPDU()
    {
        return true;
    }

    /**
     * Uses universal tag 17 for the SET itself. The size limits per part are surname 1 to 40,
     * given name 1 to 16, initials 1 to 5 and generation qualifier 1 to 3 characters, so for
     * example six initials fall outside the bounds. The tag decoder sends each of the four field
     * tags, in order, to field indexes 0 to 3.
     */
    private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] {
        17
    }), new QName("com.bravonor.asn1.pkix1explicit88", "TeletexPersonalName"), new QName("PKIX1Explicit88", "TeletexPersonalName"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            -32768
        }), new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(40), 0))), null)), "surname", 0, 2, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            -32767
        }), new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(16), 0))), null)), "given-name", 1, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            -32766
        }), new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(5), 0))), null)), "initials", 2, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            -32765
        }), new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(3), 0))), null)), "generation-qualifier", 3, 3, null)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)-32768, 0), new TagDecoderElement((short)-32767, 1), new TagDecoderElement((short)-32766, 2), new TagDecoderElement((short)-32765, 3)
    }));

}

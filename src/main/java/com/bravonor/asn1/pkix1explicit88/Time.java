/*
 * Holds exactly one of two time forms as an ASN.1 CHOICE, stored in the inherited mChosenValue: a
 * UTCTime under chosen flag 1 or a GeneralizedTime under flag 2. Setters store the value first and
 * then set the flag. Each getter returns null unless its own flag is current, so a Time holding a
 * UTCTime returns null from getGeneralTime.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.UTCTime;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class Time extends Choice
{

    public Time()
    {
    }

    public static Time createTimeWithUtcTime(UTCTime utctime)
    {
        Time time = new Time();
        time.setUtcTime(utctime);
        return time;
    }

    public boolean hasUtcTime()
    {
        return getChosenFlag() == 1;
    }

    public UTCTime getUtcTime()
    {
        if(hasUtcTime())
            return (UTCTime)mChosenValue;
        else
            return null;
    }

    public void setUtcTime(UTCTime utctime)
    {
        setChosenValue(utctime);
        setChosenFlag(1);
    }

    public static Time createTimeWithGeneralTime(GeneralizedTime generalizedtime)
    {
        Time time = new Time();
        time.setGeneralTime(generalizedtime);
        return time;
    }

    public boolean hasGeneralTime()
    {
        return getChosenFlag() == 2;
    }

    public GeneralizedTime getGeneralTime()
    {
        if(hasGeneralTime())
            return (GeneralizedTime)mChosenValue;
        else
            return null;
    }

    public void setGeneralTime(GeneralizedTime generalizedtime)
    {
        setChosenValue(generalizedtime);
        setChosenFlag(2);
    }

    /**
     * Is keyed by the chosen flag, not by field position: 1 builds a UTCTime, 2 builds a
     * GeneralizedTime, and any other value throws InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 2:
            return new GeneralizedTime();

        case 1:
            return new UTCTime();
        }
        throw new InternalError("Choice.createInstance()");
    }

    public TypeInfo getTypeInfo()
    {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo()
    {
        return c_typeinfo;
    }

    public static final int utcTime_chosen = 1;
    public static final int generalTime_chosen = 2;
    /**
     * The type carries no tag of its own. The decoder tells the alternatives apart by the
     * universal tags 23 for UTCTime and 24 for GeneralizedTime, mapping them to field positions 0
     * and 1, one less than the matching chosen flags.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(null), new QName("com.bravonor.asn1.pkix1explicit88", "Time"), new QName("PKIX1Explicit88", "Time"), 798739, null, new FieldsList(new FieldInfo[] {
        new FieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "UTCTime")), "utcTime", 0, 2), new FieldInfo(new TypeInfoRef(new QName("com.obvivia.asn1", "GeneralizedTime")), "generalTime", 1, 2)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)23, 0), new TagDecoderElement((short)24, 1)
    }));

}

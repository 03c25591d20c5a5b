/*
 * Provides a two-way ASN.1 CHOICE between a UTCTime and a GeneralizedTime, built on the Time
 * choice and reusing its field list through FieldsRef. The chosen flag records the alternative, 1
 * for utcTime and 2 for generalTime, and the value itself sits in the inherited mChosenValue. The
 * static factories, the has-checks, the getters and createInstance all key off those two flag
 * values.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.UTCTime;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.bravonor.asn1.pkix1explicit88.Time;

/*
 * ASN.1 type
 * 
 *   utcTime(0)
 *   generalTime(1)
 * 
 */
public class ExpirationDate extends Time
{

    // Constructors 

    public static ExpirationDate createExpirationDateWithUtcTime(UTCTime utcTime)
    {
        ExpirationDate choiceObj = new ExpirationDate();
        choiceObj.setUtcTime(utcTime);
        return choiceObj;
    }

    public boolean hasUtcTime()
    {
        // Flag 1 means a UTCTime was chosen, and any other flag gives false.
        return getChosenFlag() == 1;
    }

    public UTCTime getUtcTime()
    {
        // Returns null rather than casting when the other alternative, or nothing, is held.
        if (hasUtcTime())
        {
            return (UTCTime) mChosenValue;
        }
        return null;
    }

    public void setUtcTime(UTCTime utcTime)
    {
        // The value is stored before the flag. Setting either alternative replaces the previous
        // one, since both share mChosenValue.
        setChosenValue(utcTime);
        setChosenFlag(1);
    }

    public static ExpirationDate createExpirationDateWithGeneralTime(GeneralizedTime generalTime)
    {
        ExpirationDate choiceObj = new ExpirationDate();
        choiceObj.setGeneralTime(generalTime);
        return choiceObj;
    }

    public boolean hasGeneralTime()
    {
        return getChosenFlag() == 2;
    }

    public GeneralizedTime getGeneralTime()
    {
        if (hasGeneralTime())
        {
            return (GeneralizedTime) mChosenValue;
        }
        return null;
    }

    public void setGeneralTime(GeneralizedTime generalTime)
    {
        setChosenValue(generalTime);
        setChosenFlag(2);
    }


    // Metadata methods 

    public AbstractData createInstance(int index)
    {
        AbstractData instance;

        // Accepts only the flag values 1 and 2, and anything else, including 0, throws
        // InternalError.
        switch (index)
        {
            case 1:
                instance = new UTCTime();
                break;
            case 2:
                instance = new GeneralizedTime();
                break;
            default:
                throw new InternalError("Choice.createInstance()");
        }
        return instance;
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
     * The choice carries no tag of its own; its decoder maps tag 23 and tag 24 to the two
     * alternatives.
     */
    private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags((short[]) null), new QName(
            "com.bravonor.asn1.rspdefinitions", "ExpirationDate"), new QName(
            "RSPDefinitions", "ExpirationDate"), 798739, null,
            new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "Time")), 0, new TagDecoder(
                    new TagDecoderElement[]
                        { new TagDecoderElement((short) 23, 0),
                                new TagDecoderElement((short) 24, 1), }));
}

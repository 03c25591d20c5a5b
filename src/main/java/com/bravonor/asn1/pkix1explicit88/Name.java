package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

/**
 * CHOICE with a single alternative, rdnSequence. Its Tags are null because a CHOICE has no tag of
 * its own, so the decoder picks the alternative from the tag of the value inside it.
 */
public class Name extends Choice
{
    /**
     * Initializes a Name object with the rdnSequence_chosen value.
     */
    public static Name createNameWithRdnSequence(RDNSequence arg) 
    {
        Name tmp = new Name();
        tmp.setRdnSequence(arg);
        return tmp;
    }

    /** 
     * Value indicating if rdnSequence was chosen. 
     */
    public static final int rdnSequence_chosen = 1;

    /** 
     * Indicates if the rdnSequence_chosen value is present. 
     */
    public boolean hasRdnSequence()
    {
        return getChosenFlag() == rdnSequence_chosen; 
    }

    /** 
     * Returns the rdnSequence_chosen value, or null if it has not been chosen.
     */
    public RDNSequence getRdnSequence() 
    {
        // With only one alternative, null here means that no alternative has been chosen.
        if (hasRdnSequence())
            return (RDNSequence) mChosenValue; 
        else
            return null; 
    }

    /** 
     * Sets the value of the rdnSequence_chosen field.
     */
    public void setRdnSequence(RDNSequence arg) 
    {
        // The value and the flag are set together, because getRdnSequence returns the stored value
        // only once the flag equals rdnSequence_chosen.
        setChosenValue(arg);
        setChosenFlag(rdnSequence_chosen); 
    }

    /** 
     * Create an instance of the appropriate class associated with index.
     * @hidden 
     */
    public AbstractData createInstance(int chosenFlag)
    {
        // Any flag other than rdnSequence_chosen throws InternalError, so a new alternative needs
        // a case here as well as an entry in the field list.
        switch(chosenFlag) 
        {
        case rdnSequence_chosen :
            return new RDNSequence();
        default :
            throw new InternalError("Choice.createInstance()");
        }
    }

    /**
     * The tag decoder maps universal tag 0x10 (SEQUENCE) to position 0 of the field list, which is
     * the rdnSequence alternative.
     */
    private static final ChoiceInfo c_typeinfo = 
        new ChoiceInfo( new Tags((short [])null),
                    new QName("com.bravonor.asn1.pkix1explicit88","Name"),
                    new QName("PKIX1Explicit88","Name"),
                    798739, 
                    null,
                    new FieldsList(new FieldInfo[] {
                        new FieldInfo( new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88","RDNSequence")),
                                       "rdnSequence",
                                       0,
                                       2
                        )
                    }),
                    0, 
                    new TagDecoder(new TagDecoderElement[] {
                        new TagDecoderElement((short)0x10,0)
                    })
        );

    public TypeInfo getTypeInfo() 
    {
        return c_typeinfo;
    }

    /** 
     * Returns the metadata associated with this type.
     */
    public static TypeInfo getStaticTypeInfo() 
    {
        return c_typeinfo;
    }
    }

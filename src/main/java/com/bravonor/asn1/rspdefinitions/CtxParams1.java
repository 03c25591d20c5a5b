/*
 * Models a choice with a single alternative, ctxParamsForCommonAuthentication, held through the
 * inherited chosen value and chosen flag that every method here reads or writes. The flag uses 1
 * for this alternative while the field table lists it at index 0, so flag values run one above
 * field indexes, and createInstance switches on the flag value. The choice has no tag of its own,
 * given as Tags(null), and its single TagDecoder maps 0x8000, the tag of the alternative's inline
 * sequence description, to field index 0. Any flag above 1 marks an alternative this description
 * does not list, which hasUnknownExtension reports.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;

public class CtxParams1 extends Choice
{
    /**
     * Alternative index value for choice ctxParamsForCommonAuthentication.
     **/
    public static final int ctxParamsForCommonAuthentication_chosen = 1;


    /**
     * Construct a CtxParams1 instance with ctxParamsForCommonAuthentication selected.
     **/
    public static CtxParams1 createCtxParams1WithCtxParamsForCommonAuthentication(CtxParamsForCommonAuthentication ctxParamsForCommonAuthentication)
    {
        // Starts from a new choice and lets the setter store both the value and the flag, so the
        // result carries flag 1.
        CtxParams1 newValue = new CtxParams1();
        newValue.setCtxParamsForCommonAuthentication(ctxParamsForCommonAuthentication);
        return newValue;
    }


    /**
     * Indicates that ctxParamsForCommonAuthentication is chosen.
     **/
    public boolean hasCtxParamsForCommonAuthentication()
    {
        // A decoded value holding an unknown alternative has a flag above 1 and answers false
        // here.
        return getChosenFlag() == ctxParamsForCommonAuthentication_chosen;
    }

    /**
     * Accessor for field ctxParamsForCommonAuthentication (data type CtxParamsForCommonAuthentication)
     **/
    public CtxParamsForCommonAuthentication getCtxParamsForCommonAuthentication()
    {
        // Returns null rather than casting when any other flag is set, so the cast only ever runs
        // with flag 1 and an unknown alternative cannot raise a ClassCastException.
        if (hasCtxParamsForCommonAuthentication())
            return (CtxParamsForCommonAuthentication)mChosenValue;
        else
            return null;
    }

    /**
     * Mutator for field ctxParamsForCommonAuthentication (data type CtxParamsForCommonAuthentication)
     **/
    public void setCtxParamsForCommonAuthentication(CtxParamsForCommonAuthentication ctxParamsForCommonAuthentication)
    {
        // The getter depends on the flag, not the value, so the flag must end at 1 for the stored
        // value to be returned.
        setChosenValue(ctxParamsForCommonAuthentication);
        setChosenFlag(ctxParamsForCommonAuthentication_chosen);
    }

    /**
     * Instantiate a chosen value.
     **/
    public AbstractData createInstance(int altIndex)
    {
        // Takes the flag value, not the field index: 1 yields a new inner sequence, while 0 or any
        // value above 1 falls to the InternalError.
        switch (altIndex)
        {
        case ctxParamsForCommonAuthentication_chosen:
            return new CtxParamsForCommonAuthentication();

        default:
            throw new InternalError("Choice.createInstance()");
        }
    }

    // Get the type information for this class.
    public TypeInfo getTypeInfo() { return c_typeinfo; }

    // Get the type information for this class, static version.
    public static TypeInfo getStaticTypeInfo() { return c_typeinfo; }

    // The type information.
    private static final ChoiceInfo c_typeinfo =
        new ChoiceInfo(
            new Tags(null),
            new QName("com.bravonor.asn1.rspdefinitions", "CtxParams1"),
            new QName("RSPDefinitions", "CtxParams1"),
            798743,
            null,
            new FieldsList(
                new FieldInfo[]
                {
                    new FieldInfo(
                        new TypeInfoRef(
                            new SequenceInfo(
                                new Tags(new short[]{(short)0x8000}),
                                new QName("com.bravonor.asn1.rspdefinitions", "CtxParamsForCommonAuthentication"),
                                new QName("RSPDefinitions", "CtxParamsForCommonAuthentication"),
                                798743,
                                null,
                                new FieldsRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "CtxParamsForCommonAuthentication")
                                ),
                                0,
                                new TagDecodersRef(
                                    new QName("com.bravonor.asn1.rspdefinitions", "CtxParamsForCommonAuthentication")
                                ),
                                0
                            )
                        ),
                        "ctxParamsForCommonAuthentication",
                        0,
                        2
                    )
                }

            ),
            0,
            new TagDecoder(
                new TagDecoderElement[]
                {
                    new TagDecoderElement((short)0x8000, 0)
                }

            )
        );

    /** Determine if a decoded value with an unknown extension was received.
     */
    public final boolean hasUnknownExtension()
    {
        // With a single known alternative, any flag of 2 or more counts as unknown; a flag of 0 or
        // below is not reported here.
        return getChosenFlag() > ctxParamsForCommonAuthentication_chosen;
    }

}

package com.bravonor.asn1.pkix1implicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.bravonor.asn1.pkix1explicit88.DirectoryString;

/**
 * Java class for EDIPartyName.
 * <table>
 * <tr><td>ASN.1 Type</td><td>SEQUENCE</td></tr>
 * <tr><td>ASN.1 Modulename</td><td>PKIX1Implicit88</td></tr>
 * <tr><td>Java Package</td><td>com.bravonor.asn1.pkix1implicit88</td></tr>
 * <tr><td>Java Class</td><td>EDIPartyName</td></tr>
 * </table>
 *
 * <pre>
 * Sequence {
 *     nameAssigner [0] DirectoryString OPTIONAL,
 *     partyName [1] DirectoryString
 * }
 * </pre>
 *
 */

public class EDIPartyName extends Sequence {

    private static final SequenceInfo c_typeinfo;

    static {
        short tagarry[] = new short[1];
        // Universal tag 16 is the ASN.1 SEQUENCE tag.
        tagarry[0] = (short)16;
        Tags classtags = new Tags(tagarry);

        QName name = new QName("com.bravonor.asn1.pkix1implicit88","EDIPartyName");
        QName name2 = new QName("PKIX1Implicit88","EDIPartyName");

        SequenceFieldInfo fields[] = new SequenceFieldInfo[2];

        // Field nameAssigner
            short tagarry0[] = new short[1];
            tagarry0[0] = (short)-32768;
            Tags tags0 = new Tags(tagarry0);

            QName name0 = new QName("com.bravonor.asn1.pkix1explicit88","DirectoryString");
            QName name3 = new QName("PKIX1Explicit88","DirectoryString");
            QName name4 = new QName("com.bravonor.asn1.pkix1explicit88","DirectoryString");
            FieldsRef fieldsref0 = new FieldsRef(name4);

            // Decoder for the DirectoryString CHOICE, ordered by tag value rather than by
            // alternative index. The same table is repeated for partyName below, and both copies
            // describe one type, so they must stay identical.
            TagDecoderElement choicetagdecoders0[] = new TagDecoderElement[5];
            choicetagdecoders0[0] = new TagDecoderElement((short)12,3);
            choicetagdecoders0[1] = new TagDecoderElement((short)19,1);
            choicetagdecoders0[2] = new TagDecoderElement((short)20,0);
            choicetagdecoders0[3] = new TagDecoderElement((short)28,2);
            choicetagdecoders0[4] = new TagDecoderElement((short)30,4);

            TagDecoder choicetagdecoder0 = new TagDecoder(choicetagdecoders0);
            ChoiceInfo choice0 = new ChoiceInfo(tags0,name0,name3,798739,null,fieldsref0,0,choicetagdecoder0);
        TypeInfoRef typeinforef0 = new TypeInfoRef(choice0);
        fields[0] = new SequenceFieldInfo(typeinforef0,"nameAssigner",0,3,null);

        // Field partyName
            short tagarry1[] = new short[1];
            tagarry1[0] = (short)-32767;
            Tags tags1 = new Tags(tagarry1);

            QName name1 = new QName("com.bravonor.asn1.pkix1explicit88","DirectoryString");
            QName name5 = new QName("PKIX1Explicit88","DirectoryString");
            QName name6 = new QName("com.bravonor.asn1.pkix1explicit88","DirectoryString");
            FieldsRef fieldsref1 = new FieldsRef(name6);

            TagDecoderElement choicetagdecoders1[] = new TagDecoderElement[5];
            choicetagdecoders1[0] = new TagDecoderElement((short)12,3);
            choicetagdecoders1[1] = new TagDecoderElement((short)19,1);
            choicetagdecoders1[2] = new TagDecoderElement((short)20,0);
            choicetagdecoders1[3] = new TagDecoderElement((short)28,2);
            choicetagdecoders1[4] = new TagDecoderElement((short)30,4);

            TagDecoder choicetagdecoder1 = new TagDecoder(choicetagdecoders1);
            ChoiceInfo choice1 = new ChoiceInfo(tags1,name1,name5,798739,null,fieldsref1,0,choicetagdecoder1);
        TypeInfoRef typeinforef1 = new TypeInfoRef(choice1);
        // The fourth argument is 2 here but 3 for nameAssigner, matching partyName being the only
        // field not marked OPTIONAL.
        fields[1] = new SequenceFieldInfo(typeinforef1,"partyName",1,2,null);

        FieldsList fieldslist = new FieldsList(fields);
        // Entry i lists the tags accepted when decoding reaches field i. At position 0 either
        // field may come next because nameAssigner is optional, while at position 1 only partyName
        // can.
        TagDecoder tagdecoders[] = new TagDecoder[2];

        TagDecoderElement tagelements0[] = new TagDecoderElement[2];
        tagelements0[0] = new TagDecoderElement((short)-32768,0);
        tagelements0[1] = new TagDecoderElement((short)-32767,1);
        tagdecoders[0] = new TagDecoder(tagelements0);

        TagDecoderElement tagelements1[] = new TagDecoderElement[1];
        tagelements1[0] = new TagDecoderElement((short)-32767,1);
        tagdecoders[1] = new TagDecoder(tagelements1);

        TagDecoders tagdecoders0 = new TagDecoders(tagdecoders);

        int typeattrs;
        typeattrs = 0;
        c_typeinfo = new SequenceInfo(classtags,name,name2,798739,null,fieldslist,0,tagdecoders0,typeattrs);
    }

    /**
     * Construct a new empty EDIPartyName object.
     */
    public EDIPartyName() {
        super();
        // Both slots start null, so partyName stays null until set even though it is mandatory.
        mComponents = new AbstractData[2];
    }
    /**
     * Initialize a new EDIPartyName object.
     */
    public EDIPartyName(DirectoryString nameAssigner, DirectoryString partyName) {
        super();
        mComponents = new AbstractData[2];
        setNameAssigner(nameAssigner);
        setPartyName(partyName);
    }

    /**
     * Initialize a new EDIPartyName object without a nameAssigner.
     */
    public EDIPartyName(DirectoryString partyName) {
        // The nameAssigner slot keeps the null left by array creation, so no nameAssigner is set.
        super();
        mComponents = new AbstractData[2];
        setPartyName(partyName);
    }

    /**
     * This method initializes all components.
     */
    public void initComponents() {
        // Overwrites both slots with empty DirectoryString values, discarding anything set before.
        mComponents[0] = new DirectoryString();
        mComponents[1] = new DirectoryString();
    }
    /**
     * This method creates a component of the given index.
     *
     * @param componentnum index of the new component.
     */
    public AbstractData createInstance(int componentnum) {
        AbstractData componentval = null;
        switch(componentnum) {
            case 0:
                componentval = new DirectoryString();
                break;
            case 1:
                componentval = new DirectoryString();
                break;
            default:
                // Only indexes 0 and 1 exist, and any other value raises InternalError.
                throw new InternalError("AbstractCollection.createInstance()");
        }
        return componentval;
    }
    /**
     * This method returns the value of nameAssigner.
     *
     * @return DirectoryString object.
     */
    public DirectoryString getNameAssigner() {
        return (DirectoryString)(mComponents[0]);
    }
    /**
     * This method sets the value of nameAssigner.
     * A reference to the value is saved.
     *
     * @param sourceNameAssigner DirectoryString object to be set.
     */
    public void setNameAssigner(DirectoryString sourceNameAssigner) {
        mComponents[0] = sourceNameAssigner;
    }
    /**
     * This method checks if there is a nameAssigner value.
     *
     * @return true if there is a nameAssigner, false otherwise
     */
    public boolean hasNameAssigner() {
        return componentIsPresent(0) ? true : false;
    }
    /**
     * This method deletes the existing value of nameAssigner.
     */
    public void deleteNameAssigner() {
        setComponentAbsent(0);
    }
    /**
     * This method returns the value of partyName.
     *
     * @return DirectoryString object.
     */
    public DirectoryString getPartyName() {
        // partyName has no has or delete method because the field is mandatory, and this getter
        // returns null while the slot is unset.
        return (DirectoryString)(mComponents[1]);
    }
    /**
     * This method sets the value of partyName.
     * A reference to the value is saved.
     *
     * @param sourcePartyName DirectoryString object to be set.
     */
    public void setPartyName(DirectoryString sourcePartyName) {
        mComponents[1] = sourcePartyName;
    }

    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }
}

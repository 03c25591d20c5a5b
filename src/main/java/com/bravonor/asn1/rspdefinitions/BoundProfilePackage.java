/*
 * Maps the ASN.1 BoundProfilePackage, context tag [54], onto a five-slot component array held by
 * the Sequence base class. Four nested SEQUENCE OF OCTET STRING wrapper types fill slots 1 to 4.
 * The static type info lists the fields in slot order and pairs each decoding position with the
 * tags it accepts, while createInstance supplies an empty object of the right type for a given
 * slot. Getters and setters read and write mComponents directly by fixed index, so the slot
 * numbers in the metadata, the switch and the accessors must agree. Only slot 3 is OPTIONAL, and
 * only it has presence and delete helpers.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.VectorInfo;

/**
 * ASN.1 structure as follows:
 * BoundProfilePackage ::= [54] SEQUENCE {
 *     initialiseSecureChannelRequest InitialiseSecureChannelRequest,
 *     firstSequenceOf87 [0] SEQUENCE OF [7] OCTET STRING,
 *     sequenceOf88 [1] SEQUENCE OF [8] OCTET STRING,
 *     secondSequenceOf87 [2] SEQUENCE OF [7] OCTET STRING OPTIONAL,
 *     sequenceOf86 [3] SEQUENCE OF [6] OCTET STRING
 * }
 */
public class BoundProfilePackage extends Sequence {

    /**
     * Tag 0x8036 has 0x36 = 54 in its low byte, the [54] above. Fields are listed by slot 0–4, and
     * the argument after the slot is 3 only for the OPTIONAL slot 3. The first field's type is
     * built inline but names its fields and tag decoders by qualified name; fields 1–4 use the
     * same qualified names the nested classes give their own type info. There is one TagDecoder
     * per decoding position. Position 3 accepts [2] for slot 3 and also [3] for slot 4: when the
     * optional list is left out, the tag found there already belongs to sequenceOf86.
     */
    private static final SequenceInfo c_typeinfo = 
        new SequenceInfo(new Tags(new short[]{(short) 0x8036}), 
                         new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage"),
                         new QName("RSPDefinitions", "BoundProfilePackage"),
                         0xC3017, null, 
                         new FieldsList( new SequenceFieldInfo[] {
                             new SequenceFieldInfo( new TypeInfoRef(
                                     new SequenceInfo(new Tags(new short[]{(short) 0x8023}),
                                                      new QName("com.bravonor.asn1.rspdefinitions", "InitialiseSecureChannelRequest"),
                                                      new QName("RSPDefinitions", "InitialiseSecureChannelRequest"),
                                                      0xC3017, null, 
                                                      new FieldsRef(new QName("com.bravonor.asn1.rspdefinitions", "InitialiseSecureChannelRequest")),
                                                      0,
                                                      new TagDecodersRef(new QName("com.bravonor.asn1.rspdefinitions", "InitialiseSecureChannelRequest")),
                                                      0)),
                                                      "initialiseSecureChannelRequest",
                                                      0, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$FirstSequenceOf87")),
                                  "firstSequenceOf87",
                                  1, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SequenceOf88")),
                                  "sequenceOf88",
                                  2, 2, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SecondSequenceOf87")),
                                  "secondSequenceOf87",
                                  3, 3, null),
            new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SequenceOf86")),
                                  "sequenceOf86",
                                  4, 2, null),
                         }),
                         0,
                         new TagDecoders( new TagDecoder[]{
                         new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8023, 0) }),
                         new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 1) }),
                         new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8001, 2) }),
                         new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8002, 3), new TagDecoderElement((short) 0x8003, 4) }),
                         new TagDecoder( new TagDecoderElement[] { new TagDecoderElement((short) 0x8003, 4) }),
                         }),
                         0);


    /**
     * FirstSequenceOf87 ::= [0] SEQUENCE OF [7] OCTET STRING
     */
    public static class FirstSequenceOf87 extends SequenceOf<OctetString> {

        /**
         * Outer tag [0] (0x8000), with each element tagged [7] (0x8007); the element VectorInfo
         * names the library OctetString as its type.
         */
        private static final ContainerInfo c_typeinfo = 
            new ContainerInfo(new Tags(new short[]{(short) 0x8000}), 
                              new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$FirstSequenceOf87"),
                              new QName("builtin", "SEQUENCE OF"),
                              0xC3013, null, null, 
                              new TypeInfoRef(
                                  new VectorInfo(new Tags(new short[]{(short) 0x8007}),
                                                 new QName("com.obvivia.asn1", "OctetString"),
                                                 new QName("builtin", "OCTET STRING"),
                                                 0xC3013, null, null)));


        /** Public Constructors */
        public FirstSequenceOf87() {}

        /**
         * Hands the given array to the SequenceOf base constructor as the list contents.
         */
        public FirstSequenceOf87(OctetString[] components){
            super(components);
        }

        /**
         * Element factory: each call returns a new empty OctetString, the element type declared in
         * c_typeinfo.
         */
        public AbstractData createInstance() {
            return new OctetString();
        }

        /** Public Methods */
        public TypeInfo getTypeInfo(){
            return c_typeinfo;
        }

        /**
         * Static form of getTypeInfo, usable without an instance; both return the same shared
         * object.
         */
        public static TypeInfo getStaticTypeInfo(){
            return c_typeinfo;
        }
    }


    /**
     * SequenceOf88 ::= [1] SEQUENCE OF [8] OCTET STRING
     */
    public static class SequenceOf88 extends SequenceOf<OctetString> {

        /**
         * Same layout as FirstSequenceOf87, but with outer tag [1] (0x8001) and element tag [8]
         * (0x8008).
         */
        private static final ContainerInfo c_typeinfo = 
            new ContainerInfo(new Tags(new short[]{(short) 0x8001}), 
                              new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SequenceOf88"),
                              new QName("builtin", "SEQUENCE OF"),
                              0xC3013, null, null, 
                              new TypeInfoRef(
                                  new VectorInfo(new Tags(new short[]{(short) 0x8008}),
                                                 new QName("com.obvivia.asn1", "OctetString"),
                                                 new QName("builtin", "OCTET STRING"),
                                                 0xC3013, null, null)));


        /** Public Constructors */
        public SequenceOf88() {}

        public SequenceOf88(OctetString[] components){
            super(components);
        }

        /**
         * Returns a new empty OctetString for each list element.
         */
        public AbstractData createInstance() {
            return new OctetString();
        }

        /** Public Methods */
        public TypeInfo getTypeInfo(){
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo(){
            return c_typeinfo;
        }
    }


    /**
     * SecondSequenceOf87 ::= [2] SEQUENCE OF [7] OCTET STRING
     */
    public static class SecondSequenceOf87 extends SequenceOf<OctetString> {

        /**
         * Differs from FirstSequenceOf87 only in outer tag [2] (0x8002) and qualified name. Its
         * elements are again tagged [7], so inside BoundProfilePackage only the outer tag tells
         * the two lists apart.
         */
        private static final ContainerInfo c_typeinfo = 
            new ContainerInfo(new Tags(new short[]{(short) 0x8002}), 
                              new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SecondSequenceOf87"),
                              new QName("builtin", "SEQUENCE OF"),
                              0xC3013, null, null, 
                              new TypeInfoRef(
                                  new VectorInfo(new Tags(new short[]{(short) 0x8007}),
                                                 new QName("com.obvivia.asn1", "OctetString"),
                                                 new QName("builtin", "OCTET STRING"),
                                                 0xC3013, null, null)));


        /** Public Constructors */
        public SecondSequenceOf87() {}

        public SecondSequenceOf87(OctetString[] components){
            super(components);
        }

        /**
         * Returns a new empty OctetString for each list element.
         */
        public AbstractData createInstance() {
            return new OctetString();
        }

        /** Public Methods */
        public TypeInfo getTypeInfo(){
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo(){
            return c_typeinfo;
        }
    }


    /**
     * SequenceOf86 ::= [3] SEQUENCE OF [6] OCTET STRING
     */
    public static class SequenceOf86 extends SequenceOf<OctetString> {

        /**
         * Outer tag [3] (0x8003) and element tag [6] (0x8006); this outer tag is also accepted at
         * decoding position 3 of the parent.
         */
        private static final ContainerInfo c_typeinfo = 
            new ContainerInfo(new Tags(new short[]{(short) 0x8003}), 
                              new QName("com.bravonor.asn1.rspdefinitions", "BoundProfilePackage$SequenceOf86"),
                              new QName("builtin", "SEQUENCE OF"),
                              0xC3013, null, null, 
                              new TypeInfoRef(
                                  new VectorInfo(new Tags(new short[]{(short) 0x8006}),
                                                 new QName("com.obvivia.asn1", "OctetString"),
                                                 new QName("builtin", "OCTET STRING"),
                                                 0xC3013, null, null)));


        /** Public Constructors */
        public SequenceOf86() {}

        public SequenceOf86(OctetString[] components){
            super(components);
        }

        /**
         * Returns a new empty OctetString for each list element.
         */
        public AbstractData createInstance() {
            return new OctetString();
        }

        /** Public Methods */
        public TypeInfo getTypeInfo(){
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo(){
            return c_typeinfo;
        }
    }


    /** Public Constructors */
    public BoundProfilePackage () {
        // Five slots in field order, all null until a setter or initComponents fills them.
        mComponents = new AbstractData[5];
    }

    /**
     * Fills every slot through the setters, which store the given references without copying.
     * Passing null for secondSequenceOf87 leaves slot 3 null, the same as the four-argument form.
     */
    public BoundProfilePackage (InitialiseSecureChannelRequest initialiseSecureChannelRequest, FirstSequenceOf87 firstSequenceOf87, SequenceOf88 sequenceOf88, SecondSequenceOf87 secondSequenceOf87, SequenceOf86 sequenceOf86){
        mComponents = new AbstractData[5];
        setInitialiseSecureChannelRequest(initialiseSecureChannelRequest);
        setFirstSequenceOf87(firstSequenceOf87);
        setSequenceOf88(sequenceOf88);
        setSecondSequenceOf87(secondSequenceOf87);
        setSequenceOf86(sequenceOf86);
    }

    /**
     * Omits the OPTIONAL list: slot 3 keeps its initial null while the other four slots are set.
     */
    public BoundProfilePackage (InitialiseSecureChannelRequest initialiseSecureChannelRequest, FirstSequenceOf87 firstSequenceOf87, SequenceOf88 sequenceOf88, SequenceOf86 sequenceOf86){
        mComponents = new AbstractData[5];
        setInitialiseSecureChannelRequest(initialiseSecureChannelRequest);
        setFirstSequenceOf87(firstSequenceOf87);
        setSequenceOf88(sequenceOf88);
        setSequenceOf86(sequenceOf86);
    }

    /** Public Methods */
    public void initComponents() {
        // Replaces every slot with a new empty object, including optional slot 3, and drops
        // whatever was set before.
        mComponents[0] = new InitialiseSecureChannelRequest ();
        mComponents[1] = new FirstSequenceOf87 ();
        mComponents[2] = new SequenceOf88 ();
        mComponents[3] = new SecondSequenceOf87 ();
        mComponents[4] = new SequenceOf86 ();
    }

    /**
     * Maps a slot index to a new empty object of that slot's type; for example, 3 gives a
     * SecondSequenceOf87. Any index outside 0–4 falls through to the InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0: return new InitialiseSecureChannelRequest();
            case 1: return new FirstSequenceOf87();
            case 2: return new SequenceOf88();
            case 3: return new SecondSequenceOf87();
            case 4: return new SequenceOf86();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public InitialiseSecureChannelRequest getInitialiseSecureChannelRequest(){
        // The cast matches the type that setInitialiseSecureChannelRequest and createInstance put
        // in slot 0; an empty slot comes back as null.
        return (InitialiseSecureChannelRequest) mComponents[0];
    }

    public void setInitialiseSecureChannelRequest(InitialiseSecureChannelRequest initialiseSecureChannelRequest){
        mComponents[0] = initialiseSecureChannelRequest;
    }

    public FirstSequenceOf87 getFirstSequenceOf87(){
        // Slot 1 holds the [0] list; the cast yields null if nothing has been set.
        return (FirstSequenceOf87) mComponents[1];
    }

    public void setFirstSequenceOf87(FirstSequenceOf87 firstSequenceOf87){
        mComponents[1] = firstSequenceOf87;
    }

    public SequenceOf88 getSequenceOf88(){
        // Slot 2 holds the [1] list of [8] strings.
        return (SequenceOf88) mComponents[2];
    }

    public void setSequenceOf88(SequenceOf88 sequenceOf88){
        mComponents[2] = sequenceOf88;
    }

    public SecondSequenceOf87 getSecondSequenceOf87(){
        // Slot 3 may be null when the optional list was never set; check hasSecondSequenceOf87
        // when presence matters.
        return (SecondSequenceOf87) mComponents[3];
    }

    public void setSecondSequenceOf87(SecondSequenceOf87 secondSequenceOf87){
        mComponents[3] = secondSequenceOf87;
    }

    public boolean hasSecondSequenceOf87() {
        // Presence of slot 3 is decided by the base class's componentIsPresent, not by a null
        // check here.
        return componentIsPresent(3);
    }

    public void deleteSecondSequenceOf87() {
        // Marks slot 3 absent through the base class; the four mandatory slots have no such
        // method.
        setComponentAbsent(3);
    }

    public SequenceOf86 getSequenceOf86(){
        // Slot 4 holds the [3] list of [6] strings.
        return (SequenceOf86) mComponents[4];
    }

    public void setSequenceOf86(SequenceOf86 sequenceOf86){
        // Stores the reference in slot 4 without copying it.
        mComponents[4] = sequenceOf86;
    }


    /** Public Methods */
    public TypeInfo getTypeInfo(){
        return c_typeinfo;
    }

    /**
     * Static form of getTypeInfo; both return the same shared object.
     */
    public static TypeInfo getStaticTypeInfo(){
        return c_typeinfo;
    }
}

/*
 * Describes a sequence with one optional component, missingParts. That component is a list of
 * single-field sequences, each carrying an integer named number whose metadata sets a lower bound
 * of 0. The outer class and the element type each keep their value in a one-slot mComponents
 * array, the list keeps its entries in the SequenceOf base, and all three return their metadata
 * from getTypeInfo. Whether missingParts is present is tracked by inherited component-presence
 * calls rather than by a null check.
 */
package com.bravonor.asn1.rspdefinitions;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.Sequence;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.IntegerInfo;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class LoadCRLResponseOk extends Sequence {

    private static final SequenceInfo c_typeinfo = new SequenceInfo(
            new Tags(new short[] { (short) 0x10 }),
            new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk"),
            new QName("RSPDefinitions", "LoadCRLResponseOk"),
            798743, null, new FieldsList(new SequenceFieldInfo[] { 
        new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk$MissingParts")), "missingParts", 0, 3, null) 
    }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }) }), 0);

    /**
     * Slot 0 starts null, so getMissingParts returns null until setMissingParts or initComponents
     * runs.
     */
    public LoadCRLResponseOk() {
        mComponents = new AbstractData[1];
    }

    public LoadCRLResponseOk(MissingParts value_missingParts) {
        mComponents = new AbstractData[1];
        setMissingParts(value_missingParts);
    }

    /**
     * Puts an empty list in slot 0, replacing any earlier value.
     */
    public void initComponents() {
          mComponents[0] = new MissingParts();
    }

    /**
     * Only index 0 is valid; any other index throws InternalError.
     */
    public AbstractData createInstance(int index) {
        switch (index) {
            case 0:
                return new MissingParts();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public MissingParts getMissingParts() {
        return ((MissingParts) mComponents[0]);
    }

    public void setMissingParts(MissingParts value) {
        mComponents[0] = value;
    }

    /**
     * Asks the base class whether component 0 counts as present, since the field may be left out;
     * deleteMissingParts is the way to mark it absent.
     */
    public boolean hasMissingParts() {
        return componentIsPresent(0);
    }

    public void deleteMissingParts() {
        setComponentAbsent(0);
    }
    
    public TypeInfo getTypeInfo() {
        return c_typeinfo;
    }

    public static TypeInfo getStaticTypeInfo() {
        return c_typeinfo;
    }

    /**
     * Each entry is a Sequence_; createInstance() returns a new empty one whenever a new element
     * is needed.
     */
    public static class MissingParts extends SequenceOf<MissingParts.Sequence_> {

        private static final ContainerInfo c_typeinfo = new ContainerInfo(
            new Tags(new short[] { (short) 0x8000 }),
            new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk$MissingParts"),
            new QName("builtin", "SEQUENCE OF"),
            798739, null, null, 
            new TypeInfoRef(new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk$MissingParts$Sequence_")));

        public MissingParts() {
            super();
        }

        public MissingParts(Sequence_[] value_value) {
            super(value_value);
        }

        public AbstractData createInstance() {
            return new Sequence_();
        }

        public TypeInfo getTypeInfo() {
            return c_typeinfo;
        }

        public static TypeInfo getStaticTypeInfo() {
            return c_typeinfo;
        }
        
        /**
         * Single-field sequence whose one INTEGER, named number, sits in slot 0 and is mapped from
         * tag 0x8000.
         */
        public static class Sequence_ extends Sequence {

            /**
             * The range constraint gives a lower bound of 0 and leaves the upper bound null;
             * setNumber does not consult it, so a value such as -1 is stored as given.
             */
            private static final SequenceInfo c_typeinfo = new SequenceInfo(
                new Tags(new short[] { (short) 0x10 }),
                new QName("com.bravonor.asn1.rspdefinitions", "LoadCRLResponseOk$MissingParts$Sequence_"),
                new QName("builtin", "SEQUENCE"),
                798743, null, new FieldsList(new SequenceFieldInfo[] { 
                    new SequenceFieldInfo(new TypeInfoRef(new IntegerInfo(
                        new Tags(new short[] { (short) 0x8000 }),
                        new QName("com.obvivia.asn1", "INTEGER"),
                        new QName("builtin", "INTEGER"),
                        798739, new ValueRangeConstraint(new AbstractBounds(new INTEGER(0), null, 0)), null, null)),
                        "number", 0, 2, null) 
                    }), 0, new TagDecoders(new TagDecoder[] { new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }) }), 0);

            public Sequence_() {
                mComponents = new AbstractData[1];
            }

            public Sequence_(INTEGER value_number) {
                mComponents = new AbstractData[1];
                setNumber(value_number);
            }

            /**
             * Wraps the long in a new INTEGER and delegates, so Sequence_(5) and Sequence_(new
             * INTEGER(5)) build the same structure.
             */
            public Sequence_(long value_number) {
                this(new INTEGER(value_number));
            }

            /**
             * Fills slot 0 with a default INTEGER, replacing any number set earlier.
             */
            public void initComponents() {
                mComponents[0] = new INTEGER();
            }

            public AbstractData createInstance(int index) {
                switch (index) {
                    case 0:
                        return new INTEGER();
                }
                throw new InternalError("AbstractCollection.createInstance()");
            }

            /**
             * Unboxes through longValue, so if slot 0 is still null (default constructor, with no
             * setNumber or initComponents call) this throws NullPointerException.
             */
            public long getNumber() {
                return ((INTEGER) mComponents[0]).longValue();
            }

            /**
             * Boxes the value into a fresh INTEGER on each call; the previous INTEGER is no longer
             * referenced by this sequence.
             */
            public void setNumber(long value) {
                setNumber(new INTEGER(value));
            }

            public void setNumber(INTEGER value) {
                mComponents[0] = value;
            }

            public TypeInfo getTypeInfo() {
                return c_typeinfo;
            }

            public static TypeInfo getStaticTypeInfo() {
                return c_typeinfo;
            }
        }
    }
}

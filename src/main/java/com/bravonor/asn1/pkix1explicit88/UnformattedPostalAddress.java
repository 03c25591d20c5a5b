/*
 * Models a SET with two optional parts of a postal address, kept at positions 0 and 1 of the
 * inherited mComponents array: a list of PrintableString lines in the nested Printable_address,
 * and one TeletexString. Each accessor works on its slot directly, while the has and delete
 * methods use the base class's presence tracking. createInstance and c_typeinfo describe the
 * element types, tags and size limits to the coder in that same order.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.PrintableString;
import com.obvivia.asn1.SequenceOf;
import com.obvivia.asn1.Set;
import com.obvivia.asn1.TeletexString;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ContainerInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.PrintableStringPAInfo;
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

public class UnformattedPostalAddress extends Set
{
	/**
	 * Is a SEQUENCE OF PrintableString whose metadata allows 1 to 6 elements, each 1 to 30
	 * characters from the PrintableString alphabet; createInstance builds one empty element at a
	 * time.
	 */
	public static class Printable_address extends SequenceOf<PrintableString>
	{

		public Printable_address()
		{
		}

		public Printable_address(PrintableString strings[])
		{
			super(strings);
		}

		public AbstractData createInstance()
		{
			return new PrintableString();
		}

		public TypeInfo getTypeInfo()
		{
			return c_typeinfo;
		}

		public static TypeInfo getStaticTypeInfo()
		{
			return c_typeinfo;
		}

		/**
		 * Uses universal tag 16 for the list. The element type is described inline, so its length
		 * and alphabet limits live here as well; a list of 7 lines, or a single line of 31
		 * characters, falls outside these bounds.
		 */
		private static final ContainerInfo c_typeinfo = new ContainerInfo(new Tags(new short[] {
			16
		}), new QName("com.bravonor.asn1.pkix1explicit88", "UnformattedPostalAddress$Printable_address"), new QName("builtin", "SEQUENCE OF"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(6), 0))), null, new TypeInfoRef(new KMCStringInfo(new Tags(new short[] {
			19
		}), new QName("com.obvivia.asn1", "PrintableString"), new QName("builtin", "PrintableString"), 798739, new Intersection(new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(30), 0))), new PermittedAlphabetConstraint(PrintableStringPAInfo.pa)), null, null)));

	}


    /**
     * Allocates two null slots that stay null until a setter or initComponents fills them.
     */
    public UnformattedPostalAddress()
    {
        mComponents = new AbstractData[2];
    }

    public UnformattedPostalAddress(Printable_address printable_address, TeletexString teletexstring)
    {
        mComponents = new AbstractData[2];
        setPrintable_address(printable_address);
        setTeletex_string(teletexstring);
    }

    /**
     * Puts an empty list and an empty TeletexString in place, replacing earlier values.
     */
    public void initComponents()
    {
        mComponents[0] = new Printable_address();
        mComponents[1] = new TeletexString();
    }

    /**
     * Index 0 gives a new Printable_address and index 1 a new TeletexString, matching the field
     * list; any other index throws InternalError.
     */
    public AbstractData createInstance(int i)
    {
        switch(i)
        {
        case 0:
            return new Printable_address();

        case 1:
            return new TeletexString();
        }
        throw new InternalError("AbstractCollection.createInstance()");
    }

    public Printable_address getPrintable_address()
    {
        return (Printable_address)mComponents[0];
    }

    public void setPrintable_address(Printable_address printable_address)
    {
        mComponents[0] = printable_address;
    }

    /**
     * Both parts are optional, so each has its own has and delete method backed by the base
     * class's presence state.
     */
    public boolean hasPrintable_address()
    {
        return componentIsPresent(0);
    }

    public void deletePrintable_address()
    {
        setComponentAbsent(0);
    }

    public TeletexString getTeletex_string()
    {
        return (TeletexString)mComponents[1];
    }

    public void setTeletex_string(TeletexString teletexstring)
    {
        mComponents[1] = teletexstring;
    }

    public boolean hasTeletex_string()
    {
        return componentIsPresent(1);
    }

    public void deleteTeletex_string()
    {
        setComponentAbsent(1);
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
     * The printable-address field refers to the nested class by its QName, while teletex-string is
     * described inline with a limit of 1 to 180 characters. The decoder maps tag 16 to field 0 and
     * tag 20 to field 1, which works because the two fields carry different universal tags.
     */
    private static final SetInfo c_typeinfo = new SetInfo(new Tags(new short[] {
        17
    }), new QName("com.bravonor.asn1.pkix1explicit88", "UnformattedPostalAddress"), new QName("PKIX1Explicit88", "UnformattedPostalAddress"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
        new SequenceFieldInfo(new TypeInfoRef(new QName("com.bravonor.asn1.pkix1explicit88", "UnformattedPostalAddress$Printable_address")), "printable-address", 0, 3, null), new SequenceFieldInfo(new TypeInfoRef(new VectorInfo(new Tags(new short[] {
            20
        }), new QName("com.obvivia.asn1", "TeletexString"), new QName("builtin", "TeletexString"), 798739, new SizeConstraint(new ValueRangeConstraint(new AbstractBounds(new INTEGER(1), new INTEGER(180), 0))), null)), "teletex-string", 1, 3, null)
    }), 0, new TagDecoder(new TagDecoderElement[] {
        new TagDecoderElement((short)16, 0), new TagDecoderElement((short)20, 1)
    }));

}

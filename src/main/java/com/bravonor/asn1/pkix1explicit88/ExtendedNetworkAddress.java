/*
 * Models a choice between two alternatives: a record of digit strings, defined by the nested
 * E163_4_address, and a presentation address. Each alternative has a factory, a has-check, a
 * getter and a setter. They all share the single chosen-value slot and chosen flag inherited from
 * Choice, so storing one alternative replaces the other. createInstance and the static ChoiceInfo
 * give the runtime what it needs to build and recognise an alternative while decoding.
 */
package com.bravonor.asn1.pkix1explicit88;

import com.obvivia.asn1.AbstractData;
import com.obvivia.asn1.Choice;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.NumericString;
import com.obvivia.asn1.Sequence;
import com.obvivia.metadata.AbstractBounds;
import com.obvivia.metadata.ChoiceInfo;
import com.obvivia.metadata.FieldInfo;
import com.obvivia.metadata.FieldsList;
import com.obvivia.metadata.FieldsRef;
import com.obvivia.metadata.Intersection;
import com.obvivia.metadata.KMCStringInfo;
import com.obvivia.metadata.NumericStringPAInfo;
import com.obvivia.metadata.PermittedAlphabetConstraint;
import com.obvivia.metadata.QName;
import com.obvivia.metadata.SequenceFieldInfo;
import com.obvivia.metadata.SequenceInfo;
import com.obvivia.metadata.SizeConstraint;
import com.obvivia.metadata.TagDecoder;
import com.obvivia.metadata.TagDecoderElement;
import com.obvivia.metadata.TagDecoders;
import com.obvivia.metadata.TagDecodersRef;
import com.obvivia.metadata.Tags;
import com.obvivia.metadata.TypeInfo;
import com.obvivia.metadata.TypeInfoRef;
import com.obvivia.metadata.ValueRangeConstraint;

public class ExtendedNetworkAddress extends Choice {
	public static ExtendedNetworkAddress createExtendedNetworkAddressWithE163_4_address(E163_4_address component) {
		ExtendedNetworkAddress choiceObject = new ExtendedNetworkAddress();
		choiceObject.setE163_4_address(component);
		return choiceObject;
	}

	/**
	 * The flag values are one higher than the field positions in c_typeinfo: flag 1 is position 0
	 * and flag 2 is position 1. createInstance switches on these flag values.
	 */
	public static final int e163_4_address_chosen = 1;

	public boolean hasE163_4_address() {
		return getChosenFlag() != e163_4_address_chosen ? false : true;
	}

	/**
	 * Returns null instead of throwing whenever the chosen flag is anything other than 1,
	 * including when the other alternative is held.
	 */
	public E163_4_address getE163_4_address() {
		return !hasE163_4_address() ? null : (E163_4_address) mChosenValue;
	}

	/**
	 * Writes the shared slot and then sets flag 1, which replaces any presentation address held
	 * before.
	 */
	public void setE163_4_address(E163_4_address value) {
		setChosenValue(value);
		setChosenFlag(e163_4_address_chosen);
	}

	public static ExtendedNetworkAddress createExtendedNetworkAddressWithPsap_address(PresentationAddress component) {
		ExtendedNetworkAddress choiceObject = new ExtendedNetworkAddress();
		choiceObject.setPsap_address(component);
		return choiceObject;
	}

	public static final int psap_address_chosen = 2;

	public boolean hasPsap_address() {
		return getChosenFlag() != psap_address_chosen ? false : true;
	}

	public PresentationAddress getPsap_address() {
		return !hasPsap_address() ? null : (PresentationAddress) mChosenValue;
	}

	public void setPsap_address(PresentationAddress value) {
		setChosenValue(value);
		setChosenFlag(psap_address_chosen);
	}

	/**
	 * The runtime passes a chosen flag and gets back a fresh, empty value of the matching
	 * alternative. Any flag other than 1 or 2 raises InternalError rather than returning null.
	 */
	public AbstractData createInstance(int flag) {
		switch (flag) {
		case e163_4_address_chosen:
			return new E163_4_address();
		case psap_address_chosen:
			return new PresentationAddress();
		default:
			throw new InternalError("Choice.createInstance()");
		}
	}

	public TypeInfo getTypeInfo() {
		return c_typeinfo;
	}

	public static TypeInfo getStaticTypeInfo() {
		return c_typeinfo;
	}

	/**
	 * Reports this type as a PDU, one that may be encoded or decoded on its own and not only
	 * inside another type.
	 */
	public boolean isPDU() {
		return true;
	}

	/**
	 * The first alternative refers to the nested class by its binary name with '$'. The second
	 * embeds a SequenceInfo tagged 0x8000 that borrows PresentationAddress's fields and decoders
	 * by reference. The TagDecoder maps an incoming tag to a field position: 0x8000 gives position
	 * 1 (psap-address) and 16, the universal SEQUENCE tag, gives position 0.
	 */
	private static final ChoiceInfo c_typeinfo = new ChoiceInfo(new Tags(null),
			new QName("com.bravonor.asn1.pkix1explicit88", "ExtendedNetworkAddress"),
			new QName("PKIX1Explicit88", "ExtendedNetworkAddress"), 798739, null, new FieldsList(new FieldInfo[] {
					new FieldInfo(
							new TypeInfoRef(
									new QName("com.bravonor.asn1.pkix1explicit88", "ExtendedNetworkAddress$E163_4_address")),
							"e163-4-address", 0, 2),
					new FieldInfo(new TypeInfoRef(new SequenceInfo(new Tags(new short[] { (short) 0x8000 }),
							new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress"),
							new QName("PKIX1Explicit88", "PresentationAddress"), 798739, null,
							new FieldsRef(new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress")), 0,
							new TagDecodersRef(
									new QName("com.bravonor.asn1.pkix1explicit88", "PresentationAddress")),
							0)), "psap-address", 1, 2) }),
			0, new TagDecoder(new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 1),
					new TagDecoderElement((short) 16, 0) }));

	/**
	 * Holds a digit string in slot 0 and an optional sub-address in slot 1 of mComponents.
	 */
	public static class E163_4_address extends Sequence {
		public E163_4_address() {
			// Only allocates the slots, which stay null until a setter or initComponents fills
			// them.
			mComponents = new AbstractData[2];
		}

		public E163_4_address(NumericString number, NumericString sub_address) {
			this();
			setNumber(number);
			setSub_address(sub_address);
		}

		/**
		 * Leaves slot 1 untouched because no sub-address is given.
		 */
		public E163_4_address(NumericString number) {
			this();
			setNumber(number);
		}

		public void initComponents() {
			mComponents[0] = new NumericString();
			mComponents[1] = new NumericString();
		}

		public AbstractData createInstance(int flag) {
			switch (flag) {
			case 0:
				return new NumericString();
			case 1:
				return new NumericString();
			default:
				throw new InternalError("AbstractCollection.createInstance()");
			}
		}

		public NumericString getNumber() {
			return (NumericString) mComponents[0];
		}

		public void setNumber(NumericString value) {
			mComponents[0] = value;
		}

		public NumericString getSub_address() {
			return (NumericString) mComponents[1];
		}

		public void setSub_address(NumericString value) {
			mComponents[1] = value;
		}

		/**
		 * Only the sub-address has a has/delete pair. It is marked 3 in c_typeinfo, where number
		 * is marked 2.
		 */
		public boolean hasSub_address() {
			return componentIsPresent(1);
		}

		public void deleteSub_address() {
			setComponentAbsent(1);
		}

		public TypeInfo getTypeInfo() {
			return c_typeinfo;
		}

		public static TypeInfo getStaticTypeInfo() {
			return c_typeinfo;
		}

		/**
		 * number must be 1 to 15 characters long and sub-address 1 to 40, both from the
		 * NumericString alphabet; a 16-digit number breaks the bound. Each position has its own
		 * decoder: position 0 takes only tag 0x8000 and position 1 only 0x8000 + 1.
		 */
		private static final SequenceInfo c_typeinfo = new SequenceInfo(new Tags(new short[] { (short) 16 }),
				new QName("com.bravonor.asn1.pkix1explicit88", "ExtendedNetworkAddress$E163_4_address"),
				new QName("builtin", "SEQUENCE"), 798739, null, new FieldsList(new SequenceFieldInfo[] {
						new SequenceFieldInfo(new TypeInfoRef(new KMCStringInfo(new Tags(new short[] { (short) 0x8000 }),
								new QName("com.obvivia.asn1", "NumericString"), new QName("builtin", "NumericString"),
								798739,
								new Intersection(new SizeConstraint(new ValueRangeConstraint(
										new AbstractBounds(new INTEGER(1), new INTEGER(15), 0))),
										new PermittedAlphabetConstraint(NumericStringPAInfo.pa)),
								null, null)), "number", 0, 2, null),
						new SequenceFieldInfo(
								new TypeInfoRef(new KMCStringInfo(new Tags(new short[] { (short) ((short) 0x8000 + 1) }),
										new QName("com.obvivia.asn1", "NumericString"), new QName("builtin", "NumericString"),
										798739,
										new Intersection(
												new SizeConstraint(new ValueRangeConstraint(
														new AbstractBounds(new INTEGER(1), new INTEGER(40), 0))),
												new PermittedAlphabetConstraint(NumericStringPAInfo.pa)),
										null, null)),
								"sub-address", 1, 3, null) }),
				0, new TagDecoders(
						new TagDecoder[] { new TagDecoder(
								new TagDecoderElement[] { new TagDecoderElement((short) 0x8000, 0) }),
								new TagDecoder(new TagDecoderElement[] {
										new TagDecoderElement((short) ((short) 0x8000 + 1), 1) }) }),
				0);
	}
}

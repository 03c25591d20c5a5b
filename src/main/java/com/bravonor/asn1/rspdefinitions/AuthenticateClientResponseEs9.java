/*
 * Holds a response that is either an AuthenticateClientOk success value or an integer error code
 * of the nested AuthenticateClientError type. The has, get and set methods and the factories work
 * through the inherited chosen value and chosen flag in the same way as in
 * AuthenticateClientResponseEs11. This type differs in its outer tag, marked [59], in its success
 * type and in its error list, which runs 1 to 10 plus 127. Code shared between the two responses
 * must not assume equal numbers, since the same number can name different errors in each.
 */
package com.bravonor.asn1.rspdefinitions;

/**
 * Only one alternative is held at a time; setting either one overwrites the single flag, so the
 * other has method turns false and the other getter returns null.
 */
public class AuthenticateClientResponseEs9 extends com.obvivia.asn1.Choice
{

	//////////////////////////////////////////////////////////////////////
	// Constructor

	public AuthenticateClientResponseEs9()
	{
	}

	//////////////////////////////////////////////////////////////////////
	// Alternative 'authenticateClientOk'

	public static AuthenticateClientResponseEs9 createAuthenticateClientResponseEs9WithAuthenticateClientOk(AuthenticateClientOk value)
	{
		// Goes through the setter so the value and flag 1 are stored together; no check of the
		// argument is made here.
		AuthenticateClientResponseEs9 data = new AuthenticateClientResponseEs9();
		data.setAuthenticateClientOk(value);
		return data;
	}

	/**
	 * Flag value of the success alternative; it equals case 1 in createInstance and is one more
	 * than position 0 in c_typeinfo.
	 */
	public final static int authenticateClientOk_chosen = 1;

	public boolean hasAuthenticateClientOk()
	{
		// True only for flag 1; flag 2, 0 or an extension number all give false.
		return getChosenFlag() == authenticateClientOk_chosen;
	}

	public AuthenticateClientOk getAuthenticateClientOk()
	{
		// The cast runs only after the flag check, so when flag 2 is set this returns null instead
		// of casting the error INTEGER.
		if (hasAuthenticateClientOk())
			return (AuthenticateClientOk)mChosenValue;
		return null;
	}

	public void setAuthenticateClientOk(AuthenticateClientOk value)
	{
		// Stores the value before setting the flag; the getter depends on both, reading
		// mChosenValue but deciding by the flag.
		setChosenValue(value);
		setChosenFlag(authenticateClientOk_chosen);
	}

	//////////////////////////////////////////////////////////////////////
	// Alternative 'authenticateClientError'

	public static AuthenticateClientResponseEs9 createAuthenticateClientResponseEs9WithAuthenticateClientError(AuthenticateClientError value)
	{
		AuthenticateClientResponseEs9 data = new AuthenticateClientResponseEs9();
		data.setAuthenticateClientError(value);
		return data;
	}

	/**
	 * Flag value of the error alternative, matching case 2 in createInstance and position 1 in
	 * c_typeinfo.
	 */
	public final static int authenticateClientError_chosen = 2;

	public boolean hasAuthenticateClientError()
	{
		return getChosenFlag() == authenticateClientError_chosen;
	}

	public AuthenticateClientError getAuthenticateClientError()
	{
		// Returns the stored INTEGER subclass; its number is checked against
		// AuthenticateClientError.Value, for example 6 for matchingIdRefused, which is
		// eventIdUnknown in the Es11 type.
		if (hasAuthenticateClientError())
			return (AuthenticateClientError)mChosenValue;
		return null;
	}

	public void setAuthenticateClientError(AuthenticateClientError value)
	{
		// Calling this after setAuthenticateClientOk replaces the success value and moves the flag
		// from 1 to 2.
		setChosenValue(value);
		setChosenFlag(authenticateClientError_chosen);
	}

	//////////////////////////////////////////////////////////////////////

	public com.obvivia.asn1.AbstractData createInstance(int aAlternative)
	{
		// Maps an alternative number to a new default-constructed object of the matching class: 1
		// gives AuthenticateClientOk and 2 gives AuthenticateClientError.
		switch (aAlternative)
		{
			case 1:
				return new AuthenticateClientOk();
			case 2:
				return new AuthenticateClientError();
		}
		// Numbers outside 1 and 2 raise an InternalError instead of returning null.
		throw new InternalError("Choice.createInstance()");
	}

	/**
	 * Static metadata: position 0 is authenticateClientOk, with an inline SequenceInfo tagged [0]
	 * whose elements and decoders are looked up by QName, and position 1 is the nested error type,
	 * referred to only by its QName string. The tag decoder pairs 0x8000 with position 0 and
	 * 0x8001, the [1] tag in the nested class's c_typeinfo, with position 1. That QName string and
	 * the nested class name must change together.
	 */
	private static final com.obvivia.metadata.ChoiceInfo c_typeinfo = new com.obvivia.metadata.ChoiceInfo(
		// [59]
		new com.obvivia.metadata.Tags(new short[] {(short)0x803B}),
		// Type name: AuthenticateClientResponseEs9
		new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs9"),
		// XML name: AuthenticateClientResponseEs9
		new com.obvivia.metadata.QName("RSPDefinitions", "AuthenticateClientResponseEs9"),
		// Flags
		798743,
		// No Value Constraint
		null,
		// Components
		new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.FieldInfo[] {
			new com.obvivia.metadata.FieldInfo(
				// Type: AuthenticateClientOk
				new com.obvivia.metadata.TypeInfoRef(
					new com.obvivia.metadata.SequenceInfo(
						// [0]
						new com.obvivia.metadata.Tags(new short[] {(short)0x8000}),
						// Type name: AuthenticateClientOk
						new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOk"),
						// XML name: AuthenticateClientOk
						new com.obvivia.metadata.QName("RSPDefinitions", "AuthenticateClientOk"),
						// Flags
						798743,
						// Constraint
						null,
						// Elements
						new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOk")),
						// Optional Elements
						0,
						// Tag Decoders
						new com.obvivia.metadata.TagDecodersRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOk")),
						// Value Set
						0
					)
				),
				"authenticateClientOk",
				0,
				// Flags
				2
			),
			new com.obvivia.metadata.FieldInfo(
				// Type: AuthenticateClientResponseEs9$AuthenticateClientError
				new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs9$AuthenticateClientError")),
				"authenticateClientError",
				1,
				// Flags
				2
			)
		}),
		// Extension Index
		0,
		// Tag Decoder
		new com.obvivia.metadata.TagDecoder(
			new com.obvivia.metadata.TagDecoderElement[] {
				new com.obvivia.metadata.TagDecoderElement((short)0x8000, 0),
				new com.obvivia.metadata.TagDecoderElement((short)0x8001, 1)
			}
		)
	);

	/**
	 * The instance and static accessors share one metadata object across all instances.
	 */
	public com.obvivia.metadata.TypeInfo getTypeInfo()
	{
		return c_typeinfo;
	}

	public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
	{
		return c_typeinfo;
	}

	/**
	 * Flags above 2 are reported as unknown extensions; for example, 3 gives true, while 0 gives
	 * false and also fails both has methods.
	 */
	public final boolean hasUnknownExtension()
	{
		int chosenFlag = getChosenFlag();
		return chosenFlag > 2;
	}

	/**
	 * Integer error code for the second alternative, tagged [1], with named numbers 1 to 10 and
	 * then 127.
	 */
	public static class AuthenticateClientError extends com.obvivia.asn1.INTEGER
	{
		//
		// Constructors
		//

		public AuthenticateClientError()
		{
		}

		/**
		 * Each overload forwards the number unchanged to INTEGER; the int overload builds the
		 * cNamedNumbers entries.
		 */
		public AuthenticateClientError(short aValue)
		{
			super(aValue);
		}

		public AuthenticateClientError(int aValue)
		{
			super(aValue);
		}

		public AuthenticateClientError(long aValue)
		{
			super(aValue);
		}

		//
		// Named numbers
		//

		private static final AuthenticateClientError cNamedNumbers[] =
		{
			new AuthenticateClientError(1),
			new AuthenticateClientError(2),
			new AuthenticateClientError(3),
			new AuthenticateClientError(4),
			new AuthenticateClientError(5),
			new AuthenticateClientError(6),
			new AuthenticateClientError(7),
			new AuthenticateClientError(8),
			new AuthenticateClientError(9),
			new AuthenticateClientError(10),
			new AuthenticateClientError(127)
		};

		/**
		 * The named constants are aliases for array slots, so they must stay below cNamedNumbers
		 * in the text. Static initialisation runs in order, and a qualified reference placed
		 * earlier would see a null array. Slot 10 holds 127, not 11.
		 */
		public static final AuthenticateClientError eumCertificateInvalid = AuthenticateClientError.cNamedNumbers[0];

		public static final AuthenticateClientError eumCertificateExpired = AuthenticateClientError.cNamedNumbers[1];

		public static final AuthenticateClientError euiccCertificateInvalid = AuthenticateClientError.cNamedNumbers[2];

		public static final AuthenticateClientError euiccCertificateExpired = AuthenticateClientError.cNamedNumbers[3];

		public static final AuthenticateClientError euiccSignatureInvalid = AuthenticateClientError.cNamedNumbers[4];

		/**
		 * Numbers 6 to 9 are names that the Es11 error type lacks; from 6 onwards, the two types
		 * give different meanings to the same number.
		 */
		public static final AuthenticateClientError matchingIdRefused = AuthenticateClientError.cNamedNumbers[5];

		public static final AuthenticateClientError eidMismatch = AuthenticateClientError.cNamedNumbers[6];

		public static final AuthenticateClientError noEligibleProfile = AuthenticateClientError.cNamedNumbers[7];

		public static final AuthenticateClientError ciPKUnknown = AuthenticateClientError.cNamedNumbers[8];

		/**
		 * invalidTransactionId is 10 here but 7 in the Es11 error type.
		 */
		public static final AuthenticateClientError invalidTransactionId = AuthenticateClientError.cNamedNumbers[9];

		public static final AuthenticateClientError undefinedError = AuthenticateClientError.cNamedNumbers[10];

		/**
		 * Returns the array that backs the named constants, ordered by value.
		 */
		public com.obvivia.asn1.INTEGER[] getNamedNumbers()
		{
			return cNamedNumbers;
		}

		public com.obvivia.metadata.TypeInfo getTypeInfo()
		{
			return c_typeinfo;
		}

		public static com.obvivia.metadata.TypeInfo getStaticTypeInfo()
		{
			return c_typeinfo;
		}

		/**
		 * Names and numbers here must match cNamedNumbers and Value entry for entry; adding a code
		 * means editing all three.
		 */
		private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
			// Tags: [1]
			new com.obvivia.metadata.Tags(new short[] {(short)0x8001}),
			// Type: AuthenticateClientResponseEs9$AuthenticateClientError
			new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs9$AuthenticateClientError"),
			// XML name: INTEGER
			new com.obvivia.metadata.QName("builtin", "INTEGER"),
			// Flags
			798739,
			// No Value Constraint
			null,
			// No Size Constraint
			null,
			// Named Numbers
			new com.obvivia.metadata.MemberList(
				new com.obvivia.metadata.MemberListElement[] {
					new com.obvivia.metadata.MemberListElement("eumCertificateInvalid", 1L),
					new com.obvivia.metadata.MemberListElement("eumCertificateExpired", 2L),
					new com.obvivia.metadata.MemberListElement("euiccCertificateInvalid", 3L),
					new com.obvivia.metadata.MemberListElement("euiccCertificateExpired", 4L),
					new com.obvivia.metadata.MemberListElement("euiccSignatureInvalid", 5L),
					new com.obvivia.metadata.MemberListElement("matchingIdRefused", 6L),
					new com.obvivia.metadata.MemberListElement("eidMismatch", 7L),
					new com.obvivia.metadata.MemberListElement("noEligibleProfile", 8L),
					new com.obvivia.metadata.MemberListElement("ciPKUnknown", 9L),
					new com.obvivia.metadata.MemberListElement("invalidTransactionId", 10L),
					new com.obvivia.metadata.MemberListElement("undefinedError", 127L)
				}
			)
		);

		/**
		 * The codes start at 1 but skip from 10 to 127, so they are not an unbroken run; this flag
		 * is false.
		 */
		protected static final boolean cLinearNumbers = false;

		protected static final long cFirstNumber = 1L;

		public long getFirstNumber()
		{
			return cFirstNumber;
		}

		public boolean hasLinearNumbers()
		{
			return cLinearNumbers;
		}

		/**
		 * Long copies of the codes in name order, for code that needs the bare number without an
		 * INTEGER object.
		 */
		public static final class Value
		{
			public static final long ciPKUnknown = 9L;
			public static final long eidMismatch = 7L;
			public static final long euiccCertificateExpired = 4L;
			public static final long euiccCertificateInvalid = 3L;
			public static final long euiccSignatureInvalid = 5L;
			public static final long eumCertificateExpired = 2L;
			public static final long eumCertificateInvalid = 1L;
			public static final long invalidTransactionId = 10L;
			public static final long matchingIdRefused = 6L;
			public static final long noEligibleProfile = 8L;
			public static final long undefinedError = 127L;
		}

	} // End of AuthenticateClientError
}

/*
 * Holds a response that is exactly one of two alternatives: a success value of type
 * AuthenticateClientOkEs11, or an integer error code of the nested AuthenticateClientError type. A
 * caller builds one through a static create method or a setter, which stores the value in the
 * inherited chosen-value slot and records which alternative it is as flag 1 or 2. The has methods
 * compare that flag, and the get methods return the stored value only when their own alternative
 * is the chosen one, else null. The static c_typeinfo describes both alternatives, their tags and
 * a tag-to-component table, and createInstance hands out a new default object for an alternative
 * number.
 */
package com.bravonor.asn1.rspdefinitions;

/**
 * A single chosen flag backs both alternatives, so the has methods exclude each other: after
 * setAuthenticateClientError, hasAuthenticateClientOk is false and getAuthenticateClientOk returns
 * null.
 */
public class AuthenticateClientResponseEs11 extends com.obvivia.asn1.Choice
{

	//////////////////////////////////////////////////////////////////////
	// Constructor

	public AuthenticateClientResponseEs11()
	{
	}

	//////////////////////////////////////////////////////////////////////
	// Alternative 'authenticateClientOk'

	public static AuthenticateClientResponseEs11 createAuthenticateClientResponseEs11WithAuthenticateClientOk(AuthenticateClientOkEs11 value)
	{
		// Builds the object through the setter so the value and the flag are set together; the
		// argument is passed on without any check here.
		AuthenticateClientResponseEs11 data = new AuthenticateClientResponseEs11();
		data.setAuthenticateClientOk(value);
		return data;
	}

	/**
	 * Flag value for the success alternative; it is one more than that alternative's position 0 in
	 * c_typeinfo and matches case 1 in createInstance.
	 */
	public final static int authenticateClientOk_chosen = 1;

	public boolean hasAuthenticateClientOk()
	{
		// Plain equality, so every other flag, whether 2, 0 or an extension number above 2, gives
		// false.
		return getChosenFlag() == authenticateClientOk_chosen;
	}

	public AuthenticateClientOkEs11 getAuthenticateClientOk()
	{
		// The flag check guards the cast: with flag 2 set, the stored AuthenticateClientError is
		// not cast and null comes back instead.
		if (hasAuthenticateClientOk())
			return (AuthenticateClientOkEs11)mChosenValue;
		return null;
	}

	public void setAuthenticateClientOk(AuthenticateClientOkEs11 value)
	{
		// Value first, then flag; both calls are needed, because the getter reads mChosenValue but
		// picks it only by the flag.
		setChosenValue(value);
		setChosenFlag(authenticateClientOk_chosen);
	}

	//////////////////////////////////////////////////////////////////////
	// Alternative 'authenticateClientError'

	public static AuthenticateClientResponseEs11 createAuthenticateClientResponseEs11WithAuthenticateClientError(AuthenticateClientError value)
	{
		AuthenticateClientResponseEs11 data = new AuthenticateClientResponseEs11();
		data.setAuthenticateClientError(value);
		return data;
	}

	/**
	 * Flag value for the error alternative, one more than its position 1 in c_typeinfo and equal
	 * to case 2 in createInstance.
	 */
	public final static int authenticateClientError_chosen = 2;

	public boolean hasAuthenticateClientError()
	{
		return getChosenFlag() == authenticateClientError_chosen;
	}

	public AuthenticateClientError getAuthenticateClientError()
	{
		// The object returned is the INTEGER subclass itself; its number is compared with the
		// codes in AuthenticateClientError.Value, for example 6 for eventIdUnknown.
		if (hasAuthenticateClientError())
			return (AuthenticateClientError)mChosenValue;
		return null;
	}

	public void setAuthenticateClientError(AuthenticateClientError value)
	{
		// Same order as the other setter; calling it after setAuthenticateClientOk replaces the
		// success value and moves the flag from 1 to 2.
		setChosenValue(value);
		setChosenFlag(authenticateClientError_chosen);
	}

	//////////////////////////////////////////////////////////////////////

	public com.obvivia.asn1.AbstractData createInstance(int aAlternative)
	{
		// Maps an alternative number to a new default-constructed object of that alternative's
		// class; for example, 2 gives a new AuthenticateClientError.
		switch (aAlternative)
		{
			case 1:
				return new AuthenticateClientOkEs11();
			case 2:
				return new AuthenticateClientError();
		}
		// Any other number, such as 0 or 3, ends in an InternalError rather than a null result.
		throw new InternalError("Choice.createInstance()");
	}

	/**
	 * Static metadata shared by all instances. The components list puts authenticateClientOk at
	 * position 0 and authenticateClientError at position 1, and the tag decoder below pairs tag
	 * 0x8000 (marked [0] on the first alternative) with position 0 and 0x8001 (the [1] tag in the
	 * nested class's own c_typeinfo) with position 1. The first alternative's SequenceInfo is
	 * built inline but reaches AuthenticateClientOkEs11's elements and decoders by QName. The
	 * second is found only through the QName string, which matches the nested class's own QName
	 * and has to change with it if that class is renamed.
	 */
	private static final com.obvivia.metadata.ChoiceInfo c_typeinfo = new com.obvivia.metadata.ChoiceInfo(
		// [64]
		new com.obvivia.metadata.Tags(new short[] {(short)0x8040}),
		// Type name: AuthenticateClientResponseEs11
		new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs11"),
		// XML name: AuthenticateClientResponseEs11
		new com.obvivia.metadata.QName("RSPDefinitions", "AuthenticateClientResponseEs11"),
		// Flags
		798743,
		// No Value Constraint
		null,
		// Components
		new com.obvivia.metadata.FieldsList(new com.obvivia.metadata.FieldInfo[] {
			new com.obvivia.metadata.FieldInfo(
				// Type: AuthenticateClientOkEs11
				new com.obvivia.metadata.TypeInfoRef(
					new com.obvivia.metadata.SequenceInfo(
						// [0]
						new com.obvivia.metadata.Tags(new short[] {(short)0x8000}),
						// Type name: AuthenticateClientOkEs11
						new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11"),
						// XML name: AuthenticateClientOkEs11
						new com.obvivia.metadata.QName("RSPDefinitions", "AuthenticateClientOkEs11"),
						// Flags
						798743,
						// Constraint
						null,
						// Elements
						new com.obvivia.metadata.FieldsRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11")),
						// Optional Elements
						0,
						// Tag Decoders
						new com.obvivia.metadata.TagDecodersRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientOkEs11")),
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
				// Type: AuthenticateClientResponseEs11$AuthenticateClientError
				new com.obvivia.metadata.TypeInfoRef(new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs11$AuthenticateClientError")),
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
	 * Instance and static accessors return the same shared object, so the layout can be read with
	 * or without an instance.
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
	 * Flags 1 and 2 are the only known alternatives, so a larger flag such as 3 counts as an
	 * unknown extension; 0 or a negative flag gives false here and also fails both has methods.
	 */
	public final boolean hasUnknownExtension()
	{
		int chosenFlag = getChosenFlag();
		return chosenFlag > 2;
	}

	/**
	 * Integer error code for the second alternative. It carries its own tag, and its named numbers
	 * run 1 to 7 and then jump to 127.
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
		 * The short, int and long overloads all pass the number straight to the INTEGER base; the
		 * int overload is the one that builds each cNamedNumbers entry.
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
			new AuthenticateClientError(127)
		};

		/**
		 * These constants alias array slots by position, so they have to stay below cNamedNumbers.
		 * Static fields initialise in text order, and a qualified reference placed earlier would
		 * read a null array and fail class initialisation. Slot 7 holds 127, so for undefinedError
		 * the position is not the value minus one.
		 */
		public static final AuthenticateClientError eumCertificateInvalid = AuthenticateClientError.cNamedNumbers[0];

		public static final AuthenticateClientError eumCertificateExpired = AuthenticateClientError.cNamedNumbers[1];

		public static final AuthenticateClientError euiccCertificateInvalid = AuthenticateClientError.cNamedNumbers[2];

		public static final AuthenticateClientError euiccCertificateExpired = AuthenticateClientError.cNamedNumbers[3];

		public static final AuthenticateClientError euiccSignatureInvalid = AuthenticateClientError.cNamedNumbers[4];

		public static final AuthenticateClientError eventIdUnknown = AuthenticateClientError.cNamedNumbers[5];

		/**
		 * The name is shared with the Es9 variant of this type, but the number differs: 7 here and
		 * 10 there.
		 */
		public static final AuthenticateClientError invalidTransactionId = AuthenticateClientError.cNamedNumbers[6];

		public static final AuthenticateClientError undefinedError = AuthenticateClientError.cNamedNumbers[7];

		/**
		 * Hands out the same array that backs the named constants, with its entries in ascending
		 * value order.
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
		 * The member list repeats every name and number found in cNamedNumbers and in Value, so
		 * adding a code means changing all three together in the same order.
		 */
		private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
			// Tags: [1]
			new com.obvivia.metadata.Tags(new short[] {(short)0x8001}),
			// Type: AuthenticateClientResponseEs11$AuthenticateClientError
			new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateClientResponseEs11$AuthenticateClientError"),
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
					new com.obvivia.metadata.MemberListElement("eventIdUnknown", 6L),
					new com.obvivia.metadata.MemberListElement("invalidTransactionId", 7L),
					new com.obvivia.metadata.MemberListElement("undefinedError", 127L)
				}
			)
		);

		/**
		 * The codes start at 1 but do not form one unbroken run, because 127 follows 7; this flag
		 * is false while the first number is 1.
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
		 * Plain long copies of the codes, listed by name rather than by value, for code that needs
		 * the bare number without an INTEGER object.
		 */
		public static final class Value
		{
			public static final long euiccCertificateExpired = 4L;
			public static final long euiccCertificateInvalid = 3L;
			public static final long euiccSignatureInvalid = 5L;
			public static final long eumCertificateExpired = 2L;
			public static final long eumCertificateInvalid = 1L;
			public static final long eventIdUnknown = 6L;
			public static final long invalidTransactionId = 7L;
			public static final long undefinedError = 127L;
		}

	} // End of AuthenticateClientError
}

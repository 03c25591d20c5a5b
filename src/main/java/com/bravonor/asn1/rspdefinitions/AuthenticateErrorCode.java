/*
 * Defines an integer error code with named values 1 to 7 and 127, used as the
 * authenticateErrorCode element of AuthenticateResponseError. Each name is a shared instance taken
 * by position from cNamedNumbers, the same numbers appear as plain longs in Value, and c_typeinfo
 * lists them again under the integer's universal tag.
 */
package com.bravonor.asn1.rspdefinitions;

public class AuthenticateErrorCode extends com.obvivia.asn1.INTEGER
{
	//
	// Constructors
	//

	public AuthenticateErrorCode()
	{
	}

	/**
	 * Each overload passes the number to INTEGER unchanged; no check here limits it to the named
	 * codes.
	 */
	public AuthenticateErrorCode(short aValue)
	{
		super(aValue);
	}

	public AuthenticateErrorCode(int aValue)
	{
		super(aValue);
	}

	public AuthenticateErrorCode(long aValue)
	{
		super(aValue);
	}

	//
	// Named numbers
	//

	private static final AuthenticateErrorCode cNamedNumbers[] =
	{
		new AuthenticateErrorCode(1),
		new AuthenticateErrorCode(2),
		new AuthenticateErrorCode(3),
		new AuthenticateErrorCode(4),
		new AuthenticateErrorCode(5),
		new AuthenticateErrorCode(6),
		new AuthenticateErrorCode(7),
		new AuthenticateErrorCode(127)
	};

	/**
	 * Aliases for array slots, so these constants must stay below cNamedNumbers, or class
	 * initialisation would read a null array; slot 7 holds 127, not 8.
	 */
	public static final AuthenticateErrorCode invalidCertificate = AuthenticateErrorCode.cNamedNumbers[0];

	public static final AuthenticateErrorCode invalidSignature = AuthenticateErrorCode.cNamedNumbers[1];

	public static final AuthenticateErrorCode unsupportedCurve = AuthenticateErrorCode.cNamedNumbers[2];

	public static final AuthenticateErrorCode noSessionContext = AuthenticateErrorCode.cNamedNumbers[3];

	public static final AuthenticateErrorCode invalidOid = AuthenticateErrorCode.cNamedNumbers[4];

	public static final AuthenticateErrorCode euiccChallengeMismatch = AuthenticateErrorCode.cNamedNumbers[5];

	/**
	 * ciPKUnknown is 7 here but 9 in the error type nested in AuthenticateClientResponseEs9.
	 */
	public static final AuthenticateErrorCode ciPKUnknown = AuthenticateErrorCode.cNamedNumbers[6];

	public static final AuthenticateErrorCode undefinedError = AuthenticateErrorCode.cNamedNumbers[7];

	/**
	 * Returns the array behind the named constants, in ascending value order.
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
	 * Keeps the plain universal integer tag rather than a [1] tag; AuthenticateResponseError's tag
	 * decoder expects exactly that tag at position 1.
	 */
	private static final com.obvivia.metadata.IntegerInfo c_typeinfo = new com.obvivia.metadata.IntegerInfo(
		// Tags: [UNIVERSAL 2]
		new com.obvivia.metadata.Tags(new short[] {(short)0x0002}),
		// Type: AuthenticateErrorCode
		new com.obvivia.metadata.QName("com.bravonor.asn1.rspdefinitions", "AuthenticateErrorCode"),
		// XML name: AuthenticateErrorCode
		new com.obvivia.metadata.QName("RSPDefinitions", "AuthenticateErrorCode"),
		// Flags
		798739,
		// No Value Constraint
		null,
		// No Size Constraint
		null,
		// Named Numbers
		new com.obvivia.metadata.MemberList(
			new com.obvivia.metadata.MemberListElement[] {
				new com.obvivia.metadata.MemberListElement("invalidCertificate", 1L),
				new com.obvivia.metadata.MemberListElement("invalidSignature", 2L),
				new com.obvivia.metadata.MemberListElement("unsupportedCurve", 3L),
				new com.obvivia.metadata.MemberListElement("noSessionContext", 4L),
				new com.obvivia.metadata.MemberListElement("invalidOid", 5L),
				new com.obvivia.metadata.MemberListElement("euiccChallengeMismatch", 6L),
				new com.obvivia.metadata.MemberListElement("ciPKUnknown", 7L),
				new com.obvivia.metadata.MemberListElement("undefinedError", 127L)
			}
		)
	);

	/**
	 * The codes start at 1 but jump from 7 to 127, so they are not an unbroken run; this flag is
	 * false.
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
	 * Long copies of the codes in name order, matching cNamedNumbers and the member list value for
	 * value.
	 */
	public static final class Value
	{
		public static final long ciPKUnknown = 7L;
		public static final long euiccChallengeMismatch = 6L;
		public static final long invalidCertificate = 1L;
		public static final long invalidOid = 5L;
		public static final long invalidSignature = 2L;
		public static final long noSessionContext = 4L;
		public static final long undefinedError = 127L;
		public static final long unsupportedCurve = 3L;
	}

}

/*
 * Builds one fixed AuthenticateServerRequest, encodes it with the default coder, decodes the
 * resulting bytes and pretty-prints the decoded tree. main calls createSampleValue, then
 * encodeDecodeAndPrint, which reports the encoder input, the encoding and the decoded value, and
 * returns a failure count. The printValue overloads form a recursive printer, one per structured
 * type, that mirrors the nesting of the message; each braced overload raises the inherited
 * indentlevel counter after "{" and lowers it again just before "}". Because all of them share
 * that one counter, every overload must leave it as it found it, or all later output shifts.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.UTCTime;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AlgorithmIdentifier;
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.pkix1explicit88.Certificate;
import com.bravonor.asn1.pkix1explicit88.CertificateSerialNumber;
import com.bravonor.asn1.pkix1explicit88.Extension;
import com.bravonor.asn1.pkix1explicit88.Extensions;
import com.bravonor.asn1.pkix1explicit88.Name;
import com.bravonor.asn1.pkix1explicit88.RDNSequence;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.pkix1explicit88.SubjectPublicKeyInfo;
import com.bravonor.asn1.pkix1explicit88.TBSCertificate;
import com.bravonor.asn1.pkix1explicit88.Time;
import com.bravonor.asn1.pkix1explicit88.UniqueIdentifier;
import com.bravonor.asn1.pkix1explicit88.Validity;
import com.bravonor.asn1.pkix1explicit88.Version;
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;
import com.bravonor.asn1.rspdefinitions.AuthenticateServerRequest;
import com.bravonor.asn1.rspdefinitions.CtxParams1;
import com.bravonor.asn1.rspdefinitions.CtxParamsForCommonAuthentication;
import com.bravonor.asn1.rspdefinitions.DeviceCapabilities;
import com.bravonor.asn1.rspdefinitions.DeviceInfo;
import com.bravonor.asn1.rspdefinitions.Octet16;
import com.bravonor.asn1.rspdefinitions.Octet2;
import com.bravonor.asn1.rspdefinitions.Octet8;
import com.bravonor.asn1.rspdefinitions.ServerSigned1;
import com.bravonor.asn1.rspdefinitions.TransactionId;
import com.bravonor.asn1.rspdefinitions.VersionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AuthenticateServerRequestSample extends SampleUtil {
	/**
	 * All members are static, so the private constructor stops instances from being made.
	 */
	private AuthenticateServerRequestSample() { }

	/* Creates a sample value of the AuthenticateServerRequest type. */
	public static AuthenticateServerRequest createSampleValue() {
		// The request is filled top-down: each nested structure is attached to its parent first,
		// then read back through the getter, and its own fields are set on what the getter
		// returns.
		AuthenticateServerRequest authenticateServerRequest =
				new AuthenticateServerRequest();

		authenticateServerRequest.setServerSigned1(new ServerSigned1());
		ServerSigned1 serverSigned1 = authenticateServerRequest.getServerSigned1();

		serverSigned1.setTransactionId(
			new TransactionId(
				new byte[] { (byte)(0) }));

		// The two challenges and the capability and device fields use all-zero byte arrays;
		// Octet16 gets 16 bytes, Octet8 gets 8 and each VersionType gets 3.
		serverSigned1.setEuiccChallenge(
			new Octet16(
				new byte[] { (byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0) }));

		serverSigned1.setServerAddress(
			new UTF8String16(
				"serverAddress"));

		serverSigned1.setServerChallenge(
			new Octet16(
				new byte[] { (byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0) }));

		authenticateServerRequest.setServerSignature1(
			new OctetString(
				new byte[] { (byte)(0) }));

		authenticateServerRequest.setEuiccCiPKIdToBeUsed(
			new SubjectKeyIdentifier(
				new byte[] { (byte)(0) }));

		// The server certificate is the deepest branch: TBSCertificate, then the outer signature
		// algorithm and signature bit string.
		authenticateServerRequest.setServerCertificate(new Certificate());
		Certificate serverCertificate = authenticateServerRequest.getServerCertificate();

		serverCertificate.setTbsCertificate(new TBSCertificate());
		TBSCertificate tbsCertificate = serverCertificate.getTbsCertificate();

		tbsCertificate.setVersion(
			new Version(
				(long)0));

		tbsCertificate.setSerialNumber(
			new CertificateSerialNumber(
				(long)0));

		tbsCertificate.setSignature(new AlgorithmIdentifier());
		AlgorithmIdentifier signature = tbsCertificate.getSignature();

		// The same single-byte object identifier content is reused for every algorithm, attribute
		// type and extension ID in this sample.
		signature.setAlgorithm(
			new ObjectIdentifier(
				new byte[] { (byte)(42) }));

		// The parameters field takes an OpenType, so the typed Octet2 value is wrapped in one
		// rather than set directly; the same wrapping is used for each AlgorithmIdentifier below.
		signature.setParameters(
			new OpenType(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		tbsCertificate.setIssuer(new Name());
		Name issuer = tbsCertificate.getIssuer();

		// Setting rdnSequence selects that alternative of the Name choice; getChosenValue returns
		// it without its concrete type, so it is cast back, and the cast matches only because that
		// alternative was just chosen.
		issuer.setRdnSequence(new RDNSequence());
		RDNSequence issuer_rdnSequence = (RDNSequence)issuer.getChosenValue();

		// The issuer gets two RelativeDistinguishedName sets with two attribute entries each, four
		// entries in all; the order of the add calls is the order the printer later lists them.
		RelativeDistinguishedName RDNSequence_1 = new RelativeDistinguishedName();

		AttributeTypeAndValue RelativeDistinguishedName_1 = new AttributeTypeAndValue();

		RelativeDistinguishedName_1.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_1.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		// Each entry is added only after both its type and value are set.
		RDNSequence_1.add(RelativeDistinguishedName_1);

		AttributeTypeAndValue RelativeDistinguishedName_2 = new AttributeTypeAndValue();

		RelativeDistinguishedName_2.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_2.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_1.add(RelativeDistinguishedName_2);

		// The inner set is appended to the outer sequence once it holds both of its entries.
		issuer_rdnSequence.add(RDNSequence_1);

		RelativeDistinguishedName RDNSequence_2 = new RelativeDistinguishedName();

		AttributeTypeAndValue RelativeDistinguishedName_3 = new AttributeTypeAndValue();

		RelativeDistinguishedName_3.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_3.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_2.add(RelativeDistinguishedName_3);

		AttributeTypeAndValue RelativeDistinguishedName_4 = new AttributeTypeAndValue();

		RelativeDistinguishedName_4.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_4.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_2.add(RelativeDistinguishedName_4);

		issuer_rdnSequence.add(RDNSequence_2);

		tbsCertificate.setValidity(new Validity());
		Validity validity = tbsCertificate.getValidity();

		// Time is a choice; createTimeWithUtcTime picks the utcTime alternative, which
		// printValue(Time) labels "utcTime".
		validity.setNotBefore(
			Time.createTimeWithUtcTime(
				new UTCTime(
					98, 5, 28, 14, 29, 0, 0)));

		// notAfter carries the same time as notBefore, so the validity window built here has zero
		// length.
		validity.setNotAfter(
			Time.createTimeWithUtcTime(
				new UTCTime(
					98, 5, 28, 14, 29, 0, 0)));

		// The subject is built exactly like the issuer: two sets of two entries, selected through
		// the rdnSequence alternative and cast back the same way.
		tbsCertificate.setSubject(new Name());
		Name subject = tbsCertificate.getSubject();

		subject.setRdnSequence(new RDNSequence());
		RDNSequence subject_rdnSequence = (RDNSequence)subject.getChosenValue();

		RelativeDistinguishedName RDNSequence_3 = new RelativeDistinguishedName();

		AttributeTypeAndValue RelativeDistinguishedName_5 = new AttributeTypeAndValue();

		RelativeDistinguishedName_5.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_5.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_3.add(RelativeDistinguishedName_5);

		AttributeTypeAndValue RelativeDistinguishedName_6 = new AttributeTypeAndValue();

		RelativeDistinguishedName_6.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_6.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_3.add(RelativeDistinguishedName_6);

		subject_rdnSequence.add(RDNSequence_3);

		RelativeDistinguishedName RDNSequence_4 = new RelativeDistinguishedName();

		AttributeTypeAndValue RelativeDistinguishedName_7 = new AttributeTypeAndValue();

		RelativeDistinguishedName_7.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_7.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_4.add(RelativeDistinguishedName_7);

		AttributeTypeAndValue RelativeDistinguishedName_8 = new AttributeTypeAndValue();

		RelativeDistinguishedName_8.setType(
			new AttributeType(
				new byte[] { (byte)(42) }));

		RelativeDistinguishedName_8.setValue(
			new AttributeValue(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		RDNSequence_4.add(RelativeDistinguishedName_8);

		subject_rdnSequence.add(RDNSequence_4);

		// The public key info pairs its own AlgorithmIdentifier, built the same way as the
		// signature one, with a one-byte subject key.
		tbsCertificate.setSubjectPublicKeyInfo(new SubjectPublicKeyInfo());
		SubjectPublicKeyInfo subjectPublicKeyInfo = tbsCertificate.getSubjectPublicKeyInfo();

		subjectPublicKeyInfo.setAlgorithm(new AlgorithmIdentifier());
		AlgorithmIdentifier algorithm = subjectPublicKeyInfo.getAlgorithm();

		algorithm.setAlgorithm(
			new ObjectIdentifier(
				new byte[] { (byte)(42) }));

		algorithm.setParameters(
			new OpenType(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		subjectPublicKeyInfo.setSubjectPublicKey(
			new BitString(
				new byte[] { (byte)(0) }, 1));

		// Both unique IDs and the extensions are optional in the TBSCertificate printer; they are
		// set here so its optional branches have values to show.
		tbsCertificate.setIssuerUniqueID(
			new UniqueIdentifier(
				new byte[] { (byte)(0) }, 1));

		tbsCertificate.setSubjectUniqueID(
			new UniqueIdentifier(
				new byte[] { (byte)(0) }, 1));

		// Two extensions are added, both flagged critical and each with a one-byte value.
		tbsCertificate.setExtensions(new Extensions());
		Extensions extensions = tbsCertificate.getExtensions();

		Extension Extensions_1 = new Extension();

		Extensions_1.setExtnID(
			new ObjectIdentifier(
				new byte[] { (byte)(42) }));

		Extensions_1.setCritical(
			new BOOLEAN(
				true));

		Extensions_1.setExtnValue(
			new OctetString(
				new byte[] { (byte)(0) }));

		extensions.add(Extensions_1);

		Extension Extensions_2 = new Extension();

		Extensions_2.setExtnID(
			new ObjectIdentifier(
				new byte[] { (byte)(42) }));

		Extensions_2.setCritical(
			new BOOLEAN(
				true));

		Extensions_2.setExtnValue(
			new OctetString(
				new byte[] { (byte)(0) }));

		extensions.add(Extensions_2);

		serverCertificate.setSignatureAlgorithm(new AlgorithmIdentifier());
		AlgorithmIdentifier signatureAlgorithm = serverCertificate.getSignatureAlgorithm();

		signatureAlgorithm.setAlgorithm(
			new ObjectIdentifier(
				new byte[] { (byte)(42) }));

		signatureAlgorithm.setParameters(
			new OpenType(
			new Octet2(
				new byte[] { (byte)(0),(byte)(0) })));

		serverCertificate.setSignature(
			new BitString(
				new byte[] { (byte)(0) }, 1));

		// CtxParams1 is a choice like Name: the setter selects the
		// ctxParamsForCommonAuthentication alternative and the cast on getChosenValue relies on
		// that selection.
		authenticateServerRequest.setCtxParams1(new CtxParams1());
		CtxParams1 ctxParams1 = authenticateServerRequest.getCtxParams1();

		ctxParams1.setCtxParamsForCommonAuthentication(new CtxParamsForCommonAuthentication());
		CtxParamsForCommonAuthentication choice1 = (CtxParamsForCommonAuthentication)ctxParams1.getChosenValue();

		// matchingId is optional in the CtxParamsForCommonAuthentication printer; setting it makes
		// that printer emit a comma before deviceInfo.
		choice1.setMatchingId(
			new UTF8String16(
				"matchingId"));

		choice1.setDeviceInfo(new DeviceInfo());
		DeviceInfo deviceInfo = choice1.getDeviceInfo();

		deviceInfo.setTac(
			new Octet8(
				new byte[] { (byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0) }));

		// Every one of the nine capability fields is set, so the DeviceCapabilities printer takes
		// each of its branches.
		deviceInfo.setDeviceCapabilities(new DeviceCapabilities());
		DeviceCapabilities deviceCapabilities = deviceInfo.getDeviceCapabilities();

		deviceCapabilities.setGsmSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setUtranSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setCdma2000onexSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setCdma2000hrpdSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setCdma2000ehrpdSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setEutranSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setContactlessSupportedRelease(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setRspCrlSupportedVersion(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		deviceCapabilities.setRspRpmSupportedVersion(
			new VersionType(
				new byte[] { (byte)(0),(byte)(0),(byte)(0) }));

		// imei is set last, after deviceCapabilities, which matches the order the DeviceInfo
		// printer prints it.
		deviceInfo.setImei(
			new Octet8(
				new byte[] { (byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0),(byte)(0) }));

		// The returned tree is the only input main encodes.
		return authenticateServerRequest;
	}

	/* Prints the specified AuthenticateServerRequest value. */
	public static void printValue(AuthenticateServerRequest value, PrintStream output)
	{
		// Fields print in a fixed order, each followed by a comma and a new indented line except
		// the last; nested structures go through their own overloads, which return the indent
		// counter to this level before the next field prints.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("serverSigned1 ");
		printValue(value.getServerSigned1(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("serverSignature1 ");
		// PrintStream.print(Object) prints the value's toString, so leaf types such as OctetString
		// show in whatever form their own class renders.
		output.print(value.getServerSignature1());
		output.print(",");
		newline(output, indentlevel);

		output.print("euiccCiPKIdToBeUsed ");
		output.print(value.getEuiccCiPKIdToBeUsed());
		output.print(",");
		newline(output, indentlevel);

		output.print("serverCertificate ");
		printValue(value.getServerCertificate(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("ctxParams1 ");
		printValue(value.getCtxParams1(), output);
		// The pre-decrement inside the call puts the closing brace on a line indented at the same
		// level as the line holding the opening brace.
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified ServerSigned1 value. */
	public static void printValue(ServerSigned1 value, PrintStream output)
	{
		// All four fields are printed without presence checks, with no comma after the last one.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("transactionId ");
		output.print(value.getTransactionId());
		output.print(",");
		newline(output, indentlevel);

		output.print("euiccChallenge ");
		output.print(value.getEuiccChallenge());
		output.print(",");
		newline(output, indentlevel);

		output.print("serverAddress ");
		output.print(value.getServerAddress());
		output.print(",");
		newline(output, indentlevel);

		output.print("serverChallenge ");
		output.print(value.getServerChallenge());
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified Certificate value. */
	public static void printValue(Certificate value, PrintStream output)
	{
		// tbsCertificate and signatureAlgorithm recurse; the signature bit string prints through
		// toString.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("tbsCertificate ");
		printValue(value.getTbsCertificate(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("signatureAlgorithm ");
		printValue(value.getSignatureAlgorithm(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("signature ");
		output.print(value.getSignature());
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified CtxParams1 value. */
	public static void printValue(CtxParams1 value, PrintStream output)
	{
		// Only chosen flag 1 is handled; any other flag prints "<unknown choice>". No braces or
		// indent change happen here, and the chosen alternative's printer handles its own.
		switch(value.getChosenFlag())
		{
			case 1:
				output.print("ctxParamsForCommonAuthentication : ");
				CtxParamsForCommonAuthentication ctxParamsForCommonAuthentication = (CtxParamsForCommonAuthentication)value.getChosenValue();
				printValue(ctxParamsForCommonAuthentication, output);
				break;
			default:
				output.print("<unknown choice>");
				break;
		}
	}

	/* Prints the specified TBSCertificate value. */
	public static void printValue(TBSCertificate value, PrintStream output)
	{
		// firstAttribute records whether the optional version printed, so serialNumber gets a
		// leading comma only when something precedes it.
		boolean firstAttribute = true;
		output.print("{");
		++indentlevel;

		if (value.hasVersion())
		{
			firstAttribute = false;
			newline(output, indentlevel);

			output.print("version ");
			// longValue prints the version as a plain number rather than through the object's
			// toString.
			output.print(value.getVersion().longValue());
		}

		// The newline is emitted either way: with version present the output is "{", new line,
		// "version 0", ",", new line, "serialNumber ..."; without it, "{", new line, "serialNumber
		// ...".
		if (!firstAttribute)
			output.print(",");
		newline(output, indentlevel);

		output.print("serialNumber ");
		output.print(value.getSerialNumber());
		output.print(",");
		newline(output, indentlevel);

		output.print("signature ");
		printValue(value.getSignature(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("issuer ");
		printValue(value.getIssuer(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("validity ");
		printValue(value.getValidity(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("subject ");
		printValue(value.getSubject(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("subjectPublicKeyInfo ");
		printValue(value.getSubjectPublicKeyInfo(), output);

		// The three trailing optional fields each print their own leading comma, which is correct
		// in every combination because the required subjectPublicKeyInfo always precedes them.
		if (value.hasIssuerUniqueID())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("issuerUniqueID ");
			output.print(value.getIssuerUniqueID());
		}

		if (value.hasSubjectUniqueID())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("subjectUniqueID ");
			output.print(value.getSubjectUniqueID());
		}

		if (value.hasExtensions())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("extensions ");
			printValue(value.getExtensions(), output);
		}

		// Whatever optional fields printed, the counter returns to its entry value here.
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified AlgorithmIdentifier value. */
	public static void printValue(AlgorithmIdentifier value, PrintStream output)
	{
		// algorithm is required and printed first; the optional parameters carries its own leading
		// comma, so a missing one leaves no trailing comma.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("algorithm ");
		output.print(value.getAlgorithm());

		if (value.hasParameters())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("parameters ");
			output.print(value.getParameters());
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified CtxParamsForCommonAuthentication value. */
	public static void printValue(CtxParamsForCommonAuthentication value, PrintStream output)
	{
		// Same firstAttribute pattern as TBSCertificate: the optional matchingId comes first, and
		// the required deviceInfo gets a comma only when matchingId printed.
		boolean firstAttribute = true;
		output.print("{");
		++indentlevel;

		if (value.hasMatchingId())
		{
			firstAttribute = false;
			newline(output, indentlevel);

			output.print("matchingId ");
			output.print(value.getMatchingId());
		}

		if (!firstAttribute)
			output.print(",");
		newline(output, indentlevel);

		output.print("deviceInfo ");
		printValue(value.getDeviceInfo(), output);
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified Name value. */
	public static void printValue(Name value, PrintStream output)
	{
		// Mirrors the CtxParams1 printer: flag 1 is the rdnSequence alternative and every other
		// flag prints "<unknown choice>".
		switch(value.getChosenFlag())
		{
			case 1:
				output.print("rdnSequence : ");
				RDNSequence rdnSequence = (RDNSequence)value.getChosenValue();
				printValue(rdnSequence, output);
				break;
			default:
				output.print("<unknown choice>");
				break;
		}
	}

	/* Prints the specified Validity value. */
	public static void printValue(Validity value, PrintStream output)
	{
		// Both bounds are Time choices, so each prints with its alternative label, such as
		// "notBefore utcTime : ...".
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("notBefore ");
		printValue(value.getNotBefore(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("notAfter ");
		printValue(value.getNotAfter(), output);
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified SubjectPublicKeyInfo value. */
	public static void printValue(SubjectPublicKeyInfo value, PrintStream output)
	{
		// The algorithm recurses into the AlgorithmIdentifier printer; the key bit string prints
		// through toString.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("algorithm ");
		printValue(value.getAlgorithm(), output);
		output.print(",");
		newline(output, indentlevel);

		output.print("subjectPublicKey ");
		output.print(value.getSubjectPublicKey());
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified Extensions value. */
	public static void printValue(Extensions value, PrintStream output)
	{
		// Each element starts on a new indented line and gets a comma only when i+1 is still below
		// the size; with two extensions, the first is followed by ",", the second is not. An empty
		// list prints just the braces on separate lines.
		output.print("{");
		++indentlevel;

		for (int i = 0; i < value.getSize(); i++)
		{
			newline(output, indentlevel);
			Extension element = value.get(i);
			printValue(element, output);

			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified DeviceInfo value. */
	public static void printValue(DeviceInfo value, PrintStream output)
	{
		// tac and deviceCapabilities are required; imei is the only optional field and prints its
		// own leading comma, so nothing dangles when it is absent.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("tac ");
		output.print(value.getTac());
		output.print(",");
		newline(output, indentlevel);

		output.print("deviceCapabilities ");
		printValue(value.getDeviceCapabilities(), output);

		if (value.hasImei())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("imei ");
			output.print(value.getImei());
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified RDNSequence value. */
	public static void printValue(RDNSequence value, PrintStream output)
	{
		// Same comma rule as Extensions: a comma after every set but the last, and only braces
		// when the sequence is empty.
		output.print("{");
		++indentlevel;

		for (int i = 0; i < value.getSize(); i++)
		{
			newline(output, indentlevel);
			RelativeDistinguishedName element = value.get(i);
			printValue(element, output);

			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified Time value. */
	public static void printValue(Time value, PrintStream output)
	{
		// Two alternatives are recognised, utcTime for flag 1 and generalTime for flag 2; each is
		// cast to its own class and printed through toString.
		switch(value.getChosenFlag())
		{
			case 1:
				output.print("utcTime : ");
				UTCTime utcTime = (UTCTime)value.getChosenValue();
				output.print(utcTime);
				break;
			case 2:
				output.print("generalTime : ");
				GeneralizedTime generalTime = (GeneralizedTime)value.getChosenValue();
				output.print(generalTime);
				break;
			default:
				output.print("<unknown choice>");
				break;
		}
	}

	/* Prints the specified Extension value. */
	public static void printValue(Extension value, PrintStream output)
	{
		// critical is optional and sits between the required extnID and extnValue, so it carries a
		// leading comma, and the comma before extnValue is printed unconditionally.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("extnID ");
		output.print(value.getExtnID());

		if (value.hasCritical())
		{
			output.print(",");
			newline(output, indentlevel);

			output.print("critical ");
			output.print(value.getCritical());
		}

		output.print(",");
		newline(output, indentlevel);

		output.print("extnValue ");
		output.print(value.getExtnValue());
		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified DeviceCapabilities value. */
	public static void printValue(DeviceCapabilities value, PrintStream output)
	{
		// All nine fields are optional; firstAttribute stays true until one prints, so commas fall
		// only between printed fields. If none is present, the output is just the braces.
		boolean firstAttribute = true;
		output.print("{");
		++indentlevel;

		// The first block needs no comma check, since nothing can precede it.
		if (value.hasGsmSupportedRelease())
		{
			firstAttribute = false;
			newline(output, indentlevel);

			output.print("gsmSupportedRelease ");
			output.print(value.getGsmSupportedRelease());
		}

		if (value.hasUtranSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			// firstAttribute is cleared after the comma test so that every later block knows a
			// field came before it.
			firstAttribute = false;

			output.print("utranSupportedRelease ");
			output.print(value.getUtranSupportedRelease());
		}

		if (value.hasCdma2000onexSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("cdma2000onexSupportedRelease ");
			output.print(value.getCdma2000onexSupportedRelease());
		}

		if (value.hasCdma2000hrpdSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("cdma2000hrpdSupportedRelease ");
			output.print(value.getCdma2000hrpdSupportedRelease());
		}

		if (value.hasCdma2000ehrpdSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("cdma2000ehrpdSupportedRelease ");
			output.print(value.getCdma2000ehrpdSupportedRelease());
		}

		if (value.hasEutranSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("eutranSupportedRelease ");
			output.print(value.getEutranSupportedRelease());
		}

		if (value.hasContactlessSupportedRelease())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("contactlessSupportedRelease ");
			output.print(value.getContactlessSupportedRelease());
		}

		if (value.hasRspCrlSupportedVersion())
		{
			if (!firstAttribute)
				output.print(",");
			newline(output, indentlevel);
			firstAttribute = false;

			output.print("rspCrlSupportedVersion ");
			output.print(value.getRspCrlSupportedVersion());
		}

		if (value.hasRspRpmSupportedVersion())
		{
			if (!firstAttribute)
				output.print(",");
			// The last block leaves firstAttribute unchanged because no field follows it.
			newline(output, indentlevel);

			output.print("rspRpmSupportedVersion ");
			output.print(value.getRspRpmSupportedVersion());
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified RelativeDistinguishedName value. */
	public static void printValue(RelativeDistinguishedName value, PrintStream output)
	{
		// Each set lists its AttributeTypeAndValue entries with the same comma-between rule as the
		// sequences above.
		output.print("{");
		++indentlevel;

		for (int i = 0; i < value.getSize(); i++)
		{
			newline(output, indentlevel);
			AttributeTypeAndValue element = value.get(i);
			printValue(element, output);

			if (i+1 < value.getSize())
				output.print(",");
		}

		newline(output, --indentlevel);
		output.print("}");
	}

	/* Prints the specified AttributeTypeAndValue value. */
	public static void printValue(AttributeTypeAndValue value, PrintStream output)
	{
		// type and value are both required and print through their own toString.
		output.print("{");
		++indentlevel;
		newline(output, indentlevel);

		output.print("type ");
		output.print(value.getType());
		output.print(",");
		newline(output, indentlevel);

		output.print("value ");
		output.print(value.getValue());
		newline(output, --indentlevel);
		output.print("}");
	}

	/***** Encode the specified AuthenticateServerRequest value, then decode and print the result. *****/
	public static int encodeDecodeAndPrint(AuthenticateServerRequest value, int testnum)
	{
		/* Get the default Coder */
		Coder coder = Asn1.getDefaultCoder();

		// failures ends as 0 or 1: an encode failure counts once and skips decoding, and a decode
		// is tried only after a successful encode.
		int failures = 0;
		// encodingBytes stays null unless encode returns normally; it is read only inside the
		// encodingSuccessful branch.
		byte encodingBytes[] = null;
		boolean encodingSuccessful = true;

		System.out.println("\n--------------- Test run " + testnum + "---------------");

		System.out.println("\nEncoder input value:\n"); 
		// This is the value's own toString rendering; the decoded value is printed later through
		// printValue, so the two outputs come from different code.
		System.out.print(value);

		// Turn on encoder and decoder debugging.
		coder.enableEncoderDebugging();
		// These switches are set before encode and decode below, so both calls run with debugging,
		// constraint checking and automatic and contained-value handling enabled.
		coder.enableDecoderDebugging();

		// Turn on encoder and decoder constraint checking.
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();

		// Turn on automatic encoding and automatic decoding. 
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();

		// Turn on contained value encoding and decoding. 
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		/* create a buffer to encode the PDU into */
		ByteArrayOutputStream encodingBuf = new ByteArrayOutputStream();

		try
		{
			/* Encode the PDU into the buffer */
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			// The encoding goes into the in-memory buffer; if either exception below is thrown,
			// toByteArray is never reached and encodingBytes stays null.
			coder.encode(value, encodingBuf);

			/* Get the encoded PDU as a byte array */
			encodingBytes = encodingBuf.toByteArray();
			// The length reported is in bytes, taken from the buffer's full contents.
			System.out.print("\nPDU successfully encoded, in " + encodingBytes.length + " bytes:\n"); 

			/* Print the encoded PDU */
			if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder))
			{
				/* For the XML encodings the encoded PDU is text data, so it can be written directly to System.out */
				System.out.write(encodingBytes, 0, encodingBytes.length);
			}
			else
			{
				/* For binary encodings display a hexadecimal dump */
				HexTool.printHex(encodingBytes);
			}
		}
		catch (EncodeFailedException e)
		{
			/* An error occurred during encoding.
			 * Display the error code, then display the exception.
			 */
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			// Clearing the flag keeps the decode branch from wrapping a null array in a
			// ByteArrayInputStream.
			encodingSuccessful = false;
			++failures;
		}
		catch (EncodeNotSupportedException e)
		{
			/* An unsupported coder entry point was called. */
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			encodingSuccessful = false;
			++failures;
		}

		// Decoding reads back exactly the bytes just produced, so a success here shows a round
		// trip of this one value.
		if (encodingSuccessful)
		{
			/* create an InputStream from the encoded buffer */
			ByteArrayInputStream decodingBuf = new ByteArrayInputStream(encodingBytes);

			/* output object */
			AuthenticateServerRequest o = null;
			// decodingSuccessful stops printValue from being called with the still-null o after a
			// caught decode exception.
			boolean decodingSuccessful = true;

			try
			{
				/* decode into the output object */
				System.out.print("\n\tTracing Information from Decoder...\n\n");
				// The original value is passed alongside the input stream, and the result is
				// assigned to an AuthenticateServerRequest without a cast.
				o = coder.decode(decodingBuf, value);
				System.out.print("\nPDU successfully decoded.\n"); 
			}
			catch (DecodeFailedException e)
			{
				/* An error occurred during decoding.
				 * Display the return code and exception.
				 */
				System.out.println("Decoding failed with return code = " + e.getReason());
				System.out.print(e);
				decodingSuccessful = false;
				++failures;
			}
			catch (DecodeNotSupportedException e)
			{
				/* Decoding is not supported for the value. */
				System.out.println("Decoding not supported for the value");
				System.out.print(e);
				decodingSuccessful = false;
				++failures;
			}

			if (decodingSuccessful)
			{
				/* Print the decoded value */
				System.out.print("\n\tDecoded PDU...\n\n");
				// The static type of o selects the AuthenticateServerRequest overload, which
				// recurses through the whole decoded tree.
				printValue(o, System.out);
				System.out.print("\n");
			}
		}

		// The count feeds main's summary line.
		return failures;
	}

	/* Main entry point into this sample application. */
	public static void main(final String[] args)
	{ 
		// A single value is run as test 1; failures sums the per-run counts.
		int failures = 0;
		AuthenticateServerRequest value;

		value = createSampleValue();
		failures += encodeDecodeAndPrint(value, 1);

		// Level 0 ends the last printed output with an unindented line before the summary.
		newline(System.out, 0);
		// With one run, the summary reads either "1 values failed." or the all-successful message.
		if (failures > 0)
			System.out.println(failures + " values failed.");
		else
			System.out.println("All values encoded and decoded successfully.");
	}
}

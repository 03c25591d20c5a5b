/*
 * Builds one sample remote profile provisioning response, encodes it with the project's default
 * ASN.1 coder, decodes the bytes back and pretty-prints the decoded tree. createSampleValue fills
 * the initiate-authentication branch, including a full server certificate, with placeholder bytes
 * and strings. encodeDecodeAndPrint runs the round trip and reports failure through an int return
 * code that main adds up. The many printValue overloads walk the decoded value from the outer
 * choice downwards, each passing the same PrintStream. They all share the inherited indentlevel
 * counter, so every overload that raises it must lower it again before it returns.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.BOOLEAN;
import com.obvivia.asn1.BitString;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.OpenType;
import com.obvivia.asn1.UTCTime;
import com.obvivia.asn1.UTF8String16;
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
import com.bravonor.asn1.rspdefinitions.AuthenticateClientOk;
import com.bravonor.asn1.rspdefinitions.AuthenticateClientOkEs11;
import com.bravonor.asn1.rspdefinitions.AuthenticateClientResponseEs11;
import com.bravonor.asn1.rspdefinitions.AuthenticateClientResponseEs9;
import com.bravonor.asn1.rspdefinitions.BoundProfilePackage;
import com.bravonor.asn1.rspdefinitions.CancelSessionOk;
import com.bravonor.asn1.rspdefinitions.CancelSessionResponseEs9;
import com.bravonor.asn1.rspdefinitions.ControlRefTemplate;
import com.bravonor.asn1.rspdefinitions.EventEntries;
import com.bravonor.asn1.rspdefinitions.GetBoundProfilePackageOk;
import com.bravonor.asn1.rspdefinitions.GetBoundProfilePackageResponse;
import com.bravonor.asn1.rspdefinitions.InitialiseSecureChannelRequest;
import com.bravonor.asn1.rspdefinitions.InitiateAuthenticationOkEs9;
import com.bravonor.asn1.rspdefinitions.InitiateAuthenticationResponse;
import com.bravonor.asn1.rspdefinitions.NotificationConfigurationInformation;
import com.bravonor.asn1.rspdefinitions.Octet16;
import com.bravonor.asn1.rspdefinitions.OperatorID;
import com.bravonor.asn1.rspdefinitions.PrepareDownloadRequest;
import com.bravonor.asn1.rspdefinitions.RemoteProfileProvisioningResponse;
import com.bravonor.asn1.rspdefinitions.ServerSigned1;
import com.bravonor.asn1.rspdefinitions.SmdpSigned2;
import com.bravonor.asn1.rspdefinitions.StoreMetadataRequest;
import com.bravonor.asn1.rspdefinitions.TransactionId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Extends SampleUtil, which supplies the indentlevel counter and the newline(out, level) helper
 * used by every printValue overload, since neither is declared here.
 */
public class RemoteProfileProvisioningResponseSample extends SampleUtil {

	/**
	 * Every member is static, so the private constructor keeps the class from being instantiated.
	 */
	private RemoteProfileProvisioningResponseSample() {
	}

	/**
	 * Builds the value top-down: each parent gets an empty child through a setter, then a nested
	 * block reads that child back through its getter or getChosenValue and fills its fields. The
	 * blocks only limit the scope of the locals. Only the initiateAuthenticationResponse branch
	 * and its OK alternative are built, so the round trip exercises choice flag 1 at both of the
	 * top two levels.
	 */
	public static RemoteProfileProvisioningResponse createSampleValue() {
		{
			// The factory method picks the initiateAuthenticationResponse alternative of the
			// top-level choice, which printValue later reports as chosen flag 1.
			RemoteProfileProvisioningResponse remoteProfileProvisioningResponse = RemoteProfileProvisioningResponse.createRemoteProfileProvisioningResponseWithInitiateAuthenticationResponse(
					new InitiateAuthenticationResponse());
			{
				// getChosenValue returns the alternative as a general type, so it is cast back to
				// the type the factory was given.
				InitiateAuthenticationResponse initiateAuthenticationResponse = (InitiateAuthenticationResponse) remoteProfileProvisioningResponse
						.getChosenValue();
				// Choosing the OK alternative, rather than the error code, is what gives the
				// nested InitiateAuthenticationOkEs9 fields to fill.
				initiateAuthenticationResponse.setInitiateAuthenticationOk(new InitiateAuthenticationOkEs9());
				{
					InitiateAuthenticationOkEs9 initiateAuthenticationOkEs9 = (InitiateAuthenticationOkEs9) initiateAuthenticationResponse
							.getChosenValue();
					// The transaction id is a single zero byte, and the same value is repeated
					// inside serverSigned1 below.
					initiateAuthenticationOkEs9.setTransactionId(new TransactionId(new byte[] { 0x00 }));
					initiateAuthenticationOkEs9.setServerSigned1(new ServerSigned1());
					{
						ServerSigned1 serverSigned1 = initiateAuthenticationOkEs9.getServerSigned1();
						serverSigned1.setTransactionId(new TransactionId(new byte[] { 0x00 }));
						// The eUICC challenge and the server challenge each get sixteen zero
						// bytes.
						serverSigned1.setEuiccChallenge(new Octet16(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
								0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 }));
						serverSigned1.setServerAddress(new UTF8String16("serverAddress"));
						serverSigned1.setServerChallenge(new Octet16(new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
								0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 }));
					}
					// The signature and the key identifier are single zero bytes, so the bytes are
					// not a real signature or key id.
					initiateAuthenticationOkEs9.setServerSignature1(new OctetString(new byte[] { 0x00 }));
					initiateAuthenticationOkEs9.setEuiccCiPKIdToBeUsed(new SubjectKeyIdentifier(new byte[] { 0x00 }));
					// The server certificate is the largest part of the sample: a TBSCertificate,
					// a signature algorithm and a signature bit string, filled in that order.
					initiateAuthenticationOkEs9.setServerCertificate(new Certificate());
					{
						Certificate certificate = initiateAuthenticationOkEs9.getServerCertificate();
						certificate.setTbsCertificate(new TBSCertificate());
						{
							TBSCertificate tbsCertificate = certificate.getTbsCertificate();
							// Version and serial number are both built from the integer 0.
							tbsCertificate.setVersion(new Version(0));
							tbsCertificate.setSerialNumber(new CertificateSerialNumber(0));
							tbsCertificate.setSignature(new AlgorithmIdentifier());
							{
								AlgorithmIdentifier algorithmIdentifier = tbsCertificate.getSignature();
								// The same one-byte object identifier and the same two-zero-byte
								// Octet2 parameter, wrapped in OpenType, are reused for every
								// AlgorithmIdentifier in the certificate.
								algorithmIdentifier.setAlgorithm(new ObjectIdentifier(new byte[] { 0x2a }));
								algorithmIdentifier
										.setParameters(new OpenType(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
							}
							// The issuer Name is a choice with only the rdnSequence alternative
							// used here. It gets two relative distinguished names, each holding
							// two attribute type-and-value pairs.
							tbsCertificate.setIssuer(new Name());
							{
								Name name = tbsCertificate.getIssuer();
								name.setRdnSequence(new RDNSequence());
								{
									// The cast is needed because getChosenValue returns the
									// alternative as a general type, while add is called on the
									// RDNSequence.
									RDNSequence rdNSequence = (RDNSequence) name.getChosenValue();
									// The numeric suffixes on these locals only keep the names
									// unique inside the method. Each attribute reuses the one-byte
									// type and the Octet2 value used for the algorithm
									// identifiers.
									RelativeDistinguishedName relativeDistinguishedName147 = new RelativeDistinguishedName();
									{
										AttributeTypeAndValue attributeTypeAndValue148 = new AttributeTypeAndValue();
										attributeTypeAndValue148.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue148
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName147.add(attributeTypeAndValue148);
									}
									{
										AttributeTypeAndValue attributeTypeAndValue149 = new AttributeTypeAndValue();
										attributeTypeAndValue149.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue149
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName147.add(attributeTypeAndValue149);
									}
									rdNSequence.add(relativeDistinguishedName147);
								}
								{
									// The rdNSequence local from the previous block is out of
									// scope here, so the second RDN is appended by casting
									// name.getChosenValue() again.
									RelativeDistinguishedName relativeDistinguishedName150 = new RelativeDistinguishedName();
									{
										AttributeTypeAndValue attributeTypeAndValue151 = new AttributeTypeAndValue();
										attributeTypeAndValue151.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue151
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName150.add(attributeTypeAndValue151);
									}
									{
										AttributeTypeAndValue attributeTypeAndValue152 = new AttributeTypeAndValue();
										attributeTypeAndValue152.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue152
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName150.add(attributeTypeAndValue152);
									}
									((RDNSequence) name.getChosenValue()).add(relativeDistinguishedName150);
								}
							}
							tbsCertificate.setValidity(new Validity());
							{
								Validity validity = tbsCertificate.getValidity();
								// notBefore and notAfter get identical UTCTime values, each
								// wrapped in the utcTime alternative of the Time choice.
								validity.setNotBefore(Time.createTimeWithUtcTime(new UTCTime(98, 05, 28, 14, 29, 00, 00)));
								validity.setNotAfter(Time.createTimeWithUtcTime(new UTCTime(98, 05, 28, 14, 29, 00, 00)));
							}
							// The subject is built with the same shape and values as the issuer:
							// two RDNs of two attributes each.
							tbsCertificate.setSubject(new Name());
							{
								Name name = tbsCertificate.getSubject();
								name.setRdnSequence(new RDNSequence());
								{
									RDNSequence rdNSequence = (RDNSequence) name.getChosenValue();
									RelativeDistinguishedName relativeDistinguishedName156 = new RelativeDistinguishedName();
									{
										AttributeTypeAndValue attributeTypeAndValue157 = new AttributeTypeAndValue();
										attributeTypeAndValue157.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue157
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName156.add(attributeTypeAndValue157);
									}
									{
										AttributeTypeAndValue attributeTypeAndValue158 = new AttributeTypeAndValue();
										attributeTypeAndValue158.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue158
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName156.add(attributeTypeAndValue158);
									}
									rdNSequence.add(relativeDistinguishedName156);
								}
								{
									RelativeDistinguishedName relativeDistinguishedName159 = new RelativeDistinguishedName();
									{
										AttributeTypeAndValue attributeTypeAndValue160 = new AttributeTypeAndValue();
										attributeTypeAndValue160.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue160
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName159.add(attributeTypeAndValue160);
									}
									{
										AttributeTypeAndValue attributeTypeAndValue161 = new AttributeTypeAndValue();
										attributeTypeAndValue161.setType(new AttributeType(new byte[] { 0x2a }));
										attributeTypeAndValue161
												.setValue(new AttributeValue(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
										relativeDistinguishedName159.add(attributeTypeAndValue161);
									}
									((RDNSequence) name.getChosenValue()).add(relativeDistinguishedName159);
								}
							}
							tbsCertificate.setSubjectPublicKeyInfo(new SubjectPublicKeyInfo());
							{
								SubjectPublicKeyInfo subjectPublicKeyInfo = tbsCertificate.getSubjectPublicKeyInfo();
								subjectPublicKeyInfo.setAlgorithm(new AlgorithmIdentifier());
								{
									AlgorithmIdentifier algorithmIdentifier = subjectPublicKeyInfo.getAlgorithm();
									algorithmIdentifier.setAlgorithm(new ObjectIdentifier(new byte[] { 0x2a }));
									algorithmIdentifier
											.setParameters(new OpenType(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
								}
								// The public key bit string is one zero byte, with 1 passed as the
								// length argument. The same pattern is used for the unique
								// identifiers and the certificate signature.
								subjectPublicKeyInfo.setSubjectPublicKey(new BitString(new byte[] { 0x00 }, 1));
							}
							// Filling issuerUniqueID and subjectUniqueID makes the has-checks in
							// the TBSCertificate printer true, so both fields appear in the
							// decoded output.
							tbsCertificate.setIssuerUniqueID(new UniqueIdentifier(new byte[] { 0x00 }, 1));
							tbsCertificate.setSubjectUniqueID(new UniqueIdentifier(new byte[] { 0x00 }, 1));
							// Two identical extensions are added, so the Extensions printer shows
							// two entries separated by a comma.
							tbsCertificate.setExtensions(new Extensions());
							{
								Extensions extensions = tbsCertificate.getExtensions();
								{
									Extension extension = new Extension();
									extension.setExtnID(new ObjectIdentifier(new byte[] { 0x2a }));
									// critical is set explicitly, so the Extension printer's
									// hasCritical branch prints it after decoding.
									extension.setCritical(new BOOLEAN(true));
									extension.setExtnValue(new OctetString(new byte[] { 0x00 }));
									extensions.add(extension);
								}
								{
									Extension extension = new Extension();
									extension.setExtnID(new ObjectIdentifier(new byte[] { 0x2a }));
									extension.setCritical(new BOOLEAN(true));
									extension.setExtnValue(new OctetString(new byte[] { 0x00 }));
									extensions.add(extension);
								}
							}
						}
						// The outer signatureAlgorithm is set apart from the TBSCertificate's own
						// signature field, with the same identifier and parameters.
						certificate.setSignatureAlgorithm(new AlgorithmIdentifier());
						{
							AlgorithmIdentifier algorithmIdentifier = certificate.getSignatureAlgorithm();
							algorithmIdentifier.setAlgorithm(new ObjectIdentifier(new byte[] { 0x2a }));
							algorithmIdentifier
									.setParameters(new OpenType(new com.bravonor.asn1.rspdefinitions.Octet2(new byte[] { 0x00, 0x00 })));
						}
						certificate.setSignature(new BitString(new byte[] { 0x00 }, 1));
					}
				}
			}
			// The returned tree is the one passed to encodeDecodeAndPrint, and it is also given to
			// the decoder call there.
			return remoteProfileProvisioningResponse;
		}

	}

	/**
	 * Dispatches on the chosen flag of the top-level choice: flags 1 to 5 map to the five
	 * alternatives, each cast to its type and passed to its own overload. Any other flag prints a
	 * placeholder. Only the label is printed at this level, because the alternative's printer
	 * opens its own braces.
	 */
	public static void printValue(RemoteProfileProvisioningResponse value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("initiateAuthenticationResponse : ");
			printValue((InitiateAuthenticationResponse) value.getChosenValue(), out);
			break;
		case 2:
			out.print("authenticateClientResponseEs9 : ");
			printValue((AuthenticateClientResponseEs9) value.getChosenValue(), out);
			break;
		case 3:
			out.print("getBoundProfilePackageResponse : ");
			printValue((GetBoundProfilePackageResponse) value.getChosenValue(), out);
			break;
		case 4:
			out.print("cancelSessionResponseEs9 : ");
			printValue((CancelSessionResponseEs9) value.getChosenValue(), out);
			break;
		case 5:
			out.print("authenticateClientResponseEs11 : ");
			printValue((AuthenticateClientResponseEs11) value.getChosenValue(), out);
			break;
		// This default also catches a flag that no case lists, so printing never throws on an
		// unexpected alternative.
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Flag 1 recurses into the OK structure. Flag 2 is an error alternative printed as its numeric
	 * code through longValue, with no nested braces.
	 */
	public static void printValue(InitiateAuthenticationResponse value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("initiateAuthenticationOk : ");
			printValue((InitiateAuthenticationOkEs9) value.getChosenValue(), out);
			break;
		case 2:
			out.print("initiateAuthenticationError : ");
			out.print(((InitiateAuthenticationResponse.InitiateAuthenticationError) value.getChosenValue()).longValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Uses the same two-way pattern: flag 1 is the OK structure and flag 2 is a numeric error
	 * code.
	 */
	public static void printValue(AuthenticateClientResponseEs9 value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("authenticateClientOk : ");
			printValue((AuthenticateClientOk) value.getChosenValue(), out);
			break;
		case 2:
			out.print("authenticateClientError : ");
			out.print(((AuthenticateClientResponseEs9.AuthenticateClientError) value.getChosenValue()).longValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Flag 1 prints the bound profile package wrapper. Flag 2 prints the error code as a long.
	 */
	public static void printValue(GetBoundProfilePackageResponse value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("getBoundProfilePackageOk : ");
			printValue((GetBoundProfilePackageOk) value.getChosenValue(), out);
			break;
		case 2:
			out.print("getBoundProfilePackageError : ");
			out.print(((GetBoundProfilePackageResponse.GetBoundProfilePackageError) value.getChosenValue()).longValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Flag 1 prints the empty CancelSessionOk braces. Flag 2 prints the error code.
	 */
	public static void printValue(CancelSessionResponseEs9 value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("cancelSessionOk : ");
			printValue((CancelSessionOk) value.getChosenValue(), out);
			break;
		case 2:
			out.print("cancelSessionError : ");
			out.print(((CancelSessionResponseEs9.CancelSessionError) value.getChosenValue()).longValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * The ES11 variant uses the same two-way layout as the ES9 one, but its OK branch holds event
	 * entries.
	 */
	public static void printValue(AuthenticateClientResponseEs11 value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("authenticateClientOk : ");
			printValue((AuthenticateClientOkEs11) value.getChosenValue(), out);
			break;
		case 2:
			out.print("authenticateClientError : ");
			out.print(((AuthenticateClientResponseEs11.AuthenticateClientError) value.getChosenValue()).longValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Prints a structure as an indented block: "{", each field on its own line one level deeper, a
	 * comma after every field but the last, then "}" back at the caller's level. Leaf fields go
	 * through PrintStream.print, which uses their toString. Nested structures recurse into their
	 * own overloads, which raise and lower indentlevel themselves.
	 */
	public static void printValue(InitiateAuthenticationOkEs9 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("serverSigned1 ");
		printValue(value.getServerSigned1(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("serverSignature1 ");
		out.print(value.getServerSignature1());
		out.print(",");
		newline(out, indentlevel);
		out.print("euiccCiPKIdToBeUsed ");
		out.print(value.getEuiccCiPKIdToBeUsed());
		out.print(",");
		newline(out, indentlevel);
		out.print("serverCertificate ");
		printValue(value.getServerCertificate(), out);
		// The pre-decrement restores indentlevel before the closing brace is placed. For example,
		// entering at 0 puts the fields at 1 and the "}" back at 0, so the shared counter is
		// balanced for the caller.
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * All three fields are mandatory, so each is printed without a has-check. profileMetaData goes
	 * to the StoreMetadataRequest printer.
	 */
	public static void printValue(AuthenticateClientOk value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("profileMetaData ");
		printValue(value.getProfileMetaData(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("prepareDownloadRequest ");
		printValue(value.getPrepareDownloadRequest(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * The comma goes only between transactionId and boundProfilePackage, the last field.
	 */
	public static void printValue(GetBoundProfilePackageOk value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("boundProfilePackage ");
		printValue(value.getBoundProfilePackage(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Has no fields to print. The counter is raised and lowered again at once, so the output is
	 * "{", a newline at the entry level, then "}".
	 */
	public static void printValue(CancelSessionOk value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * The eventEntries list is handed to the list printer, which indents its elements one level
	 * further.
	 */
	public static void printValue(AuthenticateClientOkEs11 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("eventEntries ");
		printValue(value.getEventEntries(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints the four signed fields in encoding order, with no optional fields.
	 */
	public static void printValue(ServerSigned1 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("euiccChallenge ");
		out.print(value.getEuiccChallenge());
		out.print(",");
		newline(out, indentlevel);
		out.print("serverAddress ");
		out.print(value.getServerAddress());
		out.print(",");
		newline(out, indentlevel);
		out.print("serverChallenge ");
		out.print(value.getServerChallenge());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints the three certificate parts. The tbsCertificate and signatureAlgorithm parts recurse,
	 * while the signature bit string is printed directly.
	 */
	public static void printValue(Certificate value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("tbsCertificate ");
		printValue(value.getTbsCertificate(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("signatureAlgorithm ");
		printValue(value.getSignatureAlgorithm(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("signature ");
		out.print(value.getSignature());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * iccid, serviceProviderName and profileName are mandatory, and the optional fields come after
	 * them. Each optional field prints its own leading comma only when present, so the output
	 * never ends with a dangling separator, whichever optional fields are missing.
	 */
	public static void printValue(StoreMetadataRequest value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("iccid ");
		out.print(value.getIccid());
		out.print(",");
		newline(out, indentlevel);
		out.print("serviceProviderName ");
		out.print(value.getServiceProviderName());
		out.print(",");
		newline(out, indentlevel);
		out.print("profileName ");
		out.print(value.getProfileName());
		// iconType and profileClass are printed as longValue numbers rather than through toString.
		if (value.hasIconType()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("iconType ");
			out.print(value.getIconType().longValue());
		}
		if (value.hasIcon()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("icon ");
			out.print(value.getIcon());
		}
		if (value.hasProfileClass()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("profileClass ");
			out.print(value.getProfileClass().longValue());
		}
		if (value.hasNotificationConfigurationInfo()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("notificationConfigurationInfo ");
			printValue(value.getNotificationConfigurationInfo(), out);
		}
		if (value.hasProfileOwner()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("profileOwner ");
			printValue(value.getProfileOwner(), out);
		}
		if (value.hasProfilePolicyRules()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("profilePolicyRules ");
			out.print(value.getProfilePolicyRules());
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * hashCc is optional and sits between two mandatory fields. Its block prints its own leading
	 * comma, and the fixed comma after it separates whatever came before from smdpCertificate.
	 */
	public static void printValue(PrepareDownloadRequest value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("smdpSigned2 ");
		printValue(value.getSmdpSigned2(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("smdpSignature2 ");
		out.print(value.getSmdpSignature2());
		if (value.hasHashCc()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("hashCc ");
			out.print(value.getHashCc());
		}
		// This comma is needed whether or not hashCc was printed, because smdpCertificate always
		// follows.
		out.print(",");
		newline(out, indentlevel);
		out.print("smdpCertificate ");
		printValue(value.getSmdpCertificate(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Four mandatory sequences surround the optional secondSequenceOf87. The comma after it is
	 * unconditional because sequenceOf86 is always printed last.
	 */
	public static void printValue(BoundProfilePackage value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("initialiseSecureChannelRequest ");
		printValue(value.getInitialiseSecureChannelRequest(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("firstSequenceOf87 ");
		printValue(value.getFirstSequenceOf87(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("sequenceOf88 ");
		printValue(value.getSequenceOf88(), out);
		if (value.hasSecondSequenceOf87()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("secondSequenceOf87 ");
			printValue(value.getSecondSequenceOf87(), out);
		}
		out.print(",");
		newline(out, indentlevel);
		out.print("sequenceOf86 ");
		printValue(value.getSequenceOf86(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints a list by index. For three elements: i=0 prints and ++i=1<3 adds a comma, i=1 prints
	 * and ++i=2<3 adds a comma, i=2 prints and ++i=3 does not. The result is three entries and two
	 * commas. An empty list prints "{", a newline and "}".
	 */
	public static void printValue(AuthenticateClientOkEs11.EventEntries value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				printValue(value.get(i), out);
				// The increment is inside the condition, so the comma test already sees the next
				// index, which is how the last element is left without a comma.
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * version is optional and comes first, so its separator is tracked with needSeparator. A comma
	 * follows it only when it was printed, and serialNumber then starts the block cleanly.
	 */
	public static void printValue(TBSCertificate value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			// Stays false when version is absent, so no leading comma is printed before
			// serialNumber.
			boolean needSeparator = false;
			if (value.hasVersion()) {
				needSeparator = true;
				newline(out, indentlevel);
				out.print("version ");
				out.print(value.getVersion().longValue());
			}
			if (needSeparator) {
				out.print(",");
			}
		}
		// serialNumber through subjectPublicKeyInfo are mandatory and joined by fixed commas.
		newline(out, indentlevel);
		out.print("serialNumber ");
		out.print(value.getSerialNumber());
		out.print(",");
		newline(out, indentlevel);
		out.print("signature ");
		printValue(value.getSignature(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("issuer ");
		printValue(value.getIssuer(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("validity ");
		printValue(value.getValidity(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("subject ");
		printValue(value.getSubject(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("subjectPublicKeyInfo ");
		printValue(value.getSubjectPublicKeyInfo(), out);
		// The optional trailing fields each print their own leading comma, so subjectPublicKeyInfo
		// needs none after it.
		if (value.hasIssuerUniqueID()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("issuerUniqueID ");
			out.print(value.getIssuerUniqueID());
		}
		if (value.hasSubjectUniqueID()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("subjectUniqueID ");
			out.print(value.getSubjectUniqueID());
		}
		if (value.hasExtensions()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("extensions ");
			printValue(value.getExtensions(), out);
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * parameters is optional and printed through toString, so an OpenType value shows in whatever
	 * form its toString gives.
	 */
	public static void printValue(AlgorithmIdentifier value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("algorithm ");
		out.print(value.getAlgorithm());
		if (value.hasParameters()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("parameters ");
			out.print(value.getParameters());
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Uses the same index loop as the other list printers. Each element goes to the
	 * NotificationConfigurationInformation overload.
	 */
	public static void printValue(StoreMetadataRequest.NotificationConfigurationInfo value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				printValue(value.get(i), out);
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * mccMnc is always printed. gid1 and gid2 appear only when present, each with its own leading
	 * comma.
	 */
	public static void printValue(OperatorID value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("mccMnc ");
		out.print(value.getMccMnc());
		if (value.hasGid1()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("gid1 ");
			out.print(value.getGid1());
		}
		if (value.hasGid2()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("gid2 ");
			out.print(value.getGid2());
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * bppEuiccOtpk is the only optional field and comes last, so the fixed comma sits only between
	 * transactionId and ccRequiredFlag.
	 */
	public static void printValue(SmdpSigned2 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("ccRequiredFlag ");
		out.print(value.getCcRequiredFlag());
		if (value.hasBppEuiccOtpk()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("bppEuiccOtpk ");
			out.print(value.getBppEuiccOtpk());
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Five mandatory fields. Only controlRefTemplate recurses, and the rest are printed through
	 * toString.
	 */
	public static void printValue(InitialiseSecureChannelRequest value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("remoteOpId ");
		out.print(value.getRemoteOpId());
		out.print(",");
		newline(out, indentlevel);
		out.print("transactionId ");
		out.print(value.getTransactionId());
		out.print(",");
		newline(out, indentlevel);
		out.print("controlRefTemplate ");
		printValue(value.getControlRefTemplate(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("smdpOtpk ");
		out.print(value.getSmdpOtpk());
		out.print(",");
		newline(out, indentlevel);
		out.print("smdpSign ");
		out.print(value.getSmdpSign());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Unlike the structured list printers, this one prints each element directly through
	 * PrintStream.print rather than through another overload. The comma rule is the same: none
	 * after the last element.
	 */
	public static void printValue(BoundProfilePackage.FirstSequenceOf87 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				out.print(value.get(i));
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Uses the same direct-print loop as FirstSequenceOf87.
	 */
	public static void printValue(BoundProfilePackage.SequenceOf88 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				out.print(value.get(i));
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Uses the same direct-print loop. It is only reached when hasSecondSequenceOf87 is true.
	 */
	public static void printValue(BoundProfilePackage.SecondSequenceOf87 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				out.print(value.get(i));
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Uses the same direct-print loop. sequenceOf86 is always the final field of the package.
	 */
	public static void printValue(BoundProfilePackage.SequenceOf86 value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				out.print(value.get(i));
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints one event entry as a two-field block.
	 */
	public static void printValue(EventEntries value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("eventId ");
		out.print(value.getEventId());
		out.print(",");
		newline(out, indentlevel);
		out.print("rspServerAddress ");
		out.print(value.getRspServerAddress());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Name has a single listed alternative. Flag 1 prints the RDN sequence, and any other flag
	 * prints the placeholder.
	 */
	public static void printValue(Name value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("rdnSequence : ");
			printValue((RDNSequence) value.getChosenValue(), out);
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * Each bound is a Time choice, so both go through the Time overload, which prefixes the
	 * alternative name.
	 */
	public static void printValue(Validity value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("notBefore ");
		printValue(value.getNotBefore(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("notAfter ");
		printValue(value.getNotAfter(), out);
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * The algorithm recurses into the AlgorithmIdentifier printer, while the key bit string is
	 * printed through toString.
	 */
	public static void printValue(SubjectPublicKeyInfo value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("algorithm ");
		printValue(value.getAlgorithm(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("subjectPublicKey ");
		out.print(value.getSubjectPublicKey());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Each Extension element goes to its own overload, one per line, with the usual trailing-comma
	 * rule.
	 */
	public static void printValue(Extensions value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				printValue(value.get(i), out);
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Two mandatory fields, both printed through toString.
	 */
	public static void printValue(NotificationConfigurationInformation value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("profileManagementOperation ");
		out.print(value.getProfileManagementOperation());
		out.print(",");
		newline(out, indentlevel);
		out.print("notificationAddress ");
		out.print(value.getNotificationAddress());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints the three template fields in order, with no optional members.
	 */
	public static void printValue(ControlRefTemplate value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("keyType ");
		out.print(value.getKeyType());
		out.print(",");
		newline(out, indentlevel);
		out.print("keyLen ");
		out.print(value.getKeyLen());
		out.print(",");
		newline(out, indentlevel);
		out.print("hostId ");
		out.print(value.getHostId());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Each element is a RelativeDistinguishedName, itself a list, so the sample's issuer prints as
	 * two nested blocks of two attribute blocks each.
	 */
	public static void printValue(RDNSequence value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				printValue(value.get(i), out);
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints the alternative label and the time value on one line with no braces. The sample only
	 * sets flag 1, utcTime.
	 */
	public static void printValue(Time value, java.io.PrintStream out) {
		switch (value.getChosenFlag()) {
		case 1:
			out.print("utcTime : ");
			out.print((UTCTime) value.getChosenValue());
			break;
		case 2:
			out.print("generalTime : ");
			out.print((GeneralizedTime) value.getChosenValue());
			break;
		default:
			out.print("<unknown choice>");
		}
	}

	/**
	 * critical is optional and sits between two mandatory fields. Its block brings its own leading
	 * comma, and the fixed comma before extnValue is always needed.
	 */
	public static void printValue(Extension value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("extnID ");
		out.print(value.getExtnID());
		if (value.hasCritical()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("critical ");
			out.print(value.getCritical());
		}
		out.print(",");
		newline(out, indentlevel);
		out.print("extnValue ");
		out.print(value.getExtnValue());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Each attribute type-and-value pair gets its own block, so indentlevel rises once for the RDN
	 * and once more for each pair.
	 */
	public static void printValue(RelativeDistinguishedName value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		{
			int i = 0;
			while (i < value.getSize()) {
				newline(out, indentlevel);
				printValue(value.get(i), out);
				if (++i < value.getSize())
					out.print(",");
			}
		}
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * type and value are both printed through toString, so the Octet2 carried by the
	 * AttributeValue shows in its own string form.
	 */
	public static void printValue(AttributeTypeAndValue value, java.io.PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("type ");
		out.print(value.getType());
		out.print(",");
		newline(out, indentlevel);
		out.print("value ");
		out.print(value.getValue());
		newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Runs one round trip: prints the input, encodes it to bytes, decodes those bytes and
	 * pretty-prints the result. Returns 0 on success and 1 on the first encode or decode failure.
	 * A failure at encoding skips decoding entirely, so the caller can add the results to count
	 * failing values.
	 */
	public static int encodeDecodeAndPrint(RemoteProfileProvisioningResponse value, int testNum) {
		int rc = 0;
		// The coder comes from the project's Asn1 class, so the encoding rules used depend on that
		// default rather than on this method.
		Coder coder = Asn1.getDefaultCoder();

		System.out.println("\n--------------- Test run " + testNum + "---------------");
		System.out.println("\nEncoder input value:\n");
		// The input is printed through its toString, while the decoded value below goes through
		// the printValue overloads, so the two listings can look different.
		System.out.print(value);

		// All options are switched on before the first encode call. The debugging flags produce
		// the tracing output announced just before each coder call.
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();

		ByteArrayOutputStream encodeStream = new ByteArrayOutputStream();
		byte[] encodedBytes = null;
		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			// The encoder writes into an in-memory stream, and the bytes are taken out only after
			// encode returns without an exception.
			coder.encode(value, encodeStream);
			encodedBytes = encodeStream.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + encodedBytes.length + " bytes:\n");
			// The XML-based coders yield text, so their bytes are written raw to stdout. Any other
			// coder's output is shown as hex through HexTool.
			if (coder instanceof com.obvivia.asn1.XERCoder || coder instanceof com.obvivia.asn1.CXERCoder
					|| coder instanceof com.obvivia.asn1.EXERCoder) {
				System.out.write(encodedBytes, 0, encodedBytes.length);
			} else {
				HexTool.printHex(encodedBytes);
			}
		} catch (EncodeFailedException e) {
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			rc = 1;
		} catch (EncodeNotSupportedException e) {
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			rc = 1;
		}
		// Returning here keeps a null encodedBytes from reaching the ByteArrayInputStream below.
		if (rc != 0)
			return rc;

		ByteArrayInputStream decodeStream = new ByteArrayInputStream(encodedBytes);
		RemoteProfileProvisioningResponse decodedValue = null;
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The original value is passed along with the stream, and the result is cast back to
			// the top-level response type.
			decodedValue = (RemoteProfileProvisioningResponse) coder.decode(decodeStream, value);
			System.out.print("\nPDU successfully decoded.\n");
		} catch (DecodeFailedException e) {
			System.out.println("Decoding failed with return code = " + e.getReason());
			System.out.print(e);
			rc = 1;
		} catch (DecodeNotSupportedException e) {
			System.out.println("Decoding not supported for the value");
			System.out.print(e);
			rc = 1;
		}
		if (rc != 0)
			return rc;

		System.out.print("\n\tDecoded PDU...\n\n");
		// Starts printing at the top-level dispatcher. Every overload leaves indentlevel as it
		// found it, so the counter is unchanged when this call returns.
		printValue(decodedValue, System.out);
		System.out.print("\n");
		// Both failure paths returned 1 earlier, so reaching this line means the encode and decode
		// both succeeded.
		return 0;
	}

	/**
	 * Runs a single test value. The total failure count decides which summary line is printed.
	 */
	public static void main(String args[]) {
		int failureCount = 0;

		// encodeDecodeAndPrint returns 0 or 1, so with one test failureCount ends as 0 or 1.
		failureCount += encodeDecodeAndPrint(createSampleValue(), 1);

		// examine failureCount to detect any encoding or decoding errors
		newline(System.out, 0);
		// Any non-zero count means the encode or decode step failed for at least one value, and
		// the count is printed with the message.
		if (failureCount > 0) {
			System.out.println(failureCount + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

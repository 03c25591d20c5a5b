/*
 * Builds a fully populated LoadCRLRequest that holds a certificate revocation list, round-trips it
 * through the project's default ASN.1 coder, and prints the decoded result in braced value
 * notation. main calls createSampleValue and then encodeDecodeAndPrint. That method encodes to a
 * byte buffer, decodes the same buffer, and passes the result to the printValue overloads. The
 * overloads recurse down the value tree, one per type, and share the inherited indentlevel
 * counter. Each braced overload raises the counter after its opening brace and lowers it before
 * the closing one, so the two steps must stay paired for nesting depth to come out right.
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
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AlgorithmIdentifier;
import com.bravonor.asn1.pkix1explicit88.AttributeType;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.AttributeValue;
import com.bravonor.asn1.pkix1explicit88.CertificateList;
import com.bravonor.asn1.pkix1explicit88.CertificateSerialNumber;
import com.bravonor.asn1.pkix1explicit88.Extension;
import com.bravonor.asn1.pkix1explicit88.Extensions;
import com.bravonor.asn1.pkix1explicit88.Name;
import com.bravonor.asn1.pkix1explicit88.RDNSequence;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.pkix1explicit88.TBSCertList;
import com.bravonor.asn1.pkix1explicit88.Time;
import com.bravonor.asn1.pkix1explicit88.Version;
import com.bravonor.asn1.rspdefinitions.LoadCRLRequest;
import com.bravonor.asn1.rspdefinitions.Octet2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Sample LoadCRLRequest class using data from LoadCRLRequest.java.
 *
 */
@SuppressWarnings({"Duplicates", "unused"})
public class LoadCRLRequestSample extends SampleUtil {
	// Every member is static, so instances are never needed.
	private LoadCRLRequestSample() { }

	// Builds the request top-down: each nested object is set on its parent, fetched back with its
	// getter, and filled through that reference. Every optional field is populated and every list
	// gets two identical entries, so the optional-field and list-separator branches of both
	// encoding and printValue are exercised.
	public static LoadCRLRequest createSampleValue() {
		LoadCRLRequest msg = new LoadCRLRequest();

		// Field crl
		msg.setCrl(new CertificateList());
		// Later crl fields are filled through this reference rather than through msg.
		CertificateList msg_crl = msg.getCrl();
		// Field tbsCertList
		msg_crl.setTbsCertList(new TBSCertList());
		TBSCertList msg_crl_tbsCertList = msg_crl.getTbsCertList();
		// Field version
		msg_crl_tbsCertList.setVersion(new Version(0));
		// Field signature
		msg_crl_tbsCertList.setSignature(new AlgorithmIdentifier());
		AlgorithmIdentifier msg_crl_tbsCertList_signature = msg_crl_tbsCertList.getSignature();
		// Field algorithm
		msg_crl_tbsCertList_signature.setAlgorithm(new ObjectIdentifier(new byte[] { 42 }));
		// Field parameters
		msg_crl_tbsCertList_signature.setParameters(new OpenType(new Octet2(new byte[] { 0, 0 })));
		// Field issuer
		msg_crl_tbsCertList.setIssuer(new Name());
		Name msg_crl_tbsCertList_issuer = msg_crl_tbsCertList.getIssuer();
		// Field rdnSequence
		msg_crl_tbsCertList_issuer.setRdnSequence(new RDNSequence());
		// Name is read back as its chosen value, and the cast assumes the rdnSequence alternative
		// just set is the chosen one.
		RDNSequence msg_crl_tbsCertList_issuer_rdnSequence = (RDNSequence) msg_crl_tbsCertList_issuer.getChosenValue();

		{
			// Each block builds one RelativeDistinguishedName with two attribute pairs and appends
			// it; the names tmp8 and tmp13 repeat because each lives in its own block scope.
			RelativeDistinguishedName tmp8 = new RelativeDistinguishedName();
			{
				{
					AttributeTypeAndValue tmp13 = new AttributeTypeAndValue();
					// Field type
					tmp13.setType(new AttributeType(new byte[] { 42 }));
					// Field value
					tmp13.setValue(new AttributeValue(new Octet2(new byte[] { 0, 0 })));
					tmp8.add(tmp13);
				}
				{
					AttributeTypeAndValue tmp13 = new AttributeTypeAndValue();
					// Field type
					tmp13.setType(new AttributeType(new byte[] { 42 }));
					// Field value
					tmp13.setValue(new AttributeValue(new Octet2(new byte[] { 0, 0 })));
					tmp8.add(tmp13);
				}
			}
			msg_crl_tbsCertList_issuer_rdnSequence.add(tmp8);
		}
		{
			RelativeDistinguishedName tmp8 = new RelativeDistinguishedName();
			{
				{
					AttributeTypeAndValue tmp13 = new AttributeTypeAndValue();
					// Field type
					tmp13.setType(new AttributeType(new byte[] { 42 }));
					// Field value
					tmp13.setValue(new AttributeValue(new Octet2(new byte[] { 0, 0 })));
					tmp8.add(tmp13);
				}
				{
					AttributeTypeAndValue tmp13 = new AttributeTypeAndValue();
					// Field type
					tmp13.setType(new AttributeType(new byte[] { 42 }));
					// Field value
					tmp13.setValue(new AttributeValue(new Octet2(new byte[] { 0, 0 })));
					tmp8.add(tmp13);
				}
			}
			msg_crl_tbsCertList_issuer_rdnSequence.add(tmp8);
		}
		// Field thisUpdate
		msg_crl_tbsCertList.setThisUpdate(Time.createTimeWithUtcTime(new UTCTime(98, 5, 28, 14, 29, 0, 0)));
		// opt field nextUpdate
		msg_crl_tbsCertList.setNextUpdate(Time.createTimeWithUtcTime(new UTCTime(98, 5, 28, 14, 29, 0, 0)));
		// opt field revokedCertificates
		msg_crl_tbsCertList.setRevokedCertificates(new TBSCertList.RevokedCertificates());
		TBSCertList.RevokedCertificates msg_crl_tbsCertList_revokedCertificates = msg_crl_tbsCertList.getRevokedCertificates();

		{
			// Each revoked entry carries serial number 0, the same fixed UTC revocation time, and
			// its own list of two extensions, each with critical set to true.
			TBSCertList.RevokedCertificates.Sequence_ tmp43 = new TBSCertList.RevokedCertificates.Sequence_();
			// Field userCertificate
			tmp43.setUserCertificate(new CertificateSerialNumber(0));
			// Field revocationDate
			tmp43.setRevocationDate(Time.createTimeWithUtcTime(new UTCTime(98, 5, 28, 14, 29, 0, 0)));
			// opt field crlEntryExtensions
			tmp43.setCrlEntryExtensions(new Extensions());
			Extensions msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions = tmp43.getCrlEntryExtensions();

			{
				Extension tmp57 = new Extension();
				// Field extnID
				tmp57.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
				// opt field critical
				tmp57.setCritical(new BOOLEAN(true));
				// Field extnValue
				tmp57.setExtnValue(new OctetString(new byte[] { 0 }));
				msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions.add(tmp57);
			}
			{
				Extension tmp57 = new Extension();
				// Field extnID
				tmp57.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
				// opt field critical
				tmp57.setCritical(new BOOLEAN(true));
				// Field extnValue
				tmp57.setExtnValue(new OctetString(new byte[] { 0 }));
				msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions.add(tmp57);
			}
			msg_crl_tbsCertList_revokedCertificates.add(tmp43);
		}
		{
			TBSCertList.RevokedCertificates.Sequence_ tmp43 = new TBSCertList.RevokedCertificates.Sequence_();
			// Field userCertificate
			tmp43.setUserCertificate(new CertificateSerialNumber(0));
			// Field revocationDate
			tmp43.setRevocationDate(Time.createTimeWithUtcTime(new UTCTime(98, 5, 28, 14, 29, 0, 0)));
			// opt field crlEntryExtensions
			tmp43.setCrlEntryExtensions(new Extensions());
			Extensions msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions = tmp43.getCrlEntryExtensions();

			{
				Extension tmp57 = new Extension();
				// Field extnID
				tmp57.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
				// opt field critical
				tmp57.setCritical(new BOOLEAN(true));
				// Field extnValue
				tmp57.setExtnValue(new OctetString(new byte[] { 0 }));
				msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions.add(tmp57);
			}
			{
				Extension tmp57 = new Extension();
				// Field extnID
				tmp57.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
				// opt field critical
				tmp57.setCritical(new BOOLEAN(true));
				// Field extnValue
				tmp57.setExtnValue(new OctetString(new byte[] { 0 }));
				msg_crl_tbsCertList_revokedCertificates_tmp43_crlEntryExtensions.add(tmp57);
			}
			msg_crl_tbsCertList_revokedCertificates.add(tmp43);
		}
		// opt field crlExtensions
		msg_crl_tbsCertList.setCrlExtensions(new Extensions());
		// The CRL-level extension list gets the same two-entry shape as the per-entry extension
		// lists above.
		Extensions msg_crl_tbsCertList_crlExtensions = msg_crl_tbsCertList.getCrlExtensions();

		{
			Extension tmp71 = new Extension();
			// Field extnID
			tmp71.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
			// opt field critical
			tmp71.setCritical(new BOOLEAN(true));
			// Field extnValue
			tmp71.setExtnValue(new OctetString(new byte[] { 0 }));
			msg_crl_tbsCertList_crlExtensions.add(tmp71);
		}
		{
			Extension tmp71 = new Extension();
			// Field extnID
			tmp71.setExtnID(new ObjectIdentifier(new byte[] { 42 }));
			// opt field critical
			tmp71.setCritical(new BOOLEAN(true));
			// Field extnValue
			tmp71.setExtnValue(new OctetString(new byte[] { 0 }));
			msg_crl_tbsCertList_crlExtensions.add(tmp71);
		}
		// Field signatureAlgorithm
		msg_crl.setSignatureAlgorithm(new AlgorithmIdentifier());
		AlgorithmIdentifier msg_crl_signatureAlgorithm = msg_crl.getSignatureAlgorithm();
		// Field algorithm
		msg_crl_signatureAlgorithm.setAlgorithm(new ObjectIdentifier(new byte[] { 42 }));
		// Field parameters
		msg_crl_signatureAlgorithm.setParameters(new OpenType(new Octet2(new byte[] { 0, 0 })));
		// Field signature
		msg_crl.setSignature(new BitString(new byte[] { 0 }, 1));

		// The returned tree is the input to encodeDecodeAndPrint, and its decode call also
		// receives it as its second argument.
		return msg;
	}

	// Prints the single crl field; the nested call indents one level deeper because indentlevel
	// was raised before it.
	public static void printValue(LoadCRLRequest msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("crl ");
		printValue(msg.getCrl(), out);
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// All three fields are printed unconditionally, so the commas between them are unconditional
	// too.
	public static void printValue(CertificateList msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("tbsCertList ");
		printValue(msg.getTbsCertList(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("signatureAlgorithm ");
		printValue(msg.getSignatureAlgorithm(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("signature ");
		out.print(msg.getSignature());
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(TBSCertList msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		// version is optional and comes first, so a comma after it is printed only when it was
		// actually written; otherwise signature would be preceded by a stray comma.
		boolean trailingComma = false;
		if (msg.hasVersion()) {
			trailingComma = true;
			newline(out, indentlevel);
			out.print("version ");
			out.print(msg.getVersion());
		}
		if (trailingComma) out.print(",");
		newline(out, indentlevel);
		out.print("signature ");
		printValue(msg.getSignature(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("issuer ");
		printValue(msg.getIssuer(), out);
		out.print(",");
		newline(out, indentlevel);
		out.print("thisUpdate ");
		printValue(msg.getThisUpdate(), out);
		// thisUpdate is always printed, so each optional field after it prints its own leading
		// comma, and an absent field leaves no separator behind.
		if (msg.hasNextUpdate()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("nextUpdate ");
			printValue(msg.getNextUpdate(), out);
		}
		if (msg.hasRevokedCertificates()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("revokedCertificates ");
			printValue(msg.getRevokedCertificates(), out);
		}
		if (msg.hasCrlExtensions()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("crlExtensions ");
			printValue(msg.getCrlExtensions(), out);
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// algorithm is always printed; parameters is optional and brings its own leading comma.
	public static void printValue(AlgorithmIdentifier msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("algorithm ");
		out.print(msg.getAlgorithm());
		if (msg.hasParameters()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("parameters ");
			out.print(msg.getParameters());
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(Name msg, PrintStream out) {
		// Flag 1 is the only alternative handled; any other flag prints "<unknown choice>" with no
		// braces and leaves indentlevel unchanged.
		switch (msg.getChosenFlag()) {
			case 1:
				out.print("rdnSequence : ");
				printValue((RDNSequence) msg.getChosenValue(), out);
				break;
			default:
				out.print("<unknown choice>");
				break;
		}
	}

	public static void printValue(Time msg, PrintStream out) {
		// Flag 1 prints the UTCTime and flag 2 the GeneralizedTime, each cast from the chosen
		// value; any other flag prints a marker text.
		switch (msg.getChosenFlag()) {
			case 1:
				out.print("utcTime : ");
				out.print((UTCTime) msg.getChosenValue());
				break;
			case 2:
				out.print("generalTime : ");
				out.print((GeneralizedTime) msg.getChosenValue());
				break;
			default:
				out.print("<unknown choice>");
				break;
		}
	}

	public static void printValue(TBSCertList.RevokedCertificates msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		// A comma follows every element except the last: for three entries, commas follow indices
		// 0 and 1. An empty list prints only the braces on separate lines.
		for (int i = 0; i < msg.getSize(); i++) {
			newline(out, indentlevel);
			printValue(msg.get(i), out);
			if (i + 1 < msg.getSize())
				out.print(",");
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// Uses the same element-and-comma layout as the revoked-certificate list.
	public static void printValue(Extensions msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < msg.getSize(); i++) {
			newline(out, indentlevel);
			printValue(msg.get(i), out);
			if (i + 1 < msg.getSize())
				out.print(",");
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// Uses the same comma rule; each element is a RelativeDistinguishedName printed by its own
	// overload.
	public static void printValue(RDNSequence msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < msg.getSize(); i++) {
			newline(out, indentlevel);
			printValue(msg.get(i), out);
			if (i + 1 < msg.getSize())
				out.print(",");
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// userCertificate and revocationDate are mandatory; only crlEntryExtensions is guarded by its
	// presence check.
	public static void printValue(TBSCertList.RevokedCertificates.Sequence_ msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("userCertificate ");
		out.print(msg.getUserCertificate());
		out.print(",");
		newline(out, indentlevel);
		out.print("revocationDate ");
		printValue(msg.getRevocationDate(), out);
		if (msg.hasCrlEntryExtensions()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("crlEntryExtensions ");
			printValue(msg.getCrlEntryExtensions(), out);
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(Extension msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("extnID ");
		out.print(msg.getExtnID());
		// critical is optional and follows the always-present extnID, so its comma goes before it.
		if (msg.hasCritical()) {
			out.print(",");
			newline(out, indentlevel);
			out.print("critical ");
			out.print(msg.getCritical());
		}
		// This comma is unconditional because extnID, and possibly critical, always precede
		// extnValue.
		out.print(",");
		newline(out, indentlevel);
		out.print("extnValue ");
		out.print(msg.getExtnValue());
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// Prints the attribute pairs of one relative name with the same comma rule as the other lists.
	public static void printValue(RelativeDistinguishedName msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < msg.getSize(); i++) {
			newline(out, indentlevel);
			printValue(msg.get(i), out);
			if (i + 1 < msg.getSize())
				out.print(",");
		}
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	public static void printValue(AttributeTypeAndValue msg, PrintStream out) {
		out.print("{");
		indentlevel++;
		newline(out, indentlevel);
		out.print("type ");
		out.print(msg.getType());
		out.print(",");
		newline(out, indentlevel);
		out.print("value ");
		out.print(msg.getValue());
		indentlevel--;
		newline(out, indentlevel);
		out.print("}");
	}

	// Returns 1 as soon as encoding or decoding throws one of the caught exceptions; otherwise it
	// returns numFailed, which nothing in this method changes from 0.
	public static int encodeDecodeAndPrint(LoadCRLRequest value1, int testNum) {
		Coder coder = Asn1.getDefaultCoder();
		boolean status = false;
		int numFailed = 0;

		System.out.println("\n--------------- Test run " + testNum + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(value1);

		byte[] encBuf = null;
		ByteArrayOutputStream encStrm = new ByteArrayOutputStream();

		// Perform the encode operation.
		try {
			// Enable tracing to stdout
			coder.enableEncoderDebugging();
			// Decoder options are set here, before encoding, because the same coder object is
			// reused for the decode below without being configured again.
			coder.enableDecoderDebugging();

			// Enable full decode/encode constraint support.
			coder.enableEncoderConstraints();
			coder.enableDecoderConstraints();

			// Enable automatic table constraint linking to open types.
			coder.enableAutomaticEncoding();
			coder.enableAutomaticDecoding();

			// Enable static automatic table constraint linking to open types.
			coder.enableContainedValueEncoding();
			coder.enableContainedValueDecoding();

			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(value1, encStrm);
			// The buffer holds exactly the bytes written by encode, and it is both what gets
			// printed and what gets decoded.
			encBuf = encStrm.toByteArray();

			System.out.print("\nPDU successfully encoded, in " + encBuf.length + " bytes:\n");
			// XML encodings are written as text, binary ones are dumped as hex.
			if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
				System.out.write(encBuf, 0, encBuf.length);
			else
				HexTool.printHex(encBuf);

			status = true;
		} catch (EncodeFailedException eEnc) {
			System.out.println("Encoding failed with return code = " + eEnc.getReason());
			System.out.print(eEnc);
		} catch (EncodeNotSupportedException eNotSupp) {
			System.out.println("Encoding not supported for the value");
			System.out.print(eNotSupp);
		}

		if (!status)
			return 1;
		// Reset so that the second check reflects only whether decoding succeeded.
		status = false;

		LoadCRLRequest value2 = null;
		// Decodes from the freshly encoded bytes, so the round trip never touches external data.
		ByteArrayInputStream decStrm = new ByteArrayInputStream(encBuf);

		// Perform the decode operation
		// to put the decoded data into a new value
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The cast relies on decode returning a LoadCRLRequest for this input.
			value2 = (LoadCRLRequest) coder.decode(decStrm, value1);

			System.out.print("\nPDU successfully decoded.\n");
			status = true;
		} catch (DecodeFailedException eDec) {
			System.out.println("Decoding failed with return code = " + eDec.getReason());
			System.out.print(eDec);
		} catch (DecodeNotSupportedException eNotSupp) {
			System.out.println("Decoding not supported for the value");
			System.out.print(eNotSupp);
		}

		if (!status)
			return 1;

		// Print the value decoded
		System.out.print("\n\tDecoded PDU...\n\n");
		// The decoded value is printed, not value1, so the output shows what survived the round
		// trip.
		printValue(value2, System.out);
		System.out.print("\n");

		return numFailed;
	}

	/**
	 * The main method for the LoadCRLRequestSample class.
	 */
	public static void main(String[] argv) {
		int sumStatus = 0;

		// First create a dynamic value in memory, then encode/decode and print
		LoadCRLRequest value1 = createSampleValue();
		// Only one run is made, so sumStatus ends up as either 0 or 1.
		sumStatus += encodeDecodeAndPrint(value1, 1);

		SampleUtil.newline(System.out, 0);

		// Any nonzero total is reported as a failure count; zero gives the success message.
		if (sumStatus > 0) {
			System.out.println(sumStatus + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}
}

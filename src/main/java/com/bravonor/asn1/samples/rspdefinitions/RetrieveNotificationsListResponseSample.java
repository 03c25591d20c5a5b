/*
 * Builds a sample RetrieveNotificationsListResponse holding a list of two pending notifications,
 * encodes it with the coder from Asn1.getDefaultCoder, decodes the bytes back and prints the
 * decoded value as indented text. The printValue overloads walk the value tree: choice overloads
 * switch on getChosenFlag and cast getChosenValue, sequence overloads print their fields in order,
 * and list overloads print their elements with commas between them. Indentation rests on the
 * indentlevel counter inherited from SampleUtil; each overload that prints braces increments it
 * after "{" and decrements it before the closing newline, so every balanced call leaves it where
 * it found it. main runs one round trip and reports how many runs failed.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.GeneralizedTime;
import com.obvivia.asn1.INTEGER;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.UTCTime;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.pkix1explicit88.AlgorithmIdentifier;
import com.bravonor.asn1.pkix1explicit88.AttributeTypeAndValue;
import com.bravonor.asn1.pkix1explicit88.Certificate;
import com.bravonor.asn1.pkix1explicit88.Extension;
import com.bravonor.asn1.pkix1explicit88.Extensions;
import com.bravonor.asn1.pkix1explicit88.Name;
import com.bravonor.asn1.pkix1explicit88.RDNSequence;
import com.bravonor.asn1.pkix1explicit88.RelativeDistinguishedName;
import com.bravonor.asn1.pkix1explicit88.SubjectPublicKeyInfo;
import com.bravonor.asn1.pkix1explicit88.TBSCertificate;
import com.bravonor.asn1.pkix1explicit88.Time;
import com.bravonor.asn1.pkix1explicit88.Validity;
import com.bravonor.asn1.rspdefinitions.ErrorResult;
import com.bravonor.asn1.rspdefinitions.EuiccSignPIR;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.NotificationEvent;
import com.bravonor.asn1.rspdefinitions.NotificationMetadata;
import com.bravonor.asn1.rspdefinitions.OtherSignedNotification;
import com.bravonor.asn1.rspdefinitions.PendingNotification;
import com.bravonor.asn1.rspdefinitions.ProfileInstallationResult;
import com.bravonor.asn1.rspdefinitions.ProfileInstallationResultData;
import com.bravonor.asn1.rspdefinitions.RetrieveNotificationsListResponse;
import com.bravonor.asn1.rspdefinitions.SuccessResult;
import com.bravonor.asn1.rspdefinitions.TransactionId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class RetrieveNotificationsListResponseSample extends SampleUtil {
	/**
	 * Private so the class is used only through its static methods.
	 */
	private RetrieveNotificationsListResponseSample() {
	}

	/**
	 * Selects the notificationList alternative, then fills that list through getChosenValue, so
	 * the list is populated after the choice is made. Both entries come from identical statement
	 * blocks, so the list holds two equal profileInstallationResult notifications. The optional
	 * smdpOid and iccid fields are both set, so the printers below show those branches.
	 */
	public static RetrieveNotificationsListResponse createSampleValue() {
		RetrieveNotificationsListResponse testValue = RetrieveNotificationsListResponse
				.createRetrieveNotificationsListResponseWithNotificationList(
						new RetrieveNotificationsListResponse.NotificationList());
		// The cast matches the alternative chosen in the statement above; picking another
		// alternative there would make it throw ClassCastException.
		RetrieveNotificationsListResponse.NotificationList listOf1 = (RetrieveNotificationsListResponse.NotificationList) testValue
				.getChosenValue();
		PendingNotification listOf2 = PendingNotification
				.createPendingNotificationWithProfileInstallationResult(new ProfileInstallationResult());
		// getChosenValue returns the ProfileInstallationResult passed to the factory just above,
		// which is why this cast holds.
		ProfileInstallationResult choiceOf3 = (ProfileInstallationResult) listOf2.getChosenValue();
		choiceOf3.setProfileInstallationResultData(new ProfileInstallationResultData());
		// Each nested sequence is set with a new object and then read back through its getter, and
		// the later setters fill that returned reference.
		ProfileInstallationResultData sequenceOf4 = choiceOf3.getProfileInstallationResultData();
		sequenceOf4.setTransactionId(new TransactionId(new byte[] { (byte) 0x00 }));
		sequenceOf4.setNotificationMetadata(new NotificationMetadata());
		NotificationMetadata sequenceOf5 = sequenceOf4.getNotificationMetadata();
		sequenceOf5.setSeqNumber(new INTEGER(0));
		sequenceOf5.setProfileManagementOperation(new NotificationEvent(new byte[] { (byte) 0xC0 }, 2));
		sequenceOf5.setNotificationAddress(new UTF8String16("notificationAddress"));
		sequenceOf5.setIccid(new Iccid(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));
		sequenceOf4.setSmdpOid(new ObjectIdentifier(new byte[] { (byte) 0x2A }));
		sequenceOf4.setFinalResult(new ProfileInstallationResultData.FinalResult());
		ProfileInstallationResultData.FinalResult choiceOf6 = sequenceOf4.getFinalResult();
		// setSuccessResult selects the successResult alternative of FinalResult, so getChosenValue
		// on the next line returns a SuccessResult and the cast matches it.
		choiceOf6.setSuccessResult(new SuccessResult());
		SuccessResult sequenceOf7 = (SuccessResult) choiceOf6.getChosenValue();
		sequenceOf7.setAid(new OctetString(new byte[] { 0, 0, 0, 0, 0 }));
		sequenceOf7.setSimaResponse(new OctetString(new byte[] { 0 }));
		choiceOf3.setEuiccSignPIR(new EuiccSignPIR(new byte[] { (byte) 0x00 }));
		// The first notification is added only after all its fields are set; list order follows
		// the order of the add calls.
		listOf1.add(listOf2);
		// The second entry repeats the same steps with new objects, so the two list elements share
		// no nested objects even though their contents are equal.
		PendingNotification listOf8 = PendingNotification
				.createPendingNotificationWithProfileInstallationResult(new ProfileInstallationResult());
		ProfileInstallationResult choiceOf9 = (ProfileInstallationResult) listOf8.getChosenValue();
		choiceOf9.setProfileInstallationResultData(new ProfileInstallationResultData());
		ProfileInstallationResultData sequenceOf10 = choiceOf9.getProfileInstallationResultData();
		sequenceOf10.setTransactionId(new TransactionId(new byte[] { (byte) 0x00 }));
		sequenceOf10.setNotificationMetadata(new NotificationMetadata());
		NotificationMetadata sequenceOf11 = sequenceOf10.getNotificationMetadata();
		sequenceOf11.setSeqNumber(new INTEGER(0));
		sequenceOf11.setProfileManagementOperation(new NotificationEvent(new byte[] { (byte) 0xC0 }, 2));
		sequenceOf11.setNotificationAddress(new UTF8String16("notificationAddress"));
		sequenceOf11.setIccid(new Iccid(new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }));
		sequenceOf10.setSmdpOid(new ObjectIdentifier(new byte[] { (byte) 0x2A }));
		sequenceOf10.setFinalResult(new ProfileInstallationResultData.FinalResult());
		ProfileInstallationResultData.FinalResult choiceOf12 = sequenceOf10.getFinalResult();
		choiceOf12.setSuccessResult(new SuccessResult());
		SuccessResult sequenceOf13 = (SuccessResult) choiceOf12.getChosenValue();
		sequenceOf13.setAid(new OctetString(new byte[] { 0, 0, 0, 0, 0 }));
		sequenceOf13.setSimaResponse(new OctetString(new byte[] { 0 }));
		choiceOf9.setEuiccSignPIR(new EuiccSignPIR(new byte[] { (byte) 0x00 }));
		listOf1.add(listOf8);
		return (testValue);
	}

	/**
	 * Flag 1 recurses into the list printer and flag 2 prints the error alternative as its long
	 * value. Any other flag prints "<unknown choice>" and does not throw.
	 */
	public static void printValue(RetrieveNotificationsListResponse testValue, PrintStream out) {
		switch (testValue.getChosenFlag()) {
		case 1:
			out.print("notificationList : ");
			RetrieveNotificationsListResponseSample
					.printValue((RetrieveNotificationsListResponse.NotificationList) testValue.getChosenValue(), out);
			break;
		case 2:
			out.print("notificationsListResultError : ");
			out.print(((RetrieveNotificationsListResponse.NotificationsListResultError) testValue.getChosenValue())
					.longValue());
			break;
		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * The loop increments i inside its body so the comma test can look ahead: with two elements it
	 * prints element 0, sets i to 1, sees 1 < 2 and prints a comma, then prints element 1, sets i
	 * to 2 and prints none. An empty list prints "{", a newline at the original level and "}".
	 */
	public static void printValue(RetrieveNotificationsListResponse.NotificationList listOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < listOf.getSize();) {
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			RetrieveNotificationsListResponseSample.printValue(listOf.get(i), out);
			i++;
			if (i < listOf.getSize()) {
				out.print(",");
			}
		}
		// The pre-decrement restores indentlevel before the closing brace goes on its own line,
		// matching the increment after "{".
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Same dispatch pattern as the response printer: flag 1 and flag 2 each print a label and
	 * recurse into the matching sequence printer, and any other flag prints "<unknown choice>".
	 */
	public static void printValue(PendingNotification testValue, PrintStream out) {
		switch (testValue.getChosenFlag()) {
		case 1:
			out.print("profileInstallationResult : ");
			RetrieveNotificationsListResponseSample.printValue((ProfileInstallationResult) testValue.getChosenValue(),
					out);
			break;
		case 2:
			out.print("otherSignedNotification : ");
			RetrieveNotificationsListResponseSample.printValue((OtherSignedNotification) testValue.getChosenValue(),
					out);
			break;
		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * Both fields print unconditionally, so the comma after the first field is always written.
	 */
	public static void printValue(ProfileInstallationResult sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("profileInstallationResultData ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getProfileInstallationResultData(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("euiccSignPIR ");
		// A field that has no overload here is printed through PrintStream.print(Object), that is,
		// through its toString.
		out.print(sequenceOf.getEuiccSignPIR());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Prints four mandatory fields; the two certificates recurse into the Certificate printer,
	 * which walks down through TBSCertificate, Name and Validity.
	 */
	public static void printValue(OtherSignedNotification sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("tbsOtherNotification ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getTbsOtherNotification(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("euiccNotificationSignature ");
		out.print(sequenceOf.getEuiccNotificationSignature());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("euiccCertificate ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getEuiccCertificate(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("eumCertificate ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getEumCertificate(), out);
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * The optional smdpOid prints its own leading comma inside the if, so no stray comma appears
	 * when it is absent. The comma before finalResult is always printed because a mandatory field
	 * always precedes it.
	 */
	public static void printValue(ProfileInstallationResultData sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("transactionId ");
		out.print(sequenceOf.getTransactionId());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("notificationMetadata ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getNotificationMetadata(), out);
		if (sequenceOf.hasSmdpOid()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("smdpOid ");
			out.print(sequenceOf.getSmdpOid());
		}
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("finalResult ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getFinalResult(), out);
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * iccid is the optional last field, so its comma is written only when hasIccid is true, and
	 * the closing brace never follows a dangling comma.
	 */
	public static void printValue(NotificationMetadata sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("seqNumber ");
		out.print(sequenceOf.getSeqNumber());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("profileManagementOperation ");
		out.print(sequenceOf.getProfileManagementOperation());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("notificationAddress ");
		out.print(sequenceOf.getNotificationAddress());
		if (sequenceOf.hasIccid()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("iccid ");
			out.print(sequenceOf.getIccid());
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * All three fields are mandatory, so each separator comma is printed unconditionally.
	 */
	public static void printValue(Certificate sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("tbsCertificate ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getTbsCertificate(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("signatureAlgorithm ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getSignatureAlgorithm(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("signature ");
		out.print(sequenceOf.getSignature());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Flag 1 prints the successResult alternative and flag 2 the errorResult alternative, each
	 * through its sequence printer; any other flag prints "<unknown choice>".
	 */
	public static void printValue(ProfileInstallationResultData.FinalResult testValue, PrintStream out) {
		switch (testValue.getChosenFlag()) {
		case 1:
			out.print("successResult : ");
			RetrieveNotificationsListResponseSample.printValue((SuccessResult) testValue.getChosenValue(), out);
			break;
		case 2:
			out.print("errorResult : ");
			RetrieveNotificationsListResponseSample.printValue((ErrorResult) testValue.getChosenValue(), out);
			break;
		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * version is optional and comes first, so moreFields records whether anything was printed
	 * before serialNumber; without it an absent version would leave a comma right after "{". The
	 * three optional trailing fields each print their own leading comma instead.
	 */
	public static void printValue(TBSCertificate sequenceOf, PrintStream out) {
		boolean moreFields = false;
		out.print("{");
		indentlevel++;
		if (sequenceOf.hasVersion()) {
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("version ");
			// version is printed through longValue, so it shows as a plain number.
			out.print(sequenceOf.getVersion().longValue());
			moreFields = true;
		}
		// With version present this prints "{ version 2," and the serialNumber line follows; with
		// it absent, serialNumber follows "{" directly.
		if (moreFields) {
			out.print(",");
		}
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("serialNumber ");
		out.print(sequenceOf.getSerialNumber());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("signature ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getSignature(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("issuer ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getIssuer(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("validity ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getValidity(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("subject ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getSubject(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("subjectPublicKeyInfo ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getSubjectPublicKeyInfo(), out);
		if (sequenceOf.hasIssuerUniqueID()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("issuerUniqueID ");
			out.print(sequenceOf.getIssuerUniqueID());
		}
		if (sequenceOf.hasSubjectUniqueID()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("subjectUniqueID ");
			out.print(sequenceOf.getSubjectUniqueID());
		}
		if (sequenceOf.hasExtensions()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("extensions ");
			RetrieveNotificationsListResponseSample.printValue(sequenceOf.getExtensions(), out);
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * parameters is optional and last, so its comma is printed only when hasParameters is true.
	 */
	public static void printValue(AlgorithmIdentifier sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("algorithm ");
		out.print(sequenceOf.getAlgorithm());
		if (sequenceOf.hasParameters()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("parameters ");
			out.print(sequenceOf.getParameters());
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Both octet-string fields are mandatory and printed through toString.
	 */
	public static void printValue(SuccessResult sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("aid ");
		out.print(sequenceOf.getAid());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("simaResponse ");
		out.print(sequenceOf.getSimaResponse());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * bppCommandId and errorReason print through longValue as numbers; the optional simaResponse
	 * prints its own comma only when present.
	 */
	public static void printValue(ErrorResult sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("bppCommandId ");
		out.print(sequenceOf.getBppCommandId().longValue());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("errorReason ");
		out.print(sequenceOf.getErrorReason().longValue());
		if (sequenceOf.hasSimaResponse()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("simaResponse ");
			out.print(sequenceOf.getSimaResponse());
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Only flag 1 is handled; any other flag prints "<unknown choice>" instead of failing.
	 */
	public static void printValue(Name testValue, PrintStream out) {
		switch (testValue.getChosenFlag()) {
		case 1:
			out.print("rdnSequence : ");
			RetrieveNotificationsListResponseSample.printValue((RDNSequence) testValue.getChosenValue(), out);
			break;
		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * Each bound is a Time choice, so its text carries the alternative label from the Time
	 * printer.
	 */
	public static void printValue(Validity sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("notBefore ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getNotBefore(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("notAfter ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getNotAfter(), out);
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * The algorithm field reuses the AlgorithmIdentifier printer, nesting one indent level deeper.
	 */
	public static void printValue(SubjectPublicKeyInfo sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("algorithm ");
		RetrieveNotificationsListResponseSample.printValue(sequenceOf.getAlgorithm(), out);
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("subjectPublicKey ");
		out.print(sequenceOf.getSubjectPublicKey());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Same look-ahead comma loop as the notification list printer; an empty Extensions prints just
	 * the braces on separate lines.
	 */
	public static void printValue(Extensions listOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < listOf.getSize();) {
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			RetrieveNotificationsListResponseSample.printValue(listOf.get(i), out);
			i++;
			if (i < listOf.getSize()) {
				out.print(",");
			}
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Each element is a RelativeDistinguishedName, which is itself a list, so this nests two list
	 * printers.
	 */
	public static void printValue(RDNSequence listOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < listOf.getSize();) {
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			RetrieveNotificationsListResponseSample.printValue(listOf.get(i), out);
			i++;
			if (i < listOf.getSize()) {
				out.print(",");
			}
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Both alternatives print through the time objects' toString after a label; the casts follow
	 * the flag checked in each case.
	 */
	public static void printValue(Time testValue, PrintStream out) {
		switch (testValue.getChosenFlag()) {
		case 1:
			out.print("utcTime : ");
			out.print((UTCTime) testValue.getChosenValue());
			break;
		case 2:
			out.print("generalTime : ");
			out.print((GeneralizedTime) testValue.getChosenValue());
			break;
		default:
			out.print("<unknown choice>");
			break;
		}
	}

	/**
	 * critical is optional but sits between two mandatory fields, so its comma goes inside the if
	 * while the comma before extnValue is always printed.
	 */
	public static void printValue(Extension sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("extnID ");
		out.print(sequenceOf.getExtnID());
		if (sequenceOf.hasCritical()) {
			out.print(",");
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			out.print("critical ");
			out.print(sequenceOf.getCritical());
		}
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("extnValue ");
		out.print(sequenceOf.getExtnValue());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Same look-ahead comma loop; each element goes to the AttributeTypeAndValue printer.
	 */
	public static void printValue(RelativeDistinguishedName listOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		for (int i = 0; i < listOf.getSize();) {
			RetrieveNotificationsListResponseSample.newline(out, indentlevel);
			RetrieveNotificationsListResponseSample.printValue(listOf.get(i), out);
			i++;
			if (i < listOf.getSize()) {
				out.print(",");
			}
		}
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Both fields are mandatory; value is printed through its toString.
	 */
	public static void printValue(AttributeTypeAndValue sequenceOf, PrintStream out) {
		out.print("{");
		indentlevel++;
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("type ");
		out.print(sequenceOf.getType());
		out.print(",");
		RetrieveNotificationsListResponseSample.newline(out, indentlevel);
		out.print("value ");
		out.print(sequenceOf.getValue());
		RetrieveNotificationsListResponseSample.newline(out, --indentlevel);
		out.print("}");
	}

	/**
	 * Returns 0 when encoding and decoding both succeed and 1 when either fails, so main can sum
	 * failures across runs. The input is printed through its toString, and the decoded value is
	 * printed through the overloads above.
	 */
	public static int encodeDecodeAndPrint(RetrieveNotificationsListResponse testValue, int testnum) {
		Coder coder = Asn1.getDefaultCoder();
		System.out.println("\n--------------- Test run " + testnum + "---------------");
		System.out.println("\nEncoder input value:\n");
		System.out.print(testValue);
		// The settings are applied before encode is called, so the tracing printed under the
		// encoder and decoder headings comes from these calls.
		coder.enableEncoderDebugging();
		coder.enableDecoderDebugging();
		coder.enableEncoderConstraints();
		coder.enableDecoderConstraints();
		coder.enableAutomaticEncoding();
		coder.enableAutomaticDecoding();
		coder.enableContainedValueEncoding();
		coder.enableContainedValueDecoding();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// pdu stays null when encoding fails; the early return below keeps it from ever reaching
		// the decoder in that case.
		byte[] pdu = null;
		boolean encoded = true;
		try {
			System.out.print("\n\tTracing Information from Encoder...\n\n");
			coder.encode(testValue, buffer);
			pdu = buffer.toByteArray();
			System.out.print("\nPDU successfully encoded, in " + pdu.length + " bytes:\n");
			// XER, CXER and EXER are XML encoding rules whose output is text, so those bytes are
			// written as they are; any other coder's output is shown as hex.
			if ((coder instanceof XERCoder) || (coder instanceof CXERCoder) || (coder instanceof EXERCoder)) {
				System.out.write(pdu, 0, pdu.length);
			} else {
				HexTool.printHex(pdu);
			}
		} catch (EncodeFailedException e) {
			System.out.println("Encoding failed with return code = " + e.getReason());
			System.out.print(e);
			encoded = false;
		} catch (EncodeNotSupportedException e) {
			System.out.println("Encoding not supported for the value");
			System.out.print(e);
			encoded = false;
		}
		// Stops here on an encode failure; decoding a null pdu would fail in ByteArrayInputStream.
		if (!encoded) {
			return (1);
		}
		ByteArrayInputStream in = new ByteArrayInputStream(pdu);
		RetrieveNotificationsListResponse decodedValue = null;
		boolean decoded = true;
		try {
			System.out.print("\n\tTracing Information from Decoder...\n\n");
			// The input value is passed as the second argument to decode, and the result is cast
			// back to the response type.
			decodedValue = (RetrieveNotificationsListResponse) coder.decode(in, testValue);
			System.out.print("\nPDU successfully decoded.\n");
		} catch (DecodeFailedException e) {
			System.out.println("Decoding failed with return code = " + e.getReason());
			System.out.print(e);
			decoded = false;
		} catch (DecodeNotSupportedException e) {
			System.out.println("Decoding not supported for the value");
			System.out.print(e);
			decoded = false;
		}
		if (!decoded) {
			return (1);
		}
		System.out.print("\n\tDecoded PDU...\n\n");
		// The decoded value goes through the printValue overloads rather than toString, so the
		// output shows the field tree with indentation.
		printValue(decodedValue, System.out);
		System.out.print("\n");
		return (0);
	}

	/**
	 * numFailed sums the return codes of the runs; with the single run here it ends as 0 or 1.
	 */
	public static void main(String[] args) {
		RetrieveNotificationsListResponse valueToEncode = createSampleValue();
		int numFailed = 0;
		numFailed += encodeDecodeAndPrint(valueToEncode, 1);
		// Ends the test output with a newline at indent level 0 before the summary line.
		newline(System.out, 0);
		// Any nonzero count prints how many values failed; otherwise the success message is
		// printed.
		if (numFailed > 0) {
			System.out.println(numFailed + " values failed.");
		} else {
			System.out.println("All values encoded and decoded successfully.");
		}
	}

}

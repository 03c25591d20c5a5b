/*
 * Builds one RemoteProfileProvisioningRequest value, sends it through the default ASN.1 coder and
 * back, and prints the decoded result as nested brace text. main calls createSampleValue, passes
 * the value to encodeDecodeAndPrint, and that method encodes it to a byte array, decodes those
 * bytes, then starts the printValue overload chain on the decoded object. The printValue overloads
 * follow the value's type tree: each CHOICE printer switches on the chosen flag and hands off to
 * the overload for that alternative, and each SEQUENCE or list printer calls the overloads of its
 * fields or elements. All printers share the inherited indentlevel counter, which each brace
 * printer raises after its opening brace and lowers before its closing one, so the depth of the
 * printed nesting follows the depth of the recursion.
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
import com.bravonor.asn1.pkix1implicit88.SubjectKeyIdentifier;
import com.bravonor.asn1.rspdefinitions.AuthenticateClientRequest;
import com.bravonor.asn1.rspdefinitions.AuthenticateResponseError;
import com.bravonor.asn1.rspdefinitions.AuthenticateResponseOk;
import com.bravonor.asn1.rspdefinitions.AuthenticateServerResponse;
import com.bravonor.asn1.rspdefinitions.CancelSessionRequestEs9;
import com.bravonor.asn1.rspdefinitions.CancelSessionResponse;
import com.bravonor.asn1.rspdefinitions.CancelSessionResponseOk;
import com.bravonor.asn1.rspdefinitions.CertificationDataObject;
import com.bravonor.asn1.rspdefinitions.CtxParams1;
import com.bravonor.asn1.rspdefinitions.CtxParamsForCommonAuthentication;
import com.bravonor.asn1.rspdefinitions.DeviceCapabilities;
import com.bravonor.asn1.rspdefinitions.DeviceInfo;
import com.bravonor.asn1.rspdefinitions.EUICCInfo1;
import com.bravonor.asn1.rspdefinitions.EUICCInfo2;
import com.bravonor.asn1.rspdefinitions.EUICCSigned2;
import com.bravonor.asn1.rspdefinitions.ErrorResult;
import com.bravonor.asn1.rspdefinitions.EuiccCancelSessionSigned;
import com.bravonor.asn1.rspdefinitions.EuiccSigned1;
import com.bravonor.asn1.rspdefinitions.GetBoundProfilePackageRequest;
import com.bravonor.asn1.rspdefinitions.HandleNotification;
import com.bravonor.asn1.rspdefinitions.InitiateAuthenticationRequest;
import com.bravonor.asn1.rspdefinitions.NotificationMetadata;
import com.bravonor.asn1.rspdefinitions.Octet16;
import com.bravonor.asn1.rspdefinitions.OtherSignedNotification;
import com.bravonor.asn1.rspdefinitions.PendingNotification;
import com.bravonor.asn1.rspdefinitions.PrepareDownloadResponse;
import com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseError;
import com.bravonor.asn1.rspdefinitions.PrepareDownloadResponseOk;
import com.bravonor.asn1.rspdefinitions.ProfileInstallationResult;
import com.bravonor.asn1.rspdefinitions.ProfileInstallationResultData;
import com.bravonor.asn1.rspdefinitions.RemoteProfileProvisioningRequest;
import com.bravonor.asn1.rspdefinitions.SuccessResult;
import com.bravonor.asn1.rspdefinitions.VersionType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Has only static members. indentlevel and newline are inherited from SampleUtil, and every brace
 * printer here changes that one counter, so each printer must leave it at its entry value when it
 * returns or every later line will be misplaced.
 */
public class RemoteProfileProvisioningRequestSample
  extends SampleUtil
{
  /**
   * Private, so the class is never instantiated; main and the static helpers are its only entry
   * points.
   */
  private RemoteProfileProvisioningRequestSample()
  {
  }

  /**
   * Builds a request whose CHOICE holds the initiateAuthenticationRequest alternative, the only
   * alternative this method fills. The fields are filled through references fetched back with
   * getChosenValue and getEuiccInfo1, so each nested object is attached with its setter before the
   * matching getter is called and its fields are set.
   */
  public static RemoteProfileProvisioningRequest createSampleValue()
  {
    /* create a RemoteProfileProvisioningRequest instance */
    RemoteProfileProvisioningRequest remoteProfileProvisioningRequest_1 = RemoteProfileProvisioningRequest.createRemoteProfileProvisioningRequestWithInitiateAuthenticationRequest(new InitiateAuthenticationRequest());
    /* access created choice value */
    InitiateAuthenticationRequest initiateAuthenticationRequest_1 = (InitiateAuthenticationRequest)remoteProfileProvisioningRequest_1.getChosenValue();
    initiateAuthenticationRequest_1.setEuiccChallenge(new Octet16(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
    initiateAuthenticationRequest_1.setSmdpAddress(new UTF8String16("smdpAddress"));
    // EUICCInfo1 is attached empty first so that getEuiccInfo1 on the next statement has an object
    // to return, whose svn and two key-identifier lists are then filled in place.
    initiateAuthenticationRequest_1.setEuiccInfo1(new EUICCInfo1());
    /* accessing property of type EUICCInfo1 */
    EUICCInfo1 euiccInfo1_1 = initiateAuthenticationRequest_1.getEuiccInfo1();
    euiccInfo1_1.setSvn(new VersionType(new byte[] {0, 0, 0}));
    // The verification list is attached before it is fetched and filled, in the same set, get,
    // fill order used for euiccInfo1.
    euiccInfo1_1.setEuiccCiPKIdListForVerification(new EUICCInfo1.EuiccCiPKIdListForVerification());
    /* accessing property of type EuiccCiPKIdListForVerification */
    EUICCInfo1.EuiccCiPKIdListForVerification euiccCiPKIdListForVerification_1 = euiccInfo1_1.getEuiccCiPKIdListForVerification();
    euiccCiPKIdListForVerification_1.add(new SubjectKeyIdentifier(new byte[] {0}));
    // The same identifier bytes are added twice, so this list holds two entries; the list printer
    // later writes them as first entry, comma, second entry.
    euiccCiPKIdListForVerification_1.add(new SubjectKeyIdentifier(new byte[] {0}));
    euiccInfo1_1.setEuiccCiPKIdListForSigning(new EUICCInfo1.EuiccCiPKIdListForSigning());
    /* accessing property of type EuiccCiPKIdListForSigning */
    EUICCInfo1.EuiccCiPKIdListForSigning euiccCiPKIdListForSigning_1 = euiccInfo1_1.getEuiccCiPKIdListForSigning();
    euiccCiPKIdListForSigning_1.add(new SubjectKeyIdentifier(new byte[] {0}));
    // The signing list is filled in the same way as the verification list, again with two entries,
    // so both lists in the printed EUICCInfo1 show two elements.
    euiccCiPKIdListForSigning_1.add(new SubjectKeyIdentifier(new byte[] {0}));
    return remoteProfileProvisioningRequest_1;
  }

  /**
   * Dispatches on getChosenFlag: flags 1 to 5 select the five request alternatives, and each
   * prints a label and " : " followed by the output of that alternative's own printer. The cast in
   * each case depends on the flag and the stored value agreeing. Any other flag prints <unknown
   * choice> and nothing more. CHOICE printers leave indentlevel untouched, because the
   * alternative's printer does its own nesting.
   */
  public static void printValue(RemoteProfileProvisioningRequest inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("initiateAuthenticationRequest : ");
      printValue((InitiateAuthenticationRequest)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("authenticateClientRequest : ");
      printValue((AuthenticateClientRequest)inValue.getChosenValue(), out);
      break;
    case 3:
      out.print("getBoundProfilePackageRequest : ");
      printValue((GetBoundProfilePackageRequest)inValue.getChosenValue(), out);
      break;
    case 4:
      out.print("cancelSessionRequestEs9 : ");
      printValue((CancelSessionRequestEs9)inValue.getChosenValue(), out);
      break;
    case 5:
      out.print("handleNotification : ");
      printValue((HandleNotification)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Prints the three fields in declared order, each on a new line at the raised level, with a
   * comma after every field except the last. euiccInfo1 is structured, so it goes through its own
   * printer, which raises indentlevel again on entry and restores it before returning.
   */
  public static void printValue(InitiateAuthenticationRequest inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("euiccChallenge ");
    out.print(inValue.getEuiccChallenge());
    out.print(",");
    newline(out, indentlevel);
    out.print("smdpAddress ");
    out.print(inValue.getSmdpAddress());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccInfo1 ");
    printValue(inValue.getEuiccInfo1(), out);
    // The pre-decrement lowers indentlevel before newline uses it, so the closing brace is placed
    // at the level this method was entered with, one less than its fields; a post-decrement here
    // would place the brace one level too deep and leave the counter one level high for every
    // later line.
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * transactionId is printed directly with out.print, while the response goes through the CHOICE
   * printer, so the line reads the field name followed by the chosen alternative's label, for
   * example "authenticateServerResponse authenticateResponseOk : {".
   */
  public static void printValue(AuthenticateClientRequest inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("authenticateServerResponse ");
    printValue(inValue.getAuthenticateServerResponse(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Same two-field layout as the client request: a transactionId printed directly, then the
   * prepareDownloadResponse CHOICE, whose printer adds the downloadResponseOk or
   * downloadResponseError label.
   */
  public static void printValue(GetBoundProfilePackageRequest inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("prepareDownloadResponse ");
    printValue(inValue.getPrepareDownloadResponse(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Same two-field layout again; the cancelSessionResponse CHOICE printer either nests a
   * structured block or, for the error alternative, prints a single number.
   */
  public static void printValue(CancelSessionRequestEs9 inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("cancelSessionResponse ");
    printValue(inValue.getCancelSessionResponse(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Has a single field, so no comma is printed; the nested PendingNotification CHOICE supplies the
   * alternative label.
   */
  public static void printValue(HandleNotification inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("pendingNotification ");
    printValue(inValue.getPendingNotification(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The two lists go to the EUICCInfo1 list overloads. The EUICCInfo2 lists are separate nested
   * types with their own overloads, and Java picks the overload from the static type of the
   * getter's result.
   */
  public static void printValue(EUICCInfo1 inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("svn ");
    out.print(inValue.getSvn());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCiPKIdListForVerification ");
    printValue(inValue.getEuiccCiPKIdListForVerification(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCiPKIdListForSigning ");
    printValue(inValue.getEuiccCiPKIdListForSigning(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Two-alternative CHOICE: flag 1 prints the Ok block, flag 2 the Error block, and any other flag
   * prints <unknown choice>.
   */
  public static void printValue(AuthenticateServerResponse inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("authenticateResponseOk : ");
      printValue((AuthenticateResponseOk)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("authenticateResponseError : ");
      printValue((AuthenticateResponseError)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Flag 1 prints downloadResponseOk, flag 2 prints downloadResponseError; the labels differ from
   * the Java class names, and the labels are what appear in the output.
   */
  public static void printValue(PrepareDownloadResponse inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("downloadResponseOk : ");
      printValue((PrepareDownloadResponseOk)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("downloadResponseError : ");
      printValue((PrepareDownloadResponseError)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * The error alternative is printed through longValue rather than through a printer, because it
   * is a single number with no fields, so this branch writes the label and the number on one line
   * with no braces.
   */
  public static void printValue(CancelSessionResponse inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("cancelSessionResponseOk : ");
      printValue((CancelSessionResponseOk)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("cancelSessionResponseError : ");
      out.print(((CancelSessionResponse.CancelSessionResponseError)inValue.getChosenValue()).longValue());
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Flag 1 selects the profile installation result and flag 2 the other signed notification, each
   * printed by its own overload.
   */
  public static void printValue(PendingNotification inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("profileInstallationResult : ");
      printValue((ProfileInstallationResult)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("otherSignedNotification : ");
      printValue((OtherSignedNotification)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Each element is written with out.print, which uses the element's own text form, after a
   * newline at the raised level. The test i_1 + 1 < getSize() puts a comma after every element but
   * the last: with size 2, a comma follows index 0 and none follows index 1. An empty list prints
   * only the opening brace, a newline and the closing brace. getSize is read again on every pass,
   * so the list must not change while it is printed.
   */
  public static void printValue(EUICCInfo1.EuiccCiPKIdListForVerification inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      out.print(inValue.get(i_1));
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Same loop as the verification list printer; the two list types share no overload, so the body
   * appears once for each type.
   */
  public static void printValue(EUICCInfo1.EuiccCiPKIdListForSigning inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      out.print(inValue.get(i_1));
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * All four fields are mandatory, so the comma placement is fixed. Both certificates go through
   * the Certificate printer, which nests TBSCertificate, names and validity, so this block expands
   * to several levels deeper than its own.
   */
  public static void printValue(AuthenticateResponseOk inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("euiccSigned1 ");
    printValue(inValue.getEuiccSigned1(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccSignature1 ");
    out.print(inValue.getEuiccSignature1());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCertificate ");
    printValue(inValue.getEuiccCertificate(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("eumCertificate ");
    printValue(inValue.getEumCertificate(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Both fields are printed directly with out.print; the error code appears as its own text form,
   * not through longValue.
   */
  public static void printValue(AuthenticateResponseError inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("authenticateErrorCode ");
    out.print(inValue.getAuthenticateErrorCode());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The signed part nests through the EUICCSigned2 printer and the signature is written directly,
   * giving one structured field and one flat field.
   */
  public static void printValue(PrepareDownloadResponseOk inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("euiccSigned2 ");
    printValue(inValue.getEuiccSigned2(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccSignature2 ");
    out.print(inValue.getEuiccSignature2());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Mirrors the authenticate error layout: a transactionId, then the error code written with
   * out.print.
   */
  public static void printValue(PrepareDownloadResponseError inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("downloadErrorCode ");
    out.print(inValue.getDownloadErrorCode());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The signed part nests through its own printer and the signature follows as a flat value, the
   * same shape as PrepareDownloadResponseOk.
   */
  public static void printValue(CancelSessionResponseOk inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("euiccCancelSessionSigned ");
    printValue(inValue.getEuiccCancelSessionSigned(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCancelSessionSignature ");
    out.print(inValue.getEuiccCancelSessionSignature());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The result data nests several levels, through NotificationMetadata and the FinalResult CHOICE,
   * before the flat signature closes the block.
   */
  public static void printValue(ProfileInstallationResult inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("profileInstallationResultData ");
    printValue(inValue.getProfileInstallationResultData(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccSignPIR ");
    out.print(inValue.getEuiccSignPIR());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Same four-field shape as AuthenticateResponseOk: a nested signed body, a flat signature, then
   * two certificates through the shared Certificate printer.
   */
  public static void printValue(OtherSignedNotification inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("tbsOtherNotification ");
    printValue(inValue.getTbsOtherNotification(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccNotificationSignature ");
    out.print(inValue.getEuiccNotificationSignature());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCertificate ");
    printValue(inValue.getEuiccCertificate(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("eumCertificate ");
    printValue(inValue.getEumCertificate(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Five mandatory fields; euiccInfo2 and ctxParams1 go through their printers, and ctxParams1 is
   * a CHOICE, so its line carries an alternative label after the field name.
   */
  public static void printValue(EuiccSigned1 inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("serverAddress ");
    out.print(inValue.getServerAddress());
    out.print(",");
    newline(out, indentlevel);
    out.print("serverChallenge ");
    out.print(inValue.getServerChallenge());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccInfo2 ");
    printValue(inValue.getEuiccInfo2(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("ctxParams1 ");
    printValue(inValue.getCtxParams1(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * tbsCertificate and signatureAlgorithm nest through their printers; the signature is written
   * directly as the last field.
   */
  public static void printValue(Certificate inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("tbsCertificate ");
    printValue(inValue.getTbsCertificate(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("signatureAlgorithm ");
    printValue(inValue.getSignatureAlgorithm(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("signature ");
    out.print(inValue.getSignature());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The optional hashCc writes its separating comma inside the has-check, so when it is absent the
   * block ends at euiccOtpk with no trailing comma.
   */
  public static void printValue(EUICCSigned2 inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccOtpk ");
    out.print(inValue.getEuiccOtpk());
    if (inValue.hasHashCc())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("hashCc ");
      out.print(inValue.getHashCc());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * reason is printed through longValue, as the numeric value of a number-typed field, while
   * smdpOid is written with its own text form.
   */
  public static void printValue(EuiccCancelSessionSigned inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("smdpOid ");
    out.print(inValue.getSmdpOid());
    out.print(",");
    newline(out, indentlevel);
    out.print("reason ");
    out.print(inValue.getReason().longValue());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * smdpOid lies between two mandatory fields. Its block writes the comma that separates it from
   * notificationMetadata, and the unconditional comma after it separates whichever of the two came
   * last from finalResult, so the output is well formed whether smdpOid is present or not.
   */
  public static void printValue(ProfileInstallationResultData inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("transactionId ");
    out.print(inValue.getTransactionId());
    out.print(",");
    newline(out, indentlevel);
    out.print("notificationMetadata ");
    printValue(inValue.getNotificationMetadata(), out);
    if (inValue.hasSmdpOid())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("smdpOid ");
      out.print(inValue.getSmdpOid());
    }
    out.print(",");
    newline(out, indentlevel);
    out.print("finalResult ");
    printValue(inValue.getFinalResult(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The only optional field, iccid, comes last, so its comma goes inside the has-check and an
   * absent iccid leaves no trailing comma after notificationAddress.
   */
  public static void printValue(NotificationMetadata inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("seqNumber ");
    out.print(inValue.getSeqNumber());
    out.print(",");
    newline(out, indentlevel);
    out.print("profileManagementOperation ");
    out.print(inValue.getProfileManagementOperation());
    out.print(",");
    newline(out, indentlevel);
    out.print("notificationAddress ");
    out.print(inValue.getNotificationAddress());
    if (inValue.hasIccid())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("iccid ");
      out.print(inValue.getIccid());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Optional fields are mixed with mandatory ones; each optional block writes its own leading
   * comma, and each mandatory field after an optional one writes an unconditional comma first. For
   * example, with javacardVersion present and globalplatformVersion absent, the output goes
   * uiccCapability, comma, javacardVersion, comma, rspCapability. This works because
   * uiccCapability, printed before the first optional field, is mandatory.
   */
  public static void printValue(EUICCInfo2 inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("profileVersion ");
    out.print(inValue.getProfileVersion());
    out.print(",");
    newline(out, indentlevel);
    out.print("svn ");
    out.print(inValue.getSvn());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccFirmwareVer ");
    out.print(inValue.getEuiccFirmwareVer());
    out.print(",");
    newline(out, indentlevel);
    out.print("extCardResource ");
    out.print(inValue.getExtCardResource());
    out.print(",");
    newline(out, indentlevel);
    out.print("uiccCapability ");
    out.print(inValue.getUiccCapability());
    if (inValue.hasJavacardVersion())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("javacardVersion ");
      out.print(inValue.getJavacardVersion());
    }
    if (inValue.hasGlobalplatformVersion())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("globalplatformVersion ");
      out.print(inValue.getGlobalplatformVersion());
    }
    out.print(",");
    newline(out, indentlevel);
    out.print("rspCapability ");
    out.print(inValue.getRspCapability());
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCiPKIdListForVerification ");
    printValue(inValue.getEuiccCiPKIdListForVerification(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("euiccCiPKIdListForSigning ");
    printValue(inValue.getEuiccCiPKIdListForSigning(), out);
    if (inValue.hasEuiccCategory())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("euiccCategory ");
      out.print(inValue.getEuiccCategory());
    }
    if (inValue.hasForbiddenProfilePolicyRules())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("forbiddenProfilePolicyRules ");
      out.print(inValue.getForbiddenProfilePolicyRules());
    }
    out.print(",");
    newline(out, indentlevel);
    out.print("ppVersion ");
    out.print(inValue.getPpVersion());
    out.print(",");
    newline(out, indentlevel);
    out.print("sasAcreditationNumber ");
    out.print(inValue.getSasAcreditationNumber());
    // certificationDataObject is the last field and the only structured optional one, so it is the
    // only optional here that goes through a nested printer.
    if (inValue.hasCertificationDataObject())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("certificationDataObject ");
      printValue(inValue.getCertificationDataObject(), out);
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * A CHOICE with a single handled alternative; flag 1 nests the common-authentication block, and
   * any other flag prints <unknown choice>.
   */
  public static void printValue(CtxParams1 inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("ctxParamsForCommonAuthentication : ");
      printValue((CtxParamsForCommonAuthentication)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * version is the only field that can come before serialNumber, so isFirstPrinted only records
   * whether it was printed: when version is absent, serialNumber opens the block with no leading
   * comma. version is printed through longValue. Every later optional field follows the mandatory
   * subjectPublicKeyInfo, so those blocks write their comma unconditionally inside the has-check
   * and need no flag.
   */
  public static void printValue(TBSCertificate inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    boolean isFirstPrinted = false;
    if (inValue.hasVersion())
    {
      newline(out, indentlevel);
      out.print("version ");
      out.print(inValue.getVersion().longValue());
      isFirstPrinted = true;
    }
    if (isFirstPrinted)
      out.print(",");
    newline(out, indentlevel);
    out.print("serialNumber ");
    out.print(inValue.getSerialNumber());
    out.print(",");
    newline(out, indentlevel);
    out.print("signature ");
    printValue(inValue.getSignature(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("issuer ");
    printValue(inValue.getIssuer(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("validity ");
    printValue(inValue.getValidity(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("subject ");
    printValue(inValue.getSubject(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("subjectPublicKeyInfo ");
    printValue(inValue.getSubjectPublicKeyInfo(), out);
    if (inValue.hasIssuerUniqueID())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("issuerUniqueID ");
      out.print(inValue.getIssuerUniqueID());
    }
    if (inValue.hasSubjectUniqueID())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("subjectUniqueID ");
      out.print(inValue.getSubjectUniqueID());
    }
    if (inValue.hasExtensions())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("extensions ");
      printValue(inValue.getExtensions(), out);
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * algorithm is mandatory and comes first, so the optional parameters block can always write its
   * leading comma inside the has-check.
   */
  public static void printValue(AlgorithmIdentifier inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("algorithm ");
    out.print(inValue.getAlgorithm());
    if (inValue.hasParameters())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("parameters ");
      out.print(inValue.getParameters());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Flag 1 prints a successResult block and flag 2 an errorResult block.
   */
  public static void printValue(ProfileInstallationResultData.FinalResult inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("successResult : ");
      printValue((SuccessResult)inValue.getChosenValue(), out);
      break;
    case 2:
      out.print("errorResult : ");
      printValue((ErrorResult)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Same loop and comma rule as the EUICCInfo1 lists, for the distinct EUICCInfo2 nested type; an
   * empty list prints an empty pair of braces.
   */
  public static void printValue(EUICCInfo2.EuiccCiPKIdListForVerification inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      out.print(inValue.get(i_1));
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Same loop again, for the EUICCInfo2 signing list type.
   */
  public static void printValue(EUICCInfo2.EuiccCiPKIdListForSigning inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      out.print(inValue.get(i_1));
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Two mandatory fields, both written directly with out.print and separated by one comma.
   */
  public static void printValue(CertificationDataObject inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("platformLabel ");
    out.print(inValue.getPlatformLabel());
    out.print(",");
    newline(out, indentlevel);
    out.print("discoveryBaseURL ");
    out.print(inValue.getDiscoveryBaseURL());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * matchingId is the only field that can come before deviceInfo, so isFirstPrinted decides
   * whether a comma separates them; without matchingId the block starts directly with deviceInfo.
   */
  public static void printValue(CtxParamsForCommonAuthentication inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    boolean isFirstPrinted = false;
    if (inValue.hasMatchingId())
    {
      newline(out, indentlevel);
      out.print("matchingId ");
      out.print(inValue.getMatchingId());
      isFirstPrinted = true;
    }
    if (isFirstPrinted)
      out.print(",");
    newline(out, indentlevel);
    out.print("deviceInfo ");
    printValue(inValue.getDeviceInfo(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * A one-alternative CHOICE: flag 1 nests the RDN sequence and any other flag prints <unknown
   * choice>.
   */
  public static void printValue(Name inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("rdnSequence : ");
      printValue((RDNSequence)inValue.getChosenValue(), out);
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * Each bound is a Time CHOICE, so each line reads the field name, then the utcTime or
   * generalTime label, then the time value, with no braces of its own.
   */
  public static void printValue(Validity inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("notBefore ");
    printValue(inValue.getNotBefore(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("notAfter ");
    printValue(inValue.getNotAfter(), out);
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * The algorithm nests through the AlgorithmIdentifier printer, which is shared with the
   * certificate's signature fields; the key is written directly.
   */
  public static void printValue(SubjectPublicKeyInfo inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("algorithm ");
    printValue(inValue.getAlgorithm(), out);
    out.print(",");
    newline(out, indentlevel);
    out.print("subjectPublicKey ");
    out.print(inValue.getSubjectPublicKey());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Unlike the key-identifier lists, each element here is structured, so it goes through the
   * Extension printer rather than its text form; each element therefore adds a braced block one
   * level deeper, and the comma rule is the same i_1 + 1 < getSize() test.
   */
  public static void printValue(Extensions inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      printValue(inValue.get(i_1), out);
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Both fields are mandatory and written directly, separated by one comma.
   */
  public static void printValue(SuccessResult inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("aid ");
    out.print(inValue.getAid());
    out.print(",");
    newline(out, indentlevel);
    out.print("simaResponse ");
    out.print(inValue.getSimaResponse());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * bppCommandId and errorReason are printed through longValue as numbers; the optional
   * simaResponse comes last and writes its own comma only when present.
   */
  public static void printValue(ErrorResult inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("bppCommandId ");
    out.print(inValue.getBppCommandId().longValue());
    out.print(",");
    newline(out, indentlevel);
    out.print("errorReason ");
    out.print(inValue.getErrorReason().longValue());
    if (inValue.hasSimaResponse())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("simaResponse ");
      out.print(inValue.getSimaResponse());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * deviceCapabilities nests through its printer and can be an empty pair of braces when none of
   * its fields are set; imei comes last and writes its comma only when present.
   */
  public static void printValue(DeviceInfo inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("tac ");
    out.print(inValue.getTac());
    out.print(",");
    newline(out, indentlevel);
    out.print("deviceCapabilities ");
    printValue(inValue.getDeviceCapabilities(), out);
    if (inValue.hasImei())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("imei ");
      out.print(inValue.getImei());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * A distinguished name prints three levels deep: this sequence, each RelativeDistinguishedName
   * set inside it, and each AttributeTypeAndValue inside that, with indentlevel one higher at each
   * level.
   */
  public static void printValue(RDNSequence inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      printValue(inValue.get(i_1), out);
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Flag 1 writes the value as UTCTime and flag 2 as GeneralizedTime, both through out.print, so
   * the time appears in its own text form after the label.
   */
  public static void printValue(Time inValue, java.io.PrintStream out)
  {
    switch (inValue.getChosenFlag())
    {
    case 1:
      out.print("utcTime : ");
      out.print((UTCTime)inValue.getChosenValue());
      break;
    case 2:
      out.print("generalTime : ");
      out.print((GeneralizedTime)inValue.getChosenValue());
      break;
    default:
      out.print("<unknown choice>");
    }
  }

  /**
   * critical lies between two mandatory fields, the same pattern as smdpOid in
   * ProfileInstallationResultData: its block writes its own comma, and the unconditional comma
   * before extnValue separates it from whichever field came before.
   */
  public static void printValue(Extension inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("extnID ");
    out.print(inValue.getExtnID());
    if (inValue.hasCritical())
    {
      out.print(",");
      newline(out, indentlevel);
      out.print("critical ");
      out.print(inValue.getCritical());
    }
    out.print(",");
    newline(out, indentlevel);
    out.print("extnValue ");
    out.print(inValue.getExtnValue());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Every field is optional, so isFirstPrinted carries whether any earlier field was printed and a
   * comma is written only before the second and later fields. For example, with only
   * eutranSupportedRelease and rspCrlSupportedVersion present, eutran prints without a comma and
   * sets the flag, and rspCrl prints a comma first. With no fields present the output is just the
   * opening brace, a newline and the closing brace.
   */
  public static void printValue(DeviceCapabilities inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    boolean isFirstPrinted = false;
    if (inValue.hasGsmSupportedRelease())
    {
      newline(out, indentlevel);
      out.print("gsmSupportedRelease ");
      out.print(inValue.getGsmSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasUtranSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("utranSupportedRelease ");
      out.print(inValue.getUtranSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasCdma2000onexSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("cdma2000onexSupportedRelease ");
      out.print(inValue.getCdma2000onexSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasCdma2000hrpdSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("cdma2000hrpdSupportedRelease ");
      out.print(inValue.getCdma2000hrpdSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasCdma2000ehrpdSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("cdma2000ehrpdSupportedRelease ");
      out.print(inValue.getCdma2000ehrpdSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasEutranSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("eutranSupportedRelease ");
      out.print(inValue.getEutranSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasContactlessSupportedRelease())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("contactlessSupportedRelease ");
      out.print(inValue.getContactlessSupportedRelease());
      isFirstPrinted = true;
    }
    if (inValue.hasRspCrlSupportedVersion())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("rspCrlSupportedVersion ");
      out.print(inValue.getRspCrlSupportedVersion());
      isFirstPrinted = true;
    }
    // The last optional field does not set isFirstPrinted, because no field after it reads the
    // flag.
    if (inValue.hasRspRpmSupportedVersion())
    {
      if (isFirstPrinted)
        out.print(",");
      newline(out, indentlevel);
      out.print("rspRpmSupportedVersion ");
      out.print(inValue.getRspRpmSupportedVersion());
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Elements are AttributeTypeAndValue pairs printed as nested blocks, with the same comma rule as
   * the other list printers.
   */
  public static void printValue(RelativeDistinguishedName inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    for (int i_1 = 0; i_1 < inValue.getSize(); ++i_1)
    {
      newline(out, indentlevel);
      printValue(inValue.get(i_1), out);
      if (i_1 + 1 < inValue.getSize())
        out.print(",");
    }
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Both fields are written directly with out.print; the value appears in its own text form, with
   * no interpretation of the attribute type.
   */
  public static void printValue(AttributeTypeAndValue inValue, java.io.PrintStream out)
  {
    out.print("{");
    ++indentlevel;
    newline(out, indentlevel);
    out.print("type ");
    out.print(inValue.getType());
    out.print(",");
    newline(out, indentlevel);
    out.print("value ");
    out.print(inValue.getValue());
    newline(out, --indentlevel);
    out.print("}");
  }

  /**
   * Returns 0 when both encoding and decoding succeed and 1 when either fails, printing the input,
   * the encoded bytes and the decoded value along the way. The coder options are enabled before
   * the first encode call so they are in effect for both stages. Decoding runs only after encoding
   * succeeds, and it reads back exactly the bytes just produced.
   */
  public static int encodeDecodeAndPrint(RemoteProfileProvisioningRequest value, int run)
{
    int result = 0;
    // e starts true and is cleared by any of the four catch blocks; it is checked after each stage
    // so that a failed stage returns before the next one begins.
    boolean e = true;
    Coder coder = Asn1.getDefaultCoder();
    System.out.println("\n--------------- Test run " + run + "---------------");
    System.out.println("\nEncoder input value:\n");
    // Prints the input through its own text form, not through printValue, so the input and the
    // decoded output appear in different layouts.
    System.out.print(value);
    coder.enableEncoderDebugging();
    coder.enableDecoderDebugging();
    // Constraint checking is turned on for both directions, so a field value outside its declared
    // constraints can make the encode or decode call fail and reach the matching catch block.
    coder.enableEncoderConstraints();
    coder.enableDecoderConstraints();
    coder.enableAutomaticEncoding();
    coder.enableAutomaticDecoding();
    coder.enableContainedValueEncoding();
    coder.enableContainedValueDecoding();
    /* encode the value */
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    byte[] tmpArray = null;
    RemoteProfileProvisioningRequest result1 = null;
    try
    {
      System.out.print("\n\tTracing Information from Encoder...\n\n");
      coder.encode(value, os);
      // tmpArray is set only after encode returns normally; if encoding throws, it stays null and
      // the early return below keeps it from reaching ByteArrayInputStream, whose constructor
      // would throw on a null array.
      tmpArray = os.toByteArray();
      // The XER, CXER and EXER coders that follow produce text output, so their bytes are written
      // raw; every other coder's output goes through HexTool.printHex.
      System.out.print("\nPDU successfully encoded, in " + tmpArray.length + " bytes:\n");
      /* print encoded PDU */
      if (coder instanceof XERCoder || coder instanceof CXERCoder || coder instanceof EXERCoder)
        System.out.write(tmpArray, 0, tmpArray.length);
      else
        HexTool.printHex(tmpArray);
    }
    catch (EncodeFailedException efe)
    {
      e = false;
      System.out.println("Encoding failed with return code = " + efe.getReason());
      System.out.print(efe);
    }
    catch (EncodeNotSupportedException ene)
    {
      e = false;
      System.out.println("Encoding not supported for the value");
      System.out.print(ene);
    }
    // This return stops a failed encode from going on to decode.
    if (e == false)
      return (1);
    ByteArrayInputStream is = new ByteArrayInputStream(tmpArray);
    /* decode the value */
    try
    {
      System.out.print("\n\tTracing Information from Decoder...\n\n");
      // The original value is passed to decode as its second argument, and the result is cast back
      // to RemoteProfileProvisioningRequest, so the decoded object must be of that type or the
      // cast throws.
      result1 = (RemoteProfileProvisioningRequest)coder.decode(is, value);
      System.out.print("\nPDU successfully decoded.\n");
    }
    catch (DecodeFailedException dfe)
    {
      e = false;
      System.out.println("Decoding failed with return code = " + dfe.getReason());
      System.out.print(dfe);
    }
    catch (DecodeNotSupportedException dne)
    {
      e = false;
      System.out.println("Decoding not supported for the value");
      System.out.print(dne);
    }
    // A decode failure returns 1 here, so printValue is never reached with a null result1.
    if (e == false)
      return (1);
    System.out.print("\n\tDecoded PDU...\n\n");
    // Starts the printValue chain at the top-level CHOICE, the first of the printers that share
    // indentlevel for this value.
    printValue(result1, System.out);
    System.out.print("\n");
    return (result);
  }

  /**
   * Runs one encode and decode round and adds its result to the failure total; with one run the
   * total is 0 or 1, and a nonzero total prints the failure count instead of the success message.
   */
  public static void main(String[] args)
{
    int result = 0;
    RemoteProfileProvisioningRequest value1 = createSampleValue();
    int result1 = encodeDecodeAndPrint(value1, 1);
    result += result1;
    // Level 0 is passed explicitly, so the line break before the summary does not depend on where
    // the printers left indentlevel.
    newline(System.out, 0);
    if (result > 0)
      System.out.println(result + " values failed.");
    else
      System.out.println("All values encoded and decoded successfully.");
  }

}

/*
 * Builds one sample ProfileInfoListResponse that holds the list alternative with two identical
 * ProfileInfo entries, encodes and decodes it once with the default ASN.1 coder, and prints the
 * decoded result as an indented, brace-delimited text tree. main calls createSampleValue, passes
 * the value to encodeDecodeAndPrint, and reports that method's return value as a failure count.
 * The printValue overloads call one another in nesting order: response, list, ProfileInfo, then
 * the nested configuration list, operator record and proprietary-data record. They share the
 * static SampleUtil.indentlevel, which each overload raises on entry and lowers before its closing
 * brace, so every raise must be matched for later lines to indent correctly.
 */
package com.bravonor.asn1.samples.rspdefinitions;

import com.obvivia.asn1.CXERCoder;
import com.obvivia.asn1.Coder;
import com.obvivia.asn1.DecodeFailedException;
import com.obvivia.asn1.DecodeNotSupportedException;
import com.obvivia.asn1.EXERCoder;
import com.obvivia.asn1.EncodeFailedException;
import com.obvivia.asn1.EncodeNotSupportedException;
import com.obvivia.asn1.ObjectIdentifier;
import com.obvivia.asn1.OctetString;
import com.obvivia.asn1.UTF8String16;
import com.obvivia.asn1.XERCoder;
import com.obvivia.util.HexTool;
import com.obvivia.util.SampleUtil;
import com.bravonor.asn1.Asn1;
import com.bravonor.asn1.rspdefinitions.DpProprietaryData;
import com.bravonor.asn1.rspdefinitions.Iccid;
import com.bravonor.asn1.rspdefinitions.IconType;
import com.bravonor.asn1.rspdefinitions.NotificationConfigurationInformation;
import com.bravonor.asn1.rspdefinitions.NotificationEvent;
import com.bravonor.asn1.rspdefinitions.OctetTo16;
import com.bravonor.asn1.rspdefinitions.OperatorID;
import com.bravonor.asn1.rspdefinitions.PprIds;
import com.bravonor.asn1.rspdefinitions.ProfileClass;
import com.bravonor.asn1.rspdefinitions.ProfileInfo;
import com.bravonor.asn1.rspdefinitions.ProfileInfoListError;
import com.bravonor.asn1.rspdefinitions.ProfileInfoListResponse;
import com.bravonor.asn1.rspdefinitions.ProfileState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ProfileInfoListResponseSample extends SampleUtil
{
    /**
     * The class holds only static helpers, and this private constructor stops it from being
     * instantiated.
     */
    private ProfileInfoListResponseSample()
    {
    }

    public static void main(String[] args)
    {
        // Only one value is run, as run number 1, and encodeDecodeAndPrint returns 0 or 1, so the
        // reported count is either zero or one.
        int _failedCount = encodeDecodeAndPrint(createSampleValue(), 1);
        SampleUtil.newline(System.out, 0);
        if (_failedCount > 0)
            System.out.println(_failedCount + " values failed.");
        else
            System.out.println("All values encoded and decoded successfully.");
    }

    /**
     * Sets all thirteen fields that printValue(ProfileInfo) checks, so every branch of that
     * printer runs on the decoded value. Each of the two entries is built from its own fresh
     * objects in a separate block rather than adding one instance twice.
     */
    public static ProfileInfoListResponse createSampleValue() 
    {
        // The response starts on the list alternative with an empty list. The chosen value is read
        // back and cast on the next line so entries can be appended; the cast holds only because
        // the list alternative was chosen here.
        ProfileInfoListResponse _value = ProfileInfoListResponse.createProfileInfoListResponseWithProfileInfoListOk(new ProfileInfoListResponse.ProfileInfoListOk());
        ProfileInfoListResponse.ProfileInfoListOk _fld1 = (ProfileInfoListResponse.ProfileInfoListOk) _value.getChosenValue();
        {
            ProfileInfo _elem1;
            {
                ProfileInfo _elem0 = new ProfileInfo();
                {
                    _elem0.setIccid(new Iccid(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
                }
                {
                    _elem0.setIsdpAid(new OctetTo16(new byte[]{0}));
                }
                {
                    _elem0.setProfileState(new ProfileState(0));
                }
                {
                    _elem0.setProfileNickname(new UTF8String16("profileNickname"));
                }
                {
                    _elem0.setServiceProviderName(new UTF8String16("serviceProviderName"));
                }
                {
                    _elem0.setProfileName(new UTF8String16("profileName"));
                }
                {
                    _elem0.setIconType(new IconType(0));
                }
                {
                    _elem0.setIcon(new OctetString(new byte[]{0}));
                }
                {
                    _elem0.setProfileClass(new ProfileClass(0));
                }
                {
                    // The empty configuration list is attached first and then fetched back through
                    // the getter, and the two entries below are added to the fetched object.
                    _elem0.setNotificationConfigurationInfo(new ProfileInfo.NotificationConfigurationInfo());
                    ProfileInfo.NotificationConfigurationInfo _fld2 = _elem0.getNotificationConfigurationInfo();
                    {
                        {
                            NotificationConfigurationInformation _elem2 = new NotificationConfigurationInformation();
                            {
                                _elem2.setProfileManagementOperation(new NotificationEvent(new byte[]{-64}, 2));
                            }
                            {
                                _elem2.setNotificationAddress(new UTF8String16("notificationAddress"));
                            }
                            // Two entries with the same content are added so that the list
                            // printer's separator logic runs, putting a comma after the first
                            // element and none after the last.
                            _fld2.add(_elem2);
                        }
                        {
                            NotificationConfigurationInformation _elem2 = new NotificationConfigurationInformation();
                            {
                                _elem2.setProfileManagementOperation(new NotificationEvent(new byte[]{-64}, 2));
                            }
                            {
                                _elem2.setNotificationAddress(new UTF8String16("notificationAddress"));
                            }
                            _fld2.add(_elem2);
                        }
                    }
                }
                {
                    // The operator record follows the same attach-then-fetch pattern. mccMnc is
                    // given three bytes, and gid1 and gid2 are also set so that both optional
                    // branches of printValue(OperatorID) print.
                    _elem0.setProfileOwner(new OperatorID());
                    OperatorID _fld2 = _elem0.getProfileOwner();
                    {
                        _fld2.setMccMnc(new OctetString(new byte[]{0, 0, 0}));
                    }
                    {
                        _fld2.setGid1(new OctetString(new byte[]{0}));
                    }
                    {
                        _fld2.setGid2(new OctetString(new byte[]{0}));
                    }
                }
                {
                    _elem0.setDpProprietaryData(new DpProprietaryData());
                    {
                        // The nested record is reached through the getter inline instead of
                        // through a local variable, and its single dpOid field is set.
                        _elem0.getDpProprietaryData().setDpOid(new ObjectIdentifier(new byte[]{42}));
                    }
                }
                {
                    _elem0.setProfilePolicyRules(new PprIds(new byte[]{-64}, 2));
                }
                // _elem1 only aliases _elem0, so the add that follows can sit outside this inner
                // block, where _elem0 is out of scope.
                _elem1 = _elem0;
            }
            _fld1.add(_elem1);
        }
        {
            // The second entry repeats the first one field for field, with new objects for each
            // field.
            ProfileInfo _elem1;
            {
                ProfileInfo _elem0 = new ProfileInfo();
                {
                    _elem0.setIccid(new Iccid(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
                }
                {
                    _elem0.setIsdpAid(new OctetTo16(new byte[]{0}));
                }
                {
                    _elem0.setProfileState(new ProfileState(0));
                }
                {
                    _elem0.setProfileNickname(new UTF8String16("profileNickname"));
                }
                {
                    _elem0.setServiceProviderName(new UTF8String16("serviceProviderName"));
                }
                {
                    _elem0.setProfileName(new UTF8String16("profileName"));
                }
                {
                    _elem0.setIconType(new IconType(0));
                }
                {
                    _elem0.setIcon(new OctetString(new byte[]{0}));
                }
                {
                    _elem0.setProfileClass(new ProfileClass(0));
                }
                {
                    _elem0.setNotificationConfigurationInfo(new ProfileInfo.NotificationConfigurationInfo());
                    ProfileInfo.NotificationConfigurationInfo _fld2 = _elem0.getNotificationConfigurationInfo();
                    {
                        {
                            NotificationConfigurationInformation _elem2 = new NotificationConfigurationInformation();
                            {
                                _elem2.setProfileManagementOperation(new NotificationEvent(new byte[]{-64}, 2));
                            }
                            {
                                _elem2.setNotificationAddress(new UTF8String16("notificationAddress"));
                            }
                            _fld2.add(_elem2);
                        }
                        {
                            NotificationConfigurationInformation _elem2 = new NotificationConfigurationInformation();
                            {
                                _elem2.setProfileManagementOperation(new NotificationEvent(new byte[]{-64}, 2));
                            }
                            {
                                _elem2.setNotificationAddress(new UTF8String16("notificationAddress"));
                            }
                            _fld2.add(_elem2);
                        }
                    }
                }
                {
                    _elem0.setProfileOwner(new OperatorID());
                    OperatorID _fld2 = _elem0.getProfileOwner();
                    {
                        _fld2.setMccMnc(new OctetString(new byte[]{0, 0, 0}));
                    }
                    {
                        _fld2.setGid1(new OctetString(new byte[]{0}));
                    }
                    {
                        _fld2.setGid2(new OctetString(new byte[]{0}));
                    }
                }
                {
                    _elem0.setDpProprietaryData(new DpProprietaryData());
                    {
                        _elem0.getDpProprietaryData().setDpOid(new ObjectIdentifier(new byte[]{42}));
                    }
                }
                {
                    _elem0.setProfilePolicyRules(new PprIds(new byte[]{-64}, 2));
                }
                _elem1 = _elem0;
            }
            _fld1.add(_elem1);
        }
        return _value;
    }

    /**
     * Dispatches on the chosen-alternative flag. Flag 1 prints the list through its overload, flag
     * 2 prints the error through its longValue, and any other flag prints a marker instead of
     * throwing.
     */
    public static void printValue(ProfileInfoListResponse _value, PrintStream _dst)
    {
        switch (_value.getChosenFlag())
        {
            // 1: profileInfoListOk
            case 1:
                _dst.print("profileInfoListOk : ");
                printValue((ProfileInfoListResponse.ProfileInfoListOk) _value.getChosenValue(), _dst);
                break;
            // 2: profileInfoListError
            case 2:
                _dst.print("profileInfoListError : ");
                _dst.print(((ProfileInfoListError) _value.getChosenValue()).longValue());
                break;
            default:
                _dst.print("<unknown choice>");
        }
    }

    /**
     * Each element starts on its own line at the raised indent. The counter is incremented inside
     * the body so that the test after it can tell whether another element follows; with size 2, a
     * comma is printed after index 0 only. An empty list prints "{", then a newline at the
     * restored level, then "}".
     */
    public static void printValue(ProfileInfoListResponse.ProfileInfoListOk _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        for (int _cnt1 = 0; _cnt1 < _value.getSize(); )
        {
            SampleUtil.newline(_dst, SampleUtil.indentlevel);
            {
                printValue(_value.get(_cnt1), _dst);
                _cnt1++;
                if (_cnt1 < _value.getSize())
                    _dst.print(",");
            }
        }
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * Prints each present field in a fixed order. _elemPrinted records whether a field has already
     * been written, so a comma goes before each later present field and never before the first one
     * written. Numeric fields print through longValue, strings and octet strings print in their
     * own form, and structured fields go to the matching overload.
     */
    public static void printValue(ProfileInfo _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        boolean _elemPrinted = false;
        // iccid comes first, so it never needs a leading comma; it only sets the flag.
        if (_value.hasIccid())
        {
            {
                {
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("iccid ");
                    _dst.print(_value.getIccid());
                }
            }
        }
        if (_value.hasIsdpAid())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("isdpAid ");
                    _dst.print(_value.getIsdpAid());
                }
            }
        }
        if (_value.hasProfileState())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profileState ");
                    // profileState, iconType and profileClass are printed as long numbers, not as
                    // objects.
                    _dst.print(_value.getProfileState().longValue());
                }
            }
        }
        if (_value.hasProfileNickname())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profileNickname ");
                    _dst.print(_value.getProfileNickname());
                }
            }
        }
        if (_value.hasServiceProviderName())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("serviceProviderName ");
                    _dst.print(_value.getServiceProviderName());
                }
            }
        }
        if (_value.hasProfileName())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profileName ");
                    _dst.print(_value.getProfileName());
                }
            }
        }
        if (_value.hasIconType())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("iconType ");
                    _dst.print(_value.getIconType().longValue());
                }
            }
        }
        if (_value.hasIcon())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("icon ");
                    _dst.print(_value.getIcon());
                }
            }
        }
        if (_value.hasProfileClass())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profileClass ");
                    _dst.print(_value.getProfileClass().longValue());
                }
            }
        }
        if (_value.hasNotificationConfigurationInfo())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("notificationConfigurationInfo ");
                    // Nested structures recurse into their own overload, which raises the shared
                    // indent one level further while the structure is printed.
                    printValue(_value.getNotificationConfigurationInfo(), _dst);
                }
            }
        }
        if (_value.hasProfileOwner())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profileOwner ");
                    printValue(_value.getProfileOwner(), _dst);
                }
            }
        }
        if (_value.hasDpProprietaryData())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    _elemPrinted = true;
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("dpProprietaryData ");
                    printValue(_value.getDpProprietaryData(), _dst);
                }
            }
        }
        // profilePolicyRules is the last field, so the flag is not updated here; nothing is
        // printed after it that could need a comma.
        if (_value.hasProfilePolicyRules())
        {
            {
                {
                    if (_elemPrinted)
                        _dst.print(",");
                    SampleUtil.newline(_dst, SampleUtil.indentlevel);
                    _dst.print("profilePolicyRules ");
                    _dst.print(_value.getProfilePolicyRules());
                }
            }
        }
        // Lowering the level before the newline puts the closing brace at the same indent as the
        // line that held the opening brace.
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * Uses the same loop as the ProfileInfoListOk printer: one element per line, a comma only
     * between elements, and an empty list printing just a pair of braces.
     */
    public static void printValue(ProfileInfo.NotificationConfigurationInfo _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        for (int _cnt1 = 0; _cnt1 < _value.getSize(); )
        {
            SampleUtil.newline(_dst, SampleUtil.indentlevel);
            {
                printValue(_value.get(_cnt1), _dst);
                _cnt1++;
                if (_cnt1 < _value.getSize())
                    _dst.print(",");
            }
        }
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * mccMnc is printed with no presence check and always comes first. Because it always precedes
     * the optional fields, a comma can be placed before gid1 and gid2 without tracking whether
     * anything was printed.
     */
    public static void printValue(OperatorID _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("mccMnc ");
        _dst.print(_value.getMccMnc());
        if (_value.hasGid1())
        {
            _dst.print(",");
            SampleUtil.newline(_dst, SampleUtil.indentlevel);
            _dst.print("gid1 ");
            _dst.print(_value.getGid1());
        }
        if (_value.hasGid2())
        {
            _dst.print(",");
            SampleUtil.newline(_dst, SampleUtil.indentlevel);
            _dst.print("gid2 ");
            _dst.print(_value.getGid2());
        }
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * The record has a single printed field, so no separator is needed.
     */
    public static void printValue(DpProprietaryData _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("dpOid ");
        _dst.print(_value.getDpOid());
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * Both fields are printed unconditionally, with exactly one comma between them.
     */
    public static void printValue(NotificationConfigurationInformation _value, PrintStream _dst)
    {
        _dst.print("{");
        SampleUtil.indentlevel = SampleUtil.indentlevel + 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("profileManagementOperation ");
        _dst.print(_value.getProfileManagementOperation());
        _dst.print(",");
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("notificationAddress ");
        _dst.print(_value.getNotificationAddress());
        SampleUtil.indentlevel = SampleUtil.indentlevel - 1;
        SampleUtil.newline(_dst, SampleUtil.indentlevel);
        _dst.print("}");
    }

    /**
     * Returns 0 when both encoding and decoding succeed, and 1 at the first failure; main reports
     * that number as the failure count. The input is first printed through its own toString form,
     * and only the decoded value goes through this class's printer.
     */
    public static int encodeDecodeAndPrint(ProfileInfoListResponse _value, int _runCount)
    {
        Coder _coder = Asn1.getDefaultCoder();
        System.out.println("\n--------------- Test run " + _runCount + "---------------");
        System.out.println("\nEncoder input value:\n");
        System.out.print(_value);
        // Turns on tracing, constraint checking, automatic handling and contained-value handling
        // for both encoder and decoder. With constraints enabled, a value that breaks a constraint
        // fails here instead of encoding.
        _coder.enableEncoderDebugging();
        _coder.enableDecoderDebugging();
        _coder.enableEncoderConstraints();
        _coder.enableDecoderConstraints();
        _coder.enableAutomaticEncoding();
        _coder.enableAutomaticDecoding();
        _coder.enableContainedValueEncoding();
        _coder.enableContainedValueDecoding();
        // The encoded bytes are collected in memory, and the same array is later fed to the
        // decoder.
        ByteArrayOutputStream _ostream = new ByteArrayOutputStream();
        byte[] _bytes = null;
        boolean _encodePass = true;
        try
        {
            System.out.print("\n\tTracing Information from Encoder...\n\n");
            _coder.encode(_value, _ostream);
            _bytes = _ostream.toByteArray();
            System.out.print("\nPDU successfully encoded, in " + _bytes.length + " bytes:\n");
            // XML encoding rules produce text, so those encodings are written out raw; other
            // coders produce binary output, which is shown in hex.
            if ((_coder instanceof XERCoder) || (_coder instanceof CXERCoder) || (_coder instanceof EXERCoder))
            {
                System.out.write(_bytes, 0, _bytes.length);
            }
            else
            {
                HexTool.printHex(_bytes);
            }
        }
        catch (EncodeFailedException e)
        {
            System.out.println("Encoding failed with return code = " + e.getReason());
            System.out.print(e);
            _encodePass = false;
        }
        catch (EncodeNotSupportedException e)
        {
            System.out.println("Encoding not supported for the value");
            System.out.print(e);
            _encodePass = false;
        }
        // Decoding is skipped after a failed encode, because _bytes is still null at that point.
        if (!_encodePass)
            return 1;
        ByteArrayInputStream _istream = new ByteArrayInputStream(_bytes);
        boolean _decodePass = true;
        ProfileInfoListResponse _decodedValue = null;
        try
        {
            System.out.print("\n\tTracing Information from Decoder...\n\n");
            // The original value is passed together with the stream; the returned object is what
            // gets printed below.
            _decodedValue = _coder.decode(_istream, _value);
            System.out.print("\nPDU successfully decoded.\n");
        }
        catch (DecodeFailedException e)
        {
            System.out.println("Decoding failed with return code = " + e.getReason());
            System.out.print(e);
            _decodePass = false;
        }
        catch (DecodeNotSupportedException e)
        {
            System.out.println("Decoding not supported for the value");
            System.out.print(e);
            _decodePass = false;
        }
        // A decode failure also returns 1, so main cannot tell an encode failure from a decode
        // failure.
        if (!_decodePass)
            return 1;
        System.out.print("\n\tDecoded PDU...\n\n");
        // The decoded value is printed at whatever level SampleUtil.indentlevel currently holds,
        // because printValue adjusts the level relative to that value.
        printValue(_decodedValue, System.out);
        System.out.print("\n");
        return 0;
    }
}

/*
 * Fixed catalogue of coder failure kinds, each a shared constant holding a status code, a flag
 * mask and a message. The constructor is private, so these constants are the only instances, and
 * coders tell them apart by reference. The status codes run from 1 to 89 in the order the
 * constants are declared, so no two share a code even where they share a message. toString()
 * returns the message alone, so code and flags must be read through their getters.
 */
package com.obvivia.util;

/**
 * Describes one kind of runtime failure: a status code (the reason callers get from
 * getReason()), a message and flags (8: warning, 0x10: fatal). The instances are shared
 * constants, so coders compare them by identity.
 */
public final class ExceptionDescriptor
{
    /**
     * Unique per constant; the number callers get back as the reason of a failure.
     */
    private final int    mStatusCode;
    /**
     * Bit mask: 0x10 marks a fatal failure and 8 a warning; a value of 0 is neither.
     */
    private final int    mFlags;
    private final String mMessage;

    /**
     * Private, so no instances other than the constants below can exist.
     */
    private ExceptionDescriptor(int statusCode, int flags, String message)
    {
        mStatusCode = statusCode;
        mFlags = flags;
        mMessage = message;
    }

    public int getStatusCode()
    {
        return mStatusCode;
    }

    public int getFlags()
    {
        return mFlags;
    }

    public String getMessage()
    {
        return mMessage;
    }

    /**
     * Returns only the message, so two descriptors with the same message print alike; use
     * getStatusCode() to tell them apart.
     */
    public String toString()
    {
        return mMessage;
    }

    /**
     * Codes 1 to 9 are general failures not tied to one encoding's format.
     */
    public static final ExceptionDescriptor _bad_argument =
        new ExceptionDescriptor(1, 0, "invalid argument passed to the coder");
    /**
     * Fatal, like every other constant here flagged 0x10.
     */
    public static final ExceptionDescriptor _out_stor =
        new ExceptionDescriptor(2, 0x10, "out of storage");
    public static final ExceptionDescriptor _internal_error =
        new ExceptionDescriptor(3, 0x10, "internal error");
    public static final ExceptionDescriptor _other_error =
        new ExceptionDescriptor(4, 0, "unexpected error");
    public static final ExceptionDescriptor _unknown_type =
        new ExceptionDescriptor(5, 0, "unknown type");
    public static final ExceptionDescriptor _rules_not_supp_err =
        new ExceptionDescriptor(6, 0, "the type cannot be handled by these encoding rules");
    /**
     * Codes 7, 8 and 9 are fatal checks on the ASN.1 project bound to the coder, not on the data
     * being coded.
     */
    public static final ExceptionDescriptor _uae =
        new ExceptionDescriptor(7, 0x10, "the ASN.1 project attached to this coder is not licensed for this type");
    public static final ExceptionDescriptor _uae1 =
        new ExceptionDescriptor(8, 0x10, "the ASN.1 project attached to this coder does not match this type");
    public static final ExceptionDescriptor _expired =
        new ExceptionDescriptor(9, 0x10, "the licence period of the ASN.1 project has expired");
    /**
     * Codes 10 to 24 cover faults in the tag, length and end-of-contents framing of an encoding.
     */
    public static final ExceptionDescriptor _more_input =
        new ExceptionDescriptor(10, 0, "more input expected");
    public static final ExceptionDescriptor _inval_enc =
        new ExceptionDescriptor(11, 0, "invalid encoding");
    public static final ExceptionDescriptor _tag_mismatch =
        new ExceptionDescriptor(12, 0, "tag mismatch");
    public static final ExceptionDescriptor _expect_tag =
        new ExceptionDescriptor(13, 0, "a tag was expected");
    public static final ExceptionDescriptor _tag_long_nec =
        new ExceptionDescriptor(14, 0, "tag is encoded in more octets than necessary");
    public static final ExceptionDescriptor _tag_too_long =
        new ExceptionDescriptor(15, 0, "tag number is too large");
    public static final ExceptionDescriptor _length_too_long =
        new ExceptionDescriptor(16, 0, "length is too large");
    public static final ExceptionDescriptor _inconsis_len =
        new ExceptionDescriptor(17, 0, "length is inconsistent with the enclosing length");
    public static final ExceptionDescriptor _indef_len_VIF =
        new ExceptionDescriptor(18, 0, "indefinite length is not allowed here");
    public static final ExceptionDescriptor _indef_len_prim =
        new ExceptionDescriptor(19, 0, "indefinite length used with a primitive encoding");
    public static final ExceptionDescriptor _expec_constr_fnd_prim =
        new ExceptionDescriptor(20, 0, "constructed encoding expected, primitive found");
    public static final ExceptionDescriptor _expec_prim_fnd_constr =
        new ExceptionDescriptor(21, 0, "primitive encoding expected, constructed found");
    public static final ExceptionDescriptor _expec_eoc =
        new ExceptionDescriptor(22, 0, "end-of-contents octets expected");
    public static final ExceptionDescriptor _non_std_eoc =
        new ExceptionDescriptor(23, 0, "end-of-contents octets have a non-zero length");
    /**
     * Codes 24 and 25 concern BIT STRING encodings: nonzero unused bits and an invalid unused-bit
     * count in a segment.
     */
    public static final ExceptionDescriptor _extra_bits =
        new ExceptionDescriptor(24, 0, "unused bits in the last octet are not zero");
    public static final ExceptionDescriptor _bit_str_comp =
        new ExceptionDescriptor(25, 0, "invalid number of unused bits in a BIT STRING segment");
    /**
     * Codes 26 to 38 concern INTEGER and REAL contents: lengths, non-minimal forms, too-large
     * values and the NR1, NR2 and NR3 decimal forms.
     */
    public static final ExceptionDescriptor _int_len_too_long =
        new ExceptionDescriptor(26, 0, "integer encoding is too long");
    public static final ExceptionDescriptor _int_long_nec =
        new ExceptionDescriptor(27, 0, "integer is encoded in more octets than necessary");
    public static final ExceptionDescriptor _int_too_long =
        new ExceptionDescriptor(28, 0, "integer value is too large");
    public static final ExceptionDescriptor _exp_long_nec =
        new ExceptionDescriptor(29, 0, "REAL exponent is encoded in more octets than necessary");
    public static final ExceptionDescriptor _exp_too_long =
        new ExceptionDescriptor(30, 0, "REAL exponent is too large");
    public static final ExceptionDescriptor _real_long_zero =
        new ExceptionDescriptor(31, 0, "REAL zero is encoded with contents octets");
    public static final ExceptionDescriptor _real_too_large =
        new ExceptionDescriptor(32, 0, "REAL value is too large");
    public static final ExceptionDescriptor _inval_nr1 =
        new ExceptionDescriptor(33, 0, "invalid NR1 form of a decimal REAL");
    public static final ExceptionDescriptor _inval_nr2 =
        new ExceptionDescriptor(34, 0, "invalid NR2 form of a decimal REAL");
    public static final ExceptionDescriptor _inval_nr3 =
        new ExceptionDescriptor(35, 0, "invalid NR3 form of a decimal REAL");
    public static final ExceptionDescriptor _no_dec_dig =
        new ExceptionDescriptor(36, 0, "decimal REAL has no digits");
    public static final ExceptionDescriptor _no_exp_dig =
        new ExceptionDescriptor(37, 0, "decimal REAL exponent has no digits");
    public static final ExceptionDescriptor _undef_enc =
        new ExceptionDescriptor(38, 0, "undefined REAL encoding");
    /**
     * Codes 39 to 41 reject CHOICE alternatives and ENUMERATED values that match nothing in the
     * type.
     */
    public static final ExceptionDescriptor _bad_choice =
        new ExceptionDescriptor(39, 0, "invalid choice alternative");
    public static final ExceptionDescriptor _alternative_notfound =
        new ExceptionDescriptor(40, 0, "no alternative of the CHOICE matches");
    public static final ExceptionDescriptor _not_enumerated =
        new ExceptionDescriptor(41, 0, "value is not one of the enumerators");
    public static final ExceptionDescriptor _mandatory_field =
        new ExceptionDescriptor(42, 0, "a mandatory field is missing");
    /**
     * Codes 43 and 44 share a message, as do 45 and 46; only the status code and the reference
     * separate them.
     */
    public static final ExceptionDescriptor _ber_field_removed =
        new ExceptionDescriptor(43, 0, "the field is removed from the type");
    public static final ExceptionDescriptor _per_field_removed =
        new ExceptionDescriptor(44, 0, "the field is removed from the type");
    public static final ExceptionDescriptor _ber_mandatory_field_in_group =
        new ExceptionDescriptor(45, 0, "a mandatory field of an extension group is missing");
    public static final ExceptionDescriptor _per_mandatory_field_in_group =
        new ExceptionDescriptor(46, 0, "a mandatory field of an extension group is missing");
    public static final ExceptionDescriptor _field_omit =
        new ExceptionDescriptor(47, 0, "a field is missing");
    public static final ExceptionDescriptor _field_repeat =
        new ExceptionDescriptor(48, 0, "a field occurs more than once");
    /**
     * Codes 49 to 53 limit counts of extensions, optional fields and fields, and relaying of
     * unknown extensions.
     */
    public static final ExceptionDescriptor _too_many_ext_additions =
        new ExceptionDescriptor(49, 0, "too many extension additions");
    public static final ExceptionDescriptor _too_many_optional_fields =
        new ExceptionDescriptor(50, 0, "too many optional fields");
    public static final ExceptionDescriptor _too_many_optional_in_group =
        new ExceptionDescriptor(51, 0, "too many optional fields in an extension group");
    public static final ExceptionDescriptor _toom_field =
        new ExceptionDescriptor(52, 0, "too many fields");
    public static final ExceptionDescriptor _relay_error =
        new ExceptionDescriptor(53, 0, "unknown extensions cannot be relayed");
    public static final ExceptionDescriptor _null_component_element =
        new ExceptionDescriptor(54, 0, "a component or element is null");
    /**
     * Codes 55 to 58 are constraint violations: size, value range, permitted alphabet and
     * component relation.
     */
    public static final ExceptionDescriptor _sizeConstraint =
        new ExceptionDescriptor(55, 0, "size constraint violated");
    public static final ExceptionDescriptor _valueRange =
        new ExceptionDescriptor(56, 0, "value range constraint violated");
    public static final ExceptionDescriptor _oPA_constraint =
        new ExceptionDescriptor(57, 0, "permitted alphabet constraint violated");
    public static final ExceptionDescriptor _componentRelation =
        new ExceptionDescriptor(58, 0, "component relation constraint violated");
    /**
     * Codes 59 and 60 reject zero-length values under a contents constraint or as an open type.
     */
    public static final ExceptionDescriptor _zero_length_ContentsConst =
        new ExceptionDescriptor(59, 0, "contents constraint applied to a zero-length value");
    public static final ExceptionDescriptor _zero_length_OpenType =
        new ExceptionDescriptor(60, 0, "open type value has a zero-length encoding");
    public static final ExceptionDescriptor _bad_time =
        new ExceptionDescriptor(61, 0, "invalid time value");
    /**
     * Codes 61 to 64 cover bad time values, UTF-8 conversion and characters, and a nonzero padding
     * bit.
     */
    public static final ExceptionDescriptor _UTF8_bad_conversion =
        new ExceptionDescriptor(62, 0, "invalid UTF-8 conversion");
    public static final ExceptionDescriptor _bad_UTF8_char =
        new ExceptionDescriptor(63, 0, "invalid UTF-8 character");
    public static final ExceptionDescriptor _wrong_padding_bit =
        new ExceptionDescriptor(64, 0, "padding bit is not zero");
    /**
     * Codes 65 and 66 are the only JSON-specific failures.
     */
    public static final ExceptionDescriptor _json_invalid_integer =
        new ExceptionDescriptor(65, 0, "invalid JSON integer");
    public static final ExceptionDescriptor _json_unexpected_token =
        new ExceptionDescriptor(66, 0, "unexpected JSON token");
    /**
     * Codes 67 to 89 are XML failures, covering names, attributes, tags, values, lists and the
     * USE-ORDER field; 89 is the last status code in use.
     */
    public static final ExceptionDescriptor _xml_alt_name =
        new ExceptionDescriptor(67, 0, "invalid alternative name");
    public static final ExceptionDescriptor _xml_anyattr_wrong =
        new ExceptionDescriptor(68, 0, "invalid ANY-ATTRIBUTES value");
    public static final ExceptionDescriptor _xml_attr_repeated =
        new ExceptionDescriptor(69, 0, "an XML attribute is repeated");
    public static final ExceptionDescriptor _xml_boolean_value =
        new ExceptionDescriptor(70, 0, "invalid BOOLEAN value");
    public static final ExceptionDescriptor _xml_dubl_val =
        new ExceptionDescriptor(71, 0, "a value occurs twice");
    public static final ExceptionDescriptor _xml_embed_size =
        new ExceptionDescriptor(72, 0, "invalid number of embedded values");
    public static final ExceptionDescriptor _xml_empty_tag_expected =
        new ExceptionDescriptor(73, 0, "an empty-element tag was expected");
    public static final ExceptionDescriptor _xml_end_tag_expected =
        new ExceptionDescriptor(74, 0, "an end tag was expected");
    public static final ExceptionDescriptor _xml_invalid_bin_digit =
        new ExceptionDescriptor(75, 0, "invalid binary digit");
    public static final ExceptionDescriptor _xml_invalid_element =
        new ExceptionDescriptor(76, 0, "invalid XML element");
    public static final ExceptionDescriptor _xml_invalid_num =
        new ExceptionDescriptor(77, 0, "invalid number");
    public static final ExceptionDescriptor _xml_invalid_oid =
        new ExceptionDescriptor(78, 0, "invalid object identifier");
    public static final ExceptionDescriptor _xml_invalid_start_tag =
        new ExceptionDescriptor(79, 0, "invalid start tag");
    public static final ExceptionDescriptor _xml_item_mismatch =
        new ExceptionDescriptor(80, 0, "item does not match the expected type");
    public static final ExceptionDescriptor _xml_list_ws =
        new ExceptionDescriptor(81, 0, "invalid white space in a list");
    public static final ExceptionDescriptor _xml_not_named_value =
        new ExceptionDescriptor(82, 0, "value is not a named value");
    /**
     * Used when a USE-ORDER field does not have the size the type requires.
     */
    public static final ExceptionDescriptor _xml_order_size =
        new ExceptionDescriptor(83, 0, "invalid size of the USE-ORDER field");
    public static final ExceptionDescriptor _xml_start_tag_or_empty_tag_expected =
        new ExceptionDescriptor(84, 0, "a start tag or an empty-element tag was expected");
    public static final ExceptionDescriptor _xml_tags_mismatch =
        new ExceptionDescriptor(85, 0, "start and end tags do not match");
    public static final ExceptionDescriptor _xml_unknown_attribute =
        new ExceptionDescriptor(86, 0, "unknown XML attribute");
    public static final ExceptionDescriptor _xml_unknown_field =
        new ExceptionDescriptor(87, 0, "unknown field");
    public static final ExceptionDescriptor _xml_unknown_type_attr =
        new ExceptionDescriptor(88, 0, "unknown type attribute");
    /**
     * Reports fields that arrive out of the order the type requires.
     */
    public static final ExceptionDescriptor _xml_wrong_order =
        new ExceptionDescriptor(89, 0, "fields are in the wrong order");
}

/*
 * Stand-in for blankj AndroidUtilCode's com.blankj.utilcode.util.RegexUtils (the served 1.30.7
 * needs androidx; 1.2x is served by no registry). Only the members this app calls, with the usual
 * mainland-China mobile number and resident ID card patterns.
 */
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    /** 11 digits: 13x, 14[5-9], 15x but 154, 16[5-7], 17x, 18x, 19[189], then 8 digits. */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[5-9])|(15[0-35-9])|(16[5-7])|(17[0-9])|(18[0-9])|(19[189]))\\d{8}$";
    /** 15 digits: area code, yyMMdd, sequence. */
    private static final String REGEX_ID_CARD15 =
            "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$";
    /** 18 characters: area code, yyyyMMdd, sequence, check digit or X. */
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return isMatch(REGEX_ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}

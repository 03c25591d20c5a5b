package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.ber.BerGeneralizedTime;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * DER GeneralizedTime: YYYYMMDDHHMMSS[.f]Z in UTC, seconds always present, a dot as decimal mark
 * and no trailing zeros in the fraction (X.690 11.7).
 */
public class DerGeneralizedTime extends BerGeneralizedTime {

    public static DerGeneralizedTime c_primitive = new DerGeneralizedTime();

    protected DerGeneralizedTime() {
    }

    protected String format(AbstractData value) throws Exception {
        return canonical(super.format(value));
    }

    static String canonical(String s) {
        int zone = DerUTCTime.zoneStart(s);
        String time = s.substring(0, zone).replace(',', '.');
        String fraction = "";
        int dot = time.indexOf('.');
        if (dot >= 0) {
            fraction = time.substring(dot + 1);
            time = time.substring(0, dot);
        }
        while (time.length() < 14)
            time = time + "0";
        int offsetMinutes = DerUTCTime.offsetMinutes(s.substring(zone));
        if (offsetMinutes != 0) {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("uuuuMMddHHmmss");
            time = LocalDateTime.parse(time, f).minusMinutes(offsetMinutes).format(f);
        }
        int end = fraction.length();
        while (end > 0 && fraction.charAt(end - 1) == '0')
            end--;
        fraction = fraction.substring(0, end);
        return time + (fraction.length() > 0 ? "." + fraction : "") + "Z";
    }
}

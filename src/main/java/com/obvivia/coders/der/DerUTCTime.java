package com.obvivia.coders.der;

import com.obvivia.asn1.AbstractData;
import com.obvivia.coders.ber.BerUTCTime;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * DER UTCTime: YYMMDDHHMMSSZ, seconds always present and the time in UTC (X.690 11.8).
 */
public class DerUTCTime extends BerUTCTime {

    public static DerUTCTime c_primitive = new DerUTCTime();

    protected DerUTCTime() {
    }

    protected String format(AbstractData value) throws Exception {
        return canonical(super.format(value));
    }

    /**
     * Rewrites YYMMDDHHMM[SS](Z|+hhmm|-hhmm) in UTC with seconds.
     */
    static String canonical(String s) {
        int zone = zoneStart(s);
        String time = s.substring(0, zone);
        if (time.length() == 10)
            time = time + "00";
        int offsetMinutes = offsetMinutes(s.substring(zone));
        if (offsetMinutes == 0)
            return time + "Z";
        int yy = Integer.parseInt(time.substring(0, 2));
        int year = yy < 50 ? 2000 + yy : 1900 + yy;
        LocalDateTime t = LocalDateTime.parse(year + time.substring(2),
                DateTimeFormatter.ofPattern("uuuuMMddHHmmss")).minusMinutes(offsetMinutes);
        return t.format(DateTimeFormatter.ofPattern("uuMMddHHmmss")) + "Z";
    }

    /**
     * Index of the Z or the sign of the time difference, or the length when there is none.
     */
    static int zoneStart(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == 'Z' || c == '+' || c == '-')
                return i;
        }
        return s.length();
    }

    /**
     * Minutes east of UTC given by Z, +hh[mm] or -hh[mm]; none given counts as UTC.
     */
    static int offsetMinutes(String zone) {
        if (zone.length() < 3)
            return 0;
        int hours = Integer.parseInt(zone.substring(1, 3));
        int minutes = zone.length() >= 5 ? Integer.parseInt(zone.substring(3, 5)) : 0;
        int m = hours * 60 + minutes;
        return zone.charAt(0) == '-' ? -m : m;
    }
}

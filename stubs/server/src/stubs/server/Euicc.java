/*
 * Stand-in for the eUICC (in the portable router, or on the BLE SIM): a device that can't be had here.
 * It answers the APDUs that com.bravonor.lpa sends, from its own state:
 *   00A40404 09 676F74656C6C417070      SELECT the applet -> 9000
 *   001A000000                          EID -> EID 9000
 *   80E2910002BF2D                      profile list -> n x (state byte, nibble-swapped ICCID) 9000
 *   80E291000DBF31 tag swappedIccid     enable that profile (the others are disabled) -> 9000 / 6A88
 *   80E2 11|91 00 Lc data               profile blocks from the SM-DP+ stand-in (first block starts BF36 with
 *                                       5A0A + ICCID; P1 91 is the last): the profile is installed enabled
 *                                       (the others disabled),
 *                                       the last reply is its installation result BF37 ... 9000
 *   80E29100 0F BF2F0C 5A0A swappedIccid prepare-down -> 01|00 (installed or not) 5A0A swappedIccid 9000
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class Euicc {
    public static final String DEFAULT_EID = "89049032123451234512345678901235";
    private static final String AID = "676F74656C6C417070";

    private final String eid;
    /** ICCID -> enabled; in the order installed. */
    private final Map<String, Boolean> profiles = new LinkedHashMap<>();
    private boolean selected;
    private ByteArrayOutputStream loading;

    public Euicc() {
        this(System.getProperty("euicc.eid", DEFAULT_EID));
    }

    public Euicc(String eid) {
        this.eid = eid;
    }

    public String getEid() {
        return eid;
    }

    /** ICCID -> enabled, as the card holds them. */
    public synchronized Map<String, Boolean> getProfiles() {
        return new LinkedHashMap<>(profiles);
    }

    public synchronized byte[] transmit(byte[] apdu) {
        return hexToBytes(transmit(bytesToHex(apdu)));
    }

    public synchronized String transmit(String apdu) {
        apdu = apdu.toUpperCase();
        if (apdu.length() < 8) return "6700";
        String header = apdu.substring(0, 4);
        int p1 = Integer.parseInt(apdu.substring(4, 6), 16);
        String data = apdu.length() > 10 ? apdu.substring(10) : "";
        if (header.equals("00A4")) {
            selected = data.startsWith(AID);
            return selected ? "9000" : "6A82";
        }
        if (!selected) return "6985";
        if (apdu.startsWith("001A")) return eid + "9000";
        if (!header.equals("80E2")) return "6D00";
        if (loading == null && data.startsWith("BF2D")) {
            StringBuilder out = new StringBuilder();
            for (Map.Entry<String, Boolean> p : profiles.entrySet()) {
                out.append(p.getValue() ? "01" : "00").append(swap(p.getKey()));
            }
            return out + "9000";
        }
        if (loading == null && data.startsWith("BF31")) {
            String iccid = unswap(data.substring(6));
            if (!profiles.containsKey(iccid)) return "6A88";
            for (Map.Entry<String, Boolean> p : profiles.entrySet()) p.setValue(p.getKey().equals(iccid));
            return "9000";
        }
        if (loading == null && data.startsWith("BF2F")) {
            String swapped = data.substring(10);
            return (profiles.containsKey(unswap(swapped)) ? "01" : "00") + "5A0A" + swapped + "9000";
        }
        if (data.startsWith("BF36")) loading = new ByteArrayOutputStream();
        if (loading == null) return "6A80";
        byte[] block = hexToBytes(data);
        loading.write(block, 0, block.length);
        if (p1 != 0x91) return "9000";
        String pkg = bytesToHex(loading.toByteArray());
        loading = null;
        int at = pkg.indexOf("5A0A");
        if (at < 0 || pkg.length() < at + 24) return "6A80";
        String iccid = unswap(pkg.substring(at + 4, at + 24));
        if (profiles.containsKey(iccid)) return "BF370F5A0A" + swap(iccid) + "8001019000";
        profiles.replaceAll((k, v) -> false);
        profiles.put(iccid, true);
        return "BF370F5A0A" + swap(iccid) + "8001009000";
    }

    /** ICCID digits to the card's nibble-swapped form, padded with F to 20 digits. */
    public static String swap(String iccid) {
        StringBuilder d = new StringBuilder(iccid);
        while (d.length() < 20) d.append('F');
        StringBuilder s = new StringBuilder();
        for (int i = 0; i + 1 < d.length(); i += 2) s.append(d.charAt(i + 1)).append(d.charAt(i));
        return s.toString();
    }

    public static String unswap(String swapped) {
        return swap(swapped.substring(0, Math.min(20, swapped.length()))).replace("F", "");
    }

    public static String bytesToHex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x & 0xff));
        return s.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}

/*
 * Stand-in for the SM-DP+ "dp-service" (a server that can't be had here): the form POST
 * .../gsma/rsp2/es9plus/m2m/sendRes with field data, answered in plain text, keeping every profile prepared.
 *   05<EID>       -> <ICCID>,<APDU>,<APDU>,...   the oldest profile of that EID not yet installed (ERROR... when none)
 *   03<EID>       -> the prepare-down APDU for that profile (ERROR... when none)
 *   BF37...       -> the card's installation result: the profile counts as installed -> OK
 *   04<result>    -> the card's prepare-down result: the profile is synchronised -> UPDATE_OK
 * Profiles are prepared with addProfile (the backend stand-in does so for each order).
 * Listens on 127.0.0.1 only.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SmdpServer {
    /** Bytes of profile data in one APDU. */
    private static final int BLOCK = 120;

    public static class Profile {
        public final String eid;
        public final String iccid;
        public boolean installed;
        public boolean synced;

        Profile(String eid, String iccid) {
            this.eid = eid;
            this.iccid = iccid;
        }
    }

    private final HttpServer server;
    /** Every profile prepared, oldest first. */
    private final List<Profile> profiles = new ArrayList<>();

    public SmdpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void addProfile(String eid, String iccid) {
        profiles.add(new Profile(eid, iccid));
    }

    public synchronized Profile getProfile(String iccid) {
        for (Profile p : profiles) if (p.iccid.equals(iccid)) return p;
        return null;
    }

    /** The oldest profile of the EID not yet installed. */
    private Profile next(String eid) {
        for (Profile p : profiles) if (p.eid.equals(eid) && !p.installed) return p;
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/gsma/rsp2/es9plus/m2m/sendRes")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String data = "";
        for (String field : RouterServer.read(ex.getRequestBody()).split("&")) {
            if (field.startsWith("data=")) data = URLDecoder.decode(field.substring(5), "UTF-8");
        }
        byte[] out = answer(data.trim().toUpperCase()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized String answer(String data) {
        if (data.startsWith("BF37")) {
            Profile p = byIccid(data, 4);
            if (p == null) return "ERROR unknown profile";
            p.installed = data.endsWith("800100");
            return p.installed ? "OK" : "ERROR installation failed";
        }
        if (data.length() < 2) return "ERROR empty request";
        String body = data.substring(2);
        switch (data.substring(0, 2)) {
            case "05": {
                Profile p = next(body);
                if (p == null) return "ERROR no profile for EID " + body;
                StringBuilder out = new StringBuilder(p.iccid);
                for (String apdu : profileApdus(p)) out.append(',').append(apdu);
                return out.toString();
            }
            case "03": {
                Profile p = next(body);
                if (p == null) return "ERROR no profile for EID " + body;
                return "80E291000FBF2F0C5A0A" + Euicc.swap(p.iccid);
            }
            case "04": {
                Profile p = byIccid(body, 0);
                if (p == null) return "ERROR unknown profile";
                p.synced = true;
                return "UPDATE_OK";
            }
            default:
                return "ERROR unknown request";
        }
    }

    private Profile byIccid(String data, int from) {
        int at = data.indexOf("5A0A", from);
        if (at < 0 || data.length() < at + 24) return null;
        return getProfile(Euicc.unswap(data.substring(at + 4, at + 24)));
    }

    /** The bound profile package: BF36 with the ICCID and the profile's elements, cut into STORE DATA blocks. */
    private static List<String> profileApdus(Profile p) {
        StringBuilder elements = new StringBuilder();
        try {
            byte[] seed = (p.eid + p.iccid).getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            for (int i = 0; i < 8; i++) {
                seed = sha.digest(seed);
                elements.append(Euicc.bytesToHex(seed));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String inner = "5A0A" + Euicc.swap(p.iccid) + "A3" + len(elements.length() / 2) + elements;
        String pkg = "BF36" + len(inner.length() / 2) + inner;
        List<String> apdus = new ArrayList<>();
        for (int i = 0; i < pkg.length(); i += 2 * BLOCK) {
            String block = pkg.substring(i, Math.min(pkg.length(), i + 2 * BLOCK));
            boolean last = i + 2 * BLOCK >= pkg.length();
            apdus.add("80E2" + (last ? "91" : "11") + String.format("%02X%02X", i / (2 * BLOCK), block.length() / 2) + block);
        }
        return apdus;
    }

    /** BER length octets. */
    private static String len(int n) {
        return n < 0x80 ? String.format("%02X", n) : n < 0x100 ? String.format("81%02X", n) : String.format("82%04X", n);
    }
}

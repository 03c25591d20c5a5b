/*
 * Stand-in for the portable router's HTTP XML API (a device that can't be had here), with an Euicc behind it.
 *   GET  /xml_action.cgi?Action=GetInfo&Id=Base            -> <RGW> with the model
 *   POST /xml_action.cgi?method=set&module=duster&file=locale
 *        <RGW><zmi_api>...<at_cmd_send>LEN,APDU</at_cmd_send>  -> <RGW><zmi_api><at_cmd_rsp>+CSIM: n,RESP</at_cmd_rsp>
 *        <RGW><wan>...auto_apn / cellular APN settings...       -> kept as the router's state, echoed as <RGW/>
 * Listens on 127.0.0.1 only.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouterServer {
    private static final Pattern SEND = Pattern.compile("<at_cmd_send>\\s*(\\d+),([0-9A-Fa-f]*)\\s*</at_cmd_send>");
    private static final Pattern SETTING = Pattern.compile("<(auto_apn|NW_mode|apn|prefer_mode)>([^<]*)</\\1>");

    private final HttpServer server;
    private final Euicc euicc;
    /** The last value written for each APN setting (auto_apn, NW_mode, apn, prefer_mode). */
    private final Map<String, String> settings = new LinkedHashMap<>();

    public RouterServer(int port, Euicc euicc) throws IOException {
        this.euicc = euicc;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/xml_action.cgi", this::handle);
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

    public Euicc getEuicc() {
        return euicc;
    }

    public synchronized Map<String, String> getSettings() {
        return new LinkedHashMap<>(settings);
    }

    private void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String reply;
        if ("GET".equals(ex.getRequestMethod()) && query != null && query.contains("Action=GetInfo")) {
            reply = "<RGW><base><model>ZMI stand-in</model><eid>" + euicc.getEid() + "</eid></base></RGW>";
        } else if ("POST".equals(ex.getRequestMethod()) && query != null && query.contains("method=set")) {
            String body = read(ex.getRequestBody());
            Matcher m = SEND.matcher(body);
            if (m.find()) {
                if (Integer.parseInt(m.group(1)) != m.group(2).length()) {
                    reply = "<RGW><zmi_api><at_cmd_rsp>ERROR</at_cmd_rsp></zmi_api></RGW>";
                } else {
                    String rsp = euicc.transmit(m.group(2));
                    reply = "<RGW><zmi_api><at_cmd_rsp>+CSIM: " + rsp.length() + "," + rsp + "</at_cmd_rsp></zmi_api></RGW>";
                }
            } else if (body.contains("<wan>")) {
                Matcher s = SETTING.matcher(body);
                synchronized (this) {
                    while (s.find()) settings.put(s.group(1), s.group(2));
                }
                reply = "<RGW/>";
            } else {
                ex.sendResponseHeaders(400, -1);
                ex.close();
                return;
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }
}

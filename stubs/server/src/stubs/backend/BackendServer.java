/*
 * Stand-in for the store's backend (the REST server behind GotellApi, which can't be had here).
 * A small working server over com.sun.net.httpserver and Gson, bound to 127.0.0.1 only, keeping its
 * state in memory (uploads go to files under dataDir/uploads/<customerId>/): SMS codes per phone,
 * customers signed in by phone + code + EID, the catalogue read from stubs/server/data/catalogue.json
 * (or the file named by the system property backend.catalogue), orders and their payment, usage,
 * identity steps, refunds and uploads. Every answer is the envelope
 * {statusCode, responseTime, success, message, data}, computed from the request and that state.
 * Calls carrying userName/password/hash headers answer HTTP 403 without valid credentials.
 * It also stands in for WeChat Pay's payment server (a billing service): POST /pay/unifiedorder takes a unified
 * order as XML, checks its sign with the app's API key and answers a prepay_id of its own per out_trade_no.
 * Nothing marks an order paid except markPaid, which only tests call.
 * Start it from the command line: java stubs.backend.BackendServer [port (18203)] [dataDir (a temp dir)]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    /** Told of each new order, so the SM-DP+ stand-in can prepare that EID's profile. */
    public interface ProfileOrderListener {
        void onOrder(String eid, String iccid, String matchingId);
    }

    /** Const.CHANNEL_KEY of the app's channel 20000043: the hash header is MD5(body + this). */
    static final String CHANNEL_KEY = "YOUR_CHANNEL_KEY_1";
    /** The WeChat Pay API key CardDetailPresenter signs with. */
    static final String WXPAY_API_KEY = "YOUR_WECHAT_API_KEY";
    private static final Pattern XML_FIELD = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL);
    private static final String SMS = "/gotell-store-rest/api/";
    private static final String P2 = "/bravonor-dispatcher/rest/api/p2/insertion/";
    private static final String SIGNIN = "/bravonor-dispatcher/rest/sp/unregistered/signin";
    private static final long SMS_TIMEOUT_MS = 5 * 60 * 1000L;
    private static final int UNPAID = 0;
    private static final int PAID = 1;

    /** Serialized as the app's User bean; transient fields stay on the server. */
    static final class Customer {
        Long customerId;
        String nickName;
        String userName;
        String password;
        long createTime;
        String key;
        int idValidateResult;
        int idCheckTimes;
        String operatorName = "";
        int total;
        int remaining;
        boolean validSubscriptions;
        boolean idVerifyResult;
        int refundStatus;
        String iccid = "";
        int isp;
        String eid;
        /** The second half of key, and the plain password that password and the app's header encrypt. */
        transient String k2;
        transient byte[] secret;
    }

    /** Serialized as the app's Order bean. */
    static final class OrderRec {
        String orderId;
        long createTime;
        float price;
        int productId;
        String productName;
        int dataVolume;
        int operatorId;
        String iccid;
        String description;
        int paymentStatus;
        transient long customerId;
        transient String operatorName;
        transient String matchingId;
        transient String msisdn;
        transient String imsi;
        transient int channelId;
        transient int productType;
        transient int validDays;
        transient int remaining;
        transient long validFrom;
        transient long validTo;
    }

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** Answered as HTTP 403: the credential headers name no customer or the wrong password. */
    private static final class Forbidden extends Exception {
        private static final long serialVersionUID = 1L;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final File dataDir;
    private final JsonObject catalogue;
    /** packageId -> {operator, product, package} of the catalogue. */
    private final Map<Integer, JsonObject[]> packages = new HashMap<>();
    private final Map<Integer, JsonObject> operators = new LinkedHashMap<>();
    private final Map<String, Code> smsCodes = new HashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, OrderRec> orders = new LinkedHashMap<>();
    /** out_trade_no -> the prepay_id answered for it. */
    private final Map<String, String> prepayIds = new HashMap<>();
    private long nextCustomerId = 10001;
    private long nextSerial = 1;
    private int nextUpload = 1;
    private String smdpHost = "test.smdp.localhost";
    private ProfileOrderListener profileOrderListener;

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        File file = new File(System.getProperty("backend.catalogue", "stubs/server/data/catalogue.json"));
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement o : catalogue.getAsJsonArray("operators")) {
            JsonObject operator = o.getAsJsonObject();
            operators.put(operator.get("operatorId").getAsInt(), operator);
            for (JsonElement p : operator.getAsJsonArray("products")) {
                for (JsonElement k : p.getAsJsonObject().getAsJsonArray("packages")) {
                    packages.put(k.getAsJsonObject().get("packageId").getAsInt(),
                            new JsonObject[]{operator, p.getAsJsonObject(), k.getAsJsonObject()});
                }
            }
        }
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

    public synchronized void setSmdpHost(String smdpHost) {
        this.smdpHost = smdpHost;
    }

    public synchronized void setProfileOrderListener(ProfileOrderListener listener) {
        this.profileOrderListener = listener;
    }

    /** The latest SMS code sent to phone, or null (for tests, as a person reads it from stdout). */
    public synchronized String smsCode(String phone) {
        Code code = smsCodes.get(phone);
        return code == null ? null : code.code;
    }

    /** The prepay_id answered for a WeChat Pay unified order of out_trade_no, or null. */
    public synchronized String prepayId(String outTradeNo) {
        return prepayIds.get(outTradeNo);
    }

    /** Marks an order paid (only tests call this: no endpoint does); false for an unknown order. */
    public synchronized boolean markPaid(String orderId) {
        OrderRec order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.paymentStatus = PAID;
        return true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18203;
        File dir = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("backend").toFile();
        BackendServer backend = new BackendServer(port, dir);
        backend.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.getPort() + "/ (uploads under "
                + new File(dir, "uploads").getAbsolutePath() + ")");
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/img/") || path.equals("/download/gotellstore.apk")) {
                byte[] file = path.startsWith("/img/") ? image(path) : apk();
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive", file);
                }
                return;
            }
            if (path.equals("/pay/unifiedorder")) {
                byte[] xml;
                synchronized (this) {
                    xml = unifiedOrder(new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "text/xml; charset=utf-8", xml);
                return;
            }
            JsonObject reply;
            synchronized (this) {
                reply = route(ex.getRequestMethod(), path, ex.getRequestHeaders(), query(ex.getRequestURI().getRawQuery()), body);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Forbidden e) {
            send(ex, 403, "application/json; charset=utf-8",
                    gson.toJson(envelope(false, 403, "登录失效", null)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply for an API path, or null for an unknown path or method. */
    private JsonObject route(String method, String path, Headers headers, Map<String, String> q, byte[] body) throws Forbidden {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        if (get && path.equals(SMS + "sendSMS")) {
            return sendSms(q.get("msisdn"));
        } else if (post && path.equals(SIGNIN)) {
            return signin(json(body));
        } else if (get && path.equals(SMS + "getProductDetails")) {
            return getProductDetails(q.get("packageId"));
        } else if (get && path.equals(SMS + "queryOrderById")) {
            return queryOrderById(q.get("customerId"), q.get("orderId"));
        } else if (get && path.equals(SMS + "checkAppVersion")) {
            return checkAppVersion(q.get("versionCode"));
        } else if (get && path.equals(SMS + "getLastOrder")) {
            return getLastOrder(q.get("customerId"));
        } else if (post && path.equals(SMS + "upload")) {
            return upload(headers.getFirst("Content-Type"), body);
        }
        String name = path.startsWith(P2) ? path.substring(P2.length())
                : path.equals(SMS + "refund") ? "refund" : null;
        if (!post || name == null) {
            return null;
        }
        switch (name) {
            case "getProducts":
            case "createOrder":
            case "checkSimStatus":
            case "updateUserInfo":
            case "queryValidPackages":
            case "identityVerify":
            case "activate":
            case "refund":
                break;
            default:
                return null;
        }
        // credentialed calls: valid userName/password, then a body signed with the channel key
        Customer c = customers.get(headers.getFirst("userName"));
        if (c == null || !validPassword(c, headers.getFirst("password"))) {
            throw new Forbidden();
        }
        byte[] key = CHANNEL_KEY.getBytes(StandardCharsets.UTF_8);
        byte[] signed = new byte[body.length + key.length];
        System.arraycopy(body, 0, signed, 0, body.length);
        System.arraycopy(key, 0, signed, body.length, key.length);
        if (!hex(md5(signed)).equalsIgnoreCase(headers.getFirst("hash"))) {
            return fail(401, "签名校验失败");
        }
        JsonObject in = json(body);
        if (in == null) {
            return fail(400, "请求格式错误");
        }
        if (!c.customerId.toString().equals(string(in, "customerId"))) {
            return fail(412, "用户信息不一致，请重新登录");
        }
        switch (name) {
            case "getProducts":
                return getProducts();
            case "createOrder":
                return createOrder(c, in);
            case "checkSimStatus":
                return checkSimStatus(c, string(in, "ICCID"));
            case "updateUserInfo":
                return updateUserInfo(c, string(in, "ICCID"));
            case "queryValidPackages":
                return queryValidPackages(c);
            case "identityVerify":
                return identityVerify(c, in);
            case "activate":
                return activate(c, string(in, "ICCID"));
            default:
                return refund(c, in);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Endpoints

    /** WeChat Pay's unified order: FAIL for a missing field or a wrong sign, else a prepay_id per out_trade_no. */
    private byte[] unifiedOrder(String xml) {
        Map<String, String> in = new TreeMap<>();
        Matcher m = XML_FIELD.matcher(xml);
        while (m.find()) {
            in.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        Map<String, String> out = new TreeMap<>();
        // Each required field is only checked for being present and non-empty, so any appid,
        // mch_id or total_fee passes. WeChat Pay rejects an appid that is not bound to the mch_id
        // and a total_fee that is not a positive whole number of fen.
        for (String name : new String[]{"appid", "mch_id", "nonce_str", "sign", "body", "out_trade_no", "total_fee",
                "spbill_create_ip", "notify_url", "trade_type"}) {
            if (in.get(name) == null || in.get(name).isEmpty()) {
                out.put("return_msg", "缺少参数" + name);
            }
        }
        if (out.isEmpty() && !wxSign(in).equals(in.get("sign"))) {
            out.put("return_msg", "签名错误");
        }
        if (out.isEmpty()) {
            out.put("return_msg", "OK");
            out.put("result_code", "SUCCESS");
            out.put("appid", in.get("appid"));
            out.put("mch_id", in.get("mch_id"));
            out.put("nonce_str", randomText("abcdefghijklmnopqrstuvwxyz0123456789", 32));
            // The trade_type answered is always APP, whatever the request names. WeChat Pay's
            // unified order answers the trade_type that was sent, and for NATIVE it also answers a
            // code_url.
            out.put("trade_type", "APP");
            // The same prepay_id comes back for an out_trade_no for as long as this server runs. A
            // prepay_id from WeChat Pay expires two hours after it is issued.
            out.put("prepay_id", prepayIds.computeIfAbsent(in.get("out_trade_no"),
                    k -> "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + randomText("0123456789abcdef", 18)));
            out.put("sign", wxSign(out));
        }
        out.put("return_code", out.containsKey("result_code") ? "SUCCESS" : "FAIL");
        StringBuilder b = new StringBuilder("<xml>");
        out.forEach((k, v) -> b.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
        return b.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** WeChat Pay's MD5 sign: non-empty fields but sign, in key order, as k=v joined by '&', then "&key=" the API key. */
    private static String wxSign(Map<String, String> fields) {
        StringBuilder b = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!k.equals("sign") && v != null && !v.isEmpty()) {
                b.append(k).append('=').append(v).append('&');
            }
        });
        // The sign is always computed as MD5, even when the request carries sign_type. WeChat Pay
        // also signs with HMAC-SHA256 when sign_type asks for it.
        return hex(md5(b.append("key=").append(WXPAY_API_KEY).toString().getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(400, "手机号码不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + SMS_TIMEOUT_MS));
        System.out.println("SMS code for " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("code", "");
        data.addProperty("timeout", String.valueOf(SMS_TIMEOUT_MS / 1000));
        return ok(data);
    }

    private JsonObject signin(JsonObject in) {
        if (in == null) {
            return fail(400, "请求格式错误");
        }
        String phone = string(in, "mobile");
        String eid = string(in, "eid");
        Code code = phone == null ? null : smsCodes.get(phone);
        if (code == null) {
            return fail(400, "请先获取验证码");
        }
        if (code.expires < System.currentTimeMillis()) {
            smsCodes.remove(phone);
            return fail(400, "验证码已过期");
        }
        if (!code.code.equals(string(in, "verificationCode"))) {
            return fail(400, "验证码错误");
        }
        if (eid == null || eid.trim().isEmpty()) {
            return fail(400, "EID不能为空");
        }
        smsCodes.remove(phone);
        Customer c = customers.get(phone);
        if (c == null) {
            c = newCustomer(phone);
            customers.put(phone, c);
        }
        c.eid = eid.trim();
        refresh(c, null);
        return ok(c);
    }

    private JsonObject getProducts() {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject operator : operators.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("operatorId", operator.get("operatorId").getAsInt());
            o.addProperty("operatorName", operator.get("operatorName").getAsString());
            o.addProperty("imgUrl", urlEncode(baseUrl() + "img/" + operator.get("operatorId").getAsInt() + ".png"));
            JsonArray products = new JsonArray();
            for (JsonElement p : operator.getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject().deepCopy();
                product.addProperty("count", product.remove("packages").getAsJsonArray().size());
                product.addProperty("operator", operator.get("operatorId").getAsInt());
                products.add(product);
            }
            o.add("products", products);
            list.add(o);
        }
        data.add("operatorList", list);
        return ok(data);
    }

    private JsonObject getProductDetails(String packageId) {
        for (JsonObject operator : operators.values()) {
            for (JsonElement p : operator.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("parentId").getAsString().equals(packageId)) {
                    JsonObject data = new JsonObject();
                    data.add("productList", p.getAsJsonObject().get("packages").deepCopy());
                    return ok(data);
                }
            }
        }
        return fail(404, "套餐不存在");
    }

    private JsonObject createOrder(Customer c, JsonObject in) {
        String productId = string(in, "productId");
        JsonObject[] entry = productId == null || !productId.matches("\\d+") ? null : packages.get(Integer.parseInt(productId));
        if (entry == null) {
            return fail(404, "套餐不存在");
        }
        JsonObject operator = entry[0];
        JsonObject product = entry[1];
        JsonObject pkg = entry[2];
        String activityId = string(in, "activityId");
        if (activityId != null) {
            for (String id : activityId.split(",")) {
                if (!id.isEmpty() && !hasOffer(pkg, id)) {
                    return fail(400, "优惠活动不存在");
                }
            }
        }
        int quantity = pkg.get("quantity").getAsInt();
        long serial = nextSerial++;
        OrderRec o = new OrderRec();
        o.orderId = "GT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", serial % 10000);
        o.createTime = System.currentTimeMillis();
        o.price = pkg.get("totalPrice").getAsFloat();
        o.productId = pkg.get("packageId").getAsInt();
        o.productName = pkg.get("displayName").getAsString();
        o.dataVolume = product.get("dataVolume").getAsInt() * quantity;
        o.remaining = o.dataVolume;
        o.validDays = product.get("validDays").getAsInt() * quantity;
        o.operatorId = operator.get("operatorId").getAsInt();
        o.operatorName = operator.get("operatorName").getAsString();
        o.iccid = luhn(operator.get("iccidPrefix").getAsString() + String.format("%013d", serial));
        o.description = pkg.get("description").getAsString();
        o.paymentStatus = UNPAID;
        o.customerId = c.customerId;
        o.matchingId = randomText("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 20);
        o.msisdn = "170" + String.format("%08d", serial);
        o.imsi = "46000" + String.format("%010d", serial);
        o.channelId = product.get("channelId").getAsInt();
        o.productType = product.get("productType").getAsInt();
        orders.put(o.orderId, o);
        if (profileOrderListener != null) {
            profileOrderListener.onOrder(c.eid, o.iccid, o.matchingId);
        }
        return ok(o);
    }

    private JsonObject queryOrderById(String customerId, String orderId) {
        OrderRec o = orderId == null ? null : orders.get(orderId);
        if (o == null || !String.valueOf(o.customerId).equals(customerId)) {
            return fail(404, "订单不存在");
        }
        return o.paymentStatus == PAID ? ok(o) : envelope(false, 402, "订单未支付", o);
    }

    private JsonObject checkSimStatus(Customer c, String iccid) {
        OrderRec o = orderOf(c, iccid);
        if (o == null) {
            return fail(404, "未找到该卡的订单");
        }
        if (o.paymentStatus != PAID) {
            return fail(402, "订单未支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("channelId", o.channelId);
        data.addProperty("iccid", o.iccid);
        data.addProperty("msisdn", o.msisdn);
        data.addProperty("imsi", o.imsi);
        data.addProperty("status", o.validFrom == 0 ? 1 : 2);
        data.addProperty("bindDate", o.createTime);
        data.addProperty("activationCode", activationCode(o));
        return ok(data);
    }

    private JsonObject updateUserInfo(Customer c, String iccid) {
        refresh(c, iccid);
        return ok(c);
    }

    private JsonObject queryValidPackages(Customer c) {
        JsonArray list = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (OrderRec o : orders.values()) {
            if (o.customerId != c.customerId || o.paymentStatus != PAID) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("price", o.price);
            p.addProperty("productName", o.productName);
            p.addProperty("productType", o.productType);
            p.addProperty("validFrom", o.validFrom == 0 ? "" : day.format(new Date(o.validFrom)));
            p.addProperty("validTo", o.validTo == 0 ? "" : day.format(new Date(o.validTo)));
            p.addProperty("operatorId", o.operatorId);
            p.addProperty("operatorName", o.operatorName);
            p.addProperty("activationCode", activationCode(o));
            p.addProperty("iccid", o.iccid);
            list.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("package", list);
        return ok(data);
    }

    private JsonObject identityVerify(Customer c, JsonObject in) {
        String name = string(in, "idName");
        String id = string(in, "idCode");
        String type = string(in, "idType");
        Pattern rule = "11".equals(type) ? Pattern.compile("\\d{17}[\\dXx]|\\d{15}")
                : "12".equals(type) ? Pattern.compile("[a-zA-Z0-9]{5,17}")
                : "15".equals(type) ? Pattern.compile("[HMhm](\\d{10}|\\d{8})")
                : "16".equals(type) ? Pattern.compile("\\d{8}|\\d{10}")
                : null;
        c.idCheckTimes++;
        if (name == null || name.trim().length() < 2 || name.trim().length() > 6
                || rule == null || id == null || !rule.matcher(id).matches()
                || id.length() == 18 && !checkDigitHolds(id)) {
            c.idValidateResult = 1003;
            return fail(3009, "身份信息校验未通过，可申请退款");
        }
        c.idValidateResult = 1002;
        return envelope(true, 200, "身份验证通过", null);
    }

    /** The last character of an 18-character resident ID is the check digit over the first 17 (GB 11643). */
    private static boolean checkDigitHolds(String id) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private JsonObject activate(Customer c, String iccid) {
        if (c.idValidateResult != 1004) {
            return fail(400, "请先完成实名认证");
        }
        OrderRec o = orderOf(c, iccid);
        if (o == null || o.paymentStatus != PAID) {
            return fail(404, "没有可激活的套餐");
        }
        if (o.validFrom == 0) {
            o.validFrom = System.currentTimeMillis();
            o.validTo = o.validFrom + o.validDays * 86400000L;
        }
        c.idValidateResult = 1000;
        refresh(c, o.iccid);
        return envelope(true, 200, "激活成功", null);
    }

    private JsonObject refund(Customer c, JsonObject in) {
        String name = string(in, "name");
        String mobile = string(in, "mobile");
        if (name == null || name.trim().length() < 2 || name.trim().length() > 6) {
            return fail(400, "姓名不合法");
        }
        if (mobile != null && !mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            return fail(400, "手机号码不正确");
        }
        if (latestPaid(c) == null) {
            return fail(404, "没有可退款的订单");
        }
        c.refundStatus = 1001;
        return envelope(true, 200, "退款申请已提交", null);
    }

    private JsonObject checkAppVersion(String versionCode) {
        if (versionCode == null || !versionCode.matches("-?\\d+")) {
            return fail(400, "版本号不正确");
        }
        JsonObject latest = catalogue.getAsJsonObject("appVersion");
        if (latest == null || Integer.parseInt(versionCode) >= latest.get("versionCode").getAsInt()) {
            return ok(null);
        }
        JsonObject data = latest.deepCopy();
        data.addProperty("url", baseUrl() + latest.get("url").getAsString());
        return ok(data);
    }

    private JsonObject getLastOrder(String customerId) {
        Customer c = byId(customerId);
        if (c == null) {
            return fail(404, "用户不存在");
        }
        OrderRec o = latestPaid(c);
        if (o == null) {
            // success=false: MainPresenter reads data whenever success is true
            return fail(404, "暂无订单");
        }
        JsonObject data = new JsonObject();
        data.addProperty("activationCode", activationCode(o));
        data.addProperty("iccid", o.iccid);
        data.addProperty("orderTime", o.createTime);
        return ok(data);
    }

    private JsonObject upload(String contentType, byte[] body) {
        List<Multipart.Part> parts = Multipart.parse(contentType, body);
        if (parts == null) {
            return fail(400, "请求格式错误");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        List<Multipart.Part> files = new ArrayList<>();
        for (Multipart.Part part : parts) {
            if (part.fileName == null) {
                fields.put(part.name, part.text());
            } else {
                files.add(part);
            }
        }
        Customer c = byId(fields.get("customerId"));
        if (c == null) {
            return fail(404, "用户不存在");
        }
        String type = fields.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail(400, "上传类型不正确");
        }
        if ("1".equals(type) && files.isEmpty()) {
            return fail(400, "请上传照片");
        }
        File dir = new File(dataDir, "uploads/" + c.customerId);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return fail(500, "无法保存文件");
        }
        int n = nextUpload++;
        JsonObject record = new JsonObject();
        record.addProperty("summary", fields.get("summary"));
        record.addProperty("description", fields.get("description"));
        record.addProperty("type", type);
        JsonArray stored = new JsonArray();
        try {
            for (Multipart.Part part : files) {
                String fileName = n + "-" + safe(part.name) + "-" + safe(new File(part.fileName).getName());
                write(new File(dir, fileName), part.data);
                stored.add(fileName);
            }
            record.add("files", stored);
            write(new File(dir, n + "-upload.json"), gson.toJson(record).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return fail(500, "无法保存文件");
        }
        if ("1".equals(type)) {
            c.idValidateResult = 1004;
        }
        return envelope(true, 200, "上传成功", null);
    }

    // ---------------------------------------------------------------------------------------------
    // State helpers

    private Customer newCustomer(String phone) {
        Customer c = new Customer();
        c.customerId = nextCustomerId++;
        c.nickName = phone;
        c.userName = phone;
        c.createTime = System.currentTimeMillis();
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        String k1 = randomText(alphabet, 24);
        String k2 = randomText(alphabet, 24);
        c.key = k1 + "," + k2;
        // CommonUtil.encryptPassword: hex -> Base64 -> 3DES-decrypt with k1 -> 3DES-encrypt with k2
        // -> Base64 -> hex: the header is read back the same way (validPassword)
        c.k2 = k2;
        c.secret = new byte[16];
        random.nextBytes(c.secret);
        c.password = hex(Base64.getEncoder().encode(des(Cipher.ENCRYPT_MODE, k1, c.secret)));
        return c;
    }

    /** Whether header is the customer's password as the app sends it: hex of Base64 (any line breaks) of 3DES with k2. */
    private static boolean validPassword(Customer c, String header) {
        if (header == null || !header.matches("([0-9A-Fa-f]{2})+")) {
            return false;
        }
        byte[] text = new byte[header.length() / 2];
        for (int i = 0; i < text.length; i++) {
            text[i] = (byte) Integer.parseInt(header.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            byte[] sealed = Base64.getMimeDecoder().decode(text);
            return sealed.length == c.secret.length
                    && MessageDigest.isEqual(des(Cipher.DECRYPT_MODE, c.k2, sealed), c.secret);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Sets the customer's effective card to iccid when it is one of their paid orders, else keeps
     * the current one while it stays valid, else takes the latest paid order; then fills the usage
     * figures from that order.
     */
    private void refresh(Customer c, String iccid) {
        OrderRec o = orderOf(c, iccid);
        if (o == null || o.paymentStatus != PAID) {
            o = orderOf(c, c.iccid);
        }
        if (o == null || o.paymentStatus != PAID) {
            o = latestPaid(c);
        }
        if (o == null) {
            c.iccid = "";
            c.isp = 0;
            c.operatorName = "";
            c.total = 0;
            c.remaining = 0;
            c.validSubscriptions = false;
            return;
        }
        c.iccid = o.iccid;
        c.isp = o.operatorId;
        c.operatorName = o.operatorName;
        c.total = o.dataVolume;
        c.remaining = o.remaining;
        c.validSubscriptions = o.validTo == 0 || System.currentTimeMillis() < o.validTo;
    }

    private OrderRec orderOf(Customer c, String iccid) {
        for (OrderRec o : orders.values()) {
            if (o.customerId == c.customerId && o.iccid.equals(iccid)) {
                return o;
            }
        }
        return null;
    }

    private OrderRec latestPaid(Customer c) {
        OrderRec latest = null;
        for (OrderRec o : orders.values()) {
            if (o.customerId == c.customerId && o.paymentStatus == PAID) {
                latest = o;
            }
        }
        return latest;
    }

    private Customer byId(String customerId) {
        for (Customer c : customers.values()) {
            if (c.customerId.toString().equals(customerId)) {
                return c;
            }
        }
        return null;
    }

    private static boolean hasOffer(JsonObject pkg, String activityId) {
        for (JsonElement offer : pkg.getAsJsonArray("specialOffers")) {
            if (offer.getAsJsonObject().get("activityId").getAsString().equals(activityId)) {
                return true;
            }
        }
        return false;
    }

    private String activationCode(OrderRec o) {
        return "1$" + smdpHost + "$" + o.matchingId;
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private JsonObject ok(Object data) {
        return envelope(true, 200, "success", data);
    }

    private JsonObject fail(int statusCode, String message) {
        return envelope(false, statusCode, message, null);
    }

    private JsonObject envelope(boolean success, int statusCode, String message, Object data) {
        JsonObject r = new JsonObject();
        r.addProperty("statusCode", statusCode);
        r.addProperty("responseTime", System.currentTimeMillis());
        r.addProperty("success", success);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", gson.toJsonTree(data));
        }
        return r;
    }

    // ---------------------------------------------------------------------------------------------
    // Bytes, text, crypto

    private byte[] image(String path) throws IOException {
        String id = path.substring("/img/".length());
        JsonObject operator = id.matches("\\d{1,9}\\.png") ? operators.get(Integer.parseInt(id.substring(0, id.length() - 4))) : null;
        if (operator == null) {
            return null;
        }
        int rgb = Integer.parseInt(operator.get("imgColor").getAsString().substring(1), 16);
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] apk() {
        JsonObject latest = catalogue.getAsJsonObject("appVersion");
        String version = latest == null ? "none" : latest.get("versionCode").getAsString();
        return ("PK stand-in package, versionCode " + version + "\n").getBytes(StandardCharsets.US_ASCII);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException | IllegalArgumentException ignored) {
                    // a malformed pair is left out
                }
            }
        }
        return q;
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A member as text (numbers in their JSON form), or null when absent or null. */
    private static String string(JsonObject in, String name) {
        JsonElement e = in.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String safe(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private String randomText(String alphabet, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return b.toString();
    }

    /** digits followed by their Luhn check digit (ICCIDs end in one). */
    private static String luhn(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = digits.charAt(i) - '0';
            if (k % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return digits + (10 - sum % 10) % 10;
    }

    private static byte[] des(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "DESede"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02X", x & 0xff));
        }
        return b.toString();
    }
}

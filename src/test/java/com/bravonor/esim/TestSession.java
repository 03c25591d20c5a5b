package com.bravonor.esim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.OperatorList;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.ui.dialog.BottomDialog;
import com.bravonor.esim.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubs.server.Euicc;
import stubs.server.Main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support (not a test), a rule: for each test a new process with the stand-ins running (uploads land in
 * data/uploads) and a customer signed in through the login screen; the backend steps other screens do (identity,
 * photos) made with the app's own client, and paying, which only tests may do (the backend's markPaid); and the
 * waiting, tapping and reading of screens.
 */
public final class TestSession extends ExternalResource {
    public final String pingHost = System.getProperty("esim.ping_host");
    public File data;
    public Main stubs;
    public AppDataManager dm;

    @Override
    protected void before() throws Throwable {
        AppState.newProcess();
        PayTask.testResultStatus = null;
        BottomDialog.PAY_TYPE = 1;
        data = Files.createTempDirectory("stubs").toFile();
        System.setProperty("stubs.data_dir", data.getPath());
        stubs = Main.startAll();
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.phone, "13800138000");
            click(login, R.id.sms_btn);
            await(() -> dialogText().contains("验证码发送成功"));
            type(login, R.id.verification_code, stubs.backend.smsCode("13800138000"));
            type(login, R.id.et_eid, Euicc.DEFAULT_EID);
            click(login, R.id.submit_btn);
            await(login::isFinishing);
            dm = login.mDataManager;
            nextStarted();
            ShadowDialog.reset();
        } catch (Throwable e) {
            after();
            throw e;
        }
    }

    /** Lets the main thread finish (ButterKnife takes the next tap only then), and stops the stand-ins. */
    @Override
    protected void after() {
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            stubs.stopAll();
            System.clearProperty("stubs.data_dir");
            System.setProperty("esim.ping_host", pingHost);
        }
    }

    /** Waits for done, the app's clock going on as the real one does (Picasso delivers its results after a delay). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap; ButterKnife takes the next one only after the main thread has run on. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view under root that shows this text (the latest dialog's when root is null). */
    public static void clickText(View root, String text) {
        byText(root != null ? root : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the latest dialog while it shows, "" otherwise. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The record (fields, stored file names) of the latest upload at the backend stand-in, "" if none. */
    public String lastUpload() throws Exception {
        File[] customers = new File(data, "uploads").listFiles();
        File last = null;
        for (File f : customers == null ? new File[0] : customers[0].listFiles()) {
            if (f.getName().endsWith("-upload.json") && (last == null || f.getName().compareTo(last.getName()) > 0)) last = f;
        }
        return last == null ? "" : new String(Files.readAllBytes(last.toPath()), "UTF-8");
    }

    /** The visible texts under v, each followed by '|'. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** The visible view (or its clickable parent) showing text. */
    public static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f.isClickable() ? f : v.isClickable() ? v : f;
        }
        return null;
    }

    private RequestBody body(JsonObject p) {
        return RequestBody.create(Const.INSTANCE.getMEDIA_TYPE(), p.toString());
    }

    private String sign(JsonObject p) {
        return EncryptUtils.encryptMD5ToString(p.toString() + Const.INSTANCE.getCHANNEL_KEY());
    }

    private JsonObject customer() {
        JsonObject p = new JsonObject();
        p.addProperty("customerId", dm.getCurrentUserId());
        return p;
    }

    public List<OperatorList.Operator> operators() {
        JsonObject p = customer();
        return dm.getProducts(dm.getUserName(), dm.getPassword(), sign(p), body(p)).blockingFirst().getData().getOperatorList();
    }

    /** An order of the package, paid. */
    public Order buyPaid(int packageId) {
        JsonObject p = customer();
        p.addProperty("requestId", "test-" + packageId);
        p.addProperty("productId", packageId);
        p.addProperty("activityId", "");
        p.addProperty("orderType", "1");
        p.addProperty("token", Const.INSTANCE.getMD5_TOKEN());
        Order o = dm.createOrder(dm.getUserName(), dm.getPassword(), sign(p), body(p)).blockingFirst().getData();
        assertTrue(stubs.backend.markPaid(o.getOrderId()));
        return o;
    }

    /** The identity check passed (idValidateResult 1002), and with photos uploaded 1004. */
    public void verify(boolean photos) {
        JsonObject p = customer();
        p.addProperty("idName", "张三");
        p.addProperty("idType", 11);
        p.addProperty("idCode", "110101199003071233");
        p.addProperty("operatorId", 1);
        p.addProperty("token", Const.INSTANCE.getMD5_TOKEN());
        assertTrue(dm.identityVerify(dm.getUserName(), dm.getPassword(), sign(p), body(p)).blockingFirst().getSuccess());
        if (photos) {
            MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("customerId", String.valueOf(dm.getCurrentUserId())).addFormDataPart("type", "1")
                    .addFormDataPart("image_0", "front.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2}))
                    .build();
            assertTrue(dm.upload(upload).blockingFirst().getSuccess());
        }
    }
}

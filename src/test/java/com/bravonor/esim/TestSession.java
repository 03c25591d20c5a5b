package com.bravonor.esim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.esim.ui.login.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.Euicc;
import stubs.server.Main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support (not a test), a rule: for each test a new process with the stand-ins running (uploads land in
 * data/uploads) and a customer signed in through the login screen; and the waiting, tapping and reading of screens.
 */
public final class TestSession extends ExternalResource {
    public final String pingHost = System.getProperty("esim.ping_host");
    public File data;
    public Main stubs;

    @Override
    protected void before() throws Throwable {
        AppState.newProcess();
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
            nextStarted();
            ShadowDialog.reset();
        } catch (Throwable e) {
            after();
            throw e;
        }
    }

    @Override
    protected void after() {
        stubs.stopAll();
        System.clearProperty("stubs.data_dir");
        System.setProperty("esim.ping_host", pingHost);
    }

    /** Waits for done, the app's clock going on as the real one does (Picasso delivers its results after a delay). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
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
        find(root != null ? root : ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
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

    private static String texts(View v) {
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}

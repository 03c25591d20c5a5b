package com.bravonor.esim;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravonor.esim.ui.login.LoginActivity;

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
 * Test support (not a test): a new process with the stand-ins running, a customer signed in through the login
 * screen, and the waiting, tapping and reading the screen tests share. Uploads land in {@link #data}/uploads.
 */
public final class TestSession {
    public static final String PHONE = "13800138000";
    public final Main stubs;
    public final File data;

    private TestSession(Main stubs, File data) {
        this.stubs = stubs;
        this.data = data;
    }

    public static TestSession signedIn() throws Exception {
        AppState.newProcess();
        File data = Files.createTempDirectory("stubs").toFile();
        System.setProperty("stubs.data_dir", data.getPath());
        TestSession s = new TestSession(Main.startAll(), data);
        try {
            s.signIn();
        } catch (Throwable e) {
            s.stop();
            throw e;
        }
        return s;
    }

    private void signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.phone)).setText(PHONE);
        click(login, R.id.sms_btn);
        await(() -> dialogText().contains("验证码发送成功"));
        ((TextView) login.findViewById(R.id.verification_code)).setText(stubs.backend.smsCode(PHONE));
        ((TextView) login.findViewById(R.id.et_eid)).setText(Euicc.DEFAULT_EID);
        click(login, R.id.submit_btn);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted();
        ShadowDialog.reset();
    }

    public void stop() {
        stubs.stopAll();
        System.clearProperty("stubs.data_dir");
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

    /** The texts of the latest dialog while it shows, "" otherwise. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Taps the button of the latest dialog that shows this text. */
    public static void clickDialog(String text) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the view under root that shows this text. */
    public static void clickText(View root, String text) {
        find(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The record (fields and stored file names) of the latest upload that arrived at the backend stand-in, "" if none. */
    public String lastUpload() throws Exception {
        File[] dirs = new File(data, "uploads").listFiles();
        if (dirs == null) return "";
        File last = null;
        for (File f : dirs[0].listFiles()) {
            if (f.getName().endsWith("-upload.json") && (last == null || f.getName().compareTo(last.getName()) > 0)) last = f;
        }
        return last == null ? "" : new String(Files.readAllBytes(last.toPath()), "UTF-8");
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

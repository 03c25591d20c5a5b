package com.bravonor.esim.ui.main;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncryptUtils;
import com.bravonor.esim.AppState;
import com.bravonor.esim.R;
import com.bravonor.esim.constants.Const;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.OperatorList;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.ui.dialog.BottomDialog;
import com.bravonor.esim.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
 * For the main, store, usage and card tests: the stand-ins running and a user signed in through the login screen;
 * the backend steps other screens do (identity, photos) made with the app's own client; and paying, which only tests
 * may do (the backend's markPaid).
 */
public final class SignedIn {
    public static final String PHONE = "13800138000";
    public final Main stubs;
    public final AppDataManager dm;

    public SignedIn() throws Exception {
        AppState.newProcess();
        PayTask.testResultStatus = null;
        BottomDialog.PAY_TYPE = 1;
        stubs = Main.startAll();
        try {
            dm = signIn();
        } catch (Throwable e) {
            stubs.stopAll();
            throw e;
        }
    }

    private AppDataManager signIn() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(PHONE);
        login.findViewById(R.id.sms_btn).performClick();
        await(() -> stubs.backend.smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.verification_code)).setText(stubs.backend.smsCode(PHONE));
        ((EditText) login.findViewById(R.id.et_eid)).setText(Euicc.DEFAULT_EID);
        login.findViewById(R.id.submit_btn).performClick();
        await(login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login.mDataManager;
    }

    /** Lets the main thread finish (ButterKnife takes the next tap only then), and stops the stand-ins. */
    public void close() {
        shadowOf(Looper.getMainLooper()).idle();
        stubs.stopAll();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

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
        p.addProperty("idCode", "110101199003071234");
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

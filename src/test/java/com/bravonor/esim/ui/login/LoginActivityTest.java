/*
 * Tests LoginActivity against servers that Main.startAll starts for each test and stopAll stops
 * after it. requestCode asks for an SMS code and waits for the backend to hold it. A sign-in then
 * types that code and an EID, and success is read from the started MainActivity and the ids
 * written to shared preferences and the user table. A wrong code, a scanned EID returned through a
 * result, and the local input rules are covered too; the local rules stop before any request or
 * new screen.
 */
package com.bravonor.esim.ui.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.bravonor.esim.AppState;
import com.bravonor.esim.R;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Euicc;
import stubs.server.Main;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login screen against the backend stand-in: SMS code, sign-in, and the messages of a bad input. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";
    private Main stubs;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        AppState.newProcess();
        stubs = Main.startAll();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        stubs.stopAll();
    }

    private CharSequence error(int id) {
        return ((EditText) login.findViewById(id)).getError();
    }

    private void requestCode() throws InterruptedException {
        type(login, R.id.phone, PHONE);
        click(login, R.id.sms_btn);
        // Two waits are needed. The first lasts until the backend has a code stored for the phone,
        // so it can be read; the second lasts until the app shows the success message.
        await(() -> stubs.backend.smsCode(PHONE) != null);
        await(() -> dialogText().contains("验证码发送成功"));
    }

    @Test
    public void signInWithTheSmsCodeOpensMain() throws Exception {
        requestCode();
        type(login, R.id.verification_code, stubs.backend.smsCode(PHONE));
        type(login, R.id.et_eid, Euicc.DEFAULT_EID);
        click(login, R.id.submit_btn);
        // peekNextStartedActivity only looks, so polling with it leaves the intent for
        // getNextStartedActivity to take.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // -1 is read when no id is stored; the user saved under the stored id must exist.
        long userId = RuntimeEnvironment.getApplication().getSharedPreferences("gotell_prefs", Context.MODE_PRIVATE)
                .getLong("PREF_KEY_CURRENT_USER_ID", -1);
        User user = DbUtil.INSTANCE.getUserHelper().query(userId);
        assertNotNull(user);
        assertEquals(Euicc.DEFAULT_EID, RuntimeEnvironment.getApplication()
                .getSharedPreferences("gotell_prefs", Context.MODE_PRIVATE).getString("PREF_KEY_EID", ""));
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        requestCode();
        String code = stubs.backend.smsCode(PHONE);
        // This picks a code that surely differs from the real one: if the backend sent 1111, 2222
        // is typed, otherwise 1111.
        type(login, R.id.verification_code, code.equals("1111") ? "2222" : "1111");
        type(login, R.id.et_eid, Euicc.DEFAULT_EID);
        click(login, R.id.submit_btn);
        // The dialog first shows a progress message, and waiting past it lands on the server's
        // answer.
        await(() -> !dialogText().isEmpty() && !dialogText().contains("登录中"));
        assertEquals("✕|验证码错误|", dialogText());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void scannedEidFillsTheField() {
        click(login, R.id.iv_scan);
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.uuzuche.lib_zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        // Simulates the scanner returning RESULT_OK with result_type 1 and the EID as
        // result_string; the EID field is expected to take that string.
        shadowOf(login).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", Euicc.DEFAULT_EID));
        assertEquals(Euicc.DEFAULT_EID, ((EditText) login.findViewById(R.id.et_eid)).getText().toString());
    }

    @Test
    public void inputRulesStopTheRequest() {
        // A five-digit phone fails the phone rule before any SMS request.
        type(login, R.id.phone, "12345");
        click(login, R.id.sms_btn);
        assertEquals(login.getString(R.string.error_invalid_phone), error(R.id.phone).toString());

        type(login, R.id.phone, PHONE);
        // A three-character code and an empty EID are both flagged by a single submit, each with
        // its own error.
        type(login, R.id.verification_code, "123");
        type(login, R.id.et_eid, "");
        click(login, R.id.submit_btn);
        assertEquals(login.getString(R.string.error_invalid_password), error(R.id.verification_code).toString());
        assertEquals(login.getString(R.string.error_field_required), error(R.id.et_eid).toString());
        // No screen is expected to start when the local checks fail.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

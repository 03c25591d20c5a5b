/*
 * Tests identity verification. Each call to submit builds a fresh VerifyActivity, picks a document
 * type in the spinner, and submits a name and number. Local rules put an error on the name or
 * number field and start nothing. An accepted pair goes to TestSession's backend, and on success
 * the screen finishes into RealNameActivity with the matching type extra. A refusal with status
 * 3009 offers a refund dialog whose button opens RefundActivity.
 */
package com.bravonor.esim.ui.biz.verify;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.refund.RefundActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.clickText;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.nextStarted;
import static com.bravonor.esim.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Identity verification against the backend stand-in: rules per document type, success, and 3009. */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    @Rule
    public final TestSession s = new TestSession();
    private VerifyActivity verify;


    /** Opens the screen, chooses the spinner's document type and submits name and number. */
    private void submit(int position, String name, String id) {
        // A new activity per call gives each submission a clean form. The field is reassigned so
        // that error and the assertions read the latest screen.
        verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
        ((Spinner) verify.findViewById(R.id.spinner)).setSelection(position);
        // The spinner's selection callback is queued on the main looper. Idling delivers it, so
        // the chosen document type is in force before the fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        type(verify, R.id.et_name, name);
        type(verify, R.id.et_id, id);
        click(verify, R.id.submit_btn);
    }

    private String error(int id) {
        return String.valueOf(((EditText) verify.findViewById(id)).getError());
    }

    @Test
    public void verifiedIdentityOpensRealNamePhotos() throws Exception {
        submit(0, "张三", "110101199003077774");
        await(verify::isFinishing);
        Intent next = nextStarted();
        assertEquals(RealNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("type", 0));
        // After verification the stored id-validation result is expected to be 1002.
        assertEquals(1002, DbUtil.INSTANCE.getUserHelper().query(verify.mDataManager.getCurrentUserId()).getIdValidateResult());
    }

    @Test
    public void idRulesFollowTheDocumentType() throws Exception {
        // spinner position, its idType, a number it refuses, one it takes
        String[][] types = {{"0", "11", "11010119900307777", "110101900307777"}, {"1", "12", "E12", "E12345678"},
                {"2", "15", "X12345678", "H12345678"}, {"3", "16", "123456789", "1234567890"}};
        // An empty number gets the required-field error, and no screen opens.
        submit(0, "张三", "");
        assertEquals(verify.getString(R.string.error_field_required), error(R.id.et_id));
        assertNull(nextStarted());
        // Each row checks one spinner position. The refused number must leave the field error and
        // start nothing. The accepted number must finish the screen with that row's idType as the
        // type extra; for example, position 1 refuses "E12" but takes E followed by eight digits.
        // The row's idType doubles as the failure message.
        for (String[] t : types) {
            submit(Integer.parseInt(t[0]), "张三", t[2]);
            assertEquals(t[1], "证件号码不合法", error(R.id.et_id));
            assertNull(nextStarted());
            submit(Integer.parseInt(t[0]), "张三", t[3]);
            await(verify::isFinishing);
            assertEquals(t[1], Integer.parseInt(t[1]), nextStarted().getIntExtra("type", 0));
        }
    }

    @Test
    public void nameMustHaveTwoToSixCharacters() {
        submit(0, "", "");
        assertEquals(verify.getString(R.string.error_field_required), error(R.id.et_name));
        // One character is below the two-character minimum; the later seven-character name is
        // above the six-character maximum.
        submit(0, "张", "");
        assertEquals("姓名不合法", error(R.id.et_name));
        submit(0, "张三李四王五赵", "");
        assertEquals("姓名不合法", error(R.id.et_name));
        // No dialog appears for any of these names, since each is stopped locally.
        assertEquals("", dialogText());
    }

    @Test
    public void refusedIdentityOffersARefund() throws Exception {
        // the number's check digit is wrong (…7774 is right); the backend refuses the identity with status 3009
        submit(0, "张三", "110101199003077777");
        await(() -> dialogText().contains("申请退款"));
        clickText(null, "申请退款");
        assertEquals(RefundActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing the refund offer is expected both to open RefundActivity and to finish the
        // verification screen.
        assertTrue(verify.isFinishing());
    }
}

package com.bravonor.esim.ui.biz.refund;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.nextStarted;
import static com.bravonor.esim.TestSession.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Refund request against the backend stand-in: name and phone rules, success and refusal. */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {
    @Rule
    public final TestSession s = new TestSession();
    private RefundActivity refund;

    @Before
    public void setUp() throws Exception {
        refund = Robolectric.buildActivity(RefundActivity.class).setup().get();
    }


    private void submit(String name, String phone) {
        type(refund, R.id.et_name, name);
        type(refund, R.id.et_phone, phone);
        click(refund, R.id.submit_text);
    }

    private CharSequence error(int id) {
        return ((EditText) refund.findViewById(id)).getError();
    }

    @Test
    public void refundOfAPaidOrderOpensMainWithTheRefundView() throws Exception {
        // A paid purchase gives the backend an order it can refund.
        s.buyPaid(1011);
        submit("张三", "13800138000");
        await(() -> refund.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("show_refund_view", next.getStringExtra("todo"));
        // The user's stored refund status is expected to be 1001 after a successful request.
        assertEquals(1001, DbUtil.INSTANCE.getUserHelper().query(refund.mDataManager.getCurrentUserId()).getRefundStatus());
        // newIntent delivers the refund intent to an already set-up MainActivity, the path by
        // which it is expected to reveal tv_refund.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().newIntent(next).get();
        await(() -> main.findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noPaidOrderShowsTheBackendsMessage() throws Exception {
        // The empty phone passes the local checks because the phone is optional. The request
        // therefore reaches the backend, which refuses it for lack of a paid order.
        submit("张三", "");
        await(() -> dialogText().contains("没有可退款的订单"));
        assertFalse(refund.isFinishing());
    }

    @Test
    public void nameIsRequiredAndPhoneOptionalButValid() {
        submit("", "");
        assertEquals(refund.getString(R.string.error_field_required), String.valueOf(error(R.id.et_name)));
        // Seven characters exceed the name limit, so the name gets its own message rather than the
        // required-field one.
        submit("张三李四王五赵", "");
        assertEquals("名字不合法", String.valueOf(error(R.id.et_name)));
        submit("张三", "12345");
        assertEquals("手机号码无效", String.valueOf(error(R.id.et_phone)));
        // Once the name is valid its earlier error is cleared, and only the phone is flagged.
        assertNull(error(R.id.et_name));
        // None of the three invalid submits shows a dialog.
        assertEquals("", dialogText());
    }
}

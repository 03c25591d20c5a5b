/*
 * Exercises the store tab and CardDetailActivity against the backend and payment libraries
 * supplied by TestSession. It covers loading operator cards, listing products, placing an order,
 * paying with Alipay or WeChat, and the screen a paid order leads to. The presenter keeps the
 * placed order in the private static field orderInfo of CardDetailPresenter, which the tests read
 * by reflection. setUp clears that field and tearDown clears PayTask.testResultStatus, because
 * both are static and would carry into the next test. payAfterOrdering steps the main looper until
 * an order exists, then marks it paid on the backend.
 */
package com.bravonor.esim.ui.store;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.modle.wxpay.WechatModel;
import com.bravonor.esim.modle.wxpay.WechatPayTools;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.verify.VerifyActivity;
import com.bravonor.esim.ui.dialog.BottomDialog;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.zmi.wxapi.WXPayEntryActivity;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.byText;
import static com.bravonor.esim.TestSession.dialogText;
import static com.bravonor.esim.TestSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Store tab and a card's details: operators, products, ordering, paying and where a paid order leads. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public final TestSession user = new TestSession();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Because orderInfo is static, set(null, null) clears it; an order left from an earlier
        // test would otherwise end payAfterOrdering at once.
        order().set(null, null);
    }

    @After
    public void tearDown() {
        PayTask.testResultStatus = null;
    }

    /**
     * setAccessible opens the private field. Since it is static, get(null) and set(null, ...) need
     * no presenter instance.
     */
    private static Field order() throws Exception {
        Field f = CardDetailPresenter.class.getDeclaredField("orderInfo");
        f.setAccessible(true);
        return f;
    }

    private RecyclerView cards(MainActivity main) {
        return main.findViewById(R.id.card_recycler);
    }

    private String startedActivity() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when no activity was started, so callers compare class names instead of
        // hitting a NullPointerException.
        return next == null ? null : next.getComponent().getClassName();
    }

    private CardDetailActivity detail() {
        // The detail screen is opened for the first operator the session lists, passed in the
        // "data" extra.
        Intent intent = new Intent(app, CardDetailActivity.class).putExtra("data", user.operators().get(0));
        return Robolectric.buildActivity(CardDetailActivity.class, intent).setup().get();
    }

    @Test
    public void operatorsCardDetailsOrderAndTheUnpaidAnswer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> cards(main).getAdapter().getItemCount() == 3);
        ImageView card = cards(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_card);
        // the card's image comes from the backend through Picasso and the app's OkHttp client, over the placeholder
        await(() -> ((android.graphics.drawable.BitmapDrawable) card.getDrawable()).getBitmap().getWidth() == 320);
        // The click opens CardDetailActivity; the test then builds that activity from the very
        // intent it was given.
        card.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), open.getComponent().getClassName());

        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, open).setup().get();
        RecyclerView months = detail.findViewById(R.id.recycler_months);
        // The first product shows two month rows, and there are two products in all.
        await(() -> months.getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_product)).getAdapter().getItemCount());
        String rows = texts(months);
        // In the joined text a "|" follows each view's text, so the checks also pin where a row's
        // fields end.
        assertTrue(rows, rows.contains("1GB 3个月|") && rows.contains("¥81.00|") && rows.contains("九折"));
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        assertTrue(dialogText().contains("中国大陆"));

        ((RecyclerView) detail.findViewById(R.id.recycler_product)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing the second product reloads the month list, which then holds one row.
        await(() -> months.getAdapter().getItemCount() == 1);
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_btn).performClick();
        // Running pending main-thread work shows the order dialog before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialogText().contains("5GB 1个月|¥80.00|"));
        // PayTask.testResultStatus is null in this test; the payment ends with the cancel text,
        // yet an order id starting "GT" has already been stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_confirm).performClick();
        await(() -> dialogText().contains("支付取消"));
        assertTrue(((com.bravonor.esim.modle.bean.Order) order().get(null)).getOrderId().startsWith("GT"));
    }

    @Test
    public void failedLoadShowsTheEmptyViewAndRetryLoadsAgain() throws Exception {
        // no host answers the reachability check: the app answers its requests "network unavailable"
        String pingHost = System.setProperty("esim.ping_host", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUIEmptyView empty = main.findViewById(R.id.emptyView);
        try {
            await(() -> texts(empty).contains("加载失败"));
        } finally {
            // The old value is restored before the retry, so the retry reaches the backend and
            // later tests keep the setting.
            System.setProperty("esim.ping_host", pingHost);
        }
        // Retry loads again: the three cards return and the empty view is set to GONE.
        byText(empty, "点击重试").performClick();
        await(() -> cards(main).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** Runs the main thread one task at a time until done, so nothing after it runs yet. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        // At most 500 rounds, each running one main-thread task or, when the looper is idle,
        // sleeping 20 ms for background work to post. Stepping one task at a time stops as soon as
        // done holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            if (!main.isIdle()) main.runOneTask();
            else Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private Order payAfterOrdering() throws Exception {
        runUntil(() -> {
            try {
                return order().get(null) != null;
            } catch (Exception e) {
                // Field.get throws checked exceptions that a BooleanSupplier cannot, so they are
                // rethrown as AssertionError.
                throw new AssertionError(e);
            }
        });
        Order o = (Order) order().get(null);
        // markPaid must return true for this id; the order is marked paid before the remaining
        // queued tasks run, so later steps find it paid.
        assertTrue(user.stubs.backend.markPaid(o.getOrderId()));
        return o;
    }

    @Test
    public void paidAlipayOrderLeadsANewUserToVerification() throws Exception {
        CardDetailActivity detail = detail();
        // The Alipay result status PayTask reports for this payment.
        PayTask.testResultStatus = "9000";
        detail.doPay(1011, "");
        Order o = payAfterOrdering();
        await(() -> detail.isFinishing());
        assertEquals(VerifyActivity.class.getName(), startedActivity());
        // After the payment, the order's ICCID becomes the effective ICCID, with ISP 1.
        assertEquals(o.getIccid(), user.dm.getEffectiveICCID());
        assertEquals(1, user.dm.getEffectiveISP());
    }

    @Test
    public void paidOrderWhoseProfileCannotBeFetchedSaysSo() throws Exception {
        // no SM-DP+ answers: the profile download after the payment fails
        String dp = System.setProperty("lpa.dp_base_url", "http://127.0.0.1:1/dp-service/");
        try {
            CardDetailActivity detail = detail();
            PayTask.testResultStatus = "9000";
            detail.doPay(1011, "");
            payAfterOrdering();
            // String.valueOf turns "no toast yet" (null) into "null", so startsWith does not throw
            // while polling.
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载离线包失败"));
        } finally {
            System.setProperty("lpa.dp_base_url", dp);
        }
    }

    @Test
    public void paidWechatOrderAfterTheIdentityCheckLeadsToPhotos() throws Exception {
        user.verify(false);
        CardDetailActivity detail = detail();
        // PAY_TYPE is a static field set directly; 2 takes the WeChat path here.
        BottomDialog.PAY_TYPE = 2;
        detail.doPay(1012, "1,");
        payAfterOrdering();
        // The WeChat result is handed to WXPayEntryActivity through onResp with errCode 0; the
        // activity then finishes and starts RealNameActivity.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wx.onResp(resp);
        await(wx::isFinishing);
        assertEquals(RealNameActivity.class.getName(), startedActivity());
    }

    /** The app's log lines (Logger) containing text. */
    private static long logged(String text) {
        // Counts every log line ShadowLog has captured so far whose message contains the text.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void wechatPayPlacesTheSignedUnifiedOrderAndSendsTheAnsweredPrepayId() throws Exception {
        CardDetailActivity detail = detail();
        BottomDialog.PAY_TYPE = 2;
        detail.doPay(1011, "");
        await(() -> logged("wechat pay request") > 0);
        // the stand-in answers a prepay_id only for a unified order signed with the API key
        String prepayId = user.stubs.backend.prepayId(((Order) order().get(null)).getOrderId());
        // There are as many request lines as lines carrying the backend's prepay id, so every
        // request sent carried that id.
        assertEquals(logged("wechat pay request"), logged("prepayid=" + prepayId));

        // Ordering with a different key gets a signature-error answer, and the request count must
        // not grow.
        WechatPayTools.wechatPayUnifyOrder(detail, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID", "another key",
                new WechatModel("GT1", "100", "n", "d"));
        long requests = logged("wechat pay request");
        await(() -> logged("签名错误") > 0);
        // Pending main-thread work runs first, so a request posted late would still be counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(requests, logged("wechat pay request"));
    }

    @Test
    public void statusCode412LogsOutToLogin() throws Exception {
        CardDetailActivity detail = detail();
        // With the current user id set one above the signed-in one, updateUserInfo finishes the
        // detail screen, opens LoginActivity and clears the stored password to "".
        user.dm.setCurrentUserId(user.dm.getCurrentUserId() + 1);
        detail.mPresenter.updateUserInfo();
        await(detail::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedActivity());
        assertEquals("", user.dm.getPassword());
    }
}

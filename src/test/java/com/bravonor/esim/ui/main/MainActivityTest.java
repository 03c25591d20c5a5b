/*
 * Drives MainActivity under Robolectric, using the TestSession rule for a signed-in user and its
 * backend. The tests check the tabs, the update dialog that starts UpdateService, the profile
 * download for a paid order, how a new intent switches pages, and leaving with two Back presses.
 * Each test builds a fresh activity with setup(), which runs it through create, start and resume.
 * TestSession.await then polls until background work reaches the expected state.
 */
package com.bravonor.esim.ui.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.service.UpdateService;
import com.bravonor.lpa.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.byText;
import static com.bravonor.esim.TestSession.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, the update offer, the last order's profile, push intents and leaving with Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final TestSession user = new TestSession();

    @Test
    public void showsThreeTabsAndOffersTheNewVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("电子卡", tabs.getTabAt(1).getText().toString());
        // The update dialog only appears once the version check answers, so the test polls for it
        // before clicking its download button.
        await(() -> dialogText().contains("版本升级"));
        byText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载").performClick();
        // The download button starts UpdateService; the shadow application's queue of started
        // services shows that intent and its app_version extra.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.hasExtra("app_version"));
    }

    @Test
    public void lastPaidOrderIsDownloadedForTheRouter() throws Exception {
        // The order is bought and paid before the activity exists, so startup finds it as the last
        // order.
        Order order = user.buyPaid(1011);
        Robolectric.buildActivity(MainActivity.class).setup();
        // SPUtils.get returns the given default ("" or 0) until the download has stored the
        // order's ICCID and set "lpa-state" to 1.
        await(() -> order.getIccid().equals(SPUtils.get(RuntimeEnvironment.getApplication(), "iccid", ""))
                && Integer.valueOf(1).equals(SPUtils.get(RuntimeEnvironment.getApplication(), "lpa-state", 0)));
    }

    @Test
    public void newIntentShowsTheUsageTabWithItsMessageAndRefundView() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the update dialog lets startup work settle before the new intent arrives.
        await(() -> dialogText().contains("版本升级"));
        c.newIntent(new Intent(c.get(), MainActivity.class).putExtra("todo", "show_refund_view").putExtra("data", "激活成功"));
        assertEquals(1, ((ViewPager) c.get().findViewById(R.id.container)).getCurrentItem());
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertEquals("退款中", c.get().<android.widget.TextView>findViewById(R.id.order_btn).getText().toString());
        assertTrue(c.get().findViewById(R.id.tv_refund).isShown());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (returns true) and only shows the toast; the second, sent
        // with no pause, finishes the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks UsageFragment inside MainActivity. It covers the data figures and prompts for a paid
 * order, activating and enabling the package through the router, and what happens when nothing is
 * bought or the router is stopped. openMain finds the fragment in the activity's fragment manager
 * and waits until it shows the given operator name; the tests then read the fragment's views
 * directly. TestSession supplies the backend and the router, whose eUICC and settings the tests
 * inspect after an install.
 */
package com.bravonor.esim.ui.usage;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.biz.verify.VerifyActivity;
import com.bravonor.esim.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Usage tab: figures and prompts from updateUserInfo, activation, and the round button on the router. */
@RunWith(RobolectricTestRunner.class)
public class UsageFragmentTest {
    @Rule
    public final TestSession user = new TestSession();
    private Application app;
    private MainActivity main;
    private UsageFragment usage;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    private void openMain(String operatorName) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is taken from the fragment manager, and its fields are read directly in the
        // checks below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof UsageFragment) usage = (UsageFragment) f;
        // contentEquals compares against the CharSequence from getText without building a String.
        await(() -> operatorName.contentEquals(usage.currentPkgName.getText()));
    }

    private String button() {
        return usage.roundButton.getText().toString();
    }

    @Test
    public void figuresPromptActivationAndRenew() throws Exception {
        user.buyPaid(1011);
        openMain("星辰移动");
        // The remaining figure is total minus used: 1024 - 0 = 1024.
        assertEquals("1024", usage.tvRemain.getText().toString());
        assertEquals("1024MB", usage.tvTotal.getText().toString());
        assertEquals("0MB", usage.tvUsed.getText().toString());
        assertEquals(View.GONE, usage.mEmptyView.getVisibility());
        // Before identity verification, the marquee prompts for it and a tap opens VerifyActivity.
        assertEquals("未进行身份验证,点击开始验证", usage.marqueeView.getText().toString());
        assertEquals("激活", button());
        usage.marqueeView.performClick();
        assertEquals(VerifyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // identity and photos done elsewhere; back on the tab the same button activates the package
        user.verify(true);
        // update() reloads the user info after verify(true), and the marquee is hidden.
        usage.update();
        await(() -> usage.marqueeView.getVisibility() == View.GONE);
        // The same button now enables the package; afterwards it reads "已启用" and is disabled.
        usage.roundButton.performClick();
        await(() -> "已启用".equals(button()));
        assertFalse(usage.roundButton.isEnabled());

        // The order button switches the pager to page 0.
        usage.orderBtn.performClick();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
    }

    @Test
    public void withoutTheRouterTheButtonAsksToConnect() throws Exception {
        user.verify(true);
        user.buyPaid(1011);
        // The router is stopped before the screen opens, so the button's tap can only show the
        // dialog asking to connect.
        user.stubs.router.stop();
        openMain("星辰移动");
        assertEquals("启用", button());
        usage.roundButton.performClick();
        await(() -> dialogText().contains("需要将手机连接至ZMI"));
    }

    @Test
    public void installsTheBoughtProfileEnabled() throws Exception {
        user.verify(true);
        openMain("");
        // nothing bought yet: the tap ends with the failure sign, not the "正在启用上网卡..." tip
        usage.roundButton.performClick();
        // The whole dialog text must equal the sign followed by "|", so no other text is shown.
        await(() -> "\u2715|".equals(dialogText()));

        Order o = user.buyPaid(1011);
        // update() picks up the order bought after the screen opened; the wait ends once the
        // operator name appears.
        usage.update();
        await(() -> "星辰移动".contentEquals(usage.currentPkgName.getText()));
        usage.roundButton.performClick();
        await(() -> dialogText().contains("启用成功，重启ZMI随身路由器后生效"));
        // The router's eUICC holds the order's profile enabled (TRUE).
        assertEquals(Boolean.TRUE, user.stubs.router.getEuicc().getProfiles().get(o.getIccid()));
        // the list read after the install shows the card enabled
        await(() -> DbUtil.INSTANCE.getProfilesHelper().queryAll().size() == 1 && DbUtil.INSTANCE.getProfilesHelper().queryAll().get(0).getState() == 1);
        assertEquals("已启用", button());
        assertEquals(o.getIccid(), DbUtil.INSTANCE.getProfilesHelper().queryAll().get(0).getIccid());
        // The install also sets the router's auto_apn to "1".
        assertEquals("1", user.stubs.router.getSettings().get("auto_apn"));
    }
}

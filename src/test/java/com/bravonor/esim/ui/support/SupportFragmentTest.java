/*
 * Opens MainActivity on page 2, the support page, and checks that it shows the card's EID after
 * "EID:" and the phone number with its middle four digits masked. It then checks that the about,
 * FAQ and feedback items each start their own activity. nextStarted is called once first, so each
 * later call returns the activity the last click opened.
 */
package com.bravonor.esim.ui.support;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.ui.feed.FAQActivity;
import com.bravonor.esim.ui.feed.FeedbackActivity;
import com.bravonor.esim.ui.info.AppInfoActivity;
import com.bravonor.esim.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Euicc;

import static com.bravonor.esim.TestSession.click;
import static com.bravonor.esim.TestSession.nextStarted;
import static org.junit.Assert.assertEquals;

/** The Support tab of the main screen: EID, masked phone, and the items it opens. */
@RunWith(RobolectricTestRunner.class)
public class SupportFragmentTest {
    @Rule
    public final TestSession s = new TestSession();


    @Test
    public void showsEidAndMaskedPhoneAndOpensItsItems() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(2);
        nextStarted();
        assertEquals("EID:" + Euicc.DEFAULT_EID, ((TextView) main.findViewById(R.id.tv_eid)).getText().toString());
        assertEquals("138****8000", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
        // items and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] items = {R.id.item_about, R.id.item_faq, R.id.item_feedback};
        Class<?>[] screens = {AppInfoActivity.class, FAQActivity.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(main, items[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }
}

/*
 * Drives the card-choice flow end to end under Robolectric. Two paid purchases are made through
 * TestSession, and MainActivity shows the current operator. Its card-manage item starts
 * CardManageActivity for a result, and the radio button beside an operator's row picks that card.
 * The choice is checked in the result intent and in the data manager's effective ICCID and ISP.
 * The result is then handed back to MainActivity so its operator label can be watched changing.
 */
package com.bravonor.esim.ui.biz.manage;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bravonor.esim.R;
import com.bravonor.esim.TestSession;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.ui.usage.UsageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.bravonor.esim.TestSession.await;
import static com.bravonor.esim.TestSession.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the effective card: the list of paid packages by operator, and the choice going back to the Usage tab. */
@RunWith(RobolectricTestRunner.class)
public class CardManageActivityTest {
    @Rule
    public final TestSession user = new TestSession();

    @Test
    public void choosingACardReturnsItsOperatorToTheUsageTab() throws Exception {
        String first = user.buyPaid(1011).getIccid();
        user.buyPaid(2011);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView operator = main.findViewById(R.id.current_pkg_name);
        // The label fills in asynchronously, so the test polls until the operator shown before any
        // choice appears.
        await(() -> "环球漫游".contentEquals(operator.getText()));

        main.findViewById(R.id.card_manage_item).performClick();
        // The click starts the manage screen for a result. Keeping the request lets the same
        // intent open that screen and later route its answer back to main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CardManageActivity manage = Robolectric.buildActivity(CardManageActivity.class, request.intent).setup().get();
        ExpandableListView list = manage.findViewById(R.id.expand_list_view);
        await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // The two purchases are expected to give two child rows in all, counted across both groups
        // together.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0) + list.getExpandableListAdapter().getChildrenCount(1));
        await(() -> byText(list, "星辰移动") != null);
        ((View) byText(list, "星辰移动").getParent()).findViewById(R.id.radio_btn).performClick();

        assertTrue(manage.isFinishing());
        assertEquals("星辰移动", shadowOf(manage).getResultIntent().getStringExtra("effective_operator"));
        // The chosen operator is expected to be the card of the first purchase, so that purchase's
        // ICCID becomes the effective one.
        assertEquals(first, user.dm.getEffectiveICCID());
        assertEquals(1, user.dm.getEffectiveISP());
        // Main only updates once it receives the manage screen's own result code and intent, as
        // the platform would deliver them.
        shadowOf(main).receiveResult(request.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        await(() -> "星辰移动".contentEquals(operator.getText()));
    }
}

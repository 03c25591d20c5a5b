/*
 * Checks that FAQActivity's expandable list mirrors two string arrays. Each title becomes a group,
 * and the matching description, split on '#', gives that group's children in order. Views are
 * built straight from the adapter, so no scrolling or expanding is needed.
 */
package com.bravonor.esim.ui.feed;

import android.content.res.Resources;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bravonor.esim.AppState;
import com.bravonor.esim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** FAQ: a group per title_string entry, its answers from description_string split on '#'. */
@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    @Test
    public void questionsWithTheirAnswers() {
        AppState.newProcess();
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        ExpandableListView list = faq.findViewById(R.id.expand_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Resources res = faq.getResources();
        String[] titles = res.getStringArray(R.array.title_string);
        String[] answers = res.getStringArray(R.array.description_string);
        assertEquals(titles.length, adapter.getGroupCount());
        for (int g = 0; g < titles.length; g++) {
            // A null convertView makes the adapter inflate a fresh group view, which is read
            // through the platform's text1 id.
            TextView group = adapter.getGroupView(g, false, null, list).findViewById(android.R.id.text1);
            assertEquals(titles[g], group.getText().toString());
            // String.split drops trailing empty pieces, so "A#B#" counts as two children, which is
            // the count the test then expects from the adapter.
            String[] parts = answers[g].split("#");
            assertEquals(parts.length, adapter.getChildrenCount(g));
            for (int c = 0; c < parts.length; c++) {
                // isLastChild is true only for the final answer, just as the list itself would ask
                // for child views.
                TextView child = adapter.getChildView(g, c, c == parts.length - 1, null, list).findViewById(android.R.id.text1);
                assertEquals(parts[c], child.getText().toString());
            }
        }
    }
}

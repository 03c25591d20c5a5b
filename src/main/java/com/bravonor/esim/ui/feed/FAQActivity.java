/*
 * Shows a fixed FAQ as an expandable list. setupView reads question titles and '#'-separated
 * answer entries from string-array resources, splits each answer into rows, and gives both arrays
 * to an inner adapter. Group i shows title i, and its children are the parts of description entry
 * i, so the two arrays must line up by index. The adapter reuses row views by caching a holder in
 * each view's tag. No presenter is attached here; updateViews and relieveContract do nothing.
 */
package com.bravonor.esim.ui.feed;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;

public class FAQActivity extends BaseActivity implements FAQView {

    @BindView(R.id.expand_list_view)
    ExpandableListView expandListView;
    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Question titles, one per group. setupView fills this, so the adapter must not be queried
     * before then.
     */
    private String[] groupStrings;
    /**
     * Answer rows indexed as [group][child], built from the description array. Row lengths can
     * differ between groups.
     */
    private String[][] childStrings;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_faq;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void setupView() {
        setupToolBar(toolbar, "常见问题", true);
        // The submit text view is hidden; nothing on this screen submits.
        submitText.setVisibility(View.GONE);
        Resources res = getResources();
        groupStrings = res.getStringArray(R.array.title_string);
        String[] descriptions = res.getStringArray(R.array.description_string);
        // Both fields must be filled before setAdapter, because the adapter reads them directly
        // whenever the list asks for counts or views.
        childStrings = getTwoDimenArray(descriptions);
        expandListView.setAdapter(new FAQAdapter());
    }

    /**
     * Splits each entry on "#" into one row. Each row gets the length of its own entry's parts,
     * so entries may split into different counts. For example, "a#b" and "c#d" give
     * {{a,b},{c,d}}. An empty input array returns null.
     */
    private String[][] getTwoDimenArray(String[] descriptions) {
        String[][] result = null;
        for (int i = 0; i < descriptions.length; i++) {
            //descriptions[i] 下标为i的一维数组的内容
            String[] parts = descriptions[i].split("#");
            // The array is created inside the loop, so an empty description array never allocates
            // it and the method returns null.
            if (result == null) {
                // 初始化长度
                result = new String[descriptions.length][];
            }
            result[i] = new String[parts.length];
            for (int j = 0; j < parts.length; j++) {
                result[i][j] = parts[j];
            }
        }
        return result;
    }

    @Override
    protected void relieveContract() {

    }

    private class FAQAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // The group count comes from the title array, so every index below it must also exist
            // in childStrings, or getChildrenCount throws.
            return groupStrings.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Counts the parts of the description entry at this group position.
            return childStrings[groupPosition].length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupStrings[groupPosition];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childStrings[groupPosition][childPosition];
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions. Child ids repeat across groups, and hasStableIds returns
            // false, so the list does not rely on them after data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            // A view is inflated only when no recycled view is passed in. The holder stored in the
            // tag saves a findViewById on each reuse, and the layout must contain
            // android.R.id.text1.
            if (convertView == null) {
                convertView = LayoutInflater.from(FAQActivity.this).inflate(R.layout.faq_group_view, parent, false);
                holder = new GroupViewHolder();
                holder.text1 = convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            holder.text1.setText(groupStrings[groupPosition]);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report themselves selectable, so the list delivers child clicks.
            return true;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                // The child layout must also contain android.R.id.text1, because it is looked up
                // by that id.
                convertView = LayoutInflater.from(FAQActivity.this).inflate(R.layout.faq_child_view, parent, false);
                holder = new ChildViewHolder();
                holder.text = convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.text.setText(childStrings[groupPosition][childPosition]);
            return convertView;
        }

        /**
         * Holds the single TextView, looked up once for each inflated row.
         */
        class GroupViewHolder {
            TextView text1;
        }

        class ChildViewHolder {
            TextView text;
        }

    }
}

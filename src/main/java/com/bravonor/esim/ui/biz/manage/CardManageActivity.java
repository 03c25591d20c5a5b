/*
 * Shows the current user's valid packages in an expandable list, with one group per operator id.
 * setupView builds the adapter, attaches the presenter and starts the query while the empty view
 * shows a loading state. The presenter later calls showExpandableListView, which hides the loading
 * view and regroups the list through updateData. Group i and child list i always match by
 * position, because both are built in the same loop over the deduplicated groups.
 */
package com.bravonor.esim.ui.biz.manage;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.Package;
import com.bravonor.esim.ui.adapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardManageActivity extends BaseActivity implements CardManageView {

    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    CardManagePresenter<CardManageView> mPresenter;

    private ExpandableListAdapter adapter;
    /**
     * Cleared and refilled on each updateData call, so it only holds the latest grouping.
     */
    private static List<List<Package>> childList = new ArrayList<>();

    @BindView(R.id.expand_list_view)
    ExpandableListView expandListView;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_card_manage;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void setupView() {
        setupToolBar(toolbar, "当前电子卡", true);
        submitText.setVisibility(View.GONE);
        // Stays in its loading state until the first result arrives; showExpandableListView hides
        // it.
        emptyView.show(true);
        adapter = new ExpandableListAdapter(this, mDataManager, expandListView);
        expandListView.setAdapter(adapter);
        expandListView.setGroupIndicator(null);
        // The presenter is attached before the query so its success callback has a view to deliver
        // to.
        mPresenter.onAttach(this);
        mPresenter.queryValidPackages();
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }


    /**
     * Groups are the first package seen for each operator id, and each child list gathers every
     * package with that id in input order. Example: operator ids [5, 7, 5] give groups [first 5,
     * the 7] and children [[first 5, last 5], [the 7]]. An empty input clears childList and passes
     * two empty lists to the adapter.
     */
    private void updateData(List<Package> packageList) {
        childList.clear();
        List<Package> groupList = removeDuplicate(packageList);
        for (int i = 0; i < groupList.size(); i++) {
            int operatorId = groupList.get(i).getOperatorId();
            List<Package> packages = new ArrayList<>();
            for (int j = 0; j < packageList.size(); j++) {
                if (packageList.get(j).getOperatorId() == operatorId) {
                    packages.add(packageList.get(j));
                }
            }
            childList.add(packages);
        }
        adapter.updateData(groupList, childList);
    }

    /**
     * Keeps the first package for each operator id and preserves the original order. The inner
     * loop walks down from the end to i+1, so a removal never shifts an index still to be checked.
     * Trace for [5, 7, 5]: at i=0, j=2 matches and is removed, leaving [5, 7]. Works on a copy, so
     * the caller's list is untouched; empty or single-item lists come back unchanged.
     */
    private List<Package> removeDuplicate(List<Package> list) {
        List<Package> newList = new ArrayList<>();
        newList.addAll(list);
        for (int i = 0; i < newList.size() - 1; i++) {
            for (int j = newList.size() - 1; j > i; j--) {
                if (newList.get(j).getOperatorId() == newList.get(i).getOperatorId()) {
                    newList.remove(j);
                }
            }
        }
        return newList;
    }

    @Override
    public void showExpandableListView(List<Package> list) {
        if (emptyView.isLoading()) {
            emptyView.hide();
        }
        updateData(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

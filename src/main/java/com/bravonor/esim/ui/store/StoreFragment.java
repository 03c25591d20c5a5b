/*
 * Shows the operator list in a swipe-to-refresh RecyclerView, loaded through StorePresenter, and
 * opens CardDetailActivity for a tapped entry with a shared-element transition on its card image.
 * initViews wires the adapter, attaches the presenter and starts the first load. A pull to refresh
 * and the empty view's retry both go through updateViews(true), and relieveContract detaches the
 * presenter.
 */
package com.bravonor.esim.ui.store;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment;
import com.bravonor.esim.modle.bean.OperatorList;
import com.bravonor.esim.ui.adapter.CardListAdapter;
import com.bravonor.esim.util.SwipeRefreshHelper;

import java.util.List;

import javax.inject.Inject;

public class StoreFragment extends BaseFragment implements StoreView, CardListAdapter.OnItemClickListener {

    @Inject StorePresenter<StoreView> mPresenter;

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.card_recycler) RecyclerView recyclerView;

    @BindView(R.id.emptyView) QMUIEmptyView mEmptyView;

    /**
     * The last list given to the adapter; onItemClick indexes it by adapter position, so it must
     * stay the same list the adapter shows.
     */
    private List<OperatorList.Operator> operatorList;
    private CardListAdapter mCardListAdapter;


    public StoreFragment() {
    }

    public static StoreFragment newInstance() {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCardListAdapter = new CardListAdapter(getContext());
        recyclerView.setAdapter(mCardListAdapter);
        mCardListAdapter.setOnItemListener(this);

        // Attach must come before getOperators, because the response callback calls back into this
        // view.
        mPresenter.onAttach(this);
        mPresenter.getOperators();

        // Starts the spinner for the first load; showRecyclerView turns it off.
        SwipeRefreshHelper.Companion.controlRefresh(swipeRefresh, true);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.getOperators();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_store_layout;
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }


    @Override
    public void showRecyclerView(OperatorList operatorList) {
        SwipeRefreshHelper.Companion.controlRefresh(swipeRefresh, false);
        mEmptyView.hide();
        this.operatorList = operatorList.getOperatorList();
        mCardListAdapter.updateData(this.operatorList);
    }

    @Override
    public void onError() {
        // Replaces the list with a failure message and a retry button that reloads through
        // updateViews(true).
        mEmptyView.show(false, "加载失败", null, "点击重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateViews(true);
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), CardDetailActivity.class);
        // The tapped operator travels as the "data" extra, which requires putExtra to accept it as
        // Parcelable or Serializable.
        intent.putExtra("data", operatorList.get(position));
        // Pairs this row's iv_card view with the activity's header view name, so the image
        // animates into the detail screen.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), new Pair<View, String>(v.findViewById(R.id.iv_card), CardDetailActivity.VIEW_NAME_HEADER_IMAGE)).toBundle());
    }


}

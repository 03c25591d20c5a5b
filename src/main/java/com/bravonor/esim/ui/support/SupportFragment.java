/*
 * Support tab screen that shows the device EID and a masked phone number taken from the stored
 * user, and opens the about, FAQ or feedback screen on tap. initViews relies on the injected
 * presenter and data manager, and it attaches the presenter to this view. relieveContract detaches
 * the presenter, so the two calls pair up across the fragment's life.
 */
package com.bravonor.esim.ui.support;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseFragment;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.feed.FAQActivity;
import com.bravonor.esim.ui.feed.FeedbackActivity;
import com.bravonor.esim.ui.info.AppInfoActivity;

import javax.inject.Inject;

public class SupportFragment extends BaseFragment implements SupportView {

    @Inject
    SupportPresenter<SupportView> mPresenter;
    @Inject
    AppDataManager mDataManager;
    @BindView(R.id.item_faq)
    View itemFaq;
    @BindView(R.id.item_feedback)
    View itemFeedback;
    @BindView(R.id.tv_phone)
    TextView mPhoneView;
    @BindView(R.id.tv_eid)
    TextView mEidView;

    public SupportFragment() {
    }

    /**
     * The arguments bundle is empty and is set only so that getArguments returns a bundle rather
     * than null.
     */
    public static SupportFragment newInstance() {
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_end;
    }


    @Override
    protected void initViews() {
        mPresenter.onAttach(this);
        String eid = mDataManager.getEid();
        // A null or empty EID shows a fixed placeholder text instead of the prefixed value.
        mEidView.setText(TextUtils.isEmpty(eid) ? "未获取到EID" : "EID:" + eid);
        // The current user's nickname, read from the local database, is shown as the phone number;
        // with no user or an empty nickname, the phone view keeps whatever text it already had.
        User user = DbUtil.INSTANCE.getUserHelper().query(mDataManager.getCurrentUserId());
        if (user != null && !TextUtils.isEmpty(user.getNickName())) {
            StringBuilder builder = new StringBuilder(user.getNickName());
            // Masks characters 3 to 6, e.g. "13812345678" becomes "138****5678"; a start or end past
            // the length is clamped.
            builder.replace(Math.min(3, builder.length()), 7, "****");
            mPhoneView.setText(builder.toString());
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    @OnClick({R.id.item_about, R.id.item_faq, R.id.item_feedback})
    public void onClick(View view) {
        // Ids come only from the three views bound to this handler, and any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.item_about:
                startActivity(new Intent(getActivity(), AppInfoActivity.class));
                break;
            case R.id.item_faq:
                startActivity(new Intent(getActivity(), FAQActivity.class));
                break;
            case R.id.item_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

}

/*
 * Refund request screen that collects a name and an optional phone number, checks them locally,
 * and hands valid input to RefundPresenter, which posts it and calls back onPostRefund. The
 * presenter is attached in setupView and detached in relieveContract. On success the stored user's
 * refund status is updated and MainActivity is opened with an extra asking it to show the refund
 * view; on failure a tip shows the server's message.
 */
package com.bravonor.esim.ui.biz.refund;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.main.MainActivity;

import javax.inject.Inject;

public class RefundActivity extends BaseActivity implements RefundView {

    @Inject
    RefundPresenter<RefundView> mPresenter;

    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_refund;
    }

    @Override
    protected void setupView() {
        // 工具栏
        setupToolBar(toolbar, "退款申请", true);
        // P层绑定
        mPresenter.onAttach(this);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @OnClick(R.id.submit_text)
    public void onClick() {
        // 关闭软键盘
        hideKeyboard();
        // 验证输入
        attemptSubmit();
    }

    /**
     * Checks run phone first, then name, so when both fail focusView ends on the name field. For
     * example, an empty name and an invalid phone show both errors but put focus on the name.
     */
    private void attemptSubmit() {
        // 重置错误
        etName.setError(null);
        etPhone.setError(null);

        // 获取输入
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // 校验手机号码
        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobileExact(phone)) {
            etPhone.setError("手机号码无效");
            focusView = etPhone;
            cancel = true;
        }

        // 校验姓名
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.error_field_required));
            focusView = etName;
            cancel = true;
        } else if (!isNameValid(name)) {
            etName.setError("名字不合法");
            focusView = etName;
            cancel = true;
        }

        if (cancel) {
            // 出现错误, 因此显示错误信息并将焦点置于第一个表单字段
            focusView.requestFocus();
        } else {
            // 所有检查通过，发送数据进行处理并显示等待反馈
            mPresenter.attemptSubmit(name, phone);
        }
    }

    /**
     * Uses String.length(), so 2 to 6 UTF-16 units pass: three characters are valid and seven are
     * not.
     */
    private boolean isNameValid(String name) {
        return name.length() >= 2 && name.length() <= 6;
    }

    @Override
    public void onPostRefund(boolean success, String message) {
        if (success) {
            // The stored user is reloaded and saved with status 1001 before MainActivity starts,
            // and finish removes this screen from the back stack.
            User currentUser = DbUtil.INSTANCE.getUserHelper().query(mDataManager.getCurrentUserId());
            currentUser.setRefundStatus(1001);
            DbUtil.INSTANCE.getUserHelper().saveOrUpdate(currentUser);

            startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_KEY_TODO, MainActivity.ACTION_TODO_SHOW_REFUND_VIEW));
            finish();
        } else {
            showTipDialog(message, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
        }
    }
}

/*
 * Screen where the user enters a name and a document number, picks a document type from a spinner,
 * and submits them for identity verification. The spinner listener keeps the static documentType
 * in step with the chosen label. The submit click validates both fields locally and, only if both
 * pass, hands them to the presenter with the effective operator from the data manager. The
 * presenter answers through onPostVerify, which either marks the stored user as validated and
 * opens RealNameActivity, or shows a refund prompt or a failure tip.
 */
package com.bravonor.esim.ui.biz.verify;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.refund.RefundActivity;

import javax.inject.Inject;

public class VerifyActivity extends BaseActivity implements VerifyView, AdapterView.OnItemSelectedListener {

  /**
   * Static, so the value outlives this instance and a later instance starts with the last chosen
   * type; 11 matches the "身份证" label in onItemSelected, and this value is also what onPostVerify
   * passes on to RealNameActivity.
   */
  private static int documentType = 11;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_id)
  EditText etId;
  @BindView(R.id.spinner)
  Spinner spinner;
  @Inject
  VerifyPresenter<VerifyView> mPresenter;
  @BindView(R.id.submit_text)
  TextView submitText;
  @BindView(R.id.submit_btn)
  Button mSubmitBtn;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_verify;
  }

  @Override
  protected void setupView() {
    setupToolBar(toolbar, "身份验证", false);
    submitText.setVisibility(View.GONE);
    //spinner使用
    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        this, R.array.document_type_array, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener(this);
    mPresenter.onAttach(this);
  }

  @Override
  protected void relieveContract() {
    mPresenter.onDetach();
  }

  @Override
  protected void updateViews(boolean isRefresh) {

  }

  @OnClick(R.id.submit_btn)
  public void onClick() {
    hideKeyboard();
    attemptVerify();
  }

  /**
   * Clears old errors, then checks the id and after it the name; each failure sets an error and a
   * focus target, so with both fields empty the name check runs last and focus lands on etName.
   * Nothing is sent unless both checks pass.
   */
  private void attemptVerify() {
    etName.setError(null);
    etId.setError(null);
    View focusView = null;
    String name = etName.getText().toString();
    String id = etId.getText().toString();
    boolean cancel = false;

    if (TextUtils.isEmpty(id)) {
      etId.setError(getString(R.string.error_field_required));
      focusView = etId;
      cancel = true;
    } else if (!isIdValid(id, documentType)) {
      etId.setError("证件号码不合法");
      focusView = etId;
      cancel = true;
    }

    if (TextUtils.isEmpty(name)) {
      etName.setError(getString(R.string.error_field_required));
      focusView = etName;
      cancel = true;
    } else if (!isNameValid(name)) {
      etName.setError("姓名不合法");
      focusView = etName;
      cancel = true;
    }

    if (cancel) {
      focusView.requestFocus();
    } else {
      mPresenter
          .attemptVerify(name, id, mDataManager.getEffectiveISP(), VerifyActivity.documentType);
    }
  }

  private boolean isNameValid(String name) {
    // Counts UTF-16 chars, so a 2-character name passes and a 7-character one fails; which
    // characters are used is not checked.
    return name.length() >= 2 && name.length() <= 6;
  }

  /**
   * A documentType not listed in the switch leaves isValid false, so such an id is always
   * rejected.
   */
  private boolean isIdValid(String id, int documentType) {
    boolean isValid = false;
    switch (documentType) {
      case 11://身份证
        isValid = RegexUtils.isIDCard18(id) || RegexUtils.isIDCard15(id);
        break;
      case 12://护照
        isValid = (RegexUtils.isMatch("^[a-zA-Z]{5,17}$", id) || RegexUtils
            .isMatch("^[a-zA-Z0-9]{5,17}$", id));
        break;
      case 15://港澳通行证
        // One H or M in either case, then exactly 8 or 10 digits: "H12345678" passes, "H1234567"
        // (7 digits) fails.
        isValid = (RegexUtils.isMatch("^[HMhm]{1}([0-9]{10}|[0-9]{8})$", id));
        break;
      case 16://台湾通行证
        isValid = (RegexUtils.isMatch("^[0-9]{8}$", id) || RegexUtils.isMatch("^[0-9]{10}$", id));
        break;
    }

    return isValid;
  }

  @Override
  public void onPostVerify(boolean success, String msg, int statusCode) {
    if (success) {
      User user =
          DbUtil.INSTANCE.getUserHelper().query(mDataManager.getCurrentUserId());
      // Stores 1002 as the id validation result on the current user's row before leaving this
      // screen.
      user.setIdValidateResult(1002);
      DbUtil.INSTANCE.getUserHelper().saveOrUpdate(user);
      startActivity(new Intent(this, RealNameActivity.class)
          .putExtra("type", documentType));
      finish();
    } else {
      // 3009 is the only status that offers a way to RefundActivity; the dialog's action listener
      // opens it and closes this screen, and any other failure shows only a failure tip.
      if (statusCode == 3009) {
        showAlertDialog("提醒", msg, "取消", "申请退款", (dialog, which) -> {
          startActivity(new Intent(this, RefundActivity.class));
          finish();
        });
      } else {
        showTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
      }
    }
  }


  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String type = (String) parent.getItemAtPosition(position);
    Logger.d("已选择证件类型：%s", type);
    // Labels are compared as exact strings with the resource array entries; a label not listed
    // here leaves documentType unchanged.
    switch (type) {
      case "身份证":
        documentType = 11;
        break;
      case "护照":
        documentType = 12;
        break;
      case "港澳居民来往内地通行证":
        documentType = 15;
        break;
      case "台湾居民来往大陆通行证":
        documentType = 16;
        break;
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }
}

/*
 * Validates a feedback form and uploads it. uploadFile checks the summary and description lengths,
 * shows a loading tip, then builds a multipart form. The form holds the user id, the text fields,
 * the selected pictures and an optional renamed log file, and is sent through the data manager's
 * upload call. The response handler shows either a thank-you alert, whose button asks the view to
 * open MainActivity, or a retry tip. All user messages go through getMvpView(), so a view must be
 * attached before uploadFile runs.
 */
package com.bravonor.esim.ui.feed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.util.RxUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedPresenter<V extends FeedbackView> extends BasePresenter<V> {

  /**
   * Holds the form of the current upload. uploadFile swaps in a fresh builder before it adds any
   * parts.
   */
  private MultipartBody.Builder builder;

  @Inject
  public FeedPresenter(AppDataManager mDataManager) {
    super(mDataManager);
    builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
  }

  public void uploadFile(@NonNull String summary, @NonNull String desc, @Nullable List<LocalMedia> pics, @Nullable File logFile) {
    // TextUtils.isEmpty also treats null as empty, so a null summary is caught here before
    // length() is called.
    if (TextUtils.isEmpty(summary)) {
      getMvpView().showTipDialog("请输入问题概要", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
      return;
    }
    // Lengths count characters: "ab" is rejected and "abc" passes. Checks stop at the first
    // failing field, so a short summary is reported even when the description is also empty.
    if (summary.length() < 3) {
      getMvpView().showTipDialog("问题概要不能少于3个字", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
      return;
    }
    if (TextUtils.isEmpty(desc)) {
      getMvpView().showTipDialog("请输入问题描述", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
      return;
    }
    if (desc.length() < 10) {
      getMvpView().showTipDialog("问题描述不能少于10个字", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
      return;
    }
    // Unlike the validation tips, the loading tip is shown with its last flag false. onNext
    // dismisses it in both branches.
    getMvpView().showTipDialog("您的反馈正在上传...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);
    // start each upload with an empty form so parts of earlier attempts are not sent again
    builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    // These are the fixed fields: customerId comes from the data manager's current user, then the
    // two texts and type "2".
    builder.addFormDataPart("customerId", String.valueOf(getDataManager().getCurrentUserId()))
        .addFormDataPart("summary", summary)
        .addFormDataPart("description", desc)
        .addFormDataPart("type", "2");

    // Each picture becomes its own part, named by its index and carrying the file's own name. For
    // example, two pictures give feedback_pic_0 and feedback_pic_1.
    if (pics != null && pics.size() > 0) {
      for (int i = 0; i < pics.size(); i++) {
        File file = new File(pics.get(i).getPath());
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("feedback_pic_" + i, file.getName(), body);
      }
    }

    if (logFile != null) {
      // The log is moved to logs.txt in its own folder before upload, so the original file no
      // longer exists under its old name. If renameTo fails, no log part is added and the upload
      // continues without it.
      File renameFile = new File(logFile.getParent() + File.separatorChar + "logs.txt");
      if (logFile.renameTo(renameFile)) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), renameFile);
        Logger.d("log file name : " + logFile.getName() + " parent : " + logFile.getParent());
        // logFile keeps its old path after renameTo, so the part takes its name from renameFile.
        builder.addFormDataPart("feedback_log", renameFile.getName(), body);
      }
    }

    // The request body is built only here, after all parts are added. compose applies RxUtil's
    // scheduler transformer before the subscriber is attached, and subscribe hands the result to
    // BasePresenter.
    subscribe(getDataManager().upload(builder.build())
        .compose(RxUtil.INSTANCE.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<HttpResponse>(getMvpView()) {
          @Override
          public void onNext(HttpResponse response) {
            // When success is false, the upload dialog is dismissed and a failure tip is shown.
            if (response.getSuccess()) {
              // Dismisses the loading tip, then shows an alert whose single action asks the view
              // to open MainActivity. FeedbackActivity's startActivity also finishes that
              // activity.
              FeedPresenter.this.getMvpView().dismissTipDialog();
              FeedPresenter.this.getMvpView().showAlertDialog("问题反馈",
                  "感谢您的反馈,我们将尽快处理",
                  null,
                  "回到主页",
                  new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                      FeedPresenter.this.getMvpView().startActivity(MainActivity.class);
                    }
                  });
            } else {
              FeedPresenter.this.getMvpView().dismissTipDialog();
              FeedPresenter.this.getMvpView().showTipDialog("反馈上传失败,请稍后重试", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
            }
          }
        })
    );
  }
}

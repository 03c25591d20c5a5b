/*
 * Uploads the current user's real-name photos as one multipart form and, on a successful response,
 * updates the stored user and opens the main screen. uploadFile checks the URIs, shows a loading
 * tip, builds the form from fixed text fields plus one file part per photo, and sends it through
 * the data manager on RxUtil's schedulers. The subscriber then dismisses the tip and either
 * updates the user or shows the server's message. The view must be attached first, as every step
 * reaches it through getMvpView().
 */
package com.bravonor.esim.ui.biz.realname;

import android.content.Context;
import android.net.Uri;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.base.BasePresenter;
import com.bravonor.esim.modle.AppDataManager;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.db.DbUtil;
import com.bravonor.esim.modle.http.CommonSubscriber;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.ui.main.MainActivity;
import com.bravonor.esim.util.CommonUtil;
import com.bravonor.esim.util.RxUtil;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNamePresenter<V extends RealNameView> extends BasePresenter<V> {

    /**
     * Holds the form being built; uploadFile replaces it before adding any parts, so this initial
     * value is never sent.
     */
    private MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

    @Inject
    public RealNamePresenter(AppDataManager appDataManager) {
        super(appDataManager);
    }

    /**
     * Only the first photoCount entries of uriList are read, so photoCount must not exceed its
     * length. With photoCount 3 all three must be present: for example, a missing second photo
     * stops the upload with an info tip.
     */
    public void uploadFile(Uri[] uriList, int photoCount) {
        if (uriList == null) {
            getMvpView().showTipDialog("请选择照片", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
            return;
        }
        if (photoCount == 3 && (uriList[0] == null || uriList[1] == null || uriList[2] == null)) {
            getMvpView().showTipDialog("请上传完整照片", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
            return;
        }
        getMvpView().showTipDialog("上传中，请等待...", QMUITipDialog.Builder.ICON_TYPE_LOADING, false);

        // a new form for each upload, so a retry does not send the parts of the earlier attempt again
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("customerId", String.valueOf(getDataManager().getCurrentUserId()))
                .addFormDataPart("summary", "实名认证照片")
                .addFormDataPart("description", "实名认证照片")
                .addFormDataPart("type", "1");

        String filePath;
        File file;
        RequestBody fileBody;
        // Each photo becomes a part named by its index, so three photos yield image_0, image_1 and
        // image_2.
        for (int i = 0; i < photoCount; i++) {
            // The view is cast to Context to resolve each URI into a file path, so the attached
            // view has to be a Context such as an Activity.
            filePath = CommonUtil.INSTANCE.getRealFilePath((Context) getMvpView(), uriList[i]);
            file = new File(filePath);
            // 创建 RequestBody ，用于封装构建RequestBody
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 添加到构造器
            builder.addFormDataPart("image_" + i, file.getName(), fileBody);
        }
        subscribe(getDataManager().upload(builder.build())
                .compose(RxUtil.INSTANCE.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<HttpResponse>(getMvpView()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        RealNamePresenter.this.getMvpView().dismissTipDialog();
                        if (response.getSuccess()) {
                            RealNamePresenter.this.getMvpView().deleteCacheDirFile();

                            // The local user record is reloaded by the current id and saved with
                            // the new validation result before MainActivity is started.
                            User currentUser = DbUtil.INSTANCE.getUserHelper().query(RealNamePresenter.this.getDataManager().getCurrentUserId());
                            currentUser.setIdValidateResult(1004);
                            DbUtil.INSTANCE.getUserHelper().saveOrUpdate(currentUser);

                            RealNamePresenter.this.getMvpView().startActivity(MainActivity.class);
                        } else {
                            RealNamePresenter.this.getMvpView().showTipDialog(response.getMessage(), QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                        }
                    }
                })
        );
    }
}

/*
 * Collects identity photos for real-name verification and hands them to the presenter for upload.
 * Tapping a picture slot records its position in mPosition and shows the pick dialog. camera() and
 * gallery() open the picture selector, whose result comes back through onActivityResult. showImage
 * then stores the picked Uri at that slot's index in uris and draws it. Submit checks the network
 * and passes uris with the number of slots in use. Back asks for confirmation once any picture has
 * been picked, and the presenter drives navigation and cache cleanup through the RealNameView
 * callbacks.
 */
package com.bravonor.esim.ui.biz.realname;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.ui.custom.PicassoRoundTransform;
import com.bravonor.esim.ui.dialog.PickImageDialog;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class RealNameActivity extends BaseActivity implements RealNameView {

    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.submit_btn)
    Button mSubmitBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pic_front)
    ImageView picFront;
    @BindView(R.id.pic_reverse)
    ImageView picReverse;
    @BindView(R.id.pic_hand)
    ImageView picHand;
    @BindView(R.id.pic_front_blur)
    ImageView picFrontBlur;
    @BindView(R.id.pic_reverse_blur)
    ImageView picReverseBlur;
    @BindView(R.id.pic_hand_blur)
    ImageView picHandBlur;
    @Inject
    RealNamePresenter<RealNameView> mPresenter;

    /**
     * Request code for the camera permission; onRequestPermissionsResult matches on it to call
     * camera() again.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * 1, 2 or 3 for the front, reverse and hand slots. showImage maps it to array index
     * mPosition-1 and to the matching views, so it must be set before a picture result arrives. It
     * is 0 before any slot is tapped, in which case showImage only allocates uris.
     */
    private int mPosition;
    private int documentType;

    /**
     * Created with three slots on the first showImage call. Null means nothing has been picked
     * yet, which onBackPressed checks to skip the confirmation.
     */
    private Uri[] uris;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name;
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void setupView() {
        setupToolBar(toolbar, "实名认证", false);
        submitText.setVisibility(View.GONE);
        // documentType defaults to 11 when the extra is absent. Any other value hides the reverse and hand
        // pictures, so only the front slot can be filled.
        documentType = getIntent().getIntExtra("type", 11);
        if (documentType != 11) {
            picReverse.setVisibility(View.GONE);
            picHand.setVisibility(View.GONE);
        }
        // Paired with onDetach in relieveContract.
        mPresenter.onAttach(this);

        // An optional message from the caller is shown once in an alert; a missing or empty
        // message skips it.
        String msg = getIntent().getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            showAlertDialog("实名提示", msg, "知道了", null, null);
        }
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    /**
     * Without the camera permission this only asks for it, and only when no rationale is due. A
     * later grant re-enters through onRequestPermissionsResult. With the permission, it opens the
     * camera with free-form cropping and compression and delivers the result under CHOOSE_REQUEST.
     */
    public void camera() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
            }
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .setOutputCameraPath("/" + Environment.DIRECTORY_DCIM)// 自定义拍照保存路径
                    .enableCrop(true)// 是否裁剪 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .compress(true)// 是否压缩 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Single-image gallery pick without a camera button, cropped and compressed. It uses the same
     * CHOOSE_REQUEST code as camera(), so onActivityResult handles both the same way.
     */
    public void gallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// true为裁剪框可拖拽
                .setOutputCameraPath("/" + Environment.DIRECTORY_PICTURES)// 自定义拍照保存路径
                .selectionMode(PictureConfig.SINGLE)// 单选
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Slot taps set mPosition before showing the dialog, so the picture that comes back later
     * lands in the tapped slot.
     */
    @OnClick({R.id.submit_btn, R.id.pic_front, R.id.pic_reverse, R.id.pic_hand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // Checked first, so no upload starts while offline; a failure tip is shown
                // instead.
                if (!isNetworkConnected()) {
                    showTipDialog("网络不可用", QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
                    return;
                }
                // The count passed is 3 for documentType 11 and 1 otherwise, matching the visible slots.
                // uris may be null, or hold null entries for untouched slots.
                if (documentType == 11) {
                    mPresenter.uploadFile(uris, 3);
                } else {
                    mPresenter.uploadFile(uris, 1);
                }
                break;
            case R.id.pic_front:
                mPosition = 1;
                showDialog();
                break;
            case R.id.pic_reverse:
                mPosition = 2;
                showDialog();
                break;
            case R.id.pic_hand:
                mPosition = 3;
                showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for CHOOSE_REQUEST are handled. A cancelled pick leaves uris and
        // the images unchanged. Only the first selected item is used, and an empty selection does
        // nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia;
                String path;
                if (images.size() > 0) {
                    localMedia = images.get(0);
                    String pictureType = localMedia.getMimeType();
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        path = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = localMedia.getCompressPath();
                    } else {
                        // 原图
                        path = localMedia.getPath();
                    }
                    // The chosen local path becomes a file Uri, which is both drawn and stored for
                    // upload.
                    showImage(Uri.parse("file://" + path));
                }
            }
        }
    }

    /**
     * Dismisses all three kinds of dialog this screen opens, so none stays up after the activity
     * leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissAlertDialog();
        dismissAlert();
        dismissDialog();
    }

    /**
     * Stores the uri at index mPosition-1 and loads it into the slot's picture view, then loads
     * picture_blur into the matching blur view. Both loads use the same round transform,
     * dimension-based size and center crop. Picking again for a slot replaces its earlier uri and
     * image.
     */
    private void showImage(Uri uri) {
        if (uris == null) {
            uris = new Uri[3];
        }
        switch (mPosition) {
            case 1:
                uris[0] = uri;
                Picasso.with(this).load(uri)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picFront);
                Picasso.with(this).load(R.drawable.picture_blur)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picFrontBlur);
                break;
            case 2:
                uris[1] = uri;
                Picasso.with(this).load(uri)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picReverse);
                Picasso.with(this).load(R.drawable.picture_blur)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picReverseBlur);
                break;
            case 3:
                uris[2] = uri;
                Picasso.with(this).load(uri)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picHand);
                Picasso.with(this).load(R.drawable.picture_blur)
                        .transform(new PicassoRoundTransform())
                        .resizeDimen(R.dimen.pic_width, R.dimen.pic_height)
                        .centerCrop()
                        .into(picHandBlur);
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array occurs when the request is interrupted; it is treated
            // like a denial and shows a notice instead of opening the camera.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                camera();
            } else {
                showTipDialog("拒绝此权限本应用将不能使用相机", QMUITipDialog.Builder.ICON_TYPE_INFO, true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Once any picture is picked, leaving needs confirmation: the dialog's listener calls
        // finish directly instead of the default back handling.
        if (uris != null) {
            showAlertDialog("实名认证", "放弃上传图片?", "否", "是", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showDialog() {
        // Shown through the platform fragment manager, where dismissDialog later looks it up by
        // PickImageDialog.TAG.
        PickImageDialog.newInstance().show(getFragmentManager());
    }

    @Override
    public void dismissDialog() {
        // Null when no such dialog is attached, in which case nothing happens.
        PickImageDialog fragment = (PickImageDialog) getFragmentManager().findFragmentByTag(PickImageDialog.TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public void showAlert(String msg, String negativeAction, String positiveAction, QMUIDialogAction.ActionListener listener) {
        // Presenter-driven prompts get an alert with an empty title.
        showAlertDialog("", msg, negativeAction, positiveAction, listener);
    }

    @Override
    public void dismissAlert() {
        dismissAlertDialog();
    }

    @Override
    public void startActivity(Class<?> cls) {
        // Opens the given screen with a data extra carrying the success message, then finishes
        // this one so back does not return to the upload form.
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", "激活成功");
        startActivity(intent);
        finish();
    }

    @Override
    public void deleteCacheDirFile() {
        // Removes the picture selector's cache directory files for this context.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}

/*
 * Feedback form screen: the user enters a summary and a description, picks up to four images in a
 * grid, and may tick a box to attach the highest-numbered log file. setupView connects the image
 * grid to selectList and attaches the presenter. Each picker result replaces selectList and
 * refreshes the grid. A submit click collects the texts, the list and the optional log file and
 * passes them to FeedPresenter.uploadFile. relieveContract detaches the presenter, and
 * startActivity opens a screen and closes this one.
 */
package com.bravonor.esim.ui.feed;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.ui.adapter.GridImageAdapter;
import com.bravonor.esim.ui.custom.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackView {

  @BindView(R.id.title)
  EditText title;
  @BindView(R.id.description)
  EditText description;
  @BindView(R.id.checkBox)
  CheckBox checkBox;
  @BindView(R.id.submit_text)
  TextView submit;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Inject
  FeedPresenter<FeedbackView> mPresenter;


  private GridImageAdapter adapter;
  /**
   * Current picks. The field is reassigned on each picker result, so the listener and the submit
   * click read it at the time of use.
   */
  private List<LocalMedia> selectList = new ArrayList<>();

  /**
   * Opens the multi-image picker with the current picks preselected: at most four images,
   * compressed, with no camera and no crop. The result comes back through onActivityResult with
   * CHOOSE_REQUEST.
   */
  private GridImageAdapter.OnAddPicClickListener onAddPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
    @Override
    public void onAddPicClick() {
      PictureSelector.create(FeedbackActivity.this)
          .openGallery(PictureMimeType.ofImage())
          .isCamera(false)
          .enableCrop(false)
          .selectionMode(PictureConfig.MULTIPLE)
          .freeStyleCropEnabled(false)
          .setOutputCameraPath("/" + Environment.DIRECTORY_PICTURES)
          .maxSelectNum(4)// 最大图片选择数量
          .selectionMedia(selectList)// 是否传入已选图片
          .compress(true)// 是否压缩
          .forResult(PictureConfig.CHOOSE_REQUEST);
    }
  };


  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void updateViews(boolean isRefresh) {

  }

  @Override
  protected void setupView() {
    setupToolBar(toolbar, "意见建议", true);
    // Uses four columns, matching the limit of four pictures set on the adapter and on the picker.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
    recycler.setLayoutManager(manager);
    adapter = new GridImageAdapter(this, onAddPicClickListener);
    adapter.setList(selectList);
    adapter.setSelectMax(4);
    recycler.setAdapter(adapter);
    // The presenter is attached after the views are set up, because uploadFile reports through
    // this view.
    mPresenter.onAttach(this);
  }

  @Override
  protected void relieveContract() {
    mPresenter.onDetach();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves the current selection unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // The picker returns the full new selection, so the field is replaced and the adapter is
          // given the new list before the refresh.
          selectList = PictureSelector.obtainMultipleResult(data);
          adapter.setList(selectList);
          adapter.notifyDataSetChanged();
          break;
        default:
          break;
      }
    }
  }

  @OnClick({R.id.submit_text})
  public void onClick(View v) {
    if (v.getId() == R.id.submit_text) {
      File logFile = null;
      // The log is attached only when the box is ticked. getLogFile may still return null, and the
      // presenter then skips the log part.
      if (checkBox.isChecked()) {
        logFile = getLogFile("logs");
      }
      mPresenter.uploadFile(
          title.getText().toString(),
          description.getText().toString(),
          selectList,
          logFile);
    }
  }


  /**
   * Walks name_0.csv, name_1.csv and so on in external-storage "logger". Returns the last existing
   * file, or null when none exists, so the upload skips the log part.
   */
  private File getLogFile(String name) {
    File logFolder;
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "logger";
    logFolder = new File(path);
    // The mkdirs result is not checked. A folder that is still missing just means no file is found
    // below.
    if (!logFolder.exists()) {
      logFolder.mkdirs();
    }

    File logFile = null;
    int index = 0;
    // Example: with logs_0.csv and logs_1.csv present, the loop stops at logs_2.csv and returns
    // logs_1.csv.
    File createFile = new File(logFolder, String.format("%s_%s.csv", name, index));
    while (createFile.exists()) {
      index++;
      logFile = createFile;
      createFile = new File(logFolder, String.format("%s_%s.csv", name, index));
    }

    return logFile;

  }

  @Override
  public void startActivity(Class<?> cls) {
    // Finishing after the start removes this screen from the back stack, so pressing back in
    // MainActivity does not return to the sent form.
    startActivity(new Intent(this, cls));
    finish();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}

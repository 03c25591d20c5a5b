/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectorActivity (PictureSelector 2.x
 * is served by no registry). The camera and the photo gallery are devices, so this plain Activity
 * (views built in code, no resources) makes the pictures itself: each one is a small solid-colour
 * PNG written under the app's cache dir, so the returned files exist. With enableCrop it also
 * writes the centred square (directly in the cache dir); with compress a JPEG copy (cache dir's
 * "picture_cache"). The result intent carries PictureConfig.EXTRA_RESULT_SELECTION.
 * Camera: "Take picture" returns one picture. Gallery: four coloured pictures to choose, plus the
 * media passed in with selectionMedia (shown chosen); single mode returns on the first choice,
 * multiple mode on OK, at most maxSelectNum in all.
 * Declare it in the manifest.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate builds the screen from the extras PictureSelectionModel sets, and its buttons end
 * either through Cancel or through finishWith, which writes a file per chosen colour, appends it
 * after the media kept and sets the result. Each CheckBox in mChoices pairs by index with the
 * entry of mChoiceItems at the same position: a passed-in LocalMedia or an Integer colour.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_ENABLE_CROP = "enable_crop";
    static final String EXTRA_SELECTION_MODE = "selection_mode";
    static final String EXTRA_OUTPUT_CAMERA_PATH = "output_camera_path";
    static final String EXTRA_MAX_SELECT_NUM = "max_select_num";
    static final String EXTRA_SELECTION_MEDIA = "selection_media";
    static final String EXTRA_COMPRESS = "compress";

    private static final String GALLERY_DIR = "gallery_stand_in";
    private static final String CAMERA_DIR = "camera_stand_in";
    private static final String[] COLOUR_NAMES = {"Red", "Green", "Blue", "Grey"};
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.GRAY};

    private final List<CheckBox> mChoices = new ArrayList<>();
    private final List<Object> mChoiceItems = new ArrayList<>();
    private int mMaxSelectNum;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        boolean camera = intent.getBooleanExtra(EXTRA_CAMERA, false);
        boolean single = intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        // Single mode forces a limit of one whatever maxSelectNum says; the default of 9 matches
        // what PictureSelectionModel puts in.
        mMaxSelectNum = single ? 1 : intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 9);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        root.addView(title);

        if (camera) {
            title.setText("Camera (stand-in): takes a plain picture");
            root.addView(takePictureButton());
        } else {
            title.setText("Gallery (stand-in): choose up to " + mMaxSelectNum);
            if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true)) {
                root.addView(takePictureButton());
            }
            List<LocalMedia> selected = (List<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTION_MEDIA);
            // In single mode the media passed with selectionMedia are neither shown nor returned,
            // so the result holds only the one new picture.
            if (selected != null && !single) {
                for (LocalMedia media : selected) {
                    addChoice(root, new File(media.getPath()).getName(), Color.BLACK, media, true);
                }
            }
            for (int i = 0; i < COLOURS.length; i++) {
                if (single) {
                    final int colour = COLOURS[i];
                    Button button = new Button(this);
                    button.setText(COLOUR_NAMES[i] + " picture");
                    button.setTextColor(colour);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishWith(new ArrayList<LocalMedia>(), singleColour(colour), GALLERY_DIR);
                        }
                    });
                    root.addView(button);
                } else {
                    addChoice(root, COLOUR_NAMES[i] + " picture", COLOURS[i], COLOURS[i], false);
                }
            }
            if (!single) {
                Button ok = new Button(this);
                ok.setText("OK");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<LocalMedia> kept = new ArrayList<>();
                        List<Integer> colours = new ArrayList<>();
                        for (int i = 0; i < mChoices.size(); i++) {
                            if (!mChoices.get(i).isChecked()) {
                                continue;
                            }
                            Object item = mChoiceItems.get(i);
                            if (item instanceof LocalMedia) {
                                kept.add((LocalMedia) item);
                            } else {
                                colours.add((Integer) item);
                            }
                        }
                        finishWith(kept, colours, GALLERY_DIR);
                    }
                });
                root.addView(ok);
            }
        }

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    private Button takePictureButton() {
        Button button = new Button(this);
        button.setText("Take picture");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String outputPath = getIntent().getStringExtra(EXTRA_OUTPUT_CAMERA_PATH);
                finishWith(new ArrayList<LocalMedia>(), singleColour(Color.DKGRAY),
                        outputPath == null || outputPath.isEmpty() ? CAMERA_DIR : outputPath);
            }
        });
        return button;
    }

    private void addChoice(LinearLayout root, String label, int colour, Object item, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setTextColor(colour);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box is already checked when the count is taken, so the limit is kept by
                // unchecking it again; preselected boxes are checked before the listener is set,
                // so more of them than the limit stay checked.
                if (isChecked && checkedCount() > mMaxSelectNum) {
                    buttonView.setChecked(false);
                    Toast.makeText(PictureSelectorActivity.this,
                            "You can choose at most " + mMaxSelectNum + " pictures", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mChoices.add(box);
        mChoiceItems.add(item);
        root.addView(box);
    }

    private int checkedCount() {
        int count = 0;
        for (CheckBox box : mChoices) {
            if (box.isChecked()) {
                count++;
            }
        }
        return count;
    }

    private static List<Integer> singleColour(int colour) {
        List<Integer> colours = new ArrayList<>();
        colours.add(colour);
        return colours;
    }

    /** Writes a picture for each colour (with its cropped and compressed copies) and returns them after kept. */
    private void finishWith(ArrayList<LocalMedia> kept, List<Integer> colours, String dirName) {
        boolean crop = getIntent().getBooleanExtra(EXTRA_ENABLE_CROP, false);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        File dir = new File(getCacheDir(), dirName);
        File compressDir = new File(getCacheDir(), PictureFileUtils.COMPRESS_DIR);
        try {
            for (int i = 0; i < colours.size(); i++) {
                String name = "IMG_" + System.currentTimeMillis() + "_" + i;
                Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
                picture.eraseColor(colours.get(i));
                File original = write(picture, new File(dir, name + ".png"), Bitmap.CompressFormat.PNG);
                LocalMedia media = new LocalMedia(original.getPath(), "image/png");
                if (crop) {
                    int side = Math.min(picture.getWidth(), picture.getHeight());
                    // The crop is always the centred square, with no cropping screen: for the 160
                    // by 120 picture that is a 120 by 120 cut starting 20 pixels from the left.
                    picture = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                            (picture.getHeight() - side) / 2, side, side);
                    media.setCutPath(write(picture, new File(getCacheDir(), "CROP_" + name + ".png"),
                            Bitmap.CompressFormat.PNG).getPath());
                }
                if (compress) {
                    // With crop on, the JPEG copy is made from the cropped square, not the full
                    // picture.
                    media.setCompressPath(write(picture, new File(compressDir, name + ".jpg"),
                            Bitmap.CompressFormat.JPEG).getPath());
                }
                kept.add(media);
            }
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, kept));
        finish();
    }

    private static File write(Bitmap bitmap, File file, Bitmap.CompressFormat format) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(format, 80, out)) {
                throw new IOException("cannot encode " + file.getName());
            }
        } finally {
            out.close();
        }
        return file;
    }
}

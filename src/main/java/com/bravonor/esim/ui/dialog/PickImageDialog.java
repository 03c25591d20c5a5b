/*
 * A bottom dialog with camera, gallery and cancel choices, all routed to the one onClick. That
 * handler dismisses the dialog and then, for camera or gallery, calls the matching method on the
 * hosting RealNameActivity. onStart makes the window full width at the bottom of the screen.
 */
package com.bravonor.esim.ui.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bravonor.esim.R;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;

/**
 * Asks where a real-name photo comes from: the camera or the gallery of RealNameActivity.
 */
public class PickImageDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "PickImageDialog";

    public static PickImageDialog newInstance() {
        return new PickImageDialog();
    }

    /**
     * Shows the dialog under the fixed TAG, so the fragment manager can find it again by that tag.
     */
    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pick_image, container, false);
        view.findViewById(R.id.tv_pick_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_pick_gallery).setOnClickListener(this);
        view.findViewById(R.id.tv_pick_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires the host to be RealNameActivity. The activity is read before dismiss
        // because it is still needed after the dialog closes.
        RealNameActivity activity = (RealNameActivity) getActivity();
        dismiss();
        switch (v.getId()) {
            case R.id.tv_pick_camera:
                activity.camera();
                break;
            case R.id.tv_pick_gallery:
                activity.gallery();
                break;
            // Cancel, and any other id, only dismisses.
            default:
                break;
        }
    }
}

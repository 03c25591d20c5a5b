/*
 * Stand-in for com.zqg.dialogviewpager.StepDialog (the guide-dialog library is served by no
 * registry). An android.app.DialogFragment whose view, built in code (no resources), is a ViewPager
 * of ImageViews showing the given drawables, one page each. Only the members this app calls.
 */
package com.zqg.dialogviewpager;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

public class StepDialog extends DialogFragment {
    private static final String TAG = "StepDialog";

    private int[] mImages = new int[0];
    private boolean mCanceledOnTouchOutside = true;
    private ViewPager.PageTransformer mPageTransformer;
    private DialogInterface.OnCancelListener mOnCancelListener;

    public static StepDialog getInstance() {
        return new StepDialog();
    }

    public StepDialog setImages(int[] images) {
        mImages = images == null ? new int[0] : images;
        return this;
    }

    public StepDialog setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        return this;
    }

    public StepDialog setPageTransformer(ViewPager.PageTransformer transformer) {
        mPageTransformer = transformer;
        return this;
    }

    public StepDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        mOnCancelListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(getActivity());
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageResource(mImages[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mPageTransformer != null) {
            pager.setPageTransformer(false, mPageTransformer);
        }
        return pager;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            window.setLayout((int) (metrics.widthPixels * 0.85f), (int) (metrics.heightPixels * 0.7f));
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }
}

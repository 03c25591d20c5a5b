/*
 * Stand-in for QMUI Android's com.qmuiteam.qmui.widget.QMUIEmptyView (QMUI is served by no
 * registry). A FrameLayout whose children are built in code (no resources): a spinner, a title, a
 * detail line and a button, shown or hidden by show(...)/hide() as the real view does. It is
 * inflated from layouts, hence the (Context, AttributeSet) constructors. Only the members this
 * app calls.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUIEmptyView extends FrameLayout {
    private ProgressBar mLoadingView;
    private TextView mTitleTextView;
    private TextView mDetailTextView;
    private Button mButton;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go to FrameLayout only; none of the real view's own XML attributes (loading
     * visibility, title, detail and button text) are read, so a layout cannot preset them, and
     * every part starts hidden until show(...) is called.
     */
    public QMUIEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        mLoadingView = new ProgressBar(context);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setGravity(Gravity.CENTER);
        mDetailTextView = new TextView(context);
        mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDetailTextView.setGravity(Gravity.CENTER);
        mButton = new Button(context);

        content.addView(mLoadingView);
        content.addView(mTitleTextView);
        content.addView(mDetailTextView);
        content.addView(mButton);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setLoadingShowing(false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    public void show(boolean loading) {
        show(loading, null, null, null, null);
    }

    public void show(boolean loading, String titleText, String detailText, String buttonText, OnClickListener onButtonClickListener) {
        setLoadingShowing(loading);
        setTitleText(titleText);
        setDetailText(detailText);
        setButton(buttonText, onButtonClickListener);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
        setLoadingShowing(false);
        setTitleText(null);
        setDetailText(null);
        setButton(null, null);
    }

    public boolean isLoading() {
        return mLoadingView.getVisibility() == VISIBLE;
    }

    private void setLoadingShowing(boolean show) {
        mLoadingView.setVisibility(show ? VISIBLE : GONE);
    }

    private void setTitleText(String text) {
        mTitleTextView.setText(text);
        mTitleTextView.setVisibility(text != null ? VISIBLE : GONE);
    }

    private void setDetailText(String text) {
        mDetailTextView.setText(text);
        mDetailTextView.setVisibility(text != null ? VISIBLE : GONE);
    }

    private void setButton(String text, OnClickListener onClickListener) {
        mButton.setText(text);
        mButton.setVisibility(text != null ? VISIBLE : GONE);
        mButton.setOnClickListener(onClickListener);
    }
}

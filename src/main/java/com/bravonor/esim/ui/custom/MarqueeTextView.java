package com.bravonor.esim.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A one-line scrolling text that shows the given texts in turn, a new one every three seconds.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final long SWITCH_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] textArrays;
    private int index;

    private final Runnable switcher = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % textArrays.length;
            setText(textArrays[index]);
            handler.postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // A marquee only scrolls while its view is selected or focused.
        setSelected(true);
    }

    /**
     * Shows the texts from the first one on; a click anywhere on the view goes to the listener.
     */
    public void setTextArraysAndClickListener(String[] textArrays, View.OnClickListener listener) {
        handler.removeCallbacks(switcher);
        this.textArrays = textArrays;
        index = 0;
        setText(textArrays.length > 0 ? textArrays[0] : "");
        setOnClickListener(listener);
        if (textArrays.length > 1) {
            handler.postDelayed(switcher, SWITCH_INTERVAL);
        }
    }

    /**
     * Stops switching texts, so the view no longer posts to the main thread.
     */
    public void releaseResources() {
        handler.removeCallbacks(switcher);
    }
}

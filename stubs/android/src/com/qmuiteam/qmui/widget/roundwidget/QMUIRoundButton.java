/*
 * Stand-in for QMUI Android's com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton (QMUI is served
 * by no registry). A plain Button, inflated from layouts, with a rounded outline drawn in code
 * (radius half the height, as the real one's default) and half alpha while disabled. The real
 * view's qmui_* XML attributes are not read: layouts style it with android:* attributes only.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private final GradientDrawable mBackground = new GradientDrawable();

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(Color.TRANSPARENT);
        mBackground.setStroke((int) (context.getResources().getDisplayMetrics().density + 0.5f), getCurrentTextColor());
        setBackground(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}

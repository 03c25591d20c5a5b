/*
 * Stand-in for QMUI Android's com.qmuiteam.qmui.widget.dialog.QMUIDialog (QMUI is served by no
 * registry). A plain android.app.Dialog whose view is built in code (no resources): a title, a
 * message and a row of action buttons. Only the members this app calls.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    /**
     * This uses the platform's default dialog theme, where the real class applies its own QMUI
     * dialog style; only the window title is removed here.
     */
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds a dialog with a title, a message and action buttons. */
    public static class MessageDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private final List<CharSequence> mActionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> mActionListeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence str, QMUIDialogAction.ActionListener listener) {
            return addAction(0, str, 0, listener);
        }

        /** iconResId and prop (positive/neutral/negative look) only style the real button; the stand-in shows the text. */
        public MessageDialogBuilder addAction(int iconResId, CharSequence str, int prop, QMUIDialogAction.ActionListener listener) {
            mActionTexts.add(str);
            mActionListeners.add(listener);
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            int pad = dp(20);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, dp(8));

            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(0, 0, 0, dp(12));
                root.addView(title);
            }
            if (!TextUtils.isEmpty(mMessage)) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                root.addView(message);
            }

            LinearLayout actions = new LinearLayout(mContext);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END);
            actions.setPadding(0, dp(12), 0, 0);
            for (int i = 0; i < mActionTexts.size(); i++) {
                final int index = i;
                final QMUIDialogAction.ActionListener listener = mActionListeners.get(i);
                Button button = new Button(mContext);
                button.setText(mActionTexts.get(i));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, index);
                        }
                    }
                });
                actions.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            root.addView(actions);

            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }

        private int dp(int value) {
            return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}

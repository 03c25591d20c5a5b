/*
 * A dialog fragment shown as a bottom sheet. newInstance packs the package id, activity ids,
 * display name and total price into the arguments. onCreateView reads them back to fill in the
 * name, the price and the pay choice. onStart stretches the window to full width at the bottom of
 * the screen. The chosen pay type lives in the static PAY_TYPE, which every instance shares and
 * which outlives the dialog, so the next dialog opens with the last choice already checked.
 */
package com.bravonor.esim.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravonor.esim.R;
import com.bravonor.esim.ui.store.CardDetailActivity;

/**
 * Order confirmation shown at the bottom of the card details: package name, price and the choice
 * of Alipay or WeChat Pay. Confirming orders the package through CardDetailActivity.doPay.
 */
public class BottomDialog extends DialogFragment {

    public static final String TAG = "BottomDialog";

    /**
     * The chosen way to pay, read by CardDetailPresenter once the order exists: 1 Alipay, 2 WeChat
     * Pay.
     */
    public static int PAY_TYPE = 1;

    private static final String ARG_PACKAGE_ID = "package_id";
    private static final String ARG_ACTIVITY_IDS = "activity_ids";
    private static final String ARG_DISPLAY_NAME = "display_name";
    private static final String ARG_TOTAL_PRICE = "total_price";

    /**
     * The values go through the arguments bundle rather than fields, so they survive when the
     * framework recreates the fragment.
     */
    public static BottomDialog newInstance(int packageId, String activityIds, String displayName, float totalPrice) {
        Bundle args = new Bundle();
        args.putInt(ARG_PACKAGE_ID, packageId);
        args.putString(ARG_ACTIVITY_IDS, activityIds);
        args.putString(ARG_DISPLAY_NAME, displayName);
        args.putFloat(ARG_TOTAL_PRICE, totalPrice);
        BottomDialog dialog = new BottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_bottom_pay, container, false);

        Bundle args = getArguments();
        final int packageId = args.getInt(ARG_PACKAGE_ID);
        final String activityIds = args.getString(ARG_ACTIVITY_IDS);

        TextView nameView = view.findViewById(R.id.tv_pay_name);
        TextView priceView = view.findViewById(R.id.tv_pay_price);
        final RadioGroup payGroup = view.findViewById(R.id.rg_pay_type);
        nameView.setText(args.getString(ARG_DISPLAY_NAME));
        priceView.setText(String.format(getString(R.string.rmb), args.getFloat(ARG_TOTAL_PRICE)));
        // Any value other than 2 checks the rb_alipay button, so an unexpected PAY_TYPE shows as
        // that choice.
        payGroup.check(PAY_TYPE == 2 ? R.id.rb_wechat : R.id.rb_alipay);

        view.findViewById(R.id.btn_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAY_TYPE is written only on confirm, so cancelling the dialog keeps the earlier
                // choice.
                PAY_TYPE = payGroup.getCheckedRadioButtonId() == R.id.rb_wechat ? 2 : 1;
                // The cast requires the host to be CardDetailActivity; shown over any other
                // activity, it throws. The activity is taken before dismiss and used after it.
                CardDetailActivity activity = (CardDetailActivity) getActivity();
                dismiss();
                activity.doPay(packageId, activityIds);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width and wrap-content height, pinned to the bottom; this runs after
            // super.onStart, once the dialog's window exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}

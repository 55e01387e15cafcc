/*
 * Shows a full-width popup with two caller-labelled actions and a cancel button, passing taps on
 * the actions to listeners set through the two setters. The constructor stores the labels before
 * initView writes them into the views. showAtLocation dims the host window, and the dismiss
 * listener restores it.
 */
package com.ellafen.logistics.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.logistics.R;

public class OrderPopWindow extends PopupWindow {
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_cancel)
    TextView tvCancle;
    private OnReservationListener reserListener;
    private OnOderListener orderListener;

    private Activity mActivity;
    private String textReservation, textOrder;

    public OrderPopWindow(Activity activity, String reservation, String order) {
        super(activity);
        mActivity = activity;
        textReservation = reservation;
        textOrder = order;
        initView();
    }

    private void initView() {
        View parentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_order, null);
        ButterKnife.bind(this, parentView);
        setContentView(parentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        setFocusable(true);
        setOutsideTouchable(false);
        // The popup background is a translucent black ARGB color, with alpha 0xB0 out of 0xFF.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        tvReservation.setText(textReservation);
        tvOrder.setText(textOrder);

        // Action taps do not dismiss the popup; the caller's listener decides whether to close it.
        tvReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserListener.onReserClick();
            }
        });

        tvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListener.onOrderClick();
            }
        });

        // Runs on each dismissal, cancel included, and restores full window opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Bound to the cancel view by the binding class, which calls this through a debouncing click
     * listener.
     */
    @OnClick(R.id.tv_cancel)
    public void goCancel() {
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this overload dims the activity window to half opacity; the dismiss listener
        // returns alpha to 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface OnReservationListener {
        void onReserClick();
    }

    public void setReservationListener(OnReservationListener listener) {
        this.reserListener = listener;
    }

    public interface OnOderListener {
        void onOrderClick();
    }

    public void setOderListener(OnOderListener listener) {
        this.orderListener = listener;
    }
}

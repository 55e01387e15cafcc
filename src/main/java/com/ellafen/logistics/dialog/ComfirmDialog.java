/*
 * Builds a centered yes/no dialog from a layout given by the caller, filling in the message, an
 * optional hint line and optional button labels. The constructors only store values; onCreate
 * inflates layoutRes and applies them when the dialog is first shown. Confirm calls the listener's
 * comfirm if one was given and then dismisses; cancel only dismisses.
 */
package com.ellafen.logistics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellafen.logistics.R;

public class ComfirmDialog extends Dialog implements View.OnClickListener {
    Context context;
    int layoutRes;
    private DialogListener listener;
    private TextView tvComfirm, tvCancel, tv_hint_message;
    private View diviler;
    private TextView title;
    private TextView message;
    private String messageStr;
    private String secondMessage;
    /**
     * Set only by the eight-argument constructor; it decides whether the hint line is shown or
     * removed with GONE.
     */
    private boolean isShowHintMessage = false;
    private boolean showCancel;
    private String cancelbtn;
    private String confirmbtn;

    /**
     * This constructor and the next leave the listener null, so tapping confirm only
     * dismisses the dialog.
     */
    public ComfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Unlike the context-only constructor, this one supplies the layout that onCreate inflates.
     */
    public ComfirmDialog(Context context, int resLayout) {
        super(context);
        this.context = context;
        this.layoutRes = resLayout;
    }

    public ComfirmDialog(Context context, int themeResId, int resLayout, String message, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = resLayout;
        this.messageStr = message;
        this.listener = listener;
    }

    public ComfirmDialog(Context context, int themeResId, int resLayout, String message, String cancel, String comfirm, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = resLayout;
        this.messageStr = message;
        this.listener = listener;
        this.cancelbtn = cancel;
        this.confirmbtn = comfirm;
    }

    public ComfirmDialog(Context context, int themeResId, int resLayout, String message, String secondTitle, String cancel, String comfirm, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.layoutRes = resLayout;
        this.messageStr = message;
        this.listener = listener;
        this.isShowHintMessage = true;
        this.secondMessage = secondTitle;
        this.cancelbtn = cancel;
        this.confirmbtn = comfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with the dialog_comfirm, dialog_cancel, dialog_message and
        // tv_hint_message ids, because each is used below without a null check.
        setContentView(layoutRes);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER);
        tvComfirm = (TextView) findViewById(R.id.dialog_comfirm);
        tvCancel = (TextView) findViewById(R.id.dialog_cancel);
        diviler = findViewById(R.id.dialog_diviler);
        message = (TextView) findViewById(R.id.dialog_message);
        tv_hint_message = (TextView) findViewById(R.id.tv_hint_message);
        if (isShowHintMessage) {
            tv_hint_message.setVisibility(View.VISIBLE);
            tv_hint_message.setText("" + secondMessage);
        } else {
            tv_hint_message.setVisibility(View.GONE);
        }

        // Null or empty labels keep the button text the layout defines; for example, passing null
        // for cancel leaves its default wording.
        if (!TextUtils.isEmpty(confirmbtn)) {
            tvComfirm.setText("" + confirmbtn);
        }
        if (!TextUtils.isEmpty(cancelbtn)){
            tvCancel.setText("" + cancelbtn);
        }
        tvComfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        message.setText(messageStr);

    }


    @Override
    public void onClick(View v) {
        // Cancel dismisses without notifying anyone, and only confirm reaches the listener;
        // dismiss follows in both cases.
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_comfirm:
                if (listener != null) {
                    listener.comfirm();
                }
                dismiss();
                break;
        }

    }


    /**
     * Takes no argument. It signals only a confirm tap, not a cancel, back press or outside touch.
     */
    public interface DialogListener {
        public void comfirm();
    }


}

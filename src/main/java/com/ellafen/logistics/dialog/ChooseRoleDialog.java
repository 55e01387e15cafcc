/*
 * Shows a full-width dialog pinned to the bottom of the screen with four selectable role rows, and
 * reports the chosen row's label to a DialogListener. Tapping a row stores that row's label text
 * in info and shows only that row's check image, so the last tap wins. Each button, the back key
 * and a touch outside the window all pass the current info to comfirm. info is therefore the state
 * shared by the click, touch and back handlers, and it is still the empty initial string if no row
 * was tapped.
 */
package com.ellafen.logistics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellafen.logistics.R;

public class ChooseRoleDialog extends Dialog implements View.OnClickListener {
    Context context;
    private DialogListener listener;
    private TextView tvCancel, tvComfirm, tvCompany, tvPersonal, tvDriver, tvLineGroud;
    private ImageView imageCompany, imagePersonal, imageDriver, imageLineGroud;
    private RelativeLayout layoutCompany, layoutPersonal, layoutDriver, layoutLineGroud;
    private String info = "";

    /**
     * The listener is called on every exit path without a null check, so it must not be null.
     */
    public ChooseRoleDialog(@NonNull Context context, int themeResId, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooserole_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Gravity and width are applied after setContentView, once the window exists. initWidth
        // then stretches the window to the display width so the sheet spans the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        initWidth();
        layoutPersonal = (RelativeLayout) findViewById(R.id.layout_personal);
        layoutDriver = (RelativeLayout) findViewById(R.id.layout_driver);
        layoutLineGroud = (RelativeLayout) findViewById(R.id.layout_groundline);
        layoutCompany = (RelativeLayout) findViewById(R.id.layout_company);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvComfirm = (TextView) findViewById(R.id.tv_comfirm);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvPersonal = (TextView) findViewById(R.id.tv_personal);
        tvDriver = (TextView) findViewById(R.id.tv_driver);
        tvLineGroud = (TextView) findViewById(R.id.tv_groundline);
        imageCompany = (ImageView) findViewById(R.id.image_company);
        imageLineGroud = (ImageView) findViewById(R.id.image_groundline);
        imageDriver = (ImageView) findViewById(R.id.image_driver);
        imagePersonal = (ImageView) findViewById(R.id.image_personal);
        tvCancel.setOnClickListener(this);
        tvComfirm.setOnClickListener(this);
        layoutPersonal.setOnClickListener(this);
        layoutCompany.setOnClickListener(this);
        layoutLineGroud.setOnClickListener(this);
        layoutDriver.setOnClickListener(this);
    }

    /**
     * Reads the window attributes, sets their width to the default display's pixel width and
     * writes them back; the change only takes effect through setAttributes.
     */
    private void initWidth() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        // Both buttons act the same way: report info, then dismiss. The four row cases differ only
        // in which label is stored and which image is visible; INVISIBLE keeps each image's space,
        // so the rows don't shift.
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.comfirm(info);
                dismiss();
                break;
            case R.id.tv_comfirm:
                listener.comfirm(info);
                dismiss();
                break;
            case R.id.layout_personal:
                info = tvPersonal.getText().toString();
                imagePersonal.setVisibility(View.VISIBLE);
                imageCompany.setVisibility(View.INVISIBLE);
                imageLineGroud.setVisibility(View.INVISIBLE);
                imageDriver.setVisibility(View.INVISIBLE);
                break;
            case R.id.layout_company:
                info = tvCompany.getText().toString();
                imagePersonal.setVisibility(View.INVISIBLE);
                imageCompany.setVisibility(View.VISIBLE);
                imageLineGroud.setVisibility(View.INVISIBLE);
                imageDriver.setVisibility(View.INVISIBLE);
                break;
            case R.id.layout_groundline:
                info = tvLineGroud.getText().toString();
                imagePersonal.setVisibility(View.INVISIBLE);
                imageCompany.setVisibility(View.INVISIBLE);
                imageLineGroud.setVisibility(View.VISIBLE);
                imageDriver.setVisibility(View.INVISIBLE);
                break;
            case R.id.layout_driver:
                imagePersonal.setVisibility(View.INVISIBLE);
                imageCompany.setVisibility(View.INVISIBLE);
                imageLineGroud.setVisibility(View.INVISIBLE);
                imageDriver.setVisibility(View.VISIBLE);
                info = tvDriver.getText().toString();
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because setCanceledOnTouchOutside is true, the super call below then cancels the dialog,
        // so the listener hears the choice before the dialog closes.
        if (isOutOfBounds(getContext(), event)) {
            listener.comfirm(info);
        }
        return super.onTouchEvent(event);
    }

    /**
     * A point counts as outside only when it lies more than the scaled window touch slop past the
     * decor view's edges, in window-relative coordinates. Example: with slop 8 and a decor width
     * of 1080, x = 1085 is inside and x = 1089 is outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public void onBackPressed() {
        // Reports info before super closes the dialog, so a back press is handled like confirm.
        listener.comfirm(info);
        super.onBackPressed();
    }

    /**
     * Receives the chosen role label, or the empty string if no row was tapped.
     */
    public interface DialogListener {
        void comfirm(String type);
    }

}

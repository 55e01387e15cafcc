/*
 * Builds a full-screen popup for picking a user head icon. The constructor inflates the layout,
 * wires the cancel entry to dismiss, and sets a dimmed background. Callers then attach their own
 * handlers to the camera, album and default entries through the three setters.
 */
package com.ellafen.logistics.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellafen.logistics.R;

public class UserHeadIconPhotoPopWindow extends PopupWindow {

    private TextView tv_album;//从相册中选择
    private TextView tv_camera;//拍摄
    private TextView tv_default;//设为默认
    private Context myContext;


    public UserHeadIconPhotoPopWindow(Context context) {
        super(context);

        this.myContext = context;
        initView();
    }

    private void initView() {

        // Inflated with no parent, so the root's layout parameters are not applied; the window
        // size set below decides the popup's size.
        View parentView = LayoutInflater.from(myContext)
                .inflate(
                        R.layout.widget_pop_takefoto_bu_user,
                        null);
        setContentView(parentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        parentView.setFocusable(true);
        parentView.setFocusableInTouchMode(true);
        tv_camera = (TextView) parentView.findViewById(R.id.erson_detail_camera);
        parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_album = (TextView) parentView.findViewById(R.id.person_detail_Album);
        tv_default = (TextView) parentView.findViewById(R.id.person_detail_selectPhoto_default);

        // Focusable so the popup takes key events such as back; because it fills the screen,
        // touches land on its own content.
        setFocusable(true);
        setOutsideTouchable(false);

        //透明度，窗口背景，背景透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

    }


    /**
     * Each setter replaces any earlier listener on that entry, and these clicks do not dismiss the
     * popup, so a handler that should close it must call dismiss itself.
     */
    public void setCameraOnclick(View.OnClickListener listen) {
        tv_camera.setOnClickListener(listen);
    }

    public void setAlbumOnclick(View.OnClickListener listen) {
        tv_album.setOnClickListener(listen);
    }

    public void setDefaultOnclick(View.OnClickListener listen) {
        tv_default.setOnClickListener(listen);
    }


}

/*
 * Builds a full-screen popup over a translucent dark background offering camera, album and cancel
 * choices. Cancel dismisses it, while the camera and album actions are whatever listeners the
 * caller passes to the two setters after construction.
 */
package com.ellafen.logistics.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellafen.logistics.R;

public class PhotoPopWindow extends PopupWindow {

  private TextView tv_camera;
  private TextView tv_album;

  private Context myContext;

  public PhotoPopWindow(Context context) {
    super(context);
    myContext = context;
    initView();
  }

  private void initView() {
    View parentView = LayoutInflater.from(myContext).inflate(R.layout.widget_pop_takefoto, null);
    setContentView(parentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    parentView.setFocusable(true);
    parentView.setFocusableInTouchMode(true);

    // Camera and album views are kept in fields so the setters can attach listeners later; cancel
    // needs no field because its handler is fixed here.
    tv_camera = (TextView) parentView.findViewById(R.id.erson_detail_camera);
    parentView.findViewById(R.id.person_detail_cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    tv_album = (TextView) parentView.findViewById(R.id.person_detail_Album);
    setFocusable(true);
    setOutsideTouchable(false);
    ColorDrawable dw = new ColorDrawable(0xB0000000);
    setBackgroundDrawable(dw);
  }

  public void setCameraOnclick(View.OnClickListener listener) {
    tv_camera.setOnClickListener(listener);
  }

  public void setAlbumOnclick(View.OnClickListener listener) {
    tv_album.setOnClickListener(listener);
  }
}

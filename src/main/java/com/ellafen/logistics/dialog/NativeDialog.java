/*
 * Shows a full-width bottom sheet that offers AMap, Baidu Map or cancel. Picking a map app builds
 * that app's route URI from start and end and passes it to openMap, which opens the app only if it
 * is installed. Every choice, cancel included, then dismisses the dialog.
 */
package com.ellafen.logistics.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ellafen.logistics.R;
import com.ellafen.logistics.bean.Location;
import com.ellafen.logistics.utils.ToastUtil;

/**
 * Bottom dialog that hands a route from start to end to a map app (AMap or Baidu Map) for
 * navigation; a toast says so when the chosen app is not installed.
 */
public class NativeDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private Location start;
    private Location end;

    public NativeDialog(Activity activity, Location start, Location end) {
        super(activity, R.style.custom_dialog);
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_native);
        setCanceledOnTouchOutside(true);
        // Pinning the window to the bottom and setting its width to the display width makes the
        // dialog a bottom sheet; the edited attributes take effect through setAttributes.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        findViewById(R.id.tv_gaode).setOnClickListener(this);
        findViewById(R.id.tv_baidu).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Names go through Uri.encode so spaces, ampersands or Chinese text in an address
            // cannot split the query string; a null address becomes a placeholder name.
            case R.id.tv_gaode:
                // AMap takes GCJ-02 points, the ones the AMap location and geocoder give.
                openMap("com.autonavi.minimap", "高德地图", "androidamap://route?sourceApplication="
                        + activity.getPackageName()
                        + "&slat=" + start.getLat() + "&slon=" + start.getLng()
                        + "&sname=" + Uri.encode(start.getAddress() == null ? "我的位置" : start.getAddress())
                        + "&dlat=" + end.getLat() + "&dlon=" + end.getLng()
                        + "&dname=" + Uri.encode(end.getAddress() == null ? "终点" : end.getAddress())
                        + "&dev=0&t=0");
                break;
            case R.id.tv_baidu:
                // Baidu takes origin and destination as one encoded latlng:lat,lng|name:text value
                // each; coord_type=gcj02 tells it the points are in the same system AMap gets, so
                // both apps receive the same numbers.
                openMap("com.baidu.BaiduMap", "百度地图", "baidumap://map/direction?origin="
                        + Uri.encode("latlng:" + start.getLat() + "," + start.getLng() + "|name:"
                        + (start.getAddress() == null ? "我的位置" : start.getAddress()))
                        + "&destination=" + Uri.encode("latlng:" + end.getLat() + "," + end.getLng() + "|name:"
                        + (end.getAddress() == null ? "终点" : end.getAddress()))
                        + "&coord_type=gcj02&mode=driving");
                break;
            case R.id.tv_cancel:
                break;
        }
        // Reached for all three buttons, so the dialog closes whether or not a map app opened.
        dismiss();
    }

    /**
     * Binding the intent to one package keeps any other app that handles the scheme from taking
     * it; resolveActivity gives null when that package is missing, and then only a toast is shown
     * instead of startActivity throwing.
     */
    private void openMap(String packageName, String appName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(activity, "未安装" + appName);
        }
    }
}
